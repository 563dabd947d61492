/*
 * Shows the user's cash pool balance next to the amount still payable and lets the payment go
 * ahead only when the balance covers it. Once the activity exists, initViews reads the stored
 * balance, takes the payable amount from PaymentActivity's bottom bar and enables or disables that
 * bar. submitPayment then sends a cash pool request through PaymentActivity. The service and promo
 * callbacks do nothing.
 */
package com.zalritro.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.TextFormatter;

import app.logging.DebugLog;

public class CashPoolFragment extends BasePaymentFragment {


    private TextView cashPoolAmountView, payableAmountView, errorMessageView;
    /**
     * Both values start at zero, so a missing or unparsable stored balance counts as an empty
     * pool.
     */
    private int payableAmount = 0;
    private float cashPoolBalance = 0;

    public static CashPoolFragment newInstance() {
        CashPoolFragment fragment = new CashPoolFragment();
        return fragment;
    }

    public PaymentActivity getPaymentActivity() {
        return ((PaymentActivity) getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cash_pool_fragment, container, false);
    }

    private void initViews() {

        cashPoolAmountView = (TextView) getView().findViewById(R.id.cash_pool_amount_txt);
        payableAmountView = (TextView) getView().findViewById(R.id.payable_amount_txt);
        errorMessageView = (TextView) getView().findViewById(R.id.error_message_txt);


        // The stored balance is a string: spaces are trimmed before parsing, and a
        // NumberFormatException is logged and leaves the balance unchanged.
        try {
            if (SharedPreferenceForPayment.getCashPoolUserBalance(getActivity()) != null) {
                cashPoolBalance = Float.parseFloat(SharedPreferenceForPayment.getCashPoolUserBalance(getActivity()).trim());
            }
        } catch (NumberFormatException e) {
            DebugLog.error(e.getMessage());
        }

        cashPoolAmountView.setText(" " + TextFormatter.formatPriceText(cashPoolBalance, getActivity()));
        if (getPaymentActivity() != null) {
            payableAmount = getPaymentActivity().getBottomBarView().getBalancePayableAmount();
            payableAmountView.setText(" " + TextFormatter.formatPriceText(payableAmount, getActivity()));
            // The int payable amount is compared as a float. A payable amount of 500 against a
            // balance of 450.5 shows the error and disables the bar, while a balance of 500.0
            // enables it.
            if (payableAmount > cashPoolBalance) {
                errorMessageView.setVisibility(View.VISIBLE);
                getPaymentActivity().getBottomBarView().disableBottomBar();
            } else {
                errorMessageView.setVisibility(View.GONE);
                getPaymentActivity().getBottomBarView().enableBottomBar();
            }
        }
    }


    @Override
    public void submitPayment() {
        // The base class step runs before the request is sent under the CASHPOOL mode name.
        super.submitPayment();
        getPaymentActivity().makePaymentCall(RequestBuilder.buildPaySwiftCashPoolRequestParams(), PaymentMode.CASHPOOL.name());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called here, not in onCreateView, because it needs getView() and the hosting
        // PaymentActivity.
        initViews();
    }

    /**
     * Left empty: this fragment does not react to service results or promo changes.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {

    }
    
    @Override
    public void onPromoApplied(String promoDiscountAmount) {

    }
}
