/*
 * Turns raw touch events into four directional callbacks. onTouch passes every event to a
 * GestureDetector. Its listener claims each gesture on the down event and, on a fling, picks the
 * axis with the larger travel from the start and end points. A callback runs only when both the
 * travel and the fling speed along that axis exceed their limits.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A touch listener that tells swipes apart: a fling mostly sideways (or up and down) over at least
 * 100px and fast enough calls onSwipeRight / onSwipeLeft (onSwipeBottom / onSwipeTop). Screens
 * override the directions they use; the others do nothing.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Both limits are raw pixels (and pixels per second for the velocity), not dp, so the finger
     * travel a swipe needs varies with screen density.
     */
    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's answer decides whether the view consumes the event; a down is consumed
        // because onDown returns true.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeRight() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeTop() {
    }

    public void onSwipeBottom() {
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Claiming the down event keeps the later moves coming to the detector; returning
            // false here would mean no fling is ever reported.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // The platform may pass a null start event, and such a fling is ignored rather than
            // measured.
            if (e1 == null || e2 == null) {
                return false;
            }
            float diffX = e2.getX() - e1.getX();
            float diffY = e2.getY() - e1.getY();
            // Ties go to the vertical branch. For example, diffX 150, diffY -40 and velocityX 800
            // pass both tests with diffX > 0, so onSwipeRight runs.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffX > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                if (diffY > 0) {
                    onSwipeBottom();
                } else {
                    onSwipeTop();
                }
                return true;
            }
            // A horizontal fling that is too short or too slow ends here; the vertical test is not
            // tried for it.
            return false;
        }
    }
}
