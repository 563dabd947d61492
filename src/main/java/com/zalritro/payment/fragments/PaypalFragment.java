/*
 * Lets the user pick a currency to pay in, then submits the payment in that currency.
 * onActivityCreated reads the balance payable from the PaymentActivity bottom bar and disables the
 * bar. It then loads stored currency conversion data, binds the views and fills the currency list,
 * which reports choices back through onCurrencySelected. A choice is kept in selectedConversion;
 * it re-enables the bar and updates the amount, rate and proceed button texts. submitPayment then
 * marks a payment as in progress and hands request parameters built from that choice to the
 * activity's makePaymentCall.
 */
package com.zalritro.payment.fragments;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.adapters.CurrencyAdapter;
import com.zalritro.payment.domains.CurrencyConversion;
import com.zalritro.payment.domains.CurrencyConversionResponse;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

import app.logging.DebugLog;

public class PaypalFragment extends BasePaymentFragment implements CurrencyAdapter.CurrencySelectionListener {
    private final String logTag = PaypalFragment.class.getSimpleName();

    private RecyclerView currencyRecyclerView;
    private CurrencyConversion selectedConversion; //Selected currency object
    /**
     * Balance payable in rupees, read from the bottom bar; it stays 0 when no activity was
     * available in onActivityCreated.
     */
    private int payableAmount = 0;
    private TextView amountTextView;
    private TextView conversionTextView;

    private TextView termsTextView; //Terms and Conditions
    private TextView privacyPolicyTextView; //Privacy Policy
    private TextView userAgreementTextView; //User Agreement
    private TextView covidTextView; //Covid 19 text View
    /**
     * Host activity cached in onActivityCreated; onCurrencySelected, showConversion and
     * submitPayment all go through it.
     */
    private PaymentActivity paymentActivity3;

    public static PaypalFragment newInstance() {
        PaypalFragment paypalFragment = new PaypalFragment();
        paypalFragment.setArguments(new Bundle());
        return paypalFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_paypal, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        paymentActivity3 = (PaymentActivity) getActivity();
        if (paymentActivity3 != null) {
            payableAmount = paymentActivity3.getBottomBarView().getBalancePayableAmount();
            // The bottom bar stays disabled until onCurrencySelected enables it, so payment cannot
            // proceed before a currency is chosen.
            paymentActivity3.getBottomBarView().disableBottomBar();
        }

        CurrencyConversionResponse currencyData = PaymentUtils.getCurrencyConversionData(getActivity());
        // bindViews must run before setupCurrencyList, which uses the recycler view that bindViews
        // looks up.
        bindViews();
        setupCurrencyList(currencyData, payableAmount);
    }

    /**
     * CurrencyAdapter calls this both for a default selection and for a user's choice. The
     * selection is stored even without an activity, but the bar and the texts are only updated
     * when the activity is present.
     */
    @Override
    public void onCurrencySelected(CurrencyConversion currencyConversion, boolean isDefaultSelection) {
        selectedConversion = currencyConversion;
        if (paymentActivity3 == null) return;
        paymentActivity3.getBottomBarView().enableBottomBar();
        DebugLog.debugTagged(logTag, "onCurrencyItemSelected() called with: currencyConversion = [" + currencyConversion + "], isDefaultSelection = [" + isDefaultSelection + "]");
        showConversion(currencyConversion);
    }

    public void setupCurrencyList(CurrencyConversionResponse currencyData, int amount) {
        // The adapter receives the default currency, the full conversion list and the amount, and
        // it calls this fragment back on each selection; currencyData must be non-null.
        CurrencyAdapter currencyAdapter = new CurrencyAdapter(getActivity(),
                currencyData.getDefaultCurrency(),currencyData.getCurrencyConversionList(), amount,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        currencyRecyclerView.setLayoutManager(layoutManager);
        currencyRecyclerView.setAdapter(currencyAdapter);
    }

    /**
     * Requires the view from onCreateView. LinkMovementMethod makes the links inside the four
     * legal text views clickable.
     */
    public void bindViews() {
        currencyRecyclerView = getView().findViewById(R.id.recycler_view_currency);
        amountTextView = getView().findViewById(R.id.txt_display_amount);
        conversionTextView = getView().findViewById(R.id.txt_amount_conversion);

        termsTextView = (TextView) getView().findViewById(R.id.terrmscondition_textview);
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

        privacyPolicyTextView = (TextView) getView().findViewById(R.id.tv_privacy_policy);
        privacyPolicyTextView.setMovementMethod(LinkMovementMethod.getInstance());

        userAgreementTextView = (TextView) getView().findViewById(R.id.tv_user_agreement);
        userAgreementTextView.setMovementMethod(LinkMovementMethod.getInstance());

        covidTextView = (TextView) getView().findViewById(R.id.tv_user_covid_19);
        covidTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void showConversion(CurrencyConversion conversion) {
        // The amount line always shows the rupee total, while the conversion line shows the rate
        // for one unit of the chosen currency.
        amountTextView.setText(PaymentUtils.formatCurrencyPrice(payableAmount,  "INR " + "\u20b9"));
        // The U+ prefix is stripped from the stored code point, e.g. "U+0041" becomes "0041",
        // before it is converted to the symbol string used in both texts.
        String overallConvertedCurrency=PaymentUtils.unicodeToString(conversion.getUnicode().replace("U+", ""));
        // Example: code USD with rate 83.2 shows the symbol followed by "1 USD = ₹83.2 INR".
        conversionTextView.setText(overallConvertedCurrency+"1" + " " + conversion.getCode() + " = " + "\u20b9" + conversion.getRate() + " INR");
        // The proceed button gets its label with the converted amount, formatted with the same
        // symbol, appended.
        paymentActivity3.getBottomBarView().getProceedToPayBtn().setText(getActivity().getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) + " " +PaymentUtils.formatCurrencyPrice(conversion.getConvertedAmount(), overallConvertedCurrency));
    }

    @Override
    public void onPromoApplied(String promoCode) {

    }

    /**
     * Reads selectedConversion, so it depends on onCurrencySelected having run; the disabled
     * bottom bar holds the user back until then.
     */
    @Override
    public void submitPayment() {
        super.submitPayment();
        // The is_payment_progress flag is written before the request is built and sent.
        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
        String superPnr = paymentActivity3.getSuperPNR();
        // The converted amount becomes a string by concatenation, and code, amount and rate all
        // come from the same selection.
        HashMap<String, String> params = RequestBuilder.buildPaySwiftPaypalRequestParams(getActivity(), superPnr, selectedConversion.getCode(), selectedConversion.getConvertedAmount() + "", selectedConversion.getRate());
        paymentActivity3.makePaymentCall(params, PaymentMode.PAYPAL.name());
    }

    @Override
    public void onServiceSuccess(ResponseContainer baseResponse, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer baseResponse, RequestCodes requestCode) {

    }
}
