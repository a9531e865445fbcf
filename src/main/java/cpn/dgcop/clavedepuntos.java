package cpn.dgcop;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

public class clavedepuntos extends Activity {
    public static clavedepuntos mostCurrent;
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    public static BA processBA;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
            processBA = new BA(this.getApplicationContext(), null, null, "cpn.dgcop", "cpn.dgcop.clavedepuntos");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        mostCurrent = this;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout || mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    private void afterFirstLayout() {
        activityBA = new BA(this, layout, processBA, "cpn.dgcop", "cpn.dgcop.clavedepuntos");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        processBA.setActivityPaused(false);
    }

    public static Class<?> getObject() {
        return clavedepuntos.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (activityBA != null)
            processBA.setActivityPaused(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        mostCurrent._activity.LoadLayout("locked", mostCurrent.activityBA);
        return "";
    }
}
