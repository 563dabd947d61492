/*
 * Holds shared keys, preference file names, patterns and timeouts. Several values must match the
 * literals UtilitySharedPreference uses, since both sides read the same preference files.
 */
package com.zalritro.utilities.utils;

public class UtilConstants {

    public static final String PRICING_RESPONSE_FILENAME = "pricing_prefs";
    public static final String PRICING_ID_KEY = "pricing_id_key";
    public static final String RESPONSE_KEY = "response";

    public static final String YATRA_DEPART_KEY = "depart_key";
    public static final String YATRA_RETURN_KEY = "return_key";

    public static final String INTERNATIONAL_PATH_FLIGHT = "mintandroid/";
    public static final String DOMESTIC_PATH_FLIGHT = "mdomandroid/";
    public static final String INTERNATIONAL_TABLET_PATH_FLIGHT = "minttabandroid/";

    public static final String PERMISSION_TAG = "Permission";

    public static final String URL_STRING = "url_string_key";
    public static final String DEPART_DATE_KEY = "depart_date_key";
    public static final String RETURN_DATE_KEY = "return_date_key";
    public static final String DEPARTTIME_KEY = "departTime_key";
    /**
     * Same key text as UtilitySharedPreference.COUNTRY_CODES_KEY, and COUNTRY_CODES_LIST_FILENAME
     * below matches that class's country list file name.
     */
    public static final String COUNTRYCODES_KEY = "CountryCodes_key";
    public static final String ALERT_TITLE = "Alert";

    public static final String REVIEW_HOTEL_FILENAME = "hotel_review_prefs";
    public static final String FLIGHT_REVIEW_TIME_FILENAME = "flight_review_time_prefs";
    public static final String COUNTRY_CODES_LIST_FILENAME = "Country_codes_list_prefs";

    public static final String DESTINATION = "destination";
    public static final String ORIGIN = "origin";
    public static final String FILTER_DATETIME_FORMAT = "yyyy-MM-dd'T'HH:mmZ";
    public static final String SLNO_COLUMN = "SlNo";
    /**
     * Every part is optional, so it accepts any string of ASCII letters and digits, including an
     * empty one.
     */
    public static final String BOOKING_REFRENCE_REGEX = "^\\d*[a-zA-Z]*[a-zA-Z\\d]*$";
    /**
     * Exactly ten digits, while NON_INDIAN_MOBILE_REGEX allows four to seventeen.
     */
    public static final String MOBILE_REGEX = "^[0-9]{10}$";
    public static final String NON_INDIAN_MOBILE_REGEX = "^[0-9]{4,17}$";
    public static final String NAME_REGEX = "^[A-Za-z ]{2,200}$";
    /**
     * The final domain label must be two to four letters.
     */
    public static final String EMAIL_REGEX = "^[_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{2,4})$";
    public static final String IS_INTERNATIONAL = "is_international";
    /**
     * hh is the 12-hour clock, so the aa AM/PM marker is needed to tell morning from evening.
     */
    public static final String STANDARD_DATEFORMAT = "MM/dd/yyyy hh:mm:ss aa";

    public static final String YATRA_RETURN_DATE_LIMIT = "return_date_limit";

    public static final String HASHING_ALGORITHM = "SHA-512";

    /**
     * Used by TextFormatter's shared DecimalFormat. It has no fraction digits, so prices show as
     * whole numbers.
     */
    public static final String PRICE_FORMAT = "###,##,##,###";

    public static final String PERPAX_CONVENIENCE_FEE_KEY = "perpax_convenience_fee_key";

    /**
     * 300 * 1000 ms is five minutes, and all four session timeouts use this same value.
     */
    public static final int SESSION_TIMEOUT_INTERVAL_INT_SRP = 300 * 1000;

    public static final int SESSION_TIMEOUT_INTERVAL_DOM_SRP = 300 * 1000;

    public static final int SESSION_TIMEOUT_INTERVAL_DOM = 300 * 1000;

    public static final int SESSION_TIMEOUT_INTERVAL_INT = 300 * 1000;

    /**
     * Matches the preference file name UtilitySharedPreference uses for the timer state.
     */
    public static final String SESSION_TIMEOUT_TIMER = "session_timeout_timer";

    /**
     * UtilitySharedPreference reads the RFS and payment address keys below from this file.
     */
    public static final String RFS_IP_CHNAGE_FILENAME = "rfs_ip_change_prefs";

    public static final String RFS_IP_WITH_SECURE_PORT_NUMBER = "rfs_ip_with_secure_port_number";

    public static final String RFS_IP_WITH_PORT_NUMBER ="rfs_ip_with_port_number";

    public static final String PAYMENT_IP_ADDRESS = "payment_ip_address";

    public static final String PAYMENT_PORT = "payment_port";

    public static final String TAG_KEY_CALENDAR_DONE_ENABLED = "calendar_done_enabled";


    public static final String SHOW_TIMER = "show_timer";

}
