/*
 * The text size set at construction, or set later from outside, becomes the ceiling. Each layout
 * pass measures the content box and probes sizes downward until the text fits, then applies the
 * result through the superclass. New text requests a layout, so it is refitted on the next pass.
 * The resizing flag marks the view's own size changes, so that they are not taken as a new
 * ceiling.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text size, down to a minimum of 8sp, until the text fits its width
 * and height; it grows back to the size set in the layout when the text gets shorter.
 */
public class AutoResizeTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8f;

    private float maxTextSize;
    private float minTextSize;
    private boolean resizing;

    public AutoResizeTextView(Context context) {
        super(context);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The superclass constructor has already applied the layout's textSize, so this reads the
        // size set in XML.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        if (!resizing) {
            // A size set from outside becomes the new ceiling, and the following layout refits
            // against it.
            maxTextSize = getTextSize();
            requestLayout();
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Compound padding includes any compound drawables, so the width and height give only the
        // area left for the text.
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        fitText(width, height);
    }

    /**
     * Steps the size down from the layout's size until the laid-out text fits.
     */
    private void fitText(int width, int height) {
        CharSequence text = getText();
        // Before the first layout the box is zero, and empty text has nothing to fit.
        if (width <= 0 || height <= 0 || text == null || text.length() == 0 || maxTextSize <= 0) {
            return;
        }
        // The probes run on a copy of the paint, so the paint used for drawing is not changed
        // while sizes are tried.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // The size steps down 1px at a time and is clamped at the minimum. With a 42px ceiling and
        // 8sp at density 2 (16px), there are at most 26 probes. If the text still does not fit at
        // 16px, it stays at 16px.
        while (size > minTextSize && !fits(text, paint, size, width, height)) {
            size = Math.max(minTextSize, size - 1f);
        }
        // Setting a size requests another layout. Skipping an unchanged size stops layout from
        // repeating without end.
        if (size != getTextSize()) {
            resizing = true;
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            resizing = false;
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width, int height) {
        paint.setTextSize(size);
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                .setIncludePad(getIncludeFontPadding())
                .build();
        int maxLines = getMaxLines();
        // Integer.MAX_VALUE is TextView's value when no line limit is set.
        if (maxLines > 0 && maxLines != Integer.MAX_VALUE && layout.getLineCount() > maxLines) {
            return false;
        }
        if (layout.getHeight() > height) {
            return false;
        }
        for (int i = 0; i < layout.getLineCount(); i++) {
            // This catches any line still wider than the box after wrapping.
            if (layout.getLineWidth(i) > width) {
                return false;
            }
        }
        return true;
    }
}
