/*
 * Maps a fixed set of flight event names onto analytics event names and passes each to sendEvent,
 * which here only writes the name and bundle to the debug log. One shared instance is kept in a
 * static field. getInstance creates it once but replaces the static context on every call, and
 * sendEvent stays silent until a non-null context has been supplied. Names not in the switch
 * produce no output.
 */
package com.zalritro.googleanalytics;

import android.content.Context;
import android.os.Bundle;

import app.logging.DebugLog;

public class GaEventTracker {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static GaEventTracker instance;

    private static Context appContext;

    public static GaEventTracker getInstance(Context applicationContext) {
        // Assigned before the null check, so a later call with null turns sendEvent off again even
        // though the instance exists.
        appContext = applicationContext;
        if (instance == null) {
            instance = new GaEventTracker();
        }

        return instance;
    }

    private GaEventTracker() {
    }

    //Events for tracking Google Analytics
    public void trackFlightEvent(String eventName, Bundle params) {
        // A String switch compares with equals, so a null eventName throws NullPointerException.
        switch (eventName) {
            case "flight_lob_open":
                sendEvent("ScreenView", params);
                break;
            case "flight_lob_search_click":
                sendEvent("SearchButton", params);
                break;
            case "flight_lob_search_result":
                sendEvent("view_search_results", params);
                break;
            case "flight_lob_search_result_item_click":
                sendEvent("select_content", params);
                break;
            case "flight_lob_review_show":
                sendEvent("view_item", params);
                break;
            case "flight_lob_pay_now":
                sendEvent("checkout_progress", params);
                break;
            case "flight_lob_confirm":
                sendEvent("ecommerce_purchase", params);
                break;
            case "flight_lob_checkout":
                sendEvent("begin_checkout", params);
                break;
            case "flight_save_review_result_call":
                sendEvent("flight_save_review_result_call", params);
                break;
            case "flight_promo_review_result_call":
                sendEvent("flight_promo_review_result_call", params);
                break;
            case "flight_pricing_result_call":
                sendEvent("flight_pricing_result_call", params);
                break;
            case "flight_web_socket_result_call":
                sendEvent("flight_web_socket_result_call", params);
                break;
            case "flight_presto_result_call":
                sendEvent("flight_presto_result_call", params);
                break;
        }
    }

    public void sendEvent(String event, Bundle params) {
        // Only the context is checked; params must be non-null because its toString builds the log
        // line.
        if (appContext == null) return;
        DebugLog.debug("GA events sent ::: " + event + " --- " + params.toString());
    }

}
