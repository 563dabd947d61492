/*
 * Forwards the app's analytics events to the AppsFlyer SDK as named AppsFlyer events. Data enters
 * through trackEvent, which checks registration and then picks a product handler from
 * "prodcut_name". Each handler narrows on "activity_name" and then "method_name" before building
 * the event payload. Handlers share the one appsFlyerMap field and the context stored by register,
 * so register has to run before any event can be sent. The activity lifecycle, timing and
 * saved-state hooks do nothing for this SDK.
 */
package com.zalritro.toolkit.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.zalritro.appcommons.utils.BaseConnector;
import com.zalritro.toolkit.activity.CurrentContextProvider;

import java.util.HashMap;

public class AppsFlyerConnector extends BaseConnector{

	/**
	 * Stays null until register runs, and isSdkRegistered treats a non-null value as proof of
	 * registration.
	 */
	private AppsFlyerLib appsFlyerLib;
	private Context context;
	/**
	 * Every builder that uses this scratch map clears it before filling it, so keys from one event
	 * are not carried into the next.
	 */
	private HashMap<String, Object> appsFlyerMap = new HashMap<String, Object>();
	
	@Override
	public void register(Context context) {
		appsFlyerLib = AppsFlyerLib.getInstance();
		this.context = context;
		appsFlyerLib.setGCMProjectNumber("YOUR_GCM_PROJECT_NUMBER");
		appsFlyerLib.startTracking(CurrentContextProvider.getContext(), "YOUR_APPSFLYER_DEV_KEY");	
	}

	@Override
	public void trackEvent(HashMap<String, Object> eventParams) {
		if(isSdkRegistered()){
		   try{
			  // For example, prodcut_name "Cars", activity_name "CarBookingActivity", method_name
			  // "Cars Proceed button click " and param0 "OUTSTATION" reach carBaseAF and send "Car
			  // Search Outstation".
			  if("Common".equals(eventParams.get("prodcut_name"))){				  
				  pushCommonEvent(eventParams);				  
			  }else if("flights".equals(eventParams.get("prodcut_name"))){
				  pushFlightsEvent(eventParams);
			  }else if("hotels".equals(eventParams.get("prodcut_name"))){
				  pushHotelsEvent(eventParams);
			  }else if("Bus".equals(eventParams.get("prodcut_name"))){
				  busAF(eventParams);
			  }else if("Cars".equals(eventParams.get("prodcut_name"))){
				  carsAF(eventParams);
			  }
		   }catch(Exception e){
			   e.printStackTrace();
		   }
		}
		
	}

	/**
	 * The lifecycle hooks are empty because this connector only reports explicit events.
	 */
	@Override
	public void trackActivityStart(Activity activity) {
	}

	@Override
	public void trackActivityPause(Activity activity) {
	}

	@Override
	public void trackActivityResume(Activity activity) {
	}

	@Override
	public void trackActivityStop(Activity activity) {
		
	}

	@Override
	public void trackUserTiming(HashMap<String, Object> eventParams) {
		//not implemented in apps flyer
		
	}

	@Override
	public void trackActivitySavedInstanceState(Bundle bundle) {
		//not implemented in apps flyer
	}

	@Override
	public void trackActivityonRestoreInstanceState(Bundle bundle) {
		//not implemented in apps flyer
		
	}
	
	private void pushCommonEvent(HashMap<String, Object> eventParams){
			
		// Only HomeActivity events are forwarded from the common product. Any other activity is
		// dropped.
		if(eventParams.get("activity_name")=="HomeActivity"){
			
			pushHomePageEvent(eventParams);
		}
		
	}
	
	private void pushHomePageEvent(HashMap<String, Object> eventParams){
		if(eventParams.get("method_name") == "signup"){
			
			appsFlyerMap.clear();
			// The key that holds the device id differs per event (param5 here, param4 for rate us,
			// param1 for upgrade), so each branch reads its own key.
			appsFlyerMap.put("device_id", eventParams.get("param5"));
			appsFlyerLib.trackEvent(context,"Register", appsFlyerMap);			
			
		}else if(eventParams.get("method_name") == "my_invite_earn"){
			
			// The caller's whole map is sent as-is instead of appsFlyerMap, so routing keys such
			// as prodcut_name go out with this event.
			appsFlyerLib.trackEvent(context,"Invite and earn clicked", eventParams);
			
		}else if(eventParams.get("method_name") == "rate_us_click"){
			
			appsFlyerMap.clear();
			appsFlyerMap.put("device_id", eventParams.get("param4"));
			appsFlyerLib.trackEvent(context,"App Rate clicked", appsFlyerMap);
			
		}else if(eventParams.get("method_name") == "app_upgrade_event"){
			
			appsFlyerMap.clear();
			appsFlyerMap.put("device_id", eventParams.get("param1"));
			appsFlyerLib.trackEvent(context,"App updated", appsFlyerMap);
			
		}
	}
	
	private void pushFlightsEvent(HashMap<String, Object> eventParams){
	   if(eventParams.get("activity_name")=="FlightBookingActivity"){
			pushSearchFlightEvent(eventParams);
		}else if(eventParams.get("activity_name")=="TicketConfirmedActivity"){
			pushFlightConfirmEvent(eventParams);
		}		
	}
	
	private void pushHotelsEvent(HashMap<String, Object> eventParams){
	   if(eventParams.get("activity_name")=="HotelBookingActivity"){
			pushHotelSearchEvent(eventParams);
		}else if(eventParams.get("activity_name")=="TicketConfirmedActivity"){
			pushHotelConfirmedEvent(eventParams);
		}	 	    		
	}
	
	private void pushSearchFlightEvent(HashMap<String, Object> eventParams){
	 if(eventParams.get("method_name")=="FlightSearchClick"){
		
		   appsFlyerMap.clear();
		   appsFlyerMap.put("device_id", eventParams.get("param11"));
		  // Whether a search counts as international or domestic comes from CommonUtils using the
		  // stored context, not from eventParams.
		  if(CommonUtils.isFlightInternational(context)){
			  appsFlyerLib.trackEvent(context,"International Flight Searched", appsFlyerMap);
		  }
		  else{
			  appsFlyerLib.trackEvent(context,"Domestic Flight Searched", appsFlyerMap);
		  }
		 }
	   }
	
	private void pushHotelSearchEvent(HashMap<String, Object> eventParams){
		 if(eventParams.get("method_name")=="Hotel Booking Hotel Search Btn Click"){
			
			   appsFlyerMap.clear();
			   appsFlyerMap.put("device_id", eventParams.get("param8"));
			  if(CommonUtils.isHotelInternational(context)){
				  appsFlyerLib.trackEvent(context,"International Hotel Searched", appsFlyerMap);
			  }
			  else{
				  appsFlyerLib.trackEvent(context,"Domestic Hotel Searched", appsFlyerMap);
			  }
			 }		
	}
	
	private void pushFlightConfirmEvent(HashMap<String, Object> eventParams){
		if(eventParams.get("method_name")=="flight confirm values"){
			
			appsFlyerMap.clear();
			appsFlyerMap.put("device_id", eventParams.get("device_id"));
			// The revenue is read from "total_revenue" and the currency is fixed to INR. The
			// content id comes from the "transcation_id" key as spelled.
			appsFlyerMap.put("af_revenue", eventParams.get("total_revenue"));
			appsFlyerMap.put("af_content_type", "Flight Booked");
			appsFlyerMap.put("af_content_id", eventParams.get("transcation_id"));
			appsFlyerMap.put("af_currency", "INR");
			appsFlyerMap.put("super_pnr", eventParams.get("super_pnr"));
			
			if(CommonUtils.isFlightInternational(context)){
			    appsFlyerLib.trackEvent(context,"International Flight Booked", appsFlyerMap);
			}
			else{
			    appsFlyerLib.trackEvent(context,"Domestic Flight Booked", appsFlyerMap);
		      }
	    }
	}
	
	private void pushHotelConfirmedEvent(HashMap<String, Object> eventParams){
		if(eventParams.get("method_name")=="Hotel Confirm values"){
			
			appsFlyerMap.clear();
			appsFlyerMap.put("device_id", eventParams.get("device_id"));
			appsFlyerMap.put("af_revenue", eventParams.get("total_revenue"));
			appsFlyerMap.put("af_content_type", "Hotel Booked");
			appsFlyerMap.put("af_content_id", eventParams.get("transcation_id"));
			appsFlyerMap.put("af_currency", "INR");
			appsFlyerMap.put("super_pnr", eventParams.get("super_pnr"));
			
			// Hotel bookings are split into international and domestic through
			// CommonUtils.isHotelInternational, in the same way as flight bookings.
			if(CommonUtils.isHotelInternational(context)){
			    appsFlyerLib.trackEvent(context,"International Hotel Booked", appsFlyerMap);
			}
			else{
			    appsFlyerLib.trackEvent(context,"Domestic Hotel Booked", appsFlyerMap);
		      }
	    }
		
		
	}
	
	private void busAF(HashMap<String, Object> eventParams){
		if(eventParams.get("activity_name") == "Bus page"){
			busMainAF(eventParams);
		}
	}
	
	/**
	 * A bus search is sent only for this method_name, with the device id taken from param2.
	 */
	private void busMainAF(HashMap<String, Object> eventParams){
	   if(eventParams.get("method_name")=="Bus Search flight click"){
		appsFlyerMap.clear();
	   appsFlyerMap.put("device_id", eventParams.get("param2"));
	   appsFlyerLib.trackEvent(context,"Bus Search", appsFlyerMap);	
	   }
	}
	
	
	private void carsAF(HashMap<String, Object> eventParams){
		if(eventParams.get("activity_name") == "CarBookingActivity"){
			carBaseAF(eventParams);
		}else if(eventParams.get("activity_name") == "BookingDetailsActivity"){
			carBookingDetailAF(eventParams);
		}
	}
	
	private void carBookingDetailAF(HashMap<String, Object> eventParams){
		if(eventParams.get("method_name") == "Cars Booking Details status"){
			appsFlyerMap.clear();
			appsFlyerMap.put("device_id", eventParams.get("param4"));
			// Car bookings take revenue from param2, content id from param3 and device id from
			// param4, rather than from the named keys the flight and hotel confirmations use.
			appsFlyerMap.put("af_revenue", eventParams.get("param2"));
			appsFlyerMap.put("af_content_type","Car Booked");
			appsFlyerMap.put("af_content_id", eventParams.get("param3"));
			appsFlyerMap.put("af_currency", "INR");
			appsFlyerLib.trackEvent(context,"Car Booked", appsFlyerMap);
		}
	}
	
	private void carBaseAF(HashMap<String, Object> eventParams){
		// The expected method_name ends with a trailing space, and callers must send it exactly
		// that way for the search event to fire.
		if(eventParams.get("method_name") == "Cars Proceed button click "){
			appsFlyerMap.clear();
			appsFlyerMap.put("device_id", eventParams.get("param4"));
			// Any param0 other than "OUTSTATION", including a missing one, is reported as an
			// hourly search.
			if("OUTSTATION".equals(eventParams.get("param0"))){
				appsFlyerLib.trackEvent(context,"Car Search Outstation", appsFlyerMap);
			}else{
				appsFlyerLib.trackEvent(context,"Car Search Hourly", appsFlyerMap);
			}
		}
	}
	
	/**
	 * Returns true once register has set appsFlyerLib. Otherwise it logs a reminder and returns
	 * false, which makes trackEvent do nothing.
	 */
	private boolean isSdkRegistered()
	{
	  boolean isRegistered = false;
	  if(appsFlyerLib != null) 
	  {
		 isRegistered = true;
		} 
	  else 
	  {
		  isRegistered = false;
		  CommonUtils.setLog("AppsFlyer is not registered with the app. please Register in the YatraToolkitApplication class");
		}
	 return isRegistered;
	}

}
