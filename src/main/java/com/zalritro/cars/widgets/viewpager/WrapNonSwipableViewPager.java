package com.zalritro.cars.widgets.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import com.zalritro.cars.widgets.NonSwipeableViewPager;
import com.zalritro.cars.widgets.WrapContentViewPager;

/**
 * A non-swipeable ViewPager as tall as its tallest page when its height is wrap_content (a plain
 * ViewPager takes all the height it is offered), so it can sit inside a bottom sheet or a list.
 */
public class WrapNonSwipableViewPager extends NonSwipeableViewPager {

    public WrapNonSwipableViewPager(Context context) {
        super(context);
    }

    public WrapNonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, WrapContentViewPager.wrapHeightSpec(this, widthMeasureSpec, heightMeasureSpec));
    }
}
