/*
 * Takes a credit or debit card payment, depending on the boolean argument that newInstance stores.
 * Two text watchers shape the input: one groups the number in fours and re-identifies the card on
 * each change, which sets validationCard and paymentVendor. The other inserts the expiry slash.
 * The radio group sets isIssuedInIndia and the billing address visibility. submitPayment reads
 * that shared state to choose a validation overload, checks the price-updated flag, and passes a
 * card request to the payment activity. A static instance points at the live fragment; it is set
 * on creation and on each new view, and cleared on destroy.
 */
package com.zalritro.payment.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.customviews.MaterialBoxInputText;
import com.zalritro.payment.customviews.NoChangingBackgroundTextInputLayout;
import com.zalritro.payment.paymentutils.PaymentCardTypes;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.paymentutils.ValidationCards;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentValidationUtils;
import com.zalritro.payment.utils.PaymentVendor;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Card entry for a credit or debit card payment (layout activity_carddetails): number, name on
 * card, expiry (MM/YY) and CVV, the saved-card choice, and for a card issued outside India the
 * billing address.
 *
 * The brand of the number comes from the payment options' card rules: the first rule (the
 * "validations" of the options, by key) whose regex matches the whole number, counted only when the
 * chosen option (credit or debit card) lists a card type with that rule; the rule then says whether
 * expiry and CVV are needed and how long the CVV is. On Pay the fields are checked in
 * PaymentValidationUtils' order (number, rule, Luhn, name, expiry, CVV, address) and only a card
 * that passes is sent to the payment screen as a card payment.
 */
public class PaymentCardDetailsFragment extends BasePaymentFragment {

    /**
     * Bundle key for the debit or credit choice that newInstance writes and isDebitCard reads.
     */
    private static final String IS_DEBIT_CARD_KEY = "isDebitCard";

    /** The card entry on screen now (the payment screen asks for it after its back stack pops). */
    private static PaymentCardDetailsFragment instance;

    private MaterialBoxInputText cardNumberInput, cardNameInput;
    private NoChangingBackgroundTextInputLayout expiryLayout, cvvLayout;
    private CheckBox saveCardCheckBox;
    private RadioGroup issuedInRadioGroup;
    private View billingAddressView;
    private EditText addressEditText, cityEditText, stateEditText, pinEditText, countryEditText, isdEditText, mobileEditText;

    /**
     * Null until identifyCard finds a rule the chosen option supports; it is reset on every number
     * change.
     */
    private ValidationCards validationCard;
    private PaymentVendor paymentVendor = PaymentVendor.OTHER;
    /**
     * Chooses which isValidCardDetails overload runs and is sent with the request; it stays true
     * until a radio button other than the first is checked.
     */
    private boolean isIssuedInIndia = true;

    public static PaymentCardDetailsFragment newInstance(boolean isDebitCard) {
        PaymentCardDetailsFragment fragment = new PaymentCardDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_DEBIT_CARD_KEY, isDebitCard);
        fragment.setArguments(args);
        // The instance is set here so getInstance works even before the view exists.
        instance = fragment;
        return fragment;
    }

    public static PaymentCardDetailsFragment getInstance() {
        return instance;
    }

    private boolean isDebitCard() {
        // Missing arguments count as a credit card.
        return getArguments() != null && getArguments().getBoolean(IS_DEBIT_CARD_KEY);
    }

    private PaymentMode mode() {
        return isDebitCard() ? PaymentMode.DEBIT_CARD : PaymentMode.CREDIT_CARD;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_carddetails, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set again so getInstance points at the fragment whose views were just bound, for example
        // after the view is recreated.
        instance = this;
        cardNumberInput = view.findViewById(R.id.card_details_number_edittext);
        cardNameInput = view.findViewById(R.id.card_details_name_edittext);
        expiryLayout = view.findViewById(R.id.card_details_expirydate_edittext);
        cvvLayout = view.findViewById(R.id.card_details_cvv_edittext);
        saveCardCheckBox = view.findViewById(R.id.savecard_checkbox);
        issuedInRadioGroup = view.findViewById(R.id.amex_card_radio_group);
        billingAddressView = view.findViewById(R.id.card_billing_address_include);
        addressEditText = view.findViewById(R.id.billaddr_edittext);
        cityEditText = view.findViewById(R.id.billingcity_edittext);
        stateEditText = view.findViewById(R.id.billingstate_edittext);
        pinEditText = view.findViewById(R.id.pin_edittext);
        countryEditText = view.findViewById(R.id.country_edittext);
        isdEditText = view.findViewById(R.id.isd_edittext);
        mobileEditText = view.findViewById(R.id.mobilenumber_edittext);

        cardNumberInput.setHint(getString(isDebitCard() ? R.string.debit_card_number_edit_text_hint : R.string.card_number_edit_text_hint));
        // The watcher sits on the inner EditText, which is where the typed text changes.
        cardNumberInput.getTextInputLayout().getEditText().addTextChangedListener(cardNumberWatcher);
        expiryLayout.getEditText().setHint("MM/YY");
        // Five characters fit "MM/YY"; expiryWatcher writes the slash itself.
        expiryLayout.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        expiryLayout.getEditText().addTextChangedListener(expiryWatcher);
        cvvLayout.getEditText().setHint("CVV");
        billingAddressView.setVisibility(View.GONE);
        issuedInRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                View checked = group.findViewById(checkedId);
                // The first child means issued in India, and no checked button counts as India, so
                // the address form is shown only for another choice.
                isIssuedInIndia = checked == null || checked == group.getChildAt(0);
                billingAddressView.setVisibility(isIssuedInIndia ? View.GONE : View.VISIBLE);
            }
        });
        // For a guest the save-card row is hidden and unchecked, so the request carries false for
        // saving the card.
        if (SharedPreferenceForLogin.isCurrentUserGuest(getActivity())) {
            view.findViewById(R.id.storecard_layout).setVisibility(View.GONE);
            saveCardCheckBox.setChecked(false);
        } else {
            saveCardCheckBox.setChecked(true);
        }
        if (promoCodeView != null) {
            promoCodeView.setPromoActionListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The instance is cleared only if it is still this one, so an older fragment being
        // destroyed cannot clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    private final TextWatcher cardNumberWatcher = new TextWatcher() {
        // editable.replace fires afterTextChanged again, and this flag makes that nested call
        // return at once.
        private boolean formatting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (formatting) {
                return;
            }
            // All non-digits, including the spaces from earlier grouping, are stripped: "4111
            // 11112" gives "411111112", which is shown as "4111 1111 2".
            String digits = editable.toString().replaceAll("[^0-9]", "");
            String grouped = groupInFours(digits);
            // The text is replaced only when it differs, which avoids needless edits and cursor
            // jumps.
            if (!grouped.equals(editable.toString())) {
                formatting = true;
                editable.replace(0, editable.length(), grouped);
                formatting = false;
            }
            // The card is identified from the bare digits on every change, so the rule and vendor
            // track the number as it is typed.
            identifyCard(digits);
        }
    };

    /** "4111111111111111" as "4111 1111 1111 1111". */
    static String groupInFours(String digits) {
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before indices 4, 8, 12 and so on, that is, before every fifth, ninth
            // and thirteenth digit.
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        return grouped.toString();
    }

    /** Writes "MM/YY": a slash after the month once two digits are typed. */
    private final TextWatcher expiryWatcher = new TextWatcher() {
        private boolean formatting;
        private int lengthBefore;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // The length before the edit is kept so afterTextChanged can tell a deletion from
            // typing.
            lengthBefore = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (formatting) {
                return;
            }
            boolean deleting = editable.length() < lengthBefore;
            String digits = editable.toString().replaceAll("[^0-9]", "");
            // Typing "12" gives "12/", but backspacing "12/" to "12" leaves "12", so the slash can
            // be deleted; "1227" gives "12/27", and "12345" is cut to "12/34".
            String formatted = digits.length() > 2 || (digits.length() == 2 && !deleting)
                    ? digits.substring(0, 2) + "/" + digits.substring(2, Math.min(4, digits.length()))
                    : digits;
            if (!formatted.equals(editable.toString())) {
                formatting = true;
                editable.replace(0, editable.length(), formatted);
                formatting = false;
            }
            // The expiry error is cleared once a full MM/YY has been entered.
            if (formatted.length() == 5) {
                expiryLayout.setError(null);
                expiryLayout.setErrorEnabled(false);
            }
        }
    };

    /**
     * Finds the brand and rule of the number (see the class comment); an unknown number leaves no
     * rule and brand OTHER. A number matching a rule that the chosen option does not list is not
     * supported there, and says so.
     */
    void identifyCard(String cardNumber) {
        // The rule and vendor are reset first, so a number that no longer matches does not keep
        // the old card's rule.
        validationCard = null;
        paymentVendor = PaymentVendor.OTHER;
        PaymentOptionsCompleteContainer container = paymentActivity.paymentOptionsCompleteContainer;
        if (container == null || container.getValidationCardsHashMap() == null || TextUtils.isEmpty(cardNumber)) {
            return;
        }
        // The first matching rule in the map's iteration order is taken, so two rules matching one
        // number resolve by that order.
        String ruleKey = matchingRule(container.getValidationCardsHashMap(), cardNumber);
        if (ruleKey == null) {
            return;
        }
        // The rule counts only if a card type of this option names it; the vendor then comes from
        // that type's code.
        for (PaymentCardTypes cardType : cardTypesOfMode(container)) {
            if (ruleKey.equals(cardType.getCardValidation())) {
                paymentVendor = vendorOf(cardType.getCode());
                validationCard = container.getValidationCardsHashMap().get(ruleKey);
                return;
            }
        }
        // Reached only when some rule matched the number but this option lists no card type for
        // it, so the rule stays null and the vendor OTHER.
        cardNumberInput.showError(getString(R.string.card_not_supporter_message));
    }

    private List<PaymentCardTypes> cardTypesOfMode(PaymentOptionsCompleteContainer container) {
        // A missing option or card type list gives an empty list, so no rule is accepted.
        if (isDebitCard()) {
            return container.getDebitCard() != null && container.getDebitCard().getPaymentCardTypesList() != null
                    ? container.getDebitCard().getPaymentCardTypesList() : new ArrayList<PaymentCardTypes>();
        }
        return container.getCreditCard() != null && container.getCreditCard().getPaymentCardTypesList() != null
                ? container.getCreditCard().getPaymentCardTypesList() : new ArrayList<PaymentCardTypes>();
    }

    /** The key of the first rule whose regex matches the whole number, or null. */
    static String matchingRule(Map<String, ValidationCards> rules, String cardNumber) {
        for (Map.Entry<String, ValidationCards> rule : rules.entrySet()) {
            ValidationCards cards = rule.getValue();
            if (cards != null && !TextUtils.isEmpty(cards.getRegex())
                    && Pattern.compile(cards.getRegex()).matcher(cardNumber).matches()) {
                return rule.getKey();
            }
        }
        return null;
    }

    /** The vendor of a card type code ("VISA", "MASTER", "MAEST", "DINERS"/"DINNERS"...). */
    static PaymentVendor vendorOf(String code) {
        // The code "DINNERS" maps to DINERS by hand; any other code goes through getEnum, and an
        // unknown one gives OTHER.
        if ("DINNERS".equals(code)) {
            return PaymentVendor.DINERS;
        }
        PaymentVendor vendor = PaymentVendor.getEnum(code);
        return vendor == null ? PaymentVendor.OTHER : vendor;
    }

    public PaymentVendor getPaymentVendor() {
        return paymentVendor;
    }

    public void setIsdCodeText(String isdCodeText) {
        // Does nothing before the view is bound, when isdEditText is still null.
        if (isdEditText != null) {
            isdEditText.setText(isdCodeText);
        }
    }

    /**
     * Pay: a card that passes the checks is sent as a card payment of the chosen option, with the
     * promo applied in the box and the saved-card choice; a card that fails shows the error on the
     * first wrong field and nothing is sent.
     */
    @Override
    public void submitPayment() {
        String number = cardNumberInput.getTextAfterRemovingExtraSpace();
        // A number that has no rule yet is identified once more from its spaceless form before it
        // is checked.
        if (!TextUtils.isEmpty(number) && validationCard == null) {
            identifyCard(number);
        }
        // Same split as the EMI screen: "08/29" gives "08" and "29", and text with no slash leaves
        // both null.
        String[] expiry = expiryLayout.getEditText().getText().toString().split("/");
        String month = expiry.length > 1 ? expiry[0].trim() : null;
        String year = expiry.length > 1 ? expiry[1].trim() : null;
        String name = cardNameInput.getText().trim();
        String cvv = cvvLayout.getEditText().getText().toString();
        // A card issued outside India uses the overload that also checks the billing address
        // fields.
        boolean valid = isIssuedInIndia
                ? PaymentValidationUtils.isValidCardDetails(name, number, cvv, month, year, paymentVendor, getActivity(),
                validationCard, cardNumberInput, cardNameInput, expiryLayout, cvvLayout, false, "", false, null)
                : PaymentValidationUtils.isValidCardDetails(name, number, cvv, month, year, paymentVendor, getActivity(),
                addressEditText, cityEditText, stateEditText, pinEditText, isdEditText, mobileEditText, countryEditText,
                false, validationCard, cardNumberInput, cardNameInput, expiryLayout, cvvLayout);
        if (!valid) {
            return;
        }
        // If the price-updated flag is false and a session listener exists, a session-expired
        // alert is shown and nothing is sent; with no listener the payment goes ahead.
        if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity()) && sessionExpireListener != null) {
            DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), sessionExpireListener, null, true);
            return;
        }
        // The in-progress flag is stored only once every check has passed.
        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
        // The address texts are sent in both cases; isIssuedInIndia tells the receiver which case
        // applies.
        HashMap<String, String> request = RequestBuilder.buildPaySwiftCardPaymentRequest(getActivity(), month, year, name, cvv, number,
                mode(), paymentVendor, promoCode(), saveCardCheckBox.isChecked(), promoCodeView == null ? 0 : promoCodeView.promoDiscount,
                addressEditText.getText().toString(), cityEditText.getText().toString(), stateEditText.getText().toString(),
                pinEditText.getText().toString(), countryEditText.getText().toString(), isdEditText.getText().toString(),
                mobileEditText.getText().toString(), isIssuedInIndia, promoCodeView == null ? "" : promoCodeView.appliedPromoType, "");
        paymentActivity.makePaymentCall(request, mode().name());
    }

    private String promoCode() {
        // Without a promo box or an applied code, an empty code is sent.
        return promoCodeView == null || promoCodeView.appliedPromoCode == null ? "" : promoCodeView.appliedPromoCode;
    }

    @Override
    public void onPromoApplied(String promoCode) {
        // The promo is validated against the vendor identified so far, which is OTHER when no card
        // is recognised.
        sendRequest(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode, mode().getPaymentName(),
                paymentVendor.getPaymentVendor(), cardNumberInput.getTextAfterRemovingExtraSpace(), "", false));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (promoCodeView != null) {
            // On return to this screen the applied promo discount is pushed to the bottom bar
            // again, so the shown price includes it.
            bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount, promoCodeView.appliedPromoType);
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Only a no-network error is shown to the user; any other service error is ignored here.
        if (responseContainer != null && responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            com.zalritro.utilities.utils.ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), false);
        }
    }

}
