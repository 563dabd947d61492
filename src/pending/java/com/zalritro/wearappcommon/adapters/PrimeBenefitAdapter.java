/*
 * Shows a list of PrimeBenefitConfirmation items in a RecyclerView, one row per item.
 * onCreateViewHolder inflates a PrimeBenefitItemBinding and wraps it in a holder. onBindViewHolder
 * hands the item at that position to the holder, then sets an accessibility description. The
 * holder sets the name, loads the icon with Picasso and sets the row width from
 * MobileWearUtils.calculateItemWidth for four columns. The adapter keeps the caller's list by
 * reference without copying it.
 */
package com.zalritro.wearappcommon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.wearappcommon.R;
import com.zalritro.wearappcommon.models.PrimeBenefitConfirmation;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import java.util.List;

import bindings.PrimeBenefitItemBinding;
import app.logging.DebugLog;

public class PrimeBenefitAdapter extends RecyclerView.Adapter<PrimeBenefitAdapter.PrimeBenefitViewHolder> {
    private List<PrimeBenefitConfirmation> benefits;
    private Context context;
    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the most recently inflated
     * row. Each holder keeps its own binding.
     */
    private PrimeBenefitItemBinding binding;

    public PrimeBenefitAdapter(Context context, List<PrimeBenefitConfirmation> benefits) {
        this.benefits = benefits;
        this.context = context;
    }

    @Override
    @NonNull
    public PrimeBenefitAdapter.PrimeBenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        binding = PrimeBenefitItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new PrimeBenefitViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PrimeBenefitViewHolder holder, int position) {
        PrimeBenefitConfirmation benefit = benefits.get(position);
        holder.bind(benefit);
        // The count is 1-based, so position 0 in a list of 5 reads "Name, 1 of 5".
        int pcs = position + 1 ;
        // A failure here is only logged with its message, so the row stays bound but has no
        // description.
        try {
            holder.itemView.setContentDescription(benefit.getName() + ", " +pcs  +" of "+ getItemCount());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public int getItemCount() { return benefits.size(); }

    /**
     * This is an inner, non-static class, so bind can reach the adapter's context for the width
     * calculation.
     */
    public class PrimeBenefitViewHolder extends RecyclerView.ViewHolder {

        private final PrimeBenefitItemBinding binding;
        public PrimeBenefitViewHolder(PrimeBenefitItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PrimeBenefitConfirmation benefit) {
            // Set the benefit name
            binding.benefitName.setText(benefit.getName());

            String imageUrl  =benefit.getImageUrl();

            // A null or empty URL cancels any pending load and clears the icon. Otherwise the
            // placeholder is shown while the image loads.
            if(imageUrl!=null && !imageUrl.isEmpty()){
                Picasso.get().load(imageUrl).placeholder(R.drawable.ic_about_yatra).into(binding.benefitIcon);
            } else {
                Picasso.get().cancelRequest(binding.benefitIcon);
                binding.benefitIcon.setImageDrawable(null);
            }
            // Calculate the width of the item view
            int columns = 4; // Number of columns
            // The width is recalculated on every bind from the adapter's context.
            int itemWidth = MobileWearUtils.calculateItemWidth(context, columns);

            // Set the width of the layout dynamically
            ViewGroup.LayoutParams layoutParams = binding.itemContainer.getLayoutParams();
            // The params object comes from itemContainer and is then given to the root view, so
            // both views share this params instance with the new width.
            layoutParams.width = itemWidth;
            binding.getRoot().setLayoutParams(layoutParams);
        }
    }
}
