// Stand-in for the prompt dialog library: the colour dialog with a colour and icon per dialog type.
package smm.smmpromptdialogwrapper;

import android.graphics.Color;
import smm.smmcolordialogwrapper.colordialogwrapper;

public class promptdialogwrapper extends colordialogwrapper {
    private static final int[] COLORS = {Color.rgb(0, 150, 136), Color.rgb(33, 150, 243), Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0), Color.rgb(244, 67, 54)};
    private static final int[] ICONS = {android.R.drawable.ic_menu_help, android.R.drawable.ic_dialog_info,
            android.R.drawable.checkbox_on_background, android.R.drawable.ic_dialog_alert,
            android.R.drawable.ic_delete};

    public int getDIALOG_TYPE_HELP() { return 0; }
    public int getDIALOG_TYPE_INFO() { return 1; }
    public int getDIALOG_TYPE_SUCCESS() { return 2; }
    public int getDIALOG_TYPE_WARNING() { return 3; }
    public int getDIALOG_TYPE_WRONG() { return 4; }

    public void setDialogType(int type) {
        color = COLORS[type];
        icon = ICONS[type];
    }
}
