package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

// Stand-in for B4A's compound buttons; raises <event>_checkedchange(checked).
public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_checkedchange"))
            getObject().setOnCheckedChangeListener((v, checked) -> ba.raiseEvent(v, eventName + "_checkedchange", checked));
    }

    public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
        @Override
        protected CheckBox createView(Context c) {
            return new CheckBox(c);
        }
    }
}
