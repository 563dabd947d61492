/*
 * Binds stored recent hotel selections to list rows that show the hotel name, room count, check-in
 * date, star rating and stay length. getView reuses a recycled row and its tagged view holder when
 * available, and otherwise inflates the row layout and caches its five views. Every field is set
 * on each bind, so a recycled row shows only the current item's data. The date text and the
 * duration are both derived from the stored check-in and check-out strings.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalritro.appcommons.domains.database.HotelRecentSelection;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelTextFormatter;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

/**
 * The Adapter class for the Recent Selection List Item Row
 */
public class RecentSelectionAdapter extends ArrayAdapter<HotelRecentSelection> {

    /**
     * Used only to get the inflater in getView; both constructors set it.
     */
    Context context;

    public RecentSelectionAdapter(Context context, int resourceId, List<HotelRecentSelection> hotelRecentSelectionList) {
        super(context, resourceId, hotelRecentSelectionList);
        this.context = context;
    }

    /* private view holder class */
    private static class RecentSelectionViewHolder {
        /**
         * Looked up once per inflated row and kept as the row's tag, so reused rows skip the view
         * lookups.
         */
        public TextView hotelNameTextView;
        public TextView roomsTextView;
        public TextView checkInDateTextView;
        public RatingBar ratingBar;
        public TextView durationTextView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View recentSelectionItem = convertView;
        RecentSelectionViewHolder holder = null;

        // A row is inflated only when the list supplies no view to recycle; otherwise the cached
        // holder is taken from the tag.
        if (recentSelectionItem == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            holder = new RecentSelectionViewHolder();

            recentSelectionItem = inflater.inflate(R.layout.hotel_recentselection_listitem, null);

            holder.hotelNameTextView = (TextView) recentSelectionItem.findViewById(R.id.hotel_name_textview);
            holder.checkInDateTextView = (TextView) recentSelectionItem.findViewById(R.id.checkindate_textview);
            holder.durationTextView = (TextView) recentSelectionItem.findViewById(R.id.duration_textview);
            holder.ratingBar = (RatingBar) recentSelectionItem.findViewById(R.id.hoteL_ratingbar);
            holder.roomsTextView = (TextView) recentSelectionItem.findViewById(R.id.rooms_textview);
            recentSelectionItem.setTag(holder);

        } else {
            holder = (RecentSelectionViewHolder) convertView.getTag();
        }

        //Get the current Object
        HotelRecentSelection recentSelection = getItem(position);

        /* setting data for hotel name Text View */
        holder.hotelNameTextView.setText(TextFormatter.capitaliseFirstLetter(recentSelection.getHotelName()));

        /* Setting rooms data */
        holder.roomsTextView.setText(HotelTextFormatter.formatNoRooms(recentSelection.getNoRooms()));

        /* Setting date data */
        String date = HotelTextFormatter.formatRecentSelectionDate(CommonUtils
                .convertStandardDateTimeStringFormatToDate(recentSelection.getCheckInDate()));
        // The check-in string is parsed to a Date before formatting, and the same string is parsed
        // again below for the duration.
        holder.checkInDateTextView.setText(date);

        /* Setting ratingbar */
        holder.ratingBar.setRating(recentSelection.getHotelRating());

        /* Setting duration data */
        String duration = HotelTextFormatter.formatDurationText(CommonUtils
                .convertStandardDateTimeStringFormatToDate(recentSelection.getCheckInDate()),
                CommonUtils.convertStandardDateTimeStringFormatToDate(recentSelection.getCheckOutDate()));
        // The formatter derives the stay length from the parsed check-in and check-out dates.
        holder.durationTextView.setText(duration);

        return recentSelectionItem;
    }

    /**
     * Creates an adapter with no items; rows must be supplied through ArrayAdapter's own add
     * methods.
     */
    public RecentSelectionAdapter(Context context, int resourceId) {
        super(context, resourceId);
        this.context = context;
    }
}
