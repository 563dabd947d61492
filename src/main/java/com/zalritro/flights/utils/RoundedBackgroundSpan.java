/*
 * Draws a span's text in white on a filled rounded rectangle of the given color, in place of
 * normal text drawing. The span is exactly as wide as its measured text.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;

public class RoundedBackgroundSpan extends ReplacementSpan {

    /**
     * The corner radius is in pixels and is the same for every span.
     */
    private static int CORNER_RADIUS = 40;

    private int backgroundColor = 0;
    private int textColor = 0;

    public RoundedBackgroundSpan(Context context, int backgroundColor) {
        super();
        this.backgroundColor = backgroundColor;
        this.textColor = context.getResources().getColor(R.color.white);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The rectangle is as wide as the measured text and runs from the top to the bottom of the
        // line, so the fill covers the whole line height with no side padding.
        RectF rect = new RectF(x, top, x + measureText(paint, text, start, end), bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, CORNER_RADIUS, CORNER_RADIUS, paint);
        // The paint is shared, so its color is set again to white after the fill so that the text
        // draws in the text color.
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // fm is left unchanged, so the line height is not affected, and the reported width is the
        // text width rounded to whole pixels.
        return Math.round(paint.measureText(text, start, end));
    }
}
