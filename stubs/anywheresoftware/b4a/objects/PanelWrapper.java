package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

// Stand-in for B4A's Panel: an absolute-position BALayout.
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context c) {
        return new BALayout(c);
    }

    public void AddView(View v, int left, int top, int width, int height) {
        getObject().addView(v, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }
}
