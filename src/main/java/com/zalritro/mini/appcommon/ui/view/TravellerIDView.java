/*
 * Card that lists travellers as numbered rows, with an optional ID-proof line. onFinishInflate
 * finds the row container and the two ID-proof text views and hides the text views. setDataFromDTO
 * therefore works only after the card is inflated from a layout that holds those ids. It rebuilds
 * the rows and then sets the ID-proof views.
 */
package com.zalritro.mini.appcommon.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalritro.mini.appcommon.R;
import com.zalritro.mini.appcommon.model.PassengerDetail;

import java.util.List;

public class TravellerIDView extends CardView {

	private LinearLayout listContainer;
	/**
	 * setDataFromDTO casts this to Activity to get its inflater, so the view needs an Activity
	 * context.
	 */
	private Context context;
	private TextView idText;
	private TextView idProofName;

	public TravellerIDView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TravellerIDView(Context context) {
		super(context);
		this.context = context;
	}

	public TravellerIDView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		listContainer = (LinearLayout) findViewById(R.id.lin_travellerID);
		idProofName = (TextView) findViewById(R.id.tv_id_proof_name);
		idText = (TextView) findViewById(R.id.tv_id_Text);
		idText.setVisibility(GONE);
		idProofName.setVisibility(GONE);
	}

	public void setDataFromDTO(List<PassengerDetail> mTravellerDetails, boolean isIdProofDetailCheckboxVisible,
			String idVisibility){
		// Removing the old rows means a repeated call replaces the list instead of adding to it.
		listContainer.removeAllViews();
		for (int i = 0; i < mTravellerDetails.size(); i++) {
			View travellerView = ((Activity) context).getLayoutInflater().inflate(R.layout.row_traveler_details, null,
					false);
			TextView nameTextView = (TextView) travellerView.findViewById(R.id.tv_name);
			TextView ageTextView = (TextView) travellerView.findViewById(R.id.tv_age);
			// For example, index 0 with title "Mr" and name "X" gives "1. Mr X".
			nameTextView.setText((i + 1) + ". " + mTravellerDetails.get(i).getTitle() + " " + mTravellerDetails.get(i).getName());
			// An empty age leaves the text blank instead of showing " Yrs." on its own.
			if (mTravellerDetails.get(i).getAge().isEmpty()) {
				ageTextView.setText("");
			} else {
				ageTextView.setText(mTravellerDetails.get(i).getAge() + " Yrs.");
			}
			listContainer.addView(travellerView);
		}
		// idVisibility is shown as the ID-proof name only when the flag is set.
		if (isIdProofDetailCheckboxVisible) {
			idProofName.setVisibility(VISIBLE);
			idText.setVisibility(VISIBLE);
			idProofName.setText(idVisibility);
		} else {
			idProofName.setVisibility(GONE);
			idText.setVisibility(GONE);
			idProofName.setText("");
		}

	}

}
