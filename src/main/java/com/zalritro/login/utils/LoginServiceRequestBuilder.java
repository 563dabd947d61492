/*
 * Turns login, sign-up, OTP and logout inputs into Request objects that are ready to send, each
 * holding a flat String-to-String parameter map and an HTTP method. Every builder is static,
 * shares no state and makes a new Request and a new HashMap on each call, so callers may build
 * requests in any order and from any thread. All builders set POST except the IP lookup, which
 * uses GET. Parameters are copied into the map as given. A null argument is stored as a null
 * value, except where a builder reads a field from a null object, which throws
 * NullPointerException.
 */
package com.zalritro.login.utils;

import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.domains.SignUpPOJO;
import com.zalritro.login.domains.UserDetails;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import app.logging.DebugLog;

public class LoginServiceRequestBuilder {
    /**
     * Only builder that uses GET. Its single "ip" parameter is meant to be sent with the request;
     * the URL is set elsewhere.
     */
    public static Request buildCallGsmaDiscoveryApi(String userIpAddress) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap();
        requestParams.put("ip",userIpAddress);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.GET);
        return request;
    }

    /**
     * Sends the address under "emailId" as the only parameter. A null address is stored as a null
     * value instead of being rejected.
     */
    public static Request buildEmailAvailabilityRequest(String emailId) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("emailId", emailId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The provider value is read before anything is stored, so a null authProviderType throws
     * NullPointerException and no Request is built.
     */
    public static Request buildFacebookLinkRequest(String userId, String mobileNo, String deviceId, AuthProviderType authProviderType, String tokenId) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        requestParams.put("emailId", userId);
        requestParams.put("mobileNumber", mobileNo);
        requestParams.put("isdCode", deviceId);
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        requestParams.put("authToken", tokenId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Same shape as the email availability request: one "emailId" key with POST, and only the
     * endpoint the caller pairs it with tells them apart.
     */
    public static Request buildForgotPasswordRequest(String emailId) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("emailId", emailId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildGetAccountRequest(String socialLoginToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("mobileOtpInteractionId", socialLoginToken);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The "platform" value is fixed here rather than passed in, so every request from this builder
     * reports the same platform whatever the caller does. A null authProviderType throws before
     * any key is written.
     */
    public static Request buildGuestEmailPhoneNumberRequest(String userId, String mobileNo, String deviceId, String tokenId, AuthProviderType authProviderType) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        requestParams.put("userId", userId);
        requestParams.put("mobileNo", mobileNo);
        requestParams.put("deviceId", deviceId);
        requestParams.put("tokenId", tokenId);
        requestParams.put("platform", "app android");
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the social-account link body from a SignUpPOJO. Nine keys are always written, and
     * four more are added only when present, so the server can tell "not supplied" from "supplied
     * empty".
     */
    public static Request buildLinkSocialAccountRequest(SignUpPOJO signUpPOJO, boolean mobile_visbility) {
        Request request = new Request();
        Map<String,String> requestJsonObject = new HashMap();
        requestJsonObject.put("socialLoginToken",signUpPOJO.getSocialLoginTokenKey());
        requestJsonObject.put("email",signUpPOJO.getEmail());
        // Keys containing dots, such as "mobile.number", are stored as flat map keys. Any nesting
        // depends on how the Request is serialised later.
        requestJsonObject.put("mobile.number",signUpPOJO.getMobileNumber());
        requestJsonObject.put("mobile.isdCode",signUpPOJO.getMobileISD());
        // Concatenating with "" turns the boolean into the text "true" or "false", because the map
        // holds only Strings.
        requestJsonObject.put("mobile.isVerified",mobile_visbility+"");
        requestJsonObject.put("firstName",signUpPOJO.getFirstName());
        requestJsonObject.put("lastName",signUpPOJO.getLastName());
        requestJsonObject.put("gender",signUpPOJO.getUserGender());
        requestJsonObject.put("honorific",signUpPOJO.getTitle());
        // The token is added only when CommonUtils.isNullOrEmpty returns false for it. Otherwise
        // the key is left out entirely rather than sent blank. The same rule applies to the
        // referrer code and password below.
        if (!CommonUtils.isNullOrEmpty(signUpPOJO.getSsoToken())) {
            requestJsonObject.put("oldSsoToken",signUpPOJO.getSsoToken());
        }

        if (!CommonUtils.isNullOrEmpty(signUpPOJO.getReferrerCode())) {
            requestJsonObject.put("referrerCode", signUpPOJO.getReferrerCode());
        }

        if (!CommonUtils.isNullOrEmpty(signUpPOJO.getPassword())) {
            requestJsonObject.put("password", signUpPOJO.getPassword());
        }

        // Checks for null here, unlike the builders that take an AuthProviderType argument. A
        // sign-up without a provider simply leaves out "authProvider".
        if (signUpPOJO.getAuthProvider() != null) {
            requestJsonObject.put("authProvider", signUpPOJO.getAuthProvider().getAuthProviderTypeValue());
        }
        request.setRequestParams(requestJsonObject);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }


    /**
     * Login with only a token: the value goes under "tokenId" and nothing else is sent.
     */
    public static Request buildLoginRequestWithAuthMode(String authToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("tokenId", authToken);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Combines an earlier mobile OTP interaction id with email and password, so the server can tie
     * this login to the OTP step.
     */
    public static Request buildLoginRequestWithEmailPasswordIteractionId(String email, String password, String interactionId) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("mobileOtpInteractionId", interactionId);
        requestParams.put("emailId", email);
        requestParams.put("password", password);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildLoginRequestWithEmailPasswordSocialToken(String email, String phoneNumber, String password, String socialLoginToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("socialLoginToken", socialLoginToken);
        requestParams.put("emailId", phoneNumber);
        requestParams.put("userId", email);
        requestParams.put("password", password);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Works like the email/password interaction-id login, but the identifier goes under "userId".
     */
    public static Request buildLoginRequestWithUserIdPasswordIteractionId(String email, String password, String interactionId, String socialLoginToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("mobileOtpInteractionId", interactionId);
        requestParams.put("userId", email);
        requestParams.put("password", password);
        // Adds the social token only when one is present. Passing null or empty gives a plain
        // user-id/password login body with three keys.
        if (!CommonUtils.isNullOrEmpty(socialLoginToken)) {
            requestParams.put("socialLoginToken", socialLoginToken);
        }
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Sends the session's SSO token as the only parameter.
     */
    public static Request buildLogoutRequest(String ssoToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("ssoToken", ssoToken);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * authProviderType must be non-null, since its value is read first.
     */
    public static Request buildMemberLoginRequest(String userId, String password, AuthProviderType authProviderType) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        requestParams.put("email", userId);
        requestParams.put("password", password);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The ISD code and number go under separate keys, "isdCode" and "mobileNumber", so a number
     * such as 9876543210 with code 91 is sent as two fields and not joined together.
     */
    public static Request buildPhoneAvailabilityRequest(String isd, String mobileNo) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("isdCode", isd);
        requestParams.put("mobileNumber", mobileNo);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Sends eight fields from the SignUpPOJO, including the mobile interaction id from an earlier
     * OTP step. A null signUpPOJO throws on the first getter.
     */
    public static Request buildRegisterUserRequest(SignUpPOJO signUpPOJO) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("honorific", signUpPOJO.getTitle());
        requestParams.put("firstName", signUpPOJO.getFirstName());
        requestParams.put("lastName", signUpPOJO.getLastName());
        requestParams.put("mobileNumber", signUpPOJO.getMobileNumber());
        requestParams.put("mobileISD", signUpPOJO.getMobileISD());
        requestParams.put("email", signUpPOJO.getEmail());
        requestParams.put("password", signUpPOJO.getPassword());
        requestParams.put("mobileInteractionId", signUpPOJO.getMobileInteractionId());
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Identical to buildRegisterUserRequest except that "referrerCode" is also sent. It is always
     * written, so a missing code goes out as a null value and is not left out.
     */
    public static Request buildRegisterUserRequestWithReferralCode(SignUpPOJO signUpPOJO) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("honorific", signUpPOJO.getTitle());
        requestParams.put("firstName", signUpPOJO.getFirstName());
        requestParams.put("lastName", signUpPOJO.getLastName());
        requestParams.put("mobileNumber", signUpPOJO.getMobileNumber());
        requestParams.put("mobileISD", signUpPOJO.getMobileISD());
        requestParams.put("email", signUpPOJO.getEmail());
        requestParams.put("password", signUpPOJO.getPassword());
        requestParams.put("referrerCode", signUpPOJO.getReferrerCode());
        requestParams.put("mobileInteractionId", signUpPOJO.getMobileInteractionId());
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Registration from a UserDetails object. The password and promo code come in as separate
     * arguments because UserDetails fields are the only other source here.
     */
    public static Request buildRegistrationRequest(UserDetails userDetails, String password, String promoCode) {

        Request request = new Request();
        Map<String, String> userRegistrationParams = new HashMap<>();
        userRegistrationParams.put("firstName", userDetails.getFirstName());
        userRegistrationParams.put("lastName", userDetails.getLastName());
        userRegistrationParams.put("mobileNumber", userDetails.getMobileNo());
        userRegistrationParams.put("mobileISD", userDetails.getIsdCode());
        userRegistrationParams.put("email", userDetails.getEmailId());
        userRegistrationParams.put("password", password);
        // The promo code is passed through unchanged. Null is stored as a null value and "" as an
        // empty string.
        userRegistrationParams.put("registrationPromocode", promoCode);
        request.setRequestParams(userRegistrationParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Same keys as buildRegistrationRequest, but all values come from the SignUpPOJO.
     */
    public static Request buildRegistrationRequestFromSignUpPojo(SignUpPOJO signUpPOJO) {

        Request request = new Request();
        Map<String, String> userRegistrationParams = new HashMap<>();
        userRegistrationParams.put("firstName", signUpPOJO.getFirstName());
        userRegistrationParams.put("lastName", signUpPOJO.getLastName());
        userRegistrationParams.put("mobileNumber", signUpPOJO.getMobileNumber());
        userRegistrationParams.put("mobileISD", signUpPOJO.getMobileISD());
        userRegistrationParams.put("email", signUpPOJO.getEmail());
        userRegistrationParams.put("password", signUpPOJO.getPassword());
        // Always sends an empty promo code, so this path can never carry one.
        userRegistrationParams.put("registrationPromocode", "");
        request.setRequestParams(userRegistrationParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The caller's purpose string is sent under "action" next to the saved email OTP interaction
     * id.
     */
    public static Request buildResendEmailOTPRequest(String savedEmailOtpInteractionId, String purpose) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("emailOTPinteractionId", savedEmailOtpInteractionId);
        requestParams.put("action", purpose);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildResendMobileOTPRequest(String savedMobileOtpInteractionId, String saveSsoToken) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("mobileOtpInteractionId", savedMobileOtpInteractionId);
        requestParams.put("action", saveSsoToken);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Starts an email OTP. Only the address is sent, under "email".
     */
    public static Request buildSendEmailOTPRequest(String emailId) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("email", emailId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Starts a mobile OTP with the ISD code and number as separate keys.
     */
    public static Request buildSendMobileOTPRequest(String mobileNo, String isdCode) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("isdCode", isdCode);
        requestParams.put("mobileNumber", mobileNo);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * This overload also sends "appVersion". The two-argument overload further down sends only
     * provider and token.
     */
    public static Request buildSocialLoginRequest(String accessToken, AuthProviderType authProviderType, String appVersion) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        requestParams.put("authToken", accessToken);
        requestParams.put("appVersion", appVersion);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildTruCallerUpdateMobileRequest(String mobileNo, String ssoToken){
        Request request=new Request();
        Map<String,String> requestParams=new HashMap<>();
        requestParams.put("ssoToken",ssoToken);
        requestParams.put("socialLoginToken",mobileNo);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * The three signed values are URL-encoded before they are stored. For example "a b=c" becomes
     * "a+b%3Dc", because URLEncoder turns a space into '+' and escapes '='.
     */
    public static Request buildTrueCallerLoginRequest(String payLoad, String signedString, String signatureAlgorithm, AuthProviderType authProviderType) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        // All three puts share one try block. If any encoding threw, the keys after it would be
        // missing but the Request would still be returned. URLEncoder.encode throws
        // NullPointerException on a null value.
        try {
            requestParams.put("payLoad", URLEncoder.encode(payLoad,"utf-8"));
            requestParams.put("signedString", URLEncoder.encode(signedString,"utf-8"));
            requestParams.put("signatureAlgorithm", URLEncoder.encode(signatureAlgorithm,"utf-8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.error(e.getMessage());
        }
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Confirms an email OTP. The interaction id returned when the OTP was sent must be passed back
     * together with the code.
     */
    public static Request buildVerifyEmailOTPAndUpdateMobileRequest(String emailOtpInteractionId, String emailOtp) {
        Request request = new Request();
        Map<String, String> otpDataMap = new HashMap<>();
        otpDataMap.put("emailOTPinteractionId", emailOtpInteractionId);
        otpDataMap.put("otp", emailOtp);
        request.setRequestParams(otpDataMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Builds the same two keys as buildVerifyMobileOTPAndUpdateMobileRequest. Only the endpoint
     * the caller sends it to tells the two apart.
     */
    public static Request buildVerifyMobileOTP(String savedMobileOtpInteractionId, String otp) {
        Request request = new Request();
        Map<String, String> otpDataMap = new HashMap<>();
        otpDataMap.put("mobileOtpInteractionId", savedMobileOtpInteractionId);
        otpDataMap.put("otp", otp);
        request.setRequestParams(otpDataMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    public static Request buildVerifyMobileOTPAndUpdateMobileRequest(String mobileOtpInteractionId, String mobileOtp) {
        Request request = new Request();
        Map<String, String> otpDataMap = new HashMap<>();
        otpDataMap.put("mobileOtpInteractionId", mobileOtpInteractionId);
        otpDataMap.put("otp", mobileOtp);
        request.setRequestParams(otpDataMap);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Checks a referral code against a mobile number. The country code goes under "mobileISD",
     * matching the registration builders and not the "isdCode" key used by the OTP builders.
     */
    public static Request verifyReferralCodeWithMobileNumber(String referringCode, String mobileNumber, String mobileCountryCode) {
        Request request = new Request();
        Map<String, String> dataParam = new HashMap<>();
        dataParam.put("referralCode", referringCode);
        dataParam.put("mobileNumber", mobileNumber);
        dataParam.put("mobileISD", mobileCountryCode);
        request.setRequestParams(dataParam);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Two-argument overload: the value passed as userId is sent as "authToken", and no
     * "appVersion" key is written.
     */
    public static Request buildSocialLoginRequest(String userId, AuthProviderType authProviderType) {
        Request request = new Request();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("authProvider", authProviderType.getAuthProviderTypeValue());
        requestParams.put("authToken", userId);
        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }



}
