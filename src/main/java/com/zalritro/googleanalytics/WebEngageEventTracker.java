/*
 * Turns the app's travel analytics calls (flights, hotels, buses, trains, home and account
 * screens) into WebEngage custom events and user-profile updates. Calls arrive two ways:
 * trackEvent routes by the 'prodcut_name' entry and then by 'activity_name' or 'method_name', and
 * sendEvent routes by an action string. Each handler copies chosen entries of the incoming map
 * into an attribute map under display names, turns prices into whole numbers and date strings into
 * Date objects through the static helpers at the end, then passes the map to logEvent and
 * sendToAnalytics. initialize must run first, because the registration check and the SDK call both
 * read the analytics handle it stores.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.logging.DebugLog;

import com.google.android.gms.analytics.Tracker;
import com.webengage.sdk.android.Analytics;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.googleanalytics.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Subclass of TravelAnalyticsTracker. Some flight, hotel and bus events from trackEvent go to the
 * superclass's trackEvent before, or instead of, the WebEngage handlers here.
 */
public class WebEngageEventTracker extends TravelAnalyticsTracker {
    /**
     * Held weakly, so this tracker does not keep the Context reachable. Only the flight promo-code
     * branch reads it, and once the Context has been collected that event goes out without its
     * 'Flight type' attribute.
     */
    private WeakReference<Context> contextRef;
    /**
     * WebEngage analytics handle, null until initialize runs. trackEvent returns early while it is
     * null, and sendToAnalytics skips the send. sendEvent handlers still build and debug-log their
     * attributes before initialize, but nothing is sent.
     */
    private Analytics analytics;
    /**
     * Attribute names for the profile fields. trackLogin, trackLogout and trackGuestLogin use
     * these constants, and signup writes the same names as literals, so all account events carry
     * identical names.
     */
    private final String firstNameKey = "First Name";
    private final String lastNameKey = "Last Name";
    private final String emailKey = "Email";
    /**
     * The name begins with a space, so a lookup for 'Mobile Number' without that space does not
     * find this entry.
     */
    private final String mobileNumberKey = " Mobile Number";
    /**
     * Working map for the event being built. Most handlers replace it with a new HashMap before
     * filling it, so it only ever holds the latest event's attributes. The bus selected, seat,
     * review and booked handlers declare a local map of the same name and leave this field as it
     * was.
     */
    private HashMap<String, Object> eventParams2;

    /**
     * Keeps only the Context. The Tracker and Application arguments are not used by this subclass.
     * This must run before trackEvent, which does nothing while the analytics handle is still
     * null.
     */
    @Override
    public void initialize(
            Context context, Tracker tracker, Application app
    ) {

        this.analytics = WebEngage.get().analytics();
        contextRef = new WeakReference<>(context);


    }
    /**
     * Does nothing. The WebEngage user is identified by trackLogin and by the signup branch of
     * trackHomeEvents, which call user().login with an id taken from the event map.
     */
    @Override
    public void setUserId(String userId) {
    }

    /**
     * Does nothing. Screen views are not forwarded to WebEngage by this tracker.
     */
    @Override
    public void trackScreen(HashMap<String, Object> eventParams) {
    }



    /**
     * Does nothing. Notification extras are not turned into events here.
     */
    @Override
    public void handleNotificationEvent(Bundle extras, String eventAction) {
    }
    /**
     * Entry point for screen-driven events. It returns at once if no analytics handle has been
     * stored, then picks a route by product. 'Common', 'trains', 'mybookings' and 'Cars' go only
     * to this class's routers. 'flights' and 'hotels' go to the superclass and then to the
     * activity dispatchers. 'Bus' goes only to the superclass. Any exception from a handler, such
     * as a failed cast or a missing parameter, is printed and swallowed, so the caller never sees
     * it.
     */
    @Override
    public void trackEvent(HashMap<String, Object> eventParams) {
        if (!isWebEngageRegistered()) return;
        try {
            // The product is read from the key spelled 'prodcut_name'. A map without it matches no
            // branch, and nothing is tracked.
            if (eventParams.get("prodcut_name") == "Common") {
            routeCommonActivity(eventParams);

            } else if (eventParams.get("prodcut_name") == "flights") {
                // The superclass gets flight events before the WebEngage dispatcher runs. Both
                // calls share the surrounding try, so an exception from the superclass skips the
                // dispatcher.
                super.trackEvent(eventParams);
                dispatchFlightActivityEvent(eventParams);
            } else if (eventParams.get("prodcut_name") == "hotels") {
                super.trackEvent(eventParams);
                dispatchHotelActivityEvent(eventParams);
            } else if (eventParams.get("prodcut_name") == "Cars") {
                // trackCarsEvent has an empty body, so cars events produce nothing here.
                trackCarsEvent(eventParams);
            }else if (eventParams.get("prodcut_name") == "mybookings") {
                // For the bookings product, only a 'login' method_name produces an event.
                trackLoginOnly(eventParams);
            }else if (eventParams.get("prodcut_name") == "trains") {
                trackTrainsActivity(eventParams);
            } else if (eventParams.get("prodcut_name") == "Bus") {
                // Bus screen events go only to the superclass. WebEngage bus events arrive through
                // sendEvent instead.
                super.trackEvent(eventParams);
            }

        }catch (Exception e){
            // Because the exception is swallowed here, a malformed map quietly yields no WebEngage
            // event, and the printed stack trace is the only sign of it.
            e.printStackTrace();
        }
    }
    /**
     * Second entry point, keyed by an action name compared case-insensitively. Unlike trackEvent
     * it skips isWebEngageRegistered, so handlers build and debug-log attributes even before
     * initialize, and sendToAnalytics then drops the send. Handlers without their own try block
     * let cast and parse failures reach this method's caller through the declared Exception.
     * Actions with no matching branch are ignored.
     */
    @Override
    public void sendEvent(HashMap<String, Object> eventParams, String eventAction) throws Exception {
        if ("Flight received results".equalsIgnoreCase(eventAction)) {
            sendFlightSearchEvent(eventParams);
        } else if ("FlightSelectClick".equalsIgnoreCase(eventAction)) {
            trackFlightSelected(eventParams, eventAction);
        } else if ("flightSRPBannerClick".equalsIgnoreCase(eventAction)) {
            trackFlightSrpBanner(eventParams);
        } else if ("Flight Review Trip Details".equalsIgnoreCase(eventAction)) {
            trackFlightReviewDetails(eventParams, eventAction);
        } else if ("flight addon proceed btn click".equalsIgnoreCase(eventAction)) {
            trackFlightAddonsOpted(eventParams, eventAction);
        } else if ("flight payment".equalsIgnoreCase(eventAction)) {
            // Both payment actions share one handler. The event it sends depends on this action
            // and also on the map's method_name, so reaching this branch alone does not decide the
            // outcome.
            trackFlightPayment(eventParams, eventAction);
        }else if("Flight payment status".equalsIgnoreCase(eventAction)){
            trackFlightPayment(eventParams, eventAction);
        }
        else if ("flight confirm values".equalsIgnoreCase(eventAction)) {
            // The booked-flight event is built by sendFlightConfirmEvent, which adds return-leg
            // fields only when a return date is present.
            sendFlightConfirmEvent(eventParams);
        }else if ("flight pay btn click".equalsIgnoreCase(eventAction)) {
            // Three actions, one per product (this one, 'Hotel Payment Click' and the bus traveler
            // action), share trackTravellerDetails. That handler reads the map's LOB entry to
            // decide which fields to add.
            trackTravellerDetails(eventParams);
        }else if ("FlightWebSocketTriggered".equalsIgnoreCase(eventAction)) {
            trackFlightWebSocket(eventParams, eventAction);
        }else if ("FlightPrestoTriggered".equalsIgnoreCase(eventAction)) {
            trackFlightPresto(eventParams, eventAction);
        }else if ("Hotel Search Done".equalsIgnoreCase(eventAction)) {
            // Hotel search events come from this action. The separate 'Search Hotels' event comes
            // from trackEvent's hotel route with a results method_name.
            sendHotelSearchEvent(eventParams);
        } else if ("Hotel Detail Viewed".equalsIgnoreCase(eventAction)) {
            trackHotelViewed(eventParams, eventAction);
        } else if ("Hotel Detail Select Room Btn Click".equalsIgnoreCase(eventAction)) {
            trackHotelRoomSelection(eventParams);
        } else if ("Hotel Select Book Room Btn Click".equalsIgnoreCase(eventAction)) {
            sendHotelRoomSelectEvent(eventParams);
        } else if ("TicketConfirmedActivity".equalsIgnoreCase(eventAction)) {
            // The action named TicketConfirmedActivity records a hotel booking. 'Hotel Confirm
            // values' below sends an event with the same name but reads keys with different names
            // and types.
            trackHotelBooked(eventParams);
        } else if ("Hotel Payment".equalsIgnoreCase(eventAction)) {
            trackHotelPayment(eventParams, eventAction);
        } else if ("Hotel Confirm values".equalsIgnoreCase(eventAction)) {
            sendHotelConfirmEvent(eventParams);
        } else if ("Hotel Payment Click".equalsIgnoreCase(eventAction)) {
            trackTravellerDetails(eventParams);
        } else if ("bus_search_button_click".equalsIgnoreCase(eventAction)) {
            // trackBusSearchEvent copies its values without casts, so any map that is not null
            // yields a 'Bus Searched' event.
            trackBusSearchEvent(eventParams);
        }else if ("Bus Selected from srp".equalsIgnoreCase(eventAction)) {
            trackBusSelected(eventParams);
        } else if ("bus seat map proceed btn click".equalsIgnoreCase(eventAction)) {
            trackBusSeatSelected(eventParams);
        } else if ("Bus review done".equalsIgnoreCase(eventAction)) {
            // 'Bus review done' is handled by trackBusSearched, which sends 'Review Bus Details
            // Submitted' rather than a search event.
            trackBusSearched(eventParams);
        } else if ("Bus Payment Done".equalsIgnoreCase(eventAction)) {
            trackBusPaymentInitiated(eventParams);
        } else if("Bus Payment Status".equalsIgnoreCase(eventAction)){
            // The payment status handler reads the status from param1, alongside the same mode,
            // booking id and amount keys used by the initiated handler.
            trackBusPaymentStatus(eventParams);
        }
        else if ("Bus Booking Done".equalsIgnoreCase(eventAction)) {
            trackBusBooked(eventParams);
        } else if ("bus traveler details proceed to pay".equalsIgnoreCase(eventAction)) {
            trackTravellerDetails(eventParams);
        }
        else if ("bus boarding proceed".equalsIgnoreCase(eventAction)) {
            trackBusBoardingSelected(eventParams);
        }
        else if("bus dropping proceed".equalsIgnoreCase(eventAction)){
            trackBusDroppingSelected(eventParams);
        }
    }
    /**
     * Routes 'Common' events by activity_name. The payment branches pass an empty action, so their
     * handlers fall through to method_name checks (promo code, payment status, login, logout).
     * They never reach the payment-initiated branch, which needs the action passed by sendEvent.
     */
    private void routeCommonActivity(HashMap<String, Object> hashMap) throws Exception {

        if (hashMap.get("activity_name") == "HomeActivity") {
            trackHomeEvents(hashMap);
        }else if (hashMap.get("activity_name") == "MyBookings Base page") {
            trackLoginOnly(hashMap);
        }
        else if (hashMap.get("activity_name") == "HotelPaymentOptionsActivity") {
            trackHotelPayment(hashMap, "");
        } else if (hashMap.get("activity_name") == "PaymentOptionsActivity") {
            trackFlightPayment(hashMap, "");
        } else if (hashMap.get("activity_name") == "ReviewPageForGuest") {
            // On the guest review page, the guest's email and phone are stored on the WebEngage
            // user, but no analytics event is sent.
            trackGuestLogin(hashMap);
        }
    }

    /**
     * Flight screens. With the empty action passed here, the review page reaches only the login
     * branch of trackFlightReviewDetails. The full review event needs the 'Flight Review Trip
     * Details' action from sendEvent.
     */
    private void dispatchFlightActivityEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap.get("activity_name") == "FlightReviewActivity") {
            trackFlightReviewDetails(hashMap, "");
        } else if (hashMap.get("activity_name") == "PaymentOptionsActivity") {
            trackFlightPayment(hashMap, "");
        }
    }

    /**
     * Maps hotel activities to handlers, and each handler then checks method_name itself. A map
     * whose method_name matches none of them produces no event.
     */
    private void dispatchHotelActivityEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap.get("activity_name") == "HotelResultFetcherActivity") {
            trackHotelSearchResults(hashMap);
        } else if (hashMap.get("activity_name") == "HotelReviewActivity") {
            trackHotelReviewProceed(hashMap);
        } else if (hashMap.get("activity_name") == "HotelPaymentOptionsActivity") {
            trackHotelPayment(hashMap, "");
        } else if (hashMap.get("activity_name") == "Hotel Promo Code applied") {
            trackHotelPromoCodeApplied(hashMap);

        }
    }

    /**
     * Trains: only the search page is handled, and trackTrainPnrSearch also requires the
     * method_name 'Trains search click'.
     */
    private void trackTrainsActivity(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap.get("activity_name") == "trains search page") {

            trackTrainPnrSearch(hashMap);
        }

    }

    // Track Home Screen Events....
    private void trackHomeEvents(HashMap<String, Object> hashMap) throws Exception {
        // A fresh map is made even for the login and logout branches, which then replace it with
        // their own.
        eventParams2 = new HashMap<>();
        // HomeItemClick: param1 holds the category, sent as 'Product Category' in a 'Viewed
        // Product Category' event.
        if (hashMap.get("method_name") == "HomeItemClick") {
            String Product_Category = (String) hashMap.get("param1");
            eventParams2.put("Product Category", Product_Category);
            if (eventParams2 != null) {
                logEvent("Viewed Product Category", eventParams2);
                sendToAnalytics("Viewed Product Category", eventParams2);
            }


        } else if (hashMap.get("method_name") == "signup") {
            // The signup date is the device's current time when this runs, not a value taken from
            // the map.
            Calendar cal = Calendar.getInstance();
            eventParams2.put("date of signup", cal.getTime());
            // Calling toString on a missing param throws NullPointerException. trackEvent catches
            // it, and both the signup event and the WebEngage login after it are skipped.
            String FirstName = (hashMap.get("param1")).toString();
            eventParams2.put("First Name", FirstName);

            String LastName = (hashMap.get("param2")).toString();
            eventParams2.put("Last Name", LastName);

            String mobileNumber = (hashMap.get("param6")).toString();
            String intermediateLocation = (hashMap.get("param3")).toString();
            // The phone attribute is param6 followed directly by param3, with no separator between
            // them.
            String mobileNumbers = mobileNumber + intermediateLocation;
            eventParams2.put(mobileNumberKey, mobileNumbers);

            String email = (hashMap.get("param4")).toString();
            eventParams2.put(emailKey, email);
            if (eventParams2 != null) {
                logEvent("Customer Registered", eventParams2);
                sendToAnalytics("Customer Registered", eventParams2);
            }

            // The WebEngage user is logged in only after the signup event has been tracked, using
            // param7 as the user id.
            String user_id = (String) hashMap.get("param7");
            WebEngage.get().user().login(user_id);
        } else if (hashMap.get("method_name") == "my_ecash") {
            // param0 must be an Integer. A missing or differently typed value throws here, and
            // trackEvent drops the event.
            int hashMaplength = (int) hashMap.get("param0");

            // params 1..n hold key/value pairs, followed by the user fields
            int i = 1;
            // Example: with param0 = 4 the loop stores param1→param2 and param3→param4 as
            // key/value pairs, then stops with i = 5. With an odd count such as 3, it still reads
            // the pair param3→param4 and stops at i = 5.
            while (i <= hashMaplength) {
                eventParams2.put((String) hashMap.get("param" + i), (String) hashMap.get("param" + (i + 1)));
                i = i + 2;
            }
            // i is now the first index past the pairs. The five user fields follow in fixed order:
            // email, user id, first name, last name, mobile. With param0 = 4 they are param5 to
            // param9.
            eventParams2.put("email_id", (String) hashMap.get("param" + i));
            eventParams2.put("user_id", (String) hashMap.get("param" + (i + 1)));
            eventParams2.put("first_name", (String) hashMap.get("param" + (i + 2)));
            eventParams2.put("last_name", (String) hashMap.get("param" + (i + 3)));
            eventParams2.put("mobile_number", (String) hashMap.get("param" + (i + 4)));

            if (eventParams2 != null) {
                logEvent("ecash", eventParams2);
                sendToAnalytics("ecash", eventParams2);
            }
        } else if (hashMap.get("method_name") == "login") {
            // Login and logout from the home screen reuse the same account handlers as the other
            // products.
            trackLogin(hashMap);

        } else if (hashMap.get("method_name") == "logout") {
            trackLogout(hashMap);

        } else if (hashMap.get("method_name") == "HomeWidgetClick") {
            // HomeWidgetClick: param1 is sent as the 'Home Page' attribute of a 'Home Page' event.
            String home_page = (String) hashMap.get("param1");
            eventParams2.put("Home Page", home_page);
            if (eventParams2 != null) {
                logEvent("Home Page", eventParams2);
                sendToAnalytics("Home Page", eventParams2);
            }
        }
    }

    /*############# Cars Activity Section ###################### */

    private void trackCarsEvent(HashMap<String, Object> eventParams) throws Exception {
    }

    /**
     * Builds the login event from numbered params: param1 location, param2 email, param3 first
     * name, param4 last name, param8 then param5 as the phone, param6 login time, param7 user id.
     * The event is tracked first, then the WebEngage user is logged in with that id and its
     * profile filled. Both the event and the profile get the same phone string.
     */
    private void trackLogin(HashMap<String, Object> hashMap) throws Exception {
        eventParams2 = new HashMap<>();
        String lob = (String) hashMap.get("param1");
        eventParams2.put("Location", lob);

        String email = (String) hashMap.get("param2");
        eventParams2.put(emailKey, email);

        String firstName = (String) hashMap.get("param3");
        eventParams2.put(firstNameKey, firstName);

        String lastName = (String) hashMap.get("param4");
        eventParams2.put(lastNameKey, lastName);

        String mobileNumber = (String) hashMap.get("param5");
        String iso = (String) hashMap.get("param8");
        // The phone is param8 then param5 with no separator. If param8 is null, Java string
        // concatenation makes the value start with the text 'null'.
        eventParams2.put(mobileNumberKey, iso + mobileNumber);

        // param6 must be a java.util.Date or null. Any other type throws ClassCastException, which
        // reaches trackEvent's catch or the caller of sendEvent, and then no login or profile
        // update happens.
        Date login_time = (Date) hashMap.get("param6");
        eventParams2.put("login_time", login_time);
        String user_id = (String) hashMap.get("param7");
        eventParams2.put("user_id", user_id);
        if (eventParams2 != null) {
            logEvent("login", eventParams2);
            sendToAnalytics("login", eventParams2);
        }

        // Profile updates come after the tracked event, so a failure in the SDK's track call,
        // which sendToAnalytics swallows, does not stop them.
        User user = WebEngage.get().user();
        user.login(user_id);
        user.setEmail(email);
        user.setFirstName(firstName);
        user.setLastName(lastName);

        user.setPhoneNumber(iso + mobileNumber);
    }

    /**
     * Builds the logout event: param1 email, param2 first name, param3 last name, param4 phone as
     * given (no prefix added, unlike login), param5 logout time of any type. The event is tracked
     * before the WebEngage user is logged out.
     */
    private void trackLogout(HashMap<String, Object> hashMap) throws Exception {
        eventParams2 = new HashMap<>();
        String email = (String) hashMap.get("param1");
        eventParams2.put(emailKey, email);

        String firstName = (String) hashMap.get("param2");
        eventParams2.put(firstNameKey, firstName);

        String lastName = (String) hashMap.get("param3");
        eventParams2.put(lastNameKey, lastName);

        String phone_number = (String) hashMap.get("param4");
        eventParams2.put(mobileNumberKey, phone_number);

        Object logout_time = hashMap.get("param5");
        eventParams2.put("logout_time", logout_time);

        if (eventParams2 != null) {
            logEvent("logout", eventParams2);
            sendToAnalytics("logout", eventParams2);
        }

        User user = WebEngage.get().user();
        user.logout();
    }

    /**
     * Only a 'login' method_name leads anywhere. Every other value is ignored.
     */
    private void trackLoginOnly(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap.get("method_name") == "login") {
            trackLogin(hashMap);
        }
    }

    // FLights Booking Events:

    // Flight promo code, payment initiation and payment status
    private void trackFlightPayment(HashMap<String, Object> hashMap, String eventAction) throws Exception {
        // Branches are tried in order. method_name 'Flight PromoCode' wins even when the action is
        // 'flight payment'. 'login' and 'logout' method names reuse the account handlers.
        eventParams2 = new HashMap<>();
        if (hashMap.get("method_name") == "Flight PromoCode") {
            String promo_code = (String) hashMap.get("param1");
            eventParams2.put("Promo Code", promo_code);

            String promo_Applicable = (String) hashMap.get("param2");
            eventParams2.put("Applicable", promo_Applicable);

            String discount_amount = (String) hashMap.get("param3");
            eventParams2.put("Discount", discount_amount);

            // 'Flight type' is added only while the Context held by contextRef is still reachable.
            if (contextRef.get() != null) {
                // Here 'Flight type' must be a Boolean: true becomes 'INT' and false becomes
                // 'DOM'. A missing entry throws NullPointerException on unboxing and the promo
                // event is lost.
                boolean result = (boolean) hashMap.get("Flight type");
                String res;
                if (result) {
                    res = "INT";
                } else {
                    res = "DOM";
                }
                eventParams2.put("Flight type", res);
            }
            if (eventParams2 != null) {
                logEvent("Flights Promo Code Apply", eventParams2);
                sendToAnalytics("Flights Promo Code Apply", eventParams2);
            }
        } else if (eventAction == "flight payment") {
            // Payment initiated: values are copied as they come, with no conversion. The booking
            // id comes from 'Super PNR Number', LOB is fixed to 'Flight', and 'Flight type' is
            // passed through without the INT/DOM mapping.
            eventParams2.put("Mode", hashMap.get("Payment Method"));
            eventParams2.put("Booking ID", hashMap.get("Super PNR Number"));
            eventParams2.put("LOB", "Flight");
            eventParams2.put("Total Amount", hashMap.get("Total Amount"));
            eventParams2.put("Flight type", hashMap.get("Flight type"));
            logEvent("Payment Initiated", eventParams2);
            sendToAnalytics("Payment Initiated", eventParams2);

        } else if (hashMap.get("method_name") == "Flight payment status") {
            // The status branch reads different keys from the initiated branch: 'paymentMode' and
            // 'ttid' instead of 'Payment Method' and 'Super PNR Number', with the status itself in
            // param1.
            eventParams2.put("Payment Status",hashMap.get("param1"));
            eventParams2.put("Mode", hashMap.get("paymentMode"));
            eventParams2.put("Booking ID", hashMap.get("ttid"));
            eventParams2.put("LOB", "Flight");
            eventParams2.put("Total Amount", hashMap.get("Total Amount"));
            if (eventParams2 != null) {
                logEvent("Payment Status", eventParams2);
                sendToAnalytics("Payment Status", eventParams2);
            }

        } else if (hashMap.get("method_name") == "login") {
            trackLogin(hashMap);
        } else if (hashMap.get("method_name") == "logout") {
            trackLogout(hashMap);
        }
    }
    
    /**
     * Hotel version of trackFlightPayment, with the same branch order. The promo attributes are
     * named 'Promo Applicable' and 'Discount Amount', the initiated branch takes its total from
     * 'Hotel Price', and the status branch is chosen by method_name 'HotelBookClick'.
     */
    private void trackHotelPayment(HashMap<String, Object> hashMap, String eventAction) throws Exception {
                eventParams2 = new HashMap<>();
                if (hashMap.get("method_name") == "Hotel Promo Code") {
                    String promo_code = (String) hashMap.get("param1");
                    eventParams2.put("Promo Code", promo_code);

                    String promo_Applicable = (String) hashMap.get("param2");
                    eventParams2.put("Promo Applicable", promo_Applicable);

                    String discount_amount = (String) hashMap.get("param3");
                    eventParams2.put("Discount Amount", discount_amount);

                    if (eventParams2 != null) {
                        logEvent("Hotel Promo Code applied", eventParams2);
                        sendToAnalytics("Hotel Promo Code applied", eventParams2);
                    }
                } else if (eventAction == "Hotel Payment") {
                    eventParams2.put("Mode", hashMap.get("Payment Method"));
                    eventParams2.put("Booking ID", hashMap.get("Super PNR Number"));
                    eventParams2.put("LOB", "Hotel");
                    eventParams2.put("Total Amount", hashMap.get("Hotel Price"));
                    logEvent("Payment Initiated", eventParams2);
                    sendToAnalytics("Payment Initiated", eventParams2);
                } else if (hashMap.get("method_name") == "HotelBookClick") {
                    eventParams2.put("Payment Status", hashMap.get("param1"));
                    eventParams2.put("Mode", hashMap.get("paymentMode"));
                    eventParams2.put("Booking ID", hashMap.get("ttid"));
                    eventParams2.put("LOB", "Hotel");
                    eventParams2.put("Total Amount", hashMap.get("Total Amount"));
                    if (eventParams2 != null) {
                        logEvent("Payment Status", eventParams2);
                        sendToAnalytics("Payment Status", eventParams2);
                    }
                } else if (hashMap.get("method_name") == "login") {
                    trackLogin(hashMap);
                } else if (hashMap.get("method_name") == "logout") {
                    trackLogout(hashMap);
                }
            }


    /**
     * Sends 'Review Flight Details Submitted' only for the action 'Flight Review Trip Details'.
     * With any other action, only a 'login' method_name does anything. There is no try block, so a
     * failed cast or parse goes to trackEvent's catch or to sendEvent's caller, and no event is
     * sent.
     */
    private void trackFlightReviewDetails(HashMap<String, Object> hashMap, String eventAction) throws Exception {

    if(eventAction == "Flight Review Trip Details") {
        if (hashMap != null) {
            eventParams2 = new HashMap<>();

            eventParams2.put("Departure source city", hashMap.get("Origin"));
            eventParams2.put("Departure Destination city", hashMap.get("Destination"));
            // The return cities mirror the outbound ones and are set for every trip, one-way
            // included. 'Is Return Booked' below is what tells the two apart.
            eventParams2.put("Return source city", hashMap.get("Destination"));
            eventParams2.put("Return destination city", hashMap.get("Origin"));
            eventParams2.put("Departure Flight Airlines", hashMap.get("Departure Flight Airlines"));
            eventParams2.put("Returning Flight Airlines", hashMap.get("Returning Flight Airlines"));
            // Dates go through parseOffsetDateTime (yyyy-MM-dd'T'HH:mmZ). A null or empty
            // departing date gives a null attribute. A malformed one throws ParseException and the
            // whole event is lost.
            eventParams2.put("Departing Departure Date", parseOffsetDateTime((String) hashMap.get("Departing Depart Date")));
            String ret_depart_date = (String) hashMap.get("Returning Depart Date");
            // The returning date is added only when the string has content, so one-way trips carry
            // no 'Returning Departure Date' key at all.
            if (!CommonUtils.isNullOrEmpty(ret_depart_date)) {
                eventParams2.put("Returning Departure Date", parseOffsetDateTime(ret_depart_date));
            }
            eventParams2.put("Flight Type", hashMap.get("Flight type"));
            eventParams2.put("Booking ID", hashMap.get("Super PNR Number"));
            eventParams2.put("Adults", hashMap.get("Number of adult Count"));
            eventParams2.put("children", hashMap.get("Number of child Count"));
            eventParams2.put("Infants", hashMap.get("Number of infant Count"));
            eventParams2.put("Total Pax", hashMap.get("Total Number of travellers"));
            eventParams2.put("Fare Type", hashMap.get("Fare Type"));
            eventParams2.put("Travel class", hashMap.get("Class"));
            eventParams2.put("Journey type", hashMap.get("Trip type"));
            eventParams2.put("Platform", "Android");
            eventParams2.put("Departure Flight ID", hashMap.get("depart_flight_id"));
            eventParams2.put("Returning Flight ID", hashMap.get("return_flight_id"));
            eventParams2.put("Departure_Flight_Price", hashMap.get("Departure_Flight_Price"));
            eventParams2.put("Returning_Flight_Price", hashMap.get("Returning_Flight_Price"));
            eventParams2.put("Yatra Prime Enabled", hashMap.get("Yatra Prime Enabled"));
            eventParams2.put("Cancellation Protection", hashMap.get("Cancellation Protection"));
            eventParams2.put("Travel Insurance opted", hashMap.get("Travel Insurance opted"));
            eventParams2.put("Promocode", hashMap.get("Promo code"));

            String ret_arrival_date = (String) hashMap.get("Returning Arrival Date");

            eventParams2.put("Departing Arrival Date", parseOffsetDateTime((String) hashMap.get("Departing Arrival Date")));

            if (!CommonUtils.isNullOrEmpty(ret_arrival_date)) {

                eventParams2.put("Returning Arrival Date", parseOffsetDateTime(ret_arrival_date));
            }

            boolean result_flag = false;
            // True only when 'Trip type' equals 'Round Trip' exactly, with case counting. A
            // missing entry leaves it false.
            if (hashMap.get("Trip type") != null ? hashMap.get("Trip type").equals("Round Trip") : false) {

                result_flag = true;
            }
            eventParams2.put("Is Return Booked", result_flag);


            String TotalBookingAmountStr = (String) hashMap.get("Full Total Amount");
            // Only digits are kept before parsing, so '12,345' becomes 12345. A missing or
            // digit-free value leaves an empty string, and Integer.parseInt throws
            // NumberFormatException, as it also does for more digits than an int holds.
            Integer TotalBookingAmount = Integer.parseInt(digitsOnly(TotalBookingAmountStr));
            eventParams2.put("Total", TotalBookingAmount);
            // Discount and tax must be Float or null. Null becomes 0 and any fraction is
            // truncated, so 1234.9 gives 1234. A Double fails the cast before toIntSafe runs.
            eventParams2.put("Discount", toIntSafe((Float) hashMap.get("Promo Discount")));
            eventParams2.put("Taxes", toIntSafe((Float) hashMap.get("total tax")));
            eventParams2.put("Carbon Emission opted", hashMap.get("Carbon Emission opted"));

            if (eventParams2 != null) {

                logEvent("Review Flight Details Submitted", eventParams2);
                sendToAnalytics("Review Flight Details Submitted", eventParams2);
            }
        } } else if (hashMap.get("method_name") == "login") {
            trackLogin(hashMap);
        }
    }



    /**
     * Sets email and phone on the current WebEngage user and writes a 'guest login' entry to the
     * debug log. No analytics event is tracked. The phone is param3 followed by param2.
     */
    private void trackGuestLogin(HashMap<String, Object> hashMap) throws Exception {
        eventParams2 = new HashMap<>();
        String eamil = (String) hashMap.get("param1");
        eventParams2.put(emailKey, eamil);

        String phone_number = (String) hashMap.get("param2");
        String isoCode = (String) hashMap.get("param3");
        eventParams2.put(mobileNumberKey, isoCode + phone_number);

        if (eventParams2 != null) {
            logEvent("guest login", eventParams2);
        }

        User user = WebEngage.get().user();
        user.setEmail(eamil);
        user.setPhoneNumber(isoCode + phone_number);
    }

    /**
     * Removes every non-digit character, so 'INR 4,599' gives '4599'. Signs and decimal points go
     * too, so '-12.50' gives '1250'. Null and empty input both return an empty string, which
     * Integer.parseInt in the callers rejects.
     */
    public static String digitsOnly(String input) {
        if (input == null || input.isEmpty()) {
            return "";
        }
        return input.replaceAll("[^\\d]", "");
    }


    // Track Hotels Events.....
    private void trackHotelSearchResults(HashMap<String, Object> hashMap) throws Exception {
        // Runs only for method_name 'Hotel received results'. param1 to param6 must all be Strings
        // or null, because each one is cast before it is stored.
        if (hashMap.get("method_name") == "Hotel received results") {
            eventParams2 = new HashMap<>();

            String destination = (String) hashMap.get("param1");
            eventParams2.put("Destination", destination);

            String check_in_date = (String) hashMap.get("param2");
            eventParams2.put("Check In", check_in_date);

            String check_out_date = (String) hashMap.get("param3");
            eventParams2.put("Check Out", check_out_date);

            String no_of_rooms = (String) hashMap.get("param4");
            eventParams2.put("No Of Rooms", no_of_rooms);

            String no_of_results = (String) hashMap.get("param5");
            eventParams2.put("No of Results", no_of_results);

            String no_result_found = (String) hashMap.get("param6");
            eventParams2.put("No Results Found", no_result_found);

            if (eventParams2 != null) {
                logEvent("Search Hotels", eventParams2);
                sendToAnalytics("Search Hotels", eventParams2);

            }
        }
    }

    /**
     * Sends 'Review hotel details submitted' for method_name 'Hotel Review Proceed Btn Click'.
     * Guest counts come from the nested map in param5 and cover room 0 only. A missing param5
     * fails at the first room_details.get, and like every failure in this try it is logged with
     * Log.d and the event is dropped.
     */
    private void trackHotelReviewProceed(HashMap<String, Object> hashMap) throws Exception {

        if (hashMap.get("method_name") == "Hotel Review Proceed Btn Click") {
            try {
                HashMap<String, Object> room_details = (HashMap<String, Object>) hashMap.get("param5");
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Location");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("hotel type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("checkInDateEpoch");
                // The check-in and check-out strings go through parseDateOrDateTime, so they may
                // be a plain yyyy-MM-dd or a full ISO date-time with seconds and an offset.
                eventParams2.put("Check-in Date", parseDateOrDateTime(check_in_date));

                String check_out_date = (String) hashMap.get("checkOutDateEpoch");
                eventParams2.put("Check-out Date", parseDateOrDateTime(check_out_date));

                Integer number_of_adult = (Integer) room_details.get("Room[0]Adult Count");
                Integer number_of_child = (Integer) room_details.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);
                eventParams2.put("Number of Adults", number_of_adult);

                Integer number_of_rooms = (Integer) hashMap.get("number of room");
                eventParams2.put("Number of Rooms", number_of_rooms);

                Integer number_of_nights = (Integer) hashMap.get("no of night");
                eventParams2.put("Number of nights", number_of_nights);

                String hotel_id = (String) hashMap.get("hotel id");
                eventParams2.put("Hotel ID", hotel_id);

                String promo_code = (String) hashMap.get("promo code");
                eventParams2.put("Promocode", promo_code);

                String hotel_name = (String) hashMap.get("hotel name");
                eventParams2.put("Hotel Name", hotel_name);

                // Rooms left is stored with whatever type it arrives as, with no cast, so it can
                // never fail here.
                Object number_of_rooms_left = hashMap.get("No of rooms left");
                eventParams2.put("No of rooms left", number_of_rooms_left);

                String Area = (String) hashMap.get("Area");
                eventParams2.put("Area", Area);

                String RoomType = (String) hashMap.get("Room Type");
                eventParams2.put("Room Type", RoomType);

                String hotelImage = (String) hashMap.get("image");
                eventParams2.put("Image", hotelImage);

                // 'total' and 'discount' must be Float or null. toIntSafe turns null into 0 and
                // truncates fractions.
                Float total_revenue = (Float) hashMap.get("total");
                eventParams2.put("Total", toIntSafe(total_revenue));

                Float discount = (Float) hashMap.get("discount");
                eventParams2.put("Discount", toIntSafe(discount));


                if (eventParams2 != null) {
                    logEvent("Review hotel details submitted", eventParams2);
                    sendToAnalytics("Review hotel details submitted", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());

            }
        }else if (hashMap.get("method_name") == "login") {
            trackLogin(hashMap);
        }
    }

    /**
     * Sends the same event name and attribute names as the promo branch of trackHotelPayment,
     * except that the code is stored under 'Promo code' rather than 'Promo Code'.
     */
    private void trackHotelPromoCodeApplied(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap.get("method_name") == "Hotel Promo Code applied") {
            eventParams2 = new HashMap<>();
            eventParams2.put("Promo code", (String) hashMap.get("param1"));
            eventParams2.put("Promo Applicable", (String) hashMap.get("param2"));
            eventParams2.put("Discount Amount", (String) hashMap.get("param3"));
            if (eventParams2 != null) {
                logEvent("Hotel Promo Code applied", eventParams2);
                sendToAnalytics("Hotel Promo Code applied", eventParams2);
            }
        }
    }

    /**
     * Turns a possibly null Float price into a whole number. Null gives 0, and intValue truncates
     * toward zero, so 2499.99 gives 2499 and -0.5 gives 0.
     */
    private int toIntSafe(Float price) {
        if (price == null) return 0;
        try {
            return price.intValue();
        } catch (ClassCastException e) {
            e.printStackTrace();
            return 0;

        }
    }
    /**
     * Sends 'Hotel viewed' from hotel detail data. Dates use parseIsoDateGmt, which needs a full
     * ISO date-time with offset. 'No of Nights' must be a Long: a missing value throws at
     * longValue and the catch drops the whole event.
     */
    private void trackHotelViewed(HashMap<String, Object> hashMap, String eventAction) throws Exception {
        if (hashMap != null) {

            try {
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Destination");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("Hotel Type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("Check in Date");
                eventParams2.put("Check-in Date", parseIsoDateGmt(check_in_date));

                String check_out_date = (String) hashMap.get("Check Out Date");
                eventParams2.put("Check-out Date", parseIsoDateGmt(check_out_date));

                Integer number_of_child = (Integer) hashMap.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);

                Integer number_of_adult = (Integer) hashMap.get("Room[0]Adult Count");
                eventParams2.put("Number of Adults", number_of_adult);

                Integer number_of_rooms = (Integer) hashMap.get("Number Of Rooms");
                eventParams2.put("Number of Rooms", number_of_rooms);

                Long number_of_nights = (Long) hashMap.get("No of Nights");
                eventParams2.put("Number of nights", number_of_nights.longValue());

                String hotel_id = (String) hashMap.get("Hotel ID");
                eventParams2.put("Hotel ID", hotel_id);

                String hotel_image_url = (String) hashMap.get("image");
                eventParams2.put("Image", hotel_image_url);

                // Rooms left arrives as text and is parsed only when present. Non-numeric text
                // throws NumberFormatException and drops the event.
                String no_of_rooms_left = (String) hashMap.get("No of Room Left");
                if (no_of_rooms_left != null) {
                    eventParams2.put("No of rooms left", Integer.parseInt(no_of_rooms_left));
                }

                String Area = (String) hashMap.get("Area");
                eventParams2.put("Area", Area);

                String hotel_name = (String) hashMap.get("Hotel Name");
                eventParams2.put("Hotel Name", hotel_name);

                String total = (String) hashMap.get("Hotel Starting Price");
                // The starting price is text with formatting characters, and digitsOnly keeps only
                // the digits, so 'Rs 3,200' gives 3200. A missing price leaves an empty string,
                // which fails to parse and drops the event.
                Integer TotalIntPrice = Integer.parseInt(digitsOnly(total));
                eventParams2.put("Total", TotalIntPrice);

                Float discount = (Float) hashMap.get("Hotel Discount");
                eventParams2.put("Discount", toIntSafe(discount));

                if (eventParams2 != null) {
                    logEvent("Hotel viewed", eventParams2);
                    sendToAnalytics("Hotel viewed", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());

            }
        }
    }

    /**
     * Reads the same keys as trackHotelViewed but sends 'Room selection initiated'. Here 'No of
     * Nights' is stored as the Long itself, so a missing value becomes a null attribute instead of
     * dropping the event.
     */
    private void trackHotelRoomSelection(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Destination");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("Hotel Type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("Check in Date");
                eventParams2.put("Check-in Date", parseIsoDateGmt(check_in_date));

                String check_out_date = (String) hashMap.get("Check Out Date");
                eventParams2.put("Check-out Date", parseIsoDateGmt(check_out_date));

                Integer number_of_child = (Integer) hashMap.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);

                Integer number_of_adult = (Integer) hashMap.get("Room[0]Adult Count");
                eventParams2.put("Number of Adults", number_of_adult);

                Integer number_of_rooms = (Integer) hashMap.get("Number Of Rooms");
                eventParams2.put("Number of Rooms", number_of_rooms);

                Long number_of_nights = (Long) hashMap.get("No of Nights");
                eventParams2.put("Number of nights", number_of_nights);

                String hotel_id = (String) hashMap.get("Hotel ID");
                eventParams2.put("Hotel ID", hotel_id);

                String hotel_name = (String) hashMap.get("Hotel Name");
                eventParams2.put("Hotel Name", hotel_name);

                String hotel_image_url = (String) hashMap.get("image");
                eventParams2.put("Image", hotel_image_url);

                String no_of_rooms_left = (String) hashMap.get("No of Room Left");
                if (no_of_rooms_left != null) {
                    eventParams2.put("No of rooms left", Integer.parseInt(no_of_rooms_left));
                }
                String Area = (String) hashMap.get("Area");
                eventParams2.put("Area", Area);

                String total_revenue = (String) hashMap.get("Hotel Starting Price");
                Integer IntTotalPrice = Integer.parseInt(digitsOnly(total_revenue));
                eventParams2.put("Total", IntTotalPrice);

                Float discount = (Float) hashMap.get("Hotel Discount");
                eventParams2.put("Discount", toIntSafe(discount));

                if (eventParams2 != null) {
                    logEvent("Room selection initiated", eventParams2);
                    sendToAnalytics("Room selection initiated", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }

    /**
     * Sends 'Hotel Searched'. Unlike the other hotel handlers, it reads nights from 'Number Of
     * Nights', and a missing value throws at longValue and drops the event.
     */
    private void sendHotelSearchEvent(HashMap<String, Object> hashMap) {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Destination");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("Hotel Type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("Check in Date");
                eventParams2.put("Check-in Date", parseIsoDateGmt(check_in_date));

                String check_out_date = (String) hashMap.get("Check Out Date");
                eventParams2.put("Check-out Date", parseIsoDateGmt(check_out_date));

                Integer number_of_child = (Integer) hashMap.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);

                Integer number_of_adult = (Integer) hashMap.get("Room[0]Adult Count");
                eventParams2.put("Number of Adults", number_of_adult);

                Integer number_of_rooms = (Integer) hashMap.get("Number Of Rooms");
                eventParams2.put("Number of Rooms", number_of_rooms);

                Long number_of_nights = (Long) hashMap.get("Number Of Nights");
                eventParams2.put("Number of nights", number_of_nights.longValue());

                // Total Pax is room 0's children plus adults, so 1 child and 2 adults give 3.
                // Either count missing throws on unboxing and the catch drops the event.
                eventParams2.put("Total Pax",
                        ((Integer) hashMap.get("Room[0]Child Count")).intValue()
                        + ((Integer) hashMap.get("Room[0]Adult Count")).intValue());

                logEvent("Hotel Searched", eventParams2);
                sendToAnalytics("Hotel Searched", eventParams2);
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }
        }
    }

    /**
     * Sends 'Room selected'. Dates go through parseDateOrDateTime, nights are read from 'no of
     * night' as a Long, and the price from 'Hotel Price' as a Float.
     */
    private void sendHotelRoomSelectEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {

            try {
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Destination");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("Hotel Type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("Check in Date");
                eventParams2.put("Check-in Date", parseDateOrDateTime(check_in_date));

                String check_out_date = (String) hashMap.get("Check Out Date");
                eventParams2.put("Check-out Date", parseDateOrDateTime(check_out_date));

                String hotel_image_url = (String) hashMap.get("image");
                eventParams2.put("Image", hotel_image_url);

                Integer number_of_child = (Integer) hashMap.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);

                Integer number_of_adult = (Integer) hashMap.get("Room[0]Adult Count");
                eventParams2.put("Number of Adults", number_of_adult);

                Integer number_of_rooms = (Integer) hashMap.get("Number Of Rooms");
                // intValue fails on a missing room count and drops the event, while the child and
                // adult counts above are stored even when null.
                eventParams2.put("Number of Rooms", number_of_rooms.intValue());

                Long number_of_nights = (Long) hashMap.get("no of night");
                eventParams2.put("Number of nights", number_of_nights);

                String hotel_id = (String) hashMap.get("Hotel ID");
                eventParams2.put("Hotel ID", hotel_id);

                Object no_of_rooms_left = hashMap.get("No of rooms left");
                eventParams2.put("No of rooms left", no_of_rooms_left);

                String Area = (String) hashMap.get("Area");
                eventParams2.put("Area", Area);

                String hotel_name = (String) hashMap.get("Hotel Name");
                eventParams2.put("Hotel Name", hotel_name);

                String room_type = (String) hashMap.get("Room Type");
                eventParams2.put("Room Type", room_type);

                Float total_revenue = (Float) hashMap.get("Hotel Price");
                eventParams2.put("Total", toIntSafe(total_revenue));

                if (eventParams2 != null) {
                    logEvent("Room selected", eventParams2);
                    sendToAnalytics("Room selected", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }

    /**
     * Sends 'Hotel booked' from the ticket-confirmed data. Failures are logged with Log.d and the
     * event is dropped.
     */
    private void trackHotelBooked(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Destination");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("Hotel Type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("Check in Date");
                eventParams2.put("Check-in Date", parseIsoDateGmt(check_in_date));

                String check_out_date = (String) hashMap.get("Check Out Date");
                eventParams2.put("Check-out Date", parseIsoDateGmt(check_out_date));

                Integer number_of_child = (Integer) hashMap.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);

                Integer number_of_adult = (Integer) hashMap.get("Room[0]Adult Count");
                eventParams2.put("Number of Adults", number_of_adult);

                // Here 'Number Of Rooms' arrives as text and is parsed. Text that is not a plain
                // integer, or a missing value, throws and drops the event.
                String number_of_rooms = (String) hashMap.get("Number Of Rooms");
                eventParams2.put("Number of Rooms", Integer.parseInt(number_of_rooms));

                Long number_of_nights = (Long) hashMap.get("no of nights");
                eventParams2.put("Number of nights", number_of_nights);

                String hotel_id = (String) hashMap.get("Hotel ID");
                eventParams2.put("Hotel ID", hotel_id);

                Object no_of_rooms_left = hashMap.get("No of rooms left");
                eventParams2.put("No of rooms left", no_of_rooms_left);

                String Area = (String) hashMap.get("Area");
                eventParams2.put("Area", Area);

                String room_type = (String) hashMap.get("Room Type");
                eventParams2.put("Room Type", room_type);

                // 'total_revenue' must already be an Integer, unlike sendHotelConfirmEvent, which
                // parses the same key from any type.
                Integer total_revenue = (Integer) hashMap.get("total_revenue");
                eventParams2.put("Total", total_revenue);

                String hotel_image_url = (String) hashMap.get("image");
                eventParams2.put("Image", hotel_image_url);

                Float discount = (Float) hashMap.get("discount");
                eventParams2.put("Discount", toIntSafe(discount));

                String promo_code = (String) hashMap.get("promo code");
                eventParams2.put("Promocode", promo_code);

                String supper_pnr_number = (String) hashMap.get("Super PNR Number");
                eventParams2.put("Booking ID", supper_pnr_number);


                String payment_type = (String) hashMap.get("payment type");
                eventParams2.put("Payment Type", payment_type);


                if (eventParams2 != null) {
                    logEvent("Hotel booked", eventParams2);
                    sendToAnalytics("Hotel booked", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }

    /**
     * Also sends 'Hotel booked', but from the confirmation values. Counts, nights, hotel id and
     * area are copied without casts, and the room type comes from the lowercase 'room type' key.
     */
    private void sendHotelConfirmEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();

                String lob = (String) hashMap.get("Destination");
                eventParams2.put("Location", lob);

                String hotel_type = (String) hashMap.get("Hotel Type");
                eventParams2.put("Hotel Type", hotel_type);

                String check_in_date = (String) hashMap.get("Check in Date");
                eventParams2.put("Check-in Date", parseIsoDateGmt(check_in_date));

                String check_out_date = (String) hashMap.get("Check Out Date");
                eventParams2.put("Check-out Date", parseIsoDateGmt(check_out_date));

                Integer number_of_child = (Integer) hashMap.get("Room[0]Child Count");
                eventParams2.put("Number of Children", number_of_child);

                Integer number_of_adult = (Integer) hashMap.get("Room[0]Adult Count");
                eventParams2.put("Number of Adults", number_of_adult);

                eventParams2.put("Number of Rooms", hashMap.get("Number Of Rooms"));
                eventParams2.put("Number of nights", hashMap.get("no of nights"));
                eventParams2.put("Hotel ID", hashMap.get("Hotel ID"));
                eventParams2.put("No of rooms left", hashMap.get("no of room left"));
                eventParams2.put("Area", hashMap.get("Area"));

                String room_type = (String) hashMap.get("room type");
                eventParams2.put("Room Type", room_type);

                // Going through toString and Double.parseDouble accepts any boxed number or
                // numeric string, and the fraction is truncated, so '4599.75' gives 4599. A
                // missing entry throws NullPointerException and the catch drops the event.
                int total_revenue = (int) Double.parseDouble(hashMap.get("total_revenue").toString());
                eventParams2.put("Total", total_revenue);

                String hotel_image_url = (String) hashMap.get("image");
                eventParams2.put("Image", hotel_image_url);

                // Discount is converted the same way, so both 'discount' and 'total_revenue' must
                // be present for the event to be sent.
                double discount = Double.parseDouble(hashMap.get("discount").toString());
                eventParams2.put("Discount", (int) discount);

                String promo_code = (String) hashMap.get("promo code");
                eventParams2.put("Promocode", promo_code);

                // String.valueOf turns a missing id into the text 'null' rather than a null
                // attribute.
                eventParams2.put("Booking ID", String.valueOf(hashMap.get("Super PNR Number")));

                String payment_type = (String) hashMap.get("payment type");
                eventParams2.put("Payment Type", payment_type);

                String hotel_name = (String) hashMap.get("Hotel Name");
                eventParams2.put("Hotel Name", hotel_name);

                logEvent("Hotel booked", eventParams2);
                sendToAnalytics("Hotel booked", eventParams2);
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }
        }
    }

    /**
     * Sends 'Train PNR Status-Search' with param1 stored as it comes. The attribute name has two
     * spaces between its words.
     */
    private void trackTrainPnrSearch(HashMap<String, Object> hashMap) throws Exception {

        if (hashMap.get("method_name") == "Trains search click") {

            eventParams2 = new HashMap<>();
            eventParams2.put("PNR  Invalid", hashMap.get("param1"));
            if (eventParams2 != null) {
                logEvent("Train PNR Status-Search", eventParams2);
                sendToAnalytics("Train PNR Status-Search", eventParams2);
            }
        }

    }

    /**
     * Sends 'Flight Searched'. Departure must be an ISO date-time with seconds and an offset, read
     * by parseIsoDateGmt. Failures are logged with Log.d and the event dropped.
     */
    private void sendFlightSearchEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {

            try {
                eventParams2 = new HashMap<>();


                eventParams2.put("Departure source city", hashMap.get("Origin"));
                eventParams2.put("Departure Destination city", hashMap.get("Destination"));
                String check_in_date = (String) hashMap.get("Departure Date");
                Date departureDate = parseIsoDateGmt(check_in_date);
                eventParams2.put("Departure Date",departureDate );


                String check_in_date1 = (String) hashMap.get("Return Date");
                // The return date is added only when the entry is present, so one-way searches
                // carry no 'Return Date' key.
                if (check_in_date1 != null) {
                    Date returnDate = parseIsoDateGmt(check_in_date1);
                    eventParams2.put("Return Date", returnDate);
                }

                eventParams2.put("Travel class", hashMap.get("Class"));
                eventParams2.put("Platform", "Android");
                eventParams2.put("Adults", hashMap.get("Number of adult Count"));
                eventParams2.put("children", hashMap.get("Number of child Count"));
                eventParams2.put("Infants", hashMap.get("Number of infant Count"));
                eventParams2.put("Flight Type", hashMap.get("Flight type"));
                eventParams2.put("Total Pax", hashMap.get("Total Number of travellers"));
                eventParams2.put("Journey type", hashMap.get("Trip type"));
                eventParams2.put("Return source city", hashMap.get("Destination"));
                eventParams2.put("Return destination city", hashMap.get("Origin"));

                if (eventParams2 != null) {

                    logEvent("Flight Searched", eventParams2);
                    sendToAnalytics("Flight Searched", eventParams2);
                }
            } catch (Exception e) {

                Log.d("ERROR", "pushSearchFlightEvent:" + e.toString());

            }
        }
    }

    private void trackFlightSelected(HashMap<String, Object> hashMap, String eventAction) throws Exception {
        // Runs only for the action 'FlightSelectClick' as passed on by sendEvent. Any other action
        // produces no event.
        if (eventAction == "FlightSelectClick") {
            if (hashMap != null) {
                eventParams2 = new HashMap<>();
                eventParams2.put("Departure source city", hashMap.get("Origin"));
                eventParams2.put("Departure Destination city", hashMap.get("Destination"));
                eventParams2.put("Return source city", hashMap.get("Destination"));
                eventParams2.put("Return destination city", hashMap.get("Origin"));
                eventParams2.put("Departure Flight Airlines", hashMap.get("Departure Flight Airlines"));
                eventParams2.put("Returning Flight Airlines", hashMap.get("Returning Flight Airlines"));

                String str = (String) hashMap.get("Returning Depart Date");
                // Date strings go through parseOffsetDateTime. The returning departure and arrival
                // are added only when present, so one-way selections leave those keys out.
                eventParams2.put("Departing Departure Date", parseOffsetDateTime((String) hashMap.get("Departing Depart Date")));
                if (!CommonUtils.isNullOrEmpty(str)) {
                    eventParams2.put("Returning Departure Date", parseOffsetDateTime(str));

                }
                eventParams2.put("Flight Type", hashMap.get("Flight type"));
                eventParams2.put("Departure Flight ID", hashMap.get("depart_flight_id"));
                eventParams2.put("Returning Flight ID", hashMap.get("return_flight_id"));
                eventParams2.put("Adults", hashMap.get("Number of adult Count"));
                eventParams2.put("children", hashMap.get("Number of child Count"));
                eventParams2.put("Infants", hashMap.get("Number of infant Count"));
                eventParams2.put("Total Pax", hashMap.get("Total Number of travellers"));
                eventParams2.put("Fare Type", hashMap.get("Fare Type"));
                eventParams2.put("Travel class", hashMap.get("Class"));
                eventParams2.put("Journey type", hashMap.get("Trip type"));
                eventParams2.put("Platform", "Android");
                boolean result_flag = false;
                if (hashMap.get("Trip type") != null ? hashMap.get("Trip type").equals("Round Trip") : false) {

                    result_flag = true;
                }
                eventParams2.put("Is Return Booked", result_flag);

                // Prices must be Float or null. Null becomes 0, fractions are truncated, and any
                // other boxed type fails the cast and propagates to sendEvent's caller.
                eventParams2.put("Departure Flight Price", toIntSafe((Float) hashMap.get("Departure Flight Price")));
                eventParams2.put("Returning Flight Price", toIntSafe((Float) hashMap.get("Returning Flight Price")));

                eventParams2.put("Total Price", toIntSafe((Float) hashMap.get("Total Price")));

                String str_return_arrival_date = (String) hashMap.get("Returning Arrival Date");
                eventParams2.put("Departing Arrival Date", parseOffsetDateTime((String) hashMap.get("Departing Arrival Date")));
                if (!CommonUtils.isNullOrEmpty(str_return_arrival_date)) {
                    eventParams2.put("Returning Arrival Date", parseOffsetDateTime(str_return_arrival_date));
                }

                if (eventParams2 != null) {
                    logEvent("Flight Selected", eventParams2);
                    sendToAnalytics("Flight Selected", eventParams2);
                }
            }
        }
    }

    /**
     * Sends 'Flight Ancillary Services Opted' when the add-on page proceeds. There is no try
     * block, so cast and parse failures reach sendEvent's caller.
     */
    private void trackFlightAddonsOpted(HashMap<String, Object> hashMap, String eventAction) throws Exception {
        if (eventAction == "flight addon proceed btn click") {
            if (hashMap != null) {
                eventParams2 = new HashMap<>();
                eventParams2.put("Flight Type", hashMap.get("Flight type"));
                eventParams2.put("Booking ID", hashMap.get("Super PNR Number"));
                eventParams2.put("Adults", hashMap.get("Number of adult Count"));
                eventParams2.put("children", hashMap.get("Number of child Count"));
                eventParams2.put("Infants", hashMap.get("Number of infant Count"));
                eventParams2.put("Total Pax", hashMap.get("Total Number of travellers"));
                eventParams2.put("Fare Type", hashMap.get("Fare Type"));
                eventParams2.put("Travel class", hashMap.get("Class"));
                eventParams2.put("Journey type", hashMap.get("Trip type"));
                eventParams2.put("Platform", "Android");
                eventParams2.put("Seat opted", hashMap.get("Seat opted"));
                eventParams2.put("Meal opted", hashMap.get("Meal opted"));
                eventParams2.put("Yatra Prime Enabled", hashMap.get("Yatra Prime Enabled"));
                eventParams2.put("Travel Insurance opted", hashMap.get("Travel Insurance opted"));
                eventParams2.put("Promocode", hashMap.get("Promo code"));


                boolean result_flag = false;
                if (hashMap.get("Trip type") != null ? hashMap.get("Trip type").equals("Round Trip") : false) {

                    result_flag = true;
                }
                eventParams2.put("Is Return Booked", result_flag);

                eventParams2.put("Excess baggage opted", hashMap.get("Excess baggage opted"));
                // 'Total Amount' must be a String of plain digits. A separator, a decimal point or
                // a missing value throws NumberFormatException, which is not caught here.
                eventParams2.put("Total Price", Integer.parseInt((String) hashMap.get("Total Amount")));
                eventParams2.put("Discount", toIntSafe((Float) hashMap.get("Promo Discount")));
                eventParams2.put("Taxes", toIntSafe((Float) hashMap.get("total tax")));

                eventParams2.put("Carbon Emission opted", hashMap.get("Carbon Emission opted"));

                // Add-on prices are copied with whatever type they arrive as, without conversion.
                eventParams2.put("Meal Price", hashMap.get("Meal Price"));
                eventParams2.put("Excess Baggage Price", hashMap.get("Excess Baggage Price"));
                eventParams2.put("Seat Price", hashMap.get("Seat Price"));
                eventParams2.put("Travel Insurance price",hashMap.get("Travel Insurance price"));
                eventParams2.put("Carbon Emission price",hashMap.get("Carbon Emission price"));

                if (eventParams2 != null) {
                    logEvent("Flight Ancillary Services Opted", eventParams2);
                    sendToAnalytics("Flight Ancillary Services Opted", eventParams2);
                }
            }
        }

    }

    /**
     * Sends 'Flight Booked'. The return-leg cities, airline and flight id are added only when a
     * 'Return Date' is present, unlike the search and select events, which always add mirrored
     * cities.
     */
    private void sendFlightConfirmEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            eventParams2 = new HashMap<>();
            eventParams2.put("Departure source city", hashMap.get("Origin"));
            eventParams2.put("Departure Destination city", hashMap.get("Destination"));
            eventParams2.put("Departure Flight Airlines", hashMap.get("Departure Flight Airlines"));

            String check_in_date = (String) hashMap.get("Departure Date");
            // parseDateOrDateTime accepts either a plain yyyy-MM-dd date or a full ISO date-time
            // here. A null departure date throws NullPointerException and no event is sent.
            eventParams2.put("Departure Date", parseDateOrDateTime(check_in_date));


            String check_in_date1 = (String) hashMap.get("Return Date");
            if (check_in_date1 != null) {
                eventParams2.put("Return source city", hashMap.get("Destination"));
                eventParams2.put("Return destination city", hashMap.get("Origin"));
                eventParams2.put("Return Date", parseDateOrDateTime(check_in_date1));

                eventParams2.put("Returning Flight Airlines", hashMap.get("Returning Flight Airlines"));
                eventParams2.put("Returning Flight ID",hashMap.get("return_flight_id"));
            }

            eventParams2.put("Flight Type",hashMap.get("Flight type"));
            eventParams2.put("Booking ID",hashMap.get("Super PNR Number"));
            eventParams2.put("Departure Flight ID",hashMap.get("depart_flight_id"));
            eventParams2.put("Adults",hashMap.get("Number of adult Count"));
            eventParams2.put("children",hashMap.get("Number of child Count"));
            eventParams2.put("Infants",hashMap.get("Number of infant Count"));
            eventParams2.put("Total Pax",hashMap.get("Total Number of travellers"));
            eventParams2.put("Travel class",hashMap.get("Class"));
            eventParams2.put("Journey type",hashMap.get("Trip type"));
            eventParams2.put("Platform","Android");
            eventParams2.put("Promocode",hashMap.get("Promo code"));

            boolean result_flag = false;
            // The round-trip flag is worked out here but stored further down, after the date
            // fields.
            if (hashMap.get("Trip type") != null ? hashMap.get("Trip type").equals("Round Trip") : false) {

                result_flag = true;
            }
            String str = (String) hashMap.get("Returning Depart Date");
            eventParams2.put("Departing Departure Date", parseOffsetDateTime((String) hashMap.get("Departing Depart Date")));
            if (!CommonUtils.isNullOrEmpty(str)) {
                eventParams2.put("Returning Departure Date", parseOffsetDateTime(str));
            }

            String str_return_arrival_date = (String) hashMap.get("Returning Arrival Date");
            eventParams2.put("Departing Arrival Date", parseOffsetDateTime((String)hashMap.get("Departing Arrival Date")));
            if (!CommonUtils.isNullOrEmpty(str_return_arrival_date)) {
                eventParams2.put("Returning Arrival Date", parseOffsetDateTime(str_return_arrival_date));
            }



            eventParams2.put("Is Return Booked",result_flag);
            // Here 'Total Amount' is a Float, while trackFlightAddonsOpted reads the same key as a
            // String.
            eventParams2.put("Total Price",toIntSafe((Float) hashMap.get("Total Amount")));
            eventParams2.put("Discount",toIntSafe((Float) hashMap.get("Promo Discount")));


            // 'total tax' must be a non-null Double. The cast unboxes it and the int cast
            // truncates, so 850.6 gives 850.
            double total_tax = (double) hashMap.get("total tax");
            eventParams2.put("Taxes",(int)total_tax);
            eventParams2.put("Fare Type",hashMap.get("Fare Type"));


            // The insurance flag comes from the 'Insurance' key rather than 'Travel Insurance
            // opted'.
            eventParams2.put("Travel Insurance opted",hashMap.get("Insurance"));
            if (eventParams2 != null) {
                logEvent("Flight Booked", eventParams2);
                sendToAnalytics("Flight Booked", eventParams2);
            }
        }

    }

    /**
     * Shared by the flight, hotel and bus traveller pages and sends 'Traveller Details submitted'.
     * Failures are printed and the event dropped.
     */
    private void trackTravellerDetails(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();
                eventParams2.put("LOB", (String) hashMap.get("LOB"));
                eventParams2.put("Booking ID", (String) hashMap.get("Booking ID"));
                String Lob = (String) hashMap.get("LOB");
                // 'Flight type' is added only for the 'flights' LOB and read from the
                // 'flight_type' key.
                if (Lob == "flights") {
                    eventParams2.put("Flight type", (String) hashMap.get("flight_type"));
                }
                // The amount is left out for the 'Bus' LOB. Other LOBs must supply a Float or
                // null.
                if(Lob != "Bus"){
                    eventParams2.put("Total Amount", toIntSafe((Float) hashMap.get("Total Amount")));
                }
                // The traveller count must be a non-null Integer. Otherwise the cast throws, the
                // catch prints it and no event is sent.
                eventParams2.put("Total Number of Travellers", (int) hashMap.get("Total Number of Travellers"));
                if (eventParams2 != null) {
                    logEvent("Traveller Details submitted", eventParams2);
                    sendToAnalytics("Traveller Details submitted", eventParams2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void trackFlightSrpBanner(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            // The caller's map is used as the attribute map as it is, without renaming or
            // converting keys.
            logEvent("Flight SRP Banner", hashMap);
            sendToAnalytics("Flight SRP Banner", hashMap);
        }
    }

    private void trackFlightWebSocket(HashMap<String, Object> hashMap, String eventAction) throws Exception {
        // Runs only for the action 'FlightWebSocketTriggered'. Every value is copied without a
        // cast, so only a null map or a different action skips the event.
        if (eventAction == "FlightWebSocketTriggered" ) {
            if (hashMap != null) {
                eventParams2 = new HashMap<>();
                eventParams2.put("Channel", hashMap.get("channel"));
                eventParams2.put("Screen Name", hashMap.get("screen_name"));
                eventParams2.put("Login Status", hashMap.get("login_status"));
                eventParams2.put("User Type", hashMap.get("user_type"));
                eventParams2.put("Trip Type", hashMap.get("trip_type"));
                eventParams2.put("Lob", hashMap.get("lob"));
                // Times get a ' ms' suffix by string concatenation, so 120 becomes '120 ms' and a
                // missing value becomes 'null ms'. The chunk time is left as it comes.
                eventParams2.put("WebSocket Open Time", hashMap.get("websocket_open_time")+" ms");
                eventParams2.put("WebSocket Chunk Time", hashMap.get("websocket_chunk_receving"));
                eventParams2.put("WebSocket Close Time", hashMap.get("websocket_close_time")+" ms");
                eventParams2.put("Success", hashMap.get("isSuccess"));
                eventParams2.put("web Socket Code", hashMap.get("web_socket_code"));
                eventParams2.put("Web Socket Reason", hashMap.get("web_socket_reason"));
                eventParams2.put("Web Socket Call", hashMap.get("isWebSocketCall"));

                if (eventParams2 != null) {
                    logEvent("Flight Web Socket Info", eventParams2);
                    sendToAnalytics("Flight Web Socket Info", eventParams2);
                }

            }
        }
    }
    private void trackFlightPresto(HashMap<String, Object> hashMap, String eventAction) throws Exception {
        // Same pattern as the web socket event, for the action 'FlightPrestoTriggered'.
        if (eventAction == "FlightPrestoTriggered" ) {
            if (hashMap != null) {
                eventParams2 = new HashMap<>();
                eventParams2.put("Channel", hashMap.get("channel"));
                eventParams2.put("Screen Name", hashMap.get("screen_name"));
                eventParams2.put("Login Status", hashMap.get("login_status"));
                eventParams2.put("User Type", hashMap.get("user_type"));
                eventParams2.put("Trip Type", hashMap.get("trip_type"));
                eventParams2.put("Lob", hashMap.get("lob"));
                eventParams2.put("Presto Open Time", hashMap.get("presto_open_time")+" ms");
                // The close time is read from the key spelled 'prestro_close_time'.
                eventParams2.put("Presto Close Time", hashMap.get("prestro_close_time")+" ms");
                eventParams2.put("Success", hashMap.get("isSuccess"));
                eventParams2.put("Presto Call", hashMap.get("isPrestoCall"));
                eventParams2.put("Presto Code", hashMap.get("presto_code"));
                eventParams2.put("Polling Id", hashMap.get("pollingId"));
                eventParams2.put("Presto Reason", hashMap.get("presto_reason"));

                if (eventParams2 != null) {
                    logEvent("Flight Presto Info", eventParams2);
                    sendToAnalytics("Flight Presto Info", eventParams2);
                }

            }
        }
    }

    /**
     * Values are copied as plain Objects, with no cast or parse, so only a null map skips the 'Bus
     * Searched' event.
     */
    public void trackBusSearchEvent(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            eventParams2 = new HashMap<>();
            Object origin = hashMap.get("Origin");
            eventParams2.put("Departure city", origin);

            Object destination = hashMap.get("Destination");
            eventParams2.put("Destination city", destination);

            Object departuredate = hashMap.get("Bus Departure Date");
            eventParams2.put("Depart Date", departuredate);

            Object luxury_bus = hashMap.get("Luxury_Bus_Only_Boolean");
            eventParams2.put("Luxury Bus Only", luxury_bus);

            if (eventParams2 != null) {
                logEvent("Bus Searched", eventParams2);
                sendToAnalytics("Bus Searched", eventParams2);
            }
        }
    }
    private void trackBusSelected(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {

            try {
                // This local map shadows the shared field, so the field keeps whatever the
                // previous handler left in it.
                HashMap<String, Object> eventParams2 = new HashMap<>();

                String origin = (String) hashMap.get("Origin");
                eventParams2.put("Departure City", origin);

                String destination = (String) hashMap.get("Destination");
                eventParams2.put("Destination City", destination);

                Double TotalAmount = (Double) hashMap.get("Total Amount");
                // doubleToInt truncates, so 1249.5 gives 1249. A missing amount fails while
                // unboxing into the double parameter, and the event is dropped.
                eventParams2.put("Price", doubleToInt(TotalAmount));

                String duration = (String) hashMap.get("duration");
                // parseDurationHours turns "HH:MM:SS" into hours with two decimals, so "05:45:00"
                // becomes 5.75, which is then formatted and wrapped as a BigDecimal. A duration
                // without a seconds part throws IllegalArgumentException. The catch below then
                // drops the event.
                BigDecimal totalhours = new BigDecimal(String.format("%.2f", parseDurationHours(duration)));
                eventParams2.put("Total Duration", totalhours);

                String bus_departure_time = (String) hashMap.get("Bus Departure Time");
                eventParams2.put("Departure Time", bus_departure_time);

                Integer no_of_seats_left = (Integer) hashMap.get("no of seats left");
                eventParams2.put("Seat Left", no_of_seats_left);

                String bus_id = (String) hashMap.get("bus id");
                eventParams2.put("Bus ID", bus_id);

                String opertaor_name = (String) hashMap.get("operator name");
                eventParams2.put("Bus Operator Name", opertaor_name);

                String departure_date = (String) hashMap.get("Bus Departure Date");
                String departure_time = (String) hashMap.get("Bus Departure Time");
                // Combines the yyyy-MM-dd departure date with the 12-hour departure time, so a
                // time of '07:30 PM' sets 19:30 on that day.
                eventParams2.put("Depature Date", parseDateAndTime(departure_date, departure_time));

                if (eventParams2 != null) {
                    logEvent("Bus Selected", eventParams2);
                    sendToAnalytics("Bus Selected", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }

    /**
     * Sends 'Seat Selected'. Unlike trackBusSelected, 'Total Amount' must be an Integer here, and
     * a missing one throws at intValue and drops the event.
     */
    private void trackBusSeatSelected(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                HashMap<String, Object> eventParams2 = new HashMap<>();
                String lob = (String) hashMap.get("Origin");
                eventParams2.put("Departure City", lob);

                String destination = (String) hashMap.get("Destination");
                eventParams2.put("Destination City", destination);

                Integer total_amount = (Integer) hashMap.get("Total Amount");
                eventParams2.put("Price", total_amount.intValue());

                String duration = (String) hashMap.get("duration");
                BigDecimal totalhours = new BigDecimal(String.format("%.2f", parseDurationHours(duration)));
                eventParams2.put("Total Duration", totalhours);

                String departure_date = (String) hashMap.get("Bus Departure Date");
                String departure_time = (String) hashMap.get("Bus Departure Time");
                eventParams2.put("Depature Date", parseDateAndTime(departure_date, departure_time));

                Integer no_of_seats_left = (Integer) hashMap.get("no of seats left");
                eventParams2.put("Seat Left", no_of_seats_left);

                String bus_id = (String) hashMap.get("bus id");
                eventParams2.put("Bus ID", bus_id);

                String opertaor_name = (String) hashMap.get("operator name");
                eventParams2.put("Bus Operator Name", opertaor_name);

                if (eventParams2 != null) {
                    logEvent("Seat Selected", eventParams2);
                    sendToAnalytics("Seat Selected", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }

    /**
     * Sends 'Review Bus Details Submitted' for the 'Bus review done' action, using a local map.
     * Any failure is logged with Log.d and the event dropped.
     */
    private void trackBusSearched(HashMap<String, Object> hashMap) throws Exception {

        if (hashMap != null) {
            try {
                HashMap<String, Object> eventParams2 = new HashMap<>();

                String origin = (String) hashMap.get("Origin");
                eventParams2.put("Departure City", origin);

                String destination = (String) hashMap.get("Destination");
                eventParams2.put("Destination City", destination);

                Double TotalAmount = (Double) hashMap.get("Total Amount");
                eventParams2.put("Price", doubleToInt(TotalAmount));

                // Seats left is read from the key spelled 'no_of_seats left'.
                Integer no_of_seats_left = (Integer) hashMap.get("no_of_seats left");
                eventParams2.put("Seat Left", no_of_seats_left);

                String bus_id = (String) hashMap.get("bus id");
                eventParams2.put("Bus ID", bus_id);

                String booking_id = (String) hashMap.get("booking id");
                eventParams2.put("Booking Id", booking_id);

                String bus_oprator_name = (String) hashMap.get("bus operator name");
                eventParams2.put("Bus Operator Name", bus_oprator_name);


                String boardingAddress = (String) hashMap.get("boarding address");
                eventParams2.put("Boarding point address", boardingAddress);

                String droppingAddress = (String) hashMap.get("dropping address");
                eventParams2.put("Dropping point address", droppingAddress);

                String promo_code = (String) hashMap.get("promo code");
                eventParams2.put("Promocode", promo_code);

                String discount = (String) hashMap.get("discount");
                // The discount must be plain integer text. A decimal point or a missing value
                // throws NumberFormatException and drops the whole event.
                eventParams2.put("Discount", Integer.parseInt(discount));

                String departure_date = (String) hashMap.get("bus_departure_date");
                String boardingTime = (String) hashMap.get("boarding time");
                // 'Boarding point time' and 'Departure Date' are built from the same two inputs,
                // as are 'Dropping point time' and 'Arrival Date' below, so each pair holds equal
                // instants.
                eventParams2.put("Boarding point time", parseDateAndTime(departure_date,boardingTime));


                String departure_date1 = (String) hashMap.get("bus_departure_date");
                String boardingTime1 = (String) hashMap.get("boarding time");
                eventParams2.put("Departure Date", parseDateAndTime(departure_date1,boardingTime1));

                String date = (String) hashMap.get("date");
                String droppingTime = (String) hashMap.get("dropping time");
                eventParams2.put("Dropping point time", parseDateAndTime(date, droppingTime));


                String date1 = (String) hashMap.get("date");
                String droppingTime1 = (String) hashMap.get("dropping time");
                eventParams2.put("Arrival Date", parseDateAndTime(date1, droppingTime1));

                if (eventParams2 != null) {
                    logEvent("Review Bus Details Submitted", eventParams2);
                    sendToAnalytics("Review Bus Details Submitted", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }
        }
    }
    /**
     * Sends 'Payment Initiated' with LOB 'Bus', reading the booking id from 'Super PNR' and a
     * Float total. Failures are printed and the event dropped.
     */
    private void trackBusPaymentInitiated(HashMap<String, Object>hashMap) throws Exception {
        if(hashMap != null){
            try{

                eventParams2 = new HashMap<>();
                Object PaymentMehtod = hashMap.get("Payment Method");
                eventParams2.put("Mode",PaymentMehtod);

                Object superpnr = hashMap.get("Super PNR");
                eventParams2.put("Booking ID",superpnr);
                eventParams2.put("LOB", "Bus");


                Float Amount = (Float)hashMap.get("Total Amount");
                eventParams2.put("Total Amount",toIntSafe(Amount));

                if(eventParams2 != null){
                    logEvent("Payment Initiated",eventParams2);
                    sendToAnalytics("Payment Initiated",eventParams2);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    /**
     * Sends 'Payment Status' for buses with the status in param1. The other keys match
     * trackBusPaymentInitiated.
     */
    private void trackBusPaymentStatus(HashMap<String, Object>hashMap) throws Exception {
        if(hashMap != null){
            try{
                eventParams2 = new HashMap<>();

                Object paymentstatus = hashMap.get("param1");
                eventParams2.put("Payment Status",paymentstatus);

                Object PaymentMehtod = hashMap.get("Payment Method");
                eventParams2.put("Mode",PaymentMehtod);

                Object superpnr = hashMap.get("Super PNR");
                eventParams2.put("Booking ID",superpnr);
                eventParams2.put("LOB", "Bus");


                Float Amount = (Float)hashMap.get("Total Amount");
                eventParams2.put("Total Amount",toIntSafe(Amount));

                if(eventParams2 != null){
                    logEvent("Payment Status",eventParams2);
                    sendToAnalytics("Payment Status",eventParams2);
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends 'Bus Booked'. Price and discount are parsed from text that may or may not contain a
     * decimal point.
     */
    private void trackBusBooked(HashMap<String,Object>hashMap) throws Exception {
        if (hashMap != null) {
            try {
                HashMap<String, Object> eventParams2 = new HashMap<>();

                String origin = (String) hashMap.get("Origin");
                eventParams2.put("Departure City", origin);

                String destination = (String) hashMap.get("Destination");
                eventParams2.put("Destination City", destination);

                String TotalAmount = (String) hashMap.get("Total Amount");
                try {
                    // Amounts with a decimal point are parsed as double and truncated, so '850.75'
                    // gives 850. Others go through parseInt, so '850' gives 850. Invalid text only
                    // leaves 'Price' out and the event still goes. A null amount throws at
                    // contains, which the outer catch turns into a dropped event.
                    if (TotalAmount.contains(".")) {
                        // Parse as a double
                        double doubleValue = Double.parseDouble(TotalAmount);
                        System.out.println("Parsed value as double: " + (int)doubleValue);
                        eventParams2.put("Price", (int)doubleValue);
                    } else {
                        // Parse as an integer
                        Integer intvalue = Integer.parseInt(TotalAmount);
                        System.out.println("Parsed value as int: " + intvalue);
                        eventParams2.put("Price", intvalue);
                    }
                } catch (NumberFormatException e) {
                    System.out.println("Invalid number format: " + e.getMessage());
                }


                String bus_id = (String) hashMap.get("bus id");
                eventParams2.put("Bus ID", bus_id);

                String booking_id = (String) hashMap.get("booking id");
                eventParams2.put("Booking Id", booking_id);

                String bus_oprator_name = (String) hashMap.get("bus operator name");
                eventParams2.put("Bus Operator Name", bus_oprator_name);


                String boardingAddress = (String) hashMap.get("boarding address");
                eventParams2.put("Boarding point address", boardingAddress);

                String droppingAddress = (String) hashMap.get("dropping address");
                eventParams2.put("Dropping point address", droppingAddress);

                String promo_code = (String) hashMap.get("promo code");
                eventParams2.put("Promocode", promo_code);

                String discountAmount = (String) hashMap.get("discount");
                try {
                    // Same rule as the price: '120.5' gives 120, bad text leaves 'Discount' out,
                    // and a null discount drops the whole event.
                    if (discountAmount.contains(".")) {
                        // Parse as a double
                        double doubleValue = Double.parseDouble(discountAmount);
                        System.out.println("Parsed value as double: " + (int)doubleValue);
                        eventParams2.put("Discount", (int)doubleValue);
                    } else {
                        // Parse as an integer
                        Integer intvalue = Integer.parseInt(discountAmount);
                        System.out.println("Parsed value as int: " + intvalue);
                        eventParams2.put("Discount", intvalue);
                    }
                } catch (NumberFormatException e) {
                    System.out.println("Invalid number format: " + e.getMessage());
                }

                String departure_date = (String) hashMap.get("bus_departure_date");
                String boardingTime = (String) hashMap.get("boarding time");
                // The boarding instant and the departure date come from identical inputs, as do
                // the dropping instant and the arrival date below.
                eventParams2.put("Boarding point time", parseDateAndTime(departure_date,boardingTime));


                String departure_date1 = (String) hashMap.get("bus_departure_date");
                String boardingTime1 = (String) hashMap.get("boarding time");
                eventParams2.put("Departure Date", parseDateAndTime(departure_date1,boardingTime1));

                String date = (String) hashMap.get("date");
                String droppingTime = (String) hashMap.get("dropping time");
                eventParams2.put("Dropping point time", parseDateAndTime(date, droppingTime));


                String date1 = (String) hashMap.get("date");
                String droppingTime1 = (String) hashMap.get("dropping time");
                eventParams2.put("Arrival Date", parseDateAndTime(date1, droppingTime1));

                if (eventParams2 != null) {
                    logEvent("Bus Booked", eventParams2);
                    sendToAnalytics("Bus Booked", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "bus booked Exception: " + e.toString());
            }
        }


    }
    /**
     * Sends 'Boarding point selected'. It reads snake_case keys ('bus_id', 'operator_name') where
     * the earlier bus handlers use spaced ones, and keeps 'Date' and the times as raw strings.
     */
    private void trackBusBoardingSelected(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();

                String origin = (String) hashMap.get("Origin");
                eventParams2.put("Departure City", origin);

                String destination = (String) hashMap.get("Destination");
                eventParams2.put("Destination City", destination);

                Integer TotalAmount = (Integer) hashMap.get("Total Amount");
                // 'Total Amount' must be an Integer here. A missing value throws at intValue and
                // the catch drops the event.
                eventParams2.put("Price", TotalAmount.intValue());

                String bus_arrival_time = (String) hashMap.get("Bus Arrival Time");
                eventParams2.put("Arrival Time", bus_arrival_time);

                String bus_departure_time = (String) hashMap.get("Bus Departure Time");
                eventParams2.put("Departure Time", bus_departure_time);

                String date = (String) hashMap.get("Date");
                eventParams2.put("Date", date);

                String duration = (String) hashMap.get("duration");
                BigDecimal totalhours = new BigDecimal(String.format("%.2f", parseDurationHours(duration)));
                eventParams2.put("Total Duration", totalhours);

                Integer no_of_seats_left = (Integer) hashMap.get("Number of seats");
                eventParams2.put("Seat Left", no_of_seats_left);

                String bus_id = (String) hashMap.get("bus_id");
                eventParams2.put("Bus ID", bus_id);

                String opertaor_name = (String) hashMap.get("operator_name");
                eventParams2.put("Bus Operator Name", opertaor_name);

                // The boarding time is stored as the raw string, while trackBusDroppingSelected
                // turns it into a Date.
                String Boarding_point_time = (String) hashMap.get("boarding_point_time");
                eventParams2.put("Boarding point time", Boarding_point_time);

                String Boarding_point_address = (String) hashMap.get("boarding_point_address");
                eventParams2.put("Boarding point address", Boarding_point_address);


                if (eventParams2 != null) {
                    logEvent("Boarding point selected", eventParams2);
                    sendToAnalytics("Boarding point selected", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }
    /**
     * Sends 'Boarding And Dropping point selected' with both addresses and one combined boarding
     * instant. Failures are logged with Log.d.
     */
    private void trackBusDroppingSelected(HashMap<String, Object> hashMap) throws Exception {
        if (hashMap != null) {
            try {
                eventParams2 = new HashMap<>();

                String origin = (String) hashMap.get("Origin");
                eventParams2.put("Departure City", origin);

                String destination = (String) hashMap.get("Destination");
                eventParams2.put("Destination City", destination);

                Integer TotalAmount = (Integer) hashMap.get("Total Amount");
                eventParams2.put("Price", TotalAmount.intValue());

                String duration = (String) hashMap.get("duration");
                BigDecimal totalhours = new BigDecimal(String.format("%.2f", parseDurationHours(duration)));
                eventParams2.put("Total Duration", totalhours);

                Integer no_of_seats_left = (Integer) hashMap.get("Number of seats");
                eventParams2.put("Seat Left", no_of_seats_left);

                String bus_id = (String) hashMap.get("bus_id");
                eventParams2.put("Bus ID", bus_id);

                String opertaor_name = (String) hashMap.get("operator_name");
                eventParams2.put("Bus Operator Name", opertaor_name);

                String Boarding_point_address = (String) hashMap.get("boarding_point_address");
                eventParams2.put("Boarding point address", Boarding_point_address);

                String Dropping_point_address = (String) hashMap.get("dropping_point_address");
                eventParams2.put("Dropping point address", Dropping_point_address);

                String Date = (String) hashMap.get("Date");
                String Boarding_point_time = (String) hashMap.get("boarding_point_time");
                // 'Date' (yyyy-MM-dd) and the 12-hour boarding time become one Date through
                // parseDateAndTime. Either one failing its pattern drops the event.
                eventParams2.put("Boarding Date", parseDateAndTime(Date, Boarding_point_time));


                if (eventParams2 != null) {
                    logEvent("Boarding And Dropping point selected", eventParams2);
                    sendToAnalytics("Boarding And Dropping point selected", eventParams2);
                }
            } catch (Exception e) {
                Log.d("ERROR_FOUND", "pushHotelSearchComplete: " + e.toString());
            }

        }
    }
    /**
     * Converts an "HH:MM:SS" duration to decimal hours. Seconds must be present but are ignored,
     * so "02:30:59" gives 2.5. Hours must not be negative and minutes are limited to 0-59. Null, empty,
     * wrong-shaped and non-numeric input all end as IllegalArgumentException.
     */
    public static double parseDurationHours(String start_time){
        if (start_time == null || start_time.isEmpty()) {
            throw new IllegalArgumentException("Input time string cannot be null or empty");
        }

        // Split the time string by the colon
        String[] parts = start_time.split(":");

        // Ensure that the time string is in the right format (HH:MM:SS)
        if (parts.length != 3) {
            // String.split drops trailing empty strings, so '05:45:' gives two parts and is
            // rejected here.
            throw new IllegalArgumentException("Input time string must be in the format HH:MM:SS");
        }

        try {
            // Parse hours and minutes
            int hours = Integer.parseInt(parts[0]);
            int minutes = Integer.parseInt(parts[1]);

            // Validate hours, minutes
            if (hours < 0 || minutes < 0 || minutes > 59) {
                throw new IllegalArgumentException("Hours must not be negative, minutes between 0 and 59");
            }

            // Convert time to hours (double)
            double totalHours = hours + (minutes / 60.0);

            // Rounds to two decimals: 1 h 20 min is 1.3333…, times 100 is 133.33, which rounds to
            // 133, divided by 100 gives 1.33.
            return Math.round(totalHours * 100.0) / 100.0;
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Input time string contains invalid number format", e);
        }
    }
    /**
     * Joins a yyyy-MM-dd date with a 12-hour 'hh:mm a' time, such as '07:30 PM', into one Date in
     * the device's default time zone, with the AM/PM marker read in the default locale. Only the
     * hour and minute are taken from the time. A string that fails its pattern throws
     * ParseException, which each bus handler's catch turns into a dropped event.
     */
    public static Date parseDateAndTime(String dateStr, String timeStr) throws ParseException {
        // Define the formatters
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");

        // Parse the date and time
        Date date = dateFormat.parse(dateStr);
        Date time = timeFormat.parse(timeStr);

        // Create a calendar instance to combine date and time
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Set the hours and minutes from the parsed time to the calendar
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTime(time);
        // HOUR_OF_DAY turns the 12-hour parse into 0–23, so '12:15 AM' gives 0:15 and '12:15 PM'
        // gives 12:15.
        calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
        // Seconds are cleared. Milliseconds are already zero, because the date was parsed as
        // midnight.
        calendar.set(Calendar.SECOND, 0);

        // Return the resulting Date object
        return calendar.getTime();
    }
    /**
     * A plain cast truncates toward zero, so 99.9 gives 99 and -1.5 gives -1. NaN gives 0, and
     * values beyond the int range clamp to Integer.MIN_VALUE or MAX_VALUE.
     */
    public static int doubleToInt(double value) {
        return (int) value;
    }
    /**
     * Returns null for a null, zero or negative timestamp, so only positive epoch milliseconds
     * become a Date.
     */
    public static Date longToDate(Long timeMillis){
        if (timeMillis != null && timeMillis > 0) {
            return new Date(timeMillis);
        }
        return null;
    }

    /**
     * Parses a full ISO 8601 date-time with seconds and an offset, such as one ending in +05:30 or
     * Z. The offset in the text fixes the instant. Text that does not match throws ParseException
     * to the caller.
     */
    public static Date parseIsoDateGmt(String dateString) throws ParseException {
        SimpleDateFormat sdf = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX"); // Pattern for ISO 8601
        }
        Date parsedDate = sdf.parse(dateString);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        return parsedDate;
    }
    /**
     * Formats in the fixed GMT+05:30 zone whatever the device's settings, with day and month names
     * in the default locale.
     */
    public static String formatDateString(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+05:30")); // Set IST timezone
        return formatter.format(date);
    }
    /**
     * Same pattern as parseOffsetDateTime (minutes then an offset such as +0530, no seconds field)
     * but without its null-or-empty guard, so such input goes straight to the parser.
     */
    public static Date parseOffsetDateTimeStrict(String value) throws ParseException {
        // Only handle the case with timezone offset
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").parse(value);
    }


    /**
     * Picks the pattern by whether the text contains 'T': either a full ISO date-time with seconds
     * and offset, or a bare yyyy-MM-dd read as midnight in the device zone. The result is then
     * formatted and parsed again with one GMT+05:30 formatter, which gives back the same instant.
     * A null value throws NullPointerException at contains.
     */
    public static Date parseDateOrDateTime(String value) throws ParseException {
        Date date;
        if (value.contains("T")) {
            // Parse ISO 8601 format
            SimpleDateFormat iso8601Format = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX"); // Pattern for ISO 8601
            }
            date = iso8601Format.parse(value);
        } else {
            // Parse in yyyy-MM-dd format
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = dateFormat.parse(value);
        }
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
        return dateTimeFormat.parse(dateTimeFormat.format(date));
    }

    /**
     * Returns null for null or empty input. Otherwise it expects a date, hours and minutes, then
     * an offset, and throws ParseException for anything else.
     */
    public static Date parseOffsetDateTime(String value) throws ParseException {
        if (value == null || value.isEmpty()) return null;
        // Only handle the case with timezone offset
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").parse(value);
    }

    /**
     * Parses the same ISO date-time form as parseIsoDateQuiet, then moves the instant to midnight
     * of its day in the device's default zone. When the device zone differs from the text's
     * offset, the day can shift. Parse failures are printed and return null.
     */
    public static Date parseIsoDateStartOfDay(String pickupDateTimeStr) {
        if (pickupDateTimeStr == null || pickupDateTimeStr.isEmpty()) return null;
        try {
            SimpleDateFormat sdf = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            }
            Date pickupDate = sdf.parse(pickupDateTimeStr);
// Start of Day
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pickupDate);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like parseIsoDateGmt, but null or empty input and parse failures return null instead of
     * throwing.
     */
    public static Date parseIsoDateQuiet(String pickupDateTimeStr) {
        if (pickupDateTimeStr == null || pickupDateTimeStr.isEmpty()) return null;
        try {
            SimpleDateFormat sdf = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            }
            return sdf.parse(pickupDateTimeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True once initialize has stored a non-null analytics handle. Otherwise it writes a debug
     * message and returns false, which makes trackEvent do nothing.
     */
    private boolean isWebEngageRegistered() {
        if (analytics != null) {
            return true;
        } else {
            DebugLog.debug(
                    "Web Engage is not registered with the app. please Register in the YatraToolkitApplication class"
            );
            return false;
        }

    }
    /**
     * Writes the event name and the attribute map's toString to the debug log under one tag.
     * Nothing is sent to WebEngage from here, and any failure is printed and ignored.
     */
    private void  logEvent(String eventName,HashMap<String, Object> custom_events)
    {
        try
        {
            DebugLog.debugTagged("Web_engage_yatra","event_name "+eventName);
            DebugLog.debugTagged("Web_engage_yatra","custom_events "+ custom_events);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The only place events reach the WebEngage SDK. It checks the handle again because sendEvent
     * paths skip isWebEngageRegistered, and it swallows SDK exceptions so a tracking failure never
     * reaches the screen that raised the event.
     */
    private void sendToAnalytics(String eventName, HashMap<String, Object> eventAttributes) {
        try {
            Analytics analytics = this.analytics;
            if (analytics != null) {
                analytics.track(eventName, eventAttributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

   // ON Activity LifeCycle Events....

    @Override
    public void onActivityCreated(Activity activity) {

    }

    /**
     * The lifecycle and state callbacks below do nothing. WebEngage events come only from the
     * tracking methods above.
     */
    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
    @Override
    public void onSaveState(Bundle bundle) {

    }

    @Override
    public void onRestoreState(Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Bundle outState, Activity activity) {

    }

}
