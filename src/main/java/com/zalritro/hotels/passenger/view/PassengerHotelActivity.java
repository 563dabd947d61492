package com.zalritro.hotels.passenger.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewStub;

import com.zalritro.appcommons.domains.GuaranteeType;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.PassengerActivity;
import com.zalritro.hotels.activity.PaymentOptionsActivity;
import com.zalritro.hotels.fragments.PassengerListFragment;

/**
 * Guest details of a hotel booking (after the final review): the lead guest's name, email and
 * phone in PassengerListFragment. Started with "isPayAtHotelSelected", "guaranteeType" and
 * "paymentMethod"; continuing saves the review (PayAtHotelPresenter) and opens the payment options
 * with the pay-at-hotel choice.
 */
public class PassengerHotelActivity extends PassengerActivity {

    private boolean payAtHotelSelected;
    private GuaranteeType guaranteeType;
    private ProgressDialog loader;

    @Override
    protected boolean shouldShowErrorView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payAtHotelSelected = getIntent().getBooleanExtra("isPayAtHotelSelected", false);
        guaranteeType = (GuaranteeType) getIntent().getSerializableExtra("guaranteeType");
        String guaranteeCode = guaranteeType == null ? "" : guaranteeType.name();
        setNavDrawerMode(-1);
        PassengerListFragment listFragment = new PassengerListFragment();
        listFragment.setPayAtHotelOptions(payAtHotelSelected, guaranteeType, guaranteeCode);
        setContentView(listFragment);
        // The continue button sits in the screen's bottom bar and hands over to the guest form.
        ViewStub bottomBar = (ViewStub) findViewById(R.id.bottom_bar_view_stub);
        if (bottomBar != null) {
            bottomBar.setLayoutResource(R.layout.hotel_guest_bottom_bar);
            bottomBar.inflate();
        }
        findViewById(R.id.hotel_guest_continue).setOnClickListener(v -> listFragment.continueClickListener.onClick(v));
        AppCommonUtils.setToolbarHeaderText(this, getString(R.string.hotel_guest_details));
    }

    @Override
    protected void onActivityResume() {
    }

    public void showLoader() {
        if (loader == null) {
            loader = new ProgressDialog(this);
            loader.setMessage(getString(R.string.common_loading_message));
            loader.setCancelable(false);
        }
        if (!isFinishing()) {
            loader.show();
        }
    }

    public void hideLoader() {
        if (loader != null && loader.isShowing()) {
            loader.dismiss();
        }
    }

    /** The review is saved: on to the payment options, with the pay-at-hotel choice. */
    public void openPaymentOptions() {
        Intent intent = new Intent(this, PaymentOptionsActivity.class);
        intent.putExtra("isPayAtHotelSelected", payAtHotelSelected);
        intent.putExtra("guaranteeType", guaranteeType);
        startActivity(intent);
    }

    public void onException(ExceptionResponse exceptionResponse) {
        hideLoader();
        // A timeout gets its own message, any other failure the general one.
        boolean timeout = exceptionResponse != null && (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT
                || exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT);
        CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, timeout
                ? ResponseCodes.CONNECTION_TIMEOUT.getResponseValue() : ResponseCodes.NULL_RESPONSE.getResponseValue()), false);
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer container, RequestCodes requestCode) {
        hideLoader();
    }
}
