/*
 * Describes a POST that asks the server to resend a mobile OTP for an existing interaction, with
 * the reply mapped to ReferAndEarnResponse. The constructor fixes the interaction id and builds a
 * map holding that id, an action of SSO_MOBILE_VERIFICATION and the common params from
 * ServiceRequest. getRequestBody rebuilds those params, merges the stored map over them and
 * percent-encodes each non-null pair into a form body. getHeaders reads that body to choose the
 * Content-Type, then adds app, device, auth and remote-config headers. With the type fixed at
 * POST, getQueryParams returns null.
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

public class ResendMobileOtpRequest extends ExploreRequest {

    private final boolean showProgressDialog;
    /**
     * Interaction id sent as mobileOtpInteractionId. If it is null, the pair is left out of the
     * body, because null values are skipped.
     */
    private String otpInteractionId;
    private Context context;
    private Map<String, Object> queryParams;

    public ResendMobileOtpRequest(String mobileOtpInteractionId, boolean showProgressDialog, Context context, String akamaeResponse) {
        // The cast needs a FragmentActivity; any other Context throws ClassCastException here.
        super((FragmentActivity) context, akamaeResponse);
        this.context=context;
        this.showProgressDialog = showProgressDialog;
        this.otpInteractionId = mobileOtpInteractionId;
        // buildParams reads context and otpInteractionId, so both must be assigned before this
        // call.
        queryParams = buildParams();
    }

    public Map<String, Object> buildParams() {

        Map<String, Object> requestParams = new HashMap<String, Object>();

        HashMap commonParams = new HashMap<>();
        commonParams.put("mobileOtpInteractionId", otpInteractionId);
        // The action value is a fixed literal, so every request of this class sends the same
        // action.
        commonParams.put("action", "SSO_MOBILE_VERIFICATION");
        ServiceRequest serviceRequest = new ServiceRequest();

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
        try {
            // A form body like "action=X&" or an empty body is not valid JSON, so the catch branch
            // sets the type.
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
            // The token's bytes are Base64-encoded with NO_WRAP and turned back into a String:
            // "abc" becomes "BEARER YWJj". A missing or empty token sends no Authorization header.
            byte[] encodedBytes = Base64.encode(sso_token.getBytes(), Base64.NO_WRAP);
            requestHeaders.put("Authorization", "BEARER " + new String(encodedBytes));
        }

        requestHeaders.put("YT-CHANNEL", "ANDROID");
        requestHeaders.put("YT-TENANT-CODE", "mexploreandroid");
        // Any exception from the remote-config lookup is logged and swallowed, so header building
        // never fails on it.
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
        // getRequestType returns POST here, so callers get null.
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

                commonParams.put("mobileOtpInteractionId", otpInteractionId);
                commonParams.put("action", "SSO_MOBILE_VERIFICATION");

                ServiceRequest serviceRequest = new ServiceRequest();

                serviceRequest.buildCommonParams(context, commonParams);

                allParams.putAll(commonParams);

                // Merged last, so the id, action and common values captured at construction
                // override the ones just rebuilt.
                allParams.putAll(queryParams);

                for (Map.Entry<String, Object> entry : allParams.entrySet()) {
                    Object paramValue = entry.getValue();
                    if (paramValue != null) {
                        // Uri.encode percent-escapes reserved characters, so a value "a b" goes
                        // out as "a%20b". Each pair keeps a trailing "&".
                        postDataBuilder.append(Uri.encode(entry.getKey()) + "=" + Uri.encode(String.valueOf(paramValue)) + "&");
                    }
                }

            }
        }
        // Keys and values are percent-encoded above. An empty string results when there are no
        // params.
        return String.valueOf(postDataBuilder);
    }


    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mcommonandroid/resendMobileOTP.htm";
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
