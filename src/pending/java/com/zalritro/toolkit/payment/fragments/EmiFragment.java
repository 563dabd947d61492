/*
 * Collects the bank, EMI tenure and card details for an EMI card payment and submits them through
 * the hosting PaymentActivity. Setup runs from onActivityCreated in a fixed order: initialiseData
 * copies bank names, codes and the first bank's EMI and card types from the activity's
 * PaymentOptionsCompleteContainer. Then initialiseViews and setProperties wire the inputs and the
 * bank and tenure dialogs, which share paymentEmiTypesList, paymentCardTypesList, emiSelected and
 * bankSelectedIndex. Typing a card number is debounced, matched against the container's validation
 * regexes to set validationCard and paymentVendor, and sent to the card type service, whose reply
 * in onSuccess sets the card icon. Picking a bank reloads both lists and resets the tenure choice,
 * and paymentHandler checks the bank, tenure, card fields, terms and price state in turn before
 * building the payment request.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.appcommons.customviews.TitleSelectionView;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.services.ServiceThread;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.activities.TermsAndConditionActivity;
import com.zalritro.toolkit.payment.adapters.EmiTenureAdapter;
import com.zalritro.toolkit.payment.customviews.MaterialBoxInputText;
import com.zalritro.toolkit.payment.domains.CardTypeResponseContainer;
import com.zalritro.toolkit.payment.paymentutils.EmiBank;
import com.zalritro.toolkit.payment.paymentutils.PaymentCardTypes;
import com.zalritro.toolkit.payment.paymentutils.PaymentEmiTypes;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.paymentutils.ValidationCards;
import com.zalritro.toolkit.payment.services.PaymentService;
import com.zalritro.toolkit.payment.utils.BanksSelectionDialog;
import com.zalritro.toolkit.payment.utils.EMITenureSelectionDialog;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.PaymentVendor;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.payment.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmiFragment extends PaymentBaseFragment implements BanksSelectionDialog.BanksSelectionListener {

    /**
     * Owned by the payment activity and read in initialiseData and onBankItemClickLogic, where the
     * indexes of its EMI bank list line up with netBankingNameList and netBankingCodeList.
     */
    private PaymentOptionsCompleteContainer paymentOptionsCompleteContainer;

    private TextView emiTermsAndConditionTV;

    private CheckBox termsAndConditionCheckbox;

    private MaterialBoxInputText cardNumEditText;

    private MaterialBoxInputText cardNameEditText;

    private TextInputLayout cardCvvEditText;

    private TextInputLayout cardExpiryMonthYearEditText;

    private RelativeLayout emiPlansLayout;

    private TitleSelectionView emibankingSpinner;

    /**
     * Tenures of the current bank. initialiseData fills it from the first bank, and
     * onBankItemClickLogic clears and refills the same list object for the chosen bank.
     */
    private List<PaymentEmiTypes> paymentEmiTypesList;

    /**
     * Card types of the current bank, filled the same way as paymentEmiTypesList; getMatchingCards
     * only accepts a validation key that one of these entries carries.
     */
    private List<PaymentCardTypes> paymentCardTypesList;

    /**
     * Display names of the EMI banks, added in the same loop as the codes, so one index names the
     * same bank here, in netBankingCodeList and in the container's bank list.
     */
    private List<String> netBankingNameList;

    private List<String> netBankingCodeList;

    /**
     * Index into paymentEmiTypesList of the chosen tenure; -1 means none, and it goes back to -1
     * whenever the bank changes.
     */
    private int emiSelected = -1;

    /**
     * Index of the chosen bank; it stays -1 until onBankSelected, and both the tenure picker and
     * paymentHandler refuse to go on while it is -1.
     */
    private int bankSelectedIndex = -1;

    /**
     * Milliseconds the card number must stay unchanged before processEnteredCardNumber runs,
     * passed to Handler.postDelayed.
     */
    private static final long CARD_TYPE_SERVICE_DELAY_DURATION = 800;

    private BanksSelectionDialog banksSelectionDialog;

    private EmiTenureAdapter emiTenureAdapter;

    private EMITenureSelectionDialog emiTenureSelectionDialog;

    private ServiceThread serviceThread;

    private boolean isPayCompletelyByEcash = false;

    private PaymentVendor paymentVendor;
    /**
     * Validation entry whose regex matched the current card number and whose key appears among the
     * selected bank's card types. It is null when nothing matched or right after a bank change,
     * and paymentHandler passes it to ValidationUtils.
     */
    private ValidationCards validationCard;

    /**
     * Replaced on each getMatchingCards pass by the last regex tried; being static, it is shared
     * by every instance of this class.
     */
    private static Matcher matcher;

    public static Pattern pattern;

    /**
     * Set by the expiry field's key listener when delete is pressed and cleared by
     * onMonthTextChanged, which uses it to tell deleting apart from typing.
     */
    private boolean isBackSpacePressed;

    private TextView selectedBanksTextView;
    private TextView emiSpinnerMainHeading;
    private TextView emiSpinnerSubHeading;
    private static final String TOTAL_FARE = "totalFare";
    private int totalFare;

    View.OnClickListener TermsAndConditionClickListerner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent tandCIntent = new Intent(getActivity(), TermsAndConditionActivity.class);
            startActivity(tandCIntent);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.activity_emi_selected,null);
        cardNumEditText = (MaterialBoxInputText) view.findViewById(R.id.emi_card_details_number_edittext);
        cardNameEditText = (MaterialBoxInputText) view.findViewById(R.id.emi_card_details_name_edittext);
        emiTermsAndConditionTV = (TextView) view.findViewById(R.id.emi_terms_and_condition);

        return  view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promoCodeView.addPromoApplyListener(EmiFragment.this);
        // Order matters: setProperties uses the expiry and CVV layouts bound in initialiseViews,
        // and the adapter and bank names built in initialiseData.
        initialiseData();
        initialiseViews();
        setProperties();
        showBottomBar();
    }

    /**
     * The host must be a PaymentActivity, because the activity is cast to reach its bottom bar.
     */
    private void showBottomBar() {
        ((PaymentActivity)getActivity()).bottomBarView.showProceedToPay();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void initialiseViews() {
        // Only the checkbox is looked up in this fragment's own view; the other inputs below are
        // looked up through the activity's view hierarchy.
        termsAndConditionCheckbox = (CheckBox) getView().findViewById(R.id.terms_and_condition_checkbox);
        termsAndConditionCheckbox.setChecked(true);
        cardCvvEditText = (TextInputLayout) getActivity().findViewById(R.id.emi_card_details_cvv_edittext);
        cardCvvEditText.getEditText().setHint("CVV");
        // Html.fromHtml drops the bold tags, so the indexes below are positions in the plain text,
        // and the span covers everything from the start of "Terms" to the end of "Conditions".
        emiTermsAndConditionTV.setText(Html.fromHtml("I have read the details and I accept the <b>Terms and Conditions </b>for payment by EMI."));
        String linkText = emiTermsAndConditionTV.getText().toString();

        int termsAndConditionStartIndex = linkText.indexOf("Terms");
        int termsAndConditionEndIndex = linkText.indexOf("Conditions");
        termsAndConditionEndIndex = termsAndConditionEndIndex + "Conditions".length();

        // With LinkMovementMethod set, the TextView keeps its text as a Spannable, which the cast
        // to Spannable below needs; it also lets the ClickableSpan receive taps.
        emiTermsAndConditionTV.setMovementMethod(LinkMovementMethod.getInstance());
        emiTermsAndConditionTV.setLinkTextColor(getResources().getColor(R.color.text_black));
        Spannable mySpannable = (Spannable) emiTermsAndConditionTV.getText();
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent tandCIntent = new Intent(getActivity(), TermsAndConditionActivity.class);
                startActivity(tandCIntent);
            }
        };
        // Tapping "Terms and Conditions" opens TermsAndConditionActivity.
        mySpannable.setSpan(myClickableSpan, termsAndConditionStartIndex, termsAndConditionEndIndex, 33);

        // Each card number edit goes through creditCardNumberTextWatcher for spacing and the
        // delayed lookup; the focus listener only returns early on focus gain or an empty number.
        cardNumEditText.getAutoCompleteTextView().addTextChangedListener(creditCardNumberTextWatcher);
        cardNumEditText.getAutoCompleteTextView().setOnFocusChangeListener(creditCardEditTextFocusListener);
        cardExpiryMonthYearEditText = (TextInputLayout) getActivity().findViewById(R.id.emi_card_details_expirymonth_edittext);
        cardExpiryMonthYearEditText.getEditText().setHint("MM/YY");
        emibankingSpinner = (TitleSelectionView) getActivity().findViewById(R.id.emibanking_spinner);
        selectedBanksTextView = (TextView) getActivity().findViewById(R.id.selected_banks_textView);
        emiSpinnerMainHeading = (TextView) getActivity().findViewById(R.id.emi_spinner_main_heading);
        emiSpinnerSubHeading = (TextView) getActivity().findViewById(R.id.emi_spinner_sub_heading);
        emiSpinnerSubHeading.setVisibility(View.GONE);
        // The keyboard's Next action moves focus from the number and name fields to expiry, then
        // from expiry to CVV; the CVV field shows Done.
        cardNumEditText.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardNumEditText.getTextInputLayout().getEditText().setNextFocusDownId(cardExpiryMonthYearEditText.getId());
        cardNameEditText.getTextInputLayout().getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardNameEditText.getTextInputLayout().getEditText().setNextFocusDownId(cardExpiryMonthYearEditText.getId());
        cardExpiryMonthYearEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_NEXT);
        cardExpiryMonthYearEditText.getEditText().setNextFocusDownId(cardCvvEditText.getId());
        cardCvvEditText.getEditText().setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    public void initialiseData() {
        // The fare comes from the arguments set in newInstance; Bundle.getInt gives 0 if the key
        // is absent.
        totalFare = getArguments().getInt(TOTAL_FARE);
        paymentOptionsCompleteContainer = paymentActivity.paymentOptionsCompleteContainer;
        // Clears any promo code left on the shared promo view when this fragment starts.
        promoCodeView.promoCode = "";

        netBankingNameList = new ArrayList<String>();
        netBankingCodeList = new ArrayList<String>();
        paymentEmiTypesList = new ArrayList<PaymentEmiTypes>();
        paymentCardTypesList = new ArrayList<PaymentCardTypes>();
        emiSelected = -1;

        // With no EMI data or an empty bank list, all four lists stay empty and the bank dialog
        // has nothing to offer.
        if (paymentOptionsCompleteContainer.getEmi() != null && !AppCommonUtils.isNullOrEmpty(paymentOptionsCompleteContainer.getEmi().getEmiBankList())) {
            for (EmiBank emiBank : paymentOptionsCompleteContainer.getEmi().getEmiBankList()) {
                netBankingNameList.add(emiBank.getDisplayText());
                netBankingCodeList.add(emiBank.getCode());
            }

            // Until a bank is picked, the tenures and card types of the first bank are loaded, so
            // the adapter and card matching have data while bankSelectedIndex still stays -1.
            int emiTypesSize = paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(0).getPaymentEmiTypesList().size();
            for (int i = 0; i < emiTypesSize; i++) {
                paymentEmiTypesList.add(paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(0).getPaymentEmiTypesList().get(i));
            }

            int cardTypesSize = paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(0).getPaymentCardTypesList().size();
            for (int i = 0; i < cardTypesSize; i++) {
                paymentCardTypesList.add(paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(0).getPaymentCardTypesList().get(i));
            }
        }

        emiTenureAdapter = new EmiTenureAdapter(getActivity(), paymentEmiTypesList, totalFare);
    }

    public void setProperties() {
        // Five characters is exactly the length of "MM/YY".
        cardExpiryMonthYearEditText.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        // onKey returns false, so the delete key is still handled as usual; the listener only
        // records the flag for onMonthTextChanged.
        cardExpiryMonthYearEditText.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    isBackSpacePressed = true;
                }
                return false;
            }
        });

        cardExpiryMonthYearEditText.getEditText().setInputType(InputType.TYPE_CLASS_DATETIME);

        cardExpiryMonthYearEditText.getEditText().addTextChangedListener(onMonthTextChanged);
        cardCvvEditText.getEditText().addTextChangedListener(cvvTextWatcher);

        // Shows the base price on the bottom bar before any promo is applied.
        bottomBarUpdateListener.onBottomBarPriceChange();

        banksSelectionDialog = new BanksSelectionDialog(getActivity(), netBankingNameList, this);
        RelativeLayout banksSelectionLayout = (RelativeLayout) getActivity().findViewById(R.id.banks_selection_layout);
        banksSelectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                banksSelectionDialog.show();
            }

        });
        emiTenureSelectionDialog = new EMITenureSelectionDialog(getActivity(), emiTenureAdapter);

        emiPlansLayout = (RelativeLayout) getActivity().findViewById(R.id.emi_plan_layout);
        emiPlansLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tenure dialog opens only after a bank is chosen, because the tenures come
                // from that bank.
                if (bankSelectedIndex != -1) {
                    emiTenureSelectionDialog.show();

                } else {
                    AppCommonUtils.displayErrorMessage(getActivity(), "Please select any bank first", true);
                }

            }
        });

        emiTenureSelectionDialog.setOnTitleSelectedListner(new EMITenureSelectionDialog.EMITitleSelectedListener() {
            @Override
            public void onTitleSelected(int index) {
                // An index outside paymentEmiTypesList is ignored and leaves the previous tenure
                // and headings in place.
                if (index >= 0 && index < paymentEmiTypesList.size()) {
                    emiSelected = index;
                    String mainHeading = emiTenureAdapter.formattedEmiMainHeading(getActivity(), paymentEmiTypesList.get(index));
                    String subHeading = emiTenureAdapter.formattedEmiSubHeading(paymentEmiTypesList.get(index));
                    emiSpinnerMainHeading.setText(mainHeading);
                    emiSpinnerSubHeading.setVisibility(View.VISIBLE);
                    emiSpinnerSubHeading.setText(subHeading);

                }

            }
        });

    }

    TextWatcher cvvTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Typing anything clears a CVV error left by an earlier validation.
            if (editable.length() > 0) {
                cardCvvEditText.setError(null);
                cardCvvEditText.setErrorEnabled(false);
            }
        }
    };

    /**
     * Adds the slash to the expiry date as the user types. Each insert or delete made here fires
     * this watcher again, so isFormattingToBeDone is set false before such an edit, and the nested
     * call only sets it back to true. Example: typing "1" then "2" gives "12", the watcher appends
     * "/" to make "12/", and the nested call sees the flag false and resets it.
     */
    TextWatcher onMonthTextChanged = new TextWatcher() {

        boolean isFormattingToBeDone = true;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable != null && editable.length() >= 2) {
                if (isFormattingToBeDone) {
                    String text = editable.toString();
                    // Deleting from "12/5" leaves "12/", and the trailing slash is then removed
                    // too, giving "12". A delete that leaves exactly two characters returns
                    // without adding the slash again, so the user can keep deleting.
                    if (isBackSpacePressed) {
                        isBackSpacePressed = false;

                        if (text.endsWith("/")) {
                            int slashPosition = text.indexOf("/");
                            isFormattingToBeDone = false;
                            editable.delete(slashPosition, slashPosition + 1);
                            return;

                        } else if (text.length() == 2) {
                            return;
                        }
                    }
                    isBackSpacePressed = false;
                    if (text.contains("/")) {
                        int slashPosition = text.indexOf("/");
                        if (slashPosition != 2 && slashPosition > 0) {
                            // The delete fires this watcher again, which formats what is left
                            // ("1/25" gives "12/5"); a "1/" left as "1" is not padded past its end.
                            editable.delete(slashPosition, slashPosition + 1);
                            return;
                        }
                    }
                    // Two characters with no slash get one appended ("12" becomes "12/"). Three or
                    // more with no slash, as after a paste of "123", get it inserted at index 2,
                    // giving "12/3".
                    if (editable.length() == 2) {
                        isFormattingToBeDone = false;
                        editable.append("/");

                    } else if (!editable.toString().contains("/")) {
                        isFormattingToBeDone = false;
                        editable.insert(2, "/");
                    } else if (editable.length() > 0) {
                        cardExpiryMonthYearEditText.setError(null);
                        cardExpiryMonthYearEditText.setErrorEnabled(false);
                    }
                } else {
                    isFormattingToBeDone = true;
                }

            } else {
                // Under two characters nothing is formatted and only the delete flag is cleared.
                isBackSpacePressed = false;
            }

        }
    };


    /**
     * Runs mProcessEnteredCardNumberTask; removing the pending task and posting it again on each
     * change restarts the delay.
     */
    private Handler mHandler = new Handler();

    // Will fire after the entered card number is updated
    Runnable mProcessEnteredCardNumberTask = new Runnable() {

        @Override
        public void run() {
            processEnteredCardNumber(mEnteredCardNumber);
        }
    };

    /**
     * Last text passed to onTextChanged; the delayed task reads this field when it runs, not when
     * it is posted.
     */
    private CharSequence mEnteredCardNumber;

    TextWatcher creditCardNumberTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // update mEnteredCardNumber
            // every time the text changes
            mEnteredCardNumber = s;

            mHandler.removeCallbacks(mProcessEnteredCardNumberTask);
            // Process the entered card number once typing pauses
            // for CARD_TYPE_SERVICE_DELAY_DURATION.
            mHandler.postDelayed(mProcessEnteredCardNumberTask, CARD_TYPE_SERVICE_DELAY_DURATION);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() != 0) {
                addSpaceAfterEveryFourDigits(editable);
            }

        }

        // Example: typing a fifth digit makes "12345", length 5 with a digit last, so a space goes
        // in before that digit to give "1234 5", and the nested call sees length 6 and does
        // nothing. Deleting back to "1234 " removes the dangling space. Groups keep being split at
        // lengths 10, 15, 20 and 25, but once the text already has more than five space-separated
        // parts no more spaces are added.
        private void addSpaceAfterEveryFourDigits(Editable editable) {

            if (editable.length() > 0 && editable.length() % 5 == 0)
                if (' ' == editable.charAt(editable.length() - 1)) {
                    editable.delete(editable.length() - 1, editable.length());
                }
            if (editable.length() > 0 && editable.length() % 5 == 0) {
                if (Character.isDigit(editable.charAt(editable.length() - 1))) {
                    String[] partsOfCardType = TextUtils.split(editable.toString(), String.valueOf(' '));
                    if (partsOfCardType.length <= 5) {
                        editable.insert(editable.length() - 1, String.valueOf(' '));
                    }
                }
            }

        }

    };

    private View.OnFocusChangeListener creditCardEditTextFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                return;
            } else {
                if(AppCommonUtils.isNullOrEmpty(cardNumEditText.getTextAfterRemovingExtraSpace()))
                    return;
                if(validationCard!=null&&!hasFocus){
                }
            }
        }
    };

    /**
     * validationCard is cleared first, so an empty or unmatched number leaves no earlier match
     * behind; getMatchingCards sets it again only on a match.
     */
    private void processEnteredCardNumber(CharSequence mEnteredCardNumber) {
        validationCard=null;
        if (mEnteredCardNumber.length() == 0) {
            return;
        }
        // Removes the spaces added by the watcher, so the regexes and the card type request see
        // digits only.
        if (mEnteredCardNumber.toString().contains(" ")) {
            mEnteredCardNumber = mEnteredCardNumber.toString().replaceAll(" ", "");
        }
        // The task runs up to 800 ms after the last keystroke and can fire after the fragment is
        // detached. getResources() would then throw, so nothing more is done.
        if (!isAdded()) {
            return;
        }
        // Shows the generic card icon until a card type reply sets a vendor icon through
        // populateCard.
        cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.cc_icon), null);
        cardNumEditText.getAutoCompleteTextView().setCompoundDrawablePadding(10);

        // Matches against the current bank's card types, or the first bank's before any bank is
        // chosen.
        paymentVendor = getMatchingCards(paymentCardTypesList, mEnteredCardNumber.toString());
        makeServiceCallToGetCardType(mEnteredCardNumber);


    }

    private void makeServiceCallToGetCardType(CharSequence mEnteredCardNumber) {
        // Only numbers of six or more digits are sent; the reply comes back through onSuccess
        // under REQUEST_CARD_TYPE_CODE.
        if (mEnteredCardNumber.length() >= 6) {
            PaymentService.getCardTypeService(RequestBuilder.buildGetCardTypeRequest(mEnteredCardNumber.toString()), RequestCodes.REQUEST_CARD_TYPE_CODE, getActivity(), this);
        }
    }

    /**
     * Finds the card vendor for the entered card number among the card types of the selected bank.
     *
     * @param cardTypesList card types supported by the selected bank
     * @param cardNumber card number without spaces
     * @return matching vendor, or null if none matches
     */
    public PaymentVendor getMatchingCards(List<PaymentCardTypes> cardTypesList, String cardNumber) {

        // Takes the first validation key, in HashMap iteration order, whose regex matches the
        // whole number, then looks for a card type of the bank that carries that key. If a regex
        // matches but no entry of cardTypesList carries the key, targetVendor stays null and the
        // mismatch message is shown. Both callers clear validationCard beforehand, so it is still
        // null in that branch.
        int cardMatched = 0;
        String cardValidationKey = "";
        boolean keyMatched = false;
        PaymentVendor targetVendor = null;
        HashMap<String, ValidationCards> validationCardsHashMap = paymentActivity.paymentOptionsCompleteContainer.getValidationCardsHashMap();

        Iterator<String> iterator = validationCardsHashMap.keySet().iterator();
        while (iterator.hasNext()) {
            cardValidationKey = iterator.next();
            ValidationCards card = validationCardsHashMap.get(cardValidationKey);
            // Entries with a null or empty regex are skipped.
            if (card != null && !AppCommonUtils.isNullOrEmpty(card.getRegex())) {
                pattern = Pattern.compile(card.getRegex());
                matcher = pattern.matcher(cardNumber);
                if (matcher.matches()) {
                    keyMatched = true;
                    break;
                }
            }
        }
        // With no match the key is reset, because the loop leaves it holding the last key tried.
        if (!keyMatched) {
            cardValidationKey = "";
        }
        if (!AppCommonUtils.isNullOrEmpty(cardValidationKey)) {
            for (int i = 0; i < cardTypesList.size(); i++) {
                if (cardValidationKey.equals(cardTypesList.get(i).getCardValidation())) {
                    // The vendor comes from the matching card type's code.
                    targetVendor = getPaymentVendor(cardTypesList.get(i).getCode());
                    validationCard = validationCardsHashMap.get(cardValidationKey);
                    cardMatched = 1;
                    break;

                }
            }
        }
        if (cardMatched == 0) {
            if (!AppCommonUtils.isNullOrEmpty(cardValidationKey) && validationCard == null) {
                AppCommonUtils.displayErrorMessage(getActivity(), "Oops, card details and bank name are not matching. Please cross check! ", false);

            }
        }


        return targetVendor;
    }

    public PaymentVendor getPaymentVendor(String vendorCode) {
        // vendorCode must not be null, because equals is called on it. Both "DINNERS" and "DINERS"
        // map to DINERS, and any other unlisted code maps to OTHER.
        if (vendorCode.equals("VISA"))
            return PaymentVendor.VISA;
        else if (vendorCode.equals("RUPAY"))
            return PaymentVendor.RUPAY;
        else if (vendorCode.equals("MAEST"))
            return PaymentVendor.MAESTRO;
        else if (vendorCode.equals("MASTER"))
            return PaymentVendor.MASTER_CARD;
        else if (vendorCode.equals("AMEX"))
            return PaymentVendor.AMEX;
        else if (vendorCode.equals("DINNERS") || vendorCode.equals("DINERS"))
            return PaymentVendor.DINERS;
        else if (vendorCode.equals("DISCOVER"))
            return PaymentVendor.DISCOVER;
        else return PaymentVendor.OTHER;
    }

    private void onBankItemClickLogic(int selectedBankIndex) {
        // Clears and refills the shared lists from the chosen bank, then rebuilds the tenure
        // adapter, resets the tenure choice and headings, and drops the previous vendor match,
        // since card types and tenures differ from bank to bank.
        paymentEmiTypesList.clear();
        paymentCardTypesList.clear();
        int emiTypesSize = paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(selectedBankIndex).getPaymentEmiTypesList().size();
        for (int i = 0; i < emiTypesSize; i++) {
            paymentEmiTypesList.add(paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(selectedBankIndex).getPaymentEmiTypesList().get(i));
        }

        int cardTypesSize = paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(selectedBankIndex).getPaymentCardTypesList().size();
        for (int i = 0; i < cardTypesSize; i++) {
            paymentCardTypesList.add(paymentOptionsCompleteContainer.getEmi().getEmiBankList().get(selectedBankIndex).getPaymentCardTypesList().get(i));
        }

        emiTenureAdapter = new EmiTenureAdapter(getActivity(), paymentEmiTypesList, totalFare);
        emiTenureSelectionDialog.setAdapter(emiTenureAdapter);
        emiSelected = -1;
        emiTenureSelectionDialog.setSelection(emiSelected);
        emiSpinnerSubHeading.setVisibility(View.GONE);
        emiSpinnerMainHeading.setText("");

        paymentVendor = PaymentVendor.OTHER;
        validationCard = null;
        cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.cc_icon), null);
        cardNumEditText.getAutoCompleteTextView().setCompoundDrawablePadding(10);
        // A number already typed is matched again against the new bank's card types and, at six or
        // more digits, sent again to the card type service, so changing the bank re-checks the
        // card.
        if (!AppCommonUtils.isNullOrEmpty(cardNumEditText.getTextAfterRemovingExtraSpace())) {
            int cardNumberLength = cardNumEditText.getTextAfterRemovingExtraSpace().length();
            paymentVendor = getMatchingCards(paymentCardTypesList, cardNumEditText.getTextAfterRemovingExtraSpace());
            if (cardNumberLength >= 6) {
                PaymentService.getCardTypeService(RequestBuilder.buildGetCardTypeRequest(cardNumEditText.getTextAfterRemovingExtraSpace()), RequestCodes.REQUEST_CARD_TYPE_CODE, getActivity(), this);
            }
        }


    }

    private void getCardDetails() {
        if (validationCard != null) {
            PaymentService.getCardDetailsService(RequestBuilder.buildGetCardDetailsRequest(getActivity(),cardNumEditText.getTextAfterRemovingExtraSpace().substring(0,6), paymentVendor.getPaymentVendor()), RequestCodes.REQUEST_CODE_SEVEN, getActivity(), this);
        } else {
            AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.connection_timeout_errormessage), false);
        }

    }

    private void populateCard(PaymentVendor paymentVendor) {
        if (paymentVendor != null) {
            // Sets the icon for the vendor named in the card type reply. Only the VISA and
            // MASTER_CARD branches also update the paymentVendor field; the other branches change
            // just the icon. The Maestro icon appears only when the activity's payment mode is
            // DEBIT_CARD.
            if (paymentVendor.equals(PaymentVendor.VISA)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_visa_normal), null);
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablePadding(10);
                this.paymentVendor = PaymentVendor.VISA;
            } else if (paymentVendor.equals(PaymentVendor.MASTER_CARD)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_master_normal), null);
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablePadding(10);
                this.paymentVendor = PaymentVendor.MASTER_CARD;
            } else if (paymentVendor.equals(PaymentVendor.AMEX)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_amex_normal), null);
            } else if (paymentVendor.equals(PaymentVendor.DINERS) || paymentVendor.equals(PaymentVendor.DINNERS)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_dinersclub_normal), null);
            } else if (paymentVendor.equals(PaymentVendor.RUPAY)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_rupay_normal), null);
            } else if (paymentVendor.equals(PaymentVendor.MAESTRO) && ((PaymentActivity) paymentActivity).paymentMode.equals(PaymentMode.DEBIT_CARD)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_maestro_normal), null);
            } else if (paymentVendor.equals(PaymentVendor.DISCOVER)) {
                cardNumEditText.getAutoCompleteTextView().setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.card_discover_normal), null);
            }
        }

    }

    @Override
    public void paymentHandler() {
        if (isPayCompletelyByEcash) {
            ecashPaymentHandler();
        } else {

            String expiryMonth = null;
            String expiryYear = null;
            // "12/25" splits into month "12" and year "25". Text with no slash, such as "12",
            // leaves both null, and they are passed on as null.
            String strArr[] = cardExpiryMonthYearEditText.getEditText().getText().toString().split("/");
            if (strArr.length > 1) {
                expiryMonth = strArr[0];
                expiryYear = strArr[1];
                expiryMonth = expiryMonth.trim();
            }
            // Checks run in this order: bank, tenure, card fields, terms checkbox and price state.
            // The first check that fails stops the ones after it.
            if (bankSelectedIndex == -1 || bankSelectedIndex >= netBankingCodeList.size()) {
                AppCommonUtils.displayErrorMessage(getActivity(), "Select a valid bank name", false);
            } else if (emiSelected == -1 || emiSelected >= paymentEmiTypesList.size()) {
                AppCommonUtils.displayErrorMessage(getActivity(), "Select a valid EMI Option", false);
            } else if (ValidationUtils.isValidCardDetails(cardNameEditText.getAutoCompleteTextView().getText().toString(), cardNumEditText.getTextAfterRemovingExtraSpace(), cardCvvEditText.getEditText().getText().toString(), expiryMonth, expiryYear, paymentVendor, getActivity(), validationCard, cardNumEditText, cardNameEditText, cardExpiryMonthYearEditText, cardCvvEditText)) {
                if (termsAndConditionCheckbox != null && !termsAndConditionCheckbox.isChecked()) {
                    AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.terms_and_condition_checkbox_error_message), false);
                } else if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity()) && onUpdatePriceClickListener != null) {
                    DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), onUpdatePriceClickListener, null, true);
                } else {
                    // Marks a payment as in progress before the request is handed to the activity.
                    SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
                    System.out.println("selected bank code>>>>>>>" + netBankingCodeList.get(bankSelectedIndex));
                    // The bank code and tenure are read at the indexes checked above, so both list
                    // reads are in range.
                    HashMap<String, String> request = RequestBuilder.buildPaySwiftEMIPaymentRequest(getActivity(), PaymentMode.EMI, paymentVendor, netBankingCodeList.get(bankSelectedIndex), cardCvvEditText.getEditText().getText().toString(), cardNameEditText.getAutoCompleteTextView().getText().toString(), cardNumEditText.getTextAfterRemovingExtraSpace(), expiryMonth, expiryYear, paymentEmiTypesList.get(emiSelected).getEmiTenure(), promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
                    paymentActivity.makePaymentCall(request, PaymentMode.EMI.name());
                    // Moves focus onto the terms text, taking it off the card inputs once the
                    // payment is submitted.
                    emiTermsAndConditionTV.setFocusable(true);
                    emiTermsAndConditionTV.setFocusableInTouchMode(true);
                    emiTermsAndConditionTV.requestFocus();
                }
            }
        }
    }

    /**
     * Rebuilds the tenure adapter with the promo discount applied, keeping the current tenure
     * selection.
     */
    public void updateEMIAdapter(float promoDiscount) {
        emiTenureAdapter = new EmiTenureAdapter(getActivity(), paymentEmiTypesList, promoDiscount, totalFare);
        emiTenureSelectionDialog.setAdapter(emiTenureAdapter);
        emiTenureSelectionDialog.setSelection(emiSelected);
    }

    public void ecashPaymentHandler() {
        // The e-cash request is still submitted under the EMI mode name.
        HashMap<String, String> request = RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(), promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
        paymentActivity.makePaymentCall(request, PaymentMode.EMI.name());

    }

    @Override
    public void onResume() {
        super.onResume();
        // On return to this fragment, the bottom bar shows the price with any active promo
        // discount; onDestroy below puts back the plain price.
        bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount,promoCodeView.promoType);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bottomBarUpdateListener.onBottomBarPriceChange();
    }
    @Override
    public void onPromoApplied(String promoCode) {

        // When no vendor has been matched, an empty bank code is sent. The card number goes both
        // as entered, without spaces, and as its SHA-512 hash.
        String bankCode = paymentVendor != null ? paymentVendor.getPaymentVendor():"";
        callPromoCodeService(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode, PaymentMode.EMI.getPaymentName(), bankCode, cardNumEditText.getTextAfterRemovingExtraSpace(), AppCommonUtils.getHashedValue("SHA-512",cardNumEditText.getTextAfterRemovingExtraSpace()),false));
    }

    @Override
    public void onPromoCancelled() {
        // After a promo is cancelled, the tenure amounts are rebuilt from promoFinalDiscount while
        // keeping the current selection.
        emiTenureAdapter = new EmiTenureAdapter(getActivity(), paymentEmiTypesList, promoCodeView.promoFinalDiscount, totalFare);
        emiTenureSelectionDialog.setAdapter(emiTenureAdapter);
        emiTenureSelectionDialog.setSelection(emiSelected);
    }

    /**
     * initialiseData reads TOTAL_FARE from the arguments set here; a fragment created without them
     * gets a fare of 0.
     */
    public static EmiFragment newInstance(int totalFare) {
        EmiFragment emiFragment = new EmiFragment();
        Bundle args = new Bundle();
        args.putInt(TOTAL_FARE, totalFare);
        emiFragment.setArguments(args);
        return emiFragment;
    }

    @Override
    public void onBankSelected(int index) {
        // The index from the bank dialog is used for the name list here and for the container's
        // bank list in onBankItemClickLogic; the two line up because initialiseData built them in
        // the same order.
        String selectedBanksName = netBankingNameList.get(index);
        selectedBanksTextView.setText(selectedBanksName);
        bankSelectedIndex = index;
        onBankItemClickLogic(index);
    }

    @Override
    public void onSuccess(ResponseContainer responseContainer) {
        if (responseContainer != null) {
            // Only card type replies are handled here, while super.onSuccess runs for every
            // response, including null.
            if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CARD_TYPE_CODE)) {
                CardTypeResponseContainer cardTypeResponseContainer = (CardTypeResponseContainer) responseContainer;
                if (cardTypeResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                    populateCard(getPaymentVendor(cardTypeResponseContainer.getCardTypeResponse().getCardType()));
                }

            }
        }
        super.onSuccess(responseContainer);
    }
}
