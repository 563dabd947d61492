package com.zalritro.appcommons.utils;

import android.content.Context;
import android.net.Uri;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.utilities.utils.UtilitySharedPreference;

/**
 * App-wide values shared by the product parts, and the base URLs of the app's controller server.
 *
 * The base URLs are the server's root ("scheme://host[:port]/"); the requests add
 * NetworkConstants.SUFFIX_URL, the tenant and the API themselves. updateBaseURL (at start-up and
 * after the server address is edited) takes them from the non-production server address setting
 * (UtilitySharedPreference's rfs address "host:port", and its secure twin) when that is set, and
 * from the production or RFS hosts of NetworkConstants (NetworkUtils.isProdBuild) when it is not.
 * A set address may carry its own scheme ("http://127.0.0.1:8080"); without one the secure URL
 * uses https and the plain URL http. A missing secure address falls back to the plain one.
 */
public class AppCommonsConstants2 {

    /** Whether the flight/hotel search in progress is international (set by the home search). */
    public static boolean IS_INTERNATIONAL = false;

    /** Whether the selected international hotel is sold through the BKG_INTL supplier. */
    public static boolean IS_BOOKING_COM = false;

    /** Set when the session timed out, so that the flight search goes over HTTP, not the socket. */
    public static boolean HTTP_SESSION_FLAG = false;

    /** The app's versionCode and versionName as text, filled by the application at start-up. */
    public static String VERSION_CODE;
    public static String VERSION_NAME;

    /**
     * Joins a list into one stored text column; readers split on it as a regex ("\\" + it), so it
     * must be a single regex meta character that the items never hold.
     */
    public static final String ArrayJoinConstatnt = "|";

    /** The travel classes of a domestic flight search; the first is the default. */
    public static final String[] TRAVEL_CLASS_DOMESTIC = {"Economy", "Premium Economy", "Business"};

    /** Minutes a DiskCache file lives. */
    public static final int CACHE_TIME_TO_LIVE = 60;

    private static String controllerBaseUrl = defaultHost(true) + "/";
    private static String controllerBaseUrlNonHttps = defaultHost(false) + "/";
    private static boolean serverAddressSet;

    public static String getControllerBaseUrl() {
        return controllerBaseUrl;
    }

    public static String getControllerBaseUrlNonHttps() {
        return controllerBaseUrlNonHttps;
    }

    /**
     * The server the app talks to as "scheme://host[:port]" (no trailing slash): the set server
     * address, else the plain controller host.
     */
    public static String getIpWithPort(Context context) {
        String address = UtilitySharedPreference.getRfsIpAddressWithPortNumber(context);
        if (!isEmpty(address)) {
            return withScheme(address, NetworkConstants.PREFIX_URL);
        }
        return defaultHost(false);
    }

    /** True when the app is pointed at a set server address (the debug server setting). */
    public static boolean isServerAddressSet() {
        return serverAddressSet;
    }

    public static void updateBaseURL(Context context) {
        String address = UtilitySharedPreference.getRfsIpAddressWithPortNumber(context);
        String secureAddress = UtilitySharedPreference.getRfsIpAddressWithSecurePortNumber(context);
        serverAddressSet = !isEmpty(address);
        if (!isEmpty(address)) {
            controllerBaseUrlNonHttps = withScheme(address, NetworkConstants.PREFIX_URL) + "/";
            controllerBaseUrl = isEmpty(secureAddress)
                    ? withScheme(address, NetworkConstants.PREFIX_URL) + "/"
                    : withScheme(secureAddress, NetworkConstants.PREFIX_SECURE_URL) + "/";
        } else {
            controllerBaseUrl = defaultHost(true) + "/";
            controllerBaseUrlNonHttps = defaultHost(false) + "/";
        }
        // NetworkUtils.getBaseUrl / getSecureBaseUrl (ServiceRequest, the flight search socket) follow it too
        String path = NetworkConstants.SUFFIX_URL.substring(1);
        NetworkConstants.PROD_BASE_URL = (serverAddressSet ? controllerBaseUrlNonHttps : NetworkConstants.CONTROLLER_PROD_HOST_URL + "/") + path;
        NetworkConstants.RFS_BASE_URL = (serverAddressSet ? controllerBaseUrlNonHttps : NetworkConstants.CONTROLLER_RFS_HOST_URL + "/") + path;
        NetworkConstants.PROD_BASE_SECURE_URL = (serverAddressSet ? controllerBaseUrl : NetworkConstants.CONTROLLER_PROD_SECURE_HOST_URL + "/") + path;
        NetworkConstants.RFS_BASE_SECURE_URL = (serverAddressSet ? controllerBaseUrl : NetworkConstants.CONTROLLER_RFS_SECURE_HOST_URL + "/") + path;
        updateActivitiesBaseURL(address, secureAddress);
    }

    /** The fixed activities server URLs of ActivitiesConstants, as the class set them. */
    private static final String ACTIVITIES_PROD_BASE_URL = ActivitiesConstants.PROD_BASE_URL;
    private static final String ACTIVITIES_RFS_BASE_URL = ActivitiesConstants.RFS_BASE_URL;
    private static final String ACTIVITIES_QA_BASE_URL = ActivitiesConstants.QA_BASE_URL;
    private static final String ACTIVITIES_PROD_BASE_SECURE_URL = ActivitiesConstants.PROD_BASE_SECURE_URL;
    private static final String ACTIVITIES_RFS_BASE_SECURE_URL = ActivitiesConstants.RFS_BASE_SECURE_URL;
    private static final String ACTIVITIES_QA_BASE_SECURE_URL = ActivitiesConstants.QA_BASE_SECURE_URL;

    /**
     * The activities server (ActivitiesConstants' base URLs, which ActivitiesService picks by build
     * type) follows the same setting: a set address serves every build type, under the activities
     * controller path; no address gives back the fixed hosts.
     */
    private static void updateActivitiesBaseURL(String address, String secureAddress) {
        if (isEmpty(address)) {
            ActivitiesConstants.PROD_BASE_URL = ACTIVITIES_PROD_BASE_URL;
            ActivitiesConstants.RFS_BASE_URL = ACTIVITIES_RFS_BASE_URL;
            ActivitiesConstants.QA_BASE_URL = ACTIVITIES_QA_BASE_URL;
            ActivitiesConstants.PROD_BASE_SECURE_URL = ACTIVITIES_PROD_BASE_SECURE_URL;
            ActivitiesConstants.RFS_BASE_SECURE_URL = ACTIVITIES_RFS_BASE_SECURE_URL;
            ActivitiesConstants.QA_BASE_SECURE_URL = ACTIVITIES_QA_BASE_SECURE_URL;
            return;
        }
        String plain = withScheme(address, NetworkConstants.PREFIX_URL) + ActivitiesConstants.SUFFIX_URL;
        String secure = isEmpty(secureAddress) ? plain
                : withScheme(secureAddress, NetworkConstants.PREFIX_SECURE_URL) + ActivitiesConstants.SUFFIX_URL;
        ActivitiesConstants.PROD_BASE_URL = plain;
        ActivitiesConstants.RFS_BASE_URL = plain;
        ActivitiesConstants.QA_BASE_URL = plain;
        ActivitiesConstants.PROD_BASE_SECURE_URL = secure;
        ActivitiesConstants.RFS_BASE_SECURE_URL = secure;
        ActivitiesConstants.QA_BASE_SECURE_URL = secure;
    }

    /**
     * The address a web page of the app (a module page, holidays, the charges and status pages...)
     * is opened at. With the server address setting set, the page is asked of that server, under
     * "/web/" followed by the page's own host, path and query ("https://www.site.example/visa?x=1"
     * becomes "http://host:port/web/www.site.example/visa?x=1"), so that one server can hold the
     * pages of every site the app links to. Without the setting, and for addresses that are not
     * http(s) or are on the set server already, the address stays as it is.
     */
    public static String getPageUrl(Context context, String url) {
        String address = UtilitySharedPreference.getRfsIpAddressWithPortNumber(context);
        if (isEmpty(address) || isEmpty(url)) {
            return url;
        }
        Uri page = Uri.parse(url.trim());
        String scheme = page.getScheme();
        if (page.getHost() == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return url;
        }
        String server = withScheme(address, NetworkConstants.PREFIX_URL);
        if (url.trim().startsWith(server + "/")) {
            return url;
        }
        StringBuilder routed = new StringBuilder(server).append("/web/").append(page.getHost());
        String path = page.getEncodedPath();
        routed.append(isEmpty(path) ? "/" : path);
        if (page.getEncodedQuery() != null) {
            routed.append('?').append(page.getEncodedQuery());
        }
        if (page.getEncodedFragment() != null) {
            routed.append('#').append(page.getEncodedFragment());
        }
        return routed.toString();
    }

    private static String defaultHost(boolean secure) {
        if (NetworkUtils.isProdBuild()) {
            return secure ? NetworkConstants.CONTROLLER_PROD_SECURE_HOST_URL : NetworkConstants.CONTROLLER_PROD_HOST_URL;
        }
        return secure ? NetworkConstants.CONTROLLER_RFS_SECURE_HOST_URL : NetworkConstants.CONTROLLER_RFS_HOST_URL;
    }

    private static String withScheme(String address, String prefix) {
        String url = address.trim();
        if (!url.contains("://")) {
            url = prefix + url;
        }
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }
}
