/*
 * A LinearLayout that inflates a hint and value pair for one fare line. setDetails sets both texts
 * together.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class FareBreakupVIew extends LinearLayout {
	
	private Context context;
	private TextView hintText;
	private TextView valueText;

	/**
	 * Searching this view directly works because inititialize has already inflated the layout into
	 * it.
	 */
	private void initializeViews() {
		hintText = (TextView) findViewById(R.id.hint);
		valueText = (TextView) findViewById(R.id.value);
	}

	private void inititialize(Context context){
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_view_fare_breakup, this);
		initializeViews();
	}
	
	public FareBreakupVIew(Context context) {
		super(context);
		inititialize(context);

	}

	public FareBreakupVIew(Context context, AttributeSet attrs) {
		super(context, attrs);
		inititialize(context);
	}
	
	public FareBreakupVIew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inititialize(context);
	}

	public FareBreakupVIew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inititialize(context);
	}
    
	/**
	 * Takes the value first and the hint second. Both texts are replaced on every call, and null
	 * text leaves a label empty.
	 */
	public void setDetails(CharSequence value,CharSequence hint){
		hintText.setText(hint);
		valueText.setText(value);
	}
	
	
}
