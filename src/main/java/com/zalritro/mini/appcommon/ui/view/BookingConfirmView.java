/*
 * Panel that inflates a booking-success layout into itself and fills the reference, PNR, email and
 * phone fields. The data can come from either a BookingConfirmDto or a
 * TrainConfirmBookingResponse. Both overloads need onFinishInflate to have run so the views exist.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.TrainConfirmBookingResponse;

import dto.BookingConfirmDto;

public class BookingConfirmView extends LinearLayout {

	private TextView refNumView;
	private TextView pnrView;
	private TextView emailView;
	private TextView telephoneView;
	private Context context;

	public BookingConfirmView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Attaches the layout to this LinearLayout; onFinishInflate only runs when this view is
		// itself inflated from XML.
		LayoutInflater.from(context).inflate(R.layout.card_bus_booking_success, this);
		refNumView = (TextView) findViewById(R.id.tv_ref_num);
		pnrView = (TextView) findViewById(R.id.tv_pnr_num);
		emailView = (TextView) findViewById(R.id.tv_emailID);
		telephoneView = (TextView) findViewById(R.id.tv_telephone_num);
	}

	/**
	 * Each value is prefixed with ": ", e.g. refNumber "AB12" shows as ": AB12"; a null field
	 * shows as ": null".
	 */
	public void setDataFromDTO(BookingConfirmDto dto) {
		refNumView.setText(": " + dto.refNumber);
		pnrView.setText(": " + dto.pnrNumber);
		emailView.setText(": " + dto.email);
		telephoneView.setText(": " + dto.telephone);
	}
	/**
	 * Reads nested fields, so a null intermediate object such as userInfo throws
	 * NullPointerException.
	 */
	public void setDataFromDTO(TrainConfirmBookingResponse dto) {
		refNumView.setText(": " + dto.trainConfirmSourceCity.payPro.superPnr);
		pnrView.setText(": " + dto.confirmBookingIrctcData.pnrNumber);
		emailView.setText(": " + dto.userInfo.email);
		telephoneView.setText(": " + dto.userInfo.mobile);
	}
	public BookingConfirmView(Context context) {
		super(context);
		this.context = context;
	}

}
