/*
 * Draws a dashed, slightly curved underline beneath each line of spanned text, in a chosen color
 * or the paint's current one, with the curve depth set by radius.
 */
package com.zalritro.activities.availability;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.text.style.LineBackgroundSpan;

public class ColorUnderLineSpan implements LineBackgroundSpan {

    public static final float DEFAULT_RADIUS = 3.0f;

    private final float radius;
    private final int color;

    public ColorUnderLineSpan() {
        this.radius = DEFAULT_RADIUS;
        // A color of 0 tells drawBackground to keep the paint's own color.
        this.color = 0;
    }


    public ColorUnderLineSpan(int color) {
        this.radius = DEFAULT_RADIUS;
        this.color = color;
    }

    public ColorUnderLineSpan(float radius) {
        this.radius = radius;
        this.color = 0;
    }

    public ColorUnderLineSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override

    public void drawBackground(Canvas canvas, Paint paint,
                               int left, int right, int top, int baseline, int bottom,
                               CharSequence charSequence, int start, int end, int lineNumber) {
        int originalColor = paint.getColor();
        PathEffect oldPe = paint.getPathEffect();
        if (this.color != 0) paint.setColor(this.color);
        Path path = new Path();
        path.moveTo(0, bottom);
        // The quadratic curve runs from x 0 to right minus left with its control point radius
        // below bottom, so its lowest point is half the radius down; with the default 3 that is
        // 1.5 pixels.
        path.quadTo((left+right)/2, bottom+this.radius, right-left, bottom);

// Set the pattern that is used to draw the path
        paint.setPathEffect(new DashPathEffect(new float[]{5, 10, 15, 20}, 0));
        canvas.drawPath(path, paint);

        // set previous path effect
        paint.setPathEffect(oldPe);
        // The Paint belongs to the caller, so both its color and its path effect are put back as
        // they were.
        paint.setColor(originalColor);
    }

}
