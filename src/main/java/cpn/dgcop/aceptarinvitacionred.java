/*
 * A screen that only loads the aceptarinvitacionred layout and defines no subs of its own.
 */
package cpn.dgcop;

public class aceptarinvitacionred extends layoutscreen {
    public static Class<?> getObject() {
        return aceptarinvitacionred.class;
    }

    @Override
    protected String layoutName() {
        return "aceptarinvitacionred";
    }
}
