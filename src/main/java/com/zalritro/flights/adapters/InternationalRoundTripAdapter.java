/*
 * A ListView adapter that shows international flights, with airline, flight code, cities, dates,
 * times, duration and stops. It keeps three separate selection values. Only selectedPosition
 * affects rendering, as the row highlight. selectedIndex and selectedFlight are just stored and
 * returned for callers. Each row's selected state also comes from the item's own isSelected flag,
 * and rows are recycled through a view holder.
 */
package com.zalritro.flights.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class InternationalRoundTripAdapter extends BaseAdapter {

    private Context context;
    private List<InternationalFlightsData> flights;
    private int selectedIndex=0;
    private InternationalFlightsData selectedFlight=null;
    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    /**
     * Overwritten on every bind, so it holds the value of the last bound row only.
     */
    private int uniqueAirlineCount;

    public InternationalRoundTripAdapter(Context context,
                                              List<InternationalFlightsData> list) {
        this.context = context;
        this.flights = list;
    }
    @Override
    public int getCount() {
        return flights.size();
    }

    @Override
    public InternationalFlightsData getItem(int position) {
        return flights.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundTripViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView =inflater.inflate(R.layout.international_flight_round_trip_listitem_layout, null);
            holder=new RoundTripViewHolder();
            holder.logoView = (ImageView) convertView.findViewById(R.id.airline_logo_imageview);
            holder.flightNameView = (TextView) convertView.findViewById(R.id.flight_name_textview);
            holder.departDateView = (TextView) convertView.findViewById(R.id.departureDate);
            holder.arrivalDateView = (TextView) convertView.findViewById(R.id.arrivalDate);
            holder.flightCodeView = (TextView) convertView.findViewById(R.id.flight_code_textview);
            holder.departTimeView = (TextView) convertView.findViewById(R.id.depart_time_textview);
            holder.arrivalTimeView = (TextView) convertView.findViewById(R.id.arrival_time_textview);
            holder.totalTimeView = (TextView) convertView.findViewById(R.id.total_travel_time);
            holder.layoverView = (TextView) convertView.findViewById(R.id.layover_details_textview);
            holder.frontLayout = (LinearLayout) convertView.findViewById((R.id.front_linearlayout));
            holder.originCityView = (TextView) convertView.findViewById(R.id.origin_city_textview);
            holder.destCityView = (TextView) convertView.findViewById(R.id.dest_city_textview);
            convertView.setTag(holder);
        } else {
            holder = (RoundTripViewHolder) convertView.getTag();
        }

        InternationalFlightsData data = getItem(position);
        uniqueAirlineCount = data.getUniqAirCount();
        FlightCommonUtils.getAirineLogoDrawable(flights.get(position).getAirlineCode(), context, holder.logoView);
        // Additional carriers are shown as a suffix. For example, a unique airline count of 3
        // gives "Name+2".
        if (uniqueAirlineCount > 1) {
            holder.flightNameView.setText(flights.get(position).getAirlineName() + "+" + (uniqueAirlineCount-1));
        } else {
            holder.flightNameView.setText(flights.get(position).getAirlineName());
        }

        // The airline and flight codes are joined directly, so "AI" and "101" show as "AI101".
        holder.flightCodeView.setText(flights.get(position).getAirlineCode()+flights.get(position).getFlightCode());
        holder.originCityView.setText(flights.get(position).getDepartureCityCode());
        holder.destCityView.setText(flights.get(position).getArrivalCityCode());
        // The input is date, 'T', hour and minute, then a zone offset such as +0530. The output is
        // weekday, day, short month and two-digit year. A string that fails to parse leaves the
        // date text empty.
        SimpleDateFormat departFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ", Locale.ENGLISH);
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yy", Locale.ENGLISH);
        try {
            Date departDate = departFormat.parse(flights.get(position).getDepartDateTime());
            String departString = "";
            if (departDate != null) {
                departString = dateFormat.format(departDate);
            }
            holder.departDateView.setText(departString);
        } catch (ParseException e) {
            holder.departDateView.setText("");
        }
        try {
            Date arrivalDate = departFormat.parse(flights.get(position).getArrivalDateTime());
            String arrivalString = "";
            if (arrivalDate != null) {
                arrivalString = dateFormat.format(arrivalDate);
            }
            holder.arrivalDateView.setText(arrivalString);
        } catch (ParseException e) {
            holder.arrivalDateView.setText("");
            e.printStackTrace();
        }
        holder.departTimeView.setText(flights.get(position).getDepartureTime());
        holder.arrivalTimeView.setText(flights.get(position).getArrivalTime());
        holder.totalTimeView.setText(FlightTextFormatter.formatFlightDurationText(flights.get(position).getDuration()));
        // The highlight follows selectedPosition, while setSelected below follows the item's own
        // flag. The two can differ.
        if (position == selectedPosition) {
            holder.frontLayout.setBackgroundColor(context.getResources().getColor(R.color.stroke_color));
        } else
        {
            holder.frontLayout.setBackgroundColor(context.getResources().getColor(R.color.lightWhite));
        }
        holder.frontLayout.setSelected(data.isSelected());
        String layOvers = "";
        // Names shorter than two characters are skipped. Up to four comma-separated airports are
        // joined with ", ". Then the first comma is removed, so "A,B,C,D,E" becomes "A, B, C, D"
        // and then "A B, C, D".
        if (flights.get(position).getLayoverAirportsName() != null && flights.get(position).getLayoverAirportsName().length() > 1) {
            String[] airports = flights.get(position).getLayoverAirportsName().split(",");
            int i=0;
            int maxAirports = 3;
            for (i=0;  i<airports.length && i<=maxAirports; i++) {
              if (i < airports.length - 1 && i < maxAirports) {
                    layOvers = layOvers + airports[i] + ", ";
                } else {
                    layOvers = layOvers + airports[i];
                }
            }
        }
        layOvers = layOvers.replaceFirst(",","");
        // Zero stops shows "Non Stop" and ignores any layover names. Otherwise the layover text is
        // appended right after "Stop" or "Stops".
        if (flights.get(position).getStops() == 0) {
            holder.layoverView.setText("Non Stop");
        } else if (flights.get(position).getStops() == 1) {
            holder.layoverView.setText( flights.get(position).getStops() + " Stop" + layOvers);
        } else {
            holder.layoverView.setText(flights.get(position).getStops() + " Stops" + layOvers);
        }
        return convertView;
    }

    private static class RoundTripViewHolder {
        ImageView logoView;
        TextView flightNameView;
        TextView departTimeView;
        TextView arrivalTimeView;
        TextView totalTimeView;
        TextView layoverView;
        LinearLayout frontLayout;
        TextView originCityView;
        TextView destCityView;
        TextView departDateView;
        TextView arrivalDateView;
        TextView flightCodeView;
    }

    public InternationalFlightsData getSelectedFlight() {
        return selectedFlight;
    }

    public void setSelectedFlight(InternationalFlightsData selectedFlight) {
        this.selectedFlight = selectedFlight;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
