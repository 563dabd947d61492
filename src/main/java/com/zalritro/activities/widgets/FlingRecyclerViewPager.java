package com.zalritro.activities.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A recycler view that pages: a fling settles on one whole item, as a view pager does. ViewUtils
 * holds its unit conversion, which the availability screen uses for its pager margins.
 */
public class FlingRecyclerViewPager extends RecyclerView {

    public FlingRecyclerViewPager(Context context) {
        this(context, null);
    }

    public FlingRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public static class ViewUtils {

        private ViewUtils() {
        }

        /** dp to pixels on the context's screen, e.g. 22dp is 66px at density 3. */
        public static float dipToPixels(Context context, float dipValue) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                    context.getResources().getDisplayMetrics());
        }
    }
}
