/*
 * Binds stored recent hotel searches to list rows, turning each record's destination, stay dates
 * and room and guest details into three text fields. getView reuses a recycled row when the list
 * offers one, reading its cached views from the tag set at inflation; otherwise it inflates a new
 * row and caches those views. The destination line depends on the destination type, and the dates
 * are shown only when both of them parse.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The Adapter class for the Recent Search List Item Row
 */
public class RecentSearchAdapter extends ArrayAdapter<HotelRecentSearch> {

    /**
     * Used only to get the inflater in getView; both constructors set it.
     */
    Context context;

    public RecentSearchAdapter(Context context, int resourceId, List<HotelRecentSearch> hotelRecentSearchList) {
        super(context, resourceId, hotelRecentSearchList);
        this.context = context;
    }

    /* private view holder class */
    private static class RecentSearchViewHolder {
        /**
         * Filled once per inflated row and stored as the row's tag, so recycled rows skip the
         * findViewById lookups.
         */
        public TextView originTextView;
        public TextView dateTextView;
        public TextView roomPaxDetailsTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View recentSearchItem = convertView;
        RecentSearchViewHolder holder = null;

        // A null convertView means the list has no row to recycle, so a new one is inflated;
        // otherwise the holder is read back from the row's tag.
        if (recentSearchItem == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            holder = new RecentSearchViewHolder();

            recentSearchItem = inflater.inflate(R.layout.hotel_recentsearch_listitem, null);

            holder.originTextView = (TextView) recentSearchItem.findViewById(R.id.origin_textview);
            holder.dateTextView = (TextView) recentSearchItem.findViewById(R.id.date_textview);
            holder.roomPaxDetailsTextView = (TextView) recentSearchItem.findViewById(R.id.roompax_details_textview);
            recentSearchItem.setTag(holder);

        } else {
            holder = (RecentSearchViewHolder) convertView.getTag();
        }

        //Get the current Object
        HotelRecentSearch recentSearch = getItem(position);

        /* setting data for origin text view */
        if(recentSearch.getDestinationType().equalsIgnoreCase("hotel") || recentSearch.getDestinationType().equalsIgnoreCase("location"))
            holder.originTextView.setText(TextFormatter.capitaliseFirstLetter(recentSearch.getDestinationDisplayName()));

        // For cities the country is appended after a comma when present, so display name Paris and
        // country France give Paris, France, while an empty country leaves only the name. Types
        // other than hotel, location and city set no origin text in this call, and a null type
        // throws here.
        if(recentSearch.getDestinationType().equalsIgnoreCase("city")) {
            String displayOriginTextForRecentSearch = recentSearch.getDestinationDisplayName() +
                    (CommonUtils.isNullOrEmpty(recentSearch.getCountryName()) ? "" : ", " + recentSearch.getCountryName());
            holder.originTextView.setText(TextFormatter.capitaliseFirstLetter(displayOriginTextForRecentSearch));
        }


        Calendar calendar = Calendar.getInstance();
        CommonUtils.setMidnight(calendar);
        CommonUtils.setMidnight(calendar.getTime());

        // Both dates are parsed from the stored standard date-time strings and truncated to
        // midnight; a null result for either date skips the formatted date text.
        Date checkindate = CommonUtils.setMidnight(CommonUtils.convertStandardDateTimeStringFormatToDate(recentSearch
                .getCheckinDate()));
        Date checkoutdate = CommonUtils.setMidnight(CommonUtils.convertStandardDateTimeStringFormatToDate(recentSearch
                .getCheckoutDate()));

        /* set date text */
        String dateTextForRecentSearch = null;
        // The else branch clears the text because a recycled row would otherwise keep the previous
        // item's dates.
        if(checkindate != null && checkoutdate != null) {
            dateTextForRecentSearch = HotelTextFormatter.formatRecentSearchDates(checkindate, checkoutdate);
            holder.dateTextView.setText(dateTextForRecentSearch);
        }
        else
            holder.dateTextView.setText("");

        String roomPaxDetailsText = HotelTextFormatter.formatHotelRecentSearchRoomPaxDetails(recentSearch);
        holder.roomPaxDetailsTextView.setText(roomPaxDetailsText);

        return recentSearchItem;
    }

    /**
     * Creates an adapter with no items; rows must be supplied through ArrayAdapter's own add
     * methods.
     */
    public RecentSearchAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
    }
}
