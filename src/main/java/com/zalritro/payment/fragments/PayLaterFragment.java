/*
 * Shows the pay-later options from the parent PaymentActivity as a selectable list and pays with
 * whichever one the user picks. When the activity is created, the bottom bar is disabled and the
 * views and adapter are set up. Picking an option records its name and enables the bar, and
 * submitPayment sends a pay-later request built from that name.
 */
package com.zalritro.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.adapters.WalletAdapter;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.paymentutils.PaymentWallet;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PayLaterFragment extends BasePaymentFragment implements WalletAdapter.WalletSelectionListener {
    private final String tag = PayLaterFragment.class.getSimpleName();
    private RecyclerView payLaterRecycler;
    /**
     * Set in onActivityCreated before initViews runs, which relies on it being non-null.
     */
    private PaymentActivity paymentActivity2;
    private List<PaymentWallet> payLaterWallets;
    /**
     * Stays null until the user picks an option in the list.
     */
    private String selectedSubOption = null;

    /**
     * The wallet list is only filled when the activity's options hold a non-empty pay-later list.
     * Otherwise it stays null and is passed to the adapter as it is.
     */
    private void initViews() {
        payLaterRecycler = getView().findViewById(R.id.recycler_view_pay_later);
        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = paymentActivity2.paymentOptionsCompleteContainer;

        if (paymentOptionsCompleteContainer.getPayLaterSubOptions() != null && !ValidationUtils.isNullOrEmpty(paymentOptionsCompleteContainer.getPayLaterSubOptions().getPayLaterSubOptionList())) {
            payLaterWallets = paymentOptionsCompleteContainer.getPayLaterSubOptions().getPayLaterSubOptionList();
        }

    }

    @Override
    public void submitPayment() {
        super.submitPayment();
        getPaymentActivity().makePaymentCall(RequestBuilder.buildPaySwiftPayLaterPaymentRequest(selectedSubOption), PaymentMode.PAY_LATER.name());
    }

    @Override
    public void onWalletSelected(String option) {
        System.out.println("sub option:::::::::::" + option);
        selectedSubOption = option;
        if (paymentActivity2 != null) {
            paymentActivity2.getBottomBarView().enableBottomBar();
        }
    }

    public void initialiseData() {
        WalletAdapter walletAdapter = new WalletAdapter(getActivity(), payLaterWallets, this);
        LinearLayoutManager wallet_layout_manager = new LinearLayoutManager(getActivity());
        payLaterRecycler.setLayoutManager(wallet_layout_manager);
        payLaterRecycler.setAdapter(walletAdapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paymentActivity2 = (PaymentActivity) getActivity();
        if (paymentActivity2 != null) {
            paymentActivity2.getBottomBarView().disableBottomBar();
        }
        initViews();
        initialiseData();
    }

    public static PayLaterFragment newInstance() {
        return new PayLaterFragment();
    }

    public PaymentActivity getPaymentActivity() {
        return (PaymentActivity) getActivity();
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lazy_pay, container, false);
    }

    @Override
    public void onPromoApplied(String promoResponse) {

    }


    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }
}
