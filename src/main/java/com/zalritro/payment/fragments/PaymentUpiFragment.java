package com.zalritro.payment.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.utils.MyMovementMethod;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.adapters.BankSuggestionAdapter;
import com.zalritro.payment.adapters.UpiOptionsAdapter;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.domains.PreActionMessageJson;
import com.zalritro.payment.domains.PreActionNudge;
import com.zalritro.payment.domains.PrimeConvenienceFee;
import com.zalritro.payment.paymentutils.PaymentMethodsContainer;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.paymentutils.PaymentUpiOptionList;
import com.zalritro.payment.paymentutils.PaymentUpiOptions;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PaymentUpiFragment extends BasePaymentFragment implements UpiOptionsAdapter.OptionSelectionListener, BankSuggestionAdapter.BankSuggestionListener {
    /**
     * Overwritten by every newInstance call, so getSharedInstance returns the most recently
     * created fragment, or null if none has been made yet.
     */
    private static PaymentUpiFragment sharedInstance;
    private TextView errorText;
    private ImageView errorIcon;
    protected PaymentOptionsFragment paymentOptionsFragment;
    private RecyclerView suggestionRecyclerView;
    private UpiOptionsAdapter upiOptionsAdapter;
    private RecyclerView upiOptionsRecyclerView;
    private RelativeLayout dividerLayout;
    private PaymentOptionsFragment.OnCardClickListener cardClickListener;
    /**
     * Bank handle codes appended from the container's UPI code list. On API 24 and above they are
     * lowercased in place. The same list object is handed to the suggestion adapter and is also
     * read by the text watcher.
     */
    List<String> upiCodes = new ArrayList<>();
    private PaymentScreenVisibility screenVisibility;
    private EditText upiIdEditText;
    private BankSuggestionAdapter suggestionAdapter;
    private Button payNowButton;
    /**
     * Display text of the last tapped UPI app. It is set before onCardClick fires, so the listener
     * can read it through getSelectedUpiOption.
     */
    private String selectedUpiOption;
    private static final String UPI_ID_PAYER_TAG = "upi_id_payer";
    private LinearLayout payUpiLayout, upiOptionLayout;
    private TextView upiText, termsConditionText, privacyPolicyText, userAgreementText, covidText;
    private CardsAndECashResponse cardsAndECash;
    private CardView commonMessageCard, credCashBackCard;
    private TextView commonMessageText, titleText, subTitleText, primeSavingText, primeSavingAmountText;
    private CardView primeSavingCard;
    private RelativeLayout totalPriceLayout;
    private TextView convenienceFeeText;
    /**
     * Stays null when the container has no "upi" entry. When there are several "upi" entries, the
     * last one wins.
     */
    private String paymentOptionMessage = null;
    /**
     * Elapsed-realtime timestamp of the last accepted tap on the fare-details icon, used for a
     * 1500 ms debounce.
     */
    private long lastFareClickTime = 0;

    /**
     * Builds a new fragment with the "isNew" flag in its arguments and records it as the shared
     * instance.
     */
    public static PaymentUpiFragment newInstance(boolean isNew) {
        sharedInstance = new PaymentUpiFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNew", isNew);
        sharedInstance.setArguments(bundle);
        return sharedInstance;
    }

    public static PaymentUpiFragment getSharedInstance() {
        return sharedInstance;
    }

    public String getSelectedUpiOption() {
        return selectedUpiOption;
    }

    public void setSelectedUpiOption(String selectedUpiOption) {
        this.selectedUpiOption = selectedUpiOption;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnCardClickListener. A failed cast is rethrown with
            // a message naming the context.
            cardClickListener = (PaymentOptionsFragment.OnCardClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context + " must implement OnCardClickListener");
        }
    }

    @Override
    public void submitPayment() {
        // Submits nothing. Payment starts only from the Pay Now button or an app tap, so this only
        // shows the payment_error_option message.
        ValidationUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.payment_error_option), false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentUtils.storeGuaranteeType(requireContext(), false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_payment_centralpg, container, false);
        // Registers this fragment as the activity's current payment fragment, before any other
        // view setup runs.
        paymentActivity.paymentFragment = PaymentUpiFragment.this;

        int convenienceFeeAmount = paymentActivity.getConvenienceFeeAmt();
        convenienceFeeText = rootView.findViewById(R.id.tv_convenience_fee_info);

        upiOptionLayout = rootView.findViewById(R.id.upi_option);

        commonMessageCard = rootView.findViewById(R.id.common_message_card_view);
        commonMessageText = rootView.findViewById(R.id.tv_common_message);

        credCashBackCard = rootView.findViewById(R.id.cred_cash_back_cardview);
        titleText = rootView.findViewById(R.id.tv_title);
        subTitleText = rootView.findViewById(R.id.tv_sub_title);

        primeSavingCard = rootView.findViewById(R.id.prime_saving_cardview);
        primeSavingAmountText = rootView.findViewById(R.id.tv_prime_convenience_saving_amount);
        primeSavingText = rootView.findViewById(R.id.tv_prime_convenience_saving);
        PrimeConvenienceFee primeConvenienceFee = SharedPreferenceForPayment.getPrimeNodeJSON(getActivity());
        // The strike-off branch needs the prime node to be present and its strike-off flag to
        // equal "true" in any case. The normal fee then becomes the displayed saving, and the
        // prime fee goes in the fee line. Example: a fee of 200 with a prime fee of 0 shows "₹200"
        // saved and a fee line of pre + "0 " + post + ")".
        if (primeConvenienceFee != null && !CommonUtils.isNullOrEmpty(primeConvenienceFee.getConvFeeStrikeOff()) && primeConvenienceFee.getConvFeeStrikeOff().equalsIgnoreCase("true")) {
            primeSavingCard.setVisibility(View.VISIBLE);
            primeSavingAmountText.setText("₹" + convenienceFeeAmount);
            primeSavingText.setText(primeConvenienceFee.getPrimeMsg());

            convenienceFeeText.setText(getResources().getString(R.string.payment_convenience_fee_pre) + primeConvenienceFee.getPrimeConvFee() + " " + getResources().getString(R.string.payment_convenience_fee_post) + ")");
        } else {
            primeSavingCard.setVisibility(View.GONE);
            convenienceFeeText.setText(getResources().getString(R.string.payment_convenience_fee_pre) + convenienceFeeAmount + " " + getResources().getString(R.string.payment_convenience_fee_post) + ")");
        }
        logoView = (ImageView) rootView.findViewById(R.id.iv_fare_details);

        // With the fare-breakup icon enabled, this view is made INVISIBLE: it keeps its space but
        // is not drawn.
        if (paymentActivity.isFareBreakupIconEnabled()) {
            logoView.setVisibility(View.INVISIBLE);
        }
        setupFareDetailsClick();
        showRedeemEcash();

        totalPriceLayout = rootView.findViewById(R.id.rl_total_price);

        updateTotalPriceVisibility();

        payUpiLayout = rootView.findViewById(R.id.linear_layout_pay_upi);
        payNowButton = rootView.findViewById(R.id.payNow);
        upiIdEditText = rootView.findViewById(R.id.upi_id_editText);

        payUpiLayout.setVisibility(View.VISIBLE);
        // A remote-config value of "1" hides the UPI ID entry section. Any other value leaves it
        // visible.
        if (FirebaseRemoteConfigSingleton.getTag(UPI_ID_PAYER_TAG).equalsIgnoreCase("1")) {
            payUpiLayout.setVisibility(View.GONE);
        }
        errorText = rootView.findViewById(R.id.error_tv);
        errorIcon = rootView.findViewById(R.id.error_iv);
        suggestionRecyclerView = rootView.findViewById(R.id.rv_upi_suggestion);


        payNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first. Empty input gets a prompt. Valid input is stored as
                // the activity's upiID and passed on with the edit text as the view. For invalid
                // input, the error depends on whether it is all digits: "98765" yields "Invalid
                // Mobile Number.", while "john@1" yields "Invalid UPI ID.".
                if (!CommonUtils.isNullOrEmpty(upiIdEditText.getText().toString().trim())) {
                    String upi = upiIdEditText.getText().toString().trim();
                    if (isValidUpiId(upi)) {
                        hideErrorMessage();
                        ((PaymentActivity) requireActivity()).upiID = upi;
                        cardClickListener.onCardClick(upiIdEditText, "Pay_via_upi");
                    } else {
                        if (upi.matches("[0-9]+")) {
                            showErrorMessage("Invalid Mobile Number.");
                        } else {
                            showErrorMessage("Invalid UPI ID.");
                        }
                    }
                } else {
                    showErrorMessage("Please enter your UPI ID or Mobile No.");
                }
            }
        });

        return rootView;
    }


    /**
     * Receives an already filtered, non-empty list. The list and the divider above it become
     * visible only here, so both stay at their layout defaults when no app survives filtering.
     */
    private void showUpiOptions(List<PaymentUpiOptions> options) {
        upiOptionsAdapter = new UpiOptionsAdapter(getActivity(), this, options);
        upiOptionsRecyclerView = rootView.findViewById(R.id.upi_options_recyler_view);
        dividerLayout = rootView.findViewById(R.id.divider);
        Log.e("payment upi list", options.toString());
        upiOptionsRecyclerView.setVisibility(View.VISIBLE);
        dividerLayout.setVisibility(View.VISIBLE);
        upiOptionsRecyclerView.setAdapter(upiOptionsAdapter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters. bindLinkTextViews must run before initialiseData, which writes upiText.
        // initialiseData loads cardsAndECash and screenVisibility, which updateEcashVisibility and
        // updateConvenienceFee then read. Any exception from updateConvenienceFee is swallowed,
        // leaving the fee text as it was.
        bindLinkTextViews();
        initialiseData();
        showPaymentOptionsFragment();
        updateEcashVisibility();
        try {
            updateConvenienceFee();
        } catch (Exception e) {

        }
    }

    private void bindLinkTextViews() {
        // Uses getView(), which is only non-null after onCreateView returns, hence the call from
        // onViewCreated.
        upiText = getView().findViewById(R.id.upi_text_view);

        termsConditionText = getView().findViewById(R.id.terrmscondition_textview_);
        // Each legal text view gets MyMovementMethod so that taps on links inside the text are
        // handled.
        termsConditionText.setMovementMethod(MyMovementMethod.getInstance());
        privacyPolicyText = getView().findViewById(R.id.tv_privacy_policy_);
        privacyPolicyText.setMovementMethod(MyMovementMethod.getInstance());
        userAgreementText = getView().findViewById(R.id.tv_user_agreement_);
        userAgreementText.setMovementMethod(MyMovementMethod.getInstance());
        covidText = getView().findViewById(R.id.tv_user_covid_19_);
        covidText.setMovementMethod(MyMovementMethod.getInstance());
    }

    public void showPaymentOptionsFragment() {
        // Each call creates a fresh PaymentOptionsFragment and replaces whatever is in the
        // container. It goes through the activity's fragment manager, and the commit runs
        // asynchronously.
        paymentOptionsFragment = new PaymentOptionsFragment();
        FragmentTransaction paymentOptionsFragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        paymentOptionsFragmentTransaction.replace(R.id.fragment_container_payment_options, paymentOptionsFragment);
        paymentOptionsFragmentTransaction.commit();
    }

    private void initialiseData() {
        // Without a container, the UPI text, message card, app list, suggestions and nudge are
        // left untouched, but eCash and visibility data are still loaded below. The "null" string
        // in a message is treated the same as a missing message.
        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = ((PaymentActivity) getActivity()).paymentOptionsCompleteContainer;
        if (paymentOptionsCompleteContainer != null) {
            List<PaymentMethodsContainer> paymentOptionsList = paymentOptionsCompleteContainer.getOtherPaymentOptionsList();
            for (int i = 0; i < paymentOptionsList.size(); i++) {
                if ("upi".equalsIgnoreCase(paymentOptionsList.get(i).getCode())) {
                    upiText.setText(paymentOptionsList.get(i).getDisplayText());
                    paymentOptionMessage = paymentOptionsList.get(i).getPaymentOptionMessage();
                }
            }
            if (CommonUtils.isNullOrEmpty(paymentOptionMessage) || paymentOptionMessage.equalsIgnoreCase("null")) {
                commonMessageCard.setVisibility(View.GONE);
            } else {
                commonMessageCard.setVisibility(View.VISIBLE);
                commonMessageText.setText(paymentOptionMessage);
            }
            if (!hasUpiOption(paymentOptionsList)) {
                commonMessageCard.setVisibility(View.GONE);
            }
            setupUpiOptions(paymentOptionsCompleteContainer);
            updatePreActionNudge(paymentOptionMessage);

        }
        cardsAndECash = PaymentUtils.getCardsAndECash(getActivity());
        screenVisibility = SharedPreferenceForPayment.getPaymentScreenVisibityInformation(getActivity());
    }

    /**
     * Case-insensitive search that stops at the first "upi" code. An empty list returns false.
     */
    private static boolean hasUpiOption(List<PaymentMethodsContainer> methodsContainerList) {
        boolean status = false;
        for (PaymentMethodsContainer option : methodsContainerList) {
            if (option.getCode().equalsIgnoreCase("upi")) {
                status = true;
                break;
            }
        }
        return status;
    }

    /**
     * Case-sensitive substring match against each code. For example, codes ["okaxis","ybl"] with
     * text "ax" give ["okaxis"]. When nothing matches, the adapter is not updated, so the previous
     * suggestions stay on screen. Empty text matches every code.
     */
    private void filterSuggestions(List<String> suggestion, String text) {
        List<String> filteredList = new ArrayList<>();
        for (String entry : suggestion) {
            if (entry.contains(text)) {
                DebugLog.debug("filered value :::" + entry.contains(text));
                filteredList.add(entry);
            }
        }
        if (suggestionAdapter != null && filteredList.size() > 0) {
            suggestionAdapter.setSuggestions(filteredList);
            suggestionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Codes are lowercased only on API 24 and above, and typed text is never lowercased, so
     * matching stays case-sensitive. The watcher hides any error on each change. Text containing
     * "@" is filtered by the part after the first "@", so "john@ok" filters on "ok". Non-empty
     * text without "@" leaves the suggestions as they are, and empty text restores the full list.
     */
    private void setupSuggestions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            upiCodes.replaceAll(String::toLowerCase);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        suggestionRecyclerView.setLayoutManager(layoutManager);
        suggestionAdapter = new BankSuggestionAdapter(requireContext(), upiCodes, this);
        suggestionRecyclerView.setAdapter(suggestionAdapter);

        upiIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                hideErrorMessage();
                if (s != null && s.length() > 0) {
                    if (s.toString().contains("@")) {
                        // With an empty replacement, replaceUpiHandle returns only the text after
                        // the first "@".
                        String modifiedString = replaceUpiHandle(s.toString(), '@', "");
                        filterSuggestions(upiCodes, modifiedString);
                    }
                } else {
                    if (suggestionAdapter != null && upiCodes.size() > 0) {
                        suggestionAdapter.setSuggestions(upiCodes);
                        suggestionAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // Function to check if a string is a valid UPI ID or Mobile Number
    public static boolean isValidUpiId(String input) {
        // All-digit input must be exactly 10 digits, so "0123456789" passes and "98765" fails. Any
        // other input needs 2 to 256 letters, digits, dots or hyphens, then "@", then a handle of
        // 3 to 65 letters with no digits. So "john.doe@okaxis" is valid, while "a@bank",
        // "john@ok1" and "john_d@ybl" are not. The pattern is compiled on every call.
        String pattern;
        // Digits only: treat it as a mobile number (10 digits)
        if (input.matches("[0-9]+")) {
            pattern = "^\\d{10}$";
        } else {
            // Assume it's a UPI ID
            // This regex will allow alphanumeric characters and dots/hyphens in the prefix
            pattern = "^[a-zA-Z0-9.-]{2,256}@[a-zA-Z][a-zA-Z]{2,64}$";
        }
        // Create a Pattern object
        Pattern regex = Pattern.compile(pattern);
        // Match the input with the regex
        return regex.matcher(input).matches();
    }

    /**
     * Only ever makes the redeem layout and its divider visible. When the flag is false, their
     * visibility stays as the layout defines it.
     */
    private void showRedeemEcash() {
        RelativeLayout redeemEcashLayout;
        TextView tvRedeemedEcash;

        redeemEcashLayout = rootView.findViewById(R.id.rl_redeem_ecash_info);
        tvRedeemedEcash = redeemEcashLayout.findViewById(R.id.tv_redeemed_expirable_ecash);

        View redeemedEcashDivider = rootView.findViewById(R.id.redeemed_ecash_divider);

        if ((paymentActivity.isShowRedeemEcashLayout())) {
            redeemEcashLayout.setVisibility(View.VISIBLE);
            redeemedEcashDivider.setVisibility(View.VISIBLE);
            tvRedeemedEcash.setText(TextFormatter.formatPriceText(paymentActivity.getExpirableEcashAmount(),getActivity()));
        }
    }

    /**
     * The icon and text are always toggled together, both here and in hideErrorMessage.
     */
    private void showErrorMessage(String errorMessage) {
        errorIcon.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
    }

    /**
     * Only hides the total-price layout. It never makes it visible.
     */
    private void updateTotalPriceVisibility() {
        if (!(paymentActivity.isShowTotalPriceLayout())) {
            totalPriceLayout.setVisibility(View.GONE);
        }
    }

    private void hideErrorMessage() {
        errorText.setVisibility(View.GONE);
        errorIcon.setVisibility(View.GONE);
    }

    /**
     * Case-insensitive search of the other payment options. Any exception, for example from a null
     * container, is swallowed and gives false.
     */
    protected boolean hasPaymentOption(String optionCode) {
        boolean isPaymentOptionExists = false;
        PaymentOptionsCompleteContainer paymentOptionsCompleteContainer = paymentActivity.paymentOptionsCompleteContainer;
        try {
            List<PaymentMethodsContainer> paymentOptionsList = paymentOptionsCompleteContainer.getOtherPaymentOptionsList();

            for (PaymentMethodsContainer paymentOption : paymentOptionsList) {
                if (paymentOption.getCode().equalsIgnoreCase(optionCode)) {
                    isPaymentOptionExists = true;
                    break;
                }
            }
        } catch (Exception e) {
        }

        return isPaymentOptionExists;
    }

    /**
     * Guests never get eCash. Otherwise eCash needs loaded card data, a positive balance and an
     * "ew" payment option. A failure in getEcash is logged and treated as 0. The activity is
     * always told the result, so it handles both outcomes.
     */
    private void updateEcashVisibility() {
        boolean isEcashAvailable = false;
        if (!SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")) {
            if (cardsAndECash != null) {
                int ecashAmount = 0;
                try {
                    ecashAmount = cardsAndECash.getEcash();
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
                if (ecashAmount > 0 && hasPaymentOption("ew")) {
                    isEcashAvailable = true;
                }
            }
        }
        paymentActivity.inflateEcashFragment(isEcashAvailable);
    }

    /**
     * The fee text is hidden when no fee applies, or when a fee applies but screenVisibility says
     * not to show it. A null screenVisibility throws here, and that exception is swallowed in
     * onViewCreated.
     */
    private void updateConvenienceFee() {
        if (paymentActivity.isConvenienceFeeApplicable()) {
            if (!screenVisibility.isShowConvenienceFee()) {
                convenienceFeeText.setVisibility(View.GONE);
            }
        } else {
            convenienceFeeText.setVisibility(View.GONE);
        }
    }

    public void setupUpiOptions(PaymentOptionsCompleteContainer container) {

        PaymentUpiOptionList upiOptionList = container.getUpiOptionList();
        if (upiOptionList != null && upiOptionList.getPaymentUpiOptions() != null && upiOptionList.getPaymentUpiOptions().size() > 0) {
            List<PaymentUpiOptions> options = upiOptionList.getPaymentUpiOptions();
            for (int i = 0; i < options.size(); i++) {
                PaymentUpiOptions option = options.get(i);
                String packageName = option.getPackageName();
                DebugLog.debugTagged("UpiAppVisibility::", packageName + " | " + isPackageInstalled(packageName) + " | " + hasUpiHandler(paymentActivity, packageName));
                if (!isPackageInstalled(packageName) || !hasUpiHandler(paymentActivity, packageName)) {
                    DebugLog.debugTagged("UPI Removed::", packageName + " | " + isPackageInstalled(packageName) + " | " + hasUpiHandler(paymentActivity, packageName));
                    options.remove(i);
                    i--;
                }
            }
            if (options.size() > 0) {
                showUpiOptions(options);
            } else {
                // When every app was filtered out, the whole UPI app section is hidden.
                upiOptionLayout.setVisibility(View.GONE);
            }
        } else {
            // A null or empty option list hides the section.
            upiOptionLayout.setVisibility(View.GONE);
        }
        // The code list is independent of the app list. Without codes, no text watcher is
        // attached, so typing neither filters suggestions nor clears an error.
        ArrayList<String> upiList = container.getUpiCodeList();
        if (upiList != null && !upiList.isEmpty()) {
            upiCodes.addAll(upiList);
            setupSuggestions();
        }
    }

    /**
     * Any package manager lookup failure other than NameNotFoundException propagates. A missing
     * package is logged and reported as false.
     */
    public boolean isPackageInstalled(String packageName) {
        PackageInfo info;
        try {
            info = paymentActivity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.infoTagged(
                    "UPI",
                    String.format("failed to get package info for package name = {%s}, " + "exception message = {%s}", packageName, e.getMessage())
            );

            info = null;
        }
        return info != null;
    }

    public boolean hasUpiHandler(Context context, String targetPackageName) {
        Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(upiIntent, 0);
        boolean isPackageFound = false;

        for (ResolveInfo resolveInfo : resolveInfos) {
            if (resolveInfo.activityInfo.packageName.equals(targetPackageName)) {
                isPackageFound = true;
                break;
            }
        }

        return isPackageFound;
    }


    /**
     * Only the first delimiter counts. With an empty replacement, the text after it is returned
     * ("john@ok" gives "ok"). Otherwise the text up to and including it is kept, so
     * ("john@okaxis", "ybl") gives "john@ybl". Without the delimiter, "@" and the replacement are
     * appended whatever delimiter was passed, so ("john", "ybl") gives "john@ybl".
     */
    public static String replaceUpiHandle(String input, char delimiter, String replacement) {
        // Find the position of the delimiter
        int atPos = input.indexOf(delimiter);

        // If the delimiter is found, build the result from the part around it
        if (atPos != -1) {
            String prefix;
            // Empty replacement: take the part after the delimiter, else the part up to and including it

            if (replacement.equalsIgnoreCase("")) {
                prefix = input.substring(atPos + 1);
            } else {
                prefix = input.substring(0, atPos + 1);
            }
            // Concatenate the prefix with the new upiApp
            return prefix + replacement;
        }

        // If the delimiter is not found, append '@' and the replacement
        return input + "@" + replacement;
    }

    /**
     * Blank input is ignored. A 10-digit mobile has no "@", so it ends up appended, as in
     * "9876543210@ybl". setText fires the text watcher, which refilters suggestions by the new
     * handle, and the cursor then moves to the end.
     */
    @Override
    public void onBankSelected(String bankCode) {
        if (!TextUtils.isEmpty(upiIdEditText.getText().toString().trim())) {
            String editText = upiIdEditText.getText().toString().trim();
            if (isValidUpiId(editText)) {
                String newSring = replaceUpiHandle(editText, '@', bankCode);
                upiIdEditText.setText(newSring);
            } else {
                if (editText.contains("@")) {
                    String newSring = replaceUpiHandle(editText, '@', bankCode);
                    upiIdEditText.setText(newSring);
                } else {
                    String newSring = editText + "@" + bankCode;
                    upiIdEditText.setText(newSring);
                }
            }
            upiIdEditText.setSelection(upiIdEditText.getText().length());
        }
    }

    /**
     * This screen does not act on this callback or on the two service callbacks below.
     */
    @Override
    public void onPromoApplied(String promoCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseObject, RequestCodes requestCode) {

    }

    @Override
    public void onServiceSuccess(ResponseContainer responseObject, RequestCodes requestCode) {

    }

    /**
     * Ignored when either the listener or the option is null. The selection is recorded before
     * onCardClick so the listener can read it.
     */
    @Override
    public void onOptionSelected(PaymentUpiOptions option, int position) {
        if (this.cardClickListener != null && option != null) {
            setSelectedUpiOption(option.getDisplayText());
            cardClickListener.onCardClick(upiOptionsRecyclerView, "Upi_Intent");
        }
    }

    /**
     * The result is rounded: 16 dp at density 2.75 gives 44 px. If the resources cannot be read,
     * for example while the fragment is detached, the dp value is returned unchanged.
     */
    public int dpToPx(int dp) {
        try {
            float density = getResources().getDisplayMetrics().density;
            int dpPX = Math.round(dp * density);
            return dpPX;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dp;
    }

    /**
     * False hides the root and every descendant from accessibility services, and true marks the
     * root as important. Nothing happens before the view exists.
     */
    public void setAccessibilityImportance(boolean accessibilityImportance) {
        if (accessibilityImportance == false) {
            if (rootView != null)
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else {
            if (rootView != null)
                rootView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }

    private void setupFareDetailsClick() {
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are measured from the last accepted tap. With taps at 10000, 11000 and
                // 12000 ms, the second is dropped and the third is accepted.
                if (SystemClock.elapsedRealtime()
                        - lastFareClickTime < 1500) {
                    return;
                }
                lastFareClickTime = SystemClock.elapsedRealtime();
                paymentActivity.inflateReviewAndPaxInfoLayout();
                paymentActivity.sendecashInfoIVActionEvent();
            }
        });

    }

    /**
     * Returns the message from the last initialiseData run, or null if there was no "upi" entry.
     */
    public String getPaymentOptionMessage() {
        return paymentOptionMessage;
    }

    private void updatePreActionNudge(String eligibleMessage) {

        PreActionNudge preActionNudgeJSON = SharedPreferenceForPayment.getPreActionNudgeJSON(getActivity());
        if (preActionNudgeJSON == null || preActionNudgeJSON.getPreActionMessageJson() == null) {
            if (credCashBackCard != null) {
                credCashBackCard.setVisibility(View.GONE);
            }
            return;
        }
        if (credCashBackCard != null) {
            try {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) credCashBackCard.getLayoutParams();
                int topMargin = 0;
                // A 16 dp top margin is used only when there is no eligible message, so the
                // message card is hidden. Example: null gives 16 dp, while any real message gives
                // 0.
                topMargin = CommonUtils.isNullOrEmpty(eligibleMessage) || eligibleMessage.equalsIgnoreCase("null") ? 16 : 0;
                layoutParams.setMargins(dpToPx(16), dpToPx(topMargin), dpToPx(16), dpToPx(16));
                credCashBackCard.setLayoutParams(layoutParams);
                credCashBackCard.setVisibility(View.GONE);
                PreActionMessageJson message = preActionNudgeJSON.getPreActionMessageJson();
                if (message != null && !CommonUtils.isNullOrEmpty(message.getMessageLine1()) && !message.getMessageLine1().equalsIgnoreCase("null")) {
                    credCashBackCard.setVisibility(View.VISIBLE);
                    titleText.setText(Html.fromHtml(message.getMessageLine1()));
                    if (!CommonUtils.isNullOrEmpty(message.getMessageLine2())) {
                        subTitleText.setText(Html.fromHtml(message.getMessageLine2()));
                    }
                } else if (credCashBackCard != null) {
                    credCashBackCard.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
