package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

// Stand-in for the support library's ContextCompat: the platform call does it now.
public class ContextCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
