/*
 * Binds recent hotel searches to RecyclerView rows showing the destination, the date range and a
 * summary of rooms and guests, and reports a tapped row to the listener given at construction.
 * Rows are inflated once per holder in onCreateViewHolder and filled on every bind. The list
 * passed in is not copied; it is read both when binding and when a row is tapped.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.interfaces.OnRecentHotelClickListner;

import java.util.List;

public class RecentSearchAdapter2 extends RecyclerView.Adapter<RecentSearchAdapter2.RecentSearchViewHolder> {

	private List<HotelRecentSearch> recentSearches;
	private LayoutInflater inflater;
	private OnRecentHotelClickListner clickListener;

	public RecentSearchAdapter2(Context context, List<HotelRecentSearch> recentSearches, OnRecentHotelClickListner clickListener) {
		inflater = LayoutInflater.from(context);
		this.recentSearches = recentSearches;
		this.clickListener = clickListener; 
		
	}

	public class RecentSearchViewHolder extends RecyclerView.ViewHolder{
		
		TextView destinationText, dateText, roomGuestText;
		ImageView logoView;
		
		public RecentSearchViewHolder(View view) {
			super(view);
			destinationText = (TextView) view.findViewById(R.id.tv_recent_search_hotel_city_name);
			dateText = (TextView) view.findViewById(R.id.tv_recent_search_hotel_date_criteria);
			roomGuestText = (TextView) view.findViewById(R.id.tv_recent_search_hotel_rooms_and_guest);
			logoView = (ImageView) view.findViewById(R.id.imageLogo);
			
			
		}
		
	}

	@Override
	public void onBindViewHolder(RecentSearchViewHolder holder, final int position) {
		final HotelRecentSearch currentSearch = recentSearches.get(position);
		holder.destinationText.setText(currentSearch.getDestinationDisplayName());
		// Every row shows the same bordered hotel icon.
		holder.logoView.setImageResource(R.drawable.ic_hotel_with_border);
		int tmpGuestCount=0;

		// Guests are totalled over all guest list entries, adults plus children; e.g. entries of
		// 2+1 and 1+0 give 4.
		for(int j=0;j<currentSearch.getGuestCountList().size();j++){
			tmpGuestCount =tmpGuestCount+
							currentSearch.getGuestCountList().get(j).getAdultCount()+
							currentSearch.getGuestCountList().get(j).getChildCount();
		}
		holder.dateText.setText(CommonUtils.convertDateTimeStringFormatToDate(currentSearch.getCheckinDate()) + " - " + CommonUtils.convertDateTimeStringFormatToDate(currentSearch.getCheckoutDate()));
		// Singular or plural words are chosen from the two counts: 2 rooms with 4 guests gives "2
		// Rooms , 4 Guests" and 1 room with 1 guest gives "1 Room , 1 Guest". Any case not matched
		// above, such as fewer than two guests in more than one room, falls to the last branch.
		if(tmpGuestCount>1 && currentSearch.getNoRooms()>1) {
			holder.roomGuestText.setText(currentSearch.getNoRooms()+" Rooms"+" , "+tmpGuestCount+" Guests");
		}else if(tmpGuestCount>1 && currentSearch.getNoRooms()==1){
			holder.roomGuestText.setText(currentSearch.getNoRooms()+" Room"+" , "+tmpGuestCount+" Guests");
		}else if(tmpGuestCount<2 && currentSearch.getNoRooms()==1){
			holder.roomGuestText.setText(currentSearch.getNoRooms()+" Room"+" , "+tmpGuestCount+" Guest");
		}else {
			holder.roomGuestText.setText(currentSearch.getNoRooms()+" Rooms"+" , "+tmpGuestCount+" Guests");
		}

		// The position is captured at bind time, and the item is looked up in the list again when
		// the row is tapped.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clickListener.onRecentHotelClick(recentSearches.get(position));
			}
		});
	}

	@Override
	public RecentSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = inflater.inflate(R.layout.hotels_recent_searches_layout, parent, false);
		return new RecentSearchViewHolder(view);
	}

	@Override
	public int getItemCount() {
		return recentSearches.size();
	}
}
