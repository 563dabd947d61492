/*
 * Shows an eCash transaction summary with a header, item rows and a "view more" footer. The view
 * type depends only on the adapter position, not on the data. The item count is the list size, and
 * rows bind the list entry at their own position, so the entries at positions 0 and 4 take the
 * header and footer slots instead of being shown. Tapping the footer's text calls
 * SimpleActionListener.onAction. Dividers are hidden under the last item row shown.
 */
package com.zalritro.appcommons.adapters;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.EcashSummaryItemInfo;
import com.zalritro.appcommons.listeners.SimpleActionListener;
import com.zalritro.appcommons.utils.CommonUtils;

import java.util.Calendar;
import java.util.List;

public class EcashSummaryWithFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    private List<EcashSummaryItemInfo> items;
    private SimpleActionListener listener;
    private Calendar calendar;

    public EcashSummaryWithFooterAdapter(SimpleActionListener listener, List<EcashSummaryItemInfo> items) {
        this.listener = listener;
        this.items = items;
        calendar = Calendar.getInstance();
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_HEADER is 0, so only position 0 is a header. A list of five entries lays out as
        // header, item rows 1 to 3, then the footer. With fewer than five entries there is no
        // footer. With more than five, every position after 4 is an item row.
        if (position == TYPE_HEADER) {
            return TYPE_HEADER;
        }
        // the fifth row holds the "view more" footer
        if (position == 4) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than item or header gets the footer layout.
        RecyclerView.ViewHolder pvh = null;
        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_ecash_account_summary, viewGroup, false);
            pvh = new SummaryItemViewHolder(v);
            return pvh;
        }
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.home_recycler_header, viewGroup, false);
            pvh = new HeaderViewHolder(v);
            return pvh;
        }
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.home_recycler_bottom, viewGroup, false);
        pvh = new ViewMoreViewHolder(v);
        return pvh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof  SummaryItemViewHolder) {

            SummaryItemViewHolder summaryItemViewHolder = (SummaryItemViewHolder)viewHolder;

            // The row binds the entry at its own adapter position, with no offset for the header.
            EcashSummaryItemInfo itemInfo = items.get(position);
            String date = itemInfo.getSummaryDescriptionDate();
            // Same date split as the plain summary adapter: the last two characters of the part
            // before the comma are the day, its first three are the month, and the trimmed text
            // after the comma is the year.
            if(date!=null && date.contains(",")){
                String[] dateString = date.split(",");
                summaryItemViewHolder.dateText.setText(dateString[0].substring(dateString[0].length() - 2, dateString[0].length()).trim());
                summaryItemViewHolder.monthText.setText(dateString[0].substring(0, 3).trim());
                summaryItemViewHolder.yearText.setText(dateString[1].trim());
            }

            SpannableString amt = null;
            // The sign is always added here, whatever the amount, followed by a space, the rupee
            // sign and String.valueOf of the amount. A debit of 150 gives "- ₹150" followed by
            // whatever String.valueOf prints. The span colours only the leading sign, red for a
            // debit and green for a credit.
            if (itemInfo.getWalletAction().equalsIgnoreCase("DEBIT")) {
                String originalText  = "- \u20B9" + String.valueOf(itemInfo.getAmount());
                amt = new SpannableString(originalText);
                amt.setSpan(new ForegroundColorSpan(Color.parseColor("#F44336")), 0, 1, 0);
            } else {
                String originalText  = "+ \u20B9" + String.valueOf(itemInfo.getAmount());
                amt = new SpannableString(originalText);
                amt.setSpan(new ForegroundColorSpan(Color.parseColor("#8BC34A")), 0, 1, 0);
            }
            summaryItemViewHolder.amountText.setText(amt);
            if(CommonUtils.isNullOrEmpty(itemInfo.getEcashType())){
                summaryItemViewHolder.expiryText.setVisibility(View.GONE);

            } else {
                summaryItemViewHolder.expiryText.setVisibility(View.VISIBLE);
                summaryItemViewHolder.expiryText.setText(itemInfo.getEcashType());
            }
            if(!CommonUtils.isNullOrEmpty(itemInfo.getReferenceNumber())){
                String referenceNumber = "Ref# " + itemInfo.getReferenceNumber();
                summaryItemViewHolder.referenceText.setText(referenceNumber);
            } else {
                summaryItemViewHolder.referenceText.setText("");
            }
            if(!CommonUtils.isNullOrEmpty(itemInfo.getDescriptionTwo())) {
                summaryItemViewHolder.earnedText.setText(itemInfo.getDescriptionTwo());
            } else {
                summaryItemViewHolder.earnedText.setText("");
            }

            // The divider is hidden on the last item row shown. With exactly five entries,
            // position 4 is the footer, so position 3 hides its divider. With three entries,
            // position 2 is the last row and hides it. With more than five, every row keeps its
            // divider.
            if(items.size()==5){
                if( position == items.size()-2){
                    summaryItemViewHolder.dividerView.setVisibility(View.GONE);
                } else {
                    summaryItemViewHolder.dividerView.setVisibility(View.VISIBLE);

                }
            } else if (items.size() < 5 && position == items.size()-1) {
                summaryItemViewHolder.dividerView.setVisibility(View.GONE);
            } else {
                summaryItemViewHolder.dividerView.setVisibility(View.VISIBLE);
            }

            if(!CommonUtils.isNullOrEmpty(itemInfo.getDescriptionOne())){
                summaryItemViewHolder.earnedForText.setText(itemInfo.getDescriptionOne());
            } else {
                summaryItemViewHolder.earnedForText.setText("");
            }


        } else if (viewHolder instanceof ViewMoreViewHolder){
            ViewMoreViewHolder viewMoreViewHolder = (ViewMoreViewHolder) viewHolder;
            // A fresh click listener is set on every bind and replaces the earlier one. The
            // listener passed to the constructor must not be null when the footer is tapped.
            viewMoreViewHolder.viewMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAction();
                }
            });
        }

    }



    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Item-row views, including the divider that onBindViewHolder shows or hides.
     */
    class SummaryItemViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, monthText, yearText, amountText, expiryText, referenceText, earnedText, earnedForText;
        View dividerView;


        SummaryItemViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.textView_cash_summary_date);
            monthText = (TextView) itemView.findViewById(R.id.textView_cash_summary_month);
            yearText = (TextView) itemView.findViewById(R.id.textView_cash_summary_year);
            amountText = (TextView) itemView.findViewById(R.id.textView_Amount);
            expiryText = (TextView) itemView.findViewById(R.id.textView_cash_expiry_date);
            referenceText = (TextView) itemView.findViewById(R.id.textView_references_number);
            earnedText = (TextView) itemView.findViewById(R.id.textView_cash_earned);
            dividerView = itemView.findViewById(R.id.ecash_transaction_divider);
            earnedForText = (TextView) itemView.findViewById(R.id.textView_cash_earned_for);
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView dateText, monthText, yearText, amountText, expiryText, referenceText, earnedText;

        HeaderViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.textView_cash_summary_date);
            monthText = (TextView) itemView.findViewById(R.id.textView_cash_summary_month);
            yearText = (TextView) itemView.findViewById(R.id.textView_cash_summary_year);
            amountText = (TextView) itemView.findViewById(R.id.textView_Amount);
            expiryText = (TextView) itemView.findViewById(R.id.textView_cash_expiry_date);
            referenceText = (TextView) itemView.findViewById(R.id.textView_references_number);
            earnedText = (TextView) itemView.findViewById(R.id.textView_cash_earned);
        }
    }

    /**
     * Footer views: the tappable "view more" text and the row's root view.
     */
    class ViewMoreViewHolder extends RecyclerView.ViewHolder {
        TextView viewMoreText;
        public View rootView;

        ViewMoreViewHolder(View itemView) {
            super(itemView);
            viewMoreText = (TextView) itemView.findViewById(R.id.ecash_transactions_view_more);
            rootView = itemView;
        }
    }


}
