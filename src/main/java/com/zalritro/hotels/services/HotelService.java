/*
 * Wraps each hotel backend endpoint in a static helper. Most helpers merge user-type parameters
 * into the caller's Request, then drive ApplicationRestCallHandler.RestCallBuilder with the
 * activity, endpoint name, callback, request code, parameters and response container class name.
 * Each call is then started with initNetWorkCallTask. The CallbackObject is paired with the
 * request code given and the named container class for parsing. Most helpers build the tenant path
 * through getTenantPath, which asks getHotelTenant for a segment chosen by SME login, tablet and
 * international state; the OTP helpers use a fixed path instead. fetchHotelDetails alone returns a
 * value: the assembled request string.
 */
package com.zalritro.hotels.services;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.domains.ApplicationRequestObject;
import com.zalritro.appcommons.domains.ConfirmedHotelTicketResponseContainer;
import com.zalritro.appcommons.domains.SendOTPResponseContainer;
import com.zalritro.appcommons.domains.VerifyOtpResponseContainer;
import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.AutoSuggestResponseContainer;
import com.zalritro.hotels.domains.HotelDetailResponseContainer;
import com.zalritro.hotels.domains.HotelReviewResponseContainer;
import com.zalritro.hotels.domains.HotelSearchResponseContainer;
import com.zalritro.hotels.domains.LocationResponseContainer;
import com.zalritro.hotels.domains.SaveHotelReviewResponseContainer;
import com.zalritro.hotels.domains.ValidatePanCardResponseContainer;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.logging.DebugLog;

import org.json.JSONException;

public class HotelService extends YatraService {

    /**
     * Endpoint names for the OTP helpers. Unlike the literal names passed elsewhere, they start
     * with a slash and are paired with the fixed path "hotel/mdomhotelandroid", which has no
     * trailing slash.
     */
    private static String HOTEL_SEND_OTP_API = "/sendOTP.htm";
    private static String HOTEL_VERIFY_OTP_API = "/verifyOTP.htm";
    private static String HOTEL_RESEND_OTP_API = "/resendOTP.htm";

    /**
     * Same flow as searchHotels but against searchResults3.htm. The reply is parsed into
     * HotelSearchResponseContainer, and null is passed as the loading message.
     */
    public static void oldSearchHotels(Request request, RequestCodes moduleCode, FragmentActivity callbackObj,
                                       CallbackObject object, String tag) {

        // Merges user-type params into the caller's own map, so the Request is changed in place.
        // putAll overwrites any key the request already had with the same name.
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(callbackObj).setApiMethod("searchResults3.htm").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj)).setLoadingMessage(null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HotelSearchResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);
    }

    /**
     * Similar-hotels search on searchResultsSimilar.htm. The result is parsed into the same
     * HotelSearchResponseContainer as a normal search, so the callback tells them apart only by
     * request code.
     */
    public static void searchSimilarHotels(Request request, RequestCodes moduleCode, FragmentActivity callbackObj,
                                           CallbackObject object, boolean isShowLoading, String tag) {

        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();

        // The loading text is null when isShowLoading is false; otherwise it is the
        // common_loading_message string resource.
        restCallBuilder.setActivity(callbackObj).setApiMethod("searchResultsSimilar.htm").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj)).setLoadingMessage(!isShowLoading ? null : callbackObj
                .getString(R.string.common_loading_message)).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HotelSearchResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);
    }

    /**
     * Starts the hotelDetails4.htm call and keeps the built ApplicationRequestObject so the same
     * request can be turned into a string for the caller.
     */
    public static String fetchHotelDetails(boolean fetchAmenities, Request request, RequestCodes moduleCode,
                                           FragmentActivity callbackObj,
                                           CallbackObject object, boolean showloadingmessage, String tag) {

        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));

        // Only the text depends on fetchAmenities; for example, true gives "Loading homestay
        // details". It is passed only when showloadingmessage is true; otherwise null is passed.
        String loadingMessage = fetchAmenities ? "Loading homestay details" : "Loading hotel details";

        ApplicationRestCallHandler.RestCallBuilder builder = new ApplicationRestCallHandler.RestCallBuilder();
        // The endpoint name is split over two literals that join to "hotelDetails4.htm".
        // getRequestObj is read after initNetWorkCallTask, so the returned string describes the
        // request already handed to the network task.
        ApplicationRequestObject finalRequestObj = (ApplicationRequestObject) builder.setActivity(callbackObj).setApiMethod
                ("hotelDetails4" +
                ".htm").setCallbackObject(object).setIsInternational(CommonUtils.isHotelInternational(callbackObj))
                .setLoadingMessage(showloadingmessage ? loadingMessage : null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HotelDetailResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag).getRequestObj();

        // Returns the full request URL with body, or null if the body cannot be built
        try {
            // Logs the same string under the tag "team" before returning it. One of these getters
            // declares JSONException, which is why the block is wrapped.
            Log.d("team", finalRequestObj.getBaseUrl() + finalRequestObj.getApiWithTenant()
                    + finalRequestObj.getRequestBody());
            return finalRequestObj.getBaseUrl() + finalRequestObj.getApiWithTenant()
                    + finalRequestObj.getRequestBody();
        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        }
        // Reached only when building the string threw; the network call itself was still started
        // above.
        return null;
    }


    /**
     * Fetches reviews from hotelReview7.htm with a null loading message and parses them into
     * HotelReviewResponseContainer.
     */
    public static void reviewService(Request request, RequestCodes moduleCode, FragmentActivity callbackObj, CallbackObject object, String tag) {

        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();

        restCallBuilder.setActivity(callbackObj).setApiMethod("hotelReview7.htm").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj)).setLoadingMessage(null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HotelReviewResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);
    }

    /**
     * Submits a review to saveHotelReviewDetailsV2.htm and parses the reply into
     * SaveHotelReviewResponseContainer.
     */
    public static void saveHotelReviewService(Request request, RequestCodes moduleCode, FragmentActivity callbackObj,
                                              CallbackObject object, boolean showLoadingMessage, String tag) {

        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();

        // The fixed text "Please wait.." is the loading message only when showLoadingMessage is
        // true; otherwise null is passed.
        restCallBuilder.setActivity(callbackObj).setApiMethod("saveHotelReviewDetailsV2.htm").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj))
                .setLoadingMessage(!showLoadingMessage ? null : "Please wait..").setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(SaveHotelReviewResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);
    }

    /**
     * Loads location categories from getCategoryList.htm into LocationResponseContainer.
     */
    public static void searchHotelLocations(Request request, RequestCodes moduleCode, FragmentActivity callbackObj,
                                            CallbackObject object, boolean isLoadingShow, String tag) {
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        // No setLoadingMessage call is made here, so the builder keeps its own default for that
        // setting.
        restCallBuilder.setActivity(callbackObj).setApiMethod("getCategoryList.htm").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj)).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(LocationResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);

    }

    /**
     * Current search call on searchResults4.htm, with a null loading message and the reply parsed
     * into HotelSearchResponseContainer.
     */
    public static void searchHotels(Request request, RequestCodes moduleCode, FragmentActivity callbackObj,
                                    CallbackObject object, String tag) {

        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(callbackObj).setApiMethod("searchResults4.htm").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj)).setLoadingMessage(null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HotelSearchResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);

        // Logs the wall-clock time, tagged "HotelSearch", after the call has been handed to the
        // network task, so it can be compared with later timestamps under the same tag.
        DebugLog.debugTagged("HotelSearch","service start time:"+System.currentTimeMillis());
    }

    /**
     * Confirms a booking through confirmV2.htm and parses the reply into
     * ConfirmedHotelTicketResponseContainer. statusTag is the tag given to initNetWorkCallTask.
     */
    public static void hotelBookingService(Request request, RequestCodes requestCode,
                                           FragmentActivity fragmentActivity, CallbackObject callbackObject,
                                           String bookingTag, String statusTag) {

        String encodedHotelKey = "";
        // Adds isInternational=true only for international stays; domestic requests carry no such
        // key unless the caller set it.
        if (CommonUtils.isHotelInternational(fragmentActivity)) {
            request.getRequestParams().put("isInternational", "true");
        }
        // The hotel key is sent URL-encoded
        String hotelKey = request.getRequestParams().get("hk");
        // Encoding happens only for a non-empty hk. URLEncoder uses form encoding, so "a b/c"
        // becomes "a+b%2Fc". If UTF-8 were unsupported, the error is logged and encodedHotelKey
        // stays empty.
        if (!CommonUtils.isNullOrEmpty(hotelKey)) {
            try {
                encodedHotelKey = URLEncoder.encode(hotelKey, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                DebugLog.error(e.getMessage());
            }
        }
        // Replaces hk only when encoding produced text, so a missing or empty key leaves the map
        // as it was. Because the map is changed in place, passing the same Request again would
        // encode the already encoded key, turning "%2F" into "%252F".
        if (!CommonUtils.isNullOrEmpty(encodedHotelKey)) {
            request.getRequestParams().put("hk", encodedHotelKey);
        }
        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(fragmentActivity, false));
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(fragmentActivity).setApiMethod("confirmV2.htm").setCallbackObject(callbackObject)
                .setIsInternational(CommonUtils.isHotelInternational(fragmentActivity)).setLoadingMessage(null).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams()).setResponseContainer(ConfirmedHotelTicketResponseContainer.class
                .getCanonicalName()).build().initNetWorkCallTask(getTenantPath(fragmentActivity, CommonUtils
                .isHotelInternational(fragmentActivity)), statusTag);
    }

    /**
     * Calls pancard.htm with the fixed loading text "Please wait.." and parses into
     * ValidatePanCardResponseContainer. Unlike most helpers here, it merges no user-type params,
     * so only the caller's parameters are sent.
     */
    public static void makePanCardValidateServiceCall(Request request, FragmentActivity fragmentActivity, RequestCodes requestCode, CallbackObject callbackObject, String tag) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(fragmentActivity).setApiMethod("pancard.htm").setCallbackObject(callbackObject)
                .setIsInternational(CommonUtils.isHotelInternational(fragmentActivity)).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(ValidatePanCardResponseContainer.class.getCanonicalName()).setLoadingMessage("Please wait..").build()
                .initNetWorkCallTask(getTenantPath(fragmentActivity, CommonUtils.isHotelInternational(fragmentActivity)), tag);

    }

    /**
     * Sends an OTP request with setUrl(null), setIsInternational(false) and the fixed tenant path
     * "hotel/mdomhotelandroid", bypassing the rules in getHotelTenant. No user-type params are
     * merged, so only the Request's own parameters go out.
     */
    public static void makeSendOtpHotelServiceCall(Request request, FragmentActivity callbackActivity, String emailID, String mobileNumber, RequestCodes moduleCode, CallbackObject object, String tag) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(callbackActivity).setApiMethod(HOTEL_SEND_OTP_API).setCallbackObject(object).setUrl(null)
                .setIsInternational(false).setLoadingMessage(null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(SendOTPResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask("hotel/mdomhotelandroid", tag);
    }

    /**
     * Verifies an OTP with the same fixed path and flags as the send helper. The reply is parsed
     * into VerifyOtpResponseContainer.
     */
    public static void verifyHotelOtpMessage(Request request, FragmentActivity callbackActivity, String emailID, String
            mobileNoPrefix, RequestCodes moduleCode, CallbackObject object, String tag) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(callbackActivity).setApiMethod(HOTEL_VERIFY_OTP_API).setCallbackObject(object).setUrl(null)
                .setIsInternational(false).setLoadingMessage(null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(VerifyOtpResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask("hotel/mdomhotelandroid", tag);
    }

    /**
     * Resend uses the send helper's setup and its reply type, SendOTPResponseContainer, differing
     * only in endpoint name.
     */
    public static void makeReSendOtpHotelServiceCall(Request reSendOtpRequest, FragmentActivity activity, String userProfileName, String userEmailId, RequestCodes requestCode, CallbackObject callbackObject, String tag) {
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(activity).setApiMethod(HOTEL_RESEND_OTP_API).setCallbackObject(callbackObject).setUrl(null)
                .setIsInternational(false).setLoadingMessage(null).setRequestCode(requestCode)
                .setRequestParams(reSendOtpRequest.getRequestParams())
                .setResponseContainer(SendOTPResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask("hotel/mdomhotelandroid", tag);
    }

    /**
     * Queries the "autosuggest" endpoint, the only name here without a .htm suffix, and parses the
     * reply into AutoSuggestResponseContainer.
     */
    public static void autoSuggestService(Request request, RequestCodes moduleCode, FragmentActivity callbackObj,
                                          CallbackObject object, String tag) {

        request.getRequestParams().putAll(AppCommonUtils.buildUserTypeParams(callbackObj, false));
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder();
        restCallBuilder.setActivity(callbackObj).setApiMethod("autosuggest").setCallbackObject(object)
                .setIsInternational(CommonUtils.isHotelInternational(callbackObj)).setLoadingMessage(null).setRequestCode(moduleCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(AutoSuggestResponseContainer.class.getCanonicalName()).build()
                .initNetWorkCallTask(getTenantPath(callbackObj, CommonUtils.isHotelInternational(callbackObj)), tag);
    }

    // Tenant segment depends on SME login, tablet vs phone and domestic vs international
    public static String getHotelTenant(Context context) {
        // Both flags are read once here, but the international branch below reads isSmeUser again
        // from SharedPreferenceForLogin instead of using the local.
        boolean isInternational = CommonUtils.isHotelInternational(context);
        boolean isSmeUser = SharedPreferenceForLogin.isSmeUser(context);
        String tenant="";

        // Later assignments override earlier ones. SME state picks the base, a tablet replaces it,
        // international replaces both, and the SME prefix is added last. For example, an official
        // SME user on a domestic phone gets "smeodomhotelandroid/".
        if (isSmeUser){
            tenant = "domhotelandroid/";
        }else{
            tenant ="mdomhotelandroid/";
        }
        // The tablet override ignores SME state. In the domestic case, a non-official SME user on
        // a tablet ends up with "smepmdomhoteltabandroid/".
        if (CommonUtils.isTablet(context)) {
            tenant ="mdomhoteltabandroid/";
        }
        // International picks "inthotelandroid/" for SME users and "minthotelandroid/" otherwise,
        // then a tablet forces "minthoteltabandroid/" for both.
        if (isInternational) {
            tenant = SharedPreferenceForLogin.isSmeUser(context) ? "inthotelandroid/" :"minthotelandroid/";
            if (CommonUtils.isTablet(context)) {
                tenant = "minthoteltabandroid/";
            }
        }
        // The prefix step runs last, so it applies after every branch above. SMEController decides
        // between the official prefix "smeo" and "smep"; non-SME users get no prefix.
        if (isSmeUser) {
            if (SMEController.getInstance().isSmeOfficial()) {
                tenant = "smeo" + tenant;
            } else {
                tenant = "smep" + tenant;
            }
        }
        return tenant;
    }

    /**
     * Prefixes the tenant with "hotel/". For example, a non-SME user on a domestic phone gets
     * "hotel/mdomhotelandroid/"; the trailing slash comes from the tenant string.
     */
    public static String getTenantPath(Context context,boolean isInternational) {
        return String.format("hotel/%s",getHotelTenant(context));
    }

}
