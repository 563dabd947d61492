/*
 * ViewPager whose swipe paging can be switched off at runtime: while pagingEnabled is false both
 * touch hooks return false without calling the parent, so the pager neither intercepts nor
 * consumes touches and its children still receive them.
 */
package com.zalritro.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        if (this.pagingEnabled)
            return super.onInterceptTouchEvent(event);

        return false;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.pagingEnabled)
            return super.onTouchEvent(event);

        return false;
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;

    }
}
