/*
 * Turns a Request into what the HTTP layer sends: a base URL, the method, and either a JSON
 * payload or an encoded parameter string. The constructors add common parameters (app version
 * code, session id, device id, OS SDK level) to the request's parameter map. POST and PUT then use
 * JSON when the request format is JSON and a form-encoded body otherwise, while other methods get
 * a query string starting with "?". sessionId, appVersion and the pinning flag are static, so
 * every instance shares them. Path, method, cookies, tokens and timeout are set afterwards through
 * setters.
 */
package com.zalritro.commonnetworking.commons.domains;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.TransformableFactory;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestFormat;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.logging.DebugLog;

public class ServiceRequest {
    public boolean containsPaymentOption = false;
    private RequestCodes requestCode;
    private String path = "";
    private String method = "";
    private String requestString = "";
    private String payload;
    private String url;
    private RequestMethod requestMethod;
    private boolean isCardType = false;
    private int ConnectionTimeout = NetworkConstants.MAX_CONNECTION_TIMEOUT;
    private boolean isSecureConnectionRequest;

    /**
     * Static, so a value given to setSessionId applies to every request built afterwards.
     */
    private static String sessionId;

    /**
     * Static and written by buildCommonParams; the constructors use their own local variable
     * instead.
     */
    public static String appVersion = "";

    public static void setSessionId(String sessionId) {
        ServiceRequest.sessionId = sessionId;
    }

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Starts empty and only grows through setCookieParams.
     */
    private HashMap<String, String> cookieParams = new HashMap<>();

    private Class<? extends ResponseContainer> responsibleClass;

    private Request currentRequest;

    private String ssoToken;

    private String ct;

    /**
     * Static switch shared by all instances, on by default.
     */
    private static boolean isPinningEnable = true;

    public Request getCurrentRequest() {
        return currentRequest;
    }

    public void setCurrentRequest(Request currentRequest) {
        this.currentRequest = currentRequest;
    }

    public ServiceRequest() {
           }

    /**
     * Picks the base URL and the secure flag from isSecureURL. A missing package info is only
     * printed, and appVersion is then skipped. A sessionId already in the params is left as it is.
     * context must be non-null here, since it is used without a check.
     */
    public ServiceRequest(Request request, Context context, boolean isSecureURL) {
        url = isSecureURL ? NetworkUtils.getSecureBaseUrl() : NetworkUtils.getBaseUrl();
        setSecureConnectionRequest(isSecureURL);
        requestMethod = request.getRequestMethod();
        currentRequest = request;
        HashMap<String, String> requestParams = request.getRequestParams();
        String appVersion = null;
        try {
            appVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        if (appVersion != null) {
            requestParams.put("appVersion", appVersion);
        }
        if (sessionId != null && !requestParams.containsKey("sessionId")) {
            requestParams.put("sessionId", sessionId);
        }
        requestParams.put("deviceId", NetworkUtils.getDeviceId(context));
        requestParams.put("osVersion", Build.VERSION.SDK_INT + "");
        if (RequestMethod.POST == requestMethod || RequestMethod.PUT == requestMethod) {
            if (request.getRequestFormat().equals(RequestFormat.JSON)) {
                try {
                    // The whole Request object is serialized with the default Gson setup, so its
                    // fields, not only its params map, form the body. A failure leaves payload
                    // null.
                    payload = TransformableFactory.tranformObjectToJson(request, TransformableFactory.GsonType.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                requestString = getPostDataString(request.getRequestParams());
                if (NetworkUtils.isLogsToBeShownCritical()) {
                    DebugLog.debug(" Post Method Request String is " + requestString);
                }
            }
        } else {
            // GET and other methods put the parameters in a "?"-prefixed query string, so {q:"a
            // b"} gives "?q=a+b".
            requestString = NetworkUtils.buildEncodedQueryString(request
                    .getRequestParams());

        }

    }

    /**
     * Builds with the plain base URL first through the two-argument constructor, which never sets
     * the secure flag. It then switches both the URL and the flag when isSecureURL is true.
     */
    public ServiceRequest(boolean isSecureURL, Request request, Context context) {
        this(request, context);
        if (isSecureURL) {
            url = NetworkUtils.getSecureBaseUrl();
            setSecureConnectionRequest(true);
        }
    }

    /**
     * Builds a form body with no leading "?": keys and values are joined as k=v with "&". A null
     * value gives just "k=", so {a:"x y", b:null} gives "a=x+y&b=", in HashMap iteration order. On
     * an encoding failure the text built so far is returned.
     */
    private String getPostDataString(HashMap<String, String> params) {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (first) {
                    first = false;
                } else {
                    result.append("&");
                }
                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                if (entry.getValue() != null) {
                    result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return result.toString();
    }

    /**
     * Unlike the constructors, it writes the static appVersion and overwrites any sessionId
     * already in the map. The static appVersion starts as "" and keeps its last value if the
     * lookup throws, so the non-null check does not stop an empty or stale version from being put.
     */
    public void buildCommonParams(Context context, HashMap<String, String> requestParams) {
        try {
            appVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode + "";
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (appVersion != null) {
            requestParams.put("appVersion", appVersion);
        }
        if (sessionId != null)
            requestParams.put("sessionId", sessionId);

        requestParams.put("deviceId", NetworkUtils.getDeviceId(context));
        requestParams.put("osVersion", Build.VERSION.SDK_INT + "");

    }

    public Class<? extends ResponseContainer> getResponsibleClass() {
        return responsibleClass;
    }

    public void setResponsibleClass(
            Class<? extends ResponseContainer> responsibleClass) {
        this.responsibleClass = responsibleClass;
    }

    /**
     * With a null context it returns after setting the URL, method and request, so no common
     * params are added, requestString stays "" and payload stays null. Unlike the three-argument
     * constructor, a missing package info throws a RuntimeException.
     */
    public ServiceRequest(Request request, Context context) {
        url = NetworkUtils.getBaseUrl();
        requestMethod = request.getRequestMethod();
        currentRequest = request;
        HashMap<String, String> requestParams = request.getRequestParams();
        if(context==null){
            //exceptional case
            return;
        }
        String appVersion = null;
        try {
            appVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode + "";
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        // Adding Common parameters in the request
        if (appVersion != null) {
            requestParams.put("appVersion", appVersion);
        }
        // The static sessionId is added only when the caller did not supply one; otherwise the
        // caller's value is written back unchanged.
        if (sessionId != null && !request.getRequestParams().containsKey("sessionId")) {
            requestParams.put("sessionId", sessionId);
        } else if (request.getRequestParams().containsKey("sessionId")) {
            requestParams.put("sessionId", request.getRequestParams().get("sessionId"));
        }

        requestParams.put("deviceId", NetworkUtils.getDeviceId(context));
        requestParams.put("osVersion", Build.VERSION.SDK_INT + "");

        if (RequestMethod.POST == requestMethod || RequestMethod.PUT == requestMethod) {
            if (request.getRequestFormat().equals(RequestFormat.JSON)) {
                try {
                    payload = TransformableFactory.tranformObjectToJson(request, TransformableFactory.GsonType.DEFAULT);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            } else {
                requestString = getPostDataString(request.getRequestParams());
                if (NetworkUtils.isLogsToBeShownCritical()) {
                    DebugLog.debug(" Post Method Request String is " + requestString);
                }
            }
        } else {
            requestString = NetworkUtils.buildEncodedQueryString(request
                    .getRequestParams());

        }

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCardType() {
        return isCardType;
    }

    public void setCardType(boolean isCardType) {
        this.isCardType = isCardType;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Rebuilds url from the secure flag alone, replacing any value given through setUrl(String).
     */
    public void setUrl() {
        if (getMethod() != null) {
            getMethod().equals("getCardType.htm");
        }
        if (isSecureConnectionRequest()) {
            url = NetworkUtils.getSecureBaseUrl();
        } else {
            url = NetworkUtils.getBaseUrl();
        }
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public String getRequestString() {
        return requestString;
    }

    public void setRequestString(String requestString) {
        this.requestString = requestString;
    }

    public HashMap<String, String> getCookieParams() {
        return cookieParams;
    }

    /**
     * Merges into the existing map instead of replacing it. null is ignored, and keys already
     * present are overwritten.
     */
    public void setCookieParams(HashMap<String, String> cookieParams) {
        if (cookieParams == null) {
            return;
        }
        this.cookieParams.putAll(cookieParams);
    }

    /**
     * Defaults to NetworkConstants.MAX_CONNECTION_TIMEOUT until changed.
     */
    public int getConnectionTImeout() {
        return ConnectionTimeout;
    }

    public void setConnectionTimeout(int connectionTimeout) {
        ConnectionTimeout = connectionTimeout;
    }

    public String getSsoToken() {
        return ssoToken;
    }

    public void setSsoToken(String ssoToken) {
        this.ssoToken = ssoToken;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public static void enableSSLPinning(boolean isEnable) {
        isPinningEnable = isEnable;
    }

    public static boolean isSSLPinningEnable() {
        return isPinningEnable;
    }

    public boolean isSecureConnectionRequest() {
        return isSecureConnectionRequest;
    }

    public void setSecureConnectionRequest(boolean secureConnectionRequest) {
        isSecureConnectionRequest = secureConnectionRequest;
    }

    public RequestCodes getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }
}
