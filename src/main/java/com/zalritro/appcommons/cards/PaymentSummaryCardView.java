/*
 * Renders a payment summary card in one of two modes that the constructors choose: a fare
 * breakdown mode, or a partial payment mode that shows the outstanding balance, the due date and
 * due-date messages. Each constructor that carries data sets the fields and then calls initView,
 * which inflates the layout, looks up the child views and sets their text and visibility from
 * those fields, so the fields must be assigned before initView runs. In breakdown mode, a host
 * Activity that implements IFareBreakupTicketConfirmation fills the breakdown itself. Otherwise
 * the first FareBreakup gives the headline total and each later one becomes an item row.
 */
package com.zalritro.appcommons.cards;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.interfaces.IFareBreakupTicketConfirmation;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.TalkBackUtils;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FareBreakup;
import com.zalritro.wearappcommon.domain.FlightFareDetails;
import com.zalritro.wearappcommon.domain.TaxRelatedInfo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PaymentSummaryCardView extends FrameLayout {

    private Context mContext;
    private ViewGroup card;
    private ViewGroup ecashFrame;
    private List<FareBreakup> mFareBreakUpList;
    /**
     * Shown in the balance frame only in partial payment mode.
     */
    private float outstandingBalance;
    private String dueDate;
    /**
     * True selects the balance and due-date layout; false selects the fare breakdown layout.
     */
    private boolean partialPaymentMode;
    private TextView detailTextView;
    private ViewGroup detailedView;
    private boolean expended;
    /**
     * The ecash frame appears only when this is above zero and the card is not in partial payment
     * mode.
     */
    private float youEarnedEcash;
    private TextView titleText;
    private FlightFareDetails fareDetails;
    private float redeemedEcash;
    private boolean isAgency;
    private LinearLayout card_paid_payment_frame;
    private String currencySymbol;
    /**
     * When present and marked as tax not included, its tax lines are shown under the summary.
     */
    private TaxRelatedInfo taxRelatedInfo;
    private TextView taxView;
    /**
     * Switches the card title from "Payment Summary" to "Tariff Details".
     */
    private boolean isbookingCom;

    /**
     * This constructor and the next two store only the context and never call initView, so no card
     * layout is inflated into the view.
     */
    public PaymentSummaryCardView(final Context context, final AttributeSet attrs, final int defStyleAttr, String paymentMode) {
        super(context, attrs, defStyleAttr);

        mContext = context;
    }

    public PaymentSummaryCardView(final Context context, final AttributeSet attrs, String paymentMode) {
        super(context, attrs);

        mContext = context;
    }

    public PaymentSummaryCardView(final Context context, ViewGroup container, String paymentMode) {
        super(context);

        mContext = context;
    }

    /*Constructor*/
    public PaymentSummaryCardView(final Context context, List<FareBreakup> fareBreakups, String currencySymbol) {
        super(context);

        mContext = context;
        mFareBreakUpList = fareBreakups;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = false;
        initView(null);
    }

    /*Constructor*/
    public PaymentSummaryCardView(final Context context, List<FareBreakup> fareBreakups, String currencySymbol, boolean isAgency, TaxRelatedInfo taxRelatedInfo, boolean isbookingCom) {
        super(context);

        mContext = context;
        mFareBreakUpList = fareBreakups;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = false;
        this.isAgency = isAgency;
        this.taxRelatedInfo = taxRelatedInfo;
        this.isbookingCom = isbookingCom;
        initView(null);
    }

    /*Constructor*/
    public PaymentSummaryCardView(final Context context, List<FareBreakup> fareBreakups, String currencySymbol, String paymentMode) {
        super(context);

        mContext = context;
        mFareBreakUpList = fareBreakups;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = false;
        initView(paymentMode);
    }

    /**
     * A positive earnedEcash makes initView show the ecash frame with that amount.
     */
    public PaymentSummaryCardView(final Context context, List<FareBreakup> fareBreakups, String currencySymbol, float earnedEcash) {
        super(context);

        mContext = context;
        mFareBreakUpList = fareBreakups;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = false;
        youEarnedEcash = earnedEcash;
        initView(null);
    }

    /*Constructor*/
    public PaymentSummaryCardView(final Context context, String currencySymbol, float outstandingBalance, String dueDate) {
        super(context);

        mContext = context;
        this.outstandingBalance = outstandingBalance;
        this.dueDate = dueDate;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = true;
        initView(null);
    }

    /*Constructor*/
    public PaymentSummaryCardView(final Context context, String currencySymbol, FlightFareDetails fareDetails) {
        super(context);

        mContext = context;
        this.fareDetails = fareDetails;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = true;
        outstandingBalance = fareDetails.getOutstandingBalance();
        dueDate = fareDetails.getDueDate();
        redeemedEcash = fareDetails.getRedeemedEcash();
        initView(null);
    }

    /**
     * Breakdown mode that also keeps fareDetails, so a host implementing
     * IFareBreakupTicketConfirmation receives it and the headline can use its amount paid.
     */
    public PaymentSummaryCardView(final Context context, String currencySymbol, FlightFareDetails fareDetails, List<FareBreakup> fareBreakups) {
        super(context);

        mContext = context;
        this.currencySymbol = currencySymbol;
        partialPaymentMode = false;
        this.fareDetails = fareDetails;
        this.mFareBreakUpList = fareBreakups;
        initView(null);
    }

    /**
     * The card is added to this frame first and then filled, and all visibility decisions come
     * from the fields set by the calling constructor.
     */
    private void initView(String paymentMode) {
        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.card_payment_summary, null);
        addView(card);
        TextView faresummaryText = (TextView) card.findViewById(R.id.faresummary_text_textview);
        TextView consolidatedPrice = (TextView) card.findViewById(R.id.consolidated_price_textview);

        TextView paymentModeTextview = (TextView) card.findViewById(R.id.payment_mode_textview);
        ecashFrame = (ViewGroup) card.findViewById(R.id.card_ecash_frame);
        ViewGroup paymentTypeFrame = (ViewGroup) card.findViewById(R.id.card_payment_type_frame);
        ViewGroup balanceAmountFrame = (ViewGroup) card.findViewById(R.id.card_balance_amount_frame);
        ViewGroup balanceDueDateFrame = (ViewGroup) card.findViewById(R.id.card_balance_due_date_frame);
        TextView balanceAmountValue = (TextView) card.findViewById(R.id.balance_amount_value_textview);
        TextView balanceDueDateValue = (TextView) card.findViewById(R.id.balance_due_date_value_textview);
        TextView dueDateMessage = (TextView) card.findViewById(R.id.due_date_message_textview);
        TextView ecashValue = (TextView) card.findViewById(R.id.ecash_value_textview);
        TextView ecashSummary = card.findViewById(R.id.ecash_summary);
        detailTextView = (TextView) card.findViewById(R.id.details_textview);
        titleText = (TextView) card.findViewById(R.id.card_title);
        detailedView = (ViewGroup) card.findViewById(R.id.detailed_fare_breakup);
        card_paid_payment_frame = (LinearLayout) card.findViewById(R.id.card_paid_payment_frame);
        taxView = (TextView) card.findViewById(R.id.tax_included);

        if (isbookingCom){
            titleText.setText("Tariff Details");
        }else {
            titleText.setText("Payment Summary");
        }

        // Defaults the ecash value to zero; it is overwritten below only when ecash was earned.
        ecashValue.setText(TextFormatter.formatPriceTextWithoutRs(0, mContext, currencySymbol));

        if (partialPaymentMode) {
            balanceAmountValue.setText(TextFormatter.formatPriceTextWithoutRs(outstandingBalance, mContext, currencySymbol));
            balanceDueDateValue.setText("" + dueDate);
            String messageString = "";
            // Joins the due-date messages with newlines, so ["Pay by Friday", "Late fee applies"]
            // becomes two lines.
            if (fareDetails != null) {
                for (String str : fareDetails.getDueDateMessage()) {
                    if (messageString.equals("")) {
                        messageString += str;
                    } else {
                        messageString += "\n" + str;
                    }
                }
            }
            dueDateMessage.setText(messageString);
            detailedView.setVisibility(GONE);
            detailTextView.setVisibility(GONE);
            paymentTypeFrame.setVisibility(GONE);
        } else {
            balanceAmountFrame.setVisibility(GONE);
            balanceDueDateFrame.setVisibility(GONE);
            dueDateMessage.setVisibility(GONE);
        }

        // The ecash frame and its divider start hidden and are shown only by the check that
        // follows.
        ecashFrame.setVisibility(GONE);
        card.findViewById(R.id.card_ecash_divider).setVisibility(GONE);
        if (youEarnedEcash > 0 && !partialPaymentMode) {
            ecashFrame.setVisibility(VISIBLE);
            card.findViewById(R.id.card_ecash_divider).setVisibility(VISIBLE);
            ecashValue.setText(TextFormatter.formatPriceTextWithoutRs(youEarnedEcash, mContext, currencySymbol));
        }

        if (!CommonUtils.isNullOrEmpty(paymentMode)) {
            paymentModeTextview.setVisibility(View.VISIBLE);
            paymentModeTextview.setText("Payment Mode : " + paymentMode);
        } else
            paymentModeTextview.setVisibility(View.GONE);

        // Tax info is shown only when taxRelatedInfo reports that tax is not included, with each
        // entry of getTaxInfo on its own line.
        if (taxRelatedInfo != null && !taxRelatedInfo.getTaxIncluded()) {
            taxView.setVisibility(VISIBLE);
            String text = StringUtils.join(taxRelatedInfo.getTaxInfo(), "\n");
            taxView.setText(text);
        } else
            taxView.setVisibility(GONE);

        if (!partialPaymentMode && mFareBreakUpList != null) {
            // The context must be an Activity here, because it is cast before the interface check.
            Activity activity = (Activity) mContext;
            if (activity instanceof IFareBreakupTicketConfirmation) {
                try {
                    ((IFareBreakupTicketConfirmation) activity).addFareBreakupView(detailedView, mContext, fareDetails);
                    consolidatedPrice.setText(TextFormatter.formatPriceTextWithoutRs(fareDetails.getAmountPaid(), mContext, currencySymbol));
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            } else {
                // Entry 0 becomes the headline total and each later entry becomes an inflated row.
                // For example, [Total 5000, Base 4200, Taxes 800] gives a headline of 5000 and two
                // rows.
                int mListSize = mFareBreakUpList.size();
                for (int index = 0; index <= mListSize - 1; index++) {
                    if (index == 0) {
                        consolidatedPrice.setText(TextFormatter.formatPriceTextWithoutRs(mFareBreakUpList.get(index).getAmount(), mContext, currencySymbol));
                    } else {
                        View rootView = FrameLayout.inflate(mContext, R.layout.card_component_fare_breakup_item, null);
                        TextView priceDescTextView = (TextView) rootView.findViewById(R.id.faresummary_text_textview);
                        TextView priceTextView = (TextView) rootView.findViewById(R.id.consolidated_price_textview);
                        priceDescTextView.setText(mFareBreakUpList.get(index).getDescription());
                        // With TalkBack on, the content description of the paid frame is replaced
                        // on every row, so it ends up holding the last entry's description and
                        // amount.
                        if (TalkBackUtils.isTalkBackEnabled(mContext)) {
                            card_paid_payment_frame.setContentDescription(mFareBreakUpList.get(index).getDescription() + TextFormatter.formatPriceTextWithoutRs(mFareBreakUpList.get(index).getAmount(), mContext, currencySymbol));
                        }
                        priceTextView.setText(TextFormatter.formatPriceTextWithoutRs(mFareBreakUpList.get(index).getAmount(), mContext, currencySymbol));
                        detailedView.addView(rootView);
                    }
                }
            }
        } else {
            // Headline equals the amount paid plus the optional add-ons price from PaymentUtils,
            // for example 3000 + 250 shows 3250.
            if (partialPaymentMode && fareDetails != null) {
                double optionalAddonsPrice = PaymentUtils.getOptionalAddonsPrice(mContext);
                consolidatedPrice.setText(TextFormatter.formatPriceTextWithoutRs((float) (fareDetails.getAmountPaid() + optionalAddonsPrice), mContext, currencySymbol));
            }
        }

        // These lines run after both modes, so detailedView ends visible even though the partial
        // branch hid it earlier.
        detailedView.setVisibility(VISIBLE);
        paymentTypeFrame.setVisibility(GONE);
        detailTextView.setVisibility(GONE);

        // The headline label takes the first entry's description, matching the headline amount set
        // from entry 0.
        if (mFareBreakUpList != null && mFareBreakUpList.size() > 0)
            faresummaryText.setText(""+mFareBreakUpList.get(0).getDescription());
    }
}
