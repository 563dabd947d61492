/*
 * Lets a bottom bar be dragged vertically by touch, then snaps it fully open or closed on release.
 * bottomBarHeightCounter tracks how much of the bar's height is shown, from 0 to the full height.
 * ACTION_DOWN records the start y and the bar's top and bottom edges. ACTION_MOVE shifts the bar
 * by the finger's delta within the counter's range. ACTION_UP snaps the bar to the recorded top or
 * to a position its height further down. A DOWN event must come first, because MOVE and UP rely on
 * the values it records.
 */
package com.zalritro.appcommons.utils;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import app.logging.DebugLog;

public class FloatingBarTouchListener implements View.OnTouchListener {


    private String Tag = "testtag";
    private float initailY, scrollY, finalY, bottomBarTop, bottomBarDown,bottomBarHeightCounter;
    private float bottomFloatingBarLayoutHeight;
    private ObjectAnimator floatingBottomBarObjAnimMoveEvent;
    private ObjectAnimator floatingBottomBarObjAnimUpEvent;
    /**
     * A zero duration makes each animator jump straight to its end value.
     */
    private int animationDuration = 0;

    private LinearLayout bottomFloatingBarLayout;

    public FloatingBarTouchListener(LinearLayout bottomFloatingBarLayout) {
        this.bottomFloatingBarLayout = bottomFloatingBarLayout;
        // The drag range is this layout-param height, so the bar needs a fixed pixel height rather
        // than WRAP_CONTENT or MATCH_PARENT.
        bottomFloatingBarLayoutHeight = bottomFloatingBarLayout.getLayoutParams().height;
        // The bar starts out counted as fully shown.
        bottomBarHeightCounter = bottomFloatingBarLayoutHeight;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The mask strips the pointer-index bits, so multi-touch action codes still match these
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                initailY = event.getY();
                bottomBarTop = bottomFloatingBarLayout.getTop();
                bottomBarDown = bottomFloatingBarLayout.getBottom();
                break;

            case MotionEvent.ACTION_UP:
                // snap fully open or closed depending on how far the bar has been dragged
                if(bottomBarHeightCounter >= bottomFloatingBarLayoutHeight/2){
                    // With a height of 120, a counter of 60 snaps the bar to bottomBarTop and
                    // resets the counter to 120, while 59 snaps it to bottomBarDown and sets the
                    // counter to 0.
                    floatingBottomBarObjAnimUpEvent = ObjectAnimator.ofFloat(bottomFloatingBarLayout, "y", bottomFloatingBarLayout.getY(), bottomBarTop);
                    floatingBottomBarObjAnimUpEvent.setDuration(animationDuration);
                    floatingBottomBarObjAnimUpEvent.setInterpolator(new DecelerateInterpolator());
                    floatingBottomBarObjAnimUpEvent.start();
                    bottomBarHeightCounter = bottomFloatingBarLayoutHeight;
                }else {
                    // bottomBarDown was the bar's bottom edge at touch-down, so setting y to it
                    // moves the bar down by its own height.
                    floatingBottomBarObjAnimUpEvent = ObjectAnimator.ofFloat(bottomFloatingBarLayout, "y", bottomFloatingBarLayout.getY(), bottomBarDown);
                    floatingBottomBarObjAnimUpEvent.setDuration(animationDuration);
                    floatingBottomBarObjAnimUpEvent.setInterpolator(new DecelerateInterpolator());
                    floatingBottomBarObjAnimUpEvent.start();

                    bottomBarHeightCounter = 0;
                    DebugLog.verboseTagged(Tag, " after in bottomBarDown::::" + bottomBarDown);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                finalY = event.getY();
                // The delta is taken from the previous event, not from touch-down, because
                // initailY is advanced on every move.
                scrollY = finalY - initailY;

                initailY = finalY;
                // The bar is never moved above the top edge recorded at touch-down.
                if (bottomFloatingBarLayout.getY() - scrollY >= bottomBarTop ) {
                    // The bar's y moves by the opposite of the delta. For example, a finger move
                    // from 500 to 480 gives a delta of -20: the bar moves 20 down and the counter
                    // drops by 20, but only while the counter stays at or above 0. A positive
                    // delta is likewise refused if it would push the counter past the full height.
                    if(scrollY<0 && (bottomBarHeightCounter + scrollY >= 0)){
                        bottomBarHeightCounter = bottomBarHeightCounter + scrollY;
                        floatingBottomBarObjAnimMoveEvent = ObjectAnimator.ofFloat(bottomFloatingBarLayout, "y", bottomFloatingBarLayout.getY(), bottomFloatingBarLayout.getY() - scrollY);
                        floatingBottomBarObjAnimMoveEvent.setDuration(animationDuration);
                        floatingBottomBarObjAnimMoveEvent.setInterpolator(new DecelerateInterpolator());
                        floatingBottomBarObjAnimMoveEvent.start();
                    }else if(scrollY>0 && (bottomBarHeightCounter + scrollY <= bottomFloatingBarLayoutHeight)){
                            bottomBarHeightCounter = bottomBarHeightCounter + scrollY;
                            floatingBottomBarObjAnimMoveEvent = ObjectAnimator.ofFloat(bottomFloatingBarLayout, "y", bottomFloatingBarLayout.getY(), bottomFloatingBarLayout.getY() - scrollY);
                            floatingBottomBarObjAnimMoveEvent.setDuration(animationDuration);
                            floatingBottomBarObjAnimMoveEvent.setInterpolator(new DecelerateInterpolator());
                            floatingBottomBarObjAnimMoveEvent.start();

                    }
                }
                break;
        }
        // The event is not consumed, so the view's own onTouchEvent still runs.
        return false;
    }
}
