/*
 * Draws an image view clipped to a circle. onSizeChanged rebuilds one reused Path whenever the
 * view's size changes, and onDraw applies that path around the normal image drawing.
 */
package com.zalritro.cars.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown in a circle (the driver's photo): the drawing is clipped to the largest circle
 * that fits the view.
 */
public class RoundedImageView extends AppCompatImageView {

    /**
     * Reused for every draw, so no Path is made per frame. It stays empty until the first size
     * change.
     */
    private final Path clip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting drops the circle of the old size, so the path holds one circle only. For
        // example, a 120×80 view gives centre (60, 40) and radius 40.
        clip.reset();
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and then restoring to this count keeps the clip from reaching anything drawn
        // after this view.
        int save = canvas.save();
        // Before the first size change the path is empty, so the image is drawn without a clip.
        if (!clip.isEmpty()) {
            canvas.clipPath(clip);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
