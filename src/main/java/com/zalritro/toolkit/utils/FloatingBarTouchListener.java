/*
 * Lets a drag on the watched view slide a bottom bar out of sight and back, then snaps the bar
 * fully open or fully hidden on release. bottomBarHeightCounter holds how much of the bar is
 * shown, from 0 to its full height; it changes on every move and is reset on release. The bar's
 * resting top and bottom are captured on each ACTION_DOWN. Each movement runs as an ObjectAnimator
 * on the bar's y with a duration of 0, so it takes effect at once, and no event is consumed, so
 * the view's own touch handling still runs.
 */
package com.zalritro.toolkit.utils;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class FloatingBarTouchListener implements View.OnTouchListener {
    private float bottomBarDown;
    private float bottomBarTop;
    private float initailY;
    private float finalY;
    private float scrollY;
    private float bottomBarHeightCounter;
    /**
     * Taken from the layout params, so the bar must have an explicit pixel height; the wrap and
     * match constants are negative.
     */
    private float bottomFloatingBarLayoutHeight;
    private ObjectAnimator floatingBottomBarObjAnimUpEvent;
    private ObjectAnimator floatingBottomBarObjAnimMoveEvent;
    private int animationDuration = 0;
    private String Tag = "testtag";
    private LinearLayout bottomFloatingBarLayout;

    public FloatingBarTouchListener(LinearLayout bottomFloatingBarLayout) {
        this.bottomFloatingBarLayout = bottomFloatingBarLayout;
        bottomFloatingBarLayoutHeight = this.bottomFloatingBarLayout.getLayoutParams().height;
        bottomBarHeightCounter = bottomFloatingBarLayoutHeight;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                initailY = event.getY();
                // getTop and getBottom give the layout position, which animating y does not
                // change, so these stay the bar's shown and hidden targets.
                bottomBarTop = bottomFloatingBarLayout.getTop();
                bottomBarDown = bottomFloatingBarLayout.getBottom();
                break;
            case MotionEvent.ACTION_UP:

                // Snaps open when at least half is visible. With a height of 100, a drag that
                // leaves the counter at 70 returns the bar to its top and refills the counter. One
                // that leaves it at 40 drops the bar to bottomBarDown and zeroes the counter.
                if (bottomBarHeightCounter >= (bottomFloatingBarLayoutHeight / 2)) {
                    floatingBottomBarObjAnimUpEvent = ObjectAnimator.ofFloat(bottomFloatingBarLayout,
                            "y", new float[]{bottomFloatingBarLayout.getY(), bottomBarTop});
                    floatingBottomBarObjAnimUpEvent.setDuration(animationDuration);
                    floatingBottomBarObjAnimUpEvent.setInterpolator(new DecelerateInterpolator());
                    floatingBottomBarObjAnimUpEvent.start();
                    bottomBarHeightCounter = bottomFloatingBarLayoutHeight;
                } else {
                    floatingBottomBarObjAnimUpEvent = ObjectAnimator.ofFloat(bottomFloatingBarLayout,
                            "y", new float[]{bottomFloatingBarLayout.getY(), bottomBarDown});
                    floatingBottomBarObjAnimUpEvent.setDuration(animationDuration);
                    floatingBottomBarObjAnimUpEvent.setInterpolator(new DecelerateInterpolator());
                    floatingBottomBarObjAnimUpEvent.start();
                    bottomBarHeightCounter = 0;
                    Log.v(Tag, " after in bottomBarDown::::" + bottomBarDown);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                finalY = event.getY();
                // Delta since the previous event; initailY is advanced right away so each move
                // applies only its own step.
                scrollY = finalY - initailY;
                initailY = finalY;
                // Refuses to push the bar above its resting top; such an event is dropped without
                // moving the bar.
                if ((bottomFloatingBarLayout.getY() - scrollY) < bottomBarTop) {
                    return false;
                }
                // The bar moves against the finger. An upward drag (negative delta) lowers it and
                // shrinks the counter, and a downward drag raises it; each step is applied only
                // while the counter stays within 0 and the full height.
                if (scrollY < 0) {
                    if (bottomBarHeightCounter + scrollY >= 0) {
                        bottomBarHeightCounter += scrollY;
                        floatingBottomBarObjAnimMoveEvent = ObjectAnimator.ofFloat(
                                bottomFloatingBarLayout, "y", new float[]{bottomFloatingBarLayout.getY(),
                                        bottomFloatingBarLayout.getY() - scrollY});
                        floatingBottomBarObjAnimMoveEvent.setDuration(animationDuration);
                        floatingBottomBarObjAnimMoveEvent.setInterpolator(new DecelerateInterpolator());
                        floatingBottomBarObjAnimMoveEvent.start();
                    }

                } else if (scrollY > 0) {
                    if (bottomBarHeightCounter + scrollY <= bottomFloatingBarLayoutHeight) {
                        bottomBarHeightCounter += scrollY;
                        floatingBottomBarObjAnimMoveEvent = ObjectAnimator.ofFloat(
                                bottomFloatingBarLayout, "y", new float[]{bottomFloatingBarLayout.getY(),
                                        bottomFloatingBarLayout.getY() - scrollY});
                        floatingBottomBarObjAnimMoveEvent.setDuration(animationDuration);
                        floatingBottomBarObjAnimMoveEvent.setInterpolator(new DecelerateInterpolator());
                        floatingBottomBarObjAnimMoveEvent.start();
                    }
                }

                break;
        }
        return false;
    }

}
