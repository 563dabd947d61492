/*
 * Lists currency conversion options as radio rows, each showing the amount converted into that
 * currency, and lets the user pick one. Binding computes amount divided by rate, writes the result
 * back onto the CurrencyConversion and puts the currency object in the row's tag. A click reads
 * that tag, moves the check from the previously selected view to the clicked one, and refreshes
 * the INR message across every holder bound so far. It then notifies the listener with showDialog
 * false. The selection lives only in selectedView and the radio buttons' checked state, not in the
 * data list.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import com.zalritro.payment.domains.CurrencyConversion;
import com.zalritro.payment.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.List;

public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.CurrencyViewHolder> {

    /**
     * Gathers every holder passed to onBindViewHolder so updateInrVisibility can walk them; a
     * holder that is bound again is added again.
     */
    private List<CurrencyViewHolder> holders = new ArrayList<>();
    private List<CurrencyConversion> currencies;
    private LayoutInflater inflater;
    private Context context;
    private CurrencySelectionListener listener;
    /**
     * The row view clicked last. It is null until the first click, and that decides whether an old
     * radio button has to be cleared.
     */
    private View selectedView;
    /**
     * Base amount that each currency's rate divides.
     */
    private int amount;
    private String label;

    public CurrencyAdapter(Context context, String label, List<CurrencyConversion> currencies,
                           int amount, CurrencySelectionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.currencies = currencies;
        this.amount = amount;
        this.listener = listener;
        this.label = label;
    }

    /**
     * Hides the INR message on every row and shows it again only on the selected row
     * when that row is INR.
     */
    private void updateInrVisibility(int selectedPosition) {
        if (holders != null) {
            for (CurrencyViewHolder viewHolder : holders) {
                viewHolder.getInrMessage().setVisibility(View.GONE);
                // The shown code is lowercased first, so "INR" and "inr" both match.
                if (viewHolder.tagView.getText().toString().toLowerCase().equals("inr") &&
                        selectedPosition == viewHolder.getAdapterPosition()){
                    viewHolder.getInrMessage().setVisibility(View.VISIBLE);
                    viewHolder.getInrMessage().setFocusableInTouchMode(true);
                }
            }
        }
    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_paypal_currency_selection, parent, false);
        CurrencyViewHolder holder = new CurrencyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final CurrencyViewHolder holder, final int adapterPosition) {
        final CurrencyConversion currency = currencies.get(adapterPosition);

        // Each bind clears the check, so a reused row does not show another currency's selection.
        holder.radioButton.setChecked(false);
        holder.tagView.setText(currency.getCode());
        holder.nameView.setText("(" + currency.getName() + ")");

        // The rate is parsed from a string, and a non-numeric value throws NumberFormatException.
        // For example, an amount of 1000 with rate "80" gives 12.5.
        float localRate = Float.parseFloat(currency.getRate());
        float result = amount / localRate;

        // Writes the converted value onto the shared CurrencyConversion, so the object handed to
        // the listener on click already carries it.
        currency.setConvertedAmount(result);

        // Strips a "U+" prefix from the stored code point before turning it into the symbol used
        // by the price formatter.
        String unicode = PaymentUtils.unicodeToString(currency.getUnicode().replace("U+", ""));

        holder.amountView.setText(PaymentUtils.formatCurrencyPrice(result, unicode));

        holder.layout.setTag(currency);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                CurrencyConversion data = (CurrencyConversion) v.getTag();
                // The first click has no earlier view to uncheck; later clicks uncheck the old
                // radio button before checking the new one.
                if (selectedView == null) {
                    RadioButton radioButton = (RadioButton) v.findViewById(R.id.rb_currency);
                    radioButton.setChecked(true);
                    selectedView = v;
                } else {
                    ((RadioButton) selectedView.findViewById(R.id.rb_currency)).setChecked(false);
                    ((RadioButton) v.findViewById(R.id.rb_currency)).setChecked(true);
                    selectedView = v;
                }
                v.invalidate();
                selectedView.invalidate();

                // Passes the position captured when this row was bound; a holder shows the INR
                // message only if that matches its current adapter position.
                updateInrVisibility(adapterPosition);

                listener.onCurrencySelected(data, false);
            }
        });

        holders.add(holder);
    }

    @Override
    public int getItemCount() {
        return currencies.size();
    }


    public class CurrencyViewHolder extends RecyclerView.ViewHolder {

        public TextView tagView;
        public RadioButton radioButton;
        public TextView nameView;
        public TextView amountView;
        public RelativeLayout layout;
        private TextView inrMessageView;

        public CurrencyViewHolder(View view) {
            super(view);
            radioButton = (RadioButton) view.findViewById(R.id.rb_currency);
            tagView = (TextView) view.findViewById(R.id.txt_currency_tag);
            nameView = (TextView) view.findViewById(R.id.txt_currency_name);
            amountView = (TextView) view.findViewById(R.id.txt_amount);
            layout = (RelativeLayout) view.findViewById(R.id.layout_currency);
            inrMessageView = (TextView) view.findViewById(R.id.inr_message);
        }

        private TextView getInrMessage() {
            return inrMessageView;
        }
    }

    public interface CurrencySelectionListener {
        void onCurrencySelected(CurrencyConversion currency, boolean showDialog);
    }
}
