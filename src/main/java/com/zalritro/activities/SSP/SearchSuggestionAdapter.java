/*
 * Shows search suggestions as list rows and turns a tap on a row into navigation or a callback.
 * onCreateViewHolder inflates a row, and onBindViewHolder reads the item's type from
 * SearchSuggestionItem.getSuggestionType. That type decides the row's text, its subtext, its icon
 * and which view gets a click handler. Destination, activity and See All taps start another screen
 * and finish the hosting screen, so the context passed in must be an AppCompatActivity. A
 * recent-query tap only reports to the listener.
 */
package com.zalritro.activities.SSP;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.activities.SRP.filter.FilterPrefStorage;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;

import java.util.ArrayList;

/**
 * Search suggestion item adapter
 */
public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.ViewHolder> {

    /**
     * Kept exactly as passed and read directly by getItemCount and onBindViewHolder, so the
     * caller's changes to this list show up once RecyclerView is notified.
     */
    private ArrayList<SearchSuggestionItem> searchSuggestionList;
    /**
     * Used to load drawables, send local broadcasts and start activities; click handlers also cast
     * it to AppCompatActivity to finish it.
     */
    private Context context;
    /**
     * Receives the tapped suggestion's title, its id as a string and its type; for recent queries
     * the id is an empty string.
     */
    interface OnSearchSuggestionClickListener {
        void OnSearchSuggestionClicked(String title, String id, SearchSuggestionItem.TYPE suggestionType);
    }
    /**
     * May be null; every call site checks it first.
     */
    private OnSearchSuggestionClickListener mCallbackListener;

    SearchSuggestionAdapter(Context context,
                                   ArrayList<SearchSuggestionItem> arrayList,
                                   OnSearchSuggestionClickListener listener) {
        searchSuggestionList = arrayList;
        this.context = context;
        mCallbackListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView text, suggestionSubtext;
        ImageView icon;
        LinearLayout rootview;
        /**
         * Captured once when the holder is created, so a rebind can restore the look that a tap
         * replaced with a flat highlight color.
         */
        Drawable rootBackground;

        public ViewHolder(View view) {
            super(view);
            rootview = view.findViewById(R.id.search_item_rootview);
            rootBackground = rootview.getBackground();
            icon = view.findViewById(R.id.search_list_icon);
            text = view.findViewById(R.id.search_suggestion_text);
            suggestionSubtext = view.findViewById(R.id.search_suggestion_subtext);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchSuggestionItem item = searchSuggestionList.get(position);

        Drawable icon;

        // Holders are recycled, so the previous item's selection, background and listeners are
        // cleared first; otherwise a reused row could stay highlighted or fire the old item's
        // handler. Both views are cleared because See All attaches to the text while the other
        // types attach to the row.
        holder.rootview.setSelected(false);
        holder.rootview.setBackground(holder.rootBackground);
        holder.rootview.setOnClickListener(null);
        holder.text.setOnClickListener(null);
        holder.text.setClickable(false);

        if(item.getSuggestionType() == SearchSuggestionItem.TYPE.DESTINATION) {
            holder.text.setText(item.getDestination());
            String noOfActivities = item.getNoOfActivities();
            // A count present means a real destination with a location icon and an "N Activities"
            // subtext, for example "12" shows "12 Activities"; without it the plain string icon is
            // used and the subtext is hidden.
            if(noOfActivities != null) {
                holder.suggestionSubtext.setText(noOfActivities + " Activities");
                holder.suggestionSubtext.setVisibility(View.VISIBLE);
                icon = ContextCompat.getDrawable(context, R.drawable.suggestion_location);
            }
            else {
                holder.suggestionSubtext.setVisibility(View.GONE);
                icon = ContextCompat.getDrawable(context, R.drawable.suggestion_string);
            }

            holder.rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row detaches its own listener so repeated taps during the 250 ms delay
                    // cannot queue a second navigation.
                    view.setOnClickListener(null);
                    view.setSelected(true);
                    view.setBackgroundColor(Color.parseColor("#6633b5e5"));
                    // The broadcast goes out at once, before the delay, while navigation waits.
                    Intent intent = new Intent("Activity_search_city_selected");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    // Navigation waits 250 ms so the highlight is visible before the screen
                    // changes.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(context, ActivitiesMainActivity.class);
                            intent.putExtra("cityId", item.getDestinationId());
                            intent.putExtra("cityName", item.getDestination());

                            if(mCallbackListener != null)
                                mCallbackListener.OnSearchSuggestionClicked(item.getDestination(),
                                        Integer.toString(item.getDestinationId()), SearchSuggestionItem.TYPE.DESTINATION);

                            // Saved filters are reset before the results screen opens for a new
                            // city.
                            FilterPrefStorage filterPrefStorage = new FilterPrefStorage(context);
                            filterPrefStorage.resetFilterPreferences();

                            context.startActivity(intent);
                            ((AppCompatActivity) context).finish();
                        }
                    }, 250);
                }
            });
        }
        else if(item.getSuggestionType() == SearchSuggestionItem.TYPE.ACTIVITY) {
            holder.text.setText(item.getActivityTitle());
            String price = item.getActivityPrice();
            if(price != null) {
                // The price is shown with a rupee sign, so "500" displays as "Starting from ₹500".
                holder.suggestionSubtext.setText("Starting from \u20b9" + price);
                holder.suggestionSubtext.setVisibility(View.VISIBLE);
                icon = ContextCompat.getDrawable(context, R.drawable.suggestion_activity);
            }
            else {
                holder.suggestionSubtext.setVisibility(View.GONE);
                icon = ContextCompat.getDrawable(context, R.drawable.suggestion_string);
            }

            holder.rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike a destination row, this handler navigates at once and keeps its
                    // listener.
                    view.setSelected(true);
                    view.setBackgroundColor(Color.parseColor("#6633b5e5"));
                    Intent intent = new Intent(context, ActivityDetailsActivity.class);
                    intent.putExtra("activityId", item.getActivityId());

                    if(mCallbackListener != null)
                        mCallbackListener.OnSearchSuggestionClicked(item.getActivityTitle(),
                                item.getActivityId(), SearchSuggestionItem.TYPE.ACTIVITY);

                    context.startActivity(intent);
                    ((AppCompatActivity) context).finish();
                }
            });
        }
        else if(item.getSuggestionType() == SearchSuggestionItem.TYPE.SEE_ALL) {
            // The HTML markup makes the label display underlined and in a link color once it goes
            // through Html.fromHtml.
            String clickString = "<u><font color=\"#1181F1\">See All Activities</font></u>";
            holder.text.setText(Html.fromHtml(clickString));
            holder.suggestionSubtext.setVisibility(View.GONE);
            icon = ContextCompat.getDrawable(context, R.drawable.suggestion_blank);

            // The listener sits on the text view, so only the label is tappable and only the label
            // gets highlighted.
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setSelected(true);
                    view.setBackgroundColor(Color.parseColor("#6633b5e5"));
                    // Sends the same broadcast and resets filters like a destination tap, but
                    // opens the results screen with the query under "searchString" instead of city
                    // extras.
                    Intent intent = new Intent("Activity_search_city_selected");
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    FilterPrefStorage filterPrefStorage = new FilterPrefStorage(context);
                    filterPrefStorage.resetFilterPreferences();

                    Intent activityIntent = new Intent(context, ActivitiesMainActivity.class);
                    activityIntent.putExtra("searchString", item.getSeeAllQuery());
                    context.startActivity(activityIntent);
                    ((AppCompatActivity) context).finish();
                }
            });
        }
        else if(item.getSuggestionType() == SearchSuggestionItem.TYPE.RECENT_STRING_QUERY) {
            holder.text.setText(item.getRecentSearchString());
            holder.suggestionSubtext.setVisibility(View.GONE);
            icon = ContextCompat.getDrawable(context, R.drawable.suggestion_string);

            // A recent query does not navigate; it hands the string and an empty id to the
            // listener.
            holder.rootview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.setSelected(true);
                    view.setBackgroundColor(Color.parseColor("#6633b5e5"));

                    if(mCallbackListener != null)
                        mCallbackListener.OnSearchSuggestionClicked(item.getRecentSearchString(),
                                "", SearchSuggestionItem.TYPE.RECENT_STRING_QUERY);
                }
            });
        }
        else {
            // Reached when getSuggestionType returns null, meaning none of the four identifying
            // fields is set.
            throw new ExceptionInInitializerError("Invalid Search Suggestion Type in List Adapter");
        }

        // getDrawable can return null, in which case the icon view is hidden instead of showing a
        // stale image.
        if(icon != null) {
            holder.icon.setImageDrawable(icon);
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_suggestion_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return searchSuggestionList.size();
    }
}
