/*
 * Draws a small circle at the centre of the view's padded content area and pulses it with an
 * ObjectAnimator that scales the view on both axes from 0 to 8. setUpLoop makes the animator
 * repeat forever every 1100 ms and registers the view for updates. Each update thins the stroke as
 * the scale grows, so the circle becomes an expanding, fading ring. Call setUpLoop before start,
 * or the animator plays once at its default duration with no stroke changes. Detaching cancels a
 * started animation, and the next attach starts it again.
 */
package com.teldalor.android.ui.custom;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomPointerView extends View implements ValueAnimator.AnimatorUpdateListener {

    private Paint paint;
    private ObjectAnimator animator;
    /**
     * Set only when the view is detached while its animator is started, and cleared by the next
     * attach.
     */
    private boolean restartOnAttach;

    public CustomPointerView(Context context) {
        super(context);
        setUp();
    }

    public CustomPointerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public CustomPointerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    private void setUp() {
        paint = new Paint();
        paint.setAntiAlias(true);

        // Both axes scale around the view's pivot, which by default is the centre, so the 8-pixel
        // circle grows up to eight times its size.
        animator = ObjectAnimator.ofPropertyValuesHolder(this, PropertyValuesHolder.ofFloat(View.SCALE_X, 0, 8), PropertyValuesHolder.ofFloat(View.SCALE_Y, 0, 8));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Integer arithmetic. Example: width 40 with left padding 4 and right padding 6 gives a
        // content width of 30 and a centre x of 4 + 15 = 19.
        int contentWidth = width - (paddingRight + paddingLeft);
        int contentHeight = height - (paddingBottom + paddingTop);

        int centerWidth = paddingLeft + (contentWidth / 2);
        int centerHeight = paddingTop + (contentHeight / 2);

        // The radius is 8 pixels before scaling. The paint fills the circle until setStrokeWidth
        // switches it to STROKE.
        canvas.drawCircle(centerWidth, centerHeight, 8, paint);
    }

    public boolean isPaused() {
        return animator != null && animator.isPaused();
    }

    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    public boolean isStarted() {
        return animator != null && animator.isStarted();
    }

    public void pause() {
        if (animator != null)
            animator.pause();
    }

    public void resume() {
        if (animator != null)
            animator.resume();
    }

    public void setUpLoop() {
        if (animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setDuration(1100L);
            animator.addUpdateListener(this);
        }
    }

    public void start() {
        if (animator != null)
            animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a started animator is remembered for restart, so a view that was never started
        // stays idle when reattached.
        if (animator != null && animator.isStarted()) {
            restartOnAttach = true;
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // getAnimatedValue returns the first holder's value, the X scale from 0 to 8. At scale 3
        // the stroke width is therefore 5, and it reaches 0 at full size.
        setStrokeWidth(8f - (float) animation.getAnimatedValue());
    }

    /**
     * The delay applies each time start is called.
     */
    public void setAnimationDelay(long startDelay) {
        if (animator != null)
            animator.setStartDelay(startDelay);
    }

    public void setCircleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
        paint.setStyle(Paint.Style.STROKE);
        invalidate();
    }
}
