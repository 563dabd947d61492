/*
 * Shows the result of a flight refund and lets the user go on booking. onCreate reads the
 * parcelable "responseContainer" extra, then initialiseData fills the views: the refund title, the
 * server message lines with their placeholders replaced by intent extras and the stored user
 * profile, a delay note and contact details. Whether the stored user is "guest" decides the button
 * label, whether refund details show, and whether a click starts login or opens
 * FlightBookingActivity. A successful login or registration result also opens
 * FlightBookingActivity. Back shows a confirmation dialog whose positive button resets navigation
 * state and goes home.
 */
package com.zalritro.flights.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.appcommons.domains.ProcessRefundResponseContainer;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.interfaces.onBackPressedListener;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;
import app.logging.DebugLog;
import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;

public class ProcessRefundResponseActivity extends BaseSliderActivity {

    private TextView processedMessageView;
    private TextView confirmationMessageView;
    private TextView loginContinueMessageView;
    private TextView createBookingButton;
    private TextView phoneNoView;
    private TextView emailView;
    private TextView noteMessageView;
    private LinearLayout refundDetailsLayout;

    /**
     * Positive action of the leave dialog: clears every nav button state, marks
     * FlightBookingActivity as the selected entry, then goes home.
     */
    DialogInterface.OnClickListener navigateToBookingListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            SharedPreferenceUtils.resetNavButtonStates(ProcessRefundResponseActivity.this);
            SharedPreferenceUtils.storeNavButtonState(FlightBookingActivity.class.getName(), true, getApplicationContext());
            goToHome();
        }
    };

    DialogInterface.OnClickListener dismissDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            DialogHelper.hideDialog();
        }
    };

    /**
     * Registered in onCreate; each back press shows the leave confirmation instead of closing at
     * once.
     */
    onBackPressedListener backPressListener = new onBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            DialogHelper.showAlert(ProcessRefundResponseActivity.this, "Alert", getString(R.string.leave_confirmation_message),
                    navigateToBookingListener, dismissDialogListener, false);
            return false;
        }
    };

    /**
     * Stays null when the extra is missing or unreadable, and then the whole message block in
     * initialiseData is skipped.
     */
    private ProcessRefundResponseContainer responseContainer = null;

    private void initialiseData() {

        processedMessageView = (TextView) findViewById(R.id.processed_message_id);
        confirmationMessageView = (TextView) findViewById(R.id.confirmation_message_id);
        noteMessageView = (TextView) findViewById(R.id.note_message_id);
        loginContinueMessageView = (TextView) findViewById(R.id.in_case_login_and_continue_message_id);
        createBookingButton = (TextView) findViewById(R.id.create_booking_and_login_continue_booking_id);
        phoneNoView = (TextView) findViewById(R.id.phone_no_id);
        emailView = (TextView) findViewById(R.id.email_id);
        refundDetailsLayout = (LinearLayout) findViewById(R.id.refund_details_linear_layout_id);
        // Each replacement value must be non-null, because String.replace throws on a null
        // replacement; the exception is caught and logged, the views after it stay unfilled, and
        // the guest check below still runs.
        try {
            if (responseContainer != null) {

                String amountAsNetAmount = getIntent().getStringExtra("amountToShow");
                String cardNumber = getIntent().getStringExtra("cardNumber");
                String eCashAmount = getIntent().getStringExtra("eCash");
                String paymentType = getIntent().getStringExtra("mode");
                String totalECashAmount = getIntent().getStringExtra("eCashAsTotalAmount");
                String mobileNumber = SharedPreferenceForLogin.getCurrentUser(this).getMobileNo();
                String emailId = SharedPreferenceForLogin.getCurrentUser(this).getEmailId();
                String countryCode = SharedPreferenceForLogin.getCurrentUser(this).getIsdCode();
                processedMessageView.setText(responseContainer.getFlightReFundResponse().getTitleText());
                // Message lines are joined with no separator, so any spacing must come from the
                // server strings.
                StringBuilder confirmationMessage = new StringBuilder("");
                for (String confirmationString : responseContainer.getFlightReFundResponse().getMessageList()) {
                    confirmationMessage.append(confirmationString);
                }
                String confirmationMessageTempString = confirmationMessage.toString();
                // The token "{payMode_ CardNo}" includes a space; e.g. card "4321" gives "card
                // ending with 4321", while an empty card number gives "account ".
                confirmationMessageTempString = confirmationMessageTempString.replace("{amount}", amountAsNetAmount);
                if (CommonUtils.isNullOrEmpty(cardNumber)) {
                    String tempString = "account ";
                    confirmationMessageTempString = confirmationMessageTempString.replace("{payMode_ CardNo}", tempString);
                } else {
                    cardNumber = "card ending with " + cardNumber;
                    confirmationMessageTempString = confirmationMessageTempString.replace("{payMode_ CardNo}", cardNumber);
                }
                confirmationMessageTempString = confirmationMessageTempString.replace("{eCash_amount}", eCashAmount);
                confirmationMessageTempString = confirmationMessageTempString.replace("{email}", emailId);
                confirmationMessageTempString = confirmationMessageTempString.replace("{eCash_as_total_amount}", totalECashAmount);
                // The filled message goes through TextFormatter.formatStringWithRuppeSymbol before
                // it is shown.
                confirmationMessageTempString = TextFormatter.formatStringWithRuppeSymbol(confirmationMessageTempString);
                confirmationMessageView.setText(confirmationMessageTempString);
                noteMessageView.setText(responseContainer.getFlightReFundResponse().getDelayInfo());
                // The login hint appears only for payment mode "ecash", compared without case;
                // otherwise the view is removed from the layout.
                if ("ecash".equalsIgnoreCase(paymentType)) {
                    loginContinueMessageView.setText(responseContainer.getFlightReFundResponse().getLoginText());
                } else {
                    loginContinueMessageView.setVisibility(View.GONE);
                }
                // The phone shows as ISD code, a space, then the number.
                phoneNoView.setText(countryCode + " " + mobileNumber);
                emailView.setText(emailId);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        // Guests see "Login & Continue Booking" and no refund details; signed-in users see "Create
        // New Booking" and the details.
        if (SharedPreferenceForLogin.getCurrentUser(this).getUserId().equals("guest")) {
            createBookingButton.setText("Login & Continue Booking");

            refundDetailsLayout.setVisibility(View.GONE);
        } else {
            createBookingButton.setText("Create New Booking");
            refundDetailsLayout.setVisibility(View.VISIBLE);
        }

        createBookingButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The guest check is repeated at click time, so a login completed since the screen
                // was built changes what the button does.
                if (SharedPreferenceForLogin.getCurrentUser(ProcessRefundResponseActivity.this).getUserId().
                        equals("guest")) {
                    LoginNavigator.getInstance("Flight Flow")
                            .startLoginForResult(LoginEntryPoint.SETTINGS_LOGIN, ProcessRefundResponseActivity.this);

                } else {
                    Intent intent = new Intent(ProcessRefundResponseActivity.this, FlightBookingActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing FlightBookingActivity in the
                    // task and removes the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResponseHandled() {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    protected void onActivityResume() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the result code is checked, so a member login or registration result from any
        // request opens FlightBookingActivity.
        if (resultCode == LoginEntryCode.MEMBER_LOGIN.getId() || resultCode == LoginEntryCode.REGISTER.getId()) {
            Intent intentObj = new Intent(ProcessRefundResponseActivity.this, FlightBookingActivity.class);
            intentObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intentObj);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.process_refund_response_layout);
        // Sets up the slider, hides the right-hand menu button and sets the refund title before
        // the data is read.
        applySliderPosition(SliderPosition.LEFT, savedInstanceState);
        hideMenuButton(SliderPosition.RIGHT);
        setHeaderText(this.getString(R.string.title_activity_air_failed_auto_refund));
        try {
            // Any failure reading the extra is logged and leaves the container null.
            responseContainer = getIntent().getExtras().getParcelable("responseContainer");
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        initialiseData();
        // The back listener is attached only after the views are filled.
        setBackPressedListener(backPressListener);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming report this activity to AnalyticsDispatcher.
        AnalyticsDispatcher.dispatchActivityDestroyed(ProcessRefundResponseActivity.this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }
}
