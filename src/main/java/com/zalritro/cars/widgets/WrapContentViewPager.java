package com.zalritro.cars.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

/**
 * A swipeable ViewPager as tall as its tallest page when its height is wrap_content (used in the
 * promo code dialog, whose pages differ in height).
 */
public class WrapContentViewPager extends ViewPager {

    public WrapContentViewPager(Context context) {
        super(context);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, wrapHeightSpec(this, widthMeasureSpec, heightMeasureSpec));
    }

    /**
     * For an exact height the given spec; otherwise an exact spec of the tallest page, measured at
     * the pager's width (and kept within an at-most limit).
     */
    public static int wrapHeightSpec(ViewGroup pager, int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        if (mode == View.MeasureSpec.EXACTLY) {
            return heightMeasureSpec;
        }
        int tallest = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        int height = tallest + pager.getPaddingTop() + pager.getPaddingBottom();
        if (mode == View.MeasureSpec.AT_MOST) {
            height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));
        }
        return View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
    }
}
