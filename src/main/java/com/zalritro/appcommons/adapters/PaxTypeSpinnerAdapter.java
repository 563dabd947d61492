/*
 * Feeds a Spinner straight from a fixed String array, with no extra entry and no way to change the
 * items after construction. The closed view and the drop-down rows inflate their layout only for a
 * fresh view and keep the TextView in the view's tag, so a recycled view is rebound by setting
 * text alone. Registering an observer does nothing, which fits an item set that cannot change.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.zalritro.appcommons.R;

public class PaxTypeSpinnerAdapter implements SpinnerAdapter{
	
/**
 * Kept as passed, not copied. getCount reads its length directly, so a null array throws as soon
 * as the spinner asks for the count.
 */
private String[] items = null;
private Context context = null;
	
	public PaxTypeSpinnerAdapter(Context context, String[] items){
		this.items = items;
		this.context = context;
	}


	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		if(null == convertView){
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        convertView = inflater.inflate(R.layout.spinner_dropdownlayout, null);
		        textView = (TextView) convertView.findViewById(R.id.spinner_textview);
		        convertView.setTag(textView);
		}
		else{
			textView = (TextView) convertView.getTag();
		}
		// The position indexes the array directly and is valid for 0 to items.length-1.
		textView.setText(items[position]);
		return convertView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		
	}
	 RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				

				
			}
	    };

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position; with hasStableIds false, ids are not expected to follow an
		// item.
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// The closed view inflates paxtype_spinner_layout and caches paxtype_textview; this is
		// separate from the drop-down layout.
		if(null == convertView){
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        convertView = inflater.inflate(R.layout.paxtype_spinner_layout, null);
		        textView = (TextView) convertView.findViewById(R.id.paxtype_textview);
		        convertView.setTag(textView);
		}
		else{
			textView = (TextView) convertView.getTag();
		}
		
		// A second view in the inflated layout is looked up on each bind and made visible, while
		// the text goes to the cached paxtype_textview.
		convertView.findViewById(R.id.type_textview).setVisibility(View.VISIBLE);
		textView.setText(items[position]);
		return convertView;
	}

	@Override
	public int getItemViewType(int position) {
		return R.layout.spinner_dropdownlayout;
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public boolean isEmpty() {
		return false;
	}

}
