/*
 * Shows the selected drop-point filters as removable chips labelled from FilterItems. Pressing a
 * chip's remove button unticks that drop point and Select All in the DropPointFilterFragment. It
 * then reapplies the fragment's filter and redraws its drop-point list. Finally it removes the
 * chip and has the fragment update its empty state.
 */
package com.zalritro.mini.bus.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.fragment.DropPointFilterFragment;

import java.util.ArrayList;

import chipfilter.FilterItem;

public class ReturnChipFilterAdapter extends RecyclerView.Adapter<ReturnChipFilterAdapter.ReturnChipViewHolder> {
    private ArrayList<FilterItem> filters;
    DropPointFilterFragment fragment;

    public ReturnChipFilterAdapter(ArrayList<FilterItem> filters, DropPointFilterFragment fragment) {
        this.filters = filters;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public ReturnChipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bubble_chip, parent, false);
        return new ReturnChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReturnChipViewHolder holder, int position) {
        holder.filterText.setText(filters.get(position).label);
        holder.removeButton.setOnClickListener(v -> {
            // FilterItem.position indexes the fragment's dropPoints list, not this chip list. That
            // point is cleared before the chip leaves this list.
            deselectFilter(filters.get(position).position);
            filters.remove(position);
            notifyDataSetChanged();
            // Runs last, once both the drop-point selection and this chip list reflect the
            // removal.
            fragment.updateEmptyState();
        });
    }

    public void deselectFilter(int position) {
        fragment.dropPoints.get(position).setSelected(false);
        fragment.dropPoints.get(0).setSelected(false);  // also clear "Select All" at index 0
        // Reapplied after both flags are cleared, so the filter sees the drop point as unselected.
        // The drop-point list is redrawn afterwards to show the change.
        fragment.applyFilter();
        fragment.dropPointAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public static class ReturnChipViewHolder extends RecyclerView.ViewHolder {
        public TextView filterText;
        ImageButton removeButton;

        public ReturnChipViewHolder(View view) {
            super(view);
            filterText = (YTextView) view.findViewById(R.id.tv_selected_filter);
            removeButton = view.findViewById(R.id.btn_remove);
        }
    }
}
