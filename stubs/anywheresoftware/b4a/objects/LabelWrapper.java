package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.TextView;

// Stand-in for B4A's Label: a TextView.
public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected TextView createView(Context c) {
        return new TextView(c);
    }
}
