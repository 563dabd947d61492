/*
 * Shows vouchers as rows, each with an image loaded by Picasso and a name whose last two words are
 * bold. Vertical padding depends on position, so the first row has extra space above and the last
 * has none below. Rows bind directly from the list given at construction, and its size sets the
 * item count.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.appcommons.utils.PixelUtil;
import com.zalritro.hotels.R;
import com.zalritro.login.domains.YatraSmartVoucher;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {

    /**
     * The Vouchers.
     */
    private List<YatraSmartVoucher> vouchers;
    /**
     * The Context.
     */
    private Context context;

    /**
     * Instantiates a new Voucher adapter.
     *
     * @param context  the context
     * @param vouchers the vouchers
     */
    public VoucherAdapter(Context context, List<YatraSmartVoucher> vouchers) {

        this.vouchers = vouchers;

        this.context = context;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        // Padding is given in dp and converted to pixels. The first row gets 16 above and 8 below,
        // the last 4 above and 0 below, and others 4 above and 8 below. A single-item list takes
        // the first-row padding, since position 0 is checked first.
        if (position == 0) {
            VoucherViewHolder.getContainerLayout(holder).setPadding(PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 16), PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 8));
        } else if (position == vouchers.size() - 1) {
            VoucherViewHolder.getContainerLayout(holder).setPadding(PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 0));
        } else {
            VoucherViewHolder.getContainerLayout(holder).setPadding(PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 4), PixelUtil.dpToPx(context, 0), PixelUtil.dpToPx(context, 8));
        }
        // Without a URL, any pending load into this recycled image view is cancelled and the image
        // cleared, so an earlier voucher's picture does not appear.
        if (vouchers.get(position).getUrl() != null) {
            Picasso.get().load(vouchers.get(position).getUrl()).into(VoucherViewHolder.getVoucherImage(holder));
        } else {
            Picasso.get().cancelRequest(VoucherViewHolder.getVoucherImage(holder));
            VoucherViewHolder.getVoucherImage(holder).setImageDrawable(null);
        }
        // The name must contain at least two space-separated words. For "Get 10 off", with length
        // 10, the span starts at 10 - 1 - 3 - 2 = 4 and covers "10 off".
        String[] words = vouchers.get(position).getName().split(" ");
        Spannable spannable = new SpannableString(vouchers.get(position).getName());
        // Bold the last two words of the name
        spannable.setSpan(
                new StyleSpan(Typeface.BOLD),
                spannable.length() - 1 - words[words.length - 1].length() - words[words.length - 2].length(),
                spannable.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
        );
        VoucherViewHolder.getVoucherText(holder).setText(spannable);
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates hotel_voucher_listitem against the parent without attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_voucher_listitem, parent, false);
        return new VoucherViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * The type Voucher view holder.
     */
    class VoucherViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are found once in the constructor and reached through the static accessors below.
         */
        private final TextView voucherText;
        private final ImageView voucherImage;
        private final LinearLayout containerLayout;


        /**
         * Instantiates a new Voucher view holder.
         *
         * @param view the view
         */
        public VoucherViewHolder(View view) {
            super(view);
            voucherText = view.findViewById(R.id.tv_voucher_text);
            voucherImage = view.findViewById(R.id.iv_voucher);
            containerLayout = view.findViewById(R.id.ll_layout);
        }

        static ImageView getVoucherImage(VoucherViewHolder holder) {
            return holder.voucherImage;
        }

        static TextView getVoucherText(VoucherViewHolder holder) {
            return holder.voucherText;
        }

        static LinearLayout getContainerLayout(VoucherViewHolder holder) {
            return holder.containerLayout;
        }
    }
}
