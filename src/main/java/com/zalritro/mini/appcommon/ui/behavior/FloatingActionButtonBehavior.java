/*
 * Slides a FloatingActionButton up by the height of a Snackbar shown in the same
 * CoordinatorLayout, so the bar does not cover it.
 */
package com.zalritro.mini.appcommon.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton fab, View dependency) {
        // A Snackbar 120 px tall sliding in from translationY 120 to 0 moves the button from 0 to
        // -120. min keeps the button from ever moving below its laid-out spot.
        fab.setTranslationY(Math.min(0, dependency.getTranslationY() - dependency.getHeight()));
        return true;
    }

    /**
     * The (Context, AttributeSet) constructor lets the behavior be named in layout XML.
     */
    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
            View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }
}
