/*
 * Turns app UI events into Google Analytics hits and sends them through one shared Tracker. Each
 * event is a HashMap of string keys to objects. trackEvent routes on the "prodcut_name" value to a
 * per-product method. That method routes on "activity_name" and then "method_name", and builds
 * either a category/action/label triple or a ready hit map from entries such as
 * "param1".."param10". Every hit goes out through gas or userTimingGAS, which call isSdkRegistered
 * and drop the hit while mGaTracker is null, so register must run before anything is sent.
 * trackUserTiming sends timing hits, and trackActivityStart and trackActivityStop pass activity
 * lifecycle reporting to the SDK singleton.
 */
package com.zalritro.toolkit.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.example.javautility.JavaUtilityLogger;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.zalritro.appcommons.utils.BaseConnector;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.database.FlightRecentSearch;
import com.zalritro.toolkit.domains.database.FlightRecentSelection;
import com.zalritro.toolkit.domains.database.HotelRecentSelection;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Overrides BaseConnector's register, trackEvent, trackUserTiming and activity lifecycle hooks.
 * Almost all the routing and hit-building helpers below are private. The two gas overloads and
 * userTimingGAS are public, so code holding this connector can send a category/action/label
 * triple, a timing, or a prebuilt hit map directly without going through the routing keys.
 */
public class GoogleAnalyticsConnector extends BaseConnector{
	
	/**
	 * The tracker behind every send in this class. It is null until register runs, and register
	 * leaves it null if the provider has no tracker. While it is null, isSdkRegistered returns
	 * false and each hit is dropped after a log line.
	 */
	private Tracker mGaTracker;
	
	@Override
	public void register(Context context) {	
		// Takes the tracker from the CurrentContextProvider singleton rather than creating one
		// here, so this connector sends through whatever tracker that provider holds. Calling
		// register again replaces the field with the provider's current value.
		mGaTracker = CurrentContextProvider.getInstance().getTracker();
		// Sets the logger level of the GoogleAnalytics instance for this context to 0. This
		// changes SDK logging only; it does not decide which hits are sent.
		GoogleAnalytics.getInstance(context).getLogger().setLogLevel(0);
	}
	
	/**
	 * Guard checked before each send and before activity reporting. It returns true only when
	 * mGaTracker is non-null. When it returns false it also writes a message through
	 * JavaUtilityLogger, once per dropped hit, so an unregistered connector logs once for every
	 * event it is given.
	 */
	public boolean isSdkRegistered()
	{
		boolean isRegistered; 
		if(mGaTracker!=null){
			isRegistered = true;
		}else{
			JavaUtilityLogger.log("Google Analytics is not registered with the app. please Register in the YatraToolkitApplication class");
			isRegistered = false;
		}
		
		return isRegistered;
	}
	
	/**
	 * Top-level router. It reads the "prodcut_name" key (spelled that way in the map) and hands
	 * the whole map to one of twelve per-product methods; any other value sends nothing. Matching
	 * is case-sensitive: "Cars" and "Bus" are capitalised, while "flights" and "hotels" are not.
	 * Each comparison uses ==, so a value matches only when the caller passes the identical String
	 * object. String literals and compile-time constants are interned and meet this. A string with
	 * the same characters built at runtime does not, and that event is ignored without any
	 * message.
	 */
	@Override
	public void trackEvent(HashMap<String, Object> data) {
		// This single catch covers the whole dispatch tree, so one bad event cannot reach the
		// caller. Typical failures are a ClassCastException from a value of the wrong type, or a
		// NullPointerException from unboxing a missing Boolean, Integer, Double or Long. Each is
		// printed as a stack trace and only that event is dropped.
		try{
			if(data.get("prodcut_name")=="Common"){
				commonGA(data);
			}else if(data.get("prodcut_name")=="flights"){
				flightsGA(data);
			}else if(data.get("prodcut_name")=="hotels"){
				hotelsGA(data);
			}else if(data.get("prodcut_name")=="Cars"){
				carsGA(data);
			}else if(data.get("prodcut_name")=="Bus"){
				busGA(data);
			}else if(data.get("prodcut_name")=="holidays"){
				holidaysGA(data);
			}else if(data.get("prodcut_name")=="mybookings"){
				myBookingsGA(data);
			}else if(data.get("prodcut_name")=="Offers & Discounts"){
				dealsGA(data);
			}else if(data.get("prodcut_name")=="trains"){
				trainsGA(data);
			}else if(data.get("prodcut_name")=="activities"){
				activitiesGA(data);
			}else if(data.get("prodcut_name")=="Error"){
				errorGA(data);
			}else if(data.get("prodcut_name")=="flight_status"){
				flightStatusGA(data);
			}

		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Routes Common-product events by "activity_name": the home page, the common login page, a set
	 * of promo banners, and offer-card clicks. Any other activity name sends nothing.
	 */
	private void commonGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="HomeActivity"){
			homePageGA(data);
		}else if(data.get("activity_name") == "LoginCommonPage"){
			loginCommonPageGA(data);
		}else if(data.get("activity_name") == "YatraMini"){
			yatraLightPromo(data);
		}else if(data.get("activity_name") == "BEOfferCardClick"){
			// The offer-card branch passes param1, param2 and param3 straight through as category,
			// action and label. Each is cast to String, so a non-String value throws and
			// trackEvent drops the event, while a missing key simply gives null for that field.
			String category = (String) data.get("param1");
			String action = (String) data.get("param2");
			String label = (String) data.get("param3");
			gas(category, action, label, null);
		}
	}
	
	private void errorGA(HashMap<String, Object> data) {
		// The category is the fixed text "Error". Joining with "" turns a missing activity_name or
		// method_name into the text "null" instead of throwing, so an error hit is built even from
		// a map that carries only the product key.
		String category = "Error";
		String action = data.get("activity_name")+"";
		String label = data.get("method_name")+"";
		gas(category, action, label, null);
	}
	
	
	/**
	 * Routes flight events by "activity_name" to one handler per screen. The name
	 * "TicketConfirmedActivity" is also used under hotels, and only the product key decides
	 * whether the flight or the hotel confirm-page handler runs.
	 */
	private void flightsGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="flight base page"){
			flightsBasePage(data);
		}else if(data.get("activity_name")=="Flight Web Check-in"){
			flightsWebCheckinGA(data);
		}else if(data.get("activity_name")=="Flight Share Web Check-in"){
			flightsShareWebCheckinGA(data);
		}else if(data.get("activity_name")=="FlightBookingActivity"){
			flightsBookingGA(data);
		}else if(data.get("activity_name")=="FlightResultFetchActivity"){
			flightResultFetchGA(data);
		}else if(data.get("activity_name")=="FlightSearchResultsActivity"){
			flightsResultsGA(data);
		}else if(data.get("activity_name")=="InternationalFlightSearchResultsActivity"){
			flightIntResultsGA(data);
		}else if(data.get("activity_name")=="FlightReviewActivity"){
			flightsReviewGA(data);
		}else if(data.get("activity_name")=="PassengerActivity"){
			flightPaxGA(data);
		}else if(data.get("activity_name")=="PaymentOptionsActivity"){
			flightsPaymentGA(data);
		}else if(data.get("activity_name")=="TicketConfirmedActivity"){
			flightsConfirmedPageGA(data);
		}
	}
	
	private void flightsWebCheckinGA(HashMap<String, Object> data) {
		// The label comes from the "airlineName" key rather than a paramN key. If that key is
		// absent, the label becomes the text "null".
		String label = data.get("airlineName")+"";
		String category = "App Menu";
		String action = "Web Check-in";
		gas(category, action, label, null);
	}
	
	private void flightsShareWebCheckinGA(HashMap<String, Object> data) {
		// This handler does not read the map and always sends the same share-icon event under the
		// web check-in action.
		String label = "Share Icon";
		String category = "App Menu";
		String action = "Web Check-in";
		gas(category, action, label, null);
	}

	/**
	 * Handles the booking confirmation screen in three ways. One is a plain event whose OB or DOM
	 * prefix comes from param1 being the string "true". The other two are ecommerce transaction
	 * and item hits, built with the SDK's HitBuilders and sent through gas(Map), which has its own
	 * catch.
	 */
	private void flightsConfirmedPageGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightConfirmPageTracking"){
			// param1 must be a String. Null, or any text other than "true" in any letter case,
			// picks the DOM branch. A Boolean object here throws ClassCastException, and
			// trackEvent drops the event.
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				String label = "OB Flights : Booking Confirmation Page : "+ data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Booking Confirmation Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Booking Confirmation Page : "+ data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Booking Confirmation Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="FlightEcommerceTrackTransaction"){
			// Transaction hit. param1 is the transaction id, param2 the revenue and param3 the
			// tax. Revenue and tax are cast to Double and unboxed, so they must be Double objects:
			// a Float or Integer throws, and so does a missing value on unboxing. Shipping is
			// fixed at 0, the currency at INR, and the affiliation is a fixed app string.
			HitBuilders.TransactionBuilder hitBuilder = new HitBuilders.TransactionBuilder();
			Map<String,String> map = hitBuilder
					.setTransactionId((String) data.get("param1"))
					.setAffiliation("Acme Android App")
					.setRevenue((Double) data.get("param2"))
					.setTax((Double) data.get("param3"))
					.setShipping(0)
					.setCurrencyCode("INR")
					.build();
			gas(map);
		}else if(data.get("method_name")=="FlightEcommerceTrackProduct"){
			// Item hit tied to a transaction by the id in param1. param2 is the name, param3 the
			// SKU, param4 the category, param5 the price (a Double) and param6 the quantity, which
			// must be a Long. For example, an Integer 1 in param6 throws ClassCastException before
			// anything is sent.
			HitBuilders.ItemBuilder hitBuilder = new HitBuilders.ItemBuilder();
			Map<String,String> map = hitBuilder
					.setTransactionId((String) data.get("param1"))
					.setName((String) data.get("param2"))
					.setSku((String) data.get("param3"))
					.setCategory((String) data.get("param4"))
					.setPrice((Double) data.get("param5"))
					.setQuantity((Long) data.get("param6"))
					.setCurrencyCode("INR")
					.build();
			gas(map);
		}
		
	}

	/**
	 * Payment option screen. Each branch picks OB or DOM text for category and action from param1
	 * being the string "true", and mostly only the label changes between method names.
	 */
	private void flightsPaymentGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightPaymentCardClick"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				// Example: param1 "TRUE" and param2 "Net Banking" give the label "OB Flights :
				// Payment Option Selection Page : Net Banking" with category "OB Flights". If
				// param2 is missing, the label ends in "null".
				String label = "OB Flights : Payment Option Selection Page : "+ data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Payment Option Selection Page : "+ data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="FlightPaymentStoredcardClick"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				// The stored-card labels end with fixed text and read no value beyond param1.
				String label = "OB Flights : Payment Option Selection Page : "+"Stored Card";
				String category = "OB Flights";
				String action = "OB Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Payment Option Selection Page : "+"Stored Card";
				String category = "DOM Flights";
				String action = "DOM Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="Flight Redeem values"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				// Redeem and cancel-redeem labels carry no OB/DOM prefix, only "Redeem : " or
				// "Cancel : " plus param2. The product split shows only in category and action.
				String label = "Redeem : "+ data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "Redeem : "+ data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="Flight Cancel Redeem values"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				String label = "Cancel : "+ data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "Cancel : "+ data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="FlightFareBreakupIconClick"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				String label = "OB Flights: Payment Option Selection Page: FarePopUpIcon";
				String category = "OB Flights";
				String action = "OB Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights: Payment Option Selection Page: FarePopUpIcon";
				String category = "DOM Flights";
				String action = "DOM Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="FlightReviewItineraryClick"){
			// The string test on param1 is stored in a local before branching. The label then adds
			// a space and param2 after "ItineraryDropdownArrow", with no colon, and a null param2
			// appends "null".
			boolean param1 = "true".equalsIgnoreCase((String)data.get("param1"))?true:false;
			String param2 = (String)data.get("param2");
			if(param1){
				String label = "OB Flights: Payment Option Selection Page: ItineraryDropdownArrow "+ param2;
				String category = "OB Flights";
				String action = "OB Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights: Payment Option Selection Page: ItineraryDropdownArrow "+ param2;
				String category = "DOM Flights";
				String action = "DOM Flights : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}
	}

	/**
	 * Passenger screen. Unlike most flight handlers, param1 here must be a Boolean object, because
	 * it is cast with (boolean). Passing the string "true" throws ClassCastException, and a
	 * missing param1 throws NullPointerException on unboxing. trackEvent absorbs both and the hit
	 * is lost.
	 */
	private void flightPaxGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="flight pay btn click"){
			if((boolean)data.get("param1")){
				String label = "OB Flights : Passenger Details Page : Pay Now";
				String category = "OB Flights";
				String action = "OB Flights : Passenger Details Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Passenger Details Page : Pay Now";
				String category = "DOM Flights";
				String action = "DOM Flights : Passenger Details Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="flight add pax"){
			if((boolean)data.get("param1")){
				String label = "OB Flights : Add Passenger Details Page : Add Passenger";
				String category = "OB Flights";
				String action = "OB Flights : Add Passenger Details Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Add Passenger Details Page : Add Passenger";
				String category = "DOM Flights";
				String action = "DOM Flights : Add Passenger Details Page";
				gas(category, action, label, null);
			}
		}
	}
	
	/**
	 * International results screen. Every branch sends under the "OB Flights" category, whatever
	 * the parameters say.
	 */
	private void flightIntResultsGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightSelectClick"){
				String label = "OB Flights SRP Page : Flight Select : "+ data.get("param1");
				String category = "OB Flights";
				String action = "OB Flights SRP Page";
				gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightFBShareClick"){
			String label = "OB Flights : SRP Page : More Options : Facebook Share";
			String category = "OB Flights";
			String action = "OB Flights : SRP Page : More Options";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightIntRoundTripFlightSelect"){
			// Joins the two legs of a round trip as "param1 - param2". For example, "L1" and "L2"
			// give the label "OB Flights : SRP Page : Flight Select : L1 - L2".
			String obtream = data.get("param1") + " - "+ data.get("param2");
			String label = "OB Flights : SRP Page : Flight Select : "+ obtream;
			String category = "OB Flights";
			String action = "OB Flights : SRP Page";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightSortItemClick"){
			// The sort label is param1 followed by " : " and param2. Both sort method names on
			// this screen build the same category, action and label shape.
			String label = "OB Flights : SRP Page : Sorting Options : "+ data.get("param1")+" : "+data.get("param2");
			String category = "OB Flights";
			String action = "OB Flights : OB Page : Sorting Options";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Flight Depart Sort Click"){
			String label = "OB Flights : SRP Page : Sorting Options : "+ data.get("param1")+" : "+data.get("param2");
			String category = "OB Flights";
			String action = "OB Flights : OB Page : Sorting Options";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Domestic results screen, covering list taps, top filters, the fare calendar, filter
	 * summaries, sorting and the bottom strip. Every branch here sends category "DOM Flights".
	 */
	private void flightsResultsGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightBaggageClick"){
			String label = "DOM Flights : SRP Page : More Options : Baggage";
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : More Options";
			gas(category, action, label, null);
		} else if(data.get("method_name")=="FlightSelectClick"){
			// param2 being the string "true" marks a two-leg pick, and then param3 is appended.
			// Example: param1 "F1", param2 "true", param3 "F2" give "DOM Flights : SRP Page :
			// Flight Select : F1 - F2". With param2 "false" the label is just "... : F1".
			boolean param2 = "true".equalsIgnoreCase((String)data.get("param2"))?true:false;
			String  param1 = (String) data.get("param1");
			if(param2){
				param1 = param1 + " - "+data.get("param3");
			}
			String label = "DOM Flights : SRP Page : Flight Select : "+ param1;
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page";
			gas(category, action, label, null);
		} else if(data.get("method_name")=="FlightOneWaySelectClick"){
			String param1 = (String) data.get("param1");
			String label = "DOM Flights : SRP Page : Flight Select : "+ param1;
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page";
			gas(category, action, label, null);
		} else if(data.get("method_name")=="FlightStatsClick"){
			String label = "DOM Flights : SRP Page : More Options : Stats";
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : More Options";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightFBShareClick"){
			String label = "DOM Flights : SRP Page : More Options : Facebook Share";
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : More Options";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightSpecialReturnClick"){
			// The top-filter label ends with param1. The "All Flights" branch below sends fixed
			// text instead.
			String label = "DOM Flights : SRP Page : Top Filters : "+data.get("param1");
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Top Filters";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightSpecialReturnAllClick"){
			String label = "DOM Flights : SRP Page : Top Filters : All Flights";
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Top Filters";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightSearchForDate"){
			// A single fare-calendar date comes from param1. The round-trip branch below joins two
			// dates with " - ".
			String label = "DOM Flights : Fare Calendar : Date Select : "+data.get("param1");
			String category = "DOM Flights";
			String action = "DOM Flights : Fare Calendar";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightRoundTripSearch"){
			String param1 = (String) data.get("param1");
			String param2 = (String) data.get("param2");
			String label = "DOM Flights : Fare Calendar : Date Select : "+param1+ " - "+param2;
			String category = "DOM Flights";
			String action = "DOM Flights : Fare Calendar";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightFilterQuery"){
			// Filter summary hit. This branch has its own try/catch, so a type error here is
			// printed locally and nothing is sent. The outcome matches what trackEvent's catch
			// would give.
			try {
				String label;
				// The two flags arrive as different types: param1 is tested as the string "true",
				// while param2 is cast to a Boolean. When param2 is true, the "DT Return" part
				// (param4) is left out of the label.
				boolean param1 = "true".equalsIgnoreCase((String)data.get("param1"))?true:false;
				boolean param2 = (boolean)data.get("param2");
				// param1 true gives labels that start with "DOM Flights", and otherwise they start
				// with "OB Flights". The category and action are the same "DOM Flights" text in
				// both branches.
				if(param1){
					if(param2){
						// Example with param2 true: param3 "morning", param5 "true", param6
						// "false", param7 "any" give "DOM Flights : Search Filters : DT Onward -
						// morning, Direct Only - true, Refundable Only - false, Filter Airline -
						// any".
						label = "DOM Flights : Search Filters : DT Onward - "+data.get("param3")+", Direct Only - "+data.get("param5")+", Refundable Only - "+data.get("param6")+", Filter Airline - "+data.get("param7");
					}else{
						label = "DOM Flights : Search Filters : DT Onward - "+data.get("param3")+", DT Return - "+data.get("param4")+", Direct Only - "+data.get("param5")+", Refundable Only - "+data.get("param6")+", Filter Airline - "+data.get("param7");
					}
					String category = "DOM Flights";
					String action = "DOM Flights : Search Filters";
					gas(category, action, label, null);
				}else{
					if(param2){
						label = "OB Flights : Search Filters : DT Onward - "+data.get("param3")+", Direct Only - "+data.get("param5")+", Refundable Only - "+data.get("param6")+", Filter Airline - "+data.get("param7");
					}else{
						label = "OB Flights : Search Filters : DT Onward - "+data.get("param3")+", DT Return - "+data.get("param4")+", Direct Only - "+data.get("param5")+", Refundable Only - "+data.get("param6")+", Filter Airline - "+data.get("param7");
					}
					String category = "DOM Flights";
					String action = "DOM Flights : Search Filters";
					gas(category, action, label, null);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="FlightSortItemClick"){
			String label = "DOM Flights : SRP Page : Sorting Options : "+ data.get("param1")+" : "+data.get("param2");
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Sorting Options";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="flightGraphClick"){
			// The fare-calendar graph label is param1 with no further formatting.
			String label = "DOM Flights : Fare Calendar : "+  data.get("param1");
			String category = "DOM Flights";
			String action = "DOM Flights : Fare Calendar";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Flight Depart Sort Click"){
			String label = "DOM Flights : SRP Page : Sorting Options : "+ data.get("param1")+" : "+data.get("param2");
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Sorting Options";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "flightDirectOnlyClick"){
			// The bottom-strip toggles send fixed labels and read no params, so on and off taps
			// look alike.
			String label = "Direct Only";
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Bottom Strip";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "flightRefundableOnlyClick"){
			String label = "Refundable Only";
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Bottom Strip";
			gas(category, action, label, null);
		}else if (data.get("method_name") == "flightSRPDateSliderClick"){
			// toString() is called on param1 directly. A missing param1 therefore throws
			// NullPointerException, which trackEvent catches, instead of becoming "null" as
			// concatenation would. Any object type is accepted here.
			String label = data.get("param1").toString();
			String category = "DOM Flights";
			String action = "DOM Flights : SRP Page : Date Change Slider";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Flight review screen. Most branches pick OB or DOM from param1 being the string "true".
	 */
	private void flightsReviewGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightLoginTypeSelect"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				// The label has no space after the final colon: "OB Flights : Login Page :" is
				// followed directly by param2.
				String label = "OB Flights : Login Page :"+data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Login Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Login Page :"+data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Login Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="FlightProceedClick"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				// The insurance part of the label is param2 after "Insurance ", so a missing
				// param2 reads "Insurance null".
				String label = "OB Flights : Review Page : Proceed : Insurance "+data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Review Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Review Page : Proceed : Insurance "+data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Review Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="Flight Fare Rules"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				String label = "Fare Rules";
				String category = "OB Flights";
				String action = "OB Flights : Review Page";
				gas(category, action, label, null);
			}else{
				String label = "Fare Rules";
				String category = "DOM Flights";
				String action = "DOM Flights : Review Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="FlightPartialPaymentClick"){
				// The partial-payment tap always uses the OB category and reads no params.
				String label = "OB Flights: Review Page: PartPayRadioTap";
				String category =  "OB Flights";
				String action = "OB Flights : Review Page";
				gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightReviewFareIncreaseDecrease"){
			// Fare-change popup. param1 "true" means an increase and param2 "true" means the OB
			// category; both are strings, and null counts as false. Example: param1 "true" with
			// param2 missing gives the label "Price increase pop up" under "DOM Flights".
			boolean param1 = "true".equalsIgnoreCase((String)data.get("param1"))?true:false;
			boolean param2 = "true".equalsIgnoreCase((String)data.get("param2"))?true:false;
			String label = param1?"Price increase pop up":"Price decrease pop up";
			String category = param2?"OB Flights":"DOM Flights";
			String action = param2?"OB Flights : Review Page":"DOM Flights : Review Page";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightReviewFareIncreaseDecreaseClick"){
			boolean param1 = "true".equalsIgnoreCase((String)data.get("param1"))?true:false;
			boolean param2 = "true".equalsIgnoreCase((String)data.get("param2"))?true:false;
			String action = param1?"Price Increase":"Price Decrease";
			// The category text has a no-break space (U+00A0) before "Pop up". Report filters must
			// match that character, not an ordinary space.
			String category = param2?"OB Flights Price Change\u00a0Pop up":"DOM Flights Price Change\u00a0Pop up";
			// param3.toString() throws when param3 is missing, which drops this hit inside
			// trackEvent.
			String label = data.get("param3").toString();
			gas(category, action, label, null);
		}else if(data.get("method_name")=="FlightReviewInsuaranceIncreaseDecreaseClick"){
			// The insurance popup takes a Boolean param1, not a string. True gives "Add Insurance"
			// and false gives "Continue Without Insurance", under a fixed category and action.
			boolean param1 = (boolean)data.get("param1");
			String label = param1?"Add Insurance":"Continue Without Insurance";
			String category ="Insurance Pop Up (schengen countries)";
			String action = "User Option Chosen";
			gas(category, action, label, null);
		}
	}

	/**
	 * Wait-page view. A Boolean param1 chooses the OB or DOM text, and a string or missing value
	 * throws.
	 */
	private void flightResultFetchGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="Flight OnActivity Create"){
			if((boolean)data.get("param1")){
				String label = "OB Flights : Wait Page : Wait Page View";
				String category = "OB Flights";
				String action = "OB Flights : Wait Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Wait Page : Wait Page View";
				String category = "DOM Flights";
				String action = "DOM Flights : Wait Page";
				gas(category, action, label, null);
			}
		}
	}
	
	/**
	 * Navigation button on the flight base page. param2 names the chosen option, and param1 "true"
	 * picks the OB category.
	 */
	private void flightsBasePage(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightNavBtnClick"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				String label = "OB Flights: Easy Navigation Options: "+data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Easy Navigation Options";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights: Easy Navigation Options: "+data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Easy Navigation Options";
				gas(category, action, label, null);
			}
		}
	}
	
	/**
	 * Flight search engine screen. It builds search summaries, reads a FlightRecentSearch object,
	 * and sends simple taps for no results, voice search and recent searches.
	 */
	private void flightsBookingGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="FlightSearchClick"){
			String stream = "";
			// param1 "true" builds the round-trip summary, which is the only form that includes
			// param7. Example: param3 "A", param4 "B", param5 "d1", param6 "d2", and param7 to
			// param10 "p7" to "p10" give "A : B - RoundTrip - d1 - d2 : p7 : p8 : p9 : p10". The
			// one-way form gives "A : B - Oneway - d1 - d2 : p8 : p9 : p10".
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				stream = data.get("param3")+" : "+data.get("param4")+" - RoundTrip - "+data.get("param5")+" - "+data.get("param6")+" : "+ data.get("param7")+" : "+ data.get("param8")+" : "+ data.get("param9")+" : "+ data.get("param10");
			}else{
				stream = data.get("param3")+" : "+data.get("param4")+" - Oneway - "+data.get("param5")+" - "+data.get("param6")+" : "+ data.get("param8")+" : "+ data.get("param9")+" : "+ data.get("param10");
			}
			// param2 separately picks the OB or DOM prefix, category and action. Trip type and the
			// OB/DOM split are therefore chosen independently.
			if("true".equalsIgnoreCase((String)data.get("param2"))){
				String label = "OB Flights : Search Engine Page : Search Flights : "+stream;
				String category = "OB Flights";
				String action = "OB Flights : Search Engine Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights : Search Engine Page : Search Flights : "+ stream;
				String category = "DOM Flights";
				String action = "DOM Flights : Search Engine Page";
				gas(category, action, label, null);
			}
		} else if(data.get("method_name")== "Flight call Recent Search click"){
			// param1 must hold a FlightRecentSearch. Any other type throws ClassCastException
			// here, and a missing value throws NullPointerException at the first getter.
			FlightRecentSearch recentSearch = (FlightRecentSearch)data.get("param1");
			String label;
			String category = "DOM Flights";
			// A null or empty return date picks the one-way label. Otherwise the depart and return
			// dates are joined with " - " and the trip is marked "Round Trip". The category is
			// "DOM Flights" in both cases.
			if(recentSearch.getReturnDate()==null || "".equals(recentSearch.getReturnDate())){
				label = "DOM Flights : Recent Searches : "+recentSearch.getOriginCityName()+" - "+recentSearch.getDestinationCityName()+" : "+ recentSearch.getDepartDate()+" : "+ "One Way" +" : "+ recentSearch.getNoAdults()+" : "+ recentSearch.getNoChildren()+" : "+ recentSearch.getNoInfants();
			}else{
				label = "DOM Flights : Recent Searches : "+recentSearch.getOriginCityName()+" - "+recentSearch.getDestinationCityName()+" : "+ recentSearch.getDepartDate()+" - "+ recentSearch.getReturnDate()+" : "+ "Round Trip" +" : "+ recentSearch.getNoAdults()+" : "+ recentSearch.getNoChildren()+" : "+ recentSearch.getNoInfants();
			}
			String action = "DOM Flights : Recent Searches";
			gas(category, action, label, null);
		} else if(data.get("method_name")=="No flights Found"){
			String category;
			// param1 is unboxed as a Boolean: true gives "OB Flights", false gives "DOM Flights".
			// The action is then made by appending " : Search Engine Page" to the chosen category,
			// a pattern the next two branches repeat.
			if ((boolean) data.get("param1") == true) {
				category = "OB Flights";
			} else {
				category = "DOM Flights";
			}
			String action = category + " : Search Engine Page";
			String label = "No Flights Found";
			gas(category, action, label, null);
		} else if(data.get("method_name")=="Flight_Voice_search_click"){
			String category;
			if ((boolean) data.get("param1") == true) {
				category = "OB Flights";
			} else {
				category = "DOM Flights";
			}
			String action = category + " : Search Engine Page";
			String label = "Voice Search Tapped";
			gas(category, action, label, null);
		} else if(data.get("method_name")=="Flight_recent_search_click"){
			String category;
			if ((boolean) data.get("param1") == true) {
				category = "OB Flights";
			} else {
				category = "DOM Flights";
			}
			String action = category + " : Search Engine Page";
			String label = "Recent Searches Tapped";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Routes hotel events by "activity_name" to one handler per screen. The map-view results and
	 * the detail map have their own names, separate from the list and detail screens.
	 */
	private void hotelsGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="Hotel base page"){
			hotelBaseGA(data);
		}else if(data.get("activity_name")=="HotelBookingActivity"){
			hotelBookingGA(data);
		}else if(data.get("activity_name")=="HotelResultFetcherActivity"){
			hotelResultFetcherGA(data);
		}else if(data.get("activity_name")=="hotel_filter_page"){
			hotelFilterGA(data);
		}else if(data.get("activity_name")=="HotelSearchResultsActivity"){
			hotelResultsGA(data);
		}else if(data.get("activity_name")=="HotelSearchResultsActivityMap"){
			hotelResultsMapGA(data);
		}else if(data.get("activity_name")=="HotelShortlistFragment"){
			hotelShortlistGA(data);
		}else if(data.get("activity_name")=="HotelDetailActivity"){
			hotelDetailGA(data);
		}else if(data.get("activity_name")=="HotelMapActivity"){
			hotelDetailMapGA(data);
		}else if(data.get("activity_name")=="HotelSelectRoomActivity"){
			hotelSelectRoomGA(data);
		}else if(data.get("activity_name")=="HotelReviewActivity"){
			hotelReviewGA(data);
		}else if(data.get("activity_name")=="HotelPassengerActivity"){
			hotelPaxGA(data);
		}else if(data.get("activity_name")=="HotelPaymentOptionsActivity"){
			hotelPaymentGA(data);
		}else if(data.get("activity_name")=="TicketConfirmedActivity"){
			hotelConfirmPageGA(data);
		}
	}

    /**
     * Routes car events by "activity_name" across four screens. Each car handler reads param0 to
     * choose between hourly and outstation text.
     */
    private void carsGA(HashMap<String, Object> data){
        if(data.get("activity_name")=="CarBookingActivity"){
            carBaseGA(data);
        }else if(data.get("activity_name")=="AdditionalDetailsActivity"){
            carAdditionDetailGA(data);
        }else if(data.get("activity_name")=="ReviewBookingDetailsActivity"){
            carReviewBookingGA(data);
        }else if(data.get("activity_name")=="BookingDetailsActivity"){
            carBookingDetailGA(data);
        }
    }

	/**
	 * Filter screen. Every branch uses param1, cast to String, as the label. The category and
	 * several actions contain an en dash (U+2013) rather than a hyphen.
	 */
	private void hotelFilterGA(HashMap<String, Object> data){

		if(data.get("method_name")=="Hotel Filter Back Btn Click"){
			// Back, reset and apply send the same category and action, so only the param1 label
			// tells them apart in reports.
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Option";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Reset Btn Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Option";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Apply Btn Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Option";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Price Range"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Type - Price";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Star Rating Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Type \u2013 Star Rating";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter TripAdvisor Rating Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Type \u2013 TripAdvisor Rating";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Hotel Inclusions Btn Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Type \u2013 Hotels With";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Hotel Amenities Btn Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Type \u2013 Amenities";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Filter Hotel Locations Btn Click"){
			String category = "Hotel \u2013 Filter Screen";
			String action = "Filter Type \u2013 Location";
			String label = (String)data.get("param1");
			gas(category, action, label, null);
		}
	}

    /**
     * Car confirmation screen. param0 equal to "Hourly" in any letter case chooses the hourly
     * text, and the null check makes a missing param0 fall through to outstation instead of
     * throwing.
     */
    private void carBookingDetailGA(HashMap<String, Object> data){
        if(data.get("method_name")=="Cars Booking Details Toolbar Back Nav"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Confirmation Screen";
                String action = "Toolbar";
                String label = "Back Button";
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Confirmation Screen";
                String action = "Toolbar";
                String label = "Back Button";
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="Cars Booking Details status"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Confirmation Screen";
                String action = "About Booking - Hourly";
                // The hourly status label starts with "About Booking - Hourly : ", while the
                // outstation label is just param1 turned into text.
                String label = "About Booking - Hourly : "+data.get("param1");
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Confirmation Screen";
                String action = "About Booking - Outstation";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }
        }
    }
	
	/**
	 * Hotel base page. It sends either the navigation event or a screen-view hit whose screen name
	 * is param1.
	 */
	private void hotelBaseGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Hotel Nav Btn Click"){
			String category = "DOM Hotels";
			String action = "DOM Hotels: Easy Navigation Options";
			String label = "DOM Hotels: Easy Navigation Options : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel on Resume"){
			String screenName = (String)data.get("param1");
			HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
			// "&cd" is the Measurement Protocol screen-name field. It is set only in this hit's
			// map, so the tracker's own screen name is not changed by this call.
			Map<String,String> map = hitBuilder.set("&cd", screenName).build();
			gas(map);
		}
	}
	
	/**
	 * Car home screen. Several method names share one branch by chaining == tests, and labels are
	 * mostly "" plus param1, so a missing value reads "null".
	 */
	private void carBaseGA(HashMap<String, Object> data){
        if(data.get("method_name")=="Cars Base Toolbar Back Nav"){
            String category = "Cars - Home";
            String action = "ToolBar";
            String label = "Back Button";
            gas(category, action, label, null);
        }else if(data.get("method_name")=="Cars Base Tab Hourly Nav" || data.get("method_name")=="Cars Base Tab Outstation Nav"){
            String category = "Cars - Home";
            String action = "Tab";
            String label = ""+data.get("param1");
            gas(category, action, label, null);
        }else if(data.get("method_name")=="Cars Base Radio One Way" || data.get("method_name")=="Cars Base Radio Round" || data.get("method_name")=="Cars Base Radio Multicity"){
            String category = "Cars - Home";
            String action = "Trip Type \u2013 Outstation Fare";
            String label = ""+data.get("param1");
            gas(category, action, label, null);
        }else if(data.get("method_name")=="Cars Base Click Car Category HatchBack" || data.get("method_name")=="Cars Base Click Car Category Sedan" || data.get("method_name")=="Cars Base Click Car Category Suv/Muv" || data.get("method_name")=="Cars Base Click Car Category Van"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars - Home";
                String action = "Trip Type \u2013 Hourly Fare";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }else{
                String category = "Cars - Home";
                String action = "Trip Type \u2013 Outstation Fare";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="Cars Proceed button click "){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars - Home";
                String action = "Trip Type \u2013 Hourly Fare";
                String label = ""+data.get("param1")+" : "+data.get("param2");
                gas(category, action, label, null);
            }else{
                String category = "Cars - Home";
                String action = "Trip Type \u2013 Outstation Fare";
                String label = ""+data.get("param1")+" : "+data.get("param2")+" : "+data.get("param3");
                gas(category, action, label, null);
            }
        }
	}

    /**
     * Car review screen. Each branch has hourly and outstation forms, which differ in the category
     * suffix chosen from param0.
     */
    private void carReviewBookingGA(HashMap<String, Object> data){
        if(data.get("method_name")=="Cars Review BookingDetails Toolbar Back Nav"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Review Details \u2013 Hourly";
                String action = "Toolbar";
                String label = "Back Button";
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Review Details \u2013 Outstation";
                String action = "Toolbar";
                String label = "Back Button";
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="Cars Review Booking Details Click Choose Other Cars"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Review Details \u2013 Hourly";
                String action = "Provider Modified";
                String label = "View More Providers";
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Review Details \u2013 Outstation";
                String action = "Provider Modified";
                String label = "View More Providers";
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="Cars Review Booking Details Button Click Proceed"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Review Details \u2013 Hourly";
                String action = "Proceed To Next Step";
                String label = data.get("param1")+" : "+data.get("param2")+" : "+data.get("param3");
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Review Details \u2013 Outstation";
                String action = "Proceed To Next Step";
                String label = data.get("param1")+" : "+data.get("param2")+" : "+data.get("param3");
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="ChangeCabProvider"){
            // Changing the cab provider uses a Provider Selection category rather than this
            // screen's Review Details category. The label is param1.
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Provider Selection \u2013 Hourly";
                String action = "Change Cab Provider";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Provider Selection \u2013 Outstation";
                String action = "Change Cab Provider";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }
        }
    }

    /**
     * Car additional-details screen. It covers the back button, two feature checkboxes sharing one
     * branch, and the proceed button.
     */
    private void carAdditionDetailGA(HashMap<String, Object> data){
        if(data.get("method_name")=="Cars Additional Details Toolbar Back Nav"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                    String category = "Cars \u2013 Booking Details \u2013 Hourly";
                    String action = "Car Features";
                    String label = "Back Button";
                    gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Booking Details \u2013 Outstation";
                String action = "Car Features";
                String label = "Back Button";
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="Cars Additional Details Checkbox Luxury Vehicle" || data.get("method_name")=="Cars Additional Details Checkbox Roof Carrier"){
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Booking Details \u2013 Hourly";
                String action = "Car Features";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }else{
                String category = "Cars \u2013 Booking Details \u2013 Outstation";
                String action = "Car Features";
                String label = ""+data.get("param1");
                gas(category, action, label, null);
            }
        }else if(data.get("method_name")=="Cars Additional Details Button Click Proceed"){
            // The hourly proceed label takes param1, param3, param4, param6, param8 and param9 in
            // that order. The outstation label takes param1 to param8. Example for outstation:
            // values "v1" to "v8" give "v1 : v2 : v3 : v4 : v5 : v6 : v7 : v8".
            if(data.get("param0")!=null && data.get("param0").toString().equalsIgnoreCase("Hourly")){
                String category = "Cars \u2013 Booking Details \u2013 Hourly";
                String action = "Proceed To Next Step";
                String label = data.get("param1")+" : "+data.get("param3")+" : "+data.get("param4")+" : "+data.get("param6")+" : "+data.get("param8")+" : "+data.get("param9");
                gas(category, action, label, null);
            }else {
                String category = "Cars \u2013 Booking Details \u2013 Outstation";
                String action = "Proceed To Next Step";
                String label = data.get("param1")+" : "+data.get("param2")+" : "+data.get("param3")+" : "+data.get("param4")+" : "+data.get("param5")+" : "+data.get("param6")+" : "+data.get("param7")+" : "+data.get("param8");
                gas(category, action, label, null);
            }
        }

    }
	
	/**
	 * Hotel booking engine. Six option taps share one hit labelled by param1, and the search
	 * button builds a summary from param1 to param7.
	 */
	private void hotelBookingGA(HashMap<String, Object> data){
		
		if(data.get("method_name")=="Hotel Booking Search Me Tonight Btn Click" || data.get("method_name")=="Hotel Booking Destination Btn Click" || data.get("method_name")=="Hotel Booking Check In Btn Click" || data.get("method_name")=="Hotel Booking Check Out Btn Click" || data.get("method_name")=="Hotel Booking Room Selection Btn Click" || data.get("method_name")=="Hotel Booking Recent Search Btn Click"){
			String category = "Hotel Booking Engine";
			String action = "Hotel Booking Engine : Options";
			String label = "Hotel Booking Engine : Options : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Booking Hotel Search Btn Click"){
			String category = "Hotel Booking Engine";
			String action = "Hotel Booking Engine : Options";
			// Example: param1 "C", param2 "in", param3 "out", param4 "1", param5 "2", param6 "0",
			// param7 "false" give "Hotel Booking Engine : Options : Destination: C,Check in:
			// in,Check out: out,Rooms: 1,Adult: 2,Child: 0,last minute deals: false". Any value
			// type is joined through its text form.
			String label = "Hotel Booking Engine : Options : Destination: "+data.get("param1")+",Check in: "+data.get("param2")+",Check out: "+data.get("param3")+",Rooms: "+data.get("param4")+",Adult: "+data.get("param5")+",Child: "+data.get("param6")+",last minute deals: "+data.get("param7");
			gas(category, action, label, null);
		}
	}
	
	private void hotelResultFetcherGA(HashMap<String, Object> data){
		// The wait-page view is fixed text and reads no params.
		if(data.get("method_name")=="HotelResultFetcherOnCreate"){
			String category = "DOM Hotels";
			String action = "DOM Hotels : Wait Page";
			String label = "DOM Hotels : Wait Page : Wait Page View";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Hotel results list. The hotel and home-stay branches differ only in their action and label
	 * text, and all share the category "Hotels - SRP".
	 */
	private void hotelResultsGA(HashMap<String, Object> data){
		
		if(data.get("method_name")=="Hotel Search Nav Btn Click" || data.get("method_name")=="Hotel Search Nav Search btn Click" || data.get("method_name")=="Hotel Search Nav Search btn Click" || data.get("method_name")=="Hotel Search Nav Shortlist btn Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Option Bar";
			String label = "Hotels - SRP : Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Search All Hotel Click" || data.get("method_name")=="Hotel Search Home Stay Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Tab - Hotel Type";
			String label = "Hotels - SRP : Tab - Hotel Type : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Sort Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Sorting";
			String label = "Hotels - SRP : Sorting : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Hotel Result";
			// The result-tap label lists city, hotel, check in, check out, adult, child and rooms,
			// taken from param1 to param7 in that order. Rooms comes last here but fourth in the
			// booking-engine summary, so callers must fill the slots per screen.
			String label = "Hotels - SRP : Hotel Result : City:"+data.get("param1")+", Hotel: "+data.get("param2")+", Check in: "+data.get("param3")+", Check out: "+data.get("param4")+", Adult: "+data.get("param5")+", Child: "+data.get("param6")+", Rooms: "+data.get("param7");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Search Map View Click" || data.get("method_name")=="Hotel Search list View Click" || data.get("method_name")=="Hotel Search filter View Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Search tool";
			String label = "Hotels - SRP : Search tool : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Search Hotel Shortlist View Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Hotel Result";
			String label = "Hotels - SRP : Hotel Result : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Search Deal View Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Hotel Deals";
			String label = "Hotels - SRP : Hotel Deals : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Sort Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Sorting [Home stays]";
			String label = "Hotels - SRP : Sorting [Home stays]: "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Select Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Hotels Result [Home stays]";
			String label = "Hotels - SRP : Hotels Result [Home stays]: City:"+data.get("param1")+", Hotel: "+data.get("param2")+", Check in: "+data.get("param3")+", Check out: "+data.get("param4")+", Adult: "+data.get("param5")+", Child: "+data.get("param6")+", Rooms: "+data.get("param7");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Search Hotel Shortlist View Click"){
			String category = "Hotels - SRP";
			String action = "Hotels - SRP : Hotels Result [Home stays]";
			String label = "Hotels - SRP : Hotels Result [Home stays]: "+data.get("param1");
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Hotel results map view. It uses the same method names as the list screen but sends different
	 * category, action and label text, so one name can produce two hit shapes depending on
	 * activity_name.
	 */
	private void hotelResultsMapGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Hotel Search Nav Btn Click"){
			String category = "Hotel - SRP Map";
			String action = "Hotels - SRP Map: Option Bar";
			String label = "Hotels - SRP Map: Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Search All Hotel Click" || data.get("method_name")=="Hotel Search Home Stay Click"){
			String category = "Hotels - SRP Map";
			String action = "Hotels - SRP Map: Tab - Hotel Type";
			String label = "Hotels - SRP Map: Tab - Hotel Type : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Click"){
			String category = "Hotels - SRP Map";
			String action = "Hotels - SRP Map: Hotel Chosen";
			String label = "Hotels - SRP Map: Hotel Chosen : City:"+data.get("param1")+", Hotel: "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Search Map View Click" || data.get("method_name")=="Hotel Search list View Click" || data.get("method_name")=="Hotel Search filter View Click"){
			String category = "Hotels - SRP Map";
			String action = "Hotels - SRP Map: Search tool";
			String label = "Hotels - SRP Map: Search tool : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Search Nav Btn Click"){
			String category = "Hotels - SRP Map ";
			String action = "Hotels - SRP Map: Option Bar [Home stays]";
			String label = "Hotels - SRP Map: Option Bar [Home stays] : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Select Click"){
			String category = "Hotels - SRP Map";
			String action = "Hotels - SRP Map: Hotel Chosen [Home stays]";
			String label = "Hotels - SRP Map: Hotel Chosen [Home stays] : City:"+data.get("param1")+", Hotel: "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Search Map View Click" || data.get("method_name")=="Hotels Home Stay Search list View Click"|| data.get("method_name")=="Hotels Home Stay Search filter View Click"){
			String category = "Hotels - SRP Map";
			String action = "Hotels - SRP Map: Search tool [Home stays]";
			String label = "Hotels - SRP Map: Search tool [Home stays] : "+data.get("param1");
			gas(category, action, label, null);
		}

	}
	
	private void hotelShortlistGA(HashMap<String, Object> data){
		// Hotel shortlist screen. The navigation label is param1, and the result tap joins city
		// and hotel from param1 and param2.
		if(data.get("method_name")=="Hotel Shortlist Nav Btn Click"){
			String category = "Hotel Shortlist";
			String action = "Hotel Shortlist : Option Bar";
			String label = "Hotel Shortlist : Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Shortlist Result Select Click"){
			String category = "Hotel Shortlist";
			String action = "Hotel Shortlist : Option Bar";
			String label = "Hotel Shortlist : Option Bar : City: "+data.get("param1")+"Hotel: "+data.get("param2");
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Hotel details screen. Most branches label the hit with param1, and the two no-rooms branches
	 * build a seven-field summary.
	 */
	private void hotelDetailGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Hotel Detail Nav Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Option Bar";
			String label = "Hotel - Details : Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Share Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Option Bar";
			String label = "Hotel - Details : Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail View On Map Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Hotels Address";
			String label = "Hotel - Details : Hotels Address : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Hotel Overview Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Hotels Overview";
			String label = "Hotel - Details : Hotels Overview : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Read More Review Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Hotels Reviews";
			String label = "Hotel - Details : Hotels Reviews : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Amenities View All Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Amenities";
			String label = "Hotel - Details : Amenities : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Landmark View More Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Hotels Landmarks";
			String label = "Hotel - Details : Hotels Landmarks : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Hotel Policies Read More Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Hotels Policies";
			String label = "Hotel - Details : Hotels Policies : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail Select Room Btn Click"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : Select Room";
			String label = "Hotel - Details : Select Room : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Detail No Room Found"){
			String category = "Hotel - Details";
			String action = "Hotel - Details : No Rooms Found";
			// The no-rooms summary reads city, hotel, check in, check out, adults, children and
			// rooms from param1 to param7, separated by commas.
			String label = "Hotel - Details : No Rooms Found : City: "+data.get("param1")+",Hotel: "+data.get("param2")+",Check in: "+data.get("param3")+",Check out: "+data.get("param4")+",Adult: "+data.get("param5")+",Children: "+data.get("param6")+",Rooms: "+data.get("param7");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail Nav Btn Click" || data.get("method_name")=="Hotels Home Stay Detail Share Btn Click"){
			String category = "Hotel - Details ";
			String action = "Hotel - Details [Home stays]: Option Bar";
			String label = "Hotel - Details [Home stays]: Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail View On Map Btn Click"){
			String category = "Hotel - Details [Home stays]";
			String action = "Hotel - Details [Home stays]: Homestay Address";
			String label = "Hotel - Details [Home stays]: Homestay Address : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail Hotel Overview Btn Click"){
			String category = "Hotel - Details [Home stays]";
			String action = "Hotel - Details [Home stays]: Homestay Overview";
			String label = "Hotel - Details [Home stays]: Homestay Overview : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail Read More Review Btn Click"){
			String category = "Hotel - Details [Home stays]";
			String action = "Hotel - Details [Home stays]: Homestay Reviews";
			String label = "Hotel - Details [Home stays]: Homestay Reviews : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Home Stay Detail Things to note Read More Btn Click"){
			String category = "Hotel - Details [Home stays]";
			String action = "Hotel - Details [Home stays]: Things To Note";
			String label = "Hotel - Details [Home stays]: Things To Note : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail Select Room Btn Click"){
			String category = "Hotel - Details [Home stays]";
			String action = "Hotel - Details [Home stays]: Select Room";
			String label = "Hotel - Details [Home stays]: Select Room : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail No Room Found"){
			String category = "Hotel - Details [Home stays]";
			String action = "Hotel - Details [Home stays]: No Rooms Found";
			String label = "Hotel - Details [Home stays]: No Rooms Found : City: "+data.get("param1")+",Hotel: "+data.get("param2")+",Check in: "+data.get("param3")+",Check out: "+data.get("param4")+",Adult: "+data.get("param5")+",Children: "+data.get("param6")+",Rooms: "+data.get("param7");
			gas(category, action, label, null);
		}
	}

	/**
	 * Detail-map screen. Hotel and home-stay navigation use different category text, both ending
	 * in a space.
	 */
	private void hotelDetailMapGA(HashMap<String, Object> data){

		if(data.get("method_name")=="Hotel Detail Map Nav Btn Click"){
			String category = "Hotel - Details Map ";
			String action = "Hotel - Details Map: Option Bar";
			String label = "Hotel - Details Map: Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Detail Map Nav Btn Click"){
			String category = "Homestay - Details Map ";
			String action = "Homestay - Details Map: Option Bar";
			String label = "Homestay - Details Map: Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}

	}

	/**
	 * Select-room screen. Several branches send the same action and label prefix and differ only
	 * by param1.
	 */
	private void hotelSelectRoomGA(HashMap<String, Object> data){

		if(data.get("method_name")=="Hotel Select Room Nav Btn Click"){
			String category = "Hotel Select Room";
			String action = "Hotel Select Room : Option Bar";
			String label = "Hotel Select Room : Option Bar : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Room View All Btn Click"){
			String category = "Hotel Select Room";
			String action = "Hotel Select Room : Room Category ";
			String label = "Hotel Select Room : Room Category  : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Room View All Btn Click"){
			String category = "Hotel Select Room";
			String action = "Hotel Select Room : Room Category ";
			String label = "Hotel Select Room : Room Category  : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Room Overview Btn Click"){
			String category = "Hotel Select Room";
			String action = "Hotel Select Room : Room Category ";
			String label = "Hotel Select Room : Room Category  : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Cancellation Policy Btn Click"){
			String category = "Hotel Select Room";
			String action = "Hotel Select Room : Room Category ";
			String label = "Hotel Select Room : Room Category  : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Select Book Room Btn Click"){
			String category = "Hotel Select Room";
			String action = "Hotel Select Room : Room Category ";
			// The book-room label joins city, hotel, room, check in, check out and price from
			// param1 to param6, separated by spaces rather than commas.
			String label = "Hotel Select Room : Room Category  : City: "+data.get("param1")+" Hotel: "+data.get("param2")+" Room: "+data.get("param3")+" Check in: "+data.get("param4")+" Check out: "+data.get("param5")+" Price: "+data.get("param6");
			gas(category, action, label, null);
		}

	}

	/**
	 * Hotel review itinerary. The hotel and home-stay branches each cover navigation, inclusions
	 * and policy, and proceed, with param1 as the label suffix.
	 */
	private void hotelReviewGA(HashMap<String, Object> data){

		if(data.get("method_name")=="Hotel Review Nav Btn Click"){
			String category = "Hotel Review Itinerary";
			String action = "Hotel Review Itinerary : Option Bar";
			String label = "Hotel Review Itinerary : Option Bar :"+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Review Inclusion And Policy Btn Click"){
			String category = "Hotel Review Itinerary";
			String action = "Hotel Review Itinerary : Room Details";
			String label = "Hotel Review Itinerary : Room Details :"+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Review Proceed Btn Click"){
			String category = "Hotel Review Itinerary";
			String action = "Hotel Review Itinerary : Proceed";
			String label = "Hotel Review Itinerary : Proceed :"+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Review Nav Btn Click"){
			String category = "Hotel Review Itinerary [Home stays]";
			String action = "Hotel Review Itinerary [Home stays]: Option Bar";
			String label = "Hotel Review Itinerary [Home stays]: Option Bar :"+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Review Inclusion And Policy Btn Click"){
			String category = "Hotel Review Itinerary [Home stays]";
			String action = "Hotel Review Itinerary [Home stays]: Room Details";
			String label = "Hotel Review Itinerary [Home stays]: Room Details :"+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotels Home Stay Review Proceed Btn Click"){
			String category = "Hotel Review Itinerary [Home stays]";
			String action = "Hotel Review Itinerary [Home stays]: Proceed";
			String label = "Hotel Review Itinerary [Home stays]: Proceed :"+data.get("param1");
			gas(category, action, label, null);
		}

	}

	private void hotelPaxGA(HashMap<String, Object> data){
		// Hotel passenger screen. All three branches send fixed text and read no params.
		if(data.get("method_name")=="Hotel add pax click"){
			String category = "DOM Hotels";
			String action = "DOM Hotels Add Passenger Details Page";
			String label = "DOM Hotels Add Passenger Details Page : Add Passenger";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Master Pax Select"){
			String category = "DOM Hotels";
			String action = "DOM Hotels : Passenger Details Review Page";
			String label = "DOM Hotels Add Passenger Details Page : Pax Select";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Payment Click"){
			String category = "DOM Hotels";
			String action = "DOM Hotels : Passenger Details Page";
			String label = "DOM Hotels : Passenger Details Page : Payment Button";
			gas(category, action, label, null);
		}
	}
	
	private void hotelPaymentGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Hotel Card Click"){
			// For a card click, param1 must be a Boolean: true sends the INT Hotels text and false
			// the DOM Hotels text, with param2 as the card label. The other branches always use
			// DOM.
			if((boolean)data.get("param1")){
				String label = "INT Hotels : Payment Option Selection Page : "+data.get("param2");
				String category = "INT Hotels";
				String action = "INT Hotels : Payment Option Selection Page";
				gas(category, action, label, null);
			}else{
				String label = "DOM Hotels : Payment Option Selection Page : "+data.get("param2");
				String category = "DOM Hotels";
				String action = "DOM Hotels : Payment Option Selection Page";
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="Hotel Redeem values"){
			String label = "Redeem : "+ data.get("param1");
			String category = "DOM Hotels";
			String action = "DOM Hotels :Payment Option Selection Page";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Hotel Cancel Redeem values"){
			String label = "Cancel : "+data.get("param1");
			String category = "DOM Hotels";
			String action = "DOM Hotels :Payment Option Selection Page";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="HotelFareBreakupIconClick"){
			String label = "DOM Hotels: Payment Option Selection Page: FarePopUpIcon";
			String category = "DOM Hotels";
			String action = "DOM Hotels :Payment Option Selection Page";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="HotelReviewItineraryClick"){
			// The (String) cast means param1 must be a String or missing; a missing value appends
			// "null" after the arrow text.
			String label = "DOM Hotels: Payment Option Selection Page: ItineraryDropdownArrow "+ (String)data.get("param1");
			String category = "DOM Hotels";
			String action = "DOM Hotels :Payment Option Selection Page";
			gas(category, action, label, null);
		}
	}
	
	private void hotelConfirmPageGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Hotel Confirm Page Tracking"){
			// param1 is cast to Integer and unboxed. Exactly 200 gives "Booking Confirm" and any
			// other int gives "Booking Fail". A Long or String here throws, and the hit is dropped
			// by trackEvent.
			if((int)data.get("param1")==200){
				String category = "DOM Hotels";
				String action = "DOM Hotels : Booking Confirmation Page";
				String label = "DOM Hotels : Booking Confirmation Page : Booking Confirm : "+data.get("param2")+" : "+data.get("param3");
				gas(category, action, label, null);
			}else{
				String category = "DOM Hotels";
				String action = "DOM Hotels : Booking Confirmation Page";
				String label = "DOM Hotels : Booking Confirmation Page : Booking Fail : "+data.get("param2")+" : "+data.get("param3");
				gas(category, action, label, null);
			}
		}else if(data.get("method_name")=="Hotel Confirm Page Tracking product"){
			// The hotel item hit uses the same slot layout as the flight item hit: a Double price
			// in param5 and a Long quantity in param6.
			HitBuilders.ItemBuilder hitBuilder = new HitBuilders.ItemBuilder();
			Map<String,String> map = hitBuilder
					.setTransactionId((String) data.get("param1"))
					.setName((String) data.get("param2"))
					.setSku((String) data.get("param3"))
					.setCategory((String) data.get("param4"))
					.setPrice((Double) data.get("param5"))
					.setQuantity((Long) data.get("param6"))
					.setCurrencyCode("INR")
					.build();
			gas(map);
		}else if(data.get("method_name")=="Hotel Confirm Page Tracking Transaction"){
			// The hotel transaction reads revenue from param3 and tax from param4, one slot later
			// than the flight transaction. param2 is not read in this branch.
			HitBuilders.TransactionBuilder hitBuilder = new HitBuilders.TransactionBuilder();
			Map<String,String> map = hitBuilder
					.setTransactionId((String) data.get("param1"))
					.setAffiliation("Acme Android App")
					.setRevenue((Double) data.get("param3"))
					.setTax((Double) data.get("param4"))
					.setShipping(0)
					.setCurrencyCode("INR")
					.build();
			gas(map);
		}
	}
	
	/**
	 * Routes bus events by "activity_name" to the base page or the main page.
	 */
	private void busGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="Bus Base Page"){
			busBaseGA(data);
		}else if(data.get("activity_name") == "Bus page"){
			busMainGA(data);
		}
	}
	
	private void busMainGA(HashMap<String, Object> data){
		// The trip-type and search taps both send param1 as the label under the same category and
		// action.
		if(data.get("method_name")=="bus trip type click"){
			String category =  "App Bus - Home";
			String action = "Booking Engine";
			String label =  (String) data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Bus Search flight click"){
			String category =  "App Bus - Home";
			String action = "Booking Engine";
			String label =  (String) data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="bus call recent search click"){
			// The recent-activity category contains an en dash (U+2013), unlike the hyphen in "App
			// Bus - Home".
			String category =  "App Bus \u2013 Recent Activity";
			String action = "Recent Search";
			String label =  "Recent Search Chosen";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="bus clear recent search"){
			String category =  "App Bus \u2013 Recent Activity";
			String action = "Recent Search";
			String label =  "Clear";
			gas(category, action, label, null);
		}
	}

	private void busBaseGA(HashMap<String, Object> data){
		// The bus navigation branch sends the same category and action text as the hotel
		// navigation branch. In reports only the label, built from param1, tells the two apart.
		if(data.get("method_name")=="bus nav btn click"){
			String category =  "DOM Hotels";
			String action = "DOM Hotels: Easy Navigation Options";
			String label =  "DOM Hotels: Easy Navigation Options : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="bus menu item click"){
			String category =  "App Bus - Home";
			String action = "Options Bar";
			String label =  (String) data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="Bus OnResume"){
			String screenName = (String)data.get("param1");
			HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
			Map<String,String> map = hitBuilder.set("&cd", screenName).build();
			gas(map);
		}
    }
	
	/**
	 * Routes holiday events by "activity_name" to the base page or the main page.
	 */
	private void holidaysGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="Holidays Base page"){
			holidaysBaseGA(data);
		}else if(data.get("activity_name")=="Holidays page"){
			holidaysMainPage(data);
		}
	}
	
	/**
	 * Holiday base page. It sends the navigation event, a screen view, a fixed menu tap, or a
	 * package tap labelled with param1.
	 */
	private void holidaysBaseGA(HashMap<String, Object> data){
		if(data.get("method_name")=="holidays nav btn click"){
			String category =  "DOM Hotels";
			String action = "DOM Hotels: Easy Navigation Options";
			String label =  "DOM Hotels: Easy Navigation Options : "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name")=="holidays on resume"){
			String screenName = (String)data.get("param1");
			HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
			Map<String,String> map = hitBuilder.set("&cd", screenName).build();
			gas(map);
		}else if(data.get("method_name")=="holidays menu item click"){
			String category =  "App Holidays - Home";
			String action = "Options Bar";
			String label =  "Menu";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="holidays package click"){
			String category =  "App Holidays - Home";
			String action = "Booking Engine";
			String label =  (String)data.get("param1");
			gas(category, action, label, null);
		}
	}
	
	
	/**
	 * Holiday main page. Both branches send fixed labels under the options-bar action.
	 */
	private void holidaysMainPage(HashMap<String, Object> data) {
		if(data.get("method_name")=="contact holidays yatra"){
			String category =  "App Holidays - Home";
			String action = "Options Bar";
			String label =  "Call Acme";
			gas(category, action, label, null);
		}else if(data.get("method_name")=="holidays enquiry form"){
			String category =  "App Holidays - Home";
			String action = "Options Bar";
			String label =  "Fill Holiday Query Form";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Routes my-bookings events by "activity_name" to the list page or the flight, hotel or bus
	 * details page.
	 */
	private void myBookingsGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="MyBookings Base page"){
			myBookingsBaseGA(data);
		}else if(data.get("activity_name")=="MyBookings Flight Details page"){
			myBookingsFlightDetailGA(data);
		}else if(data.get("activity_name")=="MyBookings Hotel Details page"){
			myBookingsHotelDetailGA(data);
		}else if(data.get("activity_name")=="MyBookings Bus Details page"){
			myBookingsBusDetailGA(data);
		}
	}
	
	/**
	 * Each send in these handlers sits in its own try/catch. gas with string arguments has no
	 * catch of its own, so these blocks absorb a formatting or send failure locally, with the same
	 * printed-trace outcome as trackEvent.
	 */
	private void myBookingsBaseGA(HashMap<String, Object> data){
		if(data.get("method_name")=="MyBookings Nav Btn Click"){
			// param1 being the string "true" chooses the OB navigation text; anything else,
			// including null, chooses DOM.
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				try {
					String label = "OB Flights: Easy Navigation Options: "+data.get("param2");
					String category = "OB Flights";
					String action = "OB Flights : Easy Navigation Options";
					gas(category, action, label, null);
				}catch(Exception e){
					e.printStackTrace();
				}
			} else{
				try {
					String label = "DOM Flights: Easy Navigation Options: "+data.get("param2");
					String category = "DOM Flights";
					String action = "DOM Flights : Easy Navigation Options";
					gas(category, action, label, null);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}else if(data.get("method_name")=="MyBookings Sync Btn Click"){
			try{
				// The sync and tab labels are passed with trailing spaces, exactly as written,
				// into formatParams.
				String category =  "My Bookings";
				String action = "All Trips";
				String label =  "Sync Icon ";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="MyBookings UpComing Btn Click"){
			try{
				String category =  "My Bookings";
				String action = "All Trips";
				String label =  "Upcoming ";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="MyBookings Completed Btn Click"){
			try{
				String category =  "My Bookings";
				String action = "All Trips";
				String label =  "Completed  ";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="MyBookings Cancelled Btn Click"){
			try{
				String category =  "My Bookings";
				String action = "All Trips";
				String label =  "Cancelled ";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Flight booking details. param1 "true" on cancel selects the action "OB Flights Details"
	 * instead of "Flights Details".
	 */
	private void myBookingsFlightDetailGA(HashMap<String, Object> data){
		if(data.get("method_name")=="MyBookings Send Mail Btn Click"){
			try{
				String category =  "My Bookings";
				String action = "Flight Details";
				String label =  "Send Email ";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="MyBookings Cancel Btn Click"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				try{
					String category =  "My Bookings";
					String action = "OB Flights Details";
					String label =  "Cancel Booking";
					gas(category, action, label, null);
				} catch (Exception e){
					e.printStackTrace();
				}
			}else{
				try{
					String category =  "My Bookings";
					String action = "Flights Details";
					String label =  "Cancel Booking";
					gas(category, action, label, null);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Hotel booking details. param1 "true" on cancel selects the "International Hotel Details"
	 * action.
	 */
	private void myBookingsHotelDetailGA(HashMap<String, Object> data){
		if(data.get("method_name")=="MyBookings Send Mail Btn Click"){
			try{
				String category =  "My Bookings";
				String action = "Hotel Details";
				String label =  "Send Email ";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="MyBookings Cancel Btn Click"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				try{
					String category =  "My Bookings";
					String action = "International Hotel Details";
					String label =  "Cancel Booking";
					gas(category, action, label, null);
				} catch (Exception e){
					e.printStackTrace();
				}
			}else{
				try{
					String category =  "My Bookings";
					String action = "Hotel Details";
					String label =  "Cancel Booking";
					gas(category, action, label, null);
				} catch (Exception e){
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Bus booking details. Both branches send fixed text and read no params.
	 */
	private void myBookingsBusDetailGA(HashMap<String, Object> data){
		if(data.get("method_name")=="MyBookings Send Mail Btn Click"){
			try{
					String category =  "My Bookings";
					String action = "Bus Details";
					String label =  "Send Email ";
					gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="MyBookings Cancel Btn Click"){
			try{
				String category =  "My Bookings";
				String action = "Bus Details";
				String label =  "Cancel Booking";
				gas(category, action, label, null);
			} catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Routes deals events. Only the "Deals Base page" activity name is handled.
	 */
	private void dealsGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="Deals Base page"){
			dealsBaseGA(data);
		}
	}
	
	/**
	 * A deals screen view names the screen from param1, and the navigation tap reuses the hotel
	 * navigation category with param1 as the label.
	 */
	private void dealsBaseGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Deals onResume"){
			String screenName = (String)data.get("param1");
			HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
			Map<String,String> map = hitBuilder.set("&cd", screenName).build();
			gas(map);
		}else if(data.get("method_name")=="Deals Nav Btn click"){
			String category =  "DOM Hotels";
			String action = "DOM Hotels: Easy Navigation Options";
			String label =  "DOM Hotels: Easy Navigation Options : "+data.get("param1");
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Routes train events. Only the "trains base page" activity name is handled.
	 */
	private void trainsGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="trains base page"){
			trainsBaseGA(data);
		}
	}
	
	/**
	 * Train navigation reads param1 as the string "true" to pick between the two category texts,
	 * with param2 as the chosen option.
	 */
	private void trainsBaseGA(HashMap<String, Object> data){
		if(data.get("method_name")=="Trains Nav Btn Click"){
			if("true".equalsIgnoreCase((String)data.get("param1"))){
				String label = "OB Flights: Easy Navigation Options: "+data.get("param2");
				String category = "OB Flights";
				String action = "OB Flights : Easy Navigation Options";
				gas(category, action, label, null);
			}else{
				String label = "DOM Flights: Easy Navigation Options: "+data.get("param2");
				String category = "DOM Flights";
				String action = "DOM Flights : Easy Navigation Options";
				gas(category, action, label, null);
			}
		}
	}
	
	/**
	 * Home page events. Some branches build fixed text, some read recent-selection objects, and
	 * several pass category, action and label straight from params.
	 */
	private void homePageGA(HashMap<String, Object> data){
		if(data.get("method_name")=="FlightRecentSelections"){
			FlightRecentSelection recentSelection = (FlightRecentSelection)data.get("param1");
			String label;
			// One-way versus round trip is decided by the return airline code being null, not by
			// the return date. The round-trip label adds the return date after " - ".
			if(recentSelection.getReturnAirlineCode()==null){
				label = "One Way : Recent Selections : Flights : "+recentSelection.getOriginCityName()+" - "+recentSelection.getDestinationCityName()+" : "+ recentSelection.getDepartDate()+" : "+ recentSelection.getTravelClass() +" : "+ recentSelection.getNoAdults()+" : "+ recentSelection.getNoChildren()+": "+ recentSelection.getNoInfants();
			}else{
				label = "Round Trip : Recent Selections : Flights : "+recentSelection.getOriginCityName()+" - "+recentSelection.getDestinationCityName()+" : "+ recentSelection.getDepartDate()+" - "+recentSelection.getReturnDate()+" : "+ recentSelection.getTravelClass()+" : "+ recentSelection.getNoAdults()+" : "+recentSelection.getNoChildren()+": "+ recentSelection.getNoInfants();
			}
			String category = "Recent Selections";
			String action = "Recent Selections : Flights";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "HomeItemClick"){
			String category =  "Home Page";
			String action = "Home Page";
			String label =  "Home Page: "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "SecondaryItemClick"){
			String category =  "Home Page";
			String action = "Secondary Item";
			String label =  "Home Page Secondary Item: "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "HomeWidgetClick"){
			String category =  "Home Page";
			String action = "Widget";
			String label =  "Home Page Widget: "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "HomeOnServiceSuccess"){
			String category =  "Home Page";
			String action = "Home Page";
			String label =  "Home Page: "+data.get("param1");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "HotelRecentSelections"){
			// param1 must be a HotelRecentSelection. Its dates are formatted with a new yyyy-MM-dd
			// formatter created on each call, which needs a Date value; a null date throws, and
			// the hit is dropped.
			HotelRecentSelection recentSelection = (HotelRecentSelection)data.get("param1");
			String category = "Recent Selections";
			String action = "Recent Selections : Hotels";
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd");
			String checkInDate = formatter.format(recentSelection.getCheckInDate());
			String checkOutDate = formatter.format(recentSelection.getCheckOutDate());
			String label = "Recent Selections : Hotels : "+recentSelection.getHotelName()+" : "+checkInDate+" : "+checkOutDate+" : "+recentSelection.getNoRooms();
			gas(category, action, label, null);
		}else if(data.get("method_name") == "ShareEmailClick"){
			// Category and action are both param1, and the label is param1 + " + " + param2. For
			// example, "Share" and "Email" give the label "Share + Email". The call and rate
			// branches work the same way, while feedback and settings join with " : ".
			String category =  (String) data.get("param1");
			String action = (String) data.get("param1");
			String label =  data.get("param1")+" + "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "CallOptionClick"){
			String category =  (String) data.get("param1");
			String action = (String) data.get("param1");
			String label =  data.get("param1")+" + "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "RegisterClick"){
			// Register, rate-us and app-menu clicks pass param1, param2 and param3 straight
			// through as category, action and label, each cast to String.
			String category =  (String) data.get("param1");
			String action = (String) data.get("param2");
			String label =  (String) data.get("param3");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "FeedbackClick"){
			String category =  (String) data.get("param1");
			String action = (String) data.get("param1");
			String label =  data.get("param1")+" : "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "SettingsOpen"){
			String category =  (String) data.get("param1");
			String action = (String) data.get("param1");
			String label =  data.get("param1")+" : "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "RateClick"){
			String category =  (String) data.get("param1");
			String action = (String) data.get("param1");
			String label =  data.get("param1")+" + "+data.get("param2");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Ecash apply"){
			String category =  "My Ecash";
			String action = "eCash Coupon Code";
			// The label wraps the coupon code in angle brackets, so code "X" gives "Apply: <X>".
			String label =  "Apply: <"+data.get("param1")+">";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Invalid UserName and Password"){
			String category =  "Home Page";
			String action = "Home Page";
			String label =  "UN or PW is Invalid";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "rate_us_click"){
			String category =  (String) data.get("param1");
			String action = (String) data.get("param2");
			String label =  (String) data.get("param3");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "app_menu_click"){
			String category =  (String) data.get("param1");
			String action = (String) data.get("param2");
			String label =  (String) data.get("param3");
			gas(category, action, label, null);
		}else if(data.get("method_name") == "notification_center"){
			String category =  "Home Page";
			String action = "Notification Centre";
			String label =  (String) data.get("param1");
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Login page. Only the first branch uses the "Settings" category; the others use "My Bookings
	 * " with a trailing space. No params are read.
	 */
	private void loginCommonPageGA(HashMap<String, Object> data){
		if(data.get("method_name") == "Login To Yatra"){
			String category =  "Settings";
			String action = "Login";
			String label =  "Login to Acme";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Check Bookings Details"){
			String category =  "My Bookings ";
			String action = "Login";
			String label =  "Check Booking Details";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Forget Password"){
			String category =  "My Bookings ";
			String action = "Login";
			String label =  "Forgot Password";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Hide Password"){
			String category =  "My Bookings ";
			String action = "Login";
			String label =  "Hide Password";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Show Password"){
			String category =  "My Bookings ";
			String action = "Login";
			String label =  "Show Password";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "Facebook Login"){
			String category =  "My Bookings ";
			String action = "Login";
			String label =  "Login With Facebook";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Promo banner taps. All three branches send fixed text, and two of them send identical hits.
	 */
	private void yatraLightPromo(HashMap<String, Object> data){
		if(data.get("method_name") == "YatraMiniBannerClick"){
			String category =  "Bus";
			String action = "BusBookingEngine";
			String label = "MiniDownloadBanner";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "YatraTrainPromotionClick"){
			String category =  "Train";
			String action = "MiniDownloadFullScreenBanner";
			String label =  "MiniDownloadFullScreenBanner";
			gas(category, action, label, null);
		}else if(data.get("method_name") == "YatraBusesPromotionClick"){
			String category =  "Bus";
			String action = "BusBookingEngine";
			String label =  "MiniDownloadBanner";
			gas(category, action, label, null);
		}
	}
	
	/**
	 * Routes activity-product events by "activity_name" to six screen handlers.
	 */
	private void activitiesGA(HashMap<String, Object> data){
		if(data.get("activity_name")=="Activity base page"){
			activitiesHomePageGA(data);
		}else if(data.get("activity_name")=="ActivityResultFetcherActivity"){
			activitiesSRPGA(data);
		}else if(data.get("activity_name")=="ActivityDetailsActivity"){
			activitiesDetailsGA(data);
		}else if(data.get("activity_name")=="ActivityFiltersPage"){
			activitiesFiltersGA(data);
		}else if(data.get("activity_name")=="ActivityProductTypePage"){
			activitiesProductTypeGA(data);
		}else if(data.get("activity_name")=="ActivityPaymentOptionsActivity"){
			activitiesPaymentGA(data);
		}
	}
	
	/**
	 * The activity screens read named keys such as "ChosenActivity" and "ChosenCity" instead of
	 * paramN. A missing key joins as "null" after the cast, and a non-String value throws
	 * ClassCastException, which the local try/catch prints.
	 */
	private void activitiesHomePageGA(HashMap<String, Object> data){
		if(data.get("method_name")=="BackClick"){
			try{
				String category =  "Activities - Home";
				String action = "Options Bar";
				String label =  "Back";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="SearchBarClick"){
			try{
				String category =  "Activities - Home";
				String action = "Options Bar";
				String label =  "Search Activities";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="ActivityClick"){
			try{
				String category =  "Activities - Home";
				String action = "Categories";
				String label =  "Choose Acitivity - " + (String)data.get("ChosenActivity");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="SeeNearbyActivities"){
			try{
				String category =  "Activities - Home";
				String action = "Categories";
				String label =  "See All Nearby Acitivites";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name") == "NearbyCityClick"){
			try{
				String category =  "Activities - Home";
				String action = "Nearby Cities";
				String label =  "See City - " + (String)data.get("ChosenCity");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Activity results screen. Back and search send fixed labels, book-now reads "ChosenActivity",
	 * and filters send fixed text.
	 */
	private void activitiesSRPGA(HashMap<String, Object> data){
		if(data.get("method_name")=="BackClick"){
			try{
				String category =  "Activities - SRP";
				String action = "Options Bar";
				String label =  "Back";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="SearchBarClick"){
			try{
				String category =  "Activities - SRP";
				String action = "Options Bar";
				String label =  "Search Activities";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="BookNowClick"){
			try{
				String category =  "Activities - SRP";
				String action = "Book Now";
				String label =  "Activity Chosen - " + (String)data.get("ChosenActivity");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name") == "UseFilters"){
			try{
				String category =  "Activities - SRP";
				String action = "Narrow Your Search";
				String label =  "Use Filters";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Activity details screen. The two read-more branches share a label and differ only by action;
	 * check-availability reads "ChosenActivity".
	 */
	private void activitiesDetailsGA(HashMap<String, Object> data){
		if(data.get("method_name")=="BackClick"){
			try{
				String category =  "Activities - Details";
				String action = "Options Bar";
				String label =  "Back";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="DescriptionDetailsClick"){
			try{
				String category =  "Activities - Details";
				String action = "Description";
				String label =  "Read More";
				gas(category, action, label, null);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="ReadMoreClick"){
			try{
				String category =  "Activities - Details";
				String action = "Additional Info";
				String label =  "Read More";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name") == "CheckAvaialabilityClick"){
			try{
				String category =  "Activities - Details";
				String action = "Check Availability";
				String label =  "Activity Chosen - " + (String)data.get("ChosenActivity");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Activity filters screen. The category choice reads "FilterCategory" and the price range
	 * reads "PriceRange"; the other branches send fixed labels.
	 */
	private void activitiesFiltersGA(HashMap<String, Object> data){
		if(data.get("method_name")=="CloseFiltersClick"){
			try{
				String category =  "Activities - Filters";
				String action = "Narrow Your Search";
				String label =  "Close Filters";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="ResetFiltersClick"){
			try{
				String category =  "Activities - Filters";
				String action = "Narrow Your Search";
				String label =  "Reset Filters";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="FiltersCategoryClick"){
			try{
				String category =  "Activities - Filters";
				String action = "Narrow Your Search";
				String label =  "Chosen Categories - " + (String)data.get("FilterCategory");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name") == "PriceRangeClick"){
			try{
				String category =  "Activities - Filters";
				String action = "Narrow Your Search";
				String label =  "Chosen Price Range - " + (String)data.get("PriceRange");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name") == "ApplyFiltersClick"){
			try{
				String category =  "Activities - Filters";
				String action = "Narrow Your Search";
				String label =  "Read More";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * The product-type tap sends the "ProductType" entry, cast to String, as the label.
	 */
	private void activitiesProductTypeGA(HashMap<String, Object> data) {
		if(data.get("method_name")=="ProductTypeChosenClick"){
			try{
				String category =  "Activities Product Type Screen";
				String action = "Book Now";
				String label =  (String)data.get("ProductType");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Activity payment page. The option tap labels with "PaymentOptionChosen", and the other two
	 * branches send fixed text.
	 */
	private void activitiesPaymentGA(HashMap<String, Object> data){
		if(data.get("method_name")=="PaymentOptionClick"){
			try{
				String category =  "Activities Payment Page";
				String action = "Payment Options";
				String label =  (String)data.get("PaymentOptionChosen");
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name")=="PaySecurelyClick"){
			try{
				String category =  "Activities Payment Page";
				String action = "Payment Options";
				String label =  "Pay Securely";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}else if(data.get("method_name") == "FareBreakupClick"){
			try{
				String category =  "Activities Payment Page";
				String action = "Payment Options";
				String label =  "Fare Breakup";
				gas(category, action, label, null);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

    /**
     * Routes flight-status events. Only "statusByFlightNoActivity" is handled, and the label adds
     * param1 after the fixed action text.
     */
    private void flightStatusGA(HashMap<String, Object> data){
        if(data.get("activity_name")=="statusByFlightNoActivity"){
            flightStatus(data);
        }
    }

	private void flightStatus(HashMap<String, Object> data){
		if(data.get("method_name")=="Flight_status_search_click"){
			String category =  "Flightstats";
			String action = "Flightstats - Home Page Entry Point- Flight Status Checked";
			String label =  "Flightstats - Home Page Entry Point- Flight Status Checked : "+data.get("param1");
			gas(category, action, label, null);
		}
	}

	/**
	 * Reuses the routing keys as timing fields: "prodcut_name" becomes the category,
	 * "activity_name" the timing variable, and "method_name" the label, while param1 is the
	 * duration. Converting through param1 + "" accepts an Integer, Long or numeric String, so
	 * Integer 1500 gives 1500L. A Double 1.5 gives "1.5" and a missing value gives "null"; both
	 * throw NumberFormatException, which is caught, so no hit goes out.
	 */
	@Override
	public void trackUserTiming(HashMap<String, Object> param) {
		try{
			// The three routing values are cast to String inside the catch, so a non-String value
			// throws ClassCastException and only prints a trace.
			String category = (String) param.get("prodcut_name");
			String timingName = (String) param.get("activity_name");
			String timingLabel = (String) param.get("method_name");
			long timingValue = Long.parseLong(param.get("param1")+"");
			this.userTimingGAS(category, timingValue, timingName, timingLabel);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/*...... GA WRAPPER FUNCTIONS ......*/
		
		public void userTimingGAS(String category, long timingValue, String timingName, String timingLabel){
			// Builds a timing hit and sends it only while registered. It has no catch of its own,
			// so a direct caller sees any exception the builder or send raises.
			if(isSdkRegistered()){
			Map<String, String> params = formatParamsForUserTiming(category, timingValue, 
					timingName, timingLabel);
			mGaTracker.send(params);
			}
		}
			
		public void gas(String category, String action, String label, String value){
			// Builds an event from category, action and label through formatParams and sends it
			// only while registered. It has no try/catch, so exceptions reach the caller; handlers
			// reached through trackEvent rely on that method's catch.
			if(isSdkRegistered()){
			Map<String, String> params = formatParams(category, action, label);
			mGaTracker.send(params);
			}
		}
				
		/**
		 * The saved-state, resume, restore and pause hooks send nothing. Only start and stop reach
		 * the SDK.
		 */
		@Override
		public void trackActivitySavedInstanceState(Bundle savedInstanceData) {
		}
		
		@Override
		public void trackActivityStart(Activity activity) {
			// Reports the activity start to the SDK singleton for this activity. Because stop has
			// the same guard, starts and stops stay paired only if registration does not change
			// between them.
			if(isSdkRegistered()){
			GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
			}
		}
		
		@Override
		public void trackActivityResume(Activity activity) {
		}
		
		@Override
		public void trackActivityonRestoreInstanceState(Bundle savedInstanceData) {
		}
		
		@Override
		public void trackActivityPause(Activity activity) {
		}
		
		@Override
		public void trackActivityStop(Activity activity) {
			if(isSdkRegistered()){
			GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
			}
		}
		
		/**
		 * Passes category, action and label through CommonUtils.formattedString, then builds an
		 * event hit map with those three fields. No event value is set.
		 */
		private Map<String, String> formatParams(String category, String action, String label){

			category = CommonUtils.formattedString(category);
			action = CommonUtils.formattedString(action);
			label = CommonUtils.formattedString(label);
			HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
	        Map<String, String> params = builder.setCategory(category).setAction(action).setLabel(label).build();

		   return params;
		}
		
		private Map<String, String> formatParamsForUserTiming(String category, long value, 
				String timingName, String timingLabel){
			// Passes category, variable name and label through CommonUtils.formattedString. The
			// long duration goes into setValue unchanged, and timingName becomes the timing
			// variable.
			category = CommonUtils.formattedString(category);
			timingName = CommonUtils.formattedString(timingName);
			timingLabel = CommonUtils.formattedString(timingLabel);
			HitBuilders.TimingBuilder builder = new HitBuilders.TimingBuilder();
	        Map<String, String> params = builder.setCategory(category).setLabel(timingLabel).
	        		setValue(value).setVariable(timingName).build();
		   return params;
		}
		
		/**
		 * Sends a prebuilt hit map, used for screen views and ecommerce hits. Its own try/catch
		 * prints any send failure, so callers outside trackEvent are covered too.
		 */
		public void gas(Map<String, String> params){
			if(isSdkRegistered()){
			try{
				mGaTracker.send(params);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}
}
