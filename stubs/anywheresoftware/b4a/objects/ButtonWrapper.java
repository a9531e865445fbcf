package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

// Stand-in for B4A's Button.
public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected Button createView(Context c) {
        return new Button(c);
    }
}
