/*
 * Shrinks the font of this TextView until its text, measured as one line, fits the width it is
 * given, never going above the text size it had after construction. Measuring, a width change and
 * a text change each call refitText, which binary-searches sizes on a private copy of the view's
 * Paint. Trial sizes therefore never touch the view itself; only the final size is applied through
 * setTextSize.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

public class FontFitTextView extends TextView {
    private final float THRESHOLD = 0.5f;
    private Paint mPaint;
    /**
     * Field initialisers run after the super constructor, so this holds the size from the style
     * and attributes. It is the upper bound of every search.
     */
    private final float high = getTextSize();


    public FontFitTextView(Context context) {
        super(context);
        initialise();
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialise();
    }


    public FontFitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialise();
    }

    private void initialise() {
        mPaint = new Paint();
        mPaint.set(this.getPaint());
    }

    /*
     * Re size the font so the specified text fits in the text box, assuming the text box is the specified width.
     */
    private void refitText(String text, int textWidth) {
        // getWidth() is 0 until the view is laid out, so this guard skips text changes made before
        // then. Empty or null text is also left at its current size.
        if (textWidth > 0 && text != null && !text.equals("")) {
            int availableWidth = textWidth - this.getPaddingLeft()
                    - this.getPaddingRight();
            float trySize = high;
            mPaint.set(this.getPaint());

            // Lower bound of the search in pixels; results never drop below 2.
            float temp = 2;
            // Halves the gap until it is under 0.5 px. Example: bounds 2 and 40 try 21; if 21
            // fits, the bounds become 21 and 40, and so on.
            while ((trySize - temp) >= THRESHOLD) {
                float size = (trySize + temp) / 2;
                mPaint.setTextSize(size);
                if (mPaint.measureText(text) >= availableWidth) {
                    trySize = size; // too big
                }
                else {
                    temp = size; // too small
                }
            }
            // The lower bound is the largest size found to fit, so it is applied in pixels.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, temp);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int height = getMeasuredHeight();
        refitText(this.getText().toString(), parentWidth);
        // The width is taken from the spec size whatever its mode, while the height TextView
        // measured is kept.
        this.setMeasuredDimension(parentWidth, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int before, int after) {
        refitText(text.toString(), this.getWidth());
    }
}
