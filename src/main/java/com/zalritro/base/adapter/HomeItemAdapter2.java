/*
 * Binds HomeItem entries to rows of a RecyclerView, choosing for each item a badge, a background,
 * a display title and an optional promotional label. Each holder captures the label's default
 * text, gravity and size when it is created. onBindViewHolder first sets badge and background from
 * isNewFeature, then restores those label defaults, and then lets a few item names override the
 * title or the label. The row container is tagged with the item name and wired to the shared
 * HomeFragment.TagClickListener, while trackClick fills a reused map and dispatches it through
 * AnalyticsDispatcher.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.domains.HomeItem;
import com.zalritro.base.fragments.HomeFragment;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;
import java.util.List;

public class HomeItemAdapter2 extends RecyclerView.Adapter<HomeItemAdapter2.HomeItemViewHolder> {

    public static final int MAX_ITEMS = 10;
    private Context context;
    private List<HomeItem> items;
    private HashMap<String, Object> analyticsParams = new HashMap<>();
    private HomeFragment.TagClickListener clickListener;

    public HomeItemAdapter2(List<HomeItem> items, Context context, HomeFragment.TagClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Starts the intent only when it is non-null, then always records the click with param1.
     */
    private void openAndTrack(View v, Intent intent , String param1) {
        if (intent != null) {
            context.startActivity(intent);
        }
        trackClick(param1);
    }

    /**
     * Clears the shared map first, so every dispatch holds exactly these four keys.
     */
    private void trackClick(String param1) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "SecondaryItemClick");
        analyticsParams.put("param1", param1);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    @Override
    public void onBindViewHolder(HomeItemViewHolder holder, int position) {
        HomeItem item = items.get(position);
        // New items get the green-bordered background. One specific name shows the image badge
        // instead of the text label, and every other new item shows the text label and hides the
        // image.
        if(item.isNewFeature()){
            if(item.getHomeItemName().equalsIgnoreCase("Monuments")){
                HomeItemViewHolder.getNewLabel(holder).setVisibility(View.GONE);
                holder.newImage.setVisibility(View.VISIBLE);
            }
            else {
                HomeItemViewHolder.getNewLabel(holder).setVisibility(View.VISIBLE);
                holder.newImage.setVisibility(View.GONE);
            }
            HomeItemViewHolder.getContainer(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_with_green_border_white_backgrund));
        }
        else
        {
            // Items not marked new hide both badges and use the plain white background, so a
            // recycled row never keeps a badge left by a new item.
            HomeItemViewHolder.getNewImage(holder).setVisibility(View.GONE);
            HomeItemViewHolder.getNewLabel(holder).setVisibility(View.GONE);
            HomeItemViewHolder.getContainer(holder).setBackground(ContextCompat.getDrawable(context, R.drawable.shape_with_white_backgrund));
        }
        // Restores the label defaults captured in the holder constructor. Without this step, a
        // holder once bound to the deals row would keep its custom text, centering and small size
        // when recycled for another item. It runs after the visibility choice above, so that
        // choice stands unless the deals branch below overrides it.
        HomeItemViewHolder.getNewLabel(holder).setText(holder.defaultLabelText);
        HomeItemViewHolder.getNewLabel(holder).setGravity(holder.defaultLabelGravity);
        // getTextSize reports pixels, so the restore uses COMPLEX_UNIT_PX; passing that pixel
        // value in the default scaled unit would apply display scaling a second time.
        HomeItemViewHolder.getNewLabel(holder).setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.defaultLabelTextSize);
        holder.icon.setImageResource(item.getResourceId());
        // A few stored names are shown under different titles. Matching ignores case, and any name
        // not listed is shown unchanged.
        if (item.getHomeItemName().equalsIgnoreCase("Xplore the world"))
            holder.title.setText("Xplore");
        else if (item.getHomeItemName().equalsIgnoreCase("Invite & Earn"))
            holder.title.setText("Refer & Earn");
        else if (item.getHomeItemName().equalsIgnoreCase("Dine out Deals")) {
            // The deals row forces the label visible whatever isNewFeature says and replaces its
            // text, gravity and size. setTextSize(6f) uses the scaled-pixel unit, unlike the pixel
            // restore above.
            holder.title.setText("Dine out Deals ");
            HomeItemViewHolder.getNewLabel(holder).setVisibility(View.VISIBLE);
            HomeItemViewHolder.getNewLabel(holder).setText("Upto\n50% Off");
            HomeItemViewHolder.getNewLabel(holder).setGravity(Gravity.CENTER);
            HomeItemViewHolder.getNewLabel(holder).setTextSize(6f);


        }
        else
            holder.title.setText(item.getHomeItemName());

        // The tag holds the raw item name rather than the displayed title, so the row that shows
        // "Refer & Earn" still reports "Invite & Earn" to the listener.
        holder.secondaryContainer.setTag(item.getHomeItemName());
        holder.secondaryContainer.setOnClickListener(clickListener);
    }

    @Override
    public HomeItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_home_item, parent, false);
        final HomeItemViewHolder pavh = new HomeItemViewHolder(v);
        return pavh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HomeItemViewHolder extends RecyclerView.ViewHolder {
        private TextView title, newLabel;
        private ImageView icon, newImage;
        private RelativeLayout secondaryContainer,container;
        private CharSequence defaultLabelText;
        private int defaultLabelGravity;
        private float defaultLabelTextSize;

        /**
         * Reads the label's defaults right after the lookup, before any bind changes them, so they
         * hold the values the layout itself defines.
         */
        HomeItemViewHolder(View itemView) {
            super(itemView);
            newLabel = (TextView) itemView.findViewById(R.id.txt_new_label);
            defaultLabelText = newLabel.getText();
            defaultLabelGravity = newLabel.getGravity();
            defaultLabelTextSize = newLabel.getTextSize();
            title = (TextView) itemView.findViewById(R.id.txt_home_item);
            icon = (ImageView) itemView.findViewById(R.id.img_row_home_item);
            newImage = (ImageView) itemView.findViewById(R.id.iv_new_image);
            secondaryContainer = (RelativeLayout) itemView.findViewById(R.id.rl_secondary_home_item);
            container=(RelativeLayout)itemView.findViewById(R.id.rl_home_item_container);
        }

        static TextView getTitle(HomeItemViewHolder holder) {
            return holder.title;
        }

        static ImageView getIcon(HomeItemViewHolder holder) {
            return holder.icon;
        }

        static ImageView getNewImage(HomeItemViewHolder holder) {
            return holder.newImage;
        }


        static RelativeLayout getSecondaryContainer(HomeItemViewHolder holder) {
            return holder.secondaryContainer;
        }


        static RelativeLayout getContainer(HomeItemViewHolder holder){return  holder.container;}

        static TextView getNewLabel(HomeItemViewHolder holder){return holder.newLabel;}
    }

}
