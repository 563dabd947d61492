package com.zalritro.toolkit.calendar.newcalendar;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Helpers of the calendar picker: the pulse of a header label, accessibility announcements, fares
 * as rupee amounts and short messages to the user.
 */
public final class Utils {

    private static final int PULSE_ANIMATOR_DURATION = 544;

    private Utils() {
    }

    /**
     * A pulse of the view: it shrinks to decreaseRatio, grows to increaseRatio and settles back.
     */
    public static ObjectAnimator getPulseAnimator(View labelToAnimate, float decreaseRatio, float increaseRatio) {
        Keyframe k0 = Keyframe.ofFloat(0f, 1f);
        Keyframe k1 = Keyframe.ofFloat(0.275f, decreaseRatio);
        Keyframe k2 = Keyframe.ofFloat(0.69f, increaseRatio);
        Keyframe k3 = Keyframe.ofFloat(1f, 1f);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe("scaleX", k0, k1, k2, k3);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe("scaleY", k0, k1, k2, k3);
        ObjectAnimator pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(labelToAnimate, scaleX, scaleY);
        pulseAnimator.setDuration(PULSE_ANIMATOR_DURATION);
        return pulseAnimator;
    }

    public static void tryAccessibilityAnnounce(View view, CharSequence text) {
        if (view != null && text != null) {
            view.announceForAccessibility(text);
        }
    }

    /**
     * The fare in whole rupees with Indian digit grouping, e.g. 123456.4f gives "₹1,23,456".
     */
    public static String formatPriceValue(float fare, Context context) {
        NumberFormat format = NumberFormat.getIntegerInstance(new Locale("en", "IN"));
        return "\u20B9" + format.format(Math.round(fare));
    }

    /**
     * Shows the message at the bottom of the screen (a toast when there is no screen to show it on).
     */
    public static void displayErrorMessage(Context context, String message, boolean isLong) {
        if (context == null || message == null) {
            return;
        }
        View root = context instanceof Activity ? ((Activity) context).findViewById(android.R.id.content) : null;
        if (root != null) {
            Snackbar.make(root, message, isLong ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
