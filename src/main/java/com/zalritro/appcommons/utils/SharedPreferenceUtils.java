/*
 * Persists app state in private Android SharedPreferences files: flags, counters, short strings
 * and objects turned into JSON with Gson, each handled by a static store method and a matching get
 * method that opens a named file through the caller's Context on every call. Objects go to JSON
 * text, then putString and apply(); readers parse the text back and fall back to a fixed default,
 * often null when nothing is stored or the text cannot be parsed. The files themselves are the
 * only shared state: some, such as CommonPrefFile, add_ons_data_prefs, remind_me_later_prefs,
 * SecondLaunch and mybookings_response_map_prefs, hold keys written by several methods, while many
 * writers clear their whole file first so only their own keys remain. Getters return their
 * defaults until the matching setter has run, and a few read-and-reset methods (first home, first
 * start-up, first launch, the calendar flag) change the stored value when read, so a second call
 * returns something different.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.ActivityBookingRefundResponseContainer;
import com.zalritro.appcommons.domains.AppUpdateResponse;
import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.HolidayList;
import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.LocationInfo;
import com.zalritro.appcommons.domains.PromoCodeResponseContainer;
import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.domains.eCashResponseContainer;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;
import com.zalritro.wearappcommon.domain.CheckBookingResponse;
import app.logging.DebugLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Every member is static and keeps no state in memory; each method opens its file by name from the
 * Context it is given, so callers need no instance and no setup call.
 */
@SuppressWarnings("unchecked")
public class SharedPreferenceUtils extends UtilitySharedPreference {
	
	/**
	 * Key for the hotel star rating inside PREFS_BOOKING_REQUEST_FILE; getHotelBookingRequest
	 * reads it with 0 as the fallback.
	 */
	public static final String PREF_STAR_KEY = "star_key";
	/**
	 * Tag passed to DebugLog.infoTagged when stored JSON cannot be parsed or a stored location
	 * fails to load.
	 */
	private static final String TAG = SharedPreferenceUtils.class.getSimpleName();
	/**
	 * This key and the next four live in PREFS_BOOKING_REQUEST_FILE and are all read back by
	 * getHotelBookingRequest; the room list is stored as the JSON of an ArrayList of RoomData.
	 */
	public static final String PREF_ROOM_INFO_LIST_IN_BOOKING_REQUEST_KEY = "com.zalritro.hotels.booking_request_room_info_list_key";
	public static final String PREF_ROOM_COUNT_IN_BOOKING_REQUEST_KEY = "com.zalritro.hotels.booking_request_rooms_count_key";
	public static final String PREF_LOCATION_INFO_IN_BOOKING_REQUEST_KEY = "com.zalritro.hotels.booking_request_location_info_key";
	/**
	 * Check-in and check-out dates are stored as epoch milliseconds from Date.getTime() and
	 * rebuilt with new Date(long).
	 */
	public static final String PREF_CHECKOUT_DATE_LONG_IN_BOOKING_REQUEST_KEY = "com.zalritro.hotels.booking_request_checkout_date_long_key";
	public static final String PREF_CHECKIN_DATE_LONG_IN_BOOKING_REQUEST_KEY = "com.zalritro.hotels.booking_request_checkin_date_long_key";
	/**
	 * Name of the hotel booking request file; it is public so that the keys above can be written
	 * into the same file from outside this class.
	 */
	public static final String PREFS_BOOKING_REQUEST_FILE = "com.zalritro.hotels.booking_request_pref_file";
	/**
	 * File that holds the weather location as JSON under the key "Location".
	 */
	private static final String PREFS_SAVING_LOCATION = "com.zalritro.location._pref_file";
	/**
	 * File for the last flight search; storeFlightSearchQueryObject clears and rewrites it in a
	 * single edit, and the keys below are its entries.
	 */
	private static final String PREF_FLIGHT_SEARCH_REQUEST_FILE = "com.zalritro.toolkit.pref_flight_search_request_file";
	private static final String PREF_FLIGHT_REQUEST_ORIGIN_CITY_NAME_KEY = "com.zalritro.toolkit.pref_flight_request_origin_city_name";
	private static final String PREF_FLIGHT_REQUEST_DESTINATION_CITY_NAME_KEY = "com.zalritro.toolkit.pref_flight_request_destination_city_name";
	private static final String PREF_FLIGHT_REQUEST_ORIGIN_CITY_CODE_KEY = "com.zalritro.toolkit.pref_flight_request_origin_city_code";
	private static final String PREF_FLIGHT_REQUEST_DESTINATION_CITY_CODE_KEY = "com.zalritro.toolkit.pref_flight_request_destination_city_code";
	private static final String PREF_FLIGHT_REQUEST_TRAVEL_CLASS_KEY = "com.zalritro.toolkit.pref_flight_request_travel_class_code";
	private static final String PREF_FLIGHT_REQUEST_IS_INTERNATIONAL_KEY = "com.zalritro.toolkit.pref_flight_request_is_international";
	private static final String PREF_FLIGHT_REQUEST_ORIGIN_COUNTRY_CODE_KEY="com.zalritro.toolkit.pref_flight_request_origin_country_code";
	private static final String PREF_FLIGHT_REQUEST_DESTINATION_COUNTRY_CODE_KEY="com.zalritro.toolkit.pref_flight_request_destination_country_code";
	
	/**
	 * Airport locations are kept as plain strings, read back with "" as the default.
	 */
	private static final String PREF_FLIGHT_REQUEST_ORIGIN_AIRPORT_LOCATION_KEY="com.zalritro.toolkit.pref_flight_origin_airport_location_key";
	private static final String PREF_FLIGHT_REQUEST_DESTINATION_AIRPORT_LOCATION_KEY="com.zalritro.toolkit.pref_flight_destination_airport_location_key";

	/**
	 * Multi-city data is one string and its flag a boolean; getTripTypeGA tests the flag before it
	 * looks at the return date.
	 */
	private static final String PREF_FLIGHT_REQUEST_MULTI_CITY_DATA = "com.zalritro.toolkit.pref_flight_multi_city_data";
	private static final String PREF_FLIGHT_REQUEST_MULTI_CITY_FLAG = "com.zalritro.toolkit.pref_flight_multi_city_flag";
	private static final String PREF_FLIGHT_REQUEST_SPECIAL_FARE_TYPE = "com.zalritro.toolkit.pref_flight_special_fare_type";
	/**
	 * Depart and return dates are longs; a return date of 0 is what getTripTypeGA reads as a
	 * one-way trip.
	 */
	private static final String PREF_FLIGHT_REQUEST_DEPART_DATE_KEY = "com.zalritro.toolkit.pref_flight_request_depart_date";
	private static final String PREF_FLIGHT_REQUEST_RETURN_DATE_KEY = "com.zalritro.toolkit.pref_flight_request_return_date";
	/**
	 * Passenger counts; every reader defaults adults to 1 and children and infants to 0.
	 */
	private static final String PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY = "com.zalritro.toolkit.pref_flight_request_adults_count";
	private static final String PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY = "com.zalritro.toolkit.pref_flight_request_children_count";
	private static final String PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY = "com.zalritro.toolkit.pref_flight_request_infants_count";
	private static final String PREF_FLIGHT_REQUEST_ISDIRECT_ONLY = "com.zalritro.toolkit.pref_flight_is_direct_only";

	/**
	 * File used only by storeErrorInReferAndEarn and getErrorInReferAndEarn.
	 */
	private static final String PREFS_SAVING_ERROR_ON_REFER_AND_EARN = "com.zalritro.pref_app_error_refer_earn";

	/**
	 * Key and file name for the stored app version name string.
	 */
	private static final String PREF_FLIE_APP_VERSION_KEY = "com.zalritro.toolkit.pref_app_version_key";
	private static final String PREF_FLIE_APP_VERSION_INFO = "com.zalritro.toolkit.pref_app_version_info";
	

    /**
     * This string is used as a file name, not a key; the flag itself lives under PRIME_MEMBER_FLAG
     * inside that file.
     */
    private static final String PRIME_MEMBER_PREFERENCE = "setFlagToDisplayPrimeMemberDialogFirstTime";

    private static final String PRIME_MEMBER_FLAG= "primeMemberFlag";


    /**
     * Used as a file name; the shown flag is stored inside it under the key "PLAT_VALUE".
     */
    private static final String PLATINUM_VIEW_SHOWN = "platinum_view_shown";

    /**
     * These two constants hold the same text as the file names that the SRP animation methods
     * spell out as literals, so editing a constant alone does not move those files.
     */
    private static final String SRP_FREE_CANCELLATION_TUTORIAL_ONE_WAY = "srp_freecancellation_animation_oneway";
    private static final String SRP_FREE_CANCELLATION_TUTORIAL_TWO_WAY_ANIMATION = "srp_freecancellation_animation_roundtrip";

    /**
     * Keeps one value under the key "ci"; each call overwrites the previous value and leaves any
     * other key in the file alone.
     */
    public static void SaveAffiliatedDeepLinkValue(String ci, Context context) {
        // MODE_PRIVATE is the mode every file in this class uses.
        SharedPreferences preferences = context.getSharedPreferences("affiliated_deep_linking", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ci", ci);
        editor.apply();
    }

    /**
     * Returns null, not an empty string, when nothing has been saved yet.
     */
    public static String getAffiliatedDeepLinkValue(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("affiliated_deep_linking", Context.MODE_PRIVATE);
        return preferences.getString("ci", null);
    }

    /**
     * Writes the list as a JSON array of strings into the prefs object the caller passes, not into
     * a file opened here; the write is asynchronous through apply(). Example: a list of "a" and
     * "b" is stored as the text ["a","b"] under pref_name.
     */
    public static void StoreArrayAsStringInPref(String pref_name, ArrayList<String> arrayList, Context context, SharedPreferences prefs) {
		Gson gson = new Gson();
		// The explicit TypeToken pins the element type to String so the stored text is a flat JSON
		// array that the reader below can parse back with the same type.
		String jsonDateList = gson.toJson(arrayList,
				new TypeToken<ArrayList<String>>() {
				}.getType());
		prefs.edit().putString(pref_name, jsonDateList).apply();
	}

	/**
	 * Reverses StoreArrayAsStringInPref for the same prefs and key. A missing key gives null
	 * because Gson returns null for null text; text that is not a JSON string array is logged with
	 * the raw value and also gives null.
	 */
	public static ArrayList<String> getArrayFromStringFromPref(Context context, SharedPreferences prefs, String pref_name) {
		Gson gson = new Gson();
		ArrayList<String> list = null;
		String jsonObject = prefs.getString(pref_name, null);
		try {
			list = gson.fromJson(jsonObject, new TypeToken<ArrayList<String>>() {
			}.getType());
		} catch (JsonParseException ex) {
			DebugLog.infoTagged(TAG, "unable to parse hotel room detail list "
					+ jsonObject);
		}
		return list;
	}

	/**
	 * Writes the whole list as one JSON array under "holiday_planner", so each call replaces the
	 * previous list rather than adding to it.
	 */
	public static void storeHolidayList(Context context, List<HolidayList> holidayLists){
		SharedPreferences preferences = context.getSharedPreferences("holidayList", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Gson gson = new Gson();
		String jsonString = gson.toJson(holidayLists);
		editor.putString("holiday_planner", jsonString);
		editor.apply();
	}

	/**
	 * Returns null when nothing is stored, because the empty-string default skips parsing;
	 * otherwise the JSON is parsed back into HolidayList items. A parse error is not caught and
	 * reaches the caller.
	 */
	public static List<HolidayList> getHolidayList(Context context){
	    SharedPreferences preferences =  context.getSharedPreferences("holidayList", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		List<HolidayList> hList = null;
		String jsonString = preferences.getString("holiday_planner", "");
		if(jsonString.length() > 0)
		{
			// The TypeToken carries the generic element type, which is erased at runtime; without
			// it Gson could not build HolidayList objects for the list items.
			Type type = new TypeToken<List<HolidayList>>() {}.getType();

			hList = gson.fromJson(jsonString, type);
		}
		return hList;
	}

	/**
	 * Uses commit(), so the write to disk finishes on the calling thread before the method
	 * returns, unlike the apply() calls used in most methods here.
	 */
	public static void storeHolidayHeadingList(Context context, List<String> headingList){
		SharedPreferences preferences = context.getSharedPreferences("holidayHeadingList", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Gson gson = new Gson();
		String jsonString = gson.toJson(headingList);
		editor.putString("holiday_planner_heading", jsonString);
		editor.commit();
	}

	/**
	 * Returns null only when no heading list has been stored; a stored empty list is the text
	 * "[]", which is non-empty and parses to an empty list.
	 */
	public static List<String> getHolidayHeadingList(Context context){
	    SharedPreferences preferences =  context.getSharedPreferences("holidayHeadingList", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		List<String> hList = null;
		String jsonString = preferences.getString("holiday_planner_heading", "");
		if(jsonString.length() > 0)
		{
			Type type = new TypeToken<List<String>>() {}.getType();

			hList = gson.fromJson(jsonString, type);
		}
		return hList;
	}

	/**
	 * Writes to a file named "holiday_planner_heading", which is separate from the
	 * "holidayHeadingList" file that the two list methods above use.
	 */
	public static void setHolidayPlannerHeading(Context context, String heading){
		SharedPreferences preferences = context.getSharedPreferences("holiday_planner_heading", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("holiday_heading", heading);
		editor.apply();
	}

	/**
	 * Rebuilds the hotel booking request from PREFS_BOOKING_REQUEST_FILE. A fresh
	 * HotelBookingRequestObject supplies the fallback for each missing value, so with an empty
	 * file the result keeps that object's own dates and room count, leaves its location and room
	 * list as constructed, and gets a star rating of 0.
	 */
	@SuppressWarnings("unused")
	public static HotelBookingRequestObject getHotelBookingRequest(Context context) {

		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_BOOKING_REQUEST_FILE, Context.MODE_PRIVATE);
		HotelBookingRequestObject bookingRequestObject = new HotelBookingRequestObject(context);

		// The fallback is the fresh object's own check-in time in milliseconds, so a missing key
		// keeps that date instead of producing epoch zero.
		long checkInLong = sharedPreferences.getLong(
				PREF_CHECKIN_DATE_LONG_IN_BOOKING_REQUEST_KEY,
				bookingRequestObject.getCheckInDate().getTime());
		Date checkInDate = new Date(checkInLong);
		bookingRequestObject.setCheckInDate(checkInDate);

		long checkoutDateLong = sharedPreferences.getLong(
				PREF_CHECKOUT_DATE_LONG_IN_BOOKING_REQUEST_KEY,
				bookingRequestObject.getCheckOutDate().getTime());
		Date checkoutDate = new Date(checkoutDateLong);
		bookingRequestObject.setCheckOutDate(checkoutDate);

		String locationInfoJson = sharedPreferences.getString(
				PREF_LOCATION_INFO_IN_BOOKING_REQUEST_KEY, null);
		// TextUtils.isEmpty covers both the null default and an empty string, so Gson runs only on
		// stored text; malformed JSON is not caught here and reaches the caller.
		if (!TextUtils.isEmpty(locationInfoJson)) {
			LocationInfo locationInfo = new Gson().fromJson(
					locationInfoJson, LocationInfo.class);
			bookingRequestObject.setLocationInfo(locationInfo);
		}

		// Room count falls back to the count the fresh object already has, so an absent key leaves
		// it unchanged.
		int roomCount = sharedPreferences.getInt(
				PREF_ROOM_COUNT_IN_BOOKING_REQUEST_KEY,
				bookingRequestObject.getRoomsCount());
		bookingRequestObject.setRoomsCount(roomCount);

		//Adding Rating parameter in Object//

		int hotelRating = sharedPreferences.getInt(PREF_STAR_KEY, 0);
		// The star rating fallback is a fixed 0 rather than the fresh object's value, so a missing
		// key always replaces whatever the constructor set.
		bookingRequestObject.setStarRating(hotelRating);

		String roomDetailListJson = sharedPreferences.getString(PREF_ROOM_INFO_LIST_IN_BOOKING_REQUEST_KEY, null);

		// Parsed as ArrayList of RoomData through a TypeToken, the same shape that
		// getRoomDetailsInBookingRequest expects.
		if (!TextUtils.isEmpty(roomDetailListJson)) {
			Gson gson = new Gson();
			ArrayList<RoomData> roomDetailList = gson.fromJson(roomDetailListJson,
                    new TypeToken<ArrayList<RoomData>>(){}.getType());
			bookingRequestObject.setRoomDetailList(roomDetailList);
		}
		return bookingRequestObject;
	}

	/**
	 * Reads only the room list from the booking request file. Returns null when the key is absent,
	 * since Gson returns null for null text, or when parsing fails, in which case the raw text is
	 * logged.
	 */
	public static ArrayList<RoomData> getRoomDetailsInBookingRequest(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_BOOKING_REQUEST_FILE, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		ArrayList<RoomData> roomDetailList = null;
		String jsonObject = sharedPreferences.getString(
				PREF_ROOM_INFO_LIST_IN_BOOKING_REQUEST_KEY, null);
		try {
			roomDetailList = gson.fromJson(jsonObject, new TypeToken<ArrayList<RoomData>>() {
            }.getType());
		} catch (JsonParseException ex) {
			DebugLog.infoTagged(TAG, "unable to parse hotel room detail list "
					+ jsonObject);
		}
		return roomDetailList;
	}

	/**
	 * Defaults to true, so on a fresh install this reports a first search until
	 * storeFirstTimeYatraSmartHotelSerched has run.
	 */
	public static boolean checkFirstTimeHotelSearch(
			Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("HotelSearchResults", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("isFirstTimeYatraSmartSearch", true);
	}

	/**
	 * Clears the whole file before storing false, so this flag ends up as the only entry in it and
	 * every later check returns false.
	 */
	public static void storeFirstTimeYatraSmartHotelSerched(
			Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("HotelSearchResults", Context.MODE_PRIVATE);
		sharedPreferences.edit().clear().apply();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("isFirstTimeYatraSmartSearch", false);
		editor.apply();
	}

	/**
	 * Clears the push properties file, then stores the registration id together with the version
	 * from CommonUtils.getAppVersion; isAppUpgraded later compares the current version against
	 * this stored one.
	 */
	public static void storeRegistrationIdAndAppVersion(Context context,
			String regId) {
		// Mode 0 is the value of Context.MODE_PRIVATE, so the literal 0 used here and in other
		// methods opens the same private file as the named constant would.
		final SharedPreferences prefs = context.getSharedPreferences(
				"PushNotificationsProperty", 0);
		int appVersion = CommonUtils.getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		// The first apply() empties the file; the puts that follow are recorded on the same editor
		// and written by the last apply(), so only the id and version remain.
		editor.clear().apply();
		editor.putString("PropertyRegId", regId);
		editor.putInt("PropertyAppVersion", appVersion);
		editor.apply();
	}
	
	/**
	 * Returns "" when no registration id has been stored.
	 */
	public static String getPushNotificationsRegistrationId(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences(
				"PushNotificationsProperty", 0);
		String registrationId = prefs.getString("PropertyRegId", "");
		return registrationId;
	}
	
	/**
	 * Defaults to true until storeFCMUpdateForAdobe has written a value.
	 */
	public static boolean checkFCMUpdateForAdobe(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("fcmTokenUpdateAtAdobe", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("fcmTokenUpdate", true);
	}
	
	/**
	 * Clears the file and stores the given flag, so from then on the getter returns exactly the
	 * argument; before the first store it returns true.
	 */
	public static void storeFCMUpdateForAdobe(Context context,
			boolean isUpdatedAtAdobe) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("fcmTokenUpdateAtAdobe", Context.MODE_PRIVATE);
		sharedPreferences.edit().clear().apply();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("fcmTokenUpdate", isUpdatedAtAdobe);
		editor.apply();
	}

	/**
	 * Defaults to false, so registration counts as not done until the store method records true.
	 */
	public static boolean checkFCMStatusForPushNotifications(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationsGCMStatus", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("isRegistered", false);
	}

	/**
	 * The if/else stores exactly the argument's value; the clear beforehand leaves this key as the
	 * file's only entry.
	 */
	public static void storeFCMStatusForPushNotifications(Context context,
															boolean isRegisteredWithGCM) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationsGCMStatus", Context.MODE_PRIVATE);
		sharedPreferences.edit().clear().apply();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if(isRegisteredWithGCM)
			editor.putBoolean("isRegistered", true);
		else
			editor.putBoolean("isRegistered", false);
		editor.apply();
	}

	/**
	 * Defaults to true, so a missing stored choice counts as wanting registration.
	 */
	public static boolean checkUserChoiceForPushNotifications(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationsUserChoice", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("wantToRegister", true);
	}

	public static void storeUserChoiceForPushNotifications(Context context,
														   boolean wantToRegisterForNotifications) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationsUserChoice", Context.MODE_PRIVATE);
		sharedPreferences.edit().clear().apply();
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if(wantToRegisterForNotifications)
			editor.putBoolean("wantToRegister", true);
		else
			editor.putBoolean("wantToRegister", false);
		editor.apply();
	}

    /**
     * Falls back to "Disabled" when no status has been stored.
     */
    public static String getControllerStatusForPushNotifications(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationsControllerStatus", Context.MODE_PRIVATE);
        return sharedPreferences.getString("statusForNotifications", "Disabled");
    }

    /**
     * Clears the file before storing; a null status is the same as removing the key in
     * SharedPreferences, after which the getter returns "Disabled" again.
     */
    public static void storeControllerStatusForPushNotifications(Context context,
                                                           String status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PushNotificationsControllerStatus", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("statusForNotifications", status);
        editor.apply();
    }

    /**
     * Falls back to "failure" when no status has been stored.
     */
    public static String getControllerStatusForAppInfo(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppInfoControllerStatus", Context.MODE_PRIVATE);
        return sharedPreferences.getString("appInfoStatus", "failure");
    }

    /**
     * Same clear-then-write pattern as the notifications status: the file holds at most this one
     * key.
     */
    public static void storeControllerStatusForAppInfo(Context context, String status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("AppInfoControllerStatus", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().apply();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("appInfoStatus", status);
        editor.apply();
    }

	/**
	 * Resets the soft-update interval counter to 0 after clearing its file; within this class only
	 * setRemindMeLaterCount calls it.
	 */
	private static void clearSoftUpdateIntervalCount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("soft_update_interval_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear().apply();
		editor.putInt("soft_update_interval_counter_prefs", 0);
		editor.apply();
	}

	/**
	 * Returns 0 until setSoftUpdateIntervalCount has run at least once.
	 */
	public static int getSoftUpdateIntervalCount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("soft_update_interval_prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("soft_update_interval_counter_prefs", 0);
	}

	/**
	 * Read, add one, write back: a stored 3 becomes 4 and a missing value becomes 1. The file is
	 * cleared first, which is harmless because the counter is its only key.
	 */
	public static void setSoftUpdateIntervalCount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("soft_update_interval_prefs", Context.MODE_PRIVATE);
		int softUpateIntervalCounter = sharedPreferences.getInt("soft_update_interval_counter_prefs", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear().apply();
		editor.putInt("soft_update_interval_counter_prefs", softUpateIntervalCounter + 1);
		editor.apply();
	}

	/**
	 * Adds one to the remind-me-later count and then restarts the soft-update interval: with
	 * remindMeLater at 2 and the interval counter at 5, the result is 3 and 0.
	 */
	public static void setRemindMeLaterCount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("remind_me_later_prefs", Context.MODE_PRIVATE);
		int remindMeLaterCount = sharedPreferences.getInt("remindMeLater", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		// remove() rather than clear() is used because "setAppVersion" shares this file and has to
		// survive the increment.
		editor.remove("remindMeLater").apply();
		editor.putInt("remindMeLater", remindMeLaterCount + 1);
		editor.apply();
		clearSoftUpdateIntervalCount(context);
	}

	/**
	 * Returns 0 until setRemindMeLaterCount or resetRemindMeLaterCount has run.
	 */
	public static int getRemindMeLaterCount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("remind_me_later_prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("remindMeLater", 0);
	}

	/**
	 * clear() empties the whole remind-me-later file, including "setAppVersion", so afterwards
	 * getAppVersionAppUpdateDialog falls back to the current app version until it is set again.
	 */
	public static void resetRemindMeLaterCount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("remind_me_later_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear().apply();
		editor.putInt("remindMeLater", 0);
		editor.apply();
	}

	/**
	 * Stored next to the remind-me-later counter in the same file; setRemindMeLaterCount keeps it,
	 * resetRemindMeLaterCount drops it.
	 */
	public static void setAppVersionForAppUpdateDialog(Context context, int appVersion) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("remind_me_later_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("setAppVersion", appVersion);
		editor.apply();
	}

	/**
	 * The fallback is the current version from CommonUtils.getAppVersion, so a missing entry reads
	 * as equal to the running version.
	 */
	public static int getAppVersionAppUpdateDialog(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("remind_me_later_prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("setAppVersion", CommonUtils.getAppVersion(context));
	}

	/**
	 * Returns the counter that setLaunchCount increments, 0 before the first call.
	 */
	public static int getLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch", Context.MODE_PRIVATE);
		return preferences.getInt("SecondLaunch", 0);
	}

	/**
	 * remove() touches only this counter; the same file also holds flightPaxLaunchCount, which
	 * must not be lost here. Example: a stored 1 becomes 2.
	 */
	public static void setLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch", Context.MODE_PRIVATE);
		int count = preferences.getInt("SecondLaunch", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("SecondLaunch").apply();
		editor.putInt("SecondLaunch", count + 1);
		editor.apply();
	}
	
	/**
	 * Shares the "SecondLaunch" file with the launch counter but uses its own key; 0 until the
	 * first increase.
	 */
	public static int getFlightPaxLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch", Context.MODE_PRIVATE);
		return preferences.getInt("flightPaxLaunchCount", 0);
	}
	
	/**
	 * Read, add one, write back under its own key, e.g. 0 becomes 1; the launch counter in the
	 * same file is left alone.
	 */
	public static void increaseFlightPaxLaunchCountByOne(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("SecondLaunch", Context.MODE_PRIVATE);
		int count = preferences.getInt("flightPaxLaunchCount", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("flightPaxLaunchCount").apply();
		editor.putInt("flightPaxLaunchCount", count + 1);
		editor.apply();
	}
	
	/**
	 * Returns 0 until increaseFlightBookingEngineLaunchCount has run.
	 */
	public static int getFlightBookingEngineLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile", 0);
		return preferences.getInt("flightBookingEngineLaunchCount", 0);
	}
	
	/**
	 * Writes the constant 1 on every call, so the stored value is 1 after any number of calls and
	 * does not grow beyond it.
	 */
	public static void increaseFlightBookingEngineLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("flightBookingEngineLaunchCount", 1);
		editor.apply();
	}

	/**
	 * Sets a one-shot flag that isCameFromCalendarViewTicketActivity reads and then resets.
	 */
	public static void setCameFromCalendarViewTicketActivity(Context context,
															 boolean flag) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("calendarViewTicketActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("cameFromCalendarViewTicketActivity", flag);
		editor.apply();
	}

	/**
	 * Read-and-reset: returns the stored flag, then writes false, so after setting true the first
	 * call returns true and the next one returns false.
	 */
	public static boolean isCameFromCalendarViewTicketActivity(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("calendarViewTicketActivity", Context.MODE_PRIVATE);
		boolean cameFromCalendarViewActivity = sharedPreferences.getBoolean("cameFromCalendarViewTicketActivity", false);
		setCameFromCalendarViewTicketActivity(context, false);
		return cameFromCalendarViewActivity;
	}

	public static void setCameFromPaymentOptionPage(Context context,
													boolean flag) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("is_camefrom_payment_options", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("is_camefrom_payment_options", flag);
		editor.apply();
	}

	/**
	 * Unlike the calendar flag, reading does not reset this one; it keeps its value until
	 * setCameFromPaymentOptionPage writes again.
	 */
	public static boolean isCameFromPaymentOptionPage(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("is_camefrom_payment_options", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("is_camefrom_payment_options", false);
	}

	/**
	 * Integer.MIN_VALUE as the fallback makes a missing stored version differ from any other
	 * current version, so the method then returns true. The stored version changes only through
	 * storeRegistrationIdAndAppVersion.
	 */
	public static boolean isAppUpgraded(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("PushNotificationsProperty", Context.MODE_PRIVATE);
		int oldVersion = prefs.getInt("PropertyAppVersion", Integer.MIN_VALUE);
		int currentVersion = CommonUtils.getAppVersion(context);
		if (oldVersion != currentVersion)
			return true;
		else
			return false;
	}

	/**
	 * A null or empty sync time leaves both entries untouched, and the apply() then writes nothing
	 * new.
	 */
	public static void storeLastSyncTime(Context context, String syncTime) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("LastSyncTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (!CommonUtils.isNullOrEmpty(syncTime)) {
			editor.putString("syncTime", syncTime);
			// The wall-clock time of the call is stored next to the caller's text time so both
			// describe the same sync.
			editor.putLong("synTimeMillisecond", System.currentTimeMillis());
		}
		editor.apply();
	}

	/**
	 * Returns "" when no sync time has been stored.
	 */
	public static String getLastSyncTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("LastSyncTime", Context.MODE_PRIVATE);
		return sharedPreferences.getString("syncTime", "");
	}

	/**
	 * Returns 0 when no time has been stored in CommonPrefFile.
	 */
	public static long getLatLongPassingTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		return sharedPreferences.getLong("latLongPassingTime", 0);
	}

	/**
	 * Mode 0 equals MODE_PRIVATE, so this writes the same CommonPrefFile that
	 * getLatLongPassingTime reads; only this key is put, leaving the file's other flags as they
	 * are.
	 */
	public static void setLatLongPassingTime(Context context, long latLongPassingTime) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile",  0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("latLongPassingTime", latLongPassingTime);
		editor.apply();
	}

	/**
	 * A null context is ignored. The Location is turned into JSON through Gson's field reflection,
	 * and getLocationForWeather reads it back the same way.
	 */
	public static void setCurrentLocationForWeather(Context context,
			Location location) {
        if (context != null) {
        	Gson gson = new Gson();
    		String locationJson = gson.toJson(location);
    		SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_SAVING_LOCATION, Context.MODE_PRIVATE);
    		sharedPreferences.edit().putString("Location", locationJson).apply();
        }
	}

	/**
	 * Returns null for a null context, for an empty stored value because Gson gives null for empty
	 * text, or for any exception during parsing, which is swallowed.
	 */
	public static Location getLocationForWeather(Context context) {
		Location location = null;
        try {
            if(context!=null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_SAVING_LOCATION, Context.MODE_PRIVATE);
                Gson gson = new Gson();
                String locationJson = sharedPreferences.getString("Location", "");
                location = gson.fromJson(locationJson, Location.class);
            }
        } catch (Exception ex){
        }
		return location;
	}

	/**
	 * Stores the argument unchanged under the key "notificationEnabled";
	 * getNotificationDisabledFlag reads that same key with false as its default.
	 */
	public static void storeNotificationDisabledFlag(Context context, boolean notificationDisabled) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (notificationDisabled)
			editor.putBoolean("notificationEnabled", true);
		else
			editor.putBoolean("notificationEnabled", false);
		editor.apply();
	}

	public static boolean getNotificationDisabledFlag(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("notificationEnabled", false);
	}

	/**
	 * Stores the voice search choice under "wantToEnable" without clearing, because CommonPrefFile
	 * also holds many other flags written by other methods.
	 */
	public static void storeVoiceSearchState(Context context, boolean choice) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (choice)
			editor.putBoolean("wantToEnable", true);
		else
			editor.putBoolean("wantToEnable", false);
		editor.apply();
	}

	/**
	 * Defaults to true when no choice has been stored.
	 */
	public static boolean getVoiceSearchState(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("wantToEnable", true);
	}

	/**
	 * Stores the argument under "voiceSearchEnabled"; the getter below reads that key with false
	 * as default.
	 */
	public static void storeVoiceSearchDisabledFlag(Context context, boolean voiceSearchEnabled) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		if (voiceSearchEnabled)
			editor.putBoolean("voiceSearchEnabled", true);
		else
			editor.putBoolean("voiceSearchEnabled", false);
		editor.apply();
	}
	
	public static boolean getVoiceSearchDisabledFlag(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("voiceSearchEnabled", false);
	}

	/**
	 * Clears the session file before storing, so the time-out flag is its only entry.
	 */
	public static void storeMyBookingSessionTimeOut(boolean isMyBookingSessionTimeOut, Context context) {
		SharedPreferences preferences = context.getSharedPreferences("mybooking_session_timeout", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().apply();
		editor.putBoolean("MyBooking_login_timeout", isMyBookingSessionTimeOut);
		editor.apply();
	}

	/**
	 * Adds the feedback flag next to like_click_count in the same file; no clear is done, so the
	 * count survives.
	 */
	public static void setIsUserGaveFeedback(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("rating_pop_up", Context.MODE_PRIVATE);
		preferences.edit().putBoolean("feedback_gave", true).apply();
	}

	/**
	 * Increments like_click_count, e.g. 2 becomes 3; any exception, such as one from a null
	 * context, is swallowed and the count stays as it was.
	 */
	public static void setNumOfLikeRatingPopUpCount(Context context) {
		try {
			SharedPreferences preferences = context.getSharedPreferences("rating_pop_up", Context.MODE_PRIVATE);
			int likeClickCount = preferences.getInt("like_click_count", 0);
			preferences.edit().putInt("like_click_count", likeClickCount + 1).apply();
		} catch (Exception e) {
		}
	}

	/**
	 * Stores an int under a caller-chosen id in miscellaneous_prefs; the next overload stores a
	 * boolean. SharedPreferences getters throw ClassCastException when a key holds another type,
	 * so each id has to keep one type across these methods.
	 */
	public static void storeMiscellaneousData(String preferenceId, int checkOutRating, Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(preferenceId, checkOutRating);
		editor.apply();
	}

	public static void storeMiscellaneousData(String preferenceId, boolean isTouchToPayRecorded, Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(preferenceId, isTouchToPayRecorded);
		editor.apply();
	}

	/**
	 * Reads a boolean id from miscellaneous_prefs; both a missing key and any exception, including
	 * a type mismatch, give true.
	 */
	public static boolean getIsFullFlightPayment(String preferenceId, Context context)
	{
		try
		{
			SharedPreferences preferences = context.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
			return preferences.getBoolean(preferenceId, true);
		}
		catch(Exception e)
		{
			return true;
		}
	}

	/**
	 * Reads a String under the id and returns "" when it is absent; the two overloads above write
	 * int and boolean values, not strings.
	 */
	public static String getMiscellaneousData(String preferenceId,Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("miscellaneous_prefs", Context.MODE_PRIVATE);
		return preferences.getString(preferenceId,"");
	}

	/**
	 * Clears the file and writes 0, so the launch counter is the only entry left.
	 */
	public static void resetAppLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("app_launch_count_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().apply();
		editor.putInt("appLaunchCount", 0);
		editor.apply();
	}

	/**
	 * Returns 0 when nothing has been stored.
	 */
	public static int getAppLaunchCount(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("app_launch_count_prefs", Context.MODE_PRIVATE);
		return preferences.getInt("appLaunchCount",0);
	}

	/**
	 * Clears the file with commit() before storing the new product type, then commits again, so
	 * both writes reach disk before the method returns.
	 */
	@Deprecated
	public static void setProductType(Context context, String productType) {
		SharedPreferences preferences = context.getSharedPreferences("ProductTypeFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().commit();
		editor.putString("productType", productType);
		editor.commit();
	}

	/**
	 * Returns "" when no product type has been stored.
	 */
	@Deprecated
	public static String getProductType(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("ProductTypeFile", Context.MODE_PRIVATE);
		return preferences.getString("productType", "");
	}

	/**
	 * Stores the rating as an int under "is_app_rated_key"; the getter returns 0 when none was
	 * stored.
	 */
	public static void setAppRating(Context context, int appRatingValue) {
		SharedPreferences preferences = context.getSharedPreferences("is_app_rated_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("is_app_rated_key", appRatingValue);
		editor.apply();
	}

	public static int getAppRating(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("is_app_rated_pref", Context.MODE_PRIVATE);
		return preferences.getInt("is_app_rated_key", 0);
	}

	/**
	 * One boolean per caller-supplied tab name; getNavButtonState returns false for any unknown
	 * name, and resetNavButtonStates drops every tab at once.
	 */
	public static void storeNavButtonState(String navtab, boolean navbuttonstate, Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("nav_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(navtab, navbuttonstate);
		editor.apply();
	}

	public static boolean getNavButtonState(String navtab,Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("nav_prefs", Context.MODE_PRIVATE);
		return preferences.getBoolean(navtab, false);
	}

	public static void resetNavButtonStates(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("nav_prefs", Context.MODE_PRIVATE);
		preferences.edit().clear().apply();
	}

	/**
	 * Returns false until setOverviewShownOneWay stores a value.
	 */
	public static boolean isOverViewShownForOneWay(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("OverViewPrefFileOneWay", Context.MODE_PRIVATE);
		return preferences.getBoolean("OverviewShownOneWay",false);
	}
	public static void setOverviewShownOneWay(Context context,boolean shown)
	{
		SharedPreferences preferences = context.getSharedPreferences("OverViewPrefFileOneWay", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("OverviewShownOneWay", shown);
		editor.apply();
	}

	/**
	 * Returns false until setIsErrorWebView stores a value.
	 */
	public static boolean getIsErrorWebView(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("webview_error", Context.MODE_PRIVATE);
		return preferences.getBoolean("webview_error_key",false);
	}

	public static void setIsErrorWebView(Context context,boolean data) {
		SharedPreferences preferences = context.getSharedPreferences("webview_error", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("webview_error_key", data );
		editor.apply();
	}

	/**
	 * Reads the JSON written by storeLocation. Returns null when nothing is stored, since Gson
	 * gives null for empty text, and also when parsing throws, in which case the exception message
	 * is logged.
	 */
	public static Location getLocation(Context context)
	{
		Location location = null;
		try {
			SharedPreferences preferences = context.getSharedPreferences("int_flight_latlng", Context.MODE_PRIVATE);
			Gson gson = new Gson();
			String json = preferences.getString("location_key", "");
			location = gson.fromJson(json, Location.class);
			if (location != null) {
				return location;
			}
		}catch (Exception e){
			DebugLog.infoTagged(TAG, e.getMessage());
		}
		return null;
	}

    /**
     * Stores the flag under "PLAT_VALUE" in the file named by PLATINUM_VIEW_SHOWN.
     */
    public static void setPlatinumViewShown(boolean isShown, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PLATINUM_VIEW_SHOWN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("PLAT_VALUE", isShown);
        editor.apply();
    }

    /**
     * Defaults to true when nothing is stored, and returns a boxed Boolean.
     */
    public static Boolean getIsPlatinumViewShown(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PLATINUM_VIEW_SHOWN, Context.MODE_PRIVATE);
        return preferences.getBoolean("PLAT_VALUE", true);

    }

    /**
     * Clears the file first so values from an earlier booking never mix with the new four; of
     * these four, only the ttid has a getter in this class.
     */
    public static void storeHotelBookingParams(Context context, String ttid, String parentPageId, String bookingReferenceID, String paymentStatus)
	{
	    SharedPreferences preferences = context.getSharedPreferences("hotel_booking_params_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
        editor.putString("ttid", ttid);
        editor.putString("parentPageId", parentPageId);
        editor.putString("bookingRefId", bookingReferenceID);
        editor.putString("paymentStatus", paymentStatus);
        editor.apply();
    }

    /**
     * Returns "" when no ttid has been stored.
     */
    public static String getTtidOfHotelBooking(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("hotel_booking_params_prefs", Context.MODE_PRIVATE);
        return preferences.getString("ttid", "");
    }

    /**
     * Each direction keeps its duration in its own file, so storing one never disturbs the other.
     */
    public static void storeDepartFlightDuration(String duration, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("depart_flight_duration_prefs", Context.MODE_PRIVATE).edit();
        editor.putString("depart_flight_duration", duration);
        editor.apply();
    }

    /**
     * Returns "" when no depart duration has been stored.
     */
    public static String getDepartFlightDuration(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("depart_flight_duration_prefs", Context.MODE_PRIVATE);
        return preferences.getString("depart_flight_duration", "");
    }

    public static void storeReturnFlightDuration(String duration, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("return_flight_duration_prefs", Context.MODE_PRIVATE).edit();
        editor.putString("return_flight_duration", duration);
        editor.apply();
    }

    /**
     * Returns "" when no return duration has been stored.
     */
    public static String getReturnFlightDuration(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("return_flight_duration_prefs", Context.MODE_PRIVATE);
        return preferences.getString("return_flight_duration", "");
    }

	/**
	 * Clears the promo file and writes discount, type and code together so the three always
	 * describe the same promo; any exception is logged rather than thrown to the caller.
	 */
	public static void storePromoCodeData(float promoCodeDiscount, String promoCodeType,
	                                      Context context, String promoCode) {

        try {
            SharedPreferences preferences = context.getSharedPreferences("promo_code_data_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.clear().apply();
            editor.putFloat("promo_Code_discount_key", promoCodeDiscount);
            editor.putString("promo_Code_type_key", promoCodeType);
            editor.putString("promotion_Code_key", promoCode);
            editor.apply();
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
	}

	/**
	 * Returns 0 when no discount has been stored.
	 */
	public static float getPromoDiscount(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("promo_code_data_prefs", Context.MODE_PRIVATE);
        return preferences.getFloat("promo_Code_discount_key" ,0);
    }

    /**
     * Returns "" when no promo type has been stored.
     */
    public static String getPromoType(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("promo_code_data_prefs", Context.MODE_PRIVATE);
        return preferences.getString("promo_Code_type_key", "");
    }

	/**
	 * Returns "" when no promo code has been stored.
	 */
	public static String getPromoCode(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("promo_code_data_prefs", Context.MODE_PRIVATE);
        return preferences.getString("promotion_Code_key", "");
    }

	/**
	 * Clears the file and stores the super PNR, leaving it as the only entry.
	 */
	public static void storeHotelSuperPNR(Context context, String superPnr)
	{
		SharedPreferences preferences = context.getSharedPreferences("hotel_super_pnr_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().apply();
		editor.putString("hotelSuperPNR", superPnr);
		editor.apply();
	}

	/**
	 * Returns "" when no hotel super PNR has been stored.
	 */
	public static String getHotelSuperPNR(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("hotel_super_pnr_prefs", Context.MODE_PRIVATE);
		return preferences.getString("hotelSuperPNR", "");
	}

	/**
	 * Returns false until setHotelPromoCodeTooltipShown stores true in CommonPrefFile.
	 */
	public static boolean isHotelPromoCodeTooltipShown(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		return preferences.getBoolean("hotelPromoCodeTooltipShown", false);
	}

	/**
	 * Clears the file and stores the code only when it is non-empty, so a null or empty code
	 * leaves the file empty and getPromoCodeHotel returns "".
	 */
	public static void storePromoCodeHotel(Context context, String promoCode)
	{
	    SharedPreferences preferences = context.getSharedPreferences("promocode", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = preferences.edit();
	    editor.clear().apply();
	    if (!CommonUtils.isNullOrEmpty(promoCode)){
            editor.putString("promocode", promoCode);
        }
        editor.apply();
    }

    public static String getPromoCodeHotel(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("promocode", Context.MODE_PRIVATE);
        return preferences.getString("promocode", "");
    }

	/**
	 * Same clear-then-store rule as the hotel promo code: a null or empty point empties the file
	 * and the getter returns "".
	 */
	public static void storeDropingPoint(Context context, String dropingPoint)
	{
		SharedPreferences preferences = context.getSharedPreferences("dropingPoint", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().apply();
		if (!CommonUtils.isNullOrEmpty(dropingPoint)){
			editor.putString("dropingPoint", dropingPoint);
		}
		editor.apply();
	}

	public static String getDropingPoint(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("dropingPoint", Context.MODE_PRIVATE);
		return preferences.getString("dropingPoint", "");
	}

	/**
	 * Same pattern again: the file is always cleared, and a non-empty time is the only thing
	 * written back.
	 */
	public static void storeDropingPointTime(Context context, String dropingPointTime)
	{
		SharedPreferences preferences = context.getSharedPreferences("dropingPointTime", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().apply();
		if (!CommonUtils.isNullOrEmpty(dropingPointTime)){
			editor.putString("dropingPointTime", dropingPointTime);
		}
		editor.apply();
	}

	public static String getDropingPointTime(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("dropingPointTime", Context.MODE_PRIVATE);
		return preferences.getString("dropingPointTime", "");
	}

	/**
	 * Marks in CommonPrefFile that the current location has been sent; no method in this class
	 * sets it back to false.
	 */
	public static void  setCurrentLocationSentInFlightAndHotelSearchCall(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("userCurrentLocationFlightAndHotelSearch", true);
		editor.apply();
	}

	/**
	 * Returns false until setCurrentLocationSentInFlightAndHotelSearchCall has run.
	 */
	public static boolean isUserCurrentSentToFlightAndHotelSearch(
			Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile", 0);
		return preferences.getBoolean("userCurrentLocationFlightAndHotelSearch",
				false);
	}

	/**
	 * Writes true only; CommonPrefFile is not cleared, so the other flags in it stay intact.
	 */
	public static void  setFlightPromoCodeTooltipShown(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("flightPromoCodeTooltipShown", true);
		editor.apply();
	}

	/**
	 * Stores whether the bus web view data is cached, in its own file.
	 */
	public static void  setIsBusWebViewDataCached(Context context, boolean isCached)
	{
		SharedPreferences preferences = context.getSharedPreferences("busweb_cache", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isCached", isCached);
		editor.apply();
	}
	
	/**
	 * Snapshots the query into PREF_FLIGHT_SEARCH_REQUEST_FILE in one editor. Because clear() is
	 * part of the same edit, SharedPreferences applies the clear before the puts, so stale keys
	 * are dropped and the new values written by a single apply().
	 */
	public static void storeFlightSearchQueryObject(Context context,
			FlightSearchQueryObject flightSearchQueryObject) {

		SharedPreferences flightSearchRequestPreferences = context
				.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE,
						Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = flightSearchRequestPreferences
				.edit().clear();

		// The chained puts store dates as the longs the query holds, counts as ints, flags as
		// booleans and everything else as strings; getFlightSearchQueryObject reads these keys
		// back with matching types.
		editor.putString(PREF_FLIGHT_REQUEST_ORIGIN_CITY_NAME_KEY,
                flightSearchQueryObject.getOriginCityName()).putString(
                PREF_FLIGHT_REQUEST_DESTINATION_CITY_NAME_KEY,
                flightSearchQueryObject.getDestinationCityName()).putString(
                PREF_FLIGHT_REQUEST_ORIGIN_CITY_CODE_KEY,
                flightSearchQueryObject.getOriginCityCode()).putString(
                PREF_FLIGHT_REQUEST_DESTINATION_CITY_CODE_KEY,
                flightSearchQueryObject.getDestinationCityCode()).putString(
                PREF_FLIGHT_REQUEST_TRAVEL_CLASS_KEY,
                flightSearchQueryObject.getTravelClass()).putBoolean(
                PREF_FLIGHT_REQUEST_IS_INTERNATIONAL_KEY,
                flightSearchQueryObject.isInternational()).putLong(
                PREF_FLIGHT_REQUEST_DEPART_DATE_KEY,
                flightSearchQueryObject.getDepartDate()).putLong(
                PREF_FLIGHT_REQUEST_RETURN_DATE_KEY,
                flightSearchQueryObject.getReturnDate()).putInt(
                PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY,
                flightSearchQueryObject.getNoAdults()).putInt(
                PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY,
                flightSearchQueryObject.getNoChildren()).putInt(
                PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY,
                flightSearchQueryObject.getNoInfants()).putString(
                PREF_FLIGHT_REQUEST_ORIGIN_COUNTRY_CODE_KEY,
                flightSearchQueryObject.getOriginCountryCode()).putString(
                PREF_FLIGHT_REQUEST_DESTINATION_COUNTRY_CODE_KEY,
                flightSearchQueryObject.getDestinationCountryCode()).putString(
                PREF_FLIGHT_REQUEST_ORIGIN_AIRPORT_LOCATION_KEY,
                flightSearchQueryObject.getOriginairportLocation()).putString(
                PREF_FLIGHT_REQUEST_DESTINATION_AIRPORT_LOCATION_KEY,
                flightSearchQueryObject.getDestinationairportLocation()).putString(
                PREF_FLIGHT_REQUEST_MULTI_CITY_DATA,
                flightSearchQueryObject.getMultiCityData()).putBoolean(
                PREF_FLIGHT_REQUEST_MULTI_CITY_FLAG,
                flightSearchQueryObject.isMultiCity()).putBoolean(
                PREF_FLIGHT_REQUEST_ISDIRECT_ONLY,
                flightSearchQueryObject.isDirectOnly()).putString(
                PREF_FLIGHT_REQUEST_SPECIAL_FARE_TYPE,
                flightSearchQueryObject.getSpecialFareType());

		editor.apply();
	}

	/**
	 * Returns the counts as {adults, children, infants}; with nothing stored the array is {1, 0,
	 * 0}, matching the defaults in getFlightSearchQueryObject.
	 */
	public static int[] getTravelerInfoFromFlightSearchQuery(Context context) {

		SharedPreferences flightSearchRequestPreferences = context
				.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE,
						Context.MODE_PRIVATE);

		int[] countOfTraveler = new int[3];

		countOfTraveler[0] = flightSearchRequestPreferences.getInt(
				PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY, 1);
		countOfTraveler[1] = flightSearchRequestPreferences.getInt(
				PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY, 0);
		countOfTraveler[2] = flightSearchRequestPreferences.getInt(
				PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY, 0);
		return countOfTraveler;

	}

	/**
	 * Returns null for a null context; otherwise it builds a new object every time, filling
	 * missing strings with "", dates with 0, flags with false and adults with 1, so an empty file
	 * gives a one-adult query with no dates.
	 */
	public static FlightSearchQueryObject getFlightSearchQueryObject(Context context) {

		if (context == null)
			return null;

		SharedPreferences flightSearchRequestPreferences = context
				.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE,
						Context.MODE_PRIVATE);

		// The local variable has the same name as its class, so every call below goes to this
		// instance, not to static members.
		FlightSearchQueryObject FlightSearchQueryObject = new FlightSearchQueryObject();
		FlightSearchQueryObject.setOriginCityCode(flightSearchRequestPreferences
				.getString(PREF_FLIGHT_REQUEST_ORIGIN_CITY_CODE_KEY,
						""));
		FlightSearchQueryObject
				.setDestinationCityCode(flightSearchRequestPreferences.getString(
						PREF_FLIGHT_REQUEST_DESTINATION_CITY_CODE_KEY, ""));

		FlightSearchQueryObject.setOriginCityName(flightSearchRequestPreferences
				.getString(PREF_FLIGHT_REQUEST_ORIGIN_CITY_NAME_KEY,
						""));
		FlightSearchQueryObject
				.setDestinationCityName(flightSearchRequestPreferences.getString(
						PREF_FLIGHT_REQUEST_DESTINATION_CITY_NAME_KEY, ""));
		FlightSearchQueryObject.setOriginCountryCode(flightSearchRequestPreferences.getString(PREF_FLIGHT_REQUEST_ORIGIN_COUNTRY_CODE_KEY,""));
		FlightSearchQueryObject.setDestinationCountryCode(flightSearchRequestPreferences.getString(PREF_FLIGHT_REQUEST_DESTINATION_COUNTRY_CODE_KEY,""));
		FlightSearchQueryObject.setDepartDate(flightSearchRequestPreferences.getLong(
				PREF_FLIGHT_REQUEST_DEPART_DATE_KEY, 0));
		FlightSearchQueryObject.setReturnDate(flightSearchRequestPreferences.getLong(
				PREF_FLIGHT_REQUEST_RETURN_DATE_KEY, 0));

		FlightSearchQueryObject.setInternational(flightSearchRequestPreferences
				.getBoolean(PREF_FLIGHT_REQUEST_IS_INTERNATIONAL_KEY, false));

		FlightSearchQueryObject.setTravelClass(flightSearchRequestPreferences.getString(
				PREF_FLIGHT_REQUEST_TRAVEL_CLASS_KEY, ""));
		FlightSearchQueryObject.setNoAdults(flightSearchRequestPreferences.getInt(
				PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY, 1));
		FlightSearchQueryObject.setNoChildren(flightSearchRequestPreferences.getInt(
				PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY, 0));
		FlightSearchQueryObject.setNoInfants(flightSearchRequestPreferences.getInt(
				PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY, 0));
		FlightSearchQueryObject
				.setOriginairportLocation(flightSearchRequestPreferences
						.getString(
								PREF_FLIGHT_REQUEST_ORIGIN_AIRPORT_LOCATION_KEY, ""));
		FlightSearchQueryObject
				.setDestinationairportLocation(flightSearchRequestPreferences
						.getString(
								PREF_FLIGHT_REQUEST_DESTINATION_AIRPORT_LOCATION_KEY,
								""));

		FlightSearchQueryObject.setMultiCityData(flightSearchRequestPreferences.getString(
				PREF_FLIGHT_REQUEST_MULTI_CITY_DATA, ""));
		FlightSearchQueryObject.setMultiCityFlag(flightSearchRequestPreferences
				.getBoolean(PREF_FLIGHT_REQUEST_MULTI_CITY_FLAG, false));

		FlightSearchQueryObject
				.setSpecialFareType(flightSearchRequestPreferences.getString(
						PREF_FLIGHT_REQUEST_SPECIAL_FARE_TYPE, ""));
		return FlightSearchQueryObject;
	}

	/**
	 * Picks the trip label by priority: multi-city first, then any non-zero return date, else one
	 * way. Example: multi-city true with a return date set still gives "Multicity"; multi-city
	 * false with return date 0 gives "One Way".
	 */
	public static String getTripTypeGA(Context context) {
		FlightSearchQueryObject flightSearchQueryObject = getFlightSearchQueryObject(context);
		if (flightSearchQueryObject.isMultiCity())
			return "Multicity";
		else if (flightSearchQueryObject.getReturnDate() != 0)
			return "Round Trip";
		else
			return "One Way";
	}

	/**
	 * Sets the flag read by isHotelPromoCodeTooltipShown; it only ever writes true.
	 */
	public static void setHotelPromoCodeTooltipShown(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"CommonPrefFile", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("hotelPromoCodeTooltipShown", true);
		editor.apply();
	}

	public static void storeAppVersion(Context context, String appVersionName) {

		if (context == null)
			return;

		SharedPreferences appVersionPreferences = context
				.getSharedPreferences(PREF_FLIE_APP_VERSION_INFO,
						Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = appVersionPreferences.edit();
		editor.clear().apply();
		editor.putString(PREF_FLIE_APP_VERSION_KEY, appVersionName);
		editor.clear().apply();
	}

	/**
	 * Returns "" for a null context or when no version name is stored.
	 */
	public static String getAppVersion(Context context) {

		if (context == null)
			return "";

		SharedPreferences appVersionPreferences = context
				.getSharedPreferences(PREF_FLIE_APP_VERSION_INFO,
						Context.MODE_PRIVATE);

		return appVersionPreferences.getString(PREF_FLIE_APP_VERSION_KEY, "");
	}

	/**
	 * Stores the container as JSON under "my_ecash_data"; each call replaces the previous JSON and
	 * leaves other keys in the file alone.
	 */
	public static void storeMyECashResponse(Context context,
			eCashResponseContainer eCashResponseContainer) {
		SharedPreferences preferences = context.getSharedPreferences(
				"ecash_couponcode_file_key", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("my_ecash_data",
				new Gson().toJson(eCashResponseContainer));
		editor.apply();
	}

	/**
	 * Any exception, including one from Gson serialisation, is swallowed, so a failed store leaves
	 * the previous data in place.
	 */
	public static void storeConfirmationResultsData(Context context,
			ConfirmedTicketResponseContainer confirmedTicketResponseContainer) {
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					"flight_confirmation_data_list_prefs", 0);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("flight_confirm_results_list_data",
					new Gson().toJson(confirmedTicketResponseContainer));
			editor.apply();
		} catch (Exception e) {
		}
	}

	/**
	 * Overwrites the single super PNR key without clearing the file.
	 */
	public static void storeSuperPNR(Context context, String superPNR) {
		SharedPreferences preferences = context.getSharedPreferences(
				"flight_super_pnr_file", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("flight_super_pnr_key", superPNR);
		editor.apply();
	}

	/**
	 * Returns "" when no super PNR has been stored.
	 */
	public static String getSuperPNR(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"flight_super_pnr_file", 0);
		return preferences.getString("flight_super_pnr_key", "");
	}

	/**
	 * Clears the file and stores the whole response as JSON under one key.
	 */
	public static void storePromoCodeResponseContainer(Context context,
													   PromoCodeResponseContainer promoCodeResponse) {
		SharedPreferences preferences = context.getSharedPreferences(
				"promo_code_response_container_prefs", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear().apply();
		editor.putString("promoCodeResponse_key",
				new Gson().toJson(promoCodeResponse));
		editor.apply();
	}

	/**
	 * Returns null when nothing is stored, since Gson gives null for empty text, and also when
	 * parsing fails, because the exception is swallowed.
	 */
	public static PromoCodeResponseContainer getPromoCodeResponseContainer(
			Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"promo_code_response_container_prefs", 0);
		PromoCodeResponseContainer promoCodeResponseContainer = null;
		Gson gson = new Gson();
		try {
			promoCodeResponseContainer = gson.fromJson(preferences.getString(
					"promoCodeResponse_key", ""),
					PromoCodeResponseContainer.class);
		} catch (Exception e) {
		}
		return promoCodeResponseContainer;
	}

	/**
	 * Builds the passenger list from every entry in paxlist_prefs, each value being one PaxDetails
	 * as JSON. An empty file returns null, not an empty list; the loop then has no keys to visit,
	 * so the null list is never used.
	 */
	public static List<PaxDetails> getPaxDetails(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("paxlist_prefs", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		Map<String, ?> allEntries = preferences.getAll();
		List<PaxDetails> paxDetailsList;
		if (allEntries.size() > 0) {
			paxDetailsList = new ArrayList<>();
		} else {
			paxDetailsList = null;
		}
		// keys are sorted so the passengers come back in a stable order
		Iterator<String> iterator = new TreeSet<>(allEntries.keySet()).iterator();
		while (iterator.hasNext()) {
			// toString() of each value is what gets parsed, so each entry has to be a String
			// holding PaxDetails JSON; a parse error is not caught.
			paxDetailsList.add(gson.fromJson(allEntries.get(iterator.next()).toString(), PaxDetails.class));
		}
		return paxDetailsList;
	}

	/**
	 * Stored in CommonPrefFile without a clear, so the file's other flags are kept.
	 */
	public static void storeTravelForReasonMessage(Context context, String message) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("travel_for_reason", message);
		editor.apply();
	}

	/**
	 * Returns "" when no message has been stored.
	 */
	public static String getTravelForReasonMessage(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
		return sharedPreferences.getString("travel_for_reason", "");
	}

	/**
	 * Does nothing for a null context; otherwise overwrites the single error message key.
	 */
	public static void storeErrorInReferAndEarn(Context context,
			String errorMessage) {
		if (context != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					PREFS_SAVING_ERROR_ON_REFER_AND_EARN, 0);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("error_in_refer_earn", errorMessage);
			editor.apply();
		}
	}

	/**
	 * Returns null both for a null context and when no message is stored.
	 */
	public static String getErrorInReferAndEarn(Context context) {
		if (context != null) {
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					PREFS_SAVING_ERROR_ON_REFER_AND_EARN, 0);
			return sharedPreferences.getString("error_in_refer_earn", null);
		} else {
			return null;
		}
	}

	/**
	 * Turns the Location into JSON with Gson and stores it in int_flight_latlng; getLocation is
	 * the matching reader.
	 */
	public static void storeLocation(Context context, Location location) {
		SharedPreferences preferences = context.getSharedPreferences("int_flight_latlng", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		Gson gson = new Gson();
		String locationJson = gson.toJson(location);
		editor.putString("location_key", locationJson);
		editor.apply();
	}

	/**
	 * One boolean per caller key, false until storeGTMTagWhenAppCrashed writes it.
	 */
	public static boolean getGTMTagWhenAppCrashed(Context context, String key) {
		SharedPreferences preferences = context.getSharedPreferences("pref_gtmtag", Context.MODE_PRIVATE);
		return preferences.getBoolean(key, false);
	}

	public static void storeGTMTagWhenAppCrashed(Context context, String key, boolean storedFlag) {
		SharedPreferences preferences = context.getSharedPreferences("pref_gtmtag", Context.MODE_PRIVATE);
		preferences.edit().putBoolean(key, storedFlag).apply();
	}

	/**
	 * Overwrites the single line-of-business value in its own file.
	 */
	public static void setViaWebViewActivityLobType(String lobType, Context context) {
		SharedPreferences preferences = context.getSharedPreferences("viaWebViewActivity", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("viaWebViewActivityLobType", lobType);
		editor.apply();
	}

	/**
	 * Returns "" for a null context or when no value is stored.
	 */
	public static String getViaWebViewActivityLobType(Context context) {
		if (context == null)
			return "";
		SharedPreferences preferences = context.getSharedPreferences("viaWebViewActivity", Context.MODE_PRIVATE);
		return preferences.getString("viaWebViewActivityLobType", "");
	}

	/**
	 * Returns the "showVoiceSearchTip" flag, false by default; hideVoiceSearchTip is the only
	 * method here that writes it, and it writes true.
	 */
	public static boolean isVoiceSearchTipHideOrNot(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
        return preferences.getBoolean("showVoiceSearchTip", false);
    }

    public static void hideVoiceSearchTip(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("showVoiceSearchTip", true);
        editor.apply();
    }
    /**
     * Removes the profile JSON, which this file keeps under the key "app_update_prefs", with
     * commit(), so it is gone before the method returns and getUserProfileViewModel then returns
     * null.
     */
    public static void clearUserProfileData(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_profile_prefs", Context.MODE_PRIVATE);
        sharedPreferences.edit().remove("app_update_prefs").commit();
    }

    /**
     * Stores the profile as JSON under the same key that clearUserProfileData removes.
     */
    public static void storeUserProfileViewModel(Context context, UserProfileViewModel userProfileViewModel){
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_profile_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("app_update_prefs", new Gson().toJson(userProfileViewModel)).apply();
    }

    /**
     * Returns null when nothing is stored or when parsing fails; a failure is logged.
     */
    public static UserProfileViewModel getUserProfileViewModel(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences("user_profile_prefs", Context.MODE_PRIVATE);
        UserProfileViewModel userProfileViewModel = null;
        try{
            userProfileViewModel = new Gson().fromJson(sharedPreferences.getString("app_update_prefs", ""), UserProfileViewModel.class);
        }catch (Exception ex){
            DebugLog.error(ex.getMessage());
        }
        return userProfileViewModel;
    }

	/**
	 * Stores the update response as JSON under "app_update" in its own file, replacing any earlier
	 * one.
	 */
	public static void storeAppUpdateResponse(Context context,
												  AppUpdateResponse appUpdateResponse){
		SharedPreferences sharedPreferences = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE);
		sharedPreferences.edit().putString("app_update", new Gson().toJson(appUpdateResponse)).apply();
	}

	/**
	 * Returns null when nothing is stored, since Gson gives null for empty text; malformed JSON is
	 * not caught, so Gson's exception reaches the caller.
	 */
	public static AppUpdateResponse getAppUpdateResponse(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences("app_update_prefs", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String jsonString = sharedPreferences.getString("app_update", "");
		AppUpdateResponse appUpdateResponse =  gson.fromJson(jsonString, AppUpdateResponse.class);
		return appUpdateResponse;
	}

	/**
	 * Both overloads write the same key, so whichever ran last decides what
	 * getCheckBookingDetailsResponse parses; the refund response in the same file is not touched.
	 */
	public static void storeCheckBookingDetailsResponse(Context context,
			CheckBookingResponse myBookingResponseContainer) {
		SharedPreferences preferences = context.getSharedPreferences("mybookings_response_map_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("check_booking_detail",
				new Gson().toJson(myBookingResponseContainer));
		editor.apply();
	}

	/**
	 * A booking's details as the trips tab receives them (the same flight/hotel/bus/car/activity/train
	 * sections), kept under the same key, so getCheckBookingDetailsResponse reads them back.
	 */
	public static void storeCheckBookingDetailsResponse(Context context,
			com.zalritro.wearappcommon.domain.BookingsContainer bookingsContainer) {
		SharedPreferences preferences = context.getSharedPreferences("mybookings_response_map_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("check_booking_detail",
				new Gson().toJson(bookingsContainer));
		editor.apply();
	}

	/**
	 * Parses the stored JSON as CheckBookingResponse whichever overload wrote it; Gson matches
	 * fields by name and leaves unmatched ones at their defaults. Empty text gives null, and parse
	 * errors reach the caller.
	 */
	public static CheckBookingResponse getCheckBookingDetailsResponse(Context context) {
		SharedPreferences preferences = context.getSharedPreferences("mybookings_response_map_prefs", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		return gson.fromJson(
				preferences.getString("check_booking_detail", ""),
				CheckBookingResponse.class);
	}
	
	/**
	 * Shares mybookings_response_map_prefs with the booking details but uses its own key and no
	 * clear, so both entries coexist.
	 */
	public static void storeRefundResponse(Context context,
			ActivityBookingRefundResponseContainer activityBookingRefundResponseContainer) {
		SharedPreferences preferences = context.getSharedPreferences("mybookings_response_map_prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("activity_refund_response",
				new Gson().toJson(activityBookingRefundResponseContainer));
		editor.apply();
	}

	/**
	 * Returns null when no refund response is stored; parse errors are not caught.
	 */
	public static ActivityBookingRefundResponseContainer getRefundResponse(
			Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"mybookings_response_map_prefs", 0);
		return new Gson().fromJson(
				preferences.getString("activity_refund_response", ""),
				ActivityBookingRefundResponseContainer.class);
	}

	/**
	 * Does nothing for a null context; otherwise overwrites the stored message.
	 */
	public static void setReturnResultOfDeals_Holidays(String responseDataMessageString, Context context) {
		if (context == null)
			return;
		SharedPreferences sharedPreferences = context.getSharedPreferences("deals_holidays_return_error_message_file", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("deals_holidays_return_error_message", responseDataMessageString);
		editor.apply();
	}

	/**
	 * Stores the click time as a long; the getter returns 0 when none is stored.
	 */
	public static void setSearchButtonClickTime( Context context, long searchButtonClickTime) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("searchButtonClickTimeFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("searchButtonClickTime", searchButtonClickTime);
		editor.apply();
	}

	public static long getSearchButtonClickTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("searchButtonClickTimeFile", Context.MODE_PRIVATE);
		return sharedPreferences.getLong("searchButtonClickTime", 0);
	}

	/**
	 * Returns "" when no message has been stored.
	 */
	public static String getReturnResultOfDeals_Holidays(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("deals_holidays_return_error_message_file", Context.MODE_PRIVATE);
		return sharedPreferences.getString("deals_holidays_return_error_message", "");
	}
	
	public static void storeEnvironmentInfo(Context context, String environmentInfo) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("EnvironmentFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.clear().apply();
		DebugLog.debug(" Current Environment being set is " + environmentInfo);
		editor.putString("current_environment", environmentInfo);
		editor.clear().apply();
	}

	/**
	 * Read-and-reset: the first call ever returns true and stores false, and every later call
	 * returns false. The file is cleared before the write, so this flag is its only entry.
	 */
	public static boolean isFirstHome(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("FirstHome", Context.MODE_PRIVATE);
		boolean isFirstHome = sharedPreferences.getBoolean("isFirstHome", true);
		if (isFirstHome) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.clear().apply();
			editor.putBoolean("isFirstHome", false);
			editor.apply();
		}
		return isFirstHome;
	}

	/**
	 * Label and amount are stored side by side without clearing, because the add-on and
	 * cancellation values share add_ons_data_prefs.
	 */
	public static void setExclusiveOfferPrimeAmount(Context context,
			float exclusiveofferAmount, String label) {
		SharedPreferences preferences = context.getSharedPreferences(
				"add_ons_data_prefs", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("exclusive_offer_label", label);
		editor.putFloat("exclusive_offer_amount", exclusiveofferAmount);
		editor.apply();
	}

	/**
	 * Returns 0 when no exclusive offer amount is stored.
	 */
	public static float getExclusiveOfferPrimeAmount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"add_ons_data_prefs", 0);
		return sharedPreferences.getFloat("exclusive_offer_amount", 0);
	}

	/**
	 * Returns "" when no exclusive offer label is stored.
	 */
	public static String getExclusiveOfferPrimeLabel(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"add_ons_data_prefs", 0);
		return sharedPreferences.getString("exclusive_offer_label", "");
	}

	/**
	 * Writes the add-on label and amount into the shared add-ons file without clearing it, so the
	 * exclusive offer and cancellation values stay.
	 */
	public static void setAddonsAmount(Context context, float amount,
			String label) {
		SharedPreferences preferences = context.getSharedPreferences(
				"add_ons_data_prefs", 0);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("addon_label", label);
		editor.putFloat("addons_amount", amount);
		editor.apply();
	}

	/**
	 * Returns 0 when no add-on amount is stored.
	 */
	public static float getAddonsAmount(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"add_ons_data_prefs", 0);
		return sharedPreferences.getFloat("addons_amount", 0);
	}

	/**
	 * Returns "" when no add-on label is stored.
	 */
	public static String getAddonsLabel(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"add_ons_data_prefs", 0);
		return sharedPreferences.getString("addon_label", "");
	}

	/**
	 * Stores the flag under PRIME_MEMBER_FLAG in the file named by PRIME_MEMBER_PREFERENCE.
	 */
	public static void setFlagToDisplayPrimeMemberDialogFirstTime(Context context, boolean primeMemberFlag)
    {
        SharedPreferences preferences = context.getSharedPreferences(PRIME_MEMBER_PREFERENCE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(PRIME_MEMBER_FLAG, primeMemberFlag);
        editor.apply();
    }

    /**
     * Defaults to true: before any store it reads true, after storing false it reads false, and
     * after clearFlagToDisplayPrimeMemberDialogFirstTime it reads true again.
     */
    public static boolean isFlagToDisplayPrimeMemberDialogFirstTime(Context context)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PRIME_MEMBER_PREFERENCE,Context.MODE_PRIVATE);
        return  sharedPreferences.getBoolean(PRIME_MEMBER_FLAG, true);

    }

    /**
     * Clears the whole prime member file, so the next read falls back to the default true.
     */
    public static void clearFlagToDisplayPrimeMemberDialogFirstTime(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences(PRIME_MEMBER_PREFERENCE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();

    }

	/**
	 * Same read-and-reset rule as isFirstHome, kept in its own "FirstStartUp" file: true on the
	 * first call, false afterwards.
	 */
	public static boolean isFirstStartUp(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"FirstStartUp", 0);
		boolean isFirstStartUp = sharedPreferences.getBoolean(
				"isFirstStartUp", true);
		if (isFirstStartUp) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.clear().apply();
			editor.putBoolean("isFirstStartUp", false);
			editor.apply();
		}
		return isFirstStartUp;
	}

	/**
	 * Same read-and-reset rule with its own file and key: only the first call returns true.
	 */
	public static boolean isAppLaunchedFirstTime(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("isAppLaunchedFirstTime", Context.MODE_PRIVATE);
		boolean isAppLaunchedFirstTime = sharedPreferences.getBoolean("isAppLaunchedFirstTime", true);
		if (isAppLaunchedFirstTime) {
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.clear().apply();
			editor.putBoolean("isAppLaunchedFirstTime", false);
			editor.apply();
		}
		return isAppLaunchedFirstTime;
	}

	public static void clearFacebookCredentials(Context context)
	{
	}

    /**
     * Overwrites the single "offer" key in its own file.
     */
    public static void setOfferPreferences(Context context, String offer)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences("offer_preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("offer", offer).apply();
    }

    /**
     * Returns "" for a null context or when no offer is stored.
     */
    public static String getOfferPreferences(Context context) {
        if (context == null)
            return "";
        SharedPreferences sharedPreferences = context.getSharedPreferences("offer_preferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("offer", "");
    }

    /**
     * Overwrites the stored search interaction id; the getter below returns "" when none is
     * stored.
     */
    public static void storeFlightSearchInteractionId(Context context,
			String interactionId) {
		SharedPreferences preferenceFile = context.getSharedPreferences(
				"search_id_file", 0);
		SharedPreferences.Editor editor = preferenceFile.edit();
		editor.putString("search_id_key", interactionId);
		editor.apply();
	}

	public static String getFlightSearchInternationId(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"search_id_file", 0);
		return sharedPreferences.getString("search_id_key", "");

	}


	/**
	 * Reads a String under "departDate_key" from the flight search file and returns "" when that
	 * key is absent.
	 */
	public static String getSearchedFlightDepartDate(Context context){
		SharedPreferences flightSearchRequestPreferences = context
				.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE,
						Context.MODE_PRIVATE);
		return flightSearchRequestPreferences.getString("departDate_key","");
	}

	/**
	 * Stores the given count as is; the getter falls back to 4 when nothing was stored.
	 */
	public static void setSmsDeniedPermissionCount(Context context, int deniedCount) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("smsReadPermission", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("smsDeniedPermissionCount", deniedCount);
		editor.apply();
	}

	/**
	 * Returns 4 when no denied count has been stored.
	 */
	public static int getSmsDeniedPermissionCount(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"smsReadPermission", 0);
		return sharedPreferences.getInt("smsDeniedPermissionCount", 4);
	}

	/**
	 * Stores the one-way viewed flag under "TUT_VALUE" in its own file.
	 */
	public static void setSRPFreeCancellationOneWayAnimation(boolean isViewed, Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("srp_freecancellation_animation_oneway", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("TUT_VALUE", isViewed);
		editor.apply();
	}

	/**
	 * Defaults to true when nothing has been stored.
	 */
	public static Boolean getSRPFreeCancellationOneWayAnimation(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("srp_freecancellation_animation_oneway", Context.MODE_PRIVATE);
		return preferences.getBoolean("TUT_VALUE", true);
	}

	/**
	 * Stores the round-trip viewed flag under "TUT_VALUE" in a separate file from the one-way
	 * flag.
	 */
	public static void setSRPFreeCancellationRoundTripAnimation(boolean isViewed, Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("srp_freecancellation_animation_roundtrip", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("TUT_VALUE", isViewed);
		editor.apply();
	}

	/**
	 * Defaults to true when nothing has been stored.
	 */
	public static Boolean getSRPFreeCancellationRoundTripAnimation(Context context)
	{
		SharedPreferences preferences = context.getSharedPreferences("srp_freecancellation_animation_roundtrip", Context.MODE_PRIVATE);
		return preferences.getBoolean("TUT_VALUE", true);
	}

	/**
	 * Non-positive wait times are ignored, so a call with 0 or -1 keeps whatever was stored
	 * before; getWaitTimeBeforeShowingError falls back to 2000 when nothing has been stored.
	 */
	public static void setWaitTimeBeforeShowingError(Context context, long waitTime) {
		if(waitTime<=0){
			return;
		}

		SharedPreferences sharedPreferences = context.getSharedPreferences("waitTimeFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putLong("waitTimeBeforeShowingError", waitTime);
		editor.apply();
	}

	/**
	 * Returns 2000 until a positive wait time has been stored.
	 */
	public static long getWaitTimeBeforeShowingError( Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("waitTimeFile", Context.MODE_PRIVATE);
		long waitTimeBeforeShowingError = sharedPreferences.getLong("waitTimeBeforeShowingError", 2000);
		return waitTimeBeforeShowingError;
	}
	
	/**
	 * Logs the new value, then stores it in its own file.
	 */
	public static void  setDatabaseInsertionComplete(Context context,
			boolean isSuccessfullyInserted) {
		DebugLog.debug(" Database insertion flag setting it to "
				+ isSuccessfullyInserted);
		SharedPreferences sharedPreferences = context.getSharedPreferences("databaseInsertionFile", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("databaseInsertionSuccess", isSuccessfullyInserted);
		editor.apply();
	}
	
	/**
	 * Returns false until setDatabaseInsertionComplete stores true.
	 */
	public static boolean isDatabaseInsertionComplete(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("databaseInsertionFile", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean("databaseInsertionSuccess", false);
	}

    /**
     * Clears the file and stores the position, so it is the only entry.
     */
    public static void storehotelItemDetailPosition(Context context, int value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itemPosition", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear().apply();
        editor.putInt("itemPosition",value);
        editor.apply();
    }

    /**
     * Returns 0 when no position has been stored.
     */
    public static int gethotelItemDetailPosition(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("itemPosition", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("itemPosition",0);
    }

	/**
	 * Returns "" when no hotel id is stored in hotel_selected_prefs.
	 */
	public static String getHotelId(Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getString("hotel_id_key", "");
	}

	/**
	 * Returns 0 when no stay duration is stored in hotel_selected_prefs.
	 */
	public static int getStayDurationBooked( Context context) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("hotel_selected_prefs", Context.MODE_PRIVATE);
		return sharedPreferences.getInt("stay_duration_key", 0);
	}

    /**
     * Returns 0 when no cancellation amount is stored in the shared add-ons file.
     */
    public static float getCancellationAmount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "add_ons_data_prefs", 0);
        return sharedPreferences.getFloat("cancellation_amount", 0);
    }

    /**
     * Returns "" when no cancellation label is stored.
     */
    public static String getCancellationLabel(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                "add_ons_data_prefs", 0);
        return sharedPreferences.getString("cancellation_label", "");
    }

    /**
     * Writes the cancellation label and amount without clearing, because the add-on and exclusive
     * offer values share this file.
     */
    public static void setCancellationAmount(Context context, float amount,
                                              String label) {
        SharedPreferences preferences = context.getSharedPreferences(
                "add_ons_data_prefs", 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("cancellation_label", label);
        editor.putFloat("cancellation_amount", amount);
        editor.apply();
    }

	/**
	 * Returns 0 until updateAppLaunchCountForWearApp has run.
	 */
	public static int getAppLaunchCountForWearApp(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"appLaunchCountForWear", 0);
		return sharedPreferences.getInt("count",0);

	}

	/**
	 * Read, add one, write back: 4 becomes 5, and a missing value becomes 1.
	 */
	public static void updateAppLaunchCountForWearApp(Context context){
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"appLaunchCountForWear", 0);
		int count = sharedPreferences.getInt("count", 0);
		count++;
		sharedPreferences.edit().putInt("count",count).apply();
	}

}
