package cpn.dgcop;

public class gps_apagado_pantalla_usuario extends layoutscreen {
    public static Class<?> getObject() {
        return gps_apagado_pantalla_usuario.class;
    }

    @Override
    protected String layoutName() {
        return main._language.equals("") ? "gps_apagado_pantalla_usuario" : "gps_apagado_pantalla_usuarioen";
    }
}
