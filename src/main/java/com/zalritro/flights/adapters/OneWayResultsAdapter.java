/*
 * Binds one-way flight search results into list rows. Each row shows times, airline logo, flight
 * code, duration and stops, the price of one chosen fare and an optional cabin-class tag. Each
 * flight carries several fares, and the row uses the one at the flight's sort index. The row's
 * selected look comes from the flight's processed flag, while selectedPosition is only stored for
 * callers to read and write. Binding reads the trip type code from the hosting activity, so the
 * fragment must be attached to a FlightSearchResultsActivity whenever rows bind.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.List;

/**
 *
 * @Class OneWayResultsAdapter class extending RecyclerView Adapter to be used for One way Result object adapter
 *
 */
public class OneWayResultsAdapter extends RecyclerView.Adapter<OneWayResultsAdapter.FlightResultViewHolder> {
	private Context context;
	private List<FlightDetails> flights;
	private FlightOneWayResultsFragment fragment;
	/**
	 * Starts at the first row. Changing it redraws no row.
	 */
	private int selectedPosition = 0;
	
	/**
	 * @constructor OneWayResultsAdapter constructor containing flight details List object and context of calling Activity
	 * @param context - Context of calling Activity
	 * @param flightDetailList - List of one way Flight details List
	 * @param flightOneWayResultsFragment - Fragment showing the results
	 */
	public OneWayResultsAdapter(Context context, List<FlightDetails> flightDetailList, FlightOneWayResultsFragment flightOneWayResultsFragment) {
		this.context = context;
		this.fragment = flightOneWayResultsFragment;
		this.flights = flightDetailList;
	}
	public class FlightResultViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout frontLayout;
		private TextView departTimeView;
		private TextView arrivalTimeView;
		private TextView layoverView;
		private TextView flightCodeView;
		private TextView currentPriceView;
		private TextView noteView;
		private LinearLayout promoLayout;
		private ImageView airlineLogoView;
		private TextView strikedPriceView;
		private TextView eCashView;
		private TextView classTypeView;
		private TextView fareNoteView;

		public FlightResultViewHolder(View view) {
			super(view);
			arrivalTimeView = (TextView) view.findViewById(R.id.arrival_time_textview);
			currentPriceView = (TextView) view.findViewById(R.id.current_price_textview);
			departTimeView = (TextView) view.findViewById(R.id.depart_time_textview);
			airlineLogoView = (ImageView) view.findViewById(R.id.airline_logo_imageview);
			layoverView = (TextView) view.findViewById(R.id.layover_details_textview);
			flightCodeView = (TextView) view.findViewById(R.id.flight_code_textview);
			frontLayout = (LinearLayout) view.findViewById(R.id.front_linearlayout);
			strikedPriceView = (TextView) view.findViewById(R.id.striked_price_textview);
			classTypeView = (TextView) view.findViewById(R.id.classTypeTV);
		}
	}
	@Override
	public FlightResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.flight_oneway_searchresult_listitem, parent, false);
		return new FlightResultViewHolder(view);
	}

	@Override
	public void onBindViewHolder(FlightResultViewHolder holder, int position) {
		FlightDetails f = flights.get(position);
		// getSortIndex must be a valid index into the fare list, or get throws. The displayed
		// price comes from this one fare.
		AllFare fare = f.getAllFares().get(f.getSortIndex());

		// Marks the row selected when the flight is processed. How that looks depends on the
		// layout's state-dependent drawables.
		holder.frontLayout.setSelected(f.isProcessed());
		holder.arrivalTimeView.setText(f.getArrivalTime());
		// Cleared on every bind so a recycled row never shows an old struck-through price.
		holder.strikedPriceView.setText("");

		if (fare.isHandBaggageFlight()) {
			String handBaggageNote = fare.getHandBaggageMessage().split("\n")[0];
			holder.noteView.setText(handBaggageNote);
			holder.promoLayout.setVisibility(View.VISIBLE);
		} else if (!CommonUtils.isNullOrEmpty(f.getOffer())) {
			holder.noteView.setText(f.getOffer());
			holder.promoLayout.setVisibility(View.VISIBLE);
		} else {
			holder.noteView.setText("");
			holder.promoLayout.setVisibility(View.GONE);
		}

		if (f.getECash() > 0.0f) {
			String eCashText = FlightCommonUtils.roundOffECash(f.getECash()) + " eCash";
			if (Integer.valueOf(Build.VERSION.SDK) > 10) {
				eCashText = "\u20b9 " + eCashText;
			} else {
				eCashText = "Rs. " + eCashText;
			}
			holder.eCashView.setText(eCashText);
			holder.eCashView.setVisibility(View.VISIBLE);
		} else {
			holder.eCashView.setVisibility(View.INVISIBLE);
			holder.eCashView.setText("");
		}

		// This cast fails with an exception if the fragment is hosted by another activity, or if
		// it is detached and getActivity returns null.
		String tripTypeCode = ((FlightSearchResultsActivity) fragment.getActivity()).getTripTypeCode();
		// The class tag appears only when the flight has a class and that class differs, ignoring
		// case, from the trip type code. For example, a "BUSINESS" flight in a search whose code
		// is "Economy" shows the tag, while an "economy" flight in the same search shows none.
		if (!AppCommonUtils.isNullOrEmpty(f.getClassType())
				&& !tripTypeCode.equalsIgnoreCase(f.getClassType())) {
			holder.classTypeView.setVisibility(View.VISIBLE);
			// Only premium economy and business set a text color. Any other class keeps the color
			// the view already has.
			if (f.getClassType().toLowerCase().equalsIgnoreCase("premium economy")) {
				holder.classTypeView.setTextColor(context.getResources().getColor(R.color.yellow));
			} else if (f.getClassType().toLowerCase().equalsIgnoreCase("business")) {
				holder.classTypeView.setTextColor(context.getResources().getColor(R.color.rebel_red));
			}
			// The class is lowercased before the helper capitalises word starts, so the helper
			// always starts from the same case.
			holder.classTypeView.setText(AppCommonUtils.capitalizeFirstLetterOfWords(f
					.getClassType().toLowerCase()));
		} else {
			holder.classTypeView.setVisibility(View.GONE);
		}

		// Shows the chosen fare's total per adult, formatted by the shared price formatter.
		holder.currentPriceView.setText(TextFormatter.formatPriceValue(fare.getTotalFarePerAdult(), context));
		holder.departTimeView.setText(f.getDepartureTime());
		holder.flightCodeView.setText(FlightTextFormatter.formatFlightCode(f.getFlightCode(), f.getAirlineCode()));
		// Loads the logo straight into the image view instead of returning it. It is keyed by a
		// different airline code getter than the flight code text.
		FlightCommonUtils.getAirineLogoDrawable(f.getYatraAirlineCode(), context, holder.airlineLogoView);
		holder.layoverView.setText(FlightTextFormatter.formatFlightDurationStopText(f.getDuration(), f.getStops()));

		if (fare.getFareType() != null) {
			holder.fareNoteView.setText(fare.getFareType());
			holder.fareNoteView.setVisibility(View.VISIBLE);
		} else {
			holder.fareNoteView.setVisibility(View.GONE);
		}
	}

	/**
	 * Zeroes all four margins of a layout whose parent is a FrameLayout and makes the layout
	 * visible. The cast throws if the layout params are of another type.
	 */
	public void resetLayoutMargins(LinearLayout layout) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.getLayoutParams();
		layoutParams.topMargin = 0;
		layoutParams.bottomMargin = 0;
		layoutParams.leftMargin = 0;
		layoutParams.rightMargin = 0;
		layout.setVisibility(View.VISIBLE);
	}

	@Override
	public int getItemCount() {
		return flights.size();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}
}
