/*
 * Coordinator behavior that links a ToolbarHeaderView to a sibling AppBarLayout, shrinking its
 * title and subtitle and moving it as the app bar collapses. On each app bar change it reads
 * margin dimensions once, turns the bar's offset into a collapse fraction, and derives the scale,
 * vertical position and left margin from that fraction.
 */
package com.zalritro.toolkit.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalritro.toolkit.R;
import com.zalritro.toolkit.views.ToolbarHeaderView;

public class HeaderViewBehavior extends CoordinatorLayout.Behavior<ToolbarHeaderView> {

    private static final float MAX_SCALE_TITLE = 0.3f;
    private static final float MAX_SCALE_SUBTITLE = 0.2f;

    private Context mContext;
    private boolean isHide;

    private int mStartMarginLeft;
    private int mEndMargintLeft;
    private int mStartMarginBottom;
    private int mMarginRight;

    public HeaderViewBehavior(Context context, AttributeSet attrs) {
        super();
        mContext = context;

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, ToolbarHeaderView child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, ToolbarHeaderView child, View dependency) {

        shouldInitProperties(child, dependency);

        int totalScrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
        // Collapse fraction: 0 when fully expanded, 1 when getY() reaches -totalScrollRange; for
        // example, y of -100 over a range of 200 gives 0.5.
        float currentScrollPercentage = (Math.abs(dependency.getY()) / totalScrollRange);

        // At a fraction of 0.5 the title scales to 1.15 and the subtitle to 1.1; at full collapse
        // both reach 1.
        float newScaleTitle = 1 + (MAX_SCALE_TITLE * (1 - currentScrollPercentage));
        float newScaleSubTitle = 1 + (MAX_SCALE_SUBTITLE * (1 - currentScrollPercentage));
        child.setScaleXTitle(newScaleTitle);
        child.setScaleYTitle(newScaleTitle);
        child.setScaleXSubTitle(newScaleSubTitle);
        child.setScaleYSubTitle(newScaleSubTitle);
        // Bottom-aligns the child with the bar's visible edge, lifts it by half the gap between
        // toolbar and child heights as the bar collapses, and by the bottom margin while it is
        // expanded.
        float y = dependency.getHeight() + dependency.getY() - child.getHeight() -
                (((getToolbarHeight() - child.getHeight()) * currentScrollPercentage) / 2)
                - (mStartMarginBottom * (1 - currentScrollPercentage));
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
        // The left margin grows from the start margin to the start plus end margin at full
        // collapse.
        lp.leftMargin = mStartMarginLeft + (int) (mEndMargintLeft * currentScrollPercentage);
        child.setLayoutParams(lp);
        child.setY(y);
        return true;
    }

    private void shouldInitProperties(ToolbarHeaderView child, View dependency) {
        // Zero means a dimension has not been read yet, so resources are queried only until a
        // nonzero value is stored.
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

    public int getToolbarHeight() {
        final TypedValue tv = new TypedValue();
        // Returns 0 if the theme does not resolve actionBarSize.
        if (mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, mContext.getResources().getDisplayMetrics());
        }
        return 0;
    }

}
