/*
 * Holds shared string keys and two helpers: one turns a price into text prefixed with the app's
 * rupee symbol, and the other reads the display size of an Activity.
 */
package com.zalritro.ar.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.zalritro.utilities.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class Utils {

    public static final String HOTEL = "hotel";
    public static final String FOOD = "restaurant";
    public static final String ATM = "atm";
    public static final String FUEL = "gas_station";
    public static final String HOSPITAL = "hospital";
    public static final String POLICE_STATION = "police";
    /**
     * DecimalFormat uses only the last grouping interval, which is three digits here, and prints
     * no fraction, so 1234567 becomes "1,234,567".
     */
    private static NumberFormat priceFormatter = new DecimalFormat("###,##,##,###");

    public static String formatPriceText(float priceAmount, Context context) {
        if (context == null)
            return "";

        String amountText = priceFormatter.format(Math.abs(priceAmount));
        String rupeeSymbol = context.getString(R.string.rupee_symbol);
        // The sign goes before the symbol, so -1500 gives "-", then the symbol, then "1,500".
        String amount = priceAmount < 0 ? "-" + rupeeSymbol + amountText : rupeeSymbol + amountText;
        return amount;
    }

    public static int[] getDeviceHeightAndWidth(Context context) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        return new int[]{width, height};
    }
}
