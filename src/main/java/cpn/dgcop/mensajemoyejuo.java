/*
 * Defines a screen that differs from its layoutscreen base only in the layout name it returns.
 */
package cpn.dgcop;

public class mensajemoyejuo extends layoutscreen {
    public static Class<?> getObject() {
        return mensajemoyejuo.class;
    }

    @Override
    protected String layoutName() {
        return "mensaje";
    }
}
