/*
 * Shows each EcashSummaryItemInfo as a wallet transaction row in a RecyclerView. The row has a
 * date block split into day, month and year, a signed and coloured amount, and optional type,
 * reference and description texts. onCreateViewHolder inflates the row layout, and
 * EcashSummaryViewHolder keeps its views. onBindViewHolder writes every field on each bind,
 * clearing texts and switching visibility so a reused row never shows values from its previous
 * item.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.EcashSummaryItemInfo;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.Calendar;
import java.util.List;

/**
 * Adapter to inflate View
 */

public class EcashSummaryAdapter extends RecyclerView.Adapter<EcashSummaryAdapter.EcashSummaryViewHolder> {

    private Context context;
    private List<EcashSummaryItemInfo> items;
    private Calendar calendar;

    public EcashSummaryAdapter(Context context, List<EcashSummaryItemInfo> items) {
        this.context = context;
        this.items = items;
        calendar = Calendar.getInstance();
    }

    @Override
    public EcashSummaryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_ecash_account_summary, viewGroup,
                false);

        EcashSummaryViewHolder pvh = new EcashSummaryViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(EcashSummaryViewHolder ecashSummaryViewHolder, int i) {
        EcashSummaryItemInfo itemInfo = items.get(i);
        String date = itemInfo.getSummaryDescriptionDate();
        // The date must contain a comma, and the part before the comma must hold at least three
        // characters. For "Mar 05, 2021", splitting gives "Mar 05" and " 2021". The day is the
        // last two characters "05", the month is the first three "Mar", and the year is the
        // trimmed "2021".
        if(date!=null && date.contains(",")){
            ecashSummaryViewHolder.dateLayout.setVisibility(View.VISIBLE);
            String[] dateString = date.split(",");
            ecashSummaryViewHolder.dateText.setText(dateString[0].substring(dateString[0].length() - 2, dateString[0].length()).trim());
            ecashSummaryViewHolder.monthText.setText(dateString[0].substring(0, 3).trim());
            ecashSummaryViewHolder.yearText.setText(dateString[1].trim());
        } else {
            // INVISIBLE hides the date block but keeps its space, so rows without a date still
            // line up with dated rows.
            ecashSummaryViewHolder.dateLayout.setVisibility(View.INVISIBLE);
        }

        SpannableString amt;
        String originalText;
        // A row whose first description reads "total ecash", in any case, shows its amount
        // formatted but with no sign and no colour.
        if(!CommonUtils.isNullOrEmpty(itemInfo.getDescriptionOne())
                && "total ecash".equals(itemInfo.getDescriptionOne().toLowerCase())){
            originalText  = TextFormatter.formatPriceText(itemInfo.getAmount(),context);
            amt = new SpannableString(originalText);

        } else {

            // A debit gets a "-" prefix and a credit a "+" prefix, but only when the amount is
            // above zero. The span from 0 to 1 colours just the first character: red for a debit,
            // green for a credit. With an amount of zero or less, there is no sign, so that span
            // colours the first character of the formatted price.
            if (itemInfo.getWalletAction().equalsIgnoreCase("DEBIT")) {
                originalText  = (itemInfo.getAmount() > 0 ? "-" : "")
                        + TextFormatter.formatPriceText(itemInfo.getAmount(),context);
                amt = new SpannableString(originalText);
                amt.setSpan(new ForegroundColorSpan(Color.parseColor("#F44336")), 0, 1, 0);
            } else {
                originalText  = (itemInfo.getAmount() > 0 ? "+" : "")
                        + TextFormatter.formatPriceText(itemInfo.getAmount(),context);
                amt = new SpannableString(originalText);
                amt.setSpan(new ForegroundColorSpan(Color.parseColor("#8BC34A")), 0, 1, 0);
            }
        }

        ecashSummaryViewHolder.amountText.setText(amt);
        // GONE collapses the type line entirely when there is no eCash type, rather than leaving a
        // blank gap.
        if(CommonUtils.isNullOrEmpty(itemInfo.getEcashType())){
            ecashSummaryViewHolder.expiryText.setVisibility(View.GONE);
        } else {
            ecashSummaryViewHolder.expiryText.setVisibility(View.VISIBLE);
            ecashSummaryViewHolder.expiryText.setText(itemInfo.getEcashType());
        }
        // Each optional text is cleared before it is set, because holders are reused and an empty
        // field would otherwise keep the previous item's text.
        ecashSummaryViewHolder.referenceText.setText("");
        if(!CommonUtils.isNullOrEmpty(itemInfo.getReferenceNumber())){
            String referenceNumber = "Ref# " + itemInfo.getReferenceNumber();
            ecashSummaryViewHolder.referenceText.setText(referenceNumber);
        }
        ecashSummaryViewHolder.earnedText.setText("");
        if(!CommonUtils.isNullOrEmpty(itemInfo.getDescriptionTwo())) {
            ecashSummaryViewHolder.earnedText.setText(itemInfo.getDescriptionTwo());
        }
        ecashSummaryViewHolder.earnedForText.setText("");
        if(!CommonUtils.isNullOrEmpty(itemInfo.getDescriptionOne())){
            ecashSummaryViewHolder.earnedForText.setText(itemInfo.getDescriptionOne());
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row, so binding does not search the view
     * tree.
     */
    class EcashSummaryViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, monthText, yearText, amountText, expiryText, referenceText, earnedText, earnedForText;
        private final RelativeLayout dateLayout;

        EcashSummaryViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.textView_cash_summary_date);
            monthText = (TextView) itemView.findViewById(R.id.textView_cash_summary_month);
            yearText = (TextView) itemView.findViewById(R.id.textView_cash_summary_year);
            amountText = (TextView) itemView.findViewById(R.id.textView_Amount);
            expiryText = (TextView) itemView.findViewById(R.id.textView_cash_expiry_date);
            referenceText = (TextView) itemView.findViewById(R.id.textView_references_number);
            earnedText = (TextView) itemView.findViewById(R.id.textView_cash_earned);
            earnedForText = (TextView) itemView.findViewById(R.id.textView_cash_earned_for);
            dateLayout = (RelativeLayout) itemView.findViewById(R.id.rl_ecash_date);
        }
    }
}
