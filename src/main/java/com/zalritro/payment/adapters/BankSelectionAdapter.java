/*
 * Supplies one text row per string for a list or spinner, reusing row views through a holder kept
 * as each view's tag. A row shows the string at its position; no item object or id is exposed.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.payment.R;

import java.util.List;

public class BankSelectionAdapter extends BaseAdapter {

	private List<String> items;
	private LayoutInflater inflater;
	private Context context;

	public BankSelectionAdapter(Context context, List<String> items) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * getItem returns null and getItemId returns 0, so callers read the chosen string from their
	 * own list by position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		SelectionRowHolder holder = null;

		// A row is inflated only when no recycled view is offered, and the holder keeps the
		// looked-up label so reused rows skip findViewById.
		if (convertView == null) {
			holder = new SelectionRowHolder();
			row = inflater.inflate(R.layout.row_banks_selection, null);
			holder.label = (TextView) row.findViewById(R.id.row_text_id);
			row.setTag(holder);
		} else {
			holder = (SelectionRowHolder) convertView.getTag();
		}

		// A failed bind is logged and the row is still returned.
		try {
			holder.label.setText(items.get(position));
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

		return row;
	}

	public class SelectionRowHolder {
		TextView label;
	}
}
