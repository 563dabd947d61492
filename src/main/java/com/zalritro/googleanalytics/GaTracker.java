/*
 * Routes tracking requests, each given as a map of strings, to Google Analytics hits.
 * trackDelayedEvent picks a product branch from "prodcut_name". Each product router then picks a
 * screen handler from "activity_name". Each handler maps "method_name" to a fixed category, action
 * and label, reading free values from "param1" to "param7" or "Language". All hits go through the
 * single Tracker field, which initialize must set first; until then the public send methods and
 * lifecycle reports return early after logging a notice. trackDelayedScreen turns the same kind of
 * map into a timing hit.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.logging.DebugLog;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalritro.googleanalytics.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Receives its tracker and its tracking requests through the overridden ActivityLifecycleCallbacks
 * methods; its only state is the tracker field.
 */
public class GaTracker extends ActivityLifecycleCallbacks {

	/**
	 * Set only by initialize and null until then. Each public send method checks it first, so hits
	 * requested before initialize are dropped, not queued.
	 */
	private Tracker tracker;
	
	/**
	 * Passes each of the three texts through CommonUtils.formattedString and builds the event map.
	 * No event value is set, so the hit carries only category, action and label. Only sendEvent
	 * calls it.
	 */
	private Map<String,String> buildEventParams(String eventCategory, String eventAction, String eventLabel) throws Exception {

			String category = CommonUtils.formattedString(eventCategory);
			String action = CommonUtils.formattedString(eventAction);
			String label = CommonUtils.formattedString(eventLabel);
			return new HitBuilders.EventBuilder()//
					.setCategory(category)//
					.setAction(action)
					.setLabel(label)
					.build();
	}

	/**
	 * The name argument becomes the timing variable and the long becomes the value, unformatted.
	 * Example: ("Bus", 1500, "Bus SRP page", "bus filter bus click") gives category "Bus",
	 * variable "Bus SRP page", label "bus filter bus click" and value 1500, before formattedString
	 * runs on the three texts.
	 */
	private Map<String, String> buildTimingParams(String category, long value, String name, String label) throws Exception {

			String eventCategory = CommonUtils.formattedString(category);
			String eventValue = CommonUtils.formattedString(name);
			String eventLabel = CommonUtils.formattedString(label);
			return new HitBuilders.TimingBuilder()//
					.setCategory(eventCategory)//
					.setLabel(eventLabel)
					.setValue(value)
					.setVariable(eventValue)
					.build();
	}

    /**
     * Writes the three event fields to the debug log, tagging only the first line. Any exception
     * from logging is printed and swallowed, so it cannot undo or block the event the caller has
     * already sent.
     */
    private void logEventDetails(String eventCategory, String eventAction, String eventLabel) {
        try {
            DebugLog.debugTagged("GA_Tracking_tripco_mini", "eventCategory== " + eventCategory);
            DebugLog.debug("eventAction ==" + eventAction);
            DebugLog.debug("eventLabel ==" + eventLabel);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
	
	/**
	 * Handles the train confirm page: a status event, an e-commerce transaction hit, or an item
	 * hit. Amounts arrive as Strings and are parsed here, so a null or non-numeric value throws
	 * out of this method to trackDelayedEvent. The debug line parses before sendHit runs, so no
	 * hit is sent in that case.
	 */
	private void handleTrainConfirmBooking(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "Train Confirm Page Tracking"){
			DebugLog.debug("Train booking cofirmation GA tracking  Booking Status- "+(String)params.get("param1")+" Booking super pnr - "+(String)params.get("param2"));
			// The action carries the status. Example: param1 "Confirmed" gives action "Train
			// Booking Status- Confirmed", and param2 becomes the label.
			sendEvent("Train Booking Done", "Train Booking Status- "+(String)params.get("param1"), (String)params.get("param2"), null);
		}else if(params.get("method_name") == "Train Ecommerce Track Transaction"){
			DebugLog.debug("Train Ecommerce Track transaction : Transaction id - Train PNR: "+params.get("param1")+", Language= "+params.get("param7")+" Revenue - "+Double.parseDouble((String)params.get("param3"))+" Tax - "+Double.parseDouble((String)params.get("param4")));
			// The transaction id joins param1 and param7. Example: param1 "X1" and param7 "en"
			// give "Train PNR: X1, Language= en". param5 fills shipping and param6 the currency
			// code.
			sendHit(new HitBuilders.TransactionBuilder()
			        .setTransactionId("Train PNR: "+params.get("param1")+", Language= "+params.get("param7"))              // Transaction id
			        .setAffiliation((String)params.get("param2"))	// Affiliation or store name
			        .setRevenue(Double.parseDouble((String)params.get("param3")))         // Grand Total
			        .setTax(Double.parseDouble((String)params.get("param4")))        // Total Tax
			        .setShipping(Double.parseDouble((String)params.get("param5")))  // Shipping/Fare amount
			        .setCurrencyCode( (String) params.get("param6") )  // Currency
			        .build());
		}else if(params.get("method_name") == "Train Ecommerce Track Product"){
			// The train handler casts param6 to int, so the map must hold an Integer there. A
			// String throws ClassCastException and null throws NullPointerException. The bus
			// handler instead parses param6 from a String.
			DebugLog.debug("Train Ecommerce Track product : Transaction id - "+(String)params.get("param1")+" Product name - "+(String)params.get("param2")+" Sku - "+(String)params.get("param3")+" Price - "+Double.parseDouble((String)params.get("param5"))+" No of passengers - "+(int) params.get("param6"));
			// The item currency is fixed to INR, whatever currency param6 gave the transaction
			// hit. The item's transaction id is param1 as passed, without the prefix built for the
			// transaction above.
			sendHit(new HitBuilders.ItemBuilder()
			        .setTransactionId((String) params.get("param1"))             // Transaction id
			        .setName((String) params.get("param2"))    // Product name
			        .setSku((String) params.get("param3"))         // SKU code
			        .setCategory((String) params.get("param4") )       // Category
			        .setPrice( Double.parseDouble((String)params.get("param5")) )        // Unit price
			        .setQuantity((int) params.get("param6"))           // Quantity
			        .setCurrencyCode("INR")                     // Currency
			        .build());
		}		
	}

	/**
	 * Handles the train failed-booking screen. The first case labels with param1; the other two
	 * build labels from the "Language" key, not a numbered param. A missing key prints as null,
	 * for example "Retry ,Language =null".
	 */
	private void handleTrainFailedBooking(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "train booking failed event"){
			sendEvent("Train \u2013 Failed Booking", "Failed Booking", (String)params.get("param1"), null);
		}else if(params.get("method_name") == "train back to home failed booking"){
			sendEvent("Train \u2013 Failed Booking","Option Bar","Home ,Language ="+params.get("Language"), null);
		}else if(params.get("method_name") == "train failed booking retry btn click"){
			sendEvent("Train \u2013 Failed Booking","Bottom Bar", "Retry ,Language ="+params.get("Language"), null);
		}
	}

	/**
	 * Origin and destination pickers share one handler. In the two select cases the caller
	 * supplies the action in param1 and the label in param2.
	 */
	private void handleTrainLocationSelection(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "Train back nav btn origin click"){
			sendEvent("Train \u2013 Origin Selection","Option Bar","Go Back", null);
		}else if(params.get("method_name") == "Train select origin city"){
			sendEvent("Train \u2013 Origin Selection",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "Train back nav btn destination click"){
			sendEvent("Train \u2013 Destination Selection","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "Train select destination city"){
			sendEvent("Train \u2013 Destination Selection",(String) params.get("param1"), (String) params.get("param2"), null);
		}
	}
	
	/**
	 * Reached through activity_name "Train page". Besides home, it covers the search result,
	 * availability, saved passenger and reservation preference screens. The whole method is one
	 * else-if chain, so each call sends at most one event.
	 */
	private void handleTrainHomeEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "Train options menu click"){
			sendEvent("App Train - Home","Option Bar", "Menu", null);
		}
		
		//train booking engine start		
		else if(params.get("method_name") == "Train city swap"){
			sendEvent("App Train - Home","Booking Engine", "Swap", null);
		}else if(params.get("method_name") == "Train departure date"){
			// Departure date and preferred class both send action "Booking Engine" with param1 as
			// label, so only the label value tells them apart.
			sendEvent("App Train - Home","Booking Engine", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train preferred class"){
			sendEvent("App Train - Home","Booking Engine", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Link to irctc account"){
			sendEvent("App Train - Home","IRCTC Account", "Link Now", null);
		}
		//train booking engine end
			
		//train Search result page started
		else if(params.get("method_name") == "Train back nav btn SRP click"){
			// The search result cases use the en-dash category, unlike the home cases above.
			sendEvent("Train \u2013 Search Result","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "Train class selection SRP click"){
			sendEvent("Train \u2013 Search Result","Option Bar", "Filter", null);
		}else if(params.get("method_name") == "Train select journey date SRP click"){
			sendEvent("Train \u2013 Search Result", "Date Selection", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train sorting details srp"){
			sendEvent("Train \u2013 Search Result","Train Details", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train result details srp"){
			sendEvent("Train \u2013 Search Result","Train Result", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train result station change popup"){
			// This case sits in the search result block but sends under its own popup category.
			sendEvent("Train \u2013 Station Change Popup","Popup", (String) params.get("param1"), null);
		}
		//train Search result page end
		
		else if(params.get("method_name") == "Train back nav btn availability click"){
			// The four availability categories end with a space. Keep that space when adding cases
			// so they land in the same category.
			sendEvent("Train \u2013 Availability ","Option Bar", "Go Back", null);
		}
		else if(params.get("method_name") == "Train route btn click"){
			sendEvent("Train \u2013 Availability ","Option Bar", "Route", null);
		}
		else if(params.get("method_name") == "Train class selection availability click"){
			sendEvent("Train \u2013 Availability ","Class Selection", (String) params.get("param1"), null);
		}
		else if(params.get("method_name") == "Train availability btn click"){
			sendEvent("Train \u2013 Availability ","Train Chosen", (String) params.get("param1"), null);
		}
		
		
		//train - saved passanger list started 
		else if(params.get("method_name") == "Train back nav btn traveller list"){
			// The saved passenger categories also end with a space.
			sendEvent("Train \u2013 Saved Passenger list ","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "Train checkbox traveller list"){
			sendEvent("Train \u2013 Saved Passenger list ","Check Box", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train done button traveller list"){
			sendEvent("Train \u2013 Saved Passenger list ","Bottom Bar", "Done", null);
		}
		//train - saved passanger list end
		
		//train - reservation preference started 
		else if(params.get("method_name") == "Train back nav btn reservation pref"){
			// The reservation preference categories end with a space as well.
			sendEvent("Train \u2013 Reservation Preference ","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "Train boarding stn reservation pref"){
			sendEvent("Train \u2013 Reservation Preference ","Boarding Station", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train checkbox reservation pref"){
			sendEvent("Train \u2013 Reservation Preference ","Check Box", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "Train proceed button reservation pref"){
			sendEvent("Train \u2013 Reservation Preference ","Bottom Bar", "Proceed", null);
		}
		//train - reservation preference end
		
		
	}

	/**
	 * Each payment case sends, then logs the same three texts. The texts include the trailing
	 * space in "Train " for the fare breakup case and the leading space in " Debit Card".
	 */
	private void handleTrainPaymentEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "FareBreakupIconClick"){
			sendEvent("Payment Page","Train ", "Price Breakup info", null);
			logEventDetails("Payment Page","Train ", "Price Breakup info");
		}else if (params.get("method_name") == "Credit Card"){
			sendEvent("Payment Page","Train", "Credit Card", null);
			logEventDetails("Payment Page","Train", "Credit Card");
		}else if(params.get("method_name") == "Debit Card"){
			sendEvent("Payment Page","Train", " Debit Card", null);
			logEventDetails("Payment Page","Train", " Debit Card");
		}else if(params.get("method_name") == "Net Banking"){
			sendEvent("Payment Page","Train", "NetBanking", null);
			logEventDetails("Payment Page","Train", "NetBanking");
		}else if(params.get("method_name") == "Wallets"){
			sendEvent("Payment Page","Train", "Wallet", null);
			logEventDetails("Payment Page","Train", "Wallet");
		}else if (params.get("method_name") == "UPI"){
			sendEvent("Payment Page","Train", "UPI", null);
			logEventDetails("Payment Page","Train", "UPI");
		}else if (params.get("method_name") == "EMI"){
			sendEvent("Payment Page","Train", "EMI", null);
			logEventDetails("Payment Page","Train", "EMI");
		}else if (params.get("method_name") == "StoredCard"){
			sendEvent("Payment Page","Train", "Stored Card", null);
			logEventDetails("Payment Page","Train", "Stored Card");
		}else if (params.get("method_name") == "Redeem_eCash_Checked"){
			sendEvent("Payment Page","Train", "Redeem eCash checked", null);
			logEventDetails("Payment Page","Train", "Redeem eCash checked");
		}else if (params.get("method_name") == "Redeem_eCash_Unchecked"){
			sendEvent("Payment Page","Train", "Redeem eCash unchecked", null);
			logEventDetails("Payment Page","Train", "Redeem eCash unchecked");
		}else if (params.get("method_name") == "Redeem_eCash_info"){
			sendEvent("Payment Page","Train", "Redeem eCash info", null);
			logEventDetails("Payment Page","Train", "Redeem eCash info");
		}
	}

	/**
	 * Two separate if chains run one after the other. Their method names all differ, so at most
	 * one event is sent per call.
	 */
	private void handleTrainReviewEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "train review page navigation back"){
			sendEvent("Train \u2013 Review Screen","Option Bar", "Go Back", null);
		}
		else if(params.get("method_name") == "train review page booking policy"){
			sendEvent("Train \u2013 Review Screen","Journey Details", "Booking Policy", null);
		}
		else if(params.get("method_name") == "train review page traveler edit"){
			sendEvent("Train \u2013 Review Screen","Traveler Details", "Edit", null);
		}
		
		// Starts the second chain, checked even when the first chain matched. "terms & conditions"
		// sends action "Bottom Bar" with label "Proceed".
		if(params.get("method_name") == "train review page terms & conditions"){
			sendEvent("Train \u2013 Review Screen","Bottom Bar", "Proceed", null);
		}
		else if(params.get("method_name") == "train review page proceed to pay btn"){
			// The proceed-to-pay label comes from param1.
			sendEvent("Train \u2013 Review Screen","Bottom Bar Proceed To Pay", (String) params.get("param1"), null);
		}
	}

	/**
	 * Handles the train passenger details screen. Five cases pass param1 and param2 straight
	 * through as action and label, so the caller decides their text.
	 */
	private void handleTrainTravelerEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "Train back nav btn traveller detail"){
			sendEvent("Train \u2013 Passenger Details ","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "Train traveler detail menu option"){
			sendEvent("Train \u2013 Passenger Details ","Option Bar", "Menu", null);
		}else if(params.get("method_name") == "Train traveler detail reset btn click"){
			sendEvent("Train \u2013 Passenger Details ",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "Train traveler detail remove btn click"){
			sendEvent("Train \u2013 Passenger Details ",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "Train traveler detail checkBox name"){
			sendEvent("Train \u2013 Passenger Details ",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "Train traveler detail add another btn click"){
			sendEvent("Train \u2013 Passenger Details ",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "Train traveler detail checkbox click"){
			sendEvent("Train \u2013 Passenger Details ",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "Train traveler detail apply promo code"){
			// Only the apply case has a fixed label; the proceed case below takes param1.
			sendEvent("Train \u2013 Passenger Details ","Promo Code", "Apply", null);
		}else if(params.get("method_name") == "Train traveler detail proceed click"){
			sendEvent("Train \u2013 Passenger Details ","Bottom Bar", (String) params.get("param1"), null);
		}
	}

	/**
	 * Handles the train unconfirmed-booking screen, with the same shape as the failed-booking
	 * handler. The home label has a space after "=", unlike the failed-booking one.
	 */
	private void handleTrainUnconfirmedEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "train booking unconfirmed event"){
			sendEvent("Train \u2013 Booking Unconfirmed", "Booking Unconfirmed", (String)params.get("param1"), null);
		}else if(params.get("method_name") == "train back to home unconfirmed booking"){
			sendEvent("Train \u2013 Booking Unconfirmed","Option Bar","Home ,Language = "+params.get("Language"), null);
		}else if(params.get("method_name") == "train unconfirmed booking retry btn click"){
			sendEvent("Train \u2013 Booking Unconfirmed","Bottom Bar", "Retry ,Language ="+params.get("Language"), null);
		}
	}

	/**
	 * Routes train requests by activity_name. "PaymentOptionsActivity" also appears in the bus
	 * router; the product key checked earlier decides which one runs. An unmatched name sends
	 * nothing.
	 */
	private void handleTrainActivityEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("activity_name") == "Train page"){
			handleTrainHomeEvent(params);
		}else if(params.get("activity_name") == "Train LeavingFrom - GoingTo page"){
			handleTrainLocationSelection(params);
		}else if(params.get("activity_name") == "Train failed booking page"){
			handleTrainFailedBooking(params);
		}else if(params.get("activity_name") == "Train unconfirmed booking page"){
			handleTrainUnconfirmedEvent(params);
		}else if(params.get("activity_name") == "Train traveler details page"){
			handleTrainTravelerEvent(params);
		}else if(params.get("activity_name") == "Train review booking page"){
			handleTrainReviewEvent(params);
		}
		else if(params.get("activity_name") == "Train Confirm Booking details page"){
			handleTrainConfirmBooking(params);
		}else if(params.get("activity_name") == "PaymentOptionsActivity"){
			handleTrainPaymentEvent(params);
		}
	}

	/**
	 * Most cases send fixed texts under "App Home Page" / "App Header". The language case appends
	 * param1 with no separator, so "Hindi" gives "LanguageHindi".
	 */
	private void handleAppHomeEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "app menu item click"){
			sendEvent("App Home Page","App Header", "Menu", null);
		}else if(params.get("method_name") == "app home button click"){
			sendEvent("App Home Page","App Header", "Home button", null);
		}else if(params.get("method_name") == "app booking button click"){
			sendEvent("App Home Page","App Header", "Bookings", null);
		}else if(params.get("method_name") == "app language click"){
			sendEvent("App Home Page","App Header","Language"+params.get("param1"), null);
		}else if(params.get("method_name") == "app bus item click"){
			sendEvent("App Home Page","App Header", "Bus", null);
		}else if(params.get("method_name") == "app train item click"){
			sendEvent("App Home Page","App Header", "Train", null);
		}else if(params.get("method_name") == "app budget hotel item click"){
			sendEvent("App Home Page","App Header", "Budget Hotels", null);
		}else if(params.get("method_name") == "app pnr status click"){
			sendEvent("App Home Page","App Header", "Check PNR status", null);
		}else if(params.get("method_name") == "app train running click"){
			sendEvent("App Home Page","App Header", "Train Running Status", null);
		}else if(params.get("method_name") == "app refer earn click"){
			sendEvent("App Home Page","App Header", "Refer and Earn", null);
		}else if(params.get("method_name") == "app offer discount click"){
			sendEvent("App Home Page","App Header", "Offers and Discounts", null);
		}else if(params.get("method_name") == "App Traffic Source Tracking" && tracker!=null){
			String sourceName = (String) params.get("param1");
			String campaignName = (String) params.get("param2");
			// Logs param1 and param2 under a fixed tag with android.util.Log, not DebugLog.
			Log.d("App Open GA", " "+sourceName+" "+campaignName);
			// Sets custom dimension 2 to a constant and dimensions 3 to 5 from param1 to param3.
			// This builder sets no category, action or label, and formattedString is not applied.
			Map<String, String> eventData = new HitBuilders.EventBuilder()
					.setCustomDimension(2, "Indirect App Open")
					.setCustomDimension(3, (String) params.get("param1"))
					.setCustomDimension(4, (String) params.get("param2"))
					.setCustomDimension(5, (String) params.get("param3"))
					.build();

			// Sent straight to the tracker, not through sendHit, so any exception propagates to
			// trackDelayedEvent.
			tracker.send(eventData);
		}
	}

	/**
	 * Routes common-product requests by activity_name. "app language selection click" is both an
	 * activity name here and the method name checked inside its handler.
	 */
	private void handleCommonActivityEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("activity_name") == "home page"){
			handleAppHomeEvent(params);
		}else if(params.get("activity_name") == "app language selection click"){
			handleLanguageSelectionEvent(params);
		}else if(params.get("activity_name") == "app side drawer page"){
			handleSideDrawerEvent(params);
		}
	}

	private void handleLanguageSelectionEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "app language selection click"){
			// The action is one fixed literal listing the choices, and the chosen language goes in
			// the label. Because of "" + param1, a null value becomes the text "null".
			sendEvent("Language Selected","<English/Hindi/Punjabi/Bengali/Kannada/Tamil>", ""+params.get("param1") , null);
		}
	}

	/**
	 * Every side drawer case sends fixed texts, and all but the photo upload use action "Menu
	 * Options".
	 */
	private void handleSideDrawerEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "app drawer upload photo click"){
			sendEvent("Side Drawer Menu","Upload Photograph", "Upload Photograph", null);
		}else if(params.get("method_name") == "app drawer my ecash click"){
			sendEvent("Side Drawer Menu","Menu Options", "My eCash", null);
		}else if(params.get("method_name") == "app drawer my bookings click"){
			sendEvent("Side Drawer Menu","Menu Options", "My Bookings", null);
		}else if(params.get("method_name") == "app drawer language click"){
			sendEvent("Side Drawer Menu","Menu Options", "Language", null);
		}else if(params.get("method_name") == "app drawer notifications click"){
			sendEvent("Side Drawer Menu","Menu Options", "Notifications", null);
		}else if(params.get("method_name") == "app drawer share click"){
			sendEvent("Side Drawer Menu","Menu Options", "Share ", null);
		}else if(params.get("method_name") == "app drawer refer earn click"){
			sendEvent("Side Drawer Menu","Menu Options", "Refer and Earn", null);
		}else if(params.get("method_name") == "app drawer offer discount click"){
			sendEvent("Side Drawer Menu","Menu Options", "Offers and Discounts", null);
		}else if(params.get("method_name") == "app drawer rate app click"){
			sendEvent("Side Drawer Menu","Menu Options", "Rate the app", null);
		}else if(params.get("method_name") == "app drawer logout click"){
			sendEvent("Side Drawer Menu","Menu Options", "LogOut", null);
		}else if(params.get("method_name") == "app drawer help support click"){
			sendEvent("Side Drawer Menu","Menu Options", "Help and Support", null);
		}
	}

	/**
	 * Departure date and traveler count share action "Booking Engine", with param1 as the label.
	 */
	private void handleBusHomeEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus menu item click"){
			sendEvent("App Bus - Home","Options Bar", "Menu", null);
		}else if(params.get("method_name") == "Bus City Swap"){
			sendEvent("App Bus - Home","Booking Engine", "Swap", null);
		}else if(params.get("method_name") == "bus departure date"){
			sendEvent("App Bus - Home","Booking Engine", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus premium only check"){
			sendEvent("App Bus - Home","Booking Engine", "Premium Bus only", null);
		}else if(params.get("method_name") == "Bus find bus click"){
			sendEvent("App Bus - Home","Bottom Bar", "Find Buses", null);
		}else if(params.get("method_name") == "bus travelers count"){
			sendEvent("App Bus - Home","Booking Engine", (String) params.get("param1"), null);
		}
	}
	
	/**
	 * Handles the bus confirm page, parallel to the train one. This category begins with a space
	 * (" Bus Booking Done").
	 */
	private void handleBusConfirmBooking(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "Bus Confirm Page Tracking"){
			DebugLog.debug("Bus booking cofirmation GA tracking  Booking Status- "+(String)params.get("param1")+" Booking super pnr - "+(String)params.get("param2"));
			// The action embeds param1 as the booking status, and param2 becomes the label.
			sendEvent(" Bus Booking Done", "Bus Booking Status- "+(String)params.get("param1"), (String)params.get("param2"), null);
		}else if(params.get("method_name") == "Bus Ecommerce Track Transaction"){
			DebugLog.debug("Bus Ecommerce Track transaction : Transaction id - Bus PNR: "+params.get("param1")+", Language="+params.get("param7")+" Revenue - "+Double.parseDouble((String)params.get("param3"))+" Tax - "+Double.parseDouble((String)params.get("param4")));
			// Example: param1 "X1" and param7 "en" give "Bus PNR: X1, Language=en", with no space
			// after "=", unlike the train id.
			sendHit(new HitBuilders.TransactionBuilder()
			        .setTransactionId("Bus PNR: "+params.get("param1")+", Language="+params.get("param7"))              // Transaction id
			        .setAffiliation((String)params.get("param2"))	// Affiliation or store name
			        .setRevenue(Double.parseDouble((String)params.get("param3")))         // Grand Total
			        .setTax(Double.parseDouble((String)params.get("param4")))        // Total Tax
			        .setShipping(Double.parseDouble((String)params.get("param5")))  // Shipping/Fare amount
			        .setCurrencyCode( (String) params.get("param6") )  // Currency
			        .build());
		}else if(params.get("method_name") == "Bus Ecommerce Track Product"){
			// Here param6 must be a decimal String, for example "3" becomes 3L. null or "3.0"
			// throws NumberFormatException before any hit is sent.
			DebugLog.debug("Bus Ecommerce Track product : Transaction id - "+(String)params.get("param1")+" Product name - "+(String)params.get("param2")+" Sku - "+(String)params.get("param3")+" Price - "+Double.parseDouble((String)params.get("param5"))+" No of passengers - "+Long.parseLong((String)params.get("param6")));
			sendHit(new HitBuilders.ItemBuilder()
			        .setTransactionId((String) params.get("param1"))             // Transaction id
			        .setName((String) params.get("param2"))    // Product name
			        .setSku((String) params.get("param3"))         // SKU code
			        .setCategory((String) params.get("param4") )       // Category
			        .setPrice( Double.parseDouble((String)params.get("param5")) )        // Unit price
			        .setQuantity(Long.parseLong((String)params.get("param6")) )        // Quantity
			        .setCurrencyCode("INR")                     // Currency
			        .build());
		}		
	}

	/**
	 * Handles the bus seat error popup; both action and label come from the caller.
	 */
	private void handleBusErrorPopup(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus seat error popup"){
			sendEvent("Bus \u2013 Error Popup",(String) params.get("param1"), (String) params.get("param2"), null);
		}
	}

	/**
	 * Handles the bus failed-booking screen, mirroring the train handler. The "Language" key is
	 * read directly and prints null when absent.
	 */
	private void handleBusFailedBooking(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus booking failed event"){
			sendEvent("Bus \u2013 Failed Booking", "Failed Booking", (String)params.get("param1"), null);
		}else if(params.get("method_name") == "bus back to home failed booking"){
			sendEvent("Bus \u2013 Failed Booking","Option Bar","Home ,Language ="+params.get("Language"), null);
		}else if(params.get("method_name") == "bus failed booking retry btn click"){
			sendEvent("Bus \u2013 Failed Booking","Bottom Bar", "Retry ,Language ="+params.get("Language"), null);
		}
	}

	/**
	 * Operator search and select share action "Bus Operator". Pickup name and check share "Pick up
	 * Point", and the two drop-off cases share "Drop off Point". Within each pair only the param1
	 * label distinguishes them.
	 */
	private void handleBusFilterEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus back nav btn Filter click"){
			sendEvent("Bus \u2013 Filter Screen","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "bus filter reset btn click"){
			sendEvent("Bus \u2013 Filter Screen","Filter Option", "Reset", null);
		}else if(params.get("method_name") == "bus filter apply btn click"){
			sendEvent("Bus \u2013 Filter Screen","Filter Option", "Apply", null);
		}else if(params.get("method_name") == "bus filter premium bus check"){
			sendEvent("Bus \u2013 Filter Screen","Times and Type", "Premium Bus only", null);
		}else if(params.get("method_name") == "bus filter bus with m ticket"){
			sendEvent("Bus \u2013 Filter Screen","Times and Type", "Buses with m Ticket", null);
		}else if(params.get("method_name") == "bus filter sort type"){
			sendEvent("Bus \u2013 Filter Screen","Times and Type", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus filter bus operator search"){
			sendEvent("Bus \u2013 Filter Screen","Bus Operator", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus filter bus operator select"){
			sendEvent("Bus \u2013 Filter Screen","Bus Operator", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus filter pickup point name"){
			sendEvent("Bus \u2013 Filter Screen","Pick up Point", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus filter pickup point check"){
			sendEvent("Bus \u2013 Filter Screen","Pick up Point", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus filter dropoff point name"){
			sendEvent("Bus \u2013 Filter Screen","Drop off Point", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus filter dropOff point check"){
			sendEvent("Bus \u2013 Filter Screen","Drop off Point", (String) params.get("param1"), null);
		}
	}

	/**
	 * Routes bus requests by activity_name to one screen handler each. An unmatched name sends
	 * nothing, and exceptions from handlers propagate to trackDelayedEvent.
	 */
	private void handleBusActivityEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("activity_name") == "Bus booking engine page"){
			handleBusHomeEvent(params);
		}else if(params.get("activity_name") == "Bus LeavingFrom - GoingTo page"){
			handleBusLocationSelection(params);
		}else if(params.get("activity_name") == "Bus SRP page"){
			handleBusSearchResultEvent(params);
		}else if(params.get("activity_name") == "Bus SeatMap page"){
			handleBusSeatMapEvent(params);
		}else if(params.get("activity_name") == "Bus Filter page"){
			handleBusFilterEvent(params);
		}else if(params.get("activity_name") == "Bus Error page"){
			handleBusErrorPopup(params);
		}else if(params.get("activity_name") == "Bus Review page"){
			handleBusReviewEvent(params);
		}else if(params.get("activity_name") == "Bus Travelers details page"){
			handleBusTravelerEvent(params);
		}else if(params.get("activity_name") == "Bus Failed booking page"){
			handleBusFailedBooking(params);
		}else if(params.get("activity_name") == "Bus Unconfirmed booking page"){
			handleBusUnconfirmedEvent(params);
		}
		else if(params.get("activity_name") == "Bus confirmed booking page"){
			handleBusConfirmBooking(params);
		}else if(params.get("activity_name") == "PaymentOptionsActivity"){
			handleBusPaymentEvent(params);
		}
	}

	/**
	 * Handles the bus origin and destination pickers. In the select cases param1 is the action and
	 * param2 the label.
	 */
	private void handleBusLocationSelection(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus back nav btn origin click"){
			sendEvent("Bus \u2013 Origin Selection","Option Bar","Go Back", null);
		}else if(params.get("method_name") == "bus select origin city"){
			sendEvent("Bus \u2013 Origin Selection",(String) params.get("param1"), (String) params.get("param2"), null);
		}else if(params.get("method_name") == "bus back nav btn destination click"){
			sendEvent("Bus \u2013 Destination Selection","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "bus select destination city"){
			sendEvent("Bus \u2013 Destination Selection",(String) params.get("param1"), (String) params.get("param2"), null);
		}
	}

	/**
	 * Same cases and texts as the train payment handler, with "Bus" as the action. Each case
	 * sends, then logs.
	 */
	private void handleBusPaymentEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "FareBreakupIconClick"){
			sendEvent("Payment Page","Bus ", "Price Breakup info", null);
			logEventDetails("Payment Page","Bus ", "Price Breakup info");
		}else if(params.get("method_name") == "Credit Card"){
			sendEvent("Payment Page","Bus", "Credit Card", null);
			logEventDetails("Payment Page","Bus", "Credit Card");
		}else if(params.get("method_name") == "Debit Card"){
			sendEvent("Payment Page","Bus", " Debit Card", null);
			logEventDetails("Payment Page","Bus", " Debit Card");
		}else if(params.get("method_name") == "Net Banking"){
			sendEvent("Payment Page","Bus", "NetBanking", null);
			logEventDetails("Payment Page","Bus", "NetBanking");
		}else if(params.get("method_name") == "Wallets"){
			sendEvent("Payment Page","Bus", "Wallet", null);
			logEventDetails("Payment Page","Bus", "Wallet");
		}else if(params.get("method_name") == "UPI"){
			sendEvent("Payment Page","Bus", "UPI", null);
			logEventDetails("Payment Page","Bus", "UPI");
		}else if(params.get("method_name") == "EMI"){
			sendEvent("Payment Page","Bus", "EMI", null);
			logEventDetails("Payment Page","Bus", "EMI");
		}else if(params.get("method_name") == "StoredCard"){
			sendEvent("Payment Page","Bus", "Stored Card", null);
			logEventDetails("Payment Page","Bus", "Stored Card");
		}else if(params.get("method_name") == "Redeem_eCash_Checked"){
			sendEvent("Payment Page","Bus", "Redeem eCash checked", null);
			logEventDetails("Payment Page","Bus", "Redeem eCash checked");
		}else if(params.get("method_name") == "Redeem_eCash_Unchecked"){
			sendEvent("Payment Page","Bus", "Redeem eCash unchecked", null);
			logEventDetails("Payment Page","Bus", "Redeem eCash unchecked");
		}else if(params.get("method_name") == "Redeem_eCash_info"){
			sendEvent("Payment Page","Bus", "Redeem eCash info", null);
			logEventDetails("Payment Page","Bus", "Redeem eCash info");
		}
	}

	/**
	 * Handles the bus review screen: a single chain, with terms and proceed labels taken from
	 * param1.
	 */
	private void handleBusReviewEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus back nav btn review click"){
			sendEvent("Bus \u2013 Review Screen","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "bus cancellation policy review screen click"){
			sendEvent("Bus \u2013 Review Screen","Bus Details", "Cancelation policy", null);
		}else if(params.get("method_name") == "bus terms and conditions"){
			sendEvent("Bus \u2013 Review Screen","Agreement", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus review proceed to pay"){
			sendEvent("Bus \u2013 Review Screen","Proceed To Pay", (String) params.get("param1"), null);
		}
	}

	/**
	 * Handles the bus search result screen. The back and filter cases use fixed labels; the other
	 * four take param1.
	 */
	private void handleBusSearchResultEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus back nav btn SRP click"){
			sendEvent("Bus \u2013 Search Result","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "bus filter bus click"){
			sendEvent("Bus \u2013 Search Result","Option Bar", "Filter", null);
		}else if(params.get("method_name") == "bus select journey date"){
			sendEvent("Bus \u2013 Search Result","Date Selection", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus sorting bus details"){
			sendEvent("Bus \u2013 Search Result","Bus Details", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus bus details results"){
			sendEvent("Bus \u2013 Search Result","Bus Result", (String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus feature selected"){
			sendEvent("Bus \u2013 Search Result","Features Required", (String) params.get("param1"), null);
		}
	}

	/**
	 * Handles the bus seat map. The deck option reuses action "Option Bar" with param1 as the
	 * label.
	 */
	private void handleBusSeatMapEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus back nav btn seat map click"){
			sendEvent("Bus \u2013 Seat Selection","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "bus seat deck option click"){
			sendEvent("Bus \u2013 Seat Selection","Option Bar", (String) params.get("param1"), null);
		}
		else if(params.get("method_name") == "bus cancellation policy seat map click"){
			sendEvent("Bus \u2013 Seat Selection","Seat Details", "Cancelation policy", null);
		}else if(params.get("method_name") == "bus seat map proceed btn click"){
			sendEvent("Bus \u2013 Seat Selection","Bottom Bar", "Proceed", null);
		}
	}

	/**
	 * Handles the bus traveler details screen. In the reset case param1 is the action and the
	 * label is fixed to "Reset".
	 */
	private void handleBusTravelerEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus back nav btn traveler details click"){
			sendEvent("Bus \u2013 Traveler Details Screen","Option Bar", "Go Back", null);
		}else if(params.get("method_name") == "bus traveler detail menu option"){
			sendEvent("Bus \u2013 Traveler Details Screen","Option Bar", "Menu", null);
		}else if(params.get("method_name") == "bus traveler detail reset btn click"){
			sendEvent("Bus \u2013 Traveler Details Screen",(String) params.get("param1"), "Reset", null);
		}else if(params.get("method_name") == "bus promo code apply btn click"){
			sendEvent("Bus \u2013 Traveler Details Screen","Promo Code",(String) params.get("param1"), null);
		}else if(params.get("method_name") == "bus traveler details proceed to pay"){
			sendEvent("Bus \u2013 Traveler Details Screen","Proceed",(String) params.get("param1"), null);
		}
	}

	/**
	 * Handles the bus unconfirmed-booking screen. Labels for the home and retry cases are built
	 * from the "Language" key.
	 */
	private void handleBusUnconfirmedEvent(HashMap<String, Object> params) throws Exception {
		if(params.get("method_name") == "bus booking unconfirmed event"){
			sendEvent("Bus \u2013 Booking Unconfirmed", "Booking Unconfirmed", (String)params.get("param1"), null);
		}else if(params.get("method_name") == "bus back to home unconfirmed booking"){
			sendEvent("Bus \u2013 Booking Unconfirmed","Option Bar","Home ,Language ="+params.get("Language"), null);
		}else if(params.get("method_name") == "bus unconfirmed booking retry btn click"){
			sendEvent("Bus \u2013 Booking Unconfirmed","Bottom Bar", "Retry ,Language ="+params.get("Language"), null);
		}
	}

	/**
	 * @param eventCategory
	 * @param eventAction
	 * @param eventLabel
	 * 
	 *            Send a simple event using tracker
	 * @throws Exception
	 */
	public void sendEvent(String eventCategory, String eventAction, String eventLabel, String screenName) throws Exception {
		// Returns without sending when no tracker is set. Exceptions from building or sending are
		// not caught here and reach the caller, unlike in sendHit. The screenName argument does
		// not enter the hit.
		if (!isTrackerReady()) {
			return;
		}
		tracker.send(buildEventParams(eventCategory, eventAction, eventLabel));
	}

	/**
	 * Send a prebuilt hit using tracker
	 */
	public void sendHit(Map<String, String> hit) {
		// Returns without sending when no tracker is set.
		if (!isTrackerReady()) {
			return;
		}
		// Exceptions from the send are printed and not rethrown. Exceptions raised while the
		// caller built the map happen before this method is called.
		try {
			tracker.send(hit);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each false result also writes a notice through CommonUtils.setLog, so every dropped hit
	 * produces one log entry.
	 */
	public boolean isTrackerReady(){
		if(tracker!=null){
			return true;
		}
		CommonUtils.setLog("Google Analytics is not registered with the app. please Register in the "+"YatraToolkitApplication"+" class");
		return false;
	}

	/**
	 * @param category
	 *            * @param timingName * @param timingLabel * @param timingValue
	 * 
	 *            Send timing of occurrence of an event using tracker
	 * @throws Exception
	 */
	public void sendTiming(final String category, final long timingValue, final String timingName,
			final String timingLabel) throws Exception {
		// Returns without sending when no tracker is set. Exceptions from buildTimingParams or the
		// send reach the caller, here trackDelayedScreen.
		if (!isTrackerReady()) {
			return;
		}
		tracker.send(buildTimingParams(category, timingValue, timingName, timingLabel));
	}
	
	/**
	 * Must run before any tracking call, or all sends are dropped. Calling it again replaces the
	 * tracker. The logger level applies to the GoogleAnalytics instance obtained from the context,
	 * not only to this tracker.
	 */
	@Override
	public void initialize(Context context, Tracker tracker){
		this.tracker = tracker;
		// Most detailed GA logger level
		GoogleAnalytics.getInstance(context).getLogger().setLogLevel(0);
	}

	/**
	 * Left empty: creating the first activity reports nothing.
	 */
	@Override
	public void onFirstActivityCreated(Activity activity) {
	}

	/**
	 * Left empty: starting the first activity reports nothing.
	 */
	@Override
	public void onFirstActivityStarted(Activity activity) {
	}

	/**
	 * Calls GoogleAnalytics.reportActivityStart for the given activity when this callback fires,
	 * only once a tracker is set.
	 */
	@Override
	public void onLastActivityStopped(Activity activity) {
		if(!isTrackerReady()){
			return;
		}
		GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
	}

	/**
	 * Calls GoogleAnalytics.reportActivityStop for the given activity, only once a tracker is set.
	 */
	@Override
	public void onActivityPausedForDelay(Activity activity) {
		if(!isTrackerReady()){
			return;
		}
		GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
	}

	/**
	 * Left empty: nothing is saved to the bundle.
	 */
	@Override
	public void onBundleSaved(Bundle bundle) {

	}

	/**
	 * Left empty: nothing is read back from the bundle.
	 */
	@Override
	public void onBundleRestored(Bundle bundle) {

	}

	/**
	 * Entry point for events. It picks the product router, and every exception from routing,
	 * casting, parsing or sending is printed and swallowed, so the caller never sees a failure. A
	 * product name other than the three below sends nothing.
	 */
	@Override
	public void trackDelayedEvent(HashMap<String, Object> params) {
		try{
			// Like every dispatch in this class, this compares map values with ==, so a value
			// matches only when it is the identical String object. Compile-time literals are
			// interned, but a string built at runtime with the same text does not match.
			if(params.get("prodcut_name") == "Bus"){
				handleBusActivityEvent(params);
			}else if(params.get("prodcut_name") == "trains"){
				handleTrainActivityEvent(params);
			}else if(params.get("prodcut_name") == "YatraCommon"){
				handleCommonActivityEvent(params);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Entry point for timing hits. prodcut_name becomes the category, activity_name the timing
	 * variable, method_name the label, and param1 the value.
	 */
	@Override
	public void trackDelayedScreen(HashMap<String, Object> params) {
		try{
			String prodcutName = (String) params.get("prodcut_name");
			String category = (String) params.get("activity_name");
			String value = (String) params.get("method_name");
			// Concatenating with "" accepts an Integer, Long or String. Example: Integer 1500
			// becomes "1500", then 1500L. null becomes "null", which Long.parseLong rejects; that
			// exception is caught below and nothing is sent.
			String fieldsUsedString = "" + params.get("param1");
			sendTiming(prodcutName,Long.parseLong(fieldsUsedString),category,value);
		}catch(Exception exception){
			exception.printStackTrace();
		}
	}
}
