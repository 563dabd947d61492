/*
 * A FrameLayout whose background is a shape drawable with a configurable fill, border width and
 * border colour, optionally wrapped in a progress drawable. XML attributes pick the initial
 * values. The setters update the shared BgShapeDrawable and reapply whichever background
 * showProgress selects, and onDraw reasserts that choice on every draw. Scale helpers shrink the
 * view to 0.7 or restore it to 1. Shadow is toggled through an outline provider plus 6dp
 * elevation.
 */
package com.teldalor.android.ui.shape;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.teldalor.android.AppContainer;
import com.teldalor.android.R;
import com.teldalor.android.util.DisplayUtils;

public class JinyBgShapeView extends FrameLayout
{

    /**
     * Created only when attributes are supplied; a view built with the Context-only constructor
     * has none, so the colour, border and progress setters need an attribute-inflated view.
     */
    BgShapeDrawable shapeDrawable;

    /**
     * Created lazily; it wraps the same shapeDrawable, so colour changes show through both
     * backgrounds.
     */
    private ProgressShapeDrawable progressDrawable;
    private boolean showProgress = false;

    public JinyBgShapeView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        // Without attributes nothing is set up, including setWillNotDraw(false); a FrameLayout
        // skips onDraw by default, so the background is never reapplied there.
        if (attrs == null) return;

        setWillNotDraw(false);

        TypedArray styled = context.obtainStyledAttributes(attrs, R.styleable.JinyBgShapeView);
        int init_border_width = styled.getDimensionPixelSize(R.styleable.JinyBgShapeView_jiny_borderWidth, 0);
        int init_border_color = styled.getColor(R.styleable.JinyBgShapeView_jiny_borderColor, Color.parseColor("#4DFFFFFF"));
        int init_bg_color = styled.getColor(R.styleable.JinyBgShapeView_jiny_bgColor, getResources().getColor(R.color.colorPrimary));
        int init_shape = styled.getInt(R.styleable.JinyBgShapeView_jiny_shape, 0);


        // Recycled only after every attribute has been read, because the TypedArray must not be
        // used afterward.
        styled.recycle();

        setOutlineProvider(new ShapeOutlineProvider());

        shapeDrawable = new BgShapeDrawable(init_bg_color, init_border_width, init_border_color, init_shape);

        // showProgress is still false during construction, so this branch always installs
        // shapeDrawable.
        if (!showProgress) {
            setBackground(shapeDrawable);
        } else {
            progressDrawable = new ProgressShapeDrawable(shapeDrawable);
            setBackground(progressDrawable);
        }
    }

    public void resetScale()
    {
        setScale(1);
    }

    public void shrinkScale()
    {
        setScale(0.7f);
    }

    public Rect getAbsoluteBounds()
    {
        Rect r = new Rect();
        getGlobalVisibleRect(r);

        return r;
    }

    // Resources are resolved through the SDK's display helper
    @Override
    public Resources getResources() {
        return DisplayUtils.getResources(getContext());
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Reapplies the selected background on each draw, which undoes the border setters' forced
        // switch to shapeDrawable while progress is shown.
        if (showProgress)
        {
            setBackground(progressDrawable);
        }
        else {
            setBackground(shapeDrawable);
        }

    }

    public void setBgColor(int bgColor)
    {
        shapeDrawable.setBgColor(bgColor);

        if (!showProgress) setBackground(shapeDrawable);
        else setBackground(progressDrawable);
    }

    public void setBorderColor(int borderColor)
    {
        shapeDrawable.setBorderColor(borderColor);
        // Installs shapeDrawable even in progress mode, until onDraw or setBgColor reapplies the
        // progress drawable.
        setBackground(shapeDrawable);
    }

    public void setBorderWidth(float borderWidth)
    {
        shapeDrawable.setBorderWidth(borderWidth);
        setBackground(shapeDrawable);
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * Turns progress mode on and clamps the level to at least 30: an input of 10 becomes level 30,
     * while 80 stays 80.
     */
    public void setProgress(int progress)
    {
        setShowProgress(true);
        if (progress < 30)
            progress = 30;
        progressDrawable.setLevel(progress);
    }

    public void setShowProgress(boolean showProgress) {

        // Returns early when the mode is unchanged, so repeated calls leave the background alone.
        if (this.showProgress == showProgress) return;

        this.showProgress = showProgress;

        if (showProgress)
        {
            if (progressDrawable == null)
            {
                progressDrawable = new ProgressShapeDrawable(shapeDrawable);
            }
            setBackground(progressDrawable);
        }
        else
        {
            setBackground(shapeDrawable);
            // Forces a redraw when leaving progress mode.
            invalidate();
        }

    }

    public JinyBgShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public JinyBgShapeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public void setShadowEnabled(boolean shadowEnabled)
    {
        if (shadowEnabled)
        {
            setOutlineProvider(new ShapeOutlineProvider());
            // 6 dp is converted to pixels with the application context's display metrics.
            setElevation(DisplayUtils.dpToPx(AppContainer.getAppContext(), 6));
        }
        else {
            setOutlineProvider(null);
            setElevation(0);
        }
    }

    /**
     * Scales both axes equally around the view's pivot.
     */
    private void setScale(float s)
    {
        setScaleX(s);
        setScaleY(s);
    }
}
