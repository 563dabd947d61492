/*
 * Renders the cart held in a GiftVoucher2 as a bottom sheet list: a header row, one row per entry
 * in the cart's voucher map, and a charges row at the end. getItemViewType and getItemCount fix
 * that layout, onCreateViewHolder inflates the matching view, and onBindViewHolder fills item rows
 * from the map and the charges row from the cart's running totals. When editable, each item row
 * can be cancelled. Cancelling subtracts the item's totals from the cart, removes it from the map,
 * tells the host activity once per unit and refreshes the whole list. The context must be a
 * VoucherSearchResultsActivity for those callbacks.
 */
package com.zalritro.voucher.ecash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.activity.VoucherSearchResultsActivity;
import com.zalritro.voucher.ecash.domains.GiftVoucher;
import com.zalritro.voucher.ecash.utils.VoucherUtils;

import java.util.ArrayList;

import app.voucher.viewholders.VoucherViewHolders;
import giftvoucher.model.GiftVoucher2;

/**
 * The type Bottom sheet adapter.
 *
 *
 */

public class BottomSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String tag = "BottomSheetAdapter";
    /**
     * Shared with the caller; cancel clicks change its totals and voucher map in place.
     */
    private GiftVoucher2 cart;
    /**
     * View type codes; onCreateViewHolder switches on the same literal values 0, 1 and 2.
     */
    private final int typeHeader = 0, typeItem = 1, typeBottom = 2;
    private Context context;
    private int cartSize;
    /**
     * When true, item rows show cancel controls and the charges row shows the pay or redeem
     * action; when false, the sheet is read-only.
     */
    private final boolean editable;

    public BottomSheetAdapter(Context context, GiftVoucher2 cart, boolean editable) {
        this.context = context;
        this.editable = editable;
        this.cart = cart;
        cartSize = cart.getVoucherMap().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Item rows start at position 1 after the header, so position minus 1 indexes the map
        // values in their iteration order; the values are copied into a new list on every bind.
        if (holder instanceof VoucherViewHolders.VoucherQuantityHolder) {
            final GiftVoucher2 item = new ArrayList<>(cart.getVoucherMap().values()).get(position - 1);
            PicassoUtils.newInstance().loadImage(context, item.getBrandLogoUrl(), ((VoucherViewHolders.VoucherQuantityHolder) holder).getBrandImage());
            ((VoucherViewHolders.VoucherQuantityHolder) holder).getVoucherValueText().setText(TextFormatter.formatPriceText(item.getVoucherValue(), context));
            ((VoucherViewHolders.VoucherQuantityHolder) holder).getVoucherQuantityText().setText(String.valueOf(item.getCount()));
            ((VoucherViewHolders.VoucherQuantityHolder) holder).getEcashText().setText(TextFormatter.formatPriceText(item.getEcashPaid(), context));
            // The cash line is hidden when no cash is paid, so a voucher bought fully with eCash
            // shows only its eCash price.
            if (item.getCashPaid() == 0) {
                ((VoucherViewHolders.VoucherQuantityHolder) holder).getCashText().setVisibility(View.GONE);
            } else {
                ((VoucherViewHolders.VoucherQuantityHolder) holder).getCashText().setVisibility(View.VISIBLE);
                ((VoucherViewHolders.VoucherQuantityHolder) holder).getCashText().setText(TextFormatter.formatPriceText(item.getCashPaid(), context));
            }
            if (editable) {
                ((VoucherViewHolders.VoucherQuantityHolder) holder).cancelSelected.setVisibility(View.VISIBLE);
                ((VoucherViewHolders.VoucherQuantityHolder) holder).cancelSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cart totals hold the sum over all units, so each total is reduced by
                        // count times the per-unit amount; for example, 3 units at 50 eCash take
                        // 150 off the cart's eCash total.
                        cart.setEcashPaid(cart.getEcashPaid() - (item.getCount() * item.getEcashPaid()));
                        cart.setGrossCashPaid(cart.getGrossCashPaid() - (item.getCount() * item.getGrossCashPaid()));
                        cart.setCashPaid(cart.getCashPaid() - (item.getCount() * item.getCashPaid()));
                        cart.setGstPaid(cart.getGstPaid() - (item.getCount() * item.getGstPaid()));
                        cart.setHandlingChargesPaid(cart.getHandlingChargesPaid() - (item.getCount() * item.getHandlingChargesPaid()));
                        // Removing the key shrinks the map, which drops this row from getItemCount
                        // and moves the charges row up by one.
                        cart.getVoucherMap().remove(item.getVoucherNo());

                        // Reports each unit separately: with a count of 3 the activity gets
                        // removeFromCart with cart counts 2, 1 and 0, and the item's count is left
                        // at 0.
                        while (item.getCount() > 0) {
                            item.setCount(item.getCount() - 1);
                            GiftVoucher giftVoucher = new GiftVoucher();
                            giftVoucher.setCartCount(item.getCount());
                            giftVoucher.setGstValue(item.getGstPaid());
                            giftVoucher.setProductCashCost(item.getCashPaid());
                            giftVoucher.setProductHandlingCharges(item.getHandlingChargesPaid());
                            giftVoucher.setProductECashCost(item.getEcashPaid());
                            giftVoucher.setProductCode(item.getVoucherNo());
                            ((VoucherSearchResultsActivity) context).removeFromCart(giftVoucher);
                        }
                        // Once the last voucher is removed, the cart sheet is closed rather than
                        // left showing only the header and charges rows.
                        if(cart.getVoucherMap().size() == 0) {
                            ((VoucherSearchResultsActivity)context).getCartFragment().dismiss();
                        }

                        // A full refresh is used because the removal changes both the item rows
                        // and the totals in the charges row.
                        notifyDataSetChanged();
                    }
                });
            }
        } else if (holder instanceof VoucherViewHolders.ChargesHolder) {
            ((VoucherViewHolders.ChargesHolder) holder).getHandlingChargesText().setText(VoucherUtils.formatPriceText(cart.getHandlingChargesPaid(), context));
            ((VoucherViewHolders.ChargesHolder) holder).getGstChargesText().setText(VoucherUtils.formatPriceText(cart.getGstPaid(), context));
            ((VoucherViewHolders.ChargesHolder) holder).getCashChargesText().setText(VoucherUtils.formatPriceText(cart.getGrossCashPaid(), context));
            ((VoucherViewHolders.ChargesHolder) holder).getEcashChargesText().setText(context.getString(R.string.eCash)+" " + TextFormatter.formatPriceText(cart.getEcashPaid(), context));
            // A zero handling charge is labelled free; otherwise the caption is cleared and made
            // INVISIBLE, so it keeps its space.
            if (cart.getHandlingChargesPaid() == 0.0d) {
                ((VoucherViewHolders.ChargesHolder) holder).freeCaptionText.setText(context.getString(R.string.free));
                ((VoucherViewHolders.ChargesHolder) holder).freeCaptionText.setVisibility(View.VISIBLE);
            } else {
                ((VoucherViewHolders.ChargesHolder) holder).freeCaptionText.setText("");
                ((VoucherViewHolders.ChargesHolder) holder).freeCaptionText.setVisibility(View.INVISIBLE);
            }
            if (editable) {
                ((VoucherViewHolders.ChargesHolder) holder).chargesPaidLayout.setVisibility(View.GONE);
                ((VoucherViewHolders.ChargesHolder) holder).redeemLayout.setVisibility(View.GONE);
                ((VoucherViewHolders.ChargesHolder) holder).bottomSheetBottomLayout.setVisibility(View.VISIBLE);
                ((VoucherViewHolders.ChargesHolder) holder).redeemValueText.setText(context.getString(R.string.eCash)+ " " + TextFormatter.formatPriceText(cart.getEcashPaid(), context));
                // With no gross cash due the order is paid fully in eCash, so the cash caption,
                // GST and handling lines are hidden and the button reads redeem now instead of pay
                // now.
                if (cart.getGrossCashPaid() == 0f) {
                    ((VoucherViewHolders.ChargesHolder) holder).youPayCaptionLayout.setVisibility(View.GONE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartGstLayout.setVisibility(View.GONE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartHandlingChargeLayout.setVisibility(View.GONE);
                    ((VoucherViewHolders.ChargesHolder) holder).payNowText.setText(context.getString(R.string.redeem_now));
                } else {
                    ((VoucherViewHolders.ChargesHolder) holder).youPayCaptionLayout.setVisibility(View.VISIBLE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartGstLayout.setVisibility(View.VISIBLE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartHandlingChargeLayout.setVisibility(View.VISIBLE);
                    ((VoucherViewHolders.ChargesHolder) holder).payNowText.setText(context.getString(R.string.pay_now));
                    ((VoucherViewHolders.ChargesHolder) holder).payValueText.setText(VoucherUtils.formatPriceText(cart.getGrossCashPaid(), context));
                }

                ((VoucherViewHolders.ChargesHolder) holder).payNowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((VoucherSearchResultsActivity)context).payNow();
                    }
                });
            } else {
                // Read-only view: the paid charges block and its GST and handling lines show only
                // when some cash was paid.
                if (cart.getGrossCashPaid() == 0f) {
                    ((VoucherViewHolders.ChargesHolder) holder).cartGstLayout.setVisibility(View.GONE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartHandlingChargeLayout.setVisibility(View.GONE);
                    ((VoucherViewHolders.ChargesHolder) holder).chargesPaidLayout.setVisibility(View.GONE);
                } else {
                    ((VoucherViewHolders.ChargesHolder) holder).chargesPaidLayout.setVisibility(View.VISIBLE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartGstLayout.setVisibility(View.VISIBLE);
                    ((VoucherViewHolders.ChargesHolder) holder).cartHandlingChargeLayout.setVisibility(View.VISIBLE);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.voucher_details_header_view, parent, false);

                // The header's cash column is set only when the header view is created, not on
                // bind, so later changes to the cart totals do not re-evaluate it.
                if(cart.getGrossCashPaid() == 0 ) {
                    view.findViewById(R.id.detail_header_cash).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.detail_header_cash).setVisibility(View.VISIBLE);
                }
                holder = VoucherViewHolders.createViewHolder(5, view);
                break;
            case 1:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.voucher_details_item_view, parent, false);
                holder = VoucherViewHolders.createViewHolder(6, view);
                break;
            case 2:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.voucher_details_bottom_view, parent, false);
                int paddingBottom = CommonUtils.getPixelFromDp(context, 15);
                // Only the right padding is set: paddingBottom when the sheet is read-only, and
                // the converted 0dp value when it is editable.
                view.setPadding(0, 0, editable ? CommonUtils.getPixelFromDp(context, 0) : paddingBottom, 0);
                holder = VoucherViewHolders.createViewHolder(7, view);
                break;
            // Unknown view types fall back to a plain item row.
            default:
                view = LayoutInflater.from(context)
                        .inflate(R.layout.voucher_details_item_view, parent, false);
                holder = VoucherViewHolders.createViewHolder(6, view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        // One header row and one charges row surround the map entries, so an empty map still
        // yields 2 rows.
        return cart.getVoucherMap().size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 vouchers, position 0 is the header, positions 1 and 2 are items, and position 3
        // is the bottom charges row.
        if (position == 0) {
            return typeHeader;
        } else if (position == cart.getVoucherMap().size() + 1) {
            return typeBottom;
        } else {
            return typeItem;
        }
    }
}
