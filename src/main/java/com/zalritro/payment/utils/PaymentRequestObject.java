/*
 * Describes one POST call to the payment backend for the shared networking layer, which reads the
 * URL, headers, body and response type through the RequestObject overrides. The constructor merges
 * device and session fields into the caller's parameter map. Those parameters later form either a
 * JSON body, when a JSON template string is given, or a form-style key=value body. getHeaders
 * rebuilds that body to pick the Content-Type, then adds a bearer token and headers driven by
 * remote config. The session id is static, shared by every instance, and only reaches objects
 * constructed after setSessionId.
 */
package com.zalritro.payment.utils;

import android.os.Build;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType;
import com.zalritro.commonnetworking.commons.enums.NetworkingType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;
import java.util.Map;

import app.logging.DebugLog;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequestObject extends RequestObject {

    private HashMap<String, Object> requestParams = new HashMap<>();
    private FragmentActivity fragmentActivity;
    private String apiMethod;
    private String appVersion;
    /**
     * Static and shared across all instances. It is read only in the constructor, so a later
     * setSessionId call leaves requests already built unchanged.
     */
    private static String sessionId;
    private final String  loadingMessage, responseClass;
    private int  ConnectionTimeout;
    private String tenantString, url;
    private boolean isPaySwift;
    private String json;
    RequestCodes requestCodes;
    /**
     * Sent as the X-acf-sensor-data header, and only for methods matched by the akamai_apis list
     * in getHeaders.
     */
    String akamaiHeader;

    /**
     * params must not be null because putAll is called on it. The map is changed in place and
     * kept, not copied. The common fields are added after the caller's entries, so a caller key
     * such as "deviceId" is overwritten.
     */
    public PaymentRequestObject(HashMap<String, Object> params, FragmentActivity activity, String apiMethod, String responseClassName, String loadingMessage,String tenantString,String url,boolean isPaySwift,RequestCodes requestCodes, String json,String akamaiHeader) {
        this.apiMethod = apiMethod;
        // fragmentActivity must be assigned before getQueryCommonParams runs, because that method
        // reads the activity through getActivity() for the package info and the device id.
        this.fragmentActivity = activity;
        this.loadingMessage = loadingMessage;
        this.responseClass = responseClassName;
        this.tenantString = tenantString;
        this.url = url;
        params.putAll(getQueryCommonParams());
        this.requestParams = params;
        this.isPaySwift = isPaySwift;
        this.json = json;
        this.requestCodes = requestCodes;
        this.akamaiHeader = akamaiHeader;
    }

    /**
     * If reading the package info throws, the error is logged and appVersion stays null, so the
     * appVersion entry is left out rather than sent empty. osVersion is the SDK level as text, for
     * example "33".
     */
    private Map<? extends String, ?> getQueryCommonParams() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            appVersion = "" + getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        if (appVersion != null) {
            params.put("appVersion", appVersion);
        }

        if (sessionId != null) {
            params.put("sessionId", sessionId);
        }
        params.put("deviceId", NetworkUtils.getDeviceId(getActivity()));
        params.put("osVersion", "" + Build.VERSION.SDK_INT);
        return params;
    }

    @NotNull
    @Override
    public String getEndUrl() {
        // The UPI method is checked first and case-insensitively, so it wins over the PaySwift
        // flag and skips the tenant string: "upi.htm" gives "/checkout/pay/upi.htm". Otherwise
        // "payNow" with tenant "t/" and isPaySwift set gives "/PaySwift/t/payNow".
        if (apiMethod.equalsIgnoreCase(PaymentConstants.UPI_ID_PAYMENT_METHOD))
            return PaymentConstants.CHECKOUT_PAY+apiMethod;
        else if(isPaySwift()){
            return PaymentConstants.PAY_SWIFT + tenantString + apiMethod;
        }
        else{
            return "/ccwebapp/mobile/" + tenantString + apiMethod;
        }
    }

    @Override
    public Map<String, String> getHeaders () {

        Map<String, String> headers = new HashMap<>();
        try {
            // The body is rebuilt here only to test whether it parses as a JSON object, and a JSON
            // body gives application/json. A form body such as "a=1&", or a template that fails to
            // parse, throws and falls into the catch.
            JSONObject jsonObject = new JSONObject(getRequestBody().toString());
            headers.put("Content-Type", "application/json");

        } catch (JSONException e) {
            if (getRequestType() == RequestType.POST) {
                headers.put("Content-Type", "application/x-www-form-urlencoded");
            } else {
                headers.put("Content-Type", "application/json");
            }
        }

        // The SSO token is Base64-encoded with NO_WRAP, so the header value has no line breaks,
        // and it is prefixed with "BEARER ". Nothing is added when the token is null or empty.
        if (!LoginUtility.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(getActivity()))) {
            headers.put("Authorization", "BEARER " + Base64.encodeToString(SharedPreferenceForLogin.getSSOToken(getActivity()).getBytes(), Base64.NO_WRAP));
        }

        try {
            // A comma-separated list of method names, taken from remote config, or from the
            // built-in default when the tag is null or empty.
            String akamai_apis = FirebaseRemoteConfigSingleton.getTag("akamai_apis");
            if (akamai_apis == null || akamai_apis.isEmpty()) {
                akamai_apis = "emailAvailability,login,viewAllBooking,sendMobileOTP,getECashTransactions";
            }

            String ref = apiMethod;
            String[] arrayAkamaiApis = akamai_apis.split(",");

            for (int i = 0; i < arrayAkamaiApis.length; i++) {
                // Matching uses contains, so a listed name also matches any method that includes
                // it: "login" matches "loginViaOtp.htm". The loop stops at the first hit because
                // the header only needs adding once.
                if (ref != null && (ref.contains(arrayAkamaiApis[i]))) {
                    headers.put("X-acf-sensor-data", akamaiHeader);
                    break;
                }

            }

            String ytCodeFetchAuth = FirebaseRemoteConfigSingleton.getTag("yt_code");
            // Added whenever the tag is non-null, even when it is an empty string.
            if (ytCodeFetchAuth != null) {
                headers.put("yt-code", ytCodeFetchAuth);
            }
            return headers;
        } catch (Exception e) {
            // A failure in the remote-config part is logged, and the headers gathered so far are
            // still returned, including Content-Type and any Authorization.
            DebugLog.error(e.getMessage());
        }

        return headers;
    }
    @NotNull
    @Override
    public RequestType getRequestType ( ) {
        return RequestType.POST;
    }

    @Override
    public Map<String, Object> getQueryParams ( ) {
        // getRequestType always returns POST, so this returns null and every parameter travels in
        // the body built by getRequestBody.
        if (getRequestType() == RequestType.GET) {
            return requestParams;
        }

        if (getRequestType() == RequestType.POST) {
            return null;
        }

        return null;
    }

    @NotNull
    @Override
    public Object getRequestBody( ) throws JSONException {
        // With a JSON template, each non-null parameter is put into the parsed object and replaces
        // any template key of the same name. An invalid template throws JSONException to the
        // caller.
        if(json != null){
            JSONObject jsonObject= new JSONObject(json);
            if ( getRequestType( ) == RequestType.POST ) {
                if ( requestParams != null ) {
                    for ( Map.Entry<String, Object> entry : requestParams.entrySet( ) ) {
                        Object value = entry.getValue( );
                        if ( value != null ) {
                            jsonObject.put(entry.getKey(),value);
                        }
                    }
                }
            }

            return jsonObject.toString();
        }
        else {
            // Without a template the body is form style. It is built from the non-null entries in
            // HashMap iteration order, ends with a trailing '&', and writes each value with
            // toString and no URL encoding.
            StringBuilder queryString = new StringBuilder("");
            if (getRequestType() == RequestType.POST) {
                if (requestParams != null) {
                    for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                        Object value = entry.getValue();
                        if (value != null) {
                            String paramKey = entry.getKey();
                            queryString.append(paramKey + "=" + value + "&");
                        }
                    }
                }
            }
            // Any "%25" in the built string is turned back into "%", so a value passed as "50%25"
            // is sent as "50%".
            return String.valueOf(queryString).replaceAll("%25", "%");
        }
    }

    @Override
    public Class< ? > getResponseAsPojo ( ) {
        Class< ? > responsePojoClass = null;
        try {
            // The response class is loaded by its fully qualified name. If it cannot be found, the
            // error is logged and null is returned.
            responsePojoClass = Class.forName(responseClass);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        return responsePojoClass;
    }

    @Override
    public FragmentActivity getActivity ( ) {
        return fragmentActivity;
    }

    @NotNull
    @Override
    public String getBaseUrl ( ) {
        return url;
    }

    @Override
    public String getCompleteURL ( ) {
        return super.getCompleteURL();
    }

    @Override
    public NetworkingType getNetworkingTye ( ) {
        return NetworkingType.RETROFIT;
    }

    /**
     * Affects only objects constructed afterwards, because the session id is copied into the
     * parameter map inside the constructor.
     */
    public static void setSessionId(String session) {
        sessionId = session;
    }

    @Override
    public String getProgressMessage ( ) {
        return loadingMessage;
    }

    @Override
    public String getProgressTitle ( ) {
        return super.getProgressTitle();
    }

    @Override
    public int getTimeout ( ) {
        return super.getTimeout();
    }

    @Override
    public Boolean isShowProgressDialog() {
        // A null loadingMessage turns the progress dialog off, and any non-null text, even an
        // empty one, turns it on.
        return loadingMessage != null;
    }

    public RequestCodes getRequestCodes() {
        return requestCodes;
    }

    public boolean isPaySwift() {
        return isPaySwift;
    }

    /**
     * getEndUrl reads this flag on every call, so changing it after construction changes the path
     * the request uses.
     */
    public void setPaySwift(boolean paySwift) {
        isPaySwift = paySwift;
    }

    @Override
    public Boolean isShowDefaultErrorMessage() {
        return super.isShowDefaultErrorMessage();
    }

    @Override
    public boolean isCloseActivityOnError() {
        return super.isCloseActivityOnError();
    }

    @Override
    public ErrorDisplayType showErrorAs(){
        return super.showErrorAs();
    }
    @Override
    public Integer getRetryCount() {
        return super.getRetryCount();
    }


}
