/*
 * Describes a POST that sends an OTP to a given ISD code and mobile number, with the reply mapped
 * to ReferAndEarnResponse. The constructor stores the number parts and builds a map with them, the
 * SSO token and the ServiceRequest common params. getRequestBody rebuilds that map, merges the
 * stored one over it and percent-encodes the pairs into a form body. getHeaders sets only
 * Content-Type, Authorization and yt-code, without the app or device headers.
 */
package com.zalritro.base.referearn.requester;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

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

public class SendMobileOtpRequest extends ExploreRequest {

    private final boolean showProgressDialog;
    /**
     * Country dialling code sent as isdCode. A null value is left out of the body.
     */
    private String isdCode;
    private String mobileNumber;
    private Context context;
    /**
     * Built once in the constructor and merged over the fresh params in getRequestBody.
     */
    private Map<String, Object> queryParams;

    public SendMobileOtpRequest(String isdCode, String mobileNumber, boolean showProgressDialog, FragmentActivity fragmentActivity, String akamaiResponse) {
        super(fragmentActivity,akamaiResponse);
        context=fragmentActivity;
        this.showProgressDialog = showProgressDialog;
        this.isdCode = isdCode;
        this.mobileNumber = mobileNumber;
        // buildParams reads context, isdCode and mobileNumber, so all three must be set before
        // this call.
        queryParams = buildParams();

    }

    public Map<String, Object> buildParams() {

        Map<String, Object> requestParams = new HashMap<String, Object>();

        HashMap commonParams = new HashMap<>();

        ServiceRequest serviceRequest = new ServiceRequest();

        commonParams.put("isdCode", isdCode);
        commonParams.put("mobileNumber", mobileNumber);
        // A null token becomes a null value, which getRequestBody later skips.
        commonParams.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));
        serviceRequest.buildCommonParams(context, commonParams);

        requestParams.putAll(commonParams);

        return requestParams;
    }

    @Override
    public Map<String, String> getHeaders() {
        String sso_token = null;
        Map<String, String> requestHeaders = new HashMap<>();
        // Read before the body is built, then used only after the Content-Type is chosen.
        sso_token = SharedPreferenceForLogin.getSSOToken(context);

        try {
            // The body is a form string or empty, neither of which parses as a JSONObject, so the
            // POST branch in the catch sets the type.
            Object json = new JSONObject(getRequestBody().toString());
            requestHeaders.put("Content-Type", "application/json");
        } catch (JSONException e) {
            if (getRequestType() == RequestType.POST) {
                requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
            } else {
                requestHeaders.put("Content-Type", "application/json");
            }

        }

        if (sso_token != null && !sso_token.isEmpty()) {
            // Authorization carries "BEARER " plus the Base64 of the token bytes, for example
            // "BEARER YWJj" for "abc". It is skipped when the token is null or empty.
            byte[] encodedBytes = Base64.encode(sso_token.getBytes(), Base64.NO_WRAP);
            requestHeaders.put("Authorization", "BEARER " + new String(encodedBytes));
        }

        try {

            // A lookup failure is logged and the header is omitted. The remaining headers are
            // still returned.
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
        // Since getRequestType is POST, this returns null.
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

                commonParams.put("isdCode", isdCode);
                commonParams.put("mobileNumber", mobileNumber);
                commonParams.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));
                serviceRequest.buildCommonParams(context, commonParams);

                allParams.putAll(commonParams);

                // Added after the fresh map, so on a shared key such as ssoToken the value read at
                // construction is sent.
                allParams.putAll(queryParams);

                for (Map.Entry<String, Object> entry : allParams.entrySet()) {
                    Object paramValue = entry.getValue();
                    if (paramValue != null) {
                        // Pairs come out in HashMap order, each ending in "&", e.g.
                        // "isdCode=91&mobileNumber=...&".
                        postDataBuilder.append(Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(paramValue)) + "&");
                    }
                }

            }
        }
        // Keys and values are percent-encoded above.
        return String.valueOf(postDataBuilder);
    }


    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mcommonandroid/sendMobileOTP.htm";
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
