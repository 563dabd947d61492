/*
 * Extends RecyclerView to damp vertical flings. Touch dispatch passes through unchanged, and the
 * pagingEnabled flag is stored by its setter.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NonScrollableRV extends RecyclerView {


    private boolean pagingEnabled;


    public NonScrollableRV(Context context) {
        super(context);
    }

    public NonScrollableRV(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollableRV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Vertical velocity is scaled to 80% and truncated toward zero, so 1000 becomes 800 and
        // -1001 becomes -800. Horizontal velocity passes unchanged.
        return super.fling(velocityX, (int) (velocityY * 0.8));
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

}
