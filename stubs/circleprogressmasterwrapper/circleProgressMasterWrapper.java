// Stand-in for the CircleProgress library's circle view: a ring (unfinished, then finished arc) and the percentage.
package circleprogressmasterwrapper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import anywheresoftware.b4a.objects.CustomViewWrapper;

public class circleProgressMasterWrapper extends CustomViewWrapper<circleProgressMasterWrapper.CircleView> {
    public static class CircleView extends View {
        int max = 100, progress, finishedColor = Color.BLUE, unfinishedColor = Color.LTGRAY, textColor = Color.BLACK;
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public CircleView(Context c) {
            super(c);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(30);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = Math.min(getWidth(), getHeight()) / 10f;
            RectF r = new RectF(w / 2, w / 2, getWidth() - w / 2, getHeight() - w / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(w);
            paint.setColor(unfinishedColor);
            canvas.drawOval(r, paint);
            paint.setColor(finishedColor);
            canvas.drawArc(r, -90, 360f * progress / max, false, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(progress * 100 / max + "%", getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
        }
    }

    @Override
    protected CircleView createView(Context c) {
        return new CircleView(c);
    }

    public void setMax(int v) { getObject().max = v; getObject().invalidate(); }
    public void setProgress(int v) { getObject().progress = v; getObject().invalidate(); }
    public void setFinishedColor(int v) { getObject().finishedColor = v; getObject().invalidate(); }
    public void setUnfinishedColor(int v) { getObject().unfinishedColor = v; getObject().invalidate(); }
    public void setTextColor(int v) { getObject().textColor = v; getObject().invalidate(); }
    public void setTextSize(float v) { getObject().paint.setTextSize(v); getObject().invalidate(); }
}
