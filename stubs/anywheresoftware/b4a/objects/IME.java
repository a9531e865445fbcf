package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

// Stand-in for B4A's IME library: soft keyboard and key filters.
public class IME {
    public void Initialize(String eventName) {
    }

    // Typed keys are limited to acceptedChars; setText is not filtered.
    public void SetCustomFilter(EditText et, int inputType, String acceptedChars) {
        et.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return acceptedChars.toCharArray();
            }

            @Override
            public int getInputType() {
                return inputType;
            }
        });
    }

    public void ShowKeyboard(View v) {
        v.requestFocus();
        ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(v, 0);
    }
}
