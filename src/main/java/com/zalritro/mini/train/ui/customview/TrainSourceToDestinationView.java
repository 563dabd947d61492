/*
 * Shows a train journey as a card. After inflation it finds nine child text views, and
 * setDataFromDTO fills them from a TrainItinerary's stations, station codes, times, dates and
 * duration.
 */
package com.zalritro.mini.train.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainItinerary;

public class TrainSourceToDestinationView extends CardView {

	private TextView originText;
	private TextView destinationText;
	private TextView fromTimeText;
	private TextView destTimeText;
	private TextView fromDateText;
	private TextView destDateText;
	private TextView durationText;
	private TextView fromCodeText;
	private TextView destCodeText;

	public TrainSourceToDestinationView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrainSourceToDestinationView(Context context) {
		super(context);
	}

	public TrainSourceToDestinationView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Looks up children already inflated from the card's XML. setDataFromDTO must come after this,
	 * or the fields are still null.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.originText = (TextView) findViewById(R.id.tv_from);
		this.destinationText = (TextView) findViewById(R.id.tv_destination);
		this.fromTimeText = (TextView) findViewById(R.id.tv_from_time);
		this.destTimeText = (TextView) findViewById(R.id.tv_dest_time);
		this.fromDateText = (TextView) findViewById(R.id.tv_from_date);
		this.destDateText = (TextView) findViewById(R.id.tv_dest_date);
		this.durationText = (TextView) findViewById(R.id.tv_duration);
		this.fromCodeText = (TextView) findViewById(R.id.tv_from_code);
		this.destCodeText = (TextView) findViewById(R.id.tv_destination_code);
	}

	/**
	 * Copies each itinerary field to its view as it is, except Duration.
	 * CalendarUtil.formatDurationFromMinutes turns Duration into display text using this view's
	 * context.
	 */
	public void setDataFromDTO(TrainItinerary trainItinerary) {
		this.originText.setText(trainItinerary.SourceStnValue);
		this.destinationText.setText(trainItinerary.DestStnValue);
		this.fromTimeText.setText(trainItinerary.DepartureTime);
		this.destTimeText.setText(trainItinerary.ArrivalTime);
		this.fromDateText.setText(trainItinerary.DepartureDate);
		this.destDateText.setText(trainItinerary.ArrivalDate);
		this.durationText.setText(CalendarUtil.formatDurationFromMinutes(getContext(), trainItinerary.Duration));
		this.fromCodeText.setText(trainItinerary.SourceStnCode);
		this.destCodeText.setText(trainItinerary.DestStnCode);
	}
}
