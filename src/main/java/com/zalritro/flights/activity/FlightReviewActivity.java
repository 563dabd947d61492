package com.zalritro.flights.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.flights.R;
import com.zalritro.flights.services.FlightService;
import com.zalritro.wearappcommon.domain.FlightLegInfo;
import appconfig.ClientInfo;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

/**
 * The review of the priced itinerary. Either the results screen has priced the picked flights and
 * stored the review answer (FlightSharedPreferenceUtils.storeFlightReviewData) before starting
 * this screen with the "PRICE_REQUEST" extra, or it hands over its price request as
 * "FLIGHT_REVIEW_REQUEST" and this screen prices it (the answer is stored by FlightBaseActivity on
 * REQUEST_CODE_EIGHT). The screen lists each leg of that answer with the total fare and goes on to
 * the travellers' screen (PassengerActivity), which leads to payment.
 */
public class FlightReviewActivity extends FlightBaseActivity {

    private FlightReviewResponse review;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.flight_review_activity);
        Request priceRequest = getIntent().getParcelableExtra("FLIGHT_REVIEW_REQUEST");
        if (priceRequest != null && savedInstanceState == null) {
            FlightService.getFlightPrice(priceRequest, RequestCodes.REQUEST_CODE_EIGHT, this, this, true, ClientInfo.getDefault());
            // the stored review belongs to an earlier search until this pricing answer arrives
            findViewById(R.id.review_proceed_button).setEnabled(false);
        } else {
            initLayout();
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        super.onServiceSuccess(responseContainer, requestCode);
        if (RequestCodes.REQUEST_CODE_EIGHT.equals(requestCode)) {
            initLayout();
        }
    }

    @Override
    protected void initLayout() {
        FlightReviewResponseContainer container = FlightSharedPreferenceUtils.getFlightReviewData(this);
        review = container == null ? null : container.getFlightReviewResponse();
        TextView total = findViewById(R.id.review_total_fare);
        Button proceed = findViewById(R.id.review_proceed_button);
        LinearLayout legs = findViewById(R.id.review_legs_container);
        legs.removeAllViews();
        if (review == null || review.getFlightFareDetails() == null) {
            // Nothing was priced (the review expired or was never stored): the user searches again.
            total.setText(R.string.flight_review_expired);
            proceed.setEnabled(false);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        if (review.getFlightLegInfoList() != null) {
            for (FlightLegInfo leg : review.getFlightLegInfoList()) {
                View row = inflater.inflate(R.layout.flight_review_leg_row, legs, false);
                ((TextView) row.findViewById(R.id.review_leg_route)).setText(
                        leg.getDepartureCity() + " \u2192 " + leg.getArrivalCity());
                ((TextView) row.findViewById(R.id.review_leg_time)).setText(
                        leg.getDepartureDateTime() + "  " + leg.getTotalDuration());
                legs.addView(row);
            }
        }
        total.setText(TextFormatter.formatPriceText(review.getFlightFareDetails().getTotalFare(), this));
        // what the answer holds for the travellers and payment: the booking's super PNR and total
        SharedPreferenceUtils.storeSuperPNR(this, review.getSuperPnr());
        SharedPreferenceForPayment.storeTotalPriceWithPromoCodeAndAddOnValue(review.getFlightFareDetails().getTotalFare(), this);
        proceed.setEnabled(true);
        proceed.setOnClickListener(v -> startActivity(new Intent(this, PassengerActivity.class)
                .putExtra("showDOB", review.getPaxValidation() != null)));
    }

    @Override
    protected void onActivityResume() {
    }
}
