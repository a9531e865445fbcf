package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

// Stand-in for B4A's custom-view support: puts a custom view (made by createView) in place of its designer base panel.
public class CustomViewWrapper<T extends View> extends ViewWrapper<T> implements Common.DesignerCustomView {
    public static void replaceBaseWithView(PanelWrapper base, View view) {
        ViewGroup b = base.getObject(), parent = (ViewGroup) b.getParent();
        int i = parent.indexOfChild(b);
        ViewGroup.LayoutParams lp = b.getLayoutParams();
        parent.removeView(b);
        parent.addView(view, i, lp);
    }

    public void _initialize(BA ba, Object view, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props) {
        replaceBaseWithView(base, getObject());
    }
}
