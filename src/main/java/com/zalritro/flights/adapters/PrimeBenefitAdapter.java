/*
 * Shows a list of PrimeBenefit entries in a RecyclerView, one data-bound item view each.
 * onCreateViewHolder inflates a PrimeExclusiveOfferItemBinding and wraps it in a holder.
 * onBindViewHolder hands the benefit at that position to the holder's bind, which sets the title,
 * loads the icon through Picasso and sets the item width.
 */
package com.zalritro.flights.adapters;

import app.flights.binding.PrimeExclusiveOfferItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.R;
import com.zalritro.flights.models.PrimeBenefit;

import app.common.DisplayUtils;

import java.util.List;

// Adapter for Prime Exclusive offers
public class PrimeBenefitAdapter extends RecyclerView.Adapter<PrimeBenefitAdapter.PrimeBenefitViewHolder> {

    private List<PrimeBenefit> benefits;
    /**
     * Holds the binding made by the latest onCreateViewHolder call; each holder keeps its own
     * binding, which bind uses.
     */
    private PrimeExclusiveOfferItemBinding binding;
    private FragmentActivity activity;

    /**
     * Keeps the activity for the width calculation in bind, and the benefits list by reference;
     * the list must be non-null because getItemCount reads its size.
     */
    public PrimeBenefitAdapter(FragmentActivity activity , List<PrimeBenefit> benefits) {
        this.benefits = benefits;
        this.activity = activity;
    }


    @Override
    public void onBindViewHolder(@NonNull PrimeBenefitViewHolder holder, int position) {
        PrimeBenefit benefit = benefits.get(position);
        holder.bind(benefit);
        // Adds a spoken label built from the benefit name, its one-based position and the item
        // count.
        holder.itemView.setContentDescription(benefit.getBenefitName() + " " + (position + 1) + "of" + getItemCount());

    }

    @NonNull
    @Override
    public PrimeBenefitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        binding = PrimeExclusiveOfferItemBinding.inflate(inflater, parent, false);
        return new PrimeBenefitViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public class PrimeBenefitViewHolder extends RecyclerView.ViewHolder {
        private final PrimeExclusiveOfferItemBinding binding;

        public PrimeBenefitViewHolder(PrimeExclusiveOfferItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PrimeBenefit benefit) {

            binding.offerTitle.setText(benefit.getBenefitName());
            String iconUrl = benefit.getBenefitIcon();
            // The icon is loaded only for a non-empty URL. Otherwise any pending load is cancelled
            // and the image is cleared.
            if (iconUrl != null && !iconUrl.isEmpty()) {
                Picasso.get().load(benefit.getBenefitIcon()).placeholder(R.drawable.ic_about_yatra).into(binding.offerImage);
            } else {
                Picasso.get().cancelRequest(binding.offerImage);
                binding.offerImage.setImageDrawable(null);
            }
            // Every bind recomputes the item width from DisplayUtils with a divisor of 4, using
            // the activity passed to the adapter.
            int widthPerItem = DisplayUtils.getScreenWidthDivided(activity , 4);
            ViewGroup.LayoutParams layoutParams = binding.container.getLayoutParams();
            // The width goes into the container's layout params object, and that same object is
            // then applied to the binding's root view.
            layoutParams.width = widthPerItem;
            binding.getRoot().setLayoutParams(layoutParams);

        }
    }
}
