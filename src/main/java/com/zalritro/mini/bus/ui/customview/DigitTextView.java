/*
 * A counter that animates from its shown number to a target one step at a time. setValue slides
 * the current number out and its neighbour in; when that slide ends the listener commits the new
 * number and calls setValue again until the target is reached. The two text views are found once
 * when the constructor inflates the layout, and the display starts at 0.
 */
package com.zalritro.mini.bus.ui.customview;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.mini.bus.R;

import java.util.Locale;

public class DigitTextView extends FrameLayout {

    private TextView currentValueView;
    private TextView nextValueView;
    private FrameLayout digitContainer;
    /**
     * Length of each one-step slide in milliseconds, shared by all instances; a change of n takes
     * n slides.
     */
    private static int animDuration = 50;

    public DigitTextView(Context context) {
        super(context);
        initViews(context);
    }

    public DigitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * Inflates the digit layout into this view, finds the container and both text views, then
     * shows 0.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.digit_text_view_bus,
                this);
        digitContainer = (FrameLayout) getRootView().findViewById(R.id.frame_digit_container);
        currentValueView = (TextView) getRootView().findViewById(R.id.tv_current_value);
        nextValueView = (TextView) getRootView().findViewById(R.id.tv_next_value);

        nextValueView.setTranslationY(getHeight());

        setValue(0);
    }

    /**
     * Applies padding from dimension resources to the container; does nothing if the container was
     * not found.
     */
    public void setPadding() {
        if (digitContainer != null)
            digitContainer.setPadding((int) getResources().getDimension(R.dimen.padding_semi_medium),
                    (int) getResources().getDimension(R.dimen.padding_medium),
                    (int) getResources().getDimension(R.dimen.padding_semi_medium),
                    (int) getResources().getDimension(R.dimen.padding_medium));
    }

    /**
     * If the current text is empty it is set straight to the value, leaving nothing to animate.
     * Otherwise it moves one step toward the value: from 3 to 5 it slides 4 in, commits 4 when the
     * slide ends, then calls itself for 5. Each call expects the shown text to be a whole number.
     */
    public synchronized void setValue(final int value) {
        if (currentValueView.getText() == null || currentValueView.getText().length() == 0) {
            currentValueView.setText(String.format(Locale.US, "%d", value));
        }
        final int current = Integer.parseInt(currentValueView.getText().toString());

        // Decreasing: the current number moves up and out while the next, one lower, comes in from
        // below.
        if (current > value) {
            nextValueView.setVisibility(VISIBLE);

            nextValueView.setText(String.format(Locale.US, "%d", current - 1));
            currentValueView.animate().translationY(-getHeight()).setDuration(animDuration).start();

            nextValueView.setTranslationY(nextValueView.getHeight());
            nextValueView.animate().translationY(0).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Committing the step to the current view and resetting its offset lets the
                    // next step start from the rest position.
                    nextValueView.setVisibility(INVISIBLE);
                    currentValueView.setText(String.format(Locale.US, "%d", current - 1));
                    currentValueView.setTranslationY(0);
                    if (current - 1 != value) {
                        setValue(value);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        } else if (current < value) {
            // Increasing mirrors the branch above: the current number moves down and out while the
            // next, one higher, comes in from above.
            nextValueView.setVisibility(VISIBLE);

            nextValueView.setText(String.format(Locale.US, "%d", current + 1));
            currentValueView.animate().translationY(getHeight()).setDuration(animDuration).start();

            nextValueView.setTranslationY(-nextValueView.getHeight());
            nextValueView.animate().translationY(0).setDuration(animDuration).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    nextValueView.setVisibility(INVISIBLE);
                    currentValueView.setText(String.format(Locale.US, "%d", current + 1));
                    currentValueView.setTranslationY(0);
                    if (current + 1 != value) {
                        setValue(value);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        }

    }

}
