package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.hotels.R;

import java.util.List;

/**
 * Shows each item's name and, when set, its drawable in a grid cell. The list is stored by
 * reference, so callers that change it must notify this adapter.
 */
public class SmartFeatureGridAdapter extends RecyclerView.Adapter<SmartFeatureGridAdapter.FeatureViewHolder> {

    /**
     * The Inflater.
     */
    private LayoutInflater inflater;
    private List<YatraSmartObject> items;
    private Context context;


    /**
     * Instantiates a new Smart feature grid adapter.
     *
     * @param context the context
     * @param items   the items
     */
    public SmartFeatureGridAdapter(Context context, List<YatraSmartObject> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(FeatureViewHolder holder, int position) {
        // The drawable is applied only when the context, its package manager and the item's
        // drawable are all non-null. An item without a drawable clears the image view.
        if(context!=null && context.getPackageManager()!=null){
            if(items.get(position).getDrawable()!=null){
                FeatureViewHolder.getImageView(holder).setImageDrawable(items.get(position).getDrawable());
            } else {
                FeatureViewHolder.getImageView(holder).setImageDrawable(null);
            }
        }
        FeatureViewHolder.getNameText(holder).setText(items.get(position).getName());


    }

    @Override
    public FeatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the item root's layout params, and
        // RecyclerView adds the view itself.
        View view = inflater.inflate(R.layout.yatra_smart_feature_grid_item, parent, false);

        FeatureViewHolder holder = new FeatureViewHolder(view);

        return holder;


    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * The type Feature view holder.
     */
    public class FeatureViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView nameText;

        /**
         * Instantiates a new Feature view holder.
         *
         * @param view the view
         */
        FeatureViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.tv_app_name);
            imageView = view.findViewById(R.id.iv_app_image);
        }

        /**
         * These static accessors give the enclosing adapter the holder's private views.
         */
        static ImageView getImageView(FeatureViewHolder holder) {
            return holder.imageView;
        }

        static TextView getNameText(FeatureViewHolder holder) {
            return holder.nameText;
        }
    }

}
