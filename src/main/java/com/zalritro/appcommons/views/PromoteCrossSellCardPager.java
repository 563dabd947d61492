/*
 * Sizes a ViewPager of cross-sell cards to fit its content rather than filling all available
 * height. onMeasure first measures normally. It then caps the height at the first child's height
 * plus the current page's fragment view height plus 50dp, and measures again. When the height
 * arrives as AT_MOST it also fixes the width at the first pass's result. getChildHeight measures a
 * page view against the pager's content width with unbounded height.
 */
package com.zalritro.appcommons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PromoteCrossSellCardPager extends ViewPager {

    public PromoteCrossSellCardPager(Context context) {
        super(context);
    }

    public PromoteCrossSellCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        // A wrap_content height normally arrives as AT_MOST; this flag decides whether the width
        // is pinned for the second pass.
        boolean isWrapContent = mode == MeasureSpec.AT_MOST;

        // This first pass gives the pager and its children the measured sizes that the code below
        // reads.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        View firstChild = getChildAt(0);// height of the first card

        int pagerWidth = getMeasuredWidth();

        int cardHeight = firstChild != null ? firstChild.getMeasuredHeight() : 0;

        int widthSpecMode = isWrapContent ? MeasureSpec.makeMeasureSpec(pagerWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
        // Example at density 2: a 300 px first card and a 320 px page give 300 + 320 + 100 = 720
        // px as the AT_MOST limit. With no children and no adapter the limit is just the 50dp.
        int heightSpecMode = MeasureSpec.makeMeasureSpec(cardHeight + getListPagerHeight(), MeasureSpec.AT_MOST);

        super.onMeasure(widthSpecMode, heightSpecMode);

    }

    // height of the current page's fragment view plus 50dp
    private int getListPagerHeight() {
        int pageHeight = 0;
        if (getAdapter() != null) {
            PagerAdapter adapter = getAdapter();
            // The adapter must return Fragment objects or this cast fails. A fragment whose view
            // has not been created yet contributes 0 through getChildHeight.
            Fragment tempFrag = (Fragment) adapter.instantiateItem(this, getCurrentItem());
            pageHeight = getChildHeight(tempFrag.getView());
        }
        return pageHeight + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50.0f, getResources()
                .getDisplayMetrics());
    }



    public int getChildHeight(View childView) {

        if (childView == null)
            return 0;

        int childWidthSpec;
        int childHeightSpec;

        // Width is pinned to the pager's content width once the pager has been measured, so
        // wrapping content reports its wrapped height; height stays unspecified. A null view counts as 0.
        int contentWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        childWidthSpec = contentWidth > 0
                ? MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        childView.measure(childWidthSpec, childHeightSpec);
        return childView.getMeasuredHeight();
    }
}
