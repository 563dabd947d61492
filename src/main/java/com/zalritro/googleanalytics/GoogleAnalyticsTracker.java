/*
 * Turns the app's click and page events into Firebase Analytics events. trackEvent reads
 * "prodcut_name" from the caller's map and passes the map to a per-product handler. That handler
 * reads "activity_name" to pick a screen handler, and the screen handler reads "method_name" to
 * pick a branch. Most branches build a category, action and label from fixed text and the map's
 * values, then call logEvent, which sends a select_content event holding them. A few confirmation
 * branches instead send an ecommerce_purchase event with transaction fields. The only shared state
 * is the FirebaseAnalytics field, which initialize must set before anything is sent; product,
 * activity and method names are all compared with ==, so callers must pass the same String
 * instances as the literals here.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.logging.DebugLog;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalritro.googleanalytics.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives event maps through the TravelAnalyticsTracker overrides. Sending is driven by
 * initialize and trackEvent. sendEvent, setUserId, handleNotificationEvent and the lifecycle and
 * state overrides have empty bodies, and trackScreen reads values without sending anything.
 */
public class GoogleAnalyticsTracker extends TravelAnalyticsTracker {

    /**
     * Bundle key under which logEvent stores the category. Together with the next two keys, these
     * are the only parameters that logEvent puts into its select_content bundle.
     */
    public static final String EVENT_CATEGORY = "eventCategory";
    /**
     * Bundle key for the action text built by each handler branch.
     */
    public static final String EVENT_ACTION = "eventAction";
    /**
     * Bundle key for the label text; the value may be null when a branch passes no label.
     */
    public static final String EVENT_LABEL = "eventLabel";
    /**
     * Set by initialize and read by logEvent, isAnalyticsReady and the ecommerce branches. Until
     * initialize runs it stays null: logEvent then returns early, while the ecommerce branches
     * throw NullPointerException, which trackEvent catches and prints.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Only the Context is used, and FirebaseAnalytics.getInstance returns the app-wide instance
     * for it; the Tracker and Application arguments are ignored. This must run before any event is
     * meant to reach Firebase.
     */
    @Override
    public void initialize(Context context, Tracker tracker, Application application) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Entry point for click and page events. The map must carry "prodcut_name" to pick a product,
     * plus "activity_name" and "method_name" for the lower handlers. A missing or unknown product
     * falls through every branch, and nothing is sent.
     */
    @Override
    public void trackEvent(HashMap<String, Object> valMap) {
        // The catch wraps the whole dispatch. A ClassCastException from a wrong value type, or a
        // NullPointerException from unboxing a missing flag, drops only this one event and is
        // printed instead of being thrown to the caller.
        try {
            // Read as Object and compared by reference. A product matches only when the map holds
            // the identical String instance, as happens when both sides use the same compile-time
            // constant text. A String built at run time with the same characters does not match.
            Object product = valMap.get("prodcut_name");
            // Common covers home, login, referral, splash, cross-promote and notification-centre
            // events, which trackCommonActivity routes further.
            if (product == "Common") {
                trackCommonActivity(valMap);
            } else if (product == "flights") {
                trackFlightActivity(valMap);
            } else if (product == "hotels") {
                trackHotelActivity(valMap);
            } else if (product == "Cars") {
                trackCarsActivity(valMap);
            } else if (product == "Bus") {
                // Bus events pass through trackBusBase, which splits them between the base-page
                // and bus-page handlers.
                trackBusBase(valMap);
            } else if (product == "miniappcommon_holidays") {
                // Holiday events are split by trackHolidaysActivity into the base-page and
                // holiday-page handlers.
                trackHolidaysActivity(valMap);
            } else if (product == "mybookings") {
                trackMyBookingsPage(valMap);
            } else if (product == "Offers & Discounts") {
                trackOffersActivity(valMap);
            } else if (product == "trains") {
                trackTrainsActivity(valMap);
            } else if (product == "activities") {
                trackActivityEvent(valMap);
            } else if (product == "Error") {
                // Error events skip the screen level: trackError logs the activity and method
                // names directly.
                trackError(valMap);
            } else if (product == "flight_status") {
                trackFlightStatusActivity(valMap);
            } else if (product == "xplore_the_world") {
                trackXploreActivity(valMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so calling this sends nothing, even though it declares Exception.
     */
    @Override
    public void sendEvent(HashMap<String, Object> extraParams, String screenName) throws Exception {
    }

    /**
     * Reads the product, activity and method names and param1, but sends no event.
     */
    @Override
    public void trackScreen(HashMap<String, Object> valMap) {
        try {
            String product = (String) valMap.get("prodcut_name");
            String activityName = (String) valMap.get("activity_name");
            String methodName = (String) valMap.get("method_name");
            // Concatenating with "" turns any value into text before parsing, so a missing param1
            // becomes "null". parseLong then throws NumberFormatException, as it does for any
            // non-numeric text, and the catch below prints it. A numeric param1 such as 42 parses
            // to 42L with no further effect.
            Long param1 = Long.parseLong("" + valMap.get("param1"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty: the user id is not passed on to Firebase by this tracker.
     */
    @Override
    public void setUserId(String userId) {
    }

    /**
     * Empty: notification bundles produce no analytics event here.
     */
    @Override
    public void handleNotificationEvent(Bundle bundle, String eventType) {
    }

    /**
     * The activity lifecycle and state callbacks from here through onSaveState all have empty
     * bodies, so lifecycle changes produce no events from this tracker.
     */
    @Override
    public void onActivityCreated(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState, Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onRestoreState(Bundle restoredState) {
    }

    @Override
    public void onSaveState(Bundle saveState) {
    }

    /**
     * Handles login, registration, password and referral screens. trackCommonActivity sends
     * several activity names here, so the branch is chosen only by method_name. Every branch takes
     * the category and action from the eventCategory and eventAction keys; a caller that omits
     * them sends null for those fields.
     */
    private void trackLoginEvent(HashMap<String, Object> valMap) throws Exception {
        Object method = valMap.get("method_name");
        // Prefixes fixed login text and " - " to eventLabel. String concatenation turns a missing
        // label into the word null instead of failing.
        if (method == "Login To Yatra") {
            String loginEventCategory = (String) valMap.get("eventCategory");
            String loginEventAction = (String) valMap.get("eventAction");
            String loginEventLabel = (String) valMap.get("eventLabel");

            logEvent(loginEventCategory, loginEventAction, "Login To Example - " + loginEventLabel, null);

        } else if (method == "Check Bookings Details") {
            String bookingEventCategory = (String) valMap.get("eventCategory");
            String bookingEventAction = (String) valMap.get("eventAction");

            logEvent(bookingEventCategory, bookingEventAction, "Check Booking Details", null);

        } else if (method == "Forget Password") {
            String forgetPwdCategory = (String) valMap.get("eventCategory");
            String forgetPwdAction = (String) valMap.get("eventAction");

            logEvent(forgetPwdCategory, forgetPwdAction, "Forgot Password", null);
        } else if (method == "Hide Password") {
            String category = (String) valMap.get("eventCategory");
            String action = (String) valMap.get("eventAction");

            logEvent(category, action, "Hide Password", null);
        } else if (method == "Show Password") {
            String category = (String) valMap.get("eventCategory");
            String action = (String) valMap.get("eventAction");

            logEvent(category, action, "Show Password", null);
        } else if (method == "Facebook Login") {
            String category = (String) valMap.get("eventCategory");
            String action = (String) valMap.get("eventAction");
            String facebookLabelName = "Login With Facebook";
            logEvent(category, action, facebookLabelName, null);
        } else if (method == "Registration Successful") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            String eventLabel = (String) valMap.get("eventLabel");
            logEvent(eventCategory, eventAction, "Registration Successful - " + eventLabel, null);
        } else if (method == "Register With Yatra Click") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, "Register With Example Click", null);
        } else if (method == "Autofill via Truecaller") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, "Autofill via Truecaller", null);
        } else if (method == "ActivityPhoneVerify") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, "ActivityReferAndEarn - " + valMap.get("eventLabel"), null);
        } else if (method == "Share") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, "ActivityReferAndEarn - " + valMap.get("eventLabel"), null);
        } else if (method == "SubmitOtp") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, null, null);
        } else if (method == "ActivityHowItWorks") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, null, null);
        } else if (method == "ActivityMyEarnings") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, null, null);
        } else if (method == "ActivityFAQ") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, null, null);
        } else if (method == "ActivityReferAndEarn") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, (String) valMap.get("eventLabel"), null);
        } else if (method == "Referal") {
            String eventCategory = (String) valMap.get("eventCategory");
            String eventAction = (String) valMap.get("eventAction");
            logEvent(eventCategory, eventAction, null, null);
        }
    }

    /**
     * Logs taps on the flight page's navigation options. param1 must be a String or null. "true"
     * in any letter case selects the OB Flights names; anything else, including null, selects DOM
     * Flights, because equalsIgnoreCase returns false for null.
     */
    private void trackFlightNavigation(HashMap<String, Object> valMap) throws Exception {
        Object fNavAction = valMap.get("method_name");

        if (fNavAction == "FlightNavBtnClick") {

            String IsIntl = (String) valMap.get("param1");
            // param2 is only concatenated, so any type works. For example, param1 "TRUE" and
            // param2 "Offers" give the label "OB Flights: Easy Navigation Options: Offers".
            Object fNavLabel = valMap.get("param2");

            if ("true".equalsIgnoreCase(IsIntl)) {
                logEvent("OB Flights",
                        "OB Flights : Easy Navigation Options",
                        "OB Flights: Easy Navigation Options: " + fNavLabel,
                        null);
            } else {
                logEvent("DOM Flights",
                        "DOM Flights : Easy Navigation Options",
                        "DOM Flights: Easy Navigation Options: " + fNavLabel,
                        null);

            }

        }


    }

    /**
     * Handles the flight search screen: the main search button, recent-search taps, the no-results
     * notice, and the voice and recent-search shortcuts. Most branches choose OB or DOM from a
     * caller flag, but the recent-search branch uses only DOM Flights names.
     */
    private void trackFlightSearch(HashMap<String, Object> valMap) throws Exception {
        Object fSearchAction = valMap.get("method_name");

        if (fSearchAction == "FlightSearchClick") {

            // param1 and param2 are read as Strings holding "true" or "false"; a Boolean here
            // throws ClassCastException. The remaining eight parameters are only concatenated, so
            // any type works and a missing one shows as null.
            String tripType = (String) valMap.get("param1");
            String isIntl = (String) valMap.get("param2");
            Object source = valMap.get("param3");
            Object destination = valMap.get("param4");
            Object departDate = valMap.get("param5");
            Object returnDate = valMap.get("param6");
            Object adults = valMap.get("param7");
            Object child = valMap.get("param8");
            Object infants = valMap.get("param9");
            Object cabinClass = valMap.get("param10");
            String fSearchLabel;

            // param1 "true" marks a round trip. For example, source A, destination B, depart d,
            // return r, counts 1, 0, 0 and cabin Economy give "A : B-RoundTrip-d - r: 1 :
            // 0:0:Economy". The one-way form also appends param6 after the departure date.
            if ("true".equalsIgnoreCase(tripType)) {

                fSearchLabel = source + " : " + destination + "-RoundTrip-" + departDate + " - " + returnDate + ": " + adults + " : " + child + ":" + infants + ":" + cabinClass;

            } else {

                fSearchLabel = source + " : " + destination + " - Oneway - " + departDate + " - " + returnDate + ": " + adults + " : " + child + ":" + infants + ":" + cabinClass;
            }


            // param2 picks the OB or DOM category and action; the same label body follows "Search
            // Engine Page : Search Flights : ".
            if ("true".equalsIgnoreCase(isIntl)) {
                logEvent("OB Flights", "OB Flights : Search Engine Page",
                        "OB Flights : Search Engine Page : Search Flights : " + fSearchLabel,
                        null);
            } else {
                logEvent("DOM Flights", "DOM Flights : Search Engine Page",
                        "DOM Flights : Search Engine Page : Search Flights : " + fSearchLabel,
                        null);
            }
        } else if (fSearchAction == "Flight call Recent Search click") {

            // This branch reads named keys such as origin_city and no_of_adults instead of
            // numbered params.
            String returnDate, origincity, destinationcity, departDate, rclabel, ro;

            returnDate = (String) valMap.get("return_date");
            origincity = (String) valMap.get("origin_city");
            destinationcity = (String) valMap.get("destination_city");
            departDate = (String) valMap.get("depart_date");
            // The int casts unbox Integer values. A missing count is null and throws
            // NullPointerException, and a Long value throws ClassCastException; either way
            // trackEvent drops the event.
            int adultscount = (int) valMap.get("no_of_adults");
            int childdcount = (int) valMap.get("no_of_children");
            int infantscount = (int) valMap.get("no_of_infants");

            // A null or empty return_date means one way, and the return date is then left out of
            // the label. For example, cities X and Y, depart d and counts 2, 1, 0 give "DOM
            // Flights : Recent Searches : X - Y : d : One Way : 2 : 1 : 0".
            if (returnDate == null || returnDate.isEmpty()) {
                ro = "One Way";
                rclabel = "DOM Flights : Recent Searches : " + origincity + " - " + destinationcity + " : " + departDate + " : " + ro + " : " + adultscount + " : " + childdcount + " : " + infantscount;
            } else {
                // Round trip adds " - " and the return date after the departure, then "Round Trip"
                // in place of "One Way".
                ro = "Round Trip";
                rclabel = "DOM Flights : Recent Searches : " + origincity + " - " + destinationcity + " : " + departDate + " - " + returnDate + " : " + ro + " : " + adultscount + " : " + childdcount + " : " + infantscount;
            }

            logEvent("DOM Flights", "DOM Flights : Recent Searches",
                    rclabel,
                    null);

        } else if (fSearchAction == "No flights Found") {

            // param1 must be a Boolean; true selects OB Flights. The action is built from the
            // chosen prefix, for example "OB Flights : Search Engine Page".
            boolean nfduration = (boolean) valMap.get("param1");
            String nofflabel = "No Flights Found";
            String pass_flight_type;
            if (nfduration)
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";

            logEvent(pass_flight_type, pass_flight_type + " : Search Engine Page",
                    nofflabel, null);

        } else if (fSearchAction == "Flight_Voice_search_click") {

            // Same OB or DOM choice as the no-results branch, with a fixed voice-search label.
            boolean nfduration = (boolean) valMap.get("param1");
            String fNavLabel = "Voice Search Tapped";
            String pass_flight_type;
            if (nfduration)
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";

            logEvent(pass_flight_type, pass_flight_type + " : Search Engine Page",
                    fNavLabel, null);

        } else if (fSearchAction == "Flight_recent_search_click") {

            // Same choice again; only the fixed label text differs.
            boolean nfduration = (boolean) valMap.get("param1");
            String fNavLabel = "Recent Searches Tapped";
            String pass_flight_type;
            if (nfduration)
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";

            logEvent(pass_flight_type, pass_flight_type + " : Search Engine Page",
                    fNavLabel, null);
        }
    }

    /**
     * Handles the ticket-confirmed screen. The page branch goes through logEvent. The two
     * transaction branches call Firebase directly with an ecommerce_purchase event, so they do not
     * pass through the isAnalyticsReady check.
     */
    private void trackFlightConfirmation(HashMap<String, Object> valMap) throws Exception {
        Object confirmPageAction = valMap.get("method_name");

        if (confirmPageAction == "FlightConfirmPageTracking") {
            // param1 "true" in any case picks OB. param2 is appended as text, so a value P1 gives
            // "... Booking Confirmation Page : P1".
            String IsIntl = (String) valMap.get("param1");
            Object pnr = valMap.get("param2");

            if ("true".equalsIgnoreCase(IsIntl)) {
                logEvent("OB Flights", "OB Flights : Booking Confirmation Page", "OB Flights : Booking Confirmation Page : " + pnr, null);
            } else {
                logEvent("DOM Flights", "DOM Flights : Booking Confirmation Page", "DOM Flights : Booking Confirmation Page : " + pnr, null);
            }
        } else if (confirmPageAction == "FlightEcommerceTrackTransaction") {
            // In this branch the international flag is param4, not param1. "true" stores the
            // international text under flight_type.
            String IsIntl = (String) valMap.get("param4");
            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "International Flight Booked";
            else
                pass_flight_type = "Domestic Flight Booked";

            // Transaction fields: param1 is the id and must be a String; param2 price and param3
            // tax must be Doubles, because the cast to double unboxes and an Integer or null
            // throws. Shipping is stored as the text "0.00", and currency is fixed to INR.
            Bundle bundle = new Bundle();


            bundle.putString("transaction_id", (String) valMap.get("param1"));
            bundle.putString("affiliation", "Example Android App");
            bundle.putDouble("price", (double) valMap.get("param2"));
            bundle.putDouble("tax", (double) valMap.get("param3"));
            bundle.putString("shipping", "0.00");
            bundle.putString("currency", "INR");

            bundle.putString("flight_type", pass_flight_type);

            // Called directly on the field, so this throws NullPointerException if initialize has
            // not run; trackEvent catches it.
            firebaseAnalytics.logEvent("ecommerce_purchase", bundle);

            DebugLog.debug("Fire base events passing ====" + bundle);

        } else if (confirmPageAction == "FlightEcommerceTrackProduct") {
            // The product branch reads the international flag from param7.
            String IsIntl = (String) valMap.get("param7");
            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "International Flight Booked";
            else
                pass_flight_type = "Domestic Flight Booked";

            Bundle bundle = new Bundle();

            // Per-item fields: param1 id, param2 name and param4 category as Strings, param5 price
            // as a Double, and param6 quantity as a Long. An Integer quantity throws
            // ClassCastException at the cast. param3 is not read.
            bundle.putString("transaction_id", (String) valMap.get("param1"));
            bundle.putString("item_name", (String) valMap.get("param2"));
            bundle.putString("item_category", (String) valMap.get("param4"));
            bundle.putDouble("price", (double) valMap.get("param5"));
            bundle.putLong("quantity", (long) valMap.get("param6"));
            bundle.putString("currency", "INR");

            bundle.putString("flight_type", pass_flight_type);

            // Logged under the same event name as the transaction branch. The bundles differ in
            // keys: item_name, item_category and quantity here; affiliation, tax and shipping
            // there.
            firebaseAnalytics.logEvent("ecommerce_purchase", bundle);

            DebugLog.debug("Fire base events passing ====" + bundle);

        }

    }

    /**
     * Second level for flights: chooses a screen handler from activity_name, and unmatched names
     * send nothing. PaymentOptionsActivity, Payment Webview Page and TicketConfirmedActivity also
     * appear in the hotel dispatcher; which handler runs depends on the product that trackEvent
     * matched first.
     */
    private void trackFlightActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");

        if (activityName == "flight base page") {
            trackFlightNavigation(valMap);
        } else if (activityName == "Flight Web Check-in") {
            trackWebCheckin(valMap);
        } else if (activityName == "Flight Share Web Check-in") {
            trackWebCheckinShare(valMap);
        } else if (activityName == "FlightWebCheckinPush") {
            trackWebCheckinPush(valMap);
        } else if (activityName == "FlightBookingActivity") {
            trackFlightSearch(valMap);
        } else if (activityName == "FlightResultFetchActivity") {
            trackFlightWait(valMap);
        } else if (activityName == "FlightSearchResultsActivity") {
            trackFlightResults(valMap);
        } else if (activityName == "InternationalFlightSearchResultsActivity") {
            trackInternationalFlightSearch(valMap);
        } else if (activityName == "FlightReviewActivity") {
            trackFlightReview(valMap);
        } else if (activityName == "PassengerActivity") {
            trackFlightPassenger(valMap);
        } else if (activityName == "FlightSsrPage") {
            trackFlightSsr(valMap);
        } else if (activityName == "PaymentOptionsActivity") {
            trackFlightPaymentOptions(valMap);
        } else if (activityName == "Payment Webview Page") {
            trackFlightPaymentWebView(valMap);
        } else if (activityName == "TicketConfirmedActivity") {
            trackFlightConfirmation(valMap);
        }
    }

    /**
     * Flight payment screen. The early branches build OB or DOM names from a flag. From Credit
     * Card onward, each branch sends fixed Payment Page and Flights text to logEvent and the same
     * three strings to sendGaEvent, which only writes them to the debug log.
     */
    private void trackFlightPaymentOptions(HashMap<String, Object> eventObject) throws Exception {
        Object method = eventObject.get("method_name");

        if (method == "flight payment") {

            // This branch reads flight_type and compares it with "INT", unlike the later branches,
            // which read a "true" or "false" param1.
            String flight_type = (String) eventObject.get("flight_type");

            String pass_flight_type;
            if ("INT".equalsIgnoreCase(flight_type))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";

            // param12 is appended as text; for example, 4500 gives "DOM Flights : Payment Option
            // Page : 4500".
            Object price = eventObject.get("param12");
            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Page", pass_flight_type + " : Payment Option Page : " + price, null);
        } else if (method == "FlightPaymentCardClick") {

            // param1 must be a String or null; a Boolean here throws ClassCastException and drops
            // the event. param2 can be any type.
            String IsIntl = (String) eventObject.get("param1");
            Object cardtype = eventObject.get("param2");
            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";


            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Selection Page", pass_flight_type + " : Payment Option Selection Page : " + cardtype, null);

        } else if (method == "FlightPaymentStoredcardClick") {

            String IsIntl = (String) eventObject.get("param1");

            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";

            // Stored-card taps send a fixed "Stored Card" ending instead of a value from the map.
            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Selection Page", pass_flight_type + " : Payment Option Selection Page : Stored Card", null);
        } else if (method == "Flight Redeem values") {

            String IsIntl = (String) eventObject.get("param1");
            Object redeem = eventObject.get("param2");

            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";


            // The label drops the OB or DOM prefix and carries only the redeemed value, for
            // example "Redeem : 200".
            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Selection Page", "Redeem : " + redeem, null);

        } else if (method == "Flight Cancel Redeem values") {

            String IsIntl = (String) eventObject.get("param1");
            Object cancel = eventObject.get("param2");

            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";


            // The cancel label mirrors the redeem one, for example "Cancel : 200".
            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Selection Page", "Cancel : " + cancel, null);

        } else if (method == "FlightFareBreakupIconClick") {

            String IsIntl = (String) eventObject.get("param1");
            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";
            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Selection Page", pass_flight_type + ": Payment Option Selection Page: FarePopUpIcon", null);
        } else if (method == "FlightReviewItineraryClick") {

            String IsIntl = (String) eventObject.get("param1");
            // param2 is cast to String and appended after the fixed itinerary text, so a null
            // value appears as "null".
            String IteDrop = (String) eventObject.get("param2");

            String pass_flight_type;
            if ("true".equalsIgnoreCase(IsIntl))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";


            logEvent(pass_flight_type, pass_flight_type + " : Payment Option Selection Page", pass_flight_type + ": Payment Option Selection Page: ItineraryDropdownArrow " + IteDrop, null);

        } else if (method == "FareBreakupIconClick") {
            // The flag comes from the isInternational key here. The action strings keep their
            // trailing spaces, and those spaces become part of the stored value.
            String extraParams = (String) eventObject.get("isInternational");

            if ("true".equalsIgnoreCase(extraParams)) {
                logEvent("Payment Page", "OB Flights ", "Price Breakup info", null);
                sendGaEvent("Payment Page", "OB Flights ", "Price Breakup info");
            } else {
                logEvent("Payment Page", "DOM Flights ", "Price Breakup info", null);
                sendGaEvent("Payment Page", "DOM Flights  ", "Price Breakup info");
            }

        } else if (method == "Credit Card") {
            // Each payment-mode branch from here sends its label to Firebase through logEvent and
            // the same text to the debug log through sendGaEvent. The Debit Card label begins with
            // a space as written.
            logEvent("Payment Page", "Flights", "Credit Card", null);
            sendGaEvent("Payment Page", "Flights", "Credit Card");

        } else if (method == "Debit Card") {
            logEvent("Payment Page", "Flights", " Debit Card", null);
            sendGaEvent("Payment Page", "Flights", " Debit Card");

        } else if (method == "Net Banking") {
            logEvent("Payment Page", "Flights", "NetBanking", null);
            sendGaEvent("Payment Page", "Flights", "NetBanking");

        } else if (method == "Wallets") {
            logEvent("Payment Page", "Flights", "Wallet", null);
            sendGaEvent("Payment Page", "Flights", "Wallet");

        } else if (method == "UPI") {
            logEvent("Payment Page", "Flights", "UPI", null);
            sendGaEvent("Payment Page", "Flights", "UPI");

        } else if (method == "EMI") {
            logEvent("Payment Page", "Flights", "EMI", null);
            sendGaEvent("Payment Page", "Flights", "EMI");

        } else if (method == "StoredCard") {
            logEvent("Payment Page", "Flights", "Stored Card", null);
            sendGaEvent("Payment Page", "Flights", "Stored Card");

        } else if (method == "Redeem_eCash_Checked") {
            logEvent("Payment Page", "Flights", "Redeem eCash checked", null);
            sendGaEvent("Payment Page", "Flights", "Redeem eCash checked");

        } else if (method == "Redeem_eCash_Unchecked") {
            logEvent("Payment Page", "Flights", "Redeem eCash unchecked", null);
            sendGaEvent("Payment Page", "Flights", "Redeem eCash unchecked");

        } else if (method == "Redeem_eCash_info") {
            logEvent("Payment Page", "Flights", "Redeem eCash info", null);
            sendGaEvent("Payment Page", "Flights", "Redeem eCash info");

        } else if (method == "ZestMoney") {
            logEvent("Payment Page", "Flights", "Zest Money", null);
            sendGaEvent("Payment Page", "Flights", "Zest Money");

        } else if (method == "Gift Voucher") {
            logEvent("Payment Page", "Flights", "Gift Voucher", null);
            sendGaEvent("Payment Page", "Flights", "Gift Voucher");

        } else if (method == "AMAZON") {
            logEvent("Payment Page", "Flights", "Amazon", null);
            sendGaEvent("Payment Page", "Flights", "Amazon");

        } else if (method == "GOOGLE_PAY") {
            logEvent("Payment Page", "Flights", "Google pay", null);
            sendGaEvent("Payment Page", "Flights", "Google pay");

        } else if (method == "PHONEPE") {
            logEvent("Payment Page", "Flights", "PhonePe", null);
            sendGaEvent("Payment Page", "Flights", "PhonePe");

        } else if (method == "PAYPAL") {
            logEvent("Payment Page", "Flights", "Paypal", null);
            sendGaEvent("Payment Page", "Flights", "Paypal");
        }
    }

    /**
     * Logs the payment web view opening, closing and back press. Each event is tagged OB or DOM
     * from the isInternational String flag.
     */
    private void trackFlightPaymentWebView(HashMap<String, Object> eventObject) throws Exception {
        Object method = eventObject.get("method_name");
        if (method == "Payment Webview Page Open") {
            String isIntl = (String) eventObject.get("isInternational");
            // A second String flag switches the open event to a separate action text. In every
            // case the label is the action followed by paymentMode and ttid.
            String isMinkasuPayment = (String) eventObject.get("isFromMinkasuPayment");
            String label;
            String category;
            String action;
            // For example, paymentMode CC and ttid 7 on the ordinary international path give "OB
            // Flights : Payment Web View Page Open: CC : 7". The domestic forms put a space before
            // that first colon.
            if ("true".equalsIgnoreCase(isIntl)) {
                category = "OB Flights";
                if ("true".equalsIgnoreCase(isMinkasuPayment)) {
                    action = "OB Flights : Minkasu Payment Web View Page Open";
                    label = action + ": " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                } else {
                    action = "OB Flights : Payment Web View Page Open";
                    label = action + ": " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                }
            } else {
                category = "DOM Flights";
                if ("true".equalsIgnoreCase(isMinkasuPayment)) {
                    action = "DOM Flights : Minkasu Payment Web View Page Open";
                    label = action + " : " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                } else {
                    action = "DOM Flights : Payment Web View Page Open";
                    label = action + " : " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                }
            }
            logEvent(category, action, label, null);
        } else if (method == "Payment Webview Page Close") {
            String isIntl = (String) eventObject.get("isInternational");
            String label;
            String category;
            String action;
            if ("true".equalsIgnoreCase(isIntl)) {
                category = "OB Flights";
                action = "OB Flights : Payment Web View Page Close";
                // The international close label also appends paymentStatus; the domestic label
                // ends at ttid.
                label = action + " : " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid") + " : " + eventObject.get("paymentStatus");
            } else {
                category = "DOM Flights";
                action = "DOM Flights : Payment Web View Page Close";
                label = action + ": " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
            }
            logEvent(category, action, label, null);
        } else if (method == "Payment Webview Page Back Button Pressed") {
            String isIntl = (String) eventObject.get("isInternational");
            String label;
            String category;
            String action;
            if ("true".equalsIgnoreCase(isIntl)) {
                category = "OB Flights";
                action = "OB Flights : Payment Web View Page Back button Pressed";
                // Back-press labels carry only the ttid after the action.
                label = action + " : " + eventObject.get("ttid");
            } else {
                category = "DOM Flights";
                action = "DOM Flights : Payment Web View Page Back button Pressed";
                label = action + " : " + eventObject.get("ttid");
            }
            logEvent(category, action, label, null);
        }
    }

    /**
     * Flight search-results screen for one-way and round-trip lists. Apart from the filter branch,
     * every event here uses DOM Flights names. International result lists are sent by
     * trackFlightActivity to trackInternationalFlightSearch instead.
     */
    private void trackFlightResults(HashMap<String, Object> valMap) throws Exception {
        Object fSearchResultsAction = valMap.get("method_name");

        if (fSearchResultsAction == "FlightBaggageClick") {

            logEvent("DOM Flights", "DOM Flights : SRP Page : More Options", "DOM Flights : SRP Page : More Options : Baggage", null);

        } else if (fSearchResultsAction == "FlightSelectClick") {
            String trip = (String) valMap.get("param1");
            // param2 must be a Boolean. When it is true, param3 is appended after " - ", so trip
            // "Onward" and param3 "Refundable" give "Onward - Refundable".
            boolean isRefundable = (boolean) valMap.get("param2");

            String selectLabel;
            if (isRefundable)
                selectLabel = trip + " - " + valMap.get("param3");
            else
                selectLabel = trip;

            logEvent("DOM Flights", "DOM Flights : SRP Page", "DOM Flights : SRP Page : Flight Select : " + selectLabel, null);

        } else if (fSearchResultsAction == "FlightOneWaySelectClick") {

            String onSelectLabel = (String) valMap.get("param1");
            logEvent("DOM Flights", "DOM Flights : SRP Page", "DOM Flights : SRP Page : Flight Select : " + onSelectLabel, null);


        } else if (fSearchResultsAction == "FlightStatsClick") {
            logEvent("DOM Flights", "DOM Flights : SRP Page : More Options", "DOM Flights : SRP Page : More Options : Stats", null);


        } else if (fSearchResultsAction == "FlightFBShareClick") {
            logEvent("DOM Flights", "DOM Flights : SRP Page : More Options", "DOM Flights : SRP Page : More Options : Facebook Share", null);


        } else if (fSearchResultsAction == "FlightSpecialReturnClick") {
            Object flight = valMap.get("param1");
            // param1 is the chosen top filter and is appended as text.
            logEvent("DOM Flights", "DOM Flights : SRP Page : Top Filters", "DOM Flights : SRP Page : Top Filters : " + flight, null);

        } else if (fSearchResultsAction == "FlightSpecialReturnAllClick") {
            logEvent("DOM Flights", "DOM Flights : SRP Page : Top Filters", "DOM Flights : SRP Page : Top Filters : All Flights", null);


        } else if (fSearchResultsAction == "FlightSearchForDate") {
            Object fsrlabel;
            fsrlabel = valMap.get("param1");
            logEvent("DOM Flights", "DOM Flights : Fare Calendar", "DOM Flights : Fare Calendar : Date Select : " + fsrlabel, null);

        } else if (fSearchResultsAction == "FlightRoundTripSearch") {

            String start = (String) valMap.get("param1");
            String end = (String) valMap.get("param2");
            // Joins the two dates with " - " and places them after the fixed date-select prefix.
            String fctlabel = start + " - " + end;
            logEvent("DOM Flights", "DOM Flights : Fare Calendar", "DOM Flights : Fare Calendar : Date Select : " + fctlabel, null);

        } else if (fSearchResultsAction == "FlightFilterQuery") {


            // This branch has its own try. A bad type or missing flag is printed here and the
            // branch sends nothing, without reaching the catch in trackEvent; for the event the
            // outcome is the same.
            try {
                Object ddo, ddr, drt, r, al;
                // param2 must be a Boolean. true gives the form without param4; false adds param4
                // as "DT Return".
                boolean nfduration = (boolean) valMap.get("param2");

                String trip_type = (String) valMap.get("param1");
                String product;
                // param1 other than "true" (ignoring case), including null, selects the DOM names;
                // "true" selects OB.
                if (!"true".equalsIgnoreCase(trip_type)) {

                    product = "DOM Flights : Search Filters : ";

                    if (nfduration) {


                        ddo = valMap.get("param3");
                        drt = valMap.get("param5");
                        r = valMap.get("param6");
                        al = valMap.get("param7");

                        // For example, param3 "6-12", param5 true, param6 false and param7 "All"
                        // give "DOM Flights : Search Filters : DT Onward - 6-12, Direct Only -
                        // true, Refundable Only - false, Filter Airline - All".
                        logEvent("DOM Flights", "DOM Flights : Search Filters", product + "DT Onward - " + ddo + ", Direct Only - " + drt + ", Refundable Only - " + r + ", Filter Airline - " + al, null);

                    } else {
                        Object ddo_12;
                        ddo_12 = valMap.get("param3");
                        ddr = valMap.get("param4");
                        drt = valMap.get("param5");
                        r = valMap.get("param6");
                        al = valMap.get("param7");

                        logEvent("DOM Flights", "DOM Flights : Search Filters", product + "DT Onward - " + ddo_12 + ", DT Return - " + ddr + ", Direct Only - " + drt + ", Refundable Only - " + r + ", Filter Airline - " + al, null);

                    }

                } else {

                    // On this path the text prefix, the category and the action passed to logEvent
                    // all use OB Flights.
                    product = "OB Flights : Search Filters : ";

                    if (nfduration) {


                        ddo = valMap.get("param3");
                        drt = valMap.get("param5");
                        r = valMap.get("param6");
                        al = valMap.get("param7");

                        logEvent("OB Flights", "OB Flights : Search Filters", product + "DT Onward - " + ddo + ", Direct Only - " + drt + ", Refundable Only - " + r + ", Filter Airline - " + al, null);

                    } else {
                        Object ddo_12;
                        ddo_12 = valMap.get("param3");
                        ddr = valMap.get("param4");
                        drt = valMap.get("param5");
                        r = valMap.get("param6");
                        al = valMap.get("param7");

                        logEvent("OB Flights", "OB Flights : Search Filters", product + "DT Onward - " + ddo_12 + ", DT Return - " + ddr + ", Direct Only - " + drt + ", Refundable Only - " + r + ", Filter Airline - " + al, null);

                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (fSearchResultsAction == "FlightSortItemClick") {

            Object sortLabel;
            sortLabel = valMap.get("param1");
            Object sortItem = valMap.get("param2");
            // The sort label joins the sort name and the chosen item with " : ".
            logEvent("DOM Flights", "DOM Flights : SRP Page : Sorting Options", "DOM Flights : SRP Page : Sorting Options : " + sortLabel + " : " + sortItem, null);

        } else if (fSearchResultsAction == "flightGraphClick") {

            Object grlabel;
            grlabel = valMap.get("param1");
            logEvent("DOM Flights", "DOM Flights : Fare Calendar", "DOM Flights : Fare Calendar : " + grlabel, null);

        } else if (fSearchResultsAction == "Flight Depart Sort Click") {

            Object sortDepartLabel = valMap.get("param1");
            Object departSortItem = valMap.get("param2");
            logEvent("DOM Flights", "DOM Flights : SRP Page : Sorting Options", "DOM Flights : SRP Page : Sorting Options : " + sortDepartLabel + " : " + departSortItem, null);

        } else if (fSearchResultsAction == "flightDirectOnlyClick") {

            // The bottom-strip toggles send fixed labels and read nothing from the map.
            logEvent("DOM Flights", "DOM Flights : SRP Page : Bottom Strip", "Direct Only", null);

        } else if (fSearchResultsAction == "flightRefundableOnlyClick") {
            logEvent("DOM Flights", "DOM Flights : SRP Page : Bottom Strip", "Refundable Only", null);

        } else if (fSearchResultsAction == "flightSRPDateSliderClick") {
            // toString needs param1 to be present; a missing value throws NullPointerException,
            // which trackEvent catches.
            String slideLabel = valMap.get("param1").toString();
            logEvent("DOM Flights", "DOM Flights : SRP Page : Date Change Slider", slideLabel, null);

        } else if (fSearchResultsAction == "flightSRPDateChangeClick") {
            String dateChangeLabel = valMap.get("param1").toString();
            logEvent("DOM Flights", "DOM Flights : SRP Page : RT- Date Change Option", dateChangeLabel, null);
            // Sends the same value to Firebase and, through a second toString, to the debug log.
            sendGaEvent("DOM Flights", "DOM Flights : SRP Page : RT- Date Change Option", valMap.get("param1").toString());
        }

    }

    /**
     * Flight review page. Two separate if chains run one after the other: the first covers login,
     * proceed, fare rules and part payment, and the second covers price-change pop-ups, insurance
     * and promo codes. The chains match different method names, so at most one branch fires per
     * call. The defaults set below are what the second chain sends for domestic events.
     */
    private void trackFlightReview(HashMap<String, Object> valMap) throws Exception {
        Object fReviewAction = valMap.get("method_name");
        // Defaults for the second chain. The fare pop-up and insurance-checkbox branches switch
        // them to OB names only when their international flag is true.
        String category = "DOM Flights";
        String action = "DOM Flights : Review Page";
        String label = "";
        if (fReviewAction == "FlightLoginTypeSelect") {

            String password_flight_type;
            // param1 is cast to String here, while the second chain reads its flags as Booleans,
            // so the value types expected depend on the branch.
            if ("true".equalsIgnoreCase((String) valMap.get("param1")))
                password_flight_type = "OB Flights";
            else
                password_flight_type = "DOM Flights";

            String action1 = password_flight_type + " : Login Page";
            // For example, param1 "false" and param2 "Guest" give the action "DOM Flights : Login
            // Page" and the label "DOM Flights : Login Page :Guest".
            label = password_flight_type + " : Login Page :" + valMap.get("param2");
            logEvent(password_flight_type, action1, label, null);


        } else if (fReviewAction == "FlightProceedClick") {


            String pass_flight_type;
            if ("true".equalsIgnoreCase((String) valMap.get("param1")))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";

            String action1 = pass_flight_type + " : Review Page";
            // param2 is appended after "Insurance ", so true gives "... Proceed : Insurance true".
            label = pass_flight_type + " : Review Page : Proceed : Insurance " + valMap.get("param2");
            logEvent(pass_flight_type, action1, label, null);

        } else if (fReviewAction == "Flight Fare Rules") {

            String pass_flight_type;
            if ("true".equalsIgnoreCase((String) valMap.get("param1")))
                pass_flight_type = "OB Flights";
            else
                pass_flight_type = "DOM Flights";


            logEvent(pass_flight_type,
                    pass_flight_type + " : Review Page",
                    "Fare Rules",
                    null);

        } else if (fReviewAction == "FlightPartialPaymentClick") {
            // Part payment uses OB names without reading any flag.
            logEvent("OB Flights", "OB Flights : Review Page", "OB Flights: Review Page: PartPayRadioTap", null);
        }
        // Starts a new chain instead of continuing the else-if above, so it runs after the first
        // chain finishes.
        if (fReviewAction == "FlightReviewFareIncreaseDecrease") {
            // param1 gives the direction (true means increase) and param2 the international flag.
            // Both must be Booleans, and a missing one throws when unboxed.
            boolean isIncreasePrice = (boolean) valMap.get("param1");
            boolean isIntl = (boolean) valMap.get("param2");
            if (isIntl) {
                category = "OB Flights";
            }
            if (isIntl) {
                action = "OB Flights : Review Page";
            }
            if(isIncreasePrice) {
                label = "Price increase pop up";
            } else {
                label = "Price decrease pop up";
            }
            DebugLog.debug("FlightReviewFare IncreaseDecrease pop-up GA tracking : category - " + category +
                    " action - " + action + " label - " + label);
            logEvent(category, action, label, null);
        } else if (fReviewAction == "FlightReviewFareIncreaseDecreaseClick") {
            boolean isIncreasePrice = (boolean) valMap.get("param1");
            boolean isIntl = (boolean) valMap.get("param2");
            String label2 = (String) valMap.get("param3");
            if (isIntl) {
                category = "OB Flights Price Change\u00a0Pop up";  // for GA tracking of international flights price change
            } else {
                category = "DOM Flights Price Change\u00a0Pop up";
            }
            if(isIncreasePrice) {
                action = "Price Increase";
            } else {
                action = "Price Decrease";
            }
            DebugLog.debug("FlightReviewFare IncreaseDecrease pop-up click GA tracking : category - " + category +
                    " action - " + action + " label - " + label2);
            // Here the label comes straight from param3 instead of the fixed pop-up texts.
            logEvent(category, action, label2, null);
        }else if (fReviewAction == "FlightReviewInsuaranceIncreaseDecreaseClick") {
            boolean isCheckedFlight = (boolean) valMap.get("param1");
            // param1 true sends "Add Insurance"; false sends the continue-without choice. Category
            // and action are fixed, and no international flag is read.
            logEvent("Insurance Pop Up (schengen countries)", "User Option Chosen", isCheckedFlight?"Add Insurance":"Continue Without Insurance", null);
        }else if (fReviewAction == "FlightReviewInsuaranceCheckUncheck") {
            // This branch uses the named keys checkbox_status and isInternational, both of which
            // must be Booleans.
            boolean isCheckedFlight = (boolean) valMap.get("checkbox_status");
            boolean isIntl = (boolean) valMap.get("isInternational");
            if(isIntl) category = "OB Flights";
            if(isIntl) action = "OB Flights : Review Page";
            if(isCheckedFlight) {
                label = "Insurance Check Done";
            } else {
                label = "Insurance Uncheck Done";
            }
            DebugLog.debug("FlightReviewFare Insurance check uncheck GA tracking : category - " + category +
                    " action - " + action + " label - " + label);
            logEvent(category, action, label, null);
        } else if (fReviewAction == "Promo Code Apply Click") {
            // The promo code in param1 becomes the action, prefixed with "" so a missing code
            // shows as "null". The category carries the OB or DOM review page name, and the label
            // is fixed.
            boolean isIntl = (boolean) valMap.get("param2");
            if (isIntl) {
                logEvent("OB Flights : Review Page", "" + valMap.get("param1"), "Promo Code applied", null);
                sendGaEvent("OB Flights : Review Page", "" + valMap.get("param1"), "Promo Code applied");
            } else {
                logEvent("DOM Flights : Review Page", "" + valMap.get("param1"), "Promo Code applied", null);
                sendGaEvent("DOM Flights : Review Page", "" + valMap.get("param1"), "Promo Code applied");
            }
        }
    }

    /**
     * Runs each part through CommonUtils.formattedString and returns the field map that the
     * Analytics HitBuilders.EventBuilder produces for an event hit. Nothing is sent; the map is
     * only returned.
     */
    private Map<String, String> buildEventParams(String eventCategory, String eventAction, String eventLabel) throws Exception {
        eventCategory = CommonUtils.formattedString(eventCategory);
        eventAction = CommonUtils.formattedString(eventAction);
        eventLabel = CommonUtils.formattedString(eventLabel);
        Map<String, String> eventParams = new HitBuilders.EventBuilder().setCategory(eventCategory).setAction(eventAction).setLabel(eventLabel).build();
        return eventParams;
    }

    /**
     * Formats category, variable and label the same way and builds a user-timing hit map. The
     * numeric value is passed through unformatted.
     */
    private Map<String, String> buildTimingParams(String category, long value, String variable, String label) throws Exception {
        category = CommonUtils.formattedString(category);
        variable = CommonUtils.formattedString(variable);
        label = CommonUtils.formattedString(label);
        Map<String, String> eventParams = new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setLabel(label)
                .setValue(value)
                .setVariable(variable)
                .build();
        return eventParams;
    }

    /**
     * Holidays base page. The navigation branch reuses the DOM Hotels navigation names, and the
     * resume branch builds a screen-view map instead of logging an event.
     */
    private void trackHolidayMiniApp(HashMap<String, Object> valMap) throws Exception {
        Object miniappcommon_holidaysAction = valMap.get("method_name");
        if (miniappcommon_holidaysAction == "miniappcommon_holidays nav btn click") {
            logEvent("DOM Hotels", "DOM Hotels: Easy Navigation Options", "DOM Hotels: Easy Navigation Options : " + valMap.get("param1"), null);

        } else if (miniappcommon_holidaysAction == "miniappcommon_holidays on resume") {
            // Sets the "&cd" hit field, which the Analytics SDK uses for the screen name, to
            // param1, which must be a String. The map goes to trackScreenView, not to Firebase.
            Map<String, String> event = new HitBuilders.ScreenViewBuilder()
                    .set("&cd", (String) valMap.get("param1"))
                    .build();
            trackScreenView(event);
        } else if (miniappcommon_holidaysAction == "miniappcommon_holidays menu item click") {
            logEvent("App Holidays - Home", "Options Bar", "Menu", null);
        } else if (miniappcommon_holidaysAction == "miniappcommon_holidays package click") {
            // param1 is the chosen package label and must be a String.
            logEvent("App Holidays - Home", "Booking Engine", (String) valMap.get("param1"), null);
        }
    }

    /**
     * Splits holiday events by activity_name between the base-page and holiday-page handlers;
     * other names send nothing.
     */
    private void trackHolidaysActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "Holidays Base page") {
            trackHolidayMiniApp(valMap);
        } else if (activityName == "Holidays page") {
            trackHolidaysPage(valMap);
        }
    }

    /**
     * Both branches use the App Holidays - Home category and the Options Bar action with fixed
     * labels.
     */
    private void trackHolidaysPage(HashMap<String, Object> valMap) throws Exception {
        Object holidayAction = valMap.get("method_name");
        if (holidayAction == "contact miniappcommon_holidays yatra") {
            logEvent("App Holidays - Home", "Options Bar", "Call Example", null);
        } else if (holidayAction == "miniappcommon_holidays enquiry form") {
            logEvent("App Holidays - Home", "Options Bar", "Fill Holiday Query Form", null);
        }
    }

    /**
     * Only the Deals Base page activity is handled; other offer screens send nothing.
     */
    private void trackOffersActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "Deals Base page") {
            trackDealsPage(valMap);
        }
    }

    /**
     * Car screens: home, extra details, review, confirmation and payment. The booking, details,
     * review and confirmation handlers read param0 to choose Hourly or Outstation names.
     */
    private void trackCarsActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "CarBookingActivity") {
            trackCarBooking(valMap);
        } else if (activityName == "AdditionalDetailsActivity") {
            trackCarsDetails(valMap);
        } else if (activityName == "ReviewBookingDetailsActivity") {
            trackCarReview(valMap);
        } else if (activityName == "BookingDetailsActivity") {
            trackCarBookingDetails(valMap);
        } else if (activityName == "PaymentOptionsActivity") {
            trackCarPayment(valMap);
        }

    }

    /**
     * Hotel screens, chosen by activity_name. PaymentOptionsActivity goes to trackPaymentMethods
     * and HotelPaymentOptionsActivity goes to trackHotelPayment, which are two different payment
     * handlers.
     */
    private void trackHotelActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "Hotel base page") {
            trackHotelBase(valMap);
        } else if (activityName == "HotelBookingActivity") {
            trackHotelBooking(valMap);
        } else if (activityName == "HotelResultFetcherActivity") {
            trackHotelResultFetch(valMap);
        } else if (activityName == "hotel_filter_page") {
            trackHotelFilter(valMap);
        } else if (activityName == "HotelSearchResultsActivity") {
            trackHotelResults(valMap);
        } else if (activityName == "HotelSearchResultsActivityMap") {
            trackHotelMapResults(valMap);
        } else if (activityName == "HotelShortlistFragment") {
            trackHotelShortlist(valMap);
        } else if (activityName == "HotelDetailActivity") {
            trackHotelDetail(valMap);
        } else if (activityName == "HotelMapActivity") {
            trackHotelMap(valMap);
        } else if (activityName == "HotelSelectRoomActivity") {
            trackHotelSelectRoom(valMap);
        } else if (activityName == "HotelReviewActivity") {
            trackHotelReview(valMap);
        } else if (activityName == "HotelPassengerActivity") {
            trackHotelPassenger(valMap);
        } else if (activityName == "HotelPaymentOptionsActivity") {
            trackHotelPayment(valMap);
        } else if (activityName == "PaymentOptionsActivity") {
            trackPaymentMethods(valMap);
        } else if (activityName == "Payment Webview Page") {
            trackHotelWebView(valMap);
        } else if (activityName == "TicketConfirmedActivity") {
            trackHotelConfirmation(valMap);
        }
    }

    /**
     * Activities product: home, results, details, filters, product type, payment and review. Its
     * two payment screens are handled separately: ActivityPaymentOptionsActivity by
     * trackActivityPayment, and the shared PaymentOptionsActivity name by
     * trackPaymentPageActivities.
     */
    private void trackActivityEvent(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "Activity base page") {
            trackActivityHome(valMap);
        } else if (activityName == "ActivityResultFetcherActivity") {
            trackActivitySrp(valMap);
        } else if (activityName == "ActivityDetailsActivity") {
            trackActivityDetails(valMap);
        } else if (activityName == "ActivityFiltersPage") {
            trackActivityFilters(valMap);
        } else if (activityName == "ActivityProductTypePage") {
            trackProductType(valMap);
        } else if (activityName == "ActivityPaymentOptionsActivity") {
            trackActivityPayment(valMap);
        } else if (activityName == "PaymentOptionsActivity") {
            trackPaymentPageActivities(valMap);
        } else if (activityName == "ActivityReviewActivity") {
            trackActivityReview(valMap);
        }
    }

    /**
     * Splits bus events between the base page and the bus booking page.
     */
    private void trackBusBase(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "Bus Base Page") {
            trackBusHome(valMap);
        } else if (activityName == "Bus page") {
            trackBusPage(valMap);
        }
    }

    /**
     * Home screen, menu, share, rate and eCash events from HomeActivity. Many branches pass param1
     * to param3 straight through as category, action and label, so the caller decides the text and
     * must put Strings in those keys.
     */
    private void trackHomeEvent(HashMap<String, Object> homeObject) throws Exception {

        Object action = homeObject.get("method_name");
        if (action == "HomeItemClick") {
            // For example, param1 "Flights" gives the label "Home Page: Flights".
            logEvent("Home Page", "Home Page", "Home Page: " + homeObject.get("param1"), null);
        } else if (action == "SecondaryItemClick") {
            logEvent("Home Page", "Secondary Item", "Home Page Secondary Item: " + homeObject.get("param1"), null);
            sendGaEvent("Home Page", "Secondary Item", "Home Page Secondary Item: " + homeObject.get("param1"));
        } else if (action == "recent_upcoming_click" || action == "recent_completed_click" || action == "recent_cancelled_clicked" || action == "recent_booking_load_success" || action == "recent_booking_load_failure") {
            logEvent(homeObject.get("eventCategory").toString(), homeObject.get("eventAction").toString(), homeObject.get("eventLabel").toString(), null);
            sendGaEvent(homeObject.get("eventCategory").toString(), homeObject.get("eventAction").toString(), homeObject.get("eventLabel").toString());
        } else if (action == "HomeWidgetClick") {
            logEvent("Home Page", "Widget", "Home Page Widget: " + homeObject.get("param1"), null);
            sendGaEvent("Home Page", "Widget", "Home Page Widget: " + homeObject.get("param1"));
        } else if (action == "HomeOnServiceSuccess") {
            logEvent("Home Page", "Home Page", "Home Page: " + homeObject.get("param1"), null);
        } else if (action == "HotelRecentSelections") {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String checkin = (String) homeObject.get("param1");
            String checkout = (String) homeObject.get("param2");
            String dateCheckin = checkin;
            String dateCheckout = checkout;
            // param4 is cast to int, so it must be an Integer. For example, param3 "Goa", dates c1
            // and c2 and param4 2 give "Recent Selections : Hotels : Goa : c1 : c2 : 2".
            logEvent("Recent Selections", "Recent Selections : Hotels", "Recent Selections : Hotels : " + (String) homeObject.get("param3") + " : " + dateCheckin + " : " + dateCheckout + " : " + (int) homeObject.get("param4"), null);
        } else if (action == "ShareEmailClick") {
            // param1 serves as both category and action, and the label joins param1 and param2
            // with " + ", so "Share" and "Email" give "Share + Email".
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param1"), homeObject.get("param1") + " + " + homeObject.get("param2"), null);
        } else if (action == "CallOptionClick") {
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param1"), homeObject.get("param1") + " + " + homeObject.get("param2"), null);
        } else if (action == "RegisterClick") {
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param2"), (String) homeObject.get("param3"), null);
        } else if (action == "FeedbackClick") {
            // Feedback and Settings join the two values with " : " instead of " + ".
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param1"), homeObject.get("param1") + " : " + homeObject.get("param2"), null);
        } else if (action == "SettingsOpen") {
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param1"), homeObject.get("param1") + " : " + homeObject.get("param2"), null);
        } else if (action == "RateClick") {
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param1"), homeObject.get("param1") + " + " + homeObject.get("param2"), null);
        } else if (action == "Ecash apply") {
            // The coupon text from param1 is wrapped in angle brackets, for example "Apply:
            // <CODE1>".
            logEvent("My Ecash", "eCash Coupon Code", "Apply: <" + homeObject.get("param1") + ">", null);
        } else if (action == "Invalid UserName and Password") {
            logEvent("Home Page", "Home Page", "UN or PW is Invalid", null);
        } else if (action == "rate_us_click") {
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param2"), (String) homeObject.get("param3"), null);
        } else if (action == "app_menu_click") {
            // Here sendGaEvent runs before logEvent, the reverse of most branches. sendGaEvent
            // catches its own exceptions, so this order does not stop logEvent from running.
            sendGaEvent((String) homeObject.get("param1"), (String) homeObject.get("param2"), (String) homeObject.get("param3"));
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param2"), (String) homeObject.get("param3"), null);
        } else if (action == "notification_center") {
            logEvent("Home Page", "Notification Centre", (String) homeObject.get("param1"), null);
        } else if (action == "app_my_account_click") {
            sendGaEvent((String) homeObject.get("param1"), (String) homeObject.get("param2"), (String) homeObject.get("param3"));
            logEvent((String) homeObject.get("param1"), (String) homeObject.get("param2"), (String) homeObject.get("param3"), null);
        } else if (action == "App Traffic Source Tracking") {
            // no event is sent for traffic source tracking
        } else if (action == "View eCash Breakup") {
            DebugLog.debug("View eCash Breakup GA Tracking- category: My Ecash action: View eCash Breakup label: View eCash Breakup");
            logEvent("My Ecash", "View eCash Breakup", "View eCash Breakup", null);
        } else if (action == "App Shortcut clicked") {
            // The shortcut label key is read twice and sent as both the action and the label.
            DebugLog.debug("App launch from shortcut click- category: App Quick Shortcut action: " + (String) homeObject.get("App Quick Shortcut Label") + " label: " + (String) homeObject.get("App Quick Shortcut Label"));
            logEvent("App Quick Shortcut", (String) homeObject.get("App Quick Shortcut Label"), (String) homeObject.get("App Quick Shortcut Label"), null);
        }
    }

    /**
     * Recent-trips detail page. Matching methods pass eventCategory, eventAction and eventLabel
     * through toString to both logEvent and sendGaEvent, so all three keys must be present.
     */
    private void trackRecentTrips(HashMap<String, Object> homeObject) throws Exception {

        Object action = homeObject.get("method_name");
        if (action == "login_from_reccent_bookings" || action == "login_failed_from_recent_booking" || action == "call_to_action_clicked" || action == "book_a_cab_from_hotel" || action == "book_a_cab_from_hotel") {
            logEvent(homeObject.get("eventCategory").toString(), homeObject.get("eventAction").toString(), homeObject.get("eventLabel").toString(), null);
            sendGaEvent(homeObject.get("eventCategory").toString(), homeObject.get("eventAction").toString(), homeObject.get("eventLabel").toString());
        }
    }

    /**
     * Common product. HomeActivity goes to trackHomeEvent, recent trips to trackRecentTrips, and
     * the login, sign-up, referral, share and OTP screens to trackLoginEvent. The remaining names
     * either go to a helper or log straight from the map.
     */
    private void trackCommonActivity(HashMap<String, Object> commonObject) throws Exception {

        Object activityName = commonObject.get("activity_name");
        if (activityName == "HomeActivity") {

            trackHomeEvent(commonObject);

        } else if (activityName == "recent_trips_details_page") {

            trackRecentTrips(commonObject);

        } else if (activityName == "LoginCommonPage") {
            trackLoginEvent(commonObject);
        } else if (activityName == "ActivityHowItWorks") {
            trackLoginEvent(commonObject);
        } else if (activityName == "ActivitySignUp") {
            trackLoginEvent(commonObject);
        } else if (activityName == "ActivityLogin") {
            trackLoginEvent(commonObject);
        } else if (activityName == "YatraMini") {
            trackYatraMini(commonObject);
        } else if (activityName == "Share") {
            trackLoginEvent(commonObject);
        } else if (activityName == "ActivityReferAndEarn") {
            trackLoginEvent(commonObject);
        } else if (activityName == "OTP Verification") {
            trackLoginEvent(commonObject);
        } else if (activityName == "BEOfferCardClick") {
            // Offer-card clicks pass param1 to param3 through unchanged as category, action and
            // label.
            logEvent((String) commonObject.get("param1"), (String) commonObject.get("param2"), (String) commonObject.get("param3"), null);
        } else if (activityName == "Common Service Error Tracking") {
            // Service error, latency and splash events use the underscore keys event_category,
            // event_action and event_label. trackLoginEvent and trackHomeEvent read camel-case
            // keys instead.
            logEvent((String) commonObject.get("event_category"), (String) commonObject.get("event_action"), (String) commonObject.get("event_label"), null);
        } else if (activityName == "Service api Latency") {
            logEvent((String) commonObject.get("event_category"), (String) commonObject.get("event_action"), (String) commonObject.get("event_label"), null);
        } else if (activityName == "common_cross_promote") {
            DebugLog.debug("Sending Cross Sell Promote Events to GA Category : Cross Promote card Action : " + (String) commonObject.get("action") + " Label : " + (String) commonObject.get("label"));
            // Cross-promote events read the plain action and label keys under a fixed category.
            logEvent("Cross Promote card", (String) commonObject.get("action"), (String) commonObject.get("label"), null);
        } else if (activityName == "notification_center") {
            trackNotificationCenter(commonObject);
        } else if (activityName == "SplashScreen") {
            logEvent((String) commonObject.get("event_category"), (String) commonObject.get("event_action"), (String) commonObject.get("event_label"), null);
        }

    }

    /**
     * Hotel payment-mode taps from PaymentOptionsActivity, split between home-stay and hotel names
     * by the Boolean isCameFromHomeStay. Home-stay payment modes use the "Select Payment Option"
     * action, and home-stay eCash events use "HomeStay". Hotel events use Payment Page and Hotels.
     */
    private void trackPaymentMethods(HashMap<String, Object> eventObject) throws Exception {
        Object method = eventObject.get("method_name");

        if (method == "FareBreakupIconClick") {
            String extraParams = (String) eventObject.get("isInternational");

            String product;

            // International is tested first, so an international fare breakup never reads
            // isCameFromHomeStay. Otherwise that key must hold a Boolean.
            if ("true".equalsIgnoreCase(extraParams)) {
                product = "INT Hotels ";
                logEvent("Payment Page", product, "Price Breakup info", null);
                sendGaEvent("Payment Page", product, "Price Breakup info");
            } else if ((boolean) eventObject.get("isCameFromHomeStay")) {
                product = "HomeStay";
                logEvent("Home stays – Payment Page", product, "Price Breakup info", null);
                sendGaEvent("Home stays – Payment Page", product, "Price Breakup info");
            } else {
                product = "DOM Hotels ";
                logEvent("Payment Page", product, "Price Breakup info", null);
                sendGaEvent("Payment Page", "DOM Hotels  ", "Price Breakup info");
            }

        } else if (method == "Credit Card") {
            // Every branch from here unboxes isCameFromHomeStay, so a missing key throws
            // NullPointerException and trackEvent drops the event.
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Credit Card", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Credit Card");
            } else {
                logEvent("Payment Page", "Hotels", "Credit Card", null);
                sendGaEvent("Payment Page", "Hotels", "Credit Card");
            }
        } else if (method == "Debit Card") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Debit Card", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Debit Card");
            } else {
                logEvent("Payment Page", "Hotels", " Debit Card", null);
                sendGaEvent("Payment Page", "Hotels", " Debit Card");
            }

        } else if (method == "Net Banking") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "NetBanking", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "NetBanking");
            } else {
                logEvent("Payment Page", "Hotels", "NetBanking", null);
                sendGaEvent("Payment Page", "Hotels", "NetBanking");
            }
        } else if (method == "Wallets") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Wallet", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Wallet");
            } else {
                logEvent("Payment Page", "Hotels", "Wallet", null);
                sendGaEvent("Payment Page", "Hotels", "Wallet");
            }

        } else if (method == "UPI") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "UPI", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "UPI");
            } else {
                logEvent("Payment Page", "Hotels", "UPI", null);
                sendGaEvent("Payment Page", "Hotels", "UPI");
            }

        } else if (method == "EMI") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "EMI", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "EMI");
            } else {
                logEvent("Payment Page", "Hotels", "EMI", null);
                sendGaEvent("Payment Page", "Hotels", "EMI");
            }
        } else if (method == "StoredCard") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Stored Card", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Stored Card");
            } else {
                logEvent("Payment Page", "Hotels", "Stored Card", null);
                sendGaEvent("Payment Page", "Hotels", "Stored Card");
            }

        } else if (method == "Redeem_eCash_Checked") {
            // The eCash branches use the action "HomeStay" instead of "Select Payment Option" for
            // home stays.
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "HomeStay", "Redeem eCash checked", null);
                sendGaEvent("Home stays – Payment Page", "HomeStay", "Redeem eCash checked");
            } else {
                logEvent("Payment Page", "Hotels", "Redeem eCash checked", null);
                sendGaEvent("Payment Page", "Hotels", "Redeem eCash checked");
            }

        } else if (method == "Redeem_eCash_Unchecked") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "HomeStay", "Redeem eCash unchecked", null);
                sendGaEvent("Home stays – Payment Page", "HomeStay", "Redeem eCash unchecked");
            } else {
                logEvent("Payment Page", "Hotels", "Redeem eCash unchecked", null);
                sendGaEvent("Payment Page", "Hotels", "Redeem eCash unchecked");
            }

        } else if (method == "Redeem_eCash_info") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "HomeStay", "Redeem eCash info", null);
                sendGaEvent("Home stays – Payment Page", "HomeStay", "Redeem eCash info");
            } else {
                logEvent("Payment Page", "Hotels", "Redeem eCash info", null);
                sendGaEvent("Payment Page", "Hotels", "Redeem eCash info");
            }

        } else if (method == "ZestMoney") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Zest Money", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Zest Money");
            } else {
                logEvent("Payment Page", "Hotels", "Zest Money", null);
                sendGaEvent("Payment Page", "Hotels", "Zest Money");
            }

        } else if (method == "Gift Voucher") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Gift Voucher", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Gift Voucher");
            } else {
                logEvent("Payment Page", "Hotels", "Gift Voucher", null);
                sendGaEvent("Payment Page", "Hotels", "Gift Voucher");
            }

        } else if (method == "AMAZON") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Amazon", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Amazon");
            } else {
                logEvent("Payment Page", "Hotels", "Amazon", null);
                sendGaEvent("Payment Page", "Hotels", "Amazon");
            }

        } else if (method == "GOOGLE_PAY") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Google pay", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Google pay");
            } else {
                logEvent("Payment Page", "Hotels", "Google pay", null);
                sendGaEvent("Payment Page", "Hotels", "Google pay");
            }

        } else if (method == "PHONEPE") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "PhonePe", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "PhonePe");
            } else {
                logEvent("Payment Page", "Hotels", "PhonePe", null);
                sendGaEvent("Payment Page", "Hotels", "PhonePe");
            }

        } else if (method == "PAYPAL") {
            if ((boolean) eventObject.get("isCameFromHomeStay")) {
                logEvent("Home stays – Payment Page", "Select Payment Option", "Paypal", null);
                sendGaEvent("Home stays – Payment Page", "Select Payment Option", "Paypal");
            } else {
                logEvent("Payment Page", "Hotels", "Paypal", null);
                sendGaEvent("Payment Page", "Hotels", "Paypal");
            }

        }
    }

    /**
     * Activities version of the payment-mode handler, with no home-stay split: category Payment
     * Page, action Activities, and a fixed label per mode.
     */
    private void trackPaymentPageActivities(HashMap<String, Object> eventObject) throws Exception {
        Object method = eventObject.get("method_name");

        if (method == "FareBreakupIconClick") {
          String product = "Activities ";
            logEvent("Payment Page", product, "Price Breakup info", null);
            sendGaEvent("Payment Page", product, "Price Breakup info");
        } else if (method == "Credit Card") {
            logEvent("Payment Page", "Activities", "Credit Card", null);
            sendGaEvent("Payment Page", "Activities", "Credit Card");
        } else if (method == "Debit Card") {
            logEvent("Payment Page", "Activities", " Debit Card", null);
            sendGaEvent("Payment Page", "Activities", " Debit Card");
        } else if (method == "Net Banking") {
            logEvent("Payment Page", "Activities", "NetBanking", null);
            sendGaEvent("Payment Page", "Activities", "NetBanking");
        } else if (method == "Wallets") {
            logEvent("Payment Page", "Activities", "Wallet", null);
            sendGaEvent("Payment Page", "Activities", "Wallet");

        } else if (method == "UPI") {
            logEvent("Payment Page", "Activities", "UPI", null);
            sendGaEvent("Payment Page", "Activities", "UPI");
        } else if (method == "EMI") {
            logEvent("Payment Page", "Activities", "EMI", null);
            sendGaEvent("Payment Page", "Activities", "EMI");
        } else if (method == "StoredCard") {
            logEvent("Payment Page", "Activities", "Stored Card", null);
            sendGaEvent("Payment Page", "Activities", "Stored Card");
        } else if (method == "Redeem_eCash_Checked") {
            logEvent("Payment Page", "Activities", "Redeem eCash checked", null);
            sendGaEvent("Payment Page", "Activities", "Redeem eCash checked");
        } else if (method == "Redeem_eCash_Unchecked") {
            logEvent("Payment Page", "Activities", "Redeem eCash unchecked", null);
            sendGaEvent("Payment Page", "Activities", "Redeem eCash unchecked");
        } else if (method == "Redeem_eCash_info") {
            logEvent("Payment Page", "Activities", "Redeem eCash info", null);
            sendGaEvent("Payment Page", "Activities", "Redeem eCash info");
        }
    }

    /**
     * My Bookings list page. Every logEvent call sits in its own try, so failures are printed here
     * instead of reaching trackEvent.
     */
    private void trackMyBookings(HashMap<String, Object> valMap) throws Exception {
        Object myBookingAction = valMap.get("method_name");

        if (myBookingAction == "MyBookings Nav Btn Click") {
            // The navigation branch reuses the flight navigation names, choosing OB when param1 is
            // "true" in any case.
            if ("true".equalsIgnoreCase((String) valMap.get("param1"))) {
                try {
                    logEvent("OB Flights", "OB Flights : Easy Navigation Options", "OB Flights: Easy Navigation Options: " + valMap.get("param2"), null);
                } catch (Exception eve) {
                    eve.printStackTrace();
                }
            } else {
                try {
                    logEvent("DOM Flights", "DOM Flights : Easy Navigation Options", "DOM Flights: Easy Navigation Options: " + valMap.get("param2"), null);
                } catch (Exception eve) {
                    eve.printStackTrace();
                }
            }

        } else if (myBookingAction == "MyBookings Sync Btn Click") {
            try {
                // The sync, upcoming, completed and cancelled tabs send fixed labels that keep
                // their trailing spaces.
                logEvent("My Bookings", "All Trips", "Sync Icon ", null);
            } catch (Exception eve) {
                eve.printStackTrace();
            }

        } else if (myBookingAction == "MyBookings UpComing Btn Click") {
            try {
                logEvent("My Bookings", "All Trips", "Upcoming ", null);
            } catch (Exception eve) {
                eve.printStackTrace();
            }
        } else if (myBookingAction == "MyBookings Completed Btn Click") {
            try {
                logEvent("My Bookings", "All Trips", "Completed  ", null);
            } catch (Exception eve) {
                eve.printStackTrace();
            }
        } else if (myBookingAction == "MyBookings Cancelled Btn Click") {
            try {
                logEvent("My Bookings", "All Trips", "Cancelled ", null);
            } catch (Exception eve) {
                eve.printStackTrace();
            }
        } else if (myBookingAction == "My Bookings Filter Icon Tap") {
            try {
                DebugLog.debug("My Bookings Filter Icon Tap GA Tracking - category : My Bookings action : Filter Icon Tapped label : Filter Icon Tapped");
                logEvent("My Bookings", "Filter Icon Tapped", "Filter Icon Tapped", null);
            } catch (Exception eve) {
                eve.printStackTrace();
            }
        }
    }

    /**
     * notification_action sends param1 as the label. Item clicks join param1 to param5 with ": ",
     * so a, b, c, d and e give "a: b: c: d: e".
     */
    private void trackNotificationCenter(HashMap<String, Object> notificationMap) throws Exception {
        Object screenName = notificationMap.get("method_name");
        if (screenName == "notification_action") {
            logEvent("Common", "Notification center", "" + notificationMap.get("param1"), null);
        } else if (screenName == "notification_item_click") {
            logEvent("Common", "Notification center item click", notificationMap.get("param1") + ": " + notificationMap.get("param2") + ": " + notificationMap.get("param3") + ": " + notificationMap.get("param4") + ": " + notificationMap.get("param5"), null);
        }
    }

    /**
     * Splits My Bookings events between the list page and the flight, hotel and bus detail pages.
     */
    private void trackMyBookingsPage(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");

        if (activityName == "MyBookings Base page") {

            trackMyBookings(valMap);

        } else if (activityName == "MyBookings Flight Details page") {

            trackFlightBookingDetails(valMap);

        } else if (activityName == "MyBookings Hotel Details page") {

            trackHotelBookingDetails(valMap);

        } else if (activityName == "MyBookings Bus Details page") {

            trackBusBookingDetails(valMap);

        }
    }

    /**
     * Send Email and Cancel Booking on flight booking details. For cancel, param1 "true" selects
     * the OB Flights Details action.
     */
    private void trackFlightBookingDetails(HashMap<String, Object> valMap) throws Exception {
        Object fBookingDetailsAction = valMap.get("method_name");
        if (fBookingDetailsAction == "MyBookings Send Mail Btn Click") {
            try {
                logEvent("My Bookings", "Flight Details", "Send Email ", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fBookingDetailsAction == "MyBookings Cancel Btn Click") {
            if ("true".equalsIgnoreCase((String) valMap.get("param1"))) {
                try {
                    logEvent("My Bookings", "OB Flights Details", "Cancel Booking", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    logEvent("My Bookings", "Flights Details", "Cancel Booking", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same shape for hotels. param1 "true" selects the international hotel details action for
     * cancel.
     */
    private void trackHotelBookingDetails(HashMap<String, Object> valMap) throws Exception {
        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "MyBookings Send Mail Btn Click") {

            try {
                logEvent("My Bookings", "Hotel Details", "Send Email ", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (hBookingDetailsAction == "MyBookings Cancel Btn Click") {
            if ("true".equalsIgnoreCase((String) valMap.get("param1"))) {
                try {
                    logEvent("My Bookings", "International Hotel Details", "Cancel Booking", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    logEvent("My Bookings", "Hotel Details", "Cancel Booking", null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
    }

    /**
     * Bus details read no flag; both branches send fixed text.
     */
    private void trackBusBookingDetails(HashMap<String, Object> valMap) throws Exception {
        Object bBookingDetailsAction = valMap.get("method_name");

        if (bBookingDetailsAction == "MyBookings Send Mail Btn Click") {
            try {
                logEvent("My Bookings", "Bus Details", "Send Email ", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (bBookingDetailsAction == "MyBookings Cancel Btn Click") {

            try {
                logEvent("My Bookings", "Bus Details", "Cancel Booking", null);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * A single creation event for the hotel wait page, with fixed text.
     */
    private void trackHotelResultFetch(HashMap<String, Object> valMap) throws Exception {
        Object resultFetchAction = valMap.get("method_name");
        if (resultFetchAction == "HotelResultFetcherOnCreate") {
            logEvent("DOM Hotels", "DOM Hotels : Wait Page", "DOM Hotels : Wait Page : Wait Page View", null);
        }
    }

    /**
     * param1 must be a Boolean; true logs the OB wait-page view.
     */
    private void trackFlightWait(HashMap<String, Object> valMap) throws Exception {
        Object flightWaitAction = valMap.get("method_name");

        if (flightWaitAction == "Flight OnActivity Create") {
            if ((boolean) valMap.get("param1"))
                logEvent("OB Flights", "OB Flights : Wait Page", "OB Flights : Wait Page : Wait Page View", null);
            else
                logEvent("DOM Flights", "DOM Flights : Wait Page", "DOM Flights : Wait Page : Wait Page View", null);
        }
    }

    /**
     * Only the flight-status search is logged, with param1 appended to the fixed action text.
     */
    private void trackFlightStatus(HashMap<String, Object> valMap) throws Exception {

        Object fsAction = valMap.get("method_name");

        if (fsAction == "Flight_status_search_click") {

            logEvent("Flightstats", "Flightstats - Home Page Entry Point- Flight Status Checked", "Flightstats - Home Page Entry Point- Flight Status Checked : " + valMap.get("param1"), null);

        }

    }

    /**
     * Passenger page: pay, add-passenger and proceed-to-extras buttons. Each is split OB or DOM on
     * a Boolean param1.
     */
    private void trackFlightPassenger(HashMap<String, Object> valMap) throws Exception {


        Object passAction = valMap.get("method_name");

        if (passAction == "flight pay btn click") {
            if ((boolean) valMap.get("param1"))
                logEvent("OB Flights", "OB Flights : Passenger Details Page", "OB Flights : Passenger Details Page : Payment Button", null);
            else
                logEvent("DOM Flights", "DOM Flights : Passenger Details Page", "DOM Flights : Passenger Details Page : Payment Button", null);
        } else if (passAction == "flight add pax") {
            if ((boolean) valMap.get("param1")) {
                logEvent("OB Flights", "OB Flights : Add Passenger Details Page", "OB Flights : Add Passenger Details Page : Add Passenger", null);

            } else {
                logEvent("DOM Flights", "DOM Flights : Add Passenger Details Page", "DOM Flights : Add Passenger Details Page : Add Passenger", null);
            }
        } else if (passAction == "flight proceed btn for ssr click") {
            if ((boolean) valMap.get("param1")) {

                logEvent("OB Flights", "OB Flights :  SSR Details Page", "OB Flights : SSR Details Landing Page", null);

            } else {

                logEvent("DOM Flights", "DOM Flights : SSR Details Page", "DOM Flights : SSR Details Landing Page", null);
            }
        }
    }



    /**
     * International search results. Every branch here uses OB Flights names, and the sort branches
     * append the sort name and item with " : ".
     */
    private void trackInternationalFlightSearch(HashMap<String, Object> valMap) throws Exception {
        Object intlFlightSearchAction = valMap.get("method_name");
        if (intlFlightSearchAction == "FlightSelectClick") {
            Object selectLabel;
            selectLabel = valMap.get("param1");
            logEvent("OB Flights", "OB Flights SRP Page", "OB Flights SRP Page : Flight Select : " + selectLabel, null);
        } else if (intlFlightSearchAction == "FlightFBShareClick") {
            logEvent("OB Flights", "OB Flights : SRP Page : More Options", "OB Flights : SRP Page : More Options : Facebook Share", null);

        } else if (intlFlightSearchAction == "FlightIntRoundTripFlightSelect") {
            String oSelectLabel;
            Object rlabel = valMap.get("param1");
            Object rlabel1 = valMap.get("param2");
            // Joins the outbound and return selections, for example "F1 - F2".
            oSelectLabel = rlabel + " - " + rlabel1;
            logEvent("OB Flights", "OB Flights : SRP Page", "OB Flights : SRP Page : Flight Select : " + oSelectLabel, null);
        } else if (intlFlightSearchAction == "FlightSortItemClick") {
            Object sortLabel;
            Object sortItem;
            sortLabel = valMap.get("param1");
            sortItem = valMap.get("param2");
            logEvent("OB Flights", "OB Flights : OB Page : Sorting Options", "OB Flights : SRP Page : Sorting Options : " + sortLabel + " : " + sortItem, null);
        } else if (intlFlightSearchAction == "Flight Depart Sort Click") {
            Object sortDLabel = valMap.get("param1");
            Object dsortItem = valMap.get("param2");
            logEvent("OB Flights", "OB Flights : OB Page : Sorting Options", "OB Flights : SRP Page : Sorting Options : " + sortDLabel + " : " + dsortItem, null);
        }
    }


    /**
     * Only the trains base page is handled.
     */
    private void trackTrainsActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "trains base page") {
            trackTrainsNav(valMap);
        }
    }

    /**
     * Train navigation taps are logged with the flight navigation category and action, using OB
     * when param1 is "true".
     */
    private void trackTrainsNav(HashMap<String, Object> valMap) throws Exception {
        Object fTrainsNavAction = valMap.get("method_name");

        if (fTrainsNavAction == "Trains Nav Btn Click") {
            if ("true".equalsIgnoreCase((String) valMap.get("param1"))) {
                logEvent("OB Flights", "OB Flights : Easy Navigation Options", "OB Flights: Easy Navigation Options: " + valMap.get("param2"), null);
            } else {
                logEvent("DOM Flights", "DOM Flights : Easy Navigation Options", "DOM Flights: Easy Navigation Options: " + valMap.get("param2"), null);
            }

        }
    }

    /**
     * Cars version of the payment-mode handler: category Payment Page, action Cars, and a fixed
     * label per mode.
     */
    private void trackCarPayment(HashMap<String, Object> eventObject) throws Exception {
        Object method = eventObject.get("method_name");

        if (method == "FareBreakupIconClick") {
            String extraParams = "Cars ";
            logEvent("Payment Page", extraParams, "Price Breakup info", null);
            sendGaEvent("Payment Page", extraParams, "Price Breakup info");
        } else if (method == "Credit Card") {
            logEvent("Payment Page", "Cars", "Credit Card", null);
            sendGaEvent("Payment Page", "Cars", "Credit Card");
        } else if (method == "Debit Card") {
            logEvent("Payment Page", "Cars", " Debit Card", null);
            sendGaEvent("Payment Page", "Cars", " Debit Card");
        } else if (method == "Net Banking") {
            logEvent("Payment Page", "Cars", "NetBanking", null);
            sendGaEvent("Payment Page", "Cars", "NetBanking");
        } else if (method == "Wallets") {
            logEvent("Payment Page", "Cars", "Wallet", null);
            sendGaEvent("Payment Page", "Cars", "Wallet");
        } else if (method == "UPI") {
            logEvent("Payment Page", "Cars", "UPI", null);
            sendGaEvent("Payment Page", "Cars", "UPI");
        } else if (method == "EMI") {
            logEvent("Payment Page", "Cars", "EMI", null);
            sendGaEvent("Payment Page", "Cars", "EMI");
        } else if (method == "StoredCard") {
            logEvent("Payment Page", "Cars", "Stored Card", null);
            sendGaEvent("Payment Page", "Cars", "Stored Card");
        } else if (method == "Redeem_eCash_Checked") {
            logEvent("Payment Page", "Cars", "Redeem eCash checked", null);
            sendGaEvent("Payment Page", "Cars", "Redeem eCash checked");
        } else if (method == "Redeem_eCash_Unchecked") {
            logEvent("Payment Page", "Cars", "Redeem eCash unchecked", null);
            sendGaEvent("Payment Page", "Cars", "Redeem eCash unchecked");
        } else if (method == "Redeem_eCash_info") {
            logEvent("Payment Page", "Cars", "Redeem eCash info", null);
            sendGaEvent("Payment Page", "Cars", "Redeem eCash info");
        }
    }

    /**
     * Activities home screen. Each branch has its own try, so a non-String ChosenActivity or
     * ChosenCity prints a stack trace and sends nothing.
     */
    private void trackActivityHome(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");

        if (activityHomeAction == "BackClick") {
            try {
                logEvent("Activities - Home", "Options Bar", "Back", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (activityHomeAction == "SearchBarClick") {
            try {
                logEvent("Activities - Home", "Options Bar", "Search Activities", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (activityHomeAction == "ActivityClick") {
            try {
                logEvent("Activities - Home", "Categories", "Choose Acitivity - " + (String) valMap.get("ChosenActivity"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (activityHomeAction == "SeeNearbyActivities") {
            try {
                logEvent("Activities - Home", "Categories", "See All Nearby Acitivites", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (activityHomeAction == "NearbyCityClick") {
            try {
                logEvent("Activities - Home", "Nearby Cities", "See City - " + (String) valMap.get("ChosenCity"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Activities filter screen. Every branch uses the Narrow Your Search action, and category and
     * price choices are appended from their named keys.
     */
    private void trackActivityFilters(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");
        if (activityHomeAction == "CloseFiltersClick") {
            try {
                logEvent("Activities - Filters", "Narrow Your Search", "Close Filters", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "ResetFiltersClick") {
            try {
                logEvent("Activities - Filters", "Narrow Your Search", "Reset Filters", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "FiltersCategoryClick") {
            try {
                logEvent("Activities - Filters", "Narrow Your Search", "Chosen Categories - " + (String) valMap.get("FilterCategory"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "PriceRangeClick") {
            try {
                logEvent("Activities - Filters", "Narrow Your Search", "Chosen Price Range - " + (String) valMap.get("PriceRange"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "ApplyFiltersClick") {
            try {
                logEvent("Activities - Filters", "Narrow Your Search", "Read More", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the chosen ProductType as the label under the Book Now action.
     */
    private void trackProductType(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");
        if (activityHomeAction == "ProductTypeChosenClick") {
            try {
                logEvent("Activities Product Type Screen", "Book Now", (String) valMap.get("ProductType"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Activities promo code: param1 becomes the action, and the event is also written to the debug
     * log.
     */
    private void trackActivityReview(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");
        if (activityHomeAction == "Promo Code Apply Click") {
            logEvent("Activities : Review Page", "" + valMap.get("param1"), "Promo Code applied", null);
            sendGaEvent("Activities : Review Page", "" + valMap.get("param1"), "Promo Code applied");
        }
    }

    /**
     * Activities details screen. Only the availability branch reads a value, ChosenActivity.
     */
    private void trackActivityDetails(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");
        if (activityHomeAction == "BackClick") {
            try {
                logEvent("Activities - Details", "Options Bar", "Back", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "DescriptionDetailsClick") {
            try {
                logEvent("Activities - Details", "Description", "Read More", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "ReadMoreClick") {
            try {
                logEvent("Activities - Details", "Additional Info", "Read More", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "CheckAvaialabilityClick") {
            try {
                logEvent("Activities - Details", "Check Availability", "Activity Chosen - " + (String) valMap.get("ChosenActivity"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Activities payment screen. The option branch sends PaymentOptionChosen as the label; the
     * others send fixed labels.
     */
    private void trackActivityPayment(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");

        if (activityHomeAction == "PaymentOptionClick") {
            try {
                logEvent("Activities Payment Page", "Payment Options", (String) valMap.get("PaymentOptionChosen"), null);
            } catch (Exception e) {
                e.printStackTrace();

            }

        } else if (activityHomeAction == "PaySecurelyClick") {
            try {
                logEvent("Activities Payment Page", "Payment Options", "Pay Securely", null);
            } catch (Exception e) {
                e.printStackTrace();

            }

        } else if (activityHomeAction == "FareBreakupClick") {
            try {
                logEvent("Activities Payment Page", "Payment Options", "Fare Breakup", null);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Activities results screen. The book-now branch appends ChosenActivity to its label.
     */
    private void trackActivitySrp(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");
        if (activityHomeAction == "BackClick") {
            try {
                logEvent("Activities - SRP", "Options Bar", "Back", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "SearchBarClick") {
            try {
                logEvent("Activities - SRP", "Options Bar", "Search Activities", null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "BookNowClick") {
            try {
                logEvent("Activities - SRP", "Book Now", "Activity Chosen - " + (String) valMap.get("ChosenActivity"), null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (activityHomeAction == "UseFilters") {
            try {
                logEvent("Activities - SRP", "Narrow Your Search", "Use Filters", null);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Bus base page. The navigation branch reuses the DOM Hotels navigation names, and resume
     * builds a screen-view map for trackScreenView.
     */
    private void trackBusHome(HashMap<String, Object> valMap) throws Exception {
        Object activityHomeAction = valMap.get("method_name");
        if (activityHomeAction == "bus nav btn click") {

            logEvent("DOM Hotels", "DOM Hotels: Easy Navigation Options", "DOM Hotels: Easy Navigation Options : " + valMap.get("param1"), null);

        } else if (activityHomeAction == "bus menu item click") {

            logEvent("App Bus - Home", "Options Bar", (String) valMap.get("param1"), null);

        } else if (activityHomeAction == "Bus OnResume") {
            Map<String, String> event = new HitBuilders.ScreenViewBuilder()
                    .set("&cd", (String) valMap.get("param1"))
                    .build();
            trackScreenView(event);

        }

    }

    /**
     * Bus booking page. Trip-type and search taps send param1 as the label; the recent-search
     * branches send fixed text.
     */
    private void trackBusPage(HashMap<String, Object> valMap) throws Exception {
        Object busPageAction = valMap.get("method_name");

        if (busPageAction == "bus trip type click") {

            logEvent("App Bus - Home", "Booking Engine", (String) valMap.get("param1"), null);

        } else if (busPageAction == "Bus Search flight click") {
            logEvent("App Bus - Home", "Booking Engine", (String) valMap.get("param1"), null);

        } else if (busPageAction == "bus call recent search click") {

            logEvent("App Bus – Recent Activity", "Recent Search", "Recent Search Chosen", null);

        } else if (busPageAction == "bus clear recent search") {

            logEvent("App Bus – Recent Activity", "Recent Search", "Clear", null);

        }
    }

    /**
     * Cars home screen. param0 is tested for null before toString, so a missing trip type falls to
     * the Outstation names instead of throwing.
     */
    private void trackCarBooking(HashMap<String, Object> valMap) throws Exception {
        Object carBookingAction = valMap.get("method_name");

        if (carBookingAction == "Cars Base Toolbar Back Nav") {
            logEvent("Cars - Home", "ToolBar", "Back Button", null);
        } else if (carBookingAction == "Cars Base Tab Hourly Nav" || carBookingAction == "Cars Base Tab Outstation Nav") {
            // Both tab names share one branch, and the tab label comes from param1.
            logEvent("Cars - Home", "Tab", "" + valMap.get("param1"), null);
        } else if (carBookingAction == "Cars Base Radio One Way" || carBookingAction == "Cars Base Radio Round" || carBookingAction == "Cars Base Radio Multicity") {

            logEvent("Cars - Home", "Trip Type – Outstation Fare", "" + valMap.get("param1"), null);
        } else if (carBookingAction == "Cars Base Click Car Category HatchBack" || carBookingAction == "Cars Base Click Car Category Sedan" || carBookingAction == "Cars Base Click Car Category Suv/Muv" || carBookingAction == "Cars Base Click Car Category Van") {
            // The four car-category taps share one branch; "Hourly" in param0, in any case,
            // selects the hourly fare action.
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars - Home", "Trip Type – Hourly Fare", "" + valMap.get("param1"), null);
            else
                logEvent("Cars - Home", "Trip Type – Outstation Fare", "" + valMap.get("param1"), null);
        } else if (carBookingAction == "Cars Proceed button click ") {

            // Hourly proceed joins param1 and param2; outstation also adds param3, giving "p1 : p2
            // : p3".
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars - Home", "Trip Type – Hourly Fare", valMap.get("param1") + " : " + valMap.get("param2"), null);
            else
                logEvent("Cars - Home", "Trip Type – Outstation Fare", valMap.get("param1") + " : " + valMap.get("param2") + " : " + valMap.get("param3"), null);
        }
    }

    /**
     * Car extra-details screen, with Hourly or Outstation names chosen from param0 as in the home
     * handler.
     */
    private void trackCarsDetails(HashMap<String, Object> valMap) throws Exception {
        Object carAdditionalDetailsAction = valMap.get("method_name");

        if (carAdditionalDetailsAction == "Cars Additional Details Toolbar Back Nav") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Booking Details – Hourly", "Car Features", "Back Button", null);
            else
                logEvent("Cars – Booking Details – Outstation", "Car Features", "Back Button", null);

        } else if (carAdditionalDetailsAction == "Cars Additional Details Checkbox Luxury Vehicle" || carAdditionalDetailsAction == "Cars Additional Details Checkbox Roof Carrier") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Booking Details – Hourly", "Car Features", "" + valMap.get("param1"), null);
            else
                logEvent("Cars – Booking Details – Outstation", "Car Features", "" + valMap.get("param1"), null);

        } else if (carAdditionalDetailsAction == "Cars Additional Details Button Click Proceed") {
            // The hourly label uses param1, param3, param4, param6, param8 and param9, so values
            // a, c, d, f, h and i give "a : c : d : f : h : i". The outstation label lists param1
            // to param8 in order.
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Booking Details – Hourly", "Proceed To Next Step", valMap.get("param1") + " : " + valMap.get("param3") + " : " + valMap.get("param4") + " : " + valMap.get("param6") + " : " + valMap.get("param8") + " : " + valMap.get("param9"), null);
            else
                logEvent("Cars – Booking Details – Outstation", "Proceed To Next Step", valMap.get("param1") + " : " + valMap.get("param2") + " : " + valMap.get("param3") + " : " + valMap.get("param4") + " : " + valMap.get("param5") + " : " + valMap.get("param6") + " : " + valMap.get("param7") + " : " + valMap.get("param8"), null);
        }
    }

    /**
     * Car review screen. Each branch picks the Hourly or Outstation category from param0, and the
     * proceed branch joins param1 to param3.
     */
    private void trackCarReview(HashMap<String, Object> valMap) throws Exception {
        Object carReviewAction = valMap.get("method_name");

        if (carReviewAction == "Cars Review BookingDetails Toolbar Back Nav") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Review Details – Hourly", "Toolbar", "Back Button", null);
            else
                logEvent("Cars – Review Details – Outstation", "Toolbar", "Back Button", null);
        } else if (carReviewAction == "Cars Review Booking Details Click Choose Other Cars") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Review Details – Hourly", "Provider Modified", "View More Providers", null);
            else
                logEvent("Cars – Review Details – Outstation", "Provider Modified", "View More Providers", null);
        } else if (carReviewAction == "Cars Review Booking Details Button Click Proceed") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Review Details – Hourly", "Proceed To Next Step", valMap.get("param1") + " : " + valMap.get("param2") + " : " + valMap.get("param3"), null);
            else
                logEvent("Cars – Review Details – Outstation", "Proceed To Next Step", valMap.get("param1") + " : " + valMap.get("param2") + " : " + valMap.get("param3"), null);
        } else if (carReviewAction == "ChangeCabProvider") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Provider Selection – Hourly","Change Cab Provider","" + valMap.get("param1"), null);
            else
                logEvent("Cars – Provider Selection – Outstation", "Change Cab Provider", "" + valMap.get("param1"), null);
        }
    }

    /**
     * Back navigation logs the same event for both trip types. The status branch differs: its
     * hourly label is prefixed with the action text.
     */
    private void trackCarBookingDetails(HashMap<String, Object> valMap) throws Exception {
        Object carBookingDetailsAction = valMap.get("method_name");

        if (carBookingDetailsAction == "Cars Booking Details Toolbar Back Nav") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Confirmation Screen", "Toolbar", "Back Button", null);
            else
                logEvent("Cars – Confirmation Screen", "Toolbar", "Back Button", null);
        } else if (carBookingDetailsAction == "Cars Booking Details status") {
            if (valMap.get("param0") != null && valMap.get("param0").toString().equalsIgnoreCase("Hourly"))
                logEvent("Cars – Confirmation Screen", "About Booking - Hourly", "About Booking - Hourly : " + valMap.get("param1"), null);
            else
                logEvent("Cars – Confirmation Screen", "About Booking - Outstation", "" + valMap.get("param1"), null);
        }
    }

    /**
     * Hotel base page: a navigation event with param1, or a screen-view map on resume.
     */
    private void trackHotelBase(HashMap<String, Object> valMap) throws Exception {
        Object hotelBaseAction = valMap.get("method_name");
        if (hotelBaseAction == "Hotel Nav Btn Click") {
            logEvent("DOM Hotels", "DOM Hotels: Easy Navigation Options", "DOM Hotels: Easy Navigation Options : " + valMap.get("param1"), null);
        } else if (hotelBaseAction == "Hotel on Resume") {
            Map<String, String> event = new HitBuilders.ScreenViewBuilder()
                    .set("&cd", (String) valMap.get("param1"))
                    .build();
            trackScreenView(event);
        }
    }

    /**
     * The six booking-engine taps share one branch. Home stay sends a fixed Recent Searches label
     * whatever the tap was, while hotels append param1.
     */
    private void trackHotelBooking(HashMap<String, Object> valMap) throws Exception {
        Object hotelBookingAction = valMap.get("method_name");
        if (hotelBookingAction == "Hotel Booking Search Me Tonight Btn Click" || hotelBookingAction == "Hotel Booking Destination Btn Click" || hotelBookingAction == "Hotel Booking Check In Btn Click" || hotelBookingAction == "Hotel Booking Check Out Btn Click" || hotelBookingAction == "Hotel Booking Room Selection Btn Click" || hotelBookingAction == "Hotel Booking Recent Search Btn Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays - Home", "Options Bar", "Recent Searches", null);
                sendGaEvent("Home stays - Home", "Options Bar", "Recent Searches");
            } else {
                logEvent("Hotel Booking Engine", "Hotel Booking Engine : Options", "Hotel Booking Engine : Options : " + valMap.get("param1"), null);
            }
        } else if (hotelBookingAction == "Hotel Booking Hotel Search Btn Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                // Home-stay search lists destination, dates, rooms, adults and children from
                // param1 to param6; the hotel form keeps only destination and check-in.
                logEvent("Home stays - Home", "Search Home Stays", "Destination: " + valMap.get("param1") + ",Check in: " + valMap.get("param2") + ",Check out: " + valMap.get("param3") + ",Rooms: " + valMap.get("param4") + ",Adult: " + valMap.get("param5") + ",Child: " + valMap.get("param6"), null);
                sendGaEvent("Home stays - Home", "Search Home Stays", "Destination: " + valMap.get("param1") + ",Check in: " + valMap.get("param2") + ",Check out: " + valMap.get("param3") + ",Rooms: " + valMap.get("param4") + ",Adult: " + valMap.get("param5") + ",Child: " + valMap.get("param6"));
            } else {
                logEvent("Hotel Booking Engine", "Hotel Booking Engine : Options", "Hotel Booking Engine : Options : " + "Destination: " + valMap.get("param1") + ",Check in: " + valMap.get("param2"), null);
            }
        } else if (hotelBookingAction == "Home Stay Banner Click") {

            // The banner click reads no values and always sends the same Promotion event.
            logEvent("Home stays - Home", "Promotion", "Home Stay Banner Click", null);
            sendGaEvent("Home stays - Home", "Promotion", "Home Stay Banner Click");

        }
    }

    /**
     * Promotional banner taps with fixed category, action and label. Two of the three method names
     * send identical Bus values.
     */
    private void trackYatraMini(HashMap<String, Object> valMap) throws Exception {
        Object carAdditionalDetailsAction = valMap.get("method_name");
        if (carAdditionalDetailsAction == "YatraMiniBannerClick") {
            logEvent("Bus", "BusBookingEngine", "MiniDownloadBanner", null);
        } else if (carAdditionalDetailsAction == "YatraTrainPromotionClick") {
            logEvent("Train", "MiniDownloadFullScreenBanner", "MiniDownloadFullScreenBanner", null);
        } else if (carAdditionalDetailsAction == "YatraBusesPromotionClick") {
            logEvent("Bus", "BusBookingEngine", "MiniDownloadBanner", null);
        }
    }

    /**
     * Hotel confirmation page. One branch sends a page event whose label depends on the status
     * code. Two ecommerce_purchase branches follow the flight layout, but both read the
     * international flag from param7 and store it as hotel_type.
     */
    private void trackHotelConfirmation(HashMap<String, Object> valMap) throws Exception {
        Object ConfirmPageAction = valMap.get("method_name");
        if (ConfirmPageAction == "Hotel Confirm Page Tracking") {
            // param1 must be an Integer. Comparing it with the int literal 200 unboxes it, so a
            // null status throws NullPointerException, and any code other than 200 logs Booking
            // Fail.
            Integer statusCode = (Integer) valMap.get("param1");
            Object productType = valMap.get("param2");
            Object ttid = valMap.get("param3");
            if (statusCode == 200) {
                logEvent("DOM Hotels", "DOM Hotels : Booking Confirmation Page", "DOM Hotels : Booking Confirmation Page : Booking Confirm : " + productType + " : " + ttid, null);
            } else {
                logEvent("DOM Hotels", "DOM Hotels : Booking Confirmation Page", "DOM Hotels : Booking Confirmation Page : Booking Fail : " + productType + " : " + ttid, null);
            }
        } else if (ConfirmPageAction == "Hotel Confirm Page Tracking product") {
            String pass_hotel_type;
            if ("true".equalsIgnoreCase((String) valMap.get("param7")))
                pass_hotel_type = "International Hotel Booked";
            else
                pass_hotel_type = "Domestic Hotel Booked";

            // Same product layout as the flight version: param1, param2 and param4 as Strings,
            // param5 a Double, and param6 a Long.
            Bundle bundle = new Bundle();
            bundle.putString("transaction_id", (String) valMap.get("param1"));
            bundle.putString("item_name", (String) valMap.get("param2"));
            bundle.putString("item_category", (String) valMap.get("param4"));
            bundle.putDouble("price", (double) valMap.get("param5"));
            bundle.putLong("quantity", (long) valMap.get("param6"));
            bundle.putString("currency", "INR");

            bundle.putString("hotel_type", pass_hotel_type);

            // Direct Firebase call, which does not pass through the isAnalyticsReady check.
            firebaseAnalytics.logEvent("ecommerce_purchase", bundle);

            DebugLog.debug("Fire base events passing ====" + bundle);

        } else if (ConfirmPageAction == "Hotel Confirm Page Tracking Transaction") {

            String pass_hotel_type;
            if ("true".equalsIgnoreCase((String) valMap.get("param7")))
                pass_hotel_type = "International Hotel Booked";
            else
                pass_hotel_type = "Domestic Hotel Booked";

            Bundle bundle = new Bundle();
            bundle.putString("transaction_id", (String) valMap.get("param1"));
            bundle.putString("affiliation", "Example Android App");
            // Here price is param3 and tax is param4, while the flight transaction takes them from
            // param2 and param3.
            bundle.putDouble("price", (double) valMap.get("param3"));
            bundle.putDouble("tax", (double) valMap.get("param4"));
            bundle.putString("shipping", "0.00");
            bundle.putString("currency", "INR");

            bundle.putString("hotel_type", pass_hotel_type);


            firebaseAnalytics.logEvent("ecommerce_purchase", bundle);

            DebugLog.debug("Fire base events passing ====" + bundle);


        }
    }

    /**
     * Explore screens: home, destination results, passenger entry, booking engine, monthly and
     * yearly pages.
     */
    private void trackXploreActivity(HashMap<String, Object> valMap) throws Exception {
        Object activityName = valMap.get("activity_name");
        if (activityName == "EtwHomeActivity") {
            trackXploreHome(valMap);
        } else if (activityName == "EtwSrpActivity") {
            trackXploreIntDestination(valMap);
        } else if (activityName == "EtwPaxActivity") {
            trackXploreFlightEntry(valMap);
        } else if (activityName == "EtwBookingEngine") {
            trackXploreBookingEngine(valMap);
        } else if (activityName == "EtwMonthActivity") {
            trackXploreMonthly(valMap);
        } else if (activityName == "EtwYearlyActivity") {
            trackXploreYearly(valMap);
        }
    }

    /**
     * logEvent runs only for the Class - Economy method, but the sendGaEvent call after the if
     * runs for any method_name that reaches this handler.
     */
    private void trackXploreYearly(HashMap<String, Object> valMap) throws Exception {
        Object action = valMap.get("method_name");
        if (action == "Class - Economy") {
            logEvent("Xplore – Yearly Page", "Class - Economy", (String) valMap.get("param1"), null);
        }
        sendGaEvent("Xplore – Yearly Page", "Class - Economy", (String) valMap.get("param1"));
    }

    /**
     * Same pattern as the yearly page: the debug write is outside the if.
     */
    private void trackXploreMonthly(HashMap<String, Object> valMap) throws Exception {
        Object action = valMap.get("method_name");
        if (action == "Class - Economy") {
            logEvent("Xplore – Monthly Page", "Class - Economy", (String) valMap.get("param1"), null);
        }
        sendGaEvent("Xplore – Monthly Page", "Class - Economy", (String) valMap.get("param1"));
    }

    /**
     * param1 is compared with "One Way" by reference, but both outcomes send the same values, so
     * param1 is sent as the trip type either way.
     */
    private void trackXploreBookingEngine(HashMap<String, Object> valMap) throws Exception {
        Object action = valMap.get("method_name");
        if (action == "Trip Type") {
            if ((String) valMap.get("param1") == "One Way") {
                logEvent("Xplore – Trip Selection", "Trip Type", (String) valMap.get("param1"), null);
                sendGaEvent("Xplore – Trip Selection", "Trip Type", (String) valMap.get("param1"));
            } else {
                logEvent("Xplore – Trip Selection", "Trip Type", (String) valMap.get("param1"), null);
                sendGaEvent("Xplore – Trip Selection", "Trip Type", (String) valMap.get("param1"));
            }
        } else if (action == "Apply button clicked") {
            // Apply uses param1 as the action with a fixed label.
            logEvent("Xplore – Trip Selection", (String) valMap.get("param1"), "Apply button clicked", null);
            sendGaEvent("Xplore – Trip Selection", (String) valMap.get("param1"), "Apply button clicked");
        } else if (action == "Trip Duration") {
            logEvent("Xplore – Change Selection", "Trip Duration", (String) valMap.get("param1"), null);
            sendGaEvent("Xplore – Change Selection", "Trip Duration", (String) valMap.get("param1"));
        }
    }

    /**
     * The sendGaEvent call runs whatever the method_name is, and its action text keeps a trailing
     * space.
     */
    private void trackXploreFlightEntry(HashMap<String, Object> valMap) throws Exception {
        Object action = valMap.get("method_name");
        if (action == "Find Flight") {
            logEvent("Xplore – Booking Engine", "Find Flight", "Find Flight click", null);
        }
        sendGaEvent("Xplore – Booking Engine", "Find Flight ", "Find Flight click");
    }

    /**
     * Destination results: city choice and criteria change, each sending param1 as the label.
     */
    private void trackXploreIntDestination(HashMap<String, Object> valMap) throws Exception {
        Object action = valMap.get("method_name");
        if (action == "Int. Destination - City") {
            logEvent("Xplore – Int. Destination", "Int. Destination - City", (String) valMap.get("param1"), null);
            sendGaEvent("Xplore – Int. Destination", "Int. Destination - City", (String) valMap.get("param1"));
        } else if (action == "Change xplore criteria") {
            logEvent("Xplore – Int. Destination", "Change xplore criteria", (String) valMap.get("param1"), null);
            sendGaEvent("Xplore – Int. Destination", "Change xplore criteria", (String) valMap.get("param1"));
        }
    }

    /**
     * Explore home: source change, continent and domestic city, each also written to the debug
     * log.
     */
    private void trackXploreHome(HashMap<String, Object> valMap) throws Exception {
        Object action = valMap.get("method_name");
        if (action == "etw_change_destination_click") {
            // The action joins a fixed source-location prefix with param1.
            logEvent("Xplore – Home", "Source Location – " + (String) valMap.get("param1"), "Change Source Location", null);
            sendGaEvent("Xplore – Home", "Source Location – " + (String) valMap.get("param1"), "Change Source Location");
        } else if (action == "Int. Destination- Continent") {
            logEvent("Xplore – Home", "Int. Destination- Continent", (String) valMap.get("param1"), null);
            sendGaEvent("Xplore – Home", "Int. Destination- Continent", (String) valMap.get("param1"));
        } else if (action == "Dom Destination-City") {
            logEvent("Xplore – Home", "Dom Destination-City", (String) valMap.get("param1"), null);
            sendGaEvent("Xplore – Home", "Dom Destination-City", (String) valMap.get("param1"));
        }
    }

    /**
     * Deals page: resume builds a screen-view map, and the navigation tap reuses the DOM Hotels
     * navigation names.
     */
    private void trackDealsPage(HashMap<String, Object> valMap) throws Exception {
        Object dealsAction = valMap.get("method_name");
        if (dealsAction == "Deals onResume") {
            Map<String, String> event = new HitBuilders.ScreenViewBuilder()
                    .set("&cd", (String) valMap.get("param1"))
                    .build();
            trackScreenView(event);

        } else if (dealsAction == "Deals Nav Btn click") {
            logEvent("DOM Hotels", "DOM Hotels: Easy Navigation Options", "DOM Hotels: Easy Navigation Options : " + valMap.get("param1"), null);

        }

    }

    /**
     * Only the status-by-flight-number activity is handled.
     */
    private void trackFlightStatusActivity(HashMap<String, Object> valMap) throws Exception {

        Object activityName = valMap.get("activity_name");

        if (activityName == "statusByFlightNoActivity") {
            trackFlightStatus(valMap);
        }

    }

    /**
     * Extras page for meals, baggage and seats. param1 is the Boolean international flag, and
     * param2 is a Boolean appended as text, so true and false give "OB Flights : SSR Details Page
     * : Meals false".
     */
    private void trackFlightSsr(HashMap<String, Object> valMap) throws Exception {

        Object fSearchAction = valMap.get("method_name");
        if (fSearchAction == "meals") {
            if ((boolean) valMap.get("param1")) {
                logEvent("OB Flights", "OB Flights : SSR Details Page", "OB Flights : SSR Details Page : Meals " + (Boolean) valMap.get("param2"), null);
            } else {
                logEvent("DOM Flights", "DOM Flights : SSR Details Page", "DOM Flights : SSR Details Page : Meals " + (Boolean) valMap.get("param2"), null);
            }
        } else if (fSearchAction == "baggage") {
            if ((boolean) valMap.get("param1")) {
                logEvent("OB Flights", "OB Flights : SSR Details Page", "OB Flights : SSR Details Page : Baggage " + (Boolean) valMap.get("param2"), null);
            } else {
                logEvent("DOM Flights", "DOM Flights : SSR Details Page", "DOM Flights : SSR Details Page : Baggage " + (Boolean) valMap.get("param2"), null);
            }
        } else if (fSearchAction == "seats") {
            if ((boolean) valMap.get("param1")) {
                logEvent("OB Flights", "OB Flights : SSR Details Page", "OB Flights : SSR Details Page : Seats " + (Boolean) valMap.get("param2"), null);
            } else {
                logEvent("DOM Flights", "DOM Flights : SSR Details Page", "DOM Flights : SSR Details Page : Seats " + (Boolean) valMap.get("param2"), null);
            }
        }
    }

    /**
     * Hotel guest page. The add, payment and GST branches split on isCameFromHomeStay.
     */
    private void trackHotelPassenger(HashMap<String, Object> valMap) throws Exception {

        Object passengerAction = valMap.get("method_name");

        if (passengerAction == "Hotel add pax click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Guest Details ", "Option Bar", "Add Guest", null);
            } else {
                logEvent("DOM Hotels", "DOM Hotels Add Passenger Details Page", "DOM Hotels Add Passenger Details Page : Add Passenger", null);
            }
        } else if (passengerAction == "Hotel Master Pax Select") {
            // Pax select has no home-stay split and reads no flag.
            logEvent("DOM Hotels", "DOM Hotels : Passenger Details Review Page", "DOM Hotels Add Passenger Details Page : Pax Select", null);
        } else if (passengerAction == "Hotel Payment Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Detail", "Bottom Bar", "Proceed", null);
                sendGaEvent("Home stays – Detail", "Bottom Bar", "Proceed");
            } else {
                logEvent("DOM Hotels", "DOM Hotels : Passenger Details Page", "DOM Hotels : Passenger Details Page : Payment Button", null);
            }
        } else if (passengerAction == "Hotel Gst Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Detail", "GST Details", "Add Details", null);
                sendGaEvent("Home stays – Detail", "GST Details", "Add Details");
            } else {
                logEvent("Dom Hotels", "DOM Hotels : GST Details", "DOM Hotels : Add Details", null);
            }
        }
    }

    /**
     * Hotel payment page. property_type is tested first, then param7 decides between INT and DOM
     * names.
     */
    private void trackHotelPayment(HashMap<String, Object> valMap) throws Exception {

        Object hPaymentAction = valMap.get("method_name");

        if (hPaymentAction == "Hotel Payment") {
            // property_type equal to "HomeStay" in any case takes the home-stay path and reports
            // param11 as the amount; a null value does not match. Both hotel forms append param12
            // instead.
            if ("HomeStay".equalsIgnoreCase((String) valMap.get("property_type"))) {
                logEvent("Home stays – Payment", "Proceed to pay", "Amount : " + valMap.get("param11"), null);
                sendGaEvent("Home stays – Payment", "Proceed to pay", "Amount : " + valMap.get("param11"));
            } else if ("INT".equalsIgnoreCase((String) valMap.get("param7")))
                logEvent("INT Hotels", "INT Hotels : Payment Option Page", "INT Hotels : Payment Option Page : " + valMap.get("param12"), null);
            else
                logEvent("DOM Hotels", "DOM Hotels : Payment Option Page", "DOM Hotels : Payment Option Page : " + valMap.get("param12"), null);

        } else if (hPaymentAction == "Hotel Card Click") {
            // param1 must be a Boolean here. Both the INT and the DOM paths put param2 in the
            // label.
            if ((boolean) valMap.get("param1")) {
                logEvent("INT Hotels", "INT Hotels : Payment Option Selection Page", "INT Hotels : Payment Option Selection Page : " + valMap.get("param2"), null);
            } else {
                logEvent("DOM Hotels", "DOM Hotels : Payment Option Selection Page", "DOM Hotels : Payment Option Selection Page : " + valMap.get("param2"), null);
            }
        } else if (hPaymentAction == "Hotel Redeem values") {

            // The redeem, cancel, fare-breakup and itinerary branches use DOM Hotels names only.
            logEvent("DOM Hotels", "DOM Hotels :Payment Option Selection Page", "Redeem : " + valMap.get("param1"), null);

        } else if (hPaymentAction == "Hotel Cancel Redeem values") {

            logEvent("DOM Hotels", "DOM Hotels :Payment Option Selection Page", "Cancel : " + valMap.get("param1"), null);

        } else if (hPaymentAction == "HotelFareBreakupIconClick") {

            logEvent("DOM Hotels", "DOM Hotels :Payment Option Selection Page", "DOM Hotels: Payment Option Selection Page: FarePopUpIcon", null);
        } else if (hPaymentAction == "HotelReviewItineraryClick") {

            logEvent("DOM Hotels", "DOM Hotels :Payment Option Selection Page", "DOM Hotels: Payment Option Selection Page: ItineraryDropdownArrow " + (String) valMap.get("param1"), null);
        }
    }

    /**
     * Hotel counterpart of trackFlightPaymentWebView, with INT Hotels and DOM Hotels names. The
     * domestic back-press category and action keep their extra spaces as written.
     */
    private void trackHotelWebView(HashMap<String, Object> eventObject) throws Exception {
        Object method = eventObject.get("method_name");
        if (method == "Payment Webview Page Open") {
            String isIntl = (String) eventObject.get("isInternational");
            String isMinkasuPayment = (String) eventObject.get("isFromMinkasuPayment");
            String label;
            String category;
            String action;
            if ("true".equalsIgnoreCase(isIntl)) {
                category = "INT Hotels";
                if ("true".equalsIgnoreCase(isMinkasuPayment)) {
                    action = "INT Hotels : Minkasu Payment Web View Page Open";
                    label = action + ": " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                } else {
                    action = "INT Hotels : Payment Web View Page Open";
                    label = action + ": " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                }
            } else {
                category = "DOM Hotels";
                if ("true".equalsIgnoreCase(isMinkasuPayment)) {
                    action = "DOM Hotels : Minkasu Payment Web View Page Open";
                    label = action + " : " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                } else {
                    action = "DOM Hotels : Payment Web View Page Open";
                    label = action + " : " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
                }
            }
            logEvent(category, action, label, null);
        } else if (method == "Payment Webview Page Close") {
            String isIntl = (String) eventObject.get("isInternational");
            String label;
            String category;
            String action;
            if ("true".equalsIgnoreCase(isIntl)) {
                category = "INT Hotels";
                action = "INT Hotels : Payment Web View Page Close";
                label = action + " : " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid") + " : " + eventObject.get("paymentStatus");
            } else {
                category = "DOM Hotels";
                action = "DOM Hotels : Payment Web View Page Close";
                label = action + ": " + eventObject.get("paymentMode") + " : " + eventObject.get("ttid");
            }
            logEvent(category, action, label, null);
        } else if (method == "Payment Webview Page Back Button Pressed") {
            String isIntl = (String) eventObject.get("isInternational");
            String label;
            String category;
            String action;
            if ("true".equalsIgnoreCase(isIntl)) {
                category = "INT Hotels";
                action = "INT Hotels : Payment Web View Page Back button Pressed";
                label = action + " : " + eventObject.get("ttid");
            } else {
                category = "DOM Hotels ";
                action = "DOM Hotels  : Payment Web View Page Back button Pressed";
                label = action + " : " + eventObject.get("ttid");
            }
            logEvent(category, action, label, null);
        }
    }

    /**
     * Hotel and home-stay detail screen. Hotel branches repeat the action inside the label,
     * followed by param1. Home-stay branches use short fixed actions, and most also write to the
     * debug log.
     */
    private void trackHotelDetail(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Detail Nav Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Option Bar", "Hotel - Details : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Share Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Option Bar", "Hotel - Details : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail View On Map Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Hotels Address", "Hotel - Details : Hotels Address : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Hotel Overview Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Hotels Overview", "Hotel - Details : Hotels Overview : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Read More Review Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Hotels Reviews", "Hotel - Details : Hotels Reviews : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Amenities View All Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Amenities", "Hotel - Details : Amenities : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Landmark View More Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Hotels Landmarks", "Hotel - Details : Hotels Landmarks : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Hotel Policies Read More Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Hotels Policies", "Hotel - Details : Hotels Policies : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Select Room Btn Click") {
            logEvent("Hotel - Details", "Hotel - Details : Select Room", "Hotel - Details : Select Room : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail No Room Found") {
            // The no-room label lists city, hotel, dates, adults, children and rooms from param1
            // to param7, separated by commas.
            logEvent("Hotel - Details", "Hotel - Details : No Rooms Found", "Hotel - Details : No Rooms Found : City: " + valMap.get("param1") + ",Hotel: " + valMap.get("param2") + ",Check in: " + valMap.get("param3") + ",Check out: " + valMap.get("param4") + ",Adult: " + valMap.get("param5") + ",Children: " + valMap.get("param6") + ",Rooms: " + valMap.get("param7"), null);

        } else if (hBookingDetailsAction == "Hotels Home Stay Detail Nav Btn Click" || hBookingDetailsAction == "Hotels Home Stay Detail Share Btn Click") {
            logEvent("Home stays – Detail", "Option Bar", "" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Detail", "Option Bar", "" + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Hotels Home Stay Detail View On Map Btn Click") {
            logEvent("Home stays – Detail ", "Option Bar", "Map Click : " + valMap.get("param1"), null);
            sendGaEvent("Home stays – Detail ", "Option Bar", "Map Click : " + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Hotels Home Stay Detail Hotel Overview Btn Click") {
            logEvent("Home stays – Detail", "Property Overview", "" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Detail", "Property Overview", "" + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Hotels Home Stay Detail Read More Review Btn Click") {
            logEvent("Home stays – Detail", "Reviews", "" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Detail", "Reviews", "" + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Hotel Home Stay Detail Things to note Read More Btn Click") {
            logEvent("Hotel - Details [Home stays]", "Hotel - Details [Home stays]: Things To Note", "Hotel - Details [Home stays]: Things To Note : " + valMap.get("param1"), null);
        } else if (hBookingDetailsAction == "Hotels Home Stay Detail Select Room Btn Click") {
            logEvent("Home stays – Detail", "Bottom Bar", "Select Room : " + valMap.get("param1"), null);
            sendGaEvent("Home stays – Detail", "Bottom Bar", "Select Room : " + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Hotels Home Stay Detail No Room Found") {
            logEvent("Hotel - Details [Home stays]", "Hotel - Details [Home stays]: No Rooms Found", "Hotel - Details [Home stays]: No Rooms Found : City: " + valMap.get("param1") + ",Hotel: " + valMap.get("param2") + ",Check in: " + valMap.get("param3") + ",Check out: " + valMap.get("param4") + ",Adult: " + valMap.get("param5") + ",Children: " + valMap.get("param6") + ",Rooms: " + valMap.get("param7"), null);
        } else if (hBookingDetailsAction == "Hotel Detail Modify Check In And Check Out Btn Click") {
            // Only this branch reads isCameFromHomeStay; the others tell hotel and home stay apart
            // by method name.
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Detail", "Room Details", "Modify", null);
                sendGaEvent("Home stays – Detail", "Room Details", "Modify");
            } else {
                logEvent("Hotel - Details", "Hotel - Details : Room Details", "Hotel - Details : Modify", null);

            }

        }

    }

    /**
     * Hotel filter screen. Most branches log param1 under a filter-type action; reset and apply
     * also check isCameFromHomeStay.
     */
    private void trackHotelFilter(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Filter Back Btn Click") {
            logEvent("Hotel – Filter Screen", "Filter Option", (String) valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Filter Reset Btn Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Filters ", "Option Bar", (String) valMap.get("param1"), null);
                sendGaEvent("Home stays – Filters ", "Option Bar", (String) valMap.get("param1"));
            } else {
                logEvent("Hotel – Filter Screen", "Filter Option", (String) valMap.get("param1"), null);

            }

        } else if (hBookingDetailsAction == "Hotel Filter Apply Btn Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Filters ", "Option Bar", (String) valMap.get("param1"), null);
                sendGaEvent("Home stays – Filters ", "Option Bar", (String) valMap.get("param1"));
            } else {
                logEvent("Hotel – Filter Screen", "Filter Option", (String) valMap.get("param1"), null);

            }

        } else if (hBookingDetailsAction == "Hotel Filter Price Range") {
            logEvent("Hotel – Filter Screen", "Filter Type - Price", (String) valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Filter Star Rating Click") {
            logEvent("Hotel – Filter Screen", "Filter Type – Star Rating", (String) valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Filter TripAdvisor Rating Click") {
            logEvent("Hotel – Filter Screen", "Filter Type – TripAdvisor Rating", (String) valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Filter Hotel Inclusions Btn Click") {
            logEvent("Hotel – Filter Screen", "Filter Type – Hotels With", (String) valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Filter Hotel Amenities Btn Click") {
            logEvent("Hotel – Filter Screen", "Filter Type – Amenities", (String) valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Filter Hotel Locations Btn Click") {
            logEvent("Hotel – Filter Screen", "Filter Type – Location", (String) valMap.get("param1"), null);

        }
    }

    /**
     * Map navigation taps, with param1 appended to the option-bar text.
     */
    private void trackHotelMap(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Detail Map Nav Btn Click") {
            logEvent("Hotel - Details Map ", "Hotel - Details Map: Option Bar", "Hotel - Details Map: Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Detail Map Nav Btn Click") {
            logEvent("Homestay - Details Map ", "Homestay - Details Map: Option Bar", "Homestay - Details Map: Option Bar : " + valMap.get("param1"), null);

        }
    }

    /**
     * Shortlist screen. Navigation appends param1; result select appends city and hotel from
     * param1 and param2.
     */
    private void trackHotelShortlist(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Shortlist Nav Btn Click") {
            logEvent("Hotel Shortlist", "Hotel Shortlist : Option Bar", "Hotel Shortlist : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Shortlist Result Select Click") {
            logEvent("Hotel Shortlist", "Hotel Shortlist : Option Bar", "Hotel Shortlist : Option Bar : " + "City: " + valMap.get("param1") + "Hotel: " + valMap.get("param2"), null);

        }
    }

    /**
     * Hotel results map view. The view-switch taps split on isCameFromHomeStay, while the
     * home-stay method names log under home-stay text directly.
     */
    private void trackHotelMapResults(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Search Nav Btn Click") {
            logEvent("Hotel - SRP Map", "Hotels - SRP Map: Option Bar", "Hotels - SRP Map: Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Search All Hotel Click" || hBookingDetailsAction == "Hotel Search Home Stay Click") {
            logEvent("Hotels - SRP Map", "Hotels - SRP Map: Tab - Hotel Type", "Hotels - SRP Map: Tab - Hotel Type : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Click") {
            logEvent("Hotels - SRP Map", "Hotels - SRP Map: Hotel Chosen", "Hotels - SRP Map: Hotel Chosen : City:" + valMap.get("param1") + ", Hotel: " + valMap.get("param2") + "", null);

        } else if (hBookingDetailsAction == "Hotel Search Map View Click" || hBookingDetailsAction == "Hotel Search list View Click" || hBookingDetailsAction == "Hotel Search filter View Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Search Result", "Bottom Bar", "" + valMap.get("param1"), null);
                sendGaEvent("Home stays – Search Result", "Bottom Bar", "" + valMap.get("param1"));
            } else {
                logEvent("Hotels - SRP Map", "Hotels - SRP Map: Search tool", "Hotels - SRP Map: Search tool : " + valMap.get("param1"), null);

            }

        } else if (hBookingDetailsAction == "Hotels Home Stay Search Nav Btn Click") {
            logEvent("Hotels - SRP Map ", "Hotels - SRP Map: Option Bar [Home stays]", "Hotels - SRP Map: Option Bar [Home stays] : " + valMap.get("param1"), null);
        } else if (hBookingDetailsAction == "Hotels Home Stay Select Click") {
            logEvent("Hotels - SRP Map", "Hotels - SRP Map: Hotel Chosen [Home stays]", "Hotels - SRP Map: Hotel Chosen [Home stays] : City:" + valMap.get("param1") + ", Hotel: " + valMap.get("param2") + "", null);
        } else if (hBookingDetailsAction == "Hotels Home Stay Search Map View Click" || hBookingDetailsAction == "Hotels Home Stay Search list View Click" || hBookingDetailsAction == "Hotels Home Stay Search filter View Click") {
            logEvent("Home stays – Search Result", "Bottom Bar", "" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Search Result", "Bottom Bar", "" + valMap.get("param1"));
        }

    }

    /**
     * Hotel and home-stay review page. Promo codes send param1 as the action.
     */
    private void trackHotelReview(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Review Nav Btn Click") {
            logEvent("Hotel Review Itinerary", "Hotel Review Itinerary : Option Bar", "Hotel Review Itinerary : Option Bar :" + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Review Inclusion And Policy Btn Click") {
            logEvent("Hotel Review Itinerary", "Hotel Review Itinerary : Room Details", "Hotel Review Itinerary : Room Details :" + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Review Proceed Btn Click") {
            logEvent("Hotel Review Itinerary", "Hotel Review Itinerary : Proceed", "Hotel Review Itinerary : Proceed :" + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotels Home Stay Review Nav Btn Click") {
            logEvent("Hotel Review Itinerary [Home stays]", "Hotel Review Itinerary [Home stays]: Option Bar", "Hotel Review Itinerary [Home stays]: Option Bar :" + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotels Home Stay Review Inclusion And Policy Btn Click") {
            logEvent("Home stays – Review", "Home stays", "" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Review", "Home stays", "" + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Hotels Home Stay Review Proceed Btn Click") {
            logEvent("Home stays – Detail ", "Bottom Bar", "Proceed  :" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Detail ", "Bottom Bar", "Proceed  :" + valMap.get("param1"));
        } else if (hBookingDetailsAction == "Promo Code Apply Click") {
            // Home stay is tested before the international flag, so param2 is not read for home
            // stays. Otherwise param2 must be a Boolean, which picks the Int or Dom Hotel page
            // name.
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays : Review Page", "" + valMap.get("param1"), "Promo Code applied", null);
                sendGaEvent("Home stays – Detail", "" + valMap.get("param1"), "Promo Code applied");
            } else if ((boolean) valMap.get("param2")) {
                logEvent("Int Hotel : Review Page", "" + valMap.get("param1"), "Promo Code applied", null);
                sendGaEvent("Int Hotel : Review Page", "" + valMap.get("param1"), "Promo Code applied");
            } else {
                logEvent("Dom Hotel : Review Page", "" + valMap.get("param1"), "Promo Code applied", null);
                sendGaEvent("Dom Hotel : Review Page", "" + valMap.get("param1"), "Promo Code applied");
            }
        }

    }

    /**
     * Hotel results list. Hotel branches append param values to fixed SRP text, and home-stay
     * branches also write to the debug log.
     */
    private void trackHotelResults(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Search Nav Btn Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Option Bar", "Hotels - SRP : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Search Nav Search btn Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Option Bar", "Hotels - SRP : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Search Nav Search btn Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Option Bar", "Hotels - SRP : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Search Nav Shortlist btn Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Option Bar", "Hotels - SRP : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Search All Hotel Click" || hBookingDetailsAction == "Hotel Search Home Stay Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Tab - Hotel Type", "Hotels - SRP : Tab - Hotel Type : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Sort Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Sorting", "Hotels - SRP : Sorting : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Click") {
            // The hotel result label lists city, hotel, dates, adults, children and rooms from
            // param1 to param7.
            logEvent("Hotels - SRP", "Hotels - SRP : Hotel Result", "Hotels - SRP : Hotel Result : City:" + valMap.get("param1") + ", Hotel: " + valMap.get("param2") + ", Check in: " + valMap.get("param3") + ", Check out: " + valMap.get("param4") + ", Adult: " + valMap.get("param5") + ", Child: " + valMap.get("param6") + ", Rooms: " + valMap.get("param7"), null);

        } else if (hBookingDetailsAction == "Hotel Search Map View Click" || hBookingDetailsAction == "Hotel Search list View Click" || hBookingDetailsAction == "Hotel Search filter View Click") {
            if ((boolean) valMap.get("isCameFromHomeStay")) {
                logEvent("Home stays – Search Result", "Bottom Bar", "" + valMap.get("param1"), null);
                sendGaEvent("Home stays – Search Result", "Bottom Bar", "" + valMap.get("param1"));
            } else {
                logEvent("Hotels - SRP Map", "Hotels - SRP Map: Search tool", "Hotels - SRP Map: Search tool : " + valMap.get("param1"), null);

            }

        } else if (hBookingDetailsAction == "Hotel Search Hotel Shortlist View Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Hotel Result", "Hotels - SRP : Hotel Result : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Search Deal View Click") {
            logEvent("Hotels - SRP", "Hotels - SRP : Hotel Deals", "Hotels - SRP : Hotel Deals : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotels Home Stay Sort Click") {
            logEvent("Home stays – Search Result", "Short by", "" + valMap.get("param1"), null);
            sendGaEvent("Home stays – Search Result", "Short by", "" + valMap.get("param1"));

        } else if (hBookingDetailsAction == "Hotels Home Stay Select Click") {
            // Home-stay selection also reads the position and price keys. For example, position 3,
            // price 1200 and param2 "Villa" give the action "Search Result Position : 3" and the
            // label "Price : 1200, Home stays : Villa".
            logEvent("Home stays – Search Result", "Search Result Position : " + valMap.get("position"), "Price : " + valMap.get("price") + ", Home stays : " + valMap.get("param2"), null);
            sendGaEvent("Home stays – Search Result", "Search Result Position : " + valMap.get("position"), "Price : " + valMap.get("price") + ", Home stays : " + valMap.get("param2"));
        } else if (hBookingDetailsAction == "Hotels Home Stay Search Hotel Shortlist View Click") {
            logEvent("Home stays – Search Result", "Search Result Position :" + valMap.get("position"), "Favorite", null);
            sendGaEvent("Home stays – Search Result", "Search Result Position :" + valMap.get("position"), "Favorite");
        }

    }

    /**
     * Room selection screen. Most branches append param1 to the room-category text.
     */
    private void trackHotelSelectRoom(HashMap<String, Object> valMap) throws Exception {

        Object hBookingDetailsAction = valMap.get("method_name");

        if (hBookingDetailsAction == "Hotel Select Room Nav Btn Click") {
            logEvent("Hotel Select Room", "Hotel Select Room : Option Bar", "Hotel Select Room : Option Bar : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Room View All Btn Click") {
            logEvent("Hotel Select Room", "Hotel Select Room : Room Category ", "Hotel Select Room : Room Category  : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Room View All Btn Click") {
            logEvent("Hotel Select Room", "Hotel Select Room : Room Category ", "Hotel Select Room : Room Category  : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Room Overview Btn Click") {
            logEvent("Hotel Select Room", "Hotel Select Room : Room Category ", "Hotel Select Room : Room Category  : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Cancellation Policy Btn Click") {
            logEvent("Hotel Select Room", "Hotel Select Room : Room Category ", "Hotel Select Room : Room Category  : " + valMap.get("param1"), null);

        } else if (hBookingDetailsAction == "Hotel Select Book Room Btn Click") {
            // The booking label lists city, hotel, room, dates and price from param1 to param6.
            logEvent("Hotel Select Room", "Hotel Select Room : Room Category ", "Hotel Select Room : Room Category  : " + "City: " + valMap.get("param1") + " Hotel: " + valMap.get("param2") + " Room: " + valMap.get("param3") + " Check in: " + valMap.get("param4") + " Check out: " + valMap.get("param5") + " Price: " + valMap.get("param6"), null);

        }

    }

    /**
     * Logs the airline name from airlineName; a missing name shows as "null".
     */
    private void trackWebCheckin(HashMap<String, Object> valMap) throws Exception {
        logEvent("App Menu", "Web Check-in", "" + valMap.get("airlineName"), null);
    }

    /**
     * Sends fixed values without reading the map.
     */
    private void trackWebCheckinShare(HashMap<String, Object> valMap) throws Exception {
        logEvent("App Menu", "Web Check-in", "Share Icon", null);
    }

    /**
     * Check-in events that come from a push notification pass param1 to param3 through unchanged.
     */
    private void trackWebCheckinPush(HashMap<String, Object> valMap) throws Exception {
        logEvent((String) valMap.get("param1"), (String) valMap.get("param2"), (String) valMap.get("param3"), null);
    }

    /**
     * The category is fixed to Error; the action and label are the activity and method names, so
     * activity "Home" and method "load" give action "Home" and label "load".
     */
    private void trackError(HashMap<String, Object> valMap) throws Exception {

        logEvent("Error", "" + valMap.get("activity_name"), "" + valMap.get("method_name"), null);
    }

    /**
     * Receives the screen-view maps built by the holiday, bus, hotel and deals handlers; the body
     * here does nothing with them.
     */
    public void trackScreenView(Map<String, String> newTracer) {
    }

    /**
     * Sends one select_content event and returns without sending when initialize has not run. The
     * three strings go under the public key constants. eventValue is not put into the bundle, and
     * every call in this class passes null for it.
     */
    public void logEvent(String eventCategory, String eventAction, String eventLabel, String eventValue) throws Exception {
        if (!isAnalyticsReady()) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(EVENT_CATEGORY, eventCategory);
        bundle.putString(EVENT_ACTION, eventAction);
        bundle.putString(EVENT_LABEL, eventLabel);
        // Every call through logEvent shares this one Firebase event name, so the category, action
        // and label parameters are what tell the events apart.
        firebaseAnalytics.logEvent("select_content",bundle);
        DebugLog.debug("Fire base events passing ===="+bundle);

    }

    // Writes the event parts to the debug log only.
    private void sendGaEvent(String eventCategory, String eventAction, String eventLabel) {
        // The catch keeps a logging failure from reaching the branch that called this method.
        try {
            DebugLog.debugTagged("GA_Tracking", "eventCategory== " + eventCategory);
            DebugLog.debug("eventAction ==" + eventAction);
            DebugLog.debug("eventLabel ==" + eventLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ready means only that initialize has stored a FirebaseAnalytics instance. The method is
     * public, so callers outside this class can check it too.
     */
    public boolean isAnalyticsReady() {
        if (firebaseAnalytics == null) {
            DebugLog.debug("Google Analytics is not registered with the app. please Register in the YatraToolkitApplication class");
            return false;
        }
        return true;
    }
}
