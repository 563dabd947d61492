/*
 * Drives a ToolbarHeaderView inside a CoordinatorLayout from the scroll position of an
 * AppBarLayout. On each app bar move, onDependentViewChanged turns the bar's offset into a
 * collapse factor from 0 (expanded) to 1 (collapsed). It uses that factor to scale the title and
 * subtitle, widen the left margin and set the view's vertical position. Margin dimensions are read
 * lazily on the first change and then cached in fields.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.views.ToolbarHeaderView;

public class HeaderViewBehavior extends CoordinatorLayout.Behavior<ToolbarHeaderView> {

    private static final float MAX_SCALE_TITLE = 0.3f;
    private static final float MAX_SCALE_SUBTITLE = 0.2f;
    private Context mContext;
    private int mStartMarginLeft;
    private int mEndMargintLeft;
    private int mStartMarginBottom;
    private int mMarginRight;
    private boolean isHide;


    public HeaderViewBehavior(Context context, AttributeSet attrs) {
        this.mContext = context;
    }

    /**
     * Zero means "not loaded yet", so a dimension whose value is 0 is re-read on every change.
     */
    private void shouldInitProperties(ToolbarHeaderView child, View dependency) {
        if (mStartMarginLeft == 0) {
            mStartMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);
        }

        if (mEndMargintLeft == 0) {
            mEndMargintLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
        }

        if (mStartMarginBottom == 0) {
            mStartMarginBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
        }

        if (mMarginRight == 0) {
            mMarginRight = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_right);
        }

    }

    /**
     * Resolves the theme's actionBarSize to pixels, returning 0 if the theme does not define it.
     */
    public int getToolbarHeight() {
        final TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ToolbarHeaderView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ToolbarHeaderView child, View dependency) {

        shouldInitProperties(child, dependency);

        final int totalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
        // The bar's y goes negative as it scrolls up. Example: y -150 with a range of 300 gives a
        // factor of 0.5.
        float factor = (Math.abs(dependency.getY())) / (totalScrollRange);

        float factor_2 = 1f - factor;

        // Fully expanded the title is 1.3x and the subtitle 1.2x; collapsed both are 1.0x. At a
        // factor of 0.5 they are 1.15x and 1.1x.
        float _t_scale_X = 1f + MAX_SCALE_TITLE * factor_2;
        float _t_scale_Y = 1f + MAX_SCALE_TITLE * factor_2;

        float _st_scale_X = 1f + MAX_SCALE_SUBTITLE * factor_2;
        float _st_scale_Y = 1f + MAX_SCALE_SUBTITLE * factor_2;

        child.setScaleXTitle(_t_scale_X);
        child.setScaleYTitle(_t_scale_Y);

        child.setScaleXSubTitle(_st_scale_X);
        child.setScaleYSubTitle(_st_scale_Y);

        // This is the view's top, passed to setY. Expanded, it sits mStartMarginBottom above the
        // bar's visible bottom. Collapsed, it is centred in a toolbar-height strip at that bottom,
        // because bottom - childH - (tb - childH)/2 equals the strip's centre minus half the
        // child's height.
        float childPositionBottom = dependency.getHeight() + dependency.getY() - child.getHeight()
                - (getToolbarHeight() - child.getHeight()) * factor / 2
                - mStartMarginBottom * factor_2;

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The margin grows from the start value to start + end. Example: 16 and 56 at a factor of
        // 0.5 give 44.
        layoutParams.leftMargin = (int) (mEndMargintLeft * factor) + mStartMarginLeft;
        child.setLayoutParams(layoutParams);

        child.setY(childPositionBottom);
        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }
}
