/*
 * Presents a fare breakup as an expandable list with at most one group. The first entry of the
 * fares list is the group header and shows its description and amount. Each later entry is one
 * child row under it. Amounts are formatted with the currency code given at construction, and
 * setFares swaps the list that the counts and rows read from.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.hotels.R;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.util.List;

public class FareBreakupAdapter2 extends BaseExpandableListAdapter {

    private List<FareBreakup> fares;
    private Context context;
    /**
     * Passed to the price formatter for both header and child amounts.
     */
    private String currencyCode;

    private static class FareGroupViewHolder {
        public TextView summaryText;
        public ImageView indicatorImage;
        public TextView groupPriceText;
    }

    private static class FareChildViewHolder {
        public TextView fareTypeText;
        public TextView farePriceText;
    }

    /**
     * Instantiates a new Fare breakup adapter 2.
     *
     * @param context      the context
     * @param fareListView the fare list view
     * @param fares        the fares
     * @param currencyCode the currency code
     */
    public FareBreakupAdapter2(Context context, ExpandableListView fareListView, List<FareBreakup> fares,String currencyCode) {
        this.fares  = fares;
        this.context = context;
        this.currencyCode=currencyCode;
    }

    @Override
    public FareBreakup getChild(int arg0, int arg1) {
        // Children start after the group entry, so child 0 is fares index 1; the group position is
        // ignored because there is only one group.
        return fares.get(arg1+1);
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        return arg1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        FareChildViewHolder holder;
        // Row views are reused; child views are looked up only for a new row and kept in its tag.
        if(convertView==null) {
            holder = new FareChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.row_hotel_fare_child, null);
            holder.fareTypeText = (TextView) convertView.findViewById(R.id.txt_fare_type_in_row_hot_fare_child);
            holder.farePriceText = (TextView) convertView.findViewById(R.id.txt_fare_price_in_row_hot_fare_child);
            convertView.setTag(holder);
        } else {
           holder = (FareChildViewHolder) convertView.getTag();
        }
        holder.fareTypeText.setText(getChild(groupPosition, childPosition).getDescription());
        holder.farePriceText.setText(TextFormatter.formatPriceTextWithoutRs(getChild(groupPosition, childPosition).getAmount(),context,currencyCode));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts every entry but the first; with three fares there is one group and two children.
        return fares.size()-1;
    }

    @Override
    public FareBreakup getGroup(int arg0) {
        // The single group is the first fare, whatever position is asked for.
        return fares.get(0);
    }

    @Override
    public int getGroupCount() {
        // An empty list shows no group at all; any non-empty list shows exactly one.
        return fares.size() > 0 ? 1 : 0;
    }

    @Override
    public long getGroupId(int arg0) {
        // Ids are plain positions, and hasStableIds reports false, so they are not kept across
        // data changes.
        return arg0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FareGroupViewHolder holder;
        if (convertView == null) {
            holder = new FareGroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.row_hotel_fare_header, null);
            holder.summaryText = (TextView) convertView.findViewById(R.id.txt_fare_summary_in_row_hot_fare_header);
            holder.groupPriceText = (TextView) convertView.findViewById(R.id.txt_fare_price_in_row_hot_fare_header);
            holder.indicatorImage = (ImageView) convertView.findViewById(R.id.image_group_indicator_in_row_hot_fare_header);
            convertView.setTag(holder);
        } else {
            holder = (FareGroupViewHolder) convertView.getTag();
        }
        // The indicator's selected state follows the group's expanded state on every bind.
        holder.indicatorImage.setSelected(isExpanded);
        holder.summaryText.setText(getGroup(0).getDescription());
        holder.groupPriceText.setText(TextFormatter.formatPriceTextWithoutRs(getGroup(0).getAmount(),context,currencyCode));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return false;
    }

    /**
     * Sets fares.
     *
     * @param fares the fares
     */
    public void setFares(List<FareBreakup> fares) {
        // Only the reference is replaced; the next count or bind reads the new list.
        this.fares = fares;
    }
}
