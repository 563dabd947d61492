/*
 * Shows purchased vouchers as cards with the brand logo, value, eCash and cash paid, coupon code
 * and expiry date. onCreateViewHolder attaches one shared click listener to each card's
 * view-details and coupon-code texts. onBindViewHolder stores the row position as a string tag on
 * the view-details text. The listener reads that tag back to open
 * VoucherTermsAndConditionsActivity for that voucher, or copies the code when the coupon text is
 * tapped.
 */
package com.zalritro.voucher.ecash.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.activity.VoucherTermsAndConditionsActivity;
import com.zalritro.voucher.ecash.utils.Logger;
import com.zalritro.voucher.ecash.utils.VoucherUtils;

import java.util.List;

import app.voucher.viewholders.VoucherViewHolders;
import giftvoucher.model.GiftVoucher2;

/**
 * The type Voucher details adapter.
 *
 *
 */

public class VoucherDetailsAdapter extends RecyclerView.Adapter<VoucherViewHolders.VoucherEcashHolder> {
    private final String tag = "VoucherDetailsAdapter";
    private final boolean showDetails = true;
    private List<GiftVoucher2> vouchers;
    private Context context;
    private String rupeeSymbol;
    private VoucherDetailsClickListener clickListener;


    public VoucherDetailsAdapter(Context context, List<GiftVoucher2> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
        rupeeSymbol = context.getResources().getString(R.string.rupee_symbol);
        clickListener = new VoucherDetailsClickListener();

    }

    /**
     * Cash is shown only for a positive amount; otherwise the layout becomes INVISIBLE and keeps
     * its space in the card.
     */
    private void setCashText(LinearLayout cashLayout, TextView cashText, int price) {
        if (price > 0) {
            cashText.setText(rupeeSymbol + price + " Cash");
            cashLayout.setVisibility(View.VISIBLE);
        } else {
            cashLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(VoucherViewHolders.VoucherEcashHolder holder, int position) {
        Picasso.get()
                .load(vouchers.get(position).getBrandLogoUrl())
                .into(holder.getBrandLogo());

        holder.getVoucherValueText().setText(TextFormatter.formatPriceValue(vouchers.get(position).getVoucherValue(), context));
        // The int cast drops any fraction, so 49.9 eCash shows as 49 eCash; the cash amount passed
        // to setCashText is truncated the same way.
        holder.getRedeemEcashText().setText((int) vouchers.get(position).getEcashPaid() + " eCash");
        setCashText(holder.getCashLayout(), holder.getPayMoneyText(), (int) vouchers.get(position).getCashPaid());
        holder.getCouponCodeText().setText(VoucherUtils.getCouponCode(vouchers.get(position).getVoucherNo()));
        // The expiry date is first converted to dd-MM-yyyy text and then passed to VoucherUtils
        // for display.
        holder.getExpiryDateText().setText(VoucherUtils.formatExpiryDate(CommonUtils.convertDateToGivenFormat(vouchers.get(position).getExpiryDate(), "dd-MM-yyyy")));
        // The tag is the only link from a click back to the voucher; the coupon code text gets no
        // tag.
        holder.getViewDetailsText().setTag("" + position);
    }

    @Override
    public VoucherViewHolders.VoucherEcashHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.voucher_card, viewGroup, false);
        VoucherViewHolders.VoucherEcashHolder holder = (VoucherViewHolders.VoucherEcashHolder) VoucherViewHolders.createViewHolder(2, itemView);
        holder.getViewDetailsText().setOnClickListener(clickListener);
        holder.getCouponCodeText().setOnClickListener(clickListener);
        return holder;
    }


    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Replaces the list without notifying the adapter, so the caller must call a notify method for
     * the rows to refresh.
     */
    public void setVouchers(List<GiftVoucher2> vouchers) {
        this.vouchers = vouchers;
    }


    private class VoucherDetailsClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent;
            // Stays -1 when the view has no tag or the tag does not parse; a parse error is only
            // logged.
            int position = -1;
            if (view.getTag() != null) {
                try {
                    position = Integer.parseInt(String.valueOf(view.getTag()));
                } catch (Exception e) {
                    Logger.e(tag, "TermsConditionListener Exception in onClick():" + e, showDetails);
                }
            }
            Object obj = null;
            if (view.getId() == R.id.txt_view_details) {
                // Details open only when there is a valid tagged position and a non-null list.
                if (position != -1 && vouchers != null) {

                    obj = vouchers.get(position);
                    String terms = vouchers.get(position).getProductTermsAndConditions();
                    if (terms != null && !terms.isEmpty())
                        terms = terms.replaceAll("\\n", "\n\n");
                    else
                        terms = "";
                    intent = new Intent(context, VoucherTermsAndConditionsActivity.class);
                    intent.putExtra("brand_logo", vouchers.get(position).getBrandLogoUrl());
                    intent.putExtra("expiry_date", CommonUtils.convertDateToGivenFormat(vouchers.get(position).getExpiryDate(), "dd MMM yyyy"));
                    intent.putExtra("voucher_value", "" + vouchers.get(position).getVoucherValue());
                    intent.putExtra("terms", terms);
                    context.startActivity(intent);
                }
            } else if (view.getId() == R.id.txt_coupon_code) {
                // The coupon branch does not use the position, so it works without a tag.
                VoucherUtils.CopyCode(view, context);
            }
        }

    }
}
