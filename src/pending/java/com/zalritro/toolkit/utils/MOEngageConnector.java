/*
 * Turns the app's generic tracking requests into MoEngage SDK events, user attributes and activity
 * lifecycle calls. register stores the SDK helper and a weak Context. trackEvent then picks a
 * product handler by the product key, and that handler picks a screen handler by activity_name.
 * The screen handler matches method_name, builds a JSONObject from numbered params, logs it
 * through printJsonObject and sends it with moEHelper.trackEvent. The login and logout handlers
 * are shared by several screens and also set or clear the SDK user identity. Every event-building
 * path runs inside trackEvent's catch, so a bad cast or a JSON error drops only that one event.
 */
package com.zalritro.toolkit.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.example.javautility.JavaUtilityLogger;
import com.moe.pushlibrary.MoEHelper;
import com.zalritro.appcommons.utils.BaseConnector;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Maps the app's generic eventDetails maps (activity_name, method_name, param1..paramN) onto named
 * MoEngage events and attributes. Each handler's param numbering is its own contract with the
 * caller.
 */
public class MOEngageConnector extends BaseConnector {

    /**
     * Null until register runs. isSdkRegistered reads only this field, and every event handler and
     * lifecycle hook calls through it.
     */
    private MoEHelper moEHelper;
    /**
     * Set in the same call as moEHelper, so once isSdkRegistered passes, the WeakReference itself
     * is non-null, though what it holds may have been cleared. The flight handlers read it for
     * Flight type, and login and logout use it to fetch the SDK instance.
     */
    private WeakReference<Context> context;

    /**
     * A repeated call replaces both fields with values for the new Context.
     */
    @Override
    public void register(Context context) {
        moEHelper = MoEHelper.getInstance(context);
        // The Context is held weakly so this long-lived connector does not keep it alive. Every
        // later use checks or tolerates a cleared reference.
        this.context = new WeakReference<Context>(context);
        // The log level is set on an instance looked up again from the same Context, not through
        // the field set just above.
        MoEHelper.getInstance(context).setLogLevel(5);
    }

    /**
     * Accepts the call and sends nothing, so timing data never reaches MoEngage through this
     * connector.
     */
    @Override
    public void trackUserTiming(HashMap<String, Object> eventDetails) {

    }

    @Override
    public void trackEvent(HashMap<String, Object> eventDetails) {
        // This guard runs before any map access. With no SDK the call is only logged by
        // isSdkRegistered, and eventDetails is never read.
        if (!isSdkRegistered()) {
            return;
        }
        // The try covers the whole handler chain. A ClassCastException from a param cast, a
        // NullPointerException from a missing param5 map, or a JSONException from put all end
        // here. Anything the handler already sent before the failure stays sent.
        try {
            // Routing is by the "prodcut_name" key. Any other value, or a missing key, matches no
            // branch and the event is dropped without a log.
            if ("Common".equals(eventDetails.get("prodcut_name"))) {
                pushCommonEvent(eventDetails);
            } else if ("flights".equals(eventDetails.get("prodcut_name"))) {
                pushFlightsEvent(eventDetails);
            } else if ("hotels".equals(eventDetails.get("prodcut_name"))) {
                pushHotelsEvent(eventDetails);
            } else if ("Cars".equals(eventDetails.get("prodcut_name"))) {
                pushCarsEvent(eventDetails);
            } else if ("mybookings".equals(eventDetails.get("prodcut_name"))) {
                pushMyBookingsEvent(eventDetails);
            } else if ("trains".equals(eventDetails.get("prodcut_name"))) {
                pushTrainsEvent(eventDetails);
            }
        } catch (Exception e) {
            // Failures are only printed to standard error. The caller gets no signal that the
            // event was dropped.
            e.printStackTrace();
        }
    }

    @Override
    public void trackActivityStart(Activity activity) {
        // The lifecycle hooks do not check isSdkRegistered. register must run before any activity
        // callback, or moEHelper is still null.
        moEHelper.onStart(activity);
    }

    @Override
    public void trackActivityResume(Activity activity) {
        // Resume is forwarded the same way as start. Pause, below, has no matching forward.
        moEHelper.onResume(activity);
    }

    /**
     * Pause is not forwarded, so the SDK sees start, resume and stop from this connector but never
     * pause.
     */
    @Override
    public void trackActivityPause(Activity activity) {
        //no implementation
    }

    @Override
    public void trackActivityStop(Activity activity) {
        // Stop is forwarded without the registration guard, like start and resume.
        moEHelper.onStop(activity);
    }

    /**
     * Only the search page is routed. Train events from any other activity_name are dropped
     * without a log.
     */
    private void pushTrainsEvent(HashMap<String, Object> eventDetails) throws JSONException {
        if (eventDetails.get("activity_name") == "trains search page") {
            pushTrainsSearchEvent(eventDetails);
        }
    }

    private void pushTrainsSearchEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Trains search click") {
            // The attribute key keeps its double space and is sent exactly as written, so changing
            // the spacing changes the key MoEngage receives.
            jsonobj.put("PNR  Invalid", eventDetails.get("param1"));
            moEHelper.trackEvent("Train PNR Status-Search", jsonobj);
        }
    }

    /**
     * Dispatches on activity_name. The last branch matches an event name rather than an activity,
     * and its handler checks the same string as method_name, so both keys must carry it for
     * anything to be sent.
     */
    private void pushHotelsEvent(HashMap<String, Object> eventDetails) throws JSONException {
        if (eventDetails.get("activity_name") == "HotelResultFetcherActivity") {
            pushHotelResultFetchEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "HotelReviewActivity") {
            pushHotelReviewEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "HotelPaymentOptionsActivity") {
            pushHotelPaymentEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "TicketConfirmedActivity") {
            // TicketConfirmedActivity is also routed by pushFlightsEvent. Which handler runs
            // depends only on prodcut_name.
            pushHotelConfirmedEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "HotelDetailActivity") {
            pushHotelDetailEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "HotelSelectRoomActivity") {
            pushHotelBookEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "HotelSearchResultsActivity") {
            pushHotelSearchComplete(eventDetails);
        } else if (eventDetails.get("activity_name") == "Hotel Promo Code applied") {
            pushHotelPromoCodeApplied(eventDetails);
        }
    }

    /**
     * Cars events reach this method and are dropped. eventDetails is not read.
     */
    private void pushCarsEvent(HashMap<String, Object> eventDetails) {
        //no implementation
    }

    /**
     * Shared hotel layout: param1 to param4 and param6 onward are fixed fields, and param5 is a
     * map of extra attributes. The book, search, payment and confirmed hotel handlers read param1
     * to param7 the same way and differ in the later slots.
     */
    private void pushHotelDetailEvent(HashMap<String, Object> eventDetails) throws JSONException {
        // Created before the method_name check, so a non-matching name leaves it unused and
        // nothing is sent.
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Hotel Detail Viewed" || eventDetails.get("method_name") == "Hotel Detail Select Room Btn Click") {
            jsonobj.put("Destination", eventDetails.get("param1"));
            jsonobj.put("Check in Date", eventDetails.get("param2"));
            jsonobj.put("Check Out Date", eventDetails.get("param3"));
            jsonobj.put("Number Of Rooms", eventDetails.get("param4"));
            // param5 must be a HashMap whose entries are copied as top-level attributes. They are
            // written before the keys that follow, so a map key such as "Hotel Type" is
            // overwritten by the later put.
            HashMap<String, Integer> map = (HashMap<String, Integer>) eventDetails.get("param5");
            // An empty map adds nothing. A null param5 throws at entrySet, and trackEvent's catch
            // drops the event. The Integer values go into the JSON as numbers.
            Set<Entry<String, Integer>> set = map.entrySet();
            Iterator<Entry<String, Integer>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> valueEntry = iterator.next();
                jsonobj.put(valueEntry.getKey(), valueEntry.getValue());
            }
            jsonobj.put("No Of Guests", eventDetails.get("param6"));
            jsonobj.put("Hotel Type", eventDetails.get("param7"));
            jsonobj.put("Hotel Star rating", eventDetails.get("param8"));
            jsonobj.put("Hotel Name", eventDetails.get("param9"));
            jsonobj.put("Hotel ID", eventDetails.get("param10"));
            // This handler calls param11 Hotel Starting Price, while the book, payment and
            // confirmed handlers send it as Hotel Price.
            jsonobj.put("Hotel Starting Price", eventDetails.get("param11"));
            // The same attribute set is sent under two event names. The method_name chosen at the
            // outer check decides which one.
            if (eventDetails.get("method_name") == "Hotel Detail Viewed") {
                printJsonObject("Hotel Detail Viewed", jsonobj);
                moEHelper.trackEvent("Hotel Detail Viewed", jsonobj);
            } else if (eventDetails.get("method_name") == "Hotel Detail Select Room Btn Click") {
                printJsonObject("Hotel Room Selection Screen Viewed", jsonobj);
                moEHelper.trackEvent("Hotel Room Selection Screen Viewed", jsonobj);
            }
        }
    }

    /**
     * Fires on the select-room screen's book click but is reported as Hotel Review Done. Its
     * attributes match pushHotelDetailEvent except that param11 becomes Hotel Price.
     */
    private void pushHotelBookEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Hotel Select Book Room Btn Click") {
            jsonobj.put("Destination", eventDetails.get("param1"));
            jsonobj.put("Check in Date", eventDetails.get("param2"));
            jsonobj.put("Check Out Date", eventDetails.get("param3"));
            jsonobj.put("Number Of Rooms", eventDetails.get("param4"));
            HashMap<String, Integer> map = (HashMap<String, Integer>) eventDetails.get("param5");
            Set<Entry<String, Integer>> set = map.entrySet();
            Iterator<Entry<String, Integer>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> valueEntry = iterator.next();
                jsonobj.put(valueEntry.getKey(), valueEntry.getValue());
            }
            jsonobj.put("No Of Guests", eventDetails.get("param6"));
            jsonobj.put("Hotel Type", eventDetails.get("param7"));
            jsonobj.put("Hotel Star rating", eventDetails.get("param8"));
            jsonobj.put("Hotel Name", eventDetails.get("param9"));
            jsonobj.put("Hotel ID", eventDetails.get("param10"));
            jsonobj.put("Hotel Price", eventDetails.get("param11"));
            printJsonObject("Hotel Review Done", jsonobj);
            moEHelper.trackEvent("Hotel Review Done", jsonobj);
        }
    }

    /**
     * Unlike the other map-based hotel handlers, this one stops at param8, which is sent as No
     * Results Found. Hotel name, id and price are not read.
     */
    private void pushHotelSearchComplete(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Hotel Search Done") {
            jsonobj.put("Destination", eventDetails.get("param1"));
            jsonobj.put("Check in Date", eventDetails.get("param2"));
            jsonobj.put("Check Out Date", eventDetails.get("param3"));
            jsonobj.put("Number Of Rooms", eventDetails.get("param4"));
            HashMap<String, Integer> map = (HashMap<String, Integer>) eventDetails.get("param5");
            Set<Entry<String, Integer>> set = map.entrySet();
            Iterator<Entry<String, Integer>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> valueEntry = iterator.next();
                jsonobj.put(valueEntry.getKey(), valueEntry.getValue());
            }
            jsonobj.put("No Of Guests", eventDetails.get("param6"));
            jsonobj.put("Hotel Type", eventDetails.get("param7"));
            jsonobj.put("No Results Found", eventDetails.get("param8"));
            printJsonObject("Hotel Search Done", jsonobj);
            moEHelper.trackEvent("Hotel Search Done", jsonobj);
        }
    }

    /**
     * Sends the same event name and the same three params as the Hotel Promo Code branch of
     * pushHotelPaymentEvent. Here the code is keyed Promo code with a lowercase c, so both paths
     * feed one event name with differing keys.
     */
    private void pushHotelPromoCodeApplied(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Hotel Promo Code applied") {
            jsonobj.put("Promo code", eventDetails.get("param1"));
            jsonobj.put("Promo Applicable", eventDetails.get("param2"));
            jsonobj.put("Discount Amount", eventDetails.get("param3"));
            printJsonObject("Hotel Promo Code applied", jsonobj);
            moEHelper.trackEvent("Hotel Promo Code applied", jsonobj);
        }
    }

    /**
     * Reports Search Hotels from the results-fetch screen, separate from the Hotel Search Done
     * event built by pushHotelSearchComplete.
     */
    private void pushHotelResultFetchEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Hotel received results") {
            // Appending "" turns a null param1 into the text "null", so Destination is always
            // present. Without it, JSONObject.put with a null value would leave the key out.
            jsonobj.put("Destination", eventDetails.get("param1") + "");
            // Unlike Destination, each of these keys is left out when its param is null.
            jsonobj.put("Check In", eventDetails.get("param2"));
            jsonobj.put("Check Out", eventDetails.get("param3"));
            jsonobj.put("No Of Rooms", eventDetails.get("param4"));
            jsonobj.put("No of Results", eventDetails.get("param5"));
            jsonobj.put("No Reusults Found", eventDetails.get("param6"));
            printJsonObject("Search Hotels", jsonobj);
            moEHelper.trackEvent("Search Hotels", jsonobj);
        }
    }

    /**
     * On the review screen, HotelBookClick sends the room summary, and a login from this screen is
     * handed to pushLoginEvent.
     */
    private void pushHotelReviewEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "HotelBookClick") {
            // Numbering starts over here: param1 is the room rate, not the destination used by the
            // map-based hotel handlers.
            jsonobj.put("Room Rate", eventDetails.get("param1"));
            jsonobj.put("Total Amount", eventDetails.get("param2"));
            jsonobj.put("No of Rooms", eventDetails.get("param3"));
            jsonobj.put("No of Nights", eventDetails.get("param4"));
            jsonobj.put("Hotel Start Rating", eventDetails.get("param5"));
            jsonobj.put("Hotel Name", eventDetails.get("param6"));
            jsonobj.put("Room Type", eventDetails.get("param7"));
            jsonobj.put("Free Cancellation", eventDetails.get("param8"));
            jsonobj.put("Hotel City Name", eventDetails.get("param9"));
            printJsonObject("Hotels  Details- Book Room", jsonobj);
            moEHelper.trackEvent("Hotels  Details- Book Room", jsonobj);
        } else if (eventDetails.get("method_name") == "login") {
            pushLoginEvent(eventDetails);
        }
    }

    /**
     * Routes by screen. PaymentOptionsActivity is also routed from pushCommonEvent, so flight
     * payment events arrive whether the caller tags them flights or Common.
     */
    private void pushFlightsEvent(HashMap<String, Object> eventDetails) throws JSONException {

        if (eventDetails.get("activity_name") == "FlightSearchResultsActivity") {
            pushSearchFlightEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "FlightReviewActivity") {
            pushReviewFlightEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "PaymentOptionsActivity") {
            pushFlightPaymentEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "TicketConfirmedActivity") {
            pushFlightConfirmEvent(eventDetails);
        }
    }

    /**
     * Uses the same fourteen-slot layout and keys as the flight payment branch, from origin in
     * param1 to traveller count in param14. Only method_name and the event name differ.
     */
    private void pushFlightConfirmEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "flight confirm values") {
            jsonobj.put("Origin", eventDetails.get("param1"));
            jsonobj.put("Destination", eventDetails.get("param2"));
            jsonobj.put("Trip type", eventDetails.get("param3"));
            jsonobj.put("Class", eventDetails.get("param4"));
            jsonobj.put("Number of adult  Count", eventDetails.get("param5"));
            jsonobj.put("Number of child  Count", eventDetails.get("param6"));
            jsonobj.put("Number of infant  Count", eventDetails.get("param7"));
            jsonobj.put("Departure Date", eventDetails.get("param8"));
            jsonobj.put("Return  Date", eventDetails.get("param9"));
            jsonobj.put("Total Amount", eventDetails.get("param10"));
            jsonobj.put("Insurance", eventDetails.get("param11"));
            jsonobj.put("Super PNR Number", eventDetails.get("param12"));
            jsonobj.put("Payment Method", eventDetails.get("param13"));
            jsonobj.put("Total Number of travellers", eventDetails.get("param14"));
            // Flight type is added only while the Context is still referenced. Otherwise the event
            // is sent without it rather than failing.
            if (context.get() != null) {
                // INT or DOM is decided from the Context alone, not from any param of this event.
                jsonobj.put("Flight type", CommonUtils.isFlightInternational(context.get()) ? "INT" : "DOM");
            }
            printJsonObject("Flights Booking Done", jsonobj);
            moEHelper.trackEvent("Flights Booking Done", jsonobj);
        }
    }

    /**
     * Routes Common events by screen. HomeActivity carries the shared user actions, including
     * signup, login and logout.
     */
    private void pushCommonEvent(HashMap<String, Object> eventDetails) throws JSONException {
        // The Common product reuses the same payment and login handlers as the product-specific
        // routes. A change to those handlers affects both paths.
        if (eventDetails.get("activity_name") == "HomeActivity") {
            pushHomePageEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "MyBookings Base page") {
            // MyBookings Base page reaches the same login-only handler as the mybookings product
            // route.
            pushMyBookingsEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "HotelPaymentOptionsActivity") {
            pushHotelPaymentEvent(eventDetails);
        } else if (eventDetails.get("activity_name") == "PaymentOptionsActivity") {
            pushFlightPaymentEvent(eventDetails);
        }
    }

    /**
     * Only login is handled. Other method names from bookings screens are dropped.
     */
    private void pushMyBookingsEvent(HashMap<String, Object> eventDetails) throws JSONException {
        if (eventDetails.get("method_name") == "login") {
            pushLoginEvent(eventDetails);
        }
    }

    private void pushHomePageEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();

        // A home tile click sends only the chosen category from param1.
        if (eventDetails.get("method_name") == "HomeItemClick") {
            jsonobj.put("Product Category", eventDetails.get("param1"));
            printJsonObject("Viewed Product Category", jsonobj);
            moEHelper.trackEvent("Viewed Product Category", jsonobj);
        } else if (eventDetails.get("method_name") == "signup") {
            // The signup time is taken on the device clock at the moment the event is pushed, not
            // supplied by the caller.
            Date date = Calendar.getInstance().getTime();
            // The Date is stored as an object in the JSON and is not formatted here.
            jsonobj.put("date of signup", date);
            jsonobj.put("First Name", eventDetails.get("param1"));
            jsonobj.put("Last Name", eventDetails.get("param2"));
            jsonobj.put("Mobile Number", eventDetails.get("param3"));
            jsonobj.put("Email ID", eventDetails.get("param4"));
            printJsonObject("Register", jsonobj);
            moEHelper.trackEvent("Register", jsonobj);
            // After signup the email in param4 becomes the unique-id attribute. This matches the
            // Email ID field above.
            moEHelper.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", (String) eventDetails.get("param4"));

        } else if (eventDetails.get("method_name") == "my_ecash") {
            int length;
            // param0 holds the count of entries in the key/value run, so it should be even. The
            // cast unboxes an Integer; a missing or non-Integer value throws, and trackEvent drops
            // the whole event.
            length = (int) eventDetails.get("param0");
            // key/value pairs follow param0; the user fields come right after the last pair
            int i;
            // The body and the loop header each advance i, so every pass consumes one key and one
            // value. With param0 = 4, pass one uses param1/param2 and pass two uses param3/param4,
            // and i leaves the loop as 5.
            for (i = 1; i <= length; i++) {

                // Keys must be Strings, so a non-String value in a key slot throws
                // ClassCastException and drops the MyEcash event. A null key also makes put fail.
                jsonobj.put((String) eventDetails.get("param" + i), eventDetails.get("param" + (i + 1)));
                // This second increment is what pairs the slots. Without it every value slot would
                // also be read as a key, and the user fields would start one slot later.
                i++;

            }
            // With param0 = 4 the user fields are read from param5 to param9. An odd count makes
            // the last key take the next slot as its value.
            jsonobj.put("email_id", eventDetails.get("param" + i));
            jsonobj.put("user_id", eventDetails.get("param" + (i + 1)));
            jsonobj.put("first_name", eventDetails.get("param" + (i + 2)));
            jsonobj.put("last_name", eventDetails.get("param" + (i + 3)));
            jsonobj.put("mobile_number", eventDetails.get("param" + (i + 4)));

            // With param0 = 0 the loop never runs, i stays 1, and the user fields come from param1
            // to param5.
            printJsonObject("MyEcash", jsonobj);
            moEHelper.trackEvent("MyEcash", jsonobj);
        } else if (eventDetails.get("method_name") == "login") {
            // Login and logout from the home screen use the same handlers as the flight and hotel
            // payment screens.
            pushLoginEvent(eventDetails);
        } else if (eventDetails.get("method_name") == "logout") {
            pushLogoutEvent(eventDetails);
        }
    }

    /**
     * Search results use their own numbering: the dates come in param6 and param7, ahead of the
     * child and infant counts in param8 and param9, unlike the review and payment layouts.
     */
    private void pushSearchFlightEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Flight received results") {
            jsonobj.put("Origin", eventDetails.get("param1"));
            jsonobj.put("Destination", eventDetails.get("param2"));
            jsonobj.put("Trip type", eventDetails.get("param3"));
            jsonobj.put("Class", eventDetails.get("param4"));
            jsonobj.put("Number of adult  Count", eventDetails.get("param5"));
            jsonobj.put("Departure Date", eventDetails.get("param6"));
            jsonobj.put("Return  Date", eventDetails.get("param7"));
            jsonobj.put("Number of child  Count", eventDetails.get("param8"));
            jsonobj.put("Number of infant  Count", eventDetails.get("param9"));
            jsonobj.put("Total Number of travellers", eventDetails.get("param10"));
            if (context.get() != null) {
                jsonobj.put("Flight type", CommonUtils.isFlightInternational(context.get()) ? "INT" : "DOM");
            }
            printJsonObject("Search Flight", jsonobj);
            moEHelper.trackEvent("Search Flight", jsonobj);
        }


    }

    /**
     * Twelve slots: the same first nine as the payment layout, then Total Amount, Super PNR Number
     * and traveller count in param10 to param12, with no insurance or payment method. Its count
     * and date keys use single spaces, so they differ from the similar keys sent by the search,
     * payment and confirm events.
     */
    private void pushReviewFlightEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Flight Review Trip Details") {
            jsonobj.put("Origin", eventDetails.get("param1"));
            jsonobj.put("Destination", eventDetails.get("param2"));
            jsonobj.put("Trip type", eventDetails.get("param3"));
            jsonobj.put("Class", eventDetails.get("param4"));
            jsonobj.put("Number of adult Count", eventDetails.get("param5"));
            jsonobj.put("Number of child Count", eventDetails.get("param6"));
            jsonobj.put("Number of infant Count", eventDetails.get("param7"));
            jsonobj.put("Departure Date", eventDetails.get("param8"));
            jsonobj.put("Return Date", eventDetails.get("param9"));
            jsonobj.put("Total Amount", eventDetails.get("param10"));
            jsonobj.put("Super PNR Number", eventDetails.get("param11"));
            jsonobj.put("Total Number of travellers", eventDetails.get("param12"));
            if (context.get() != null) {
                jsonobj.put("Flight type", CommonUtils.isFlightInternational(context.get()) ? "INT" : "DOM");
            }
            printJsonObject("Review Flight", jsonobj);
            moEHelper.trackEvent("Review Flight", jsonobj);
        } else if (eventDetails.get("method_name") == "login") {

            pushLoginEvent(eventDetails);
        }
    }

    /**
     * Handles promo, payment, payment status, login and logout from the payment screen. Each
     * flight-specific branch adds Flight type only while the Context is still referenced.
     */
    private void pushFlightPaymentEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        if (eventDetails.get("method_name") == "Flight PromoCode") {
            jsonobj.put("Promo Code", eventDetails.get("param1"));
            jsonobj.put("Applicable", eventDetails.get("param2"));
            jsonobj.put("Discount", eventDetails.get("param3"));
            if (context.get() != null) {
                jsonobj.put("Flight type", CommonUtils.isFlightInternational(context.get()) ? "INT" : "DOM");
            }
            printJsonObject("Flights Promo Code Apply", jsonobj);
            moEHelper.trackEvent("Flights Promo Code Apply", jsonobj);
        } else if (eventDetails.get("method_name") == "flight payment") {
            jsonobj.put("Origin", eventDetails.get("param1"));
            jsonobj.put("Destination", eventDetails.get("param2"));
            jsonobj.put("Trip type", eventDetails.get("param3"));
            jsonobj.put("Class", eventDetails.get("param4"));
            jsonobj.put("Number of adult  Count", eventDetails.get("param5"));
            jsonobj.put("Number of child  Count", eventDetails.get("param6"));
            jsonobj.put("Number of infant  Count", eventDetails.get("param7"));
            jsonobj.put("Departure Date", eventDetails.get("param8"));
            jsonobj.put("Return  Date", eventDetails.get("param9"));
            jsonobj.put("Total Amount", eventDetails.get("param10"));
            jsonobj.put("Insurance", eventDetails.get("param11"));
            jsonobj.put("Super PNR Number", eventDetails.get("param12"));
            jsonobj.put("Payment Method", eventDetails.get("param13"));
            jsonobj.put("Total Number of travellers", eventDetails.get("param14"));
            if (context.get() != null) {
                jsonobj.put("Flight type", CommonUtils.isFlightInternational(context.get()) ? "INT" : "DOM");
            }
            printJsonObject("Flight Payment ", jsonobj);
            moEHelper.trackEvent("Flight Payment ", jsonobj);
        } else if (eventDetails.get("method_name") == "Flight payment status") {
            jsonobj.put("Payment Status", eventDetails.get("param1"));
            if (context.get() != null) {
                jsonobj.put("Flight type", CommonUtils.isFlightInternational(context.get()) ? "INT" : "DOM");
            }
            printJsonObject("Payment Status", jsonobj);
            // Payment Status is also the event name used by the HotelBookClick branch of
            // pushHotelPaymentEvent, but only this flight branch adds Flight type.
            moEHelper.trackEvent("Payment Status", jsonobj);
        } else if (eventDetails.get("method_name") == "login") {
            pushLoginEvent(eventDetails);
        } else if (eventDetails.get("method_name") == "logout") {
            pushLogoutEvent(eventDetails);
        }
    }

    /**
     * param2 (the email) is used here as the unique id, while USER_ATTRIBUTE_UNIQUE_ID below is
     * set from param7. The String casts throw if those params hold another type.
     */
    private void pushLoginEvent(HashMap<String, Object> eventDetails) throws JSONException {
        // This runs before trackEvent below, so the unique id is already set when the login event
        // is sent.
        MoEHelper.getInstance(context.get()).setUniqueId((String) eventDetails.get("param2"));
        JSONObject jsonobj = new JSONObject();
        jsonobj.put("Location", eventDetails.get("param1"));
        jsonobj.put("Email", eventDetails.get("param2"));
        jsonobj.put("First Name", eventDetails.get("param3"));
        jsonobj.put("Last  Name", eventDetails.get("param4"));
        jsonobj.put("Mobile", eventDetails.get("param5"));
        // login_time is passed through from the caller, unlike signup, where the time is read from
        // the clock.
        jsonobj.put("login_time", eventDetails.get("param6"));
        jsonobj.put("user_id", eventDetails.get("param7"));

        printJsonObject("login", jsonobj);
        moEHelper.trackEvent("login", jsonobj);
        // String concatenation never fails on missing names. A null first or last name becomes the
        // text "null", e.g. "null Smith".
        moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_NAME", eventDetails.get("param3") + " " + eventDetails.get("param4"));
        // These casts run after the login event was sent, so a ClassCastException here leaves the
        // event tracked but the later attributes unset.
        moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_EMAIL", (String) eventDetails.get("param2"));
        moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_FIRST_NAME", (String) eventDetails.get("param3"));
        moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_LAST_NAME", (String) eventDetails.get("param4"));
        moEHelper.setUserAttribute("USER_ATTRIBUTE_USER_MOBILE", (String) eventDetails.get("param5"));
        moEHelper.setUserAttribute("USER_ATTRIBUTE_UNIQUE_ID", (String) eventDetails.get("param7"));
    }

    /**
     * Logout numbering starts with the email in param1, one slot earlier than login, whose param1
     * is the location.
     */
    private void pushLogoutEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();
        jsonobj.put("Email", eventDetails.get("param1"));
        jsonobj.put("First Name", eventDetails.get("param2"));
        jsonobj.put("Last  Name", eventDetails.get("param3"));
        jsonobj.put("Mobile", eventDetails.get("param4"));
        jsonobj.put("logout_time", eventDetails.get("param5"));
        printJsonObject("logout", jsonobj);
        // The logout event is tracked before logoutUser is called, so it is issued while the
        // current user is still set.
        moEHelper.trackEvent("logout", jsonobj);
        // logoutUser is called on an instance looked up from the stored Context, not on the
        // moEHelper field.
        MoEHelper.getInstance(context.get()).logoutUser();

    }

    /**
     * Routes hotel payment-screen actions. It is reached from both the hotels route and the Common
     * route.
     */
    private void pushHotelPaymentEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();

        if (eventDetails.get("method_name") == "Hotel Promo Code") {
            jsonobj.put("Promo Code", eventDetails.get("param1"));
            jsonobj.put("Promo Applicable", eventDetails.get("param2"));
            jsonobj.put("Discount Amount", eventDetails.get("param3"));
            printJsonObject("Hotel Promo Code applied", jsonobj);
            moEHelper.trackEvent("Hotel Promo Code applied", jsonobj);
        } else if (eventDetails.get("method_name") == "Hotel Payment") {
            // Hotel Payment uses the booking layout: the same thirteen slots and keys as
            // pushHotelConfirmedEvent, with param12 the PNR and param13 the payment method.
            jsonobj.put("Destination", eventDetails.get("param1"));
            jsonobj.put("Check in Date", eventDetails.get("param2"));
            jsonobj.put("Check Out Date", eventDetails.get("param3"));
            jsonobj.put("Number Of Rooms", eventDetails.get("param4"));
            HashMap<String, Integer> map = (HashMap<String, Integer>) eventDetails.get("param5");
            Set<Entry<String, Integer>> set = map.entrySet();
            Iterator<Entry<String, Integer>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> valueEntry = iterator.next();
                jsonobj.put(valueEntry.getKey(), valueEntry.getValue());
            }
            jsonobj.put("No Of Guests", eventDetails.get("param6"));
            jsonobj.put("Hotel Type", eventDetails.get("param7"));
            jsonobj.put("Hotel Star rating", eventDetails.get("param8"));
            jsonobj.put("Hotel Name", eventDetails.get("param9"));
            jsonobj.put("Hotel ID", eventDetails.get("param10"));
            jsonobj.put("Hotel Price", eventDetails.get("param11"));
            jsonobj.put("Super PNR Number", eventDetails.get("param12"));
            jsonobj.put("Payment Method", eventDetails.get("param13"));
            printJsonObject("Hotel Payment Done", jsonobj);
            moEHelper.trackEvent("Hotel Payment Done", jsonobj);
        } else if (eventDetails.get("method_name") == "HotelBookClick") {
            // For HotelBookClick only param4 is read, and it is reported as the payment status.
            jsonobj.put("Payment Status", eventDetails.get("param4"));
            printJsonObject("Payment Status", jsonobj);
            moEHelper.trackEvent("Payment Status", jsonobj);
        } else if (eventDetails.get("method_name") == "login") {

            pushLoginEvent(eventDetails);
        } else if (eventDetails.get("method_name") == "logout") {
            pushLogoutEvent(eventDetails);
        }
    }

    /**
     * Sends Hotel Booking Done with the same attributes as the Hotel Payment branch. Only
     * method_name and the event name differ.
     */
    private void pushHotelConfirmedEvent(HashMap<String, Object> eventDetails) throws JSONException {
        JSONObject jsonobj = new JSONObject();

        if (eventDetails.get("method_name") == "Hotel Confirm values") {
            jsonobj.put("Destination", eventDetails.get("param1"));
            jsonobj.put("Check in Date", eventDetails.get("param2"));
            jsonobj.put("Check Out Date", eventDetails.get("param3"));
            jsonobj.put("Number Of Rooms", eventDetails.get("param4"));
            HashMap<String, Integer> map = (HashMap<String, Integer>) eventDetails.get("param5");
            Set<Entry<String, Integer>> set = map.entrySet();
            Iterator<Entry<String, Integer>> iterator = set.iterator();
            while (iterator.hasNext()) {
                Entry<String, Integer> valueEntry = iterator.next();
                jsonobj.put(valueEntry.getKey(), valueEntry.getValue());
            }
            jsonobj.put("No Of Guests", eventDetails.get("param6"));
            jsonobj.put("Hotel Type", eventDetails.get("param7"));
            jsonobj.put("Hotel Star rating", eventDetails.get("param8"));
            jsonobj.put("Hotel Name", eventDetails.get("param9"));
            jsonobj.put("Hotel ID", eventDetails.get("param10"));
            jsonobj.put("Hotel Price", eventDetails.get("param11"));
            jsonobj.put("Super PNR Number", eventDetails.get("param12"));
            jsonobj.put("Payment Method", eventDetails.get("param13"));
            printJsonObject("Hotel Booking Done", jsonobj);
            moEHelper.trackEvent("Hotel Booking Done", jsonobj);
        }
    }

    /**
     * Registration means only that register has set moEHelper. Until then, events are logged as
     * skipped.
     */
    private boolean isSdkRegistered() {
        boolean isRegistered = false;
        if (moEHelper != null) {
            isRegistered = true;
        } else {
            // This is logged on every skipped call, so each event sent before register adds one
            // log line.
            JavaUtilityLogger.log("MOEngage is not registered with the app. please Register in the YatraToolkitApplication class");
        }
        return isRegistered;
    }

    @Override
    public void trackActivitySavedInstanceState(Bundle activityState) {
        // The Bundle is handed to the SDK unchanged. Like the other lifecycle hooks, this call is
        // not guarded.
        moEHelper.onSaveInstanceState(activityState);
    }

    @Override
    public void trackActivityonRestoreInstanceState(Bundle activityState) {
        // Restore forwards the Bundle the activity receives, mirroring the save hook above.
        moEHelper.onRestoreInstanceState(activityState);
    }

    /**
     * Pretty-prints with a 2-space indent for the log only. A JSONException here is caught so that
     * logging never stops the trackEvent call that follows.
     */
    private void printJsonObject(String eventTitle, JSONObject jsonobj) {
        try {
            String output = jsonobj.toString(2);
            // Two log lines per event, the name first and then the attributes, both under the
            // MOEngage_App tag.
            JavaUtilityLogger.log("MOEngage_App", "eventname " + eventTitle);
            JavaUtilityLogger.log("MOEngage_App", "attributes " + output);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
