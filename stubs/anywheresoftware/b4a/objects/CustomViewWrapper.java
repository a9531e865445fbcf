package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for B4A's custom-view support: puts a custom view in place of its designer base panel.
public class CustomViewWrapper extends ViewWrapper<View> {
    public static void replaceBaseWithView(PanelWrapper base, View view) {
        ViewGroup b = base.getObject(), parent = (ViewGroup) b.getParent();
        int i = parent.indexOfChild(b);
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        parent.removeView(b);
        parent.addView(view, i, lp);
    }
}
