/*
 * Scroll view that reports its scroll position and the end of scrolling through two callbacks
 * given to setData. setData must supply a non-null stateCallback before any scroll or fling,
 * because both paths call it without a check. fling sets isDragging, onScrollChanged then looks
 * for a stop, and every vertical move posts scrollEndChecker.
 */
package com.zalritro.flights.listeners;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

public class SeatScrollViewListener extends NestedScrollView {


    private static final String TAG = "MyScrollView";
    private ScrollEndCallback scrollEndCallback;
    private ScrollStateCallback stateCallback;
    private boolean isDragging;
    private int currentScrollY;
    private Runnable scrollEndChecker;
    private int checkDelay = 0;

    public interface ScrollEndCallback {
        void onScrollEnd();
    }

    public interface ScrollStateCallback {
        void onScrollingChanged(boolean isScrolling);

        void onScrollPositionChanged(int scrollY, boolean isAtEnd);
    }

    public void postScrollEndCheck() {
        // Post runnable to check if scrolling ends
        new Handler().post(scrollEndChecker);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        currentScrollY = t;

        if (isDragging) {


            // While the flag is set, a move under one pixel, an offset at or past the measured
            // height, or reaching the top counts as stopped.
            if (Math.abs(t - oldt) < 1 || t >= getMeasuredHeight() || t == 0) {
                // The view is not scrolling
                if (scrollEndCallback != null) {
                    scrollEndCallback.onScrollEnd();
                }
                isDragging = false;
                stateCallback.onScrollingChanged(false);
            }
        }

        View iconT = getChildAt(getChildCount() - 1);
        // Gap between the viewport bottom and the last child's bottom. Example: child bottom 2000,
        // height 800 and t 1200 give 0, so isAtEnd is true.
        int diff = (iconT.getBottom() - (getHeight() + t));
        boolean first = diff == 0;
        if(t>oldt) {
            stateCallback.onScrollPositionChanged(t,first);
            postDelayed(scrollEndChecker, checkDelay);
        }

        if(t<oldt) {
            stateCallback.onScrollPositionChanged(t,first);
            postDelayed(scrollEndChecker, checkDelay);
        }
    }

    public SeatScrollViewListener(Context context) {
        super(context);

    }

    @Override
    public void fling(int scrollState) {
        super.fling(scrollState);
        stateCallback.onScrollingChanged(true);
        isDragging = true;
    }

    public void setData(ScrollEndCallback scrollEndCallback, ScrollStateCallback stateCallback) {
        this.scrollEndCallback = scrollEndCallback;
        this.stateCallback = stateCallback;
    }

    public SeatScrollViewListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollEndChecker = () -> {
            int newScrollY = getScrollY();
            // Fires unless the view has moved back up since the last recorded offset: 500 then 500
            // gives 0 and fires, while 500 then 480 gives 20 and does not.
            if(currentScrollY-newScrollY<1){
                if (scrollEndCallback != null) {
                    scrollEndCallback.onScrollEnd();
                }
            }
        };
    }
}
