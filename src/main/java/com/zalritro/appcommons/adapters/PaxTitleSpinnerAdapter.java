/*
 * Feeds a Spinner from a list of strings that always ends with a "Title" entry. The constructor
 * and addItems keep that entry last, clearItems puts it back, and getCount reports one fewer than
 * the list size, so the spinner only offers the real titles. The closed view and the drop-down
 * rows each inflate their own layout once and cache the TextView in the view's tag, so a recycled
 * view skips the lookup. Observers are not stored, so changes made by addItems or clearItems are
 * not pushed to the widget.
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

public class PaxTitleSpinnerAdapter implements SpinnerAdapter{
	
/**
 * The last element is always the "Title" entry, so indexes 0 to getCount()-1 hold the real titles.
 * Example: built with {"Mr", "Ms"}, the list is ["Mr", "Ms", "Title"].
 */
private List<String> titles = new ArrayList<String>();
private Context context = null;
	
	public PaxTitleSpinnerAdapter(Context context, String[] titles){
		// A null array leaves only the "Title" entry, which gives a count of zero.
		if(titles != null){
			for (String title : titles) {
				this.titles.add(title);
			}
		}
	
		// The trailing "Title" entry is hidden from the count
		this.titles.add("Title");

		this.context = context;
	}
	
	/**
	 * Items go before the trailing "Title" entry. getCount always drops whichever entry is last in the
	 * list.
	 */
	public void addItems(String str[]){
		for (String title : str) {
			// Inserting at size()-1 puts each item just ahead of the last entry and keeps the
			// order of str. Example: ["Mr", "Title"] plus {"Dr", "Prof"} inserts Dr at 1, then
			// Prof at 2, giving ["Mr", "Dr", "Prof", "Title"]. A null str throws from the loop.
			titles.add(titles.size() - 1, title);
		}
		
	
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// Only a fresh row is inflated; its TextView goes into the tag so that recycled rows are
		// rebound by setting text alone.
		if(null == convertView){
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        convertView = inflater.inflate(R.layout.spinner_dropdownlayout, null);
		        textView = (TextView) convertView.findViewById(R.id.spinner_textview);
		        convertView.setTag(textView);
		}
		else{
			textView = (TextView) convertView.getTag();
		}
		textView.setText(titles.get(position));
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
		// While the "Title" entry is present the list is never empty, so this returns size-1:
		// ["Mr", "Ms", "Title"] gives 2. The else branch returns 0 only if the list was emptied by
		// some other route.
		if(titles.size() > 0)
			return (titles.size()-1);
		else
			return titles.size();
	}

	@Override
	public Object getItem(int position) {
		// There is no check against getCount, so position getCount() returns the "Title" entry
		// itself.
		return titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView textView = null;
		// The closed view uses its own layout and text view id, separate from the drop-down rows.
		if(null == convertView){
			 LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		        convertView = inflater.inflate(R.layout.pax_title_spinner_layout, null);
		        textView = (TextView) convertView.findViewById(R.id.pax_title_textview);
		        convertView.setTag(textView);
		}
		else{
			textView = (TextView) convertView.getTag();
		}
		
		// This is set on every bind, so the text view is visible whether the view is new or
		// recycled.
		convertView.findViewById(R.id.pax_title_textview).setVisibility(View.VISIBLE);
		textView.setText(titles.get(position));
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
	
	/**
	 * This keeps the trailing "Title" entry.
	 */
	public void clearItems()
	{
		titles.clear();
		titles.add("Title");
	}


}
