/*
 * Shows FlightOverviewItem entries in a RecyclerView, each as an icon plus a short name that may
 * be split over two lines. onCreateViewHolder inflates the item layout into an OverviewViewHolder,
 * and onBindViewHolder fills it from the item at that position. setItems swaps the backing list.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightOverviewItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/***
 * This adapter shows the flight overview items.
 *
 */

public class FlightOverviewAdapter extends RecyclerView.Adapter<FlightOverviewAdapter.OverviewViewHolder> {
	/**
	 * The caller's list is held by reference; the item count and each bind read it directly.
	 */
	private List<FlightOverviewItem> items;
	private final LayoutInflater inflater;

	public FlightOverviewAdapter(Context context, List<FlightOverviewItem> items) {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public void onBindViewHolder(OverviewViewHolder holder, final int position) {
		// Marks the holder as not recyclable, so RecyclerView does not hand this view to another
		// position.
		holder.setIsRecyclable(false);
		holder.image.setImageResource(items.get(position).getImageId());
		String offerName = items.get(position).getName();
		// Names containing "kg" (which also matches "kgs") stay whole; otherwise the first two
		// words are split over two lines and the rest are dropped, so "Free Meal Included" shows
		// "Free\nMeal". A single word is shown as is.
		String splitValues[] = offerName.split(" ");
		if(offerName.contains("kgs") || offerName.contains("kg")){
			holder.name.setText(offerName);
		}
		else if(splitValues.length > 1){
			String overviewName = splitValues[0] + "\n" + splitValues[1];
			holder.name.setText(overviewName);
		}
		else {
			holder.name.setText(offerName);
		}
	}

	@Override
	@NotNull
	public OverviewViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
		final View v = inflater.inflate(R.layout.flight_overview_item, parent, false);
		return new OverviewViewHolder(v);
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Only the reference is replaced; the caller has to notify the adapter before the list
	 * redraws.
	 */
	public void setItems(List<FlightOverviewItem> listItems) {
		this.items = listItems;
	}

	class OverviewViewHolder extends RecyclerView.ViewHolder {
		ImageView image;
		TextView name;

		public OverviewViewHolder(View v) {
			super(v);
			image = (ImageView) v.findViewById(R.id.im_flight_overview_image);
			name = (TextView) v.findViewById(R.id.tv_flight_overview_name);
		}
	}
}
