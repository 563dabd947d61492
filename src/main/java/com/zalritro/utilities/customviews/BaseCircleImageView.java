/*
 * Clips an image view's drawing to a circle: onSizeChanged rebuilds the circle path from the
 * padded content area each time the size changes, and onDraw clips the canvas to that path before
 * the image view draws, so only the circle's inside shows.
 */
package com.zalritro.utilities.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image cut to the largest circle that fits its content area, as
 * used for profile pictures and airline logos.
 */
public class BaseCircleImageView extends AppCompatImageView {

    private final Path circlePath = new Path();

    public BaseCircleImageView(Context context) {
        super(context);
    }

    public BaseCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float contentWidth = w - getPaddingLeft() - getPaddingRight();
        float contentHeight = h - getPaddingTop() - getPaddingBottom();
        // Half the shorter side of the content area; padding wider than the view would make it
        // negative, so it is held at 0. E.g. a 100x60 view with 10px padding all round has an
        // 80x40 area and radius 20.
        float radius = Math.max(0, Math.min(contentWidth, contentHeight) / 2f);
        circlePath.reset();
        circlePath.addCircle(getPaddingLeft() + contentWidth / 2f, getPaddingTop() + contentHeight / 2f, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clip is saved and undone once the image is drawn, so it does not reach whatever the
        // canvas draws next.
        int save = canvas.save();
        canvas.clipPath(circlePath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
