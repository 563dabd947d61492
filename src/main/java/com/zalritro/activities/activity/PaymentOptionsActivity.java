package com.zalritro.activities.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalritro.activities.payment.BookingResponseContainer;
import com.zalritro.activities.payment.PaymentRequest;
import com.zalritro.activities.services.ActivitiesService;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.payment.activities.LobPaymentOptionsActivity;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.util.HashMap;
import java.util.List;

/**
 * The payment screen of an activity (tour) booking, opened by the traveller screen
 * (PassengerFragment) with the fare breakup of the updated booking under "FARE_BREAKUP_DATA"
 * (wearappcommon FareBreakup lines). It
 * pays the total the traveller screen stored (with its promo) for the booking the review saved
 * (its super PNR), with the payment options stored under "activities".
 *
 * Activities have no confirmation screen of their own: once paid, the booking is made here
 * (ActivitiesService bookActivity.htm with the held booking's reference number and the payment's
 * redirect map or the gateway's return query), and its outcome is shown before the screen closes.
 */
public class PaymentOptionsActivity extends LobPaymentOptionsActivity {

    /** The fare lines the traveller screen passed (the server's updated breakup), above the total. */
    @Override
    @SuppressWarnings("unchecked")
    protected void loadPaymentDetails() {
        List<FareBreakup> fareBreakUp = (List<FareBreakup>) getIntent().getSerializableExtra("FARE_BREAKUP_DATA");
        if (fareBreakUp != null) {
            for (FareBreakup row : fareBreakUp) {
                if (!"Total".equals(row.getDescription())) {
                    fareBreakUpHashMap.put(row.getDescription(), Math.round(row.getAmount()));
                }
            }
        }
    }

    /** Books the paid activity with what the payment returned, instead of opening a screen. */
    @Override
    protected void openConfirmation(Intent intent) {
        HashMap<String, String> params = new HashMap<>();
        Object map = intent.getSerializableExtra(HASH_MAP_DATA_KEY);
        if (map instanceof HashMap) {
            params.putAll((HashMap<String, String>) map);
        }
        String query = intent.getStringExtra(URL_STRING_KEY);
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        // The booking call carries the held booking's reference number and the payment's answer.
        new ActivitiesService(this, bookingCallback).makeJsonPostRequest(PaymentRequest.buildActivityBookingRequest(this, params),
                RequestCodes.REQUEST_BOOKING, "bookActivity.htm", BookingResponseContainer.class, "Booking activity...",
                appconfig.ClientInfo.get());
    }

    private final CallbackObject bookingCallback = new CallbackObject() {
        @Override
        public void onResponse(SuccessResponse successResponse) {
            BookingResponseContainer container = successResponse == null ? null : (BookingResponseContainer) successResponse.getPojObject();
            boolean booked = container != null && container.getResCode() == ResponseCodes.OK.getResponseValue();
            showBookingOutcome(booked, container == null ? null : container.getResMessage());
        }

        @Override
        public void onError(TaskResponse taskResponse) {
            showBookingOutcome(false, null);
        }

        @Override
        public void onException(ExceptionResponse exceptionResponse) {
            showBookingOutcome(false, null);
        }
    };

    private void showBookingOutcome(boolean booked, String message) {
        String text = booked ? getString(com.zalritro.payment.R.string.activity_booking_confirmed, getSuperPNR())
                : (message == null ? getString(com.zalritro.payment.R.string.payment_error_generic) : message);
        DialogHelper.showAlert(this, booked ? "Booking confirmed" : "Booking failed", text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        }, null, false);
    }

    @Override
    protected String getPaymentKey() {
        return AllProductsInfo.ACTIVITIES.getProductType();
    }

    @Override
    protected String getConfirmationActivityName() {
        return getClass().getName();
    }

    @Override
    protected String getReviewActivityName() {
        return "com.zalritro.activities.bookingreview.ActivitiesReviewBooking";
    }

    @Override
    public String getProductCode() {
        return "actandroid";
    }

    @Override
    public String getProductType() {
        return AllProductsInfo.ACTIVITIES.getProductType();
    }

    @Override
    public String getTenant() {
        return "activities/" + ActivitiesService.getTenantId();
    }

    /** The review stored the activity booking's super PNR as the review's id. */
    @Override
    public String getSuperPNR() {
        return getUuidFromSaveReviewAndPaxDetailsResponse(this);
    }

    @Override
    public int getTotalPrice() {
        return Math.round(SharedPreferenceForPayment.getActivitiesPriceWithPromoCode(this));
    }

    @Override
    public boolean isPromoCodeEnabled() {
        return true;
    }
}
