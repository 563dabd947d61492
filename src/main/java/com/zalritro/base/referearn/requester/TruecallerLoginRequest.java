/*
 * Describes a POST to the social-login endpoint that signs in with a Truecaller profile, mapping
 * the reply to LoginResponseContainer. At construction, the profile's payload, signature and
 * signature algorithm are URL-encoded as UTF-8 and stored with an authProvider of TRUECALLER plus
 * the common params. getRequestBody adds a fresh ssoToken and common params, merges the stored map
 * over them and joins the pairs without further encoding. It then turns each "%25" back into "%".
 * getHeaders derives the Content-Type from that body and adds app, device and auth headers; no
 * yt-code header is sent.
 */
package com.zalritro.base.referearn.requester;

import android.os.Build;
import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.truecaller.android.sdk.TrueProfile;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestType;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import app.explore.request.ExploreRequest;
import app.logging.DebugLog;

public class TruecallerLoginRequest extends ExploreRequest {
    private final boolean showProgressDialog;
    private Map<String, Object> queryParams;
    /**
     * Package-private, and read only by buildParams during construction.
     */
    TrueProfile trueProfile;

    public TruecallerLoginRequest(TrueProfile trueProfile, boolean showProgressDialog, FragmentActivity fragmentActivity,String akamai) {
        super(fragmentActivity,akamai);
        this.showProgressDialog = showProgressDialog;
        this.trueProfile=trueProfile;
        // trueProfile must be set before this call because buildParams reads it. The context comes
        // from the inherited getContext.
        queryParams = buildParams();

    }

    public Map<String, Object> buildParams() {

        Map<String, Object> requestParams = new HashMap<String, Object>();

        HashMap commonParams = new HashMap<>();

        ServiceRequest serviceRequest = new ServiceRequest();

        commonParams.put("authProvider", "TRUECALLER");
        try {
            // URLEncoder does form encoding, so spaces become "+" and "%" becomes "%25". On
            // UnsupportedEncodingException the error is only logged, and the keys not yet put are
            // missing from the map.
            commonParams.put("payLoad", URLEncoder.encode(trueProfile.payload,"utf-8"));
            commonParams.put("signedString", URLEncoder.encode(trueProfile.signature,"utf-8"));
            commonParams.put("signatureAlgorithm", URLEncoder.encode(trueProfile.signatureAlgorithm,"utf-8"));

        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }

        serviceRequest.buildCommonParams(getContext(), commonParams);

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
            // The joined body "k=v&..." is not JSON, so the catch branch picks form-urlencoded for
            // this POST.
            Object json = new JSONObject(getRequestBody().toString());
            requestHeaders.put("Content-Type", "application/json");
        } catch (JSONException e) {
            if (getRequestType() == RequestType.POST) {
                requestHeaders.put("Content-Type", "application/x-www-form-urlencoded");
            } else {
                requestHeaders.put("Content-Type", "application/json");
            }

        }
        sso_token = SharedPreferenceForLogin.getSSOToken(getContext());
        if (sso_token != null && !sso_token.isEmpty()) {
            // The token is Base64-encoded on one line: "abc" gives "BEARER YWJj". A null or empty
            // token omits the header.
            requestHeaders.put("Authorization", "BEARER " + Base64.encodeToString(sso_token.getBytes(), Base64.NO_WRAP));
        }

        requestHeaders.put("YT-CHANNEL", "ANDROID");
        requestHeaders.put("YT-TENANT-CODE", "mexploreandroid");
        return requestHeaders;
    }


    @Override
    public Map<String, Object> getQueryParams() {
        // getRequestType always answers POST here, so the result is null.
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

                // The stored queryParams are merged after this, so their values win on shared
                // keys.
                commonParams.put("ssoToken", SharedPreferenceForLogin.getSSOToken(getContext()));
                serviceRequest.buildCommonParams(getContext(), commonParams);

                allParams.putAll(commonParams);

                allParams.putAll(queryParams);

                for (Map.Entry<String, Object> entry : allParams.entrySet()) {
                    Object paramValue = entry.getValue();
                    if (paramValue != null) {
                        // Keys and values are appended as they are, because the Truecaller fields
                        // were already URL-encoded in buildParams. Any other value goes in raw,
                        // e.g. "k=a b&".
                        postDataBuilder.append(entry.getKey() + "=" + paramValue + "&");
                    }
                }

            }
        }
        // replaceAll takes a regex, but "%25" holds no special characters. Every literal "%25"
        // becomes "%", so a payload "a%b", encoded to "a%25b", is sent as "a%b".
        return String.valueOf(postDataBuilder).replaceAll("%25", "%");
    }


    @Override
    public String getEndUrl() {
        return "/ccwebapp/mobile/common/mcommonandroid/socialLogin";
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.POST;
    }

    @Override
    public Class<?> getResponseAsPojo() {
        return LoginResponseContainer.class;
    }

    @Override
    public Boolean isShowProgressDialog() {
        return showProgressDialog;
    }
}
