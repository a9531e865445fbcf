// Stand-in for B4A's IntentWrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public String getAction() {
        String a = getObject().getAction();
        return a == null ? "" : a;
    }

    @SuppressWarnings("deprecation")
    public Object GetExtra(String name) {
        return getObject().getExtras() == null ? null : getObject().getExtras().get(name);
    }

    public boolean HasExtra(String name) {
        return getObject().hasExtra(name);
    }
}
