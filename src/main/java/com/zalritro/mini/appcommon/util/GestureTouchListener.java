/*
 * Turns raw touches on a view into swipe, tap and long-press callbacks. It feeds each MotionEvent
 * to a GestureDetector whose listener calls the public hook methods. The hooks do nothing here,
 * and subclasses override the ones they need. Swipes are classified from the fling's start and end
 * points and its velocity.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.logging.DebugLog;

public class GestureTouchListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;

    public GestureTouchListener(Context ctx) {
        gestureDetector = new GestureDetector(ctx, new GestureEventCallbacks());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * These hooks are called from GestureEventCallbacks, and each default body is empty.
     */
    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onDoubleTap2() {
    }

    public void onSingleTap() {
    }

    public void onLongPress2() {
    }

    private final class GestureEventCallbacks extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_DISTANCE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent motionEvent) {
            // Returning true from onDown keeps the view receiving the rest of the gesture. With
            // false, the fling and tap callbacks would not fire.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            try {
                float distanceY = motionEvent2.getY() - motionEvent.getY();
                float distanceX = motionEvent2.getX() - motionEvent.getX();
                // The larger displacement picks the axis, and a swipe needs more than 100 px and
                // more than 100 px/s on that axis. Example: dx = 150, dy = -40 and velocityX = 300
                // give a horizontal swipe, and dx > 0 calls onSwipeRight. Shorter or slower flings
                // call nothing.
                if (Math.abs(distanceX) > Math.abs(distanceY)) {
                    if (Math.abs(distanceX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                        if (distanceX > 0.0f) {
                            onSwipeRight();
                            return false;
                        }
                        onSwipeLeft();
                        return false;
                    }
                } else if (Math.abs(distanceY) > 100.0f && Math.abs(velocityY) > 100.0f) {
                    // Positive distanceY means the finger moved down the screen, because y grows
                    // downward.
                    if (distanceY > 0.0f) {
                        onSwipeDown();
                        return false;
                    }
                    onSwipeUp();
                    return false;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            // The method returns false whether or not a swipe hook ran.
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // This runs on the first tap of a double tap too, so one double tap can call both
            // onSingleTap and onDoubleTap2.
            onSingleTap();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleTap2();
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            onLongPress2();
            super.onLongPress(e);
        }
    }
}
