/*
 * Turns an incoming app-link URL into a JSONObject that tells the caller which screen to open, or,
 * for links that match no booking vertical, opens an activity itself. processAppIndexUrl is the
 * entry point. It stores a campaign id from the "cid" query pair in analytics preferences and
 * copies ac_bid/ac_cid into the JSON. It then tests the URL for fixed substrings in a set order
 * and hands the same JSONObject to one process* method per vertical, which reads query values
 * through a UrlQuerySanitizer, adds a "notificationType" and returns it. Links left over go to
 * processWebviewActivity or processIncomingDeepLinks, which build a back stack over HomeActivity,
 * start it and return null.
 */
package com.zalritro.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.TaskStackBuilder;

import app.logging.DebugLog;
import app.login.LoginEntryPoint;

import com.google.android.gms.tagmanager.TagManager;
import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.appcommons.activity.ShowECashActivity;
import com.zalritro.appcommons.activity.WebCheckInActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.activity.DealsActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.googleanalytics.utils.SharedPreferenceForAnalytics;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.bus.ui.activity.BookBusTicketActivity;
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppIndexUtility {

    /**
     * Log tag used by the tagged debug calls in processIncomingDeepLinks.
     */
    private final String TAG = AppIndexUtility.class.getSimpleName();
    /**
     * Route markers are matched with String.contains against the whole URL, not a parsed path.
     * "flightBooking" is a substring of "flightBookingNew", so either marker alone sends both
     * forms to the flight branch.
     */
    private final String APP_INDEX_FLIGHT_BOOKING = "flightBookingNew";
    private final String APP_INDEX_FLIGHT_BOOKING_OLD = "flightBooking";

    private final String APP_INDEX_FLIGHT_AIR_SEARCH_UI = "air-search-ui";
    private final String APP_INDEX_FLIGHT_SCHEDULE = "flight-schedule";
    private final String APP_INDEX_FLIGHT_DOMESTIC_FLIGHTS = "domestic-flights";
    private final String APP_INDEX_FLIGHT_INTERNATIONAL_FLIGHTS = "international-flights";
    private final String APP_INDEX_FLIGHT_CHEAP_AIR_TICKETS = "cheap-air-tickets";
    /**
     * "flights" is a broad marker: any URL containing it that was not caught earlier reaches
     * processFlightAppIndex, e.g. ".../pune-to-goa-flights". Hotel, bus and later markers only see
     * URLs without it.
     */
    private final String APP_INDEX_FLIGHTS = "flights";
    /**
     * Used only by processIncomingDeepLinks, as the last check before falling back to the home
     * screen.
     */
    private final String APP_INDEX_OFFERS_DOM = "/offer/dom";

    private final String APP_INDEX_HOTEL_BOOKING = "hotelBooking";
    /**
     * "hotels" is also a substring of "pwa/hotels", so the first hotel branch in
     * processAppIndexUrl excludes DEEP_LINKING_HOTEL. That exclusion lets pwa paths reach the
     * branch that enables the path-based city fallback.
     */
    private final String APP_INDEX_HOTELS_BOOKING = "hotels";
    private final String APP_INDEX_HOTEL_BOOKING_FOR_SHARE_URL = "hotel-search";
    /**
     * Contains both META_LINKING_HOTEL_SRP and DEEP_LINKING_HOTEL, so any detail URL also matches
     * those shorter markers; processHotelAppIndex checks this longer one itself to decide the
     * hotel-detail case.
     */
    private final String DEEP_LINKING_HOTEL_DETAIL = "pwa/hotels/srp/details";
    private final String META_LINKING_HOTEL_SRP = "pwa/hotels/srp";
    private final String DEEP_LINKING_HOTEL = "pwa/hotels";
    /**
     * "bus" is a substring of "bus-tickets" and "bus-booking", so this marker alone already
     * catches all three, along with any other URL containing "bus" that no earlier branch took.
     */
    private final String APP_INDEX_BUS_BOOKING = "bus";
    private final String APP_INDEX_BUS_TICKETS_BOOKING = "bus-tickets";
    private final String APP_INDEX_BUS2_BOOKING = "bus-booking";

    /**
     * Tested after the bus markers, so a URL containing both "bus" and "train" is routed to the
     * bus branch.
     */
    private final String APP_INDEX_TRAIN_BOOKING = "train";
    private final String APP_INDEX_ACTIVITY_BOOKING = "activityBooking";
    private final String APP_INDEX_ACTIVITIES = "activities";
    private final String APP_INDEX_INTERNATIONAL_ACTIVITIES = "international-activities";

    private final String APP_INDEX_BENGALURU_METRO_BOOKING = "bengaluruMetro";

    private final String APP_INDEX_MONUMENTS_BOOKING = "monuments";
    private final String APP_INDEX_INDIAN_MONUMENTS_BOOKING = "indian-monuments";

    private final String APP_INDEX_INDIA_TOURISM_BOOKING = "india-tourism";
    private final String APP_INDEX_INDIA_TOUR_BOOKING = "india-tour-packages";

    private final String APP_INDEX_INTERNATIONAL_TOURISM_BOOKING = "international-tourism";
    private final String APP_INDEX_INTERNATIONAL_TOUR_BOOKING = "international-tour-packages";

    private TagManager tagManager;
    //META KEYWORD
    private final String TAG_KEY_META_HOTEL_SEARCH_ENABLED = "app_link_meta_hotel_enable";
    private final String TAG_CI_KEY_TTL ="ci_key_ttl";
    /**
     * Each constant's value is a query parameter name. getCheckInDateFromUrl tries them in
     * declaration order, so "checkinDate" wins when both spellings are present.
     */
    enum CheckInKeyName {
        checkinDate("checkinDate"),
        checkInDate("checkInDate");

        String key;
        String value;

        CheckInKeyName(String value) {
            this.value = value;
        }
    }

    /**
     * Same role as CheckInKeyName for the check-out date: "checkoutDate" is tried before
     * "checkOutDate".
     */
    enum CheckOutKeyName {
        checkoutDate("checkoutDate"),
        checkOutDate("checkOutDate");

        String key;
        String value;

        CheckOutKeyName(String value) {
            this.value = value;
        }
    }

    /**
     * Parameter names tried in declaration order by getHotelIdFromUrl; the last constant maps to
     * the parameter "htlId".
     */
    enum HotelIdKeys {

        hotelId("hotelId"),
        hotelid("hotelid"),
        hotelID("hotelID"),
        hotlId("htlId");

        String key;
        String value;

        HotelIdKeys(String value) {
            this.value = value;
        }
    }

    /**
     * Parameter names tried in declaration order by getCityFromUrl, including the dotted form
     * "city.name".
     */
    enum CityNameKeys {
        cityName("cityName"),
        cityname("cityname"),
        citydotname("city.name"),
        city("city");

        String key;
        String value;

        CityNameKeys(String value) {
            this.value = value;
        }
    }

    /**
     * Used for every Intent, TaskStackBuilder and shared-preference call made by this class.
     */
    private Context context;

    public AppIndexUtility(Context context) {
        this.context = context;
    }

    /**
     * Every launched stack starts with HomeActivity, so pressing back from the deep-linked screen
     * returns to home. Callers append their target intent and call startActivities.
     * editIntentAt(0) in processIncomingDeepLinks edits this home intent.
     */
    private TaskStackBuilder getParentStackBuilder() {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        Intent upIntent = new Intent(context, HomeActivity.class);
        stackBuilder.addNextIntent(upIntent);
        return stackBuilder;
    }

    /**
     * Returns true only when the "open" parameter equals "browser", ignoring case. A null
     * sanitizer, a missing value or any thrown exception gives false. The raw value is logged
     * first.
     */
    private boolean isOpenBrowserValueAvailable(UrlQuerySanitizer sanitizer) {
        try {
            if (sanitizer != null) {
                String openValue = sanitizer.getValue("open");
                DebugLog.debug("openValue ::::" + openValue);
                if (openValue != null && openValue.equalsIgnoreCase("browser")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns true only for open=webview, ignoring case. processAppIndexUrl checks this near the
     * end of its chain, so a URL that also contains a vertical's marker goes to that vertical
     * instead.
     */
    private boolean isOpenWebView(UrlQuerySanitizer sanitizer) {
        try {
            if (sanitizer != null) {
                String openValue = sanitizer.getValue("open");
                if (openValue != null && openValue.equalsIgnoreCase("webview")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /*****************************************************************
     *
     *                      FLIGHT :--
     *
     *****************************************************************/
    public static String parseCityFromUrl(String url, List<String> cities) {
        // Does a case-insensitive substring search over the whole URL, query included, and returns
        // the first hit in list order, not in URL order. For ".../hotels-in-goa-near-delhi" with
        // the hotel list, "Delhi" comes before "Goa" in the array, so "Delhi" is returned. A short
        // name also matches inside longer words. The url must not be null.
        String lowerCaseUrl = url.toLowerCase();  // Convert URL to lowercase for case-insensitive matching
        for (String city : cities) {
            if (lowerCaseUrl.contains(city.toLowerCase())) {
                return city;  // Return original case city name
            }
        }
        return null;  // Return null if no city is found
    }
    /**
     * Explicit query values are read first; older parameter names fill whatever is still null.
     * Only when origin and destination codes and names are all absent does the method try to pull
     * city names from the URL path. Android's org.json put removes the key when the value is null,
     * so the output carries only the fields that were found.
     */
    public JSONObject processFlightAppIndex(UrlQuerySanitizer sanitizer, JSONObject appIndexJson, String url) {

        //ORIGIN
        String originCityCode = sanitizer.getValue("originCityCode");
        String destinationCityCode = sanitizer.getValue("destinationCityCode");

        String originCityName = sanitizer.getValue("originCityName");
        String destinationCityName = sanitizer.getValue("destinationCityName");
        String departDate = sanitizer.getValue("departDate");
        String returnDate = sanitizer.getValue("returnDate");
        String classType = sanitizer.getValue("classType");
        String flightType = sanitizer.getValue("flightType");
        String domain = sanitizer.getValue("domain");
        String adt = sanitizer.getValue("adt");
        String chd = sanitizer.getValue("chd");
        String inf = sanitizer.getValue("inf");
        String pushType = sanitizer.getValue("pushType");
        String notificationType = sanitizer.getValue("notificationType");

        // For WebEngage pushes only, underscores in city names become spaces, e.g. "New_Delhi"
        // becomes "New Delhi". The check ignores case.
        if (!CommonUtils.isNullOrEmpty(pushType) && pushType.equalsIgnoreCase("webengage")) {
            if (!CommonUtils.isNullOrEmpty(originCityName))
                originCityName = originCityName.replace("_", " ");
            if (!CommonUtils.isNullOrEmpty(destinationCityName))
                destinationCityName = destinationCityName.replace("_", " ");
        }

        // Origin fallback order is originCityCode, then "source", then "origin". The destination
        // falls back from destinationCityCode to "destination".
        if(originCityCode == null) {
            //original appIndexUrl  value
            originCityCode = sanitizer.getValue("source");
        }

        if(originCityCode == null) {
            originCityCode = sanitizer.getValue("origin");
        }

        if(destinationCityCode == null) {
            destinationCityCode = sanitizer.getValue("destination");
        }

        // List of major cities worldwide
        List<String> cities = Arrays.asList(
                // India
                "ahmedabad", "bangalore", "chennai", "delhi", "hyderabad", "kolkata", "mumbai", "pune", "jaipur", "lucknow", "coimbatore", "goa",
                "amritsar", "vadodara", "nagpur", "guwahati", "srinagar", "kochi", "thiruvananthapuram", "varanasi",
                "indore", "bhopal", "aurangabad", "surat", "mangalore", "tiruchirappalli", "chandigarh", "bhubaneswar",
                "visakhapatnam", "rajkot", "jodhpur", "udaipur", "hubli-dharwad", "patna", "kanpur", "mysore", "dehradun",
                "nanded", "jabalpur",

                // Global
                "new york", "los angeles", "chicago", "houston", "miami", "london", "paris", "berlin", "rome", "madrid",
                "tokyo", "osaka", "sydney", "melbourne", "toronto", "vancouver", "montreal", "dubai", "abu dhabi",
                "singapore", "hong kong", "shanghai", "beijing", "seoul", "dhaka", "karachi", "lahore", "kuala lumpur",
                "bangkok", "ho chi minh city", "jakarta", "manila", "cairo", "nairobi", "lagos", "johannesburg", "cape town",
                "mexico city", "s\u00e3o paulo", "rio de janeiro", "buenos aires", "bogot\u00e1", "caracas", "santiago", "lima",
                "quito", "milan", "vienna", "amsterdam", "brussels", "athens", "copenhagen", "stockholm", "helsinki",
                "oslo", "zurich", "geneva", "prague", "warsaw", "budapest", "belgrade", "moscow", "saint petersburg",
                "istanbul", "ankara", "tehran", "riyadh", "amman", "kuwait city", "doha", "muscat", "baku", "tbilisi",
                "algiers", "casablanca", "tunis", "tripoli", "addis ababa", "kinshasa", "accra", "dar es salaam", "lusaka",
                "windhoek", "kigali", "antananarivo", "phnom penh", "vientiane", "yangon", "hanoi", "kathmandu", "colombo",
                "male", "seychelles", "brisbane", "auckland", "honolulu", "san francisco", "seattle", "boston", "las vegas",
                "dallas", "atlanta", "orlando", "washington d.c.", "phoenix", "detroit", "philadelphia", "denver", "miami",
                "tijuana", "guadalajara", "monterrey", "san salvador", "guatemala city", "panama city", "havana",
                "port au prince", "nassau", "san juan", "kingston", "bogot\u00e1", "quito", "lima", "la paz", "sucre",
                "asunci\u00f3n", "montevideo", "brasilia", "caracas", "barcelona", "lisbon", "valencia", "mallorca", "granada",
                "ibiza"
        );

        // Any exception in the regex or stream work lands in the outer catch, which retries the
        // plain substring extraction if nothing has been found yet.
        try {
            // Streams are only available from Android N onwards
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Hyphens become spaces so a multi-word name like "hubli-dharwad" can match a path
                // segment whose hyphens are also replaced with spaces.
                List<String> citiesSearch = cities.stream()
                        .map(city -> city.toLowerCase().replace("-", " ")) // Replace hyphens with spaces
                        .collect(Collectors.toList());
                // Path parsing runs only when the query supplied none of the four city fields.
                // Below API 24 it never runs, so a path-only URL produces no city fields at all.
                if (originCityCode == null && destinationCityCode == null && originCityName == null && destinationCityName == null) {
                    // Extract location names using regex
                    String regex = ".*?([^/]+)-to-([^/]+)(?:-flights|/.*|$)";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(url);
                    if (matcher.find()) {
                        String originLocation = matcher.group(1).replace("-", " ").trim();
                        String destinationLocation = matcher.group(2).replace("-", " ").trim();

                        String matchedOrigin = citiesSearch.stream()
                                .filter(city -> originLocation.toLowerCase().contains(city))
                                .findFirst()
                                .orElse(null);

                        String matchedDestination = citiesSearch.stream()
                                .filter(city -> destinationLocation.toLowerCase().contains(city))
                                .findFirst()
                                .orElse(null);

                        // Both ends must match a listed city. Otherwise the raw text around "-to-"
                        // is used instead of the matched names.
                        if (matchedOrigin != null && matchedDestination != null) {
                            originCityName = matchedOrigin.replace("-", " ");
                            destinationCityName = matchedDestination.replace("-", " ");

                            // Log the extracted and matched cities
                            DebugLog.error("city-" + originCityName + "  " + destinationCityName);
                        } else {
                            DebugLog.error("No match found for cities in the URL: " + url);
                            if (originCityCode == null && destinationCityCode == null && originCityName == null && destinationCityName == null) {

                                try {
                                    // Origin text runs from just after the last '/' to the last
                                    // "-to-"; destination text runs from four characters past that
                                    // (the length of "-to-") to the last "-flights".
                                    // ".../pune-to-goa-flights" gives "pune" and "goa". With no
                                    // "-flights", lastIndexOf returns -1 and substring throws; the
                                    // catch logs it and both names stay null.
                                    String originPart = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf("-to-"));
                                    String destinationPart = url.substring(url.lastIndexOf("-to-") + 4, url.lastIndexOf("-flights"));

                                    if (originPart.contains("-")) {
                                        originPart = originPart.replaceAll("-", " ");
                                    }
                                    if (destinationPart.contains("-")) {
                                        destinationPart = destinationPart.replaceAll("-", " ");
                                    }
                                    originCityName = originPart;
                                    destinationCityName = destinationPart;
                                    DebugLog.error("city-" + originCityName + "  " + destinationCityName);

                                    // Sets the domain to "int" for any URL containing
                                    // "international", replacing any domain value read from the
                                    // query.
                                    if (url.contains("international")) {
                                        domain = "int";
                                    }
                                } catch (Exception innerException) {
                                    DebugLog.error(innerException.getMessage());
                                }
                            }
                        }

                        // Applies even when the city match succeeded, so path-parsed international
                        // links always carry domain "int".
                        if (url.contains("international")) {
                            domain = "int";
                        }
                    } else {
                        DebugLog.error("No match found for the URL: " + url);
                    }
                }
            }
        } catch (Exception e) {
            // Same substring extraction as the no-match branch above, reached when the regex or
            // stream step threw before any city was set.
            DebugLog.error("Error extracting city names: " + e.getMessage());
            if (originCityCode == null && destinationCityCode == null && originCityName == null && destinationCityName == null) {
                try {
                    String originPart = url.substring(url.lastIndexOf('/') + 1, url.lastIndexOf("-to-"));
                    String destinationPart = url.substring(url.lastIndexOf("-to-") + 4, url.lastIndexOf("-flights"));

                    if (originPart.contains("-")) {
                        originPart = originPart.replaceAll("-", " ");
                    }
                    if (destinationPart.contains("-")) {
                        destinationPart = destinationPart.replaceAll("-", " ");
                    }
                    DebugLog.error("city-" + originPart + "  " + destinationPart);
                    originCityName = originPart;
                    destinationCityName = destinationPart;

                    if (url.contains("international")) {
                        domain = "int";
                    }
                } catch (Exception innerException) {
                    DebugLog.error(innerException.getMessage());
                }
            }
        }

        // The older "type" and "class" parameters are used only when the newer names are absent.
        if (flightType == null) {
            //original appIndexUrl  value
            flightType = sanitizer.getValue("type");
        }

        if (classType == null) {
            //original appIndexUrl  value
            classType = sanitizer.getValue("class");
        }

        try {
            appIndexJson.put("originCityCode", originCityCode);
            appIndexJson.put("destinationCityCode", destinationCityCode);
            appIndexJson.put("originCityName", originCityName);
            appIndexJson.put("destinationCityName", destinationCityName);
            appIndexJson.put("departDate", departDate);
            appIndexJson.put("returnDate", returnDate);
            appIndexJson.put("classType", classType);
            appIndexJson.put("flightType", flightType);
            appIndexJson.put("domain", domain);
            appIndexJson.put("adt", adt);
            appIndexJson.put("chd", chd);
            appIndexJson.put("inf", inf);
            // An absent pushType is stored as "" so the key is always present, unlike the other
            // fields.
            if (CommonUtils.isNullOrEmpty(pushType)) {
                pushType = "";
            }
            appIndexJson.put("pushType", pushType);

            // Without a push type, the remote-config flag "app_index_flight_search_enable" chooses
            // the screen: "1" opens the search page and any other value opens the booking engine.
            // With a push type, the query's own notificationType is passed through.
            if(CommonUtils.isNullOrEmpty(pushType)){
                if(FirebaseRemoteConfigSingleton.getTag("app_index_flight_search_enable").equalsIgnoreCase("1")){
                    appIndexJson.put("notificationType", "OPEN_FLIGHT_SEARCH_PAGE");
                } else {
                    appIndexJson.put("notificationType", "OPEN_FLIGHT_BE");
                }
            } else {
                appIndexJson.put("notificationType", notificationType);
            }
        } catch (Exception e) {
           DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }

    /*****************************************************************
     *
     *                      HOTEL :--
     *
     *****************************************************************/
    String getCheckInDateFromUrl(UrlQuerySanitizer sanitizer) {
        // Returns "" rather than null when no spelling is present, so processHotelAppIndex always
        // writes a checkInDate key.
        for (CheckInKeyName checkInKeyName : CheckInKeyName.values()) {
            String checkInDate = sanitizer.getValue(checkInKeyName.value);
            if (checkInDate != null)
                return checkInDate;
        }
        return "";
    }

    String getCheckOutDateFromUrl(UrlQuerySanitizer sanitizer) {
        // Like getCheckInDateFromUrl, returns "" when no spelling is present, so the checkOutDate
        // key is always written.
        for (CheckOutKeyName checkOutKeyName : CheckOutKeyName.values()) {
            String checkInDate = sanitizer.getValue(checkOutKeyName.value);
            if (checkInDate != null) {
                return checkInDate;
            }
        }
        return "";
    }

    String getCityFromUrl(UrlQuerySanitizer sanitizer) {
        // Returns the first non-null value in CityNameKeys order, or null when none of the four
        // names is present.
        for (CityNameKeys cityNameKey : CityNameKeys.values()) {
            String checkInDate = sanitizer.getValue(cityNameKey.value);
            if (checkInDate != null) {
                return checkInDate;
            }
        }
        return null;
    }

    String getHotelIdFromUrl(UrlQuerySanitizer sanitizer) {
        // Returns the first non-null id in HotelIdKeys order, or null when none is present, so
        // callers must null-check the result.
        for (HotelIdKeys hotelIdKeys : HotelIdKeys.values()) {
            String checkInDate = sanitizer.getValue(hotelIdKeys.value);
            if (checkInDate != null) {
                return checkInDate;
            }
        }
        return null;
    }


    public JSONObject processBusAppIndex(JSONObject object, String appLinkURI) {
        try {
            // notificationType is set first, so it stays in the result even if the route parsing
            // below throws.
            object.put("notificationType", "OPEN_BUS_BE");

            // Extract route information from the deep link
            String sourceCity = "";
            String destinationCity = "";
            // ".../bus-tickets/pune-to-goa-buses" gives "pune" and "goa". Without "-buses", the
            // destination runs to the end of the string, query included. If the last '/' comes
            // after "-to-", substring throws; the catch logs it and only notificationType is kept.
            if (appLinkURI.contains("-to-")) {
                sourceCity = appLinkURI.substring(appLinkURI.lastIndexOf('/') + 1, appLinkURI.lastIndexOf("-to-")) ;
                if (appLinkURI.contains("-buses")) {
                    destinationCity = appLinkURI.substring(appLinkURI.lastIndexOf("-to-") + 4, appLinkURI.lastIndexOf("-buses"));
                }else{
                    destinationCity = appLinkURI.substring(appLinkURI.lastIndexOf("-to-") + 4);
                }
            }

            if (sourceCity.contains("-")) {
                sourceCity = sourceCity.replaceAll("-", " ");
            }
            if (destinationCity.contains("-")) {
                destinationCity = destinationCity.replaceAll("-", " ");
            }

            // Here we add source and destination if they are available
            if (!sourceCity.isEmpty() && !destinationCity.isEmpty()) {
                object.put("source_city", sourceCity);
                object.put("destination_city", destinationCity);
            }

        } catch (Exception e) {
           DebugLog.error(e.getMessage());
        }
        return object;
    }
    public JSONObject processTrainAppIndex(JSONObject appIndexJson) {
        try {
            // Train links carry no parameters here; only the screen tag is set.
            appIndexJson.put("notificationType", "OPEN_TRAIN_BE");

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }
    /**
     * The four values are copied as they are. Android's org.json drops keys whose value is null,
     * so only the parameters present in the query appear in the result.
     */
    public JSONObject processActivityAppIndex(UrlQuerySanitizer sanitizer, JSONObject appIndexJson) {

        String cityName = sanitizer.getValue("cityName");
        String cityId = sanitizer.getValue("cityId");
        String searchString = sanitizer.getValue("searchString");
        String activityId = sanitizer.getValue("activityId");

        try {
            appIndexJson.put("cityName", cityName);
            appIndexJson.put("cityId", cityId);
            appIndexJson.put("searchString", searchString);
            appIndexJson.put("activityId", activityId);
            appIndexJson.put("notificationType", "OPEN_ACTIVITY_BE");

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }
    public JSONObject processBengaluruMetroAppIndex(JSONObject appIndexJson) {
        try {
            // Tag only; no query values are read for metro links.
            appIndexJson.put("notificationType", "OPEN_BENGALURU_METRO_BE");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }

    public JSONObject processMonumentsAppIndex(JSONObject appIndexJson) {
        try {
            // Tag only; both monument markers end up here.
            appIndexJson.put("notificationType", "OPEN_MONUMENTS_BE");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }

    public JSONObject processHolidayAppIndex(JSONObject appIndexJson) {
        try {
            // All four tourism and tour-package markers share this single holidays tag.
            appIndexJson.put("notificationType", "OPEN_HOLIDAYS_PAGE");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }

    public JSONObject processHotelAppIndex(UrlQuerySanitizer sanitizer, JSONObject jsonObject, boolean isHotelLinkingUrl, boolean isDeepLinkingUrl, String appIndexUrl) {
        String[] indianCities = {
                "Agra", "Ahmedabad", "Alleppey", "Amritsar", "Aurangabad", "Bangalore", "Bhopal",
                "Bhubaneswar", "Bilaspur", "Bikaner", "Chandigarh", "Chennai", "Coimbatore",
                "Dehradun", "Delhi", "Dharamshala", "Durgapur", "Faridabad", "Goa", "Guwahati",
                "Gwalior", "Haridwar", "Hyderabad", "Indore", "Jaipur", "Jaisalmer", "Jodhpur",
                "Kakinada", "Kanpur", "Kochi", "Kodaikanal", "Kolhapur", "Kolkata", "Kota",
                "Leh", "Lucknow", "Ludhiana", "Madurai", "Mangalore", "Manali", "Mathura",
                "Meerut", "Mumbai", "Mysore", "Nagpur", "Nainital", "Nashik", "Noida", "Ooty",
                "Patna", "Pondicherry", "Pune", "Pushkar", "Raipur", "Rajkot", "Ranchi",
                "Rishikesh", "Shillong", "Shimla", "Siliguri", "Srinagar", "Surat", "Thiruvananthapuram",
                "Tiruchirappalli", "Tirupati", "Tiruvannamalai", "Trivandrum", "Udaipur", "Ujjain",
                "Vadodara", "Varanasi", "Vellore", "Vijayawada", "Visakhapatnam", "Warangal"
        };
        // The city comes first from a list name found anywhere in the URL text; the "location"
        // parameter is used only when none is found. countryCode defaults to "IND" when absent or
        // empty.
        List<String> cityList = Arrays.asList(indianCities);
        String locationType = sanitizer.getValue("locationType");
        String propType = sanitizer.getValue("propType");
        String cityName = parseCityFromUrl(appIndexUrl, cityList);
        String checkInDate = getCheckInDateFromUrl(sanitizer);
        String checkOutDate = getCheckOutDateFromUrl(sanitizer);
        String locationCode = sanitizer.getValue("locationCode");
        String supplierCode = sanitizer.getValue("supplierCode");
        String countryCode = sanitizer.getValue("countryCode");
        countryCode = CommonUtils.isNullOrEmpty(countryCode) ? "IND" : countryCode;
        String stateCode = sanitizer.getValue("stateCode");
        String hotelId = getHotelIdFromUrl(sanitizer);
        String hotelName = sanitizer.getValue("displayName");
        String hotelnameDeepLink = sanitizer.getValue("hotelname");
        String ci = sanitizer.getValue("ci");
        String star = sanitizer.getValue("star");
        String pushType = sanitizer.getValue("pushType");
        String notificationType = sanitizer.getValue("notificationType");
        if(cityName == null){
            cityName = sanitizer.getValue("location");;
        }
        // Underscores become spaces in locationCode, cityName and hotelName. The last two are also
        // passed through capitalizeFirstLetter.
        if (locationCode != null) {
            locationCode = locationCode.replaceAll("_", " ");
        }
        if (cityName != null) {
            cityName = cityName.replace("_", " ");
            cityName = CommonUtils.capitalizeFirstLetter(cityName);
        }
        if (hotelName != null) {
            hotelName = hotelName.replace("_", " ");
            hotelName = CommonUtils.capitalizeFirstLetter(hotelName);
        }

        // Decides locationType in priority order: hotel id, then location code, then city,
        // otherwise empty. An all-numeric id gets a "TGR-" prefix ("12345" becomes "TGR-12345",
        // "AB12" is left as is). The display name is replaced by the "hotelname" parameter, which
        // may be null.
        if(appIndexUrl.contains(DEEP_LINKING_HOTEL_DETAIL) && hotelId != null && !hotelId.isEmpty()) {
            boolean containsAlphabet = hotelId.matches(".*[a-zA-Z]+.*");
            if (!containsAlphabet) {
                hotelId = "TGR-" + hotelId;
            }
            locationType = "hotel";
            hotelName = hotelnameDeepLink;
        } else if(hotelId != null && !hotelId.isEmpty() && CommonUtils.isNullOrEmpty(ci)){
            boolean containsAlphabet = hotelId.matches(".*[a-zA-Z]+.*");
            if (!containsAlphabet) {
                hotelId = "TGR-" + hotelId;
            }
            locationType = "hotel";
            hotelName = hotelnameDeepLink;
        } else if(!CommonUtils.isNullOrEmpty(locationCode)){
            locationType = "location";
        } else if (!CommonUtils.isNullOrEmpty(cityName)){
            locationType = "city";
            hotelName = cityName;
        }else{
            locationType = "";
        }


        // Deep-link URLs with nothing found take the text after the last hyphen as the city.
        // ".../pwa/hotels/hotels-in-delhi" gives "Delhi", which becomes "New Delhi". With no
        // hyphen, lastIndexOf gives -1, so the whole URL becomes the city text.
        if (isDeepLinkingUrl && locationType.isEmpty()) {
            String lastWordInHyphenatedString = "";
            try {
                lastWordInHyphenatedString = appIndexUrl.substring(appIndexUrl.lastIndexOf('-') + 1);
                lastWordInHyphenatedString = CommonUtils.capitalizeFirstLetter(lastWordInHyphenatedString);
                if (lastWordInHyphenatedString.equalsIgnoreCase("delhi"))
                    lastWordInHyphenatedString = "New Delhi";
                cityName = lastWordInHyphenatedString;
                hotelName = cityName;
                // A city taken from the URL path is treated as Indian
                countryCode = "IND";
            } catch (Exception e) {
              DebugLog.error(e.getMessage());
            }
            // The text is empty only when the URL ends with a hyphen; then no locationType is set
            // and the booking-engine tag is chosen below.
            if (lastWordInHyphenatedString.isEmpty()) {
                locationType = "";
            } else {
                locationType = "city";
            }
        }
        // Extracting hotelRoomRequest parameters and storing them in a JSON array
        JSONArray roomIds = new JSONArray();
        JSONArray adultsData = new JSONArray();
        JSONArray childrenAgeData = new JSONArray();
        JSONArray room_passenger_info = new JSONArray();

        // Parameters whose names contain "roomRequests" are collected in query order. The sub-name
        // tests are substring tests in a fixed order, so a name matching several goes to the
        // first.
        List<UrlQuerySanitizer.ParameterValuePair> paramKeys = sanitizer.getParameterList();
        for (int i = 0; i < paramKeys.size(); i++) {
            UrlQuerySanitizer.ParameterValuePair param = paramKeys.get(i);
            if (param.mParameter.contains("roomRequests")) {

                if (param.mParameter.contains("id")) {
                    roomIds.put(param.mValue);
                } else if (param.mParameter.contains("noOfAdults")) {
                    adultsData.put(param.mValue);
                } else if (param.mParameter.contains("noOfChildren")) {
                    adultsData.put(param.mValue);
                } else if (param.mParameter.contains("childrenAge")) {
                    childrenAgeData.put(param.mValue);
                }
            }
        }

        // Adding room id and adults data to the main JSON array
        room_passenger_info.put(roomIds);
        room_passenger_info.put(adultsData);
        room_passenger_info.put(childrenAgeData);

        String deeplinkCity = cityName;
        String deeplinkCityCheckInDate = checkInDate;
        String deeplinkCityCheckOutDate = checkOutDate;

        // Repeats the "delhi" mapping for cities that came from the list or the query, e.g. list
        // match "Delhi" becomes "New Delhi".
        if (!CommonUtils.isNullOrEmpty(deeplinkCity) && deeplinkCity.equalsIgnoreCase("delhi")) {
            deeplinkCity = "New Delhi";
        }
        try {
            jsonObject.put("room_passenger_info", room_passenger_info);
            jsonObject.put("locationType", locationType);
            jsonObject.put("propType", propType);
            jsonObject.put("cityName", deeplinkCity);
            jsonObject.put("checkInDate", deeplinkCityCheckInDate);
            jsonObject.put("checkOutDate", deeplinkCityCheckOutDate);
            jsonObject.put("locationCode", locationCode);
            jsonObject.put("supplierCode", supplierCode);
            jsonObject.put("countryCode", countryCode);
            jsonObject.put("stateCode", stateCode);
            jsonObject.put("hotelId", hotelId);
            jsonObject.put("displayName", hotelName);
            jsonObject.put("ci", ci);
            jsonObject.put("star", star);
            jsonObject.put("pushType", pushType);
            // Without a push type, locationType picks the screen: "location" or "city" opens
            // search, "hotel" opens the detail page, and "" opens the booking engine. With a push
            // type, the query's notificationType is passed through.
            if(CommonUtils.isNullOrEmpty(pushType)) {
                if(locationType.equalsIgnoreCase("location") || (locationType.equalsIgnoreCase("city"))) {
                    DebugLog.debug("constant deeplink true");
                    jsonObject.put("notificationType", "OPEN_HOTEL_SEARCH_PAGE");
                } else if(locationType.equalsIgnoreCase("hotel")){
                    jsonObject.put("notificationType", "OPEN_HOTEL_DETAIL_PAGE");
                } else {
                    jsonObject.put("notificationType", "OPEN_HOTEL_BE");
                }
            } else {
                jsonObject.put("notificationType", notificationType);
            }
        } catch (Exception e) {
          DebugLog.error(e.getMessage());
        }
        return jsonObject;
    }



    private JSONObject processBIDAndCIDParams(UrlQuerySanitizer urlQuerySanitizer, JSONObject appIndexJson) {

        // Android's org.json drops a key whose value is null, so absent ac_bid/ac_cid values leave
        // no key. processAppIndexUrl ignores the return value and relies on the mutation of
        // appIndexJson.
        String bid = urlQuerySanitizer.getValue("ac_bid");
        String cid = urlQuerySanitizer.getValue("ac_cid");
        try {
            appIndexJson.put("ac_bid", bid);
            appIndexJson.put("ac_cid", cid);
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }

    private JSONObject processWebviewActivity(String uri) {

        // Opens the full link in WebViewActivity on top of home with a fixed title. Returning null
        // tells the caller that navigation has already happened.
        try {
            TaskStackBuilder stackBuilder = getParentStackBuilder();
            Intent upAndMagicIntent = new Intent(context, WebViewActivity.class);
            upAndMagicIntent.putExtra("url", uri);
            upAndMagicIntent.putExtra("title", "Offer & Deals");
            stackBuilder.addNextIntent(upAndMagicIntent);
            stackBuilder.startActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public JSONObject processExternalBrowserUrl(JSONObject appIndexJson, String appLinkURI) {
        try {
            // The caller gets the original URL back with a tag saying it should open outside the
            // app.
            appIndexJson.put("notificationType", "EXTERNAL_BROWSER_URL");
            appIndexJson.put("url", appLinkURI);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return appIndexJson;
    }

    public void findCampaignIdForQuery(URL url) {
        // "a=1&cid=abc" stores "" for the first pair and "abc" for the second. Once found, cid
        // stays set, so later pairs store it again and the last "cid" wins. A URL with no query
        // makes getQuery return null and split throw; processAppIndexUrl catches that.
        String query = url.getQuery();
        String[] pairs = query.split("&");
        String cid = null;

        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            try {
                // A pair without "=" gives indexOf -1, so substring(0, -1) throws; the catch logs
                // it and the loop goes on.
                if (pair.substring(0, idx).trim().equals("cid")) {
                    cid = pair.substring(idx + 1).trim();
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            if (!TextUtils.isEmpty(cid))
                SharedPreferenceForAnalytics.storeCampaignId(context, cid);
            else
                SharedPreferenceForAnalytics.storeCampaignId(context, "");
        }
    }

    public JSONObject processAppIndexUrl(String appLinkURI) {

        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(appLinkURI);
        JSONObject appIndexJson = new JSONObject();
        // java.net.URL throws MalformedURLException for schemes it has no handler for, and in that
        // case no campaign id is stored.
        try {
            findCampaignIdForQuery(new URL(appLinkURI));
        } catch (MalformedURLException e) {
            DebugLog.error(e.getMessage());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // Runs for every link before routing, so even links that end up launching activities
        // directly have the preceding work done on this JSON.
        processBIDAndCIDParams(sanitizer, appIndexJson);
        // Branches run top to bottom with substring tests and the first hit wins. open=browser and
        // "student-quota-flight-booking" are checked before any vertical, so such links always
        // open externally.
        if (appLinkURI != null && isOpenBrowserValueAvailable(sanitizer) || appLinkURI.contains("student-quota-flight-booking")) {
            return processExternalBrowserUrl(appIndexJson, appLinkURI);
        } else if (appLinkURI.contains(APP_INDEX_FLIGHT_BOOKING) || appLinkURI.contains(APP_INDEX_FLIGHT_BOOKING_OLD)) {
            return processFlightAppIndex(sanitizer, appIndexJson, appLinkURI);
        } else if (appLinkURI.contains(APP_INDEX_FLIGHT_AIR_SEARCH_UI) || appLinkURI.contains(APP_INDEX_FLIGHT_DOMESTIC_FLIGHTS)
                || appLinkURI.contains(APP_INDEX_FLIGHT_INTERNATIONAL_FLIGHTS) || appLinkURI.contains(APP_INDEX_FLIGHT_SCHEDULE)
                || appLinkURI.contains(APP_INDEX_FLIGHT_CHEAP_AIR_TICKETS) || appLinkURI.contains(APP_INDEX_FLIGHTS)
        ) {
            return processFlightAppIndex(sanitizer, appIndexJson, appLinkURI);
        }else if ((appLinkURI.contains(APP_INDEX_HOTEL_BOOKING) || appLinkURI.contains(APP_INDEX_HOTELS_BOOKING)) && !appLinkURI.contains(DEEP_LINKING_HOTEL)) {
            // Hotel links outside the pwa paths: both flags false, so the path-based city fallback
            // is off.
            return processHotelAppIndex(sanitizer, appIndexJson, false, false, appLinkURI);
        } else if (appLinkURI.contains(META_LINKING_HOTEL_SRP) || appLinkURI.contains(DEEP_LINKING_HOTEL) || appLinkURI.contains(APP_INDEX_HOTELS_BOOKING)) {
            // pwa and srp paths arrive with isDeepLinkingUrl true, which enables the
            // last-hyphen-word city fallback in processHotelAppIndex.
            return processHotelAppIndex(sanitizer, appIndexJson, false, true, appLinkURI);
        } else if (appLinkURI.contains(APP_INDEX_HOTEL_BOOKING_FOR_SHARE_URL)) {
            // Reached only by URLs containing "hotel-search" but neither "hotels" nor
            // "hotelBooking".
            return processHotelAppIndex(sanitizer, appIndexJson, true, false, appLinkURI);
        }else if (appLinkURI.contains(APP_INDEX_BUS_BOOKING) || appLinkURI.contains(APP_INDEX_BUS2_BOOKING) || appLinkURI.contains(APP_INDEX_BUS_TICKETS_BOOKING)) {
            return processBusAppIndex(appIndexJson, appLinkURI);
        } else if (appLinkURI.contains(APP_INDEX_TRAIN_BOOKING)) {
            return processTrainAppIndex(appIndexJson);
        } else if (appLinkURI.contains(APP_INDEX_ACTIVITY_BOOKING) || appLinkURI.contains(APP_INDEX_ACTIVITIES) || appLinkURI.contains(APP_INDEX_INTERNATIONAL_ACTIVITIES)) {
            return processActivityAppIndex(sanitizer, appIndexJson);
        } else if (appLinkURI.contains(APP_INDEX_BENGALURU_METRO_BOOKING)) {
            return processBengaluruMetroAppIndex(appIndexJson);
        } else if (appLinkURI.contains(APP_INDEX_MONUMENTS_BOOKING) || appLinkURI.contains(APP_INDEX_INDIAN_MONUMENTS_BOOKING)) {
            return processMonumentsAppIndex(appIndexJson);
        } else if (appLinkURI.contains(APP_INDEX_INDIA_TOURISM_BOOKING) || appLinkURI.contains(APP_INDEX_INDIA_TOUR_BOOKING)
                || appLinkURI.contains(APP_INDEX_INTERNATIONAL_TOURISM_BOOKING) || appLinkURI.contains(APP_INDEX_INTERNATIONAL_TOUR_BOOKING)) {
            return processHolidayAppIndex(appIndexJson);
        } else if (isOpenWebView(sanitizer) == true) {
            // Reached only when no vertical marker matched and open=webview.
            return processWebviewActivity(appLinkURI);
        } else {
            // Everything left, including open=browser-free pages, goes to remote-config based
            // routing, which returns null.
            return processOtherDeepLinks(appLinkURI);
        }
    }

    public JSONObject processOtherDeepLinks(String appLinkURI) {
        try {
            // Any exception during the remote-config lookup or activity launch is logged here, so
            // callers always get null and never an exception.
            processIncomingDeepLinks(appLinkURI);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return null;
    }

    void processIncomingDeepLinks(String fullUrl) {
        Uri uri = Uri.parse(fullUrl);
        String[] arr = fullUrl.split("\\?");
        String className = FirebaseRemoteConfigSingleton.getTag(arr[0]);

        DebugLog.errorTagged(TAG, "Forwarding to Activity " + className);

        TaskStackBuilder stackBuilder = getParentStackBuilder();
        if (className.equalsIgnoreCase("com.zalritro.appcommons.activity.WebViewActivity")) {
            Intent intentWebView = null;
            intentWebView = new Intent(context, WebViewActivity.class);
            // The web URL to open comes from the link's own "url" query parameter. Without a
            // query, no url extra is set.
            if (arr.length > 1) {
                String query = uri.getQuery();
                Map<String, String> params = CommonUtils.getParametersMapFromUri(query);
                intentWebView.putExtra("url", params.get("url"));
            }
            intentWebView.putExtra("title", "Offers & Discounts");
            stackBuilder.addNextIntent(intentWebView);
            stackBuilder.startActivities();
        } else if (className.equalsIgnoreCase("com.zalritro.base.activity.DealsActivity")) {
            Intent dealsActivity = new Intent(context, DealsActivity.class);
            // Tells DealsActivity which module it was opened for.
            dealsActivity.putExtra("module_name", YatraModuleID.DEALS_MODULE);
            stackBuilder.addNextIntent(dealsActivity);
            stackBuilder.startActivities();
        } else if (className.equalsIgnoreCase("com.zalritro.appcommons.activity.WebCheckInActivity")) {

            stackBuilder.addNextIntent(new Intent(context, WebCheckInActivity.class));
            stackBuilder.startActivities();

        } else if (className.equalsIgnoreCase("com.zalritro.mini.train.ui.activity.BookTrainTicketActivity")) {

            Intent bookTrainTicketActivity = new Intent(context, BookTrainTicketActivity.class);
            // Marks the train screen as opened directly, not from the bus flow.
            bookTrainTicketActivity.putExtra("isCameFromBus", false);
            stackBuilder.addNextIntent(bookTrainTicketActivity);
            stackBuilder.startActivities();

        } else if (className.equalsIgnoreCase("com.zalritro.cars.home.activity.CabHomeActivity")) {

            stackBuilder.addNextIntent(new Intent(context, CabHomeActivity.class));
            stackBuilder.startActivities();

        } else if (className.equalsIgnoreCase("com.zalritro.mini.bus.ui.activity.BookBusTicketActivity")) {
            // browsing to bus home page

            stackBuilder.addNextIntent(new Intent(context, BookBusTicketActivity.class));
            stackBuilder.startActivities();
        } else if (className.equalsIgnoreCase("com.zalritro.hotels.activity.HotelBookingActivity")) {

            Intent hotelHomePage = new Intent(context, HotelBookingActivity.class);
            // The query text between the first and second "?" is passed as a parameter map under
            // "hasMapData".
            if (arr.length > 1) {
                hotelHomePage.putExtra("hasMapData", CommonUtils.getParametersMapFromUri(arr[1]));
            }
            stackBuilder.addNextIntent(hotelHomePage);
            stackBuilder.startActivities();

        } else if (className.equalsIgnoreCase("com.zalritro.activities.landingpage.ActivitiesLandingPage")) {
            stackBuilder.addNextIntent(new Intent(context, ActivitiesLandingPage.class));
            stackBuilder.startActivities();
        } else if (className.equalsIgnoreCase("com.zalritro.mybookings.activity.AllTripsActivity")
                || className.equalsIgnoreCase("com.zalritro.base.activity.ShowECashActivity")) {
            // Browsing to booking page
            if (SharedPreferenceForLogin.getCurrentUser(context).getUserId().equals("guest")) {
                // Guest users get a login screen on top. For bookings the stack is home (flagged
                // to go to bookings) then login. For e-cash it is home, ShowECashActivity, then
                // login, so ShowECashActivity sits beneath login once it closes.
                if (className.equalsIgnoreCase("com.zalritro.mybookings.activity.AllTripsActivity")) {
                    stackBuilder.editIntentAt(0).putExtra("extra_goto_my_bookings_page", true);
                    stackBuilder.addNextIntent(LoginNavigator.getInstance("Activity Flow").createLoginIntent(LoginEntryPoint.MY_BOOKINGS_LOGIN, context));
                    stackBuilder.startActivities();

                } else if (className.equalsIgnoreCase("com.zalritro.base.activity.ShowECashActivity")) {
                    Intent userCashActivity = new Intent(context, ShowECashActivity.class);
                    stackBuilder.addNextIntent(userCashActivity);
                    stackBuilder.addNextIntent(LoginNavigator.getInstance("Home Page").createLoginIntent(LoginEntryPoint.SETTINGS_LOGIN, context));
                    stackBuilder.startActivities();
                }
            } else {
                // Signed-in users skip login. Bookings start only the flagged home intent; e-cash
                // starts home then ShowECashActivity.
                if (className.equalsIgnoreCase("com.zalritro.mybookings.activity.AllTripsActivity")) {
                    stackBuilder.editIntentAt(0).putExtra("extra_goto_my_bookings_page", true);
                    stackBuilder.startActivities();
                } else if (className.equalsIgnoreCase("com.zalritro.base.activity.ShowECashActivity")) {

                    stackBuilder.addNextIntent(new Intent(context, ShowECashActivity.class));
                    stackBuilder.startActivities();
                }

            }

        }else if (fullUrl.contains(APP_INDEX_OFFERS_DOM)) {
            // if the url contains offer/dom then we forward to the Deals Activity
            stackBuilder.addNextIntent(new Intent(context, DealsActivity.class));
            stackBuilder.startActivities();
        } else {

            // The final fallback starts home alone, outside the stack builder. The NEW_TASK flag
            // lets this start work when the Context is not an Activity.
            Intent intent = new Intent(context, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // Logged on every path that gets here, including the home fallback, with the looked-up
        // class name.
        DebugLog.debugTagged(TAG, "successfully started the Activity " + className);
    }


}
