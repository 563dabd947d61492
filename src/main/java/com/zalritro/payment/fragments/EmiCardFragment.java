/*
 * Lets a user pay by credit-card EMI, following one path: onViewCreated reads the amount and lists
 * the fitting banks, and a bank tap runs selectBank. selectBank fills plans and builds a new
 * EmiTenureAdapter, and a tap on the plan row opens a dialog that reports the chosen plan back
 * through onTitleSelected. The selection state (selectedBank, selectedPlan, plans, tenureAdapter)
 * is shared by these callbacks and by submitPayment, and a new bank choice resets the plan.
 * submitPayment then checks the choices and the card before building an EMI request for the
 * payment activity.
 */
package com.zalritro.payment.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.TermsAndConditionActivity;
import com.zalritro.payment.adapters.EmiBankAdapter;
import com.zalritro.payment.adapters.EmiTenureAdapter;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;
import com.zalritro.payment.paymentutils.EmiBank;
import com.zalritro.payment.paymentutils.PaymentCardTypes;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.paymentutils.PaymentEmiTypes;
import com.zalritro.payment.paymentutils.ValidationCards;
import com.zalritro.payment.utils.EMITenureSelectionDialog;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentValidationUtils;
import com.zalritro.payment.utils.PaymentVendor;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * EMI on a credit card (layout activity_emi_selected): the user picks a bank, then a plan (a
 * tenure and its interest), then enters the card and accepts the EMI terms.
 *
 * Only what fits the amount is offered: a bank whose minimum/maximum amount range holds the amount
 * (the amount left to pay after eCash, passed by the payment screen), and of its plans those whose
 * own range holds it. The card must be one of the bank's EMI card types (its number matching the
 * rule of one of them); it is then checked like any card (Luhn, name, expiry, CVV). A plan with
 * interest rate 0 is a no-cost EMI.
 */
public class EmiCardFragment extends BasePaymentFragment implements EmiBankAdapter.BankClickListener,
        EMITenureSelectionDialog.EMITitleSelectedListener {

    /**
     * Bundle key that newInstance writes and onViewCreated reads back.
     */
    private static final String AMOUNT_KEY = "emiAmount";

    /**
     * Amount that both bank and plan filtering use; it is 0 when the fragment has no arguments, so
     * a bank with a minimum above 0 is then left out.
     */
    private int amount;
    /**
     * The same list object is given to EmiBankAdapter, so positions from onItemClick index it
     * directly; it is refilled in place, never replaced.
     */
    private final List<EmiBank> banks = new ArrayList<>();
    /**
     * Refilled in place by each selectBank; positions reported by the plans dialog index this
     * list.
     */
    private final List<PaymentEmiTypes> plans = new ArrayList<>();
    private EmiBank selectedBank;
    /**
     * Stays null until the dialog reports a plan, and goes back to null whenever another bank is
     * chosen.
     */
    private PaymentEmiTypes selectedPlan;
    /**
     * A new adapter is built on each bank choice; it is null until a bank is chosen, which is why
     * showPlans checks selectedBank first.
     */
    private EmiTenureAdapter tenureAdapter;

    private RecyclerView bankRecyclerView;
    private View selectedLayout, planLayout;
    private TextView selectedBankText, selectedPlanText;
    private MaterialBoxInputText cardNumberInput, cardNameInput;
    private NoChangingBackgroundTextInputLayout expiryLayout, cvvLayout;
    private CheckBox termsCheckBox;

    public static EmiCardFragment newInstance(int amount) {
        EmiCardFragment fragment = new EmiCardFragment();
        Bundle args = new Bundle();
        args.putInt(AMOUNT_KEY, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_emi_selected, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        amount = getArguments() != null ? getArguments().getInt(AMOUNT_KEY) : 0;
        bankRecyclerView = view.findViewById(R.id.bank_recycler_view);
        selectedLayout = view.findViewById(R.id.selected_layout);
        planLayout = view.findViewById(R.id.emi_plan_layout);
        selectedBankText = view.findViewById(R.id.selectedBankName);
        selectedPlanText = view.findViewById(R.id.selectedEmi);
        cardNumberInput = view.findViewById(R.id.emi_card_details_number_edittext);
        cardNameInput = view.findViewById(R.id.emi_card_details_name_edittext);
        expiryLayout = view.findViewById(R.id.emi_card_details_expirymonth_edittext);
        cvvLayout = view.findViewById(R.id.emi_card_details_cvv_edittext);
        termsCheckBox = view.findViewById(R.id.terms_and_condition_checkbox);

        // Expiry is typed as MM/YY, so the field is capped at 5 characters, and submitPayment
        // later splits it on "/".
        expiryLayout.getEditText().setHint("MM/YY");
        expiryLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        cvvLayout.getEditText().setHint("CVV");
        // The bank and plan summary stays hidden until selectBank makes it visible.
        selectedLayout.setVisibility(View.GONE);
        view.findViewById(R.id.emi_terms_and_condition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), TermsAndConditionActivity.class));
            }
        });
        planLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPlans();
            }
        });

        // The lists are fields of the fragment, so clearing first keeps a recreated view from
        // listing each bank twice.
        banks.clear();
        banks.addAll(banksFor(paymentActivity.paymentOptionsCompleteContainer, amount));
        EmiBankAdapter bankAdapter = new EmiBankAdapter(getActivity(), banks);
        bankAdapter.setClickListener(this);
        bankRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        bankRecyclerView.setAdapter(bankAdapter);
        if (promoCodeView != null) {
            promoCodeView.setPromoActionListener(this);
        }
    }

    /** The EMI banks of the options whose amount range holds the amount. */
    static List<EmiBank> banksFor(PaymentOptionsCompleteContainer container, int amount) {
        List<EmiBank> offered = new ArrayList<>();
        // A missing container, EMI section or bank list gives an empty list, so no bank is
        // offered.
        if (container == null || container.getEmi() == null || container.getEmi().getEmiBankList() == null) {
            return offered;
        }
        for (EmiBank bank : container.getEmi().getEmiBankList()) {
            // For example, at amount 3000 a bank with min "5000" is left out, while a bank with
            // min "1000" and an empty max is kept.
            if (inRange(amount, bank.getMinAmount(), bank.getMaxAmount())) {
                offered.add(bank);
            }
        }
        return offered;
    }

    /** The bank's plans whose amount range holds the amount. */
    static List<PaymentEmiTypes> plansFor(EmiBank bank, int amount) {
        List<PaymentEmiTypes> offered = new ArrayList<>();
        // A bank without a plan list offers no plans, and selectBank then shows the no-plan
        // message.
        if (bank.getPaymentEmiTypesList() != null) {
            for (PaymentEmiTypes plan : bank.getPaymentEmiTypesList()) {
                if (inRange(amount, plan.getMinAmount(), plan.getMaxAmount())) {
                    offered.add(plan);
                }
            }
        }
        return offered;
    }

    /** An empty or unreadable bound does not limit. */
    static boolean inRange(int amount, String min, String max) {
        // The int amount widens to long here; an absent bound becomes Long.MIN_VALUE or
        // Long.MAX_VALUE, which any int passes.
        return amount >= bound(min, Long.MIN_VALUE) && amount <= bound(max, Long.MAX_VALUE);
    }

    private static long bound(String value, long none) {
        try {
            // The cast truncates, so " 1999.99 " gives 1999; text that does not parse, such as
            // "abc", falls to the catch and counts as no bound.
            return TextUtils.isEmpty(value) ? none : (long) Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return none;
        }
    }

    /** A bank row was tapped: it becomes the bank, and its plan is chosen again. */
    @Override
    public void onItemClick(View view, int position) {
        selectBank(position);
    }

    public void selectBank(int position) {
        // The old plan belonged to the previous bank, so it is dropped and the plans are filtered
        // again for this bank.
        selectedBank = banks.get(position);
        selectedPlan = null;
        plans.clear();
        plans.addAll(plansFor(selectedBank, amount));
        // A fresh adapter is built over the refilled list, so the next dialog shows only this
        // bank's plans, priced for the amount.
        tenureAdapter = new EmiTenureAdapter(getActivity(), plans, amount);
        selectedLayout.setVisibility(View.VISIBLE);
        selectedBankText.setText(selectedBank.getDisplayText());
        // With no fitting plan the text says so at once, rather than offering a dialog with
        // nothing in it.
        selectedPlanText.setText(plans.isEmpty() ? getString(R.string.emi_no_plan_for_amount) : getString(R.string.emi_choose_plan));
    }

    private void showPlans() {
        // This guard also keeps the dialog from opening with a null tenureAdapter.
        if (selectedBank == null) {
            ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.emi_choose_bank), false);
            return;
        }
        EMITenureSelectionDialog dialog = new EMITenureSelectionDialog(getActivity(), tenureAdapter);
        dialog.setOnTitleSelectedListner(this);
        dialog.show();
    }

    /** A plan was picked in the plans dialog. */
    @Override
    public void onTitleSelected(int position) {
        // A position outside plans is ignored and the previous choice stays.
        if (position < 0 || position >= plans.size()) {
            return;
        }
        selectedPlan = plans.get(position);
        // The label joins the adapter's EMI text and interest text with a space.
        selectedPlanText.setText(tenureAdapter.formatEmiText(getActivity(), selectedPlan) + " " + tenureAdapter.formatInterestText(selectedPlan));
    }

    /**
     * Returns the live list, not a copy, so a caller sees later refills.
     */
    public List<EmiBank> getOfferedBanks() {
        return banks;
    }

    public List<PaymentEmiTypes> getOfferedPlans() {
        return plans;
    }

    /**
     * Pay: a bank, a plan, the accepted terms and a valid card of the bank are needed, in that
     * order; the first thing missing is shown and nothing is sent.
     */
    @Override
    public void submitPayment() {
        // The checks run in a fixed order of bank, plan, terms and then card, and each one returns
        // early, so only the first problem is shown.
        if (selectedBank == null) {
            ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.emi_choose_bank), false);
            return;
        }
        if (selectedPlan == null) {
            // The message tells apart "no plan fits this amount" from "a plan is not picked yet".
            ValidationUtils.displayErrorMessage(getActivity(), getString(plans.isEmpty() ? R.string.emi_no_plan_for_amount : R.string.emi_choose_plan), false);
            return;
        }
        if (!termsCheckBox.isChecked()) {
            ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.emi_accept_terms), false);
            return;
        }
        // The spaces are removed before matching, since the card rules are tested against the
        // digits.
        String number = cardNumberInput.getTextAfterRemovingExtraSpace();
        PaymentCardTypes cardType = cardTypeOf(number);
        // The rule is looked up by the matched card type's validation key, and stays null when no
        // type of the bank matched.
        ValidationCards rule = cardType == null ? null : paymentActivity.paymentOptionsCompleteContainer.getValidationCardsHashMap().get(cardType.getCardValidation());
        // The vendor is OTHER when the number matched none of the bank's card types.
        PaymentVendor vendor = cardType == null ? PaymentVendor.OTHER : PaymentCardDetailsFragment.vendorOf(cardType.getCode());
        // A typed number that fits none of the bank's card types is rejected here and the bank's
        // name is shown; an empty number goes on to isValidCardDetails.
        if (!TextUtils.isEmpty(number) && rule == null) {
            cardNumberInput.showError(getString(R.string.emi_card_not_of_bank, selectedBank.getDisplayText()));
            return;
        }
        // "12/27" gives month "12" and year "27"; text with no slash, such as "12" or "", splits
        // into one part, so both stay null.
        String[] expiry = expiryLayout.getEditText().getText().toString().split("/");
        String month = expiry.length > 1 ? expiry[0].trim() : null;
        String year = expiry.length > 1 ? expiry[1].trim() : null;
        String name = cardNameInput.getText().trim();
        String cvv = cvvLayout.getEditText().getText().toString();
        if (!PaymentValidationUtils.isValidCardDetails(name, number, cvv, month, year, vendor, getActivity(), rule,
                cardNumberInput, cardNameInput, expiryLayout, cvvLayout, false, "", false, null)) {
            return;
        }
        // The in-progress flag is stored only after every check has passed, just before the
        // request is made.
        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
        // A plan whose interest rate is 0 is sent as a no-cost EMI.
        boolean noCost = selectedPlan.getInterestRate() == 0;
        // The BIN is the first six digits, so "4111111111111111" gives "411111", and a shorter
        // number is sent whole.
        HashMap<String, String> request = RequestBuilder.buildPaySwiftEMIPaymentRequest(getActivity(), PaymentMode.EMI, vendor,
                selectedBank.getCode(), cvv, name, number, month, year, selectedPlan.getEmiTenure(), number.length() >= 6 ? number.substring(0, 6) : number,
                promoCodeView == null ? 0 : promoCodeView.promoDiscount, promoCodeView == null ? "" : promoCodeView.appliedPromoType,
                false, noCost, "", false);
        paymentActivity.makePaymentCall(request, PaymentMode.EMI.name());
    }

    /** The bank's EMI card type whose rule matches the number, or null. */
    private PaymentCardTypes cardTypeOf(String number) {
        PaymentOptionsCompleteContainer container = paymentActivity.paymentOptionsCompleteContainer;
        // Called only after submitPayment has ensured selectedBank is set; an empty number, a
        // missing rule map or a bank without card types gives null.
        if (TextUtils.isEmpty(number) || container.getValidationCardsHashMap() == null || selectedBank.getPaymentCardTypesList() == null) {
            return null;
        }
        for (PaymentCardTypes cardType : selectedBank.getPaymentCardTypesList()) {
            ValidationCards rule = container.getValidationCardsHashMap().get(cardType.getCardValidation());
            // String.matches needs the whole number to fit the regex, and the first card type in
            // the bank's list order that matches wins.
            if (rule != null && !TextUtils.isEmpty(rule.getRegex()) && number.matches(rule.getRegex())) {
                return cardType;
            }
        }
        return null;
    }

    @Override
    public void onPromoApplied(String promoCode) {
        // Before any bank is chosen, the promo is checked with an empty bank code.
        sendRequest(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode, PaymentMode.EMI.getPaymentName(),
                selectedBank == null ? "" : selectedBank.getCode(), cardNumberInput.getTextAfterRemovingExtraSpace(), "", false));
    }

    /**
     * Responses to the promo request need no handling on this screen.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }
}
