// Stand-in for the ProgressRoundButton library: a rounded button filling with its second colour as progress grows.
package progressroundbuttonwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class progressRoundButtonWrapper extends CustomViewWrapper<progressRoundButtonWrapper.RoundButton> {
    // state 0: normal, 1: in progress, 2: finished
    public static class RoundButton extends View {
        int color = Color.BLUE, secondColor = Color.GREEN, textColor = Color.WHITE, coverColor = Color.WHITE, state, minProgress, maxProgress = 100;
        float radius, progress;
        String text = "";
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public RoundButton(Context c) {
            super(c);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(30);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            RectF r = new RectF(0, 0, getWidth(), getHeight());
            float done = state == 2 ? 1 : state == 1 ? Math.max(progress, minProgress) / (float) maxProgress : 0;
            paint.setColor(color);
            canvas.drawRoundRect(r, radius, radius, paint);
            float y = (getHeight() - paint.ascent() - paint.descent()) / 2;
            paint.setColor(textColor);
            canvas.drawText(text, getWidth() / 2f, y, paint);
            canvas.clipRect(0, 0, getWidth() * done, getHeight());
            paint.setColor(secondColor);
            canvas.drawRoundRect(r, radius, radius, paint);
            paint.setColor(coverColor);
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    protected RoundButton createView(Context c) {
        return new RoundButton(c);
    }

    @Override
    public void _initialize(BA ba, Object view, String eventName) {
        super._initialize(ba, view, eventName);
        getObject().setOnClickListener(v -> ba.raiseEvent(v, this.eventName + "_button_clicked"));
    }

    // The designer's text is the button's text until the code sets another.
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lbl, Map props) {
        super.DesignerCreateView(base, lbl, props);
        setCurrentText(lbl.getText());
    }

    public void setBackgroundColor(int v) { getObject().color = v; getObject().invalidate(); }
    public void setBackgroundSecondColor(int v) { getObject().secondColor = v; getObject().invalidate(); }
    public void setButtonRadius(float v) { getObject().radius = v; getObject().invalidate(); }
    public void setCurrentText(String v) { getObject().text = v; getObject().invalidate(); }
    public void setMinProgress(int v) { getObject().minProgress = v; getObject().invalidate(); }
    public void setMaxProgress(int v) { getObject().maxProgress = v; getObject().invalidate(); }
    public void setProgress(float v) { getObject().progress = v; getObject().invalidate(); }
    public void setState(int v) { getObject().state = v; getObject().invalidate(); }
    public void setTextColor(int v) { getObject().textColor = v; getObject().invalidate(); }
    public void setTextCoverColor(int v) { getObject().coverColor = v; getObject().invalidate(); }
    public void setTheTextSize(float v) { getObject().paint.setTextSize(v); getObject().invalidate(); }
}
