/*
 * Shows holiday city names in a list, where a row can carry a section header above its name.
 * Callers register header text for an adapter position with addSectionHeader, and getView shows
 * the header only on the row at exactly that position. Headers are keyed by position, not by item,
 * so they must be registered again whenever the items change. clear drops the headers together
 * with the items, while clearHeaders drops only the headers.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.HolidaysCityList;
import com.zalritro.base.R;

import java.util.HashMap;
import java.util.List;

public class HolidaysCityAdapter extends ArrayAdapter<HolidaysCityList> {
    private Context context;
    /**
     * Maps an adapter position to the header text for that row. Registering the same position
     * again replaces its text.
     */
    private HashMap<Integer, String> headerTexts;

    public HolidaysCityAdapter(Context context, int resourceId, List<HolidaysCityList> locations) {
        super(context, resourceId, locations);
        this.context = context;
        this.headerTexts = new HashMap<Integer, String>();
    }

    @Override
    public void clear() {
        // Headers are removed along with the items, so old positions cannot label rows of the next
        // data set.
        headerTexts.clear();
        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            HeaderViewHolder holder;

            if (convertView == null) {
                // The row is inflated without a parent, so layout attributes on the row's root are
                // not applied. The holder is kept in the view's tag so a reused view skips the
                // lookups.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.holidays_latest_location_listitem_headerlayout, null);
                holder = new HeaderViewHolder();
                holder.locationNameText = (TextView) convertView.findViewById(R.id.holidays_location_name_textview);
                holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.holidays_location_header_linearlayout);
                holder.headerText = (TextView) convertView.findViewById(R.id.holidays_location_header_textview);
                convertView.setTag(holder);
            } else {
                holder = (HeaderViewHolder) convertView.getTag();
            }

            // A matching key shows the header with its text and stops the loop. Each non-matching
            // key hides it. The header starts hidden, so with no headers registered it stays
            // hidden.
            holder.headerLayout.setVisibility(View.GONE);
            for (Integer headerPosition : headerTexts.keySet()) {
                if (position == headerPosition.intValue()) {
                    holder.headerLayout.setVisibility(View.VISIBLE);
                    holder.headerLayout.setBackgroundColor(context.getResources().getColor(android.R.color.white));
                    holder.headerText.setText(headerTexts.get(headerPosition));
                    break;
                } else {
                    holder.headerLayout.setVisibility(View.GONE);
                }
            }

            // Any exception here, such as a null item, is logged, and the view is returned as far
            // as it was filled.
            HolidaysCityList city = getItem(position);
            holder.locationNameText.setText(city.getCityName());
            holder.locationNameText.setSelected(true);

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return convertView;
    }

    /**
     * Positions refer to adapter positions at display time. A header stays at its position when
     * items are inserted or removed.
     */
    public void addSectionHeader(Integer position, String headerText) {
        headerTexts.put(position, headerText);
    }

    public void clearHeaders() {
        headerTexts.clear();
    }

    private static class HeaderViewHolder {
        public TextView locationNameText;
        public LinearLayout headerLayout;
        public TextView headerText;
    }
}
