/*
 * Card that lists confirmed passengers, one inflated row each, and can also show a divider and a
 * confirmation id. Views are looked up on every call rather than cached. The card's layout must
 * therefore contain ll_container and, for the two-argument form, divider, lb_id and tv_id.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.ConfirmedPassengerDetail;

import java.util.List;

public class ConfirmedSeatDetailView extends CardView {

	private Context context;
	
	public ConfirmedSeatDetailView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Rebuilds the list from scratch on each call, so repeated calls do not duplicate rows; an
	 * empty list leaves the container empty.
	 */
	public void setData(List<ConfirmedPassengerDetail> confirmedPassengerList) {
		LinearLayout container = (LinearLayout) findViewById(R.id.ll_container);
		container.removeAllViews();
		for (int i = 0; i < confirmedPassengerList.size(); i++) {
        	ConfirmedPassengerDetail object = confirmedPassengerList.get(i);
			View view = LayoutInflater.from(context).inflate(R.layout.row_confirmed_train_seat_detail, null, false);
			TextView nameView = (TextView) view.findViewById(R.id.txtName);
			// Numbers rows from 1, e.g. the first passenger with title "Mr" and name "A" shows "1.
			// Mr A", and an age of 30 shows "30 Yrs.".
			nameView.setText((i + 1) + ". " + object.getTitle() + " " +	object.getName());
			TextView ageView = (TextView) view.findViewById(R.id.txtAge);
			ageView.setText(object.getAge() + " Yrs.");
			TextView detailsView = (TextView) view.findViewById(R.id.txtDetails);
			detailsView.setText(object.getSeatDetails());
			container.addView(view);
		}
	}

	public ConfirmedSeatDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public ConfirmedSeatDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	/**
	 * Always shows the divider. The id label and value appear only for a non-null, non-empty
	 * confirmationId; otherwise they keep whatever visibility they had.
	 */
	public void setData(List<ConfirmedPassengerDetail> confirmedPassengerList, String confirmationId) {
		setData(confirmedPassengerList);
		findViewById(R.id.divider).setVisibility(VISIBLE);
		if(null != confirmationId && !"".equals(confirmationId)){
			findViewById(R.id.lb_id).setVisibility(VISIBLE);
			TextView id = (TextView) findViewById(R.id.tv_id);
			id.setVisibility(View.VISIBLE);
			id.setText(confirmationId);
		}
	}
}
