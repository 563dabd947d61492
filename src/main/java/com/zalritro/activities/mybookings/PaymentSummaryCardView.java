/*
 * Builds a payment summary card inside a FrameLayout in one of two modes, chosen by which
 * constructor is used. The data constructors store their arguments and then call initView.
 * initView inflates the card layout, looks up its child views and fills them. In full mode it adds
 * one row per fare breakup entry and per payment transaction; in partial payment mode it shows the
 * outstanding balance, due date and due date messages. Fields must be set before initView runs,
 * because only the constructors call it and it reads them once.
 */
package com.zalritro.activities.mybookings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.activities.R;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.ActivityBooking;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.FlightFareDetails;

import java.util.List;

public class PaymentSummaryCardView extends FrameLayout {
    private Context mContext;
    private ViewGroup card;
    private TextView detailTextView,titleText;
    private ViewGroup detailedView,paymentTransactionsView, ecashFrame;
    private boolean expended;
    private List<FareBreakup> mFareBreakUpList;
    private List<ActivityBooking.PaymentTransaction> mPaymentTransactionsList;
    private FlightFareDetails fareDetails;
    private int mEcashEarnedValue;
    private float outstandingBalance;
    private String dueDate;
    private String currencySymbol;
    private boolean partialPaymentMode;
    private boolean isTripCancelled = false;

    /**
     * Keeps only the context and does not call initView, so the frame stays empty.
     */
    public PaymentSummaryCardView(Context context, ViewGroup parent, String currencySymbol) {
        super(context);
        this.mContext = context;
    }

    /**
     * Like the constructor above, it keeps only the context and inflates no card.
     */
    public PaymentSummaryCardView(Context context, AttributeSet attrs, String currencySymbol) {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Keeps only the context and inflates no card, as the two constructors above do.
     */
    public PaymentSummaryCardView(Context context, AttributeSet attrs, int defStyleAttr, String currencySymbol) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    /**
     * Full payment mode. Either list may be null, in which case its rows are not added, and only
     * an ecashEarned above zero shows the ecash frame.
     */
    public PaymentSummaryCardView(Context context, List<FareBreakup> fareBreakups, List<ActivityBooking.PaymentTransaction> paymentTransactions,int ecashEarned, String paymentMode, boolean isTripCancelled) {
        super(context);
        this.mContext = context;
        this.mFareBreakUpList = fareBreakups;
        this.mPaymentTransactionsList = paymentTransactions;
        this.mEcashEarnedValue = ecashEarned;
        this.currencySymbol = paymentMode;
        this.partialPaymentMode = false;
        this.isTripCancelled = isTripCancelled;
        initView();
    }

    /**
     * Partial payment mode: with no fare or transaction lists set, initView adds no rows and fills
     * the balance amount, formatted with the given currency symbol, and the due date instead.
     */
    public PaymentSummaryCardView(Context context, String currencySymbol, float outstandingBalance, String dueDate) {
        super(context);
        this.mContext = context;
        this.outstandingBalance = outstandingBalance;
        this.dueDate = dueDate;
        this.currencySymbol = currencySymbol;
        this.partialPaymentMode = true;
        initView();
    }

    /**
     * Full mode without transactions or ecash: mEcashEarnedValue stays 0, so the ecash frame and
     * divider are hidden.
     */
    public PaymentSummaryCardView(Context context, List<FareBreakup> mFareBreakUpList, String currencySymbol) {
        super(context);
        this.mContext = context;
        this.mFareBreakUpList = mFareBreakUpList;
        this.currencySymbol = currencySymbol;
        this.partialPaymentMode = false;
        initView();

    }

    private void initView() {
        card = (ViewGroup) inflate(mContext, R.layout.activities_card_payment_summary, null);
        addView(card);

        TextView faresummaryTextview, consolidatedPriceTextview, payModeTextview, ecashValueTextview, ecashSummary;
        faresummaryTextview = (TextView) card.findViewById(R.id.faresummary_text_textview);
        consolidatedPriceTextview = (TextView) card.findViewById(R.id.consolidated_price_textview);
        payModeTextview = (TextView) card.findViewById(R.id.payment_mode_textview);

        ecashValueTextview = (TextView) card.findViewById(R.id.ecash_value_textview);
        ecashFrame = (ViewGroup) card.findViewById(R.id.card_ecash_frame);

        ViewGroup paymentTypeFrame = (ViewGroup) card.findViewById(R.id.card_payment_type_frame);

        ViewGroup balanceAmountFrame = (ViewGroup) card.findViewById(R.id.card_balance_amount_frame);
        ViewGroup balanceDueDateFrame = (ViewGroup) card.findViewById(R.id.card_balance_due_date_frame);

        TextView balanceAmountValue = (TextView) card.findViewById(R.id.balance_amount_value_textview);
        TextView balanceDueDateValue = (TextView) card.findViewById(R.id.balance_due_date_value_textview);
        TextView dueDateMessage = (TextView) card.findViewById(R.id.due_date_message_textview);

        ecashSummary = (TextView) card.findViewById(R.id.ecash_summary);

        detailTextView = (TextView) card.findViewById(R.id.details_textview);
        titleText = (TextView) card.findViewById(R.id.card_title);

        detailedView = (ViewGroup) card.findViewById(R.id.detailed_fare_breakup);
        paymentTransactionsView = (ViewGroup) card.findViewById(R.id.payment_transactions_view);

        View divider = (View) card.findViewById(R.id.divider1);

        // Only a positive amount shows the ecash frame and its divider. For example, 50 is shown
        // as a fixed currency sign followed by 50, while 0 hides both.
        if (mEcashEarnedValue > 0) {
            ecashValueTextview.setText("\u20B9 " + mEcashEarnedValue);
            ecashFrame.setVisibility(View.VISIBLE);
            divider.setVisibility(VISIBLE);
        } else {
            ecashFrame.setVisibility(View.GONE);
            divider.setVisibility(GONE);
        }

        // Partial mode fills the balance views and hides the breakup, transaction, details and
        // payment type views; full mode hides the three balance views instead.
        if(partialPaymentMode) {
            balanceAmountValue.setText(TextFormatter.formatPriceTextWithoutRs(outstandingBalance, mContext, currencySymbol));
            // Concatenating with an empty string turns a null due date into the text null rather
            // than throwing.
            balanceDueDateValue.setText(dueDate+"");
            String messages = "";
            if (this.fareDetails != null) {
                // Joins the due date messages with newlines and no trailing separator, so messages
                // A and B give A, newline, B. An empty first message leaves messages empty, so the
                // next one is added without a leading newline.
                for(String message:this.fareDetails.getDueDateMessage()){
                    if(messages.equals(""))
                        messages = messages+message;
                    else
                        messages = messages+"\n"+message;
                }
            }
            dueDateMessage.setText(messages);
            detailedView.setVisibility(GONE);
            paymentTransactionsView.setVisibility(GONE);
            detailTextView.setVisibility(GONE);
            paymentTypeFrame.setVisibility(GONE);
        } else {
            balanceAmountFrame.setVisibility(GONE);
            balanceDueDateFrame.setVisibility(GONE);
            dueDateMessage.setVisibility(GONE);
        }

        payModeTextview.setText("Payment Mode : NA");

        // Only full mode with a non-null list builds breakup rows. An empty list makes n zero, so
        // the loop body never runs and the total keeps its layout text.
        if(!partialPaymentMode && mFareBreakUpList !=null) {
            int n = mFareBreakUpList.size();
            // With three entries, indexes 0 and 1 each add a description and amount row to
            // detailedView, and index 2 only sets the consolidated price. A single entry produces
            // no rows at all.
            for (int i = 0; i <= n - 1; i++) {
                // the last breakup entry holds the total amount
                if (i == n - 1) {
                    consolidatedPriceTextview.setText("\u20B9 " + mFareBreakUpList.get(i).getFmtAmount());
                    continue;
                }

                // Each row is a fresh inflation of the item layout, so its view ids repeat across
                // rows and must be looked up in paymentLayout, not in card.
                View paymentLayout = inflate(mContext, R.layout.card_component_fare_breakup_item, null);
                TextView descriptionTextView = (TextView) paymentLayout.findViewById(R.id.faresummary_text_textview);
                TextView amountTextView = (TextView) paymentLayout.findViewById(R.id.consolidated_price_textview);
                descriptionTextView.setText(mFareBreakUpList.get(i).getDescription());
                amountTextView.setText("\u20B9 " + mFareBreakUpList.get(i).getFmtAmount());
                detailedView.addView(paymentLayout);
            }
        }

        // In partial mode the consolidated price is the amount paid plus the optional addon price
        // from PaymentUtils, formatted with currencySymbol. Without fareDetails it is left unset.
        if(partialPaymentMode && fareDetails != null) {
            consolidatedPriceTextview.setText(TextFormatter.formatPriceTextWithoutRs(fareDetails.getAmountPaid() + PaymentUtils.getOptionalAddonsPrice(mContext), mContext, currencySymbol));
        }

        // Runs in either mode. Each transaction becomes one row showing its date, a fixed currency
        // sign with the amount, and the mode and ttid separated by a bar.
        if(mPaymentTransactionsList != null && !mPaymentTransactionsList.isEmpty()){
            for(ActivityBooking.PaymentTransaction pt: mPaymentTransactionsList){
                View paymentLayout = inflate(mContext, R.layout.card_component_payment_transaction_item, null);
                TextView paidOnTextView = (TextView) paymentLayout.findViewById(R.id.paid_on_textview);
                TextView amountPaidTextView = (TextView) paymentLayout.findViewById(R.id.amount_paid_textview);
                TextView transactionDetailsTextView = (TextView) paymentLayout.findViewById(R.id.transaction_details_textview);
                paidOnTextView.setText("Paid On "+pt.getDate());
                amountPaidTextView.setText("\u20B9 " + pt.getAmount());
                transactionDetailsTextView.setText("Paid Through "+pt.getMode() + " | " + pt.getTtid());
                paymentTransactionsView.addView(paymentLayout);
            }
        }

        // These run last, so they set the final visibility of the breakup, transaction, payment
        // type and details views, whichever branch ran above.
        detailedView.setVisibility(View.VISIBLE);
        paymentTransactionsView.setVisibility(View.VISIBLE);
        paymentTypeFrame.setVisibility(GONE);
        detailTextView.setVisibility(GONE);
    }

}
