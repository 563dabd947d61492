/*
 * Builds standalone card views for the activity booking screens from booking, review and
 * cancellation data. Each public method inflates its own layout with no parent and fills its text
 * fields. It hides sections whose data is missing and returns the view for the caller to attach.
 * Any exception while building is logged, and the method returns null instead of a card. The
 * refund cards read either a typed refund-amounts object or an ordered key-to-amount map, and the
 * refund selection card reports the user's choice through RefundSelectionListener using the two
 * selection constants.
 */
package com.zalritro.activities.mybookings;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.activities.R;
import com.zalritro.activities.bookingreview.ActivitiesReviewResponseContainer;
import com.zalritro.appcommons.domains.ActivityBookingRefundResponseContainer;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.wearappcommon.domain.ActivityBooking;
import com.zalritro.wearappcommon.domain.FareBreakup;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ActivityDetailsCard {
	/**
	 * Tag for the verbose log of each fare map entry in getRefundPricesCard.
	 */
	private static final String TAG = ActivityDetailsCard.class.getSimpleName();
	Context                     context;
	/**
	 * Codes handed to RefundSelectionListener: the ecash row reports REFUND_SELECTION_ECASH and
	 * the account row reports REFUND_SELECTION_ACCOUNT.
	 */
	public static final int     REFUND_SELECTION_ECASH   = 101;
	public static final int     REFUND_SELECTION_ACCOUNT = 102;

	public ActivityDetailsCard(Context context) {
		this.context = context;
	}

	/**
	 * Callback for getRefundSelectionCard, invoked on every tap of either option row, including
	 * repeated taps on the row already chosen.
	 */
	public interface RefundSelectionListener {
		void OnSetRefundSelection(int selection);
	}

	/**
	 * Fills the booked-activity summary card from an ActivityBooking. Missing activity details or
	 * pax criteria throw inside the try, so the method returns null rather than a partial card.
	 */
	public View getDetailsSummaryCard(ActivityBooking activityBooking) {
		try {
			LayoutInflater inflater = LayoutInflater.from(context);
			View cardView = inflater.inflate(R.layout.card_activity_details_summary, null);

			((TextView) cardView.findViewById(R.id.activity_location)).setText(CommonUtils
					.capitalizeFirstLetter((activityBooking.getActivityDetails().getAddressString())));
			((TextView) cardView.findViewById(R.id.activity_title)).setText((activityBooking.getActivityDetails().getTitle()));
			// Joins only the pax types with a positive count, adding a comma only after something
			// is already written; entries (2, "ADULT"), (0, "CHILD"), (1, "INFANT") give "2
			// adult(s), 1 infant(s)".
			String ageBand = "";
			for (int i = 0; i <activityBooking.getPaxCriteria().size() ; i++) {
				if (activityBooking.getPaxCriteria().get(i).getCount()>0){
					if (!ageBand.isEmpty()){
						ageBand +=", ";
					}
					ageBand +=activityBooking.getPaxCriteria().get(i).getCount()+" "
							+activityBooking.getPaxCriteria().get(i).getPaxType().toLowerCase()+"(s)";
				}
			}
			((TextView) cardView.findViewById(R.id.activity_age_band_info)).setText(ageBand);

			((TextView) cardView.findViewById(R.id.activity_start_date)).setText(
					"Activity Date : " + (activityBooking.getActivityDetails().getStartDate()));
			TextView activityTimeSlotTextView = (TextView) cardView.findViewById(R.id.activity_timeslot);
			String timeslot = activityBooking.getActivityDetails().getTimeSlot();
			// A null or empty timeslot hides the row instead of showing a bare label. The HTML is
			// parsed and then concatenated into a String, which keeps only its plain text.
			if(timeslot!=null && !timeslot.isEmpty()){
				activityTimeSlotTextView.setText("Timeslot : " +
						Html.fromHtml(timeslot));
			}else {
				activityTimeSlotTextView.setVisibility(View.GONE);
			}

			View durationLayout = cardView.findViewById(R.id.activity_duration);
			// This card never shows duration; only getReviewSummaryDetailsCard fills that row.
			durationLayout.setVisibility(View.GONE);

			// Without a booked-on date the whole departure time frame is hidden, not just the date
			// text.
			if (activityBooking.getBookedOn() != null) {
				((TextView) cardView.findViewById(R.id.activity_booking_date))
						.setText(activityBooking.getBookedOn());
			} else
				cardView.findViewById(R.id.departure_time_frame).setVisibility(View.GONE);

			TextView activityStatus = (TextView) cardView.findViewById(R.id.activity_booking_status);
			activityStatus.setText(CommonUtils.capitalizeFirstLetter(activityBooking.getStatus()));



			LinearLayout hotelPickupLayout = (LinearLayout) cardView.findViewById(R.id.hotel_pickup_layout);
			ActivityBooking.PickupAddress pickUpAddress = activityBooking.getPickupAddress();
			// Pickup details appear only when a non-empty hotel name exists; the address is not
			// checked on its own.
			if(pickUpAddress!=null && pickUpAddress.getName()!=null && !pickUpAddress.getName().isEmpty()){
				((TextView) cardView.findViewById(R.id.hotel_name_textview)).setText("Name : " + Html.fromHtml(pickUpAddress.getName()));
				((TextView) cardView.findViewById(R.id.hotel_address_textview)).setText("Address : " + Html.fromHtml(pickUpAddress.getAddress()));
			}else {
				hotelPickupLayout.setVisibility(View.GONE);
			}

			LinearLayout specialLayout = (LinearLayout) cardView.findViewById(R.id.special_request_layout);
			String spd=activityBooking.getSpecialRequest();
			// A null or empty special request hides the whole section.
			if(spd!=null && !spd.isEmpty()){
				((TextView) cardView.findViewById(R.id.special_request_textview)).setText(Html.fromHtml(spd));
			}else {

				specialLayout.setVisibility(View.GONE);
			}
			return cardView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}

	}

	/**
	 * Reuses the summary layout for the pre-booking review response. It reads pax counts as
	 * strings from OtherDetails and the date from the booking details. Location, ecash frame,
	 * pickup and special request sections are hidden because this response fills none of them.
	 */
	public View getReviewSummaryDetailsCard(ActivitiesReviewResponseContainer activitiesReviewResponseContainer) {
		try {
			ActivitiesReviewResponseContainer.BookingDetailsWSO bookingDetails = activitiesReviewResponseContainer.getResponse().getBookingDetailsWSO();
			ActivitiesReviewResponseContainer.OtherDetails otherDetails = bookingDetails.getOtherDetails();

			LayoutInflater inflater = LayoutInflater.from(context);
			View cardView = inflater.inflate(R.layout.card_activity_details_summary, null);

			cardView.findViewById(R.id.activity_location).setVisibility(View.GONE);
			((TextView) cardView.findViewById(R.id.activity_title)).
					setText((otherDetails.getActivitiyReviewDetails().getTitle()));

			// Pax groups are appended in a fixed order: senior, adult, child, infant. Null or
			// empty counts are skipped, so senior null, adult "2", child "1" and infant "" give "2
			// Adults(s), 1 Child(s)".
			StringBuffer ageBand = new StringBuffer();
			if (otherDetails.getNoSnrPax()!= null && !otherDetails.getNoSnrPax().isEmpty()){

				ageBand.append(otherDetails.getNoSnrPax()+" Senior Citizen(s)");
			}
			if (otherDetails.getNoAdtPax()!= null && !otherDetails.getNoAdtPax().isEmpty()){
				if (ageBand.length()>0){
					ageBand.append(", ");
				}
				ageBand.append(otherDetails.getNoAdtPax()+" Adults(s)");
			}
			if (otherDetails.getNoChdPax()!= null && !otherDetails.getNoChdPax().isEmpty()){
				if (ageBand.length()>0){
					ageBand.append(", ");
				}
				ageBand.append(otherDetails.getNoChdPax()+" Child(s)");
			}
			if (otherDetails.getNoInfPax()!= null && !otherDetails.getNoInfPax().isEmpty()){
				if (ageBand.length()>0){
					ageBand.append(", ");
				}
				ageBand.append(otherDetails.getNoInfPax()+" Infant(s)");
			}



			((TextView) cardView.findViewById(R.id.activity_age_band_info))
					.setText(ageBand.toString());
			((TextView) cardView.findViewById(R.id.activity_start_date)).setText(
					"Activity Date : " + (bookingDetails.getTravelDate()));

			TextView activityTimeSlotTextView = (TextView) cardView.findViewById(R.id.activity_timeslot);
			String timeslot=otherDetails.getActivitiyReviewDetails().getTimeSlot();
			if(timeslot!=null && !timeslot.isEmpty()){
				activityTimeSlotTextView.setText("Timeslot : " +
						Html.fromHtml(timeslot));
			}else {
				activityTimeSlotTextView.setVisibility(View.GONE);
			}


			TextView activityDurLabel = (TextView) cardView.findViewById(R.id.activity_duration);
			String duration =otherDetails.getActivitiyReviewDetails().getDuration();
			// A null or empty duration hides the row, just as the timeslot does.
			if(duration!=null && !duration.isEmpty()){
				activityDurLabel .setText("Duration : " +
						Html.fromHtml(duration));
			}else {
				activityDurLabel .setVisibility(View.GONE);
			}


			cardView.findViewById(R.id.card_ecash_frame).setVisibility(View.GONE);
			cardView.findViewById(R.id.hotel_pickup_layout).setVisibility(View.GONE);
			cardView.findViewById(R.id.special_request_layout).setVisibility(View.GONE);

			return cardView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}

	}


	/**
	 * Builds the refund summary from a typed RefundAmounts object: a "you paid" line, two fixed
	 * deduction rows and the amount due.
	 */
	public View getRefundAmountsCardView(List<FareBreakup> fareBreakupList, ActivityBooking.RefundAmounts refundAmounts) {
		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			View cardView = inflater.inflate(R.layout.card_booking_refund_summary, null);

			TextView refund_text = (TextView) cardView.findViewById(R.id.total_refund_text);
			TextView total_refund_amount = (TextView) cardView.findViewById(R.id.total_refund_amount);
			LinearLayout breakupLayout = (LinearLayout) cardView.findViewById(R.id.refund_items_container);

			TextView you_paid_text = (TextView) cardView.findViewById(R.id.you_paid_text);
			TextView you_paid_amount = (TextView) cardView.findViewById(R.id.you_paid_amount);
			LinearLayout you_paid_layout = (LinearLayout) cardView.findViewById(R.id.you_paid_layout);

			if (fareBreakupList != null && !fareBreakupList.isEmpty()) {

				// The last fare breakup entry is taken as the amount paid; with no entries the
				// whole "you paid" row is hidden.
				FareBreakup fareBreakupObject = fareBreakupList.get(fareBreakupList.size() - 1);

				you_paid_text.setText((fareBreakupObject.getDescription()));
				you_paid_amount.setText("\u20b9 " + fareBreakupObject.getFmtAmount());
			} else {
				you_paid_layout.setVisibility(View.GONE);
			}

			TextView fareSummaryText, consolidatedPrice;
			String type = "";
			String totalAmount = "";
			// With a null refundAmounts the label and the amount strings stay empty, so the rows
			// show only their currency prefix.
			if (refundAmounts != null){
				totalAmount = refundAmounts.getTotalRefundDueAmount();
				type = "Amount Due";
			}

			// Each deduction row needs its own inflated item view because a view can have only one
			// parent, so the second row inflates a fresh item before it is added.
			View itemLayout = inflater.inflate(R.layout.card_component_fare_breakup_item, null);
			fareSummaryText = (TextView) itemLayout.findViewById(R.id.faresummary_text_textview);
			consolidatedPrice = (TextView) itemLayout.findViewById(R.id.consolidated_price_textview);
			fareSummaryText.setText("Supplier Charges");
			consolidatedPrice.setText("- \u20b9 " + (refundAmounts != null ? refundAmounts.getSupplierCharges() : ""));
			breakupLayout.addView(itemLayout);

			itemLayout = inflater.inflate(R.layout.card_component_fare_breakup_item, null);
			fareSummaryText = (TextView) itemLayout.findViewById(R.id.faresummary_text_textview);
			consolidatedPrice = (TextView) itemLayout.findViewById(R.id.consolidated_price_textview);
			fareSummaryText.setText("Tripora Cancellation Charges");
			consolidatedPrice.setText("- \u20b9 " + (refundAmounts != null ? refundAmounts.getCancellationCharges() : ""));
			breakupLayout.addView(itemLayout);


			refund_text.setText(type);


			// Only the exact string "0" drops the minus sign; "0.00" or an empty total still get
			// the "- ₹ " prefix.
			if(totalAmount.equals("0")) {
				total_refund_amount.setText("\u20b9 " + totalAmount);
			} else {
				total_refund_amount.setText("- \u20b9 " + totalAmount);
			}
			return cardView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}


	/**
	 * Builds the refund summary from the cancellation response's ordered fare map. Each deduction
	 * key becomes a row, and the refunded total is pulled out for the footer. The LinkedHashMap's
	 * insertion order decides the row order.
	 */
	public View getRefundPricesCard(List<FareBreakup> fareBreakupList, ActivityBookingRefundResponseContainer cancellationResponseContainer) {
		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			View cardView = inflater.inflate(R.layout.card_booking_refund_summary, null);

			TextView refund_text = (TextView) cardView.findViewById(R.id.total_refund_text);
			TextView total_refund_amount = (TextView) cardView.findViewById(R.id.total_refund_amount);
			LinearLayout breakupLayout = (LinearLayout) cardView.findViewById(R.id.refund_items_container);

			TextView you_paid_text = (TextView) cardView.findViewById(R.id.you_paid_text);
			TextView you_paid_amount = (TextView) cardView.findViewById(R.id.you_paid_amount);
			LinearLayout you_paid_layout = (LinearLayout) cardView.findViewById(R.id.you_paid_layout);

			if (fareBreakupList != null && !fareBreakupList.isEmpty()) {

				FareBreakup fareBreakupObject = fareBreakupList.get(fareBreakupList.size() - 1);

				you_paid_text.setText((fareBreakupObject.getDescription()));
				you_paid_amount.setText("\u20b9 " + fareBreakupObject.getFmtAmount());
			} else {
				you_paid_layout.setVisibility(View.GONE);
			}

			TextView fareSummaryText, consolidatedPrice;
			String type = "";
			String totalAmount = "";
			LinkedHashMap<String, String> fareMap = cancellationResponseContainer.getResponse().getFareBreakUpMap();

			if (fareMap != null) {
				List<String> values = new ArrayList<String>(fareMap.values());
				for (Map.Entry<String, String> entry : fareMap.entrySet()) {

					DebugLog.verboseTagged(TAG, entry.getKey()+"/"+entry.getValue());
					// The type variable starts empty, so an entry with an empty key is skipped.
					// Once the refunded total is found, type becomes "Refund Amount", and a later
					// key of that name is skipped too. This check uses the raw key, unlike the
					// trimmed checks below.
					if (entry.getKey().equalsIgnoreCase(type )) {
						continue;
					} else if (entry.getKey().trim().equalsIgnoreCase("Total Refunded Amount")) {
						// Every minus sign is removed, so "-1,250" becomes "1,250", because the
						// label already reads as a refund.
						totalAmount = entry.getValue().replaceAll("-", "");
						type = "Refund Amount";
					}
					else if ((entry.getKey().trim().equalsIgnoreCase("Total Refund Due Amount")) || (entry.getKey().trim().equalsIgnoreCase("Total Paid Amount"))) {
						// totals are not listed as deductions
						continue;
					}
					else {
						// Any other key becomes a deduction row, with its value shown as given
						// after a "- ₹ " prefix.
						View itemLayout = inflater.inflate(R.layout.card_component_fare_breakup_item, null);
						fareSummaryText = (TextView) itemLayout.findViewById(R.id.faresummary_text_textview);
						consolidatedPrice = (TextView) itemLayout.findViewById(R.id.consolidated_price_textview);
						fareSummaryText.setText(entry.getKey());
						consolidatedPrice.setText("- \u20b9 " + entry.getValue());
						breakupLayout.addView(itemLayout);
					}
				}

				// If the map has no "Total Refunded Amount" key, the label is empty and the total
				// shows only the currency sign. If the map itself is null, these views keep their
				// layout defaults.
				refund_text.setText(type);


				total_refund_amount.setText("\u20b9 " + totalAmount);
			}
			return cardView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}

	/**
	 * Builds the two-option refund destination card, in which both rows show the same refunded
	 * total. The account row and its divider are removed when the response disallows refunds to
	 * the account.
	 */
	public View getRefundSelectionCard(ActivityBookingRefundResponseContainer cancellationResponseContainer, final RefundSelectionListener refundSelectionListener) {
		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			View cardView = inflater.inflate(R.layout.card_activities_refund_selection, null);


			TextView ecashDescription = (TextView) cardView.findViewById(R.id.ecash_description);
			TextView accountDescription = (TextView) cardView.findViewById(R.id.account_description);
			final TextView ecashAmount = (TextView) cardView.findViewById(R.id.ecash_refund_amount);
			final TextView accountAmount = (TextView) cardView.findViewById(R.id.account_refund_amount);
			final TextView ecashTitle = (TextView) cardView.findViewById(R.id.ecash_title);
			final TextView accountTitle = (TextView) cardView.findViewById(R.id.account_title);
			final RadioButton eCashRadioButton = (RadioButton) cardView.findViewById(R.id.ecash_indicator);
			final RadioButton accountRadioButton = (RadioButton) cardView.findViewById(R.id.account_indicator);

			ecashDescription.setText(Html.fromHtml("- Get <b>Instant Refund</b> in \"eCash\" <br/>- Use it for your next bookings"));
			accountDescription.setText(Html.fromHtml("- The refund for all online cancellation is processed withing <b>4 hours</b> by Tripora.example. However, some banks may take upto <b>5 to 7 working days</b> to reflect this in your account/credit card"));

			// Each handler sets both radio buttons explicitly before notifying the listener, so
			// after any tap on these views exactly one of the two is checked.
			View.OnClickListener ecashButtonListener = new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					accountRadioButton.setChecked(false);
					eCashRadioButton.setChecked(true);
					// refundSelectionListener must be non-null. It is called at tap time, after
					// this method has returned, so the try here does not catch its failures.
					refundSelectionListener.OnSetRefundSelection(REFUND_SELECTION_ECASH);
				}
			};

			View.OnClickListener accountButtonListener = new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					accountRadioButton.setChecked(true);
					eCashRadioButton.setChecked(false);
					refundSelectionListener.OnSetRefundSelection(REFUND_SELECTION_ACCOUNT);
				}
			};

			// Title, amount and description share their row's handler, so tapping anywhere in a
			// row selects it.
			eCashRadioButton.setOnClickListener(ecashButtonListener);
			ecashTitle.setOnClickListener(ecashButtonListener);
			ecashAmount.setOnClickListener(ecashButtonListener);
			ecashDescription.setOnClickListener(ecashButtonListener);
			accountRadioButton.setOnClickListener(accountButtonListener);
			accountTitle.setOnClickListener(accountButtonListener);
			accountAmount.setOnClickListener(accountButtonListener);
			accountDescription.setOnClickListener(accountButtonListener);

			String amount = "";
			LinkedHashMap<String, String> fareMap = cancellationResponseContainer.getResponse().getFareBreakUpMap();
			if (fareMap != null) {
				// The loop does not stop at the first match. If several keys equal "Total Refunded
				// Amount" after trimming and ignoring case, the last one's value is used, with its
				// minus signs removed.
				Iterator<Map.Entry<String, String>> it = fareMap.entrySet().iterator();
				while (it.hasNext()) {
					Map.Entry<String, String> pair = it.next();
					if (!pair.getKey().isEmpty() && pair.getKey().trim().equalsIgnoreCase("Total Refunded Amount")) {
						amount = pair.getValue().replaceAll("-", "");
					}
				}
				ecashAmount.setText("\u20b9 " + amount);
				accountAmount.setText("\u20b9 " + amount);
			} else {
				ecashAmount.setText("");
				accountAmount.setText("");
			}

			// Without the account option only the ecash row remains selectable.
			if (!cancellationResponseContainer.getResponse().isAllowRefundToAccount()) {
				accountRadioButton.setVisibility(View.GONE);
				accountTitle.setVisibility(View.GONE);
				accountAmount.setVisibility(View.GONE);
				accountDescription.setVisibility(View.GONE);
				cardView.findViewById(R.id.or_divider_layout).setVisibility(View.GONE);
			}

			return cardView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}


	/**
	 * Maps the booking status to a color, icon and message. APPROVED is green, PENDING or
	 * INITIATED is yellow, and any other status is shown as not confirmed with a refund note. A
	 * null status throws and yields null.
	 */
	public View getBookingConfirmationCard(ActivityBooking activityBooking){
		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			View cardView = inflater.inflate(R.layout.booking_status_layout, null);

			cardView.findViewById(R.id.pre_confirmation_view).setVisibility(View.GONE);
			cardView.findViewById(R.id.shimmer_view_booking_status).setVisibility(View.GONE);

			ImageView placeholderImageView = (ImageView) cardView.findViewById(R.id.placeholder_imv);
			TextView bookingStatusTextView = (TextView) cardView.findViewById(R.id.booking_status_tv);
			TextView bookingReferenceTextView = (TextView) cardView.findViewById(R.id.booking_ref_no_tv);
			TextView bookingStatusMsgStatusTextView = (TextView) cardView.findViewById(R.id.booking_failed_msg_tv);

			// The message view is made visible and bold for every status, not only failures.
			bookingStatusMsgStatusTextView.setVisibility(View.VISIBLE);
			bookingStatusMsgStatusTextView.setTypeface(null, Typeface.BOLD);
			String status = activityBooking.getStatus();
			int statusColor;
			String statusMsg;

			if (status.equalsIgnoreCase("APPROVED")) {
				statusColor = R.color.booking_green;
				statusMsg = "Your booking is confirmed and the activity voucher has been mailed to you.\nPlease carry the print-out of your activity voucher to the activity meeting point.";
				placeholderImageView.setImageResource(R.drawable.ic_booking_confirmed);

			}else if (status.equalsIgnoreCase("PENDING") || status.equalsIgnoreCase("INITIATED")) {
				statusColor = R.color.booking_yellow;
				statusMsg = "Your booking is being processed and the supplier will confirm your booking within 24 hours.\nIn case you do not get a confirmation email/SMS within 24 hours, you can mail us at activities@tripora.example or call us at 0123 4567890.";
				placeholderImageView.setImageResource(R.drawable.ic_booking_pending);

			}
			else {
				List<FareBreakup> fareBreakupList = activityBooking.getFareBreakUp();
				// The refund figure is the last fare breakup entry's formatted amount, or "0" when
				// there are no entries.
				String amount = "0";
				if (fareBreakupList != null && fareBreakupList.size() > 0)
					amount = fareBreakupList.get(fareBreakupList.size() - 1).getFmtAmount();
				statusColor = R.color.booking_red;
				statusMsg = "We're sorry, your booking was not confirmed by the supplier.\nWe have processed your refund of \u20b9 " + amount + ".\nPlease allow your bank 05-07 working days to credit the money to your account.";
				placeholderImageView.setImageResource(R.drawable.ic_booking_failed);
			}
			bookingStatusMsgStatusTextView.setText(statusMsg);
			// The status string is shown as received, without the capitalization used in the
			// summary card.
			bookingStatusTextView.setText(status);
			bookingStatusTextView.setTextColor(ContextCompat.getColor(context, statusColor));
			bookingReferenceTextView.setText(activityBooking.getBookingId());

			return cardView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}

	/**
	 * Fills one refund transaction row with its date, id, mode and amount.
	 */
	public View getRefundTxnSummaryCardView(ActivityBooking.RefundTransaction refundTransaction) {
		try {

			LayoutInflater inflater = LayoutInflater.from(context);
			View refundTxnView = inflater.inflate(R.layout.card_booking_refund_txn_summary, null);

			TextView txnDate = (TextView) refundTxnView.findViewById(R.id.refund_txn_date );
			TextView txnId = (TextView) refundTxnView.findViewById(R.id.refund_txn_id);
			TextView txnMode = (TextView) refundTxnView.findViewById(R.id.refund_mode );
			TextView txnAmount = (TextView) refundTxnView.findViewById(R.id.refund_amount );

			txnDate.setText(refundTransaction.getDate());
			txnId.setText(refundTransaction.getTtid());
			txnMode.setText(refundTransaction.getMode());

			// A null or non-numeric amount throws here, so the method returns null. Math.abs plus
			// the fixed minus prefix means "-500" and "500" both display as "- ₹ 500.0", since a
			// double prints with at least one decimal.
			double amount = Double.valueOf(refundTransaction.getAmount());
			txnAmount.setText("- \u20b9 " + Math.abs(amount));

			return refundTxnView;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		}
	}

}
