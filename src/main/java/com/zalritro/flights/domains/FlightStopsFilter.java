/*
 * Builds the stops filter panel and tracks which of three stop choices the user has picked:
 * non-stop, one stop, or more than one stop. buildFilterView must run first: it inflates the
 * international or domestic layout, binds the three TextViews, wires one shared click listener and
 * stores the callback that each click notifies. The other methods read or change the views'
 * selected state, which is the only record of the choice, and a direct-only flag set beforehand
 * preselects non-stop when the panel is built.
 */
package com.zalritro.flights.domains;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.interfaces.FilterViewCallbackListener;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;

public class FlightStopsFilter extends FlightFilter implements Responsible {
	/**
	 * Transient, so the views are left out of any serialised form of the filter.
	 */
	public transient TextView tvNonStops;
	public transient TextView tvOneStops;
	public transient TextView tv1PlusStops;
	private transient FilterViewCallbackListener mFilterViewCallbackListener;
	private boolean isDirectOnly =false;

	@Override
	public View buildFilterView(LayoutInflater inflater,
			FilterViewCallbackListener mFilterViewCallbackListener, Context ctx) {
		// isInternational comes from FlightFilter; whichever layout is chosen must contain all
		// three ids below, or findViewById returns null and the setOnClickListener calls fail.
		LinearLayout layout = isInternational() ? (LinearLayout) inflater.inflate(
				R.layout.filter_stops_international, null) : (LinearLayout) inflater.inflate(
				R.layout.filter_stops, null);
		
		tvNonStops = (TextView) layout.findViewById(R.id.tv_non_stop);
		tvOneStops = (TextView) layout.findViewById(R.id.tv_one_stop);
		tv1PlusStops = (TextView) layout.findViewById(R.id.tv_1_plus_stop);
		
		tvNonStops.setOnClickListener(clickListener);
		tvOneStops.setOnClickListener(clickListener);
		tv1PlusStops.setOnClickListener(clickListener);
		this.mFilterViewCallbackListener = mFilterViewCallbackListener;

		// Applied through setSelected rather than a click, so the callback is not fired for this
		// preselection.
		if(isDirectOnly()) {
            setDirectOnly();
        }

		return layout;
	}

	public boolean[] getStops() {
		// Index 0 is non-stop, 1 is one stop and 2 is more than one stop; with only the one-stop
		// view selected the result is {false, true, false}.
		boolean[] stops = new boolean[3];
		if (tvNonStops.isSelected()) {
			stops[0] = true;
		}
		if (tvOneStops.isSelected()) {
			stops[1] = true;
		}
		if (tv1PlusStops.isSelected()) {
			stops[2] = true;
		}
		return stops;
	}

	@Override
	public boolean isFilterApplied() {
		// Before buildFilterView the views are null, so this reports no filter instead of failing;
		// only tvOneStops is checked because all three views are bound together.
		if(tvOneStops == null) {
			return false;
		}
		return tvNonStops.isSelected() || tvOneStops.isSelected()
				|| tv1PlusStops.isSelected();
	}

	@Override
	public void resetFilter() {
		// Goes through setSelected directly, so the callback is not told about the reset.
		setSelected(tvNonStops, false);
		setSelected(tvOneStops, false);
		setSelected(tv1PlusStops, false);
	}
	
	/**
	 * Marks the given stop button as selected or not and updates its text
	 * colour and background accordingly.
	 * 
	 * @param textView the stop button
	 * @param isSelected whether the button becomes selected
	 */
	private void setSelected(TextView textView, boolean isSelected) {
		// Whatever the layout, selected views get stops_bg and the others get
		// special_fares_drawable, with new_black text in both cases.
		textView.setSelected(isSelected);
		if(isInternational()){
			if (isSelected) {
				textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.new_black));
				textView.setBackgroundResource(R.drawable.stops_bg);
			} else {
				textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.new_black));
				textView.setBackgroundResource(R.drawable.special_fares_drawable);
			}
		}else {
			if (isSelected) {
				textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.new_black));
				textView.setBackgroundResource(R.drawable.stops_bg);
			} else {
				textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.new_black));
				textView.setBackgroundResource(R.drawable.special_fares_drawable);
			}
		}
	}
	
	/**
	 * Toggles the selection of the clicked stop button and then calls
	 * {@link FilterViewCallbackListener#onFilterViewCallback(View)}.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			// Assumes the listener is attached only to the three TextViews bound in
			// buildFilterView.
			TextView textView = (TextView) view;
			setSelected(textView, !textView.isSelected());
			// Fires for user clicks and for callOnClick from selectStopsFilters alike.
			mFilterViewCallbackListener.onFilterViewCallback(view);
		}
	};

	public void selectStopsFilters(String stop) {
		// stop must be non-null; "0", "1" and "2" select non-stop, one stop and more than one
		// stop, and any other value does nothing. A choice that is already selected is left as it
		// is, so this never deselects, and each new selection notifies the callback through the
		// click listener.
		if(stop.equalsIgnoreCase("0")){
			if(!tvNonStops.isSelected()) {
				tvNonStops.callOnClick();
			}
		}else if(stop.equalsIgnoreCase("1")){
			if(!tvOneStops.isSelected()) {
				tvOneStops.callOnClick();
			}
		}else if(stop.equalsIgnoreCase("2")){
			if(!tv1PlusStops.isSelected()) {
				tv1PlusStops.callOnClick();
			}
		}

	}

	/**
	 * Selects non-stop at once without calling the callback; the views must already be built.
	 */
	public void setDirectOnly() {
        setSelected(tvNonStops, true);
    }

    /**
     * Only records the flag; it takes effect at the next buildFilterView.
     */
    public void setDirectOnly(boolean directOnly) {
        isDirectOnly = directOnly;
    }

    private boolean isDirectOnly() {
        return isDirectOnly;
    }

    /**
     * Always returns null, and setRequestCode below ignores its argument, so this filter keeps no
     * request code.
     */
    @Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes requestCode) {

	}
}
