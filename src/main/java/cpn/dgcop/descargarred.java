/*
 * A layout screen whose layout name is empty, so it loads no layout.
 */
package cpn.dgcop;

public class descargarred extends layoutscreen {
    public static Class<?> getObject() {
        return descargarred.class;
    }

    @Override
    protected String layoutName() {
        return "";
    }
}
