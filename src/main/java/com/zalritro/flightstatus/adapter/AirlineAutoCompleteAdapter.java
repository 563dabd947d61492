/*
 * Shows airline suggestions (code, name and logo) in a RecyclerView and narrows them by typed
 * prefix. The constructor shows the full list, and `allItems` always keeps that full list.
 * `AirlineFilter` builds a new list of matches from `allItems`, and `publishResults` swaps that
 * list into `items` before redrawing. Matches whose name equals one of seven fixed names are moved
 * to the front. Tapping a row passes its bean to `PopularAilineActivity.selectAirline`, but only
 * when the context is that activity.
 */
package com.zalritro.flightstatus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.activity.PopularAilineActivity;
import com.zalritro.flightstatus.utils.PopularAirLineBean;

import java.util.ArrayList;

public class AirlineAutoCompleteAdapter extends RecyclerView.Adapter<AirlineAutoCompleteAdapter.SuggestionViewHolder> implements Filterable {


    // Filter Class
    private Filter airlineFilter = new AirlineFilter();
    private Context context;
    private ArrayList<PopularAirLineBean> items = new ArrayList<>();
    /**
     * The full, unfiltered list; filtering always reads it, so narrowing the query and widening it
     * again brings back entries that had dropped out. At first it is the same list object as
     * `items`.
     */
    private ArrayList<PopularAirLineBean> allItems;

    /**
     * These names are matched by index to `airlineCodes`; the constructor indexes the codes by
     * this array's length, so both arrays must stay the same size.
     */
    private String[] airlineNames = {"Spicejet", "Air India", "Go Air", "Jet Airways", "Air Asia", "Vistara", "Indigo"};
    private String[] airlineCodes = {"SG", "AI", "G8", "9W", "AK", "UK", "6E"};

    /**
     * Built once from the two arrays; the filter uses it only to decide which matches go to the
     * front.
     */
    private ArrayList<Airline> airlines;

    public AirlineAutoCompleteAdapter(Context context, ArrayList<PopularAirLineBean> items) {
        this.context = context;
        this.allItems = items;
        this.items = items;
        airlines = new ArrayList<>();
        for (int i = 0; i < airlineNames.length; i++) {
            Airline airline = new Airline();
            airline.setAirlineName(airlineNames[i]);
            airline.setAirlineCode(airlineCodes[i]);
            airlines.add(airline);
        }
    }

    @Override
    public void onBindViewHolder(final SuggestionViewHolder holder, final int position) {

        // The id goes into the code view and the name into the name view, so the id is what the
        // code column shows.
        holder.codeView.setText(items.get(position).getId());
        holder.nameView.setText(items.get(position).getName());
        holder.suggestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored unless the adapter is hosted by `PopularAilineActivity`.
                if (context != null && context instanceof PopularAilineActivity) {
                    if (items.get(position) != null) {
                        ((PopularAilineActivity) context).selectAirline(items.get(position));
                    }

                }
            }
        });


        // Loads the row's logo from its image URL, passing the `icn_multiairline` drawable along
        // with it.
        PicassoUtils.newInstance().loadImage(context, items.get(position).getImageUrl(), holder.logoView,
                R.drawable.icn_multiairline);


    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_airline_autocomplete, parent, false);
        return new AirlineAutoCompleteAdapter.SuggestionViewHolder(inflatedView);
    }

    @Override
    public Filter getFilter() {
        return airlineFilter;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SuggestionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout suggestionLayout;
        TextView nameView;
        TextView codeView;
        ImageView logoView;


        SuggestionViewHolder(View itemView) {
            super(itemView);
            suggestionLayout = (LinearLayout) itemView.findViewById(R.id.ll_auto_suggest_airline);
            nameView = (TextView) itemView.findViewById(R.id.tv_airline_name);
            codeView = (TextView) itemView.findViewById(R.id.tv_airline_code);
            logoView=(ImageView) itemView.findViewById(R.id.img_popular_airline_row_auto_search);
        }
    }


    private class AirlineFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // We implement here the filter logic
            ArrayList filteredList = new ArrayList();
            // A null query returns null, and `publishResults` skips null, so the current list
            // stays as it is. An empty query is not null, and every name starts with "", so it
            // shows all items.
            if (constraint == null) {
                // No constraint given, nothing to publish
                return null;
            } else {
                // We perform filtering operation

                String filterString = constraint.toString().toLowerCase();
                if(allItems!=null) {
                    for (int i = 0; i < allItems.size(); i++) {
                        // A row matches if either its name or its id starts with the query.
                        if (allItems.get(i).getName().toLowerCase().startsWith(filterString.toString())
                                || allItems.get(i).getId().toLowerCase().startsWith(filterString.toString())) {
                            boolean isPopular=false;
                            for (Airline airline :airlines){

                                // The name must equal a fixed name in full, ignoring case; a
                                // prefix is not enough.
                                if (allItems.get(i).getName().toLowerCase().equals(airline.getAirlineName().toLowerCase())) {
                                    isPopular=true;
                                }
                            }

                            if (isPopular){

                                // Inserting at index 0 puts popular matches first, in reverse of
                                // their order in `allItems`. For example, [Vistara, X, Indigo]
                                // becomes [Indigo, Vistara, X].
                                filteredList.add(0,allItems.get(i));
                            }
                            else {
                                filteredList.add(allItems.get(i));
                            }

                        }
                    }
                }

            }

            FilterResults results = new FilterResults();
            results.values = filteredList;
            results.count = filteredList.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results != null) {
                // Only the shown list is replaced; `allItems` stays untouched for the next query.
                items = (ArrayList<PopularAirLineBean>) results.values;

                // Both counts lead to a full redraw, so an empty result clears the visible list.
                if (results.count > 0) {
                    notifyDataSetChanged();
                } else {
                    notifyDataSetChanged();
                }

            }

        }
    }

}
