package de.torviro;

import android.content.res.ColorStateList;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.kyleduo.switchbutton.SwitchButton;

@BA.Author("Sam Example (wrapper)")
@BA.ShortName("SwitchButton")
@BA.Version(1.5f)

public class SwitchButtonWrapper extends ViewWrapper<SwitchButton> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // This relies on _initialize having already set the object; otherwise there is no
        // SwitchButton to configure.
        SwitchButton sb = getObject();
        
        // Each designer property must hold a boxed value of the cast type; a wrong type throws
        // ClassCastException, and a missing key unboxes null and throws NullPointerException.
        sb.setTintColor((int)props.Get("TintColor"));
        sb.setProcess((float)props.Get("Process"));
        // This applies the designer's state without animation, and runs after the checked-change
        // listener from _initialize is attached.
        sb.setCheckedImmediately((boolean)props.Get("Checked"));
        sb.setDrawDebugRect((boolean)props.Get("DrawDebugRect"));
        sb.setAnimationDuration((int)props.Get("AnimationDuration"));
        sb.setBackRadius((float)props.Get("BackRadius"));
        sb.setBackMeasureRatio((float)props.Get("BackMeasureRatio"));
        
        // This swaps the designer's placeholder panel for the configured switch.
        CustomViewWrapper.replaceBaseWithView(base, sb);
    }

    public void Initialize(BA ba, String eventName) {
        // No view is passed: _initialize always creates a new SwitchButton.
        _initialize(ba, null, eventName);
    }

    @BA.Hide
    public void _initialize(BA ba, Object _view, String eventName) {

        // The name is lowercased so that the built name, whose suffix is lowercase, matches the
        // form subExists looks up.
        this.eventName = eventName.toLowerCase(BA.cul);
        this.ba = ba;
        setObject(new SwitchButton(ba.context));
        
        final SwitchButton sb = getObject();
        // The listener is attached before innerInitialize, so it is in place before the wrapper is
        // handed back.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked) {
                // The subExists check means no event is raised when the B4A code defines no
                // handler for this switch.
                if (ba.subExists(SwitchButtonWrapper.this.eventName + "_oncheckedchanged")) {
                    // The handler gets one argument, the new checked state. The event goes through
                    // the B4A message queue and is not called inside the listener.
                    ba.raiseEventFromDifferentThread(buttonView, null, 0, SwitchButtonWrapper.this.eventName + "_oncheckedchanged", true,
                            new Object[]{isChecked});
                }
            }
        
        });
        // Passing true keeps the SwitchButton set above instead of creating a new view.
        innerInitialize(ba, this.eventName, true);
        
    }
	
    public void setTextSize(int size) {
        getObject().setTextSize(size);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }
    
    /**
	* @return The SwitchButton's current process
	*/
    public final float getProcess() {
        return getObject().getProcess();
    }

    /**
     * Set the SwitchButton's current process.
     *
     * @param process The SwitchButton's current process.
     */
    public final void setProcess(float process) {
        getObject().setProcess(process);
    }

    public boolean performClick() {
        return getObject().performClick();
    }

    /**
     * Set the current checked state.
     *
     * @param isChecked new state of the switch
     */
    public void setChecked(boolean isChecked) {
        getObject().setChecked(isChecked);
    }
    

    public void setCheckedImmediately(boolean isChecked) {
        getObject().setCheckedImmediately(isChecked);
    }
    /**
     * Toggles the checked state immediately. See also {@link #setCheckedImmediately(boolean)}
     */
    public void toggleImmediately() {
        getObject().toggleImmediately();
    }
    /**
     * @return if the SwitchButton is currently drawing debug rectangles on screen
     */
    public boolean isDrawDebugRect() {
        return getObject().isDrawDebugRect();
    }

    /**
     * Set if the SwitchButton draws debug rectangles on screen
     *
     * @param drawDebugRect if draws debug rectangles
     */
    public void setDrawDebugRect(boolean drawDebugRect) {
        getObject().setDrawDebugRect(drawDebugRect);
    }
    /**
     * @return The SwitchButton's animation duration when toggled, in milliseconds
     */
    public long getAnimationDuration() {
        return getObject().getAnimationDuration();
    }

    /**
     * Set the SwitchButton's animation duration when toggled, in milliseconds
     *
     * @param animationDuration The SwitchButton's animation duration when toggled, in milliseconds
     */
    public void setAnimationDuration(long animationDuration) {
        getObject().setAnimationDuration(animationDuration);
    }
    /**
     * @return The SwitchButton's thumb drawable
     */
    public Drawable getThumbDrawable() {
        return getObject().getThumbDrawable();
    }
    /**
     * Set the SwitchButton's thumb drawable
     *
     */
    public void setThumbDrawable(Drawable thumbDrawable) {
         getObject().setThumbDrawable(thumbDrawable);
    }
    
    /**
     * Set the thumb drawable from a drawable resource name of the application package
     */
    public void setThumbDrawableRes(String thumbDrawableRes) {
        // getIdentifier takes the bare resource name and returns 0 when the name is not found.
        int resID = BA.applicationContext.getResources().getIdentifier(thumbDrawableRes, "drawable",  BA.packageName);
        // The thumb is set from the resource id, while the back drawable below is loaded here
        // first.
        getObject().setThumbDrawableRes(resID);
    }
    /**
     * @return The SwitchButton's back drawable
     */
    public Drawable getBackDrawable() {
        return getObject().getBackDrawable();
    }

     /**
     * Set the SwitchButton's back drawable
     *
     */
    public void setBackDrawable(Drawable backDrawable) {
         getObject().setBackDrawable(backDrawable);
    }
    /**
     * Set the back drawable from a drawable resource name of the application package
     */
    public void setBackDrawableRes(String backDrawableRes) {
        // getIdentifier returns 0 for an unknown name, and ContextCompat.getDrawable then throws
        // Resources.NotFoundException.
        int resID = BA.applicationContext.getResources().getIdentifier(backDrawableRes, "drawable",  BA.packageName);
        // ba.context is only set by _initialize, so this needs an initialized wrapper.
        setBackDrawable(ContextCompat.getDrawable(ba.context, resID));
    }
    /**
     * @return The SwitchButton's back color
     */
    public ColorStateList getBackColor() {
        return getObject().getBackColor();
    }

    /**
     * Set the SwitchButton's back color
     *
     * @param backColor The SwitchButton's back color
     */
    public void setBackColor(ColorStateList backColor) {
        getObject().setBackColor(backColor);
    }
    /**
     * @return The SwitchButton's thumb color
     */
    public ColorStateList getThumbColor() {
        return getObject().getThumbColor();
    }
    /**
     * Set the SwitchButton's thumb color
     *
     * @param thumbColor The SwitchButton's thumb color
     */
    public void setThumbColor(ColorStateList thumbColor) {
        getObject().setThumbColor(thumbColor);
    }
    /**
     * @return The SwitchButton's back width dividing back height
     */
    public float getBackMeasureRatio() {
        return getObject().getBackMeasureRatio();
    }

    /**
     * Set the SwitchButton's back width dividing back height
     *
     * @param backMeasureRatio The SwitchButton's back width dividing back height
     */
    public void setBackMeasureRatio(float backMeasureRatio) {
        getObject().setBackMeasureRatio(backMeasureRatio);
    }

    public RectF getThumbMargin() {
        return getObject().getThumbMargin();
    }
    /**
     * Set from RectF {@link #setThumbMargin(float, float, float, float)}
     *
     * @param thumbMargin The SwitchButton's thumb margin with left, top, right and bottom
     */
    public void setThumbMarginRect(RectF thumbMargin) {
        // This takes its own name, apart from setThumbMargin, because B4A callers pick methods by
        // name and not by argument types.
        getObject().setThumbMargin(thumbMargin);
    }
    /**
     * Set the SwitchButton's thumb margin with left, top, right and bottom
     */
    public void setThumbMargin(float thumbMarginLeft, float thumbMarginTop, float thumbMarginRight, float thumbMarginBottom) {
        getObject().setThumbMargin(thumbMarginLeft, thumbMarginTop, thumbMarginRight, thumbMarginBottom);
    }

    public void setThumbSize(float width, float height) {
        getObject().setThumbSize(width, height);;
    }
    
    /**
     * @return The SwitchButton's thumb width
     */
    public float getThumbWidth() {
        return getObject().getThumbWidth();
    }
    /**
     * @return The SwitchButton's thumb height
     */
    public float getThumbHeight() {
        return getObject().getThumbHeight();
    }


    /**
     * Set the SwitchButton's thumb size.
     *
     * @param thumbSize The SwitchButton's thumb size. x as width and y as height
     */
    public void setThumbSize2(PointF thumbSize) {
        // This is named apart from setThumbSize(float, float) for the same reason: it takes a
        // PointF, with x as width and y as height.
        getObject().setThumbSize(thumbSize);
        
    }

    /**
     * @return The SwitchButton's thumb size
     */
    public PointF getThumbSizeF() {
        return getObject().getThumbSizeF();
    }

    /**
     * @return The SwitchButton's thumb radius.
     */
    public float getThumbRadius() {
        return getObject().getThumbRadius();
    }
    /**
     * Set the SwitchButton's thumb radius.
     *
     * @param thumbRadius The SwitchButton's thumb radius.
     */
    public void setThumbRadius(float thumbRadius) {
        getObject().setThumbRadius(thumbRadius);
    }
    /**
     * @return The SwitchButton's back size
     */
    public PointF getBackSizeF() {
        return getObject().getBackSizeF();
    }
    /**
     * @return The SwitchButton's back radius.
     */
    public float getBackRadius() {
        return getObject().getBackRadius();
    }
    /**
     * Set the SwitchButton's back radius.
     *
     * @param backRadius The SwitchButton's back radius.
     */
    public void setBackRadius(float backRadius) {
        getObject().setBackRadius(backRadius);
    }
    /**
     * @return true if the back side color would transition/fade as the SwitchButton is toggled.
     */
    public boolean isFadeBack() {
        return getObject().isFadeBack();
    }

    /**
     * Set if the back side color would transition/fade as the SwitchButton is toggled.
     *
     * @param fadeBack The back side fade mode
     */
    public void setFadeBack(boolean fadeBack) {
        getObject().setFadeBack(fadeBack);
    }

    public int getTintColor() {
        return getObject().getTintColor();
    }

    /**
     * Set the tint color.
     *
     * @param tintColor color set as tinted color.
     */
    public void setTintColor(int tintColor) {
        getObject().setTintColor(tintColor);
    }

    public void setText(CharSequence onText, CharSequence offText) {
        // The on text comes first and the off text second.
        getObject().setText(onText, offText);
    }
    
    
    
}
