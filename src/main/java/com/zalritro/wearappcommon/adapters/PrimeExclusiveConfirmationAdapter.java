/*
 * Shows each PrimeBenefitConfirmation as a card with its name, an icon loaded by Picasso and a
 * width from MobileWearUtils.calculateItemWidth(context, 4). onCreateViewHolder inflates a fresh
 * binding for each holder, and onBindViewHolder fills it through ViewHolder.bind, then sets a
 * spoken description. The list is kept by reference, so a later change to it needs a RecyclerView
 * notify call before it shows.
 */
package com.zalritro.wearappcommon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.javautility.YatraLogger;
import com.squareup.picasso.Picasso;
import com.zalritro.wearappcommon.R;
import com.zalritro.wearappcommon.databinding.PrimeExclusiveConfirmationLayoutBinding;
import com.zalritro.wearappcommon.models.PrimeBenefitConfirmation;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import java.util.List;

public class PrimeExclusiveConfirmationAdapter extends RecyclerView.Adapter<PrimeExclusiveConfirmationAdapter.ViewHolder> {

    private Context context;
    private List<PrimeBenefitConfirmation> data;
    /**
     * Reassigned on every onCreateViewHolder, so it refers only to the most recently inflated
     * layout; each holder keeps its own binding.
     */
    private PrimeExclusiveConfirmationLayoutBinding binding;

    public PrimeExclusiveConfirmationAdapter(Context context, List<PrimeBenefitConfirmation> data) {
        this.data= data;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        binding = PrimeExclusiveConfirmationLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PrimeBenefitConfirmation benefit = data.get(position);
        holder.bind(benefit);
        // 1-based for the spoken position. For the third of five items the text is the name
        // followed by a space and "3 of 5".
        int pos=position+1;
        // Any exception while building the description is only logged; the card has already been
        // bound above.
        try
        {
            holder.itemView.setContentDescription(benefit.getBenefitName() + " " + pos+" of "+getItemCount());
        }catch (Exception e)
        {
            YatraLogger.e(e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final PrimeExclusiveConfirmationLayoutBinding binding ;

        public ViewHolder(PrimeExclusiveConfirmationLayoutBinding binding) {
            super(binding.getRoot());
            this.binding= binding;
        }



        public void bind(PrimeBenefitConfirmation benefit){
            binding.offerTitleTV.setText(benefit.getBenefitName());

            String url= benefit.getBenefitIcon();
            // Null or empty icon URLs get no Picasso load; any pending load is cancelled and the image cleared.
            if ((null != url) && (!url.isEmpty())) {
                // The placeholder drawable shows until the download finishes.
                Picasso.get().load(url).placeholder(R.drawable.ic_about_yatra).into(binding.offerImg);
            } else {
                Picasso.get().cancelRequest(binding.offerImg);
                binding.offerImg.setImageDrawable(null);
            }
            // Recomputed on every bind. The params come from mainLayout, get the new width, and
            // that same object is then set on the root view.
            int width = MobileWearUtils.calculateItemWidth(context, 4);
            ViewGroup.LayoutParams layoutParams = binding.mainLayout.getLayoutParams();
            layoutParams.width = width;
            binding.getRoot().setLayoutParams(layoutParams);
        }

    }
}
