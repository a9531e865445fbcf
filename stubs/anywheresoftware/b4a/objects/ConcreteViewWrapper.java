package anywheresoftware.b4a.objects;

import android.view.View;

// Stand-in for B4A's wrapper of any View (used for Sender).
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
