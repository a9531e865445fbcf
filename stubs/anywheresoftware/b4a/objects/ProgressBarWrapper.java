package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

// Stand-in for B4A's ProgressBar.
public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(Context c) {
        // This gives the default spinning style with no progress value, whereas B4A's ProgressBar
        // is a horizontal bar with a Progress value.
        return new ProgressBar(c);
    }
}
