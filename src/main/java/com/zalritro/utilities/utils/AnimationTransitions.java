/*
 * Starts activities with a shared-element scene transition or a clip-reveal animation, and plays a
 * circular reveal on a view. The start helpers post their work to a Handler on the calling
 * thread's Looper and cast the context to Activity. When no view is given, they fall back to a
 * plain start.
 */
package com.zalritro.utilities.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewAnimationUtils;

import androidx.annotation.NonNull;

public class AnimationTransitions {


    /**
     * Only tags the view with the transition name and returns the options bundle; it starts
     * nothing, so the caller passes the bundle to its own start call.
     */
    public static Bundle animateAndStartActivityForResult(@NonNull Activity activity, @NonNull View view, String transitionName) {
        view.setTransitionName(transitionName);
        Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity, view, transitionName).toBundle();

        return bundle;
    }

    public static void makeSceneTransitions(final Context context, final View view, final Intent intent, final String transitionName) {

        if (context == null) {
            return;
        }

        final Activity activity = (Activity) context;

        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the start happens on a later pass of that loop, not inside this call.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setTransitionName(transitionName);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, transitionName);
                    context.startActivity(intent, options.toBundle());
                } else {
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Grows a circle centred on (cx, cy), in the view's own coordinates, from radius 0 to the
     * given radius over 300 ms.
     */
    public static void revealAnimation(View view, int cx, int cy, int radius) {

        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, radius);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        anim.setDuration(300);
        anim.start();
    }

    /**
     * Same flow as the four-argument form, but the activity is started for a result under
     * requestCode.
     */
    public static void makeSceneTransitions(final Context context, final View view, final Intent intent, final String transitionName, final boolean formAnimation, final int requestCode) {

        if (context == null) {
            return;
        }

        final Activity activity = (Activity) context;

        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.setTransitionName(transitionName);
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, view, transitionName);
                    ((Activity) context).startActivityForResult(intent, requestCode, options.toBundle());
                } else {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                }
            }
        });
    }

    public static void clipToRevealTransitions(final Context context, final View view, final Intent intent){

        if (context == null) {
            return;
        }

        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    // The reveal grows from a zero-size rectangle at the view's top-left corner.
                    ActivityOptions options = ActivityOptions.makeClipRevealAnimation(view, 0, 0, 0,0);
                    context.startActivity(intent, options.toBundle());
                } else {
                    context.startActivity(intent);
                }
            }
        });

    }
}
