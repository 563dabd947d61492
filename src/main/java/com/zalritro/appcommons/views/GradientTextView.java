/*
 * Draws a text view's glyphs with a two-color linear gradient instead of a flat color. The
 * two-argument constructor, used when inflating from XML, reads the start and end colors from the
 * GradientOptions attributes and falls back to resource colors. onLayout then rebuilds the paint
 * shader after every layout so the gradient spans the view's current size. The other two
 * constructors leave both color fields at 0.
 */
package com.zalritro.appcommons.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zalritro.appcommons.R;

public class GradientTextView extends AppCompatTextView {

    private int startColor;
    private int endColor;

    private float spareStartX;
    private float spareStartY;
    private float spareEndX;
    private float spareEndY;

    public GradientTextView(Context context) {
        super(context, null, -1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The gradient starts at (spareStartX, spareStartY) and ends at the bottom-right corner.
        // This class never assigns those fields, so the start stays (0, 0); a 200x40 view shades
        // diagonally from (0,0) to (200,40), and CLAMP holds the end colors beyond that line.
        getPaint().setShader(
                new LinearGradient(spareStartX, spareStartY,
                        getWidth(),
                        getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs, -1);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.GradientOptions, 0, 0);

        // getColor returns the resource fallback only when the attribute is absent from the XML
        // and its style.
        int start = a.getColor(R.styleable.GradientOptions_startColor, context.getResources().getColor(R.color.gateway_offer_light));
        int end = a.getColor(R.styleable.GradientOptions_endColor, context.getResources().getColor(R.color.gateway_offer_dark));

        // Recycling returns the TypedArray to a shared pool, so it must come after both color
        // reads.
        a.recycle();

        this.startColor = start;
        this.endColor = end;

    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

}
