package com.zalritro.cars.commons.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.cars.shuttle.models.BookingPaymentDetails;
import com.zalritro.payment.activities.LobPaymentOptionsActivity;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

/**
 * The payment screen of cab bookings (CabPaymentOptionsActivity for outstation, hourly and airport
 * transfers, ShuttlePaymentOptionsActivity, SelfdrivePaymentOptionsActivity), opened for a result
 * by PaymentsController with the booking as JSON under "bookingPaymentDetails" (BookingPaymentDetails:
 * booking id, product code, fare to pay, eCash it may redeem, promo). The payment options are the
 * ones PaymentsController's payment-info call stored under "cars".
 *
 * The cab screens confirm a paid booking themselves: they get it in
 * {@link #onPaymentSuccess(BookingPaymentDetails)} and hand it back to the screen that started the
 * payment.
 */
public class PaymentOptionsActivity extends LobPaymentOptionsActivity {

    protected BookingPaymentDetails bookingPaymentDetails;

    @Override
    protected void loadPaymentDetails() {
        String json = getIntent().getStringExtra("bookingPaymentDetails");
        bookingPaymentDetails = TextUtils.isEmpty(json) ? new BookingPaymentDetails()
                : new Gson().fromJson(json, BookingPaymentDetails.class);
        // the cab booking is made before this screen opens (its id is the payment's reference),
        // so the pay button has no review answer to wait for, as the other products mark theirs
        SharedPreferenceForPayment.setIsResponseReceived(this, true);
    }

    /** The booking has been paid; the cab screens return it to their caller. */
    protected void onPaymentSuccess(BookingPaymentDetails bookingPaymentDetails) {
        trackPaymentStatus("Success", paymentMode.getPaymentName());
    }

    @Override
    protected void openConfirmation(Intent intent) {
        onPaymentSuccess(bookingPaymentDetails);
    }

    @Override
    public void makeBookingCall(SwiftPaymentResponseContainer paymentResponseContainer) {
        HashMap<String, String> redirectMap = paymentResponseContainer.getRedirectMap();
        if (redirectMap != null && redirectMap.get("suc") != null && !Boolean.parseBoolean(redirectMap.get("suc"))) {
            onPaymentNotDone(redirectMap.get("errormsg"));
            return;
        }
        onPaymentSuccess(bookingPaymentDetails);
    }

    @Override
    protected String getPaymentKey() {
        return AllProductsInfo.CARS.getProductType();
    }

    @Override
    protected String getConfirmationActivityName() {
        return getClass().getName();
    }

    @Override
    protected String getReviewActivityName() {
        return "com.zalritro.cars.passenger.view.PassengerCabsActivity";
    }

    @Override
    public String getProductCode() {
        return bookingPaymentDetails.getProductCode();
    }

    @Override
    public String getProductType() {
        return AllProductsInfo.CARS.getProductType();
    }

    @Override
    public String getTenant() {
        return TextUtils.isEmpty(bookingPaymentDetails.getTenant()) ? "mcommonandroid/" : bookingPaymentDetails.getTenant() + "/";
    }

    /** The cab booking's id is its reference on the payment server. */
    @Override
    public String getSuperPNR() {
        return bookingPaymentDetails.getBookingId();
    }

    @Override
    public int getTotalPrice() {
        return bookingPaymentDetails.getTotalFare() == null ? 0 : Math.round(bookingPaymentDetails.getTotalFare());
    }

    @Override
    public String getPromoCode() {
        return bookingPaymentDetails.getPromoCode() == null ? "" : bookingPaymentDetails.getPromoCode();
    }

    @Override
    public void buildLOBRequestParams(HashMap<String, String> requestMap, String promoType) {
        super.buildLOBRequestParams(requestMap, promoType);
        if (bookingPaymentDetails.getExternalId() != null) {
            requestMap.put("externalId", bookingPaymentDetails.getExternalId());
        }
    }

    @Override
    public String getUuidFromSaveReviewAndPaxDetailsResponse(android.content.Context context) {
        return bookingPaymentDetails.getBookingId();
    }
}
