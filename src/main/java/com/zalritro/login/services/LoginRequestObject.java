/*
 * Describes one login-service HTTP call to the shared networking layer as a RequestObject. The
 * constructor merges device and app details into the caller's parameters, and the overridden
 * getters supply headers, query parameters, body, URL and progress settings when the networking
 * layer asks for them. The request type drives most choices: GET sends the merged parameters as a
 * query, while POST puts them into the JSON body when one was given, or into a form-encoded string
 * otherwise. getHeaders picks the Content-Type by parsing what getRequestBody returns.
 */
package com.zalritro.login.services;

import android.os.Build;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.RequestObject;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.enums.ErrorDisplayType;
import com.zalritro.commonnetworking.commons.enums.NetworkingType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.logging.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginRequestObject extends RequestObject {

    private String apiMethod;
    private String appVersion;

    private FragmentActivity fragmentActivity;
    private String loadingMessage;
    private RequestCodes requestCodes;
    private String responseClass;

    private static String sessionId;
    private String tenantString;
    private String url;

    private JSONObject requestBody;
    private int ConnectionTimeout = 120000;
    private HashMap<String, Object> requestParams = new HashMap<>();
    /**
     * Null means POST, and stays so unless setRequestType is called; getRequestType maps it.
     */
    private RequestMethod requestType = null;
    private String akamaiHeader;

    public LoginRequestObject(HashMap<String, Object> requestParams, FragmentActivity fragmentActivity, String apiMethod,
                                     String responseClass, String loadingMessage, String tenantString, String url,
                                     RequestCodes requestCodes,JSONObject requestBody, String akamaiHeader) {
        this.apiMethod = apiMethod;
        this.fragmentActivity = fragmentActivity;
        this.loadingMessage = loadingMessage;
        this.responseClass = responseClass;
        this.tenantString = tenantString;
        this.url = url;
        // fragmentActivity must be assigned first, because getQueryCommonParams reads it through
        // getActivity. The common values are written into the caller's own map, replacing any keys
        // with the same name, and a null map would throw here.
        requestParams.putAll(getQueryCommonParams());
        this.requestParams = requestParams;
        this.requestCodes = requestCodes;
        this.requestBody=requestBody;
        this.akamaiHeader = akamaiHeader;
    }

    private Map<? extends String, ?> getQueryCommonParams() {
        Map<String, String> commonParams = new HashMap<>();
        try {
            // If the package lookup fails, the error is logged and appVersion keeps its earlier
            // value, which is null on a fresh object, so the key is simply omitted.
            appVersion = "" + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        if (appVersion != null)
            commonParams.put("appVersion", appVersion);

        // sessionId is static, so one value is shared by every instance; it is sent only when
        // non-null.
        if (sessionId != null)
            commonParams.put("sessionId", sessionId);

        commonParams.put("deviceId", NetworkUtils.getDeviceId(getActivity()));
        commonParams.put("osVersion" , ""+Build.VERSION.SDK_INT);
        return commonParams;
    }


    @Override
    public Map<String, String> getHeaders() {

        Map<String, String> headers = new HashMap<>();
        try {
            // A body that parses as JSON is sent as JSON
            JSONObject jsonObject = new JSONObject(getRequestBody().toString());
            headers.put("Content-Type", "application/json");

        } catch (JSONException e) {
            // Parsing fails for a GET, whose body is the empty string, and for a POST without a
            // JSON body, whose body looks like "a=1&b=2&". So only the latter gets the
            // form-encoded type.
            if(getRequestType() == RequestType.POST) {
                headers.put("Content-Type", "application/x-www-form-urlencoded");
            }else{
                headers.put("Content-Type", "application/json");
            }

        }

        if(!LoginUtility.isNullOrEmpty(SharedPreferenceForLogin.getSSOToken(getActivity()))) {
            // The stored token is Base64-encoded with NO_WRAP so the header value has no line
            // breaks; getBytes uses the platform default charset.
            headers.put("Authorization", "BEARER " +
                    Base64.encodeToString(SharedPreferenceForLogin.getSSOToken(getActivity()).getBytes(), Base64.NO_WRAP));
        }

        try {
            String akamaiApis = FirebaseRemoteConfigSingleton.getTag("akamai_apis");
            if (akamaiApis == null || akamaiApis.isEmpty()) {
                // Fallback list used when the remote config tag is missing or empty.
                akamaiApis = "emailAvailability,login,viewAllBooking,sendMobileOTP,getECashTransactions";
            }

            String apiName = apiMethod;
            String[] arrApis = akamaiApis.split(",");
            for (int i = 0; i < arrApis.length; i++) {
                // This is a substring test, so an apiMethod of "loginUser" matches the entry
                // "login"; the first match adds the header and stops the loop.
                if(apiName != null && apiName.contains(arrApis[i])) {
                    headers.put("X-acf-sensor-data", akamaiHeader);
                    break;
                }
            }
            String yt_code = FirebaseRemoteConfigSingleton.getTag("yt_code");
            if (yt_code != null) {
                headers.put("yt-code", yt_code);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return headers;
    }

    @Override
    public Map<String, Object> getQueryParams() {
        
        // Only GET sends the merged parameters as a query; POST carries them in the body instead,
        // so this returns null.
        if (getRequestType() == RequestType.GET) {
            return requestParams;
        } else if (getRequestType() == RequestType.POST) {

        }


        return null;
    }

    @Override
    public Object getRequestBody() throws JSONException {

        if(requestBody!=null){

            if (getRequestType() == RequestType.POST) {
                if (requestParams != null) {
                    for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                        Object value = entry.getValue();

                        try {
                            // Each value is stringified and URL-encoded, then "%25" is turned back
                            // into "%", so an input "50% off" becomes "50%+off". The stored
                            // requestBody gets the values, replacing same-named keys. Since the
                            // source map is unchanged, repeated calls such as the one from
                            // getHeaders give the same body.
                            value = URLEncoder.encode(String.valueOf(value), "utf-8");
                            value = ((String) value).replaceAll("%25", "%");
                        } catch (Exception e) {
                            DebugLog.error(e.getMessage());
                        }

                        if (value != null) {
                            String key = entry.getKey();
                            requestBody.put(key, value);
                        }
                    }
                }
            }

            return requestBody.toString();

        }else{

            // Form branch, used when no JSON body was given; for GET it stays empty and "" is
            // returned.
            StringBuilder postDataBuilder = new StringBuilder("");

            if (getRequestType() == RequestType.POST) {
                if (requestParams != null) {
                    for (Map.Entry<String, Object> entry : requestParams.entrySet()) {
                        Object value = entry.getValue();

                        try {
                            value = URLEncoder.encode(String.valueOf(value), "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            DebugLog.error(e.getMessage());
                        }

                        if (value != null) {
                            // Every pair ends with "&", so {a=1, b=x y} gives "a=1&b=x+y&", with
                            // pairs in HashMap iteration order.
                            postDataBuilder.append(entry.getKey() + "=" + value + "&");
                        }
                    }
                }
            }

            String stringData =  String.valueOf(postDataBuilder);

            // As in the JSON branch, encoded percent signs are restored over the whole string.
            stringData = stringData.replaceAll("%25", "%");


            return stringData;
        }

    }

    @Override
    public RequestType getRequestType() {


        // null and RequestMethod.POST both give POST; any other value gives GET.
        if (requestType == null) {
            return RequestType.POST;
        } else if (requestType == RequestMethod.POST) {
            return RequestType.POST;
        } else
            return RequestType.GET;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        Class responseClass = null;
        try {
            // responseClass must be a fully qualified class name; if it cannot be found, the error
            // is logged and null is returned.
            responseClass = Class.forName(this.responseClass);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
        }
        return responseClass;
    }

    @Override
    public FragmentActivity getActivity() {
        return this.fragmentActivity;
    }

    @Override
    public String getBaseUrl() {
        return this.url;
    }

    @Override
    public String getCompleteURL() {
        return super.getCompleteURL();
    }

    public int getConnectionTimeout() {
        return ConnectionTimeout;
    }

    @Override
    public String getEndUrl() {
        // Joined with no separators added, so any slashes must already be part of the pieces; a
        // null tenantString becomes the text "null".
        return NetworkConstants.SUFFIX_URL + tenantString + this.apiMethod;
    }

    @Override
    public NetworkingType getNetworkingTye() {
        return NetworkingType.RETROFIT;
    }

    @Override
    public String getProgressMessage() {
        return this.loadingMessage;
    }

    @Override
    public String getProgressTitle() {
        return super.getProgressTitle();
    }

    public RequestCodes getRequestCodes() {
        return requestCodes;
    }

    @Override
    public Integer getRetryCount() {
        return super.getRetryCount();
    }

    @Override
    public int getTimeout() {
        // Fixed value, independent of ConnectionTimeout and getConnectionTimeout.
        return 90000;
    }

    @Override
    public boolean isCloseActivityOnError() {
        return super.isCloseActivityOnError();
    }

    @Override
    public Boolean isShowDefaultErrorMessage() {
        return super.isShowDefaultErrorMessage();
    }

    @Override
    public Boolean isShowProgressDialog() {
        // A progress dialog is shown only when a loading message was supplied.
        return this.loadingMessage != null;
    }

    public void setRequestCodes(RequestCodes requestCodes) {
        this.requestCodes = requestCodes;
    }


    public void setRequestType(RequestMethod requestType) {
        this.requestType = requestType;
    }

    @Override
    public ErrorDisplayType showErrorAs() {
        return super.showErrorAs();
    }


}
