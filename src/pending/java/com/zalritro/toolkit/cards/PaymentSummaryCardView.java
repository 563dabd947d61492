/*
 * Builds a payment summary card by inflating one layout and filling it in one of two modes that
 * the constructor chooses. Full-payment mode shows the first fare breakup item as the headline
 * price, adds the remaining items as rows, and can show earned e-cash. Partial-payment mode shows
 * the outstanding balance, the due date, the due-date messages joined by line breaks, and the
 * amount paid plus optional add-ons. Each filling constructor sets its fields before calling
 * initView, which reads them once; the class has no method that refreshes the card afterwards.
 */
package com.zalritro.toolkit.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.domains.FareBreakup;
import com.zalritro.toolkit.domains.FlightFareDetails;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.utils.CommonUtils;

import java.util.Collections;
import java.util.List;

public class PaymentSummaryCardView extends FrameLayout {

	private Context mContext;
	private ViewGroup detailedView;
	private TextView detailTextView;
	private ViewGroup card;
	private TextView faresummaryText;
	private float outstandingBalance;
	private float redeemedEcash;
	/**
	 * Shown in the e-cash frame only when it is above zero and the card is not in partial mode.
	 */
	private float youEarnedEcash = 0.0f;
	private String dueDate;
	private FlightFareDetails fareDetails;
	private String currencySymbol;
	/**
	 * Decides which frames initView hides and which price source it uses.
	 */
	private boolean partialPaymentMode = false;
	private TextView consolidatedPriceText;
	private TextView titleText;
	private ViewGroup ecashFrame;
	private List<FareBreakup> mFareBreakUpList;
	private boolean expended;
	private boolean isAgency;

	/**
	 * These three constructors only store the context and never call initView, so the view has no
	 * children.
	 */
	public PaymentSummaryCardView(Context context, ViewGroup viewGroup, String s) {
		super(context);
		mContext = context;
	}

	public PaymentSummaryCardView(final Context context, AttributeSet attrs, String s) {
		super(context, attrs);
		mContext = context;
	}

	public PaymentSummaryCardView(final Context context, AttributeSet attrs, int defStyle, String s) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public PaymentSummaryCardView(final Context context, List<FareBreakup> fareBreakUpList, String currencySymbol, boolean isAgency) {
		super(context);
		mContext = context;
		mFareBreakUpList = fareBreakUpList;
		this.currencySymbol = currencySymbol;
		partialPaymentMode = false;
		this.isAgency = isAgency;
		initView(null);
	}


	public PaymentSummaryCardView(final Context context,
								  List<FareBreakup> fareBreakUpList, String currencySymbol) {
		super(context);
		mContext = context;
		mFareBreakUpList = fareBreakUpList;
		this.currencySymbol = currencySymbol;
		partialPaymentMode = false;
		initView(null);
	}

	/**
	 * A non-empty paymentMode is shown as "Payment Mode : " followed by the value; null or empty
	 * hides that text.
	 */
	public PaymentSummaryCardView(final Context context,
								  List<FareBreakup> fareBreakUpList, String currencySymbol, String paymentMode) {
		super(context);
		mContext = context;
		mFareBreakUpList = fareBreakUpList;
		this.currencySymbol = currencySymbol;
		partialPaymentMode = false;
		initView(paymentMode);
	}


	public PaymentSummaryCardView(final Context context,
								  List<FareBreakup> fareBreakUpList, String currencySymbol,
								  float youEarnedEcash) {
		super(context);
		mContext = context;
		mFareBreakUpList = fareBreakUpList;
		this.currencySymbol = currencySymbol;
		partialPaymentMode = false;
		this.youEarnedEcash = youEarnedEcash;
		initView(null);
	}

	/**
	 * With no FlightFareDetails, the due-date message list is empty and the headline price keeps
	 * its value from the layout, because both the breakup branch and the amount-paid branch are
	 * skipped.
	 */
	public PaymentSummaryCardView(final Context context, String currencySymbol,
								  float outstandingBalance, String dueDate) {
		super(context);
		mContext = context;
		this.outstandingBalance = outstandingBalance;
		this.dueDate = dueDate;
		this.currencySymbol = currencySymbol;
		partialPaymentMode = true;
		initView(null);
	}


	/**
	 * Balance, due date and redeemed e-cash are copied from the details, which initView also keeps
	 * using for messages and the amount paid.
	 */
	public PaymentSummaryCardView(final Context context, String currencySymbol,
								  FlightFareDetails SetFareDetails) {
		super(context);
		mContext = context;
		fareDetails = SetFareDetails;
		this.currencySymbol = currencySymbol;
		partialPaymentMode = true;
		this.outstandingBalance = SetFareDetails.getOutstandingBalance();
		this.dueDate = SetFareDetails.getDueDate();
		this.redeemedEcash = SetFareDetails.getRedeemedEcash();
		initView(null);
	}

	private void initView(String paymentMode) {
		card = (ViewGroup) inflate(mContext, R.layout.card_payment_summary, null);
		addView(card);
		faresummaryText = (TextView) card.findViewById(R.id.faresummary_text_textview);
		consolidatedPriceText = (TextView) card.findViewById(R.id.consolidated_price_textview);
		TextView paymentModeText = (TextView) card.findViewById(R.id.payment_mode_textview);
		ecashFrame = (ViewGroup) card.findViewById(R.id.card_ecash_frame);

		ViewGroup paymentTypeFrame = (ViewGroup) card.findViewById(R.id.card_payment_type_frame);

		ViewGroup balanceAmountFrame = (ViewGroup) card.findViewById(R.id.card_balance_amount_frame);
		ViewGroup balanceDueDateFrame = (ViewGroup) card.findViewById(R.id.card_balance_due_date_frame);
		TextView balanceAmountValue = (TextView) card.findViewById(R.id.balance_amount_value_textview);
		TextView balanceDueDateVale = (TextView) card.findViewById(R.id.balance_due_date_value_textview);
		TextView dueDateMessage_value = (TextView) card.findViewById(R.id.due_date_message_textview);

		TextView yourWalletValueText = (TextView) card.findViewById(R.id.ecash_value_textview);
		TextView yourWalletText = (TextView) card.findViewById(R.id.ecash_summary);
		detailTextView = (TextView) card.findViewById(R.id.details_textview);
		titleText = (TextView) card.findViewById(R.id.card_title);
		detailedView = (ViewGroup) card.findViewById(R.id.detailed_fare_breakup);

		titleText.setText("Payment Summary");
		// Starts at a formatted zero and is replaced only when earned e-cash is shown.
		yourWalletValueText.setText(TextFormatter.formatPriceTextWithoutRs(0.0f, mContext, currencySymbol));
		if (partialPaymentMode) {
			balanceAmountValue.setText(TextFormatter.formatPriceTextWithoutRs(outstandingBalance, mContext, currencySymbol));
			// Concatenating with "" turns a null due date into the text "null".
			balanceDueDateVale.setText(dueDate + "");
			String dueDateMessagesWithLineFeed = "";
			// Messages are joined with a newline between them and none in front: ["A","B"] becomes
			// "A\nB". An empty first message leaves the accumulator empty, so ["", "B"] becomes
			// just "B".
			List<String> dueDateMessages = fareDetails == null ? Collections.<String>emptyList() : fareDetails.getDueDateMessage();
			for (String message : dueDateMessages) {
				if (dueDateMessagesWithLineFeed.equals("")) {
					dueDateMessagesWithLineFeed = dueDateMessagesWithLineFeed + message;
				} else {
					dueDateMessagesWithLineFeed = dueDateMessagesWithLineFeed + "\n" + message;
				}
			}
			dueDateMessage_value.setText(dueDateMessagesWithLineFeed);
			detailedView.setVisibility(GONE);
			detailTextView.setVisibility(GONE);
			paymentTypeFrame.setVisibility(GONE);
		} else {
			balanceAmountFrame.setVisibility(GONE);
			balanceDueDateFrame.setVisibility(GONE);
			dueDateMessage_value.setVisibility(GONE);
		}
		// The e-cash frame and its divider start hidden and appear only in the check just below.
		ecashFrame.setVisibility(GONE);
		card.findViewById(R.id.card_ecash_divider).setVisibility(GONE);
		if (youEarnedEcash > 0.0f && !partialPaymentMode) {
			ecashFrame.setVisibility(VISIBLE);
			card.findViewById(R.id.card_ecash_divider).setVisibility(VISIBLE);
			yourWalletValueText.setText(TextFormatter.formatPriceTextWithoutRs(youEarnedEcash, mContext, currencySymbol));
		}
		if (!CommonUtils.isNullOrEmpty(paymentMode)) {
			paymentModeText.setVisibility(VISIBLE);
			paymentModeText.setText("Payment Mode : " + paymentMode);
		} else {
			paymentModeText.setVisibility(GONE);
		}

		if (!partialPaymentMode && mFareBreakUpList != null) {
			int fareBreakupSize = mFareBreakUpList.size();
			// Index 0 fills the headline price; each later item inflates its own row into
			// detailedView. Three items give one headline and two rows, and an empty list adds
			// nothing.
			for (int mFareBreakupItemCount = 0; mFareBreakupItemCount <= (fareBreakupSize - 1); mFareBreakupItemCount++) {
				if (mFareBreakupItemCount == 0) {
					consolidatedPriceText.setText(TextFormatter.formatPriceTextWithoutRs(mFareBreakUpList.get(mFareBreakupItemCount).getAmount(), mContext, currencySymbol));
				} else {
					View breakupCard = inflate(mContext, R.layout.card_component_fare_breakup_item, null);
					TextView faresummaryText = (TextView) breakupCard.findViewById(R.id.faresummary_text_textview);
					TextView consolidatedPriceText = (TextView) breakupCard.findViewById(R.id.consolidated_price_textview);

					faresummaryText.setText(mFareBreakUpList.get(mFareBreakupItemCount).getDescription());
					consolidatedPriceText.setText(TextFormatter.formatPriceTextWithoutRs(mFareBreakUpList.get(mFareBreakupItemCount).getAmount(), mContext, currencySymbol));
					detailedView.addView(breakupCard);
				}
			}
		} else if (partialPaymentMode && fareDetails != null) {
			// Adds the optional add-ons price that PaymentUtils reads through the context to the
			// amount already paid.
			consolidatedPriceText.setText(TextFormatter.formatPriceTextWithoutRs(fareDetails.getAmountPaid() + PaymentUtils.getOptionalAddonsPrice(mContext), mContext, currencySymbol));
		}

		// These settings run after the mode branch, so in both modes the breakup container ends up
		// visible and the payment-type frame and the details text end up hidden. In partial mode
		// the container gets no rows.
		detailedView.setVisibility(VISIBLE);
		paymentTypeFrame.setVisibility(GONE);

		detailTextView.setVisibility(GONE);

		// The summary label takes the first item's description, and "" + turns a null description
		// into "null". An empty or null list leaves the layout's text.
		if (mFareBreakUpList != null) {
			if (mFareBreakUpList.size() > 0) {
				faresummaryText.setText("" + mFareBreakUpList.get(0).getDescription());
			}
		}
	}
}
