package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.flights.R;
import com.zalritro.payment.domains.OptionalAddon;

import app.common.DisplayUtils;
import app.logging.DebugLog;

import java.util.List;

/**
 * This adapter is used to initialize the claim type list
 */
public class InsuranceClaimsAdapter extends RecyclerView.Adapter<InsuranceClaimsAdapter.ClaimTypeViewHolder> {

    private Context context;
    private List<OptionalAddon.InsuranceClaimsTypes> claimTypes;

    /**
     * This constructor initializes the global object, that are used to populate claim types list
     * @param context Context - this is the Context activity
     * @param claimTypes List<OptionalAddon.InsuranceClaimsTypes> - list of the claim types
     */
    public InsuranceClaimsAdapter(Context context, List<OptionalAddon.InsuranceClaimsTypes> claimTypes) {
        this.context = context;
        this.claimTypes = claimTypes;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created.
        if(claimTypes != null)
            return claimTypes.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(ClaimTypeViewHolder holder, int position) {

        if(claimTypes != null && claimTypes.size() > 0) {
            OptionalAddon.InsuranceClaimsTypes claimType = claimTypes.get(position);
            int pos = position + 1;
            // A null entry skips binding, so a recycled row keeps its earlier texts and icon.
            if(claimType != null) {
                // The image is requested only for a non-empty URL. Otherwise iconView is cleared.
                if(claimType.getIconURL() != null && !claimType.getIconURL().isEmpty()) {
                    DebugLog.debug("InsuranceClaimTypeAdapter >> " + " Claim name : " + claimType.getClaimname()
                            + " Claim text : " + claimType.getClaimText() + " Claim icon url : "
                            + claimType.getIconURL());
                    PicassoUtils.newInstance().loadImage(context, claimType.getIconURL(), holder.iconView,
                            R.drawable.solid_grey_circle, 48, 48);
                } else {
                    holder.iconView.setImageDrawable(null);
                }
                // The description carries the claim name, its text, and a one-based position out
                // of the total.
                holder.itemView.setContentDescription(claimType.getClaimname() + " " + claimType.getClaimText() + " "
                        + pos + " out of " + getItemCount());
                holder.claimNameView.setText(claimType.getClaimname());
                holder.claimAmountView.setText(claimType.getClaimText());
            }
        }
    }

    @Override
    public ClaimTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.insurance_benefits_type_layout, parent,
                    false);
        return new ClaimTypeViewHolder(rowView);
    }

    /**
     * This returns the view type of the item present at the given position in the list of the claim types
     *
     * @param position This is the position of view in the List.
     * @return int  returns the item view type
     */
    @Override
    public int getItemViewType(int position) {
        // This delegates to RecyclerView's default, so every row uses the same view type.
        return super.getItemViewType(position);
    }

    /**
     * This holder initializes the view of one claim type of list
     */
    class ClaimTypeViewHolder extends  RecyclerView.ViewHolder {
        ImageView iconView;
        TextView claimNameView;
        TextView claimAmountView;
        public ClaimTypeViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.insurance_claim_type_icon);
            claimNameView = (TextView) itemView.findViewById(R.id.insurance_claim_type_textview);
            claimAmountView = (TextView) itemView.findViewById(R.id.insurance_claim_amount);
            // Each row's width is the first value returned divided by 2.5, fixed once when the
            // holder is created. For a value of 1080 the width is 432 pixels.
            short[] result = DisplayUtils.getScreenSizePixels(context);
            short width = result[0];
            short height = result[1];
            itemView.setLayoutParams(new RecyclerView.LayoutParams((int) (width / 2.5), RecyclerView.LayoutParams
                    .WRAP_CONTENT));
        }


    }

}
