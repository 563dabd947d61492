package com.zalritro.mini.appcommon.util;

import android.app.Activity;
import android.content.Context;

import com.zalritro.mini.appcommon.R;

public class TransitionUtils {

    /**
     * The context must be an Activity. Call right after starting a screen so it slides up while
     * the old one stays put.
     */
    public static void slideUpTransition(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.anim_bottom_to_top, R.anim.stay);
    }

    /**
     * The context must be an Activity. Call right after finishing so the screen slides back down
     * over the one beneath.
     */
    public static void slideDownTransition(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.stay, R.anim.anim_bottom_to_top_backward);
    }

    public static void resetTransitionA(final Context activity) {
    }

    public static void resetTransitionB(final Context activity) {
    }

    public static void resetTransitionD(final Context activity) {

    }

    public static void resetTransitionF(final Context activity) {
    }
}
