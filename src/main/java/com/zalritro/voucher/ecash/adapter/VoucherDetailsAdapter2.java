/*
 * Binds gift vouchers to cards that show the brand logo, voucher value, eCash cost, optional cash
 * cost and expiry, and lets the user add vouchers to a cart or remove them. Each card takes one of
 * three states from the voucher's sold-out flag and its cart count. The add and plus buttons are
 * disabled against the voucher's purchase restriction and the adapter's maxEcashCost. Those
 * disable decisions are stored on the GiftVoucher itself and read back later by the click
 * listeners. The listeners update the count and pass the voucher to the hosting
 * VoucherSearchResultsActivity's addToCart or removeFromCart.
 */
package com.zalritro.voucher.ecash.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.activity.VoucherSearchResultsActivity;
import com.zalritro.voucher.ecash.activity.VoucherTermsAndConditionsActivity;
import com.zalritro.voucher.ecash.domains.GiftVoucher;

import app.logging.DebugLog;
import app.voucher.viewholders.VoucherViewHolders;

import java.util.List;

public class VoucherDetailsAdapter2 extends RecyclerView.Adapter<VoucherViewHolders.VoucherCounterHolder> implements View.OnClickListener {
    private List<GiftVoucher> vouchers;
    private Context context;
    boolean selectionEnabled = false;
    boolean checkoutEnabled = false;
    boolean minusLocked = false;
    /**
     * This is the eCash budget that each voucher's eCash cost is compared with; a voucher costing
     * more is blocked from add and plus. A budget of zero also stops the terms screen from
     * opening.
     */
    private float maxEcashCost;

    @Override
    public VoucherViewHolders.VoucherCounterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DebugLog.debugTagged("devuser","onCreateViewHolder() start called");
        View view = LayoutInflater.from(context).inflate(R.layout.voucher_card,parent,false);;
        // View type 3 asks VoucherViewHolders for the counter card holder; the cast relies on that
        // factory returning that holder type.
        VoucherViewHolders.VoucherCounterHolder viewHolder = (VoucherViewHolders.VoucherCounterHolder) VoucherViewHolders.createViewHolderWithContext(3,view,context);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final VoucherViewHolders.VoucherCounterHolder holder, int position) {

        DebugLog.debugTagged("VoucherDetailsAdapter","onBindViewHolder() start called" + position);
        final GiftVoucher giftVoucher = vouchers.get(position);
        PicassoUtils.newInstance().loadImage(context, giftVoucher.getVendorLogoUrl(), holder.brandLogo);
        holder.voucherValueText.setText(TextFormatter.formatPriceText(giftVoucher.getVoucherCashValue(), context));
        holder.redeemEcashValueText.setText( TextFormatter.formatPriceText(giftVoucher.getProductECashCost(), context));
        // The cash part is shown only when it is non-zero. INVISIBLE rather than GONE keeps its
        // layout space, so cards stay the same size.
        if (giftVoucher.getProductCashCost() != 0) {
            holder.payCashLayout.setVisibility(View.VISIBLE);
            holder.payCashValueText.setText( TextFormatter.formatPriceText(giftVoucher.getProductCashCost(), context));
        }
        else {
            holder.payCashLayout.setVisibility(View.INVISIBLE);
        }

        holder.expiryDateText.setText(context.getString(R.string.expiry) + CommonUtils.convertDateToGivenFormat(giftVoucher.getExpiryDateMillis(), "dd-MM-yyyy"));

        // Sold out takes priority over the cart count: the dim overlay covers the card, and
        // neither the add button nor the counter is shown.
        if (giftVoucher.isSoldOut()) {
            holder.outOfStockText.setVisibility(View.VISIBLE);
            holder.addText.setVisibility(View.INVISIBLE);
            holder.plusMinusCountLayout.setVisibility(View.INVISIBLE);
            holder.soldOutDimView.setVisibility(View.VISIBLE);
            holder.soldOutDimView.setOnClickListener(null);
        } else if (giftVoucher.getCartCount() == 0){
            holder.outOfStockText.setVisibility(View.INVISIBLE);
            holder.addText.setVisibility(View.VISIBLE);
            holder.plusMinusCountLayout.setVisibility(View.INVISIBLE);
            if ((giftVoucher.getPurchaseRestriction() == 0) || !(giftVoucher.getProductECashCost() <= maxEcashCost)) {
                holder.soldOutDimView.setVisibility(View.VISIBLE);
                holder.soldOutDimView.setOnClickListener(null);
                holder.addText.setTextColor(ContextCompat.getColor(context, R.color.gray_light_color));
                holder.addText.setBackgroundResource(R.drawable.shape_border_gray_background);
                giftVoucher.setDisableAdd(true);
            }else {
                holder.soldOutDimView.setVisibility(View.INVISIBLE);
                holder.soldOutDimView.setClickable(false);
                holder.addText.setTextColor(ContextCompat.getColor(context, R.color.yatra_red));
                holder.addText.setBackgroundResource(R.drawable.shape_border_red_background);
                giftVoucher.setDisableAdd(false);
            }
        }else {

            // A voucher already in the cart has its plus greyed and disabled once the count
            // reaches the purchase restriction or the cost exceeds the budget. With a restriction
            // of 3 and a count of 3, no more can be added.
            if ((giftVoucher.getCartCount() == giftVoucher.getPurchaseRestriction()) || (giftVoucher.getProductECashCost() > maxEcashCost)){
                holder.plusImage.setColorFilter(ContextCompat.getColor(context, R.color.gray_light_color));
                giftVoucher.setDisablePlus(true);
            }else {
                holder.plusImage.setColorFilter(ContextCompat.getColor(context, R.color.yatra_red));
                giftVoucher.setDisablePlus(false);
            }
            holder.outOfStockText.setVisibility(View.INVISIBLE);
            holder.addText.setVisibility(View.INVISIBLE);
            holder.voucherCountText.setText(giftVoucher.getCartCount() + "");
            holder.plusMinusCountLayout.setVisibility(View.VISIBLE);
            holder.soldOutDimView.setVisibility(View.INVISIBLE);
            holder.soldOutDimView.setClickable(false);
        }

        // Listeners are rebuilt on every bind, so a recycled holder acts on the voucher now bound
        // to it. The disable flags they check are recomputed only when the row is bound again, not
        // after each click.
        holder.addText.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!giftVoucher.isDisableAdd()) {
                    holder.addText.setVisibility(View.INVISIBLE);
                    holder.plusMinusCountLayout.setVisibility(View.VISIBLE);
                    // Moves the count from 0 to 1 and swaps the add button for the counter without
                    // rebinding. The cast below requires the adapter's context to be a
                    // VoucherSearchResultsActivity.
                    giftVoucher.setCartCount((giftVoucher.getCartCount() + 1));
                    holder.voucherCountText.setText(giftVoucher.getCartCount() + "");
                    // update count in cart
                    giftVoucher.setPurcahseCount(giftVoucher.getCartCount());
                    ((VoucherSearchResultsActivity)getContext(VoucherDetailsAdapter2.this)).addToCart(giftVoucher);
                }
            }
        });

        holder.plusImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!giftVoucher.isDisablePlus()) {
                    giftVoucher.setCartCount((giftVoucher.getCartCount() + 1));
                    holder.voucherCountText.setText(giftVoucher.getCartCount() + "");
                    animatePulse(holder.voucherCountText);
                    // update count in cart
                    giftVoucher.setPurcahseCount(giftVoucher.getCartCount());
                    ((VoucherSearchResultsActivity) getContext(VoucherDetailsAdapter2.this)).addToCart(giftVoucher);
                }
            }
        });

        holder.minusImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                if (!minusLocked) {
                    // Decrements the count and hands the voucher, with its new count, to
                    // removeFromCart; the card's state is not re-evaluated until the next bind.
                    giftVoucher.setCartCount((giftVoucher.getCartCount() - 1));
                    holder.voucherCountText.setText(giftVoucher.getCartCount() + "");
                    animatePulse(holder.voucherCountText);
                    // update count in cart
                    giftVoucher.setPurcahseCount(giftVoucher.getCartCount());
                    // Update the cart
                    ((VoucherSearchResultsActivity) getContext(VoucherDetailsAdapter2.this)).removeFromCart(giftVoucher);
                }
            }
        });


        holder.viewDetailsText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Terms open only when the budget is non-zero. A null terms text is sent as an
                // empty string, so the extra is never null.
                if (readMaxEcashCost(VoucherDetailsAdapter2.this) != 0) {
                    String terms = giftVoucher.getProductTermsAndConditions();
                    if (terms == null) {
                        terms = "";
                    }
                    Intent intent = new Intent(getContext(VoucherDetailsAdapter2.this), VoucherTermsAndConditionsActivity.class);
                    intent.putExtra("brand_logo", giftVoucher.getVendorLogoUrl());
                    intent.putExtra("expiry_date", CommonUtils.convertDateToGivenFormat(giftVoucher.getExpiryDateMillis(), "dd MMM yyyy"));
                    intent.putExtra("voucher_value", giftVoucher.getVoucherCashValue() + "");
                    intent.putExtra("terms", terms);
                    getContext(VoucherDetailsAdapter2.this).startActivity(intent);
                }
            }
        });
        vouchers.set(position, giftVoucher);
    }


    /**
     * Scales the view up to 1.8 times around its centre over 100 ms. No fill-after is set, so the
     * view returns to its normal size when the animation ends.
     */
    public void animatePulse(View v){
        ScaleAnimation scale = new ScaleAnimation((float) 1.0, (float) 1.8 , (float) 1.0, (float) 1.8, Animation.RELATIVE_TO_SELF, (float) 0.5, Animation.RELATIVE_TO_SELF, (float) 0.5);

         scale.setDuration(100);

         v.setAnimation(scale);
         scale.start();
     }

    /**
     * Static accessors that the anonymous click listeners use to read this adapter's context and
     * budget.
     */
    static Context getContext(VoucherDetailsAdapter2 adapter) {
        return adapter.context;
    }

    static float readMaxEcashCost(VoucherDetailsAdapter2 adapter) {
        return adapter.maxEcashCost;
    }

    @Override
    public int getItemCount() {
        DebugLog.debugTagged("VoucherDetailsAdapter","onBindViewHolder() start called size:" + vouchers.size());
        return vouchers.size();
    }

    @Override
    public int getItemViewType(int position) {
        DebugLog.debugTagged("VoucherDetailsAdapter","onBindViewHolder() start called");
        return super.getItemViewType(position);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public float getMaxEcashCost() {
        return maxEcashCost;
    }

    public void setMaxEcashCost(float maxEcashCost) {
        this.maxEcashCost = maxEcashCost;
    }

    /**
     * The int budget is widened to float. setMaxEcashCost can change it later, but bound cards
     * show the change only after they are rebound.
     */
    public VoucherDetailsAdapter2(Context context, List<GiftVoucher>vouchers, int maxEcashCost) {
        DebugLog.debugTagged("devuser","constructor() start called:" + vouchers);
        this.context = context;
        this.vouchers = vouchers;
        this.maxEcashCost = maxEcashCost;
    }

    /**
     * Replaces the list without notifying; visible cards change only after a notify call.
     */
    public void setVouchers( List<GiftVoucher> vouchers){
        this.vouchers = vouchers;
    }

}
