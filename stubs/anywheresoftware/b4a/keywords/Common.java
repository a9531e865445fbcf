// Stand-in for B4A's Common keywords; all static, as class modules call them through a null __c.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    /**
     * Fixed at 1 unless assigned, whereas B4A's Density reports the device's display scale;
     * DipToCurrent and GetDeviceLayoutValues both read this value.
     */
    public static float Density = 1;
    public static final File File = new File();
    public static final DateTime DateTime = new DateTime();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    public static final Bit Bit = new Bit();
    private static final Random random = new Random();
    private static ProgressDialog progressDialog;

    public static void Log(String msg) {
        Log.i("B4A", msg);
    }

    /**
     * The color is ignored here, whereas B4A's LogColor shows the message in that color in the IDE
     * logs.
     */
    public static void LogColor(String msg, int color) {
        Log.i("B4A", msg);
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().widthPixels * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.context.getResources().getDisplayMetrics().heightPixels * percent / 100);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        // Only Scale is filled in here; B4A also fills Width, Height and ApproximateScreenSize
        // from the device.
        LayoutValues lv = new LayoutValues();
        lv.Scale = Density;
        return lv;
    }

    public static List ArrayToList(Object[] array) {
        return AbsObjectWrapper.ConvertToWrapper(new List(), new ArrayList<>(Arrays.asList(array)));
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static B4AException LastException(BA ba) {
        return AbsObjectWrapper.ConvertToWrapper(new B4AException(), BA.lastException);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void DoEvents() {
        Msgbox.waitFor(() -> false);
    }

    public static void ExitApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static void ToastMessageShow(String msg, boolean longDuration) {
        Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow(BA ba, String text) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(Msgbox.activityOf(ba));
        progressDialog.setMessage(text);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** Modal: returns DialogResponse.POSITIVE, NEGATIVE or CANCEL. Empty captions get no button. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
        Activity a = Msgbox.activityOf(ba);
        int[] result = {DialogResponse.CANCEL};
        if (a == null) {
            Log.w("B4A", "Msgbox without an activity: " + message);
            return result[0];
        }
        DialogInterface.OnClickListener l = (d, which) -> result[0] = which;
        AlertDialog.Builder b = new AlertDialog.Builder(a).setMessage(message).setTitle(title);
        if (!positive.isEmpty())
            b.setPositiveButton(positive, l);
        if (!cancel.isEmpty())
            b.setNeutralButton(cancel, l);
        if (!negative.isEmpty())
            b.setNegativeButton(negative, l);
        if (icon != null)
            b.setIcon(new BitmapDrawable(a.getResources(), icon));
        return Msgbox.showModal(b.create(), result);
    }

    /** A module reference: a Class, a module name, or "" for the calling module itself. */
    private static Class<?> moduleClass(BA ba, Object module) {
        if (module instanceof Class)
            return (Class<?>) module;
        String name = (String) module;
        try {
            return Class.forName(name.isEmpty() ? ba.className : BA.packageName + "." + name.toLowerCase(BA.cul));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static Context starter(BA ba) {
        Activity a = Msgbox.activityOf(ba);
        return a != null ? a : ba.context;
    }

    public static void StartActivity(BA ba, Object activity) {
        Context c = starter(ba);
        Intent i = activity instanceof Intent ? (Intent) activity
                : activity instanceof IntentWrapper ? ((IntentWrapper) activity).getObject()
                : new Intent(c, moduleClass(ba, activity));
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        ba.context.startService(new Intent(ba.context, moduleClass(ba, service)));
    }

    public static void StopService(BA ba, Object service) {
        ba.context.stopService(new Intent(ba.context, moduleClass(ba, service)));
    }

    public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) {
        Class<?> c = moduleClass(ba, service);
        PendingIntent p = PendingIntent.getService(ba.context, c.getName().hashCode(), new Intent(ba.context, c),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) ba.context.getSystemService(Context.ALARM_SERVICE);
        am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, p);
    }

    public static boolean IsPaused(BA ba, Object module) {
        BA target = BA.findProcessBA(moduleClass(ba, module).getName());
        return target == null || target.isActivityPaused();
    }

    /** Calls the sub of a running module or of a class-module object; nothing when it is not there. */
    private static Object callSub(BA ba, Object module, String sub, Object... args) {
        if (module instanceof B4AClass.ImplB4AClass) {
            BA target = ((B4AClass.ImplB4AClass) module).ba;
            return target == null ? null : target.raiseEvent(null, sub, args);
        }
        BA target = BA.findProcessBA(moduleClass(ba, module).getName());
        return target == null || target.isActivityPaused() ? null : target.raiseEvent(null, sub, args);
    }

    public static Object CallSubNew(BA ba, Object module, String sub) {
        return callSub(ba, module, sub);
    }

    /** Posts the call; a module that is not running is started and called once it resumes. */
    private static void callSubDelayed(BA ba, Object module, String sub, Object... args) {
        BA.handler.post(() -> {
            if (module instanceof B4AClass.ImplB4AClass || !IsPaused(ba, module)) {
                callSub(ba, module, sub, args);
                return;
            }
            Class<?> c = moduleClass(ba, module);
            BA.runWhenResumed(c.getName(), () -> callSub(ba, c, sub, args));
            if (Activity.class.isAssignableFrom(c))
                StartActivity(ba, c);
            else
                StartService(ba, c);
        });
    }

    public static void CallSubDelayed(BA ba, Object module, String sub) {
        callSubDelayed(ba, module, sub);
    }

    public static void CallSubDelayed2(BA ba, Object module, String sub, Object arg) {
        callSubDelayed(ba, module, sub, arg);
    }

    /** Implemented by custom views that the layout loader creates. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object activityClass, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props);
    }
}
