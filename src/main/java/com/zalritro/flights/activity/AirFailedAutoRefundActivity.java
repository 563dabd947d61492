/*
 * Shows the refund choices for a flight booking that failed, using the confirmation result stored
 * in shared preferences, and sends the chosen refund mode to the flight service. initialiseData
 * binds the views and fills their texts from the first two entries of the auto-refund mode list.
 * It also wires the two radio buttons so that one clears the other, and sets the process button to
 * build and send the refund request. The service answers through onServiceSuccess or
 * onServiceError on this activity. An OK answer to request code one works out the display amounts,
 * opens ProcessRefundResponseActivity and finishes. The click handler and the success callback
 * share refundMode and confirmedTicketResponse, so the callback reads the mode that the last
 * button press stored.
 */
package com.zalritro.flights.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalritro.appcommons.domains.ConfirmedTicketResponseContainer;
import com.zalritro.appcommons.domains.ProcessRefundResponseContainer;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.interfaces.onBackPressedListener;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.ConfirmTicketResponse;
import com.zalritro.wearappcommon.domain.FlightAutoRefundDetails;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.List;

public class AirFailedAutoRefundActivity extends BaseSliderActivity {

    private TextView bookingTitleView;
    private TextView confirmationMessageView;
    private TextView noteMessageView;
    private RadioGroup refundOptionsGroup;
    private RadioButton ecashRadioButton;
    private TextView ecashSubMessageView;
    private RadioButton getFareRadioButton;
    private TextView getFareSubMessageView;
    private Button processRefundButton;
    private ConfirmedTicketResponseContainer confirmedTicketResponse;
    private String refundMode;
    private String refundReference;
    private String refundAmount;

    /**
     * Back presses are routed to showBackConfirmDialog in the base class; this listener is
     * registered in onCreate only after the views are bound.
     */
    onBackPressedListener backPressListener = new onBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            showBackConfirmDialog();
            return false;
        }
    };

    /**
     * Stays null unless the stored confirmation carries auto-refund details; the process button
     * dereferences it, so a press without details throws and the handler's catch logs it.
     */
    private FlightAutoRefundDetails refundDetails = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.air_failed_auto_refund);
        applySliderPosition(SliderPosition.LEFT, savedInstanceState);
        hideMenuButton(SliderPosition.RIGHT);
        setHeaderText(getString(R.string.title_activity_air_failed_auto_refund));
        // Must run after setContentView, because every findViewById call inside it resolves
        // against that layout.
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
        bookingTitleView = (TextView) findViewById(R.id.booking_title_unconfirmed_id);
        confirmationMessageView = (TextView) findViewById(R.id.confirmation_message_id);
        noteMessageView = (TextView) findViewById(R.id.note_message_id);
        processRefundButton = (Button) findViewById(R.id.process_refund_id);
        ecashSubMessageView = (TextView) findViewById(R.id.ecash_sub_message_id);
        getFareSubMessageView = (TextView) findViewById(R.id.get_fare_sub_message_id);
        refundOptionsGroup = (RadioGroup) findViewById(R.id.radio_group_id);
        ecashRadioButton = (RadioButton) findViewById(R.id.ecash_immediately_id);
        getFareRadioButton = (RadioButton) findViewById(R.id.get_fare_refund_id);

        // Any failure while loading the stored result or indexing the mode lists is only logged,
        // and the views keep their layout texts; the listeners below are still attached
        // afterwards.
        try {
            confirmedTicketResponse = FlightSharedPreferenceUtils.getConfirmationResultsResultsData(this);

            if (confirmedTicketResponse.getConfirmTicketResponse().getAutoRefundDetails() != null) {
                refundDetails = confirmedTicketResponse.getConfirmTicketResponse()
                        .getAutoRefundDetails();
                bookingTitleView.setText(refundDetails.getTitleText());
                confirmationMessageView.setText(refundDetails.getMessage());
                String noteMsg = TextFormatter.formatStringWithRuppeSymbol(refundDetails.getNote());
                noteMessageView.setText(noteMsg);

                // Index 0 of the refund mode list always feeds the eCash button and index 1 the
                // get-fare button, the same pairing the process button uses when it picks a mode,
                // so the list needs at least two entries.
                String ecashImediatelyMessage = TextFormatter.formatStringWithRuppeSymbol(refundDetails.getRefundModeList().get(0).getMessage());
                ecashRadioButton.setText(ecashImediatelyMessage);

                // Each sub-text line gets a newline after it, so ["a", "b"] becomes "a\nb\n", with
                // a trailing newline, before rupee formatting; an empty list gives "".
                StringBuilder ecashSubMessge = new StringBuilder("");
                List<String> subMessageList = refundDetails.getRefundModeList().get(0).getSubText();
                for (String string : subMessageList) {
                    ecashSubMessge.append(string + "\n");
                }
                String ecashSubString = TextFormatter.formatStringWithRuppeSymbol(ecashSubMessge.toString());


                List<String> subGetFareText = refundDetails.getRefundModeList().get(1).getSubText();
                StringBuilder getFareSubMessage = new StringBuilder("");
                for (String string : subGetFareText) {
                    getFareSubMessage.append(string + "\n");
                }

                String getFareSubString = TextFormatter.formatStringWithRuppeSymbol(getFareSubMessage.toString());

                ecashSubMessageView.setText(ecashSubString);

                String getFareAsImediateMessage = TextFormatter.formatStringWithRuppeSymbol(refundDetails.getRefundModeList().get(1).getMessage());
                getFareRadioButton.setText(getFareAsImediateMessage);

                getFareSubMessageView.setText(getFareSubString);

            }

        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }

        // The buttons are toggled by hand so that exactly one is checked after any click; if
        // neither has been clicked and the layout checks neither, the process button falls through
        // to the index 1 mode.
        ecashRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecashRadioButton.setChecked(true);
                getFareRadioButton.setChecked(false);
            }
        });

        getFareRadioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ecashRadioButton.setChecked(false);
                getFareRadioButton.setChecked(true);
            }
        });

        processRefundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (ecashRadioButton.isChecked()) {
                        refundMode = refundDetails.getRefundModeList().get(0).getMode();
                    } else {
                        refundMode = refundDetails.getRefundModeList().get(1).getMode();
                    }
                    // The request is built from three values: the chosen mode, the refund details'
                    // ttid and the booking's super PNR, which is stored in refundAmount.
                    refundReference = refundDetails.getTtid();

                    refundAmount = confirmedTicketResponse.getConfirmTicketResponse().getSuperPnr();

                    Request request = RequestBuilder.buildFlightProcessRefundRequest(refundMode, refundReference, refundAmount);
                    // REQUEST_CODE_ONE is the code onServiceSuccess checks before it treats a
                    // response as the refund answer; this activity is passed to receive the
                    // callback.
                    FlightService.flightProcessRefundService(request, RequestCodes.REQUEST_CODE_ONE,
                            AirFailedAutoRefundActivity.this,
                            AirFailedAutoRefundActivity.this, ClientInfo.getClientId());
                } catch (Exception exception) {
                    DebugLog.error(exception.getMessage());
                }
            }
        });
    }


    @Override
    protected void onResponseHandled() {

    }

    @Override
    protected void onActivityResume() {

    }

    /**
     * Only the no-network and timeout codes show a message here; any other error code is handled
     * only by the superclass call.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        try {
            super.onServiceError(responseContainer, requestCode);

            if (responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION
                    .getResponseValue()) {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this,
                        ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
            } else if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT
                    .getResponseValue()) {
                CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this,
                        ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()), false);
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }


    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        try {
            super.onServiceSuccess(responseContainer, requestCode);
            // Responses for other request codes are ignored by this screen after the superclass
            // has seen them.
            if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
                if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    // The cast assumes the refund service returns a
                    // ProcessRefundResponseContainer; a different type throws and is logged by the
                    // catch below.
                    ProcessRefundResponseContainer processRefundResponseContainerRef = (ProcessRefundResponseContainer) responseContainer;
                    // With no refund response in an OK result nothing happens and the user stays
                    // on this screen.
                    if (processRefundResponseContainerRef.getFlightReFundResponse() != null) {

                        ConfirmTicketResponse confirmTicketResponse = confirmedTicketResponse.getConfirmTicketResponse();

                        // The mode sent in the request decides the amount: for "default" (any
                        // case) it is the fare's total fare, otherwise the booking's total amount,
                        // turned into a string by appending "".
                        String amountToShow = "default".equalsIgnoreCase(refundMode) ? confirmTicketResponse.getFareDetails().getTotalFare() + "" : confirmTicketResponse.getTotalAmount() + "";

                        String creditCardNumber = confirmTicketResponse.getAutoRefundDetails().getCardNo();

                        // Null or empty card numbers are replaced with "", so the cardNumber extra
                        // is never null.
                        if (CommonUtils.isNullOrEmpty(creditCardNumber)) {
                            creditCardNumber = "";
                        }

                        // The parentheses combine total fare, eCash and additional eCash first,
                        // and only then is the result turned into a string for the
                        // eCashAsTotalAmount extra.
                        String eCashAsTotal = (confirmTicketResponse.getFareDetails().getTotalFare() +
                                confirmTicketResponse.getAutoRefundDetails().getECash() + confirmTicketResponse.getAutoRefundDetails().getAdditionalEcash()) + "";


                        // The whole message list is logged, so an empty list does not stop the
                        // navigation below.
                        DebugLog.debug("on service sucess process refund data==="
                                + processRefundResponseContainerRef.getFlightReFundResponse().getDelayInfo()
                                + "===message data===" + processRefundResponseContainerRef.getFlightReFundResponse().getMessageList());
                        Intent intent = new Intent(AirFailedAutoRefundActivity.this, ProcessRefundResponseActivity.class);
                        // The container is passed as a Parcelable extra, so its class has to
                        // implement Parcelable or the cast throws.
                        intent.putExtra("responseContainer", (android.os.Parcelable) processRefundResponseContainerRef);
                        intent.putExtra("amountToShow", amountToShow);

                        intent.putExtra("cardNumber", creditCardNumber);
                        intent.putExtra("eCash", confirmedTicketResponse.getConfirmTicketResponse().getAutoRefundDetails().getECash() + "");
                        intent.putExtra("mode", refundMode);
                        intent.putExtra("eCashAsTotalAmount", eCashAsTotal);
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so Back from the
                        // result screen does not return to the choice screen.
                        finish();
                    }

                } else {
                    // Any non-OK result code for the refund request shows the server's own
                    // message.
                    CommonUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
                }
            }
        } catch (Exception exception) {
            DebugLog.error(exception.getMessage());
        }
    }
}
