/*
 * Fills a list with app-update feature rows, reusing recycled row views through a holder stored in
 * each view's tag. Each row shows a bullet in its header view and the feature's description.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zalritro.appcommons.domains.AppUpdateFeatures;
import com.zalritro.base.R;

import java.util.List;

public class AppUpdateFeaturesAdapter extends ArrayAdapter<AppUpdateFeatures> {

	private Context context;
	
	public AppUpdateFeaturesAdapter(Context context, int textViewResourceId, List<AppUpdateFeatures> features) {
		super(context, textViewResourceId, features);
		this.context = context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		FeatureViewHolder holder;
		// A new row is inflated and its two text views are looked up once. Recycled rows get their
		// holder back from the tag, so the tag must be set on every freshly inflated row.
		if (convertView == null) {
			holder = new FeatureViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			view = inflater.inflate(R.layout.app_update_features_listitem, null);
			holder.featureHeaderView = (TextView) view.findViewById(R.id.app_update_feature_header);
			holder.featureDescriptionView = (TextView) view.findViewById(R.id.app_update_feature_description);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (FeatureViewHolder) view.getTag();
		}
		
		AppUpdateFeatures feature = getItem(position);
		// Build.VERSION.SDK is the API level as a string; Integer.valueOf parses it, so the bullet
		// is set only above level 10. For example, "23" becomes 23 and passes.
		if(Integer.valueOf(Build.VERSION.SDK) > 10) {
			holder.featureHeaderView.setText("\u2022");
		}
		holder.featureDescriptionView.setText(feature.getDescription());
		return view;
	}

	private static class FeatureViewHolder {
		public TextView featureHeaderView;
		public TextView featureDescriptionView;
	}

}
