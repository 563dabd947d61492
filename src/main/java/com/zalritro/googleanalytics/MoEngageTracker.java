/*
 * Turns app analytics events into MoEngage events through MoEAnalyticsHelper. initialize stores
 * the helper singleton and a weak context reference, and until then trackEvent returns early.
 * trackEvent routes by the "prodcut_name" entry, then by "activity_name" and "method_name", to
 * builders that fill the shared properties field, log it and call analyticsHelper.trackEvent.
 * sendEvent routes by event name, mostly sending the whole map through toProperties. Branches
 * compare String values with ==, so a match needs the same instance as the literal, as
 * compile-time literals passed by callers are.
 */
package com.zalritro.googleanalytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.moengage.core.MoECoreHelper;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;

import app.logging.DebugLog;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MoEngageTracker extends TravelAnalyticsTracker {

	/**
	 * Set only by initialize. A null value means not registered, which isRegistered checks.
	 */
	private MoEAnalyticsHelper analyticsHelper;
	/**
	 * Held weakly so the tracker does not keep the context alive. get() returns null once the
	 * context is collected, and most calls pass that result straight to MoEngage.
	 */
	private WeakReference<Context> contextRef;
    /**
     * A scratch object shared by all builders. Each send reassigns it before adding attributes,
     * except trackLogout, which adds to whatever the caller left in it.
     */
    private Properties properties;
	private final String FIRST_NAME_KEY = "First Name";
	private final String LAST_NAME_KEY = "Last Name";
	private final String EMAIL_KEY = "Email";
	/**
	 * The leading space is part of the key. It matches the literal used by trackLogin and
	 * trackLogout, so all three write the same attribute.
	 */
	private final String MOBILE_KEY = " Mobile Number";
	
	@Override
	public void initialize(Context context, Tracker tracker, Application application){

		// Takes MoEngage's singleton helper. The Tracker and Application arguments are not used by
		// this class.
		this.analyticsHelper = MoEAnalyticsHelper.INSTANCE;
		this.contextRef = new WeakReference<Context>(context);
	}

	@Override
	public void trackEvent(HashMap<String, Object> eventParams) {
	    // Stops before any routing when initialize has not run.
	    if(!isRegistered()){
	    	return;
	    }
		// The builders declare Exception. This catch prints it, so no builder failure escapes
		// trackEvent.
		try {
			if((eventParams.get("prodcut_name") == "Common")){
				  trackCommonActivity(eventParams);
			 }
			else if((eventParams.get("prodcut_name")== "flights")){
					 // For flights, hotels and Bus, the parent tracker's trackEvent gets the same
					 // map first, then any MoEngage-specific routing runs.
					 super.trackEvent(eventParams);
					  dispatchFlightActivityEvent(eventParams);
					}
			else if((eventParams.get("prodcut_name")== "hotels")){
				super.trackEvent(eventParams);
				dispatchHotelActivityEvent(eventParams);
			 }
			else if((eventParams.get("prodcut_name") == "Cars")){
				trackCarsActivity(eventParams);
			}
			else if(eventParams.get("prodcut_name") == "mybookings"){
				trackMyBookings(eventParams);
			}
			else if((eventParams.get("prodcut_name") == "trains")){
				trackTrainsActivity(eventParams);
			 }
			else if((eventParams.get("prodcut_name") == "Bus")){
				super.trackEvent(eventParams);
			}
		 }catch (Exception e) {
			e.printStackTrace();
		 }
	 }

	/**
	 * Chooses a builder by case-insensitive name match, and unknown names do nothing. There is no
	 * isRegistered check and no catch, so this relies on initialize having run and lets builder
	 * exceptions reach the caller. For example, "HOTEL PAYMENT" matches "Hotel Payment" and
	 * reaches trackHotelPayment with that name, which is the only way its Hotel Payment Done
	 * branch runs.
	 */
	@Override
	public void sendEvent(HashMap<String, Object> eventParams, String eventName) throws Exception {
		if("Flight received results".equalsIgnoreCase(eventName)){
			sendFlightSearchEvent(eventParams);
		}
		else if("flightSRPBannerClick".equalsIgnoreCase(eventName)){
			trackFlightBanner(eventParams);
		}
		else if("Flight Review Trip Details".equalsIgnoreCase(eventName)){
			trackFlightReview(eventParams,eventName);
		}
		else if("flight payment".equalsIgnoreCase(eventName)){
			trackFlightPayment(eventParams,eventName);
		}
		else if("flight confirm values".equalsIgnoreCase(eventName)){
			sendFlightConfirmEvent(eventParams);
		}
		else if("Hotel Search Done".equalsIgnoreCase(eventName)){
			sendHotelSearchEvent(eventParams);
		}
		else if("Hotel Detail Viewed".equalsIgnoreCase(eventName)){
			trackHotelDetail(eventParams,eventName);
		}
		else if("Hotel Detail Select Room Btn Click".equalsIgnoreCase(eventName)){
			trackHotelRoomSelect(eventParams);
		}
		else if("Hotel Select Book Room Btn Click".equalsIgnoreCase(eventName)){
			sendHotelRoomSelectEvent(eventParams);
		}
		else if("Hotel Payment".equalsIgnoreCase(eventName)){
			trackHotelPayment(eventParams,eventName);
		}
		else if("Hotel Confirm values".equalsIgnoreCase(eventName)){
			sendHotelConfirmEvent(eventParams);
		}
		else if("bus_search_button_click".equalsIgnoreCase(eventName)){
			trackBusSearch(eventParams);
		}
		else if("Bus Selected from srp".equalsIgnoreCase(eventName)){
			trackBusSelected(eventParams);
		}
		else if("Bus review done".equalsIgnoreCase(eventName)){
			trackBusReview(eventParams);
		}
		else if("Bus Payment Done".equalsIgnoreCase(eventName)){
			trackBusPayment(eventParams);
		}
		else if("Bus Booking Done".equalsIgnoreCase(eventName)){
			trackBusBooking(eventParams);

        }
	}
	
	private void sendFlightSearchEvent(HashMap<String,Object> eventParams) throws Exception{
		
		// Every map entry goes over unchanged under its own key. A null map yields null, and
		// nothing is sent.
		properties = toProperties(eventParams);
		if(properties!= null){
			logEvent("Search Flight", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Search Flight",properties);
		}
	}
	
	/**
	 * Convert the HashMap of event attributes to MoEngage Properties Object
	 * @param eventParams
	 * @return Properties around the event attributes
	 */
	public Properties toProperties(HashMap<String,Object> eventParams) {
		// Returns null for null input, and every caller treats that as "send nothing".
		if (eventParams == null)
			return null;
		Properties props = new Properties();
		// Each key is added in its own try, so a value MoEngage rejects is printed and skipped
		// while the remaining keys still go through.
		for(String key : eventParams.keySet()) {
			try {
				props.addAttribute(key, eventParams.get(key));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return props;
	}

	private void sendFlightConfirmEvent(HashMap<String,Object> eventParams) throws Exception{
		
		properties = toProperties(eventParams);
		if(properties != null){
			logEvent("Flights Booking Done", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Flights Booking Done",properties);
		}
	}
	

	/**
	 * Also writes a debug line on every call made while the helper is missing.
	 */
	private boolean isRegistered(){
		if(analyticsHelper != null)
			return true;
		else{
			DebugLog.debug("MOEngage is not registered with the app. please Register in the YatraToolkitApplication class");
			return false;
		}

	}	

	/**
	 * Called from trackEvent with an empty event name, so trackFlightReview and trackFlightPayment
	 * can act here only through their method_name branches, never their eventName branches.
	 */
	private void dispatchFlightActivityEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("activity_name") == "FlightReviewActivity"){
			trackFlightReview(eventParams,"");
		}
		else if(eventParams.get("activity_name") == "PaymentOptionsActivity"){
			trackFlightPayment(eventParams, "");
		}
	 }

	/**
	 * Each hotel screen maps to a builder that checks method_name again. An unmatched activity
	 * sends nothing.
	 */
	private void dispatchHotelActivityEvent(HashMap<String, Object> eventParams) throws Exception{
		if(eventParams.get("activity_name") == "HotelResultFetcherActivity"){
			trackHotelResults(eventParams);
		}
		else if(eventParams.get("activity_name") == "HotelReviewActivity"){
			trackHotelBookClick(eventParams);
		}
		else if(eventParams.get("activity_name") == "HotelPaymentOptionsActivity"){
			trackHotelPayment(eventParams, "");
		}
		else if(eventParams.get("activity_name") == "Hotel Promo Code applied"){
			trackHotelPromo(eventParams);
		}
	 }
	
	/**
	 * Only writes the event name and attributes to the debug log under one tag. A failure while
	 * logging is printed and does not stop the send that follows.
	 */
	private void logEvent(String key,Properties eventParams){
			try{
			DebugLog.debugTagged("MOEngage_Yatra", "eventname " + key);
			
			DebugLog.debugTagged("MOEngage_Yatra", "attributes " + eventParams.toString());
			}catch (Exception ex){
				ex.printStackTrace();
			}
	}
	
	private void sendHotelRoomSelectEvent(HashMap<String,Object> eventParams) throws Exception{
		properties = toProperties(eventParams);
		if(properties!= null){
			logEvent("Hotel Review Done", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Review Done",properties);
		}
	}
	
	private void sendHotelConfirmEvent(HashMap<String,Object> eventParams) throws Exception{
		
		properties = toProperties(eventParams);
		if(properties!=null){
			logEvent("Hotel Booking Done", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Booking Done",properties);
		}
	}
	
	private void sendHotelSearchEvent(HashMap<String,Object> eventParams) throws Exception{
		
		properties = toProperties(eventParams);
		if(properties!=null){
			logEvent("Hotel Search Done", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Search Done",properties);
		}
	}

	/**
	 * Payment screens reuse the hotel and flight payment builders with an empty name, so only
	 * their method_name branches can fire from here.
	 */
	private void trackCommonActivity(HashMap<String, Object> eventParams) throws Exception{
		  if(eventParams.get("activity_name") == "HomeActivity"){
			  trackHomeActivity(eventParams);
		  }else if(eventParams.get("activity_name") == "MyBookings Base page"){
			  trackMyBookings(eventParams);
		  }else if(eventParams.get("activity_name") == "HotelPaymentOptionsActivity"){
			  trackHotelPayment(eventParams,"");
		  }else if(eventParams.get("activity_name") == "PaymentOptionsActivity"){
			  trackFlightPayment(eventParams, "");
		  }
	  }
	
	private void trackHomeActivity(HashMap<String, Object> eventParams)throws Exception {

		// Created up front so every branch below starts from an empty set; the logout branch
		// depends on this, because trackLogout does not reset properties.
		properties = new Properties();

		if(eventParams.get("method_name") == "HomeItemClick"){
			properties.addAttribute("Product Category", (String)eventParams.get("param1"));
			logEvent("Viewed Product Category",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Viewed Product Category",properties);
		}else if(eventParams.get("method_name") == "signup"){

			// The unique ID comes from param4, the same value that is sent as Email below, and it
			// is set before the Register event is built.
			analyticsHelper.setUserAttribute(contextRef.get(), "USER_ATTRIBUTE_UNIQUE_ID", (String) eventParams.get("param4"));
			// The signup date is the device's current time at this call.
			Calendar calendar = Calendar.getInstance();
			Date date = calendar.getTime();
			properties.addAttribute("date of signup", date);
			// toString() on a missing param1 to param4 throws NullPointerException, which
			// trackEvent catches, so no Register event is sent even though the unique ID above is
			// already set.
			properties.addAttribute(FIRST_NAME_KEY, eventParams.get("param1").toString());
			properties.addAttribute(LAST_NAME_KEY, eventParams.get("param2").toString());
			properties.addAttribute(MOBILE_KEY, eventParams.get("param3").toString());
			properties.addAttribute(EMAIL_KEY, eventParams.get("param4").toString());

			logEvent("Register",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Register",properties);
		}else if(eventParams.get("method_name") == "my_ecash"){
			// param0 holds the count of custom entries and is read as an Integer. A missing or
			// non-Integer value throws before anything is added.
			int i,value = (Integer) eventParams.get("param0");
			
			// Pairs param1 with param2, param3 with param4 and so on as key and value. With param0
			// = 4, the loop adds param1→param2 and param3→param4 and leaves i at 5. An odd count
			// such as 3 also pairs param3 with param4 and ends at 5.
			for( i = 1; i<= value; i+= 2){
				properties.addAttribute((String)eventParams.get("param"+i), (String)eventParams.get("param"+(i+1)));
				}
			// The fixed fields follow the pairs. With i = 5 they read param5 to param9 for email,
			// user id, first name, last name and mobile number.
			properties.addAttribute("email_id" , (String)eventParams.get("param"+i++));
			properties.addAttribute("user_id" , (String)eventParams.get("param"+i++));
			properties.addAttribute("first_name" , (String)eventParams.get("param"+i++));
			properties.addAttribute("last_name" , (String)eventParams.get("param"+i++));
			properties.addAttribute("mobile_number" , (String)eventParams.get("param"+i++));
			
			logEvent("MyEcash", properties);
			analyticsHelper.trackEvent(contextRef.get(), "MyEcash", properties);
		}else if(eventParams.get("method_name") == "login"){
				trackLogin(eventParams);
			}
		else if(eventParams.get("method_name") == "logout"){
			trackLogout(eventParams);
		}
		else if(eventParams.get("method_name") == "HomeWidgetClick"){
			properties.addAttribute("Home Page", (String)eventParams.get("param1"));

			logEvent("Home Page", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Home Page", properties);
		}

	}
	
	private void trackHotelDetail(HashMap<String,Object>eventParams,String eventName) throws Exception{
		properties = toProperties(eventParams);
		
		if(properties!=null){
			logEvent("Hotel Detail Viewed", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Detail Viewed",properties);
		}
	}
	
	private void trackHotelRoomSelect(HashMap<String,Object>eventParams) throws Exception{
		properties = toProperties(eventParams);
		if(properties!=null){
			logEvent("Hotel Room Selection Screen Viewed",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Room Selection Screen Viewed",properties);
		}

	}
	

	/**
	 * Branch order matters. A "Hotel Promo Code" method_name wins even when the event name is
	 * "Hotel Payment". The whole-map send runs only for that name, which comes from sendEvent
	 * alone.
	 */
	private void trackHotelPayment(HashMap<String,Object>eventParams, String eventName) throws Exception{
		properties = new Properties();
		if(eventParams.get("method_name") == "Hotel Promo Code"){

			properties.addAttribute("Promo Code", (String)eventParams.get("param1"));
			properties.addAttribute("Promo Applicable", (String)eventParams.get("param2"));
			properties.addAttribute("Discount Amount", (String)eventParams.get("param3"));

			logEvent("Hotel Promo Code applied",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Promo Code applied",properties);
		}
		else if("Hotel Payment".equalsIgnoreCase(eventName)){
			// Replaces the empty Properties made above with every map entry.
			properties = toProperties(eventParams);
			if(properties!=null){
				logEvent("Hotel Payment Done", properties);
				analyticsHelper.trackEvent(contextRef.get(), "Hotel Payment Done",properties);
			}
		}
		else if(eventParams.get("method_name") == "HotelBookClick"){

			properties.addAttribute("Payment Status", (String)eventParams.get("param1"));
			logEvent("Payment Status",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Payment Status", properties);
		}
		else if(eventParams.get("method_name") == "login"){
				trackLogin(eventParams);
			}
		else if(eventParams.get("method_name") == "logout"){
			trackLogout(eventParams);
		}
	}
	private void trackHotelPromo(HashMap<String,Object>eventParams) throws Exception{
		// Acts only when method_name repeats the activity name; any other method name sends
		// nothing.
		if(eventParams.get("method_name") == "Hotel Promo Code applied"){
			properties = new Properties();
			properties.addAttribute("Promo code", (String)eventParams.get("param1"));
			properties.addAttribute("Promo Applicable", (String)eventParams.get("param2"));
			properties.addAttribute("Discount Amount", (String)eventParams.get("param3"));

			logEvent("Hotel Promo Code applied",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotel Promo Code applied",properties);
		}
	}	

	private void trackHotelResults(HashMap<String,Object>eventParams) throws Exception{

		// Each param is cast to String, so a non-String value throws ClassCastException before the
		// send.
		if(eventParams.get("method_name") == "Hotel received results"){
			properties = new Properties();
			properties.addAttribute("Destination", (String)eventParams.get("param1"));
			properties.addAttribute("Check In", (String)eventParams.get("param2"));
			properties.addAttribute("Check Out", (String)eventParams.get("param3"));
			properties.addAttribute("No Of Rooms", (String)eventParams.get("param4"));
			properties.addAttribute("No of Results", (String)eventParams.get("param5"));
			properties.addAttribute("No Results Found", (String)eventParams.get("param6"));

			logEvent("Search Hotels",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Search Hotels",properties);
		}
	}
	
	private void trackHotelBookClick(HashMap<String,Object>eventParams)throws Exception {
			if(eventParams.get("method_name") == "HotelBookClick"){
			properties = new Properties();
			properties.addAttribute("Room Rate", (String)eventParams.get("param1"));
			properties.addAttribute("Total Amount", (String)eventParams.get("param2"));
			properties.addAttribute("No of Rooms", (String)eventParams.get("param3"));
			properties.addAttribute("No of Nights", (String)eventParams.get("param4"));
			properties.addAttribute("Hotel Start Rating", (String)eventParams.get("param5"));
			properties.addAttribute("Hotel Name", (String)eventParams.get("param6"));
			properties.addAttribute("Room Type", (String)eventParams.get("param7"));
			properties.addAttribute("Free Cancellation", (String)eventParams.get("param8"));
			properties.addAttribute("Hotel City Name", (String)eventParams.get("param9"));
			
			logEvent("Hotels  Details- Book Room",properties);
			analyticsHelper.trackEvent(contextRef.get(), "Hotels  Details- Book Room",properties);
		}
			else if(eventParams.get("method_name") == "login"){
				trackLogin(eventParams);
			}
		}

	/**
	 * Always builds a fresh set, so it does not depend on what the caller put in properties.
	 * param6 must be a Date and the others Strings, or a cast throws and no login event is sent.
	 */
	private void trackLogin(HashMap<String,Object>eventParams) throws Exception{
		properties = new Properties();
		properties.addAttribute("Location", (String)eventParams.get("param1"));
		properties.addAttribute("Email", (String)eventParams.get("param2"));
		properties.addAttribute("First Name", (String)eventParams.get("param3"));
		properties.addAttribute("Last Name", (String)eventParams.get("param4"));
		properties.addAttribute(" Mobile Number", (String)eventParams.get("param5"));
		properties.addAttribute("login_time", (Date)eventParams.get("param6"));
		properties.addAttribute("user_id", (String) eventParams.get("param7"));

		logEvent("login",properties);
		analyticsHelper.trackEvent(contextRef.get(), "login", properties);
	}
	private void trackLogout(HashMap<String, Object> eventParams) throws Exception{
		// Adds to the existing properties field without resetting it. Every caller here assigns a
		// new Properties first, so the event carries only these fields.
		properties.addAttribute("Email", (String)eventParams.get("param1"));
		properties.addAttribute("First Name", (String)eventParams.get("param2"));
		properties.addAttribute("Last Name", (String)eventParams.get("param3"));
		properties.addAttribute(" Mobile Number", (String)eventParams.get("param4"));
		// param5 must be a Long, because unboxing a missing value throws before anything is sent.
		properties.addAttribute("logout_time", ((Long)eventParams.get("param5")).longValue());

		logEvent("logout",properties);
		analyticsHelper.trackEvent(contextRef.get(), "logout",properties);
		// Runs only after the logout event has been handed to analyticsHelper.
		MoECoreHelper.INSTANCE.logoutUser(contextRef.get());
	}
	private void trackMyBookings(HashMap<String, Object> eventParams) throws Exception{
			
			if(eventParams.get("method_name") == "login"){
				trackLogin(eventParams);
			}
	
		}
	
	
	private void trackFlightPayment(HashMap<String, Object> eventParams, String eventName) throws Exception{

		properties = new Properties();
		// The promo branch is tested before the name branch, as in trackHotelPayment, so a promo
		// method_name wins even for a "flight payment" event.
		if(eventParams.get("method_name") == "Flight PromoCode"){

			properties.addAttribute("Promo Code", (String)eventParams.get("param1"));
			properties.addAttribute("Applicable", (String)eventParams.get("param2"));
			properties.addAttribute("Discount", (String)eventParams.get("param3"));
			// Flight type is read only while the context is still reachable. It must be a Boolean,
			// with true sent as INT and false as DOM, or unboxing throws.
			if(contextRef.get()!= null){
				boolean flightType = (Boolean)eventParams.get("Flight type");
				properties.addAttribute("Flight type", flightType ? "INT" : "DOM");
			}

			if (properties != null) {
				logEvent("Flights Promo Code Apply", properties);
				analyticsHelper.trackEvent(contextRef.get(), "Flights Promo Code Apply", properties);
			}
		}else if ("flight payment".equalsIgnoreCase(eventName)) {
			properties = toProperties(eventParams);
			if (properties != null) {
				logEvent("Flight Payment", properties);
				analyticsHelper.trackEvent(contextRef.get(), "Flight Payment", properties);
			}
		}else if(eventParams.get("method_name") == "Flight payment status"){
		properties.addAttribute("Payment Status", (String) eventParams.get("param1"));

			// Checks contextRef itself, which initialize sets. After initialize, Flight type is
			// therefore always read in this branch and must be a Boolean.
			if(contextRef!=null){
				boolean flightType = (Boolean)eventParams.get("Flight type");
				properties.addAttribute("Flight type", flightType ? "INT" : "DOM");
			}

			if(properties != null){
				logEvent("Payment Status", properties);
				analyticsHelper.trackEvent(contextRef.get(), "Payment Status", properties);
			}
		}
		else if(eventParams.get("method_name") == "login"){
				trackLogin(eventParams);
			}else if(eventParams.get("method_name") == "logout"){
			trackLogout(eventParams);
		}


	}
	
	private void trackFlightBanner(HashMap<String,Object>eventParams) throws Exception{
		
		properties = toProperties(eventParams);
		if(properties!=null){
			logEvent("Flight SRP Banner", properties);
			analyticsHelper.trackEvent(contextRef.get(), "Flight SRP Banner",properties);
		}
	}
	
	private void trackFlightReview(HashMap<String, Object> eventParams, String eventName) throws Exception{

		// Sends the whole map only for the sendEvent name. From dispatchFlightActivityEvent the
		// name is empty, so only the login branch applies.
		if("Flight Review Trip Details".equalsIgnoreCase(eventName)){
			properties = toProperties(eventParams);
			if(properties != null){
				logEvent("Review Flight", properties);
				analyticsHelper.trackEvent(contextRef.get(), "Review Flight",properties);
			}
		}
		else if(eventParams.get("method_name") == "login"){
				trackLogin(eventParams);
			}
	}

  	//TRAINS-MOENGAGES Events
  	
  	  	private void trackTrainsActivity(HashMap<String, Object> eventParams) throws Exception{
  		  // Only the trains search page is handled; other train activities send nothing.
  		  if(eventParams.get("activity_name") == "trains search page"){
  			  trackTrainSearch(eventParams);
  		  }
  	  }

  	  	private void trackTrainSearch(HashMap<String,Object>eventParams) throws Exception{

  	  		// Sends without logEvent, so this event never shows in the debug log. The param1 value
  	  		// goes in uncast.
  	  		if(eventParams.get("method_name") == "Trains search click"){
  	  			properties = new Properties();
  	  			properties.addAttribute("PNR  Invalid", eventParams.get("param1"));
  	  			analyticsHelper.trackEvent(contextRef.get(), "Train PNR Status-Search",properties);
  	  		}
  	  	}

  	//CAR-MOENGAGE EVENTS
  	
  	private void trackCarsActivity(HashMap<String, Object> eventParams) throws Exception{
  	  }
  	  	
  	
  	//end Car Events
  	
  	//BUS-MOENGAGE EVENTS
  	
  	public void trackBusSearch(HashMap<String,Object> eventParams)throws Exception{
  		
  		// Like the other bus builders, this forwards the full map under a fixed MoEngage name and
  		// follows toProperties' rule that a null map sends nothing.
  		properties = toProperties(eventParams);
  		if(properties != null){
  			logEvent("Bus Searched",properties);
  			analyticsHelper.trackEvent(contextRef.get(), "Bus Searched",properties);
  		}
  	}
  	
  	private void trackBusReview(HashMap<String,Object> eventParams)throws Exception{
  		
  		properties = toProperties(eventParams);
  		if(properties != null){
  			logEvent("Bus review done",properties);
  			analyticsHelper.trackEvent(contextRef.get(), "Bus review done",properties);
  		}
  	} 
  	
  	private void trackBusPayment(HashMap<String,Object> eventParams) throws Exception{
  		
  		properties = toProperties(eventParams);
  		if(properties != null){
  			logEvent("Bus Payment Done", properties);
  			analyticsHelper.trackEvent(contextRef.get(), "Bus Payment Done",properties);
  		}
  	}
  	
  	private void trackBusBooking(HashMap<String, Object> eventParams) throws Exception{
  		
  		properties = toProperties(eventParams);
  		if(properties != null){
  			logEvent("Bus Booking Done", properties);
  			analyticsHelper.trackEvent(contextRef.get(), "Bus Booking Done", properties);
  		}
  	}
  	
  	private void trackBusSelected(HashMap<String,Object> eventParams)throws Exception{
  		
  		
  		// Sent under the same name it was dispatched with.
  		properties = toProperties(eventParams);
  		if(properties != null){
  			logEvent("Bus Selected from srp", properties);
  			analyticsHelper.trackEvent(contextRef.get(), "Bus Selected from srp", properties);
  		}
  	}

	/**
	 * The notification, user-id, lifecycle and screen callbacks are empty, so this tracker reports
	 * only through trackEvent and sendEvent.
	 */
	@Override
	public void handleNotificationEvent(Bundle intent, String eventName) {}

	@Override
	public void setUserId(String name) {}

	@Override
	public void onActivityCreated(Activity activity) {}

	@Override
	public void onActivityResumed(Activity activity) {}

	@Override
	public void onSaveState(Bundle savedInstances) {}

	@Override
	public void onActivityDestroyed(Activity activity) {}

	@Override
	public void onActivityPaused(Activity activity) {}

	@Override
	public void onRestoreState(Bundle savedInstances) {}

	@Override
	public void onActivityStopped(Activity activity) {}

	@Override
	public void onActivitySaveInstanceState(Bundle outState, Activity activity) {}

	@Override
	public void onActivityStarted(Activity activity) {}

	@Override
	public void trackScreen(HashMap<String, Object> screenName) {}
}
