/*
 * Lists active filters as removable entries, each showing the label of a MultiSelectFilterItem or
 * FlightFilter next to a cancel icon. Clicking the icon reports the position and the filter object
 * from the last bind to FilterRemoveListener. The adapter keeps the caller's list itself, so any
 * removal the listener makes to it shows here after a notify call.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightFilter;
import com.zalritro.flights.domains.MultiSelectFilterItem;

import java.util.ArrayList;

public class FilterRemoveAdapter extends RecyclerView.Adapter<FilterRemoveAdapter.FilterViewHolder> {

    /**
     * Entries that are not MultiSelectFilterItem are cast to FlightFilter at bind time, so any
     * other type throws ClassCastException there.
     */
    private ArrayList<Object> filters;
    private LayoutInflater inflater;
    private Context context;
    private FilterRemoveListener listener;

    public FilterRemoveAdapter(Context context, ArrayList<Object> filters, FilterRemoveListener listener){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.filters = filters;
    }
    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root element's layout_ attributes from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.row_remove_filter, null);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {

        Object filterItem = filters.get(position);

        if(filterItem instanceof MultiSelectFilterItem){
            MultiSelectFilterItem filter = (MultiSelectFilterItem) filterItem;
            holder.filterName.setText(filter.getFilterLabel());
        }
        else {
            FlightFilter filter = (FlightFilter) filterItem;
            holder.filterName.setText(filter.getFilterLabel());
        }

        // The default tag holds the filter object and the tag keyed by R.id.iv_cancel holds its
        // position. Both are rewritten on each bind, so a recycled icon reports the row it
        // currently shows.
        holder.cancelIcon.setTag(filterItem);
        holder.cancelIcon.setTag(R.id.iv_cancel,position);

        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads both values back from the clicked view instead of from the enclosing bind
                // variables.
                Object item = view.getTag();
                int position = (int) view.getTag(R.id.iv_cancel);

                listener.onFilterRemoved(position,item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView filterName;
        ImageView cancelIcon;

        public FilterViewHolder(View itemView) {
            super(itemView);

            filterName = (TextView) itemView.findViewById(R.id.tv_filter_name);
            cancelIcon = (ImageView) itemView.findViewById(R.id.iv_cancel);
        }
    }

    public interface FilterRemoveListener{
        void onFilterRemoved(int position, Object item);
    }
}
