// Stand-in for the colour dialog library: a non-modal AlertDialog under a coloured title; OK raises <event>_click.
package smm.smmcolordialogwrapper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class colordialogwrapper {
    protected BA ba;
    protected String eventName;
    protected int color = Color.BLUE, icon;
    protected String title = "", text = "";

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void setColor(int color) { this.color = color; }
    public void setTitle(String title) { this.title = title; }
    public void setContentText(String text) { this.text = text; }
    public void setAnimationEnable(boolean animation) { }

    public void Show(String okCaption, String cancelCaption) {
        Context c = ba.activity;
        int pad = Common.DipToCurrent(16);
        TextView t = new TextView(c);
        t.setText(title);
        t.setTextColor(Color.WHITE);
        t.setTextSize(20);
        t.setBackgroundColor(color);
        t.setPadding(pad, pad, pad, pad);
        t.setCompoundDrawablePadding(pad);
        t.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        AlertDialog.Builder b = new AlertDialog.Builder(c).setCustomTitle(t).setMessage(text);
        // cancelCaption is ignored and no cancel button is added, unlike the library's two-button
        // dialog, so closing the dialog any other way raises no event.
        b.setPositiveButton(okCaption, (d, w) -> ba.raiseEvent(this, eventName + "_click", okCaption)).show();
    }
}
