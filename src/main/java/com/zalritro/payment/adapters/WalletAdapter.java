/*
 * Binds payment wallets into RecyclerView rows with a logo, a name and a radio button, and allows
 * one choice at a time. The selection lives in two fields. selectedWallet is compared by identity
 * on each bind to set the radio. selectedView is the row layout whose radio the next tap must
 * clear. The tap handler changes both radios directly instead of rebinding, then passes the
 * wallet's sub-option to the listener.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.payment.R;
import com.zalritro.payment.paymentutils.PaymentWallet;

import java.util.List;

/**
 * Shows wallets as single-choice radio rows. The selection is tracked through the last tapped wallet
 * and the row view showing it, and a tap reports that wallet's sub-option.
 */
public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private WalletSelectionListener listener;
    /**
     * Layout of the row last known to show the selected wallet; it stays null until a tap, or
     * until the selected wallet is bound again.
     */
    private View selectedView;
    private PaymentWallet selectedWallet;
    private List<PaymentWallet> wallets;

    public WalletAdapter(Context pContext, List<PaymentWallet> wallet,
            WalletSelectionListener pSelectionListener) {
        this.context = pContext;
        inflater = LayoutInflater.from(context);
        wallets = wallet;
        listener = pSelectionListener;
    }

    @Override
    public void onBindViewHolder(WalletViewHolder holder, int position) {
        PaymentWallet paymentWallet = wallets.get(position);
        // A row is checked only when it shows the wallet that was last tapped.
        boolean isSelected = paymentWallet == selectedWallet;
        holder.radioButton.setChecked(isSelected);
        if (isSelected) {
            // When the selected wallet is bound into a recycled holder, the reference moves to the
            // layout now showing it, so the next tap clears the right radio.
            selectedView = holder.layout;
        }
        // The name shows beside the logo, so a user tells the providers apart by it.
        int visibility = View.VISIBLE;
        holder.nameText.setVisibility(visibility);
        holder.nameText.setText(paymentWallet.getDisplayName());
        // The tag carries the wallet, so the click handler reads whichever wallet is bound to the
        // row at tap time and not a captured position.
        holder.layout.setTag(paymentWallet);
        Picasso.get().load(paymentWallet.getImageURL()).into(holder.logoView);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View pView) {
                PaymentWallet paymentWallet = (PaymentWallet) pView.getTag();
                // The radio is found inside the tapped layout. The first tap just checks it; later
                // taps first clear the radio in the previous layout.
                if (selectedView == null) {
                    ((RadioButton) pView.findViewById(R.id.rb_pay_later)).setChecked(true);
                    selectedView = pView;
                } else {
                    ((RadioButton) selectedView.findViewById(R.id.rb_pay_later)).setChecked(false);
                    ((RadioButton) pView.findViewById(R.id.rb_pay_later)).setChecked(true);
                    selectedView = pView;
                }
                selectedWallet = paymentWallet;
                pView.invalidate();
                selectedView.invalidate();
                // The listener is called without a null check, so the adapter must be built with a
                // non-null one.
                listener.onWalletSelected(paymentWallet.getSubOption());
            }
        });
    }

    @Override
    public WalletViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated without a parent, so the layout_ attributes on its XML root are not
        // applied, and the RecyclerView's layout manager supplies default layout params.
        View layout = inflater.inflate(R.layout.row_lazy_pay, null);
        WalletViewHolder walletViewHolder = new WalletViewHolder(layout);
        return walletViewHolder;
    }

    public int getItemCount() {
        return this.wallets.size();
    }

    public static interface WalletSelectionListener {
        void onWalletSelected(String pSubOption);
    }

    public class WalletViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public RelativeLayout layout;
        public TextView nameText;
        private ImageView logoView;

        /**
         * Views are looked up once per holder. The radio id is the same one the click handler
         * searches for.
         */
        public WalletViewHolder(View pView) {
            super(pView);
            this.radioButton = (RadioButton) pView.findViewById(R.id.rb_pay_later);
            this.nameText = (TextView) pView.findViewById(R.id.txt_pay_later);
            this.layout = (RelativeLayout) pView.findViewById(R.id.layout_currency);
            this.logoView = (ImageView) pView.findViewById(R.id.image_view);
        }

        public String toString() {
            return super.toString();
        }
    }
}
