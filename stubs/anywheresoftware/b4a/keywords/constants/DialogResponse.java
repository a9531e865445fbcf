// Stand-in for B4A's DialogResponse constants (the AlertDialog button ids; CANCEL is the neutral button).
package anywheresoftware.b4a.keywords.constants;

import android.content.DialogInterface;

public class DialogResponse {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE, NEGATIVE = DialogInterface.BUTTON_NEGATIVE,
            CANCEL = DialogInterface.BUTTON_NEUTRAL;
}
