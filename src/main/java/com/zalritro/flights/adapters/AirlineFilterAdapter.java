/*
 * Shows a checkable list of airlines for filtering and keeps the chosen airline codes in a sorted
 * set that starts with every code in the list. All row checkboxes share one listener, which adds
 * or removes the code held in the box's tag and will not let the last code be unchecked. getView
 * recycles rows through a holder. It clears the tag before setting the checked state, so the
 * listener ignores that change. Callers read the result through getSelectedAirlineCodes, which
 * returns the same set object the adapter changes.
 */
package com.zalritro.flights.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;

import java.util.List;
import java.util.TreeSet;

public class AirlineFilterAdapter extends ArrayAdapter<Airline>{

	Context context;
	public TreeSet<String> selectedAirlineCodes = new TreeSet<>();



	
	public AirlineFilterAdapter(Context context, int resource, List<Airline> objects) {
		super(context, resource, objects);
		// The set is seeded with every code, so the filter starts with all airlines selected;
		// duplicate codes collapse into one entry.
		for(Airline airline : objects) {
			selectedAirlineCodes.add(airline.getAirlineCode());
		}
		this.context = context;
	}

	@SuppressWarnings("WeakerAccess")
	private static class AirlineFilterViewHolder {
		public ImageView logoView;
		public TextView nameView;
		public CheckBox checkBox;
	}


	CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

			String airlineCode = (String)buttonView.getTag();
			// A null tag means the change came from getView's own setChecked while binding, so the
			// selection is left untouched.
			if (airlineCode == null) {
				return;
			}
			if (isChecked) {
				selectedAirlineCodes.add(airlineCode);
			} else {
				// keep at least one airline selected
				if (selectedAirlineCodes.size() > 1) {
					selectedAirlineCodes.remove(airlineCode);
				} else {
					// Only one code is left, so the box is checked again. That call re-enters this
					// listener with isChecked true, and adding a code that is already present
					// changes nothing.
					buttonView.setChecked(true);
				}
			}
		}
	};



	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AirlineFilterViewHolder holder;


		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.airline_filter_listitem, null);
			holder = new AirlineFilterViewHolder();
			holder.logoView = convertView.findViewById(R.id.airline_logo_imageview);
			holder.nameView = convertView.findViewById(R.id.airline_name_textview);
			holder.checkBox = convertView.findViewById(R.id.airline_checkbox);
			holder.checkBox.setOnCheckedChangeListener(checkChangeListener);
			holder.checkBox.setChecked(true);
			convertView.setTag(holder);
		} else {
			holder = (AirlineFilterViewHolder) convertView.getTag();
		}
		// Order matters here. The tag is cleared, the box is set, and then the tag is restored, so
		// a recycled box does not add or remove the code of the row it showed before.
		holder.checkBox.setTag(null);
		// The checked state comes only from the set, so scrolling keeps each row consistent with
		// the current selection.
		holder.checkBox.setChecked(selectedAirlineCodes.contains(getItem(position).getAirlineCode()));
		holder.checkBox.setTag(getItem(position).getAirlineCode());

		FlightCommonUtils.getAirineLogoDrawable(getItem(position).getAirlineCode(), context, holder.logoView);
		holder.nameView.setText(getItem(position).getAirlineName());
		return convertView;
	}

	public TreeSet<String> getSelectedAirlineCodes() {
		return selectedAirlineCodes;
	}

}
