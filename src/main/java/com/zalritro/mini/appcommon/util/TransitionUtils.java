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

    /**
     * The context must be an Activity. Call right after starting the next screen of a flow: the
     * new screen comes in from the right while the old one leaves to the left.
     */
    public static void forwardTransition(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.slide_right_to_left_in, R.anim.slide_right_to_left_out);
    }

    /**
     * The context must be an Activity. Call right after going back in a flow: the previous screen
     * comes in from the left while the closed one leaves to the right.
     */
    public static void backTransition(Context context) {
        ((Activity) context).overridePendingTransition(R.anim.slide_left_to_right_in, R.anim.slide_left_to_right_out);
    }

    public static void applyEnterTransition(Context context) {
        forwardTransition(context);
    }

    public static void applyForwardTransition(Context context) {
        forwardTransition(context);
    }

    public static void nextScreenTransition(Context context) {
        forwardTransition(context);
    }

    public static void slideInTransition(Context context) {
        forwardTransition(context);
    }

    public static void applySlideTransition(Context context) {
        forwardTransition(context);
    }

    public static void startForResultTransition(Context context) {
        forwardTransition(context);
    }

    public static void applyBackTransition(Context context) {
        backTransition(context);
    }

    public static void applyExitTransition(Context context) {
        backTransition(context);
    }

    public static void resetTransition(Context context) {
        backTransition(context);
    }

    /** Pickers and popups slide up over the screen that opens them. */
    public static void pickerTransition(Context context) {
        slideUpTransition(context);
    }

    public static void applyOpenTransition(Context context) {
        slideUpTransition(context);
    }

    public static void applyPopupTransition(Context context) {
        slideUpTransition(context);
    }

    /** A picker or popup that closes slides back down. */
    public static void applyCloseTransition(Context context) {
        slideDownTransition(context);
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
