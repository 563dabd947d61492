/*
 * Turns loosely typed event maps from the app into Google Analytics hits sent through one Tracker.
 * trackEvent reads 'prodcut_name', then 'activity_name', then 'method_name' through three levels
 * of if/else chains. Each leaf either calls gas with a fixed category, action and label, copies
 * caller strings from param1/param2 into them, or builds an e-commerce transaction or item hit
 * from param1..param7. trackUserTiming sends a timing hit built from the same keys, and the
 * activity start/stop hooks forward to the GoogleAnalytics instance. Every send path first asks
 * isSdkRegistered, so register must have stored a tracker before any hit goes out.
 */
package com.zalritro.toolkit.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalritro.mini.appcommon.util.AnalyticsConnector;
import com.zalritro.mini.appcommon.util.CommonUiUtils;
import com.zalritro.toolkit.activity.CurrentContextProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * The only state is mGaTracker; every other member works from the map or arguments it is handed,
 * so the dispatch methods can be changed without touching shared data.
 */
public class GoogleAnalyticsConnectorMini extends AnalyticsConnector {

    /**
     * Tracker used for every hit; it stays null until register runs, and each send path checks it
     * through isSdkRegistered instead of dereferencing it.
     */
    private Tracker mGaTracker;

    /**
     * Must run before any tracking call. The tracker is taken from the CurrentContextProvider
     * singleton rather than created from the context, and the context is used only to reach
     * GoogleAnalytics and set its logger level. If the provider returns null, the connector stays
     * unregistered and every later hit is dropped after a log line.
     */
    @Override
    public void register(Context context) {
        mGaTracker = CurrentContextProvider.getInstance().getTracker();
        GoogleAnalytics mGa = GoogleAnalytics.getInstance(context);
        mGa.getLogger().setLogLevel(0);
    }

    /**
     * Gate for every send: true once register has stored a tracker. Otherwise it logs through
     * CommonUiUtils and returns false on each call, so events tracked before registration produce
     * one log line per event and no hit.
     */
    public boolean isSdkRegistered() {
        if (mGaTracker != null) {
            return true;
        }
        CommonUiUtils.logMessage("Google Analytics is not registered with the app. please Register in the YatraToolkitApplication class");
        return false;
    }

    /**
     * Entry point for click and screen events. The product value picks busGA, trainsGA or appGA;
     * each of those picks a screen handler by 'activity_name', which picks the hit by
     * 'method_name'. A value that matches no branch at any level sends nothing and raises nothing.
     * Example: prodcut_name 'Bus', activity_name 'Bus Filter page', method_name 'bus filter reset
     * btn click' ends in gas('Bus – Filter Screen', 'Filter Option', 'Reset', null).
     */
    @Override
    public void trackEvent(HashMap<String, Object> eventParams) {
        try {

            // The key is read as 'prodcut_name' here and in trackUserTiming, so callers must store
            // the product under exactly that key.
            if (eventParams.get("prodcut_name") == "Bus") {
                busGA(eventParams);

            } else if (eventParams.get("prodcut_name") == "trains") {

                trainsGA(eventParams);
            } else if (eventParams.get("prodcut_name") == "YatraCommon") {
                appGA(eventParams);

            }

        } catch (Exception e) {
            // Catches failures from every handler below, for example a ClassCastException when a
            // param is not the String, Double or Long its cast expects, or a NullPointerException
            // when a missing numeric param is unboxed. The trace is printed and that event is
            // lost; tracking never throws to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Second level for bus events: one handler per screen, chosen by 'activity_name'. The handlers
     * share no state, and each reads 'method_name' itself, so a new screen needs only a new branch
     * and handler.
     */
    private void busGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("activity_name") == "Bus booking engine page") {

            busBookingEngineGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus LeavingFrom - GoingTo page") {

            busLeavingFromGoingToGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus SRP page") {

            busSRPGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus SeatMap page") {

            busSeatMapGA(eventParams);


        } else if (eventParams.get("activity_name") == "Bus Filter page") {

            busFilterGA(eventParams);


        } else if (eventParams.get("activity_name") == "Bus Error page") {

            busErrorGA(eventParams);


        } else if (eventParams.get("activity_name") == "Bus Review page") {

            busReviewGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus Travelers details page") {

            busTravelerDetailsGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus Failed booking page") {

            busFailedBookingGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus Unconfirmed booking page") {

            busUnconfirmedBookingGA(eventParams);

        } else if (eventParams.get("activity_name") == "Bus confirmed booking page") {

            busConfirmBookingGA(eventParams);

        }

    }

    /**
     * Home-screen hits all use the category 'App Bus - Home'. For departure date and traveler
     * count the label is param1 cast to String. A null param1 is handed on to gas as a null label,
     * while a non-String value throws a ClassCastException that trackEvent catches. The dash in
     * each category literal is part of the sent value, so keep the literals exact when editing.
     */
    private void busBookingEngineGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "bus menu item click") {
            gas("App Bus - Home", "Options Bar", "Menu", null);
        } else if (eventParams.get("method_name") == "Bus City Swap") {
            gas("App Bus - Home", "Booking Engine", "Swap", null);
        } else if (eventParams.get("method_name") == "bus departure date") {
            gas("App Bus - Home", "Booking Engine", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus premium only check") {
            gas("App Bus - Home", "Booking Engine", "Premium Bus only", null);
        } else if (eventParams.get("method_name") == "Bus find bus click") {
            gas("App Bus - Home", "Bottom Bar", "Find Buses", null);
        } else if (eventParams.get("method_name") == "bus travelers count") {
            gas("App Bus - Home", "Booking Engine", (String)eventParams.get("param1"), null);
        }




    }

    /**
     * Origin and destination pickers. Back navigation sends fixed texts. A city selection takes
     * both action and label from the caller: param1 becomes the action and param2 the label, so
     * the caller decides how selections are grouped.
     */
    private void busLeavingFromGoingToGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus back nav btn origin click") {
            gas("Bus – Origin Selection", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus select origin city") {
            gas("Bus – Origin Selection", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "bus back nav btn destination click") {
            gas("Bus – Destination Selection", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus select destination city") {
            gas("Bus – Destination Selection", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        }
    }


    /**
     * Search-result screen. Back and filter send fixed labels. The other four each use a distinct
     * action, which tells which control fired, and copy param1 into the label.
     */
    private void busSRPGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "bus back nav btn SRP click") {
            gas("Bus – Search Result", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus filter bus click") {
            gas("Bus – Search Result", "Option Bar", "Filter", null);
        } else if (eventParams.get("method_name") == "bus select journey date") {
            gas("Bus – Search Result", "Date Selection", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus sorting bus details") {
            gas("Bus – Search Result", "Bus Details", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus bus details results") {
            gas("Bus – Search Result", "Bus Result", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus feature selected") {
            gas("Bus – Search Result", "Features Required", (String)eventParams.get("param1"), null);
        }
    }


    /**
     * Seat-map screen. Only the deck option takes its label from param1. The 'Cancelation policy'
     * label text is shared with busReviewGA, so both screens report under the same label.
     */
    private void busSeatMapGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus back nav btn seat map click") {
            gas("Bus – Seat Selection", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus seat deck option click") {
            gas("Bus – Seat Selection", "Option Bar", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus cancellation policy seat map click") {
            gas("Bus – Seat Selection", "Seat Details", "Cancelation policy", null);
        } else if (eventParams.get("method_name") == "bus seat map proceed btn click") {
            gas("Bus – Seat Selection", "Bottom Bar", "Proceed", null);
        }
    }


    /**
     * Filter screen with twelve method names. Operator search and select, pickup name and check,
     * and drop-off name and check come in pairs that send the same category and action, with the
     * label taken from param1. Method-name literals must be passed exactly as written, including
     * 'dropoff' in one and 'dropOff' in the other.
     */
    private void busFilterGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus back nav btn Filter click") {
            gas("Bus – Filter Screen", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus filter reset btn click") {
            gas("Bus – Filter Screen", "Filter Option", "Reset", null);
        } else if (eventParams.get("method_name") == "bus filter apply btn click") {
            gas("Bus – Filter Screen", "Filter Option", "Apply", null);
        } else if (eventParams.get("method_name") == "bus filter premium bus check") {
            gas("Bus – Filter Screen", "Times and Type", "Premium Bus only", null);
        } else if (eventParams.get("method_name") == "bus filter bus with m ticket") {
            gas("Bus – Filter Screen", "Times and Type", "Buses with m Ticket", null);
        } else if (eventParams.get("method_name") == "bus filter sort type") {
            gas("Bus – Filter Screen", "Times and Type", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus filter bus operator search") {
            gas("Bus – Filter Screen", "Bus Operator" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus filter bus operator select") {
            gas("Bus – Filter Screen", "Bus Operator" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus filter pickup point name") {
            gas("Bus – Filter Screen", "Pick up Point" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus filter pickup point check") {
            gas("Bus – Filter Screen", "Pick up Point" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus filter dropoff point name") {
            gas("Bus – Filter Screen", "Drop off Point" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus filter dropOff point check") {
            gas("Bus – Filter Screen", "Drop off Point" , (String)eventParams.get("param1") ,null);
        }
    }


    /**
     * One method name only. Both action and label come from the caller (param1, param2), so the
     * popup's content decides how the hit is grouped.
     */
    private void busErrorGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus seat error popup") {
            gas("Bus – Error Popup", (String)eventParams.get("param1") , (String)eventParams.get("param2") ,null);
        }
    }


    /**
     * Review screen. Terms and proceed-to-pay carry param1 as the label; back navigation and
     * cancellation policy send fixed texts.
     */
    private void busReviewGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "bus back nav btn review click") {
            gas("Bus – Review Screen", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus cancellation policy review screen click") {
            gas("Bus – Review Screen", "Bus Details", "Cancelation policy", null);
        } else if (eventParams.get("method_name") == "bus terms and conditions") {
            gas("Bus – Review Screen", "Agreement", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "bus review proceed to pay") {
            gas("Bus – Review Screen", "Proceed To Pay", (String)eventParams.get("param1"), null);
        }
    }

    /**
     * Traveler details. Reset is the one hit whose action, not label, is supplied by the caller
     * (param1), with the fixed label 'Reset'.
     */
    private void busTravelerDetailsGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus back nav btn traveler details click") {
            gas("Bus – Traveler Details Screen", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "bus traveler detail menu option") {
            gas("Bus – Traveler Details Screen", "Option Bar" , "Menu",null);
        }else if (eventParams.get("method_name") == "bus traveler detail reset btn click") {
            gas("Bus – Traveler Details Screen", (String)eventParams.get("param1") , "Reset",null);
        }else if (eventParams.get("method_name") == "bus promo code apply btn click") {
            gas("Bus – Traveler Details Screen", "Promo Code" , (String)eventParams.get("param1") ,null);
        }else if (eventParams.get("method_name") == "bus traveler details proceed to pay") {
            gas("Bus – Traveler Details Screen", "Proceed" , (String)eventParams.get("param1") ,null);
        }
    }

    /**
     * The failure event sends param1 as its label. Home and retry instead read the 'Language' key,
     * not a param, and append it to fixed text. For example, Language 'Hindi' gives 'Home
     * ,Language =Hindi'. A missing key gives 'Home ,Language =null', because string concatenation
     * renders null as 'null'.
     */
    private void busFailedBookingGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus booking failed event") {
           gas("Bus – Failed Booking", "Failed Booking" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus back to home failed booking") {
            gas("Bus – Failed Booking", "Option Bar" , "Home ,Language ="+eventParams.get("Language"),null);
        }else if (eventParams.get("method_name") == "bus failed booking retry btn click") {
            gas("Bus – Failed Booking", "Bottom Bar" , "Retry ,Language ="+eventParams.get("Language"),null);
        }
    }

    /**
     * Same shape as busFailedBookingGA under the 'Bus – Booking Unconfirmed' category: param1
     * labels the event itself, and the 'Language' value is appended for home and retry.
     */
    private void busUnconfirmedBookingGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "bus booking unconfirmed event") {
            gas("Bus – Booking Unconfirmed", "Booking Unconfirmed" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "bus back to home unconfirmed booking") {
            gas("Bus – Booking Unconfirmed", "Option Bar" , "Home ,Language ="+eventParams.get("Language"),null);
        }else if (eventParams.get("method_name") == "bus unconfirmed booking retry btn click") {
            gas("Bus – Booking Unconfirmed", "Bottom Bar" , "Retry ,Language ="+eventParams.get("Language"),null);
        }
    }



    /**
     * Second level for trains, with seven screens. The 'Train page' value routes to trainMainGA,
     * which itself covers home, search results, availability, passenger list and reservation
     * preference.
     */
    private void trainsGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("activity_name") == "Train page") {

            trainMainGA(eventParams);

        } else if (eventParams.get("activity_name") == "Train LeavingFrom - GoingTo page") {
            trainLeavingFromGoingToGA(eventParams);
        } else if (eventParams.get("activity_name") == "Train failed booking page") {
            trainFailedBookingGA(eventParams);
        } else if (eventParams.get("activity_name") == "Train unconfirmed booking page") {
            trainUnconfirmedBookingGA(eventParams);
        } else if (eventParams.get("activity_name") == "Train traveler details page") {
            trainTravelerDetailsGA(eventParams);
        } else if (eventParams.get("activity_name") == "Train review booking page") {
            trainReviewBookingGA(eventParams);
        } else if (eventParams.get("activity_name") == "Train Confirm Booking details page") {
            trainConfirmBookingGA(eventParams);
        }

    }

    /**
     * Sends e-commerce hits through gas(Map) instead of event hits. Numeric params are unboxed by
     * casting: param3..param5 must be boxed Double values, and param6 of an item hit a boxed Long.
     * An Integer or a missing key throws before gas is reached; trackEvent catches it and the hit
     * is lost.
     */
    private void trainConfirmBookingGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "Train Ecommerce Track Transaction") {

            // The transaction ID folds param1 and param7 into one string. For example, param1
            // 'ABC123' and param7 'Hindi' give 'Train PNR: ABC123, Language= Hindi'. The String
            // casts for param2 and param6 do not throw on null.
            gas(new HitBuilders.TransactionBuilder()
                    .setTransactionId("Train PNR: "+eventParams.get("param1")+", Language= "+eventParams.get("param7"))           // (String) transaction ID - required
                    .setAffiliation((String) eventParams.get("param2"))        // (String) Affiliation
                    .setRevenue((double) eventParams.get("param3"))            // (Double) Transaction revenue
                    .setTax((double) eventParams.get("param4"))                // (Double) Tax
                    .setShipping((double) eventParams.get("param5"))           // (Double)  Shipping
                    .setCurrencyCode((String) eventParams.get("param6"))
                    .build());


        } else if (eventParams.get("method_name") == "Train Ecommerce Track Product") {

        // The currency is the literal INR whatever the input holds. param1 is used as the
        // transaction ID unchanged, and param5 must be a Double and param6 a Long.
        gas(new HitBuilders.ItemBuilder()
                .setTransactionId((String) eventParams.get("param1"))           // string transaction ID - required
                .setName((String) eventParams.get("param2"))                       // string product name - required
                .setSku((String) eventParams.get("param3"))                        // string product code or SKU
                .setCategory((String) eventParams.get("param4"))                   // string category
                .setPrice((double) eventParams.get("param5"))                      // number unit price
                .setQuantity((long) eventParams.get("param6"))                       // number of items purchased
                .setCurrencyCode("INR")
                                // string currency code
                .build());
            }
        }


    /**
     * Mirrors trainConfirmBookingGA with bus method names and a 'Bus PNR: ' prefix. There is no
     * space after 'Language=' here, so param1 'XY9' and param7 'Tamil' give 'Bus PNR: XY9,
     * Language=Tamil'. The same Double and Long unboxing rules apply.
     */
    private void busConfirmBookingGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "Bus Ecommerce Track Transaction") {



            gas(new HitBuilders.TransactionBuilder()
                .setTransactionId("Bus PNR: "+eventParams.get("param1")+", Language="+eventParams.get("param7"))            // (String) transaction ID - required
                .setAffiliation((String) eventParams.get("param2"))                    // (String) Affiliation
                .setRevenue((double) eventParams.get("param3"))            // (Double) Transaction revenue
                .setTax((double) eventParams.get("param4"))                                // (Double) Tax
                .setShipping((double) eventParams.get("param5"))                           // (Double)  Shipping
                .setCurrencyCode((String) eventParams.get("param6"))
                .build());


    } else if (eventParams.get("method_name") == "Bus Ecommerce Track Product") {


        // A quantity boxed as Integer, such as an int passed straight into the map, fails the Long
        // cast, and the whole item hit is dropped by trackEvent's catch.
        gas(new HitBuilders.ItemBuilder()
                    .setTransactionId((String) eventParams.get("param1"))           // string transaction ID - required
                        .setName((String) eventParams.get("param2"))                       // string product name - required
                        .setSku((String) eventParams.get("param3"))                        // string product code or SKU
                        .setCategory((String) eventParams.get("param4"))                   // string category
                        .setPrice((double) eventParams.get("param5"))                      // number unit price
                        .setQuantity((long) eventParams.get("param6"))                       // number of items purchased
                        .setCurrencyCode("INR")
                                // string currency code
                        .build());
        }
    }


    /**
     * Same pattern as busLeavingFromGoingToGA under train categories. City selections take the
     * action from param1 and the label from param2.
     */
    private void trainLeavingFromGoingToGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "Train back nav btn origin click") {
            gas("Train – Origin Selection", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train select origin city") {
            gas("Train – Origin Selection", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "Train back nav btn destination click") {
            gas("Train – Destination Selection", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train select destination city") {
            gas("Train – Destination Selection", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        }
    }

    /**
     * The category literal ends in a space, and that space is part of the text handed to gas. Five
     * method names (reset, remove, checkbox name, add another, checkbox click) send param1 as
     * action and param2 as label, so the caller chooses how they are grouped. Promo code and
     * proceed send fixed or param1 labels.
     */
    private void trainTravelerDetailsGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "Train back nav btn traveller detail") {
            gas("Train – Passenger Details ", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train traveler detail menu option") {
            gas("Train – Passenger Details ", "Option Bar", "Menu", null);
        } else if (eventParams.get("method_name") == "Train traveler detail reset btn click") {
            gas("Train – Passenger Details ", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "Train traveler detail remove btn click") {
            gas("Train – Passenger Details ", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "Train traveler detail checkBox name") {
            gas("Train – Passenger Details ", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "Train traveler detail add another btn click") {
            gas("Train – Passenger Details ", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "Train traveler detail checkbox click") {
            gas("Train – Passenger Details ", (String)eventParams.get("param1"), (String)eventParams.get("param2"), null);
        } else if (eventParams.get("method_name") == "Train traveler detail apply promo code") {
            gas("Train – Passenger Details ", "Promo Code", "Apply", null);
        } else if (eventParams.get("method_name") == "Train traveler detail proceed click") {
            gas("Train – Passenger Details ", "Bottom Bar", (String)eventParams.get("param1"), null);
        }
    }

    /**
     * One activity_name covers several screens. Categories for home, search result, station-change
     * popup, availability, saved passenger list and reservation preference are all chosen here by
     * method_name alone. A new method name must therefore differ from every literal in this chain.
     */
    private void trainMainGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "Train options menu click") {
            gas("App Train - Home", "Option Bar", "Menu", null);
        } else if (eventParams.get("method_name") == "Train city swap") {
            gas("App Train - Home", "Booking Engine", "Swap", null);
        } else if (eventParams.get("method_name") == "Train departure date") {
            gas("App Train - Home", "Booking Engine", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train preferred class") {
            gas("App Train - Home", "Booking Engine", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Link to irctc account") {
            gas("App Train - Home", "IRCTC Account", "Link Now", null);
        } else if (eventParams.get("method_name") == "Train back nav btn SRP click") {
            // From this branch on, the category changes to later screens even though activity_name
            // is still 'Train page'.
            gas("Train – Search Result", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train class selection SRP click") {
            gas("Train – Search Result", "Option Bar", "Filter", null);
        } else if (eventParams.get("method_name") == "Train select journey date SRP click") {
            gas("Train – Search Result", "Date Selection", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train sorting details srp") {
            gas("Train – Search Result", "Train Details", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train result details srp") {
            gas("Train – Search Result", "Train Result", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train result station change popup") {
            // The popup hit's label comes entirely from param1; action is the fixed 'Popup'.
            gas("Train – Station Change Popup", "Popup", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train back nav btn availability click") {
            gas("Train – Availability ", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train route btn click") {
            gas("Train – Availability ", "Option Bar", "Route", null);
        } else if (eventParams.get("method_name") == "Train class selection availability click") {
            gas("Train – Availability ", "Class Selection", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train availability btn click") {
            gas("Train – Availability ", "Train Chosen", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train back nav btn traveller list") {
            gas("Train – Saved Passenger list ", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train checkbox traveller list") {
            gas("Train – Saved Passenger list ", "Check Box", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train done button traveller list") {
            gas("Train – Saved Passenger list ", "Bottom Bar", "Done", null);
        } else if (eventParams.get("method_name") == "Train back nav btn reservation pref") {
            gas("Train – Reservation Preference ", "Option Bar", "Go Back", null);
        } else if (eventParams.get("method_name") == "Train boarding stn reservation pref") {
            gas("Train – Reservation Preference ", "Boarding Station", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train checkbox reservation pref") {
            gas("Train – Reservation Preference ", "Check Box", (String)eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "Train proceed button reservation pref") {
            gas("Train – Reservation Preference ", "Bottom Bar", "Proceed", null);
        }
    }

    /**
     * Train counterpart of busFailedBookingGA: param1 labels the failure event, and home and retry
     * append the 'Language' key's value to fixed text.
     */
    private void trainFailedBookingGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "train booking failed event") {
            gas("Train – Failed Booking", "Failed Booking" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "train back to home failed booking") {
            gas("Train – Failed Booking", "Option Bar" , "Home ,Language ="+eventParams.get("Language"),null);
        }else if (eventParams.get("method_name") == "train failed booking retry btn click") {
            gas("Train – Failed Booking", "Bottom Bar" , "Retry ,Language ="+eventParams.get("Language"),null);
        }
    }

    /**
     * Train counterpart of busUnconfirmedBookingGA. Here the home label has a space after '=', so
     * Language 'Hindi' gives 'Home ,Language = Hindi', while retry gives 'Retry ,Language =Hindi'.
     */
    private void trainUnconfirmedBookingGA(HashMap<String, Object> eventParams) {
        if (eventParams.get("method_name") == "train booking unconfirmed event") {
            gas("Train – Booking Unconfirmed", "Booking Unconfirmed" , (String)eventParams.get("param1") ,null);
        } else if (eventParams.get("method_name") == "train back to home unconfirmed booking") {
            gas("Train – Booking Unconfirmed", "Option Bar" , "Home ,Language = "+eventParams.get("Language"),null);
        }else if (eventParams.get("method_name") == "train unconfirmed booking retry btn click") {
            gas("Train – Booking Unconfirmed", "Bottom Bar" , "Retry ,Language ="+eventParams.get("Language"),null);
        }
    }

    /**
     * Review screen. Terms and conditions sends action 'Bottom Bar' with label 'Proceed', and
     * proceed-to-pay sends param1 as its label.
     */
    private void trainReviewBookingGA(HashMap<String, Object> eventParams) {

        // This test stands apart from the else-if chain below. Each method_name literal differs,
        // so a single call still sends at most one hit.
        if (eventParams.get("method_name") == "train review page navigation back") {
            gas("Train – Review Screen", "Option Bar", "Go Back", null);
        }

        if (eventParams.get("method_name") == "train review page booking policy") {
            gas("Train – Review Screen", "Journey Details", "Booking Policy", null);
        } else if (eventParams.get("method_name") == "train review page traveler edit") {
            gas("Train – Review Screen", "Traveler Details", "Edit", null);
        }else if (eventParams.get("method_name") == "train review page terms & conditions") {
            gas("Train – Review Screen", "Bottom Bar", "Proceed", null);
        }else if (eventParams.get("method_name") == "train review page proceed to pay btn") {
            gas("Train – Review Screen", "Bottom Bar Proceed To Pay",(String)eventParams.get("param1"), null);
        }
    }

    /**
     * Sends a timing hit from the same keys as trackEvent. prodcut_name becomes the category,
     * activity_name the variable, method_name the label and param1 the value. A name that is not a
     * String throws ClassCastException, which is caught and printed, so no hit is sent.
     */
    @Override
    public void trackUserTiming(HashMap<String, Object> eventParams) {
        try {
            String category = (String) eventParams.get("prodcut_name");
            String variable = (String) eventParams.get("activity_name");
            String label = (String) eventParams.get("method_name");
            // param1 is turned into text, then parsed. An Integer 1500, a Long 1500 or the string
            // '1500' all give 1500L. A missing key becomes 'null' and a value like 12.5 fails to
            // parse; both throw NumberFormatException, which the catch below prints.
            userTimingGAS(category, Long.parseLong("" + eventParams.get("param1")), variable, label);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Left empty: this connector writes nothing to the saved-state bundle.
     */
    @Override
    public void trackActivitySavedInstanceState(Bundle bundle) {
    }

    /**
     * Left empty: nothing is read back, and mGaTracker keeps whatever register set.
     */
    @Override
    public void trackActivityonRestoreInstanceState(Bundle bundle) {
    }


    /**
     * Public path for timing hits. Unlike gas(Map), it does not wrap send in try/catch, so only
     * callers that catch themselves, as trackUserTiming does, are shielded.
     */
    public void userTimingGAS(String category, long value, String variable, String label) {
        if (isSdkRegistered()) {
            mGaTracker.send(formatParamsForUserTiming(category, value, variable, label));
        }
    }
    /**
     * Sends an event hit from category, action and label, in that order, through formatParams.
     * When unregistered it only logs. There is no try/catch here; the handlers reach it inside
     * trackEvent's catch.
     */
    public void gas(String category, String action, String label,String value) {
        if (isSdkRegistered()) {
            mGaTracker.send(formatParams(category, action, label));
        }

    }

    /**
     * The start is reported to the GoogleAnalytics instance for that activity, not through
     * mGaTracker, but it is still skipped until register has stored a tracker.
     */
    @Override
    public void trackActivityStart(Activity activity) {
        if (isSdkRegistered()) {
            GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
        }

    }

    /**
     * Stop counterpart of trackActivityStart, with the same registration gate.
     */
    @Override
    public void trackActivityStop(Activity activity) {
        if (isSdkRegistered()) {
            GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
        }

    }

    /**
     * Resume and pause are not reported; start and stop above are the lifecycle hooks that reach
     * Google Analytics.
     */
    @Override
    public void trackActivityResume(Activity activity) {
    }

    @Override
    public void trackActivityPause(Activity activity) {
    }

    /**
     * The parameter names do not match their use. gas passes (category, action, label) into
     * (action, label, category), and the builder sets category from the first, action from the
     * second and label from the third. The values therefore land as category, action, label in the
     * order gas received them. Each one passes through formatAnalyticsText first; keep the
     * positions if renaming.
     */
    private Map<String, String> formatParams(String action, String label, String category) {
        action = CommonUiUtils.formatAnalyticsText(action);
        label = CommonUiUtils.formatAnalyticsText(label);
        category = CommonUiUtils.formatAnalyticsText(category);
        return new HitBuilders.EventBuilder().setCategory(action)
                .setAction(label).setLabel(category).build();
    }
    /**
     * Builds the timing hit. The three texts go through formatAnalyticsText, and value is passed
     * on unchanged in whatever unit the caller put in param1.
     */
    private Map<String, String> formatParamsForUserTiming(String category, long value, String variable, String label) {

        category = CommonUiUtils.formatAnalyticsText(category);
        variable = CommonUiUtils.formatAnalyticsText(variable);
        label = CommonUiUtils.formatAnalyticsText(label);
        return  new HitBuilders.TimingBuilder()

                .setCategory(category)
                .setLabel(label)
                .setValue(value)
                .setVariable(variable)
                .build();

    }


    /**
     * Sends a prebuilt hit map, used by the bus and train e-commerce transaction and item hits.
     * Unlike the string overload, it catches and prints exceptions thrown by send itself.
     */
    public void gas(Map<String,String> map) {

        if (isSdkRegistered()) {
            try {
                mGaTracker.send(map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Common app screens: home, language selection and side drawer. The literal 'app language
     * selection click' serves as activity_name here and as method_name in appLanguageEventGA, so
     * the caller must put it under both keys.
     */
    private void appGA(HashMap<String, Object> eventParams) {


        if (eventParams.get("activity_name") == "home page") {
            appEventGA(eventParams);
        } else if (eventParams.get("activity_name") == "app language selection click") {
            appLanguageEventGA(eventParams);
        } else if (eventParams.get("activity_name") == "app side drawer page") {

            appSideDrawerEventGA(eventParams);

        }

    }

    private void appEventGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "app menu item click") {
            gas("App Home Page", "App Header", "Menu", null);
        } else if (eventParams.get("method_name") == "app home button click") {
            gas("App Home Page", "App Header", "Home button", null);
        } else if (eventParams.get("method_name") == "app booking button click") {
            gas("App Home Page", "App Header", "Bookings", null);
        } else if (eventParams.get("method_name") == "app language click") {
            // There is no separator between 'Language' and param1, so param1 'Hindi' gives the
            // label 'LanguageHindi' and a missing param1 gives 'Languagenull'.
            gas("App Home Page", "App Header", "Language" + eventParams.get("param1"), null);
        } else if (eventParams.get("method_name") == "app bus item click") {
            gas("App Home Page", "App Header", "Bus", null);
        } else if (eventParams.get("method_name") == "app train item click") {
            gas("App Home Page", "App Header", "Train", null);
        } else if (eventParams.get("method_name") == "app budget hotel item click") {
            gas("App Home Page", "App Header", "Budget Hotels", null);
        } else if (eventParams.get("method_name") == "app pnr status click") {
            gas("App Home Page", "App Header", "Check PNR status", null);
        } else if (eventParams.get("method_name") == "app train running click") {
            gas("App Home Page", "App Header", "Train Running Status", null);
        } else if (eventParams.get("method_name") == "app refer earn click") {
            gas("App Home Page", "App Header", "Refer and Earn", null);
        } else if (eventParams.get("method_name") == "app offer discount click") {
            gas("App Home Page", "App Header", "Offers and Discounts", null);
        }

    }

    private void appLanguageEventGA(HashMap<String, Object> eventParams) {

        if (eventParams.get("method_name") == "app language selection click") {
            // The action is a fixed literal in angle brackets, not the chosen language. The
            // language travels in the label, where concatenation turns param1 of any type into
            // text and a missing value into 'null'.
            gas("Language Selected", "<English/Hindi/Punjabi/Bengali/Kannada/Tamil>", eventParams.get("param1") + "", null);
        }
    }

    /**
     * Eleven drawer entries. Upload photo is the only one with its own action; all the others use
     * 'Menu Options'. The share label carries a trailing space ('Share ') that is sent as part of
     * the label.
     */
    private void appSideDrawerEventGA(HashMap<String, Object> eventParams) {


        if (eventParams.get("method_name") == "app drawer upload photo click") {
            gas("Side Drawer Menu", "Upload Photograph", "Upload Photograph", null);
        } else if (eventParams.get("method_name") == "app drawer my ecash click") {
            gas("Side Drawer Menu", "Menu Options", "My eCash", null);
        } else if (eventParams.get("method_name") == "app drawer my bookings click") {
            gas("Side Drawer Menu", "Menu Options", "My Bookings", null);
        } else if (eventParams.get("method_name") == "app drawer language click") {
            gas("Side Drawer Menu", "Menu Options", "Language", null);
        } else if (eventParams.get("method_name") == "app drawer notifications click") {
            gas("Side Drawer Menu", "Menu Options", "Notifications", null);
        } else if (eventParams.get("method_name") == "app drawer share click") {
            gas("Side Drawer Menu", "Menu Options", "Share ", null);
        } else if (eventParams.get("method_name") == "app drawer refer earn click") {
            gas("Side Drawer Menu", "Menu Options", "Refer and Earn", null);
        } else if (eventParams.get("method_name") == "app drawer offer discount click") {
            gas("Side Drawer Menu", "Menu Options", "Offers and Discounts", null);
        } else if (eventParams.get("method_name") == "app drawer rate app click") {
            gas("Side Drawer Menu", "Menu Options", "Rate the app", null);
        } else if (eventParams.get("method_name") == "app drawer logout click") {
            gas("Side Drawer Menu", "Menu Options", "LogOut", null);
        } else if (eventParams.get("method_name") == "app drawer help support click") {
            gas("Side Drawer Menu", "Menu Options", "Help and Support", null);
        }
    }
}
