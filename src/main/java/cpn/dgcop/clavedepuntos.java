/*
 * A screen that only loads the layout named locked and has no subs.
 */
package cpn.dgcop;

public class clavedepuntos extends layoutscreen {
    public static Class<?> getObject() {
        return clavedepuntos.class;
    }

    @Override
    protected String layoutName() {
        return "locked";
    }
}
