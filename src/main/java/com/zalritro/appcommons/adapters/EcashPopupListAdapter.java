/*
 * Shows eCashList entries as rows of a ListView popup. Each row is inflated once, and its three
 * TextViews are kept in a PopupRowHolder stored as the view's tag. getView then writes the entry's
 * type, its amount with a rupee-symbol prefix, and its description into those views.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.eCashList;

import java.util.List;

public class EcashPopupListAdapter extends BaseAdapter {

	private List<eCashList> items;
	private Context context;
	private LayoutInflater inflater;

	public EcashPopupListAdapter(Context context, List<eCashList> items){
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		PopupRowHolder holder;
		View rowView;
		// A null view means there is no row to reuse, so the layout is inflated and its views are
		// looked up once. Storing the holder as the tag lets later binds of a reused row skip the
		// view lookups.
		if(view==null){
			holder =  new PopupRowHolder();
			rowView = inflater.inflate(R.layout.row_ecash_pop_up_list_item, null);
			holder.typeText = (TextView)rowView.findViewById(R.id.txt_ecash_type_in_row_ecash_pop_up);

			holder.amountText = (TextView) rowView
					.findViewById(R.id.txt_ecash_amount_in_row_ecash_pop_up);

			holder.subTypeText = (TextView) rowView
					.findViewById(R.id.txt_ecash_sub_type_in_row_ecash_pop_up);

			rowView.setTag(holder);
		}else {
			holder = (PopupRowHolder) view.getTag();
			rowView = view;
		}

		// Any exception while binding, such as an index outside the list, is logged with its
		// message. The row is still returned, showing whatever text it already held.
		try {

			eCashList data = items.get(i);
			holder.typeText.setText(data.geteCashType());
			String rupeeSymbol = context.getResources().getString(
					R.string.rupee_symbol);
			// The amount is the rupee_symbol string resource joined directly to the value, with no
			// space between them.
			holder.amountText.setText(rupeeSymbol + data.geteCashValue());
			holder.subTypeText.setText(data.geteCashDescription());

		} catch (Exception ex) {
			app.logging.DebugLog.error(ex.getMessage());
		}
		return rowView;
	}

	public class PopupRowHolder{
		private TextView typeText;
		private TextView amountText;
		private TextView subTypeText;
	}
}
