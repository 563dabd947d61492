/*
 * Builds a card that shows a bus booking's boarding point. The main constructor stores the booking
 * details and then calls initView, which inflates the boarding-details layout, fills it through
 * configureView and adds it as the card's child. The details must be stored before initView runs,
 * because configureView reads them. If filling the layout throws, the exception is swallowed and
 * the layout is still added.
 */
package com.zalritro.flights.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.flights.R;
import com.zalritro.wearappcommon.domain.BusConfirmationDetails;

public class FlightInsuranceView extends CardView {
	@SuppressWarnings("unused")
	private boolean isFromMyBooking;
	private Context mContext;
	private ViewGroup card;
	private TextView titleText;
	private BusConfirmationDetails mBusInfo;
	
	
	public FlightInsuranceView(Context context, BusConfirmationDetails busInfo, boolean isFromMyBooking) {
		super(context);
		this.isFromMyBooking = isFromMyBooking;
		mContext = context;
		mBusInfo = busInfo;
		initView();
	}

	/**
	 * Writes the boarding point from the stored booking details into the address text view of the
	 * given inflated layout; a null mBusInfo throws here.
	 */
	private void configureView(View view) {
		((TextView) view.findViewById(R.id.bus_boarding_address_textview)).setText(mBusInfo.getBoardingPoint());
	}


	/**
	 * These String-taking constructors only record the context, so no layout is inflated or added
	 * and the card has no children.
	 */
	public FlightInsuranceView(Context context, ViewGroup group, String test) {
		super(context);
		mContext = context;
	}

	public FlightInsuranceView(Context context, AttributeSet attrs, String test) {
		super(context, attrs);
		mContext = context;
	}

	public FlightInsuranceView(Context context, AttributeSet attrs, int defStyleAttr, String test) {
		super(context, attrs, defStyleAttr);
		mContext = context;
	}

    private void initView() {

        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_boarding_details, null);

        try {
            configureView(card);
        } catch (Exception e) {}

        this.addView(card);
    }
}
