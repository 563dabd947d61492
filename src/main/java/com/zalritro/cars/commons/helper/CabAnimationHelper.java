/*
 * Builds a new blink effect each call: opacity fades from 0 to 1 over 500 ms after a 20 ms offset,
 * then reverses and repeats forever.
 */
package com.zalritro.cars.commons.helper;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class CabAnimationHelper {

    public static Animation getBlinkAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        return animation;
    }
}
