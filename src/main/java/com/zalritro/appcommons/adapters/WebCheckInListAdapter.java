/*
 * Lists airlines in a ListView for web check-in, one row per WebCheckInItem. Each row shows the
 * airline name and an icon loaded through PicassoUtils. The icon URL is urlPrefix, then the
 * airline code, then urlSuffix. Row views are inflated once and kept in a WebCheckInRowHolder
 * stored as the view's tag.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.WebCheckInItem;

import java.util.List;

public class WebCheckInListAdapter extends BaseAdapter {

	private Context context;
	private List<WebCheckInItem> items;
	private String urlPrefix;
	private String urlSuffix;

	public WebCheckInListAdapter(Context context, List<WebCheckInItem> items,
			String urlPrefix, String urlSuffix) {
		this.context = context;
		this.items = items;
		this.urlPrefix = urlPrefix;
		this.urlSuffix = urlSuffix;
	}

	@Override
	public int getCount() {
		return items.size();
	}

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

		// The inflater is fetched from the system service on every call, even when the row is
		// reused.
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		WebCheckInRowHolder holder;
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.web_check_in_row_item, null);
			holder = new WebCheckInRowHolder();

			holder.airlineIconView = (ImageView) convertView
					.findViewById(R.id.airline_icon_image_view);

			holder.airlineNameText = (TextView) convertView
					.findViewById(R.id.airline_name_textview);

			convertView.setTag(holder);
		} else {
			holder = (WebCheckInRowHolder) convertView.getTag();
		}
		holder.airlineNameText.setText(items.get(position).getAirlineName());
		// The URL is plain concatenation: a prefix "P/", code "AI" and suffix ".png" give
		// "P/AI.png". A null prefix or suffix becomes the text "null".
		String urlString = urlPrefix + items.get(position).getAirlineCode()
				+ urlSuffix;
		// The icon is loaded on every bind, including reused rows, so the image is replaced for
		// the new position. The icn_multiairline drawable is passed along with the URL.
		PicassoUtils.newInstance().loadImage(context, urlString, holder.airlineIconView, R.drawable.icn_multiairline);
		return convertView;
	}

	static class WebCheckInRowHolder {
		private TextView airlineNameText;
		private ImageView airlineIconView;
	}
}
