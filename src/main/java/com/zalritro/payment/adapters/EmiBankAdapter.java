/*
 * Binds a list of EMI banks into RecyclerView rows, each with a name, a remote icon and a spoken
 * description, and forwards row taps to one optional listener. onCreateViewHolder inflates a row
 * and wires its click. onBindViewHolder fills it from the bank at that position. A tap passes the
 * view and the adapter position back through BankClickListener.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.squareup.picasso.Picasso;
import com.zalritro.payment.R;
import com.zalritro.payment.paymentutils.EmiBank;
import com.zalritro.payment.utils.PaymentUtils;

import java.util.List;

public class EmiBankAdapter extends RecyclerView.Adapter<EmiBankAdapter.BankViewHolder> {
    private final Context context;
    private final List<EmiBank> banks;
    private BankClickListener clickListener;
    private final LayoutInflater inflater;

    public EmiBankAdapter(Context context, List<EmiBank> banks) {
        inflater = LayoutInflater.from(context);
        this.banks = banks;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows instead of throwing.
        int totalPosition = 0;
        if (banks != null) {
            totalPosition = banks.size();
        }

        return totalPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        if ((banks != null) && (banks.size() > 0)) {
            // The name is set only while a context with a package manager is available.
            if ((context != null) && (context.getPackageManager() != null)) {
                holder.nameView.setText(banks.get(position).getDisplayText());
            }

            try {
                String bankTitle= "Select " + banks.get(position).getDisplayText().replaceAll("EMI", "E, M, I");
                String accessbility = bankTitle + " button " + (position + 1) + " of " + getItemCount();
                holder.itemView.setContentDescription(accessbility);
            } catch (Exception e) {
                DebugLog.error(e.toString());
            }

            // Picasso fetches the icon only for a non-empty URL.
            if (!PaymentUtils.isNullOrEmpty(banks.get(position).getImageUrl())) {
                Picasso.get().load(banks.get(position).getImageUrl()).into(holder.iconView);
            }
        }
    }

    @Override
    @NonNull
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = inflater.inflate(R.layout.bank_item_row, parent, false);
        return new BankViewHolder(layout);
    }

    /**
     * Can be set or replaced at any time, because holders read the field on each tap; while it is
     * null, taps are ignored.
     */
    public void setClickListener(BankClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface BankClickListener {
        void onItemClick(View view, int position);
    }

    public class BankViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView nameView;
        private final ImageView iconView;

        BankViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_bank_name);
            iconView = itemView.findViewById(R.id.iv_bank_icon);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives the row's current place in the adapter, so a tap after the
            // list has changed reports the up-to-date index.
            if (clickListener != null) {
                clickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
