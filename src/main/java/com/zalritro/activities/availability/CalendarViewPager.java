package com.zalritro.activities.availability;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CalendarViewPager extends ViewPager {

    private Context mContext;

    public CalendarViewPager(Context context){
        super(context);
        mContext = context;
    }

    public CalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Lets the pager make its pages first (the pager adds them as it measures), then measures every
     * page with the pager's own specs and takes the tallest, then adds 15dp. The result is forced as
     * EXACTLY so the pager wraps its tallest page.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        for(int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                child.measure(widthMeasureSpec, heightMeasureSpec);
                int height = child.getMeasuredHeight();
                if (height > maxHeight) {
                    maxHeight = height;
                }
            }
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight + convertDipToPixel(15), MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int convertDipToPixel(int density) {
        Resources r = mContext.getResources();
        // Adding 0.5 rounds to the nearest pixel; e.g. 15dp at density 2.0 gives 30.5, which
        // becomes 30 px.
        int px = (int) (density * r.getDisplayMetrics().density + 0.5f);
        return px;
    }
}
