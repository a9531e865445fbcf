package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

// Stand-in for B4A's common base of Label, Button, EditText and CheckBox.
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setText(Object text) {
        getObject().setText(String.valueOf(text));
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void setTypeface(Typeface tf) {
        getObject().setTypeface(tf);
    }
}
