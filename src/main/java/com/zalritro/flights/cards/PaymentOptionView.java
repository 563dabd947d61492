/*
 * Builds a card that offers a choice between full and partial payment. Each constructor inflates
 * payment_option_layout, fills the two amount texts and the due-date text, and applies the
 * starting selection. Two radio buttons are kept mutually exclusive by hand: clicking one runs
 * fullPaymentSelected or partialPaymentSelected. Each of those updates the checked and selected
 * flags, recolors the option texts and the due-date text, and reports "full" or "partial" to an
 * optional listener. The amount setters can reformat a price after construction, but only once
 * configureView has found the text views.
 */
package com.zalritro.flights.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;
import com.zalritro.flights.R;
import com.zalritro.payment.domains.FlightPartialPayment;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.util.List;

public class PaymentOptionView extends FrameLayout {
    private FlightPartialPayment partialPayment;
    private String currencySymbol;
    /**
     * Amounts passed to TextFormatter for display. Under the first constructor they are never
     * assigned, so they stay 0.
     */
    private float mFullPay, mPartialPay;
    private String dueDateMessage;
    /**
     * May be null, for example under the first constructor. Both selection methods check for null
     * before calling it.
     */
    private PaymentOptionSelectedListner paymentSelectedListner;
    /**
     * Root inflated from payment_option_layout. All child views are looked up from it, and
     * initView adds it to this FrameLayout.
     */
    private ViewGroup card;
    private TextView fullPaymentText, partialPaymentText, dueDateText;
    private RadioButton rb_full_pay, rb_partial_pay;
    private Context mContext;
    private List<FareBreakup> mFareBreakUpList;


    /**
     * Called with "full" or "partial" on every selection. When the listener is passed to the
     * constructor, this includes the starting selection made while the view is built.
     */
    public interface PaymentOptionSelectedListner {
        void onPaymentOptionSelected(String travellersClassText);
    }

    /**
     * Sets only the currency symbol. The amounts stay 0, and the due-date message and listener
     * stay null, so the due-date text gets a null message and no callback fires.
     */
    public PaymentOptionView(Context context, boolean isFullPaymentSelected, ViewGroup card, String mCurrencySymbol) {
        super(context);
        this.mContext = context;
        this.currencySymbol = mCurrencySymbol;

        initView(isFullPaymentSelected);

    }

    /**
     * Needs card to be inflated first. It finds the five child views, writes the formatted amounts
     * and the due-date message, applies the starting selection, and only then attaches the click
     * handlers.
     */
    private void configureView(boolean isFullPaymentSelected) {
        this.fullPaymentText = (TextView) card.findViewById(R.id.pay_option_full_payment_value_text);
        this.partialPaymentText = (TextView) card.findViewById(R.id.pay_option_partial_payment_value_text);
        this.dueDateText = (TextView) card.findViewById(R.id.pay_option_balance_due_date_text);


        this.rb_full_pay = (RadioButton) card.findViewById(R.id.pay_option_rb_full_payment);
        this.rb_partial_pay = (RadioButton) card.findViewById(R.id.pay_option_rb_partial_payment);

        this.fullPaymentText.setText(TextFormatter.formatPriceTextWithoutRs(mFullPay, mContext, currencySymbol));
        this.partialPaymentText.setText(TextFormatter.formatPriceTextWithoutRs(mPartialPay, mContext, currencySymbol));

        this.dueDateText.setText(dueDateMessage);

        // The starting state goes through the same methods a click uses, so its colors and
        // listener callback match a user's choice.
        if (isFullPaymentSelected) {
            fullPaymentSelected();
        } else {
            partialPaymentSelected();
        }
        this.rb_full_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               fullPaymentSelected();

            }
        });
        this.rb_partial_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                partialPaymentSelected();

            }
        });

    }

    /**
     * Clears partial and then sets full, on both the checked and the selected flags, so exactly
     * one option shows as active. The listener is told before the colors change.
     */
    private void fullPaymentSelected() {
        rb_partial_pay.setChecked(false);
        rb_partial_pay.setSelected(false);
        rb_full_pay.setChecked(true);
        rb_full_pay.setSelected(true);
        if (paymentSelectedListner != null) {
            paymentSelectedListner.onPaymentOptionSelected("full");
        }
        // The active option and its amount turn black. The other option and the due-date line turn
        // grey_500.
        rb_full_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        rb_partial_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
        fullPaymentText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        partialPaymentText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
        dueDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));

    }

    /**
     * Inflates with no parent, so the layout root's own layout params are not applied. Any
     * exception from configureView is only logged, and the card, possibly half configured, is
     * still added.
     */
    private void initView(boolean isFullPaymentSelected) {

        card = (ViewGroup) FrameLayout.inflate(mContext, R.layout.payment_option_layout, null);

        try {
            configureView(isFullPaymentSelected);

        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        addView(card);


    }

    private void partialPaymentSelected() {
        rb_partial_pay.setChecked(true);
        rb_partial_pay.setSelected(true);
        rb_full_pay.setChecked(false);
        rb_full_pay.setSelected(false);
        if (paymentSelectedListner != null) {
            paymentSelectedListner.onPaymentOptionSelected("partial");
        }
        rb_full_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
        rb_partial_pay.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        partialPaymentText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        fullPaymentText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_500));
        // Under partial payment the due-date line uses grey_700, while fullPaymentSelected gives
        // it grey_500.
        dueDateText.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_700));
    }

    /**
     * Stores the amount and reformats the text at once. It leaves the selection unchanged, does
     * not notify the listener, and needs fullPaymentText to have been found in configureView.
     */
    public void setmFullPay(float mFullPay) {
        this.mFullPay = mFullPay;
        this.fullPaymentText.setText(TextFormatter.formatPriceTextWithoutRs(mFullPay, mContext, currencySymbol));
    }

    /**
     * Same as setmFullPay, but for the partial amount and its text view.
     */
    public void setmPartialPay(float mPartialPay) {
        this.mPartialPay = mPartialPay;
        this.partialPaymentText.setText(TextFormatter.formatPriceTextWithoutRs(mPartialPay, mContext, currencySymbol));
    }

    /**
     * Stores the listener before initView, so the listener receives the starting "full" or
     * "partial" during construction. currencySymbol is not set here and reaches the formatter as
     * null.
     */
    public PaymentOptionView(Context context, boolean isFullPaymentSelected, float mFullPay, float mPartialPay, String dueMessage, PaymentOptionSelectedListner paymentListener) {
        super(context);
        this.mContext = context;
        this.mFullPay = mFullPay;
        this.mPartialPay = mPartialPay;
        this.dueDateMessage = dueMessage;
        this.paymentSelectedListner = paymentListener;

        initView(isFullPaymentSelected);

    }
}
