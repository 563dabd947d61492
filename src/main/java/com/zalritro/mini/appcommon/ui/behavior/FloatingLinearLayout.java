/*
 * A LinearLayout that takes MoveUpwardBehavior as its default CoordinatorLayout behavior, so it
 * rises above a Snackbar without naming a behavior in XML.
 */
package com.zalritro.mini.appcommon.ui.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@CoordinatorLayout.DefaultBehavior(MoveUpwardBehavior.class)
public class FloatingLinearLayout extends LinearLayout {
    /**
     * The three standard constructors let it be built in code or inflated from XML, with or
     * without a style attribute.
     */
    public FloatingLinearLayout(Context context) {
        super(context);
    }

    public FloatingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
