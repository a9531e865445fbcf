package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Stand-in for B4A's layout loader: reads the plain-text assets/<name>.bal, builds the views, runs the designer script.
public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    private static final Map<String, Class<?>> TYPES = Map.of("Label", LabelWrapper.class, "Button", ButtonWrapper.class,
            "EditText", EditTextWrapper.class, "ImageView", ImageViewWrapper.class, "Panel", PanelWrapper.class,
            "ProgressBar", ProgressBarWrapper.class, "Spinner", SpinnerWrapper.class, "TabHost", TabHostWrapper.class);
    private static final Set<String> KEYS = Set.of("text", "event", "image", "visible", "textsize", "textcolor", "color", "gravity");
    private static double rate;
    private static int width, height;
    private static boolean scaled;

    public static void setScaleRate(double r) {
        rate = r;
    }

    // Scales every view by 1 + rate * ((width + height) / (320 + 480 dip) - 1) of the parent being loaded,
    // once per load (the general script and the variant both call it).
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (scaled)
            return;
        scaled = true;
        double s = 1 + rate * ((width + height) / (800.0 * Common.Density) - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            v.SetLayoutAnimated(0, (int) (v.getLeft() * s), (int) (v.getTop() * s), (int) (v.getWidth() * s), (int) (v.getHeight() * s));
            if (v.getObject() instanceof TextView tv)
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
        }
    }

    // Loads the layout into parent (w x h pixels); views go into the fields _<name> of the BA's activity.
    public static void loadLayout(String name, BA ba, ViewGroup parent, int w, int h) throws Exception {
        String lname = name.toLowerCase(BA.cul);
        Context c = ba.context;
        float d = Common.Density;
        Object module = ba.activity;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(c.getAssets().open(lname + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#"))
                    continue;
                String[] f = line.split("\\|");
                String type = f[0].trim(), vname = f[1].trim().toLowerCase(BA.cul);
                int[] pos = new int[4];
                for (int i = 0; i < 4; i++)
                    pos[i] = (int) Math.round(Double.parseDouble(f[2 + i].trim()) * d);
                Map<String, String> kv = new LinkedHashMap<>();
                for (int i = 6; i < f.length; i++) {
                    int e = f[i].indexOf('=');
                    kv.put(f[i].substring(0, e).trim(), f[i].substring(e + 1).replace("\\n", "\n"));
                }
                String ev = kv.getOrDefault("event", vname).toLowerCase(BA.cul);
                BALayout.LayoutParams lp = new BALayout.LayoutParams(pos[0], pos[1], pos[2], pos[3]);
                Field fld = field(module, vname);
                Object wrapper;
                ViewWrapper<?> vw;
                if (type.startsWith("Custom:")) {
                    PanelWrapper base = new PanelWrapper();
                    base.Initialize(ba, "");
                    parent.addView(base.getObject(), lp);
                    LabelWrapper lbl = new LabelWrapper();
                    lbl.Initialize(ba, "");
                    style(lbl.getObject(), kv, c);
                    anywheresoftware.b4a.objects.collections.Map props = new anywheresoftware.b4a.objects.collections.Map();
                    props.Initialize();
                    for (Map.Entry<String, String> e : kv.entrySet())
                        if (!KEYS.contains(e.getKey()))
                            props.Put(e.getKey(), prop(e.getValue()));
                    wrapper = Class.forName(type.substring(7).trim()).getDeclaredConstructor().newInstance();
                    call(find(wrapper, "initialize", 3), wrapper, ba, module, ev);
                    call(find(wrapper, "designercreateview", 3), wrapper, base, lbl, props);
                    vw = wrapper instanceof ViewWrapper<?> x ? x : base;
                } else {
                    vw = (ViewWrapper<?>) TYPES.get(type).getDeclaredConstructor().newInstance();
                    vw.innerInitialize(ba, ev, false);
                    parent.addView(vw.getObject(), lp);
                    style(vw.getObject(), kv, c);
                    wrapper = vw;
                }
                if (fld != null && fld.getType().isInstance(wrapper))
                    fld.set(module, wrapper);
                views.put(vname, new ViewWrapperAndAnchor(vw));
            }
        }
        width = w;
        height = h;
        scaled = false;
        Class<?> script;
        try {
            script = Class.forName(c.getPackageName() + ".designerscripts.LS_" + lname);
        } catch (ClassNotFoundException e) {
            return;
        }
        // Only LS_general and then the LS_320x480_1 variant method are run, whatever w and h are;
        // B4A instead runs the script of the variant that best matches the device.
        for (String m : new String[] {"LS_general", "LS_320x480_1"})
            for (Method x : script.getMethods())
                if (x.getName().equals(m))
                    call(x, null, views, w, h, d);
    }

    private static void style(View v, Map<String, String> kv, Context c) throws Exception {
        if (v instanceof TextView t) {
            if (kv.containsKey("text"))
                t.setText(kv.get("text"));
            if (kv.containsKey("textsize"))
                t.setTextSize(Float.parseFloat(kv.get("textsize")));
            if (kv.containsKey("textcolor"))
                t.setTextColor(Color.parseColor(kv.get("textcolor")));
            if (kv.containsKey("gravity"))
                t.setGravity(Integer.parseInt(kv.get("gravity")));
        }
        if (kv.containsKey("color"))
            v.setBackgroundColor(Color.parseColor(kv.get("color")));
        if (kv.containsKey("image")) {
            BitmapDrawable b = new BitmapDrawable(c.getResources(), Common.LoadBitmap(File.getDirAssets(), kv.get("image")).getObject());
            if (v instanceof ImageView iv)
                iv.setImageDrawable(b);
            else
                v.setBackground(b);
        }
        if ("false".equals(kv.get("visible")))
            v.setVisibility(View.GONE);
    }

    // Custom-view props: true/false, #AARRGGBB, integers and decimals (as Float) become typed values.
    private static Object prop(String s) {
        if (s.equals("true") || s.equals("false"))
            return Boolean.valueOf(s);
        if (s.startsWith("#"))
            return Color.parseColor(s);
        try {
            return Integer.valueOf(s);
        } catch (NumberFormatException e) {
        }
        try {
            return Float.valueOf(s);
        } catch (NumberFormatException e) {
            return s;
        }
    }

    private static Field field(Object module, String name) {
        try {
            Field f = module.getClass().getDeclaredField("_" + name);
            f.setAccessible(true);
            return f;
        } catch (Exception e) {
            return null;
        }
    }

    // A public method named name or _name (any case) with argc parameters.
    private static Method find(Object o, String name, int argc) {
        for (Method m : o.getClass().getMethods())
            if (m.getName().replaceFirst("^_", "").equalsIgnoreCase(name) && m.getParameterCount() == argc)
                return m;
        return null;
    }

    private static void call(Method m, Object target, Object... args) throws Exception {
        try {
            m.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception x ? x : e;
        }
    }
}
