/*
 * Binds international flight results into list rows, reusing inflated rows through a view holder
 * kept in each row's tag, so child lookups happen only when a row is first created. Each bind
 * fills in the times, a formatted flight code, the airline logo (loaded by a helper straight into
 * the ImageView) and a duration-and-stops line. It marks the row selected from the item's own
 * flag. A cabin-class label appears only when the item's class differs from the class saved for
 * the search. selectedIndex is held for callers, and the adapter itself only resets it to zero in
 * clear.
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

public class InternationalFlightSearchAdapter extends ArrayAdapter<InternationalFlightsData> {

    private final String logTag = this.getClass().getName();
    private Context context;
    /**
     * Read and written only through getSelectedIndex and setSelectedIndex; getView never consults
     * it, and clear puts it back to 0.
     */
    private int selectedIndex = 0;

    public InternationalFlightSearchAdapter(Context context, int textViewResourceId, List<InternationalFlightsData> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;

    }

    /**
     * Resets selectedIndex together with the items, so an index chosen in one result set is not
     * carried into the next.
     */
    @Override
    public void clear() {
        super.clear();
        selectedIndex = 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchResultViewHolder searchResultViewHolder = null;

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // children are cached in a new holder set as the tag. Otherwise the holder is read back
        // from the tag, which works because every row handed back here was created by this branch.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the root element's layout_ attributes are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.international_flight_roundtrip_searchresult_listitem, null);

            searchResultViewHolder = new SearchResultViewHolder();

            searchResultViewHolder.arrivalTime = (TextView) convertView.findViewById(R.id.arrival_time_textview);
            searchResultViewHolder.departTime = (TextView) convertView.findViewById(R.id.depart_time_textview);
            searchResultViewHolder.airlineLogo = (ImageView) convertView.findViewById(R.id.airline_logo_imageview);
            searchResultViewHolder.layoverDetails = (TextView) convertView.findViewById(R.id.layover_details_textview);
            searchResultViewHolder.flightCode = (TextView) convertView.findViewById(R.id.flight_code_textview);
            searchResultViewHolder.frontLayout = (LinearLayout) convertView.findViewById(R.id.roundtrip_front_linearlayout);
            searchResultViewHolder.departTerminal = (TextView) convertView.findViewById(R.id.depart_terminal_textview);
            searchResultViewHolder.arrivalTerminal = (TextView) convertView.findViewById(R.id.arrival_terminal_textview);
            searchResultViewHolder.classType = (TextView) convertView.findViewById(R.id.classTypeTV);

            convertView.setTag(searchResultViewHolder);
        } else {
            searchResultViewHolder = (SearchResultViewHolder) convertView.getTag();
        }

        // Selection comes from the data object's flag, not from selectedIndex, so a recycled row
        // shows the right state for whichever item it now holds.
        InternationalFlightsData currentItem = getItem(position);
        searchResultViewHolder.frontLayout.setSelected(currentItem.isSelected());
        searchResultViewHolder.arrivalTime.setText(currentItem.getArrivalTime());
        searchResultViewHolder.departTime.setText(currentItem.getDepartureTime());
        searchResultViewHolder.flightCode.setText(FlightTextFormatter.formatFlightCode(currentItem.getFlightCode(), currentItem.getAirlineCode()));
        FlightCommonUtils.getAirineLogoDrawable(currentItem.getYatraAirlineCode(), context, searchResultViewHolder.airlineLogo);
        searchResultViewHolder.layoverDetails.setText(FlightTextFormatter.formatFlightDurationStopText(currentItem.getDuration(), currentItem.getStops()));

        // The searched class is read from shared preferences on every bind and compared without
        // regard to case. For example, a saved 'Economy' against an item class 'BUSINESS' differs,
        // so the label is shown: the value is lowercased to 'business', passed to the capitalizing
        // helper, and coloured rebel_red.
        String classType = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(context);
        // Show Class Type in search list only if selected class type is not matching with response class type
        if (!AppCommonUtils.isNullOrEmpty(currentItem.getClassType()) && !classType.equalsIgnoreCase(currentItem.getClassType())){
            searchResultViewHolder.classType.setVisibility(View.VISIBLE);
            searchResultViewHolder.classType.setText(AppCommonUtils.capitalizeFirstLetterOfWords(currentItem.getClassType().toLowerCase()));
            // Only 'premium economy' and 'business' set a text colour; any other differing class
            // leaves the TextView's colour untouched.
            if(currentItem.getClassType().toLowerCase().equalsIgnoreCase("premium economy")){
                searchResultViewHolder.classType.setTextColor(context.getResources().getColor(R.color.yellow));
            }else if(currentItem.getClassType().toLowerCase().equalsIgnoreCase("business")){
                searchResultViewHolder.classType.setTextColor(context.getResources().getColor(R.color.rebel_red));
            }
        }else {
            // GONE rather than INVISIBLE, so the label takes no space when the item has no class
            // or its class matches the search.
            searchResultViewHolder.classType.setVisibility(View.GONE);
        }

        return (convertView);
    }

    /**
     * Row children found once at inflation; rebinding a recycled row only sets values on these
     * references.
     */
    private static class SearchResultViewHolder {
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

    /**
     * Plain accessors with no range check against getCount, so keeping the value in range is up to
     * the caller.
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

}
