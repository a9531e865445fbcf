/*
 * Defines a layoutscreen screen for the "pushnotificationrecibida" layout, plus one shared static
 * title string that starts out empty and that any code can set.
 */
package cpn.dgcop;

public class pushnotificacionrecibida extends layoutscreen {
    public static String _notificationtitle = "";

    public static Class<?> getObject() {
        return pushnotificacionrecibida.class;
    }

    @Override
    protected String layoutName() {
        return "pushnotificationrecibida";
    }
}
