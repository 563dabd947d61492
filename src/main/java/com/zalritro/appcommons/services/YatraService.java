/*
 * Wraps backend calls as static methods. Each one fills an
 * ApplicationRestCallHandler.RestCallBuilder with the calling activity, an API method name, the
 * caller's CallbackObject and RequestCodes, the Request's parameters and the fully qualified name
 * of a response container class, then builds it and calls initNetWorkCallTask with a path segment
 * and the caller's network tag. Every method returns void, so any outcome has to come back through
 * the CallbackObject and RequestCodes handed to the builder. Most methods differ only in API name,
 * path segment, response type and loading message, while a few choose the segment at call time
 * from SME login state, tablet detection or a boolean argument. The one piece of shared mutable
 * state is the static activities flag. It must be set through setRequestFromActivities before
 * applyPromoCodeService runs, because it picks both the base URL and the response container for
 * that call.
 */
package com.zalritro.appcommons.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.analytics.BaseYatraAnalytics;
import com.zalritro.appcommons.domains.ActivityPromoCodeResponseContainer;
import com.zalritro.appcommons.domains.AvailablePromoCodeResponseContainer;
import com.zalritro.appcommons.domains.BlogsResponseContainer;
import com.zalritro.appcommons.domains.CabCrossSellResponseContainer;
import com.zalritro.appcommons.domains.ClientExistResponse;
import com.zalritro.appcommons.domains.ECashCouponCodeResponseContainer;
import com.zalritro.appcommons.domains.HolidayListResponseContainer;
import com.zalritro.appcommons.domains.PaxDetailsResponseContainer;
import com.zalritro.appcommons.domains.PlatinumRegistrationResponseContainer;
import com.zalritro.appcommons.domains.PlatinumResponseContainer;
import com.zalritro.appcommons.domains.PlayIntegrityResponseContainer;
import com.zalritro.appcommons.domains.PromoCodeResponseContainer;
import com.zalritro.appcommons.domains.PromoteCrossSellResponse;
import com.zalritro.appcommons.domains.PushNotificationsResponseContainer;
import com.zalritro.appcommons.domains.SendOTPResponseContainer;
import com.zalritro.appcommons.domains.SyncPreferenceResponseContainer;
import com.zalritro.appcommons.domains.UpdateApprovalStatusResponseContainer;
import com.zalritro.appcommons.domains.UserLoginInfoResponseContainer;
import com.zalritro.appcommons.domains.VerifiedContactResponseContainer;
import com.zalritro.appcommons.domains.VerifyOtpResponseContainer;
import com.zalritro.appcommons.domains.eCashResponseContainer;
import com.zalritro.appcommons.domains.fetchapproverbookings.FetchApproverBookingsResponseContainer;
import com.zalritro.appcommons.domains.flightstats.FlightStatsResponseContainer;
import com.zalritro.appcommons.utils.ActivitiesConstants;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.EventResponseContainer;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.constants.NetworkConstants;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.LoginResponseWithAuthContainer;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;

/**
 * Stateless except for one static flag, so the methods can be called from any screen without
 * creating an instance.
 */
public class YatraService {
    /**
     * Process-wide flag read by applyPromoCodeService and getActivitiesBaseUrl. Nothing in this
     * class resets it, so a value set for one promo request carries over to later ones until
     * setRequestFromActivities is called again.
     */
    private static boolean isRequestFromActivities;

    /**
     * Calls syncPreferences.htm under the common/mdomandroid/ segment and parses the reply as
     * SyncPreferenceResponseContainer. A null loading message is passed, so the builder is given
     * no progress text for this call.
     */
    public static void syncPreferenceService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity,
                                             CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("syncPreferences.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(SyncPreferenceResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /**
     * Calls addPax.htm under common/mcommonandroid/. Its reply shares PaxDetailsResponseContainer
     * with fetchPaxInfoService, so a change to that container affects both the add and the fetch
     * flows.
     */
    public static void addPaxToUserProfileService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("addPax.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PaxDetailsResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * The tenant is appended to "common/" with no separator added here, so the caller must supply
     * any trailing slash. For example, tenantName "mdomandroid/" gives the segment
     * "common/mdomandroid/".
     */
    public static void applyAvailablePromoCodeService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("getPromoCodeList3.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(AvailablePromoCodeResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/" + tenantName, networkTag);
    }

    /**
     * Request Builder for Cab Cross sell
     */
    public static void applyCabCrossSellService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, String networkTag) {
        // Calls getCabFares.htm under the "flight/" prefix plus the caller's tenant, unlike most
        // calls here, which use the "common/" prefix.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("getCabFares.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(CabCrossSellResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("flight/" + tenantName, networkTag);
    }

    /**
     * Unlike the other methods, the caller supplies the API method name and the full path segment.
     * The base URL is also set explicitly, from getActivitiesBaseUrl, so it depends on the build
     * type and on the static activities flag.
     */
    public static void applyPromoCodeService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, String method, String networkTag, String progressMessage) {
        // A NullPointerException is thrown up front when AppCommonUtils.isNullOrEmpty reports
        // either tenantName or method. This means no request is built for an empty path or method.
        if (AppCommonUtils.isNullOrEmpty(tenantName) || AppCommonUtils.isNullOrEmpty(method))
            throw new NullPointerException("Path or method cannot be empty");
        // getActivitiesBaseUrl is evaluated here, while the builder chain runs. The activities
        // flag must therefore already hold its final value before this method is entered, not just
        // before build().
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod(method)
                .setCallbackObject(callbackObject).setIsInternational(false).setUrl(getActivitiesBaseUrl()).setRequestCode(requestCodes)
                .setRequestParams(request.getRequestParams()).setLoadingMessage(progressMessage);
        // The same flag decides the response type. When it is true, the reply is parsed as
        // ActivityPromoCodeResponseContainer and the builder is marked as coming from activities.
        // When it is false, PromoCodeResponseContainer is used and setFromActivities is left
        // untouched.
        if (isRequestFromActivities()) {
            restCallBuilder.setResponseContainer(ActivityPromoCodeResponseContainer.class.getCanonicalName());
            restCallBuilder.setFromActivities(true);
        } else {
            restCallBuilder.setResponseContainer(PromoCodeResponseContainer.class.getCanonicalName());
        }
        // tenantName is passed as is, with no "common/" prefix, unlike
        // applyAvailablePromoCodeService.
        restCallBuilder.build().initNetWorkCallTask(tenantName, networkTag);
    }


    /**
     * Validates an eCash promo code through validateMcashPromocode.htm under common/mdomandroid/.
     * The reply is parsed as ECashCouponCodeResponseContainer.
     */
    public static void eCashCouponCodeService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("validateMcashPromocode.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ECashCouponCodeResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }



    /**
     * Fetches all saved passengers through getAllPax.htm under "common/" plus the tenant. The
     * tenant string must carry its own trailing slash, as in applyAvailablePromoCodeService.
     */
    public static void fetchPaxInfoService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("getAllPax.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PaxDetailsResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/" + tenantName, networkTag);
    }

    /**
     * Resolves the path segment from the login state before building. SME users get an official or
     * personal common segment. For any other user, the initial value set on the next line is what
     * reaches initNetWorkCallTask.
     */
    public static void fetchApproverBookingsServiceCall(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        String tenantName="";
        // SMEController is consulted only after SharedPreferenceForLogin confirms an SME user. For
        // example, an SME user whose isSmeOfficial() is false gets "common/smepcommonandroid/".
        if(SharedPreferenceForLogin.isSmeUser(fragmentActivity)) {
            tenantName = SMEController.getInstance().isSmeOfficial() ? "common/smeocommonandroid/" : "common/smepcommonandroid/";
        }
        // The international flag comes from CommonUtils.isFlightInternational for this activity,
        // not a fixed false. The API name has no .htm suffix.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("fetch-approver-bookings")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(fragmentActivity)).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(FetchApproverBookingsResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask(tenantName, networkTag);
    }
    /**
     * Picks the host used only by applyPromoCodeService. A production build always gets the
     * production URL, whatever the flag. An RFS build gets one of two URLs depending on the flag,
     * and every other build gets the QA URL.
     */
    private static String getActivitiesBaseUrl() {
        // Production is checked first, so a build that reports both production and RFS still
        // resolves to the production URL.
        if (NetworkUtils.isProdBuild())
            return ActivitiesConstants.PROD_BASE_SECURE_URL;
        else {
            // Worked case: in a non-production RFS build with the activities flag false, this
            // returns NetworkConstants.RFS_BASE_SECURE_URL. With the flag true, it returns the
            // activities RFS promo code URL instead.
            if (NetworkUtils.isRfsBuild()) {
                return isRequestFromActivities() ? ActivitiesConstants.RFS_ACTIVITIES_PROMOCODE_RFS_URL : NetworkConstants.RFS_BASE_SECURE_URL;

            }
        }
        // Reached by any non-production, non-RFS build. It is returned regardless of the
        // activities flag.
        return ActivitiesConstants.QA_BASE_SECURE_URL;
    }

    /**
     * Flight Stats Service
     *
     * @param request
     * @param requestCodes
     * @param fragmentActivity
     * @param callbackObject
     * @param showLoaderDialog
     * @param networkTag
     */
    public static void getFlightStatus(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity,
                                       CallbackObject callbackObject, boolean showLoaderDialog, String networkTag) {
        // The loader is never driven by showLoaderDialog: the loading message is always null.
        // Calls getFlightStats.htm under flight/mdomandroid/.
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity).setApiMethod("getFlightStats.htm").setCallbackObject(callbackObject)
                .setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(FlightStatsResponseContainer.class.getCanonicalName())
                .setLoadingMessage(null).build()
                .initNetWorkCallTask("flight/mdomandroid/", networkTag);
    }

    /**
     * Besides the request parameters, the caller's json string is passed through setJson. The body
     * of this call can therefore carry a JSON payload, such as contact numbers to check against
     * registration.
     */
    public static void getYatraVerifiedContactService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String json, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("contactMobilesCheckYatraRegistration")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(VerifiedContactResponseContainer.class.getCanonicalName()).setLoadingMessage(null).setJson(json).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * Calls getUserProfileWithAuthMode.htm under common/mcommonandroid/. The reply is parsed as
     * LoginResponseWithAuthContainer from the login module, not a container from this package.
     */
    public static void loginServiceWithAuthMode(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("getUserProfileWithAuthMode.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(LoginResponseWithAuthContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * De-registration and registration below use the same path segment and the same
     * PushNotificationsResponseContainer. Only the API method name distinguishes them.
     */
    public static void pushNotificationsDeRegisterService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("deregisterFromNotification.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PushNotificationsResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /**
     * Registers for notifications through registerForNotification.htm. It is the counterpart of
     * pushNotificationsDeRegisterService, with an identical builder setup apart from the API name.
     */
    public static void pushNotificationsRegisterService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("registerForNotification.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PushNotificationsResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /**
     * The reply is parsed with the base ResponseContainer, since no call-specific response type is
     * given.
     */
    public static void registerForAppInfo(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("registerForAppInfo.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /*
       ====================================================
       Code Related to Mcash
       ====================================================
 */

    public static void getEcashDetails(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, String networkTag) {
        // Fetches eCash details from getEcash.htm. The segment is fixed to common/mdomandroid/,
        // and the tenantName argument is not used in building the request.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("getEcash.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(eCashResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /**
     * Posts the user's score to addNPS.htm under common/mcommonandroid/. The reply is parsed with
     * the generic ResponseContainer.
     */
    public static void submitUserScoreService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("addNPS.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * Unlike submitUserScoreService, this call goes to the common/mdomandroid/ segment rather than
     * common/mcommonandroid/.
     */
    public static void submitUserFeedbackService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("submitFeedback.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /**
     * The returned value ends with a slash so that callers can append it directly to "common/", as
     * installReferrerService does.
     */
    public static String getCommonTenant() {
        return "mcommonandroid/";
    }

    /**
     * Tablets get a separate holiday tenant. The result is appended to "holidays/" in
     * getHolidayListService, for example "holidays/mholidaystabandroid/" on a tablet.
     */
    public static String getHolidayTenant(FragmentActivity fragmentActivity) {
        if (CommonUtils.isTablet(fragmentActivity))
            return "mholidaystabandroid/";
        return "mholidaysandroid/";
    }

    /**
     * Takes no activity, so setActivity is never called on this builder. This suits calls made
     * without a FragmentActivity at hand. The segment works out to "common/mcommonandroid/".
     */
    public static void installReferrerService(Request request, RequestCodes requestCodes, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setApiMethod("saveAppInstallReferrerInfo.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/" + getCommonTenant(), networkTag);
    }

    /**
     * Read by applyPromoCodeService twice, once via getActivitiesBaseUrl and once directly, so
     * both reads see the same value within a single call on one thread.
     */
    public static boolean isRequestFromActivities() {
        return isRequestFromActivities;
    }

    /**
     * Must be called before applyPromoCodeService when the activities promo flow is wanted. The
     * value sticks for all later calls until it is set again.
     */
    public static void setRequestFromActivities(boolean requestFromActivities) {
        isRequestFromActivities = requestFromActivities;
    }

    /**
     * Play Integrity Service Call
     * @param request
     * @param requestCodes
     * @param fragmentActivity
     * @param callbackObject
     * @param networkTag
     */
    public static void playIntegrityService(Request request, RequestCodes requestCodes,
                                            FragmentActivity fragmentActivity, CallbackObject callbackObject,
                                            String networkTag) {
        // The only call here that sets a connection timeout, 10000, on the builder. Every other
        // call keeps whatever default the builder has.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("playIntegrity.htm")
                .setCallbackObject(callbackObject).setConnectionTimeout(10000).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PlayIntegrityResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * Both API names are mutable statics rather than constants, but the shown code only reads
     * them, in the OTP calls below.
     */
    private static String SEND_OTP_API = "sendOTP.htm";
    private static String VERIFY_OTP_API = "verifyOtpUpdateUser.htm";

    /**
     * Sends an OTP through the common/mcommonandroid/ segment. setUrl(null) is passed explicitly,
     * and neither json nor extraParam reaches the builder; only the Request's parameters are sent.
     */
    public static void makeSendOtpServiceCall(Request request, FragmentActivity context, String json, String extraParam, RequestCodes requestCode
            , CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(context).setApiMethod(SEND_OTP_API)
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCode).setRequestParams(request.getRequestParams())
                .setResponseContainer(SendOTPResponseContainer.class.getCanonicalName()).setUrl(null).setLoadingMessage(null).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * Verifies the OTP with the same builder shape as makeSendOtpServiceCall, differing only in
     * API name and in the VerifyOtpResponseContainer reply type.
     */
    public static void verifyOtpMessage(Request request, FragmentActivity context, String json, String extraParam, RequestCodes requestCode
            , CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(context).setApiMethod(VERIFY_OTP_API)
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCode).setRequestParams(request.getRequestParams())
                .setResponseContainer(VerifyOtpResponseContainer.class.getCanonicalName()).setUrl(null).setLoadingMessage(null).build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * Update Approval Status Service Call
     *
     * @param request
     * @param fragmentActivity
     * @param callbackObject
     * @param networkTag
     */
    public static void updateApprovalStatusServiceCall(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String json, String networkTag) {
        // Carries a JSON body via setJson and always shows the "Please wait" loading message. The
        // international flag is derived from the activity rather than fixed.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("updateApproval.htm")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(fragmentActivity)).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(UpdateApprovalStatusResponseContainer.class.getCanonicalName()).setJson(json).setLoadingMessage("Please wait").build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /**
     * Resend Booking details Service Call.
     *
     * @param request
     * @param fragmentActivity
     * @param callbackObject
     * @param isSendThroughEmail <p/>
     *                           if you want to send booking details through Email, then true
     *                           else for SMS, then false
     * @param networkTag
     */
    public static void resendBookingDetailsServiceCall(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, boolean isSendThroughEmail, String networkTag) {
        // The channel is encoded in the path segment itself, because the API method is left empty
        // below. For example, isSendThroughEmail true yields "common/mdomandroid/sendEmail".
        String sendThrough = isSendThroughEmail ? "common/mdomandroid/sendEmail" : "common/mdomandroid/sendSms";
        // An empty API method means the request target comes entirely from the sendThrough segment
        // chosen above.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask(sendThrough, networkTag);
    }

    /**
     * Client exists service call
     *
     * @param request
     * @param requestCodes
     * @param fragmentActivity
     * @param callbackObject
     * @param showLoading
     * @param networkTag
     */
    public static void isClientExist(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, boolean showLoading, String networkTag) {
        // The only call that copies the HTTP method from the Request through setRequestType. The
        // others leave the request type to the builder. The segment "mo/b2c/v1/clientdetails/" is
        // outside the common, flight and holidays prefixes used elsewhere.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("clientexists")
                .setCallbackObject(callbackObject).setIsInternational(CommonUtils.isFlightInternational(fragmentActivity)).setRequestCode(requestCodes)
                .setLoadingMessage(null).setRequestType(request.getRequestMethod()).setResponseContainer(ClientExistResponse.class.getCanonicalName()).setUrl(null)
                .setRequestParams(request.getRequestParams()).build().initNetWorkCallTask("mo/b2c/v1/clientdetails/",networkTag);
    }

    /*****************
     * Blogs service call
     */

    public static void getBlogs(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, boolean showLoading, String networkTag) {
        // showLoading maps to "Please wait" when true and to no message when false.
        // setIsInternational is never called here, so the builder's default applies.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("blog-posts")
                .setCallbackObject(callbackObject).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setLoadingMessage(showLoading ? "Please wait" : null).setResponseContainer(BlogsResponseContainer.class.getCanonicalName()).build().initNetWorkCallTask("common/mcommonandroid/",networkTag);
    }

    /**
     * Update Primary Email ID service call
     *
     * @param request
     * @param requestCodes
     * @param fragmentActivity
     * @param callbackObject
     * @param networkTag
     */
    public static void updatePrimaryEmailID(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        // Calls updateAppInfoForEmail.htm under common/mdomandroid/. The reply is parsed with the
        // generic ResponseContainer.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("updateAppInfoForEmail.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("common/mdomandroid/", networkTag);
    }

    /*
        View booking details from Button click Service Call
     */
    public static void viewBookingDetails(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        // Shows "Please wait..." during the call. The reply is parsed as MyBookingsResponse from
        // the wear app common module, under the mybookings/mbandroid/V6/ segment.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("viewBookingDetails.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(MyBookingsResponse.class.getCanonicalName()).setLoadingMessage("Please wait...").build().initNetWorkCallTask("mybookings/mbandroid/V6/", networkTag);

    }

    /**
     * Service call to get Upcoming Holiday List
     */
    public static void getHolidayListService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        // The segment is built at call time from getHolidayTenant, so the same request on a tablet
        // and on a phone goes to different holiday tenants.
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("getHolidaysList.htm")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(HolidayListResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask("holidays/" + getHolidayTenant(fragmentActivity), networkTag);
    }

    /**
     * tenantName is used as the full segment with no prefix, so the caller passes the complete
     * path, for example "common/mcommonandroid/".
     */
    public static void getPlatinumCheckData(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("checkPlatinumEligibility")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PlatinumResponseContainer.class.getCanonicalName()).setLoadingMessage(null).build().initNetWorkCallTask(tenantName, networkTag);
    }

    /**
     * Always shows a loading message naming the Platinum registration. The reply is parsed as
     * PlatinumRegistrationResponseContainer.
     */
    public static void getPlatinumRegisttrationData(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("platinumRegistration")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PlatinumRegistrationResponseContainer.class.getCanonicalName()).setLoadingMessage("Registering for Platinum Membership").build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }


    /**
     * Explicitly clears the activities marker with setFromActivities(false), so this payment call
     * is built as a non-activities request independent of the static flag. The segment is
     * "common/" plus the tenant.
     */
    public static void getPaymentInfoService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity, CallbackObject callbackObject, String tenantName, boolean showLoading, String networkTag) {
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity).setApiMethod("getPaymentInfoV2.htm").setCallbackObject(callbackObject)
                .setIsInternational(false).setRequestCode(requestCodes).setFromActivities(false).setRequestParams(request.getRequestParams())
                .setResponseContainer(PaySwiftPaymentResponseContainer.class.getCanonicalName());

        // The loading message is set after the chain, so one builder serves both cases: "Please
        // wait" when showLoading is true, null otherwise.
        if(showLoading)
            restCallBuilder.setLoadingMessage("Please wait");
        else
            restCallBuilder.setLoadingMessage(null);

        restCallBuilder.build().initNetWorkCallTask("common/" + tenantName,networkTag);
    }
    /**
     * Always shows "Please wait". The international flag follows CommonUtils.isFlightInternational
     * for the activity.
     */
    public static void getUser(Request request, RequestCodes requestCodes,
                               FragmentActivity fragmentActivity,
                               CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity).setApiMethod("getUserLoginInfo.htm").setCallbackObject(callbackObject)
                .setIsInternational(CommonUtils.isFlightInternational(fragmentActivity)).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(UserLoginInfoResponseContainer.class.getCanonicalName()).setLoadingMessage("Please wait").build().initNetWorkCallTask("common/mcommonandroid/", networkTag);
    }

    /**
     * Sent to an analytics host from BaseYatraAnalytics.getContactSyncBaseUrl with a JSON body.
     * The segment starts with a slash, unlike the other segments here.
     */
    public static void triggerContactsSyncService(Request request, RequestCodes requestCodes, FragmentActivity fragmentActivity,String json, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setActivity(fragmentActivity).setApiMethod("mevent.html")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(ResponseContainer.class.getCanonicalName()).setJson(json).setUrl(BaseYatraAnalytics.getContactSyncBaseUrl()).setLoadingMessage(null).build().initNetWorkCallTask("/MobileEventService/mcommonandroid/", networkTag);
    }
    /**
     * Like installReferrerService, this runs without an activity. It shares the mevent.html
     * endpoint and segment with triggerContactsSyncService but uses the push notification base URL
     * and an EventResponseContainer reply.
     */
    public static void sendPushNotificationRequest(Request request, RequestCodes requestCodes, String json, CallbackObject callbackObject, String networkTag) {
        new ApplicationRestCallHandler.RestCallBuilder().setApiMethod("mevent.html")
                .setCallbackObject(callbackObject).setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(EventResponseContainer.class.getCanonicalName()).setJson(json).setUrl(BaseYatraAnalytics.getPushNotificationBaseUrl()).setLoadingMessage(null).build()
                .initNetWorkCallTask("/MobileEventService/mcommonandroid/", networkTag);
    }
    /**
     * Defaults to the common tenant and switches to an SME segment only for SME users. For
     * example, a non-SME user gets "common/mcommonandroid/".
     */
    public static void getOffersOnHomepage(Request request, RequestCodes requestCodes,
                                           FragmentActivity fragmentActivity,
                                           CallbackObject callbackObject, String networkTag) {
        String tenantName = "common/mcommonandroid/";
        // The SME choice mirrors fetchApproverBookingsServiceCall: official accounts use the smeo
        // segment and personal ones the smep segment.
        if(SharedPreferenceForLogin.isSmeUser(fragmentActivity)){
            tenantName = SMEController.getInstance().isSmeOfficial()?"common/smeocommonandroid/":"common/smepcommonandroid/";
        }

        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity).setApiMethod("homePageDetails.htm").setCallbackObject(callbackObject)
                .setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(HomeResponse.class.getCanonicalName()).setLoadingMessage(null).build()
                .initNetWorkCallTask(tenantName, networkTag);
    }

    /**
     * make Promote cross sell service Request.
     */
    public static void makePromoteCrossSellRequest(Request request, RequestCodes requestCodes,
                                                   FragmentActivity fragmentActivity,
                                                   CallbackObject callbackObject, String networkTag) {
        // The API method carries its own leading slash and a trailing "?", and the segment has no
        // trailing slash. Request parameters are still passed separately through setRequestParams.
        new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(fragmentActivity).setApiMethod("/crossPromote.htm?").setCallbackObject(callbackObject)
                .setIsInternational(false).setRequestCode(requestCodes).setRequestParams(request.getRequestParams())
                .setResponseContainer(PromoteCrossSellResponse.class.getCanonicalName()).setLoadingMessage(null).build()
                .initNetWorkCallTask("common/mcommonandroid", networkTag);
    }


}
