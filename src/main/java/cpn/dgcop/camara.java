package cpn.dgcop;

public class camara extends layoutscreen {
    public static Class<?> getObject() {
        return camara.class;
    }

    @Override
    protected String layoutName() {
        return "camara";
    }
}
