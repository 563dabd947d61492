/*
 * Lists purchased voucher codes as plain text rows in a RecyclerView. The layout inflater is
 * obtained once from the context in the constructor and reused for every row. Each holder keeps
 * its code TextView, so binding only sets the string at that position.
 */
package com.zalritro.voucher.ecash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.voucher.ecash.R;

import java.util.List;

/**
 * The type Purchased vouchers adapter
 *
 *
 */

public class PurchasedVouchersAdapter extends RecyclerView.Adapter<PurchasedVouchersAdapter.PurchasedVoucherViewHolder> {
    private LayoutInflater inflater;
    private List<String> codes;

    public PurchasedVouchersAdapter(Context context, List<String> codes) {
        inflater = LayoutInflater.from(context);
        this.codes = codes;
    }

    /**
     * Package-private lookup into the same list that backs the rows; it throws
     * IndexOutOfBoundsException for a position outside that list.
     */
    String getCode(int position) {
        return codes.get(position);
    }

    @Override
    public PurchasedVoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.purchased_vouchers_reference_number, parent, false);
        PurchasedVoucherViewHolder holder = new PurchasedVoucherViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PurchasedVoucherViewHolder holder, int position) {
        holder.codeView.setText(codes.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
        return codes.size();
    }

    public class PurchasedVoucherViewHolder extends RecyclerView.ViewHolder {
        public TextView codeView;

        PurchasedVoucherViewHolder(View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.purchased_voucher_codes);
        }
    }
}
