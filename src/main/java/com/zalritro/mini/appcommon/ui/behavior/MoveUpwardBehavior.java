/*
 * Lifts any view up by the visible height of a Snackbar in the same CoordinatorLayout, using the
 * same formula as the button behavior.
 */
package com.zalritro.mini.appcommon.ui.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Constant switch; if it were false, layoutDependsOn would reject every view and nothing would
     * move.
     */
    private static final boolean enabled = true;

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        child.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return enabled && dependency instanceof Snackbar.SnackbarLayout;
    }

}
