/*
 * Starts each voucher and e-cash network call. Every static method builds an
 * ApplicationRestCallHandler through its RestCallBuilder, passing the activity, an API method
 * name, the caller's callback object and request code, the request's parameters and the canonical
 * name of the expected response class. It then calls build and starts the call with
 * initNetWorkCallTask, giving a base path and the caller's uniqueId. The methods differ only in
 * API method, response class, base path and loading message, and for transfers in an optional
 * cookie.
 */
package com.zalritro.voucher.ecash.domains;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.services.ApplicationRestCallHandler;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import giftvoucher.model.GiftVoucherBookingsResponse;
import giftvoucher.model.VoucherPurchaseSummary;

import payment.VoucherPaymentResponse;

public class VoucherService extends YatraService {

    /**
     * Calls search.htm under the coupons-service path and expects a VoucherSearchResponse, with a
     * fixed loading message. request must not be null, since getRequestParams is called on it
     * directly.
     */
    public static void getVoucherList(Request request, RequestCodes requestCode, FragmentActivity activity,
                                      CallbackObject callbackObject, String uniqueId) {

        ApplicationRestCallHandler applicationRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("search.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(VoucherSearchResponse.class.getCanonicalName())
                .setLoadingMessage("Fetching list of Coupons")
                .build();
        // The handler exists only after build, so the call is started on it last. The first
        // argument is the base path, a coupons-service prefix that voucherPaymentService also
        // uses, and uniqueId is passed through unchanged.
        applicationRestCallHandler.initNetWorkCallTask("gvoucher/mvoucherandroid/coupons-service/mobile/aapp/", uniqueId);
    }

    /**
     * Calls saveVoucherDetailAndGetPaymentInfo.htm under voucher/mvoucherandroid/, the same base
     * that getTenantPath returns, and expects a SaveVoucherAndPaymentInfoResponseContainer.
     */
    public static void saveVoucherDetailsService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                 CallbackObject callbackObject, String uniqueId) {

        ApplicationRestCallHandler applicationRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("saveVoucherDetailAndGetPaymentInfo.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(SaveVoucherAndPaymentInfoResponseContainer.class.getCanonicalName())
                .setLoadingMessage("Please wait")
                .build();
        applicationRestCallHandler.initNetWorkCallTask("voucher/mvoucherandroid/", uniqueId);

    }

    /**
     * Calls getECashTransactions.htm and expects an EcashTransactionsResponseContainer.
     * isProgressMessageRequired chooses between a fixed loading text and no message.
     */
    public static void fetchVoucherTransactions(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                CallbackObject callbackObject, boolean isProgressMessageRequired, String uniqueId) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("getECashTransactions.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(EcashTransactionsResponseContainer.class.getCanonicalName());
        // The builder is held in a variable instead of being chained straight to build, so the
        // loading message can be set conditionally. The false branch sets null explicitly, so a
        // message choice is always made before build.
        if(isProgressMessageRequired)
            restCallBuilder.setLoadingMessage("Loading Ecash Details");
        else
            restCallBuilder.setLoadingMessage(null);

        ApplicationRestCallHandler applicationRestCallHandler = restCallBuilder.build();

        // The base path comes from getTenantPath, which gives voucher/mvoucherandroid/, the same
        // value saveVoucherDetailsService writes as a literal.
        applicationRestCallHandler.initNetWorkCallTask(getTenantPath(activity), uniqueId);

    }

    /**
     * Calls confirm.htm under the same coupons-service path as getVoucherList and expects a
     * VoucherPaymentResponse, with a fixed loading text.
     */
    public static void voucherPaymentService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                             CallbackObject callbackObject, String uniqueId) {

        ApplicationRestCallHandler applicationRestCallHandler = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("confirm.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(VoucherPaymentResponse.class.getCanonicalName())
                .setLoadingMessage("Fetching Purchased Coupons")
                .build();
        applicationRestCallHandler.initNetWorkCallTask("gvoucher/mvoucherandroid/coupons-service/mobile/aapp/", uniqueId);
    }

    /**
     * Joins two literals into voucher/mvoucherandroid/, the base path that
     * fetchVoucherTransactions uses.
     */
    public static String getTenantPath(Context context) {
        return "voucher/" + "mvoucherandroid/";
    }

    /**
     * Calls transferECash.htm and expects a TransferEcashResponseContainer. Unlike the earlier
     * methods, the caller supplies the loading text and may pass a cookie value.
     */
    public static void transferEcashService(Request request, String cookie, RequestCodes requestCode,
                                            FragmentActivity activity,
                                            CallbackObject callbackObject, boolean isProgressMessageRequired,
                                            String progressMessage, String uniqueId) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("transferECash.htm")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(TransferEcashResponseContainer.class.getCanonicalName());

        if(isProgressMessageRequired)
            restCallBuilder.setLoadingMessage(progressMessage);
        else
            restCallBuilder.setLoadingMessage(null);

        // setCt is called only for a non-null cookie, so a null cookie leaves whatever the builder
        // already holds for it.
        if (cookie != null)
            restCallBuilder.setCt(cookie);

        // Once the builder is built, the call starts under common/mvoucherandroid/, a base path
        // that no other method in this class uses.
        ApplicationRestCallHandler applicationRestCallHandler = restCallBuilder.build();
        applicationRestCallHandler.initNetWorkCallTask("common/mvoucherandroid/", uniqueId);
    }

    /**
     * Calls getVoucherBookingsList, a method name without the .htm suffix that the earlier calls
     * use, under the mybookingsService path, and expects a GiftVoucherBookingsResponse.
     */
    public static void getMyBookedVoucherList(Request request, RequestCodes requestCode, FragmentActivity activity,
                                              CallbackObject callbackObject, boolean isProgressMessageRequired,
                                              String progressMessage, String uniqueId) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("getVoucherBookingsList")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(GiftVoucherBookingsResponse.class.getCanonicalName());

        if(isProgressMessageRequired)
            restCallBuilder.setLoadingMessage(progressMessage);
        else
            restCallBuilder.setLoadingMessage(null);

        ApplicationRestCallHandler applicationRestCallHandler = restCallBuilder.build();
        applicationRestCallHandler.initNetWorkCallTask("gvouchermb/mvoucherandroid/mybookingsService/user/voucher/", uniqueId);
    }

    /**
     * Shares its base path and loading-message handling with getMyBookedVoucherList, but calls
     * getVoucherBookingDetails and expects a VoucherPurchaseSummary.
     */
    public static void getMyBookedVoucherDetails(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                 CallbackObject callbackObject, boolean isProgressMessageRequired, String progressMessage,
                                                 String uniqueId) {

        ApplicationRestCallHandler.RestCallBuilder restCallBuilder = new ApplicationRestCallHandler.RestCallBuilder()
                .setActivity(activity)
                .setApiMethod("getVoucherBookingDetails")
                .setCallbackObject(callbackObject)
                .setIsInternational(false)
                .setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams())
                .setResponseContainer(VoucherPurchaseSummary.class.getCanonicalName());

        if(isProgressMessageRequired)
            restCallBuilder.setLoadingMessage(progressMessage);
        else
            restCallBuilder.setLoadingMessage(null);

        ApplicationRestCallHandler applicationRestCallHandler = restCallBuilder.build();
        applicationRestCallHandler.initNetWorkCallTask("gvouchermb/mvoucherandroid/mybookingsService/user/voucher/", uniqueId);
    }
}
