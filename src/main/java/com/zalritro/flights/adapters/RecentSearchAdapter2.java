package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * @Class RecentSearchAdapter2 class extending Array Adapter to be used for Flight Recent Searched Item object adapter
 *
 */
public class RecentSearchAdapter2 extends ArrayAdapter<FlightRecentSearch> {
	
	Context context;
	
	/**
	 * @constructor Recent Search Adapter constructor containing flight recent search List object and context of calling Activity
	 * @param context - Context of calling Activity
	 * @param resource - Resource Layout Id of Flight Recent Search Item
	 * @param recentSearches - List of Recent Flight Search Items List
	 */
	public RecentSearchAdapter2(Context context, int resource, List<FlightRecentSearch> recentSearches) {
		super(context, resource, recentSearches);
		this.context = context;
	}
	
	/**
	 * @constuctor Recent Search Adapter constructor containing context of calling Activity and resource Layout Id of Flight Recent Searched Item
	 * @param context - Context of calling Activity
	 * @param itemLayoutId - Resource Layout Id of Flight Recent Searched Item
	 */
	public RecentSearchAdapter2(Context context, int itemLayoutId){
		// ArrayAdapter starts with an empty list here; items must be added later.
		super(context, itemLayoutId);
		this.context = context;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row inflates its views and stores the holder in its tag. A recycled row reuses
		// that holder, so findViewById runs only once per row view.
		RecentSearchViewHolder holder = null;
		View view = null;
		if(convertView == null){
			holder = new RecentSearchViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.flight_recentsearch_listitem, parent, false);
			holder.originView = (TextView) view.findViewById(R.id.origin_textview);
			holder.destinationView = (TextView) view.findViewById(R.id.destination_textview);
			holder.tripTypeImage = (ImageView) view.findViewById(R.id.trip_type_imageview);
			holder.dateView = (TextView) view.findViewById(R.id.date_textview);
			holder.paxView = (TextView) view.findViewById(R.id.pax_textview);
			holder.travelClassView = (TextView) view.findViewById(R.id.travelclass_textview);
			holder.currentPriceView = (TextView) view.findViewById(R.id.currentprice_textview);
			view.setTag(holder);
		}
		else{
			// Assumes every convertView came from this method and carries a RecentSearchViewHolder
			// tag.
			holder = (RecentSearchViewHolder) convertView.getTag();
			view = convertView;
		}
		
		FlightRecentSearch r = this.getItem(position);
		holder.originView.setText(TextFormatter.capitaliseFirstLetter(r.getOriginCityName()));
		holder.destinationView.setText(TextFormatter.capitaliseFirstLetter(r.getDestinationCityName()));
		// A non-empty return date shows the round-trip arrow; otherwise the one-way arrow is used.
		if(null != r.getReturnDate() && r.getReturnDate().length() > 0){
			holder.tripTypeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrowbig2));
		}
		else{
			holder.tripTypeImage.setImageDrawable(context.getResources().getDrawable(R.drawable.arrowbig1));
		}
		// Today at midnight, the cutoff below which past searches hide their date.
		Calendar calendar = Calendar.getInstance();
		CommonUtils.setMidnight(calendar);
		Date currentDate = calendar.getTime();
		Date departDate = CommonUtils.convertStandardDateTimeStringFormatToDate(r.getDepartDate());
		if(departDate != null){
			// The departure is moved to midnight too, so a departure today is not "before" the
			// cutoff and still shows.
			departDate.setHours(0);
			departDate.setMinutes(0);
			departDate.setSeconds(0);
		}

		// An unparseable or past departure date shows blank; today or later is formatted with the
		// return date.
		if(departDate == null || departDate.before(currentDate)){
			holder.dateView.setText("");
		}else {
			holder.dateView.setText(FlightTextFormatter.formatRecentSearchDate(r.getDepartDate(), r.getReturnDate()));
		}

		holder.paxView.setText(FlightTextFormatter.formatRecentFlightPaxText(r.getNoAdults(), r.getNoChildren(), r.getNoInfants()));
		holder.travelClassView.setText(FlightTextFormatter.formatFlightRecentSearchTravelClassText(r.getTravelClass()));

		return view;
	}
	
	/**
	 * @class Private static class containing view buffer elements for the Recent Searched Item
	 *
	 */
	private static class RecentSearchViewHolder{
		public TextView originView;
		public TextView destinationView;
		public ImageView tripTypeImage;
		public TextView dateView;
		public TextView paxView;
		public TextView travelClassView;
		@SuppressWarnings("unused")
		public TextView spareView;
		public TextView currentPriceView;
	}

}
