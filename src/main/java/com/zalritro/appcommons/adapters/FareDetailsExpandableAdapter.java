/*
 * Shows fare lines in an expandable list with exactly one group. The first string in fareItems
 * becomes the group header, and every later string becomes a child row. Each string is split on
 * "-": the first part is the label, and the second is parsed as a float and formatted with
 * currencyCode. Group and child views are inflated once and kept in holders stored as tags. Any
 * parse or index failure is logged, and the view is returned unchanged.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.FareDeatils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;

public class FareDetailsExpandableAdapter extends BaseExpandableListAdapter {

    private FareDeatils fareDetails;
    private Context context;
    private String currencyCode;
    private ArrayList<String> fareItems;

    public FareDetailsExpandableAdapter(Context context,
                                    ExpandableListView listView, ArrayList<String> fairrateOnList,String currencyCode) {
        this.fareDetails = fareDetails;
        this.context = context;
        this.currencyCode = currencyCode;
        this.fareItems = fairrateOnList;

    }

    public FareDeatils getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The first entry is the header, so a list of four strings gives three children. The list must
     * hold at least the header entry, because an empty list gives -1.
     */
    public int getChildrenCount(int groupPosition) {
        return fareItems.size()-1;
    }

    public FareDeatils getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        return 1;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        FareDetailsGroupHolder holder;

        if (convertView == null) {
            holder = new FareDetailsGroupHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.faresummary_headerlayout, null);
            holder.summaryText = (TextView) convertView
                    .findViewById(R.id.faresummary_text_textview);
            holder.consolidatedPriceText = (TextView) convertView
                    .findViewById(R.id.consolidated_price_textview);
            holder.groupIndicator = (ImageView) convertView
                    .findViewById(R.id.groupindicator_imageview);
            convertView.setTag(holder);
        } else {
            holder = (FareDetailsGroupHolder) convertView.getTag();
        }

        try {
            // For "Base Fare-1250.50", the label is "Base Fare" and the price is 1250.5. Only the
            // second dash-separated part is parsed. So in "A-B-100" the price text is "B", the
            // parse fails, and the exception is logged while the header keeps its earlier texts.
            String [] array = fareItems.get(0).split("-");
            String fareType = array[0];
            String priceText = array[1];
            // The indicator follows the expanded state. It is set before the parsing, so it still
            // updates when parsing fails.
            holder.groupIndicator.setSelected(isExpanded);
            holder.summaryText.setText(fareType+"");
            holder.consolidatedPriceText.setText(TextFormatter.formatPriceTextWithoutRs(Float.parseFloat(priceText), context,currencyCode));
        } catch (Exception e) {
            app.logging.DebugLog.error(e.getMessage());
        }

        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        FareDetailsChildHolder holder;

        if (convertView == null) {
            holder = new FareDetailsChildHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.faresummary_childlayout, null);
            holder.fareTypeText = (TextView) convertView
                    .findViewById(R.id.faretype_textview);
            holder.farePriceText = (TextView) convertView
                    .findViewById(R.id.fareprice_textview);
            convertView.setTag(holder);
        } else {
            holder = (FareDetailsChildHolder) convertView.getTag();

        }

        try {
            // Child positions are shifted by one to skip the header entry, so child 0 reads
            // fareItems index 1.
            String[] array = fareItems.get(childPosition + 1).split("-");
            String fareType = array[0];
            String priceText = array[1];
            holder.fareTypeText.setText(fareType+"");
            holder.farePriceText.setText(TextFormatter.formatPriceTextWithoutRs(Float.parseFloat(priceText), context,currencyCode));
        } catch (Exception ex) {
            app.logging.DebugLog.error(ex.getMessage());
        }

        return convertView;
    }

    /**
     * Children cannot be selected, so tapping a fare line does nothing. Ids are plain positions
     * and are reported as unstable.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public boolean hasStableIds() {
        return false;
    }

    private static class FareDetailsGroupHolder {
        public TextView summaryText;
        public TextView consolidatedPriceText;
        public ImageView groupIndicator;
    }

    private static class FareDetailsChildHolder {
        public TextView fareTypeText;
        public TextView farePriceText;
    }
}
