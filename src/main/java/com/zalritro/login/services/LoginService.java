/*
 * Sends the login module's network requests. Each public request method takes the caller's
 * parameters, a request code, the hosting activity, a callback and a tag. It sets up a fresh
 * LoginRestHandler.LoginRestCallBuilder with an endpoint name, response class, loading message and
 * tenant path, then builds it and starts the request with initNetWorkCallTask. The base URL always
 * comes from LoginConstants.getLoginControllerUrl. The tenant path is a fixed string for most
 * calls; for hotel details it is worked out from the stored user type, the tablet resource flag
 * and the international flag. A few methods choose the endpoint from the request itself, switching
 * to a social-token variant when a socialLoginToken value is present.
 */
package com.zalritro.login.services;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.R;
import com.zalritro.login.domains.GSTResponseContainer;
import com.zalritro.login.domains.GetEmaiAccountsResponseContainer;
import com.zalritro.login.domains.GuestLoginContainers;
import com.zalritro.login.domains.HotelDetailResponseContainer;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.domains.PackageResponseContainer;
import com.zalritro.login.domains.PhoneAvailablityResponseContainer;
import com.zalritro.login.domains.RegisterResponseContainer;
import com.zalritro.login.domains.RippleGamingResponseContainer;
import com.zalritro.login.domains.SendMobileOTPResponseContainer;
import com.zalritro.login.domains.SendOTPResponseContainer;
import com.zalritro.login.domains.ThirdPartyBannerResponseContainer;
import com.zalritro.login.domains.TrendingHotelResponseContainer;
import com.zalritro.login.domains.VerifyReferralCodeResponseContainer;
import com.zalritro.login.utils.LoginConstants;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holder of static entry points only; the request methods all return void, so any result must
 * reach the caller through the CallbackObject handed to the builder.
 */
public class LoginService {

    /**
     * Endpoint name read by makeSendOtpServiceCall. It is a non-final static, so reassigning it
     * would change the endpoint for every later send-OTP call in the process.
     */
    private static String SEND_OTP_API = "sendOTP.htm";
    private static String VERIFY_OTP_API = "verifyOtpUpdateUser.htm";

    /**
     * Asks the server whether an email is available. The parameter map comes straight from
     * requestParams.getRequestParams(), so requestParams must not be null; the reply is read as a
     * plain ResponseContainer, named by its canonical class name.
     */
    public static void EmailAvailabilityService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity, CallbackObject objectToCallBack, String requestTag) {
        // A new builder is made for each call and nothing is kept afterwards. requestTag is passed
        // as both arguments of initNetWorkCallTask, the same pattern every request method here
        // follows.
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("emailAvailability.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Same shape as the email check, but it targets the mobile endpoint and names
     * PhoneAvailablityResponseContainer as the response class instead of the base container.
     */
    public static void PhoneAvailabilityService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity, CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("mobileAvailability.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(PhoneAvailablityResponseContainer.class.getCanonicalName
                ()).setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Sends GST details. Unlike most methods here, the builder is kept in a local variable so the
     * loading message can be chosen after the fixed settings are applied.
     */
    public static void addGstDetails(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, boolean showLoader, String requestTag) {
        // Settings shared by both loader cases are set once here. getTenantPathForGst supplies the
        // same common tenant string most other calls pass directly.
        LoginRestHandler.LoginRestCallBuilder builder = new LoginRestHandler.LoginRestCallBuilder().setApiMethod("addGstDetails?").setCallbackObject
                (objectToCallBack).setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(GSTResponseContainer.class.getCanonicalName
                ()).setTenantString(getTenantPathForGst(fragmentActivity)).setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity));
        // showLoader true gives a fixed message; false passes null as the message, the same value
        // the no-message calls elsewhere in this class use.
        if (showLoader) {
            builder.setLoadingMessage("Adding GST details");
        } else {
            builder.setLoadingMessage(null);
        }
        // build() is called only after the branch, so the chosen message is part of the built
        // handler.
        builder.build().initNetWorkCallTask(requestTag, requestTag);

    }

    /**
     * Mirror of addGstDetails for the update endpoint: same tenant, timeout and
     * GSTResponseContainer reply. Only the API method and the loading text differ.
     */
    public static void updateGstDetails(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, boolean showLoader, String requestTag) {
        LoginRestHandler.LoginRestCallBuilder builder = new LoginRestHandler.LoginRestCallBuilder().setApiMethod("updateGstDetails?").setCallbackObject
                (objectToCallBack).setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(GSTResponseContainer.class.getCanonicalName
                ()).setTenantString(getTenantPathForGst(fragmentActivity)).setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity));
        // As in addGstDetails, showLoader decides between a fixed message and null.
        if (showLoader) {
            builder.setLoadingMessage("Updating GST details");
        } else {
            builder.setLoadingMessage(null);
        }
        builder.build().initNetWorkCallTask(requestTag, requestTag);
    }

    @Deprecated
    public static void fetchGstDetails(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, boolean showLoader) {
    }

    /**
     * Calls the unlinked social login endpoint under the common/mdomandroid/ tenant, not the
     * common/mcommonandroid/ used by its neighbours, and reads a LoginResponseContainer.
     */
    public static void facebookLinkService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("unlinkedSocialLogin.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait ").setTenantString("common/mdomandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Loads hotel or homestay details. isHomeStay only changes the loading text; the endpoint is
     * hotelReview7.htm either way. Unlike the login calls, no connection timeout is set, and the
     * tenant path is worked out from user type, device and the international flag.
     */
    public static void fetchHotelDetails(boolean isHomeStay, Request requestParams, RequestCodes requestCode, FragmentActivity
            fragmentActivity, CallbackObject objectToCallBack, boolean fullScreenProgressBar, String requestTag) {
        // skip is false, so an SME user is sent as SME with an OFFICIAL or PERSONAL bookingMode
        // rather than being sent as YATRA.
        Map<String, String> userParams = buildUserTypeParams(fragmentActivity, false);
        HashMap<String, String> jsonRequest = requestParams.getRequestParams();
        // putAll overwrites any userType or bookingMode the caller already put in the map, so the
        // stored user type wins. The entries go into the map returned by getRequestParams, and no
        // copy is made here.
        jsonRequest.putAll(userParams);
        // fullScreenProgressBar false passes null as the loading message; true passes this text.
        // For example, isHomeStay true with fullScreenProgressBar true gives "Loading homestay
        // details".
        String requestMessage = isHomeStay ? "Loading homestay details" : "Loading hotel details";
        // getTenantPath adds "hotel/" in front of getHotelTenant. For example, a non-SME phone
        // user on a domestic build gets "hotel/mdomhotelandroid/".
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity(fragmentActivity).setApiMethod("hotelReview7.htm").
                setCallbackObject(objectToCallBack).setLoadingMessage(fullScreenProgressBar ? requestMessage : null).
                setRequestCode(requestCode).setRequestParams(jsonRequest).setResponseClass(HotelDetailResponseContainer.class.getCanonicalName()).
                setTenantString(getTenantPath(fragmentActivity, isHotelInternational(fragmentActivity))).setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Requests a password reset and reads the reply as a plain ResponseContainer, with the common
     * tenant and the standard 90000 timeout value.
     */
    public static void forgotPasswordService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("forgotPassword.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait ").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Looks up the accounts tied to a mobile number and reads the reply as
     * GetEmaiAccountsResponseContainer.
     */
    public static void getAccountsForMobileService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("getAccountsForMobile.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(GetEmaiAccountsResponseContainer.class.getCanonicalName
                ()).setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Starts GSMA mobile discovery with an explicit POST and no loading message. activity is cast
     * to FragmentActivity, so passing a plain Activity throws ClassCastException before any
     * request is built.
     */
    public static void getGsmaMobileDiscovery(Request requestParams, RequestCodes requestCode, Activity activity,
            CallbackObject objectToCallBack, String requestTag) {
        // Only this call and the gaming and banner calls set the request type explicitly; every
        // other method leaves it to the builder.
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity((FragmentActivity) activity).setApiMethod("gsmaDiscovery").
                setCallbackObject(objectToCallBack).setRequestCode(requestCode).setLoadingMessage(null).setRequestType(RequestMethod
                .POST).setResponseClass(LoginResponseContainer.class.getCanonicalName()).setRequestParams(requestParams
                .getRequestParams()).setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (activity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Builds the hotel tenant segment in three passes, each of which can overwrite the last.
     * Device and SME status pick a domestic name, the international flag replaces it with an
     * international one, and SME users finally get a smeo or smep prefix. Traces: non-SME phone,
     * international gives "minthotelandroid/"; SME official phone, domestic gives
     * "smeodomhotelandroid/"; SME personal tablet, domestic gives "smepmdomhoteltabandroid/",
     * because the tablet name replaces the SME-specific one before the prefix is added.
     */
    public static String getHotelTenant(Context context) {
        boolean isHotelInternational = isHotelInternational(context);
        String tenet = SharedPreferenceForLogin.isSmeUser(context) ? "domhotelandroid/" : "mdomhotelandroid/";
        // The tablet check runs after the SME choice and replaces it, so tablets get the same base
        // name whether or not the user is SME.
        if (isTablet(context)) {
            tenet = "mdomhoteltabandroid/";
        }
        // When the flag is set, the domestic result is discarded, and the SME and tablet choices
        // are made again using international names.
        if (isHotelInternational) {
            tenet = SharedPreferenceForLogin.isSmeUser(context) ? "inthotelandroid/" : "minthotelandroid/";
            if (isTablet(context)) {
                tenet = "minthoteltabandroid/";
            }
        }
        // The prefix is added last, so it applies to whichever base name survived the earlier
        // passes. The official or personal choice is read from the SMEController singleton at call
        // time.
        if (SharedPreferenceForLogin.isSmeUser(context)) {
            tenet = SMEController.getInstance().isSmeOfficial() ? "smeo" + tenet : "smep" + tenet;
        }
        return tenet;
    }

    /**
     * Fetches popular packages under the common/mdomhotelandroid/ tenant with no loading message
     * and no explicit timeout, reading a PackageResponseContainer.
     */
    public static void getPopularPackages(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity(fragmentActivity).setRequestParams(new HashMap<String,
                String>()).setApiMethod("getPopularPackage").setRequestParams(requestParams.getRequestParams()).
                setCallbackObject(objectToCallBack).setRequestCode(requestCode).setLoadingMessage(null).setResponseClass
                (PackageResponseContainer.class.getCanonicalName()).setTenantString("common/mdomhotelandroid/").setUrl(LoginConstants
                .getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Fetches ripple gaming data by POST with a "Please wait" message. activity must be a
     * FragmentActivity because of the cast below.
     */
    public static void getRippleGamingService(Request requestParams, RequestCodes requestCode, Activity activity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity((FragmentActivity) activity).setApiMethod("ripplGames.htm")
                .setCallbackObject(objectToCallBack).setRequestCode(requestCode).setLoadingMessage("Please wait")
                .setRequestType(RequestMethod.POST).setResponseClass(RippleGamingResponseContainer.class
                        .getCanonicalName()).setRequestParams(requestParams.getRequestParams())
                .setTenantString("common/mcommonandroid/")
                .setUrl(LoginConstants.getLoginControllerUrl(activity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Fetches a third-party banner by POST with a null loading message. It has the same
     * FragmentActivity cast requirement as the gaming call.
     */
    public static void getThirdPartyBanner(Request requestParams, RequestCodes requestCode, Activity activity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity((FragmentActivity) activity).setApiMethod("thirdPartyBanner.htm")
                .setCallbackObject(objectToCallBack).setRequestCode(requestCode).setLoadingMessage(null)
                .setRequestType(RequestMethod.POST).setResponseClass(ThirdPartyBannerResponseContainer.class
                        .getCanonicalName()).setRequestParams(requestParams.getRequestParams())
                .setTenantString("common/mcommonandroid/")
                .setUrl(LoginConstants.getLoginControllerUrl(activity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Fetches top-rated hotels. Apart from the API method and the TrendingHotelResponseContainer
     * reply, this matches getPopularPackages, including the common/mdomhotelandroid/ tenant.
     */
    public static void getTopRatedHotels(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity(fragmentActivity).setRequestParams(new HashMap<String,
                String>()).setApiMethod("topRatedHotels").setRequestParams(requestParams.getRequestParams()).
                setCallbackObject(objectToCallBack).setRequestCode(requestCode).setLoadingMessage(null).setResponseClass
                (TrendingHotelResponseContainer.class.getCanonicalName()).setTenantString("common/mdomhotelandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);

    }

    /**
     * Links a social account and reads a LoginResponseContainer. loginServiceWithAuthMode reuses
     * the same loading text.
     */
    public static void linkSocialAccountService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("linkSocialAccount").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait while we link your account").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Links the user to SME GST details. This is the only method that takes no Request: the
     * payload is a JSONObject passed to setRequestBody, and the parameter map is a new empty
     * HashMap.
     */
    public static void linkUserGstDetails(RequestCodes requestCode, FragmentActivity fragmentActivity
            , CallbackObject objectToCallBack, JSONObject requestBody, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity(fragmentActivity).setRequestParams(new HashMap<String, String>())
                .setApiMethod("link-user-to-sme").setRequestBody(requestBody).setCallbackObject(objectToCallBack).
                setRequestCode(requestCode).setLoadingMessage("Linking your GST details....").setResponseClass(
                ResponseContainer.class.getCanonicalName()).setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Password login, and the only method here that uses the common/mcommonandroid/2FA/ tenant
     * path; perform2FAService uses the plain common tenant.
     */
    public static void loginService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity, CallbackObject
            objectToCallBack, boolean is2FALogin, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("login.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait while we log you in").setTenantString("common/mcommonandroid/2FA/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Fetches the user profile with auth mode. It reads the reply as
     * LoginResponseWithAuthContainer, the only use of that response class in this class.
     */
    public static void loginServiceWithAuthMode(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder()
                .setApiMethod("getUserProfileWithAuthMode.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(LoginResponseWithAuthContainer
                .class.getCanonicalName()).setLoadingMessage("Please wait while we link your account")
                .setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl(fragmentActivity))
                .build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Logs in with email and mobile OTP, or with email, password and social token when the request
     * carries one. The tenant comes from getTenantPathForGst, which gives the same common tenant
     * as the other login calls.
     */
    public static void loginServiceWithEmailAndOTP(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, boolean isgsmaEnabled, String requestTag) {
        // HashMap.get returns null both for a missing key and for a key mapped to null, so only a
        // non-null socialLoginToken value switches the endpoint.
        boolean isLoginWithSocialToken = requestParams.getRequestParams().get("socialLoginToken") == null ? false : true;
        // Default endpoint, replaced below only in the social-token case.
        String apiMethod = "loginWithEmailAndMobileOTP.htm";
        if (isLoginWithSocialToken) {
            apiMethod = "loginWithEmailPassAndSocialToken.htm";
        }
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod(apiMethod).setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait while we log you in").setTenantString(getTenantPathForGst(fragmentActivity)).setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Logs in with a user id and mobile OTP on the common tenant with a generic wait message,
     * reading a LoginResponseContainer.
     */
    public static void loginServiceWithUserIdAndOTP(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, boolean isGsma, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("loginWithUserIdAndMobileOTP.htm").setCallbackObject
                (objectToCallBack).setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName
                ()).setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Logs out with a null loading message and reads a plain ResponseContainer.
     */
    public static void logoutService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("logout.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName()).
                setLoadingMessage(null).setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Sends an OTP through the endpoint named by SEND_OTP_API and reads SendOTPResponseContainer,
     * a different type from the SendMobileOTPResponseContainer used by the OTP calls below. The
     * argument order differs from the other methods: fragmentActivity comes second and requestCode
     * fifth.
     */
    public static void makeSendOtpServiceCall(Request requestParams, FragmentActivity fragmentActivity, String s, String s1,
            RequestCodes requestCode, CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod(SEND_OTP_API).setCallbackObject(objectToCallBack).setConnectionTimeout
                (90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams(requestParams.getRequestParams
                ()).setResponseClass(SendOTPResponseContainer.class.getCanonicalName()).setLoadingMessage("Sending OTP...")
                .setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl(fragmentActivity)).build()
                .initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Verifies the second factor and reads a LoginResponseContainer, the same reply type as the
     * primary login.
     */
    public static void perform2FAService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("perform2FA.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Verifying OTP...").setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Registers a user through register.htm. registerUserService uses registerUser.htm with the
     * same RegisterResponseContainer reply, so the endpoint depends on which method the caller
     * picks.
     */
    public static void registerService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("register.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                        setRequestParams(requestParams.getRequestParams()).setResponseClass(RegisterResponseContainer.class
                .getCanonicalName()).setLoadingMessage("Please wait ").setTenantString("common/mcommonandroid/")
                .setUrl(LoginConstants.getLoginControllerUrl(fragmentActivity))
                .build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Second registration endpoint; it differs from registerService only in the API method and the
     * loading text.
     */
    public static void registerUserService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("registerUser.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(RegisterResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Resends the email OTP with a null loading message and reads a plain ResponseContainer.
     */
    public static void resendEmailOTPService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("resendEmailOTP.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName()).
                setLoadingMessage(null).setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Same as resendEmailOTPService, but it calls the mobile OTP resend endpoint.
     */
    public static void resendMobileOTPService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("resendMobileOTP.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName()).
                setLoadingMessage(null).setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Sends an email OTP for login. The reply is read as SendMobileOTPResponseContainer, so the
     * email and mobile channels share that response type.
     */
    public static void sendEmailOTPForLoginService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("sendEmailOTPForLogin.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(SendMobileOTPResponseContainer.class
                .getCanonicalName()).setLoadingMessage(null).setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Sends a mobile OTP for login with a null loading message and the shared
     * SendMobileOTPResponseContainer reply.
     */
    public static void sendMobileOTPForLoginService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("sendMobileOTPForLogin.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(SendMobileOTPResponseContainer.class
                .getCanonicalName()).setLoadingMessage(null).setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Calls sendMobileOTP.htm. Its settings match sendMobileOTPForLoginService except for the API
     * method.
     */
    public static void sendMobileOTPService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("sendMobileOTP.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(SendMobileOTPResponseContainer.class
                .getCanonicalName()).setLoadingMessage(null).setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Logs in with a social account through socialLogin and reads a LoginResponseContainer.
     */
    public static void socialLoginService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("socialLogin").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait ...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Calls updateForGuestBooking.htm with no connection timeout and a null loading message,
     * reading the reply as GuestLoginContainers.
     */
    public static void updateForGuestBookings(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, boolean showTransparentProgressBar, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setFragmentActivity(fragmentActivity).setApiMethod("updateForGuestBooking.htm")
                .setCallbackObject(objectToCallBack).setRequestCode(requestCode).setLoadingMessage(null).setResponseClass(
                GuestLoginContainers.class.getCanonicalName()).setRequestParams(requestParams.getRequestParams()).
                setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Calls verifyEmailOTPAndLogin.htm and reads a LoginResponseContainer; the endpoint string,
     * not the method name, decides what the server receives.
     */
    public static void verifyEmailOTPAndUpdateMobileService(Request requestParams, RequestCodes requestCode,
            FragmentActivity fragmentActivity, CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("verifyEmailOTPAndLogin.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class
                .getCanonicalName()).setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Verifies a mobile OTP against verifyMobileOTPAndLogin.htm and reads a
     * LoginResponseContainer.
     */
    public static void verifyMobileOTPAndLoginService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("verifyMobileOTPAndLogin.htm").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(LoginResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Verifying OTP...").setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Updates the mobile number after an OTP check, or through a social token when the request
     * carries a non-null socialLoginToken. Both endpoints reply with a plain ResponseContainer.
     */
    public static void verifyMobileOTPAndUpdateMobileService(Request requestParams, RequestCodes requestCode,
            FragmentActivity fragmentActivity, CallbackObject objectToCallBack, String requestTag) {
        String apiMethod = "verifyMobileOTPAndUpdateMobile.htm";
        // Same presence test as loginServiceWithEmailAndOTP: a key mapped to null is treated the
        // same as a missing key.
        if (requestParams.getRequestParams().get("socialLoginToken") != null) {
            apiMethod = "updateMobileUsingSocialToken.htm";
        }
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod(apiMethod).setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName()).
                setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl(LoginConstants.getLoginControllerUrl
                (fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Verifies a mobile OTP through verifyMobileOTP.htm and reads a plain ResponseContainer rather
     * than a login response.
     */
    public static void verifyMobileOTPService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("verifyMobileOTP.htm").setCallbackObject(objectToCallBack)
                .setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).
                setRequestParams(requestParams.getRequestParams()).setResponseClass(ResponseContainer.class.getCanonicalName
                ()).setLoadingMessage("Verifying OTP...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Checks a referral code through validateReferralCode and reads
     * VerifyReferralCodeResponseContainer.
     */
    public static void verifyReferralService(Request requestParams, RequestCodes requestCode, FragmentActivity fragmentActivity,
            CallbackObject objectToCallBack, String requestTag) {
        new LoginRestHandler.LoginRestCallBuilder().setApiMethod("validateReferralCode").setCallbackObject(objectToCallBack).
                setConnectionTimeout(90000).setFragmentActivity(fragmentActivity).setRequestCode(requestCode).setRequestParams
                (requestParams.getRequestParams()).setResponseClass(VerifyReferralCodeResponseContainer.class.getCanonicalName
                ()).setLoadingMessage("Please wait...").setTenantString("common/mcommonandroid/").setUrl
                (LoginConstants.getLoginControllerUrl(fragmentActivity)).build().initNetWorkCallTask(requestTag, requestTag);
    }

    /**
     * Maps the stored user type to userType and bookingMode parameters. skip true makes an SME
     * user look like YATRA and leaves out bookingMode. Examples: SME, official, skip false gives
     * userType SME and bookingMode OFFICIAL; SME with skip true gives only userType YATRA.
     */
    public static Map<String, String> buildUserTypeParams(Context activity, boolean skip) {
        Map<String, String> userParams = new HashMap<>();
        // A switch on a String throws NullPointerException when the value is null, so getUserType
        // must return non-null; the default branch only catches unknown non-null values.
        switch (SharedPreferenceForLogin.getUserType(activity)) {
            case "YATRA":
                userParams.put("userType", "YATRA");
                // For non-SME users bookingMode is sent as an empty string, so the key is still
                // present.
                userParams.put("bookingMode", "");
                break;
            case "SME":
                // With skip, no bookingMode key is added at all, unlike the YATRA case, which adds
                // an empty one.
                if (skip) {
                    userParams.put("userType", "YATRA");

                } else {
                    userParams.put("userType", "SME");
                    // Read from the SMEController singleton at call time, so the mode reflects its
                    // state when the parameters are built.
                    if (SMEController.getInstance().isSmeOfficial()) {
                        userParams.put("bookingMode", "OFFICIAL");
                    } else {
                        userParams.put("bookingMode", "PERSONAL");
                    }
                }
                break;
            case "GUEST":
                userParams.put("userType", "GUEST");
                userParams.put("bookingMode", "");
                break;
            // Any other non-null value is treated exactly like GUEST.
            default:
                userParams.put("userType", "GUEST");
                userParams.put("bookingMode", "");
        }

        return userParams;
    }

    /**
     * Returns LoginConstants.IS_INTERNATIONAL, or false if reading it throws an Exception.
     */
    public static boolean isHotelInternational(Context activity) {
        boolean isInternational = false;
        try {
            isInternational = LoginConstants.IS_INTERNATIONAL;
        } catch (Exception e) {
        }
        return isInternational;
    }

    /**
     * Reads the is_tablet boolean resource, so the answer comes from whichever resource variant
     * Android selects for the current configuration; context must not be null.
     */
    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.is_tablet);
    }

    /**
     * Adds "hotel/" in front of getHotelTenant, which reads the international flag itself. For
     * example, an SME official phone user on a domestic build gets "hotel/smeodomhotelandroid/".
     */
    public static String getTenantPath(Context activity, boolean isHotelInternational) {
        return "hotel/" + getHotelTenant(activity);
    }

    /**
     * Used by the GST calls and the email OTP login. It returns the fixed common mobile tenant,
     * the same string most other methods pass directly.
     */
    private static String getTenantPathForGst(FragmentActivity fragmentActivity) {
        return "common/mcommonandroid/";
    }
}
