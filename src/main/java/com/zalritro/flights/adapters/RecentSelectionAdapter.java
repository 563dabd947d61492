/*
 * Shows the user's recent flight selections in an ArrayAdapter, one row per FlightRecentSelection.
 * Each row has the route, a trip-type arrow, passenger counts, travel class and the depart leg,
 * plus the return leg only when a return date is set. getView reuses convertView when one is
 * given. It keeps the looked-up views in a RecentSelectionViewHolder stored as the row's tag, so
 * each row's views are found only once. One FlightLegViewHolder shape serves both the depart leg
 * and the return leg.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

public class RecentSelectionAdapter extends ArrayAdapter<FlightRecentSelection>
{
	/**
	 * Used directly in getView for inflating rows and reading drawables.
	 */
	Context context;
	
    /**
     * textViewResourceId is passed to ArrayAdapter, but the overridden getView inflates its own
     * layout, so it does not shape these rows.
     */
    public RecentSelectionAdapter(Context context, int textViewResourceId, List<FlightRecentSelection> objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
	}
    
    /**
     * Starts with no items; rows appear once items are added through ArrayAdapter methods.
     */
    public RecentSelectionAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
        this.context = context;
    }

	
	private static class RecentSelectionViewHolder
	{
		public TextView originTextView;
	    public TextView destinationTextView;
		public ImageView tripTypeImageView;
		public TextView paxTextView;
		public TextView travelClassTextView;
		public RelativeLayout returnLayout;
        public TextView oldPriceTextView;
		/**
		 * Both leg holders are created with the outer holder, so getView only has to fill in their
		 * fields.
		 */
		public FlightLegViewHolder departLeg = new FlightLegViewHolder();
		public FlightLegViewHolder returnLeg = new FlightLegViewHolder();
		
	}
	
	private static class FlightLegViewHolder
	{
		public ImageView airlineLogoImageView;
		public TextView originTextView;
		public TextView destinationTextView;
		public TextView flightCodeTextView;
		public TextView dateTimeTextView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		RecentSelectionViewHolder holder;
		View view;
		// A null convertView means there is no row to recycle: inflate one and look up each view
		// once.
		if (convertView == null)
        {
            holder = new RecentSelectionViewHolder();
            LayoutInflater inflator = LayoutInflater.from(context);
            // Inflated with a null parent, so layout params on the XML root are not applied.
            view = inflator.inflate(com.zalritro.flights.R.layout.flight_recentselection_listitem, null);
            holder.originTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.origin_textview);
            holder.destinationTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.destination_textview);
            holder.tripTypeImageView = (ImageView) view.findViewById(com.zalritro.flights.R.id.trip_type_imageview);
            holder.paxTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.pax_textview);
            holder.travelClassTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.travelclass_textview);
            holder.returnLayout = (RelativeLayout) view.findViewById(com.zalritro.flights.R.id.returnflight_relativelayout);
            holder.departLeg.airlineLogoImageView = (ImageView) view.findViewById(com.zalritro.flights.R.id.depart_airlinelogo_imageview);
            holder.departLeg.originTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.depart_origin_textview);
            holder.departLeg.destinationTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.depart_dest_textview);
            holder.departLeg.flightCodeTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.depart_flightcode_textview);
            holder.departLeg.dateTimeTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.depart_datetime_textview);
            holder.returnLeg.airlineLogoImageView = (ImageView) view.findViewById(com.zalritro.flights.R.id.return_airlinelogo_imageview);
            holder.returnLeg.originTextView = (TextView) view.findViewById(R.id.return_origin_textview);
            holder.returnLeg.destinationTextView = (TextView) view.findViewById(R.id.return_dest_textview);
            holder.returnLeg.flightCodeTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.return_flightcode_textview);
            holder.returnLeg.dateTimeTextView = (TextView) view.findViewById(com.zalritro.flights.R.id.return_datetime_textview);
            holder.oldPriceTextView = (TextView) view.findViewById(R.id.oldprice_textview);
            // The holder is stored as the tag so a recycled row can skip the lookups.
            view.setTag(holder);
        }
        else
        {
            view = convertView;
            holder = (RecentSelectionViewHolder) view.getTag();
        }

        // getItem reads the adapter's list at this position.
        FlightRecentSelection selection = getItem(position); 
		holder.originTextView.setText(TextFormatter.capitaliseFirstLetter(selection.getOriginCityName()));
		holder.destinationTextView.setText(TextFormatter.capitaliseFirstLetter(selection.getDestinationCityName()));
		// A non-empty return date selects arrowbig2; a null or empty one selects arrowbig1.
		if(selection.getReturnDate() != null && selection.getReturnDate().length() > 0)
			holder.tripTypeImageView.setImageDrawable(context.getResources().getDrawable(com.zalritro.flights.R.drawable.arrowbig2));
		else
			holder.tripTypeImageView.setImageDrawable(context.getResources().getDrawable(com.zalritro.flights.R.drawable.arrowbig1));
		
        holder.paxTextView.setText(FlightTextFormatter.formatRecentFlightPaxText(selection.getNoAdults(), selection.getNoChildren(), selection.getNoInfants()));
		holder.travelClassTextView.setText(FlightTextFormatter.formatFlightRecentSearchTravelClassText(selection.getTravelClass()));
		
		// The depart logo loads with the application context, while the return logo below uses the
		// adapter's context.
		FlightCommonUtils.getAirineLogoDrawable(selection.getDepartYatraAirlineCode(),context.getApplicationContext(), holder.departLeg.airlineLogoImageView);
		
		holder.departLeg.originTextView.setText(selection.getOriginCityCode());
        holder.departLeg.destinationTextView.setText(selection.getDestinationCityCode());
		holder.departLeg.flightCodeTextView.setText(FlightTextFormatter.formatFlightCode(selection.getDepartFlightCode(), selection.getDepartAirlineCode()));
		holder.departLeg.dateTimeTextView.setText(FlightTextFormatter.formatRecentSelectionDateTime(selection.getDepartDate(), selection.getDepartFlightTime()));
		
		// The same return-date test decides whether the return leg is shown. Visibility is set on
		// every call so a recycled row does not keep the previous row's state.
		if(selection.getReturnDate() != null && selection.getReturnDate().length() > 0)
		{
			holder.returnLayout.setVisibility(View.VISIBLE);
			FlightCommonUtils.getAirineLogoDrawable(selection.getReturnYatraAirlineCode(), context, holder.returnLeg.airlineLogoImageView);
			
			// The return leg reverses the route, running from the destination code back to the
			// origin code.
			holder.returnLeg.originTextView.setText(selection.getDestinationCityCode());
			holder.returnLeg.destinationTextView.setText(selection.getOriginCityCode());
			holder.returnLeg.flightCodeTextView.setText(FlightTextFormatter.formatFlightCode(selection.getReturnFlightCode(), selection.getReturnAirlineCode()));
			holder.returnLeg.dateTimeTextView.setText(FlightTextFormatter.formatRecentSelectionDateTime(selection.getReturnDate(), selection.getReturnFlightTime()));
		}
		else
		{
			holder.returnLayout.setVisibility(View.GONE);
		}
		
		
		return view;
	}// End of getView	
	
	
}
