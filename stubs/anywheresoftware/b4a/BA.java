// Stand-in for B4A's BA runtime: raises subs by name, holds the module's context and shared state.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import anywheresoftware.b4a.keywords.Common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    public static Exception lastException;
    private static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<>();

    public Activity activity;
    public Context context;
    public HashMap<String, Method> htSubs;
    public Service service;
    public SharedProcessBA sharedProcessBA;
    public BALayout vg;
    public final String className;
    private final Object target;
    private boolean paused = true;

    /** Process BA (processBA == null) or activity BA of an activity or service module. */
    public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
        this.context = context;
        this.vg = vg;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.target = null;
        className = cls.isEmpty() ? context.getClass().getName() : cls;
        applicationContext = (Application) context.getApplicationContext();
        packageName = pkg.isEmpty() ? context.getPackageName() : pkg;
        Common.Density = context.getResources().getDisplayMetrics().density;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
    }

    /** BA of a class-module instance: subs run on target. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String cls) {
        context = parent.context;
        activity = parent.activity;
        vg = parent.vg;
        sharedProcessBA = parent.sharedProcessBA;
        this.target = target;
        this.htSubs = htSubs;
        className = cls;
    }

    /** The module's static processBA field; null when it has none or it is not set. */
    public static BA findProcessBA(String cls) {
        try {
            Field f = Class.forName(cls).getField("processBA");
            return Modifier.isStatic(f.getModifiers()) && f.getType() == BA.class ? (BA) f.get(null) : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Runs r once the module's BA resumes (see setActivityPaused). */
    public static void runWhenResumed(String cls, Runnable r) {
        pending.computeIfAbsent(cls, k -> new ArrayList<>()).add(r);
    }

    /** The activity BA of this BA's module (the one its process BA shares), or null. */
    public BA sharedActivityBA() {
        return sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
    }

    public boolean isActivityPaused() {
        return paused;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
        ArrayList<Runnable> list = value ? null : pending.remove(className);
        if (list != null)
            for (Runnable r : list)
                handler.post(r);
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... args) {
        return raiseEvent2(sender, false, event, false, args);
    }

    public Object raiseEvent2(Object sender, boolean throwErrorIfMissingSub, String event, boolean allowDuringPause, Object... args) {
        String sub = event.toLowerCase(cul);
        Object previous = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (target instanceof SubDelegator) {
                Object r = ((SubDelegator) target).callSub(sub, sender, args);
                if (r != SubDelegator.SubNotFound)
                    return r;
            }
            Method m = htSubs == null ? null : htSubs.get(sub);
            return m == null ? null : m.invoke(target, convert(m.getParameterTypes(), args));
        } catch (Exception e) {
            Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
            if (t instanceof Error)
                throw (Error) t;
            setLastException((Exception) t);
            Log.e("B4A", "Error in sub " + className + "._" + sub, t);
            return null;
        } finally {
            senderHolder.set(previous);
        }
    }

    private static Object[] convert(Class<?>[] types, Object[] args) {
        Object[] r = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object a = args != null && i < args.length ? args[i] : null;
            Class<?> t = types[i];
            if (t == boolean.class)
                a = a != null && ObjectToBoolean(a);
            else if (t.isPrimitive() && t != char.class) {
                double d = a == null ? 0 : ObjectToNumber(a);
                long l = a instanceof Number ? ((Number) a).longValue() : (long) d;
                a = t == int.class ? (Object) (int) l : t == long.class ? (Object) l : t == double.class ? (Object) d
                        : t == float.class ? (Object) (float) d : t == short.class ? (Object) (short) l : (Object) (byte) l;
            } else if (t == String.class && a != null && !(a instanceof String))
                a = ObjectToString(a);
            else if (a != null && !t.isInstance(a) && ObjectWrapper.class.isAssignableFrom(t)) {
                try {
                    a = AbsObjectWrapper.ConvertToWrapper((ObjectWrapper<?>) t.getDeclaredConstructor().newInstance(), a);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
            r[i] = a;
        }
        return r;
    }

    public boolean raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] args) {
        handler.post(() -> raiseEvent2(sender, throwErrorIfMissingSub, event, false, args));
        return true;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Hidden strings: the bytes as text, nothing decoded. */
    public static String __b(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d))
            return String.valueOf(d);
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        return NumberToString(Double.parseDouble(Float.toString(f)));
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String ObjectToString(Object o) {
        return o instanceof Double || o instanceof Float ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : Boolean.parseBoolean(String.valueOf(o).trim());
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Character)
            return (Character) o;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number ? ((Number) test).doubleValue() == ((Number) v).doubleValue()
                    : test != null && test.equals(v))
                return i;
        }
        return -1;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }
}
