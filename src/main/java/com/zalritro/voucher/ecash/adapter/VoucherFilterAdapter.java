/*
 * Shows brand filter rows, each with a logo and a checkbox, and reports toggles to a
 * StateCallback. Binding stores the row position as a string tag on the row's root view and sets
 * the checkbox from the filter's enabled flag. The shared click listener flips the checkbox, reads
 * the tag back and passes the new state and position to the callback. The filter objects are not
 * changed here, so a rebind shows getEnabled again.
 */
package com.zalritro.voucher.ecash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.voucher.ecash.R;

import java.util.List;

import app.search.callbacks.StateCallback;
import app.voucher.viewholders.VoucherViewHolders;
import giftvoucher.model.CopyableState;

/**
 * The type Voucher filter adapter.
 *
 *
 */

public class VoucherFilterAdapter extends RecyclerView.Adapter<VoucherViewHolders.CheckBoxBrandHolder> {

    private final String tag = "VoucherFilterAdapter";
    private List<CopyableState> filters;
    private Context context;
    private VoucherFilterClickListener clickListener;
    private StateCallback listener;

    public VoucherFilterAdapter(Context context, List<CopyableState> filters, StateCallback listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
        clickListener = new VoucherFilterClickListener();
    }

    @Override
    public void onBindViewHolder(VoucherViewHolders.CheckBoxBrandHolder holder, int position) {
        // The logo URL is taken from the filter's title, and the subtitle becomes the checkbox
        // label.
        Picasso.get()
                .load(filters.get(position).getTitle())
                .into(holder.getBrandLogo());
        holder.getRootView().setTag(String.valueOf(position));
        holder.getBrandCheckBox().setText(filters.get(position).getSubtitle());
        holder.getBrandCheckBox().setChecked(filters.get(position).getEnabled());
    }

    @Override
    public VoucherViewHolders.CheckBoxBrandHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.voucher_filter_item_layout, viewGroup, false);
        VoucherViewHolders.CheckBoxBrandHolder holder = (VoucherViewHolders.CheckBoxBrandHolder) VoucherViewHolders.createViewHolder(4, itemView);
        holder.getRootView().setOnClickListener(clickListener);
        return holder;
    }


    @Override
    public int getItemCount() {
        return filters.size();
    }

    @Override
    protected void finalize() throws Throwable {}

    private class VoucherFilterClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int position = -1;
            // The whole row is clickable, so the checkbox is found inside the clicked root view
            // and toggled by hand.
            CheckBox brandCheck = view.findViewById(R.id.chkbox_brand_name);
            if (brandCheck.isChecked()) {
                brandCheck.setChecked(false);
            } else {
                brandCheck.setChecked(true);
            }
            // Without a callback the toggle is only visual.
            if (listener == null)
                return;
            if (view.getTag() != null) {
                // The tag set in onBindViewHolder is a decimal position, so it is parsed here
                // without a catch.
                position = Integer.parseInt(String.valueOf(view.getTag()));
            }
            if (position != -1) {
                listener.onItemStateChanged(brandCheck.isChecked(), position);
            }
        }
    }
}
