/*
 * Shows a notice screen whose exit button closes it.
 */
package cpn.dgcop;

import android.os.Bundle;

public class gps_apagado_pantalla_usuario extends layoutscreen {
    public static gps_apagado_pantalla_usuario mostCurrent;

    public static Class<?> getObject() {
        return gps_apagado_pantalla_usuario.class;
    }

    @Override
    protected String layoutName() {
        // When _language is "" (Spanish), the base layout loads; any other language loads the
        // layout whose name ends in en.
        return main._language.equals("") ? "gps_apagado_pantalla_usuario" : "gps_apagado_pantalla_usuarioen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set first so that _botonexit_click can reach the activity.
        mostCurrent = this;
        super.onCreate(savedInstanceState);
    }

    public static String _botonexit_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }
}
