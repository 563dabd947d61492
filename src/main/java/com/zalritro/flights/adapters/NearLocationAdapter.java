/*
 * Lists nearby drop locations, each with its label and a rupee fare, and reports a tap back to the
 * owner as the tapped row's adapter position. The listener gets only an index, so the receiver
 * must look the item up in the same list it passed in. The adapter stores that list by reference.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.NearLocationData;
import com.zalritro.flights.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NearLocationAdapter extends RecyclerView.Adapter<NearLocationAdapter.LocationViewHolder> {
    private Context context;
    private List<NearLocationData> locations;
    private LayoutInflater inflater;
    /**
     * May be null, and taps are then ignored.
     */
    private OnLocationSelectedListener listener;

    public interface OnLocationSelectedListener {
        void onLocationSelected(int position);
    }

    public NearLocationAdapter(Context context, List<NearLocationData> locations, OnLocationSelectedListener listener) {
        this.context = context;
        this.locations = locations;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        private TextView cityNameView;
        private TextView cityDistanceView;
        private TextView fareView;

        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            cityNameView = itemView.findViewById(R.id.tv_city_name);
            cityDistanceView = itemView.findViewById(R.id.tv_city_kilo_meter);
            fareView = itemView.findViewById(R.id.tv_fare);
            // Each row view gets one click handler when it is created. The position is read at
            // click time rather than captured here, so it stays correct after rows are recycled or
            // moved.
            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int position = getBindingAdapterPosition();
            // NO_POSITION occurs when the row has been removed, or the data has changed and layout
            // has not yet run. The tap is dropped in that case.
            if (position != RecyclerView.NO_POSITION && listener != null) {
                listener.onLocationSelected(position);
            }
        }
    }

    @Override
    @NonNull
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cab_drop_location_row, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        holder.cityNameView.setText(locations.get(position).getLabel());
        // The fare is appended through String.valueOf, so the text follows the fare value's own
        // string form; a fare of 350 shows as "₹350".
        holder.fareView.setText("\u20B9" + String.valueOf(locations.get(position).getFare()));
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    private List<NearLocationData> removeDuplicateFares(List<NearLocationData> locations) {
        List<NearLocationData> uniqueLocations = new ArrayList<>();
        Set<Object> seenFares = new HashSet<>();

        for (NearLocationData location : locations) {
            if (seenFares.add(location.getFare())) { // add returns true if the fare is not already in the set
                uniqueLocations.add(location);
            }
        }
        return uniqueLocations;
    }
}
