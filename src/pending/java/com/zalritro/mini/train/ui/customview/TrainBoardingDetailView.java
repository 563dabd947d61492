package com.zalritro.mini.train.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import dto.BoardingDetailDTO;
import com.zalritro.mini.train.R;

/**
 * Card showing one boarding point. Child views are looked up in onFinishInflate, so setDataFromDTO
 * works only after this view has been inflated from a layout.
 */
public class TrainBoardingDetailView extends CardView {

	private TextView locationText;
	private TextView boardingTimeText;
	private TextView availabilityText;
	private TextView availabilityTimeText;
	private LinearLayout availabilityContainer;
	
	public TrainBoardingDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrainBoardingDetailView(Context context) {
		super(context);
	}

	public TrainBoardingDetailView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.locationText = (TextView) findViewById(R.id.tv_location);
		this.boardingTimeText = (TextView) findViewById(R.id.tv_boarding_time);
		this.availabilityText = (TextView) findViewById(R.id.tv_availability);
		this.availabilityTimeText = (TextView) findViewById(R.id.tv_availability_time);
		this.availabilityContainer = (LinearLayout) findViewById(R.id.ll_availability);
	}
	
	public void setDataFromDTO(BoardingDetailDTO boardingDetailDTO) {
		this.locationText.setText(boardingDetailDTO.location);
		this.boardingTimeText.setText(boardingDetailDTO.boardingTime);
		
		// The availability row appears only when availability is non-null and non-empty. Otherwise
		// the whole container is set to GONE so it takes no space, and availabilityTime is not
		// read.
		if(boardingDetailDTO.availability != null
						&& !boardingDetailDTO.availability.isEmpty()) {
			this.availabilityContainer.setVisibility(View.VISIBLE);
			this.availabilityText.setText(boardingDetailDTO.availability);
			this.availabilityTimeText.setText("Availability at "+boardingDetailDTO.availabilityTime);
		} else {
			this.availabilityContainer.setVisibility(View.GONE);
		}
	}
}
