package com.zalritro.payment.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.payment.R;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.utils.ActivityRequestCodes;
import com.zalritro.payment.utils.AmazonError;
import com.zalritro.payment.utils.PaymentConstants;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import app.logging.DebugLog;

/**
 * What the products' payment screens (flights, hotels, activities, cabs, bus and train, vouchers:
 * the PaymentOptionsActivity each product's review screen starts) have in common on top of the
 * payment screen: the payment options the product's review stored (under its payment key), the
 * amount and booking the payment is for, where the booking is confirmed, and where the promo code
 * is changed.
 *
 * A product screen says which booking it pays in {@link #loadPaymentDetails()} (from the intent
 * its review screen builds, or from what that review stored), before the payment screen is built.
 * The booking is then paid through the payment server (PaymentSwiftActivity): the pay-now request
 * carries the product's booking (super PNR, product code, amount); the server's answer either
 * completes it at once (eCash or gift vouchers covering the amount) or sends the user to the
 * gateway's web page, whose result comes back in onActivityResult. Either way a paid booking goes
 * to the product's confirmation screen, as the confirmation screens take it: the payment's redirect
 * map under "hash_map_data_key", or the gateway's return query under "url_string_key". A payment
 * that did not go through stays on this screen with the reason shown, and is reported to the
 * payment server.
 */
public abstract class LobPaymentOptionsActivity extends PaymentSwiftActivity {

    /** Extra of the confirmation screens: the payment's redirect map (a direct booking). */
    public static final String HASH_MAP_DATA_KEY = "hash_map_data_key";
    /** Extra of the confirmation screens: the gateway's return query (a web payment). */
    public static final String URL_STRING_KEY = "url_string_key";

    // ---- what a product screen says about its booking ------------------------------------------

    /** Reads the booking to pay (intent extras, the review's stored data). Runs before the screen is built. */
    protected abstract void loadPaymentDetails();

    /** The key under which the product's review stored the payment options (AllProductsInfo). */
    protected abstract String getPaymentKey();

    /** Class name of the product's confirmation screen. */
    protected abstract String getConfirmationActivityName();

    /** Class name of the product's screen where the promo code is changed (its review screen). */
    protected abstract String getReviewActivityName();

    @Override
    public abstract String getProductCode();

    @Override
    public abstract String getProductType();

    @Override
    public abstract String getTenant();

    @Override
    public abstract String getSuperPNR();

    @Override
    public abstract int getTotalPrice();

    // ---- screen set-up -----------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        loadPaymentDetails();
        paymentOptionsCompleteContainer = PaymentUtils.getPaymentOptionsContainer(this, getPaymentKey());
        fareBreakUpHashMap.put(PaymentConstants.TOTAL_AMOUNT, getTotalPrice());
        super.onCreate(savedInstanceState);
    }

    /**
     * The payment options are on screen (their eCash is set up): the user's saved cards, from the
     * payment info the review stored, are offered with them; a card chosen is paid with its CVV.
     */
    @Override
    public void inflateEcashFragment(boolean show) {
        super.inflateEcashFragment(show);
        CardsAndECashResponse cardsAndECash = PaymentUtils.getCardsAndECash(this);
        ArrayList<QuickBookCards> savedCards = cardsAndECash == null || cardsAndECash.getQbCards() == null
                ? null : cardsAndECash.getQbCards().getQuickBookCards();
        inflateSavedCardsFragment(savedCards != null && !savedCards.isEmpty(), savedCards);
    }

    @Override
    public void inflateReviewAndPaxInfoLayout() {
        View pageIdView = LayoutInflater.from(this).inflate(R.layout.policy_item_with_tick, null);
        ((android.widget.TextView) pageIdView).setText(getString(R.string.payment_booking_reference, getSuperPNR()));
        PaymentUtils.prepareFareBreakUpView(this, fareBreakUpHashMap, getCurrencySymbol(), pageIdView,
                true, true, null, getProductType());
    }

    @Override
    public int getAppropriateFareBasedOnPartialOrNot() {
        return getTotalPrice();
    }

    @Override
    public String getPricingId() {
        return "";
    }

    @Override
    public String getAdditionalData() {
        return "";
    }

    @Override
    public void logFareBreakupIconClicked(Context paymentActivity) {
        track("Fare breakup clicked", null);
    }

    /** The Request form of a payment (older screens) is paid like its parameters. */
    @Override
    public void makePaymentCall(Request param, String paymentMode) {
        makePaymentCall(param.getRequestParams(), paymentMode);
    }

    @Override
    public boolean isOldPaymentEnabled() {
        return false;
    }

    @Override
    public int getConvenienceFeeAmt() {
        return Math.round(SharedPreferenceForPayment.getPricingDatafloat(PaymentConstants.CONVENIENCE_FEE_KEY, this));
    }

    @Override
    public boolean isConvenienceFeeApplicable() {
        return getConvenienceFeeAmt() > 0;
    }

    @Override
    public String getCurrencySymbol() {
        return PaymentConstants.RUPEE;
    }

    @Override
    public String getFormattedProcessingText() {
        return "";
    }

    @Override
    public boolean openWebviewForFullEcashBooking() {
        return false;
    }

    @Override
    public boolean isInternational() {
        return false;
    }

    @Override
    public boolean isMultiCity() {
        return false;
    }

    @Override
    public String getDepartOrCheckInDate(Context paymentActivity) {
        return AppCommonsSharedPreference.getDepartOrCheckInDate(paymentActivity);
    }

    @Override
    public DialogInterface.OnClickListener getUpdatePriceClickListener() {
        return null;
    }

    @Override
    public void logPromoCodeApplied(Context paymentActivity) {
        track("Promo code applied", getPromoCode());
    }

    @Override
    public String getUuidFromSaveReviewAndPaxDetailsResponse(Context context) {
        return AppCommonsSharedPreference.getUuidFromSaveReviewAndPaxDetailsResponse(context);
    }

    @Override
    public String getPromoCode() {
        String promoCode = SharedPreferenceForPayment.getPromotionCode(this);
        return promoCode == null ? "" : promoCode;
    }

    @Override
    public String getTripType() {
        return "O";
    }

    /**
     * The booking the request pays for: its super PNR, product and amount (the server checks the
     * amount against the booking's), and the review's id of it.
     */
    @Override
    public void buildLOBRequestParams(HashMap<String, String> requestMap, String promoType) {
        requestMap.put("superPnr", getSuperPNR());
        requestMap.put("product", getProductCode());
        requestMap.put("productType", getProductType());
        requestMap.put("tenant", getTenant());
        requestMap.put("amount", String.valueOf(getTotalPrice()));
        requestMap.put("tripType", getTripType());
        String uuid = getUuidFromSaveReviewAndPaxDetailsResponse(this);
        if (!TextUtils.isEmpty(uuid)) {
            requestMap.put("uuid", uuid);
        }
    }

    // ---- results -------------------------------------------------------------------------------

    /**
     * The booking was paid without a gateway page (eCash, vouchers, a skipped payment): the product
     * confirms it from the payment's redirect map.
     */
    @Override
    public void makeBookingCall(SwiftPaymentResponseContainer paymentResponseContainer) {
        HashMap<String, String> redirectMap = paymentResponseContainer.getRedirectMap() == null
                ? new HashMap<String, String>() : paymentResponseContainer.getRedirectMap();
        if (redirectMap.get("suc") != null && !Boolean.parseBoolean(redirectMap.get("suc"))) {
            onPaymentNotDone(redirectMap.get("errormsg"));
            return;
        }
        trackPaymentStatus("Success", paymentMode.getPaymentName());
        Intent intent = confirmationIntent();
        intent.putExtra(HASH_MAP_DATA_KEY, redirectMap);
        openConfirmation(intent);
    }

    /** A redirect that names a ccwebapp page: the booking is confirmed from that page's URL. */
    @Override
    public void startConfirmActivityForBooking(Intent intent) {
        Intent confirmation = confirmationIntent();
        confirmation.putExtra(URL_STRING_KEY, intent.getStringExtra(URL_STRING_KEY));
        openConfirmation(confirmation);
    }

    /** Opens the product's confirmation screen and leaves the payment screen. */
    protected void openConfirmation(Intent intent) {
        startActivity(intent);
        finish();
    }

    protected Intent confirmationIntent() {
        Intent intent = new Intent();
        intent.setClassName(this, getConfirmationActivityName());
        return intent;
    }

    /** The gateway's web page came back: a paid booking is confirmed, a failed one stays here. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != ActivityRequestCodes.PAYMENT_REQUEST.ordinal() || data == null) {
            return;
        }
        int status = data.getIntExtra(PaymentConstants.PAYMENT_RESPONSECODE_KEY, ResponseCodes.ERROR.getResponseValue());
        String query = data.getStringExtra(URL_STRING_KEY);
        if (resultCode == Activity.RESULT_OK && status == ResponseCodes.OK.getResponseValue() && isPaid(query)) {
            trackPaymentStatus("Success", paymentMode.getPaymentName());
            Intent intent = confirmationIntent();
            intent.putExtra(URL_STRING_KEY, query);
            openConfirmation(intent);
        } else {
            String message = data.getStringExtra(PaymentConstants.PAYMENT_RESPONSEMESSAGE_KEY);
            onPaymentNotDone(message != null ? message : queryValue(query, "errormsg"));
        }
    }

    /** A return query says the payment went through unless it carries "suc=false". */
    static boolean isPaid(String query) {
        if (query == null) {
            return false;
        }
        for (String pair : query.split("&")) {
            if (pair.equalsIgnoreCase("suc=false")) {
                return false;
            }
        }
        return true;
    }

    /** The decoded value of a key of a return query ("suc=false&errormsg=Card+declined"), or null. */
    static String queryValue(String query, String key) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                } catch (Exception e) {
                    return pair.substring(eq + 1);
                }
            }
        }
        return null;
    }

    /** Shows why the payment did not go through and reports it to the payment server. */
    protected void onPaymentNotDone(String message) {
        if (TextUtils.isEmpty(message) || "null".equals(message) || message.contains("hiccup")) {
            message = getString(R.string.payment_error_generic);
        }
        trackPaymentStatus("Failure", paymentMode.getPaymentName());
        ValidationUtils.displayErrorMessage(this, message, false);
        sendPaymentFailureStatus(message, paymentMode.getPaymentName());
    }

    /** A prime membership warning or a skipped payment: the booking goes on to confirmation. */
    @Override
    public void onLOBPaymentSuccess(SwiftPaymentResponseContainer responseContainer) {
        makeBookingCall(responseContainer);
    }

    @Override
    public void onLOBPaymentFailure(SwiftPaymentResponseContainer responseContainer) {
        String message = !TextUtils.isEmpty(responseContainer.getPrimeErrorMessage())
                ? responseContainer.getPrimeErrorMessage() : responseContainer.getMessage();
        ValidationUtils.displayErrorMessage(this, TextUtils.isEmpty(message) ? getString(R.string.payment_error_generic) : message, false);
    }

    /**
     * The promo code no longer applies (or the user wants another one): back to the product's
     * review screen with the reason, on top of the one already open.
     */
    @Override
    public void redirectToReviewScreenToChangePromoCode(String errorMessage, String promoCode, boolean isPrimeOffer) {
        Intent intent = new Intent();
        intent.setClassName(this, getReviewActivityName());
        intent.putExtra("error_message", errorMessage);
        intent.putExtra("promo_code", promoCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public void trackPaymentStatus(String status, String paymentType) {
        track("Payment status", status + "|" + paymentType);
    }

    @Override
    public void trackPaymentWebViewOpen(PaymentMode paymentMode, boolean isInAppOpen) {
        track("Payment web page opened", paymentMode.getPaymentName() + (isInAppOpen ? "|in app" : ""));
    }

    /**
     * A payment that ended without the payment screen having said so yet: an app or SDK gateway
     * (Amazon Pay...) answered that it did not pay. The user is told and the server gets the
     * failure. Failures the screen already showed (pay-now answers) are only tracked.
     */
    @Override
    public void sendFailureEvent(ResponseContainer responseContainer) {
        String message = responseContainer == null ? null : responseContainer.getResMessage();
        track("Payment failure", message);
        if (responseContainer != null && isGatewayFailure(responseContainer.getResCode())) {
            trackPaymentStatus("Failure", paymentMode.getPaymentName());
            ValidationUtils.displayErrorMessage(this, getString(R.string.amazon_pay_error_msg), false);
            sendPaymentFailureStatus(message, paymentMode.getPaymentName());
        }
    }

    private static boolean isGatewayFailure(int resCode) {
        for (AmazonError error : AmazonError.values()) {
            if (error.getIntValue() == resCode && error != AmazonError.AMAZON_CODE_SUCCESS_WEBVIEW_STATUS_SUCCESS) {
                return true;
            }
        }
        return false;
    }

    private void track(String method, String value) {
        try {
            HashMap<String, Object> event = new HashMap<>();
            event.put("prodcut_name", getProductType());
            event.put("activity_name", "PaymentOptionsActivity");
            event.put("method_name", method);
            if (value != null) {
                event.put("param1", value);
            }
            AnalyticsDispatcher.dispatchUserProperties(event);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }
}
