package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

// Stand-in for B4A's EditText; raises <event>_enterpressed on the editor action.
public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected EditText createView(Context c) {
        return new EditText(c);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_enterpressed"))
            getObject().setOnEditorActionListener((v, action, e) -> {
                ba.raiseEvent(v, eventName + "_enterpressed");
                return false;
            });
    }

    public void setHint(String hint) {
        getObject().setHint(hint);
    }

    public void setHintColor(int color) {
        getObject().setHintTextColor(color);
    }
}
