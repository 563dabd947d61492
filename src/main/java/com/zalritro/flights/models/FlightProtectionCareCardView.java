package com.zalritro.flights.models;

import android.content.Context;
import android.widget.FrameLayout;

import com.zalritro.flights.R;
import com.zalritro.wearappcommon.domain.YatraCareConfirm;

/**
 * The ticket confirmation's card for the travel care the booking carries: says the trip is
 * covered (the care of a confirmed booking carries no details of its own).
 */
public class FlightProtectionCareCardView extends FrameLayout {

    public FlightProtectionCareCardView(Context context, YatraCareConfirm care) {
        super(context);
        addView(inflate(context, R.layout.card_flight_protection_care, null));
    }
}
