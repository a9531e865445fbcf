// Stand-in for kyleduo's SwitchButton 1.x: a CompoundButton drawn as a track with a thumb at the process position.
package com.kyleduo.switchbutton;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {
    private float process; // thumb position, 0 (off) to 1 (on); set by setChecked before the fields below exist
    private final float dp = getResources().getDisplayMetrics().density;
    private long animationDuration = 250;
    private ColorStateList backColor, thumbColor;
    private Drawable backDrawable, thumbDrawable;
    private float backMeasureRatio = 1.8f, thumbWidth = 20 * dp, thumbHeight = 20 * dp, thumbRadius = 10 * dp, backRadius = 12 * dp;
    private RectF thumbMargin = new RectF(2 * dp, 2 * dp, 2 * dp, 2 * dp);
    private int tintColor;
    private boolean drawDebugRect, fadeBack = true;
    private CharSequence textOn = "", textOff = "";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwitchButton(Context context) {
        super(context);
        // Only a click toggles it; unlike the library, the thumb cannot be dragged.
        setClickable(true);
        setTintColor(0xff3f51b5);
    }

    /**
     * No animation here: the thumb jumps to 0 or 1 at once, so setChecked, setCheckedImmediately
     * and toggleImmediately all act alike and animationDuration is only stored, unlike the
     * library, which slides the thumb over that duration.
     */
    @Override
    public void setChecked(boolean checked) {
        process = checked ? 1 : 0;
        super.setChecked(checked);
        invalidate();
    }

    public void setCheckedImmediately(boolean checked) { setChecked(checked); }
    public void toggleImmediately() { setChecked(!isChecked()); }

    public float getProcess() { return process; }
    public void setProcess(float process) { this.process = Math.max(0, Math.min(1, process)); invalidate(); }
    public long getAnimationDuration() { return animationDuration; }
    public void setAnimationDuration(long d) { animationDuration = d; }
    public ColorStateList getBackColor() { return backColor; }
    public void setBackColor(ColorStateList c) { backColor = c; invalidate(); }
    public ColorStateList getThumbColor() { return thumbColor; }
    public void setThumbColor(ColorStateList c) { thumbColor = c; invalidate(); }
    public Drawable getBackDrawable() { return backDrawable; }
    public void setBackDrawable(Drawable d) { backDrawable = d; invalidate(); }
    public Drawable getThumbDrawable() { return thumbDrawable; }
    public void setThumbDrawable(Drawable d) { thumbDrawable = d; invalidate(); }
    public void setThumbDrawableRes(int res) { setThumbDrawable(getContext().getDrawable(res)); }
    public float getBackMeasureRatio() { return backMeasureRatio; }
    public void setBackMeasureRatio(float r) { backMeasureRatio = r; invalidate(); }
    public float getBackRadius() { return backRadius; }
    public void setBackRadius(float r) { backRadius = r; invalidate(); }
    public float getThumbRadius() { return thumbRadius; }
    public void setThumbRadius(float r) { thumbRadius = r; invalidate(); }
    public RectF getThumbMargin() { return thumbMargin; }
    public void setThumbMargin(RectF m) { thumbMargin = new RectF(m); invalidate(); }
    public void setThumbMargin(float l, float t, float r, float b) { setThumbMargin(new RectF(l, t, r, b)); }
    public float getThumbWidth() { return thumbWidth; }
    public float getThumbHeight() { return thumbHeight; }
    public PointF getThumbSizeF() { return new PointF(thumbWidth, thumbHeight); }
    public void setThumbSize(PointF s) { setThumbSize(s.x, s.y); }
    public void setThumbSize(float w, float h) { thumbWidth = w; thumbHeight = h; invalidate(); }
    public PointF getBackSizeF() { return new PointF(thumbWidth * backMeasureRatio, thumbHeight + thumbMargin.top + thumbMargin.bottom); }
    public boolean isDrawDebugRect() { return drawDebugRect; }
    public void setDrawDebugRect(boolean d) { drawDebugRect = d; invalidate(); }
    public boolean isFadeBack() { return fadeBack; }
    public void setFadeBack(boolean f) { fadeBack = f; invalidate(); }
    public int getTintColor() { return tintColor; }

    // the tint gives the back (light tint when on, grey when off) and the thumb (tint when on, white when off)
    public void setTintColor(int c) {
        tintColor = c;
        int[][] states = {{android.R.attr.state_checked}, {}};
        backColor = new ColorStateList(states, new int[]{(c & 0xffffff) | 0x66000000, 0x33000000});
        thumbColor = new ColorStateList(states, new int[]{c, Color.WHITE});
        invalidate();
    }

    public void setText(CharSequence on, CharSequence off) {
        textOn = on;
        textOff = off;
        invalidate();
    }

    private int color(ColorStateList list, boolean on) {
        return list.getColorForState(on ? new int[]{android.R.attr.state_checked} : new int[0], list.getDefaultColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        PointF b = getBackSizeF();
        RectF back = new RectF((getWidth() - b.x) / 2, (getHeight() - b.y) / 2, (getWidth() + b.x) / 2, (getHeight() + b.y) / 2);
        float x = back.left + thumbMargin.left + process * (b.x - thumbWidth - thumbMargin.left - thumbMargin.right);
        RectF thumb = new RectF(x, back.top + thumbMargin.top, x + thumbWidth, back.top + thumbMargin.top + thumbHeight);
        paint.setStyle(Paint.Style.FILL);
        if (backDrawable != null) {
            backDrawable.setBounds((int) back.left, (int) back.top, (int) back.right, (int) back.bottom);
            backDrawable.draw(canvas);
        } else {
            paint.setColor(fadeBack ? (int) new ArgbEvaluator().evaluate(process, color(backColor, false), color(backColor, true))
                    : color(backColor, process > 0.5f));
            canvas.drawRoundRect(back, backRadius, backRadius, paint);
        }
        paint.setColor(getCurrentTextColor());
        paint.setTextSize(getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        float ty = back.centerY() - (paint.ascent() + paint.descent()) / 2;
        if (process > 0.5f)
            canvas.drawText(textOn, 0, textOn.length(), (back.left + thumb.left) / 2, ty, paint);
        else
            canvas.drawText(textOff, 0, textOff.length(), (thumb.right + back.right) / 2, ty, paint);
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) thumb.left, (int) thumb.top, (int) thumb.right, (int) thumb.bottom);
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(color(thumbColor, process > 0.5f));
            canvas.drawRoundRect(thumb, thumbRadius, thumbRadius, paint);
        }
        if (drawDebugRect) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.RED);
            canvas.drawRect(back, paint);
            canvas.drawRect(thumb, paint);
        }
    }
}
