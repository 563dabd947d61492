/*
 * Renders round-trip international flight options as list rows, inflating each row once and
 * keeping its child views in a tagged holder for later binds. For every position it writes arrival
 * and departure times, the formatted flight code, the logo fetched by a helper, and duration with
 * stops. It also sets the row's selected state from the item. A cabin-class badge is shown and
 * coloured only when the item's class is present and differs from the class the user searched
 * with. The adapter keeps a selectedIndex that callers manage; clear is the only place the adapter
 * changes it.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;

import java.util.List;

public class InternationalRoundTripResultAdapter extends ArrayAdapter<InternationalFlightsData>
{

    private final String logTag = this.getClass().getName();
    private Context context;
    /**
     * Not used by getView; callers store and read it, and clear sets it back to 0 whenever the
     * items are dropped.
     */
    private int selectedIndex = 0;

    public InternationalRoundTripResultAdapter(Context context, int textViewResourceId, List<InternationalFlightsData> objects)
    {
        super(context, textViewResourceId, objects);
        this.context = context;
    }

    /**
     * Keeps selectedIndex from outliving the data it indexed by zeroing it on every clear.
     */
    @Override
    public void clear()
    {
        super.clear();
        selectedIndex = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ResultViewHolder resultViewHolder = null;

        // New rows are inflated and their views cached in a holder set as the tag. Recycled rows
        // get their holder back from the tag, so only this adapter's own rows may come back as
        // convertView.
        if (convertView == null)
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // No parent is given, so the root's layout_ parameters are not applied from the list.
            convertView = inflater.inflate(R.layout.international_flight_roundtrip_searchresult_listitem, null);

            resultViewHolder = new ResultViewHolder();
            resultViewHolder.arrivalTime = (TextView) convertView.findViewById(R.id.arrival_time_textview);
            resultViewHolder.departTime = (TextView) convertView.findViewById(R.id.depart_time_textview);
            resultViewHolder.airlineLogo = (ImageView) convertView.findViewById(R.id.airline_logo_imageview);
            resultViewHolder.layoverDetails = (TextView) convertView.findViewById(R.id.layover_details_textview);
            resultViewHolder.flightCode = (TextView) convertView.findViewById(R.id.flight_code_textview);
            resultViewHolder.frontLayout = (LinearLayout) convertView.findViewById(R.id.roundtrip_front_linearlayout);
            resultViewHolder.departTerminal = (TextView) convertView.findViewById(R.id.depart_terminal_textview);
            resultViewHolder.arrivalTerminal = (TextView) convertView.findViewById(R.id.arrival_terminal_textview);
            resultViewHolder.classType = (TextView) convertView.findViewById(R.id.classTypeTV);

            convertView.setTag(resultViewHolder);
        } else
        {
            resultViewHolder = (ResultViewHolder) convertView.getTag();
        }

        // The row's selected look follows the item's isSelected flag, independent of
        // selectedIndex.
        InternationalFlightsData data = getItem(position);
        resultViewHolder.frontLayout.setSelected(data.isSelected());
        resultViewHolder.arrivalTime.setText(data.getArrivalTime());
        resultViewHolder.departTime.setText(data.getDepartureTime());
        resultViewHolder.flightCode.setText(FlightTextFormatter.formatFlightCode(data.getFlightCode(), data.getAirlineCode()));
        FlightCommonUtils.getAirineLogoDrawable(data.getYatraAirlineCode(), context, resultViewHolder.airlineLogo);
        resultViewHolder.layoverDetails.setText(FlightTextFormatter.formatFlightDurationStopText(data.getDuration(), data.getStops()));

        // Preferences are read on each bind. For example, with 'Economy' saved and an item class
        // of 'premium economy', the values differ ignoring case, so the badge becomes visible and
        // turns yellow.
        String classType = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(context);
        if(!AppCommonUtils.isNullOrEmpty(data.getClassType()) && !classType.equalsIgnoreCase(data.getClassType())){
            resultViewHolder.classType.setVisibility(View.VISIBLE);
            resultViewHolder.classType.setText(AppCommonUtils.capitalizeFirstLetterOfWords(data.getClassType().toLowerCase()));
            // Colour is set only for these two class names; other mismatching classes keep the
            // TextView's existing colour.
            if(data.getClassType().toLowerCase().equalsIgnoreCase("premium economy")){
                resultViewHolder.classType.setTextColor(context.getResources().getColor(R.color.yellow));
            }else if(data.getClassType().toLowerCase().equalsIgnoreCase("business")){
                resultViewHolder.classType.setTextColor(context.getResources().getColor(R.color.rebel_red));
            }
        }else {
            // Collapses the badge when the item has no class or it matches the searched class.
            resultViewHolder.classType.setVisibility(View.GONE);
        }

        return (convertView);
    }

    /**
     * Caches one row's child views so findViewById runs once per inflated row.
     */
    private static class ResultViewHolder
    {
        public TextView departTime;
        public TextView arrivalTime;
        public ImageView airlineLogo;
        public TextView layoverDetails;
        public TextView flightCode;
        public LinearLayout frontLayout;
        public TextView departTerminal;
        public TextView arrivalTerminal;
        public TextView classType;
    }

    public int getSelectedIndex()
    {
        return selectedIndex;
    }

    /**
     * No bounds check is done here; any int is stored as given.
     */
    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

}
