/*
 * Describes a POST to the refer-and-earn data endpoint, with the reply mapped to
 * ReferAndEarnResponse. The constructor builds a parameter map once from the stored SSO token, a
 * promoEarning flag and whatever ServiceRequest.buildCommonParams adds. getRequestBody rebuilds
 * the same set, merges the stored map over it and form-encodes the result. getHeaders calls
 * getRequestBody to pick the Content-Type, then adds app, device, auth and remote-config headers.
 * getRequestType is fixed at POST, so getQueryParams yields null and every parameter travels in
 * the body.
 */
package com.zalritro.base.referearn.requester;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.referearn.model.ReferAndEarnResponse;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.explore.request.ExploreRequest;
import app.logging.DebugLog;

public class ReferAndEarnRequest extends ExploreRequest {
    private final boolean showProgressDialog;
    private Context context;
    /**
     * Parameters captured at construction. getRequestBody merges them last, so for any key they
     * share with the fresh map, these values win.
     */
    private Map<String, Object> queryParams;

    public ReferAndEarnRequest(boolean showProgressDialog, FragmentActivity fragmentActivity, String requestCode) {
        super(fragmentActivity,requestCode);
        this.showProgressDialog = showProgressDialog;
        this.context = fragmentActivity;
        // buildParams reads context to fetch the SSO token, so context must be assigned before
        // this call.
        queryParams = buildParams();

    }

    /**
     * Builds a fresh map with ssoToken and promoEarning, then lets buildCommonParams add to or
     * overwrite entries in that same map before it is copied out.
     */
    public Map<String, Object> buildParams() {

        Map<String, Object> requestParams = new HashMap<String, Object>();

        HashMap commonParams = new HashMap<>();

        ServiceRequest serviceRequest = new ServiceRequest();
        // A null token is stored as a null value, and getRequestBody skips null values, so the key
        // simply drops out of the body.
        commonParams.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));
        commonParams.put("promoEarning","true");

        serviceRequest.buildCommonParams(context, commonParams);
        requestParams.putAll(commonParams);

        return requestParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        String sso_token = null;
        Map<String, String> requestHeaders = new HashMap<>();
        requestHeaders.put("X-YT-APP-VERSION", CommonUtils.getAppVersionName());
        requestHeaders.put("X-YT-APP-VERSION_CODE", CommonUtils.getAppVersionCode());
        requestHeaders.put("X-YT-OS-VERSION", String.valueOf(Build.VERSION.SDK_INT));
        requestHeaders.put("X-YT-DEVICE-MODEL", Build.MODEL);
        requestHeaders.put("X-YT-DEVICE-BRAND", Build.BRAND);
        // The body is an ampersand-joined string such as "a=1&b=2&", which JSONObject rejects, as
        // it does an empty string. In practice the catch branch picks the type.
        try {
            Object json = new JSONObject(getRequestBody().toString());
            requestHeaders.put("Content-Type", "application/json");
        } catch (JSONException e) {
            if (getRequestType() == RequestType.POST) {
                requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
            } else {
                requestHeaders.put("Content-Type", "application/json");
            }

        }
        sso_token = SharedPreferenceForLogin.getSSOToken(context);
        if (sso_token != null && !sso_token.isEmpty()) {
            // The header holds the Base64 of the token bytes: token "abc" gives "BEARER YWJj".
            // NO_WRAP keeps it on one line. A null or empty token leaves the header out.
            requestHeaders.put("Authorization", "BEARER " + Base64.encodeToString(sso_token.getBytes(), Base64.NO_WRAP));
        }

        requestHeaders.put("YT-CHANNEL", "ANDROID");
        requestHeaders.put("YT-TENANT-CODE", "mexploreandroid");
        // A failing remote-config lookup is only logged, and the headers are still returned
        // without yt-code.
        try {

            String ytCode = FirebaseRemoteConfigSingleton.getTag("yt_code");
            if (ytCode != null) {
                requestHeaders.put("yt-code", ytCode);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return requestHeaders;
    }


    @Override
    public Map<String, Object> getQueryParams() {
        // getRequestType always returns POST in this class, so this returns null.
        if (getRequestType() == RequestType.GET) {
            return queryParams;
        } else if (getRequestType() == RequestType.POST) {
            return null;
        }
        return null;
    }

    @NotNull
    @Override
    public Object getRequestBody() throws JSONException {

        StringBuffer postDataBuilder = new StringBuffer("");
        if (getRequestType() == RequestType.POST) {
            if (queryParams != null) {
                Map<String, Object> allParams = new HashMap();

                HashMap commonParams = new HashMap<>();
                ServiceRequest serviceRequest = new ServiceRequest();

                commonParams.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));
                commonParams.put("promoEarning","true");
                serviceRequest.buildCommonParams(context, commonParams);

                allParams.putAll(commonParams);

                // Added last, so a value captured at construction (for example, the SSO token read
                // then) replaces the one read now.
                allParams.putAll(queryParams);

                for (Map.Entry<String, Object> entry : allParams.entrySet()) {
                    Object paramValue = entry.getValue();
                    if (paramValue != null) {
                        // Every pair ends with "&", so {a=1, b=x y} becomes "a=1&b=x%20y&", in
                        // HashMap iteration order.
                        postDataBuilder.append(Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(paramValue)) + "&");
                    }
                }

            }
        }
        // Keys and values are percent-encoded above. If the request is not POST or has no params,
        // the result is "".
        return String.valueOf(postDataBuilder);
    }


    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mdomandroid/referNearnData";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return ReferAndEarnResponse.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgressDialog;
    }
}
