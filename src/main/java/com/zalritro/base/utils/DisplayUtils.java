/*
 * Delays showing or hiding a view. Each method posts a runnable on a new Handler; after the given
 * delay in milliseconds, the runnable loads an animation resource, sets it on the view and changes
 * the view's visibility. A Handler made without a Looper binds to the calling thread's looper, so
 * callers must be on such a thread, normally the main thread.
 */
package com.zalritro.base.utils;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class DisplayUtils {

  public static void animationIn(final View view, final int animationId, int duration, Context context){
      new Handler().postDelayed(new Runnable() {
          public void run() {
              Animation animLoad = AnimationUtils.loadAnimation(context.getApplicationContext(), animationId);
              view.setAnimation(animLoad);
              view.setVisibility(View.VISIBLE);
          }
      }, duration);
  }

  public static void animationOut(final View view, final int animationId, int duration, final boolean isGone, Context context){
      // Made visible at once, so the view stays on screen until the delayed hide runs.
      view.setVisibility(View.VISIBLE);
      new Handler().postDelayed(new Runnable() {
          public void run() {
              Animation animLoad = AnimationUtils.loadAnimation(context.getApplicationContext(), animationId);
              view.setAnimation(animLoad);
              // GONE frees the view's layout space; INVISIBLE keeps it.
              if(isGone){
                  view.setVisibility(View.GONE);
              }else{
                  view.setVisibility(View.INVISIBLE);
              }
          }
      }, duration);
  }

}
