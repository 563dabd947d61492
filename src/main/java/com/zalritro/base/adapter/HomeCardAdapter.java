/*
 * Binds a list of HomeItem entries to card rows in a RecyclerView, showing each item's name and
 * icon. Every card gets the item name as its view tag and the shared HomeFragment.TagClickListener
 * as its click handler, so one listener instance receives every card's clicks, with the item name
 * attached to the clicked view. The private helpers can start an activity and then send a fixed
 * set of analytics parameters through AnalyticsDispatcher.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.domains.HomeItem;
import com.zalritro.base.fragments.HomeFragment;
import com.zalritro.googleanalytics.AnalyticsDispatcher;

import java.util.HashMap;
import java.util.List;

public class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.HomeCardViewHolder> {

    public static final int MAX_ITEMS = 10;
    private Context context;
    private List<HomeItem> items;
    /**
     * This one map is reused for every event; trackClick clears it before filling it, so keys from
     * one dispatch never carry into the next.
     */
    private HashMap<String, Object> analyticsParams = new HashMap<>();
    private HomeFragment.TagClickListener clickListener;

    public HomeCardAdapter(List<HomeItem> items, Context context, HomeFragment.TagClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    /**
     * Starts the given intent only when it is non-null, but records the click in analytics either
     * way, so a null intent still produces a tracking event with param1.
     */
    private void openAndTrack(View v, Intent intent , String param1) {
        if (intent != null) {
            context.startActivity(intent);
        }
        trackClick(param1);
    }

    /**
     * Sends three fixed identifying values plus the caller's param1 as user properties; the keys
     * are dispatched exactly as spelled here.
     */
    private void trackClick(String param1) {
        analyticsParams.clear();
        analyticsParams.put("prodcut_name", "Common");
        analyticsParams.put("activity_name", "HomeActivity");
        analyticsParams.put("method_name", "SecondaryItemClick");
        analyticsParams.put("param1",param1);
        AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
    }

    @Override
    public void onBindViewHolder(HomeCardViewHolder holder, int position) {
        // The position RecyclerView passes lies in 0..getItemCount()-1, so the items list must not
        // change size without a matching notify call.
        HomeItem item = items.get(position);

        HomeCardAdapter.HomeCardViewHolder.getTitle(holder).setText(item.getHomeItemName());
        HomeCardAdapter.HomeCardViewHolder.getIcon(holder).setImageResource(item.getResourceId());

        // The tag carries the item name to the shared click listener, and it is rewritten on every
        // bind so a recycled card never reports the previous item's name.
        HomeCardAdapter.HomeCardViewHolder.getCard(holder).setTag(item.getHomeItemName());
        HomeCardAdapter.HomeCardViewHolder.getCard(holder).setOnClickListener(clickListener);

    }

    @Override
    public HomeCardAdapter.HomeCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves attaching the row to the RecyclerView itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_list_home_items, parent, false);
        final HomeCardAdapter.HomeCardViewHolder pavh = new HomeCardAdapter.HomeCardViewHolder(v);

        return pavh;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class HomeCardViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private CardView card;
        private ImageView icon;

        /**
         * Looks up the three child views once per holder so that binding does no view searches; an
         * id missing from row_list_home_items would leave its field null.
         */
        HomeCardViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(R.id.txt_home_item_image);
            title = (TextView) itemView.findViewById(R.id.txt_home_item);
            card = (CardView) itemView.findViewById(R.id.buttonsLayout);
        }

        static CardView getCard(HomeCardViewHolder holder) {
            return holder.card;
        }

        static TextView getTitle(HomeCardViewHolder holder) {
            return holder.title;
        }

        static ImageView getIcon(HomeCardViewHolder holder) {
            return holder.icon;
        }
    }

}
