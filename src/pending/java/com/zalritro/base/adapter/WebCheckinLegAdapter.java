/*
 * Lists flight legs for a web check-in dialog, one row per leg. Each row shows an airline logo,
 * name, formatted flight code, origin and destination city codes, and departure and arrival date
 * and time. Rows are recycled through a LegViewHolder kept in each view's tag. Each date string
 * ends in a five-character zone offset; it is parsed and reformatted in that zone, so each end of
 * the leg shows its own local time. setSelectedPosition stores a position and refreshes the list.
 */
package com.zalritro.base.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class WebCheckinLegAdapter extends BaseAdapter {

	private LayoutInflater inflater;
    private List<LegDetails> legs;
	private Context context;
	private Dialog dialog;
	/**
	 * -1 means no position has been set; it changes only through setSelectedPosition.
	 */
	private int selectedPosition = -1;

	public WebCheckinLegAdapter(final Context context, Dialog diag, List<LegDetails> legDetailsList) {
		this.legs = legDetailsList;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.dialog = diag;
	}

	@Override
	public int getCount() {
		return legs.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * notifyDataSetChanged makes the list rebind its rows after the stored position changes.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		this.notifyDataSetChanged();
	}



	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {		

		View view = null;
		final LegViewHolder holder;
		if (convertView == null) {
			holder = new LegViewHolder();
			view = inflater.inflate(R.layout.webcheckin_dialog_list_item, null);
			holder.logoView=(ImageView) view.findViewById(R.id.airlinelogo_imageview);
			holder.airlineNameView=(TextView) view.findViewById(R.id.airlinename_textview);
			holder.flightCodeView=(TextView) view.findViewById(R.id.flightcode_textview);
			holder.originView=(TextView) view.findViewById(R.id.origin_textview);
			holder.departTimeView=(TextView) view.findViewById(R.id.departtime_textview);
			holder.departDateView=(TextView) view.findViewById(R.id.departdate_textview);
			holder.destinationView=(TextView) view.findViewById(R.id.dest_textview);
			holder.arrivalTimeView=(TextView) view.findViewById(R.id.arrivaltime_textview);
			holder.arrivalDateView=(TextView) view.findViewById(R.id.arrivaldate_textview);
			
			view.setTag(holder);
		} else {

			view = convertView;
			holder = (LegViewHolder) view.getTag();
		}

			CommonUtils.isNullOrEmpty(legs.get(position).getWebCheckInUrl());

			holder.originView.setText(legs.get(position).getDepartureCityCode());
			holder.destinationView.setText(legs.get(position).getArrivalCityCode());
		FlightCommonUtils.getAirineLogoDrawable(legs.get(position).getYatraAirlineCode(),context,holder.logoView);

			holder.airlineNameView.setText(legs.get(position).getAirlineName());
			holder.flightCodeView.setText(FlightTextFormatter.formatFlightCode(legs.get(position).getFlightCode(),legs.get(position).getAirlineCode()));
			try {
				// In the pattern, Z parses an RFC 822 offset such as +0530. The same parser is
				// reused for both strings, with its zone switched in between.
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");
				//arrivaldate
				String date=legs.get(position).getArrivalDateTime();
				//the last 5 characters hold the zone offset, e.g. +0530
				String timeZone="GMT"+date.substring(date.length() - 5);
				// Example: a string ending in "+0530" gives "GMT+0530", which TimeZone resolves to
				// a fixed +05:30 zone; an ID it cannot parse falls back to GMT.
				TimeZone timeZoneArrival = TimeZone.getTimeZone(timeZone);

				format.setTimeZone(timeZoneArrival);
				// The parsed Date is an absolute instant; formatting it in the zone taken from the
				// string's own offset reproduces the wall-clock time written there, so 14:30 stays
				// 14:30.
				Date date2 = format.parse(date);
				// The date is shown as "dd MMM, yyyy" and the time as "HH:mm", both in the arrival
				// zone.
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM, yyyy");
				dateFormat.setTimeZone(timeZoneArrival);
				String dateFormatted = dateFormat.format(date2);

				SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
				timeFormat.setTimeZone(timeZoneArrival);
				String timeStr = timeFormat.format(date2);

				date=legs.get(position).getDepartureDateTime();

				//the last 5 characters hold the zone offset, e.g. +0530
				timeZone="GMT"+date.substring(date.length() - 5);
				// Departure uses its own offset, so for a leg that crosses zones the two times are
				// each shown as local time at their own end.
				TimeZone timeZoneDeparture = TimeZone.getTimeZone(timeZone);

				format.setTimeZone(timeZoneDeparture);
				date2 = format.parse(date);
				SimpleDateFormat depDateFormat = new SimpleDateFormat("dd MMM, yyyy");
				depDateFormat.setTimeZone(timeZoneDeparture);
				String DepdateFormatted = depDateFormat.format(date2);

				SimpleDateFormat depTimeFormat = new SimpleDateFormat("HH:mm");
				depTimeFormat.setTimeZone(timeZoneDeparture);
				String depTimeStr = depTimeFormat.format(date2);

			    // The four views are set only after both strings parse. A parse failure, or a
			    // string shorter than five characters, clears all four instead.
			    holder.arrivalDateView.setText(dateFormatted);
				holder.arrivalTimeView.setText(timeStr);
				holder.departDateView.setText(DepdateFormatted);
				holder.departTimeView.setText(depTimeStr);

			} catch (Exception e) {
				holder.arrivalDateView.setText("");
				holder.arrivalTimeView.setText("");
				holder.departDateView.setText("");
				holder.departTimeView.setText("");
			}

		return view;
	}



    /**
     * Holds the row's nine views, looked up once at inflation, so rebinding a recycled row needs
     * no further findViewById calls.
     */
    public class LegViewHolder{
		ImageView logoView;
		TextView airlineNameView;
		TextView flightCodeView;
		TextView originView;
		TextView departTimeView;
		TextView departDateView;
		TextView destinationView;
		TextView arrivalTimeView;
		TextView arrivalDateView;
    }


}
