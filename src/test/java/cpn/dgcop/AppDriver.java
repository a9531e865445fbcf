/*
 * Test helper that drives the app's B4A modules under Robolectric. startMain first clears the
 * static module state, then builds main, runs the services main queued and idles until main has
 * laid out. Other helpers open screens from main's menu and read the last dialog, the next started
 * screen and logged sub failures. They also feed GPS fixes and write fixture files: an encrypted
 * RandomAccessFile and a DBredes SQLite list. Each test should begin with startMain, since it
 * clears what earlier tests left in static fields.
 */
package cpn.dgcop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.SmsManager;

import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Test glue: starts the app as the device would (starter first) and runs the main looper. */
class AppDriver {
    /** Starts main: it asks for the starter, the starter runs, then main loads its layout. */
    static main startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's language is the one the test's qualifiers name.
        Locale.setDefault(app.getResources().getConfiguration().getLocales().get(0));
        // Clearing the statics first makes main and the starter go through their first-time setup
        // again, as in a new process; the starter's onCreate, for example, checks for a null
        // processBA.
        reset(app);
        main m = Robolectric.buildActivity(main.class).setup().get();
        // main only asks for the starter; this creates and starts it so main's wait can end.
        runStartedServices();
        // Up to 50 idles of 100 ms, which is 5 s of looper time, for main's first layout; one more
        // idle lets work posted by that layout run.
        for (int i = 0; i < 50 && !main.afterFirstLayout; i++)
            idle();
        idle();
        return m;
    }

    /** Robolectric only records a started service: this creates and starts each one. */
    static void runStartedServices() throws Exception {
        // Drains the queue, so a service started by one run here is also run in the same loop;
        // startCommand gets flags 0 and startId 1.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            Robolectric.buildService(Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
                    .create().startCommand(0, 1);
    }

    /** Clicks main's menu item and starts the screen it asks for. */
    static <T extends Activity> T openFromMenu(main m, int item, Class<T> screen) {
        T a = fromMenu(m, item, screen).setup().get();
        // Twenty idles give the screen 2 s of looper time to finish its create and resume work.
        for (int i = 0; i < 20; i++)
            idle();
        return a;
    }

    /** Clicks main's menu item: the screen it asks for, built but not yet created. */
    static <T extends Activity> ActivityController<T> fromMenu(main m, int item, Class<T> screen) {
        RoboMenu menu = new RoboMenu(m);
        // The menu is filled by main's own onCreateOptionsMenu, so item is an index into main's
        // menu.
        m.onCreateOptionsMenu(menu);
        ((RoboMenuItem) menu.getItem(item)).click();
        // Uses the intent main just started, so the screen receives whatever extras main put on
        // it.
        return Robolectric.buildActivity(screen, shadowOf(m).getNextStartedActivity());
    }

    /** The class name of the next screen a started. */
    static String nextScreen(Activity a) {
        // Consumes that intent: a second call sees the next started activity, if there is one.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /** The alert dialog shown last, and its message. */
    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message() {
        return shadowOf(dialog()).getMessage().toString();
    }

    /** An internal file with the values written as the modules write theirs: encrypted with the device id. Left open. */
    static RandomAccessFile file(String name, Object... values) throws Exception {
        RandomAccessFile f = new RandomAccessFile();
        // Opened writable (false is the read-only flag) so the values can be written.
        f.Initialize(File.getDirInternal(), name, false);
        for (Object v : values)
            f.WriteEncryptedObject(v, Phone.PhoneId.GetDeviceId(), f.CurrentPosition);
        return f;
    }

    /** A list as the network manager keeps networks and members (DBredes: name and phone a row), in the
     *  app's folder; then the rows below ID firstKept are deleted, as removing them does. */
    static java.io.File dbredes(String name, int firstKept, String... rows) {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // try-with-resources closes the database before the test's own code opens the file.
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(f, null)) {
            // CREATE TABLE fails if the file already has DBredes, so each name should be new
            // within a test.
            db.execSQL("CREATE TABLE DBredes (ID INTEGER PRIMARY KEY, Contacto TEXT, Telefono TEXT)");
            // rows come in name and phone pairs; an odd count throws
            // ArrayIndexOutOfBoundsException on the last name.
            for (int i = 0; i < rows.length; i += 2)
                db.execSQL("INSERT INTO DBredes VALUES (NULL, ?, ?)", new Object[] {rows[i], rows[i + 1]});
            // A NULL ID lets SQLite number rows 1, 2, 3 in insertion order; with firstKept 3 and
            // three rows, IDs 1 and 2 go and only the third row stays, with ID 3.
            db.execSQL("DELETE FROM DBredes WHERE ID < ?", new Object[] {firstKept});
        }
        return f;
    }

    /** Where a sub stopped: "<exception> in <app method>", from what the runtime logged for it (null when it ran through). */
    static String stopIn(String module, String sub) {
        // Matches entries under the tag B4A whose message names the module and sub. It reports the
        // first app frame of the logged exception's stack, which is the app method where the
        // exception was thrown.
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("B4A"))
            if (l.msg.equals("Error in sub cpn.dgcop." + module + "._" + sub))
                for (StackTraceElement e : l.throwable.getStackTrace())
                    if (e.getClassName().startsWith("cpn.dgcop."))
                        return l.throwable.getClass().getSimpleName() + " in " + e.getMethodName();
        return null;
    }

    static void idle() {
        // Runs 100 ms of main-looper time, including tasks that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Gives the GPS provider n fixes, a second apart (the apps ask for one a second). */
    static void gpsFixes(int n, double lat, double lon) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        for (int i = 0; i < n; i++) {
            // 1.1 s of looper time passes before each fix, so consecutive fixes are more than a
            // second apart.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lon);
            // Both timestamps come from the current clocks, so each fix is as new as the simulated
            // time.
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            // Delivered as if the GPS provider reported it; the idle after it runs the work the
            // listeners posted.
            shadowOf(lm).simulateLocation(l);
            idle();
        }
    }

    // Static module state outlives a test in Robolectric's sandbox: each test starts a fresh process.
    private static void reset(Application app) throws Exception {
        PackageInfo p = app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_ACTIVITIES | PackageManager.GET_SERVICES);
        // Lists every activity and service the manifest declares, so the reset covers all modules
        // without naming them.
        List<ComponentInfo> all = new ArrayList<>(List.of(p.activities));
        all.addAll(List.of(p.services));
        for (ComponentInfo c : all) {
            Class<?> cls = Class.forName(c.name);
            set(cls, "isFirst", true);
            set(cls, "afterFirstLayout", false);
            set(cls, "processBA", null);
            set(cls, "mostCurrent", null);
        }
        set(main.class, "processGlobalsRun", false);
        set(ServiceHelper.StarterHelper.class, "starterRan", false);
        // Clears the SMS shadow's last message so a test sees only what it sends itself.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    private static void set(Class<?> cls, String name, Object value) {
        try {
            // getDeclaredField sees only fields the class declares itself, not inherited ones; a
            // static field is set with a null target.
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            // a module without that field
        }
    }
}
