/*
 * Shows hotel autosuggest items in a RecyclerView, one text row per item, and reports a tapped row
 * to the listener given at construction. onCreateViewHolder inflates the row layout once per
 * holder, and onBindViewHolder fills it with "name, city", a leading icon and a click handler. The
 * click hands the bound item back to the listener. The adapter keeps the caller's list rather than
 * a copy, so the caller's later changes show only after the adapter is notified.
 */
package com.zalritro.activities.travellerdetails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.R;

import java.util.ArrayList;

public class HotelSearchSuggestionAdapter extends RecyclerView.Adapter<HotelSearchSuggestionAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so its size and order decide what the
     * rows show.
     */
    private ArrayList<HotelAutosuggestItem> searchSuggestionList;
    private Context context;
    private HotelSuggestionClickListener mHotelSuggestionClickListener;

    public HotelSearchSuggestionAdapter(Context context, ArrayList<HotelAutosuggestItem> suggestionsList, HotelSuggestionClickListener suggestionClickListener) {
        this.searchSuggestionList = suggestionsList;
        this.context = context;
        mHotelSuggestionClickListener = suggestionClickListener;
    }

    @Override
    public HotelSearchSuggestionAdapter.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_suggestion_item, parent, false);
        HotelSearchSuggestionAdapter.ViewHolder viewHolder = new HotelSearchSuggestionAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return searchSuggestionList.size();
    }

    @Override
    public void onBindViewHolder(HotelSearchSuggestionAdapter.ViewHolder holder, final int position) {
        // Kept final so the click handler below reports the item that was bound at this position,
        // not whatever the row shows later.
        final HotelAutosuggestItem item = searchSuggestionList.get(position);
        // For example, name "Sea View" and city "Goa" give "Sea View, Goa"; a null part prints as
        // "null".
        String cityName = item.getName()+", "+item.getCity();
        holder.text.setText(cityName);

        Drawable img = ContextCompat.getDrawable(context,R.drawable.suggestion_blank);
        holder.text.setBackgroundResource(R.drawable.click_item_background);
        // A new handler is set on every bind, which replaces the handler left by the item this
        // recycled row showed before.
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the row selected before notifying; nothing in this adapter clears the
                // selection again.
                v.setSelected(true);
                if(mHotelSuggestionClickListener != null){
                    mHotelSuggestionClickListener.onHotelSuggestionClicked(item);
                }
            }
        });
        // When the drawable cannot be loaded, no icon is set, and a recycled row keeps whatever
        // icon it had before.
        if(img != null) {
            holder.text.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so binding does not search the view tree
            // again.
            text = (TextView) itemView.findViewById(R.id.search_suggestion_text);
        }
    }

    /**
     * Receives the tapped suggestion; when the adapter gets a null listener, a tap only marks the
     * row selected.
     */
    public interface HotelSuggestionClickListener {
        void onHotelSuggestionClicked(HotelAutosuggestItem item);
    }
}
