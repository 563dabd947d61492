/*
 * Feeds a Spinner from a list whose first element is a "Title" placeholder. The constructor puts
 * it at index 0, addItems appends after the existing items, and clearItems resets the list to the
 * placeholder alone. getCount includes the placeholder; the closed view shows index 0 as blank
 * text, while the drop-down row shows the word itself. Views are inflated once and their TextView
 * is cached in the tag; observers are not kept.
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

import java.util.ArrayList;
import java.util.List;

public class TitleSpinnerAdapter implements SpinnerAdapter{
	
/**
 * Index 0 is always the placeholder, so real titles start at position 1. Example: built with
 * {"Mr", "Ms"}, the list is ["Title", "Mr", "Ms"] and getCount is 3.
 */
private List<String> titles = new ArrayList<String>();
private Context context = null;
	
	public TitleSpinnerAdapter(Context context, String[] titles){
		this.titles.add("Title");
		// A null array leaves only the placeholder, so the count is 1.
		if(titles != null) {
			for (String title : titles) {
				this.titles.add(title);
			}
		}

		this.context = context;
	}
	
	public void addItems(String str[]){
		for (String title : str) {
			// Items go at the end, after the placeholder and any earlier items. A null str throws
			// from the loop.
			titles.add(title);
		}
	}


	public void clearItems(){
		titles.clear();
		// The placeholder is added back so that index 0 keeps its meaning after a clear.
		titles.add("Title");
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
		// Unlike getView, position 0 here shows the literal "Title".
		textView.setText(titles.get(position));
		return convertView;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) { }

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) { }

	@Override
	public int getCount() {
		// This includes the placeholder, so an adapter with no real titles still reports 1.
		return titles.size();
	}

	@Override
	public Object getItem(int position) {
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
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
	RadioGroup.OnCheckedChangeListener checkListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) { }
	};


	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		if(null == convertView){
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        convertView = inflater.inflate(R.layout.title_spinner_layout, null);
		        // The closed layout is title_spinner_layout, but the TextView cached in the tag is
		        // found by pax_title_textview.
		        textView = (TextView) convertView.findViewById(R.id.pax_title_textview);
		        convertView.setTag(textView);
		}
		else{
			textView = (TextView) convertView.getTag();
		}
		
		// A second view in the layout is made visible on every bind, for new and recycled views
		// alike.
		convertView.findViewById(R.id.title_textview).setVisibility(View.VISIBLE);
		// The leading "Title" placeholder is shown as empty text
		if(position==0)
			textView.setText("");
		else
		textView.setText(titles.get(position));
		return convertView;
	}


}
