/*
 * Lists applied vouchers in a RecyclerView, each with its redeemed amount in rupees, a partly
 * masked code and any remaining balance. A tap on a row's delete icon reports that row's adapter
 * position to the listener given at construction. The adapter leaves its list as it is, so
 * removing the entry and refreshing the view is up to the listener.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import com.zalritro.payment.domains.Vouchers;
import com.zalritro.payment.utils.PaymentUtils;

import java.util.List;

public class VoucherAdapter extends RecyclerView.Adapter<VoucherAdapter.VoucherViewHolder> {
    private VoucherRemoveListener listener;
    private List<Vouchers> vouchers;
    private Context context;

    public VoucherAdapter(Context context, List<Vouchers> vouchers, VoucherRemoveListener listener) {
        this.context = context;
        this.vouchers = vouchers;
        this.listener = listener;
    }


    /**
     * Swaps the three characters at indices 3 to 5 for "***" wherever that triple occurs, so
     * "ABCDEFGH" becomes "ABC***GH". Non-empty codes are expected to have at least six characters,
     * and an empty code maps to an empty string.
     */
    private String maskVoucherCode(String pVoucherCode) {
        String maskedCharacters = "***";
        String maskedCode;
        if (pVoucherCode.length() > 0) {
            String substring = pVoucherCode.substring(3, 6);

            maskedCode = pVoucherCode.replace(substring, maskedCharacters);
        } else {
            maskedCode = "";
        }
        return maskedCode;
    }

    @Override
    public void onBindViewHolder(VoucherViewHolder holder, int position) {
        Vouchers voucher = vouchers.get(position);
        // A null entry is skipped without binding.
        if (voucher != null) {
            holder.redeemedText.setText(PaymentUtils.formatCurrencyPrice(voucher.getRedeemedBalance(), PaymentUtils.getIndianCurrencylogo()));
            holder.codeText.setText(maskVoucherCode(voucher.getCode()));
            // The balance line shows only for a positive balance and is hidden otherwise, so a
            // reused row does not keep an old balance. Unlike the redeemed amount, the balance is
            // printed without the currency formatting.
            if (voucher.getAvailableBalance() > 0) {
                holder.balanceText.setVisibility(View.VISIBLE);
                holder.balanceText.setText("Balance: " + voucher.getAvailableBalance());
            } else {
                holder.balanceText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public VoucherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_applied_voucher, parent,
                false);
        return new VoucherViewHolder(view);
    }

    public interface VoucherRemoveListener {
        void onItemRemoved(final int pPosition);
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public class VoucherViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private ImageView deleteIcon;
        private TextView redeemedText;
        private TextView codeText;
        private TextView balanceText;

        public VoucherViewHolder(View view) {
            super(view);
            redeemedText = view.findViewById(R.id.txt_redeemed_amount);
            codeText = view.findViewById(R.id.txt_voucher_code);
            balanceText = view.findViewById(R.id.txt_balance_amount);
            deleteIcon = view.findViewById(R.id.iv_delete_view);
            deleteIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While no listener is set, taps on the delete icon do nothing.
            if (listener == null)
                return;
            int position = getAdapterPosition();
            listener.onItemRemoved(position);
        }
    }
}
