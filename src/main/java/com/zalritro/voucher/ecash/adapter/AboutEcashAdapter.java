/*
 * Shows a list of eCash type and value pairs in a RecyclerView, one row per EcashTypeAndValue.
 * Each row is inflated from about_ecash_recycler_item, and the holder finds its two TextViews
 * once, so binding only copies the item's name and value into them.
 */
package com.zalritro.voucher.ecash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.domains.EcashTypeAndValue;

import java.util.Calendar;
import java.util.List;

/**
 * The type About ecash adapter.
 *
 *
 */

public class AboutEcashAdapter extends RecyclerView.Adapter<AboutEcashAdapter.AboutEcashViewHolder> {
    private List<EcashTypeAndValue> items;
    private Context context;
    private Calendar calendar;


    /**
     * Keeps the caller's list by reference, so later changes to it appear only after the adapter
     * is notified.
     */
    public AboutEcashAdapter(Context context, List<EcashTypeAndValue> items) {
        this.context = context;
        this.items = items;
        calendar = Calendar.getInstance();
    }

    @Override
    public void onBindViewHolder(AboutEcashViewHolder holder, int position) {
        // The position indexes the list directly, because there are no header rows to offset.
        EcashTypeAndValue item = items.get(position);
        holder.nameView.setText(item.getName());
        holder.descView.setText(item.getValue());
    }

    @Override
    public AboutEcashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_ecash_recycler_item, parent, false);
        return new AboutEcashViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class AboutEcashViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, descView;

        AboutEcashViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.ecash_type);
            descView = itemView.findViewById(R.id.ecash_desc);

        }
    }
}
