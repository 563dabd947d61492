/*
 * A Scroller that makes every scroll started through startScroll last the same time, ignoring any
 * duration the caller passes.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {

    /**
     * The value is in milliseconds, like all Scroller durations. Change it with setScrollDuration
     * before a scroll starts, because a running scroll keeps the duration it began with.
     */
    private int scrollDuration = 100; // default scroll duration

    public FixedDurationScroller(Context context) {
        super(context);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped in favor of scrollDuration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    public FixedDurationScroller(Context context, Interpolator interpolatory) {
        super(context, interpolatory);
    }

    public FixedDurationScroller(Context context, Interpolator interpolatory, boolean flywheel) {
        super(context, interpolatory, flywheel);
    }

    public void setScrollDuration(int i) {
        this.scrollDuration = i;
    }
}
