/*
 * Describes a POST that verifies a mobile OTP for an interaction and updates the mobile number,
 * with the reply mapped to ReferAndEarnResponse. The constructor stores the interaction id and OTP
 * and builds a map of both plus the ServiceRequest common params. getRequestBody rebuilds that
 * map, merges the stored one over it and joins the non-null pairs without encoding, then collapses
 * "%25" to "%". getHeaders uses that body to choose the Content-Type and adds app, device, auth
 * and remote-config headers.
 */
package com.zalritro.base.referearn.requester;

import android.content.Context;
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

public class VerifyMobileOtpRequest extends ExploreRequest {

    private final boolean showProgressDialog;
    private String otpInteractionId;
    /**
     * OTP the user entered, sent as the otp parameter. A null value drops the pair from the body.
     */
    private String otp;
    private Context context;
    private Map<String, Object> queryParams;

    public VerifyMobileOtpRequest(String otpInteractionId, String otp, boolean showProgressDialog, Context context, String akamaiResponse) {
        // Throws ClassCastException when the given Context is not a FragmentActivity.
        super((FragmentActivity) context,akamaiResponse);
        this.context=context;
        this.showProgressDialog = showProgressDialog;
        this.otpInteractionId = otpInteractionId;
        this.otp = otp;
        // buildParams reads context, otpInteractionId and otp, so all three must be assigned
        // before this call.
        queryParams = buildParams();
    }

    public Map<String, Object> buildParams() {

        Map<String, Object> requestParams = new HashMap<String, Object>();

        HashMap commonParams = new HashMap<>();
        commonParams.put("mobileOtpInteractionId", otpInteractionId);
        commonParams.put("otp", otp);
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
            // A form body such as "otp=1234&" is not a JSON object, so the POST branch below sets
            // form-urlencoded.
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
            // Sends "BEARER " plus the Base64 of the token bytes, e.g. "BEARER YWJj" for "abc".
            // The header is skipped for a null or empty token.
            byte[] encodedBytes = Base64.encode(sso_token.getBytes(), Base64.NO_WRAP);
            requestHeaders.put("Authorization", "BEARER " + new String(encodedBytes));
        }

        requestHeaders.put("YT-CHANNEL", "ANDROID");
        requestHeaders.put("YT-TENANT-CODE", "mexploreandroid");
        // Errors from the remote-config lookup are logged, and the yt-code header is simply left
        // out.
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
        // The type is always POST here, so null is returned and the params go in the body.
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
                commonParams.put("otp", otp);

                ServiceRequest serviceRequest = new ServiceRequest();

                serviceRequest.buildCommonParams(context, commonParams);

                allParams.putAll(commonParams);

                // Values captured at construction replace freshly built ones that share a key.
                allParams.putAll(queryParams);

                for (Map.Entry<String, Object> entry : allParams.entrySet()) {
                    Object paramValue = entry.getValue();
                    if (paramValue != null) {
                        // Values are appended without percent-encoding, so "otp=1234&" goes out as
                        // written. A value containing "&" or "=" would also be sent unescaped.
                        postDataBuilder.append(entry.getKey() + "=" + paramValue + "&");
                    }
                }

            }
        }
        // Each literal "%25" becomes "%": a value "12%2534" is sent as "12%34".
        return String.valueOf(postDataBuilder).replaceAll("%25", "%");
    }


    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mcommonandroid/verifyMobileOTPAndUpdateMobile.htm";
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
