/*
 * ViewPager whose touch paging can be switched off. When swipeEnabled is false, both touch methods
 * return false, so the pager neither intercepts nor handles drags.
 */
package com.zalritro.mini.appcommon.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

	private boolean swipeEnabled = true;

	public NonSwipeableViewPager(Context context) {
		super(context);
	}

	public NonSwipeableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean onInterceptTouchEvent;
		// Any exception from the super call is swallowed and reported as not intercepting.
		try {
			onInterceptTouchEvent = swipeEnabled && super.onInterceptTouchEvent(event);
		} catch (Exception e) {
			return false;
		}
		return onInterceptTouchEvent;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return swipeEnabled && super.onTouchEvent(event);
	}

	public void setSwipeable(boolean enabled) {
		this.swipeEnabled = enabled;
	}
}
