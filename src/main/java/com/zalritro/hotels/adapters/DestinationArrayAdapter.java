/*
 * Shows destination suggestions in a list. Each row has a display name extended by its city or
 * country, an icon chosen by type, and an optional section header above it. Headers live in a map
 * from list position to header text, which addHeader fills and clear or clearHeaders empties.
 * getView consults this map for each row it binds. Rows reuse their views through a holder kept in
 * the view's tag.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.DestinationData;

import app.logging.DebugLog;

import java.util.HashMap;
import java.util.List;

public class DestinationArrayAdapter extends ArrayAdapter<DestinationData> {

    private Context context;
    /**
     * Maps a row position to the header text shown above that row; positions count from the start
     * of the list.
     */
    private HashMap<Integer, String> headers;

    /**
     * Instantiates a new Destination array adapter.
     *
     * @param context  the context
     * @param resource the resource
     * @param objects  the objects
     */
    public DestinationArrayAdapter(Context context, int resource, List<DestinationData> objects) {
        super(context, resource, objects);
        this.context = context;

        headers = new HashMap<>();
    }

    @Override
    public void clear() {
        // Headers are tied to positions, so they are dropped together with the items they
        // labelled.
        headers.clear();
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            DestinationHeaderViewHolder holder;
            // A view is inflated and its child views cached in a holder only when there is no view
            // to reuse.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.hotellatest_location_listitem_headerlayout, null);

                holder = new DestinationHeaderViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.location_name_textview);
                holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.location_header_linearlayout);
                holder.headerText = (TextView) convertView.findViewById(R.id.location_header_textview);
                holder.locationIcon = (ImageView) convertView.findViewById(R.id.location_icon);
                convertView.setTag(holder);
            } else {
                holder = (DestinationHeaderViewHolder) convertView.getTag();
            }

            // The header is shown only when this position has an entry, and hidden otherwise. It
            // is hidden first, so an empty map also leaves a recycled view without a header.
            holder.headerLayout.setVisibility(View.GONE);
            // Scans the header positions; a match ends the scan, and otherwise the header stays
            // hidden.
            for (Integer headerPos : headers.keySet()) {
                if (position == headerPos) {
                    holder.headerLayout.setVisibility(View.VISIBLE);
                    holder.headerLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                    holder.headerText.setText(headers.get(headerPos));
                    break;
                } else {
                    holder.headerLayout.setVisibility(View.GONE);
                }
            }
            DestinationData item = getItem(position);
            String name = item.getDisplayName();
            // Types are compared ignoring case. A HOTEL or LOCATION named X in city Y becomes "X,
            // Y", a CITY gets its country instead, and any other type keeps the bare name.
            if (item.getType().equalsIgnoreCase("HOTEL")) {
                name += ", " + item.getCityName();
            } else if (item.getType().equalsIgnoreCase("CITY")) {
                name += ", " + item.getCountryName();
            } else if (item.getType().equalsIgnoreCase("LOCATION")) {
                name += ", " + item.getCityName();
            }
            // The spoken description added next appends the 1-based position and the count, so
            // position 0 in a list of 5 reads as the name followed by ", 1 of 5".
            holder.nameText.setText(name);
            //TalkBack Enhancement
            convertView.setContentDescription(name+", "+(position+1)+" of "+getCount());
            holder.nameText.setSelected(true);

            // City and location types each get their own icon; hotels and every other type get the
            // hotel icon.
            if(item.getType().equalsIgnoreCase("city")) {
                holder.locationIcon.setImageResource(R.drawable.ic_location_city_black_24dp);
            } else if (item.getType().equalsIgnoreCase("location")) {
                holder.locationIcon.setImageResource(R.drawable.ic_location_on_black_24dp);
            } else {
                holder.locationIcon.setImageResource(R.drawable.ic_hotel_icon);
            }
        }catch (Exception e){
            // Any failure while binding is only logged, and the view is returned as far as it was
            // filled.
            DebugLog.error(e.getMessage());
        }
        return convertView;
    }

    /**
     * Add header.
     *
     * @param position  the position
     * @param headerText the header text
     */
    public void addHeader(Integer position, String headerText) {
        // A second header for the same position replaces the first.
        headers.put(position, headerText);
    }

    /**
     * Clear headers.
     */
    public void clearHeaders() {
        (headers).clear();
    }

    private static class DestinationHeaderViewHolder {
        public TextView nameText;
        public LinearLayout headerLayout;
        public TextView headerText;
        public ImageView locationIcon;
    }
}
