/*
 * Card that shows one dropping point's location and time from a DroppingDetailDto, laid out like
 * the boarding card.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.R;

import dto.DroppingDetailDto;

public class DroppingDetailView extends CardView {

	private TextView locationView;
	private TextView boardingTimeView;
	private Context context;
	public DroppingDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Looked up once, after inflation from this card's XML children; setDataFromDTO must wait
		// until then.
		locationView = (TextView) findViewById(R.id.tv_location_dropping);
		boardingTimeView = (TextView) findViewById(R.id.tv_boarding_time_dropping);

	}
	
	/**
	 * Shows dto.time in the view named boardingTimeView; a null dto throws NullPointerException.
	 */
	public void setDataFromDTO(DroppingDetailDto dto) {
		locationView.setText(dto.location);
		boardingTimeView.setText(dto.time);
	}

	public DroppingDetailView(Context context) {
		super(context);
		this.context = context;
	}

	public DroppingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

}
