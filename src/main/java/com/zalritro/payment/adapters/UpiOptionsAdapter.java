/*
 * Lists UPI payment options as rows with a title and an icon that Picasso loads from a URL. A
 * tapped option and its index go to the OptionSelectionListener given at construction, and the
 * index is also stored in the public selectedPosition. Holders are marked non-recyclable, so each
 * row keeps the click handler bound for its own position.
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
import com.zalritro.payment.paymentutils.PaymentUpiOptions;

import java.util.List;

public class UpiOptionsAdapter extends RecyclerView.Adapter<UpiOptionsAdapter.UpiOptionViewHolder> {
    private final OptionSelectionListener listener;
    /**
     * Starts at 0 and changes only when a row is tapped.
     */
    public int selectedPosition = 0;
    private Context context;
    private List<PaymentUpiOptions> options;

    public UpiOptionsAdapter(Context context, OptionSelectionListener listener, List<PaymentUpiOptions> options) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @NonNull
    @Override
    public UpiOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.upi_option_item_layout, null);
        return new UpiOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UpiOptionViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        holder.bindItemClick(options.get(position), listener, position);
        holder.titleView.setText(options.get(position).getDisplayText());
        // With no URL, Picasso is not called and the icon keeps whatever the layout sets.
        if(options.get(position).getImageUrl() != null)
        Picasso.get().load(options.get(position).getImageUrl()).into(holder.iconView);
        try {
            // The spoken label joins display text, 1-based index, "of" and count with no spaces,
            // so "X" as the second of four reads "X2of4".
            holder.itemView.setContentDescription(options.get(position).getDisplayText()+(position+1)+"of"+(getItemCount()));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public interface OptionSelectionListener {
        void onOptionSelected(PaymentUpiOptions option, int position);
    }

    class UpiOptionViewHolder extends RecyclerView.ViewHolder {

        public ImageView iconView;
        public TextView titleView;

        public UpiOptionViewHolder(View view) {
            super(view);
            iconView = (ImageView) view.findViewById(R.id.upi_icon);
            titleView = (TextView) view.findViewById(R.id.upi_title);
        }

        /**
         * The listener argument is the adapter's final field; the null check below lets the
         * adapter work without one.
         */
        public void bindItemClick(PaymentUpiOptions paymentUpiOption, OptionSelectionListener listener, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is saved even when no listener is set.
                    selectedPosition = position;
                    if (listener != null) {
                        listener.onOptionSelected(paymentUpiOption, selectedPosition);
                    }
                }
            });
        }
    }
}
