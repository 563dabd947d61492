// Stand-in for the old MoEngage SDK's in-app nudge view (com.moengage.widgets.NudgeView), which
// no package registry serves. With no campaigns to show it stays hidden once initialised.
package com.moengage.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NudgeView extends FrameLayout {

    public NudgeView(Context context) {
        super(context);
    }

    public NudgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NudgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** No nudge is available for the activity, so the view takes no space. */
    public void initialiseNudgeView(Activity activity) {
        removeAllViews();
        setVisibility(GONE);
    }
}
