/*
 * Starts the user profile, saved card, traveller, password, mobile and social login requests on
 * the shared ApplicationRestCallHandler. Each method takes a prebuilt Request and copies its
 * parameters into a handler. It also sets a base URL, endpoint name, request code, callback and
 * the canonical name of the response type, then starts the network task. The result reaches the
 * caller through the CallbackObject together with the given RequestCodes value. The methods differ
 * only in base URL, endpoint, response type and loading message, and in where the SSO token comes
 * from: some read it from ClientInfo, others take it as an argument.
 */
package com.zalritro.appcommons.userprofile.network;

import androidx.fragment.app.FragmentActivity;

import appconfig.ClientInfo;
import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.userprofile.model.CardDetailsResponse;
import com.zalritro.appcommons.userprofile.model.CardResponseStatus;
import com.zalritro.appcommons.userprofile.model.ErrorResponse2;
import com.zalritro.appcommons.userprofile.model.SavedCardsResponse;
import com.zalritro.appcommons.userprofile.model.StatusResponse;
import com.zalritro.appcommons.userprofile.model.UserProfileResponse;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.Task;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.LoginResponseContainer;
import com.zalritro.login.utils.LoginConstants;
import com.zalritro.payment.domains.CardTypeResponseContainer;
import com.zalritro.payment.utils.PaymentConstants;

/*
Description: All user profile API calls are combined in one class.
 */
public class UserProfileApiCalls extends YatraService {

    /**
     * Uses the payment service base URL rather than the controller base URL and marks the handler
     * as coming from the add-card flow; unlike the other calls it passes an empty string, not the
     * common/mcommonandroid/ path, as the first argument of initNetWorkCallTask.
     */
    public static void saveCard(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(PaymentConstants.getPaySwiftBaseUrl(activity)).setActivity(activity).setApiMethod("save-qb-card.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(CardResponseStatus.class.getCanonicalName()).setFromAddNewCard(true).setLoadingMessage("Adding your new card").build();
        mRestCallHandler.initNetWorkCallTask("", ClientInfo.getSsoToken());
    }

    /**
     * Sends the token stored in ClientInfo rather than one from the caller; the response type is
     * PaxDetailsResponseContainer, the same one getAllPax uses.
     */
    public static void addPax(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("addPax.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(PaxDetailsResponseContainer.class.getCanonicalName()).setLoadingMessage("Adding New Traveller").build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ClientInfo.getSsoToken());
    }

    /**
     * The caller supplies the token passed to the handler here, while buildChangePasswordRequest
     * separately puts a token read from SharedPreferenceForLogin into the form parameters.
     */
    public static void updatePassword(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback, String ssoToken) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("updatePassword.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage("Please wait").build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ssoToken);
    }

    /**
     * Token comes from ClientInfo; the handler is given CardDetailsResponse as the response type,
     * whereas deletePax uses StatusResponse.
     */
    public static void deleteCard(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("deleteCard.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(CardDetailsResponse.class.getCanonicalName()).setLoadingMessage("Please wait").build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ClientInfo.getSsoToken());
    }

    public static void deletePax(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("deletePax.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(StatusResponse.class.getCanonicalName()).setLoadingMessage("Please wait").build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ClientInfo.getSsoToken());
    }

    /**
     * Passes a null loading message, as getAllPax, getUserProfile and getCardPayDetails do, while
     * the other calls pass text such as "Please wait".
     */
    public static void getCards(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback, String token) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("getCardsV2.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(SavedCardsResponse.class.getCanonicalName()).setLoadingMessage(null).build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", token);
    }

    public static void getAllPax(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback, String ssoToken) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("getAllPax.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(PaxDetailsResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ssoToken);
    }

    /**
     * The arguments differ from the other calls: the caller's token goes first in
     * initNetWorkCallTask, where the others pass the common/mcommonandroid/ path, and the
     * ClientInfo token goes second.
     */
    public static void getUserProfile(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback, String token) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("getUserProfile.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(UserProfileResponse.class.getCanonicalName()).setLoadingMessage(null).build();
        mRestCallHandler.initNetWorkCallTask(token, ClientInfo.getSsoToken());
    }

    /**
     * Sends the caller-supplied token rather than the ClientInfo one, and names ErrorResponse2 as
     * the response type.
     */
    public static void updatePax(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback, String ssoToken) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("updatePax.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(ErrorResponse2.class.getCanonicalName()).setLoadingMessage("Please wait").build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ssoToken);
    }

    public static void updateProfile(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {
        // Uses the ClientInfo token and the plain ResponseContainer response type, as
        // updatePassword and updateMobile also do.
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setUrl(AppCommonsConstants2.getControllerBaseUrl()).setActivity(activity).setApiMethod("updateProfile.htm").setCallbackObject(mCallback).setIsInternational(false).setRequestParams(mRequest.getRequestParams()).setRequestCode(requestCode).setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage("Updating details").build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ClientInfo.getSsoToken());
    }

    /**
     * The only method here that returns the Task from initNetWorkCallTask, so the caller can keep
     * a handle on the running request. It takes its base URL from PaymentConstants and, like
     * socialLogin and updateMobile, never calls setIsInternational.
     */
    public static Task getCardPayDetails(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback, String ssoToken) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setApiMethod("cardPayDetails.htm").setCallbackObject(mCallback).setActivity(activity).setRequestCode(requestCode).setRequestParams(mRequest.getRequestParams()).setResponseContainer(CardTypeResponseContainer.class.getCanonicalName()).setLoadingMessage(null).setUrl(PaymentConstants.getControllerBaseUrl(activity)).build();
        return mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ClientInfo.getSsoToken());
    }

    /**
     * The endpoint name has no .htm suffix and the base URL comes from LoginConstants, so this
     * request goes to the login controller, not the common controller the other calls use.
     */
    public static void socialLogin(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setApiMethod("socialLogin").setCallbackObject(mCallback).setActivity(activity).setRequestCode(requestCode).setRequestParams(mRequest.getRequestParams()).setResponseContainer(LoginResponseContainer.class.getCanonicalName()).setLoadingMessage("Please wait ...").setUrl(LoginConstants.getLoginControllerUrl(activity)).build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/",ClientInfo.getSsoToken());
    }

    public static void updateMobile(Request mRequest, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallback) {

        // Picks the endpoint from the request parameters: a non-null socialLoginToken value
        // selects updateMobileUsingSocialToken.htm, and a missing key or a null value selects
        // verifyMobileOTPAndUpdateMobile.htm. For example, buildSocialLoginRequest(null, token)
        // stores socialLoginToken as null, so the OTP endpoint is used.
        String apiMethodUrl = mRequest.getRequestParams().get("socialLoginToken") != null ? "updateMobileUsingSocialToken.htm" : "verifyMobileOTPAndUpdateMobile.htm";
        ApplicationRestCallHandler mRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder().setApiMethod(apiMethodUrl).setCallbackObject(mCallback).setRequestCode(requestCode).setActivity(activity).setRequestParams(mRequest.getRequestParams()).setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage("Please wait...").setUrl(PaymentConstants.getControllerBaseUrl(activity)).build();
        mRestCallHandler.initNetWorkCallTask("common/mcommonandroid/", ClientInfo.getSsoToken());
    }
}
