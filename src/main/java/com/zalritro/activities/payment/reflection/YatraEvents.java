/*
 * Sends payment-screen analytics events as key/value maps to
 * AnalyticsDispatcher.dispatchUserProperties. The static fare-breakup method builds a fresh map
 * per call. The instance methods reuse one map held by the object and clear it before filling it,
 * so each dispatch carries only its own keys. Each event names the product, the screen and the
 * action, plus up to three "param" values or a chosen payment option.
 */
package com.zalritro.activities.payment.reflection;

import android.content.Context;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

public class YatraEvents {
    /**
     * Shared by all instance methods of one object; each method clears it before refilling it.
     */
    private HashMap<String, Object> evtActions;

    public YatraEvents() {
        this.evtActions = new HashMap<>();
    }
    /**
     * Static and using its own local map, so it can be called without a YatraEvents instance.
     */
    public static void logFareBreakupIconClicked(Context context) {
        HashMap<String, Object> evtActions = new HashMap<>();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "ActivityPaymentOptionsActivity");
        evtActions.put("method_name", "FareBreakupClick");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logStoredCardExpand(Context context) {
        // Clearing matters because the events use different keys. Without it, param2 and param3
        // from logPromoCodeApplied would also go out with the next logStoredCardExpand.
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "FlightPaymentStoredcardClick");
        // String concatenation sends the boolean as "true" or "false" text, while other events put
        // raw Boolean, Float or Integer values.
        evtActions.put("param1", "" + CommonUtils.isHotelInternational(context));
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logPromoCodeApplied(java.lang.String promoCode, boolean status, float discount) {
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Promo Code");
        evtActions.put("param1", promoCode);
        evtActions.put("param2", status);
        evtActions.put("param3", discount);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logRedeemNowClicked(Context context, int rewardApplied) {
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Redeem values");
        evtActions.put("param1", rewardApplied);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logCancelRedeemClicked(Context context, int rewardsRedeemed) {
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Cancel Redeem values");
        evtActions.put("param1", rewardsRedeemed);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logCardClicked(Context context, String paymentOptionID) {
        evtActions.clear();
        evtActions.put("prodcut_name", "activities");
        evtActions.put("activity_name", "ActivityPaymentOptionsActivity");
        evtActions.put("method_name", "PaymentOptionClick");
        // This event uses the key "PaymentOptionChosen" instead of "param1" for its value.
        evtActions.put("PaymentOptionChosen", paymentOptionID);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }
}
