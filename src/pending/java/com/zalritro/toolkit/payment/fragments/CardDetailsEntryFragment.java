/*
 * Collects a payment card's number, holder name, expiry, CVV and optional billing address, works
 * out the card's vendor, and submits a card or e-cash payment through the hosting PaymentActivity.
 * Typing in the number field is debounced by a Handler. Each settled value is matched against the
 * validation regexes held by the activity's payment options, and once at least 6 digits are
 * present it is also sent to the card-type service, whose answer sets the vendor icon and the
 * international flag. The pay button enters paymentHandler, which reads state shared with the
 * radio group, focus listener and service callbacks (previousCreditCard, threshold fields,
 * isIssuedInIndiaOrDomestic) before proceedForPaymentAfterValidation validates and builds the
 * request. onActivityCreated must set up data and views before setProperties attaches listeners to
 * them.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.fragments.IsdCodePickerDialogFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.activities.PaymentSwiftActivity;
import com.zalritro.toolkit.payment.customviews.MaterialBoxInputText;
import com.zalritro.toolkit.payment.domains.CardTypeResponseContainer;
import com.zalritro.toolkit.payment.paymentutils.PaymentCardTypes;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.paymentutils.ValidationCards;
import com.zalritro.toolkit.payment.services.PaymentService;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.PaymentVendor;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.payment.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements OnServiceCompleteListener so that responses to PaymentService calls made with this
 * fragment as the listener arrive in onSuccess and onError below.
 */
public class CardDetailsEntryFragment extends PaymentBaseFragment
		implements OnServiceCompleteListener {

    /**
     * Static, so every instance shares them; getMatchingCards overwrites both for each regex it
     * tries, and they are only meaningful during that loop.
     */
    public static Pattern pattern;
    private static Matcher matcher;
    private static final long CARD_TYPE_SERVICE_DELAY_DURATION = 800;				//  DURATION to wait before calling Service to get Card Type
    /**
     * Bundle key written by newInstance and read in setProperties.
     */
    private static final String IS_DEBIT_CARD_KEY = "isDebitCard";
    /**
     * Starts true and is reset to true by resetLayout; it becomes false only when a non-India
     * radio choice is made for an already processed number, or when the international-card
     * response says so. It is passed to ValidationUtils and to both payment request builders.
     */
    boolean isIssuedInIndiaOrDomestic = true;
    /**
     * Spaceless card number for which the India/international and threshold state was last
     * settled; an empty string means none. paymentHandler and the listeners compare the field's
     * current number with it to decide whether that state still applies.
     */
    String previousCreditCard = "";
    /**
     * Left null when the entered number matched no supported card type, and paymentHandler then
     * refuses to pay; processEnteredCardNumber clears it before each match.
     */
    private ValidationCards validationCard;
	private PaymentVendor paymentVendor;
    private MaterialBoxInputText cardNumEditText, cardNameEditText;
    private TextInputLayout cardCvvEditText, cardExpiryMonthYearEditText;
    private EditText isdCodeEditText, addressEditText, cityEditText,
            stateEditText, countryEditText, zipCodeEditText,
            mobileNumberEditText;
    private View card_billing_address_include, issuedInIndiaLayout;
    private RadioGroup internationalRadioGroup;
    private TextView saveCardTV;
    private ImageView saveInfoIV;
    private CheckBox savecardCheckBox;
    /**
     * True when the stay is far enough off for an international card or no threshold applies;
     * paymentHandler shows the threshold error while a non-domestic card has this false.
     */
    private boolean thresholdFlag = false;
    /**
     * Number of days used in the threshold error message; -1 means no threshold has been computed
     * for the current number.
     */
    private int thresholdDays = -1;
    /**
     * isCurrentEnteredCardInternational is set only from the card-type response, and while it is
     * true paymentHandler blocks payment with an inline error.
     */
    private boolean isPayCompletelyByEcash = false, isCurrentEnteredCardInternational;
    /* set when backspace is pressed in the expiry date field, used by the expiry formatter */
    private boolean isBackSpacePressed;
    /**
     * Latest text from the number watcher, read by the delayed task when it finally runs.
     */
    private CharSequence mEnteredCardNumber;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflated with a null parent, so the root's layout params come from the fragment
		// container rather than the XML.
		view = inflater.inflate(R.layout.activity_carddetails, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Order matters: initialiseData creates the ISD picker that listeners show,
		// initialiseViews looks up every view that setProperties then wires.
		super.onActivityCreated(savedInstanceState);
		promoCodeView.addPromoApplyListener(this);
		initialiseData();
		initialiseViews();
		setProperties();
        showBottomBar();
	}

    /**
     * The cast assumes the host is a PaymentActivity; any other host fails here.
     */
    private void showBottomBar() {
        ((PaymentActivity) getActivity()).bottomBarView.showProceedToPay();
    }

	/**
	 * Clears any promo code left from an earlier fragment so the first promo check starts blank.
	 */
	public void initialiseData() {
		promoCodeView.promoCode = "";
        mIsdCodePickerDialogFragment = IsdCodePickerDialogFragment.newInstance();
	}

	/**
	 * Looks up every input and sets the IME chain number, name, expiry, CVV, with CVV ending on
	 * Done.
	 */
	public void initialiseViews() {
        cardNumEditText = (MaterialBoxInputText) view.findViewById(R.id.card_details_number_edittext);
        cardNameEditText = (MaterialBoxInputText) view.findViewById(R.id.card_details_name_edittext);
        cardCvvEditText = (TextInputLayout) getView().findViewById(R.id.card_details_cvv_edittext);
        cardCvvEditText.getEditText().setHint("CVV");
        cardExpiryMonthYearEditText = (TextInputLayout) getView().findViewById(R.id.card_details_expirydate_edittext);
        cardExpiryMonthYearEditText.getEditText().setHint("MM/YY");
        saveCardTV = (TextView) view.findViewById(R.id.savecard_textview);
        saveCardTV.setText("Save card details for faster checkout");
        saveInfoIV = (ImageView) view.findViewById(R.id.iv_save_info);
        saveInfoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PaymentUtils.showCardSaveInfo(getActivity());
            }
        });
        savecardCheckBox = (CheckBox) getView().findViewById(R.id.savecard_checkbox);
        // Checked by default; when setProperties hides the store-card layout for guests the box
        // stays checked, and isChecked() is what the payment request receives.
        savecardCheckBox.setChecked(true);
        internationalRadioGroup = (RadioGroup) getView().findViewById(R.id.amex_card_radio_group);
        addressEditText = (EditText) getView().findViewById(R.id.billaddr_edittext);
        cityEditText = (EditText) getView().findViewById(R.id.billingcity_edittext);
        stateEditText = (EditText) getView().findViewById(R.id.billingstate_edittext);
        zipCodeEditText = (EditText) getView().findViewById(R.id.pin_edittext);
        isdCodeEditText = (EditText) getView().findViewById(R.id.isd_edittext);
        countryEditText = (EditText) getView().findViewById(R.id.country_edittext);
        mobileNumberEditText = (EditText) getView().findViewById(R.id.mobilenumber_edittext);
        card_billing_address_include = getView().findViewById(R.id.card_billing_address_include);
        issuedInIndiaLayout = getView().findViewById(R.id.issued_in_india_layout);
        cardNumEditText.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardNumEditText.getTextInputLayout().getEditText().setNextFocusDownId(cardExpiryMonthYearEditText.getId());
        cardNameEditText.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardNameEditText.getTextInputLayout().getEditText().setNextFocusDownId(cardExpiryMonthYearEditText.getId());
        cardExpiryMonthYearEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardExpiryMonthYearEditText.getEditText().setNextFocusDownId(cardCvvEditText.getId());
        cardCvvEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
	}

	public void setProperties() {

        // Without a payment mode no watcher or listener is attached, so no card detection,
        // formatting or ISD picking happens at all.
        if (((PaymentActivity) paymentActivity).paymentMode != null) {
            cardNumEditText.getTextInputLayout().getEditText().setOnFocusChangeListener(creditCardEditTextFocusListener);
            cardNumEditText.getAutoCompleteTextView().addTextChangedListener(creditCardNumberTextWatcher);
            cardExpiryMonthYearEditText.getEditText().setOnKeyListener(cardExpiryMonthYearKeyListener);
            cardExpiryMonthYearEditText.getEditText().addTextChangedListener(onMonthTextChanged);
            // Five characters fit exactly the "MM/YY" form that the expiry watcher builds.
            cardExpiryMonthYearEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
            cardExpiryMonthYearEditText.getEditText().setInputType(InputType.TYPE_CLASS_DATETIME);
            cardCvvEditText.getEditText().addTextChangedListener(cardCvvTextChanged);
            isdCodeEditText.setOnFocusChangeListener(isdCodeFocusChangeListener);
            isdCodeEditText.setOnClickListener(isdCodeClickListener);
            internationalRadioGroup.setOnCheckedChangeListener(internationalRadioGroupCheckListener);
            cityEditText.setFilters(new InputFilter[]{AppCommonUtils
                    .getTextInputFilter()});
            stateEditText.setFilters(new InputFilter[]{AppCommonUtils
                    .getTextInputFilter()});
            mobileNumberEditText.setFilters(new InputFilter[]{AppCommonUtils
                    .getNumberInputFilter()});

            // Guests cannot store cards, so the store-card option is hidden for them.
            if (SharedPreferenceForLogin.isCurrentUserGuest(getActivity())) {
                getView().findViewById(R.id.storecard_layout).setVisibility(View.GONE);
            }
            // Refreshes the bottom bar to the plain price as soon as the form is ready.
            bottomBarUpdateListener.onBottomBarPriceChange();
            if (getArguments() != null) {
                // The debit flag from newInstance only swaps the number hint; the icon below
                // follows the activity's payment mode instead.
                if (getArguments().getBoolean(IS_DEBIT_CARD_KEY)) {
                    cardNumEditText.setHint(getResources().getString(R.string.debit_card_number_edit_text_hint));
                }
            }

            if (((PaymentActivity) paymentActivity).paymentMode.equals(PaymentMode.CREDIT_CARD)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.cc_icon), null);
            } else {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.dc_icon), null);
            }
        }

	}

    private void makeServiceCallToKnowWhetherCardIsInternational() {
    }

    /**
     * Keeps the number in groups of four. Typing a fifth digit gives "12345" (length 5, last char
     * a digit), so a space goes in before it: "1234 5". Backspacing "1234 5" to "1234 " leaves a
     * trailing space at length 5, which the first block removes, giving "1234".
     */
    private void addSpaceAfterEveryFourDigits(Editable editable) {

        /* removing a trailing space at a group boundary */
        if (editable.length() > 0 && editable.length() % 5 == 0) {
            char spaceChar = editable.charAt(editable.length() - 1);
            if (' ' == spaceChar) {
                editable.delete(editable.length() - 1, editable.length());
            }
        }

        /* inserting space after 4 digits*/
        if (editable.length() > 0 && (editable.length() % 5) == 0) {
            final char c = editable.charAt(editable.length() - 1);
            if (Character.isDigit(c)) {
                String[] noSpaceString = TextUtils.split(editable.toString(), String.valueOf(' '));
                // Limits grouping to six groups: at length 30 the text already holds five spaces,
                // split returns six parts and no space is added.
                if (noSpaceString.length <= 5) {
                    // The insert re-enters afterTextChanged; the new length (6, 11, ...) is not a
                    // multiple of five, so that nested call changes nothing.
                    editable.insert(editable.length() - 1, String.valueOf(' '));
                }
            }
        }
    }

    /**
     * Run by the debounced task. Clears the previous match, picks the credit or debit card-type
     * list from the payment options by mode and resets the icon to the generic one, then strips
     * spaces so "4111 1111 1111" becomes "411111111111" before local regex matching and the
     * card-type service call.
     */
    private void processEnteredCardNumber(CharSequence editable) {
        validationCard = null;
        List<PaymentCardTypes> paymentCardJsonResponseList = new ArrayList<>();
        PaymentOptionsCompleteContainer paymentOptionsDetailsContainer = paymentActivity.paymentOptionsCompleteContainer;
        // Starts from OTHER so a blank field or a failed match leaves a defined vendor.
        paymentVendor = PaymentVendor.OTHER; /* to set intially*/
        if (isAdded()) {
            if (((PaymentActivity) paymentActivity).paymentMode.equals(PaymentMode.CREDIT_CARD)) {
                paymentCardJsonResponseList = paymentOptionsDetailsContainer.getCreditCard().getPaymentCardTypesList();
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.cc_icon), null);
            } else {
                paymentCardJsonResponseList = paymentOptionsDetailsContainer.getDebitCard().getPaymentCardTypesList();
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.dc_icon), null);
            }
        }
        // An empty field leaves the vendor OTHER and validationCard null, and makes no service
        // call.
        if (editable.length() != 0) {
            if (editable.toString().contains(" ")) {
                editable = editable.toString().replaceAll(" ", "");
            }
            paymentVendor = getMatchingCards(paymentCardJsonResponseList,
                    editable.toString());
            makeServiceCallToGetCardType(editable);
        }
    }

    private void makeServiceCallToGetCardType(CharSequence editable) {
        String cardNumber;
        // The service is called only once at least 6 characters are entered, counted after spaces
        // are removed. The number sent is read again from the field, without spaces. A task that
        // fires after the fragment is detached sends nothing, since there is no activity to answer.
        if (editable.length() >= 6 && isAdded()) {
            cardNumber = cardNumEditText.getTextAfterRemovingExtraSpace();
            Request getCardTypeRequest = RequestBuilder.buildGetCardTypeRequest(cardNumber);
            PaymentService.getCardTypeService(getCardTypeRequest,
                    RequestCodes.REQUEST_CARD_TYPE_CODE,
                    getActivity(), CardDetailsEntryFragment.this);
        }
    }

    /**
     * Compares the stored check-in date with now plus five days; only a check-in strictly later
     * than that shows the billing address and sets thresholdFlag. Otherwise the error names the
     * day count and the flag is cleared, so paymentHandler keeps refusing a non-domestic card.
     */
    private void checkThresholdDaysForInternationalCard() {

        thresholdDays = 5; /* kept 5days fixed*/
        String checkInDateFromPref;

        // The Calendar keeps the current time of day, so the comparison is against this exact
        // moment plus five days, not against midnight.
        Calendar cal = Calendar.getInstance();
        checkInDateFromPref = AppCommonsSharedPreference.getDepartOrCheckInDate(getActivity());
        cal.add(Calendar.DAY_OF_MONTH, thresholdDays);

        Date checkInDate = AppCommonUtils.convertFromFilterFormatToDate(checkInDateFromPref);
        Date todayPlusFiveDate = cal.getTime();

        if (checkInDate.compareTo(todayPlusFiveDate) > 0) {
            card_billing_address_include.setVisibility(View.VISIBLE);
            thresholdFlag = true;
        } else {
            String errorMessage = getString(R.string.invalid_threshold_booking_days, thresholdDays);
            AppCommonUtils.displayErrorMessage(getActivity(), errorMessage, false);
            thresholdFlag = false;
        }
    }

    public void changeLayoutRulesOnSessionBar() {
    }

    /**
     * Sets the vendor icon and field from the card-type response. A vendor with no branch here, or
     * MAESTRO outside debit mode, keeps the icon set by processEnteredCardNumber; the field
     * already holds the vendor assigned in onSuccess.
     */
    private void populateCard(PaymentVendor paymentVendor) {
        JavaUtilityLogger.log("selectedPaymentVendor: " + paymentVendor);
        if (paymentVendor != null) {

            if (paymentVendor.equals(PaymentVendor.VISA)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_visa_normal), null);
                this.paymentVendor = PaymentVendor.VISA;
            } else if (paymentVendor.equals(PaymentVendor.MASTER_CARD)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_master_normal), null);
                this.paymentVendor = PaymentVendor.MASTER_CARD;
            } else if (paymentVendor.equals(PaymentVendor.AMEX)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_amex_normal), null);
                this.paymentVendor = PaymentVendor.AMEX;
            } else if (paymentVendor.equals(PaymentVendor.DINERS) || paymentVendor.equals(PaymentVendor.DINNERS)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_dinersclub_normal), null);
                this.paymentVendor = PaymentVendor.DINERS;
            } else if (paymentVendor.equals(PaymentVendor.MAESTRO) && ((PaymentActivity) paymentActivity).paymentMode.equals(PaymentMode.DEBIT_CARD)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_maestro_normal), null);
                this.paymentVendor = PaymentVendor.MAESTRO;
            } else if (paymentVendor.equals(PaymentVendor.DISCOVER)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_discover_normal), null);
                this.paymentVendor = PaymentVendor.DISCOVER;
            }else if (paymentVendor.equals(PaymentVendor.RUPAY)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_rupay_normal), null);
                this.paymentVendor = PaymentVendor.RUPAY;
            }
        }
    }

    /**
     * Finds the vendor whose validation regex matches the entered card number.
     *
     * @param paymentCardTypesList list of Card and Card_validation id available
     * @param cardNumber           Card number entered by user
     * @return selected vendor eg.AMEX,OTHER,VISA or MASTER
     */
    public PaymentVendor getMatchingCards(
            List<PaymentCardTypes> paymentCardTypesList, String cardNumber) {

        PaymentVendor paymentVendor;

        HashMap<String, ValidationCards> validationCardsHashMap;
        validationCardsHashMap = paymentActivity.paymentOptionsCompleteContainer.getValidationCardsHashMap();

        // An empty id after the loop means no regex matched.
        String cardValidationId = "";
        int i = 0;
        // The first key, in the map's iteration order, whose regex matches the whole number wins;
        // matches() needs the entire spaceless string to fit the pattern, not a prefix.
        for (String key : validationCardsHashMap
                .keySet()) {
            ValidationCards cards = validationCardsHashMap
                    .get(key);
            if (cards != null) {
                if (!AppCommonUtils.isNullOrEmpty(cards
                        .getRegex())) {
                    pattern = Pattern
                            .compile(cards
                                    .getRegex());
                    matcher = pattern
                            .matcher(cardNumber);
                    if (matcher.matches()) {
                        cardValidationId = key;
                        break;
                    }
                }
            }
        }
        // Default when no regex matched or no card type of this mode uses the matched validation.
        paymentVendor = PaymentVendor.OTHER;
        if (!AppCommonUtils.isNullOrEmpty(cardValidationId)) {
            // Links the matched validation id to a card type of the current mode; only then are
            // the vendor and validationCard set.
            for (i = 0; i < paymentCardTypesList
                    .size(); i++) {
                if (cardValidationId
                        .equals(paymentCardTypesList
                                .get(i)
                                .getCardValidation())) {
                    paymentVendor = getPaymentVendor(paymentCardTypesList
                            .get(i).getCode());
                    validationCard = validationCardsHashMap
                            .get(cardValidationId);
                    break;
                }
            }
        }
        // A number that fits some regex but belongs to no card type offered in this mode gets the
        // not-supported error. The check relies on validationCard having been cleared by the
        // caller, as processEnteredCardNumber does.
        if (!AppCommonUtils.isNullOrEmpty(cardValidationId)
                && validationCard == null) {
            cardNumEditText.showError(getString(R.string.card_not_supporter_message));
        }

        return paymentVendor;

    }

    /**
     * @param paymentVendor vendor code
     * @return matching PaymentVendor, or OTHER if the code is unknown
     */
    public PaymentVendor getPaymentVendor(String paymentVendor) {

        // Codes are compared case-sensitively and must not be null, since equals is called on the
        // argument. Both "DINNERS" and "DINERS" map to DINERS, "MAEST" maps to MAESTRO, and
        // anything else falls back to OTHER.
        PaymentVendor selectedPaymentVendor;

        if (paymentVendor.equals("VISA")) {
            selectedPaymentVendor = PaymentVendor.VISA;
        } else if(paymentVendor.equals("RUPAY")){
            selectedPaymentVendor = PaymentVendor.RUPAY;
        }else if (paymentVendor.equals("MAEST")) {
            selectedPaymentVendor = PaymentVendor.MAESTRO;
        } else if (paymentVendor.equals("MASTER")) {
            selectedPaymentVendor = PaymentVendor.MASTER_CARD;
        } else if (paymentVendor.equals("AMEX")) {
            selectedPaymentVendor = PaymentVendor.AMEX;
        } else if (paymentVendor.equals("DINNERS")
                || paymentVendor.equals("DINERS")) {
            selectedPaymentVendor = PaymentVendor.DINERS;
        } else if (paymentVendor.equals("DISCOVER")) {
            selectedPaymentVendor = PaymentVendor.DISCOVER;
        } else {
            selectedPaymentVendor = PaymentVendor.OTHER;
        }
        return selectedPaymentVendor;
    }

    /**
     * used for validating promo code
     *
     * @param promoCode promo code to validate
     */
    public void checkPromoCode(String promoCode, String paymentVendor, String cardNumber) {

        // Request for Promo Code
        Request promocodeRequest = RequestBuilder
                .buildValidatePromoCodeRequest(getActivity(), promoCode,
                        ((PaymentActivity) paymentActivity).paymentMode.getPaymentName(),
                        paymentVendor, cardNumber,
                        AppCommonUtils.getHashedValue("SHA-512", cardNumber),
                        false);
        // The request carries the payment mode's name, the vendor string, the raw spaceless number
        // and the value AppCommonUtils.getHashedValue returns for "SHA-512" and that number; the
        // response goes through the base class's promo handling.
        callPromoCodeService(promocodeRequest);
    }

    /**
     * Entry point for paying. E-cash skips card checks; a card the service flagged international
     * is refused. Otherwise a number differing from previousCreditCard is validated afresh, and a
     * number already settled goes on to the threshold and price checks.
     */
    @Override
    public void paymentHandler() {

        if (isPayCompletelyByEcash) {
            ecashPaymentHandler();
        } else if (isCurrentEnteredCardInternational) {
            cardNumEditText.showError(getString(R.string.international_card_not_supported_error_message));
        } else {

            //compare currently entered card number with the card number saved for which last service call to check international card was made
            if (!cardNumEditText.getTextAfterRemovingExtraSpace().equals(previousCreditCard)) {
                // Clears the India/international choice, billing address and threshold state tied
                // to an older number before judging this one.
                resetLayout();
                if (AppCommonUtils.isNullOrEmpty(cardNumEditText.getTextAfterRemovingExtraSpace())) {
                    cardNumEditText.showError(getString(R.string.card_numberblank_error_message));
                } else if (validationCard == null) {
                    cardNumEditText.showError(getString(R.string.card_validation_error_message));
                } else {
                    //saving currently entered card number to match against the actual numbers from server response
                    if (paymentVendor == PaymentVendor.AMEX) {
                        setPreviousCreditCard();
                        thresholdDays = -1;
                        thresholdFlag = true;
                    } else {
                        thresholdFlag = true;
                        proceedForPaymentAfterValidation();
                    }
                }
            } else {
                // A non-domestic card needs a passed threshold check before the price check.
                if (!isIssuedInIndiaOrDomestic) {
                    if (!thresholdFlag) {
                        String errorMessage = getString(R.string.invalid_threshold_booking_days, thresholdDays);
                        AppCommonUtils.displayErrorMessage(getActivity(), errorMessage, false);
                    } else {
                        // When "is_price_updated" is false and an update listener exists, the
                        // session-expiry alert is shown instead of paying; with no listener,
                        // payment proceeds even if the price was not updated.
                        if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity())
                                && onUpdatePriceClickListener != null) {
                            DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), onUpdatePriceClickListener, null, true);
                        } else {
                            proceedForPaymentAfterValidation();
                        }
                    }
                } else {
                    if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity())
                            && onUpdatePriceClickListener != null) {
                        DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), onUpdatePriceClickListener, null, true);
                    } else {
                        proceedForPaymentAfterValidation();
                    }
                }
            }
        }
    }

    private void proceedForPaymentAfterValidation() {
        // The expiry field holds "MM/YY", so "08/27" splits into month "08" and year "27". Text
        // without a slash, such as "08", leaves both null and the validator receives nulls.
        String[] expiryDate = cardExpiryMonthYearEditText.getEditText().getText().toString().split("/");
        String month = null, year = null;

        if (expiryDate.length > 1) {
            year = expiryDate[1];
            month = expiryDate[0];
            month = month.trim();
        }
        // The input views themselves are passed too, so isValidCardDetails can mark errors on
        // them; nothing is sent unless it returns true.
        if (ValidationUtils.isValidCardDetails(
                cardNameEditText.getAutoCompleteTextView().getText().toString(),
                cardNumEditText.getTextAfterRemovingExtraSpace(),
                cardCvvEditText.getEditText().getText().toString(), month, year,
                paymentVendor, getActivity(), addressEditText, cityEditText,
                stateEditText, zipCodeEditText, isdCodeEditText,
                mobileNumberEditText, countryEditText, isIssuedInIndiaOrDomestic, validationCard, cardNumEditText, cardNameEditText, cardExpiryMonthYearEditText, cardCvvEditText)) {

            // Marks a payment as in progress before the request goes out.
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());

            // The swift activity takes a plain parameter map, any other host a Request; both carry
            // the same fields, including the save-card choice and promo values.
            if (getActivity() instanceof PaymentSwiftActivity) {
                HashMap<String, String> map = RequestBuilder.buildPaySwiftCardPaymentRequest(getActivity(), month, year,
                        cardNameEditText.getAutoCompleteTextView().getText().toString(),
                        cardCvvEditText.getEditText().getText().toString(),
                        cardNumEditText.getTextAfterRemovingExtraSpace(),
                        ((PaymentActivity) paymentActivity).paymentMode, paymentVendor,
                        promoCodeView.promoCode, savecardCheckBox.isChecked(),
                        promoCodeView.promoFinalDiscount,
                        addressEditText.getText().toString(),
                        cityEditText.getText().toString(), stateEditText
                                .getText().toString(), zipCodeEditText
                                .getText().toString(), countryEditText.getText()
                                .toString(), isdCodeEditText.getText().toString(),
                        mobileNumberEditText.getText().toString(),
                        isIssuedInIndiaOrDomestic,
                        promoCodeView.promoType);
                paymentActivity.makePaymentCall(map, ((PaymentActivity) paymentActivity).paymentMode.getPaymentName());
            } else {
                Request request = RequestBuilder.buildCardPaymentRequest(getActivity(), month, year,
                        cardNameEditText.getAutoCompleteTextView().getText().toString(),
                        cardCvvEditText.getEditText().getText().toString(),
                        cardNumEditText.getTextAfterRemovingExtraSpace(),
                        ((PaymentActivity) paymentActivity).paymentMode, paymentVendor,
                        promoCodeView.promoCode, savecardCheckBox.isChecked(),
                        promoCodeView.promoFinalDiscount,
                        addressEditText.getText().toString(),
                        cityEditText.getText().toString(), stateEditText
                                .getText().toString(), zipCodeEditText
                                .getText().toString(), countryEditText.getText()
                                .toString(), isdCodeEditText.getText().toString(),
                        mobileNumberEditText.getText().toString(),
                        isIssuedInIndiaOrDomestic,
                        promoCodeView.promoType);
                paymentActivity.makePaymentCall(request, ((PaymentActivity) paymentActivity).paymentMode.getPaymentName());
            }

            // Moves focus off the inputs onto the save-card text after the payment call starts.
            saveCardTV.setFocusable(true);
            saveCardTV.setFocusableInTouchMode(true);
            saveCardTV.requestFocus();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void setPreviousCreditCard() {
        previousCreditCard = cardNumEditText.getTextAfterRemovingExtraSpace();
    }

    /**
     * Returns the card to its default state: domestic, billing address hidden, no settled number,
     * no threshold and blank address, city, state, country, zip, ISD and mobile fields.
     */
    private void resetLayout() {
        isIssuedInIndiaOrDomestic = true;
        card_billing_address_include.setVisibility(View.GONE);
        previousCreditCard = "";
        resetThresholdValues();
        clearAddressFields();
    }

    private void resetThresholdValues() {
        thresholdDays = -1;
        thresholdFlag = false;
    }

    private void clearAddressFields() {
        addressEditText.setText("");
        cityEditText.setText("");
        stateEditText.setText("");
        countryEditText.setText("");
        zipCodeEditText.setText("");
        isdCodeEditText.setText("");
        mobileNumberEditText.setText("");
    }

    /**
     * Pays with e-cash and promo values only, choosing a map or a Request by host activity as the
     * card path does.
     */
    public void ecashPaymentHandler() {

        if (getActivity() instanceof PaymentSwiftActivity) {
            HashMap<String, String> map = RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(), promoCodeView.promoCode,
                    promoCodeView.promoFinalDiscount, promoCodeView.promoType);
            paymentActivity.makePaymentCall(map, ((PaymentActivity) paymentActivity).paymentMode.getPaymentName());

        } else {
            Request eCashRequest = RequestBuilder
                    .buildECashPaymentRequest(getActivity(),
                            promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
            paymentActivity.makePaymentCall(eCashRequest, ((PaymentActivity) paymentActivity).paymentMode.getPaymentName());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the promo discount to the bottom bar each time the fragment resumes.
        bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(
                promoCodeView.promoDiscount, promoCodeView.promoType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the undiscounted price on the bottom bar once this fragment is destroyed.
        bottomBarUpdateListener.onBottomBarPriceChange();
    }

    @Override
    public void onPromoApplied(String appliedPromoCode) {
        // Sends an empty vendor string when no vendor is known; the code checked is
        // promoCodeView.promoCode, not the argument.
        String paymentVendor = this.paymentVendor != null ? this.paymentVendor.getPaymentVendor() : "";
        checkPromoCode(promoCodeView.promoCode, paymentVendor, cardNumEditText.getTextAfterRemovingExtraSpace());
    }

    /**
     * Stores the debit flag in the arguments so it survives fragment re-creation; setProperties
     * reads it back.
     */
    public static CardDetailsEntryFragment newInstance(boolean isDebitCard) {
        CardDetailsEntryFragment cardDetailsEntryFragment = new CardDetailsEntryFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_DEBIT_CARD_KEY, isDebitCard);
        cardDetailsEntryFragment.setArguments(args);
        return cardDetailsEntryFragment;
    }

    /**
     * When the number field loses focus with a new non-empty number, the old settled state is
     * dropped. A matched AMEX number is recorded as settled, and other matched vendors get
     * thresholdFlag set.
     */
    private View.OnFocusChangeListener creditCardEditTextFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (!previousCreditCard.equals(cardNumEditText.getTextAfterRemovingExtraSpace())) {
                    if (!AppCommonUtils.isNullOrEmpty(cardNumEditText.getTextAfterRemovingExtraSpace())) {
                        resetLayout();
                        resetThresholdValues();
                        if (validationCard != null) {
                            if (!hasFocus) {
                                if (paymentVendor == PaymentVendor.AMEX) {
                                    setPreviousCreditCard();
                                } else {
                                    thresholdFlag = true;
                                }
                            }
                        }
                    }
                }
            }
        }/* card number edit text on focus change ends */
    };
    /**
     * Clears the CVV error as soon as anything is typed; an empty field keeps any shown error.
     */
    TextWatcher cardCvvTextChanged = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 0) {
                cardCvvEditText.setError(null);
                cardCvvEditText.setErrorEnabled(false);
            }
        }

    };
    /**
     * Created with no Looper argument, it posts to the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler();
    /**
     * Runs the full card-number processing once typing has paused.
     */
    Runnable mProcessEnteredCardNumberTask = new Runnable() {

        @Override
        public void run() {
            processEnteredCardNumber(mEnteredCardNumber);
        }
    };

    /**
     * Debounces number processing and keeps the four-digit grouping. Typing "4111" quickly posts
     * and cancels three tasks; only the last one runs, 800 ms after the final change.
     */
    TextWatcher creditCardNumberTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // cancel any pending payment vendor tasks
            mEnteredCardNumber = s;
            mHandler.removeCallbacks(mProcessEnteredCardNumberTask);

            // on each input text change we cancel previous pending requests and reschedule
            // processing of the entered number after a short delay
            mHandler.postDelayed(mProcessEnteredCardNumberTask, CARD_TYPE_SERVICE_DELAY_DURATION);
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Clearing the field also clears any settled card and threshold state.
            if (editable.length() == 0) {
                resetLayout();
                resetThresholdValues();
            } else {
                addSpaceAfterEveryFourDigits(editable);
            }
        } /* afterTextChanged method ends */
    };

    /**
     * Returns false so the delete key still edits the text; the flag only tells the expiry watcher
     * that the last change was a deletion.
     */
    private View.OnKeyListener cardExpiryMonthYearKeyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                isBackSpacePressed = true;
            }
            return false;
        }
    };

    /**
     * Formats the expiry as "MM/YY". Typing "1","2" gives "12", which becomes "12/"; pasting "123"
     * gives "12/3"; a slash in the wrong place such as "1/2" is removed and the remaining "12" is
     * reformatted to "12/".
     */
    TextWatcher onMonthTextChanged = new TextWatcher() {

        // Each append, insert or delete below fires this watcher again; setting this false first
        // makes that nested call just reset it and return, so an edit made here is not
        // reformatted.
        boolean isFormattingToBeDone = true;

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && s.length() >= 2) {
                if (!isFormattingToBeDone) {
                    isFormattingToBeDone = true;
                    return;
                }

                String str = s.toString();
                // A deletion that leaves "12/" also removes the slash, so one backspace from
                // "12/3" ends at "12". A deletion leaving "12" is left alone rather than getting
                // its slash back.
                if (isBackSpacePressed) {
                    isBackSpacePressed = false;
                    if (str.endsWith("/")) {
                        int i = str.indexOf("/");
                        isFormattingToBeDone = false;
                        s.delete(i, i + 1);
                        return;
                    } else if (str.length() == 2) {
                        return;
                    }
                }
                isBackSpacePressed = false;
                if (str.contains("/")) {
                    int i = str.indexOf("/");
                    // Any slash not at index 2 is dropped; the nested call from the delete then
                    // formats what is left.
                    if (i != 2 && i > 0) {
                        // The delete fires this watcher again, which formats what is left.
                        s.delete(i, i + 1);
                        return;
                    }
                }
                // Two characters with no slash get one appended; a longer slash-free text gets it
                // inserted after the month.
                if ((s.length() == 2)) {
                    isFormattingToBeDone = false;
                    s.append("/");

                } else if (!(s.toString().contains("/"))) {
                    isFormattingToBeDone = false;
                    s.insert(2, "/");
                } else {
                    // Text that already has its slash in place clears the expiry error.
                    if (s.length() > 0) {
                        cardExpiryMonthYearEditText.setError(null);
                        cardExpiryMonthYearEditText.setErrorEnabled(false);
                    }
                }
            } else {
                // Under two characters nothing is formatted and the deletion flag is reset.
                isBackSpacePressed = false;
            }
        }
    };
    /**
     * Handles the issued-in choice; a button labelled "India" marks the card domestic, any other
     * label starts the international path.
     */
    private RadioGroup.OnCheckedChangeListener internationalRadioGroupCheckListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            boolean isChecked = true;
            RadioButton rb = (RadioButton) getActivity().findViewById(checkedId);
            if (!rb.getText().equals("India")) {
                isChecked = false;
                // A number already settled is marked non-domestic and the five-day threshold check
                // runs for it.
                if (cardNumEditText.getTextAfterRemovingExtraSpace().equals(previousCreditCard)) {
                    setPreviousCreditCard();
                    isIssuedInIndiaOrDomestic = isChecked;
                    checkThresholdDaysForInternationalCard();
                } else if (AppCommonUtils.isNullOrEmpty(cardNumEditText.getTextAfterRemovingExtraSpace())) {
                    resetLayout();
                    cardNumEditText.showError(getString(R.string.card_numberblank_error_message));
                } else if (validationCard == null) {
                    resetLayout();
                    cardNumEditText.showError(getString(R.string.card_validation_error_message));
                } else {
                    // A matched AMEX number keeps its state and is recorded; other vendors are
                    // reset first and then recorded, so they remain domestic.
                    if (paymentVendor != PaymentVendor.AMEX) {
                        resetLayout();
                    }
                    setPreviousCreditCard();
                }
            } else {
                // Switching back to India only re-records a changed number; an AMEX number is
                // treated as having passed the threshold.
                if (!cardNumEditText.getTextAfterRemovingExtraSpace()
                        .equals(previousCreditCard)) {
                    if (paymentVendor != PaymentVendor.AMEX) {
                        resetLayout();
                    } else {
                        thresholdFlag = true;
                        thresholdDays = -1;
                    }
                    setPreviousCreditCard();
                }
                isIssuedInIndiaOrDomestic = isChecked;
                card_billing_address_include.setVisibility(View.GONE);
            }
        }/* international card radio group listener ends */
    };

    IsdCodePickerDialogFragment mIsdCodePickerDialogFragment;
    /**
     * Both focus and click open the same ISD picker, so the code can be chosen by keyboard
     * navigation or by tapping.
     */
    private View.OnFocusChangeListener isdCodeFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                mIsdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        }
    };

    private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
        }
    };

    public boolean isPayCompletelyByEcash() {
        return isPayCompletelyByEcash;
    }

    public ValidationCards getValidationCard() {
        return validationCard;
    }

    public void setValidationCard(ValidationCards validationCard) {
        this.validationCard = validationCard;
    }


    /**
     * Used to write the code chosen in the picker back into the field.
     */
    public void setIsdCodeText(String isdCodeText) {
        isdCodeEditText.setText(isdCodeText);
    }

    public String getIsdCodeText() {
        return isdCodeEditText.getText().toString();
    }

    public void setIsdCodePickerDialogFragment(IsdCodePickerDialogFragment mIsdCodePickerDialogFragment) {
        this.mIsdCodePickerDialogFragment = mIsdCodePickerDialogFragment;
    }

    public IsdCodePickerDialogFragment getIsdCodePickerDialogFragment() {
        return mIsdCodePickerDialogFragment;
    }

    /**
     * The international-card response settles the domestic or international state for the current
     * number. The card-type response sets the vendor, the international flag and the icon.
     */
    @Override
    public void onSuccess(ResponseContainer responseContainer) {
        if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_INTERNATIONAL_CARD_CODE)) {
            CardTypeResponseContainer cardTypeResponseContainer = (CardTypeResponseContainer) responseContainer;
            // Any earlier threshold day count is dropped before the new result is applied.
            thresholdDays = -1;
            if (cardTypeResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                if (!cardTypeResponseContainer.getCardTypeResponse().isCardInternational()) {
                    isIssuedInIndiaOrDomestic = true;
                    thresholdFlag = true;
                    setPreviousCreditCard();
                } else {
                    // An international card runs the threshold check, which may show the billing
                    // address or an error, and is then marked non-domestic.
                    checkThresholdDaysForInternationalCard();
                    setPreviousCreditCard();
                    isIssuedInIndiaOrDomestic = false;
                }
            } else {
                AppCommonUtils.displayErrorMessage(getActivity(), cardTypeResponseContainer.getResMessage(), false);
                // On a non-OK code the number is left unsettled, so the next pay tap checks it
                // again.
                previousCreditCard = "";
            }
        } else if (responseContainer != null) {
            if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CARD_TYPE_CODE)) {
                CardTypeResponseContainer cardTypeResponseContainer = (CardTypeResponseContainer) responseContainer;
                // A non-OK card-type response changes nothing, leaving the locally matched vendor
                // and icon in place.
                if (cardTypeResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    paymentVendor = getPaymentVendor(cardTypeResponseContainer.getCardTypeResponse().getCardType());
                    showInlineErrorMessageInCaseOfInternationalCard(cardTypeResponseContainer, paymentVendor);
                    populateCard(paymentVendor);
                }
            }
        } else {
            super.onSuccess(responseContainer);
        }
    }

    /**
     * Only a recognised vendor can be flagged international; an OTHER vendor always clears the
     * flag, even if the response says international.
     */
    private void showInlineErrorMessageInCaseOfInternationalCard(CardTypeResponseContainer cardTypeResponseContainer, PaymentVendor selectedPaymentVendor) {
        if (!selectedPaymentVendor.equals(PaymentVendor.OTHER) && cardTypeResponseContainer.getCardTypeResponse().isCardInternational()) {
            isCurrentEnteredCardInternational = true;
            cardNumEditText.showError(getString(R.string.international_card_not_supported_error_message));
        } else {
            isCurrentEnteredCardInternational = false;
        }
    }

    @Override
    public void onError(ResponseContainer responseContainer, RequestCodes requestCode) {
        // When the international check fails, the card is treated as domestic with the threshold
        // passed, and the billing address is hidden.
        if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_INTERNATIONAL_CARD_CODE)) {
            card_billing_address_include.setVisibility(View.GONE);
            isIssuedInIndiaOrDomestic = true;
            thresholdFlag = true;
        } else {
            super.onError(responseContainer, requestCode);
        }
    }
}
