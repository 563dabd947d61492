/*
 * A RelativeLayout card listing hard-coded guideline rows, toggled by tapping tv_view_more. It
 * shows three rows when collapsed and all seven when expanded. The showShortGuidelines flag holds
 * the state, with true meaning expanded. Each toggle rebuilds the whole list through
 * setProperties, which reads that flag.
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

public class CabsCleanPassView extends RelativeLayout implements View.OnClickListener {

	private Context context;
	private LinearLayout cleanPassLinearList;
	private TextView tvViewMore;
	/**
	 * It starts false, so the first setProperties call during construction builds the three-row
	 * list.
	 */
	private boolean showShortGuidelines;

	public CabsCleanPassView(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public CabsCleanPassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public CabsCleanPassView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}

	private void initViews() {
		View layout = RelativeLayout.inflate(getContext(), R.layout.cabs_clean_pass_view, this);
		cleanPassLinearList = (LinearLayout) layout.findViewById(R.id.layout_list);
		tvViewMore = (TextView) layout.findViewById(R.id.tv_view_more);
		tvViewMore.setOnClickListener(this);
		// Runs after tvViewMore is found, so the card is filled as soon as it is built.
		setProperties();
	}

	private void setProperties() {
		int array_size = 7;
		int start = 0;
		String[] cleanPassActions = {"Hand Sanitizers available in all cabs.","Restricted number of passengers (as per govt. guidelines).","Mask and Gloves mandatory for all drivers.","Social distancing maintained inside the car.", "Regular temperature checks for drivers.",
                                    "Arogya Setu app installed on driver\u2019s phone.", "All cars sanitized after every trip with hospital grade disinfectants."};
			
		// Clearing before adding makes each call a full rebuild, so toggling never stacks rows.
		cleanPassLinearList.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i = start; i < array_size; i++) {
			// Collapsed state shows only the first three guidelines
			if (!showShortGuidelines && i == 3) {
				break;
			}
			// When the flag is true the break never fires, so i runs from 0 to 6 and seven rows
			// are added.
			View layout = inflater.inflate(R.layout.row_cab_clean_pass, null);
			ImageView iv_clean_pass_guidelines = (ImageView) layout.findViewById(R.id.iv_cleanpass_guidelines);
			TextView tv_clean_pass_guidelines = (TextView) layout.findViewById(R.id.tv_cleanpass_guidelines);
			tv_clean_pass_guidelines.setText(cleanPassActions[i]);
			cleanPassLinearList.addView(layout);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_view_more) {
			if (!showShortGuidelines) {
				tvViewMore.setText("READ LESS");
				showShortGuidelines = true;
				// The flag is set before setProperties because setProperties reads it to decide
				// how many rows to draw.
				setProperties();
			} else {
				tvViewMore.setText("READ MORE");
				showShortGuidelines = false;
				setProperties();
			}
		}
	}

}
