/*
 * Shows one stored card inside the payment screen, collects its CVV and submits a stored-card
 * payment through the hosting PaymentActivity. newInstance puts the card and its position into the
 * arguments. onCreate loads the stored-card list and threshold days from shared preferences.
 * onCreateView reads the arguments, asks the server for the card type and binds the card views.
 * The card-type reply reaches onServiceSuccess, where setupMultipayFlow decides the
 * selectedPaymentType that submitPayment later sends after its international, threshold and CVV
 * checks. The host activity must implement OnPaymentControllerResponseListener and
 * PaymentOptionsUIHandler, and onAttach enforces this.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.adapters.MultipayAdapter;
import com.zalritro.payment.domains.CardTypeResponse;
import com.zalritro.payment.domains.CardTypeResponseContainer;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CardsAndECashResponseContainer;
import com.zalritro.payment.domains.MultipayListItem;
import com.zalritro.payment.domains.PaymentResponseContainer;
import com.zalritro.payment.domains.QBCards;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.interfaces.DeleteSavedCardCallback;
import com.zalritro.payment.interfaces.OnPaymentControllerResponseListener;
import com.zalritro.payment.presenters.DeleteSavedCardPresenter;
import com.zalritro.payment.services.PaymentService;
import com.zalritro.payment.utils.PaymentAllOptions;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.PaymentVendor;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class QuickBookCardFragment extends BasePaymentFragment implements View.OnClickListener, DeleteSavedCardCallback {

    /**
     * Bundle keys written by newInstance and read back by readArguments. Both sides must use the
     * same key for the card and its position to survive.
     */
    private static final String ARG_POSITION = "position";
    private static final String ARG_QB_CARDS = "qb_cards";
    View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    private View contentView;
    private EditText cvvEditText;
    private ImageView brandLogoImageView;
    /**
     * The single card this fragment displays and pays with. It is taken from the arguments in
     * readArguments, and most methods below dereference it without a null check.
     */
    private QuickBookCards quickBookCard;
    /**
     * Full stored-card response, loaded from preferences in onCreate or replaced in onCardsLoaded.
     * It also supplies thresholdDays and the card count.
     */
    private QBCards storedCards;
    private int cardPosition;
    private TextView cardNumberTextView, expiryDateTextView, nameOnCardTextView, labelTextView;
    private String bookingTtid;
    /**
     * Payment process type sent with the payment request. It stays "Secure" until
     * setupMultipayFlow replaces it from the card-type reply or a list tap.
     */
    private String selectedPaymentType = "Secure";
    private String cvvValue;
    private boolean isPendingRequest = false;
    private ImageView savedCardImageView;
    private CheckBox saveCardCheckBox;
    private TextView saveCardTextView;
    private RadioButton radioButton;
    private boolean isCardValid;
    private TextView termsTextView;
    ListView multipayListView;
    RelativeLayout multipayLayout;
    private PaymentVendor paymentVendor;
    private LinearLayout cardDateLayout;
    private LinearLayout cvvLessLayout;
    private RelativeLayout cvvRequiredLayout;
    private View rootView3;
    private View cardFooterView;
    private View cardHeaderView;
    /**
     * Dismissed and nulled whenever a REQUEST_CODE_ONE reply or error arrives.
     */
    private Dialog progressDialog = null;
    private boolean isEnabled = true;
    private boolean isInternationalCardEnabled = true;
    private QuickBookCards selectedQuickBookCard;
    private CountryCodePickerFragment isdCodePickerDialogFragment;
    private EditText billingAddressEditText;
    private EditText billingCityEditText;
    private EditText billingStateEditText;
    private EditText isdCodeEditText;
    private EditText mobileEditText;
    private EditText billingZipEditText;
    /**
     * Set through setSessionExpireListener. While it is null, submitPayment skips the
     * session-expired alert and goes straight to payment.
     */
    private DialogInterface.OnClickListener alertClickListener;
    private EditText promoEditText;
    private int selectedIndex;
    /**
     * Number of stored cards. When it is above zero, refreshPaymentOptions marks the quick-book
     * option as selected.
     */
    private int storedCardCount;
    /**
     * Days ahead of now within which international-card bookings are refused. It is read from the
     * stored cards and may be overridden per product by checkBookingThreshold.
     */
    private int thresholdDays;
    /**
     * Outcome of the last checkBookingThreshold call, which submitPayment reads right after
     * calling it.
     */
    private boolean isThresholdValid = true;
    private LinearLayout containerLayout;
    private List<QuickBookCards> quickBookCards;
    private boolean isSubmitting;
    private View promoLayout;
    private View cardsLayout;
    private OnPaymentControllerResponseListener paymentControllerListener;
    private DeleteSavedCardPresenter presenter;
    /**
     * Reused for every analytics event, so it is cleared before being refilled.
     */
    private HashMap<String, Object> paramsMap = new HashMap<>();
    private PaymentOptionsUIHandler optionsUiHandler;
    private EditText cardHolderEditText;
    /**
     * Opening the picker on focus as well as on click lets keyboard navigation reach it. Both
     * listeners need isdCodePickerDialogFragment to have been set through its setter first.
     */
    private View.OnFocusChangeListener isdCodeFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                isdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
            }
        }
    };
    private View.OnClickListener isdCodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            isdCodePickerDialogFragment.show(getActivity().getSupportFragmentManager(), "IsdCodeDialog");
        }
    };

    /**
     * Sets the list height to the sum of its rows plus the dividers, so every row shows without
     * the list scrolling by itself. For example, three rows of 48px with a 1px divider give 144 +
     * 2 = 146px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the height is left as it is.
        if (listAdapter == null) {
            return;
        }
        // The list's current width is wrapped in AT_MOST mode, so rows are measured within the
        // list's width and long labels wrap.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        // The previous row view is passed back as the convert view, so the adapter can reuse one
        // view for measuring every row.
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, view, listView);
            if (i == 0)
                view.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            // An UNSPECIFIED height lets each row report its full wrapped height instead of being
            // clipped.
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Only count - 1 dividers sit between count rows, so the divider height is added that many
        // times.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Picks the threshold for the product from the tag manager by matching substrings of the
     * product code, and the first matching branch wins. If no branch matches, the value loaded
     * from the stored cards is kept. The check-in date is then compared with now plus that many
     * days, and a date at or before that moment is refused with an error.
     */
    private void checkBookingThreshold() {
        DebugLog.debugTagged("Product code", "Product code is " + paymentActivity.getProductCode());
        if (paymentActivity.getProductCode().contains("domandroid") || paymentActivity.getProductCode().contains("intandroid")) {
            thresholdDays = PaymentUtils.getThresholdTimeFromGTM("int_flight_threshold");
        } else if (paymentActivity.getProductCode().contains("domhotelandroid") || paymentActivity.getProductCode().contains("inthotelandroid") || paymentActivity.getProductCode().contains("inthotelandroidbkg")) {
            thresholdDays = PaymentUtils.getThresholdTimeFromGTM("int_hotel_threshold");
        } else if (paymentActivity.getProductCode().contains("busandroidb2c") || paymentActivity.getProductCode().contains("busandroidsme")) {
            thresholdDays = PaymentUtils.getThresholdTimeFromGTM("int_bus_threshold");
        } else if (paymentActivity.getProductCode().contains("trainandroidb2c") || paymentActivity.getProductCode().contains("trainandroidsme")) {
            thresholdDays = PaymentUtils.getThresholdTimeFromGTM("int_train_threshold");
        } else if (paymentActivity.getProductCode().contains("actandroid")) {
            thresholdDays = PaymentUtils.getThresholdTimeFromGTM("int_activity_threshold");
        }

        // The calendar starts at the current moment, so with thresholdDays = 2 the limit is
        // exactly two days from now, not the start of that day.
        Calendar calendar = Calendar.getInstance();
        String chkInDate = paymentActivity.getDepartOrCheckInDate(getActivity());
        calendar.add(Calendar.DATE, thresholdDays);
        // When there is no depart or check-in date, the comparison is skipped and the booking
        // counts as valid.
        if (chkInDate != null
                && ValidationUtils.convertFromFilterFormatToDate(chkInDate).compareTo(calendar.getTime()) <= 0) {
            ValidationUtils.displayErrorMessage(getActivity(), getString(
                    R.string.invalid_threshold_booking_days, thresholdDays), false);
            isThresholdValid = false;
        } else {
            isThresholdValid = true;
        }
    }

    /**
     * It will concat firstName and lastName with space between firstName and lastName.
     * For example if firstName is "ABC" and lastName is "XYZ" then it will send "ABC XYZ".
     *
     * @param firstName first name
     * @param lastName  last name
     * @return concated firstname and lastname
     */
    private String joinNames(String firstName, String lastName) {
        StringBuilder nameBuilder = new StringBuilder("");
        if (firstName != null) {
            nameBuilder.append(firstName);
        }
        // If only the last name is present, the result starts with a space, as in " XYZ". If both
        // names are null, it is an empty string.
        if (lastName != null) {
            nameBuilder.append(" " + lastName);
        }
        return nameBuilder.toString();
    }

    /**
     * Turns the card-type reply into the payment process type. If multi-pay is disabled or has no
     * flow string, "Secure" is used. A single flow such as "otp" sets the type directly without
     * showing a list. A "|"-separated string such as "otp|secure" builds one selectable row per
     * flow and preselects the first. This uses multipayListView and multipayLayout, which
     * onCreateView assigns after sending the card-type request.
     */
    private void setupMultipayFlow(CardTypeResponse cardTypeResponse) {
        String[] MultipayFlows;

        List<MultipayListItem> items = new LinkedList<MultipayListItem>();
        if (cardTypeResponse.getIsMultiPayFlowEnabled() && cardTypeResponse.getMultiPayFlow() != null) {

            if (cardTypeResponse.getMultiPayFlow().contains("|")) {
                MultipayFlows = cardTypeResponse.getMultiPayFlow().split("\\|");

                MultipayListItem multipayListItem;

                // Without a label object no rows are built. The list then stays empty and hidden,
                // and selectedPaymentType keeps its earlier value.
                if (cardTypeResponse.getMultiPayLabel() != null) {
                    for (int i = 0; i < MultipayFlows.length; i++) {
                        multipayListItem = buildMultipayItem(MultipayFlows[i], cardTypeResponse, i);
                        items.add(multipayListItem);
                    }
                }

                // The choice list is shown only when rows exist and the activity offers more than
                // one payment method.
                if (items.size() >= 1 && !((PaymentActivity) getActivity()).isSinglePaymentMethod()) {
                    multipayLayout.setVisibility(View.VISIBLE);
                }
                final MultipayAdapter adapter = new MultipayAdapter(getContext(), items);
                multipayListView.setAdapter(adapter);
                // Sized after the layout pass: the list was gone until now, so it has no width yet.
                multipayListView.post(new Runnable() {
                    @Override
                    public void run() {
                        setListViewHeightBasedOnChildren(multipayListView);
                    }
                });
                multipayListView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
                multipayListView
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                                // A tap changes both the type sent with the payment and the
                                // highlighted row. notifyDataSetChanged is needed to redraw the
                                // highlight.
                                selectedPaymentType = items.get(position).getPaymentProcessType();
                                adapter.setSelectedIndex(position);
                                adapter.notifyDataSetChanged();
                            }
                        });
                // The first row is highlighted to match the type taken from it just below.
                adapter.setSelectedIndex(0);
                if (!items.isEmpty()) {
                    selectedPaymentType = items.get(0).getPaymentProcessType();
                }
            } else {
                // A single flow needs no choice, so only its process type is kept.
                selectedPaymentType = buildMultipayItem(cardTypeResponse.getMultiPayFlow(), cardTypeResponse, 0).getPaymentProcessType();
            }
        } else {
            selectedPaymentType = "Secure";
        }
    }

    /**
     * Maps the lowercase flow names "otp", "atm" and "secure" to the process types "OTP", "ATM"
     * and "Secure". A mapping applies only when the reply has a non-empty label for that flow. Any
     * other flow name leaves the item's label and type unset. An exception, such as a missing
     * label object, is logged and the item built so far is returned.
     */
    private MultipayListItem buildMultipayItem(String MultipayFlows, CardTypeResponse cardTypeResponse, int i) {

        MultipayListItem multipayListItem = new MultipayListItem();
        try {
            if (MultipayFlows.equals("otp") && !TextUtils.isEmpty(cardTypeResponse.getMultiPayLabel().getOtp())) {
                multipayListItem.setLabel(cardTypeResponse.getMultiPayLabel().getOtp());
                multipayListItem.setPaymentProcessType("OTP");
            }
            if (MultipayFlows.equals("atm") && !TextUtils.isEmpty(cardTypeResponse.getMultiPayLabel().getAtm())) {
                multipayListItem.setLabel(cardTypeResponse.getMultiPayLabel().getAtm());
                multipayListItem.setPaymentProcessType("ATM");
            }
            if (MultipayFlows.equals("secure") && !TextUtils.isEmpty(cardTypeResponse.getMultiPayLabel().getSecure())) {
                multipayListItem.setLabel(cardTypeResponse.getMultiPayLabel().getSecure());
                multipayListItem.setPaymentProcessType("Secure");
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return multipayListItem;
    }

    /**
     * to read arguments inside the savecard view to populate the content
     */
    private void readArguments() {
        // requestCardType must run after quickBookCard is read, because it sends that card's
        // number. Any exception here is logged and swallowed.
        try {
            if (storedCards != null && storedCards.getQuickBookCards() != null) {
                quickBookCards = storedCards.getQuickBookCards();
            }
            if (getArguments() != null) {
                cardPosition = getArguments().getInt(ARG_POSITION);
                quickBookCard = getArguments().getParcelable(ARG_QB_CARDS);
            }
            requestCardType();

        } catch (Exception e) {
            DebugLog.infoTagged("LoginStateMachine", e.getMessage());
        }
    }

    /**
     * to bind the data inside the view for specific card
     *
     * @param contentView view of the current layout
     */
    private void bindSavedCardViews(View contentView) {
        ((PaymentActivity) getActivity()).bottomBarView.showProceedToPay();
        ((PaymentActivity) getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.QB);
        // Fills the card summary from quickBookCard and wires the CVV field. It also tells the
        // activity that quick book is the current option and shows the proceed-to-pay bar.
        brandLogoImageView = (ImageView) contentView.findViewById(R.id.iv_saved_card_brand_logo);
        savedCardImageView = (ImageView) contentView.findViewById(R.id.iv_saved_card);

        cardNumberTextView = (TextView) contentView.findViewById(R.id.tv_card_number);
        expiryDateTextView = (TextView) contentView.findViewById(R.id.tv_expiry_date);
        nameOnCardTextView = (TextView) contentView.findViewById(R.id.tv_name_on_card);
        cardNumberTextView.setText(quickBookCard.getCardNumber());
        expiryDateTextView.setText("");
        nameOnCardTextView.setText(joinNames(quickBookCard.getCardHolderFirstName(), quickBookCard.getCardHolderLastName()));
        saveCardCheckBox = (CheckBox) contentView.findViewById(R.id.savecard_checkbox);
        saveCardCheckBox.setChecked(false);
        cardDateLayout = (LinearLayout) contentView.findViewById(R.id.card_date_layout);
        cvvLessLayout = (LinearLayout) contentView.findViewById(R.id.rl_cvv_less);
        cvvRequiredLayout = (RelativeLayout) contentView.findViewById(R.id.rl_cvv_required);
        // For tokenized cards the date row is hidden.
        if (quickBookCard.isTokenization()) {
            cardDateLayout.setVisibility(View.GONE);
        } else {
            cardDateLayout.setVisibility(View.VISIBLE);
        }
        saveCardTextView = (TextView) contentView.findViewById(R.id.savecard_textview);
        saveCardTextView.setText(R.string.save_card_details);
        saveCardTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // Brands are matched without regard to case. An unlisted brand keeps whatever image the
        // layout defines.
        if ("VISA".equalsIgnoreCase(quickBookCard.getCardBrand())) {
            brandLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_visa_logo));
        } else if ("MASTER".equalsIgnoreCase(quickBookCard.getCardBrand())) {
            brandLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.card_master_normal));
        } else if ("MAESTRO".equalsIgnoreCase(quickBookCard.getCardBrand())) {
            brandLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.card_maestro_normal));
        } else if ("AMEX".equalsIgnoreCase(quickBookCard.getCardBrand())) {
            brandLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.card_amex_normal));
        } else if ("DINERS".equalsIgnoreCase(quickBookCard.getCardBrand())) {
            brandLogoImageView.setImageDrawable(getResources().getDrawable(R.drawable.card_dinersclub_normal));
        }

        cvvEditText = (EditText) contentView.findViewById(R.id.et_cvv);
        cvvEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Focus goes to the CVV field, since it is the only input the user must fill in.
        cvvEditText.requestFocus();
        cvvEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once three characters are typed, the bottom bar is enabled. Shorter text neither
                // disables it nor clears cvvValue, and submitPayment reads the field again in any
                // case.
                if (s.length() >= 3) {
                    ((PaymentActivity) getActivity()).bottomBarView.enableBottomBar();
                    cvvValue = s.toString();
                }
            }
        });

        // Cards that allow payment without CVV show the CVV-less notice instead of the CVV input.
        if (quickBookCard.isCvvLessEnabledForCard()) {
            cvvLessLayout.setVisibility(View.VISIBLE);
            cvvRequiredLayout.setVisibility(View.GONE);
        } else {
            cvvLessLayout.setVisibility(View.GONE);
            cvvRequiredLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flight product codes take the super PNR from preferences, where the partial-payment choice
     * decides which one applies. All other products take it from the activity. Hyphens are removed
     * from the card number before sending, and the reply comes back to onServiceSuccess under
     * REQUEST_CARD_TYPE_CODE.
     */
    private void requestCardType() {
        String superPNR;
        String productCode = ((PaymentActivity) getActivity()).getProductCode();
        if (productCode.contains("domandroid") || productCode.contains("intandroid")) {
            superPNR = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(getContext());
        } else {
            superPNR = paymentActivity.getSuperPNR();
        }
        Request cardTypeParams = RequestBuilder.buildGetCardTypeRequest(PaymentUtils.getCardNumberAfterRemovingHyphen(quickBookCard.getCardNumber()), superPNR, productCode);

        PaymentService.getCardTypeService(cardTypeParams, RequestCodes.REQUEST_CARD_TYPE_CODE, getActivity(), this, paymentActivity.getTenant(), ClientInfo.get());
    }

    /**
     * Stores the card and page position in the arguments, so they are restored when the system
     * recreates the fragment.
     */
    public static QuickBookCardFragment newInstance(QuickBookCards quickBookCard, int page) {

        QuickBookCardFragment quickBookCardFragment = new QuickBookCardFragment();

        Bundle args = new Bundle();

        args.putInt(ARG_POSITION, page);
        args.putParcelable(ARG_QB_CARDS, quickBookCard);
        quickBookCardFragment.setArguments(args);

        return quickBookCardFragment;
    }

    /**
     * On first display, if eCash covers the whole booking amount or the login has expired, control
     * passes to onEcashFlowReady. Otherwise, and on every later call with isFromStart false, the
     * view is refreshed and quick book is selected when cards exist.
     */
    public void refreshPaymentOptions(boolean isFromStart) {
        if ((SharedPreferenceForPayment.getIsECashEqualToBkgAmt(getActivity()) || PaymentUtils.isLoginExpiryCase(storedCards))
                && isFromStart) {
            onEcashFlowReady();
        } else {
            refreshPaymentView();
            if (storedCardCount > 0) {
                optionsUiHandler.setPaymentOptionSelected(PaymentAllOptions.QB);
            }
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Checks run in a fixed order, and the first failure shows a message and returns. The order
     * is: international-card support, then the booking threshold (both only for "INT" cards), then
     * the CVV rules, then the session state. Only when all pass is the stored-card request built
     * and handed to the activity.
     */
    @Override
    public void submitPayment() {
        if (quickBookCard.getCardAccessType().equals("INT")) {
            isInternationalCardEnabled = PaymentUtils.isInternationalCardEnabled(paymentActivity.getProductCode());
            if (!isInternationalCardEnabled) {
                ValidationUtils.displayErrorMessage(getActivity(), getString(
                        R.string.international_card_not_supported_error_message, paymentActivity.getProductType()), false);
                return;
            }
            checkBookingThreshold();
            if (!isThresholdValid) {
                return;
            }
        }
        // The field is read again here, so that text shorter than three characters, which the text
        // watcher ignores, is still validated.
        cvvValue = cvvEditText.getText().toString();
        if (!quickBookCard.isCvvLessEnabledForCard()) {
            // An empty CVV or one shorter than three characters is refused for every brand except
            // Maestro, which is exempt by either spelling.
            if (ValidationUtils.isNullOrEmpty(cvvValue) || cvvValue.length() < 3) {
                if (!quickBookCard.getCardBrand().equals((PaymentVendor.MAESTRO).getPaymentVendor()) &&
                        !quickBookCard.getCardBrand().equals("MAESTRO")) {
                    if (this.getActivity() != null)
                        ValidationUtils.displayErrorMessage(this.getActivity(), getString(R.string.cvv_validation_error_message), false);
                    return;
                }
            }
            // The card may declare its exact CVV length. For example, a length of "4" with "123"
            // entered is refused. A value that converts to zero or less skips this check.
            int cvvLengthAsPerCard = ValidationUtils.convertStringToInteger(quickBookCard.getCvvLength());
            if (cvvLengthAsPerCard > 0 && cvvValue.length() != cvvLengthAsPerCard) {
                if (!quickBookCard.getCardBrand().equals((PaymentVendor.MAESTRO).getPaymentVendor()) &&
                        !quickBookCard.getCardBrand().equals("MAESTRO")) {
                    ValidationUtils.displayErrorMessage(this.getActivity(), getString(R.string.cvv_validation_error_message), false);
                    return;
                }
            }
        }
        // If the price-updated flag is false and a session listener is set, the session-expired
        // alert is shown instead of paying.
        if (!SharedPreferenceForPayment.getMiscellaneousBooleanData("is_price_updated", getActivity()) && null != alertClickListener) {
            DialogHelper.showAlert(getActivity(), "Alert", getString(R.string.session_expire_message),
                    alertClickListener, null, true);
        } else {
            // The in-progress flag and the quick-book mode are stored before the call, so they are
            // in place while the payment runs. onServiceError resets the flag.
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, getActivity());
            SharedPreferenceForPayment.storePaymentMode(getActivity(), PaymentMode.QUICK_BOOK);
            HashMap<String, String> paymentRequest = RequestBuilder.buildPaySwiftStoredCardPaymentRequest(quickBookCard, cvvValue, getActivity(),
                    promoCodeView.appliedPromoCode, promoCodeView.ecashDiscount, promoCodeView.appliedPromoType, selectedPaymentType,
                    saveCardCheckBox.isChecked());
            paymentActivity.makePaymentCall(paymentRequest, PaymentMode.QUICK_BOOK.name());
        }
    }

    /**
     * Clears any applied promo code and makes links in the terms text clickable. getView must
     * already exist, which is why onActivityCreated calls this.
     */
    public void setupTermsText() {
        promoCodeView.appliedPromoCode = "";

        termsTextView = (TextView) getView().findViewById(R.id.terrmscondition_textview);
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Runs after onCreateView, so the promo view, the terms text and the option state can all be
     * set up against the inflated layout.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        promoCodeView.setPromoActionListener(this);
        setupTermsText();
        refreshPaymentOptions(true);
    }

    /**
     * Caches the activity as both listener types. A host that implements neither fails immediately
     * with a message naming the missing interface.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            paymentControllerListener = (OnPaymentControllerResponseListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnPaymentControllerResponseListener");
        }
        try {
            optionsUiHandler = (PaymentOptionsUIHandler) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement paymentOptionsUIHandler");
        }
    }

    /**
     * Reads the cached stored cards before any view exists, so storedCardCount and thresholdDays
     * are ready for onCreateView and onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storedCards = SharedPreferenceForPayment.getStoredCardResponse(getActivity());
        if (storedCards != null && storedCards.getQuickBookCards() != null) {
            storedCardCount = storedCards.getQuickBookCards().size();
            if (!ValidationUtils.isNullOrEmpty(storedCards.getThresholdDays())) {
                thresholdDays = Integer.parseInt(storedCards.getThresholdDays());
            }
        }
    }

    /**
     * readArguments must run before bindSavedCardViews, because binding reads quickBookCard. The
     * multi-pay views are looked up last, before the card-type reply that uses them is handled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {



        rootView3 = inflater.inflate(R.layout.payment_method_card_saved_card_after_selection, container, false);
        readArguments();
        bindSavedCardViews(rootView3);
        multipayListView = (ListView) rootView3.findViewById(R.id.listView_multipay_storedcard);
        multipayLayout = (RelativeLayout) rootView3.findViewById(R.id.multipay_layout);


        return rootView3;
    }

    public boolean isSecureFlowEnabled() {
        return false;
    }

    public void clearFormErrors() {
    }

    public void refreshPaymentView() {
    }

    /**
     * Brings the screen back to the quick-book option before validating the promo code. The
     * request carries "qb" and the card's brand and number, or empty strings when no card is set.
     */
    @Override
    public void onPromoApplied(String promoCode) {
        optionsUiHandler.hideRightFragment();
        if (optionsUiHandler.getPaymentOptionSelected() != PaymentAllOptions.QB) {
            optionsUiHandler.setPaymentOptionSelected(PaymentAllOptions.QB);
        }
        optionsUiHandler.promoCodeReset(PaymentAllOptions.QB.getPaymentOptionType());
        sendRequest(RequestBuilder.buildValidatePromoCodeRequest(getActivity(), promoCode,
                "qb",
                quickBookCard == null ? "" : quickBookCard.getCardBrand(),
                quickBookCard == null ? "" : quickBookCard.getCardNumber(), "", false));
    }

    public void onEcashFlowReady() {
    }

    /**
     * With no network connection, this only shows the offline message and returns, before the
     * dialog or the in-progress flag is touched. In other cases it closes the REQUEST_CODE_ONE
     * dialog, clears the flag, and shows either NetworkUtils' message or the timeout message.
     */
    @Override
    public void onServiceError(ResponseContainer errorContainer, RequestCodes requestCode) {
        if (errorContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.offline_error_message_text), false);
            return;
        }
        if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", false, getActivity());
        if (NetworkUtils.isNoNetworkForCallShowMsg(errorContainer, getActivity())) {
            return;
        }
        ValidationUtils.displayErrorMessage(getActivity(), getString(R.string.connection_timeout_errormessage), false);

    }

    /**
     * Handles three independent request codes: the stored-card refresh, the payment status and the
     * card-type lookup. Each code is checked with its own if.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }

            CardsAndECashResponseContainer cardsAndECashResponseContainer = (CardsAndECashResponseContainer) responseContainer;
            CardsAndECashResponse existingCardsAndECashResponse = PaymentUtils.getCardsAndECash(getActivity());

            if (cardsAndECashResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // Only the quick-book cards in the cached response are replaced. The other cached
                // data is stored back unchanged.
                existingCardsAndECashResponse.setQbCards(cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards());
                PaymentUtils.storeCardsAndECash(getActivity(), existingCardsAndECashResponse);
                if (cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards() != null) {
                    ValidationUtils.isNullOrEmpty(cardsAndECashResponseContainer.getCardsAndECashResponse().getQbCards().getQuickBookCards());
                }
                refreshPaymentView();
            }
        }
        // Payment status. The outcome is sent to analytics in both cases. On success, the booking
        // ttid from the gateway data is stored and the controller listener receives the response.
        // On failure, the server's message is shown.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_THREE)) {
            PaymentResponseContainer responseContainer2 = (PaymentResponseContainer) responseContainer;
            try {
                paramsMap.clear();
                paramsMap.put("prodcut_name", "flights");
                paramsMap.put("activity_name", "PaymentOptionsActivity");
                paramsMap.put("method_name", "Flight payment status");
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
            if (responseContainer2.getResCode() == ResponseCodes.OK.getResponseValue()) {
                bookingTtid = responseContainer2.getPaymentResponse().getPaymentGatewayData().get("ttid");
                SharedPreferenceForPayment.storeTtidOfBooking(bookingTtid, getActivity());
                try {
                    paramsMap.put("param1", "Success");
                    AnalyticsDispatcher.dispatchUserProperties(paramsMap);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                paymentControllerListener.onPaymentControllerResponse(responseContainer2);
            } else {
                try {
                    paramsMap.clear();
                    paramsMap.put("prodcut_name", "flights");
                    paramsMap.put("activity_name", "PaymentOptionsActivity");
                    paramsMap.put("method_name", "Flight payment status");
                    paramsMap.put("param1", "Failure");
                    AnalyticsDispatcher.dispatchUserProperties(paramsMap);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                ValidationUtils.displayErrorMessage(getActivity(), responseContainer2.getResMessage(), false);
            }
        }
        // Card-type reply. Only an OK reply sets up the multi-pay flow, so on any other code
        // selectedPaymentType stays as it was.
        if (responseContainer != null && requestCode.equals(RequestCodes.REQUEST_CARD_TYPE_CODE)) {
            CardTypeResponse cardTypeResponse;
            CardTypeResponseContainer cardTypeResponseContainer = (CardTypeResponseContainer) responseContainer;

            if (cardTypeResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
                cardTypeResponse = cardTypeResponseContainer.getCardTypeResponse();
                setupMultipayFlow(cardTypeResponse);
            }
        }
    }

    /**
     * A new presenter is created on each start and deactivated on stop, so delete callbacks only
     * arrive while the fragment is visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter = new DeleteSavedCardPresenter(this);
    }

    @Override
    public void onStop() {
        presenter.deactivate();
        super.onStop();
    }

    /**
     * Delete results are passed unchanged to the activity, which owns the card list.
     */
    @Override
    public void onSaveCardDeleteSuccess(String cardNumber, int position) {
        paymentActivity.onSaveCardDeleteSuccess(cardNumber, position);
    }

    @Override
    public void onSaveCardDeleteFailure(ResponseContainer responseContainer) {
        paymentActivity.onSaveCardDeleteFailure(responseContainer);
    }

    /**
     * Applies a fresh card list the same way onCreate does, then refreshes with isFromStart false,
     * so the eCash-only branch is never taken from here.
     */
    public void onCardsLoaded(CardsAndECashResponseContainer responseContainer) {
        storedCards = responseContainer.getCardsAndECashResponse().getQbCards();
        if (storedCards != null && storedCards.getQuickBookCards() != null) {
            storedCardCount = storedCards.getQuickBookCards().size();
            if (!ValidationUtils.isNullOrEmpty(storedCards.getThresholdDays())) {
                thresholdDays = Integer.parseInt(storedCards.getThresholdDays());
            }
        }
        refreshPaymentOptions(false);
    }

    private void resetState() {

    }

    /**
     * Updates the price on the bottom bar with the applied promo type.
     *
     * @param cardProcessingFees card processing fees.
     * @param totalFare          total fare amount
     */
    private void updateBottomBarPrice(float cardProcessingFees, float totalFare) {
        // Only the total fare and the applied promo type reach the bottom bar.
        bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(totalFare, promoCodeView.appliedPromoType);
    }

    public CountryCodePickerFragment getIsdCodePickerDialogFragment() {
        return isdCodePickerDialogFragment;
    }

    public String getIsdCodeText() {
        return isdCodeEditText.getText().toString();
    }

    public DialogInterface.OnClickListener getSessionExpiredListener() {
        return alertClickListener;
    }

    public int getThresholdDays() {
        return thresholdDays;
    }

    @SuppressWarnings("SameParameterValue")
    public void setPendingRequest(boolean isPendingRequest) {
        this.isPendingRequest = isPendingRequest;
    }

    public void setIsdCodePickerDialogFragment(CountryCodePickerFragment countryCodePickerDialogFragment) {
        isdCodePickerDialogFragment = countryCodePickerDialogFragment;
    }

    @SuppressWarnings("SameParameterValue")
    public void setIsdCodeText(String isdCode) {
        isdCodeEditText.setText(isdCode);
    }

    public void setThresholdDays(int thresholdDays) {
        this.thresholdDays = thresholdDays;
    }

    /**
     * Setting a listener here enables the session-expired alert in submitPayment.
     */
    @Override
    public void setSessionExpireListener(DialogInterface.OnClickListener clickListener) {
        alertClickListener = clickListener;
    }
}
