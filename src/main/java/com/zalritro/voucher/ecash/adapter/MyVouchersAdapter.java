/*
 * Shows a list of gift voucher bookings, one row per booking, and each row holds a nested
 * two-column grid of that booking's vouchers. The fragment supplies the bookings and a click
 * listener. Each row shows the booking reference and the purchase date. Its details button carries
 * the row position as a string tag, so the one shared listener can tell which booking was tapped.
 * The nested grid's adapter is created on a row's first bind and given the new voucher list on
 * later binds, so recycled rows reuse it.
 */
package com.zalritro.voucher.ecash.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.fragments.MyVoucherFragment;
import com.zalritro.voucher.ecash.utils.GridSpaceDecorator;
import com.zalritro.voucher.ecash.utils.GridSpacingItemDecoration;

import app.voucher.viewholders.VoucherViewHolders;
import giftvoucher.model.GiftVoucherBooking;

import java.util.List;

public class MyVouchersAdapter extends RecyclerView.Adapter<VoucherViewHolders.VoucherListHolder> {
    private List<GiftVoucherBooking> sections;
    private Activity activity;
    private MyVoucherFragment.VoucherDetailsClickListener listener;
    private GridLayoutManager layoutManager;
    private GridSpaceDecorator spaceDecorator;
    private final String tag = "VouchersAdapter";


    public MyVouchersAdapter(Activity activity, List<GiftVoucherBooking> sections, MyVoucherFragment.VoucherDetailsClickListener listener) {
        this.activity = activity;
        this.sections = sections;
        this.listener = listener;
        spaceDecorator = new GridSpaceDecorator(50);
    }


    @Override
    public VoucherViewHolders.VoucherListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(activity).inflate(R.layout.my_voucher_view, viewGroup, false);
        VoucherViewHolders.VoucherListHolder viewHolder = (VoucherViewHolders.VoucherListHolder) VoucherViewHolders.createViewHolder(1, view);
        // The spacing decoration is added once per created holder rather than in onBindViewHolder,
        // so recycled rows do not stack extra decorations. The grid has 2 columns, and its 4dp
        // spacing is converted to pixels for this activity.
        viewHolder.getVoucherListRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2, CommonUtils.getPixelFromDp(activity, 4), true));
        viewHolder.getViewDetailButton().setOnClickListener(listener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolders.VoucherListHolder holder, int position) {

        holder.getReferenceNumberText().setText(sections.get(position).getSuperPnr());
        holder.getPurchaseDateText().setText(CommonUtils.convertDateToGivenFormat(sections.get(position).getPurchasedDate(),"dd-MM-yyyy"));

        holder.getViewDetailButton().setTag(position+"");
        // A fresh two-column layout manager is attached on every bind; the field only keeps the
        // most recent one.
        layoutManager = new GridLayoutManager(activity, 2);
        holder.getVoucherListRecyclerView().setLayoutManager(layoutManager);
        // A recycled holder already has a nested adapter, which is cast to VoucherDetailsAdapter
        // and given this booking's vouchers; any other adapter type there would throw
        // ClassCastException.
        if (holder.getVoucherListRecyclerView().getAdapter()!=null){
            ((VoucherDetailsAdapter) holder.getVoucherListRecyclerView().getAdapter()).setVouchers( sections.get(position).getGiftVouchers());
            holder.getVoucherListRecyclerView().getAdapter().notifyDataSetChanged();
        } else {
            holder.getVoucherListRecyclerView().setAdapter(new VoucherDetailsAdapter(activity, sections.get(position).getGiftVouchers()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public void setListener(MyVoucherFragment.VoucherDetailsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list without notifying; visible rows change only after the adapter is told the
     * data set changed.
     */
    public void setSections(List<GiftVoucherBooking> sections) {
        this.sections = sections;
    }
}
