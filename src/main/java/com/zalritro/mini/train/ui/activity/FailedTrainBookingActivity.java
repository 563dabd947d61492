/*
 * Shows the result screen for a train booking that did not complete, built from a
 * TrainConfirmBookingResponse passed in the launching Intent. onCreate reads that response, sets
 * the toolbar title from its bookingStatus and binds the views and click handlers. It then fills
 * the content through showFailedBooking for a failure or failed status, or showPendingBooking for
 * a pending one. The failed path shows a journey card and a refund card; the pending path shows a
 * journey card, a passenger seat list and a fare breakdown. The retry and toolbar handlers share
 * analyticsParams, and each clears it before it dispatches.
 */
package com.zalritro.mini.train.ui.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.model.ConfirmBookingIrctcData;
import com.zalritro.mini.appcommon.model.ConfirmedPassengerDetail;
import com.zalritro.mini.appcommon.model.PayPro;
import com.zalritro.mini.appcommon.model.SourceToDestinationDTO;
import com.zalritro.mini.appcommon.model.TrainConfirmBookingResponse;
import com.zalritro.mini.appcommon.model.TrainConfirmCharges;
import com.zalritro.mini.appcommon.ui.view.ConfirmedSeatDetailView;
import com.zalritro.mini.appcommon.ui.view.PricingDetailView;
import com.zalritro.mini.appcommon.ui.view.SourceToDestinationView;
import com.zalritro.mini.appcommon.util.AppCommonUtils;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.LocaleUtils;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;

import app.logging.DebugLog;
import app.preferences.AppPreferences;
import dto.FareBreakdown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FailedTrainBookingActivity extends AppCompatActivity {

    /**
     * Display mode passed to PricingDetailView.setDataFromDTO when the pending fare breakdown is
     * shown.
     */
    private static final int DEFAULT_MODE = 1;
    private static final String TAG = "FailedTrainBooking";
    private TextView referenceIdView;
    private SourceToDestinationView sourceToDestinationView;
    private PricingDetailView pricingDetailView;
    private LinearLayout helpEmailContainer, helpTelephoneContainer;
    /**
     * Read from the Intent extra in onCreate. When the extra is absent it stays null, and only the
     * toolbar and the click handlers are set up, so the content stays as the layout inflated it.
     */
    private TrainConfirmBookingResponse bookingResponse = null;
    private ConfirmedSeatDetailView seatDetailView;
    /**
     * One map is reused by both click handlers, and each clears it first, so keys from an earlier
     * dispatch never carry over.
     */
    HashMap<String, Object> analyticsParams = new HashMap<>();
    /**
     * Selects the analytics labels the retry button sends: failedBooking gives the failed-page
     * names, unConfirmBooking gives the unconfirmed-page names, and any other value sends only the
     * product and language keys.
     */
    private String bookingType="failedBooking";

    /**
     * Caches the views that showFailedBooking and showPendingBooking write to, so it must run
     * before either of them. It also attaches the retry, email and phone click handlers.
     */
    private void bindViews() {
        referenceIdView = (TextView) findViewById(R.id.tv_ref_id);
        sourceToDestinationView = (SourceToDestinationView) findViewById(R.id.card_sourceToDestination);
        seatDetailView = (ConfirmedSeatDetailView) findViewById(R.id.card_seats_details);
        pricingDetailView = (PricingDetailView) findViewById(R.id.card_confirm_booking_priceDetail);
        helpEmailContainer = (LinearLayout) findViewById(R.id.lin_help_email_container);
        helpTelephoneContainer = (LinearLayout) findViewById(R.id.lin_help_telephone_container);

        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry goes through onBackPressed, which finishes this screen and opens the train
                // search screen. The analytics code below still runs afterwards, because finish
                // only schedules the teardown and does not stop this method.
                FailedTrainBookingActivity.this.onBackPressed();

                // Analytics errors are caught and logged, so they cannot interrupt the navigation
                // already started above.
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "trains");
                    if (bookingType.equalsIgnoreCase("failedBooking")) {
                        analyticsParams.put("activity_name", "Train failed booking page");
                        analyticsParams.put("method_name", "train failed booking retry btn click");
                    } else if (bookingType.equalsIgnoreCase("unConfirmBooking")) {
                        analyticsParams.put("activity_name", "Train unconfirmed booking page");
                        analyticsParams.put("method_name", "train unconfirmed booking retry btn click");
                    }
                    // Language is taken from the locale saved in app preferences and passed
                    // through LocaleUtils.languageName.
                    analyticsParams.put("Language", LocaleUtils.languageName(AppPreferences.getInstance(FailedTrainBookingActivity.this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        findViewById(R.id.tv_help_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_SEND with the message/rfc822 type asks for apps that handle mail. The
                // support address is filled in, and the subject and body start empty.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.yatra_train_support_email)});
                i.putExtra(Intent.EXTRA_SUBJECT, "");
                i.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(i, FailedTrainBookingActivity.this.getResources().getString(R.string.intent_email)));

            }
        });

        findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // ACTION_DIAL only opens a dialer with the support number filled in; the user
                // still has to place the call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", getString(R.string.rail_help_phone), null));
                startActivity(Intent.createChooser(phoneIntent, FailedTrainBookingActivity.this.getResources().getString(R.string.intent_dial)));

            }
        });
    }

    /**
     * Fills the screen for a failed booking and assumes bookingResponse and the bound views are
     * already set. Each optional part of the response is checked and its card hidden when that
     * part is absent, so a response that holds only a status still renders.
     */
    private void showFailedBooking() {

        // A non-blank failMsg appears in a snackbar anchored to helpEmailContainer that stays
        // until the user dismisses it.
        if (!AppCommonUtils.isBlank(bookingResponse.failMsg)) {
            AppCommonUtils.showSnackbarWithActionAndDuration(this, helpEmailContainer, bookingResponse.failMsg, true, this.getResources().getString(R.string.btn_dismiss), BaseTransientBottomBar.LENGTH_INDEFINITE);
        }
        // The reference line needs both trainConfirmSourceCity.payPro and its superPnr. If either
        // is missing, the line is hidden rather than showing the label on its own.
        if (bookingResponse.trainConfirmSourceCity != null && bookingResponse.trainConfirmSourceCity.payPro != null) {
            if (bookingResponse.trainConfirmSourceCity.payPro.superPnr != null) {
                referenceIdView.setText(getResources().getString(R.string.lb_ref_id) + " " + bookingResponse.trainConfirmSourceCity.payPro.superPnr);
            } else {
                referenceIdView.setVisibility(View.GONE);
            }
        } else {
            referenceIdView.setVisibility(View.GONE);
        }


        ((TextView) findViewById(R.id.tv_operator_details)).setText(R.string.lb_train_booking_failed);
        ((TextView) findViewById(R.id.tv_failed_description)).setText(R.string.message_train_booking_failed);
        ((TextView) findViewById(R.id.tv_ecash_message)).setText(R.string.message_ecash_booking_failed);

        // A failed booking shows neither the fare breakdown nor the seat list, only the refund
        // card set up below.
        pricingDetailView.setVisibility(View.GONE);
        seatDetailView.setVisibility(View.GONE);

        if (bookingResponse.confirmBookingIrctcData != null) {
            ConfirmBookingIrctcData confirmBookingIrctcData = bookingResponse.confirmBookingIrctcData;
            String fromStation = confirmBookingIrctcData.fromStation;
            String toStation = confirmBookingIrctcData.destStation;
            String departureTime = confirmBookingIrctcData.departureTime;
            String arrivalTime = confirmBookingIrctcData.arrivalTime;
            String departureDate = confirmBookingIrctcData.journeyDate;
            String toStationArrivalDate = confirmBookingIrctcData.destArrivalDate;
            String duration = confirmBookingIrctcData.confirmBookingIrctcDuration;
            // Journey and arrival dates are converted between the patterns "dd MMM,yyyy" and
            // "yyyy-MM-dd" by CalendarUtil.convertDateString before they reach the journey card.
            // Stations, times and duration pass through unchanged.
            SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(
                    fromStation, toStation, departureTime, arrivalTime, CalendarUtil.convertDateString(departureDate, "dd MMM,yyyy", "yyyy-MM-dd")
                    , CalendarUtil.convertDateString(toStationArrivalDate, "dd MMM,yyyy", "yyyy-MM-dd"), duration);

            sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);
            sourceToDestinationView.setIcon(R.drawable.ic_train_filled);
        } else {
            sourceToDestinationView.setVisibility(View.GONE);
        }

        // showRefundDetails dereferences trainConfirmSourceCity.charges without checking it, so it
        // is only called inside this guard. Without charges, the refund card is hidden.
        if (bookingResponse.trainConfirmSourceCity != null && bookingResponse.trainConfirmSourceCity.charges != null) {

            findViewById(R.id.card_refund_details).setVisibility(View.VISIBLE);
            showRefundDetails();

        } else {

            findViewById(R.id.card_refund_details).setVisibility(View.GONE);

        }

        //set email textView
        helpEmailContainer.setVisibility(View.VISIBLE);
        //hide the customer support number
        helpTelephoneContainer.setVisibility(View.GONE);

        if (helpTelephoneContainer.getVisibility() == View.VISIBLE) {
            //set phone number text
            ((TextView) findViewById(R.id.tv_phone)).setText(R.string.rail_help_phone);
            //hide the phone number
            ((TextView) findViewById(R.id.tv_phone)).setVisibility(View.GONE);
        }
        // The email text uses the same string resource that the email click handler uses as the
        // recipient.
        if (helpEmailContainer.getVisibility() == View.VISIBLE) {
            //set help mail id
            ((TextView) findViewById(R.id.tv_help_email)).setText(R.string.yatra_train_support_email);
        }

    }

    /**
     * Fills the screen for a pending booking with status texts, a journey card, a seat list built
     * from the passengers and a fare breakdown built from the charges. Each of these is hidden
     * when its data is missing, while the refund card and the ecash message are hidden every time.
     */
    private void showPendingBooking() {

        if (!AppCommonUtils.isBlank(bookingResponse.failMsg)) {
            AppCommonUtils.showSnackbarWithActionAndDuration(this, helpEmailContainer, bookingResponse.failMsg, true, this.getResources().getString(R.string.btn_dismiss), BaseTransientBottomBar.LENGTH_INDEFINITE);
        }
        if (bookingResponse.trainConfirmSourceCity != null && bookingResponse.trainConfirmSourceCity.payPro != null) {
            if (bookingResponse.trainConfirmSourceCity.payPro.superPnr != null) {
                referenceIdView.setText(getResources().getString(R.string.lb_ref_id) + " " + bookingResponse.trainConfirmSourceCity.payPro.superPnr);
            } else {
                referenceIdView.setVisibility(View.GONE);
            }
        } else {
            referenceIdView.setVisibility(View.GONE);
        }


        ((TextView) findViewById(R.id.tv_operator_details)).setText(R.string.lb_pending_booking);
        ((TextView) findViewById(R.id.tv_failed_description)).setText(R.string.lb_pending_booking_message);
        ((TextView) findViewById(R.id.tv_ecash_message)).setVisibility(View.GONE);

        if (bookingResponse.confirmBookingIrctcData != null) {
            ConfirmBookingIrctcData confirmBookingIrctcData = bookingResponse.confirmBookingIrctcData;
            String fromStation = confirmBookingIrctcData.fromStation;
            String toStation = confirmBookingIrctcData.destStation;
            String departureTime = confirmBookingIrctcData.departureTime;
            String arrivalTime = confirmBookingIrctcData.arrivalTime;
            String departureDate = confirmBookingIrctcData.journeyDate;
            String toStationArrivalDate = confirmBookingIrctcData.destArrivalDate;
            String duration = confirmBookingIrctcData.confirmBookingIrctcDuration;
            SourceToDestinationDTO sourceToDestinationDTO = new SourceToDestinationDTO(
                    fromStation, toStation, departureTime, arrivalTime, CalendarUtil.convertDateString(departureDate, "dd MMM,yyyy", "yyyy-MM-dd")
                    , CalendarUtil.convertDateString(toStationArrivalDate, "dd MMM,yyyy", "yyyy-MM-dd"), duration);

            sourceToDestinationView.setDataFromDTO(sourceToDestinationDTO);
            sourceToDestinationView.setIcon(R.drawable.ic_train_filled);
        } else {
            sourceToDestinationView.setVisibility(View.GONE);
        }

        // The pending path hides the refund card whatever charges holds.
        findViewById(R.id.card_refund_details).setVisibility(View.GONE);

        //set email textView
        helpEmailContainer.setVisibility(View.VISIBLE);
        //hide the customer support number
        helpTelephoneContainer.setVisibility(View.GONE);

        if (helpTelephoneContainer.getVisibility() == View.VISIBLE) {
            //set phone number text
            ((TextView) findViewById(R.id.tv_phone)).setText(R.string.rail_help_phone);
            //hide the phone number
            ((TextView) findViewById(R.id.tv_phone)).setVisibility(View.GONE);
        }
        if (helpEmailContainer.getVisibility() == View.VISIBLE) {
            //set help mail id
            ((TextView) findViewById(R.id.tv_help_email)).setText(R.string.yatra_train_support_email);
        }

        ConfirmBookingIrctcData confirmBookingIrctcData = bookingResponse.confirmBookingIrctcData;
        ConfirmedPassengerDetail confirmedPassengerDetail;
        List<ConfirmedPassengerDetail> list = new ArrayList<>();
        if (confirmBookingIrctcData != null && confirmBookingIrctcData.passengerDetailsList != null) {

            // Each passenger entry becomes one ConfirmedPassengerDetail with an empty title, added
            // in list order.
            for (int i = 0; i < confirmBookingIrctcData.passengerDetailsList.size(); i++) {
                confirmedPassengerDetail = new ConfirmedPassengerDetail();
                confirmedPassengerDetail.setTitle("");
                confirmedPassengerDetail.setName(confirmBookingIrctcData.passengerDetailsList.get(i).passengerName);
                confirmedPassengerDetail.setAge(confirmBookingIrctcData.passengerDetailsList.get(i).passengerAge);
                confirmedPassengerDetail.setStatus(confirmBookingIrctcData.passengerDetailsList.get(i).currentStatus);
                confirmedPassengerDetail.setCoach(confirmBookingIrctcData.passengerDetailsList.get(i).currentCoachId);
                // A null berth code or berth number is replaced by an empty string in the response
                // itself, which keeps the word null out of the seat text. For example, code LB
                // with no number gives "LB ", and both missing give a single space.
                if (confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthCode == null) {
                    confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthCode = "";
                }
                if (confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthNo == null) {
                    confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthNo = "";
                }
                confirmedPassengerDetail.setSeat(confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthCode + " " + confirmBookingIrctcData.passengerDetailsList.get(i).currentBerthNo);
                confirmedPassengerDetail.setBedRollChoice(confirmBookingIrctcData.passengerDetailsList.get(i).passengerBedrollChoice);
                list.add(confirmedPassengerDetail);
            }
            seatDetailView.setData(list, "");

        } else {

            // Without a passenger list, the seat card is hidden.
            seatDetailView.setVisibility(View.GONE);

        }

        if (bookingResponse.trainConfirmSourceCity != null && bookingResponse.trainConfirmSourceCity.charges != null) {
            FareBreakdown fareBreakdown = new FareBreakdown();
            TrainConfirmCharges charges = bookingResponse.trainConfirmSourceCity.charges;

            String payableAmount = String.valueOf(charges.amtPaid);
            String pgFee = String.valueOf(charges.pgFee);
            PayPro payPro = bookingResponse.trainConfirmSourceCity.payPro;
            // Payment mode falls back to an empty string when payPro or its paymentMode is null,
            // so the breakdown never holds null in that field.
            String mPaymentMode = payPro != null && payPro.paymentMode != null ? payPro.paymentMode : "";
            String totalFareAmount = String.valueOf(charges.total);
            String eCash = String.valueOf(charges.eCash);
            String disc = String.valueOf(charges.disc);
            String irctcFee = String.valueOf(charges.totIrctcCharge);
            String yatraFees = String.valueOf(charges.convFee);
            String baseFare = String.valueOf(charges.ttp);
            // Always true here; it turns on both displayYouHaveEarned and isEPRShown in the
            // breakdown.
            boolean mCallRecommended = true;

            fareBreakdown.basicFare = baseFare;
            fareBreakdown.ecash = eCash;
            fareBreakdown.totalPaid = payableAmount;
            fareBreakdown.paymentMode = mPaymentMode;
            fareBreakdown.pgFee = pgFee;
            // pgFee is marked for manual display. Fields with no counterpart in the train charges
            // are set to "0" or to empty strings.
            fareBreakdown.isPgFeeShowManually = true;
            fareBreakdown.kAmount = "0";
            fareBreakdown.breakUpMap = "";
            fareBreakdown.transPntIntr = "0";
            fareBreakdown.breakUpTripId = "";
            fareBreakdown.dueAtHtlAmt = "";
            fareBreakdown.pp = "";
            fareBreakdown.displayYouHaveEarned = mCallRecommended;
            fareBreakdown.isEPRShown = mCallRecommended;
            fareBreakdown.yatraServiceCharges = yatraFees;
            fareBreakdown.irctcCharges = irctcFee;
            // The amount paid fills both totalPaid and netPayable, so those two lines show the
            // same figure.
            fareBreakdown.netPayable = payableAmount;
            fareBreakdown.totalTicketPriceAmount = totalFareAmount;
            // The discount from charges.disc goes into the youBeatRs field.
            fareBreakdown.youBeatRs = disc;
            // All fields are set before setDataFromDTO is called. The calls after it only change
            // the card heading and the earned label.
            pricingDetailView.setDataFromDTO(fareBreakdown, DEFAULT_MODE);
            pricingDetailView.setCardTitle(getString(R.string.lb_pricing_details_payment));
            pricingDetailView.setYouEarnTitle(R.string.label_you_have_earn);

        } else {
            pricingDetailView.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the refund card from trainConfirmSourceCity.charges, so the caller must ensure that
     * trainConfirmSourceCity and charges are both non-null. The refundable amount shown is the
     * full amount paid.
     */
    private void showRefundDetails() {

            TrainConfirmCharges charges = bookingResponse.trainConfirmSourceCity.charges;
            double refundAmount = charges.amtPaid;
            findViewById(R.id.card_refund_details).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_refundable_amount)).setText(AppCommonUtils.formatRupee(refundAmount));

            // paymentMode stays empty without payPro, but payPro.paymentMode itself may be null.
            // The check below therefore tests for both empty and null before showing where the
            // refund goes.
            String paymentMode = "";
            if (bookingResponse.trainConfirmSourceCity.payPro != null) {
                paymentMode = bookingResponse.trainConfirmSourceCity.payPro.paymentMode;
            }
            if (!"".equals(paymentMode) && paymentMode != null) {
                findViewById(R.id.tv_refund_to).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_refund_to)).setText(paymentMode);
            } else {
                findViewById(R.id.tv_refund_to).setVisibility(View.GONE);
            }

            // The ecash refund row appears only for a positive eCash. At zero or below, both the
            // row and the credit expiration text are hidden.
            if (charges.eCash > 0) {
                findViewById(R.id.lin_refund_ecash_container).setVisibility(View.VISIBLE);
                double ecash = charges.eCash;
                ((TextView) findViewById(R.id.tv_ecash_refund_amount)).setText(AppCommonUtils.formatRupee(ecash));

            } else {
                findViewById(R.id.lin_refund_ecash_container).setVisibility(View.GONE);
                findViewById(R.id.text_ecash_credit_expiration).setVisibility(View.GONE);
            }

    }

    /**
     * Reads bookingResponse to choose the title, so onCreate calls it only after the Intent extra
     * is read.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Drawable toolbarIcon = ContextCompat.getDrawable(this, R.drawable.ic_home);
        // The home icon is tinted white with SRC_ATOP, which keeps the icon's shape and replaces
        // its colour.
        toolbarIcon.setColorFilter(ContextCompat.getColor(this, com.zalritro.mini.train.R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(toolbarIcon);
        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));

        // Titles by status, compared ignoring case: failure or failed, pending, and unconfirmed.
        // Any other status keeps the title from the layout.
        if (bookingResponse != null) {
            if (bookingResponse.bookingStatus.equalsIgnoreCase("failure") || bookingResponse.bookingStatus.equalsIgnoreCase("failed")) {
                toolbar.setTitle(R.string.title_booking_failed);
            } else if (bookingResponse.bookingStatus.equalsIgnoreCase("pending")) {
                toolbar.setTitle("Booking Status Pending");
            } else if (bookingResponse.bookingStatus.equalsIgnoreCase("unconfirmed")) {
                toolbar.setTitle(R.string.lb_pending_booking);
            }
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home icon finishes this screen and then opens the home activity in the base
                // package with CLEAR_TOP and SINGLE_TOP. If that activity is already in the task,
                // the screens above it are cleared and the existing instance receives the intent.
                finish();

                try {

                    analyticsParams.clear();

                    analyticsParams.put("prodcut_name", "trains");

                    // Any status other than failure or failed is logged with the unconfirmed
                    // labels, and that includes pending. A null bookingResponse throws inside this
                    // try and is caught, so the home screen still opens.
                    if (bookingResponse.bookingStatus.equalsIgnoreCase("failure") || bookingResponse.bookingStatus.equalsIgnoreCase("failed")) {
                        analyticsParams.put("activity_name", "Train failed booking page");
                        analyticsParams.put("method_name", "train back to home failed booking");
                    } else {
                        analyticsParams.put("activity_name", "Train unconfirmed booking page");
                        analyticsParams.put("method_name", "train back to home unconfirmed booking");
                    }

                    analyticsParams.put("Language", LocaleUtils.languageName(AppPreferences.getInstance(FailedTrainBookingActivity.this).getAppLocale()));
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.zalritro.base", "com.zalritro.base.activity.HomeActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Back always goes to the train search screen with CLEAR_TOP instead of returning to the
     * previous screen. The retry button also uses this path.
     */
    @Override
    public void onBackPressed() {
        finish();
        startActivity(new Intent(this, BookTrainTicketActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // The transition is reset after the new screen is started, as onStop also does.
        TransitionUtils.resetTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_booking_failed);
        // The response arrives as a Serializable extra named confirmTrainBookingObj. It is read
        // first because setupToolbar and both show methods depend on it.
        bookingResponse = (TrainConfirmBookingResponse) getIntent().getSerializableExtra("confirmTrainBookingObj");
        setupToolbar();
        bindViews();
        if (bookingResponse != null) {
            // bookingStatus is compared directly, so it must be non-null whenever the response is
            // present. Only failure, failed and pending fill the content; unconfirmed and other
            // statuses get only a toolbar title.
            if (bookingResponse.bookingStatus.equalsIgnoreCase("failure") || bookingResponse.bookingStatus.equalsIgnoreCase("failed")) {
                showFailedBooking();
            } else if (bookingResponse.bookingStatus.equalsIgnoreCase("pending")) {
                showPendingBooking();
            }
        } else {
            DebugLog.errorTagged(TAG, "Response object is null !");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause and on resume this activity is passed to AnalyticsDispatcher.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resets the transition on stop, matching the call made in onBackPressed.
        TransitionUtils.resetTransition(this);
    }
}
