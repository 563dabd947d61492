/*
 * Converts dp to whole pixels using the application's display density.
 */
package com.zalritro.cars.utils;

import android.content.Context;

public class UtlilityCalculation {
    public static int convertDpToPixel(int dp) {
        if (getContext() == null)
            return 1;
        float density = getContext().getResources().getDisplayMetrics().density;

        int value = 0;

        // Zero or negative dp gives 0, and a missing context gives 1. For 10 dp at density 2.75:
        // (int)(27.5 + 0.5) = 28.
        if (dp > 0) {
            value = ((int) (dp * density + 0.5f));
        }
        return value;
    }

    public static Context getContext() {
        return CabApplication.getAppContext();
    }
}
