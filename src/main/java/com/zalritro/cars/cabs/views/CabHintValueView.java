/*
 * A LinearLayout that inflates a layout with a hint TextView and a value TextView inside an inner
 * LinearLayout, and has setters for their text. CabDateView uses it for its date and time fields.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.cars.R;

public class CabHintValueView extends LinearLayout {
	
	private Context context;
	private TextView hintText;
	private TextView valueText;
	private LinearLayout mainLayout;

	private void initializeViews(View view) {
		hintText = (TextView) view.findViewById(R.id.hint);
		valueText = (TextView) view.findViewById(R.id.value);
        mainLayout = (LinearLayout) view.findViewById(R.id.mainLayout);
	}

	/**
	 * The layout is inflated into this view, so the children are found before any constructor
	 * returns.
	 */
	private void inititialize(Context context){
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.layout_hint_value, this);
		initializeViews(view);
	}
	
	public CabHintValueView(Context context) {
		super(context);
		inititialize(context);

	}

	public CabHintValueView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inititialize(context);
	}
	
	public CabHintValueView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inititialize(context);
	}

	public CabHintValueView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inititialize(context);
	}
    
	public void setDetails(CharSequence value,CharSequence hint){
		hintText.setText(hint);
		valueText.setText(value);
	}

	/**
	 * Only the value changes; a hint set earlier stays on screen.
	 */
	public void setDetails(CharSequence value){
		valueText.setText(value);
	}

	public TextView getHintText() {
		return hintText;
	}


	public TextView getValueText() {
		return valueText;
	}

	public void setHint(CharSequence hint) {
		hintText.setText(hint);
	}

	/**
	 * Sets gravity on the inner layout, not on this view, so it moves the hint and value inside
	 * it.
	 */
	public void setLayoutGravity(int gravity) {
	    mainLayout.setGravity(gravity);
    }
	
}
