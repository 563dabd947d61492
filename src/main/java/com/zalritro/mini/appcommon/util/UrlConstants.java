/*
 * Holds endpoint names, request keys, limits and the server base URLs that CommonUtils3 picks
 * between. Each URL is built once during class initialization by joining a protocol, a host and
 * the path from getMobilePath. That path depends on CommonUtils3.isProduction, so the URLs reflect
 * debugMode as it stood when this class was first loaded. Later changes to debugMode or to the
 * path fields do not rebuild them.
 */
package com.zalritro.mini.appcommon.util;

public class UrlConstants {
    /**
     * Set during class initialization to the same value as DEV_SERVER_URL through a chained
     * assignment.
     */
    public static String defaultServerUrl;

    public static final String REGISTER_APP_ENDPOINT = "registerForAppInfo.htm";
    public static final String PAYMENT_INFO_ENDPOINT = "getPaymentInfoV2.htm";
    public static final String SAVE_REFERRER_ENDPOINT = "saveAppInstallReferrerInfo.htm";

	// Public constants
	public static final String DATE_TIME_FORMAT = "MM/dd/yyyy hh:mm:ss aa";
	public static final boolean DEFAULT_FLAG = false;
	public static final String PAX_TYPE = "PAX";

	public static final String DEPART_KEY = "depart_key";
	public static final String RETURN_KEY = "return_key";
	public static final String RETURN_DATE_LIMIT_KEY = "return_date_limit";
	public static final int RETURN_DATE_LIMIT_DAYS = 30;

    public static final int DEFAULT_COUNT = 1;
    /**
     * 2 * 60 * 1000 = 120,000 milliseconds, two minutes.
     */
    public static final int TIMEOUT_MILLIS = 2 * 60 * 1000;

    public static final String BUS_APP_PATH = "mbusandroid/";
	public static final String BUS_TAB_APP_PATH = "mbustabandroid/";

	public static final String DEPART_DATE_KEY = "depart_date_key";
	public static final String RETURN_DATE_KEY = "return_date_key";

	/**
	 * These path fields must stay declared above the URL fields. Static fields initialize in
	 * textual order, and if they were moved below, getMobilePath would return null and the URLs
	 * would contain "null".
	 */
	public static String MOBILE_PATH_DEV="/ccwebapp/mobile/";
	public static String MOBILE_PATH_PROD="/ccwebapp/mobile/";
	public static String SECURE_PROTOCOL="https://";
	public static String SECURE_PROTOCOL_PROD="https://";

	public static final String COMMON_PATH = "common/";

	public static final String ADD_PAX_ENDPOINT = "addPax.htm";
	public static final String GET_ALL_PAX_ENDPOINT = "getAllPax.htm";

	//local server
	public static String DEV_SERVER_URL = defaultServerUrl = SECURE_PROTOCOL+"192.168.19.75:5050"+getMobilePath();

	//secure server
	public static String SECURE_SERVER_URL = SECURE_PROTOCOL+"secure.travel.example"+getMobilePath();

	//production server
	public static String SECURE_SERVER_URL_PROD = SECURE_PROTOCOL_PROD+"secure.travel.example"+getMobilePath();

	//secure mini server
	public static String SECURE_MINI_SERVER_URL = SECURE_PROTOCOL+"securemini.travel.example"+getMobilePath();
	/**
	 * getServerBaseUrl returns this URL when debugMode is true.
	 */
	public static String SECURE_MINI_SERVER_URL_PROD = SECURE_PROTOCOL_PROD+"securemini.travel.example"+getMobilePath();

    /**
     * Reads the mutable path fields at call time, so later calls see any reassignment; the URLs
     * built earlier keep their value.
     */
    public static String getMobilePath() {
        return CommonUtils3.isProduction() ? MOBILE_PATH_PROD : MOBILE_PATH_DEV;
    }
}
