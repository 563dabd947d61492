package com.zalritro.mini.bus.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chipfilter.FilterItem;

import com.zalritro.mini.appcommon.ui.view.YTextView;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.fragment.PickupPointFilterFragment;

import java.util.ArrayList;

/**
 * Adapter for chips showing selected filters
 */

public class SelectedFilterChipAdapter extends RecyclerView.Adapter<SelectedFilterChipAdapter.ChipViewHolder> {

    /**
     * Each chip's index points into fragment.pickupPoints.
     */
    private ArrayList<FilterItem> chips;
    private PickupPointFilterFragment fragment;

    public SelectedFilterChipAdapter(ArrayList<FilterItem> chips, PickupPointFilterFragment fragment) {
        (this).chips = chips;
        (this).fragment = fragment;
    }

    public static class ChipViewHolder extends RecyclerView.ViewHolder {
        public TextView labelView;
        ImageButton removeButton;

        public ChipViewHolder(View itemView) {
            super(itemView);
            labelView = (YTextView) itemView.findViewById(R.id.tv_selected_filter);
            removeButton = (ImageButton) itemView.findViewById(R.id.btn_remove);
        }
    }

    @NonNull
    @Override
    public ChipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_bubble_chip, parent, false);
        return new ChipViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChipViewHolder holder, final int position) {
        holder.labelView.setText(chips.get(position).label);
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deselecting comes before the removal because the index is read from the chip
                // being removed. The full refresh rebinds every chip, so the captured positions
                // stay in step.
                deselectFilter(chips.get(position).position);  // Deselect the filter option
                chips.remove(position);                     // Remove chip
                notifyDataSetChanged();                     // Remove bubble
                fragment.updateEmptyState();
            }
        });
    }

    /**
     * Expects index to be a valid position in fragment.pickupPoints.
     */
    public void deselectFilter(int index) {
        // Deselect the option and 'Select All'
        fragment.pickupPoints.get(index).setSelected(false);
        // Clearing any single option means 'Select All' can no longer be ticked. Position 0 is
        // taken to be that row.
        fragment.pickupPoints.get(0).setSelected(false);
        fragment.applyFilter();                         // Apply changes
        // Refreshes the option list so the cleared checkbox is shown unticked.
        fragment.pickupPointAdapter.notifyDataSetChanged();   // Update filter options
    }

    @Override
    public int getItemCount() {
        return chips.size();
    }


}
