/*
 * Zooms and pans an image by editing one Matrix. The scale detector's callback scales it around
 * the fingers' focus point, and zoom tracks the total scale so it stays between 1 and maxZoom.
 * onTouchEvent first feeds the detector, then drags the matrix by each move's delta, but only
 * while zoomed in and not pinching.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that can be zoomed with two fingers (up to the maximum zoom) and moved with one, as in
 * the hotel photo gallery.
 */
public class TouchImageView extends AppCompatImageView {

    private final Matrix imageMatrix = new Matrix();
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;
    private float maxZoom = 3f;
    private float zoom = 1f;

    public TouchImageView(Context context) {
        super(context);
        // MATRIX scale type makes the view draw with the matrix passed to setImageMatrix; other
        // scale types ignore it.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                // The requested zoom is clamped, and the factor is then recomputed so that the
                // matrix scales only by what zoom actually moved. For example, at zoom 2.5 with
                // maxZoom 3 and factor 1.5, the target is 3 and the applied factor is 1.2.
                float target = Math.max(1f, Math.min(maxZoom, zoom * factor));
                factor = target / zoom;
                zoom = target;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    public void setMaxZoom(float maxZoom) {
        // Values below 1 become 1, which then blocks all zooming.
        this.maxZoom = Math.max(1f, maxZoom);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so isInProgress below reflects the current pinch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning needs zoom above 1. last is still updated on every move, so the next
                // drag starts from the finger's current position instead of jumping.
                if (!scaleDetector.isInProgress() && zoom > 1f) {
                    imageMatrix.postTranslate(event.getX() - last.x, event.getY() - last.y);
                    setImageMatrix(imageMatrix);
                }
                last.set(event.getX(), event.getY());
                break;
            default:
                break;
        }
        // Consumes every touch, whether or not it zoomed or moved anything.
        return true;
    }
}
