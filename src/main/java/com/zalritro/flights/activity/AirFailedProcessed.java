/*
 * Shows the result of a refund already processed for a failed flight booking, reading the refund
 * response saved with the confirmation result in shared preferences. initialiseData fills the
 * title and the first two refund messages, then sets fixed eCash text and a "Create New Booking"
 * link that goes home. A back press shows a leave-confirmation alert: the positive button resets
 * the stored nav button states, marks FlightBookingActivity's state as true and goes home, while
 * the negative button only hides the dialog. This screen sends no requests, so its service
 * callbacks do nothing.
 */
package com.zalritro.flights.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.interfaces.onBackPressedListener;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FlightReFundResponse;
import app.logging.DebugLog;

public class AirFailedProcessed extends BaseSliderActivity {

    private TextView titleView;
    private TextView confirmationView;
    private TextView messageView;
    private TextView loginContinueView;
    private TextView createBookingView;
    private ConfirmedTicketResponseContainer confirmedTicketResponse;

    DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Stored nav states are cleared before FlightBookingActivity's state is set to true,
            // so the home screen starts from that single marked entry.
            SharedPreferenceUtils.resetNavButtonStates(AirFailedProcessed.this);
            SharedPreferenceUtils.storeNavButtonState(FlightBookingActivity.class.getName(), true, getApplicationContext());
            goToHome();
        }
    };

    DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DialogHelper.hideDialog();
        }
    };

    onBackPressedListener backPressListener = new onBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            // The last argument passed as false and the listener's false return both go to the
            // shown helpers; the dialog decides whether the user leaves.
            DialogHelper.showAlert(AirFailedProcessed.this, "Alert",
                    getString(R.string.leave_confirmation_message), positiveClickListener,
                    negativeClickListener, false);
            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_failed_processed);
        applySliderPosition(SliderPosition.LEFT, savedInstanceState);
        hideMenuButton(SliderPosition.RIGHT);
        setHeaderText(getString(R.string.title_activity_air_failed_auto_refund));
        initialiseData();
        setBackPressedListener(backPressListener);
    }


    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }

    private void initialiseData() {
        titleView = (TextView) findViewById(R.id.title_message_id);
        confirmationView = (TextView) findViewById(R.id.confirmation_message_id);
        messageView = (TextView) findViewById(R.id.message_id);
        loginContinueView = (TextView) findViewById(R.id.in_case_login_and_continue_message_id);
        createBookingView = (TextView) findViewById(R.id.create_booking_and_login_continue_booking_id);

        // Reading a missing stored result or a message list with fewer than two entries throws;
        // the exception is only logged and the views keep whatever was set before the failure.
        try {
            confirmedTicketResponse = FlightSharedPreferenceUtils.getConfirmationResultsResultsData(this);

            if (confirmedTicketResponse.getConfirmTicketResponse().getRefundResponse() != null) {
                FlightReFundResponse flightReFundResponse = confirmedTicketResponse.getConfirmTicketResponse().getRefundResponse();
                titleView.setText(flightReFundResponse.getTitleText());
                // Message index 0 is the confirmation line, shown as is, and index 1 is the body,
                // which goes through rupee-symbol formatting.
                confirmationView.setText(flightReFundResponse.getMessageList().get(0).toString());

                String messageWithRupeeForm = TextFormatter.formatStringWithRuppeSymbol(flightReFundResponse.getMessageList().get(1).toString());
                messageView.setText(messageWithRupeeForm);

                loginContinueView.setText("You can use this eCash now to continue with your booking.");
                createBookingView.setText("Create New Booking");
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }

        // This listener is attached outside the try block, so the link still leads home even when
        // the stored data failed to load.
        createBookingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToHome();
            }
        });
    }


    @Override
    protected void onResponseHandled() {

    }

    @Override
    protected void onActivityResume() {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }
}
