/*
 * Holds constants shared across screens: two request codes, key strings, names ending in _prefs,
 * and a date-time pattern. AppUtils uses that pattern both to format and to parse. A writer and a
 * reader must use the same constant, because the values are plain strings that the compiler cannot
 * check against each other.
 */
package com.zalritro.mini.appcommon.util;

public class AppConstants {

    /**
     * Two distinct values, 100 and 101, so code that compares request codes can tell them apart.
     */
    public static final int REQUEST_CODE_FIRST = 100;
    public static final int REQUEST_CODE_SECOND = 101;
    public static final String REVIEW_PAX_UUID_KEY = "save_review_pax_details_uuid_key";
    public static final String MOBILE_NUMBER_UPDATED_KEY = "isMobileNumberUpdated";
    public static final String MOBILE_NUMBER_KEY = "mobileNumber";
    public static final String ISD_CODE_KEY = "isdCode";
    public static final String APP_NAME = "yatra";
    public static final String LANGUAGE_ENGLISH = "English";
    public static final String EXTRA_GOTO_MY_BOOKINGS = "extra_goto_my_bookings_page";
    public static final String FLIGHT_PREFS_NAME = "flight_prefs";
    public static final String FLIGHT_DOMAIN_KEY = "flight_domain_key";
    public static final String MDOM_TAB_PATH = "mdomtabandroid/";
    public static final String AUTH_KEY = "authKey";
    public static final String RESPONSE_KEY = "response";
    public static final String SL_NO_KEY = "SlNo";
    public static final String APP_UPDATE_PREFS = "app_update_prefs";
    public static final String COUNTRY_CODES_LIST_PREFS = "Country_codes_list_prefs";
    public static final String COUNTRY_CODES_KEY = "CountryCodes_key";
    public static final String DEPART_TIME_KEY = "departTime_key";
    public static final String FLIGHT_REVIEW_TIME_PREFS = "flight_review_time_prefs";
    public static final String FLIGHT_TTID_PREFS = "flight_ttid_prefs";
    public static final String TTID_KEY = "ttid";
    public static final String ALERT_KEY = "Alert";
    public static final String DEPART_OR_CHECKIN_DATE_KEY = "depart_or_checkin_date_key";
    public static final String DEPART_OR_CHECKIN_DATE_PREFS = "depart_or_checkin_date_prefs";
    /**
     * Has minutes but no seconds, then a Z zone offset such as +0530. AppUtils formats and parses
     * with this one pattern, so changing it stops text written with the old pattern from parsing.
     */
    public static final String DATE_TIME_FORMAT_NO_SECONDS = "yyyy-MM-dd'T'HH:mmZ";
    public static final String SOCIAL_LOGIN_PREFS = "social_login_prefs";
    public static final String SOCIAL_LOGIN_TOKEN_KEY = "socialLoginToken";
    public static final String ORIGIN_NAME_KEY = "origin_name";
    public static final String DEST_NAME_KEY = "dest_name";
    public static final String FLIGHT_BOOKING_PREFS = "flight_booking_prefs";
    public static final String RFS_IP_CHANGE_PREFS = "rfs_ip_change_prefs";
    public static final String RFS_IP_WITH_PORT_KEY = "rfs_ip_with_port_number";
    public static final String RFS_IP_WITH_SECURE_PORT_KEY = "rfs_ip_with_secure_port_number";
    public static final String GUEST_PAX_INFO_FILE = "guest_pax_info_filename";
    public static final String PAX_LIST_INFO_KEY = "pax_list_info_key";
    public static final String PAX_LIST_FILE_KEY = "pax_list_file_key";
    public static final String PAX_LIST_KEY = "pax_list_key";
    /**
     * Differs from REVIEW_PAX_UUID_KEY only in its suffix, so the two are easy to swap by mistake.
     */
    public static final String REVIEW_PAX_UUID_PREFS = "save_review_pax_details_uuid_prefs";

}
