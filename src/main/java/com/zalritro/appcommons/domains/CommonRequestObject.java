/*
 * Builds the shared parts of a network request for the app's screens. Subclasses supply the
 * endpoint through getApiWithTenant, and this class turns it into the end URL, the header map and
 * the query map that the RequestObject machinery reads. The base URL, progress message, response
 * class name, request code and a per-request header value come from the constructor. The two
 * routing flags, the session id and ct are static, so a value set once applies to every later
 * request until it is set again. Both getEndUrl and getHeaders call getApiWithTenant, and each may
 * call it more than once per request.
 */
package com.zalritro.appcommons.domains;

import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.ActivitiesConstants;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.enums.NetworkingType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.logging.DebugLog;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CommonRequestObject extends RequestObject {
    private final String loadingMessage;
    private final String responseClass;
    private RequestCodes requestCodes;
    private FragmentActivity fragmentActivity;
    private String url;
    private String appVersion;
    private int connectionTimeout = 120000;
    /**
     * Static: when true, getEndUrl uses the endpoint with no prefix for every instance, unless the
     * endpoint is in NO_SUFFIX or isFromActivities is also true.
     */
    private static boolean isFromAddNewCard;
    /**
     * Static: when true, getEndUrl prefixes ActivitiesConstants.SUFFIX_URL for every instance; it
     * is checked before isFromAddNewCard, so it wins when both are set.
     */
    private static boolean isFromActivities;
    /**
     * Static and shared; getQueryParams sends it as sessionId only when it is non-null.
     */
    private static String sessionId;

    /**
     * Per-request value that getHeaders sends as X-acf-sensor-data, but only when the endpoint
     * matches one of the configured API names.
     */
    private String akamaiHeader;
    /**
     * Static, so setCt on any instance changes the ct header of every later request; while it is
     * null the header is left out.
     */
    private static String ct;

    /**
     * Compared with getApiWithTenant() by exact string equality; a match is used as the end URL
     * with no prefix, whatever the static flags say.
     */
    public static final String[] NO_SUFFIX = new String[]{
            "/MobileEventService/mcommonandroid/mevent.html",
            "mo/b2c/v1/clientdetails/clientexists",
            "trains/getPnrStatus"
    };
    private String json;

    /*MCVID can be found calling OmniturePOJO.getMCVID() method*/

    public CommonRequestObject(FragmentActivity fragmentActivity, String progressMessage, String responseClass,
                               RequestCodes requestCodes, String headers) {
        // The base URL comes from AppCommonsConstants2, and json stays null with this constructor.
        this.fragmentActivity = fragmentActivity;
        this.loadingMessage = progressMessage;
        this.responseClass = responseClass;
        this.requestCodes = requestCodes;
        this.url = AppCommonsConstants2.getControllerBaseUrl();
        this.akamaiHeader = headers;
    }

    /**
     * The only constructor that sets both a caller-supplied base URL and json.
     */
    public CommonRequestObject(FragmentActivity fragmentActivity, String progressMessage, String responseClass,
                               String url, String json, RequestCodes requestCodes, String headers) {
        this.fragmentActivity = fragmentActivity;
        this.loadingMessage = progressMessage;
        this.responseClass = responseClass;
        this.requestCodes = requestCodes;
        this.url = url;
        this.json = json;
        this.akamaiHeader = headers;
    }

    /**
     * Same as the first constructor plus json; putting json first keeps this signature distinct
     * from the fourth constructor, which has the same parameter count.
     */
    public CommonRequestObject(String json, FragmentActivity fragmentActivity, String progressMessage, String responseClass,
                               RequestCodes requestCodes, String headers) {
        this.fragmentActivity = fragmentActivity;
        this.loadingMessage = progressMessage;
        this.responseClass = responseClass;
        this.requestCodes = requestCodes;
        this.url = AppCommonsConstants2.getControllerBaseUrl();
        this.json = json;
        this.akamaiHeader = headers;
    }

    /**
     * Caller-supplied base URL and no json.
     */
    public CommonRequestObject(FragmentActivity fragmentActivity, String progressMessage, String responseClass,
                               String url, RequestCodes requestCodes, String headers) {
        this.fragmentActivity = fragmentActivity;
        this.loadingMessage = progressMessage;
        this.responseClass = responseClass;
        this.requestCodes = requestCodes;
        this.url = url;
        this.akamaiHeader = headers;
    }

    /**
     * @param fromActivities the {@link #isFromActivities} to set
     */
    public static void setIsFromActivities(boolean fromActivities) {
        isFromActivities = fromActivities;
    }

    /**
     * @return the isFromActivities
     */
    public static boolean isIsFromActivities() {
        return isFromActivities;
    }

    /**
     * @param fromAddNewCard the isFromAddNewCard to set
     */
    public static void setIsFromAddNewCard(boolean fromAddNewCard) {
        isFromAddNewCard = fromAddNewCard;
    }

    public static void setSessionId(String sessionId) {
        CommonRequestObject.sessionId = sessionId;
    }

    @Override
    public FragmentActivity getActivity() {
        return this.fragmentActivity;
    }

    public abstract String getApiWithTenant();

    public String getAppVersion() {
        // Returns versionCode as a string, e.g. "512". It returns "" when there is no activity or
        // the package lookup throws, and getQueryParams then omits appVersion.
        FragmentActivity activity = getActivity();
        String version = "";
        if (activity != null) {
            try {
                version = "" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        return version;
    }

    @Override
    public String getBaseUrl() {
        return this.url;
    }

    @NotNull
    public String getCt() {
        return ct;
    }

    @Override
    public String getEndUrl() {
        // The checks run in this order and the first match wins. Example: with isFromActivities
        // true, "trains/getPnrStatus" is still returned bare because it is in NO_SUFFIX, while
        // "hotel/book" becomes ActivitiesConstants.SUFFIX_URL + "hotel/book".
        if (Arrays.asList(NO_SUFFIX).contains(getApiWithTenant())) {
            return getApiWithTenant();
        } else if (isFromActivities) {
            return ActivitiesConstants.SUFFIX_URL + getApiWithTenant();
        } else if (isFromAddNewCard) {
            // Add-new-card requests use the endpoint as given, with no prefix.
            return getApiWithTenant();
        } else
            return NetworkConstants.SUFFIX_URL + getApiWithTenant();
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            /*
            Checks whether the request body is valid JSON. If it is, the Content-Type is "application/json";
            otherwise a POST request is sent as "application/x-www-form-urlencoded".
             */
            JSONObject jsonObject = new JSONObject(getRequestBody().toString());
            // Reached only when the body parses as a JSON object. The parsed object itself is not
            // used, and a JSON array body falls into the catch instead.
            params.put("Content-Type", "application/json");
        } catch (JSONException e) {
            // A non-JSON body on any request type other than POST still gets application/json.
            if (getRequestType() == RequestType.POST)
                params.put("Content-Type", "application/x-www-form-urlencoded");
            else
                params.put("Content-Type", "application/json");
        }

        params.put("Connection", "close");

        if (getActivity() != null) {
            if (!AppCommonUtils.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(getActivity()))) {
                // The stored token is Base64-encoded without line breaks (NO_WRAP) and sent after
                // "BEARER ". No header is added when there is no activity or the token is null or
                // empty.
                params.put("Authorization", "BEARER " + Base64.encodeToString(SharedPreferenceForLogin.getSSOToken(getActivity()).getBytes(), Base64.NO_WRAP));
            }
        }

        if (ct != null) {
            params.put("ct", ct);
        }

        if (!TextUtils.isEmpty(OmniturePOJO.getMCVID())) {
            params.put("mcId", OmniturePOJO.getMCVID());
        }

        // Any exception in this block is logged and skips both the sensor-data and yt-code
        // headers, while the headers added above stay in the map.
        try {
            // Get the API's list from the FireBase remote config.
            String apisListRemoteConfig = FirebaseRemoteConfigSingleton.getTag("akamai_apis");
            String apis = "";
            if (apisListRemoteConfig != null && !apisListRemoteConfig.isEmpty()) {
                apis = apisListRemoteConfig;
            } else {
                // Fall back to the default list of APIs.
                apis = "emailAvailability,login,viewAllBooking,sendMobileOTP,getECashTransactions";
            }
            String URLEndPoint = getApiWithTenant();
            // Names are split on commas without trimming and matched as substrings of the
            // endpoint. Example: with the default list, any endpoint containing "login" gets the
            // header, but an entry written as " login" needs that leading space in the endpoint
            // too. An empty entry between two commas matches every endpoint.
            String[] akamaiApis = apis.split(",");
            for (int i = 0; i < akamaiApis.length; i++) {
                if (URLEndPoint != null) {
                    if (URLEndPoint.contains(akamaiApis[i])) {
                        params.put("X-acf-sensor-data", akamaiHeader);
                        // Stop after the first matching API.
                        break;
                    }
                }
            }
            // Add the fetched value to the header.
            String value = FirebaseRemoteConfigSingleton.getTag("yt_code");
            // yt-code is added whenever the remote config returns non-null, even if the value is
            // empty.
            if (value != null) {
                params.put("yt-code", value);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return params;
    }

    public RequestCodes getRequestCodes() {
        return this.requestCodes;
    }

    @Override
    public NetworkingType getNetworkingTye() {
        return NetworkingType.RETROFIT;
    }

    /**
     * Builds a form-encoded body: each key and value is URL-encoded as UTF-8, "=" joins them, and
     * "&" separates pairs. A null value yields "key=", and values must be Strings or the cast
     * throws. Example: {a="x y"} gives "a=x+y". Pair order follows the map's iteration order.
     */
    public String getPostDataString(Map<String, Object> params) {
        StringBuilder result = new StringBuilder();
        try {
            boolean first = true;

            for (Map.Entry<String, Object> entry : params.entrySet()) {

                if (first)
                    first = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                if (entry.getValue() != null) {
                    result.append(URLEncoder.encode((String) entry.getValue(), "UTF-8"));
                }
            }

        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }

        return result.toString();
    }

    @Override
    public String getProgressMessage() {
        return loadingMessage;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        // Loads the class by its fully qualified name; when the class is not found it logs and
        // returns null.
        Class<?> response = null;
        try {
            response = Class.forName(responseClass);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        return response;
    }

    @Override
    public Boolean isShowProgressDialog() {
        // Any non-null message, even an empty one, turns the progress dialog on; only null turns
        // it off.
        if (loadingMessage != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * An instance method that writes the static field, so the value is shared by all instances.
     */
    public void setCt(String ct) {
        CommonRequestObject.ct = ct;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        // ConcurrentHashMap rejects null keys and values, which is why appVersion and sessionId
        // are checked before they are put.
        Map<String, Object> params = new ConcurrentHashMap<>();

        String appVersion = getAppVersion();
        if (!CommonUtils.isNullOrEmpty(appVersion)) {
            params.put("appVersion", appVersion);
        }
        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }

        if (getActivity() != null)
            params.put("deviceId", NetworkUtils.getDeviceId(getActivity()));
        // The SDK level as a string, e.g. "33".
        params.put("osVersion", "" + Build.VERSION.SDK_INT);
        return params;
    }
}
