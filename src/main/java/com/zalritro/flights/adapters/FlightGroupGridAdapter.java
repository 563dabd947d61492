/*
 * Binds FlightGroup items into grid cells showing the airline logo and name, a starting price, an
 * optional struck-through higher price and a result count. Each getView call first re-reads the
 * currency symbol from shared preferences, and both prices are formatted with it. Cells are
 * inflated once and reused through a GridViewHolder stored as the view's tag.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightGroup;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

public class FlightGroupGridAdapter extends ArrayAdapter<FlightGroup> {
	private Context context;
	/**
	 * Last currency symbol read successfully; it stays null until a read succeeds, and a failed
	 * read keeps the previous value.
	 */
	private String currencySymbol=null;
	
	public FlightGroupGridAdapter(Context context, int resourceId, List<FlightGroup> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	public static class GridViewHolder {
		public ImageView logo;
		public TextView airlineName;
		public TextView groupCount;
		public TextView price;
		public TextView strikedPrice;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder viewHolder;
		
		 // The symbol is read again on every bind, so a changed currency shows on the next redraw;
		 // a failing read is only logged and the bind goes on.
		 try {
			 currencySymbol=FlightSharedPreferenceUtils.getCurrencySymbol(context);
			 } catch (Exception e) {
				 DebugLog.error(e.getMessage());
			 }

		if (convertView == null) {
			viewHolder = new GridViewHolder();

			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.flight_group_griditem_layout, null);

			viewHolder.logo = (ImageView) convertView.findViewById(R.id.airline_logo_imageview);
			viewHolder.airlineName = (TextView) convertView.findViewById(R.id.airline_name_textview);
			viewHolder.groupCount = (TextView) convertView.findViewById(R.id.flight_groupcount_textview);
			viewHolder.price = (TextView) convertView.findViewById(R.id.flight_startingprice_textview);
			viewHolder.strikedPrice = (TextView) convertView.findViewById(R.id.striked_flightstartingprice_textview);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GridViewHolder) convertView.getTag();
		}

		FlightGroup group = getItem(position);
		// A missing airline name is replaced by the airline code on the item itself, so later
		// binds and any other holder of this object see the code as the name.
		if (group.getAirlineName() == null) {
			group.setAirlineName(group.getAirlineCode());
		}

		viewHolder.airlineName.setText(group.getAirlineName());
		FlightCommonUtils.getAirineLogoDrawable(group.getAirlineCode(), context, viewHolder.logo);
		// The old price shows only when it is positive and higher than the starting price; for
		// example, 5000 against 4500 shows both prices, while 4500 against 4500 hides the old one.
		// INVISIBLE keeps its space, so every grid cell keeps the same height.
		if (group.getStrikedStartingPrice() > 0 && group.getStrikedStartingPrice() > group.getStartingPrice()) {
			viewHolder.strikedPrice.setText(TextFormatter.formatPriceTextWithoutRs(group.getStrikedStartingPrice(), context,currencySymbol));
			// The strike flag is added on top of the view's existing paint flags rather than
			// replacing them.
			viewHolder.strikedPrice.setPaintFlags(viewHolder.strikedPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			viewHolder.strikedPrice.setVisibility(View.VISIBLE);
		} else {
			viewHolder.strikedPrice.setVisibility(View.INVISIBLE);
		}
		
		viewHolder.price.setText(TextFormatter.formatPriceTextWithoutRs(group.getStartingPrice(), context,currencySymbol));

		int noOfFlights = group.getNoFlights();
		// The singular form is used only for exactly one flight, so zero shows "0 Results".
		if (noOfFlights == 1) {
			viewHolder.groupCount.setText(group.getNoFlights() + " Result");
		} else {
			viewHolder.groupCount.setText(group.getNoFlights() + " Results");
		}

		return convertView;
	}
}
