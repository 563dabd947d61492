/*
 * Card that shows one boarding point's location and time from a BoardingDetailDTO.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.R;

import dto.BoardingDetailDTO;

public class BoardingDetailView extends CardView {

	private TextView locationView;
	private TextView boardingTimeView;
	private Context context;
	public BoardingDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Views are looked up once, after inflation. setDataFromDTO depends on them, so it must
		// not be called before inflation finishes.
		locationView = (TextView) findViewById(R.id.tv_location);
		boardingTimeView = (TextView) findViewById(R.id.tv_boarding_time);

	}
	
	/**
	 * A null dto throws NullPointerException; null fields leave the matching text empty.
	 */
	public void setDataFromDTO(BoardingDetailDTO dto) {
		locationView.setText(dto.location);
		boardingTimeView.setText(dto.boardingTime);
	}

	public BoardingDetailView(Context context) {
		super(context);
		this.context = context;
	}

	public BoardingDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

}
