/*
 * Shows one saved card for payment, takes its CVV, and sends a stored-card payment through the
 * host activity. newInstance packs the card and its list position into the arguments. onCreate
 * reads the cached stored-card response from SharedPreferenceForPayment to get the card count and
 * threshold days, and onCreateView then binds the card to the layout. paymentHandler checks the
 * threshold flag, the CVV and the price-update flag, then builds one of two request types
 * depending on the host activity. Network results return through onSuccess and onError, keyed by
 * request code. Card deletion goes through DeleteSavedCardsPresenter, whose callbacks are
 * forwarded to paymentActivity. The host must implement OnPaymentControllerResponseListener and
 * PaymentOptionsUIHandler and must be a PaymentActivity, because the code casts it to all three.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalritro.appcommons.e.d;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.activities.PaymentSwiftActivity;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponseContainer;
import com.zalritro.toolkit.payment.domains.PaymentResponseContainer;
import com.zalritro.toolkit.payment.domains.QBCards;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.interfaces.DeleteSavedCardCallback;
import com.zalritro.toolkit.payment.interfaces.OnPaymentControllerResponseListener;
import com.zalritro.toolkit.payment.presenters.DeleteSavedCardsPresenter;
import com.zalritro.toolkit.payment.utils.PaymentAllOptions;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.PaymentVendor;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;
import java.util.List;

/**
 * STORED CARD FRAGMENT IS USED TO POPULATE THE STORED CARD VIEWS
 *
 */
public class StoredCardFragment extends PaymentBaseFragment implements
        View.OnClickListener,OnServiceCompleteListener , DeleteSavedCardCallback{

    /**
     * Bundle keys written by newInstance and read back by initData for the card and its position
     * in the saved-card list.
     */
    private static final String QB_CARDS_KEY="qb_cards";
    private static final String POSITION_KEY="position";

    private LinearLayout storedCardHeader;

    /**
     * Read from preferences in onCreate and replaced in onStoredCardRecieved. initData calls
     * getQuickBookCards on it directly, so it must be non-null by the time onCreateView runs.
     */
    private QBCards storedCardResponseContainer = null;
    private List<QuickBookCards> storedCardHeaderList;

    private int noOfCardsShowing;
    private TextView showMoreStoredCardsTextView;

    private boolean doUpdateUserCardInfo;

    private Dialog progressDialog = null;

    private OnPaymentControllerResponseListener onPaymentControllerResponseListener;
    private String cvv;
    private String ttid;
    private PaymentOptionsUIHandler paymentOptionsUIHandler;
    private DialogInterface.OnClickListener onUpdatePriceClickListener;
    /**
     * Size of the stored card list. setProperties marks the QB option as selected only when this
     * is above zero.
     */
    private int totalStoredCards;

    private View rootView;

    private View saveCard_BillingAddressInclude,IssuedInIndia_layout;
    private View stored_card_header_layout, storedCardLayout, storedCardDivider1;

    private TextView cardNumberTV;
    private TextView expiryTV;
    private TextView cardholderNameTV;
    private ImageView ivSavedCardLogo;
    private ImageView ivDeleteForever;

    /**
     * The card passed in through the arguments. It supplies the displayed details, the expected
     * CVV length, the delete id and the brand and number for payment and promo requests.
     */
    private QuickBookCards mQuickBookCards;
    /**
     * Index of the card in the saved list, passed to the delete presenter so the success callback
     * can report which entry was removed.
     */
    private int position;
    private DeleteSavedCardsPresenter deleteSavedCardsPresenter;

    private EditText cardCvvEditText;

    private EditText billingAddressEdittext;

    private EditText mobileNumberEditText;

    private EditText stateEditText;

    private EditText cityEditText;

    private EditText isdEditText;

    private EditText countryEditText;

    private EditText etCvv;
    private EditText pinEditText;

    private RadioButton storedCardRadioButton;

    private d mIsdCodePickerDialogFragment;

    /**
     * Parsed from the response's threshold string and left at 0 when that string is null or empty.
     * It fills the placeholder in the threshold error message shown by paymentHandler.
     */
    private int thresholdDays;

    private boolean isStoredCardsAvailable = false;

    private boolean isStoreCardActive = true;

    private QuickBookCards cardDetails;

    private PaymentVendor paymentVendor;

    private boolean isIssuedInIndiaOrDomestic;

    private ImageView ivClose;

    /**
     * Opens the ISD code picker when the field gains focus. mIsdCodePickerDialogFragment must
     * already be set through setIsdCodePickerDialogFragment, or show is called on null.
     */
    private View.OnFocusChangeListener onIsdCodeFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                mIsdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        }
    };

    /**
     * Click variant of the focus listener. It needs the same picker to have been set first.
     */
    private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mIsdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
        }
    };

    /**
     * While false, paymentHandler refuses to pay and shows the threshold-days message. It starts
     * as true.
     */
    private boolean thresholdFlag = true;

    View.OnClickListener clearPromoCodeEditText = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            promoCodeView.promoCodeEditTextHandler();
        }
    };

    /**
     * Fails early with a readable ClassCastException when the host lacks either interface, so the
     * problem surfaces at attach time rather than at the first callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            onPaymentControllerResponseListener = (OnPaymentControllerResponseListener) getActivity();
        } catch (ClassCastException castException) {
            throw new ClassCastException(activity.toString() + " must implement OnPaymentControllerResponseListener");
        }

        try {
            paymentOptionsUIHandler = (PaymentOptionsUIHandler) activity;
        } catch (ClassCastException castException) {
            throw new ClassCastException(activity.toString() + " must implement paymentOptionsUIHandler");
        }
    }

    /**
     * A new presenter is created on every start and stopped in onStop, so the delete button relies
     * on the fragment being between these two calls.
     */
    @Override
    public void onStart() {
        super.onStart();
        deleteSavedCardsPresenter = new DeleteSavedCardsPresenter(this);

    }

    @Override
    public void onStop() {
        deleteSavedCardsPresenter.stop();
        super.onStop();
    }

    /**
     * Example: newInstance(card, 2) stores 2 under "position" and the parcelable card under
     * "qb_cards". initData reads both back after recreation.
     */
    public static StoredCardFragment newInstance(QuickBookCards quickBookCards, int position) {
        StoredCardFragment fragment = new StoredCardFragment();
        Bundle args = new Bundle();
        args.putInt(POSITION_KEY,position);
        args.putParcelable(QB_CARDS_KEY,quickBookCards);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Integer.parseInt throws NumberFormatException if the threshold string is not a plain
        // integer. Only null or empty strings are skipped.
        storedCardResponseContainer = SharedPreferenceForPayment.getStoredCardResponse(getActivity());
        if (storedCardResponseContainer != null && storedCardResponseContainer.getQuickBookCards() != null) {
            totalStoredCards = storedCardResponseContainer.getQuickBookCards().size();
            if (!AppCommonUtils.isNullOrEmpty(storedCardResponseContainer.getThresholdDays())) {
                thresholdDays = Integer.parseInt(storedCardResponseContainer.getThresholdDays());
            }
        }
    }

    /**
     * initData must run before initializeUi, because the UI binding reads mQuickBookCards and
     * position.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.payment_method_card_saved_card_after_selection, container, false);

        initData();
        initializeUi(rootView);
        return rootView;
    }

    private void initData() {
        storedCardHeaderList = storedCardResponseContainer.getQuickBookCards();
        position = getArguments().getInt(POSITION_KEY);
        mQuickBookCards = getArguments().getParcelable(QB_CARDS_KEY);
    }

    /**
     * Switches the bottom bar to proceed-to-pay and marks QB as the current option before the
     * views are bound.
     */
    private void initializeUi(View view) {
        ((PaymentActivity)getActivity()).bottomBarView.showProceedToPay();
        ((PaymentActivity)getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.QB);

        ivSavedCardLogo = (ImageView)view.findViewById(R.id.iv_saved_card_brand_logo);
        ivDeleteForever = (ImageView)view.findViewById(R.id.iv_delete_forever);
        cardNumberTV = (TextView)view.findViewById(R.id.tv_card_number);
        expiryTV = (TextView)view.findViewById(R.id.tv_expiry_date);
        cardholderNameTV = (TextView)view.findViewById(R.id.tv_name_on_card);

        cardNumberTV.setText(mQuickBookCards.getCardNumber());
        // The expiry field is always cleared, and no expiry value from the card is shown.
        expiryTV.setText("");
        cardholderNameTV.setText(getCardholderName(mQuickBookCards.getCardHolderFirstName(),mQuickBookCards.getCardHolderLastName()));

        // Brand matching ignores case. Any brand other than the five listed leaves the layout's
        // default logo in place.
        String cardBrand = mQuickBookCards.getCardBrand();
        if("VISA".equalsIgnoreCase(cardBrand)) {
            ivSavedCardLogo.setImageDrawable(getResources().getDrawable(R.drawable.card_visa_normal));
        }else if("MASTER".equalsIgnoreCase(cardBrand)) {
            ivSavedCardLogo.setImageDrawable(getResources().getDrawable(R.drawable.card_master_normal));
        }else if("MAESTRO".equalsIgnoreCase(cardBrand)) {
            ivSavedCardLogo.setImageDrawable(getResources().getDrawable(R.drawable.card_maestro_normal));
        }else if("AMEX".equalsIgnoreCase(cardBrand)) {
            ivSavedCardLogo.setImageDrawable(getResources().getDrawable(R.drawable.card_amex_normal));
        }else if("DINERS".equalsIgnoreCase(cardBrand)) {
            ivSavedCardLogo.setImageDrawable(getResources().getDrawable(R.drawable.card_dinersclub_normal));
        }

        ivClose = (ImageView)view.findViewById(R.id.iv_close);
        etCvv = (EditText)view.findViewById(R.id.et_cvv);

        ivClose.setOnClickListener(this);
        // The IME shows a Done action, and focus goes straight to the CVV field so the keyboard
        // targets it.
        etCvv.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etCvv.requestFocus();
        etCvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The bottom bar is enabled once three or more characters are typed. Nothing here
                // disables it again when text is removed, so paymentHandler re-reads and re-checks
                // the field before paying.
                if(editable.length()>=3){
                    ((PaymentActivity)getActivity()).bottomBarView.enableBottomBar();
                    cvv = editable.toString();
                }
            }
        });

        ivDeleteForever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes by card id and product code. The presenter reports back through
                // onSaveCardDeleteSuccess or onSaveCardDeleteFailure with the same position.
                deleteSavedCardsPresenter.startDeleteSavedCardService(mQuickBookCards.getCardId(),paymentActivity.getProductCode(), position);
            }
        });
    }

    /**
     * Joins the name parts with a single space, skipping null parts. For example, ("A", "B") gives
     * "A B", ("A", null) gives "A", and (null, "B") gives " B" with a leading space.
     */
    private String getCardholderName(String qbCardHolderFirstName, String qbCardHolderLastName) {
        StringBuilder stringBuilder= new StringBuilder("");
        if(qbCardHolderFirstName !=null)
            stringBuilder.append(qbCardHolderFirstName);

        if(qbCardHolderLastName != null)
            stringBuilder.append(" " + qbCardHolderLastName);

        return stringBuilder.toString();
    }

    /**
     * Registers for promo callbacks, clears any previous promo code, then runs setProperties(true)
     * for the first layout pass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promoCodeView.addPromoApplyListener(this);

        initialiseViews();
        setProperties(true);
    }

    public void initialiseViews() {
        promoCodeView.promoCode = "";
    }

    /**
     * When eCash covers the whole booking amount or the response is a login-expiry case, the card
     * is collapsed if requested or populated otherwise. In all other cases it is populated. For
     * example, the first call from onActivityCreated passes true and collapses, while the refresh
     * from onStoredCardRecieved passes false and populates. Either populate path selects QB only
     * if totalStoredCards > 0.
     */
    public void setProperties(boolean shouldCollapseStoreCard) {
        promoCodeView.setVisibility(View.VISIBLE);

        if (SharedPreferenceForPayment.getIsECashEqualToBkgAmt(getActivity()) || PaymentUtils.isLoginExpiryCase(storedCardResponseContainer)) {
            if (shouldCollapseStoreCard) {
                collapseStoreCard();
            } else {
                populateStoreCards();

                if (totalStoredCards > 0) {
                    paymentOptionsUIHandler.setPaymentOptionSelected(PaymentAllOptions.QB);
                }
            }
        } else {
            populateStoreCards();

            if (totalStoredCards > 0) {
                paymentOptionsUIHandler.setPaymentOptionSelected(PaymentAllOptions.QB);
            }
        }
    }

    /**
     * Refreshes state from a newly fetched response using the same parsing as onCreate. If the new
     * response has no card list, totalStoredCards and thresholdDays keep their previous values.
     */
    public void onStoredCardRecieved(CardsAndECashResponseContainer cardsAndECashResponseContainer) {
        storedCardResponseContainer = cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards();
        if (storedCardResponseContainer != null && storedCardResponseContainer.getQuickBookCards() != null) {
            totalStoredCards = storedCardResponseContainer.getQuickBookCards().size();
            if (!AppCommonUtils.isNullOrEmpty(storedCardResponseContainer.getThresholdDays())) {
                thresholdDays = Integer.parseInt(storedCardResponseContainer.getThresholdDays());
            }
        }
        setProperties(false);
    }

    public void collapseStoreCard() {

    }

    public void populateStoreCards() {
    }

    public String getIsdCodeText() {
        return isdEditText.getText().toString();
    }

    public void setIsdCodeText(String text) {
        isdEditText.setText(text);
    }

    public d getIsdCodePickerDialogFragment() {
        return mIsdCodePickerDialogFragment;
    }

    public void setIsdCodePickerDialogFragment(d dialogFragment) {
        mIsdCodePickerDialogFragment = dialogFragment;
    }

    public int getThresholdDays() {
        return thresholdDays;
    }

    public void setThresholdDays(int thresholdDays) {
        this.thresholdDays = thresholdDays;
    }

    public void setIsStoredCardsAvailable(boolean isStoredCardsAvailable) {
        this.isStoredCardsAvailable = isStoredCardsAvailable;
    }

    private void makeCurrentStoredCardVisibilityGone() {
    }

    public void unSelectedAllCardRadioButtons() {
    }

    public DialogInterface.OnClickListener getOnUpdatePriceClickListener() {
        return onUpdatePriceClickListener;
    }

    @Override
    public void setOnUpdatePriceClickListener(DialogInterface.OnClickListener onUpdatePriceClickListener) {
        this.onUpdatePriceClickListener = onUpdatePriceClickListener;
    }

    /**
     * REQUEST_CODE_ONE carries the refreshed cards, and REQUEST_CODE_THREE carries the payment
     * result. The trailing else belongs only to the REQUEST_CODE_THREE test, so every other code,
     * including REQUEST_CODE_ONE, is also passed to super.onSuccess.
     */
    @Override
    public void onSuccess(ResponseContainer resultObj) {
        if (resultObj.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            try {
                // The dialog field is set to null after dismissing, so a later result does not try
                // to dismiss it again. Exceptions from dismiss are only logged.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CardsAndECashResponseContainer cardsAndECashResponseContainer = (CardsAndECashResponseContainer) resultObj;
            // The cached cards-and-eCash response is loaded and only its QB cards are replaced, so
            // the eCash part survives when it is stored back.
            CardsAndECashResponse cardsAndECashResponse = PaymentUtils.getCardsAndECash(getActivity());
            if (cardsAndECashResponseContainer.getResCode()==ResponseCodes.OK.getResponseValue()) {
                cardsAndECashResponse.setQbCards(cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards());
                PaymentUtils.storeCardsAndECash(getActivity(), cardsAndECashResponse);
                if(cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards()==null
                        || AppCommonUtils.isNullOrEmpty(cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards().getQuickBookCards())){
                }
                promoCodeView.setVisibility(View.VISIBLE);
                populateStoreCards();
            }
        }
        if (resultObj.getRequestCode().equals(RequestCodes.REQUEST_CODE_THREE)) {
            // The analytics map is inherited from the base fragment. It is cleared first so keys
            // from an earlier event do not leak into this one.
            PaymentResponseContainer paymentResponseContainer = (PaymentResponseContainer) resultObj;
            try {
                evtActions.clear();
                evtActions.put("prodcut_name", "flights");
                evtActions.put("activity_name", "PaymentOptionsActivity");
                evtActions.put("method_name", "Flight payment status");
            }catch (Exception e){
                e.printStackTrace();
            }
            if (paymentResponseContainer.getResCode()== ResponseCodes.OK.getResponseValue()) {
                // The ttid is taken from the gateway data map by key and cast to String, then
                // stored so the booking can be looked up afterwards.
                ttid= (String) paymentResponseContainer.getPaymentResponse().getPaymentGatewayData().get("ttid");
                AppCommonsSharedPreference.storeTtidOfBooking(ttid, getActivity());
                try {
                    evtActions.put("param1", "Success");
                    CommonSdkConnector.trackEvent(evtActions);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // On success, the whole payment container goes to the host, which owns the next
                // step of the flow.
                onPaymentControllerResponseListener.onPaymentControllerResponse(paymentResponseContainer);
            }
            else {
                // The failure branch rebuilds the same event keys with "Failure" as param1, then
                // shows the server's message.
                try {
                    evtActions.clear();
                    evtActions.put("prodcut_name", "flights");
                    evtActions.put("activity_name", "PaymentOptionsActivity");
                    evtActions.put("method_name", "Flight payment status");
                    evtActions.put("param1", "Failure");
                    CommonSdkConnector.trackEvent(evtActions);
                }catch (Exception e){
                    e.printStackTrace();
                }
                AppCommonUtils.displayErrorMessage(getActivity(), paymentResponseContainer.getResMessage(), false);
            }
        } else
            super.onSuccess(resultObj);

    }

    /**
     * With no network, only the offline message is shown and the payment-progress flag is left
     * unchanged. For other errors, the progress flag set by paymentHandler is cleared, and the
     * timeout message appears only if isNoNetworkForCallShowMsg did not already handle the error.
     */
    @Override
    public void onError(ResponseContainer errormessage, RequestCodes requestCode) {
        if (errormessage.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), false);
        } else {
            if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
                try {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", false, getActivity());
            if (!AppCommonUtils.isNoNetworkForCallShowMsg(errormessage, getActivity()))
                AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.connection_timeout_errormessage), false);
        }

    }

    /**
     * Checks run in order: threshold flag, CVV presence, exact CVV length, then price freshness.
     * Only after all pass is the progress flag set and the request sent.
     */
    @Override
    public void paymentHandler() {
        if(!thresholdFlag){
            AppCommonUtils.displayErrorMessage(getActivity(),getString(R.string.invalid_threshold_booking_days,thresholdDays),false);
            return;
        }
        cvv = etCvv.getText().toString();

        // Because && binds tighter than ||, this reads as "CVV non-empty and at least 3 long, or
        // brand is Maestro". The Maestro brand is matched by vendor constant or by literal, so
        // Maestro cards pass even with an empty CVV.
        if(!AppCommonUtils.isNullOrEmpty(cvv) && cvv.length()>=3 || mQuickBookCards.getCardBrand().equals(PaymentVendor.MAESTRO.getPaymentVendor())
                || mQuickBookCards.getCardBrand().equals("MAESTRO")){

            // A card-supplied length of zero or less skips the exact-length check. For example,
            // with length 4 and CVV "123" the error is shown, and with length 3 and CVV "123" the
            // check passes. Maestro cards always skip it.
            int cvvLength = AppCommonUtils.convertStringToInteger(mQuickBookCards.getCvvLength());

            if(cvvLength >0 && cvv.length()!=cvvLength && !mQuickBookCards.getCardBrand().equals(PaymentVendor.MAESTRO.getPaymentVendor())
                    && !mQuickBookCards.getCardBrand().equals("MAESTRO")){
                AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.cvv_validation_error_message), false);
                return;
            }

            // If the price has not been refreshed and a handler is set, an alert asks the user to
            // update instead of paying. With no handler, the payment proceeds.
            if(!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity()) && onUpdatePriceClickListener!=null){
                DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message), onUpdatePriceClickListener, null, true);
                return;
            }
            // The progress flag is set before the call is made, and onError resets it to false.
            // The payment mode is stored as QUICK_BOOK for later steps.
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
            SharedPreferenceForPayment.storePaymentMode(getActivity(),PaymentMode.QUICK_BOOK);

            // A PaySwift host receives a string map built from the CVV, while other hosts receive
            // a Request object. Both requests include the current promo code, discount and type.
            if(getActivity() instanceof PaymentSwiftActivity) {
                HashMap<String, String> payswiftPaymentRequest;
                payswiftPaymentRequest =RequestBuilder.buildPaySwiftStoredCardPaymentRequest(mQuickBookCards,cvv,getActivity(),promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
                paymentActivity.makePaymentCall(payswiftPaymentRequest,PaymentMode.QUICK_BOOK.name());
            } else {
                Request request = RequestBuilder.buildStoredCardPaymentRequest(mQuickBookCards, etCvv.getText().toString(), getActivity(), promoCodeView.promoCode, promoCodeView.promoFinalDiscount, promoCodeView.promoType);
                paymentActivity.makePaymentCall(request,PaymentMode.QUICK_BOOK.name());

            }
        }else {
            AppCommonUtils.displayErrorMessage(getActivity(), getString(R.string.cvv_validation_error_message), false);
        }
    }

    /**
     * Pushes the coupon discount to the bottom bar, then locks the promo field and hides its clear
     * button so the applied code cannot be edited.
     */
    private void promoCodePlusEcashGreaterThanBookingAmount(float eCashAmount, float couponDiscountAmount) {
        bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(couponDiscountAmount, promoCodeView.promoType);
        promoCodeView.promoCodeEditText.setEnabled(false);
        promoCodeView.promoCodeClearButtom.setVisibility(View.GONE);
    }

    public boolean isStoreCardInCollapsedState() {
        return false;
    }

    /**
     * Hides the right-hand fragment, makes sure QB is the selected option, and resets promo state
     * for QB before validating. When no card is bound, empty strings replace the brand and number
     * in the validation request.
     */
    @Override
    public void onPromoApplied(String promoString) {
        paymentOptionsUIHandler.hideRightFragment();
        if(paymentOptionsUIHandler.getPaymentOptionSelected()!= PaymentAllOptions.QB){
            paymentOptionsUIHandler.setPaymentOptionSelected(PaymentAllOptions.QB);
        }
        paymentOptionsUIHandler.promoCodeReset(PaymentAllOptions.QB.getPaymentOptionType());
        callPromoCodeService(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoString, "qb", mQuickBookCards==null ? "" : mQuickBookCards.getCardBrand() ,
                mQuickBookCards==null ? "": mQuickBookCards.getCardNumber(), "",false));
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Both delete results are forwarded unchanged to the host activity, which owns the saved-card
     * list.
     */
    @Override
    public void onSaveCardDeleteSuccess(String cardId, int position) {
        paymentActivity.onSaveCardDeleteSuccess(cardId, position);
    }

    @Override
    public void onSaveCardDeleteFailure(ResponseContainer responseContainer) {
        paymentActivity.onSaveCardDeleteFailure(responseContainer);
    }

}
