package com.zalritro.payment.services;

import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.domains.CardDetailsResponseContainer;
import com.zalritro.payment.domains.CardTypeResponseContainer;
import com.zalritro.payment.domains.CardsAndECashResponseContainer;
import com.zalritro.payment.domains.CheckBalanceResponseContainer;
import com.zalritro.payment.domains.NoCostEmiPollResponseContainer;
import com.zalritro.payment.domains.PromoCodeResponseContainer;
import com.zalritro.payment.domains.RedeemAndReverseAuthResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainerUPI;
import com.zalritro.payment.domains.VoucherTypeResponseContainer;
import com.zalritro.payment.paymentutils.PaymentRestCallHandler;
import com.zalritro.payment.utils.PaymentConstants;
import com.zalritro.payment.utils.PaymentMode;

/**
 * The payment module's server calls. Each method fills a PaymentRestCallBuilder with the API, the
 * path it lives under and the class its answer is read into, and starts the call; the answer comes
 * back to the CallbackObject with the request code.
 *
 * Two servers answer: the payment gateway front (PaySwift, PaymentConstants.getPaySwiftBaseUrl:
 * pay now, payment status polls, UPI, saved-card deletion, gift-voucher checks, failure log) and
 * the app's controller (AppCommonsConstants2.getControllerBaseUrl, under
 * "/ccwebapp/mobile/&lt;tenant&gt;": eCash redeem and reverse, cards and eCash, card type and
 * card details, EMI checks, promo codes). The clientTag (ClientInfo) travels with each call.
 */
public class PaymentService {

    private static final int TIMEOUT = 90000;

    private PaymentService() {
    }

    /** Pays for the booking with the chosen option: PaySwift "&lt;productCode&gt;/payNow". */
    public static void makePayNowService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                         CallbackObject callbackObject, String productCode, String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.PAYSWIFT_PAYNOW_METHOD,
                productCode + "/", SwiftPaymentResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Status of an Amazon Pay payment, asked until the transaction is complete. */
    public static void makeAmazonPaymentPollingService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                       CallbackObject callbackObject, String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.AMAZON_PAYMENT_POLLING_METHOD, "",
                SwiftPaymentResponseContainerUPI.class.getCanonicalName(), null, clientTag);
    }

    /**
     * Status of a payment made in another app: PhonePe has its own poll, CRED its own, every other
     * app (UPI collect and intent) the UPI poll.
     */
    public static void makeUpiPaymentPollingService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                    CallbackObject callbackObject, boolean isFromPhonePe, String clientTag,
                                                    PaymentMode paymentMode) {
        String method = PaymentConstants.UPI_PAYMENT_POLLING_METHOD;
        if (isFromPhonePe) {
            method = PaymentConstants.PHONEPE_PAYMENT_POLLING_METHOD;
        } else if (paymentMode == PaymentMode.CRED_PAY) {
            method = PaymentConstants.CRED_PAYMENT_POLLING_METHOD;
        }
        paySwift(activity, callbackObject, requestCode, request, method, "",
                SwiftPaymentResponseContainerUPI.class.getCanonicalName(), null, clientTag);
    }

    /** Sends the collect request to the payer's UPI id ("/checkout/pay/upi.htm"). */
    public static void makeUpiIdService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                        CallbackObject callbackObject, String clientTag) {
        new PaymentRestCallHandler.PaymentRestCallBuilder().setFragmentActivity(activity)
                .setApiMethod(PaymentConstants.UPI_ID_PAYMENT_METHOD).setCallbackObject(callbackObject)
                .setConnectionTimeout(TIMEOUT).setRequestCode(requestCode).setRequestParams(request.getRequestParams())
                .setResponseClass(SwiftPaymentResponseContainer.class.getCanonicalName()).setTenantString("")
                .setUrl(PaymentConstants.getUpiIDPaymentBaseUrl(activity)).setPaySwift(true).build()
                .initNetWorkCallTask(clientTag);
    }

    /** Logs a failed payment (the JSON body: super PNR, event type, message, tenant). */
    public static void makeServiceForPaymentFailureStatus(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                          CallbackObject callbackObject, String json, String tenant,
                                                          String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.APP_ERROR_LOG_METHOD, "",
                ResponseContainer.class.getCanonicalName(), json, clientTag);
    }

    /** Deletes one of the user's saved (quick book) cards. */
    public static void deleteSavedCardService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                              CallbackObject callbackObject, String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.DELETE_SAVED_CARD_METHOD, "",
                ResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Balance of the gift vouchers entered (the JSON body lists them). */
    public static void makeServiceForCheckBalance(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                  CallbackObject callbackObject, String json, String tenant, String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.CHECK_BALANCE_METHOD, "",
                CheckBalanceResponseContainer.class.getCanonicalName(), json, clientTag);
    }

    /** The kind of a gift voucher code (which PIN it needs). */
    public static void makeServiceForVoucherType(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                 CallbackObject callbackObject, String tenant, String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.VOUCHER_TYPE_METHOD, "",
                VoucherTypeResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Status of a no-cost EMI payment. */
    public static void makeNoCostEmiPollingService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                   CallbackObject callbackObject, String clientTag) {
        paySwift(activity, callbackObject, requestCode, request, PaymentConstants.NO_COST_EMI_POLLING_METHOD, "",
                NoCostEmiPollResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Blocks the eCash the user redeems for this booking in the user's wallet. */
    public static void redeemAuthService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                         CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.REDEEM_AUTH_METHOD, tenant,
                RedeemAndReverseAuthResponseContainer.class.getCanonicalName(), "Redeeming eCash", clientTag);
    }

    /** Gives back the eCash blocked for this booking. */
    public static void reverseAuthService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                          CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.REVERSE_AUTH_METHOD, tenant,
                RedeemAndReverseAuthResponseContainer.class.getCanonicalName(), "Please wait", clientTag);
    }

    /** The user's saved cards and eCash balance for this booking. */
    public static void getCardsAndECashService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                               CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.GET_CARDS_WITH_ECASH_METHOD, tenant,
                CardsAndECashResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Brand and type (credit, debit, international) of a card number. */
    public static void getCardTypeService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                          CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.GET_CARD_TYPE_METHOD, tenant,
                CardTypeResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Issuer details of a card's BIN (bank, offers). */
    public static void getCardDetailsService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                             CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.GET_CARD_DETAILS_METHOD, tenant,
                CardDetailsResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Whether a card number belongs to the EMI bank chosen. */
    public static void validateEmiBankCardService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                  CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.GET_CARD_EMI_VALIDATION_METHOD, tenant,
                ResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    /** Checks a promo code applied on the payment page against the booking: its discount or why it is refused. */
    public static void validatePromoCodeService(Request request, RequestCodes requestCode, FragmentActivity activity,
                                                CallbackObject callbackObject, String tenant, String clientTag) {
        controller(activity, callbackObject, requestCode, request, PaymentConstants.PROMOCODE_METHOD, tenant,
                PromoCodeResponseContainer.class.getCanonicalName(), null, clientTag);
    }

    private static void paySwift(FragmentActivity activity, CallbackObject callbackObject, RequestCodes requestCode,
                                 Request request, String apiMethod, String tenant, String responseClass, String json,
                                 String clientTag) {
        new PaymentRestCallHandler.PaymentRestCallBuilder().setFragmentActivity(activity).setApiMethod(apiMethod)
                .setCallbackObject(callbackObject).setConnectionTimeout(TIMEOUT).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams()).setResponseClass(responseClass).setTenantString(tenant)
                .setJson(json).setUrl(PaymentConstants.getPaySwiftBaseUrl(activity)).setPaySwift(true).build()
                .initNetWorkCallTask(clientTag);
    }

    private static void controller(FragmentActivity activity, CallbackObject callbackObject, RequestCodes requestCode,
                                   Request request, String apiMethod, String tenant, String responseClass,
                                   String loadingMessage, String clientTag) {
        new PaymentRestCallHandler.PaymentRestCallBuilder().setFragmentActivity(activity).setApiMethod(apiMethod)
                .setCallbackObject(callbackObject).setConnectionTimeout(TIMEOUT).setRequestCode(requestCode)
                .setRequestParams(request.getRequestParams()).setResponseClass(responseClass)
                .setTenantString(tenant == null ? "" : tenant).setLoadingMessage(loadingMessage)
                .setUrl(AppCommonsConstants2.getControllerBaseUrl()).setPaySwift(false).build()
                .initNetWorkCallTask(clientTag);
    }
}
