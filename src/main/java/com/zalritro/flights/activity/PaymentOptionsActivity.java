package com.zalritro.flights.activity;

import android.content.Context;

import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.payment.activities.LobPaymentOptionsActivity;
import com.zalritro.payment.utils.PaymentConstants;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import app.logging.DebugLog;

/**
 * The flight booking's payment screen, opened by the passenger screen (PassengerActivity) once
 * the review and travellers are saved. Everything it pays comes from what the flight review
 * stored: the payment options (under "flights"), the fare with convenience fee or the part payment
 * chosen (is_full_amount_key), and the super PNR and pricing id of the full or partial fare (the
 * review's super PNR when the fare has no part payment). A
 * paid booking is confirmed on TicketConfirmedActivity; the promo code is changed on the flight
 * review screen.
 */
public class PaymentOptionsActivity extends LobPaymentOptionsActivity {

    private boolean international;

    @Override
    protected void loadPaymentDetails() {
        international = AppCommonsConstants2.IS_INTERNATIONAL;
    }

    @Override
    protected String getPaymentKey() {
        return AllProductsInfo.FLIGHTS.getProductType();
    }

    @Override
    protected String getConfirmationActivityName() {
        return "com.zalritro.flights.activity.TicketConfirmedActivity";
    }

    @Override
    protected String getReviewActivityName() {
        return "com.zalritro.flights.activity.FlightReviewActivity";
    }

    private boolean isFullAmount() {
        return SharedPreferenceForPayment.getMiscellaneousBooleanData(PaymentConstants.IS_FULL_AMOUNT_KEY, this);
    }

    @Override
    public String getProductCode() {
        return PaymentUtils.getFlightProductCode(this, international);
    }

    @Override
    public String getProductType() {
        return AllProductsInfo.FLIGHTS.getProductType();
    }

    @Override
    public String getTenant() {
        return PaymentUtils.getFlightTenant(this, international);
    }

    @Override
    public String getSuperPNR() {
        try {
            return SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(this);
        } catch (Exception noPartialPaymentData) {
            // Without part-payment data the review's super PNR is the booking's.
            DebugLog.debug("no flight part-payment data: " + noPartialPaymentData.getMessage());
            return SharedPreferenceUtils.getSuperPNR(this);
        }
    }

    @Override
    public String getPricingId() {
        try {
            return SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(this);
        } catch (Exception noReviewData) {
            return "";
        }
    }

    /** The fare with convenience fee, or the part payment when the user chose to pay a part now. */
    @Override
    public int getTotalPrice() {
        float amount = isFullAmount() ? PaymentUtils.getTotalFlightPriceWithConvenienceFee(this) : PaymentUtils.getPartialFlightPrice(this);
        return Math.round(amount);
    }

    @Override
    public boolean isInternational() {
        return international;
    }

    @Override
    public boolean isPromoCodeEnabled() {
        return true;
    }

    @Override
    public String getDepartOrCheckInDate(Context context) {
        return SharedPreferenceForPayment.getDepartDateTime(context);
    }
}
