/*
 * CoordinatorLayout behavior that ties a HeaderView's title and subtitle scale, vertical position
 * and left margin to how far an AppBarLayout has scrolled. Every change of the app bar calls
 * onDependentViewChanged. It turns the scroll offset into a collapsed fraction and derives every
 * value from that fraction. The margins are read from dimension resources on first use and then
 * cached in fields.
 */
package com.zalritro.mybookings.utils;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zalritro.mybookings.R;
import com.zalritro.mybookings.view.HeaderView;

public class HeaderViewBehavior extends CoordinatorLayout.Behavior<HeaderView> {

    private Context mContext;

    private int mMarginRight;
    private int mStartMarginBottom;
    private int mStartMarginLeft;
    private int mEndMargintLeft;
    private boolean isHide;
    /**
     * At percentage 0 (expanded) the title scales to 1.3 and the subtitle to 1.2; at percentage 1
     * (collapsed) both return to 1.0.
     */
    private static final float MAX_SCALE_TITLE=0.3f;
    private static final float MAX_SCALE_SUBTITLE=0.2f;

    public HeaderViewBehavior(Context context, AttributeSet attributeSet) {

        mContext=context;


    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, HeaderView child, View dependency) {
        return (dependency instanceof AppBarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, HeaderView child, View dependency) {

        shouldInitProperties(child,dependency);
        final int maxScroll=((AppBarLayout)dependency).getTotalScrollRange();
        // Collapsed fraction: for example, getY -150 with a scroll range of 300 gives 0.5, so the
        // title scale is 1 + 0.3*0.5 = 1.15.
        float percentage=Math.abs(dependency.getY())/maxScroll;
        float scaleTitle=1f+(MAX_SCALE_TITLE*(1-percentage));
        float scaleSubTitle=1f+(MAX_SCALE_SUBTITLE*(1-percentage));

        child.setScaleXTitle(scaleTitle);
        child.setScaleYTitle(scaleTitle);
        child.setScaleXSubTitle(scaleSubTitle);
        child.setScaleYSubTitle(scaleSubTitle);


        // At percentage 0 the child sits on the app bar's bottom edge, lifted by the start bottom
        // margin. At 1 it sits (toolbar height minus child height)/2 above that edge, which
        // centres it in the toolbar when the app bar's visible bottom equals the toolbar height.
        float childYPosition=dependency.getHeight()+dependency.getY()-child.getHeight()-((getToolbarHeight()-child.getHeight())*percentage/2)
                                            -(mStartMarginBottom*(1-percentage));
        CoordinatorLayout.LayoutParams layoutParams=(CoordinatorLayout.LayoutParams)child.getLayoutParams();
        // The left margin moves from the start margin to start plus end margin; at 0.5 it adds
        // half of the end margin.
        int newMarginLeft = (int)(mEndMargintLeft*percentage)+mStartMarginLeft;
        layoutParams.leftMargin=newMarginLeft;
        child.setLayoutParams(layoutParams);

        child.setY(childYPosition);

        // Returning true tells CoordinatorLayout that the child's position changed.
        return true;
    }

    private void shouldInitProperties(HeaderView child, View dependency) {

          // Zero means the value is not loaded yet, so a dimension that resolves to 0 is read
          // again on every call.
          if(mStartMarginLeft==0) {
              mStartMarginLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_left);
          }
          if(mEndMargintLeft==0) {
              mEndMargintLeft = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_left);
          }
          if(mStartMarginBottom==0) {
              mStartMarginBottom = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_start_margin_bottom);
          }
           if(mMarginRight==0) {
                mMarginRight = mContext.getResources().getDimensionPixelOffset(R.dimen.header_view_end_margin_right);
          }

    }

    public int getToolbarHeight() {
        int result = 0;
        TypedValue tv= new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize; the position formula then
        // subtracts -child height times percentage/2.
        if(mContext.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv,true)){
            result= TypedValue.complexToDimensionPixelSize(tv.data,mContext.getResources().getDisplayMetrics());
        }
        return result;
    }

}
