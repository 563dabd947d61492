/*
 * Holds the shared constants for the hotel module. These cover remote method file names, path
 * prefixes, preference file names and keys, bundle and extra keys, format patterns, request codes,
 * and limits on rooms and guests. Extending AppCommonsConstants2 lets callers reach both the
 * common and the hotel constants through this one class name. Every member is static final except
 * IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS, which is mutable state shared across the whole
 * process.
 */
package com.zalritro.hotels.utils;

import com.zalritro.appcommons.utils.AppCommonsConstants2;

public class YatraHotelConstants extends AppCommonsConstants2 {

    /**
     * The search and detail method names differ only by their numeric suffix, so each constant
     * selects a distinct endpoint and they are not interchangeable.
     */
    public static final String FETCH_HOTEL_DETAILS_METHOD = "hotelDetails4.htm";
    public static final String SEARCH_HOTELS_METHOD = "searchResults4.htm";
    public static final String OLD_SEARCH_HOTELS_METHOD = "searchResults3.htm";

    public static final String SEARCH_LOCATIONS_METHOD = "getCategoryList.htm";
    public static final String FETCH_HOTEL_REVIEW_METHOD = "hotelReview7.htm";
    public static final String FETCH_SIMILAR_HOTELS = "searchResultsSimilar.htm";

    public static final String SAVE_HOTEL_REVIEW_DETAILS_METHOD = "saveHotelReviewDetailsV2.htm";
    public static final String HOTEL_PROMOCODE_METHOD = "validatePromoCodeV2.htm";

    /**
     * The value ends with "=", so it is the key part of a key=value pair rather than a bare key
     * name.
     */
    public static final String ERROR_MESSAGE_KEY = "errorMessage=";
    public static final String RESPONSE_KEY = "response";

    /**
     * Month comes before day and there are no time fields, so two values on the same day produce
     * the same string.
     */
    public static final String STANDARD_TIMELESS_DATEFORMAT = "MM/dd/yyyy";
    public static final String NUMBER_OF_HOTELS_FORMAT = "###,##,##,###";

    /**
     * HOTEL and HOME_STAY are the two category strings, and a stored or compared value must match
     * one of them exactly, including case.
     */
    public static final String HOTEL = "hotels";
    public static final String HOME_STAY = "homeStays";

    public static final String FARE_BREAKUP_KEY = "fare_key";
    public static final String PRICE_KEY = "price_key";
    public static final String EXCLUDING_FARE_BREAKUP_KEY = "excluding_fare_key";
    public static final String STAY_DURATION_KEY = "stay_duration_key";
    public static final String DATE_KEY = "date_key";
    public static final String CONVFEE_AND_TAXES_TITLE = "Convenience Fees & Taxes";

    /**
     * The recent-destination preference file and key go together, and MAX_RECENT_SELECTION_LIMIT
     * is a long, so it compares against long counts without a cast.
     */
    public static final String RECENT_DESTINATIONS_FILENAME = "hotel_recent_destinations_prefs";
    public static final String RECENT_DESTINATIONS_KEY = "recent_destinations";
    public static final long MAX_RECENT_SELECTION_LIMIT = 15;
    public static final int KEY_STROKE_TIMEOUT = 300;
    //searchlocationtype
    public static final String TYPE = "TYPE";
    public static final String TYPE_SEARCH_CITY = "CITY";
    public static final String TYPE_SEARCH_ZONE = "ZONE";
    public static final String TYPE_SEARCH_HOTEL = "HOTEL";
    public static final String TYPE_SEARCH_LOCATION = "LOCATION";

    public static final String MR = "Mr";

    /**
     * Each preference file name pairs with the key constant after it, and changing either string
     * makes values saved under the old name unreachable.
     */
    public static final String HOTEL_REVIEW_TAX_FILENAME = "hotel_review_tax_filename";
    public static final String TAX_INFOS = "TAX_INFOS";
    public static final String HOTEL_REVIEW_POLICY_FILENAME = "hotel_review_policy_filename";
    public static final String HOTEL_POLICIES = "HOTEL_POLICIES";
    public static final String HOTEL_POLICY_HEADER = "HOTEL_POLICY_HEADER";
    public static final String HOTEL_POLICY_TYPE = "HOTEL_POLICY_TYPE";
    public static final String REVIEW_HOTEL_MAP_FILENAME = "hotel_review_map_prefs";
    public static final String HOTEL_REVIEW_MAP_FILENAME = "hotel_review_res_prefs";
    public static final String HOTEL_DETAILS_KEY = "hotel_details";

    public static final String IS_TAX_INCLUDED = "IS_TAX_INCLUDED";

    public static final String BOOKING_COM_SOURCE = "BKG_INTL";

    /**
     * The four prefixes cover international versus domestic and phone versus tablet, and each ends
     * in "/" so a file name can be appended with no extra separator.
     */
    public static final String INTERNATIONAL_PATH = "minthotelandroid/";
    public static final String INTERNATIONAL_TABLET_PATH = "minthoteltabandroid/";
    public static final String DOMESTIC_PATH = "mdomhotelandroid/";
    public static final String DOMESTIC_TABLET_PATH = "mdomhoteltabandroid/";
    public static final int MAX_LOCATION_RESULTS = 10;
    public static final int MAX_AUTO_SUGGEST_RESULTS = 10;
    public static final String AUTO_SUGGEST_FILTER = "all";

    public static final String PAYMENT_DATA_FILENAME = "payment_data_prefs";
    public static final String PAYMENT_DATA_KEY = "payment_data_key";

    public static final String IS_ROOM_AVAIL_FAIL_CASE_KEY = "hotel_room_avail_fail_key";
    public static final String IS_REVIEW_LOADING_FAIL_CASE_KEY = "hotel_review_loading_fail_key";

    public static final String HOTEL_PARENTPAGEID_KEY = "hotel_parentpageid_key";
    public static final String HOTEL_ISAGENCY_KEY = "hotel_agency_key";

    /**
     * This is the one non-final field: any code can flip it at run time, and because it is static
     * the value lasts for the life of the process, starting at false on each launch.
     */
    public static boolean IS_CI_ENABLED_FOR_CURRENT_APP_SESSION_DOM_HOTELS = false;
    public static final String IS_HOTEL_TO_NIGHT_KEY = "is_hotel_to_night_key";
    /**
     * These are default offsets for the two search dates, and their difference, 4 - 2 = 2, is the
     * default stay length in the same unit.
     */
    public static final int DEFAULT_DEPART_DIFF = 2;
    public static final int DEFAULT_RETURN_DIFF = 4;


    /**
     * Request codes let a result be matched to the call that asked for it, so 1020, 1001 and 3020
     * must stay distinct from each other and from any other code sent from the same screen.
     */
    public final static int HOTEL_DATE_REQUEST = 1020;
    public final static int HOTEL_DATE_REQUEST_FROM_SELECT_ROOM = 1001;
    public final static int HOTEL_SELECT_ACTIVITY_REQUEST = 3020;

    public static final String HOTEL_CONFIRMATION_DATA_lIST_FILENAME = "hotel_confirmation_data_list_prefs";

    // Hotel Preference Keys
    public static final String PREF_IS_SELECT_HOTEL_WEEKEND = "select_hotel_is_weekend";
    public static final String PREF_SELECT_HOTEL_RANK = "select_hotel_rank";
    public static final String PREF_SELECT_HOTEL_CLICK_LOCATION = "select_hotel_click_position";
    /**
     * Some keys carry the "com.zalritro.toolkit." prefix and others are bare, and the stored key
     * is the exact string, so editing either form loses values saved earlier.
     */
    public static final String PREF_HOTEL_ROOMTYPE_FILE_KEY = "com.zalritro.toolkit.pref_roomtype_file_key";
    public static final String PREF_HOTEL_ROOMTYPE_FD = "hotel_roomtype_fd";

    public static final String PREF_HOTEL_ROOMTYPE_DESC_KEY = "com.zalritro.toolkit.pref_roomtype_desc_key";
    public static final String PREF_HOTEL_PROMO = "hotel_promo_code";
    public static final String PREF_HOTEL_ECASH = "com.zalritro.toolkit.pref_ecash_key";
    public static final String PREF_HOTEL_CONV_FEE = "com.zalritro.toolkit.pref_conv_fee";
    public static final String PREF_HOTEL_DISC = "com.zalritro.toolkit.pref_total_disc";
    public static final String PREF_HOTEL_PROMO_DISC = "com.zalritro.toolkit.promo_disc";
    public static final String PREF_HOTEL_SEARCH_RANK = "hotel_search_rank";
    public static final String PREF_NETOFF_MESSAGE = "pref_netoff_msg";

    public static final String PREF_HOTEL_PPU_CHECKIN_TIME = "hotel_ppu_checkintime";
    public static final String PREF_HOTEL_PPU_CHECKOUT_TIME = "hotel_ppu_checkouttime";

    public static final String PREF_HOMESTAY_DATA_KEY = "com.zalritro.toolkit.pref_home_stay_viahomestay";
    public static final String PREF_HOMESTAY_FILE_KEY = "com.zalritro.toolkit.pref_home_stay_file_key";


    /**
     * With the defaults, a new search starts with one adult and no children; MAX_ROOMS and
     * MAX_CHILD_PAX bound what can be added.
     */
    public static final int MAX_ROOMS = 4;
    public static final int MAX_CHILD_PAX = 5;
    public static final int MAX_CALENDAR_YEAR = 1;
    public static final int DEFAULT_ADULT_PAX = 1;
    public static final int DEFAULT_CHILD_PAX = 0;


    /**
     * The destination keys carry one chosen destination field by field, so a reader must use the
     * same constants to get every field back.
     */
    public static final String DESTINATION_CITY = "destination_city";
    public static final String DESTINATION_STATE_NAME = "destination_state_name";
    public static final String DESTINATION_COUNTRY_NAME = "destination_country_name";
    public static final String CITY_NAME = "city_name";
    public static final String IS_CAME_FROM_DEEP_LINK_KEY = "is_came_from_deep_link_key";
    public static final String DESTINATION_TYPE = "destination_type";
    public static final String DESTINATION_COUNTRY_CODE = "destination_country_code";
    public static final String DESTINATION_SUPPLIER = "destination_supplier";
    public static final String DESTINATION_STATE_CODE = "destination_state_code";
    public static final String DESTINATION_PROPERTY_TYPE = "destination_property_type";
    public static final String DESTINATION_CODE = "destination_code";
    public static final String DESTINATION_DISPLAY_NAME = "destination_display_name";

    public static final String IS_RATING_SORT_ENABLED = "is_rating_sort_enabled";

    /**
     * The near-me flag and the city, latitude and longitude keys travel together for a
     * location-based search.
     */
    public static final String SEARCH_HOTEL_NEAR_ME = "search_hotel_near_me";
    public static final String SEARCH_LOCATION_CITY = "search_location_city";
    public static final String SEARCH_LOCATION_LATITUDE = "search_location_latitude";
    public static final String SEARCH_LOCATION_LONGITUDE = "search_location_longitude";

    /**
     * Because it is static final, this flag cannot be toggled at run time, unlike the mutable
     * session flag above.
     */
    public static final boolean TAG_KEY_META_HOTEL_SEARCH_ENABLED = true;

}
