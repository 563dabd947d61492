/*
 * Hides a view once the user has scrolled down further than its height and shows it again on an
 * upward scroll. It counts nested vertical scroll distance in scrollOffset.
 */
package com.zalritro.mini.appcommon.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalritro.mini.appcommon.R;

public class QuickReturnFloaterBehavior extends CoordinatorLayout.Behavior<View> {
    private int scrollOffset;

    public QuickReturnFloaterBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        // A change of direction cancels any running animation and restarts the count, so hiding
        // needs a full view height of unbroken downward scroll.
        if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) {
            child.animate().cancel();
            scrollOffset = 0;
        }

        scrollOffset += dy;

        // An unmeasured view reports height 0, so 600 px is used instead.
        int heightOfView = child.getHeight() > 0 ? child.getHeight() : 600;

        // With height 200, three dy values of 80 give 240 > 200 and hide the view. A later dy of
        // -10 resets the count to 0, then reaches -10 < 0 and shows it again.
        if (scrollOffset > heightOfView && child.isShown()) {
            hide(child);
        } else if (scrollOffset < 0 && !child.isShown()) {
            show(child);
        }
    }

    private void hide(View view){
        view.setVisibility(View.GONE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.silde_down));
    }

    private void show(View view){
        view.setVisibility(View.VISIBLE);
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_up));
    }
}
