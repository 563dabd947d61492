/*
 * Lets the user redeem one or more gift vouchers against the booking total and keeps the parent
 * PaymentActivity's bottom bar, flags and stored voucher state in step with what has been
 * redeemed. Typing a number of at least six characters asks the server for the voucher type, which
 * decides whether a PIN field is shown. Apply sends a check-balance request holding every applied
 * voucher plus the new one, and its reply replaces the applied list and recomputes the redeemed
 * total. Both replies come back through onServiceSuccess and are told apart by request code.
 * Removing, cancelling or submitting then updates the activity and shared preferences.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.adapters.VoucherAdapter;
import com.zalritro.payment.domains.CheckBalanceResponseContainer;
import com.zalritro.payment.domains.VoucherTypeResponseContainer;
import com.zalritro.payment.domains.Vouchers;
import com.zalritro.payment.services.PaymentService;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.payment.utils.TalkBackUtils;
import com.zalritro.utilities.utils.ValidationUtils;

import app.logging.DebugLog;
import appconfig.ClientInfo;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are looked up in bindViews from onActivityCreated, so every view field is null until then.
 * The text-to-speech engine is created in onViewCreated and shut down in onDestroyView.
 */
public class GiftVoucherFragment extends BasePaymentFragment implements View.OnClickListener, VoucherAdapter.VoucherRemoveListener {
    private TextView redeemGiftCardButton, promosErrorMessage, errorMessage, redeemedAmountView, inlineErrorMessage;
    private TextInputEditText voucherNumberInput, pinCodeInput;
    private LinearLayout appliedVoucherLayout;
    private RecyclerView appliedVoucherRecycler;
    private View parentView;
    private LinearLayoutManager voucherLayoutManager;
    private List<Vouchers> appliedVouchers = null;
    /**
     * Starts as "0", a single character, so pressing apply before anything is typed fails the
     * six-character check and shows the inline error.
     */
    private CharSequence voucherNumber = "0";
    /**
     * Always built from whole numbers, because each voucher's redeemed balance is cast to int
     * before it is summed or subtracted.
     */
    private float redeemedTotal = 0;
    private VoucherAdapter voucherAdapter;
    private String voucherType;
    private TextToSpeech tts;

    /**
     * An empty or null list only hides the applied section; it leaves redeemedTotal and the bottom
     * bar as they were. A non-empty list rebuilds the total from scratch. For example, balances
     * 300.75 and 200.5 become 300 + 200 = 500, which is then pushed to the bottom bar.
     */
    private void showAppliedVouchers(List<Vouchers> vouchers) {
        if (vouchers != null && vouchers.size() > 0) {
            appliedVoucherLayout.setVisibility(View.VISIBLE);
            int price = 0;
            for (int i = 0, size = vouchers.size(); i < size; i++) {
                price += (int) vouchers.get(i).getRedeemedBalance();
            }
            redeemedTotal = price;
            updatePayableAmount(redeemedTotal);
            // A new adapter is built on each call, so onItemRemoved notifies whichever adapter was
            // built last.
            voucherAdapter = new VoucherAdapter(getActivity(), vouchers, this);
            appliedVoucherRecycler.setAdapter(voucherAdapter);
        } else {
            appliedVoucherLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Example with a total of 1200: redeeming 500 leaves 700, so the bar reads the proceed text
     * plus the formatted 700 and the balance is set to 700. Redeeming 1200 or more sets
     * isFullGvBooking, relabels the bar and sets the balance to 0. The redeemed label and field
     * are updated even when no activity is attached.
     */
    private void updatePayableAmount(float amountRedeemed) {
        redeemedAmountView.setText(PaymentUtils.formatCurrencyPrice(amountRedeemed, PaymentUtils.getIndianCurrencylogo()));
        this.redeemedTotal = amountRedeemed;

        PaymentActivity paymentActivity = getPaymentActivity();
        if (paymentActivity == null) {
            return;
        }

        if (isFullyCovered(amountRedeemed)) {
            paymentActivity.isFullGvBooking = true;
            paymentActivity.getBottomBarView().setText("COMPLETE BOOKING");
            paymentActivity.getBottomBarView().setBalancePayableAmount(0);
        } else {
            paymentActivity.isFullGvBooking = false;
            float remaining = calculateRemaining(amountRedeemed);
            if (remaining == 1) {
                errorMessage.setVisibility(View.VISIBLE);
            } else {
                errorMessage.setVisibility(View.GONE);
            }
            paymentActivity.getBottomBarView().setText(
                    getActivity().getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) + " " +
                            PaymentUtils.formatCurrencyPrice(remaining, PaymentUtils.getIndianCurrencylogo())
            );
            // The remaining amount is truncated to int for the bar, so a remainder of 99.9 would
            // be passed as 99.
            paymentActivity.getBottomBarView().setBalancePayableAmount((int) remaining);
        }
    }
    /**
     * Can be negative when vouchers exceed the total; updatePayableAmount and submitPayment only
     * act on it after checking full coverage or comparing it with zero.
     */
    private float calculateRemaining(float amountRedeemed) {
        return getTotalAmount() - amountRedeemed;
    }

    private boolean isFullyCovered(float amountRedeemed) {
        return amountRedeemed >= getTotalAmount();
    }


    /**
     * A null or empty message hides the inline error. The text watcher passes null on every
     * keystroke to clear stale errors.
     */
    private void showInlineError(String errorMsg) {
        if (!CommonUtils.isNullOrEmpty(errorMsg)) {
            inlineErrorMessage.setVisibility(View.VISIBLE);
            // Spoken output and a content description are only added when TalkBack is on.
            if(TalkBackUtils.isTalkBackEnabled(requireContext())) {
                announceError(errorMsg);
                inlineErrorMessage.setContentDescription(errorMsg);
            }
            inlineErrorMessage.setText(errorMsg);
        } else {
            inlineErrorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing when no PaymentActivity is attached. The reply is routed by REQUEST_CODE_TWO to
     * the check-balance branch of onServiceSuccess. A missing stored product becomes an empty
     * string, and the amount is the integer total sent as text.
     */
    private void requestCheckBalance() {
        PaymentActivity mParentActivity = getPaymentActivity();
        if (mParentActivity != null) {
            String gvProduct = SharedPreferenceForPayment.getGvProduct(getActivity()) != null ?
                    SharedPreferenceForPayment.getGvProduct(getActivity()) : "";
            String checkBalanceRequest = buildCheckBalanceJson(mParentActivity.getSuperPNR(), mParentActivity.getEmailID(),
                    getTotalAmount() + "", gvProduct, mParentActivity.getIsdNo(), mParentActivity.getMobileNo()).toString();
            DebugLog.debug("json request >>>>>" + checkBalanceRequest);
            PaymentService.makeServiceForCheckBalance(RequestBuilder.buildCheckBalanceRequestParams(mParentActivity.getProductCode(),
                    mParentActivity.getSuperPNR()), RequestCodes.REQUEST_CODE_TWO, getActivity(), this,
                    checkBalanceRequest, mParentActivity.getTenant(), ClientInfo.get());
        }
    }

    /**
     * The voucher number is read again from the input field instead of from voucherNumber. The
     * reply is routed by REQUEST_CODE_ONE to the voucher-type branch of onServiceSuccess.
     */
    private void requestVoucherType() {
        if (getPaymentActivity() == null) {
            return;
        }
        PaymentService.makeServiceForVoucherType(RequestBuilder.buildVoucherTypeRequestParams(getPaymentActivity().getProductCode(),
                voucherNumberInput.getText().toString().trim(), paymentActivity.getSuperPNR()), RequestCodes.REQUEST_CODE_ONE, getActivity(), this,
                paymentActivity.getTenant(), ClientInfo.get());
    }

    /**
     * Speaks only while the inline error is visible; QUEUE_FLUSH drops anything still being
     * spoken, so only the newest error is heard.
     */
    private void announceError(String errorMessage) {
        if (inlineErrorMessage.getVisibility() == View.VISIBLE) {
            AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            event.getText().add(errorMessage);
            tts.speak(errorMessage, TextToSpeech.QUEUE_FLUSH, null, null);
        }
    }

    /**
     * The source and context values are fixed. If a put fails, the error is logged and whatever
     * fields were already set are returned.
     */
    private JSONObject buildCheckBalanceJson(String superPNRNo, String emailId, String amount, String lob,
                                             String isd, String mobile) {
        JSONObject checkBalanceJson = new JSONObject();
        try {
            checkBalanceJson.put("superPnr", superPNRNo);
            checkBalanceJson.put("emailId", emailId);
            checkBalanceJson.put("amount", amount);
            checkBalanceJson.put("lob", lob);
            checkBalanceJson.put("isd", isd);
            checkBalanceJson.put("mobile", mobile);
            checkBalanceJson.put("source", "YT");
            checkBalanceJson.put("context", "REVIEW");
            checkBalanceJson.put("vouchers", buildVouchersJson());
        } catch (JSONException exception) {
            DebugLog.error(exception.getMessage());
        }
        return checkBalanceJson;
    }

    /**
     * Falls back to 0 when the fragment is not attached. The value comes from the activity's total
     * after e-cash is subtracted.
     */
    private int getTotalAmount() {
        int totalAmount = 0;
        if (getPaymentActivity() != null) {
            totalAmount = getPaymentActivity().getTotalAmountWithSubtractEcashAmount();
        }
        return totalAmount;
    }

    /**
     * The voucher type is whatever the last voucher-type reply stored, so it can be null if that
     * reply has not arrived. For example, applied vouchers A, B and C go out as C, B, A followed
     * by the voucher now being entered.
     */
    private JSONArray buildVouchersJson() {
        JSONObject voucherJson = new JSONObject();
        JSONArray voucherArray = null;
        try {
            String giftVoucherCode = voucherNumberInput.getText().toString().trim();
            String pinCode = pinCodeInput.getText().toString().trim();
            voucherJson.put("code", giftVoucherCode);
            voucherJson.put("type", getVoucherType());
            voucherJson.put("pin", pinCode);
            voucherArray = new JSONArray();
            if (appliedVouchers != null && appliedVouchers.size() > 0) {
                Gson gson = new Gson();
                // Applied vouchers are serialised with Gson and parsed back into org.json objects
                // so they can sit in the same array as the hand-built new voucher.
                String vouchersJson = gson.toJson(appliedVouchers);
                try {
                    JSONArray jsonArray = new JSONArray(vouchersJson);
                    // already applied vouchers go in reverse order, the new voucher is appended last
                    for (int i = jsonArray.length() - 1; i >= 0; i--) {
                        voucherArray.put(jsonArray.getJSONObject(i));
                    }
                } catch (JSONException exception) {
                    DebugLog.error(exception.getMessage());
                }
            }
        } catch (JSONException exception) {
            DebugLog.error(exception.getMessage());
        }
        voucherArray.put(voucherJson);
        return voucherArray;
    }


    private void hideKeyboard() {
        // Only hides the keyboard when some view in the activity has focus; otherwise nothing
        // happens.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Must run after onCreateView has inflated the layout, since every lookup goes through
     * getView().
     */
    private void bindViews() {
        redeemGiftCardButton = getView().findViewById(R.id.txt_redeem_gift_card);
        promosErrorMessage = getView().findViewById(R.id.txt_promos_error_message);
        errorMessage = getView().findViewById(R.id.txt_error_message);
        voucherNumberInput = getView().findViewById(R.id.txt_input_voucher_number);
        pinCodeInput = getView().findViewById(R.id.txt_input_pin_code);
        appliedVoucherLayout = getView().findViewById(R.id.parent_applied_voucher_ll);
        redeemedAmountView = getView().findViewById(R.id.voucher_redeemed_amount);
        appliedVoucherRecycler = getView().findViewById(R.id.applied_voucher_recycler_view);
        inlineErrorMessage = getView().findViewById(R.id.txt_Common_inline_error_message);


        // The PIN field starts hidden and is only shown when a voucher-type reply reports type QC.
        pinCodeInput.setVisibility(View.GONE);

        redeemGiftCardButton.setOnClickListener(this);
        voucherLayoutManager = new LinearLayoutManager(getActivity());
        voucherLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appliedVoucherRecycler.setLayoutManager(voucherLayoutManager);

        disableApplyButton();
        voucherNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence characters, int i, int i2, int i3) {
                showInlineError(null);
                voucherNumber = characters;
                // The static voucherValue on PaymentActivity is read later by onServiceSuccess, so
                // a type reply that arrives after the field was cleared shows no message.
                PaymentActivity.voucherValue=characters.toString();
                if (CommonUtils.isNullOrEmpty(characters.toString())||characters.length()<6) {
                    disableApplyButton();
                } else {
                    requestVoucherType();
                    enableApplyButton();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Expects an attached PaymentActivity. The applied list is always written. The redeemed total,
     * truncated to int, and the payment-required flag are only written when a check-balance
     * response is held.
     */
    public void storeVoucherState() {
        PaymentActivity paymentActivity = getPaymentActivity();
        SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(getActivity(), appliedVouchers);

        if (paymentActivity.getCheckBalanceResponseContainer() != null &&
                paymentActivity.getCheckBalanceResponseContainer().getCheckBalanceResponse() != null) {
            SharedPreferenceForPayment.storeGiftVouchersData(getActivity(), (int) redeemedTotal,
                    paymentActivity.getCheckBalanceResponseContainer().getCheckBalanceResponse().isPaymentRequired());
        }
    }

    @Override
    public void submitPayment() {
        super.submitPayment();
        PaymentActivity paymentActivity = getPaymentActivity();
        float remaining = calculateRemaining(redeemedTotal);

        if (paymentActivity.getCheckBalanceResponseContainer() == null || remaining > 0) {
            storeVoucherState();
            getPaymentActivity().onBackPressed();
            return;
        }

        storeVoucherState();

        paymentActivity.makePaymentCall(
                RequestBuilder.buildPaySwiftGiftVoucherRequestParams(
                        (int) redeemedTotal,
                        PaymentUtils.getVoucherRequest(appliedVouchers),
                        paymentActivity.getCheckBalanceResponseContainer()
                                .getCheckBalanceResponse()
                                .isPaymentRequired()
                ),
                PaymentMode.GIFT_VOUCHER.name()
        );
    }

    /**
     * Uses the same comparison as isFullyCovered, so the dialog only appears once vouchers cover
     * the whole total.
     */
    public void promptCancelIfFullyCovered() {
        if (redeemedTotal >= getTotalAmount()) {
            showCancelDialog(getActivity());
        }
    }

    /**
     * Clears the activity's check-balance response and both stored preference entries, but leaves
     * views and the adapter alone. Callers hide the applied section themselves.
     */
    public void clearVouchers() {
        if (getPaymentActivity() != null) {
            getPaymentActivity().setCheckBalanceResponseContainer(null);
        }
        appliedVouchers = null;
        redeemedTotal = 0;

        SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(getActivity(), null);
        SharedPreferenceForPayment.storeGiftVouchersData(getActivity(), 0, false);
    }

    /**
     * Disabling also switches the button to the grey background and regular typeface; the watcher
     * calls this whenever fewer than six characters remain.
     */
    public void disableApplyButton() {
        redeemGiftCardButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.light_gray_backgound_shape));
        redeemGiftCardButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_gv_color));
        redeemGiftCardButton.setTypeface(Typeface.create("sans-serif-regular", Typeface.NORMAL));
        redeemGiftCardButton.setEnabled(false);
    }

    public void enableApplyButton() {
        redeemGiftCardButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.btn_accent_bg));
        redeemGiftCardButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        redeemGiftCardButton.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        redeemGiftCardButton.setEnabled(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bindViews();

        PaymentActivity mParentActivity = getPaymentActivity();
        if (mParentActivity != null) {
            promosErrorMessage.setVisibility(View.GONE);

            appliedVouchers =  SharedPreferenceForPayment.getAlreadyAppliedVouchersList(getActivity());
            showAppliedVouchers(appliedVouchers);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_redeem_gift_card) {
            hideKeyboard();
            if (CommonUtils.isNullOrEmpty(voucherNumber.toString())||voucherNumber.length()<6) {
                showInlineError("Please enter valid Voucher Number");
            } else {
                int maxAllowedVouchers = 0;
                if (appliedVouchers != null && appliedVouchers.size() > 0) {
                    PaymentActivity paymentActivity = getPaymentActivity();
                    if (paymentActivity.getCheckBalanceResponseContainer() != null && paymentActivity.getCheckBalanceResponseContainer().getCheckBalanceResponse() != null && paymentActivity.getCheckBalanceResponseContainer().getCheckBalanceResponse().getMaxVoucherAllowed() > 0) {
                        maxAllowedVouchers = paymentActivity.getCheckBalanceResponseContainer().getCheckBalanceResponse()
                                .getMaxVoucherAllowed();
                    }
                    if (appliedVouchers.size() + 1 > maxAllowedVouchers) {
                        showInlineError("More than " + maxAllowedVouchers + " vouchers cannot be applied");
                    } else {
                        showInlineError(null);
                        requestCheckBalance();
                    }
                } else {
                    showInlineError(null);
                    requestCheckBalance();
                }
            }
        }
    }

    @Override
    public void onPromoApplied(String promoResponse) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE) || requestCode.equals(RequestCodes.REQUEST_CODE_TWO)) {
            String message = "";
            if (responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
                message = getString(R.string.pay_now_offline_error_message_text);
            } else if (responseContainer.getResCode() == ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()) {
                message = getString(R.string.pay_now_connection_timeout_errormessage);
            } else {
                message = responseContainer.getResMessage() != null ? responseContainer.getResMessage() : "";
            }
            ValidationUtils.displayErrorMessage(getActivity(), message, false);
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            VoucherTypeResponseContainer voucherTypeResponseContainer = (VoucherTypeResponseContainer) responseContainer;
            if (voucherTypeResponseContainer.getVoucherTypeResponse() != null) {
             setVoucherType(voucherTypeResponseContainer.getVoucherTypeResponse().getType());
                // The PIN field is shown only for a successful reply whose type is QC. Any other
                // reply hides it and may show the server's display message.
                if (voucherTypeResponseContainer.getVoucherTypeResponse().getStatus().equalsIgnoreCase("Success")
                        && voucherTypeResponseContainer.getVoucherTypeResponse().getType().equalsIgnoreCase("QC")) {
                    pinCodeInput.setVisibility(View.VISIBLE);
                } else {
                    pinCodeInput.setVisibility(View.GONE);
                    if(voucherTypeResponseContainer.getVoucherTypeResponse().getDisplayMessage()!=null) {
                        if (CommonUtils.isNullOrEmpty(PaymentActivity.voucherValue)) {
                            return;
                        }
                        showInlineError(voucherTypeResponseContainer.getVoucherTypeResponse().getDisplayMessage());
                    }

                }

            }
        } else if (responseContainer != null && responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_TWO)) {
            CheckBalanceResponseContainer checkBalanceResponseContainer = (CheckBalanceResponseContainer) responseContainer;
            if (checkBalanceResponseContainer.getCheckBalanceResponse() != null &&
                    checkBalanceResponseContainer.getCheckBalanceResponse().getResCode().equalsIgnoreCase("0")) {
                if (getPaymentActivity() != null) {
                    getPaymentActivity().setCheckBalanceResponseContainer(checkBalanceResponseContainer);
                }
                if (checkBalanceResponseContainer.getCheckBalanceResponse().getVouchers() != null) {
                    appliedVouchers = checkBalanceResponseContainer.getCheckBalanceResponse().getVouchers();
                    showAppliedVouchers(appliedVouchers);
                }

            } else {
                if (checkBalanceResponseContainer.getCheckBalanceResponse() != null &&
                        checkBalanceResponseContainer.getCheckBalanceResponse().getDisplayMessage() != null) {
                    showInlineError(checkBalanceResponseContainer.getCheckBalanceResponse().getDisplayMessage());
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();

        // The language is set only after the engine reports successful initialisation.
        tts = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(Locale.US);
                }
            }
        });
    }

    @Override
    public void onItemRemoved(int position) {
        if (appliedVouchers != null && appliedVouchers.size() > 0) {
            float amountRedeemed = (int) appliedVouchers.get(position).getRedeemedBalance();
            updatePayableAmount(redeemedTotal - amountRedeemed);
            appliedVouchers.remove(position);
            if(appliedVouchers.size()==0){
                appliedVoucherLayout.setVisibility(View.GONE);
                clearVouchers();
            }
            if (voucherAdapter != null) {
                voucherAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Choosing Yes clears all vouchers, resets the activity's full-gift-voucher flag and goes
     * back. Choosing No only closes the dialog.
     */
    public void showCancelDialog(Context context) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        alertDialog.setMessage("Do you want to cancel this transaction ?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                clearVouchers();
                PaymentActivity paymentActivity = getPaymentActivity();
                if (paymentActivity != null) {
                    paymentActivity.isFullGvBooking = false;
                    paymentActivity.onBackPressed();
                }
            }
        });
        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDialog.create();
        alert.show();
    }

    public static GiftVoucherFragment newInstance() {
        return new GiftVoucherFragment();
    }

    /**
     * Casts whatever activity hosts the fragment, so it returns null when detached; a host of
     * another type would throw.
     */
    public PaymentActivity getPaymentActivity() {
        return (PaymentActivity) getActivity();
    }

    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_voucher, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroyView();
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }
}
