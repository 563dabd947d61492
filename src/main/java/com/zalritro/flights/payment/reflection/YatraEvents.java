/*
 * Sends payment-screen analytics events, each a map of product, activity and method names plus up
 * to three parameters passed to AnalyticsDispatcher.dispatchUserProperties. The static methods
 * build a new map on every call. The instance methods share the evtActions field and clear it
 * first, so keys from one event never carry over into the next. param1 is the text true or false
 * in some events and a Boolean in the redeem events.
 */
package com.zalritro.flights.payment.reflection;

import android.content.Context;

import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

public class YatraEvents {
    /**
     * Reused by every instance method, each of which clears it before filling it, so it holds only
     * the most recent event's keys.
     */
    private HashMap<String, Object> evtActions = new HashMap<String, Object>();

    public static void logFareBreakupIconClicked(Context context){
        HashMap<String, Object>  dimension = new HashMap<String, Object >();
        dimension.put("prodcut_name", "flights");
        dimension.put("activity_name", "PaymentOptionsActivity");
        dimension.put("method_name", "FlightFareBreakupIconClick");
        // The international flag is sent as the text true or false rather than as a Boolean.
        dimension.put("param1",CommonUtils.isFlightInternational(context) ? "true" : "false");
        AnalyticsDispatcher.dispatchUserProperties(dimension);
    }

    public void logStoredCardExpand(Context context) {
        evtActions.clear();
        evtActions.put("prodcut_name", "flights");
        evtActions.put("activity_name", "PaymentOptionsActivity");
        evtActions.put("method_name", "FlightPaymentStoredcardClick");
        // Concatenating with an empty string also turns the flag into the text true or false.
        evtActions.put("param1", "" + CommonUtils.isFlightInternational(context));
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public static void logPromoCodeApplied(String promoCode,boolean isApplied,float outstandingBalance) {
        HashMap<String, Object>  dimension = new HashMap<String, Object >();
        dimension.clear();
        // The product name here comes from AllProductsInfo rather than the literal flights used by
        // the other events.
        dimension.put("prodcut_name", AllProductsInfo.FLIGHTS.getProductType());
        dimension.put("activity_name", "PaymentOptionsActivity");
        dimension.put("method_name", "Flight PromoCode");
        dimension.put("param1",promoCode);
        // param2 and param3 keep their Boolean and Float types inside the map.
        dimension.put("param2",isApplied);
        dimension.put("param3",outstandingBalance);
        AnalyticsDispatcher.dispatchUserProperties(dimension);
    }

    public void logCardClicked(Context context, String cardValue) {
        evtActions.clear();
        evtActions.put("prodcut_name", "flights");
        evtActions.put("activity_name", "PaymentOptionsActivity");
        evtActions.put( "method_name", "FlightPaymentCardClick");
        evtActions.put( "param1", "" + (CommonUtils.isFlightInternational(context)));
        // cardValue is stored as given; HashMap accepts a null value here.
        evtActions.put("param2", cardValue);

        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logRedeemNowClicked(Context context, int redeemValue) {
        // Both branches fill the same keys and differ only in param1, a Boolean matching the
        // international flag.
        if (CommonUtils.isFlightInternational(context)) {
            evtActions.clear();
            evtActions.put("prodcut_name", "flights");
            evtActions.put("activity_name", "PaymentOptionsActivity");
            evtActions.put("method_name", "Flight Redeem values");
            evtActions.put("param1", true);
            evtActions.put("param2", redeemValue);
        } else {
            evtActions.clear();
            evtActions.put("prodcut_name", "flights");
            evtActions.put("activity_name", "PaymentOptionsActivity");
            evtActions.put("method_name", "Flight Redeem values");
            evtActions.put("param1", false);
            evtActions.put("param2", redeemValue);
        }

        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }
    public void logCancelRedeemClicked(Context context, int redeemValue) {
        // As in logRedeemNowClicked, only param1 differs between the branches; the method name
        // marks the event as a cancel.
        if (CommonUtils.isFlightInternational(context)) {
            evtActions.clear();
            evtActions.put("prodcut_name", "flights");
            evtActions.put("activity_name", "PaymentOptionsActivity");
            evtActions.put("method_name", "Flight Cancel Redeem values");
            evtActions.put("param1", true);
            evtActions.put("param2", redeemValue);
        } else {
            evtActions.clear();
            evtActions.put("prodcut_name", "flights");
            evtActions.put("activity_name", "PaymentOptionsActivity");
            evtActions.put("method_name", "Flight Cancel Redeem values");
            evtActions.put("param1", false);
            evtActions.put("param2", redeemValue);
        }
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

}
