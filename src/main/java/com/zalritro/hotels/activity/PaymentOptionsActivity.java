package com.zalritro.hotels.activity;

import android.content.Intent;

import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.payment.activities.LobPaymentOptionsActivity;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

/**
 * The hotel (and homestay) booking's payment screen, opened by the guest screen
 * (PassengerListFragment) with "isPayAtHotelSelected" and "guaranteeType". It pays the price the
 * final review stored (with its promo), for the hotel super PNR of the review, with the payment
 * options stored under "hotels"; a pay-at-hotel booking also offers paying at the hotel. A paid
 * booking is confirmed on the hotel TicketConfirmedActivity, which is told the property type and
 * whether the guest pays at the hotel.
 */
public class PaymentOptionsActivity extends LobPaymentOptionsActivity {

    private boolean payAtHotel;
    private boolean international;
    private boolean homeStay;

    @Override
    protected void loadPaymentDetails() {
        payAtHotel = getIntent().getBooleanExtra("isPayAtHotelSelected", false);
        international = AppCommonsConstants2.IS_INTERNATIONAL;
        homeStay = AppCommonsSharedPreference.getIfCurrentBookingisHomeStay(this);
    }

    /** The payment options are on screen: a pay-at-hotel booking also offers paying at the hotel. */
    @Override
    public void inflateEcashFragment(boolean show) {
        super.inflateEcashFragment(show);
        inflatePayLater();
    }

    @Override
    protected String getPaymentKey() {
        return AllProductsInfo.HOTELS.getProductType();
    }

    @Override
    protected String getConfirmationActivityName() {
        return "com.zalritro.hotels.activity.TicketConfirmedActivity";
    }

    @Override
    protected String getReviewActivityName() {
        return "com.zalritro.hotels.activity.HotelFinalReviewActivity";
    }

    @Override
    protected Intent confirmationIntent() {
        Intent intent = super.confirmationIntent();
        intent.putExtra("propertyType_key", homeStay ? "Homestays" : "Hotels");
        intent.putExtra("isPayAtHotelSelected", payAtHotel && isPayLater);
        return intent;
    }

    /** The hotel confirmation reads a web payment's return as a URL (the query after its "?"). */
    @Override
    protected void openConfirmation(Intent intent) {
        if (intent.hasExtra(URL_STRING_KEY)) {
            intent.putExtra(URL_STRING_KEY, "?" + intent.getStringExtra(URL_STRING_KEY));
        }
        super.openConfirmation(intent);
    }

    @Override
    public String getProductCode() {
        if (!international) {
            return "mdomhotelandroid";
        }
        return AppCommonsConstants2.IS_BOOKING_COM ? "minthotelandroidbkg" : "minthotelandroid";
    }

    @Override
    public String getProductType() {
        return AllProductsInfo.HOTELS.getProductType();
    }

    @Override
    public String getTenant() {
        return getProductCode() + "/";
    }

    @Override
    public String getSuperPNR() {
        return SharedPreferenceUtils.getHotelSuperPNR(this);
    }

    @Override
    public int getTotalPrice() {
        return Math.round(SharedPreferenceForPayment.getHotelPriceWithPromoCode(this));
    }

    @Override
    public boolean isInternational() {
        return international;
    }

    @Override
    public boolean isHomeStayBooking() {
        return homeStay;
    }

    @Override
    public boolean isPayLaterEnabled() {
        return payAtHotel;
    }

    @Override
    public boolean isPromoCodeEnabled() {
        return true;
    }
}
