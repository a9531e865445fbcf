package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

// Stand-in for B4A's base view wrapper: an android View placed by BALayout.LayoutParams, raising its events by name.
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    // Creates the view unless keepOldObject, then wires the events whose subs exist.
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        if (!keepOldObject)
            setObject(createView(ba.context));
        View v = getObject();
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(x, eventName + "_click"));
        if (ba.subExists(eventName + "_focuschanged"))
            v.setOnFocusChangeListener((x, f) -> ba.raiseEvent(x, eventName + "_focuschanged", f));
    }

    @SuppressWarnings("unchecked")
    protected T createView(Context c) {
        return (T) new View(c);
    }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p instanceof BALayout.LayoutParams b)
            return b;
        BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.width, p == null ? ViewGroup.LayoutParams.WRAP_CONTENT : p.height);
        getObject().setLayoutParams(n);
        return n;
    }

    public int getLeft() {
        return lp().left;
    }

    public int getTop() {
        return lp().top;
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p == null || p.width < 0 ? getObject().getWidth() : p.width;
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p == null || p.height < 0 ? getObject().getHeight() : p.height;
    }

    public void setLeft(int v) {
        SetLayoutAnimated(0, v, getTop(), lp().width, lp().height);
    }

    public void setTop(int v) {
        SetLayoutAnimated(0, getLeft(), v, lp().width, lp().height);
    }

    public void setWidth(int v) {
        SetLayoutAnimated(0, getLeft(), getTop(), v, lp().height);
    }

    public void setHeight(int v) {
        SetLayoutAnimated(0, getLeft(), getTop(), lp().width, v);
    }

    // Moves at once: the end position is what the app reads.
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        // The duration argument goes unused, so the view jumps to the new bounds; B4A animates the
        // change over that many milliseconds.
        BALayout.LayoutParams p = lp();
        p.left = left;
        p.top = top;
        p.width = width;
        p.height = height;
        getObject().setLayoutParams(p);
    }

    public void setVisible(boolean b) {
        getObject().setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean b) {
        getObject().setEnabled(b);
    }

    public void setColor(int c) {
        getObject().setBackgroundColor(c);
    }

    public void SetBackgroundImage(Bitmap b) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), b));
    }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup g)
            g.removeView(getObject());
    }

    public boolean RequestFocus() {
        return getObject().requestFocus();
    }
}
