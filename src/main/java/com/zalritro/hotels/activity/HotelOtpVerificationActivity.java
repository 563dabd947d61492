/*
 * Ties the shared OTP verification screen to the pay-at-hotel flow. It sends send, resend and
 * verify requests through HotelService, with the booking's superPNR added to each. Send and resend
 * are tagged REQUEST_CODE_ONE and verification is tagged REQUEST_CODE_TWO. Only a successful reply
 * to verification ends the activity, with result code 100 and the launching intent, so the caller
 * can tell that the number was verified.
 */
package com.zalritro.hotels.activity;

import android.os.Bundle;
import android.view.View;

import com.zalritro.appcommons.activity.OTPVerificationActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.services.HotelService;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

import appconfig.ClientInfo;

public class HotelOtpVerificationActivity extends OTPVerificationActivity {
    private final String sourceTag = "payAtHotelOtp";
    /**
     * Stays empty when the launching intent has no "superPNR" extra; every request still sends the
     * key.
     */
    private String superPnr = "";

    public HotelOtpVerificationActivity() {
    }

    @Override
    public void sendOtpVerification(String isdCode, String mobile, String otp, String extra) {
        Request request = new Request();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("mobileISDCode", isdCode);
        hashMap.put("otp", otp);
        hashMap.put("superPNR", this.superPnr);
        request.setRequestParams(hashMap);
        request.setRequestMethod(RequestMethod.POST);
        HotelService.verifyHotelOtpMessage(request, this, isdCode, mobile, RequestCodes.REQUEST_CODE_TWO, this, ClientInfo.get());
    }

    /**
     * Uses view fields inherited from the base screen, so it is called after super.onCreate. The
     * policy block is shown only when a pay-at-hotel message is stored.
     */
    public void setupPayAtHotelView() {
        this.twoStepTitle.setText("Verify your Mobile Number");
        String payAtHotelPopUpMessage = SharedPreferenceForPayment.getPayAtHotelPopUpMessage(this);
        if (payAtHotelPopUpMessage != null) {
            findViewById(R.id.hotel_policy_ll).setVisibility(View.VISIBLE);
            this.hotelPolicyDesc.setText(payAtHotelPopUpMessage);
        }
        this.subMessageText.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Read before super.onCreate runs, so any request the base class issues during creation
        // already carries the superPNR.
        if (getIntent() != null && getIntent().hasExtra("superPNR")) {
            this.superPnr = getIntent().getStringExtra("superPNR");
        }
        super.onCreate(bundle);
        setupPayAtHotelView();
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

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {
        super.onServiceSuccess(responseContainer, requestCodes);
        // Replies tagged REQUEST_CODE_ONE, from send and resend, leave the screen open. Only an OK
        // verification reply sets the result and finishes.
        if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
            setResult(100, getIntent());
            finish();
        }
    }

    @Override
    public void resendOtp(String isdCode, String mobile, String extra) {
        // Same parameters as sendOtp, sent through the resend call; both share REQUEST_CODE_ONE,
        // so onServiceSuccess treats them alike.
        Request request = new Request();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("mobileISDCode", isdCode);
        hashMap.put("superPNR", this.superPnr);
        request.setRequestParams(hashMap);
        request.setRequestMethod(RequestMethod.POST);
        HotelService.makeReSendOtpHotelServiceCall(request, this, isdCode, mobile, RequestCodes.REQUEST_CODE_ONE, this, ClientInfo.get());
    }

    @Override
    public void sendOtp(String isdCode, String mobile, String extra) {
        Request request = new Request();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("mobile", mobile);
        hashMap.put("mobileISDCode", isdCode);
        hashMap.put("superPNR", this.superPnr);
        request.setRequestParams(hashMap);
        request.setRequestMethod(RequestMethod.POST);
        HotelService.makeSendOtpHotelServiceCall(request, this, isdCode, mobile, RequestCodes.REQUEST_CODE_ONE, this, ClientInfo.get());
    }
}
