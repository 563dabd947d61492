/*
 * Reviews and submits the cancellation of an activity booking. onCreate reads the stored booking
 * and refund data, adds the policy, refund-price and refund-selection cards, and wires the cancel
 * button. The refund-selection card reports the user's choice through OnSetRefundSelection, and
 * that choice decides whether the refund goes to the wallet. Pressing cancel sends a cancel
 * request. The reply comes back in onServiceSuccess, which shows the result in an alert and may
 * send a local "Activity_cancel_successful" broadcast before the activity finishes.
 */
package com.zalritro.mybookings.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalritro.activities.cards.CancellationPolicyCardView;
import com.zalritro.activities.mybookings.ActivityDetailsCard;
import com.zalritro.activities.mybookings.PaymentSummaryCardView;
import com.zalritro.appcommons.domains.RoomUser;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.services.MyBookingService;
import com.zalritro.mybookings.utils.MyBookingServiceRequestBuilder;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.activity.BaseNavDrawerActivity;
import com.zalritro.toolkit.cards.TravelerDetailCardView;
import com.zalritro.toolkit.domains.ActivityBookingCancelResponseContainer;
import com.zalritro.toolkit.domains.ActivityBookingRefundResponseContainer;
import com.zalritro.toolkit.domains.MyBookingsActivityConfirmTicketResponse;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

public class ActivityRefundReview extends BaseNavDrawerActivity implements ActivityDetailsCard.RefundSelectionListener {

    private static final String TAG = "ActivityRefundReview";

    MyBookingsActivityConfirmTicketResponse confirmTicketResponse;
    ActivityBookingRefundResponseContainer refundResponse;
    LinearLayout cardContainer;

    /**
     * Starts at 101, which counts as a wallet refund until the selection card reports something
     * else.
     */
    private int refundSelection = 101;
    private String bookingId;
    private Context appContext;

    private Snackbar snackbar;

    /**
     * Dismisses the current snackbar when its action is tapped, if one is showing.
     */
    private View.OnClickListener snackbarActionListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (snackbar != null && snackbar.isShown()) {
                snackbar.dismiss();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.booking_refund_review);

        setNavDrawerMode(-1);
        setTitle("Cancel Booking");

        cardContainer = (LinearLayout) findViewById(R.id.booking_refund_layout);
        // The booking data must be loaded first, because each card reads confirmTicketResponse or
        // refundResponse.
        loadBookingDetails();
        addAllCards();

        // The application context is kept for LocalBroadcastManager, which is used later inside
        // the alert's click callback.
        appContext = getApplicationContext();

        TextView refundPolicyTextView = ((TextView) findViewById(R.id.cancel_refund_policy));
        // Html.fromHtml turns the &quot; and &amp; entities into real quote and ampersand
        // characters.
        refundPolicyTextView.setText(Html.fromHtml("By clicking on &quot;Cancel booking&quot;, your are agreeing to Voyagio's Terms &amp; Conditions"));

        View cancelButton = findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The e-mail comes from the stored current user, and the auth key is read from
                // payment preferences for each press.
                String userEmail = SharedPreferenceUtils.getCurrentUser(ActivityRefundReview.this).getEmailId();
                // 102 selects refund to the account; anything else goes to the wallet
                boolean toWallet = refundSelection != 102;

                Request request = MyBookingServiceRequestBuilder
                        .buildCancelActivityRequest(userEmail, bookingId, SharedPreferenceForPayment.getAuthCredentials(ActivityRefundReview.this, "authKey"), "Plan change", toWallet);
                String message = getResources().getString(R.string.activities_cancellation_request_string);
                // This activity is passed in as the callback, so the reply arrives in
                // onServiceSuccess with REQUEST_CODE_CANCEL.
                MyBookingService.activitiesCancelActions(request, RequestCodes.REQUEST_CODE_CANCEL, message, ActivityRefundReview.this, ActivityRefundReview.this, ActivityBookingCancelResponseContainer.class);
            }
        });
    }

    @Override
    protected void onServiceSuccess(ResponseContainer response) {
        // Only cancel replies are handled, and a reply with any other request code is ignored.
        if (response.getRequestCode() == RequestCodes.REQUEST_CODE_CANCEL){
            if (response.getResCode() == ResponseCodes.OK.getResponseValue()) {
                final ActivityBookingCancelResponseContainer cancelCode = (ActivityBookingCancelResponseContainer) response;

                String message = cancelCode.getResponse().getResponseMessage();
                final String cancellationStatus = cancelCode.getResponse().getCancellationStatus();
                DialogHelper.showAlert(this, "Cancellation Status", message, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Broadcasts success unless the status equals "failed" in any letter case.
                        // A null status also counts as success. For example, "FAILED" sends no
                        // broadcast and shows a toast instead.
                        if (cancellationStatus == null || !cancellationStatus.equalsIgnoreCase("failed")) {
                            Intent bookingCancelSuccessfullIntent = new Intent("Activity_cancel_successful");
                            LocalBroadcastManager.getInstance(appContext).sendBroadcast(bookingCancelSuccessfullIntent);
                        }
                        // The activity finishes before the failure toast is shown. The toast still
                        // uses this activity as its context.
                        finish();
                        if (cancellationStatus != null && cancellationStatus.equalsIgnoreCase("failed")){
                            Toast.makeText(ActivityRefundReview.this,"Failed : "+cancelCode.getResMessage(),Toast.LENGTH_SHORT).show();
                        }
                    }
                },null, true);

            } else {

                String errorMessage = response.getResMessage();
                // An error reply with a null or empty message shows nothing to the user.
                if (errorMessage != null && !errorMessage.isEmpty()) {
                    showSnackbar(errorMessage, "OK", false);
                }
            }
        }
    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Service errors are only logged, so the user gets no feedback on this screen.
        Log.v(TAG, "Service Error. Response = " + responseContainer);
    }

    /**
     * Called by the refund-selection card. A value of 102 routes the refund to the account.
     */
    @Override
    public void OnSetRefundSelection(int selection) {
        refundSelection = selection;
    }

    /**
     * The cards are added in the order policy, refund prices, refund selection. The selection card
     * receives this activity as its listener.
     */
    private void addAllCards() {
        addCancellationPolicyCard();
        addRefundPricesCard();
        addRefundSelectionCard();
    }

    private void addBookingConfirmationCard() {
        ActivityDetailsCard card = new ActivityDetailsCard(this);
        cardContainer.addView(card.getBookingConfirmationCard(confirmTicketResponse));
    }

    private void addPaymentSummaryCard() {
        PaymentSummaryCardView paymentSummaryCardView = new PaymentSummaryCardView(this, confirmTicketResponse.getFareBreakupList(), null);
        cardContainer.addView(paymentSummaryCardView);
    }

    private void addCancellationPolicyCard() {
        String cancellationPolicy = confirmTicketResponse.getActivityDetails().getCancellationPolicy();
        CancellationPolicyCardView cancellationPolicyCardView = new CancellationPolicyCardView(this, cancellationPolicy);
        cardContainer.addView(cancellationPolicyCardView);
    }

    private void addRefundPricesCard() {
        ActivityDetailsCard card = new ActivityDetailsCard(this);
        cardContainer.addView(card.getRefundPricesCard(confirmTicketResponse.getFareBreakupList(), refundResponse));
    }

    private void addRefundSelectionCard() {
        ActivityDetailsCard card = new ActivityDetailsCard(this);
        cardContainer.addView(card.getRefundSelectionCard(refundResponse, this));
    }

    private void addTravelerCard(RoomUser travelerDetails) {
        TravelerDetailCardView travelerDetailCardView = new TravelerDetailCardView(this, travelerDetails, true);
        cardContainer.addView(travelerDetailCardView);
    }

    private void addDetailsSummaryCard() {
        ActivityDetailsCard card = new ActivityDetailsCard(this);
        cardContainer.addView(card.getDetailsSummaryCard(confirmTicketResponse));
    }

    /**
     * Only the booking-id read is guarded. If confirmTicketResponse is null, bookingId becomes an
     * empty string and the stack trace is printed.
     */
    private void loadBookingDetails() {
        confirmTicketResponse = SharedPreferenceUtils.getCheckBookingDetailsResponse(this).getActivityResponse();
        refundResponse = SharedPreferenceUtils.getRefundResponse(this);
        try {
            bookingId = confirmTicketResponse.getBookingId();
        }catch (Exception e){
            bookingId = "";
            e.printStackTrace();
        }
    }

    /**
     * The snackbar is stored in a field so its action listener can dismiss it. The action text is
     * green for success and red otherwise, and the only call here passes false.
     */
    private void showSnackbar(String text, String actionText, boolean isSuccess) {
        snackbar = Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, snackbarActionListener);

        if (isSuccess) {
            snackbar.setActionTextColor(Color.GREEN);
        } else {
            snackbar.setActionTextColor(Color.RED);
        }

        snackbar.show();
    }
}
