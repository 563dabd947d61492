/*
 * Shows an integer in two stacked, centered text views and animates each change. setValue records
 * a target. step then advances the shown value by one per animation: it slides the current view
 * out and the next view in over 50 ms, and calls itself again from the end callback until the
 * shown value equals the target. The rolling flag marks a chain in progress, so a new target is
 * picked up by the running chain rather than starting a second one.
 */
package com.zalritro.appcommons.customviews;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * One counter digit of the filter result count. setValue rolls the shown number toward the new
 * value one step at a time, each step a short vertical slide (down when counting up, up when
 * counting down).
 */
public class DigitTextView extends FrameLayout {

    private static final long STEP_DURATION_MS = 50;

    private TextView currentValueView;
    private TextView nextValueView;
    /**
     * The value the current view displays; it starts at 0 to match the text init sets.
     */
    private int shownValue;
    private int targetValue;
    private boolean rolling;

    public DigitTextView(Context context) {
        super(context);
        init(context);
    }

    public DigitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DigitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Clipping hides whatever part of each view has slid outside this frame during a step.
        setClipChildren(true);
        currentValueView = new TextView(context);
        nextValueView = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(currentValueView, params);
        addView(nextValueView, new LayoutParams(params));
        nextValueView.setVisibility(INVISIBLE);
        currentValueView.setText(format(0));
    }

    /**
     * Rolls the shown number to value; a call while rolling changes the target of the running
     * roll.
     */
    public synchronized void setValue(final int value) {
        targetValue = value;
        if (!rolling) {
            step();
        }
    }

    private void step() {
        if (shownValue == targetValue) {
            rolling = false;
            return;
        }
        rolling = true;
        // Example: from shown 3 to target 5 this gives 4, then 5, in two 50 ms steps, after which
        // the equality check ends the chain.
        final int next = shownValue < targetValue ? shownValue + 1 : shownValue - 1;
        final float direction = next > shownValue ? 1f : -1f;
        // Before layout the height is 0, so neither view moves and the number still changes once
        // per step.
        int height = getHeight();
        nextValueView.setText(format(next));
        nextValueView.setTranslationY(-direction * height);
        nextValueView.setVisibility(VISIBLE);
        currentValueView.animate().translationY(direction * height).setDuration(STEP_DURATION_MS).setListener(null).start();
        nextValueView.animate().translationY(0).setDuration(STEP_DURATION_MS).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                nextValueView.animate().setListener(null);
                shownValue = next;
                currentValueView.setText(format(next));
                currentValueView.setTranslationY(0);
                nextValueView.setVisibility(INVISIBLE);
                step();
            }
        }).start();
    }

    private static String format(int value) {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(Locale.US, "%d", value);
    }
}
