/*
 * Shows promo codes as rows with the code and its title, and copies a code to the clipboard when
 * the row's copy area is tapped, confirming with a short toast. Each holder registers itself as
 * the copy container's click listener once at creation. The click reads the code from the row's
 * TextView, so it copies whatever the row currently shows after any rebind. The list passed in
 * backs both binding and the item count.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.PromoCodes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PromoCodeAdapter  extends RecyclerView.Adapter<PromoCodeAdapter.PromoViewHolder> {

    private final List<PromoCodes> promoCodes;
    private final Context context;

    public PromoCodeAdapter(Context context, List<PromoCodes> promoCodes) {
        this.context = context;
        this.promoCodes = promoCodes;
    }

    @Override
    public void onBindViewHolder(@NonNull PromoViewHolder holder, int position) {

        holder.promoCodeText.setText(promoCodes.get(position).getPromo_code());
        holder.titleText.setText(promoCodes.get(position).getTitle());
        // Builds the accessibility label by plain concatenation with a 1-based position. For
        // example, code 'SAVE10' with title 'Flat off' at position 0 of 3 items gives 'SAVE10Flat
        // offbutton1out of3'.
        holder.itemView.setContentDescription(promoCodes.get(position).getPromo_code() +promoCodes.get(position).getTitle()+"button"+(position+1)+"out of"+getItemCount());
    }

    @NotNull
    @Override
    public PromoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.row_todays_offer,
                parent,
                false
        );
        return new PromoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return promoCodes.size();
    }

    public class PromoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout copyContainer;
        TextView promoCodeText, copyText, titleText;

        public PromoViewHolder(View itemView) {

            super(itemView);
            copyContainer = itemView.findViewById(R.id.ll_parent_copy_code);
            promoCodeText = itemView.findViewById(R.id.tv_promo_code);
            copyText = itemView.findViewById(R.id.tv_copy_code);
            titleText = itemView.findViewById(R.id.tv_title);

            // Set once per holder rather than on every bind; this works because onClick reads
            // promoCodeText's current text instead of a captured position.
            copyContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Only a click coming from the copy container triggers the copy and the toast.
            if (view.getId() == copyContainer.getId()){
                AppCommonUtils.copyDataToClipBoard(context,promoCodeText.getText().toString());
                Toast.makeText(view.getContext(), "Coupon Code Copied", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
