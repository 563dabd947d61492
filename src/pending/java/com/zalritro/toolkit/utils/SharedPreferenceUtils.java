/*
 * Keeps small pieces of app state in private Android SharedPreferences files: flags, counters,
 * ids, durations and whole response objects. Each static method opens a named file through the
 * Context it is given, or, for the SSO token methods, the context from CurrentContextProvider, and
 * reads or writes fixed keys. Objects are turned into JSON text with Gson and usually come back as
 * null when nothing is stored. Many setters empty their file first so that it holds only the new
 * keys, while shared files such as CommonPrefFile, SecondLaunch and rating_pop_up are written key
 * by key. Several read-then-flip methods return true once and then store false, so the order of
 * calls decides what a caller sees.
 */
package com.zalritro.toolkit.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.example.javautility.JavaUtilityLogger;
import com.facebook.AccessToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.PaxDetails;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.ActivityBookingRefundResponseContainer;
import com.zalritro.toolkit.domains.CheckBookingResponse;
import com.zalritro.toolkit.domains.ConfirmedHotelTicketResponseContainer;
import com.zalritro.toolkit.domains.ConfirmedTicketResponseContainer;
import com.zalritro.toolkit.domains.FlightDomainType;
import com.zalritro.toolkit.domains.FlightSearchCriteriaComplete;
import com.zalritro.toolkit.domains.HolidayList;
import com.zalritro.toolkit.domains.HotelSearchCriteriaComplete;
import com.zalritro.toolkit.domains.PromoCodeResponseContainer;
import com.zalritro.toolkit.domains.database.PassengerMasterList;
import com.zalritro.toolkit.domains.eCashResponseContainer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Class to store and retrieve data permanently
 */
public class SharedPreferenceUtils extends AppCommonsSharedPreference {

	/**
	 * Saves the given sync-time text together with the wall-clock time of this call.
	 * getLastSyncTimeMilliSecond therefore reports when the store happened, not anything parsed
	 * from syncTime.
	 */
	public static void storeLastSyncTime(Context context, String syncTime) {
		SharedPreferences syncTimePrefs = context.getSharedPreferences("LastSyncTime",
				Context.MODE_PRIVATE);
		Editor syncTimeEditor = syncTimePrefs.edit();
		// A null or empty syncTime writes nothing, so both earlier values stay as they were; the
		// commit below then has no changes to save.
		if (!CommonUtils.isNullOrEmpty(syncTime)) {
			syncTimeEditor.putString("syncTime", syncTime);
			syncTimeEditor.putLong("synTimeMillisecond", System.currentTimeMillis());
		}
		syncTimeEditor.commit();
	}

	/**
	 * Returns 0 until storeLastSyncTime has saved a non-empty sync time at least once.
	 */
	public static long getLastSyncTimeMilliSecond(Context context) {
		SharedPreferences syncTimePrefs = context.getSharedPreferences("LastSyncTime",
				Context.MODE_PRIVATE);
		return syncTimePrefs.getLong("synTimeMillisecond", 0);
	}

	/**
	 * Returns the text last passed to storeLastSyncTime, or an empty string when none was stored.
	 */
	public static String getLastSyncTime(Context context) {
		SharedPreferences syncTimePrefs = context.getSharedPreferences("LastSyncTime",
				Context.MODE_PRIVATE);
		return syncTimePrefs.getString("syncTime", "");
	}

	/**
	 * Drops the Facebook SDK's current access token when one is set. No preferences file is read
	 * or written here.
	 */
	public static void clearFacebookCredentials(Context context) {
		if (AccessToken.getCurrentAccessToken() != null) {
			AccessToken.setCurrentAccessToken(null);
		}
	}

	public static void setAppUpdateResponseReceived(Context context,
			boolean setAppUpdateResponseReceived) {
		SharedPreferences preferences = context.getSharedPreferences(
				"AppUpdateResponseReceived",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Committing the clear first empties the whole file, so after the second commit it holds
		// only ResponseReceivedKey. The same clear-then-write pattern recurs in many setters
		// below.
		editor.clear().commit();
		editor.putBoolean("ResponseReceivedKey",
				setAppUpdateResponseReceived);
		editor.commit();

	}

	/**
	 * Reads false until setAppUpdateResponseReceived has stored a value.
	 */
	public static boolean isAppUpdateResponseReceived(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"AppUpdateResponseReceived",
				Context.MODE_PRIVATE);
		return preferences.getBoolean(
				"ResponseReceivedKey",
				false);
	}
	
	/**
	 * Returns true only on the first call. The default true is read, then false is committed, so
	 * later calls read false. Example: first call returns true, second and later calls return
	 * false.
	 */
	public static boolean isAppLaunchedFirstTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("isAppLaunchedFirstTime", Context.MODE_PRIVATE);
		boolean value = preferences.getBoolean("isAppLaunchedFirstTime",true);
		if(value){
			Editor editor = preferences.edit();
			editor.clear().commit();
			editor.putBoolean("isAppLaunchedFirstTime",false);
			editor.commit();
		}
		return value;
	}

	public static void storeHotelSuperPNR(Context context, String pnr) {
		SharedPreferences preferences = context.getSharedPreferences("hotel_super_pnr_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Clearing first leaves hotelSuperPNR as the only key, so no stale value from an earlier
		// booking can remain beside it.
		editor.clear().commit();
		editor.putString("hotelSuperPNR", pnr);
		editor.commit();
	}

	/**
	 * Empty string when no hotel PNR has been stored.
	 */
	public static String getHotelSuperPNR(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("hotel_super_pnr_prefs", Context.MODE_PRIVATE);
		String pnr = preferences.getString("hotelSuperPNR", "");
		return pnr;
	}

	public static void storeCarSuperPNR(Context context, String pnr) {
		SharedPreferences preferences = context.getSharedPreferences("car_super_pnr_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// The clear is committed at once, while the new PNR is saved with apply, which writes to
		// disk in the background but is visible in memory right away.
		editor.clear().commit();
		editor.putString("carSuperPNR", pnr);
		editor.apply();
	}

	public static String getCarSuperPNR(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("car_super_pnr_prefs", Context.MODE_PRIVATE);
		return preferences.getString("carSuperPNR", "");
	}

	public static void storeCarBookingDetails(Context context, String bookingDetails) {
		SharedPreferences preferences = context.getSharedPreferences("car_booking_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Same clear-then-apply pattern as storeCarSuperPNR: after this the file holds only
		// bookingDetails.
		editor.clear().commit();
		editor.putString("bookingDetails", bookingDetails);
		editor.apply();
	}

	public static String getCarBookingDetails(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("car_booking_prefs", Context.MODE_PRIVATE);
		return preferences.getString("bookingDetails", "");
	}

	/**
	 * Turns the whole response into one JSON string under app_update. A null response is stored as
	 * Gson's JSON text for null, which reads back as null.
	 */
	public static void storeAppUpdateResponse(Context context, AppUpdateResponse appUpdateResponse) {

		SharedPreferences preferences = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE);
		preferences.edit().putString("app_update", new Gson().toJson(appUpdateResponse)).apply();
	}

	public static AppUpdateResponse getAppUpdateResponse(Context context) {

		SharedPreferences preferences = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE);
		String appUpdate = preferences.getString("app_update", "");
		// When nothing is stored, the empty default reaches Gson, which yields null. Callers such
		// as getHolidaysWebUrl must handle a null response.
		AppUpdateResponse appUpdateResponse = new Gson().fromJson(appUpdate, AppUpdateResponse.class);
		return appUpdateResponse;
	}

	/**
	 * Returns the holidays web url from the stored app update response, or a default one.
	 */
	public static String getHolidaysWebUrl(Context context) {


		AppUpdateResponse appUpdateResponse = getAppUpdateResponse(context);
		String holidaysWebUrl = "http://mobile.travel.example/holidays/submitRequestForm.htm?tenant=mdomandroid";
		// The server value replaces the built-in default only when a stored response exists and
		// its holidays url is non-empty. Otherwise the default is returned unchanged.
		if(appUpdateResponse != null && !CommonUtils.isNullOrEmpty(appUpdateResponse.getHolidaysWebUrl())){
			holidaysWebUrl = appUpdateResponse.getHolidaysWebUrl();
			JavaUtilityLogger.log("holidaysWebUrl overriding with serverl url as "+ holidaysWebUrl );
		}
		return holidaysWebUrl;
	}

	/**
	 * Returns 0 until storeSessionMaxTime has run; the value sits under the key constant in
	 * session_prefs.
	 */
	public static long getSessionMaxTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
		long maxTime = preferences.getLong("constant", 0);
		return maxTime;
	}

	public static void storeSessionMaxTime(Context context, long maxTime) {
		SharedPreferences preferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// The file is emptied before the new maximum is written, so session_prefs never holds more
		// than this one key.
		editor.clear().commit();
		editor.putLong("constant", maxTime);
		editor.commit();
	}


	/**
	 * Shares mybookings_response_map_prefs with storeRefundResponse. No clear is done, so the
	 * check-booking and refund entries are kept side by side.
	 */
	public static void storeCheckBookingDetailsResponse(Context context, CheckBookingResponse checkBookingResponse) {

		SharedPreferences prefs = context.getSharedPreferences("mybookings_response_map_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("check_booking_detail", new Gson().toJson(checkBookingResponse));
		editor.apply();
	}

	public static CheckBookingResponse getCheckBookingDetailsResponse(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("mybookings_response_map_prefs", Context.MODE_PRIVATE);
		String checkBookingResponse = prefs.getString("check_booking_detail", "");
		// Returns null when nothing is stored, because Gson maps the empty default string to null.
		CheckBookingResponse checkBookingResponseObj = new Gson().fromJson(checkBookingResponse, CheckBookingResponse.class);
		return checkBookingResponseObj;
	}

	/**
	 * Saved with commit and without clearing the file. A null list is stored as Gson's null text.
	 */
	public static void storeHolidayList(Context context, List<HolidayList> holidayListResponses) {

		SharedPreferences prefs = context.getSharedPreferences("holidayList", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("holiday_planner", new Gson().toJson(holidayListResponses));
		editor.commit();
	}

	public static List<HolidayList> getHolidayList(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("holidayList",
				Context.MODE_PRIVATE);
		Gson gson = new Gson();
		List<HolidayList> holidayListResponses = null;
		String holidayList = preferences.getString("holiday_planner", "");
		// The length check keeps Gson away from the empty default, so the result is null when no
		// list was saved. It is also null when the stored JSON is the text null.
		if (holidayList.length() > 0) {
			// The anonymous TypeToken subclass keeps the generic List<HolidayList> type available
			// at run time, so Gson builds HolidayList elements rather than plain maps.
			Type type = new TypeToken<List<HolidayList>>() {
			}.getType();
			holidayListResponses = gson.fromJson(holidayList, type);
		}
		return holidayListResponses;
	}

	/**
	 * The heading list goes into its own file, holidayHeadingList, and is written without
	 * clearing.
	 */
	public static void storeHolidayHeadingList(Context context, List<String> headingList) {
		SharedPreferences prefs = context.getSharedPreferences("holidayHeadingList", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("holiday_planner_heading", new Gson().toJson(headingList));
		editor.commit();
	}

	public static List<String> getHolidayHeadingList(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("holidayHeadingList", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		List<String> holidayHeadings = null;
		String holidayList = preferences.getString("holiday_planner_heading", "");
		// Same empty-default guard as getHolidayList: the result is null when no headings are
		// stored.
		if (holidayList.length() > 0) {
			Type type = new TypeToken<List<String>>() {
			}.getType();
			holidayHeadings = gson.fromJson(holidayList, type);
		}
		return holidayHeadings;
	}

	/**
	 * A single heading string kept in holiday_planner_heading, a file apart from the list written
	 * by storeHolidayHeadingList.
	 */
	public static void setHolidayPlannerHeading(Context context, String heading) {
		SharedPreferences prefs = context.getSharedPreferences("holiday_planner_heading", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("holiday_heading", heading);
		editor.commit();
	}

	public static String getHolidayPlannerHeading(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("holiday_planner_heading", Context.MODE_PRIVATE);
		return prefs.getString("holiday_heading", "");
	}

	/**
	 * Same read-then-flip as isAppLaunchedFirstTime, but in the FirstStartUp file. The two flags
	 * are independent, and each reports true exactly once.
	 */
	public static boolean isFirstStartUp(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("FirstStartUp",
				Context.MODE_PRIVATE);
		boolean value = preferences.getBoolean("isFirstStartUp", true);
		if (value) {
			Editor editor = preferences.edit();
			editor.clear().commit();
			editor.putBoolean("isFirstStartUp", false);
			editor.commit();
		}
		return value;
	}

	/**
	 * A third independent one-time flag, in FirstHome: true on the first call, then false.
	 */
	public static boolean isFirstHome(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("FirstHome",
				Context.MODE_PRIVATE);
		boolean value = preferences.getBoolean("isFirstHome", true);
		if (value) {
			Editor editor = preferences.edit();
			editor.clear().commit();
			editor.putBoolean("isFirstHome", false);
			editor.commit();
		}
		return value;
	}

	/**
	 * Reads the counter that setLaunchCount increments, in the same file under the same key. The
	 * result is true only while the count is exactly 2. Example: after two setLaunchCount calls
	 * this returns true; after a third it is false again.
	 */
	public static boolean isSecondLaunch(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch",
				Context.MODE_PRIVATE);
		// The default 1 differs from getLaunchCount's default 0, but either way a missing key
		// gives false here.
		int value = preferences.getInt("SecondLaunch", 1);
		if (value == 2) {
			return true;
		}
		return false;
	}

	public static void storeUserChoiceForPushNotifications(Context context, boolean wantToRegisterPushNotifications) {
		SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsUserChoice", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Clearing leaves wantToRegister as the only key. The if/else stores exactly the boolean
		// that was passed in.
		editor.clear().commit();
		if (wantToRegisterPushNotifications) {
			editor.putBoolean("wantToRegister", true);
		} else {
			editor.putBoolean("wantToRegister", false);
		}
		editor.commit();
	}

	/**
	 * False until storeUserChoiceForPushNotifications has stored a choice.
	 */
	public static boolean checkUserChoiceForPushNotifications(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsUserChoice", Context.MODE_PRIVATE);
		return preferences.getBoolean("wantToRegister", false);
	}

	/**
	 * Same shape as the user-choice pair but in its own file, so the registration status and the
	 * user's choice are tracked separately.
	 */
	public static void storeGCMStatusForPushNotifications(Context context, boolean isRegistered) {
		SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsGCMStatus", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.clear().commit();
		if (isRegistered) {
			editor.putBoolean("isRegistered", true);
		} else {
			editor.putBoolean("isRegistered", false);
		}
		editor.commit();

	}

	/**
	 * False until storeGCMStatusForPushNotifications has recorded a status.
	 */
	public static boolean checkGCMStatusForPushNotifications(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsGCMStatus", Context.MODE_PRIVATE);
		return preferences.getBoolean("isRegistered", false);
	}

	/**
	 * Stores the controller status for push notifications.
	 * 
	 * @param context
	 * @param status
	 */
	public static void storeControllerStatusForPushNotifications(Context context, String status) {
		SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsControllerStatus", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// After the clear, statusForNotifications is the only key in
		// PushNotificationsControllerStatus.
		editor.clear().commit();
		editor.putString("statusForNotifications", status);
		editor.commit();
	}

	/**
	 * Reads flight_domain_key from flight_prefs, which no method in this class writes. When the
	 * key is absent, the empty string is passed to FlightDomainType.getEnum.
	 */
	public static FlightDomainType getFlightDomainType(Context context) {
		SharedPreferences pref = context.getSharedPreferences("flight_prefs",
				Context.MODE_PRIVATE);
		return FlightDomainType.getEnum(pref.getString("flight_domain_key", ""));
	}

	public static String getControllerStatusForPushNotifications(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsControllerStatus", Context.MODE_PRIVATE);
		// Returns "Disabled" until storeControllerStatusForPushNotifications has stored a status.
		return preferences.getString("statusForNotifications",
				"Disabled");
	}

	/**
	 * Stores the controller status for app info.
	 * 
	 * @param context
	 * @param status
	 */
	public static void storeControllerStatusForAppInfo(Context context, String status) {
		SharedPreferences preferences = context.getSharedPreferences(
				"AppInfoControllerStatus", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Clearing then committing keeps appInfoStatus as the only key in AppInfoControllerStatus.
		editor.clear().commit();
		editor.putString("appInfoStatus", status);
		editor.commit();
	}

	/**
	 * Returns the stored app info status, or failure if none is stored.
	 * 
	 * @param context
	 * @return status
	 */
	public static String getControllerStatusForAppInfo(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"AppInfoControllerStatus", Context.MODE_PRIVATE);
		// The fallback "failure" is what callers see before any status has been stored.
		return preferences.getString("appInfoStatus",
				"failure");
	}

	/**
	 * Saves the registration id together with the app version current at this moment.
	 * isAppUpgraded later compares that saved version with the running one.
	 */
	public static void storeRegistrationIdAndAppVersion(Context context, String regId) {
		final SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsProperty",
				Context.MODE_PRIVATE);
		int appVersion = CommonUtils.getAppVersion(context);
		Editor editor = preferences.edit();
		// The clear is queued before the puts, so the file ends up holding only PropertyRegId and
		// PropertyAppVersion.
		editor.clear().apply();
		editor.putString("PropertyRegId",
				regId);
		editor.putInt("PropertyAppVersion",
				appVersion);
		editor.commit();
	}

	public static String getPushNotificationsRegistrationId(Context context) {
		final SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsProperty",
				Context.MODE_PRIVATE);
		// Empty when no id has been registered or when the file has been cleared.
		String registrationId = preferences
				.getString("PropertyRegId",
						"");
		return registrationId;
	}

	public static boolean isAppUpgraded(Context context) {
		final SharedPreferences preferences = context.getSharedPreferences(
				"PushNotificationsProperty",
				Context.MODE_PRIVATE);
		// Integer.MIN_VALUE stands for no stored version, so an install without a saved
		// registration reports true. Example: stored 41 with running 42 gives true; stored 42 with
		// running 42 gives false.
		int registeredVersion = preferences.getInt(
				"PropertyAppVersion",
				Integer.MIN_VALUE);
		int currentVersion = CommonUtils.getAppVersion(context);
		return registeredVersion != currentVersion;
	}

	@Deprecated
	public static void setProductCode(String productCode, Context context) {
		// Clearing first leaves product_code_key as the only entry in its file.
		SharedPreferences prefs = context.getSharedPreferences("product_code_file_name_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.clear().commit();
		editor.putString("product_code_key", productCode);
		editor.commit();
	}

	@Deprecated
	public static String getProductCode(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("product_code_file_name_prefs", Context.MODE_PRIVATE);
		return preferences.getString("product_code_key", "");
	}

	/**
	 * All three values go into hotel_search_prefs without clearing. The dates are written as text
	 * by AppCommonUtils.convertDateToStandardFormat and read back by
	 * CommonUtils.convertFromStandardFormatToDate.
	 */
	public static void storeSearchCriteria(int rooms, Date checkInDate, Date checkOutDate, Context context) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_search_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putInt("hotel_rooms_key", rooms);
		editor.putString("checkinDate_key", AppCommonUtils.convertDateToStandardFormat(checkInDate));
		editor.putString("checkoutDate_key", AppCommonUtils.convertDateToStandardFormat(checkOutDate));
		editor.commit();
	}

	public static int getNoRoomsSearched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_search_prefs", Context.MODE_PRIVATE);
		// One room is assumed when storeSearchCriteria has not run.
		return prefs.getInt("hotel_rooms_key", 1);
	}

	public static int getStayDurationBooked(Context context) {
		// Reads hotel_selected_prefs, the same file as getHotelId, getHotelRoomTypeId and
		// getHotelRatePlanId. Returns 0 when stay_duration_key is absent.
		SharedPreferences prefs = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
		int duration = prefs.getInt("stay_duration_key", 0);
		return duration;
	}

	public static Date getCheckInDateSearched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_search_prefs", Context.MODE_PRIVATE);
		// With no stored check-in date, the empty default string is what reaches the converter.
		return CommonUtils.convertFromStandardFormatToDate(prefs.getString("checkinDate_key", ""));

	}

	public static Date getCheckOutDateSearched(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_search_prefs", Context.MODE_PRIVATE);
		// Same as the check-in getter, but for checkoutDate_key.
		return CommonUtils.convertFromStandardFormatToDate(prefs.getString("checkoutDate_key", ""));
	}

	/**
	 * To store user data for non-login case
	 * 
	 * @param user
	 * @param context
	 */
	public static void storePreviousUser(UserDetails user, Context context) {
		SharedPreferences prefs = context.getSharedPreferences("guest_user_prefs",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// Clearing first drops every field of an earlier guest. A field that is null now cannot
		// leave the previous user's value behind, so getPreviousUser never mixes two users.
		editor.clear().commit();
		editor.putString("id", user.getUserId());
		editor.putString("title", user.getUserTitle());
		editor.putString("EmailId", user.getEmailId());
		editor.putString("MobileNo", user.getMobileNo());
		editor.putString("IsdCode", user.getIsdCode());
		editor.putString("FirstName", user.getFirstName());
		editor.putString("LastName", user.getLastName());
		editor.commit();
	}

	/**
	 * To retireve user details in case of non-login users
	 * 
	 * @param context
	 * @return user
	 */
	public static UserDetails getPreviousUser(Context context) {
		UserDetails user;
		SharedPreferences prefs = context.getSharedPreferences("guest_user_prefs",
				Context.MODE_PRIVATE);

		// A new object is built on every call, so the result is never null, even when the file is
		// empty.
		user = new UserDetails();

		user.setEmailId(prefs.getString("EmailId", ""));
		user.setFirstName(prefs.getString("FirstName", ""));
		user.setLastName(prefs.getString("LastName", ""));
		user.setMobileNo(prefs.getString("MobileNo", ""));
		user.setIsdCode(prefs.getString("IsdCode", ""));
		// Missing fields become empty strings, except the id, which falls back to guest. An empty
		// file therefore yields a UserDetails whose id is guest.
		user.setUserId(prefs.getString("id", "guest"));
		user.setUserTitle(prefs.getString("title", ""));
		return user;

	}

	public static void storeMyBookingSessionTimeOut(boolean value, Context context) {
		SharedPreferences prefs = context.getSharedPreferences("mybooking_session_timeout",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// The file is emptied before the flag is written, so MyBooking_login_timeout is its only
		// key.
		editor.clear().commit();
		editor.putBoolean("MyBooking_login_timeout", value);
		editor.commit();
	}

	/**
	 * False until storeMyBookingSessionTimeOut has written a value.
	 */
	public static boolean getMyBookingSessionTimeOut(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("mybooking_session_timeout",
				Context.MODE_PRIVATE);
		return prefs.getBoolean("MyBooking_login_timeout", false);
	}

	/**
	 * Returns the value stored under the given key in the auth preferences.
	 * 
	 * @param context
	 * @param keyValue
	 * @return
	 */
	public static String getFBUserId(Context context, String keyValue) {
		// Reads any key from authdetails_prefs, the same file getSSOToken reads authKey from and
		// clearSSOToken empties. Returns an empty string when the key is absent.
		SharedPreferences prefs = context.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
		String id = prefs.getString(keyValue, "");
		return id;
	}

	public static LinkedHashMap<String, String> getNetBankingBanks(Context context) {
		// The bank list comes from a string resource, not from preferences, and is parsed as one
		// JSON object.
		String bank = context.getString(R.string.netbanking_list);
		Gson gson = new Gson();

		// Passing the raw LinkedHashMap class makes Gson fill an insertion-ordered map, so the
		// keys come out in the order they appear in the JSON text.
		LinkedHashMap<String, String> map = gson.fromJson(bank, LinkedHashMap.class);

		return map;
	}

	/**
	 * Depart and return durations each live in their own file, written without clearing.
	 */
	public static void storeDepartFlightDuration(String duration, Context context) {
		SharedPreferences prefs = context.getSharedPreferences("depart_flight_duration_prefs",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("depart_flight_duration", duration);
		editor.commit();
	}

	public static void storeReturnFlightDuration(String duration, Context context) {
		SharedPreferences prefs = context.getSharedPreferences("return_flight_duration_prefs",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("return_flight_duration", duration);
		editor.commit();
	}

	public static String getDepartFlightDuration(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("depart_flight_duration_prefs",
				Context.MODE_PRIVATE);
		String duration = prefs.getString("depart_flight_duration", "");
		return duration;
	}

	/**
	 * Like getDepartFlightDuration, this returns an empty string until a duration has been stored.
	 */
	public static String getReturnFlightDuration(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("return_flight_duration_prefs",
				Context.MODE_PRIVATE);
		String duration = prefs.getString("return_flight_duration", "");
		return duration;
	}

	/**
	 * The int and boolean overloads share miscellaneous_prefs with getMiscellaneousData,
	 * getMiscellaneousIntData and getIsFullFlightPayment. A key name should therefore be used with
	 * only one value type.
	 */
	public static void storeMiscellaneousData(String KEY, int value, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putInt(KEY, value);
		editor.commit();
	}
	public static void storeMiscellaneousData(String KEY, boolean value, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY, value);
		editor.commit();
	}

	/**
	 * A missing key yields true through getBoolean's default, while any exception leaves data at
	 * false. Example: a key last stored through the int overload makes getBoolean throw
	 * ClassCastException, and false is returned.
	 */
	public static boolean getMiscellaneousBooleanData(String KEY, Context current) {
		SharedPreferences prefs = null;
		boolean data = false;

		try {
			prefs = current.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
			data = prefs.getBoolean(KEY, true);
		} catch (Exception e) {
		}

		return data;
	}

	public static String getMiscellaneousData(String KEY, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		// Returns an empty string when the key is absent. A key stored through the int or boolean
		// overload makes getString throw ClassCastException, and that exception is not caught
		// here.
		return prefs.getString(KEY, "");
	}

	/**
	 * Reads the same file as getMiscellaneousBooleanData, but returns true both for a missing key
	 * and when reading fails.
	 */
	public static boolean getIsFullFlightPayment(String KEY, Context current) {
		SharedPreferences prefs = null;
		boolean data = true;

		try {
			prefs = current.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
			data = prefs.getBoolean(KEY, true);
		} catch (Exception e) {
		}

		return data;
	}

	public static int getMiscellaneousIntData(String KEY, Context current) {

		SharedPreferences prefs = current.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		// Returns 0 when the key is absent.
		int data = prefs.getInt(KEY, 0);
		return data;
	}

	public static void flushOnLogout(Context current) {
	}

	// NavButtonStatePrefrence
	public static void resetNavButtonStates(Context current) {
		// Empties all of nav_prefs, so every state read by getNavButtonState falls back to false.
		SharedPreferences prefs = current.getSharedPreferences("nav_prefs", Context.MODE_PRIVATE);
		prefs.edit().clear().commit();
	}

	/**
	 * Each button state is stored under the caller's key, and other keys in nav_prefs are left
	 * untouched.
	 */
	public static void storeNavButtonState(String KEY, boolean value, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("nav_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putBoolean(KEY, value);
		editor.commit();
	}

	public static boolean getNavButtonState(String KEY, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("nav_prefs", Context.MODE_PRIVATE);
		boolean state = prefs.getBoolean(KEY, false);
		return state;
	}

	public static void storeHolidayUrl(String url, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("HolidayUrl", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.putString("holidayUrl", url);
		editor.commit();
	}

	public static String getHolidayUrl(Context current) {
		SharedPreferences prefs = current.getSharedPreferences("HolidayUrl", Context.MODE_PRIVATE);
		// Unlike most string getters here, the default is null, so callers get null rather than an
		// empty string when no url is stored.
		return prefs.getString("holidayUrl", null);
	}

	// ///////tutorial class/////////////////

	public static boolean isTutorialShowHome(Context context) {
		SharedPreferences pref = context.getSharedPreferences("home", Context.MODE_PRIVATE);
		// The default is false and no method in this class stores true under home. True is
		// returned only when the file already holds it, and it is then replaced by false.
		boolean home = pref.getBoolean("home", false);
		if (home) {
			Editor editor = pref.edit();
			editor.clear().commit();
			editor.putBoolean("home", false);
			editor.commit();

		}
		return home;
	}

	public static boolean isTutorialShowFlightSearch(Context context) {
		SharedPreferences pref = context.getSharedPreferences("search", Context.MODE_PRIVATE);
		// Defaults to true, so the first call returns true and stores false; every later call
		// returns false.
		boolean search = pref.getBoolean("search", true);
		if (search) {
			Editor editor = pref.edit();
			editor.clear().commit();
			editor.putBoolean("search", false);
			editor.commit();

		}
		return search;
	}

	public static boolean isTutorialShowFlightSearchResult(Context context) {
		SharedPreferences pref = context.getSharedPreferences("result", Context.MODE_PRIVATE);
		// Same as isTutorialShowHome: defaults to false, returns true only when true is already
		// stored, then flips it to false.
		boolean result = pref.getBoolean("result", false);
		if (result) {
			Editor editor = pref.edit();
			editor.clear().commit();
			editor.putBoolean("result", false);
			editor.commit();

		}
		return result;
	}

	public static boolean isTutorialShowFlightSearchRoundtripResult(Context context) {
		SharedPreferences pref = context.getSharedPreferences("resultRoundtrip", Context.MODE_PRIVATE);
		// Same read-and-flip pattern for the round-trip result tutorial, kept in its own
		// resultRoundtrip file.
		boolean result = pref.getBoolean("resultRoundtrip", false);
		if (result) {
			Editor editor = pref.edit();
			editor.clear().commit();
			editor.putBoolean("resultRoundtrip", false);
			editor.commit();

		}
		return result;
	}

	public static void storeEnvironmentInfo(Context context, String environment) {
		SharedPreferences pref = context.getSharedPreferences("EnvironmentFile",
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.clear().commit();
		JavaUtilityLogger.log(" Current Environment being set is " + environment);
		editor.putString("current_environment", environment);
		editor.clear().commit();
	}

	public static void setLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch",
				Context.MODE_PRIVATE);
		// Counts from 0. Example: a stored 1 becomes 2, which isSecondLaunch then reports as true.
		int launchCount = preferences.getInt("SecondLaunch", 0);
		Editor editor = preferences.edit();
		// Only this key is rewritten, so other keys in the SecondLaunch file are kept.
		launchCount++;
		editor.putInt("SecondLaunch", launchCount);
		editor.commit();
	}

	/**
	 * Returns 0 before the first setLaunchCount call.
	 */
	public static int getLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch",
				Context.MODE_PRIVATE);
		int value = preferences.getInt("SecondLaunch", 0);
		return value;
	}

	/**
	 * Stores true under showVoiceSearchTip in CommonPrefFile. isVoiceSearchTipHideOrNot returns
	 * that same value, which is false until this has run.
	 */
	public static void hideVoiceSearchTip(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("showVoiceSearchTip", true);
		editor.commit();
	}

	public static boolean isVoiceSearchTipHideOrNot(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		return preferences.getBoolean("showVoiceSearchTip", false);
	}

	/**
	 * Reads a key that increaseFlightBookingEngineLaunchCount sets. Within this class the value is
	 * only ever 0 (never set) or 1.
	 */
	public static int getFlightBookingEngineLaunchCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		return prefs.getInt("flightBookingEngineLaunchCount", 0);
	}

	public static void increaseFlightBookingEngineLaunchCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// Writes the fixed value 1 instead of adding to the stored count, so any number of calls
		// leaves the count at 1.
		editor.putInt("flightBookingEngineLaunchCount", 1);
		editor.commit();
	}

	/**
	 * Shares the SecondLaunch file with setLaunchCount but uses a different key, so the two
	 * counters move independently.
	 */
	public static void increaseFlightPaxLaunchCountByOne(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"SecondLaunch", Context.MODE_PRIVATE);
		int launchCount = preferences.getInt("flightPaxLaunchCount", 0);
		Editor editor = preferences.edit();
		// Only flightPaxLaunchCount is rewritten, so other keys in the SecondLaunch file are kept.
		launchCount++;
		editor.putInt("flightPaxLaunchCount", launchCount);
		editor.commit();
	}

	/**
	 * Return the number of flight pax launches.
	 * 
	 * @param context
	 * @return
	 */
	public static int getFlightPaxLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"SecondLaunch", Context.MODE_PRIVATE);
		// Returns 0 until increaseFlightPaxLaunchCountByOne has run.
		int value = preferences.getInt("flightPaxLaunchCount", 0);
		return value;
	}

	/**
	 * Returns the stored remind me later count.
	 * 
	 * @param context
	 * @return
	 */
	public static int getRemindMeLaterCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"remind_me_later_prefs", Context.MODE_PRIVATE);
		// Returns 0 until setRemindMeLaterCount has run, and 0 again after
		// resetRemindMeLaterCount.
		int value = preferences.getInt("remindMeLater", 0);
		return value;
	}

	/**
	 * Increments the remind me later count by one.
	 * 
	 * @param context
	 */
	public static void setRemindMeLaterCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"remind_me_later_prefs", Context.MODE_PRIVATE);
		int value = preferences.getInt("remindMeLater", 0);
		Editor editor = preferences.edit();
		// Only remindMeLater is rewritten. Example: a stored 2
		// becomes 3.
		editor.putInt("remindMeLater", value + 1);
		editor.apply();
	}

	/**
	 * Shares remind_me_later_prefs with the remind-me-later counter. Neither method clears the
	 * file, so each leaves the other's key alone.
	 */
	public static void setAppVersionForAppUpdateDialog(Context context, int value) {
		SharedPreferences prefs = context.getSharedPreferences(
				"remind_me_later_prefs", Context.MODE_PRIVATE);
		prefs.edit().putInt("setAppVersion", value).apply();
	}

	public static int getAppVersionAppUpdateDialog(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"remind_me_later_prefs", Context.MODE_PRIVATE);

		// With nothing stored, the running app version is the default, so a comparison with
		// CommonUtils.getAppVersion finds them equal until a different version is saved.
		return prefs.getInt("setAppVersion", CommonUtils.getAppVersion(context));
	}

	/**
	 * Resets the remind me later count to 0.
	 * 
	 * @param context
	 */
	public static void resetRemindMeLaterCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"remind_me_later_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Only remindMeLater is rewritten, set to 0.
		editor.putInt("remindMeLater", 0);
		editor.apply();
	}

	/**
	 * Used to increment the app launch count.
	 * 
	 * @param context
	 */
	public static void setAppLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"app_launch_count_prefs", Context.MODE_PRIVATE);
		// The count is read before the clear below, so it survives the clear and is written back
		// plus one. Example: a stored 4 becomes 5.
		int value = preferences.getInt("appLaunchCount", 0);
		Editor editor = preferences.edit();
		editor.clear().commit();
		editor.putInt("appLaunchCount", value + 1);
		editor.commit();
	}

	public static int getAppLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"app_launch_count_prefs", Context.MODE_PRIVATE);
		// Returns 0 before the first setAppLaunchCount call.
		return preferences.getInt("appLaunchCount", 0);
	}

	/**
	 * Resets the app launch count to 0.
	 * @param context
	 */
	public static void resetAppLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"app_launch_count_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// After this the file holds only appLaunchCount set to 0, which getAppLaunchCount returns
		// the same way as an absent key.
		editor.clear().commit();
		editor.putInt("appLaunchCount", 0);
		editor.commit();
	}

	public static void setCameFromCalendarViewTicketActivity(Context context, boolean status) {
		SharedPreferences preferences = context.getSharedPreferences(
				"calendarViewTicketActivity", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// No clear is done, so only this flag changes.
		editor.putBoolean("cameFromCalendarViewTicketActivity", status);
		editor.commit();
	}

	/**
	 * Returns the stored flag and resets it to false.
	 */
	public static boolean isCameFromCalendarViewTicketActivity(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"calendarViewTicketActivity", Context.MODE_PRIVATE);
		boolean status = preferences.getBoolean("cameFromCalendarViewTicketActivity", false);
		// The reset is written before returning, so a second call returns false until
		// setCameFromCalendarViewTicketActivity stores true again.
		setCameFromCalendarViewTicketActivity(context, false);
		return status;
	}

	public static long getSearchButtonClickTime(Context context) {

		SharedPreferences sharedPref = context.getSharedPreferences("searchButtonClickTimeFile",
				Context.MODE_PRIVATE);
		// Returns 0 when no time was stored. Otherwise it is whatever long value was last passed
		// to setSearchButtonClickTime.
		long time = sharedPref.getLong("searchButtonClickTime", 0);
		return time;

	}

	public static void setSearchButtonClickTime(Context context, long time) {

		SharedPreferences sharedPref = context.getSharedPreferences("searchButtonClickTimeFile",
				Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		editor.putLong("searchButtonClickTime", time);
		editor.commit();
	}

	/**
	 * Whether the insertion into the database has finished.
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isDatabaseInsertionComplete(Context context) {

		SharedPreferences pref = context.getSharedPreferences("databaseInsertionFile",
				Context.MODE_PRIVATE);
		// Returns false until setDatabaseInsertionComplete stores true.
		boolean value = pref.getBoolean("databaseInsertionSuccess", false);
		return value;
	}

	public static void setDatabaseInsertionComplete(Context context, boolean value) {

		JavaUtilityLogger.log(" Database insertion flag setting it to " + value);

		SharedPreferences pref = context.getSharedPreferences("databaseInsertionFile",
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean("databaseInsertionSuccess", value);
		editor.commit();
	}

	public static long getWaitTimeBeforeShowingError(Context context) {

		SharedPreferences pref = context.getSharedPreferences("waitTimeFile",
				Context.MODE_PRIVATE);
		// 2000 is returned when no positive value has been stored.
		long value = pref.getLong("waitTimeBeforeShowingError", 2000);
		return value;
	}

	public static void setWaitTimeBeforeShowingError(Context context, long value) {

		// Zero and negative values are ignored, so the previous positive value or the 2000 default
		// stays in effect. Example: storing 0 after 5000 leaves 5000.
		if (value > 0) {
			SharedPreferences pref = context.getSharedPreferences("waitTimeFile",
					Context.MODE_PRIVATE);
			Editor editor = pref.edit();
			editor.putLong("waitTimeBeforeShowingError", value);
			editor.commit();
		}
	}

	/**
	 * A plain flag store. getIsUserDifferentFlag returns false until this method writes a value.
	 */
	public static void storeIsUserDifferentFlag(Context context, boolean isUserDifferent) {

		SharedPreferences pref = context.getSharedPreferences("isUserDifferentFile",
				Context.MODE_PRIVATE);
		Editor editor = pref.edit();
		editor.putBoolean("isUserDifferent", isUserDifferent);
		editor.commit();
	}

	public static boolean getIsUserDifferentFlag(Context context) {

		SharedPreferences pref = context.getSharedPreferences("isUserDifferentFile",
				Context.MODE_PRIVATE);
		boolean isUserDifferent = pref.getBoolean("isUserDifferent", false);
		return isUserDifferent;
	}

	@Deprecated
	public static void setProductType(Context context, String productType) {
		SharedPreferences preferences = context.getSharedPreferences("ProductTypeFile",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Clearing first leaves productType as the only key in ProductTypeFile.
		editor.clear().commit();
		editor.putString("productType", productType);
		editor.commit();
	}

	@Deprecated
	public static String getProductType(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ProductTypeFile",
				Context.MODE_PRIVATE);
		return preferences.getString("productType", "");
	}
	
	/**
	 * Stored without clearing; getReturnResultOfDeals_Holidays returns an empty string while
	 * nothing is stored.
	 */
	public static void setReturnResultOfDeals_Holidays(String result, Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("deals_holidays_return_error_message_file",
				Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		editor.putString("deals_holidays_return_error_message", result);
		editor.commit();

	}
	
	public static String getReturnResultOfDeals_Holidays(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("deals_holidays_return_error_message_file",
				Context.MODE_PRIVATE);
		return sharedPref.getString("deals_holidays_return_error_message", "");
	}

	public static void StorePaymentOptionsString(Context context, String paymentOptionsjsonString) {
		SharedPreferences preferences = context.getSharedPreferences("payment_options_string_prefs",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		Gson gson = new Gson();
		// The text is stored exactly as given; it is not parsed here.
		editor.putString("payment_options_data", paymentOptionsjsonString);
		editor.commit();
	}

	public static String getPaymentOptionsString(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("payment_options_string_prefs",
				Context.MODE_PRIVATE);
		return preferences.getString("payment_options_data", "");

	}

	public static void StoreValidationString(Context context, String validationList) {
		SharedPreferences preferences = context.getSharedPreferences(
				"validation_string_prefs", Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		Gson gson = new Gson();
		// Stored as given; getValidationString returns an empty string when nothing is stored.
		editor.putString("validation_data", validationList);
		editor.commit();
	}

	public static String getValidationString(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"validation_string_prefs", Context.MODE_PRIVATE);
		return preferences.getString("validation_data", "");

	}

	public static String getHotelId(Context context) {
		// The hotel selection getters share hotel_selected_prefs and return empty strings for
		// absent keys.
		SharedPreferences prefs = context.getSharedPreferences("hotel_selected_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("hotel_id_key", "");
	}

	public static String getHotelReviewId(Context context) {
		// reviewPageId lives in its own file, hotel_review_prefs, not in hotel_selected_prefs.
		SharedPreferences prefs = context.getSharedPreferences("hotel_review_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("reviewPageId", "");
	}

	public static String getHotelRoomTypeId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_selected_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("hotel_roomid_key", "");
	}

	public static String getHotelRatePlanId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_selected_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("hotel_rateplan_key", "");
	}

	public static HotelSearchCriteriaComplete getHotelSearchCriteriaComplete(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				"hotel_search_criteria_complete_file", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		HotelSearchCriteriaComplete complete = null;
		Map<String, ?> allEntries = prefs.getAll();
		try {
			// Missing data gives null because Gson turns the empty default into null. Malformed
			// JSON gives null because the parse exception is caught.
			complete = gson.fromJson(prefs.getString("hotel_search_criteria_complete_data", ""),
					HotelSearchCriteriaComplete.class);
		} catch (Exception e) {
		}
		return complete;
	}

	/**
	 * Returns the counts as {adults, children, infants}, read from flight_prefs under ADT, CHD and
	 * INF. With nothing stored the result is {1, 0, 0}.
	 */
	public static int[] getSearchedPax(Context context) {
		SharedPreferences flightPrefs = context.getSharedPreferences("flight_prefs",
				Context.MODE_PRIVATE);
		int adultCount = flightPrefs.getInt("ADT", 1);
		int childCount = flightPrefs.getInt("CHD", 0);
		int infantCount = flightPrefs.getInt("INF", 0);
		return new int[] { adultCount, childCount, infantCount };
	}

	/**
	 * Returns any of the keys written by storeHotelBookingParams, such as ttid or bookingRefId, or
	 * an empty string when the key is absent.
	 */
	public static String getHotelBookingParam(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences("hotel_booking_params_prefs", Context.MODE_PRIVATE);
		String result = prefs.getString(key, "");
		return result;
	}

	public static void storeHotelBookingParams(Context context, String ttid, String parentPageId, String bookingRefId, String paymentStatus) {
		SharedPreferences sharedPref = context.getSharedPreferences("hotel_booking_params_prefs", Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		// Clearing first means no value from an earlier booking remains beside the new four. The
		// puts are then saved with commit.
		editor.clear().apply();
		editor.putString("ttid", ttid);
		editor.putString("parentPageId", parentPageId);
		editor.putString("bookingRefId", bookingRefId);
		editor.putString("paymentStatus", paymentStatus);
		editor.commit();
	}
	
	/**
	 * A shortcut for getHotelBookingParam(context, "ttid").
	 */
	public static String getTtidOfHotelBooking(Context context){
		SharedPreferences sharedPref = context.getSharedPreferences("hotel_booking_params_prefs", Context.MODE_PRIVATE);
		return sharedPref.getString("ttid", "");
	}

	public static void storeConfirmationResultsData(Context c, ConfirmedTicketResponseContainer confirmedTicketResponse) {
		// Any failure while serialising or saving is swallowed, and in that case nothing is
		// written.
		try {
			SharedPreferences sharedPref = c.getSharedPreferences(
					"flight_confirmation_data_list_prefs", Context.MODE_PRIVATE);
			Editor editor = sharedPref.edit();
			editor.putString("flight_confirm_results_list_data", new Gson()
					.toJson(confirmedTicketResponse));
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static void storeHotelConfirmationResultsData(Context c, ConfirmedHotelTicketResponseContainer confirmedTicketResponse) {
		// Same swallow-on-failure store as the flight variant, but in
		// hotel_confirmation_data_list_prefs.
		try {
			SharedPreferences sharedPref = c.getSharedPreferences(
					"hotel_confirmation_data_list_prefs", Context.MODE_PRIVATE);
			Editor editor = sharedPref.edit();
			editor.putString("hotel_confirm_results_list_data", new Gson()
					.toJson(confirmedTicketResponse));
			editor.commit();
		} catch (Exception e) {
		}
	}

	public static String getFlightType(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("flight_prefs",
				Context.MODE_PRIVATE);
		// Returns flight_type_key from flight_prefs, or an empty string when it is absent.
		return preferences.getString("flight_type_key", "");
	}

	public static int getPricingDataInt(String KEY, Context current) {
		SharedPreferences prefs = current.getSharedPreferences("pricing_prefs",
				Context.MODE_PRIVATE);
		// Returns 0 when the pricing key is absent.
		int datavalue = prefs.getInt(KEY, 0);
		return datavalue;
	}

	public static String getSearchedFlightDepartDate(Context context) {
		SharedPreferences preference = context.getSharedPreferences("flight_prefs",
				Context.MODE_PRIVATE);
		// Returns the depart date as stored text from flight_prefs, without parsing it into a
		// Date.
		String departureDate = preference.getString("departDate_key", "");
		return departureDate;
	}

	public static List<PaxDetails> getPaxDetails(Context context) {
		List<PaxDetails> pax = null;
		SharedPreferences preferencess = context.getSharedPreferences("paxlist_prefs",
				Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Map<String, ?> allEntries = preferencess.getAll();
		// The list is created only when the file has entries, so an empty file returns null rather
		// than an empty list.
		if (allEntries.size() > 0) {
			pax = new ArrayList<PaxDetails>();
		}
		// The TreeSet orders keys as plain strings. With number-named keys, "0", "1", "10", "2"
		// come out in that order, and the list follows it.
		TreeSet<String> keys = new TreeSet<String>(allEntries.keySet());
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()) {
			// Each value is turned into text before parsing, so every entry in paxlist_prefs is
			// read as one PaxDetails JSON string.
			String paxDetail = allEntries.get(iterator.next()).toString();
			PaxDetails p = gson.fromJson(paxDetail, PaxDetails.class);
			pax.add(p);
		}
		return pax;
	}

	public static void storeCompleteSearchCriteria(Context context, FlightSearchCriteriaComplete complete) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"flight_search_criteria_complete", Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		Gson gson = new Gson();
		// The whole criteria object is stored as one JSON string, replacing any earlier one.
		editor.putString("flightSearchCriteriaComplete",
				gson.toJson(complete).toString());
		editor.commit();
	}

	public static FlightSearchCriteriaComplete getCompleteSearchCriteria(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"flight_search_criteria_complete", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		FlightSearchCriteriaComplete flightSearchCriteriaComplete = null;
		try {
			// Missing data yields null from Gson's empty-string result, and malformed data yields
			// null through the catch.
			flightSearchCriteriaComplete = gson.fromJson(
					preferences.getString("flightSearchCriteriaComplete", ""),
					FlightSearchCriteriaComplete.class);
		} catch (Exception e) {
		}
		return flightSearchCriteriaComplete;
	}

	public static void storeFlightSearchInteractionId(Context context, String flightSearchInternationId) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"search_id_file", Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		// Stored under search_id_key in search_id_file and read back by
		// getFlightSearchInternationId.
		editor.putString("search_id_key", flightSearchInternationId);
		editor.commit();
	}

	public static String getFlightSearchInternationId(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"search_id_file", Context.MODE_PRIVATE);
		return preferences.getString("search_id_key", "");
	}

	public static String getFlightSearchId(Context context) {
		// Reads searchId_key from review_flight_pricing_id_prefs. storeCarSearchId uses the same
		// key name in a different file, so the two ids do not overlap.
		SharedPreferences prefs = context.getSharedPreferences("review_flight_pricing_id_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("searchId_key", "");
	}

	public static void storeSuperPNR(Context context, String superPNR) {
		SharedPreferences sharedPref = context.getSharedPreferences("flight_super_pnr_file",
				Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		// The flight super PNR has its own file and, unlike the hotel and car PNR stores, is
		// written without a clear.
		editor.putString("flight_super_pnr_key", superPNR);
		editor.commit();
	}

	public static String getSuperPNR(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("flight_super_pnr_file",
				Context.MODE_PRIVATE);
		String PNR = sharedPref.getString("flight_super_pnr_key", "");
		return PNR;
	}

	public static boolean isCameFromPaymentOptionPage(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"is_camefrom_payment_options", Context.MODE_PRIVATE);
		// The file and key share one name. Returns false until setCameFromPaymentOptionPage stores
		// true.
		return sharedPref.getBoolean("is_camefrom_payment_options", false);

	}

	public static void setCameFromPaymentOptionPage(Context context, boolean flag) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"is_camefrom_payment_options", Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		editor.putBoolean("is_camefrom_payment_options", flag);
		editor.commit();
	}

	public static void setIsErrorWebView(Context context, boolean flag) {
		SharedPreferences prefs = context.getSharedPreferences("webview_error",
				Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putBoolean("webview_error_key", flag);
		edit.commit();
	}

	public static boolean getIsErrorWebView(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("webview_error",
				Context.MODE_PRIVATE);
		// Returns false until setIsErrorWebView has stored true.
		boolean flag = prefs.getBoolean("webview_error_key", false);
		return flag;

	}

	public static void setIsBusWebViewDataCached(Context c, boolean isDataCached) {
		SharedPreferences prf = c.getSharedPreferences("busweb_cache",
				Context.MODE_PRIVATE);
		Editor edit = prf.edit();
		edit.putBoolean("isCached", isDataCached);
		edit.commit();
	}

	public static boolean getIsBusWebViewDataCached(Context c) {

		SharedPreferences prf = c.getSharedPreferences("busweb_cache",
				Context.MODE_PRIVATE);
		// Returns false until setIsBusWebViewDataCached stores true.
		return prf.getBoolean("isCached", false);

	}

	public static int getNumOfRatingPopShowedToUser(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		// rating_pop_up holds four counters and a feedback flag. Each getter defaults to 0 or
		// false when its key is absent.
		return prefs.getInt("display_pop_up_count", 0);

	}

	public static int getNumOfAskMeLaterRatingPopUpCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		return prefs.getInt("ask_me_later_count", 0);

	}

	public static int getNumOfIgnoreRatingPopUpCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		return prefs.getInt("ignore_count", 0);

	}

	public static int getNumOfLikeRatingPopUpCount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		return prefs.getInt("like_click_count", 0);

	}

	public static boolean getIsUserGaveFeedback(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		return prefs.getBoolean("feedback_gave", false);

	}

	public static void setNumOfRatingPopShowedToUser(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		// Read-modify-write: the stored count, 0 if absent, is written back plus one. Example: 3
		// becomes 4.
		int retrievedCount = prefs.getInt("display_pop_up_count", 0);
		Editor edit = prefs.edit();
		edit.putInt("display_pop_up_count", retrievedCount + 1);
		edit.commit();
	}

	public static void setNumOfAskMeLaterRatingPopUpCount(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		// Same increment for the ask-me-later counter. Example: a missing key becomes 1.
		int retrievedCount = prefs.getInt("ask_me_later_count", 0);
		Editor edit = prefs.edit();
		edit.putInt("ask_me_later_count", retrievedCount + 1);
		edit.commit();
	}

	public static void setNumOfIgnoreRatingPopUpCount(Context context) {

		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		// Same increment for the ignore counter.
		int retrievedCount = prefs.getInt("ignore_count", 0);
		Editor edit = prefs.edit();
		edit.putInt("ignore_count", retrievedCount + 1);
		edit.commit();
	}

	public static void setIsUserGaveFeedback(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
				Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		// Only true is written, so once set, getIsUserGaveFeedback keeps returning true.
		edit.putBoolean("feedback_gave", true);
		edit.commit();
	}

	public static void setNumOfLikeRatingPopUpCount(Context context) {

		// Any failure while reading or writing the like counter is swallowed, and the stored count
		// is then left unchanged.
		try {
			SharedPreferences prefs = context.getSharedPreferences("rating_pop_up",
					Context.MODE_PRIVATE);
			int retrievedCount = prefs.getInt("like_click_count", 0);
			Editor edit = prefs.edit();
			edit.putInt("like_click_count", retrievedCount + 1);
			edit.commit();
			
		} catch (Exception e) {
		}

	}

	public static void storePassengerListOld(List<PassengerMasterList> passengerList, Context context) {

		SharedPreferences sharedPref = context.getSharedPreferences(
				"activities_paxlist_prefs", Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		// The clear is applied before any put, so the file ends up holding only the new list. An
		// empty list leaves the file empty.
		editor.clear();
		editor.apply();
		Gson gson = new Gson();
		for (PassengerMasterList pass : passengerList) {
			String json = gson.toJson(pass);
			// Each passenger is stored as JSON under its list index written in decimal. indexOf
			// returns the first equal element, so an element listed twice is stored once, under
			// its first index.
			editor.putString("" + passengerList.indexOf(pass), json);
		}
		editor.apply();
	}

	/**
	 * Empties the file, after which getPaxDetailsForActivities returns null.
	 */
	public static void clearPassengerList(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences(
				"activities_paxlist_prefs", Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		editor.clear();
		editor.apply();
	}

	public static List<PassengerMasterList> getPaxDetailsForActivities(Context context) {
		List<PassengerMasterList> pax = null;
		SharedPreferences preferencess = context.getSharedPreferences(
				"activities_paxlist_prefs", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Map<String, ?> allEntries = preferencess.getAll();
		// As in getPaxDetails, an empty file returns null rather than an empty list.
		if (allEntries.size() > 0) {
			pax = new ArrayList<>();
		}
		TreeSet<String> keys = new TreeSet<String>(new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				// Shorter keys come first and equal lengths compare alphabetically. This matches
				// numeric order for the decimal indexes written by storePassengerListOld; "2"
				// precedes "10" because it is shorter.
				return a.length() != b.length() ? a.length() - b.length() : a.compareTo(b);
			}
		});
		keys.addAll(allEntries.keySet());
		Iterator<String> iterator = keys.iterator();
		while (iterator.hasNext()) {
			// Keys come from storePassengerListOld as decimal indexes and are walked in numeric
			// order. With eleven entries, "10" comes after "9".
			String paxDetail = allEntries.get(iterator.next()).toString();
			PassengerMasterList paxMasterList = gson.fromJson(paxDetail, PassengerMasterList.class);
			pax.add(paxMasterList);
		}
		return pax;
	}

	public static void storeMyECashResponse(Context current, eCashResponseContainer eCashResponse) {
		SharedPreferences sharedPref = current.getSharedPreferences("ecash_couponcode_file_key",
				Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		// The whole eCash response is saved as one JSON string, without clearing the file.
		editor.putString("my_ecash_data", new Gson().toJson(eCashResponse));
		editor.commit();
	}

	public static eCashResponseContainer getMyECashResponse(Context current) {
		eCashResponseContainer eCashResponse = null;
		SharedPreferences pref = current.getSharedPreferences("ecash_couponcode_file_key",
				Context.MODE_PRIVATE);
		String myECash = pref.getString("my_ecash_data", "");
		// Returns null when nothing is stored, because Gson maps the empty default to null.
		eCashResponse = new Gson().fromJson(myECash, eCashResponseContainer.class);
		return eCashResponse;
	}

	public static void storeHotelSearchRequest(Context current, Request request) {
		// A failure prints a stack trace and leaves the previously stored request unchanged.
		try {
			SharedPreferences sharedPref = current.getSharedPreferences("hotel_search_request_prefs",
					Context.MODE_PRIVATE);
			Editor editor = sharedPref.edit();
			editor.putString("hotel_search_request_data", new Gson().toJson(request));
			editor.apply();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static Request getHotelSearchRequest(Context current) {
		SharedPreferences pref = current.getSharedPreferences("hotel_search_request_prefs",
				Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Request result = null;
		try {
			// When nothing is stored, Gson returns null and the next line throws, which the catch
			// turns into a null result.
			result = gson.fromJson(pref.getString("hotel_search_request_data", ""), Request.class);
			// Each successfully restored request has its method set to POST, whatever the stored
			// JSON held.
			result.setRequestMethod(RequestMethod.POST);
		} catch (Exception e) {
			result = null;
		}
		return result;
	}

	public static String getLastMinuteDealDiscount(Context mContext) {
		SharedPreferences sharedPref = mContext.getSharedPreferences(
				"last_minute_deal", Context.MODE_PRIVATE);
		// "50%" is returned until setLastMinuteDealDiscount has stored other text.
		String discount = sharedPref.getString("last_minute_deal_discount", "50%");
		return discount;
	}

	public static void setLastMinuteDealDiscount(Context mContext, String text) {
		SharedPreferences sharedPref = mContext.getSharedPreferences(
				"last_minute_deal", Context.MODE_PRIVATE);
		Editor edit = sharedPref.edit();
		edit.putString("last_minute_deal_discount", text);
		edit.commit();
	}

	public static void storeCarSearchId(Context context, String searchId) {
		SharedPreferences sharedPref = context.getSharedPreferences("car_search_id_pref",
				Context.MODE_PRIVATE);
		Editor editor = sharedPref.edit();
		// Uses the key searchId_key, like getFlightSearchId, but in car_search_id_pref, so the car
		// and flight ids are kept apart.
		editor.putString("searchId_key", searchId);
		editor.apply();
	}

	public static String getCarSearchId(Context context) {
		SharedPreferences sharedPref = context.getSharedPreferences("car_search_id_pref",
				Context.MODE_PRIVATE);
		return sharedPref.getString("searchId_key", "");
	}

	public static void storePromoCodeResponseContainer(Context context, PromoCodeResponseContainer result) {
		SharedPreferences prefs = context.getSharedPreferences("promo_code_response_container_prefs",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// The clear is queued before the new JSON is committed, leaving promoCodeResponse_key as
		// the only key.
		editor.clear().apply();
		editor.putString("promoCodeResponse_key", new Gson().toJson(result));
		editor.commit();
	}

	public static PromoCodeResponseContainer getPromoCodeResponseContainer(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("promo_code_response_container_prefs",
				Context.MODE_PRIVATE);
		Gson gson = new Gson();
		PromoCodeResponseContainer result = null;
		// Both missing and malformed data give null: the first through Gson's empty-string result,
		// the second through the catch.
		try {
			result = gson.fromJson(prefs.getString("promoCodeResponse_key", ""),
					PromoCodeResponseContainer.class);
		} catch (Exception e) {
		}
		return result;
	}

	public static void storePromoCodeData(float discount, String type, Context context, String promoCode) {
		try {
			SharedPreferences prefs = context.getSharedPreferences("promo_code_data_prefs",
					Context.MODE_PRIVATE);
			Editor editor = prefs.edit();
			// Discount, type and code are replaced together after a clear, so the three getters
			// below always read values from the same store call. Any failure prints a stack trace
			// instead.
			editor.clear().apply();
			editor.putFloat("promo_Code_discount_key", discount);
			editor.putString("promo_Code_type_key", type);
			editor.putString("promotion_Code_key", promoCode);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static float getPromoDiscount(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("promo_code_data_prefs",
				Context.MODE_PRIVATE);
		// Returns 0f when no promo has been stored; the type and code getters return empty strings
		// in that case.
		return prefs.getFloat("promo_Code_discount_key", 0f);
	}

	public static String getPromoType(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("promo_code_data_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("promo_Code_type_key", "");
	}

	public static String getPromotionCode(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("promo_code_data_prefs",
				Context.MODE_PRIVATE);
		return prefs.getString("promotion_Code_key", "");
	}

	public static void setAppRating(Context mContext, int ratedValue) {
		SharedPreferences preferences = mContext.getSharedPreferences("is_app_rated_pref",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// The rating is stored as given; getAppRating returns 0 when nothing is stored.
		editor.putInt("is_app_rated_key", ratedValue);
		editor.apply();
	}
	
	public static int getAppRating(Context mContext) {
		SharedPreferences preferences = mContext.getSharedPreferences("is_app_rated_pref",
				Context.MODE_PRIVATE);
		return preferences.getInt("is_app_rated_key", 0);
	}
	
	public static void storeRefundResponse(Context context, ActivityBookingRefundResponseContainer refundResponse) {
		SharedPreferences prefs = context.getSharedPreferences("mybookings_response_map_prefs",
				Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		// Saved next to the check-booking response in the shared my-bookings file, without
		// clearing it.
		editor.putString("activity_refund_response", new Gson().toJson(refundResponse));
		editor.apply();
	}

	public static ActivityBookingRefundResponseContainer getRefundResponse(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("mybookings_response_map_prefs",
				Context.MODE_PRIVATE);
		String refundResponse = prefs.getString("activity_refund_response", "");
		// Returns null when no refund response is stored.
		ActivityBookingRefundResponseContainer refundResponseObj = new Gson().fromJson(refundResponse, ActivityBookingRefundResponseContainer.class);
		return refundResponseObj;
	}
	
	public static boolean isUserNotRegistered() {
		// getSSOToken gives null when no authKey is stored and "" when no context is current. Both
		// go to isNullOrEmpty, whose answer decides the result.
		if (CommonUtils.isNullOrEmpty(getSSOToken())) {
			return true ;
		}

		return false ;
	}
	
	public static String getSSOToken() {
		// Takes its context from CurrentContextProvider instead of a parameter, so it can be
		// called without a Context but returns "" when none is current.
		Context context = getContext();
		if (context != null) {
			SharedPreferences prefs = context.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
			// The default here is null, not "", so a missing token and the no-context case give
			// different values.
			String id = prefs.getString("authKey", null);
			return id;
		} else {
			return "";
		}
	}
	
	/**
	 * Empties authdetails_prefs, which also holds the keys getFBUserId reads, and vendor_auth.
	 * Both are written with apply.
	 */
	public static void clearSSOToken() {
		SharedPreferences prefs = getContext().getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE);
		Editor editor = prefs.edit();
		editor.clear();
		editor.apply();
		
		SharedPreferences prefs1 = getContext().getSharedPreferences("vendor_auth", Context.MODE_PRIVATE);
		Editor editor1 = prefs1.edit();
		editor1.clear();
		editor1.apply();
	}

	public static Context getContext() {
		// This is the context source for getSSOToken and clearSSOToken.
		return CurrentContextProvider.getCurrentContext();
	}

	public static boolean isGuestUser(){
		// Returns false on every call; nothing is read.
		boolean isGuest = false;
		return isGuest;
	}
	
	/**
	 * Used so we can store the information if the tooltip has been shown previously
	 * 
	 * @param context
	 */
	public static void setFlightPromoCodeTooltipShown(Context context) {
		// The tooltip flags share CommonPrefFile with the voice tip and the launch count. Only
		// true is written, so once set, the tooltip reads as shown from then on.
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("flightPromoCodeTooltipShown", true );
		editor.commit();
	}

	/**
	 * Used to check if the flight promocode tooltip has been shown previously
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isFlightPromoCodeTooltipShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		// Returns false until setFlightPromoCodeTooltipShown has run.
		boolean hasToolTipShown  =  preferences.getBoolean("flightPromoCodeTooltipShown", false);
		return hasToolTipShown;
	}
	
	/**
	 * Used so we can store the information if the tooltip has been shown previously
	 * 
	 * @param context
	 */
	public static void setHotelPromoCodeTooltipShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("hotelPromoCodeTooltipShown", true );
		editor.commit();
	}

	/**
	 * Used to check if the hotel promocode tooltip has been shown previously
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isHotelPromoCodeTooltipShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile",
				Context.MODE_PRIVATE);
		// Returns false until setHotelPromoCodeTooltipShown has run.
		boolean hasToolTipShown  =  preferences.getBoolean("hotelPromoCodeTooltipShown", false);
		return hasToolTipShown;
	}

	public static void setOfferPreferences(Context context,String offer) {
		// The offer text is saved with apply; getOfferPreferences returns an empty string when
		// nothing is stored.
		SharedPreferences prefs = context.getSharedPreferences("offer_preferences", Context.MODE_PRIVATE);
		Editor edit = prefs.edit();
		edit.putString("offer", offer);
		edit.apply();

	}

	public static String getOfferPreferences(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("offer_preferences", Context.MODE_PRIVATE);
		return prefs.getString("offer", "");
	}
	
	public static void setCurrentLocationSentInFlightAndHotelSearchCall(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile",
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		// Only true is ever written, so isUserCurrentSentToFlightAndHotelSearch stays false until
		// this runs and true afterwards.
		editor.putBoolean("userCurrentLocationFlightAndHotelSearch",
				true);
		editor.apply();
		
	}
	
	public static boolean isUserCurrentSentToFlightAndHotelSearch(Context context)
	{
		SharedPreferences preferences = context
				.getSharedPreferences(
						"CommonPrefFile",
						Context.MODE_PRIVATE);
		return preferences.getBoolean("userCurrentLocationFlightAndHotelSearch", false);
	}
}
