/*
 * Sends analytics events for actions on the hotel payment options screen. Each method fills a
 * key/value map with product, activity and method names plus up to three params, then passes it to
 * AnalyticsDispatcher.dispatchUserProperties. Calls on one instance share the evtActions map, so
 * each method clears it first; otherwise keys such as param2 or param3 from an earlier event would
 * go out with a later one.
 */
package com.zalritro.hotels.payment.reflection;

import android.content.Context;

import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;

public class YatraEvents {

    /**
     * Created once in the constructor and reused for every event, cleared at the start of each log
     * method that uses it.
     */
    private HashMap<String, Object> evtActions;

    public YatraEvents() {
        evtActions = new HashMap<String, Object>();
    }


    public void logCardClicked(Context context, String cardNumber) {

        evtActions.clear();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Card Click");
        // param1 is the international flag as the string "true" or "false", built by string
        // concatenation rather than stored as a Boolean.
        evtActions.put("param1", CommonUtils.isHotelInternational(context)+"");
        evtActions.put("param2", cardNumber);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logStoredCardExpand(Context context) {

        evtActions.clear();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "FlightPaymentStoredcardClick");
        evtActions.put("param1", CommonUtils.isHotelInternational(context)+"");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logCancelRedeemClicked(Context context,int totalRedeemPointsAvail) {

        evtActions.clear();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Cancel Redeem values");
        // Here param1 is an Integer autoboxed from the int count, unlike the string flag in the
        // card methods.
        evtActions.put("param1", totalRedeemPointsAvail);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logRedeemNowClicked(Context context,int totalRedeemPointsAvail) {

        evtActions.clear();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Redeem values");
        evtActions.put("param1", totalRedeemPointsAvail);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logFareBreakupIconClicked(Context context) {

        // Builds a fresh local map that shadows the field, so this event carries only the three
        // name keys and never touches evtActions.
        HashMap<String, Object> evtActions = new HashMap<>();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "HotelFareBreakupIconClick");
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

    public void logPromoCodeApplied(String couponCode, boolean isSuccess,float price) {

        evtActions.clear();
        // The product name comes from AllProductsInfo.HOTELS rather than the "hotels" literal, and
        // param2 and param3 go in as a boxed Boolean and Float.
        evtActions.put("prodcut_name", AllProductsInfo.HOTELS.getProductType());
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Promo Code");
        evtActions.put("param1", couponCode);
        evtActions.put("param2", isSuccess);
        evtActions.put("param3", price);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
    }

}
