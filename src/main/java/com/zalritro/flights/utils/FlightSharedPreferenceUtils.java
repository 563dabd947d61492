/*
 * Static helpers that save flight search, booking, pricing and add-on state in Android
 * SharedPreferences files and read it back. Each method opens its file by name in private mode on
 * every call. Simple values are stored directly, and objects and lists are stored as Gson JSON
 * strings. Writes go through apply(); setReturnLayoutVisibility is the one method that uses
 * commit(). Many search accessors load the FlightSearchQueryObject from SharedPreferenceUtils,
 * change it and store it back, so they have effect only after some other code has stored a query
 * object. Several methods share a file, so clearing one file (for example "optional_addon_prefs")
 * wipes data that other getters here read.
 */
package com.zalritro.flights.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.FlightDomainType;
import com.zalritro.appcommons.domains.FlightFareBreakupItemPOJO;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.FlightTripType;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightFilterMetaDataContainer;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightStatsResponseContainer;
import com.zalritro.flights.domains.OptionalAddonMetaData;
import com.zalritro.flights.domains.TodaysOfferResponse;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponseContainer;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.models.AddOnParms;
import com.zalritro.flights.models.MultiCityItemModel;
import com.zalritro.flights.models.MultiCityItemModelMetaData;
import com.zalritro.flights.models.YatraCare;
import com.zalritro.payment.domains.FlightReviewPartialPaymentData;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.toolkit.calendar.newcalendar.FareCalendarResponse;
import com.zalritro.utilities.utils.ValidationUtils;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.FlightFareDetails;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import app.logging.DebugLog;

/**
 * Every member is static and takes a Context. The inherited getFlightSearchQueryObject and
 * storeFlightSearchQueryObject are called through the parent class name, and the search accessors
 * below share that one stored object.
 */
public class FlightSharedPreferenceUtils extends SharedPreferenceUtils {

    /**
     * One file holds two sets of passenger counts: the confirmed counts under the long keys and a
     * temporary set under the "temp." keys. Writing one set never changes the other.
     */
    private static final String PREF_FLIGHT_SEARCH_REQUEST_FILE = "com.zalritro.toolkit.pref_flight_search_request_file";
    private static final String PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY = "com.zalritro.toolkit.pref_flight_request_adults_count";
    private static final String PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY = "com.zalritro.toolkit.pref_flight_request_children_count";
    private static final String PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY = "com.zalritro.toolkit.pref_flight_request_infants_count";
    /**
     * The temporary counts are separate keys in the same file, so a caller can stage a change and
     * discard it without touching the confirmed values.
     */
    private static final String TEMP_ADULT_COUNT = "temp.adult";
    private static final String TEMP_CHILD_COUNT = "temp.child";
    private static final String TEMP_INFANT_COUNT = "temp.infant";

    /**
     * Returns 0 when no temporary infant count has been written.
     */
    public static int getTempInfants(Context mContext) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = mContext.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);

        return flightSearchRequestNumberPassengersPrefs.getInt(TEMP_INFANT_COUNT, 0);
    }

    /**
     * Returns 0 when no temporary child count has been written.
     */
    public static int getTempChild(Context mContext) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = mContext.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);

        return flightSearchRequestNumberPassengersPrefs.getInt(TEMP_CHILD_COUNT, 0);
    }

    /**
     * Returns the confirmed infant count, or 0 if it was never set.
     */
    public static int getNoOfInfants(Context mContext) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = mContext.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);

        return flightSearchRequestNumberPassengersPrefs.getInt(PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY, 0);
    }

    /**
     * Returns the confirmed child count, or 0 if it was never set.
     */
    public static int getNoOfChild(Context mContext) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = mContext.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);

        return flightSearchRequestNumberPassengersPrefs.getInt(PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY, 0);
    }

    /**
     * The adult defaults are 1, unlike the child and infant defaults of 0, so a fresh install
     * reports one adult and no other passengers.
     */
    public static int getTempAdults(Context mContext) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = mContext.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);

        return flightSearchRequestNumberPassengersPrefs.getInt(TEMP_ADULT_COUNT, 1);
    }

    /**
     * Confirmed adult count, defaulting to 1 when unset. It is never forced to be positive; a
     * stored 0 is returned as 0.
     */
    public static int getNoOfAdults(Context mContext) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = mContext.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);

        return flightSearchRequestNumberPassengersPrefs.getInt(PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY, 1);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * getter called right after this in the same process already sees the new count.
     */
    public static void setNoOfAdults(Context context, int count) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = context.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchRequestNumberPassengersPrefs.edit();
        editor.putInt(PREF_FLIGHT_REQUEST_ADULTS_COUNT_KEY, count);
        editor.apply();
    }

    /**
     * Overwrites the confirmed child count. The value is not range-checked, so negative numbers
     * are stored as given.
     */
    public static void setNoOfChild(Context context, int count) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = context.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchRequestNumberPassengersPrefs.edit();
        editor.putInt(PREF_FLIGHT_REQUEST_CHILDREN_COUNT_KEY, count);
        editor.apply();
    }

    /**
     * Overwrites the confirmed infant count. No check against the adult count is made here.
     */
    public static void setNoOfInfants(Context context, int count) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = context.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchRequestNumberPassengersPrefs.edit();
        editor.putInt(PREF_FLIGHT_REQUEST_INFANTS_COUNT_KEY, count);
        editor.apply();
    }

    /**
     * Writes only the temporary adult key. The confirmed value read by getNoOfAdults is unchanged
     * until a caller also calls setNoOfAdults.
     */
    public static void setTempAdults(Context context, int count) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = context.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchRequestNumberPassengersPrefs.edit();
        editor.putInt(TEMP_ADULT_COUNT, count);
        editor.apply();
    }

    /**
     * Writes only the temporary child key, leaving the confirmed child count as it was.
     */
    public static void setTempChild(Context context, int count) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = context.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchRequestNumberPassengersPrefs.edit();
        editor.putInt(TEMP_CHILD_COUNT, count);
        editor.apply();
    }

    /**
     * Writes only the temporary infant key, leaving the confirmed infant count as it was.
     */
    public static void setTempInfant(Context context, int count) {
        SharedPreferences flightSearchRequestNumberPassengersPrefs = context.getSharedPreferences(PREF_FLIGHT_SEARCH_REQUEST_FILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchRequestNumberPassengersPrefs.edit();
        editor.putInt(TEMP_INFANT_COUNT, count);
        editor.apply();
    }

    /**
     * Reads a trip-type string and maps it with FlightTripType.getEnum, using ONEWAY's value when
     * unset. The key "flight_triptype_key" is separate from the boolean "flight_trip_type" written
     * by setFlightTripType, so the two values do not change each other.
     */
    public static FlightTripType getTripType(Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        return FlightTripType.getEnum(flightBookingPrefs.getString("flight_triptype_key", FlightTripType.ONEWAY.getTripTypeValue()));
    }

    /**
     * Serializes the YatraCare object to JSON under "yatra_care" in "add_ons_data_prefs",
     * replacing any earlier value. getYatraCare reads it back.
     */
    public static void setYatraAssure(Context context, YatraCare yatraCare) {
        SharedPreferences dataPref = context.getSharedPreferences("add_ons_data_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor editor = dataPref.edit();
        String v = gson.toJson(yatraCare);
        editor.putString("yatra_care", v);
        editor.apply();
    }


    /**
     * Parses the JSON written by setYatraAssure. If the key was never written, the empty default
     * is what gets parsed, so callers should not assume a non-null result.
     */
    public static YatraCare getYatraCare(Context mContext) {
        SharedPreferences dataPref = mContext.getSharedPreferences("add_ons_data_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        return gson.fromJson(dataPref.getString("yatra_care", ""), YatraCare.class);
    }

    /**
     * The anonymous TypeToken subclass keeps the full List<AddOnParms> type at runtime. Without
     * it, Gson would only see a raw List and would build maps instead of AddOnParms elements.
     */
    public static List<AddOnParms> getExclusivePrimeObjectsList(Context context) {
        SharedPreferences flightReviewMapPref = context.getSharedPreferences("exclusive_prime_object_list", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = flightReviewMapPref.getString("exclusive_prime_object_list", "");
        return gson.fromJson(json, new TypeToken<List<AddOnParms>>() {
        }.getType());
    }

    /**
     * The file name and the key are the same string; the list is stored whole, replacing the
     * previous list.
     */
    public static void setExclusivePrimeObjectsList(Context context, List<AddOnParms> objIds) {
        SharedPreferences dataPref = context.getSharedPreferences("exclusive_prime_object_list", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor editor = dataPref.edit();
        String lstIds = gson.toJson(objIds);
        editor.putString("exclusive_prime_object_list", lstIds);
        editor.apply();
    }

    /**
     * This list lives in "optional_addon_prefs", which clearOptionalAddons and clearPricingData
     * wipe completely, so it is gone after either call.
     */
    public static List<AddOnParms> getAddonsList(Context context) {
        SharedPreferences dataPref = context.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String lstIds = dataPref.getString("yatra_care_addons_list", "");
        return gson.fromJson(lstIds, new TypeToken<List<AddOnParms>>() {
        }.getType());
    }

    /**
     * Stores the list as one JSON array under "yatra_care_addons_list", replacing any previous
     * list.
     */
    public static void saveAddonsList(Context context, List<AddOnParms> objIds) {
        SharedPreferences dataPref = context.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor editor = dataPref.edit();
        String lstIds = gson.toJson(objIds);
        editor.putString("yatra_care_addons_list", lstIds);
        editor.apply();
    }

    /**
     * Kept in its own file, "optional_addon_climes_prefs", so the clearing methods that wipe
     * "optional_addon_prefs" leave this list in place.
     */
    public static List<AddOnParms> getClimesCarbonEmissionList(Context context) {
        SharedPreferences dataPref = context.getSharedPreferences("optional_addon_climes_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String lstIds = dataPref.getString("yatra_care_climes_carbon_emission_list", "");
        return gson.fromJson(lstIds, new TypeToken<List<AddOnParms>>() {
        }.getType());
    }
    /**
     * Overwrites the stored carbon-emission list with the JSON of the given list.
     */
    public static void saveClimesCarbonEmissionList(Context context, List<AddOnParms> objIds) {
        SharedPreferences dataPref = context.getSharedPreferences("optional_addon_climes_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        SharedPreferences.Editor editor = dataPref.edit();
        String lstIds = gson.toJson(objIds);
        editor.putString("yatra_care_climes_carbon_emission_list", lstIds);
        editor.apply();
    }

    /**
     * Stores a plain int; getTimerState returns -1 when this has never been called.
     */
    public static void setTimerState(int state, Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("srp_session_timeout_timer", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("timeout_state", state);
        editor.apply();
    }

    /**
     * A single boolean; isFilterApplied returns false until this writes true.
     */
    public static void setFilterAppliedFlag(Context mContext, boolean val) {
        SharedPreferences dataPref = mContext.getSharedPreferences("filter_applied", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = dataPref.edit();
        editor.putBoolean("filter", val);
        editor.apply();
    }

    /**
     * Returns false when the flag was never written.
     */
    public static boolean isFilterApplied(Context mContext) {
        SharedPreferences dataPref = mContext.getSharedPreferences("filter_applied", Context.MODE_PRIVATE);
        return dataPref.getBoolean("filter", false);
    }

    /**
     * A null context is ignored. Otherwise every key in "optional_addon_prefs" is removed: the
     * add-on list, "addon_key", the add-on metadata and the multi-city list. Any exception is only
     * logged.
     */
    public static void clearOptionalAddons(Context mContext) {
        if (mContext != null) {
            try {
                SharedPreferences optionalAddonPrefs = mContext.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = optionalAddonPrefs.edit();
                editor.clear().apply();
            } catch (Exception e) {
                DebugLog.error( e.getMessage());
            }
        }
    }

    /**
     * A null context makes this a no-op. The list is stored as JSON under "addon_key";
     * serialization or preference errors are logged and swallowed.
     */
    public static void storeOptionalAddons(List<OptionalAddon> addonList, Context mContext) {
        if (mContext != null) {
            try {
                SharedPreferences addonPrefs = mContext.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);

                Gson gson = new Gson();

                SharedPreferences.Editor editor = addonPrefs.edit();
                String json = gson.toJson(addonList);
                editor.putString("addon_key", json);
                editor.apply();
            } catch (Exception e) {
                DebugLog.error( e.getMessage());
            }
        }
    }

    /**
     * The object created first is returned only when parsing throws. On success the parsed result
     * replaces it, including when nothing was stored and the empty default was parsed.
     */
    public static OptionalAddonMetaData getOptionalAddonMetaData(Context mContext) {
        OptionalAddonMetaData optionalAddonMetaData = new OptionalAddonMetaData();
        SharedPreferences dataPref = mContext.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);
        try {
            Gson gson = new Gson();
            String json = dataPref.getString("optional_addon_list_key", "");
            optionalAddonMetaData = gson.fromJson(json, OptionalAddonMetaData.class);
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
        return optionalAddonMetaData;
    }

    /**
     * Wraps the list in a new OptionalAddonMetaData and stores that wrapper, so
     * getOptionalAddonMetaData returns the list inside an object rather than a bare array.
     */
    public static void storeOptionalAddonMetaData(List<OptionalAddon> addonList, Context mContext) {
        SharedPreferences addonPrefs = mContext.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);
        OptionalAddonMetaData optionalAddonMetaData = new OptionalAddonMetaData();
        optionalAddonMetaData.setOptionalAddonList(addonList);
        SharedPreferences.Editor editor = addonPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(optionalAddonMetaData);
        editor.putString("optional_addon_list_key", json);
        editor.apply();
    }

    /**
     * Reading and parsing are delegated to FlightCommonUtils.getMultiCityModelData. Only a thrown
     * exception leaves the freshly built empty metadata as the result.
     */
    public static MultiCityItemModelMetaData getMultiCityData(Context mContext) {
        MultiCityItemModelMetaData itemModelMetaData = new MultiCityItemModelMetaData();
        SharedPreferences dataPref = mContext.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);
        try {

            String json = dataPref.getString("multi_city_list", "");
            itemModelMetaData = FlightCommonUtils.getMultiCityModelData(json);
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
        return itemModelMetaData;
    }

    /**
     * The string format comes from FlightCommonUtils.getMultiCityStringData and must match what
     * getMultiCityModelData parses. Storing it in "optional_addon_prefs" means clearing the
     * add-ons also removes the multi-city legs.
     */
    public static void storeMultiCityData(List<MultiCityItemModel> multiCityList, Context mContext) {
        SharedPreferences addonPrefs = mContext.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);
        String multiCityStringData = FlightCommonUtils.getMultiCityStringData(multiCityList);
        SharedPreferences.Editor editor = addonPrefs.edit();
        editor.putString("multi_city_list", multiCityStringData);
        editor.apply();
    }

    /**
     * Empties the whole "paxlist_prefs" file, not a single key.
     */
    public static void clearPassengerList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("paxlist_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor paxListEditor = preferences.edit();
        paxListEditor.clear();
        paxListEditor.apply();
    }

    /**
     * Returns silently on a null context. The boolean is stored under "flight_trip_type" and read
     * only by isFlightTripRoundTrip.
     */
    public static void setFlightTripType(Context mContext, boolean flightTripType) {
        if (mContext == null) {
            return;
        }

        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putBoolean("flight_trip_type", flightTripType);
        editor.apply();
    }

    /**
     * Returns false both for a null context and when the flag was never stored.
     */
    public static boolean isFlightTripRoundTrip(Context mContext) {
        if (mContext == null) {
            return false;
        }

        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        return flightBookingPrefs.getBoolean("flight_trip_type", false);
    }

    /**
     * Defaults to false, meaning no direct-flight restriction, when unset.
     */
    public static boolean getDirectFlightPref(Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        return flightBookingPrefs.getBoolean("direct_flight_key", false);
    }

    /**
     * Stored in "flight_booking_prefs" next to the trip type and travel class position.
     */
    public static void storeDirectFlightPref(boolean directFlightPref, Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putBoolean("direct_flight_key", directFlightPref);
        editor.apply();
    }

    /**
     * Returns the stored travel class position, or 0 when unset.
     */
    public static int getFlightBookingTravelClassPos(Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        return flightBookingPrefs.getInt("travelclass_pos_key", 0);
    }

    /**
     * Stores a position index rather than a class name; the class name is kept separately in the
     * search query object.
     */
    public static void storeFlightBookingTravelClassPos(int mTravelClassPos, Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putInt("travelclass_pos_key", mTravelClassPos);
        editor.apply();
    }

    /**
     * The stored string comes from the enum's toString(), and toFlightTypeEnum turns it back into
     * the enum. An unset value falls back to ONE_WAY's string.
     */
    public static FlightBookingFragment.FlightType getFlightTypePref(Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        return FlightBookingFragment.FlightType.toFlightTypeEnum(flightBookingPrefs.getString("flight_type_key",
                FlightBookingFragment.FlightType.ONE_WAY.toString()));
    }

    /**
     * mFlightType must be non-null because toString() is called on it.
     */
    public static void storeFlightTypePref(FlightBookingFragment.FlightType mFlightType, Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putString("flight_type_key", mFlightType.toString());
        editor.apply();
    }

    /**
     * Returns an empty string when no special fare type was stored.
     */
    public static String getSpecialFareTypePref(Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        return flightBookingPrefs.getString("special_fare_type_flight_key", "");
    }

    /**
     * Any string is accepted, including null, and stored under "special_fare_type_flight_key".
     */
    public static void storeSpecialFareTypePref(String specialFareType, Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("flight_booking_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putString("special_fare_type_flight_key", specialFareType);
        editor.apply();
    }

    /**
     * The array layout is [adults, children, infants]. A stored adult count of zero or less is
     * returned as 1. Example: a stored query with 0, 2 and 1 gives {1, 2, 1}. With no stored query
     * all three slots stay 0, so even the adult slot is 0 in that case.
     */
    public static int[] getFlightBookingPax(Context mContext) {
        int counts[] = new int[3];
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);

        if (flightSearchQuery != null) {
            if (flightSearchQuery.getNoAdults() > 0) {
                counts[0] = flightSearchQuery.getNoAdults();
            } else {
                counts[0] = 1;
            }

            counts[1] = flightSearchQuery.getNoChildren();
            counts[2] = flightSearchQuery.getNoInfants();
        }
        return counts;
    }

    /**
     * Uses the same counting as getFlightBookingPax and adds the three slots. Example: stored 0
     * adults, 2 children and 1 infant give 1 + 2 + 1 = 4. With no stored query the total is 0.
     */
    public static int getTotalFlightBookingPax(Context mContext) {
        int counts[] = new int[3];
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);

        if (flightSearchQuery != null) {
            if (flightSearchQuery.getNoAdults() > 0) {
                counts[0] = flightSearchQuery.getNoAdults();
            } else {
                counts[0] = 1;
            }

            counts[1] = flightSearchQuery.getNoChildren();
            counts[2] = flightSearchQuery.getNoInfants();
        }
        return counts[0] + counts[1] + counts[2];
    }

    /**
     * Read-modify-write on the shared query object. counts must have at least three elements in
     * [adults, children, infants] order. Nothing is saved when no query object exists, and no
     * adult minimum is applied on the write.
     */
    public static void storeFlightBookingPax(int counts[], Context mContext) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);

        if (flightSearchQueryObject != null) {
            flightSearchQueryObject.setNoAdults(counts[0]);
            flightSearchQueryObject.setNoChildren(counts[1]);
            flightSearchQueryObject.setNoInfants(counts[2]);
            SharedPreferenceUtils.storeFlightSearchQueryObject(mContext, flightSearchQueryObject);
        }
    }

    /**
     * Falls back to "Economy" when there is no query, or when its travel class is null or empty.
     */
    public static String getFlightBookingTravelClass(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getTravelClass() != null && !flightSearchQuery.getTravelClass().equals("")) {
            return flightSearchQuery.getTravelClass();
        } else {
            return "Economy";
        }
    }

    /**
     * Changes only the travel class of an existing query object; with no stored query nothing is
     * written.
     */
    public static void storeFlightBookingTravelClass(String mTravelClass, Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);

        if (flightSearchQuery != null) {
            flightSearchQuery.setTravelClass(mTravelClass);
            SharedPreferenceUtils.storeFlightSearchQueryObject(mContext, flightSearchQuery);
        }
    }

    /**
     * The query keeps the date as epoch milliseconds. Without a stored query the result is the
     * epoch itself (0 ms), not null, so callers cannot use null to detect a missing date.
     */
    public static Date getFlightBookingDepartDate(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null) {
            return new Date(flightSearchQuery.getDepartDate());
        } else {
            return new Date(0L);
        }
    }

    /**
     * Same as the depart date: epoch milliseconds from the query, or Date(0L) when there is no
     * stored query.
     */
    public static Date getFlightBookingReturnDate(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null) {
            return new Date(flightSearchQuery.getReturnDate());
        } else {
            return new Date(0L);
        }
    }

    /**
     * A null depart or return date keeps the value already in the query, so passing only a depart
     * date leaves an earlier return date stored. The query is saved back only if one existed.
     */
    public static void storeFlightBookingDate(Date departDateTime, Context mContext, Date returnDateTime, boolean isInternational) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQueryObject != null) {
            if (departDateTime != null) {
                flightSearchQueryObject.setDepartDate(departDateTime.getTime());
            }

            if (returnDateTime != null) {
                flightSearchQueryObject.setReturnDate(returnDateTime.getTime());
            }
            SharedPreferenceUtils.storeFlightSearchQueryObject(mContext, flightSearchQueryObject);
        }
    }


    /**
     * Both values go into the same editor and are applied together, so the two keys are written in
     * the same update.
     */
    public static void SaveFlightMetaCiKeyAndDeepLinkValue(String ci, String metaDeepLinkValue, Context mContext) {
        SharedPreferences flightSearchQueryPrefs = mContext.getSharedPreferences("flight_deep_linking_meta_flow", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightSearchQueryPrefs.edit();
        editor.putString("ci", ci);
        editor.putString("metaDeepLinkValue", metaDeepLinkValue);
        editor.apply();

    }


    /**
     * Defaults to null, not an empty string, when no deep-link meta key was stored.
     */
    public static String getFlightMetaCiKey(Context mContext) {
        SharedPreferences flightSearchQueryPrefs = mContext.getSharedPreferences("flight_deep_linking_meta_flow", Context.MODE_PRIVATE);
        String ciFlightMeta = flightSearchQueryPrefs.getString("ci", null);
        return ciFlightMeta;
    }

    /**
     * Like the key getter above, this returns null when nothing was stored.
     */
    public static String getFlightMetaDeepLinkValue(Context mContext) {
        SharedPreferences flightSearchQueryPrefs = mContext.getSharedPreferences("flight_deep_linking_meta_flow", Context.MODE_PRIVATE);
        String metaDeepLinkVal = flightSearchQueryPrefs.getString("metaDeepLinkValue", null);
        return metaDeepLinkVal;
    }


    /**
     * "returnDate_key" is written only by the seven-argument
     * storeInternationalFlightSearchCriteria. The six-argument overload clears "flight_prefs"
     * first, so after a one-way save this returns an empty string.
     */
    public static String getSearchedFlightReturnDate(Context mContext) {
        SharedPreferences flightPrefs = mContext.getSharedPreferences("flight_prefs", Context.MODE_PRIVATE);

        return flightPrefs.getString("returnDate_key", "");
    }

    /**
     * OriginCountryCode must be non-null because equalsIgnoreCase is called on it. The
     * international flag depends only on this origin: "IN" in any case means domestic.
     * storeDestination recomputes the flag from the destination, so whichever of the two runs last
     * decides it. For example, origin "IN" then destination "AE" leaves the query marked
     * international.
     */
    public static void storeOrigin(String Originid, String Originname, String OriginCountryCode,
                                   Context context) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        if (flightSearchQueryObject != null) {
            flightSearchQueryObject.setOriginCityCode(Originid);
            flightSearchQueryObject.setOriginCityName(Originname);
            flightSearchQueryObject.setOriginCountryCode(OriginCountryCode);

            if (OriginCountryCode.equalsIgnoreCase("IN")) {
                flightSearchQueryObject.setInternational(false);
            } else {
                flightSearchQueryObject.setInternational(true);
            }
            SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
        }
    }

    /**
     * DestinationCountryCode must be non-null. The international flag follows the destination
     * alone, "IN" ignoring case meaning domestic. The store call sits after the null check rather
     * than inside it, so it runs with whatever object was read.
     */
    public static void storeDestination(String Destinationid, String DestinationName,
                                        String DestinationCountryCode,
                                        Context context) {
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(context);
        if (flightSearchQueryObject != null) {
            flightSearchQueryObject.setDestinationCityCode(Destinationid);
            flightSearchQueryObject.setDestinationCityName(DestinationName);
            flightSearchQueryObject.setDestinationCountryCode(DestinationCountryCode);

            if (DestinationCountryCode.equalsIgnoreCase("IN")) {
                flightSearchQueryObject.setInternational(false);
            } else {
                flightSearchQueryObject.setInternational(true);
            }
        }
        SharedPreferenceUtils.storeFlightSearchQueryObject(context, flightSearchQueryObject);
    }

    /**
     * Falls back to the fixed name "New Delhi" when there is no query or the origin name is null
     * or empty.
     */
    public static String getOriginName(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getOriginCityName() != null && !flightSearchQuery.getOriginCityName().equals("")) {
            return flightSearchQuery.getOriginCityName();
        } else {
            return "New Delhi";
        }
    }

    /**
     * Falls back to the fixed name "Mumbai" when there is no query or the destination name is null
     * or empty.
     */
    public static String getDestinationName(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getDestinationCityName() != null && !flightSearchQuery.getDestinationCityName().equals("")) {
            return flightSearchQuery.getDestinationCityName();
        } else {
            return "Mumbai";
        }
    }

    /**
     * When the query has no destination country code, the default comes from the
     * R.string.domestic_countrycode resource, so it can differ by app configuration.
     */
    public static String getDestinationCountryCode(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getDestinationCountryCode() != null && !flightSearchQuery.getDestinationCountryCode().equals("")) {
            return flightSearchQuery.getDestinationCountryCode();
        } else {
            return mContext.getResources().getString(R.string.domestic_countrycode);
        }
    }

    /**
     * An empty or missing destination city code is replaced with the R.string.default_org_code
     * resource string.
     */
    public static String getDestinationCode(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getDestinationCityCode() != null && !flightSearchQuery.getDestinationCityCode().equals("")) {
            return flightSearchQuery.getDestinationCityCode();
        } else {
            return mContext.getResources().getString(R.string.default_org_code);
        }
    }

    /**
     * An empty or missing origin city code is replaced with the R.string.default_dest_code
     * resource string.
     */
    public static String getOriginCode(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getOriginCityCode() != null && !flightSearchQuery.getOriginCityCode().equals("")) {
            return flightSearchQuery.getOriginCityCode();
        } else {
            return mContext.getResources().getString(R.string.default_dest_code);
        }
    }

    /**
     * Uses the same R.string.domestic_countrycode fallback as getDestinationCountryCode when the
     * origin country code is null or empty.
     */
    public static String getOriginCountryCode(Context mContext) {
        FlightSearchQueryObject flightSearchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(mContext);
        if (flightSearchQuery != null && flightSearchQuery.getOriginCountryCode() != null && !flightSearchQuery.getOriginCountryCode().equals("")) {
            return flightSearchQuery.getOriginCountryCode();
        } else {
            return mContext.getResources().getString(R.string.domestic_countrycode);
        }
    }

    /**
     * clear() followed by apply() empties the file, then the same editor writes the one key in a
     * second apply(). The file therefore never holds anything but the latest flight code.
     */
    public static void storeFlightCode(Context context, String flightCode) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("store_flight_code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightCodePrefs.edit();
        editor.clear().apply();
        editor.putString("store_flight_code", flightCode);
        editor.apply();
    }

    /**
     * Returns the stored onward flight code, or an empty string.
     */
    public static String getFlightCode(Context context) {
        SharedPreferences pricePref = context.getSharedPreferences("store_flight_code", Context.MODE_PRIVATE);
        return pricePref.getString("store_flight_code", "");
    }

    /**
     * Same clear-then-write pattern as storeFlightCode, but in its own file, so onward and return
     * codes do not overwrite each other.
     */
    public static void storeFlightCodeReturn(Context context, String flightCode) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("store_flight_code_return", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightCodePrefs.edit();
        editor.clear().apply();
        editor.putString("store_flight_code_return", flightCode);
        editor.apply();
    }

    /**
     * Returns the stored return flight code, or an empty string.
     */
    public static String getFlightCodeReturn(Context context) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("store_flight_code_return", Context.MODE_PRIVATE);
        return flightCodePrefs.getString("store_flight_code_return", "");
    }

    /**
     * The input must match "yyyy-MM-dd'T'HH:mmZ", a date, a 'T', hours and minutes, and a numeric
     * zone offset. It is reformatted by ValidationUtils before being stored. A parse failure is
     * logged and skips this write. The call after the try block still runs in that case, and any
     * exception it throws reaches the caller.
     */
    public static void storeDepartDateTime(Context mContext, String dateTime) {
        try {
            SharedPreferences reviewTimePrefs = mContext.getSharedPreferences("flight_review_time_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = reviewTimePrefs.edit();
            editor.putString("departTime_key", ValidationUtils.convertDateToStandardFormat(new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ").parse(dateTime)));
            editor.apply();
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
        // The same raw string is also converted by AppCommonUtils and handed to
        // AppCommonsSharedPreference, so this depart date is stored in both places.
        AppCommonsSharedPreference.storeDepartOrCheckInDate(AppCommonUtils.convertFromFilterFormatToDate(dateTime),mContext);
    }

    /**
     * Mode 0 is the value of Context.MODE_PRIVATE. Domestic and international offers share this
     * file under different keys, so storing one leaves the other in place.
     */
    public static void storeTodaysOfferResponse(Context context,
                                                TodaysOfferResponse todaysOfferResponse) {
        SharedPreferences todaysOfferResponsePrefs = context.getSharedPreferences(
                "todays_offer_response_map_prefs", 0);
        SharedPreferences.Editor editor = todaysOfferResponsePrefs.edit();
        Gson gson = new Gson();
        String v = gson.toJson(todaysOfferResponse);
        editor.putString("todays_offer_detail", v);
        editor.apply();
    }

    /**
     * Writes under "int_todays_offer_detail", separate from the domestic key in the same file.
     */
    public static void storeInternationalTodaysOfferResponse(Context context,
                                                             TodaysOfferResponse todaysOfferResponse) {
        SharedPreferences todaysOfferResponsePrefs = context.getSharedPreferences(
                "todays_offer_response_map_prefs", 0);
        SharedPreferences.Editor editor = todaysOfferResponsePrefs.edit();
        Gson gson = new Gson();
        String v = gson.toJson(todaysOfferResponse);
        editor.putString("int_todays_offer_detail", v);
        editor.apply();
    }

    /**
     * Parses the domestic offer JSON. If none was stored, the empty default is parsed, so the
     * result may be null.
     */
    public static TodaysOfferResponse getTodaysOfferResponse(Context mContext) {
        SharedPreferences todaysOfferResponsePrefs = mContext.getSharedPreferences(
                "todays_offer_response_map_prefs", 0);
        Gson gson = new Gson();
        String json = todaysOfferResponsePrefs.getString("todays_offer_detail", "");
        return gson.fromJson(json, TodaysOfferResponse.class);
    }

    /**
     * Reads only the international key; a domestic offer stored earlier is not returned as a
     * fallback.
     */
    public static TodaysOfferResponse getInternationalTodaysOfferResponse(Context mContext) {
        SharedPreferences todaysOfferResponsePrefs = mContext.getSharedPreferences(
                "todays_offer_response_map_prefs", 0);
        Gson gson = new Gson();
        String json = todaysOfferResponsePrefs.getString("int_todays_offer_detail", "");
        return gson.fromJson(json, TodaysOfferResponse.class);
    }

    /** Recent-location keys are numbers ("0", "1", ... "10"), ordered as numbers. */
    private static final Comparator<String> NUMERIC_KEY_ORDER = new Comparator<String>() {
        // Integer.compare avoids the overflow that subtracting two parsed ints could cause.
        // Integer.parseInt throws NumberFormatException for a key that is not a number.
        // getRecentLocations catches that, but storeRecentLocation does not.
        @Override
        public int compare(String a, String b) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
        }
    };

    /**
     * Entries come back in numeric order of their keys. storeRecentLocation writes the most recent
     * entry under "0". Every value in this file must be AirportLocation JSON.
     */
    public static List<AirportLocation> getRecentLocations(Context mContext) {
        Gson gson = new Gson();
        // Each entry in this file is one location, keyed by its position in the list.
        SharedPreferences pref = mContext.getSharedPreferences("recent_locations_prefs", Context.MODE_PRIVATE);
        List<AirportLocation> items = new ArrayList<>();
        Map map;
        try {
            map = pref.getAll();
            // Keys are sorted as numbers, not as text: as strings "10" sorts before "2", but here
            // the order is 0, 1, 2, ..., 10, which keeps the stored list in order.
            Set keys = new TreeSet(NUMERIC_KEY_ORDER);
            keys.addAll(map.keySet());
            Iterator iter = keys.iterator();

            while (iter.hasNext()) {
                String key = (String) iter.next();
                // Values were written with putString, so toString() returns the stored JSON text
                // unchanged.
                String value = map.get(key).toString();
                items.add(gson.fromJson(value, AirportLocation.class));

            }

        } catch (Exception e) {
            // Any failure, such as a non-numeric key or JSON that does not parse, wipes the whole
            // file so the next call starts empty. If the failure happens partway through the loop,
            // the locations parsed before it are still returned.
            pref.edit().clear().apply();
            DebugLog.error( e.getMessage());
        }
        return items;
    }


    /**
     * A null context is ignored. The whole list is read, rewritten with the new location first,
     * and saved again, so each call rewrites every entry.
     */
    public static void storeRecentLocation(AirportLocation recentLocation, Context mContext) {
        if (mContext == null) {
            return;
        }
        SharedPreferences pref = mContext.getSharedPreferences("recent_locations_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        Gson gson = new Gson();
        List<AirportLocation> items = new ArrayList<>();
        Map map;
        map = pref.getAll();
        // Reads the existing entries in the same numeric key order as getRecentLocations, so their
        // relative order is kept.
        Set keys = new TreeSet(NUMERIC_KEY_ORDER);
        keys.addAll(map.keySet());
        Iterator iter = keys.iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            String value = map.get(key).toString();
            // There is no try/catch here, so an unparseable value or a location with a null code
            // throws to the caller instead of resetting the file.
            AirportLocation location = gson.fromJson(value, AirportLocation.class);
            // Drops any stored entry with the same location code, so choosing a location again
            // moves it to the front rather than listing it twice.
            if (!location.getLocationCode().equals(recentLocation.getLocationCode())) {
                items.add(location);
            }
        }
        // Empties the file before the entries are rewritten under new index keys.
        editor.clear().apply();
        // The new location goes first, so after the rewrite it sits under key "0".
        items.add(0, recentLocation);
        for (AirportLocation item : items) {
            // The key is the item's list position. Example: stored [DEL, BOM] plus a new BOM gives
            // [DEL] after filtering, then [BOM, DEL], written as "0" for BOM and "1" for DEL.
            final int key = items.indexOf(item);
            final String value = gson.toJson(item);
            editor.putString("" + key, value);
        }
        editor.apply();
    }

    /**
     * First the whole container is saved as JSON. Then pricing id, super PNR and partial-payment
     * details are copied into a separate file. The container and its FlightReviewResponse must be
     * non-null; if the response is null, the call throws after the first file has already been
     * updated.
     */
    public static void storeFlightReviewData(Context mContext,
                                             FlightReviewResponseContainer responseDataContainer) {
        SharedPreferences flightReviewMapPref = mContext.getSharedPreferences(
                "flight_review_map_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightReviewMapPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(responseDataContainer);
        editor.putString("flight_data", json);
        editor.apply();

        final FlightReviewResponse flightReviewResponse = responseDataContainer.getFlightReviewResponse();
        final FlightReviewPartialPaymentData flightReviewPartialPaymentData = new FlightReviewPartialPaymentData(
                flightReviewResponse.getPricingId(),
                flightReviewResponse.getSuperPnr(),
                flightReviewResponse.getFlightPartialPayment()
        );

        // The editor variable is reused for the second file. The earlier apply() has already
        // handed off the first write, so reassigning it does not lose that write.
        final SharedPreferences flightReviewPartialPaymentPref = mContext.getSharedPreferences("flight_partial_payment_data_file", Context.MODE_PRIVATE);
        editor = flightReviewPartialPaymentPref.edit();
        json = gson.toJson(flightReviewPartialPaymentData);
        editor.putString("flight_partial_payment_data", json);
        editor.apply();
    }

    /**
     * Parses the JSON saved by storeFlightReviewData. The partial-payment file is not read here.
     */
    public static FlightReviewResponseContainer getFlightReviewData(Context mContext) {
        SharedPreferences flightReviewMapPref = mContext.getSharedPreferences(
                "flight_review_map_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = flightReviewMapPref.getString("flight_data", "");
        return gson.fromJson(json, FlightReviewResponseContainer.class);
    }

    /**
     * The file is cleared first, so values from an earlier pricing call that are not passed again
     * do not survive. pricingId goes under "pricing_id_key" and pricingId2 under "pricingId_key".
     * These are two separate keys and must not be merged. The fare details are stored as JSON that
     * getFareDetails parses.
     */
    public static void storePricingResponseData(String pricingId, String pnr, float amount, Context mContext,
                                                FlightFareDetails fareDetails, float connvenienceFee, String perepaxConvenienceFee, int ylp, String ebsSessionId, String ebsAccountId, String supplierInteracationId, float partialPaymentAmt, String pricingId2, String superPnr, float partialPaymentAmtWithConvenienceFee, float balanceableAmountDue, String searchId, String balanceDueDate) {
        SharedPreferences pricePref = mContext.getSharedPreferences("pricing_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pricePref.edit();
        editor.clear().apply();
        editor.putString("pnr_key", pnr);
        editor.putInt("ylp_key", ylp);
        editor.putString("pricing_id_key", pricingId);
        editor.putFloat("price_key", amount);
        editor.putFloat("convenience_fee_key", connvenienceFee);
        editor.putString("perpax_convenience_fee_key", perepaxConvenienceFee);
        editor.putString("ebs_session_id_key", ebsSessionId);
        editor.putString("ebs_account_id_key", ebsAccountId);
        editor.putString("supplier_interaction_id_key", supplierInteracationId);
        Gson gson = new Gson();
        String fare = gson.toJson(fareDetails);
        editor.putString("fare_key", fare);
        editor.putFloat("partialPaymentAmt_key", partialPaymentAmt);
        editor.putFloat("balanceAmt_key", balanceableAmountDue);
        editor.putString("balanceAmtDueDate_key", balanceDueDate);
        editor.putString("searchId_key", searchId);
        editor.putString("pricingId_key", pricingId2);
        editor.putString("superPnr_key", superPnr);
        editor.putFloat("partialPaymentAmtWithConvenienceFee_key", partialPaymentAmtWithConvenienceFee);
        editor.apply();
    }

    /**
     * Reads from "flight_fare_breakup_details", which saveTotalAmount writes.
     * storePricingResponseData does not write this key, so the total stays 0 until saveTotalAmount
     * is called.
     */
    public static float getTotalAmount(Context context) {
        SharedPreferences flightFareBreakupPrefernce = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        return flightFareBreakupPrefernce.getFloat("flight_fare_total_amount", 0);
    }

    /**
     * Every exception is swallowed without logging, so a failed save leaves the previous data in
     * place with no sign of failure.
     */
    public static void storeInternationalSearchResultsData(Context context,
                                                           InternationalFlightsSearchResponseContainer responseDataContainer) {
        try {
            SharedPreferences flightReviewMapPref = context.getSharedPreferences("flight_international_search_data_list_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = flightReviewMapPref.edit();
            Gson gson = new Gson();
            String json = gson.toJson(responseDataContainer);
            editor.putString("flight_search_results_list_data", json);
            editor.apply();
        } catch (Exception e) {
        }
    }

    /**
     * The file holds only this value; it is cleared and then written under the key "constant".
     */
    public static void storeSessionMaxTime(Context context, long maxTime) {
        SharedPreferences sessionPrefs = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sessionPrefs.edit();
        editor.clear().apply();
        editor.putLong("constant", maxTime);
        editor.apply();
    }

    /**
     * Returns 0 when no session maximum time was stored.
     */
    public static long getSessionMaxTime(Context context) {

        SharedPreferences preferences = context.getSharedPreferences("session_prefs", Context.MODE_PRIVATE);
        return preferences.getLong("constant", 0);
    }

    /**
     * -1 is what an unset timer state returns, distinct from any value setTimerState may have
     * stored.
     */
    public static int getTimerState(Context mContext) {
        SharedPreferences sessionTimerState = mContext.getSharedPreferences("srp_session_timeout_timer", Context.MODE_PRIVATE);
        return sessionTimerState.getInt("timeout_state", -1);
    }

    /**
     * session timeout timer states.
     */
    public enum SessionTimerState {
        UNKNOWN, STARTED, STOPPED
    }

    /**
     * The local Boolean is filled from a primitive default of false, so the returned value is
     * never null.
     */
    public static Boolean getIsQuoteInsuranceEnabled(Context mContext) {
        Boolean isEnabled = false;
        SharedPreferences quoteInsurance = mContext.getSharedPreferences("is_quote_insurance_enabled", Context.MODE_PRIVATE);
        isEnabled = quoteInsurance.getBoolean("is_quote_insurance_enabled", false);
        return isEnabled;
    }


    /**
     * A JSON parse exception gives null. A missing key parses the empty default, which may also
     * give null.
     */
    public static FlightStatsResponseContainer getFlightsStatsResponseContainer(Context context) {
        SharedPreferences flightReviewMapPref = context.getSharedPreferences("flight_stats__response_details", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        FlightStatsResponseContainer flightStatsResponseContainer = null;
        try {
            String json = flightReviewMapPref.getString("flightdetails", "");
            flightStatsResponseContainer = gson.fromJson(json, FlightStatsResponseContainer.class);
        } catch (Exception e) {
            return null;
        }
        return flightStatsResponseContainer;
    }

    /**
     * Overwrites the stored result count under "flightSearchResultCount".
     */
    public static void storeFlightResultCount(Context context, int flightStatsResulCount) {
        SharedPreferences flightReviewMapPref = context.getSharedPreferences("flight_search_result_count", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightReviewMapPref.edit();
        editor.putInt("flightSearchResultCount", flightStatsResulCount);
        editor.apply();
    }

    /**
     * Reads through the given context, while storeFareCalendar and clearFareCalendar use the
     * application context. The file name is the same, so all three methods work on the same
     * preferences.
     */
    public static FareCalendarResponse getFareCalendar(Context context) {
        SharedPreferences memoryCache = context.getSharedPreferences("com.zalritro.toolkit.fare_calendar", Context.MODE_PRIVATE);
        String json = memoryCache.getString("fare", "");
        final Type responseViewType = new TypeToken<FareCalendarResponse>() {
        }.getType();
        return new Gson().fromJson(json, responseViewType);
    }

    /**
     * In a single editor chain, clear() is applied before the put regardless of call order, so the
     * file ends up holding only the new "fare" JSON.
     */
    public static void storeFareCalendar(Context context,
                                         FareCalendarResponse fareCalendarResponse) {
        SharedPreferences memoryCache = context.getApplicationContext().getSharedPreferences("com.zalritro.toolkit.fare_calendar", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = gson.toJson(fareCalendarResponse);
        memoryCache.edit().clear().putString("fare", json).apply();
    }

    /**
     * The activity must implement SharedPreferences.OnSharedPreferenceChangeListener or the cast
     * throws ClassCastException. It is then notified when storeFareCalendar or clearFareCalendar
     * changes the fare calendar file.
     */
    public static void addSharedPreferencesChangeListner(Context context, Activity activity) {
        context.getApplicationContext()
                .getSharedPreferences(
                        "com.zalritro.toolkit.fare_calendar",
                        Context.MODE_PRIVATE)
                .registerOnSharedPreferenceChangeListener(
                        (SharedPreferences.OnSharedPreferenceChangeListener) activity);
    }

    /**
     * Removes the stored fare calendar; registered listeners receive change callbacks.
     */
    public static void clearFareCalendar(Context context) {
        SharedPreferences memoryCache = context.getApplicationContext()
                .getSharedPreferences("com.zalritro.toolkit.fare_calendar", Context.MODE_PRIVATE);
        memoryCache.edit().clear().apply();
    }

    /**
     * The file holds only the insurance quote id, cleared and then rewritten on each call.
     */
    public static void storeQuoteInsuranceId(Context mContext, String quoteInsuranceId) {
        SharedPreferences quoteInsurance = mContext.getSharedPreferences("quote_insurance_id", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = quoteInsurance.edit();
        editor.clear().apply();
        editor.putString("quote_insurance_id", quoteInsuranceId);
        editor.apply();
    }

    /**
     * Returns the stored quote insurance id, or an empty string.
     */
    public static String getQuoteInsuranceId(Context context) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("quote_insurance_id", Context.MODE_PRIVATE);
        return flightCodePrefs.getString("quote_insurance_id", "");
    }


    /**
     * The file is cleared and rewritten so only the latest symbol remains; getCurrencySymbol
     * returns an empty string until this runs.
     */
    public static void storeCurrencySymbol(Context context, String currencySymbol) {
        SharedPreferences currencyPref = context.getSharedPreferences("currency_symbol_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = currencyPref.edit();
        editor.clear().apply();
        editor.putString("currency_symbol_key", currencySymbol);
        editor.apply();
    }

    /**
     * Returns the stored currency symbol, or an empty string when unset.
     */
    public static String getCurrencySymbol(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("currency_symbol_prefs", Context.MODE_PRIVATE);
        return preferences.getString("currency_symbol_key", "");
    }


    /**
     * Despite the "is" name, this writes the flag that getIsQuoteInsuranceEnabled reads. isEnabled
     * must be non-null because putBoolean takes a primitive and unboxing null throws.
     */
    public static void isQuoteInsuranceEnabled(Context mContext, Boolean isEnabled) {
        SharedPreferences quoteInsurance = mContext.getSharedPreferences("is_quote_insurance_enabled", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = quoteInsurance.edit();
        editor.clear().apply();
        editor.putBoolean("is_quote_insurance_enabled", isEnabled);
        editor.apply();
    }


    /**
     * Besides the pricing values, this also empties "optional_addon_prefs", so the add-on list,
     * add-on metadata and multi-city legs are lost as well. getFareDetails has nothing to parse
     * afterwards.
     */
    public static void clearPricingData(Context context) {
        SharedPreferences pricePref = context.getSharedPreferences("pricing_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pricePref.edit();
        editor.clear().apply();

        SharedPreferences optionalAddonPrefs = context.getSharedPreferences("optional_addon_prefs", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor2 = optionalAddonPrefs.edit();
        editor2.clear().apply();
    }

    /**
     * The total is a float, while the add-on amounts below are ints; all of them live in the same
     * file as the fare breakup JSON.
     */
    public static void saveTotalAmount(Context context, float totalAmount) {
        SharedPreferences preferences = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("flight_fare_total_amount", totalAmount);
        editor.apply();
    }

    /**
     * Stored as an int, so any fractional part has to be dropped by the caller before this call.
     */
    public static void saveTotalAddOnAmount(Context context, int addonAmount) {
        SharedPreferences preferences = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("flight_fare_addon", addonAmount);
        editor.apply();
    }

    /**
     * Returns the stored add-on total, or 0 when unset.
     */
    public static int getTotalAddonAmount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        return preferences.getInt("flight_fare_addon", 0);
    }

    /**
     * Kept under its own key, so it can differ from the full add-on amount saved by
     * saveTotalAddOnAmount.
     */
    public static void saveAddOnAmountWithoutInsurance(Context context, int addonAmount) {
        SharedPreferences preferences = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("flight_fare_addon_without_insurance", addonAmount);
        editor.apply();
    }

    /**
     * Returns the add-on amount without insurance, or 0 when unset.
     */
    public static int getAddonAmountWithoutInsurance(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        return preferences.getInt("flight_fare_addon_without_insurance", 0);
    }

    /**
     * Stores the breakup items as one JSON array that getFareBreakupDetails reads with a matching
     * TypeToken.
     */
    public static void saveFareBreakupDetails(Context context, List<FlightFareBreakupItemPOJO> fareBreakupItemPOJOS) {
        SharedPreferences priceBreakupPrefs = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = priceBreakupPrefs.edit();
        Gson gson = new Gson();
        String v = gson.toJson(fareBreakupItemPOJOS);
        editor.putString("flight_fare_breakup_details_key", v);
        editor.apply();
    }

    /**
     * A parse exception gives null; an unset key parses the empty default, which may also give
     * null.
     */
    public static FlightDetails getStoreFlightStatsDetails(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("flight_stats_leg_details", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        FlightDetails flightDetails = null;
        try {
            String json = preferences.getString("flightdetails", "");
            flightDetails = gson.fromJson(json, FlightDetails.class);


        } catch (Exception e) {
            return null;
        }
        return flightDetails;
    }

    /**
     * The TypeToken keeps the element type so Gson builds FlightFareBreakupItemPOJO objects and
     * not generic maps.
     */
    public static List<FlightFareBreakupItemPOJO> getFareBreakupDetails(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("flight_fare_breakup_details", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = preferences.getString("flight_fare_breakup_details_key", "");
        return gson.fromJson(json, new TypeToken<List<FlightFareBreakupItemPOJO>>() {
        }.getType());
    }

    /**
     * Reads the fare JSON stored by storePricingResponseData. After clearPricingData removes it,
     * the empty default is parsed. A parse exception gives null.
     */
    public static FlightFareDetails getFareDetails(Context context) {
        SharedPreferences pricePref = context.getSharedPreferences("pricing_prefs", Context.MODE_PRIVATE);

        Gson gson = new Gson();
        FlightFareDetails fareDetails = null;
        try {
            String json = pricePref.getString("fare_key", "");
            fareDetails = gson.fromJson(json, FlightFareDetails.class);


        } catch (Exception e) {
            return null;
        }
        return fareDetails;
    }


    /**
     * Returns the stored onward airline code, or an empty string.
     */
    public static String getAirLineCode(Context context) {
        SharedPreferences pricePref = context.getSharedPreferences("store_airline_code", Context.MODE_PRIVATE);
        return pricePref.getString("store_airline_code", "");
    }

    /**
     * Same clear-then-write pattern as storeFlightCode: the file keeps only the latest onward
     * airline code.
     */
    public static void storeAirLineCode(Context context, String airlineCode) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("store_airline_code", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightCodePrefs.edit();
        editor.clear().apply();
        editor.putString("store_airline_code", airlineCode);
        editor.apply();
    }


    /**
     * A separate file from the onward airline code, so storing one does not erase the other.
     */
    public static void storeAirLineCodeReturn(Context context, String airlineCode) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("store_airline_code_return", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightCodePrefs.edit();
        editor.clear().apply();
        editor.putString("store_airline_code_return", airlineCode);
        editor.apply();
    }

    /**
     * Returns the stored return airline code, or an empty string.
     */
    public static String getAirLineCodeReturn(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("store_airline_code_return", Context.MODE_PRIVATE);
        return preferences.getString("store_airline_code_return", "");
    }

    /**
     * The file is cleared, then each map entry becomes one string preference, so afterwards the
     * file matches the given map exactly. A null key or value throws NullPointerException at
     * toString(), and none of the entries are saved.
     */
    public static void storeFlightRecentSelectionParams(HashMap<String, String> paramMap, Context context) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("flight_recentselection_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightCodePrefs.edit();
        editor.clear().apply();
        Iterator it = paramMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            editor.putString(pair.getKey().toString(), pair.getValue().toString());
        }
        editor.apply();
    }


    /**
     * Only strings are written to this file, which is what makes the String-to-String typing of
     * the result hold. The result reflects whatever storeFlightRecentSelectionParams last saved.
     */
    public static HashMap<String, String> getFlightRecentSelectionParams(Context context) {
        SharedPreferences flightCodePrefs = context.getSharedPreferences("flight_recentselection_prefs", Context.MODE_PRIVATE);
        HashMap<String, String> recentSelectionFormMap = (HashMap<String, String>) flightCodePrefs.getAll();
        return recentSelectionFormMap;
    }


    /**
     * Replaces only "travelclass_key" in "flight_prefs" and leaves the other search criteria as
     * they are, unlike storeInternationalFlightSearchCriteria, which clears the file.
     */
    public static void updateTravelClass(Context context, String travelClassValue) {
        SharedPreferences preference = context.getSharedPreferences("flight_prefs", Context.MODE_PRIVATE);
        preference.edit().putString("travelclass_key", travelClassValue).apply();
    }

    /**
     * Returns the stored value, or an empty string both when it is unset and when reading throws.
     */
    public static String getSearchLoadingFailCaseData(Context context) {
        try {
            SharedPreferences pricePref = context.getSharedPreferences("flight_search_page_load_fail_prefs", Context.MODE_PRIVATE);
            return pricePref.getString("flight_search_loading_fail_key", "");
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
        return "";
    }

    /**
     * Overwrites the stored value; any error is logged and the call returns normally.
     */
    public static void storeSearchLoadingFailCaseData(String dateTime, Context context) {
        try {
            SharedPreferences flightPage = context.getSharedPreferences("flight_search_page_load_fail_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = flightPage.edit();
            editor.putString("flight_search_loading_fail_key", dateTime);
            editor.apply();
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
    }

    /**
     * Returns "Economy" when no travel class was stored in "flight_prefs".
     */
    public static String getSearchedFlightTravelClass(Context mContext) {
        SharedPreferences flightPrefs = mContext.getSharedPreferences("flight_prefs", Context.MODE_PRIVATE);

        return flightPrefs.getString("travelclass_key", "Economy");
    }


    /**
     * Clears "flight_prefs" and writes a fresh set of criteria, so "returnDate_key" from an
     * earlier round-trip save is removed. counts must hold [adults, children, infants]. domainType
     * and Type must be non-null because methods are called on them.
     */
    public static void storeInternationalFlightSearchCriteria(int counts[], String departDate, FlightTripType Type, String travelClass, FlightDomainType domainType, Context context) {
        SharedPreferences flight = context.getSharedPreferences(
                "flight_prefs", 0);
        SharedPreferences.Editor editor = flight.edit();
        editor.clear().apply();
        editor.putInt("ADT", counts[0]);
        editor.putInt("CHD", counts[1]);
        editor.putInt("INF", counts[2]);
        editor.putString("flight_domain_key", domainType.getFlightDomainValue());
        editor.putString("departDate_key", departDate);
        editor.putString("flight_type_key", Type.getTripTypeValue());
        editor.putString("travelclass_key", travelClass);
        editor.apply();
    }

    /**
     * Same as the six-argument overload, plus "returnDate_key", which getSearchedFlightReturnDate
     * reads. Passing a null returnDate stores null under that key.
     */
    public static void storeInternationalFlightSearchCriteria(int counts[], String departDate, String returnDate, FlightTripType Type, String travelClass, FlightDomainType domainType, Context context) {
        SharedPreferences flight = context.getSharedPreferences(
                "flight_prefs", 0);
        SharedPreferences.Editor editor = flight.edit();
        editor.clear().apply();
        editor.putInt("ADT", counts[0]);
        editor.putInt("CHD", counts[1]);
        editor.putInt("INF", counts[2]);
        editor.putString("flight_domain_key", domainType.getFlightDomainValue());
        editor.putString("departDate_key", departDate);
        editor.putString("returnDate_key", returnDate);
        editor.putString("flight_type_key", Type.getTripTypeValue());
        editor.putString("travelclass_key", travelClass);
        editor.apply();
    }

    /**
     * commit() writes synchronously, so the file has been cleared and the flag written by the time
     * this returns. The two commits run one after the other, so the put lands after the clear.
     */
    public static void setReturnLayoutVisibility(Context context, boolean visibility) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(
                "return_layout_visibility_status_file", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.clear().commit();
        editor.putBoolean("return_layout_visibility_status_key", visibility).commit();
    }

    /**
     * Returns false when the visibility flag has never been written.
     */
    public static Boolean getReturnLayoutVisibility(Context context) {
        SharedPreferences visibilityStatusPref = context.getSharedPreferences("return_layout_visibility_status_file", Context.MODE_PRIVATE);
        return visibilityStatusPref.getBoolean("return_layout_visibility_status_key", false);
    }

    /**
     * Return and depart fare types use separate files, so saving one never changes the other.
     */
    public static void storeReturnFareType(String fareType, Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("return_flight_fare_type_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putString("return_flight_fare_type", fareType);
        editor.apply();
    }

    /**
     * Writes the depart fare type to its own file; getDepartFareType returns an empty string until
     * this runs.
     */
    public static void storeDepartFareType(String fareType, Context mContext) {
        SharedPreferences flightBookingPrefs = mContext.getSharedPreferences("depart_flight_fare_type_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = flightBookingPrefs.edit();
        editor.putString("depart_flight_fare_type", fareType);
        editor.apply();
    }

    /**
     * Returns the stored return fare type, or an empty string.
     */
    public static String getReturnFareType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("return_flight_fare_type_prefs", Context.MODE_PRIVATE);
        return preferences.getString("return_flight_fare_type", "");
    }

    /**
     * Returns the stored depart fare type, or an empty string.
     */
    public static String getDepartFareType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("depart_flight_fare_type_prefs", Context.MODE_PRIVATE);
        return preferences.getString("depart_flight_fare_type", "");
    }

    /**
     * Exceptions are swallowed without logging. The result is null on a parse failure, and may be
     * null when nothing was stored.
     */
    public static ConfirmedTicketResponseContainer getConfirmationResultsResultsData(
            Context context) {
        ConfirmedTicketResponseContainer confirmedTicketResponseContainer = null;
        SharedPreferences flightReviewMapPref = context.getSharedPreferences(
                "flight_confirmation_data_list_prefs", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        try {
            String json = flightReviewMapPref.getString("flight_confirm_results_list_data", "");

            confirmedTicketResponseContainer = gson.fromJson(json, ConfirmedTicketResponseContainer.class);
        } catch (Exception e) {
        }

        return confirmedTicketResponseContainer;
    }

    /**
     * Builds the default filter metadata; international searches use a combined price filter,
     * domestic ones separate depart and return filters.
     */
    public static FlightFilterMetaDataContainer getFlightFilterMetaData(boolean isInternational, Context context) {
        // The international filters use one price range over both legs, with filterSetType
        // "combination". They add layover-airport, alliance and layover-time filters, and the
        // return time filters apply only to ROUNDTRIP. The domestic filters keep separate depart
        // and return prices, put refundable and free-meal toggles under "booleanTabFilterWrapper",
        // and give each price range the bounds "0" to "0".
        String filterJson = isInternational
                ? "{\n  \"filterMetadata\": {\n    \"rangeFilters\": [\n      {\n        \"filterName\": \"price\",\n        \"filterLabel\": \"Price\",\n        \"filterFieldName\": \"TotalFarePerAdult\",\n        \"filterPosition\": 3,\n        \"filterDataType\": \"Price\",\n        \"minVal\": \"0\",\n        \"maxVal\": \"0\",\n        \"filterSetType\": \"combination\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      }\n    ],\n    \"booleanFilters\": [\n      {\n        \"filterName\": \"fareType\",\n        \"filterLabel\": \"Refundable Only\",\n        \"filterPosition\": 2,\n        \"filterFieldName\": \"FareType\",\n        \"filterDataType\": \"Boolean\",\n        \"filterSetType\": \"depart_return\",\n        \"defaultValue\": \"Refundable\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"defaultState\": \"false\",\n        \"isPresentInGroup\": \"true\"\n      }\n    ],\n    \"stopsFilters\": {\n        \"defaultState\": \"false\",\n        \"defaultValue\": 0,\n        \"filterDataType\": \"Number\",\n        \"filterFieldName\": \"Stops\",\n        \"filterLabel\": \"Number of stops\",\n        \"filterName\": \"stops\",\n        \"filterPosition\": 0,\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      },\n    \"multiSelectFilters\": [\n      {\n        \"filterName\": \"airlines\",\n        \"isDomestic\": \"false\",\n        \"filterType\": \"MultiSelect\",\n        \"filterPosition\": 8,\n        \"filterLabel\": \"Filter Airlines\",\n        \"filterFieldName\": \"YatraAirlineCode\",\n        \"filterDataType\": \"Text\",\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      },\n      {\n        \"filterName\": \"layoverAirports\",\n        \"isDomestic\": \"false\",\n        \"filterType\": \"MultiSelect\",\n        \"filterPosition\": 10,\n        \"filterLabel\": \"Filter Layover Airports\",\n        \"filterFieldName\": \"layoverAirports\",\n        \"filterDataType\": \"Text\",\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      },\n      {\n        \"filterName\": \"airlineAlliance\",\n        \"isDomestic\": \"false\",\n        \"filterType\": \"MultiSelect\",\n        \"filterPosition\": 11,\n        \"filterLabel\": \"Filter Airline Alliance\",\n        \"filterFieldName\": \"airlineAlliance\",\n        \"filterDataType\": \"Text\",\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      }\n    ],\n    \"timeRangeFilters\": [\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"totalLayOverTime\",\n        \"filterLabel\": \"Layover Time\",\n        \"filterName\": \"layoverTime\",\n        \"filterPosition\": 9,\n        \"filterSetType\": \"depart\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"departureTime\",\n        \"filterLabel\": \"Onward Depart Time\",\n        \"filterName\": \"onwardDepartureTime\",\n        \"filterPosition\": 4,\n        \"filterSetType\": \"depart\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"arrivalTime\",\n        \"filterLabel\": \"Onward Arrival Time\",\n        \"filterName\": \"onwardArrivalTime\",\n        \"filterPosition\": 5,\n        \"filterSetType\": \"depart\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"departureTime\",\n        \"filterLabel\": \"Return Depart Time\",\n        \"filterName\": \"returnDepartureTime\",\n        \"filterPosition\": 6,\n        \"filterSetType\": \"return\",\n        \"tripTypes\": [\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"arrivalTime\",\n        \"filterLabel\": \"Return Arrival Time\",\n        \"filterName\": \"returnArrivalTime\",\n        \"filterPosition\": 7,\n        \"filterSetType\": \"return\",\n        \"tripTypes\": [\n          \"ROUNDTRIP\"\n        ]\n      }\n    ]\n  }\n}"
                : "{\n  \"filterMetadata\": {\n    \"rangeFilters\": [\n      {\n        \"filterName\": \"price\",\n        \"filterLabel\": \"Depart Price\",\n        \"filterFieldName\": \"PerAdultFare\",\n        \"filterPosition\": 1,\n        \"filterDataType\": \"Price\",\n        \"minVal\": \"0\",\n        \"maxVal\": \"0\",\n        \"filterSetType\": \"depart\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      },\n      {\n        \"filterName\": \"price\",\n        \"filterLabel\": \"Return Price\",\n        \"filterFieldName\": \"PerAdultFare\",\n        \"filterPosition\": 2,\n        \"filterDataType\": \"Price\",\n        \"minVal\": \"0\",\n        \"maxVal\": \"0\",\n        \"filterSetType\": \"return\",\n        \"tripTypes\": [\n          \"ROUNDTRIP\"\n        ],\n        \"isPresentInGroup\": \"true\"\n      }\n    ],\n    \"booleanTabFilterWrapper\": [\n      {\n        \"defaultState\": \"false\",\n        \"defaultValue\": \"true\",\n        \"filterDataType\": \"Boolean\",\n        \"filterFieldName\": \"FareType\",\n        \"filterLabel\": \"Refundable Only\",\n        \"filterName\": \"fareType\",\n        \"filterPosition\": 4,\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"defaultState\": \"false\",\n        \"defaultValue\": \"true\",\n        \"filterDataType\": \"Boolean\",\n        \"filterFieldName\": \"IsMealAvailable\",\n        \"filterLabel\": \"Free Meals Only\",\n        \"filterName\": \"isMealAvailable\",\n        \"filterPosition\": 5,\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      }],\n    \"multiSelectFilters\": [\n      {\n        \"filterDataType\": \"Text\",\n        \"isDomestic\": \"true\",\n        \"filterFieldName\": \"YatraAirlineCode\",\n        \"filterLabel\": \"Filter Airlines\",\n        \"filterName\": \"airlines\",\n        \"filterPosition\": 8,\n        \"filterSetType\": \"depart_return\",\n        \"filterType\": \"MultiSelect\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"filterName\": \"allFares\",\n        \"isDomestic\": \"true\",\n        \"filterType\": \"MultiSelect\",\n        \"filterPosition\": 9,\n        \"filterLabel\": \"AllFareType\",\n        \"filterFieldName\": \"bookingType\",\n        \"filterDataType\": \"Text\",\n        \"filterSetType\": \"depart_return\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      }\n    ],\n    \"timeRangeFilters\": [\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"DepartureTime\",\n        \"filterLabel\": \"Depart Time\",\n        \"filterName\": \"departureTime\",\n        \"filterPosition\": 6,\n        \"filterSetType\": \"depart\",\n        \"tripTypes\": [\n          \"ONEWAY\",\n          \"ROUNDTRIP\"\n        ]\n      },\n      {\n        \"filterDataType\": \"TimeRange\",\n        \"filterFieldName\": \"DepartureTime\",\n        \"filterLabel\": \"Return Time\",\n        \"filterName\": \"departureTime\",\n        \"filterPosition\": 7,\n        \"filterSetType\": \"return\",\n        \"tripTypes\": [\n          \"ROUNDTRIP\"\n        ]\n      }\n    ],\n    \"stopsFilters\": {\n      \"defaultState\": \"false\",\n      \"defaultValue\": \"true\",\n      \"filterDataType\": \"stops\",\n      \"filterFieldName\": \"NoStops\",\n      \"filterLabel\": \"Number of stops\",\n      \"filterName\": \"stops\",\n      \"filterPosition\": 3,\n      \"filterSetType\": \"depart_return\",\n      \"tripTypes\": [\n        \"ONEWAY\",\n        \"ROUNDTRIP\"\n      ]\n    }\n  }\n}";
        FlightFilterMetaDataContainer flightFilterMetaDataContainer = null;
        try {
            // The JSON is parsed again on every call, so each caller gets its own container and
            // can change it without affecting others. A parse failure is logged and the method
            // returns null.
            flightFilterMetaDataContainer = new Gson().fromJson(filterJson, FlightFilterMetaDataContainer.class);
        } catch (Exception e) {
            DebugLog.error( e.getMessage());
        }
        return flightFilterMetaDataContainer;
    }

}
