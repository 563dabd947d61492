/*
 * A LinearLayout that inflates a date field and a time field, each a CabHintValueView with a value
 * and a hint, and passes text and clicks on to them. The layout is inflated during construction,
 * before any setter can run, because every setter uses dateView or timeView. Callers set one
 * listener for the whole view. They tell the two fields apart by comparing the clicked view's id
 * with getDateViewId or getTimeViewId.
 */
package com.zalritro.cars.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalritro.cars.R;

import app.logging.DebugLog;

public class CabDateView extends LinearLayout {
	
	private Context context;
	private CabHintValueView dateView;
	private CabHintValueView timeView;

	private void initializeViews(View view) {
		dateView = (CabHintValueView) view.findViewById(R.id.dateView);
		timeView = (CabHintValueView) view.findViewById(R.id.timeView);
		// Only the time field's gravity is changed here; the date field keeps the gravity from the
		// layout file.
		timeView.setGravity(Gravity.RIGHT);

	}

	private void inititialize(Context context){
		this.context = context;
		View view = LayoutInflater.from(context).inflate(R.layout.layout_cab_date, this);
		initializeViews(view);
	}
	
	public CabDateView(Context context) {
		super(context);
		inititialize(context);

	}

	public CabDateView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inititialize(context);
	}
	
	public CabDateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inititialize(context);
	}

	public CabDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		inititialize(context);
	}
    
	public void setDateDetails(CharSequence value,CharSequence hint){
		dateView.setDetails(value, hint);
	}
	
	public void setTimeDetails(CharSequence value,CharSequence hint){
		timeView.setDetails(value, hint);
	}

	/**
	 * The setters that take only a value leave each field's hint as it was.
	 */
	public void setDateDetails(CharSequence value){
		dateView.setDetails(value);
	}

	public void setTimeDetails(CharSequence value){
		timeView.setDetails(value);
	}

	public void setDateTimeDetails(CharSequence dateValue, CharSequence timeValue){
		setDateDetails(dateValue);
		setTimeDetails(timeValue);
	}
	
	
	 public void setDetails(CharSequence dateValue,CharSequence dateHint,CharSequence timeValue,CharSequence timeHint){
		 setDateDetails(dateValue, dateHint);
		 setTimeDetails(timeValue, timeHint);
   }

	 public void setHints(String dateHint, String timeHint){
		 dateView.setHint(dateHint);
		 timeView.setHint(timeHint);
	 }

	public int getDateViewId() {
		return R.id.dateView;
	}

	public int getTimeViewId() {
		// Logs the time field's runtime id, then returns the resource id that the layout declares.
		DebugLog.verboseTagged("time_id", String.valueOf(timeView.getId()));
		return R.id.timeView;
	}

	/**
	 * The same listener is set on the container and on both fields, so a tap on either field
	 * reaches it with that field as the view argument.
	 */
	@Override
	public void setOnClickListener(@Nullable View.OnClickListener l) {
		super.setOnClickListener(l);
		dateView.setOnClickListener(l);
		timeView.setOnClickListener(l);
	}
}
