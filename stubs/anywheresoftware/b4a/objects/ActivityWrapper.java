package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

// Stand-in for B4A's Activity object: wraps the activity's BALayout.
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        this.ba = ba;
        eventName = name.toLowerCase(BA.cul);
        setObject(ba.vg);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public void LoadLayout(String name, BA ba) throws Exception {
        LayoutBuilder.loadLayout(name, ba, getObject(), getWidth(), getHeight());
    }

    public void AddMenuItem(CharSequence title, String eventName) {
        ((B4AActivity) ba.activity).addMenuItem(new B4AMenuItem(title.toString(), null, eventName, false));
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public void Finish() {
        ba.activity.finish();
    }

    public void setTitle(CharSequence title) {
        ba.activity.setTitle(title);
    }
}
