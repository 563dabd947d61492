/*
 * Shows multipay options as single-choice radio rows, reusing rows through a holder tag. The row
 * at selectedIndex is checked, and the index starts at the first row.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.payment.R;
import com.zalritro.payment.domains.MultipayListItem;

import java.util.List;

public class MultipayAdapter extends BaseAdapter {

	private Context context;
	private List<MultipayListItem> items;
	private LayoutInflater inflater;
	private int selectedIndex = 0;

	public MultipayAdapter(Context context, List<MultipayListItem> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Only stores the index. The radios change when the rows are next drawn, for example after the
	 * caller notifies the adapter.
	 */
	public void setSelectedIndex(int index) {
		this.selectedIndex = index;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem returns null, so callers look up the MultipayListItem by position themselves.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		MultipayRowHolder holder = null;

		if (convertView == null) {
			holder = new MultipayRowHolder();
			row = inflater.inflate(R.layout.row_multipay_selection, null);
			holder.labelText = (TextView) row
					.findViewById(R.id.row_multipay_textview);
			holder.radioButton = (RadioButton) row
					.findViewById(R.id.row_multipay_checkbox);
			row.setTag(holder);
		} else {
			holder = (MultipayRowHolder) convertView.getTag();
		}

		// A bind error is logged and the row is still returned.
		try {

			holder.labelText.setText(items.get(position).getLabel());
			// Both branches are set because a reused row may still carry the check from the
			// position it showed before.
			if (selectedIndex == position) {
				holder.radioButton.setChecked(true);
			} else {
				holder.radioButton.setChecked(false);
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

		return row;
	}

	public class MultipayRowHolder {
		TextView labelText;
		RadioButton radioButton;
	}
}
