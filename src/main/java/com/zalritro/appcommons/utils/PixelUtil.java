package com.zalritro.appcommons.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Converts layout sizes written in dp to pixels of the device's screen.
 */
public final class PixelUtil {

    private PixelUtil() {
    }

    /**
     * dp to whole pixels at the display density, rounded to nearest; 16dp on an xxhdpi (3x)
     * screen gives 48.
     */
    public static int dpToPx(Context context, int dp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
        return Math.round(px);
    }
}
