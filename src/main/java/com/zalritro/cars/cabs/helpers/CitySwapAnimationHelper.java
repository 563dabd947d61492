/*
 * Swaps the texts of two city labels and two address labels by sliding each view toward the
 * other's horizontal position, then writing the other side's captured text into it when its slide
 * ends. handleAnimation is the entry point, and a busy flag set through startAnimation makes
 * overlapping calls return at once. The shared Handler clears that flag in one of two ways. If
 * either address is empty, nothing moves and the flag clears after duration milliseconds.
 * Otherwise the flag clears once the drop-address slide has ended.
 */
package com.zalritro.cars.cabs.helpers;

import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

public class CitySwapAnimationHelper {


    /**
     * Set by startAnimation and cleared once the swap has finished. handleAnimation checks it to
     * refuse overlapping swaps.
     */
    private boolean isAnimationInProgress;
    /**
     * The same instance is used for postDelayed, removeCallbacks and post, which is what lets
     * removeCallbacks cancel the timed clear.
     */
    private final Runnable clearAnimationInProgress = new Runnable() {
        @Override
        public void run() {
            setAnimationInProgress(false);
        }
    };
    /**
     * Length in milliseconds of every slide, and also the delay before the busy flag clears when
     * nothing animates.
     */
    private long duration = 300;
    private final TextView startCity;
    private final TextView dropCity;
    private final TextView startAddress;
    private final TextView dropAddress;
    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructs the
     * helper; that thread must have one, such as the main thread.
     */
    Handler handler = new Handler();

    /**
     * The parameter order is start city, start address, drop city, drop address, which differs
     * from the order the fields are declared in.
     */
    public CitySwapAnimationHelper(TextView startCity, TextView startAddress, TextView dropCity, TextView dropAddress) {
        this.startCity = startCity;
        this.dropCity = dropCity;
        this.startAddress = startAddress;
        this.dropAddress = dropAddress;
    }

    /**
     * Marks a swap as busy, then clears the flag on the handler's thread after `duration`. When
     * the views animate, the clear waits for the animations to end instead.
     */
    private void startAnimation() {
        setAnimationInProgress(true);
        handler.postDelayed(clearAnimationInProgress, duration);
    }

    public void handleAnimation() {

        // A request made during a swap is dropped, not queued.
        if (isAnimationInProgress()) {
            return;
        }

        startAnimation();

        // When either address text is null or equals the empty string, no view moves and no text
        // changes. The flag set just above stays on for duration milliseconds, so repeat calls in
        // that window are still ignored.
        if (startAddress.getText() == null || startAddress.getText().equals("")
                || dropAddress.getText() == null || dropAddress.getText().equals("")) {
            return;
        }
        // Cancels the timed clear, so the flag stays set until the drop-address animation ends
        // instead of after a fixed delay.
        handler.removeCallbacks(clearAnimationInProgress);

        // All four texts are captured before any slide runs, so each listener writes the partner's
        // original text even if the partner view has already been changed.
        final String dropCityText = dropCity.getText().toString();
        final String startCityText = startCity.getText().toString();
        final String dropAddressText = dropAddress.getText().toString();
        final String startAddressText = startAddress.getText().toString();

        // The deltas are in pixels: the slide starts 1 px to the right and moves by the gap
        // between the two views. For example, with startCity at x=40 and dropCity at x=400 it goes
        // from 1 to 360. With fillAfter false the view snaps back to its own place at the end,
        // where it then shows the new text.
        TranslateAnimation translateAnimationStartCity = new TranslateAnimation(
                1.0f, dropCity.getX() - startCity.getX(), 0.0f, 0.0f);
        translateAnimationStartCity.setDuration(duration);
        translateAnimationStartCity.setFillAfter(false);
        translateAnimationStartCity.setFillBefore(false);
        translateAnimationStartCity.setFillEnabled(true);

        translateAnimationStartCity.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startCity.setText(dropCityText);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The delta is negated so dropCity slides back over the same gap; in the example above it
        // ends at -360.
        TranslateAnimation translateAnimationDropCity = new TranslateAnimation(
                1.0f, -(dropCity.getX() - startCity.getX()), 0.0f, 0.0f);
        translateAnimationDropCity.setDuration(duration);
        translateAnimationDropCity.setFillAfter(false);
        translateAnimationDropCity.setFillBefore(false);
        translateAnimationDropCity.setFillEnabled(true);

        translateAnimationDropCity.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropCity.setText(startCityText);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        // The addresses slide the same way, using the gap between the two address views.
        TranslateAnimation translateAnimationStartAddress = new TranslateAnimation(
                1.0f, dropAddress.getX() - startAddress.getX(), 0.0f, 0.0f);
        translateAnimationStartAddress.setDuration(duration);
        translateAnimationStartAddress.setFillAfter(false);
        translateAnimationStartAddress.setFillBefore(false);
        translateAnimationStartAddress.setFillEnabled(true);

        translateAnimationStartAddress.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                startAddress.setText(dropAddressText);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        TranslateAnimation translateAnimationDropAddress = new TranslateAnimation(
                1.0f, -(dropAddress.getX() - startAddress.getX()), 0.0f, 0.0f);
        translateAnimationDropAddress.setDuration(duration);
        translateAnimationDropAddress.setFillAfter(false);
        translateAnimationDropAddress.setFillBefore(false);
        translateAnimationDropAddress.setFillEnabled(true);

        translateAnimationDropAddress.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropAddress.setText(startAddressText);
                // Only this listener clears the flag. All four slides share one duration and are
                // started one after another, so this end stands for the whole swap. post defers
                // the clear to the handler's queue.
                handler.post(clearAnimationInProgress);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startCity.startAnimation(translateAnimationStartCity);
        dropCity.startAnimation(translateAnimationDropCity);
        startAddress.startAnimation(translateAnimationStartAddress);
        dropAddress.startAnimation(translateAnimationDropAddress);
    }

    public boolean isAnimationInProgress() {
        return isAnimationInProgress;
    }

    /**
     * Public, so outside code can also set or clear the busy flag directly.
     */
    public void setAnimationInProgress(boolean isAnimationInProgress) {
        this.isAnimationInProgress = isAnimationInProgress;
    }
}
