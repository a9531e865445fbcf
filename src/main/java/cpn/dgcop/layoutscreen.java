/*
 * onCreate builds a per-screen BA whose subs are the subclass's static methods. run then polls
 * until the layout has a width, builds activityBA, loads layoutName() and raises activity_resume.
 * Pause and resume reach the subclass as activity_pause and activity_resume only after that load.
 */
package cpn.dgcop;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The screens that only show a layout: each loads the layout its
 * designer script names, once the starter has run and the screen has its size; a screen's own subs
 * (its views' events, activity_resume, activity_pause) are raised by name.
 */
public abstract class layoutscreen extends Activity implements Runnable {
    BALayout layout;
    /**
     * Loaded with the subclass's methods, so raising "activity_resume" runs, for example,
     * camara._activity_resume.
     */
    BA processBA;
    BA activityBA;
    ActivityWrapper _activity;

    /** The layout to load; "" for none. */
    protected abstract String layoutName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processBA = new BA(getApplicationContext(), null, null, "cpn.dgcop", getClass().getName());
        processBA.loadHtSubs(getClass());
        BALayout.setDeviceScale(getResources().getDisplayMetrics().density);
        layout = new BALayout(this);
        setContentView(layout);
        // This screen is the Runnable handed to startFromActivity; when that returns true, run is
        // scheduled 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, this, false))
            BA.handler.postDelayed(this, 5);
    }

    // Waits for the layout's size, then loads the screen's layout.
    @Override
    public void run() {
        // A non-null activityBA means the layout is already loaded, so extra posts do nothing; a
        // finishing screen never loads it.
        if (activityBA != null || isFinishing())
            return;
        // A zero width means the view has not been measured yet, so run polls again after 5 ms.
        if (layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
            return;
        }
        activityBA = new BA(this, layout, processBA, "cpn.dgcop", getClass().getName());
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        try {
            if (!layoutName().isEmpty())
                _activity.LoadLayout(layoutName(), activityBA);
        } catch (Exception e) {
            // run cannot throw checked exceptions, so a failed load is rethrown unchecked.
            throw new RuntimeException(e);
        }
        resumed();
    }

    private void resumed() {
        processBA.setActivityPaused(false);
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        processBA.setActivityPaused(true);
        // activity_pause gets isFinishing() as its userclosed argument, and it is raised only
        // after the layout has loaded.
        if (activityBA != null)
            processBA.raiseEvent(null, "activity_pause", isFinishing());
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first onResume comes before run has loaded the layout, so run raises that first
        // activity_resume itself; this branch covers only later resumes.
        if (activityBA != null)
            resumed();
    }
}
