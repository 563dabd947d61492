package com.zalritro.mini.appcommon.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zalritro.mini.appcommon.model.PaymentInfo;
import com.zalritro.payment.activities.LobPaymentOptionsActivity;
import com.zalritro.payment.utils.ActivityRequestCodes;

/**
 * The payment screen of bus and train tickets (BusPaymentOptionActivity,
 * TrainPaymentOptionActivity). The review screens hand the booking over in the "paymentInfo"
 * extra (PaymentInfo: super PNR, product code and tenant, amount, promo, trip type, route); the
 * payment options are the ones the review stored under the product type ("bus", "trains").
 *
 * Each product screen confirms its own bookings (makeBookingCall, onActivityResult) and goes back
 * to its own traveller screen to change the promo code. A product screen with a session timer
 * keeps it in {@link #countDownTimer}, shows it in {@link #timerTextView}, and marks in
 * {@link #isPaymentInProgress} that it was started.
 */
public abstract class PaymentOptionsActivity extends LobPaymentOptionsActivity {

    protected PaymentInfo paymentInfo;
    protected CountDownTimer countDownTimer;
    protected TextView timerTextView;
    protected boolean isPaymentInProgress;
    /** Set while the gateway page's result is handled (see onActivityResult). */
    private boolean gatewayReturn;

    @Override
    protected void loadPaymentDetails() {
        paymentInfo = (PaymentInfo) getIntent().getSerializableExtra("paymentInfo");
        if (paymentInfo == null) {
            paymentInfo = new PaymentInfo();
        }
    }

    @Override
    protected String getPaymentKey() {
        return getProductType();
    }

    @Override
    protected String getConfirmationActivityName() {
        return "trains".equals(paymentInfo.productType)
                ? "com.zalritro.mini.train.ui.activity.ConfirmTrainBookingActivity"
                : "com.zalritro.mini.bus.ui.activity.ConfirmBookingDetailsActivity";
    }

    @Override
    protected String getReviewActivityName() {
        return "trains".equals(paymentInfo.productType)
                ? "com.zalritro.mini.train.ui.activity.TrainTravelerDetailsActivity"
                : "com.zalritro.mini.bus.ui.activity.TravelerDetailsActivity";
    }

    @Override
    public String getProductCode() {
        return paymentInfo.productCode;
    }

    @Override
    public String getProductType() {
        return paymentInfo.productType;
    }

    @Override
    public String getTenant() {
        return paymentInfo.tenant == null ? "" : paymentInfo.tenant + "/";
    }

    @Override
    public String getSuperPNR() {
        return paymentInfo.superPnr;
    }

    @Override
    public String getPricingId() {
        return paymentInfo.pricingId == null ? "" : paymentInfo.pricingId;
    }

    /** The amount to pay: the part payment when the review set one, else the total. */
    @Override
    public int getTotalPrice() {
        return Math.round(paymentInfo.partialAmount > 0 ? paymentInfo.partialAmount : paymentInfo.totalPrice);
    }

    @Override
    public boolean isInternational() {
        return paymentInfo.isInternationalProduct;
    }

    @Override
    public String getCurrencySymbol() {
        return paymentInfo.currencySymbol == null ? super.getCurrencySymbol() : paymentInfo.currencySymbol;
    }

    @Override
    public int getConvenienceFeeAmt() {
        return Math.round(paymentInfo.convenienceFeeAmt);
    }

    @Override
    public boolean isPromoCodeEnabled() {
        return paymentInfo.isPromoCodeEnabled;
    }

    @Override
    public String getPromoCode() {
        return paymentInfo.promoCode == null ? "" : paymentInfo.promoCode;
    }

    @Override
    public String getTripType() {
        return paymentInfo.tripType == null ? super.getTripType() : paymentInfo.tripType;
    }

    @Override
    public String getUuidFromSaveReviewAndPaxDetailsResponse(android.content.Context context) {
        return paymentInfo.uuid;
    }

    /**
     * A payment back from the gateway's page is confirmed by the product screen itself (its
     * onActivityResult opens its confirmation with the extras that screen reads), so the shared
     * payment screen opens no second confirmation for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        gatewayReturn = requestCode == ActivityRequestCodes.PAYMENT_REQUEST.ordinal();
        try {
            super.onActivityResult(requestCode, resultCode, data);
        } finally {
            gatewayReturn = false;
        }
    }

    @Override
    protected void openConfirmation(Intent intent) {
        if (!gatewayReturn) {
            super.openConfirmation(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
