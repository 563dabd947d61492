/*
 * Lets a scroll view's content run under the system bars and paints insetForeground over the
 * strips those bars cover. The insets listener set up in init stores the bar sizes in insets and
 * turns drawing on. After that, draw has ScrimInsetsPainter paint the strips on top of the
 * content, shifted by the scroll offset. Attaching hooks up the drawable's callback and asks for
 * insets; detaching unhooks it.
 */
package com.zalritro.utilities.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ScrollView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zalritro.utilities.R;

/**
 * The scrolling variant of ScrimInsetsFrameLayout, for a navigation drawer longer than the
 * screen: its content runs under the system bars and insetForeground is painted over the insets.
 */
public class ScrimInsetsScrollView extends ScrollView {

    private Drawable insetForeground;
    private Rect insets;
    private final Rect tempRect = new Rect();

    public ScrimInsetsScrollView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ScrimInsetsScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ScrimInsetsScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsView, defStyleAttr, 0);
        try {
            // insetForeground stays null when the attribute is unset, and the array is recycled in
            // finally even if reading it throws.
            insetForeground = a.getDrawable(R.styleable.ScrimInsetsView_insetForeground);
        } finally {
            a.recycle();
        }
        // Drawing starts switched off; the listener turns it on only when a drawable exists and
        // Rect.isEmpty is false for the stored insets.
        setWillNotDraw(true);
        ViewCompat.setOnApplyWindowInsetsListener(this, (view, windowInsets) -> {
            androidx.core.graphics.Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            insets = new Rect(bars.left, bars.top, bars.right, bars.bottom);
            setWillNotDraw(insetForeground == null || insets.isEmpty());
            // Repaints on the next frame so the new strip sizes show.
            ViewCompat.postInvalidateOnAnimation(ScrimInsetsScrollView.this);
            // Returned unconsumed so the child still receives the same insets.
            return windowInsets;
        });
    }

    @Override
    public void draw(Canvas canvas) {
        // Scrolled content draws first so the scrim lands on top of it.
        super.draw(canvas);
        // The scroll offsets move the strips along with the scroll, so they stay on the visible
        // area rather than at the top of the content.
        ScrimInsetsPainter.paint(canvas, insetForeground, insets, getWidth(), getHeight(), getScrollX(), getScrollY(), tempRect);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (insetForeground != null) {
            // Lets the drawable's own invalidations redraw this view.
            insetForeground.setCallback(this);
        }
        // Asks for a fresh insets pass so the listener runs once the view is attached.
        ViewCompat.requestApplyInsets(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (insetForeground != null) {
            // Cleared so the drawable keeps no reference to the detached view.
            insetForeground.setCallback(null);
        }
    }
}
