/*
 * Defines the relative API path for each shuttle endpoint and picks the host those paths are used
 * with. Each path is the base path, then v1/, then the resource. getCabsHostURL chooses the host
 * from the build type and an optional stored preference.
 */
package com.zalritro.cars.shuttle.task;

import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.CabPreference;

public class APIConstants {

	private static final String SHUTTLE_HOST_URL = "/yshuttle/api/";
	/**
	 * Every endpoint constant below starts with this prefix, so FEATURED_ROUTES_URL becomes
	 * /yshuttle/api/v1/routes/featured.
	 */
	public static final String SHUTTLE_HOST_URL_V1 = SHUTTLE_HOST_URL + "v1/";
	private static String SHUTTLE_HOST_URL_QA = "http://192.168.61.14:2196";
	private static String SHUTTLE_HOST_URL_RFS = "http://172.16.6.12:2196/";
	private static String SHUTTLE_HOST_URL_PROD = "https://secure.shuttle-host.example/";

	public static final String FEATURED_ROUTES_URL = SHUTTLE_HOST_URL_V1 + "routes/featured";
	public static final String SEARCH_ROUTES_URL = SHUTTLE_HOST_URL_V1 + "routes";
	/**
	 * Segments in braces, such as {route_id}, are kept literally in these strings.
	 */
	public static final String ROUTE_BY_ID_URL = SHUTTLE_HOST_URL_V1 + "routes/{route_id}";
	public static final String CREATE_BOOKING_URL = SHUTTLE_HOST_URL_V1 + "booking";
	public static final String BOOKING_BY_ID_URL = SHUTTLE_HOST_URL_V1 + "booking/{booking_id}";
	/**
	 * Resolves to the same string as CREATE_BOOKING_URL.
	 */
	public static final String BOOKING_STATUS_FOR_SSR_URL = SHUTTLE_HOST_URL_V1 + "booking";
	public static final String SUGGEST_ROUTE_URL = SHUTTLE_HOST_URL_V1 + "routes/suggest";
	public static final String SSR_FARE_DETAILS_URL = SHUTTLE_HOST_URL_V1 + "ssrs/{ssr_id}/fare";

	public static final String UPCOMING_TRIP_URL = SHUTTLE_HOST_URL_V1 + "shuttle_ride/status";
	public static final String SHUTTLE_RIDE_CHECKIN_URL = SHUTTLE_HOST_URL_V1 + "booking/{booking_id}/check_in";
	public static final String CURRENT_BOOKING_STATUS_URL = SHUTTLE_HOST_URL_V1 + "pass/booking/current";
	public static final String USER_PROFILE_URL = SHUTTLE_HOST_URL_V1 + "user/profile";
	public static final String PASS_BOOKING_BY_ID_URL = SHUTTLE_HOST_URL_V1 + "pass/booking/{booking_id}";
	public static final String SHUTTLE_ROUTE_TRACK_URL = SHUTTLE_HOST_URL_V1 + "shuttle_ride/{shuttle_ride_id}/track";
	public static final String SHUTTLE_RIDE_BY_ID_URL = SHUTTLE_HOST_URL_V1 + "shuttle_ride/{shuttle_ride_id}";
	public static final String SHUTTLE_RIDE_RATE_URL = SHUTTLE_HOST_URL_V1 + "shuttle_ride/{shuttle_ride_id}/rate";
	public static final String SHUTTLE_ROUTE_TRACK_ETA_URL = SHUTTLE_HOST_URL_V1 + "shuttle_ride/{shuttle_ride_id}/eta";

	/**
	 * Checks in order. A prod build always gets the prod host. Otherwise a non-null shuttle RFS
	 * preference is returned, and otherwise the built-in RFS host is used. The preference is read
	 * twice, once to test it and once to return it.
	 */
	public static String getCabsHostURL() {
		if (CabCommonUtils.isProdBuild()) {
			return SHUTTLE_HOST_URL_PROD;
		}
		else if (CabPreference.getShuttleRfsIp() != null) {
			return CabPreference.getShuttleRfsIp();
		}
		else {
			return SHUTTLE_HOST_URL_RFS;
		}
	}

	/**
	 * Returns exactly what getCabsHostURL returns.
	 */
	public static String getHostUrl() {
		return getCabsHostURL();
	}
}
