package com.zalritro.mini.appcommon.util;

import android.app.Activity;

/** The screen transitions of the city pickers, which open sliding up and close sliding down. */
public class ActivityUtils {

    /** Called once the picker is shown for the first time: it slides up over the screen below. */
    public static void onFirstResume(Activity activity) {
        TransitionUtils.slideUpTransition(activity);
    }

    /** Called after back closed the picker: it slides down again. */
    public static void onBackNavigation(Activity activity) {
        TransitionUtils.slideDownTransition(activity);
    }
}
