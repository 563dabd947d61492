/*
 * Shows a flat list of fare breakups as an expandable list with one summary header row and detail
 * child rows, each row giving a label and a price formatted with the stored currency code.
 * getGroup and getChild turn group and child positions into list indexes, and both view methods
 * read their data through them. Inflated rows are reused through holder objects kept in each
 * view's tag. setFareBreakups swaps the backing list, which every count and row lookup reads.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.util.List;

/**
 * The first list entry is the single group row, and the remaining entries are its children.
 * Example: 4 breakups give 1 group and 3 children, mapped to list indexes 1, 2 and 3.
 */
public class FareBreakupExpandableAdapter extends BaseExpandableListAdapter {

	private List<FareBreakup> fareBreakups;
	private Context context;
	private String currencyCode;

	public FareBreakupExpandableAdapter(Context context,
			ExpandableListView listView, List<FareBreakup> fareBreakups,String currencyCode) {

		this.fareBreakups = fareBreakups;
		this.context = context;
		this.currencyCode = currencyCode;

	}

	public FareBreakup getChild(int groupPosition, int childPosition) {
		// The child position is shifted by one because list index 0 holds the group.
		return fareBreakups.get(childPosition + 1);
	}

	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * Size 1 gives a header with no children; a size of 4 gives 3.
	 */
	public int getChildrenCount(int groupPosition) {
		return fareBreakups.size() - 1;
	}

	public FareBreakup getGroup(int groupPosition) {
		// The group position is not used because there is only one group, and the list must be
		// non-empty for this index to exist.
		return fareBreakups.get(0);

	}

	/**
	 * There is at most one group, and none when the list is empty.
	 */
	public int getGroupCount() {
		if (fareBreakups.size() > 0) {
			return 1;
		} else {
			return 0;
		}
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {

		GroupRowHolder holder;

		// Rows are inflated only when no recycled view is offered; the holder caches the view
		// lookups so a reused row skips findViewById.
		if (convertView == null) {
			holder = new GroupRowHolder();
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
			holder = (GroupRowHolder) convertView.getTag();
		}

		// Setting the selected state lets a state-based indicator drawable show whether the group
		// is expanded or collapsed.
		holder.groupIndicator.setSelected(isExpanded);
		// Always reads entry 0, whatever groupPosition is.
		holder.summaryText.setText(getGroup(0).getLabel());
		holder.consolidatedPriceText.setText(TextFormatter.formatPriceTextWithoutRs(getGroup(0).getAmount(), context,currencyCode));

		return convertView;

	}

	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		ChildRowHolder holder;

		if (convertView == null) {
			holder = new ChildRowHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.faresummary_childlayout, null);
			holder.fareTypeText = (TextView) convertView
					.findViewById(R.id.faretype_textview);
			holder.farePriceText = (TextView) convertView
					.findViewById(R.id.fareprice_textview);
			holder.dividerLayout = (LinearLayout) convertView
					.findViewById(R.id.child_fare_list_row_child_divider_id);
			LinearLayout.LayoutParams dividerParams = (LinearLayout.LayoutParams) holder.dividerLayout
					.getLayoutParams();
			// The layout's own margins are saved once, at inflation, because a recycled row may
			// have had them zeroed while it was the last child, and the else branch below needs
			// the originals to put them back.
			holder.dividerLeftMargin = dividerParams.leftMargin;
			holder.dividerRightMargin = dividerParams.rightMargin;
			convertView.setTag(holder);
		} else {
			holder = (ChildRowHolder) convertView.getTag();
		}

		// Matches the last child, since size minus 2 accounts for the one-entry offset. With size
		// 4 this is child 2. Its divider margins are set to zero so it spans the full width.
		if (childPosition == fareBreakups.size() - 2) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.dividerLayout
					.getLayoutParams();
			params.leftMargin = 0;
			params.rightMargin = 0;
			holder.dividerLayout.setLayoutParams(params);
		} else {
			// Restoring the saved margins stops a view that was last used as the final row from
			// keeping its zero margins at another position.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.dividerLayout
					.getLayoutParams();
			params.leftMargin = holder.dividerLeftMargin;
			params.rightMargin = holder.dividerRightMargin;
			holder.dividerLayout.setLayoutParams(params);
		}

		// getChild adds the offset, so child 0 shows list entry 1.
		holder.fareTypeText.setText(getChild(groupPosition, childPosition).getLabel());

		holder.farePriceText
				.setText(TextFormatter.formatPriceTextWithoutRs(getChild(
						groupPosition, childPosition).getAmount(), context,currencyCode));

		return convertView;
	}

	/**
	 * Child rows only display amounts and do not respond to selection.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return false;
	}

	/**
	 * Ids are plain positions, so they do not stay with an item when the list changes; returning
	 * false tells the list view not to rely on them.
	 */
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Only the reference changes; counts and rows come from the new list the next time the list
	 * view asks for them.
	 */
	public void setFareBreakups(List<FareBreakup> fareBreakups) {
		this.fareBreakups = fareBreakups;
	}

	private static class GroupRowHolder {
		public TextView summaryText;
		public TextView consolidatedPriceText;
		public ImageView groupIndicator;
	}

	/**
	 * Besides the cached views, this holds the divider's original margins so they survive the
	 * margin changes made for the last row.
	 */
	private static class ChildRowHolder {
		public TextView fareTypeText;
		public TextView farePriceText;
		public LinearLayout dividerLayout;
		public int dividerLeftMargin;
		public int dividerRightMargin;
	}

}
