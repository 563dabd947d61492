package com.zalritro.networking.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class YatraNetworkingSharedPreference {
    /** Method to store Payment Options JSON response in shared preference
     * */
    public static void storePaymentOptionsJSON(Context context, String p_paymentOptionsJSON)
    {
        SharedPreferences preferences = context.getSharedPreferences("PaymentOptionsJSON", Context.MODE_PRIVATE);
        SharedPreferences.Editor etr = null;
        // A null JSON leaves any previously stored value untouched. commit writes synchronously on
        // the calling thread.
        if(p_paymentOptionsJSON != null)
        {
            etr = preferences.edit();
            etr.putString("payment_option_json", p_paymentOptionsJSON);
            etr.commit();
        }
    }
    /** Method to fetch storedPayment Options JSON from shared preference
     * */
    public static String getPaymentOptionsJSON(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("PaymentOptionsJSON", Context.MODE_PRIVATE);
        // Returns "" when nothing has been stored yet.
        return preferences.getString("payment_option_json", "");
    }
}
