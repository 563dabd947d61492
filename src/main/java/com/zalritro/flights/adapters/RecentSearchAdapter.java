/*
 * Lists recent flight searches in a RecyclerView and reports taps on a row to an
 * OnRecentSearchClickListener. onCreateViewHolder inflates one row layout, and the holder looks up
 * its views. onBindViewHolder fills in the cities, the total passenger count, the date text and
 * the trip arrow for the search at that position. The searches list and the listener are held by
 * reference from the constructor, and the list must stay non-null because getItemCount reads its
 * size.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.interfaces.OnRecentSearchClickListener;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder> {
    private LayoutInflater inflater;
    private OnRecentSearchClickListener listener;

    private List<FlightRecentSearch> searches;

    public class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        private TextView arrivalCityView;
        private TextView destinationCityView;
        private TextView personsView;
        public TextView dateView;
        private ImageView arrowView;

        public RecentSearchViewHolder(View itemView) {
            super(itemView);
            arrivalCityView = (TextView) itemView.findViewById(R.id.recent_flight_search_arrival_city_name);
            destinationCityView = (TextView) itemView.findViewById(R.id.recent_flight_search_destination_city_name);
            personsView = (TextView) itemView.findViewById(R.id.numberOfPersons);
            dateView = (TextView) itemView.findViewById(R.id.date);
            arrowView = (ImageView) itemView.findViewById(R.id.arrow_travel);

        }


        private ImageView iconView;
        private TextView cityLabelView;
        private TextView countLabelView;
        private TextView dateLabelView;
        private TextView priceView;
    }

    public RecentSearchAdapter(Context context, List<FlightRecentSearch> searches, OnRecentSearchClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.searches = searches;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecentSearchViewHolder holder, final int position) {
        FlightRecentSearch search = searches.get(position);
        // arrivalCityView receives the origin city name and destinationCityView the destination
        // city name.
        holder.arrivalCityView.setText(search.getOriginCityName());
        holder.destinationCityView.setText(search.getDestinationCityName());
        // The passenger total sums adults, children and infants; for example, 2 adults, 1 child
        // and 1 infant show 4.
        int personsCount = search.getNoAdults() + search.getNoChildren() + search.getNoInfants();
        holder.personsView.setText(String.valueOf(personsCount));
        String dateStr = CommonUtils.convertDateTimeStringFormatToDate(search.getDepartDate());
        // Drops the first four characters of the formatted depart date, so that string must be at
        // least four characters long.
        String substring = dateStr.substring(4);
        String departReturnDate = CommonUtils.convertDateTimeStringFormatToDate(search.getReturnDate());
        // A non-empty formatted return date marks a round trip: its text from the fifth character
        // on is appended after a dash, and the round-trip arrow is shown. Otherwise the one-way
        // arrow is set, which also resets a recycled row that showed a round trip.
        if (null != departReturnDate && !departReturnDate.isEmpty()) {
            substring = substring + " - " + departReturnDate.substring(4);
            holder.arrowView.setImageResource(R.drawable.ic_arrow_travel);
        } else {
            holder.arrowView.setImageResource(R.drawable.ic_arrow_one_way);
        }
        holder.dateView.setText(substring);
        // The click handler captures this bind's position and reads the list entry only at click
        // time, so the list must still hold an item at that index when the row is tapped.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRecentSearchClick(searches.get(position));
            }
        });
    }

    @Override
    public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.flight_recents_search_layout, parent , false);
        return new RecentSearchViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }
}
