/*
 * A layout screen whose layout name is empty, so it loads no layout.
 */
package cpn.dgcop;

public class chatbox extends layoutscreen {
    public static Class<?> getObject() {
        return chatbox.class;
    }

    @Override
    protected String layoutName() {
        return "";
    }
}
