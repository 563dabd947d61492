/*
 * Shows a list of YatraSmartObject entries, each as a name and a drawable in the
 * yatra_smart_detail_grid_item layout, with wider padding at both ends of the list.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.YatraSmartObject;
import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.hotels.R;

import java.util.List;

public class YatraSmartDetailAdapter extends RecyclerView.Adapter<YatraSmartDetailAdapter.YatraSmartViewHolder> {

    private List<YatraSmartObject> items;
    private Context context;

    public YatraSmartDetailAdapter(Context context, List<YatraSmartObject> list) {
        this.items = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(YatraSmartViewHolder holder, int position) {


        holder.getName().setText(items.get(position).getName());
        // The drawable comes from the item itself, so no image loading happens here.
        holder.getImage().setImageDrawable(items.get(position).getDrawable());

        // The first item gets 0 dp left and the last gets 20 dp right; all others get 4 dp on each
        // side, with 20 dp top and 8 dp bottom. With a single item the first-item branch wins, so
        // its right side stays at 4 dp.
        if (position == 0)
            holder.getLayout().setPadding(PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 20), PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 8));
        else if (position == items.size() - 1)
            holder.getLayout().setPadding(PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 20), PixelUtil.dpToPx(context, 20), PixelUtil.dpToPx(context, 8));
        else
            holder.getLayout().setPadding(PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 20), PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 8));
    }

    @Override
    public YatraSmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the layout's params apply and
        // RecyclerView adds the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.yatra_smart_detail_grid_item, parent, false);
        YatraSmartViewHolder holder = new YatraSmartViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the name, the image and the padded container once for each created row.
     */
    class YatraSmartViewHolder extends RecyclerView.ViewHolder {
        private final TextView name;
        private final ImageView image;
        private final LinearLayout layout;

        public YatraSmartViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_app_name);
            image = (ImageView) itemView.findViewById(R.id.iv_app_image);
            layout = (LinearLayout)itemView.findViewById(R.id.ll_layout);

        }

        public ImageView getImage() {
            return image;
        }

        public TextView getName() {
            return name;
        }

        public LinearLayout getLayout() {
            return layout;
        }

    }
}
