/*
 * Backs an expandable list in which each LegDetails is a group row showing departure and arrival
 * city. That group's children are the leg's FlightStatsData label and value pairs. Group and child
 * rows use different layouts but the same StatsViewHolder type, kept as the view's tag for reuse.
 * Every group opens itself when drawn, so children are visible without a tap.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalritro.flights.R;
import com.zalritro.wearappcommon.domain.FlightStatsData;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.util.List;

public class FlightStatsExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group order follows this list's order, and each leg's getStats list supplies that group's
     * children in order.
     */
    List<LegDetails> legs;

    public FlightStatsExpandableAdapter(Context context, List<LegDetails> legs) {
        this.context = context;
        this.legs = legs;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        StatsViewHolder statsViewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Child rows inflate their own layout, and convertView here is always a child view, so
            // the tag cast matches.
            convertView = inflater.inflate(R.layout.flightstats_listitem, null);
            statsViewHolder = new StatsViewHolder();
            statsViewHolder.setLabelView((TextView) convertView.findViewById(R.id.label_textview));
            statsViewHolder.setValueView((TextView) convertView.findViewById(R.id.value_textview));

            convertView.setTag(statsViewHolder);
        } else {
            statsViewHolder = (StatsViewHolder) convertView.getTag();
        }

        // Looks the entry up through getChild, which indexes the leg first and then its stats
        // list.
        FlightStatsData stats = getChild(groupPosition, childPosition);

        statsViewHolder.getLabelView().setText(stats.getLabel());
        statsViewHolder.getValueView().setText(stats.getValue());

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        StatsViewHolder statsViewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.flightstats_groupitem, null);
            statsViewHolder = new StatsViewHolder();
            statsViewHolder.setLabelView((TextView) convertView.findViewById(R.id.label_textview));
            statsViewHolder.setValueView((TextView) convertView.findViewById(R.id.value_textview));

            convertView.setTag(statsViewHolder);
        } else {
            statsViewHolder = (StatsViewHolder) convertView.getTag();
        }

        ((ExpandableListView) parent).expandGroup(groupPosition);

        LegDetails legDetails = getGroup(groupPosition);
        // The label view takes the departure city and the value view takes the arrival city,
        // mirroring the child rows' label/value pairs.
        statsViewHolder.getLabelView().setText(legDetails.getDepartureCity());
        statsViewHolder.getValueView().setText(legDetails.getArrivalCity());

        return convertView;
    }

    @Override
    public FlightStatsData getChild(int groupPosition, int childPosition) {
        return legs.get(groupPosition).getStats().get(childPosition);
    }

    @Override
    public LegDetails getGroup(int groupPosition) {
        return legs.get(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are just their index, so the same id repeats across groups; hasStableIds
        // returns false to match this.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return legs.get(groupPosition).getStats().size();
    }

    @Override
    public int getGroupCount() {
        return legs.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the two text views that both row types share, so lookups run once per inflated row.
     */
    private static class StatsViewHolder {
        private TextView labelView;
        private TextView valueView;

        private TextView getLabelView() {
            return labelView;
        }

        private TextView getValueView() {
            return valueView;
        }

        private void setLabelView(TextView labelView) {
            this.labelView = labelView;
        }

        private void setValueView(TextView valueView) {
            this.valueView = valueView;
        }
    }
}
