/*
 * Static entry points for booking-related rest calls. Each method builds an
 * ApplicationRestCallHandler from an API method, the caller's request parameters, request code and
 * callback, a response container class name and a loading message, then starts it under a URL
 * prefix. Most methods pick the tablet or phone bookings prefix at call time and store it in the
 * static tenant field, which is read right after. The barcode, hotel coordinates and recent
 * bookings calls use fixed prefixes instead. Results go to the CallbackObject passed in.
 */
package com.zalritro.base.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.appcommons.domains.AllTripsListResponseContainer;
import com.zalritro.appcommons.domains.CovidRefundResponseContainer;
import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.domains.BarCodeResponseContainer;
import com.zalritro.base.domains.HotelLatLongContainer;
import com.zalritro.base.domains.SMSEmailResponseContainer;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.wearappcommon.domain.RecentBookingsResponse;

public class MyBookingService extends YatraService {
    /**
     * Written by each method that picks a device prefix and read right after within that same
     * method. No method reads a value left from an earlier call. Because the field is static,
     * every caller in the process shares it.
     */
    static String tenant;

    /**
     * Sends to activitiesSmsEmailTicket.htm and parses the reply into the caller's className. The
     * loading message, which may be null, is passed through unchanged. Builds the same request as
     * activitiesHeaderActions.
     */
    public static void activitiesCancelActions(Request request, RequestCodes requestCode, String loadingMessage, FragmentActivity activity,
                                               CallbackObject mCallbackObject, Class className, String tag) {

        // Checks the application context rather than the activity. A tablet gives
        // "mybookings/mbtabandroid/" and a phone gives "mybookings/mbandroid/".
        if (CommonUtils.isTablet(YatraToolkitApplication.getAppContext())) {
            tenant = "mybookings/mbtabandroid/";
        } else {
            tenant = "mybookings/mbandroid/";
        }
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("activitiesSmsEmailTicket.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(className.getCanonicalName())
                .setLoadingMessage(loadingMessage)
                .build();
        applicationRestCallHandler.initNetWorkCallTask(tenant, tag);
    }


    /**
     * Same endpoint, prefix choice and builder settings as activitiesCancelActions; only the
     * arguments the caller passes make the two calls differ.
     */
    public static void activitiesHeaderActions(Request request, RequestCodes requestCode, String loadingMessage, FragmentActivity activity,
                                               CallbackObject mCallbackObject, Class className, String tag) {

        if (CommonUtils.isTablet(YatraToolkitApplication.getAppContext())) {
            tenant = "mybookings/mbtabandroid/";
        } else {
            tenant = "mybookings/mbandroid/";
        }
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("activitiesSmsEmailTicket.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(className.getCanonicalName())
                .setLoadingMessage(loadingMessage)
                .build();
        applicationRestCallHandler.initNetWorkCallTask(tenant, tag);
    }


    /**
     * Fetches barcode data from barCode.htm under the fixed flight prefix "flight/mdomandroid/",
     * with no loading message and the response parsed into BarCodeResponseContainer.
     */
    public static void barcodeService(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallbackObject, boolean showProgress, String tag) {
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("barCode.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(BarCodeResponseContainer.class.getCanonicalName())
                .setLoadingMessage(null)
                .build();
        applicationRestCallHandler.initNetWorkCallTask("flight/mdomandroid/", tag);
    }


    /**
     * Fetches the full trip list from viewAllBooking.htm. The builder is kept in a variable so the
     * loading message can be set according to showProgress before build.
     */
    public static void getAllTripsList(Request request, RequestCodes requestCode, FragmentActivity activity,
                                       CallbackObject mCallbackObject, boolean showProgress, String tag) {
        if (CommonUtils.isTablet(YatraToolkitApplication.getAppContext())) {
            tenant = "mybookings/mbtabandroid/";
        } else {
            tenant = "mybookings/mbandroid/";
        }
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("viewAllBooking.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(AllTripsListResponseContainer.class.getCanonicalName());

        // showProgress true shows "Fetching your trips", while false passes null so no progress
        // message appears.
        if (showProgress) {
            restCallBuilder.setLoadingMessage("Fetching your trips");
        } else {
            restCallBuilder.setLoadingMessage(null);
        }

        ApplicationRestCallHandler restCallHandler = restCallBuilder.build();
        // Appends "V8/" to the device prefix, so a phone ends up with "mybookings/mbandroid/V8/".
        restCallHandler.initNetWorkCallTask(tenant + "V8/", tag);
    }

    /**
     * Requests refund data from covidRefundBooking.htm under the device prefix. setLoadingMessage
     * is not called here, so the builder keeps whatever loading message it starts with.
     */
    public static void getCovidRefundResponseService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                     CallbackObject mCallbackObject, String tag) {
        if (CommonUtils.isTablet(YatraToolkitApplication.getAppContext())) {
            tenant = "mybookings/mbtabandroid/";
        } else {
            tenant = "mybookings/mbandroid/";
        }
        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("covidRefundBooking.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(CovidRefundResponseContainer.class.getCanonicalName());


        ApplicationRestCallHandler restCallHandler = restCallBuilder.build();
        restCallHandler.initNetWorkCallTask(tenant, tag);
    }


    /**
     * Uses the phone prefix "mybookings/mbandroid/" on every device type, with no loading message,
     * and parses the reply as RecentBookingsResponse.
     */
    public static void getRecentBookingsData(Request request,
                                             RequestCodes requestCode,
                                             FragmentActivity activity,
                                             CallbackObject mCallbackObject,
                                             String tag) {
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("recentBookings.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(RecentBookingsResponse.class.getCanonicalName())
                .setLoadingMessage(null)
                .build();
        applicationRestCallHandler.initNetWorkCallTask("mybookings/mbandroid/", tag);
    }


    /**
     * Looks up hotel coordinates from hotellatlng.htm under the fixed hotel prefix
     * "hotel/mdomhotelandroid/", parsing the reply into HotelLatLongContainer.
     */
    public static void sendGetLatLongOfHotel(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallbackObject, String tag) {


        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("hotellatlng.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(HotelLatLongContainer.class.getCanonicalName())
                .setLoadingMessage(null)
                .build();
        applicationRestCallHandler.initNetWorkCallTask("hotel/mdomhotelandroid/", tag);

    }

    /**
     * Asks the server to send the ticket by SMS and email. It always shows "Sending SMS and Email"
     * while the call runs and uses the device prefix chosen just above.
     */
    public static void sendSMSEmailTicket(Request request, RequestCodes requestCode, FragmentActivity activity, CallbackObject mCallbackObject, String tag) {
        if (CommonUtils.isTablet(YatraToolkitApplication.getAppContext())) {
            tenant = "mybookings/mbtabandroid/";
        } else {
            tenant = "mybookings/mbandroid/";
        }
        ApplicationRestCallHandler applicationRestCallHandler = (new ApplicationRestCallHandler.RestCallBuilder())
                .setActivity(activity)
                .setApiMethod("smsEmailTicket.htm")
                .setCallbackObject(mCallbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(SMSEmailResponseContainer.class.getCanonicalName())
                .setLoadingMessage("Sending SMS and Email")
                .build();
        applicationRestCallHandler.initNetWorkCallTask(tenant, tag);
    }


}
