/*
 * A RelativeLayout card with two states. The compact state shows a default guidelines block; the
 * expanded state lists seven hard-coded guideline rows. The showShortGuidelines flag holds the
 * state: true means the full list is shown. The list stays empty until the first click on
 * tv_view_more. Each later click flips the flag, builds or clears the list, swaps the background
 * and moves the view-more container. Both the text and its parent container get this listener, but
 * onClick acts only on the text's id.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class CabsCleanPassSrpView extends RelativeLayout implements View.OnClickListener {

	private Context context;
	private LinearLayout cleanPassLinearList,llDefaultGuideLinesCleanPass,llParentView;
	private TextView tvViewMore;
	private LinearLayout llViewMoreParent;
	/**
	 * It is false at construction, so the view starts compact.
	 */
	private boolean showShortGuidelines;
	public CabsCleanPassSrpView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	public CabsCleanPassSrpView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}
	
	public CabsCleanPassSrpView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	/**
	 * This does not fill the list; it stays empty until the first expand.
	 */
	private void initViews() {
		View layout = RelativeLayout.inflate(getContext(), R.layout.cabs_clean_pass_srp_view, this);
		cleanPassLinearList = (LinearLayout) layout.findViewById(R.id.layout_list);
		tvViewMore = (TextView) layout.findViewById(R.id.tv_view_more);
		llViewMoreParent = (LinearLayout) layout.findViewById(R.id.ll_view_more_parent);
		llDefaultGuideLinesCleanPass = (LinearLayout) layout.findViewById(R.id.default_guidelines_clean_pass);
		llParentView = (LinearLayout) layout.findViewById(R.id.ll_parent_view);
		tvViewMore.setOnClickListener(this);
		llViewMoreParent.setOnClickListener(this);		
	}

	/**
	 * Clears the list first so rows are never added twice, then inflates one row per guideline,
	 * seven in all.
	 */
	private void setProperties() {
		int array_size = 7;
		int start = 0;
		String[] cleanPassActions = {"Hand Sanitizers available in all cabs.","Restricted number of passengers (as per govt. guidelines).","Mask and Gloves mandatory for all drivers.","Social distancing maintained inside the car.", "Regular temperature checks for drivers.",
				"Arogya Setu app installed on driver\u2019s phone.", "All cars sanitized after every trip with hospital grade disinfectants."};

		cleanPassLinearList.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = start; i < array_size; i++) {
			// Rows are inflated with no parent and attached by addView, so they get the list's
			// default layout params.
			View layout = inflater.inflate(R.layout.row_cab_clean_pass_srp, null);
			ImageView iv_clean_pass_guidelines = (ImageView) layout.findViewById(R.id.iv_cleanpass_guidelines);
			TextView tv_clean_pass_guidelines = (TextView) layout.findViewById(R.id.tv_cleanpass_guidelines);
			tv_clean_pass_guidelines.setText(cleanPassActions[i]);
			cleanPassLinearList.addView(layout);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// A click on ll_view_more_parent has a different id, so it falls through and does nothing.
		if (id == R.id.tv_view_more) {
			if (!showShortGuidelines) {
				tvViewMore.setText("READ LESS");
				showShortGuidelines = true;
				setProperties();
				llDefaultGuideLinesCleanPass.setVisibility(GONE);
				llParentView.setBackgroundResource(R.drawable.big_cleanpass_bg);
				// New params carry no RelativeLayout rules, so this replaces any rules the layout
				// file set on the container and keeps only the margins below, which are raw
				// pixels.
				RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
layoutParams.setMargins(80, 40, 0, 0);
				llViewMoreParent.setLayoutParams(layoutParams);
			} else {
				tvViewMore.setText("READ MORE");
				showShortGuidelines = false;
				// Collapsing empties the whole list, and the default block is shown in its place.
				cleanPassLinearList.removeAllViews();
				llDefaultGuideLinesCleanPass.setVisibility(VISIBLE);
				llParentView.setBackgroundResource(R.drawable.small_cleanpass_bg);
				RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(40, 0, 0, 16);
				llViewMoreParent.setLayoutParams(layoutParams);
			}
		}
	}

}
