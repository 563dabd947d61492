package com.zalritro.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.zalritro.wearappcommon.domain.HotelAddressDetails;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Helpers of the watch screens: the login state the phone last reported, the short overlay
 * message shown when an action goes on on the phone, price and address text, and directions.
 */
public class Utils {

    private static final String WEAR_PREFS = "wear_prefs";
    private static final String KEY_USER_LOGGED_IN = "isUserLoggedIn";

    public static void storeUserLoggedInOrNot(Context context, boolean loggedIn) {
        context.getSharedPreferences(WEAR_PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_USER_LOGGED_IN, loggedIn).apply();
    }

    public static boolean isUserLoggedInOrNot(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(WEAR_PREFS, Context.MODE_PRIVATE);
        return prefs.getBoolean(KEY_USER_LOGGED_IN, false);
    }

    public static void showConfirmationOverLayMessage(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Rupee amount without paise, grouped the Indian way (e.g. 12,345 -> "₹ 12,345").
     */
    public static String formatPriceText(float amount, Context context) {
        NumberFormat format = NumberFormat.getIntegerInstance(new Locale("en", "IN"));
        return "\u20B9 " + format.format(Math.round(amount));
    }

    /**
     * The non-empty address parts joined with ", "; with withCountry the country is added.
     */
    public static String formatHotelAddressText(HotelAddressDetails address, boolean withCountry) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        String[] parts = {address.getAddressLine1(), address.getAddressLine2(), address.getAddressLine3(),
                address.getArea(), address.getLocality(), address.getCity(), address.getState(),
                withCountry ? address.getCountry() : null};
        for (String part : parts) {
            if (part != null && part.trim().length() > 0) {
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(part.trim());
            }
        }
        return text.toString();
    }

    /**
     * Opens navigation to the given place in the maps app.
     */
    public static void getDirectionsTo(Activity activity, String destination) {
        if (destination == null || destination.trim().length() == 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination)));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(destination)));
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showConfirmationOverLayMessage(activity, "No maps app");
        }
    }

    /**
     * The refer-and-earn terms and FAQ the terms screen saved last (TnCReferAndEarnActivity
     * .saveTncResponse: JSON under "tnc_response" in the "TNC_FAQ_RESPONSE" preferences); an empty
     * answer, with no questions, before any was saved.
     */
    public static com.zalritro.base.referearn.model.TNCResponse.Response getFAQResponse(Context context) {
        String saved = context.getSharedPreferences("TNC_FAQ_RESPONSE", Context.MODE_PRIVATE)
                .getString("tnc_response", "{\"questions\": []}");
        return new com.google.gson.Gson().fromJson(saved, com.zalritro.base.referearn.model.TNCResponse.Response.class);
    }
}
