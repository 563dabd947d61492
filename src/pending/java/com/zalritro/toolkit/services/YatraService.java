package com.zalritro.toolkit.services;

import android.content.Context;
import android.os.Build;

import com.zalritro.appcommons.domains.LoginResponseWithAuthContainer;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.AppInfoServiceCompleteListener;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.services.ServiceRequest;
import com.zalritro.networking.services.ServiceThread;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.domains.AvailablePromoCodeResponseContainer;
import com.zalritro.toolkit.domains.CheckBookingResponseContainer;
import com.zalritro.toolkit.domains.ECashCouponCodeResponseContainer;
import com.zalritro.toolkit.domains.FareRulesResponseContainer;
import com.zalritro.toolkit.domains.FlightNlpContainer;
import com.zalritro.toolkit.domains.HolidayListResponseContainer;
import com.zalritro.toolkit.domains.OffersResponseContainer;
import com.zalritro.toolkit.domains.PaxDetailsResponseContainer;
import com.zalritro.toolkit.domains.ProcessRefundResponseContainer;
import com.zalritro.toolkit.domains.PromoCodeResponseContainer;
import com.zalritro.toolkit.domains.PushNotificationsResponseContainer;
import com.zalritro.toolkit.domains.SyncPreferenceResponseContainer;
import com.zalritro.toolkit.domains.eCashResponseContainer;
import com.zalritro.toolkit.domains.flightstats.FlightStatsResponseContainer;
import com.zalritro.toolkit.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Static entry points for the app's web service calls. Each method builds a ServiceRequest with a
 * method, a path, a response class and a request code. It then starts a ServiceThread whose
 * listener is wrapped to clear the shared current-thread reference. Only the last started call is
 * tracked for abort.
 */
public class YatraService {

    /**
     * Holds only the most recently started call. Every service method overwrites it after starting
     * its thread, and the wrappers set it to null on completion. Because the reference is weak,
     * get() can return null once nothing else holds the thread. Callers must check both the field
     * and get().
     */
    protected static WeakReference<ServiceThread> currentServiceThreadReference;

    /**
     * The wrapper built last; held weakly, so it does not keep a finished caller's listener alive.
     */
    private static WeakReference<Object> currentWrapper = new WeakReference<Object>(null);

    /**
     * May return null, either before any call has run or after a wrapped call has completed. A
     * non-null reference can still yield null from get().
     */
    public static WeakReference<ServiceThread> getCurrentServiceThreadReference() {
        return currentServiceThreadReference;
    }

    /**
     * This method can be used to make find out status of any flight on a particular date
     * @param requestObj The API request object
     * @param codeId The request code
     * @param context The application context
     * @param listener The listener implementation for on success and on error
     */
    public static void getFlightStatus(Request requestObj, final RequestCodes codeId, Context context,
                                          OnServiceCompleteListener listener) {
        // Only this call uses the two-argument ServiceRequest constructor. It also explicitly sets
        // the secure connection flag to true.
        ServiceRequest serviceRequest = new ServiceRequest(requestObj, context);
        serviceRequest.setMethod("getFlightStats.htm");
        serviceRequest.setSecureConnectionRequest(true);
        serviceRequest.setPath("flight/mdomandroid/");
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        // The token is attached only when it is non-null and non-empty. Otherwise the request goes
        // out without one. The same rule is used in every call below that sets a token.
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        serviceRequest.setResponsibleClass(FlightStatsResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * Fetches the passengers saved in the user profile.
     * <p/>
     * <p/>
     * Note:Need valid SSO credentials as input.
     */
    public static void fetchPaxInfoService(Request requestObj,
                                           RequestCodes codeId, Context context,
                                           OnServiceCompleteListener listener) {
        // The SSO token is read at call time, so a login or logout after this point does not
        // affect a request that has already been built.
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("getAllPax.htm");
        serviceRequest.setPath("common/mcommonandroid/");
        serviceRequest.setResponsibleClass(PaxDetailsResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),false);
        serviceThread.executeServiceThread(serviceRequest);
        // The reference is replaced only after the thread has started. A call that finishes very
        // quickly may already have cleared the field, and this assignment then stores a reference
        // to a thread that is done.
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * Adds a passenger to the user profile.
     * <p/>
     * <p/>
     * Note:Need valid SSO credentials as input.
     *
     * @param context  -> Context
     * @param listener -> Service Complete listener
     */
    public static void addPaxToUserProfileService(Request requestObj,
                                                  RequestCodes codeId, Context context,
                                                  OnServiceCompleteListener listener) {

        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("addPax.htm");
        serviceRequest.setPath("common/mcommonandroid/");
        serviceRequest.setResponsibleClass(PaxDetailsResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * This service call will validate the promo code.
     *
     * @param requestObj -> Promo code Request object
     * @param context    -> Context
     * @param listener   -> Service complete listener
     */
    public static void applyPromoCodeService(Request requestObj,
                                             RequestCodes codeId, Context context,
                                             OnServiceCompleteListener listener, String path, String method) {

        // Both a null and an empty path or method are rejected before any request is built, so
        // nothing is started and the shared field is left untouched. The failure is thrown as a
        // NullPointerException even for an empty string.
        if (AppCommonUtils.isNullOrEmpty(path) || AppCommonUtils.isNullOrEmpty(method)) {
            throw new NullPointerException("Path or method cannot be empty");
        }

        // Path and method come entirely from the caller, and no SSO token is attached to this
        // request.
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setResponsibleClass(PromoCodeResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        serviceRequest.setPath(path);
        serviceRequest.setMethod(method);
        // The fixed text here is passed to ServiceThread, as with the available-promo-code,
        // fare-rule and refund calls.
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),true,"Applying promo code");
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * apply for available promo codes, This service call will return the user's
     * all available promo codes.
     *
     * @param requestObj -> Promo code Request object
     * @param context    -> Context
     * @param listener   -> Service complete listener
     */
    public static void applyAvailablePromoCodeService(Request requestObj,
                                                      RequestCodes codeId, Context context,
                                                      OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setResponsibleClass(AvailablePromoCodeResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        serviceRequest.setPath("common/mcommonandroid/");
        serviceRequest.setMethod("getPromoCodeList.htm");
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false, "Getting Available promocode list");
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * This Method is called to login user based on its s authMode (facebook,Google etc)
     *
     * @param requestObj -> request object
     * @param codeId     -> codeId
     * @param context    -> context
     * @param listener   -> complete listener
     */
    public static void loginServiceWithAuthMode(Request requestObj,
                                                RequestCodes codeId, Context context,
                                                OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("getUserProfileWithAuthMode.htm");
        serviceRequest.setPath("common/mdomhoteltabandroid/");
        serviceRequest.setResponsibleClass(LoginResponseWithAuthContainer.class);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        // Unlike most calls, this one does not go through executeServiceThread. It chooses its own
        // start path below.
        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(listener)
                , false);
        // runs the task on its own single-thread executor
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Each login builds a fresh pool with no core thread and one maximum thread, a 60 second
            // keep-alive and an unbounded queue. The login then never waits behind tasks queued on
            // a shared executor.
            serviceThread
                    .executeOnExecutor(
                            new ThreadPoolExecutor(0, 1, 60,
                                    TimeUnit.SECONDS,
                                    new LinkedBlockingQueue<Runnable>(),
                                    new ThreadFactory() {

                                        @Override
                                        public Thread newThread(Runnable r) {
                                            Thread thread = new Thread(r);
                                            // Priority 4 is one below Thread.NORM_PRIORITY (5), so
                                            // this thread yields to normal-priority work.
                                            thread.setPriority(4);
                                            return thread;
                                        }
                                    }),
                            serviceRequest);


        } else {
            // Below Honeycomb the executor path is skipped and the task starts through execute().
            // The executor-specific setup above does not apply there.
            serviceThread.execute(serviceRequest);
        }
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * This webservice call is for getting the details of a booking.
     *
     * @param context    -> Context
     * @param listener   -> Service Complete Listener
     */
    public static void viewBookingDetails(Request requestObj,
                                          RequestCodes codeId, Context context,
                                          OnServiceCompleteListener listener) {

        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("viewBookingDetails.htm");
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        serviceRequest.setPath("mybookings/mbandroid/V5/");
        serviceRequest.setResponsibleClass(CheckBookingResponseContainer.class);
        serviceRequest.setRequestCode(codeId);

        // Of all these calls, only this one cancels the previous call before starting its own.
        // Whatever request was last started, of any kind, is cancelled with interruption allowed.
        // Its listener may then never be told.
        if(currentServiceThreadReference != null && currentServiceThreadReference.get() != null) {
            currentServiceThreadReference.get().cancel(true);
        }

        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),true);

        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * This webservice call is for getting all the offers details on homepage.
     *
     * @param context    -> Context
     * @param listener   -> Service Complete Listener
     */
    public static void getOffersOnHomepage(Request requestObj,
                                           RequestCodes codeId, Context context,
                                           OnServiceCompleteListener listener) {

        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("homePageDetails.htm");
        serviceRequest.setPath("common/mdomandroid/");
        // 30000 is passed here. Calls that never set a timeout keep whatever default
        // ServiceRequest has.
        serviceRequest.setConnectionTimeout(30000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        serviceRequest.setResponsibleClass(OffersResponseContainer.class);
        serviceRequest.setRequestCode(codeId);

        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),false);

        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    public static void getEcashDetails(Request requestObj, RequestCodes codeId, final Context context,
                                       OnServiceCompleteListener listener, String message) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("getEcash.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest.setConnectionTimeout(30000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        serviceRequest.setResponsibleClass(eCashResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        // The caller's message is passed straight to ServiceThread, so it decides the text used
        // for this call.
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),true,message);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * This webservice call is for validation of ecash coupon code.
     *
     * @param requestObj -> Api request container object
     * @param codeId     -> Request code
     * @param context    -> Application context
     * @param listener   -> Service Complete Listener
     */
    public static void eCashCouponCodeService(Request requestObj,
                                              RequestCodes codeId, Context context,
                                              OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("validateMcashPromocode.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest.setResponsibleClass(ECashCouponCodeResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        // 10000 is passed here, the same value used by the preference, notification, app-info,
        // feedback, device-id and fare-rule calls.
        serviceRequest.setConnectionTimeout(10000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);

        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), true);

        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * This service call will sync the notification and currency preference.
     *
     * @param context  -> Context
     * @param listener -> Service complete listener
     */
    public static void syncPreferenceService(Request requestObj,
                                             RequestCodes codeId, Context context,
                                             OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("syncPreferences.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest
                .setResponsibleClass(SyncPreferenceResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        serviceRequest.setConnectionTimeout(10000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * This service call will save the notification token.
     *
     * @param context  -> Context
     * @param listener -> Service complete listener
     */
    public static void pushNotificationsRegisterService(Request requestObj,
                                                        RequestCodes codeId, Context context,
                                                        OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("registerForNotification.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest
                .setResponsibleClass(PushNotificationsResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        serviceRequest.setConnectionTimeout(10000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * This service call will de register the notification token.
     *
     * @param context  -> Context
     * @param listener -> Service complete listener
     */
    public static void pushNotificationsDeRegisterService(Request requestObj,
                                                          RequestCodes codeId, Context context,
                                                          OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest
                .setMethod("deregisterFromNotification.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest
                .setResponsibleClass(PushNotificationsResponseContainer.class);
        serviceRequest.setConnectionTimeout(10000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        // The request code is set after the token here. The order has no effect, since all fields
        // are set before the thread starts.
        serviceRequest.setRequestCode(codeId);

        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * This call registers the device for app info.
     */
    public static void registerForAppInfo(Request requestObj,
                                          RequestCodes codeId, Context context,
                                          AppInfoServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest
                .setMethod("registerForAppInfo.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest.setResponsibleClass(ResponseContainer.class);
        serviceRequest.setConnectionTimeout(10000);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        // This uses the AppInfoServiceCompleteListener overload of listenerWrapper. Completion is
        // reported through onAppInfoServiceCompleted only, and the shared field is cleared after
        // it.
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener),true);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * This service call will give the feedback of the user.
     *
     * @param context  -> Context
     * @param listener -> Service complete listener
     */
    public static void submitUserFeedbackService(Request requestObj,
                                                 RequestCodes codeId, Context context,
                                                 OnServiceCompleteListener listener) {

        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("submitFeedback.htm");
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest.setResponsibleClass(ResponseContainer.class);
        serviceRequest.setConnectionTimeout(10000);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);

        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false);
        // This call starts through execute() rather than executeServiceThread, so any extra
        // handling in executeServiceThread does not apply here.
        serviceThread.execute(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);

    }

    /**
     * Acts only on the thread the shared field points at. Earlier calls that were overwritten are
     * not aborted. It does nothing when the field is null or the thread has already been
     * collected. It does not clear the field itself. Any exception from abortThread or cancel is
     * printed and swallowed, so callers never see a failure.
     */
    public static void abortYatraServiceCall() {
        try {
            if (currentServiceThreadReference != null) {
                ServiceThread serviceThread = currentServiceThreadReference
                        .get();
                if (serviceThread != null) {
                    // abortThread runs before cancel(true). Both run on the same instance, so the
                    // thread is flagged first and then cancelled with interruption allowed.
                    serviceThread.abortThread();
                    serviceThread.cancel(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Helper method for wrapping the listener interface passed externally.
     * internally we setup the local OnServiceCompleteListener to handle
     * post-processing tasks.
     *
     * @param listener
     * @return The OnServiceCompleteListener.
     */
    protected static OnServiceCompleteListener listenerWrapper(
            final OnServiceCompleteListener listener
    ) {
        // A null listener is not checked when the wrapper is built. It fails with a
        // NullPointerException only when the call completes and the callback runs. A wrapped
        // call that completes sets the shared field to null only if no later wrapper has been
        // built since.
        OnServiceCompleteListener wrapper = new OnServiceCompleteListener() {

            @Override
            public void onSuccess(ResponseContainer responseObj) {
                listener.onSuccess(responseObj);
                // The field is cleared only after the caller's listener returns, and only while this
                // is the latest wrapper. If the listener throws, the clearing line
                // is never reached.
                if (currentWrapper.get() == this) YatraService.currentServiceThreadReference
                        = null;
            }

            @Override
            public void onError(ResponseContainer responseObj, RequestCodes requestCode) {
                listener.onError(responseObj, requestCode);
                if (currentWrapper.get() == this) YatraService.currentServiceThreadReference
                        = null;
            }
        };
        currentWrapper = new WeakReference<Object>(wrapper);
        return wrapper;
    }

    /**
     * Helper method for wrapping the listener interface passed externally.
     * internally we setup the local AppInfoServiceCompleteListener to handle
     * post-processing tasks.
     *
     * @param listener
     * @return The AppInfoServiceCompleteListener.
     */
    protected static AppInfoServiceCompleteListener listenerWrapper(
            final AppInfoServiceCompleteListener listener
    ) {
        // This wraps the app-info listener the same way the other wrapper wraps its listener. A
        // null listener fails only when the completion callback runs.
        AppInfoServiceCompleteListener wrapper = new AppInfoServiceCompleteListener() {

            @Override
            public void onAppInfoServiceCompleted(ResponseContainer responseObj) {
                listener.onAppInfoServiceCompleted(responseObj);
                if (currentWrapper.get() == this) YatraService.currentServiceThreadReference
                        = null;
            }


        };
        currentWrapper = new WeakReference<Object>(wrapper);
        return wrapper;
    }


    /**
     * This method will return tenant based on device type and flight domestic and international booking .
     *
     * @param context
     * @return
     */
    public static String getTenant(Context context) {

        // The result is read fresh on each call, so paths built from it follow whatever the
        // international flag and device type are at that moment. The trailing slash matters
        // because callers append it directly. For example, "flight/" plus the international tablet
        // tenant gives "flight/minttabandroid/", while a domestic phone gives
        // "flight/mdomandroid/".
        if (CommonUtils.isFlightInternational(context)) {
            return CommonUtils.isTablet(context) ? "minttabandroid/" : "mintandroid/";
        } else {
            return CommonUtils.isTablet(context) ? "mdomtabandroid/" : "mdomandroid/";
        }
    }

    /**
     * This method will return tenant for Holiday module
     *
     * @param context
     * @return String tenent
     */
    public static String getHolidayTenant(Context context) {

        // The trailing slash is kept so that "holidays/" plus this value gives
        // "holidays/mholidaystabandroid/" on tablets and "holidays/mholidaysandroid/" otherwise.
        return CommonUtils.isTablet(context) ? "mholidaystabandroid/" : "mholidaysandroid/";
    }

    /**
     * This service call will send the intent string to server for campaign tracking purpose
     * @param requestObj
     * @param context
     * @param codeId
     */
    public static void installReferrerService(Request requestObj,final Context context, RequestCodes codeId, OnServiceCompleteListener listener){
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("saveAppInstallReferrerInfo.htm");
        // 60000 is the largest timeout passed among these calls. Only this call and
        // getPaymentInfoService use it.
        serviceRequest.setConnectionTimeout(60000);
        serviceRequest.setResponsibleClass(ResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        // The path depends on the flight-international flag at the moment of the call, even though
        // this request is not flight-specific. For a domestic phone it resolves to
        // "common/mdomandroid/".
        serviceRequest.setPath("common/" + getTenant(context));
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * Request for holiday list
     * @param requestObj
     * @param codeId
     * @param context
     * @param listener
     */
    public static void getHolidayListService(Request requestObj, RequestCodes codeId, final Context context,
            OnServiceCompleteListener listener){
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("getHolidaysList.htm");
        serviceRequest.setResponsibleClass(HolidayListResponseContainer.class);
        // The tenant depends only on the device type, not on the flight-international flag.
        serviceRequest.setPath("holidays/" + getHolidayTenant(context));
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), true);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<ServiceThread>(serviceThread);

    }

    /**
     * This service call will verify if the device is exists in device info table or not.
     * @param requestObj
     * @param codeId
     * @param context
     * @param listener
     */
    public static void isDeviceIdExistsService(Request requestObj, RequestCodes codeId, final Context context,
                                          OnServiceCompleteListener listener){
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("isDeviceIdExists.htm");
        serviceRequest.setPath("common/mdomandroid/"); // Tenent will always be "DOM"
        serviceRequest.setResponsibleClass(ResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        serviceRequest.setConnectionTimeout(10000);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }


    /**
     * To get the fare list of single booking
     * @param requestObj -> Fare rules Request object
     * @param context    -> Context
     * @param listener   -> Service complete listener
     * @param codeId -> code is used to identify the requested object
     */
    public static void fightFareRuleService(Request requestObj, RequestCodes codeId, final Context context,
                                       OnServiceCompleteListener listener){
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("getFareRules.htm");
        // The tenant is resolved at call time, so fare rules go to the international or domestic
        // path depending on the current flag.
        serviceRequest.setPath("flight/" + getTenant(context));
        serviceRequest.setResponsibleClass(FareRulesResponseContainer.class);

        serviceRequest.setConnectionTimeout(10000);

        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);

        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), true, "Getting fare rules");
        // This call starts through execute() rather than executeServiceThread, as the feedback
        // call does.
        serviceThread.execute(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    public static void flightProcessRefundService(Request requestObj, RequestCodes codeId, final Context context,
                                            OnServiceCompleteListener listener){
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        // The method value carries its own sub-path. Combined with the tenant path this gives, for
        // example, "flight/mdomandroid/" followed by "refund/process-refund.htm".
        serviceRequest.setMethod("refund/process-refund.htm");
        serviceRequest.setPath("flight/" + getTenant(context));
        serviceRequest.setResponsibleClass(ProcessRefundResponseContainer.class);
        serviceRequest.setRequestCode(codeId);

        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), true, "Please Wait");

        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    public static void getPaymentInfoService(Request requestObj, RequestCodes codeId, final Context context,
            OnServiceCompleteListener listener, String domain){
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj, context);
        serviceRequest.setMethod("getPaymentInfoV2.htm");
        // The domain is appended exactly as given. It must end in "/" to form a path shaped like
        // the others, for example "common/mdomandroid/".
        serviceRequest.setPath("common/" + domain);
        serviceRequest.setConnectionTimeout(60000);
        serviceRequest.setResponsibleClass(PaySwiftPaymentResponseContainer.class);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }

    /**
     * This service call will be used to make text search.
     *
     * @param requestObj -> Text search Request object
     * @param context    -> Context
     * @param listener   -> Service complete listener
     */
    public static void makeNlpTextSearch(Request requestObj,
                                         RequestCodes codeId, Context context,
                                         OnServiceCompleteListener listener) {
        ServiceRequest serviceRequest = new ServiceRequest(true, requestObj,
                context);
        serviceRequest.setMethod("getNLP.htm");
        // The tenant is resolved at call time, as for fare rules. The extra arguments to
        // ServiceThread are used only by this call.
        serviceRequest.setPath("flight/" + getTenant(context));
        serviceRequest.setResponsibleClass(FlightNlpContainer.class);
        serviceRequest.setRequestCode(codeId);
        String ssoToken = SharedPreferenceUtils.getSSOToken();
        if (null != ssoToken && !ssoToken.isEmpty())
            serviceRequest.setSsoToken(ssoToken);
        ServiceThread serviceThread = new ServiceThread(context,
                listenerWrapper(listener), false, "Please Wait", 5000, true);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference
                = new WeakReference<ServiceThread>(serviceThread);
    }
}
