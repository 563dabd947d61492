/*
 * Lists travel-type choices. Each row shows the item's icon and description. The row's background
 * color is taken from the item's getPosition value. The adapter reads its list by position and can
 * have the list swapped through setItems.
 */
package com.zalritro.hotels.feedback.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.model.IconListItem;

import java.util.List;

public class TravelTypeAdapter extends RecyclerView.Adapter<TravelTypeAdapter.TravelTypeViewHolder> {
    private Context context;
    private List<IconListItem> items;

    public TravelTypeAdapter(Context context, List<IconListItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public TravelTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so layout params from the row layout's root are
        // not applied against the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.travel_type_layout, null);

        TravelTypeViewHolder viewHolder = new TravelTypeViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TravelTypeViewHolder holder, int position) {
        holder.getImageView().setImageDrawable(items.get(position).getIcon());
        holder.getImageView().setBackgroundColor(items.get(position).getPosition());
        holder.getNameView().setText(items.get(position).getDescription());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only replaces the list reference. No notify method is called here, so rows already on screen
     * keep their old content until the adapter is told about the change.
     */
    public void setItems(List<IconListItem> items) {
        this.items = items;
    }

    static class TravelTypeViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameView;

        public TravelTypeViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.travel_image);
            nameView = itemView.findViewById(R.id.tv_travel_type_name);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getNameView() {
            return nameView;
        }
    }
}
