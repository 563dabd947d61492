/*
 * Requests payment options from the server and caches the reply in shared preferences for the
 * payment screens, keyed partly by a payment key. Each of the three fetch methods records its key
 * in a field before sending, and the success and error callbacks read that field. A reply is
 * therefore stored under the key of the most recent fetch. An OK reply is split into options JSON,
 * version, currency data, voucher product, cash-pool balance, merchant info and display flags. A
 * non-OK code or an error resets the main stores to empty strings and "0", and the listener is
 * told after storing.
 */
package app.checkout;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.zalritro.appcommons.listeners.PaymentInfoListener;
import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.payment.domains.PaySwiftPaymentResponseContainer;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.domains.PayswiftPaymentResponse;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import appconfig.ClientInfo;
import app.logging.DebugLog;

public class PaymentInfoPresenter extends BaseNpsCallback {

    private Context context;
    private PaymentInfoListener listener;
    /**
     * Starts empty and is overwritten by every fetch call, so callbacks use whichever value was
     * set last.
     */
    private String paymentKey = "";

    public PaymentInfoPresenter(PaymentInfoListener paymentListener) {
        super(paymentListener.getContext());
        context = paymentListener.getContext();
        this.listener = paymentListener;
    }

    public PaymentInfoPresenter(Context context, PaymentInfoListener listener) {

        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static so a caller holding its own response can reuse the same caching. A null response
     * takes the reset branch instead of writing data.
     */
    public static void storePaymentResponse(PayswiftPaymentResponse paymentInfoResponse, Context context, String paymentKey) {

        if (paymentInfoResponse != null) {

            String jsonResponse = new Gson().toJson(paymentInfoResponse);
            DebugLog.debug("payswiftPaymentResponse value" + jsonResponse);

            // The options JSON and its version are both written under paymentKey, so they can be
            // read back together for the same key.
            String paymentOptionsJson = paymentInfoResponse.getPaymentOptionJSON().toString();
            String paymentOptionsVersionCode = paymentInfoResponse.getVersion();
            PaymentUtils.storePaymentOptionsJsonString(context, paymentOptionsJson, paymentKey);
            PaymentUtils.storePaymentOptionsJsonVersionCode(context, paymentKey, paymentOptionsVersionCode);
            PaymentUtils.storeCurrencyConversionData(context, paymentInfoResponse.getCurrencyConversionResponse());
            SharedPreferenceForPayment.storeGvProduct(context, paymentInfoResponse.getGvProduct());
            // With no cash-pool section the balance is written as "0", so a value from an earlier
            // reply is not left behind.
            if (paymentInfoResponse.getCashPoolResponse() != null){
                SharedPreferenceForPayment.storeCashPoolUserBalance(context, paymentInfoResponse.getCashPoolResponse().getUserBalance());
            }else{
                SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
            }
            // Merchant info is written only when present, so a reply without it leaves any earlier
            // stored value in place.
            if(paymentInfoResponse.getTezMerchantInfo() != null ) {
                SharedPreferenceForPayment.storeTezMerchantInfoJSONString(context,paymentInfoResponse.getTezMerchantInfo());
            }
            // Each flag is true only for "yes" in any letter case: "YES" and "Yes" give true,
            // while "no", "" or null give false. An exception while building or storing the flags
            // is logged, and the stores written above remain.
            try {
                boolean isShowConvenienceFee = paymentInfoResponse.getIsShowConvenienceFee() != null ? paymentInfoResponse.getIsShowConvenienceFee().equalsIgnoreCase("yes") : false;
                boolean isShowAvailableEcash = paymentInfoResponse.getIsShowAvailableEcash() != null ? paymentInfoResponse.getIsShowAvailableEcash().equalsIgnoreCase("yes") : false;
                boolean isEcashEditable = paymentInfoResponse.getIsEcashEditable() != null ? paymentInfoResponse.getIsEcashEditable().equalsIgnoreCase("yes") : false;
                boolean isEcashRedeemDefaultChecked = paymentInfoResponse.getIsEcashRedeemDefaultChecked() != null ? paymentInfoResponse.getIsEcashRedeemDefaultChecked().equalsIgnoreCase("yes") : false;
                boolean isShowEcashInfoIcon = paymentInfoResponse.getIsShowEcashInfoIcon() != null ? paymentInfoResponse.getIsShowEcashInfoIcon().equalsIgnoreCase("yes") : false;
                PaymentScreenVisibility paymentScreenVisibility = new PaymentScreenVisibility(isShowConvenienceFee, isShowAvailableEcash, isEcashEditable, isEcashRedeemDefaultChecked, isShowEcashInfoIcon);
                SharedPreferenceForPayment.storePaymentScreenVisibityInformation(context, paymentScreenVisibility);
            }
            catch (Exception e){
                DebugLog.debugTagged("===== " , e.toString());
            }
        } else {
            // The reset covers options JSON, version, voucher product and balance only; currency
            // data, merchant info and screen flags keep their previous values.
            PaymentUtils.storePaymentOptionsJsonString(context, "", paymentKey);
            PaymentUtils.storePaymentOptionsJsonVersionCode(context, paymentKey, "");
            SharedPreferenceForPayment.storeGvProduct(context, "");
            SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
        }
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObj, RequestCodes requestCode) {

        // Clears the stores for any request code, then reports failure with the original response
        // and code.
        DebugLog.debugTagged("===== " , "on Error called for getPaymentInfo API");
        PaymentUtils.storePaymentOptionsJsonString(context, "", paymentKey);
        PaymentUtils.storePaymentOptionsJsonVersionCode(context, paymentKey, "");
        SharedPreferenceForPayment.storeGvProduct(context, "");
        SharedPreferenceForPayment.storeCashPoolUserBalance(context, "0");
        listener.onGetPaymentInfoServiceFailureCallback(responseObj, requestCode);
    }

    @Override
    public void handleSuccessResponse(final ResponseContainer responseObj, final RequestCodes requestCode) {

        // Only the payment-info request code is handled; any other code returns without calling
        // the listener.
        if (requestCode.equals(RequestCodes.REQUEST_GET_PAYMENT_INFO)) {
            if (responseObj.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // The cast happens only after an OK result code, when the response is expected to
                // be the payment container subtype.
                PaySwiftPaymentResponseContainer getPaymentInformationResponse = (PaySwiftPaymentResponseContainer) responseObj;
                storePaymentResponse(getPaymentInformationResponse.getPayswiftPaymentResponse(), context, paymentKey);
            } else {
                storePaymentResponse(null, context, paymentKey);
            }
            // The success callback fires for both OK and non-OK codes, after storage, so listeners
            // must check the result code themselves.
            listener.onGetPaymentInfoServiceSuccessCallback(responseObj);
        }
    }

    /**
     * Fills several builder slots with fixed literal values and passes userId separately to the
     * service. The context must be a FragmentActivity; otherwise the cast throws, and nothing here
     * catches it.
     */
    public void fetchPaymentInfo(String productType, String countryCode, String version, String action,
                                 String bookingAmount, String userId, String paymentKey, String ecashCode,
                                 String tripType) {
        this.paymentKey = paymentKey;
        Request paymentInfoRequest = RequestBuilder.buildGetPaymentInfoRequest(productType, countryCode, version, "yatra", bookingAmount,
                "APP", action, "", context, tripType, "", ecashCode, false);
        // The request is serialised to JSON only for the debug log.
        String jsonRequest = new Gson().toJson(paymentInfoRequest);
        DebugLog.debug("getPaymentInfoRequest value" + jsonRequest);
        YatraService.getPaymentInfoService(paymentInfoRequest, RequestCodes.REQUEST_GET_PAYMENT_INFO, (FragmentActivity) context, PaymentInfoPresenter.this, userId, false, ClientInfo.getClientKey());
    }

    /**
     * Unlike the other two fetches, this passes para in the slot where they pass userId, and it
     * forwards paymentInfoRequired where they pass false.
     */
    public void fetchPaymentInfoDetailed(String siteCode, String channel, String platform,
                                         String userId, String email, String appName,
                                         String version, String countryCode, String para,
                                         String paymentKey, String totalAmount, String currency,
                                         String tripType, boolean isIntlSearchWsUsed, String ecash,
                                         boolean isGvRedeem, boolean isCashPoolRedeem,
                                         String numberOfTravellers, int cashPoolTiming,
                                         boolean paymentInfoRequired) {
        this.paymentKey = paymentKey;
        Request paymentInfoRequest = RequestBuilder.buildGetPaymentInfoRequest(siteCode, channel, platform,
                appName, version, countryCode, userId, email, context, totalAmount, currency, tripType, isIntlSearchWsUsed,
        ecash, isGvRedeem, isCashPoolRedeem, numberOfTravellers, cashPoolTiming);
        YatraService.getPaymentInfoService(paymentInfoRequest, RequestCodes.REQUEST_GET_PAYMENT_INFO,
                (FragmentActivity) context, PaymentInfoPresenter.this, para, paymentInfoRequired, ClientInfo.getClientKey());
    }

    /**
     * Uses the same fixed values as fetchPaymentInfo, plus purposeCode, the redemption flags, the
     * traveller count and the cash-pool timing, through the builder's longer overload.
     */
    public void fetchPaymentInfoExtended(String productType, String countryCode, String version,
                                         String action, String bookingAmount, String userId,
                                         String paymentKey, String purposeCode, String tripType,
                                         String ecashCode, boolean isGvRedeem, boolean isCashPoolRedeem,
                                         String numberOfTravellers, int cashPoolTiming) {
        this.paymentKey = paymentKey;
        Request paymentInfoRequest = RequestBuilder.buildGetPaymentInfoRequest(productType, countryCode, version,
                "yatra", bookingAmount, "APP", action, "", context,
                tripType, "", purposeCode, false, ecashCode, isGvRedeem, isCashPoolRedeem, numberOfTravellers, cashPoolTiming);
        YatraService.getPaymentInfoService(paymentInfoRequest, RequestCodes.REQUEST_GET_PAYMENT_INFO, (FragmentActivity) context,
                PaymentInfoPresenter.this, userId, false, ClientInfo.getClientKey());
    }
}
