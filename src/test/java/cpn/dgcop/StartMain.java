package cpn.dgcop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start command: runs the app's start on the host, prints the main screen and saves it as a PNG. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es-w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {
    @Test
    public void start() throws Exception {
        main m = AppDriver.startMain();
        // Views carry no names: main's fields _<name> give them.
        IdentityHashMap<View, String> names = new IdentityHashMap<>();
        for (Field f : main.class.getDeclaredFields())
            if (ViewWrapper.class.isAssignableFrom(f.getType()) && f.get(m) != null)
                names.put(((ViewWrapper<?>) f.get(m)).getObject(), f.getName().substring(1));
        ViewGroup root = (ViewGroup) m.getWindow().getDecorView();
        System.out.println("Screen " + root.getWidth() + "x" + root.getHeight() + " px, density " + m.getResources().getDisplayMetrics().density);
        print(m.layout, names);
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void print(ViewGroup g, IdentityHashMap<View, String> names) {
        for (int i = 0; i < g.getChildCount(); i++) {
            View v = g.getChildAt(i);
            System.out.printf("%-12s %-38s x=%4d y=%4d w=%4d h=%4d %s%s%n", v.getClass().getSimpleName(),
                    names.getOrDefault(v, v.getId() == View.NO_ID ? "-" : "#" + v.getId()), v.getLeft(), v.getTop(),
                    v.getWidth(), v.getHeight(), v.getVisibility() == View.VISIBLE ? "" : "(hidden) ",
                    v instanceof TextView t ? "\"" + t.getText().toString().replace("\n", "\\n") + "\"" : "");
            if (v instanceof ViewGroup c)
                print(c, names);
        }
    }
}
