/*
 * Lets the user pay part or all of a booking with eCash, together with gift vouchers and a promo
 * code. The redeemed amount lives in SharedPreferenceForPayment. applyEcashAmount writes it, works
 * out the balance left after vouchers, eCash and promo discount, and pushes that to the host's
 * bottom bar. updatePaymentOptionsState then decides whether eCash covers the whole amount (Book
 * Now, other options hidden) or not. resetEcash is the reverse path: it clears the stored amount
 * and restores the full balance. The host is cast to PaymentActivity and to three listener
 * interfaces, and onActivityCreated sets things up in a fixed order that later steps depend on.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.activities.PaymentActivity;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.PaymentScreenVisibility;
import com.zalritro.payment.utils.EditEcashDialog;
import com.zalritro.payment.utils.PaymentAllOptions;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.DialogHelper;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.HashMap;

import app.logging.DebugLog;

public class RedeemEcashFragment extends BasePaymentFragment implements EditEcashDialog.OnECashUpdateListener {

    /**
     * Read in initViews; when it is null, ecashAmount keeps whatever value it already had.
     */
    private CardsAndECashResponse cardsAndEcashResponse;
    private CheckBox ecashCheckBox;
    private PaymentScreenVisibility screenVisibility;
    /**
     * Balance after vouchers, eCash and promo discount. Only applyEcashAmount sets it, and the
     * bottom bar receives it cast to int.
     */
    private float remainingAmount = 0;
    private PaymentOptionsUIHandler paymentOptionsHandler;
    /**
     * True while eCash, alone or with a promo discount, covers the payable amount. The clearing
     * branch of updatePaymentOptionsState uses it to know that options and promo input must be
     * restored.
     */
    private boolean ecashSelected = false;

    private LinearLayout ecashAmountContainer;
    private RelativeLayout payableAmountLayout;
    private ImageView ecashInfoIcon, editEcashIcon;
    private TextView ecashAmountTv, redeemInfoTv, payableAmountTv, giftVoucherRedeemedAmountTv;
    private LinearLayout ecashAmountLayout;
    private RelativeLayout giftVoucherRedeemedLayout, ecashRelativeLayout;
    /**
     * Cached copy of the stored voucher amount, refreshed by applyEcashAmount and resetEcash.
     * getMaxRedeemable reads this cache, not the preference.
     */
    private int vouchersRedeemedAmount = 0;
    private OnAvailEcashClickListener availEcashClickListener;
    private HideOrShowPaymentOptionsListener hideOrShowListener;
    private float fareAmount;
    /**
     * Amount that ticking the box and the edit dialog start from: min(fare, available eCash) from
     * initViews or cancelPromo, or fare minus discount after applyEcashDiscount.
     */
    private int ecashAmount;

    private void hideEcashIfFullyRedeemed(float fareAmount) {
        // Compares the stored whole amount with the float fare; only an exact match locks the
        // promo input.
        if (SharedPreferenceForPayment.getECashRedeemed(getActivity()) == fareAmount) {
            promoCodeView.promoCodeInputLayout.setEnabled(false);
            promoCodeView.applyPromoButton.setVisibility(View.GONE);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput shows the keyboard if it is hidden and hides it if it is shown.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Redeems the fare minus the discount. With fare 1500 and discount 200, 1300 is passed to
     * redeemEcash, and 1300 is the eCash the box applies when ticked again, until the code is cancelled.
     */
    private void applyEcashDiscount(float fareAmount, float ecashDiscount) {
        ecashAmount = (int) (fareAmount - ecashDiscount);
        redeemEcash(ecashAmount);
        // The bottom bar gets the discount directly here, because redeemEcash passes
        // isEcashedEntered true, so updatePaymentOptionsState skips its own bottom-bar update.
        bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(ecashDiscount, promoCodeView.appliedPromoType);
        promoCodeView.promoCodeInputLayout.setEnabled(false);
        promoCodeView.applyPromoButton.setVisibility(View.GONE);
    }

    /** The code's Cancel: the eCash is again the whole amount it covers (1500, not 1300), applied if the box is ticked. */
    private void cancelPromo() {
        promoCodeView.resetPromo();
        // Fare 1500 with 2000 eCash gives 1500; with 800 eCash it gives 800. The int cast drops
        // any fraction of the fare.
        ecashAmount = (int) Math.min(fareAmount, cardsAndEcashResponse.getEcash());
        // With the box unticked, only ecashAmount changes, and it is applied the next time the box
        // is ticked.
        if (ecashCheckBox.isChecked()) {
            applyEcashAmount(ecashAmount, false);
        }
    }

    /** The eCash that paid the whole amount pays it less the discount of a code applied here. */
    @Override
    protected void onPromoDiscount(float discount) {
        applyEcashDiscount(fareAmount, discount);
    }

    private void applyScreenVisibility() {
        // Each rule needs visibility info; when it is null, the layout defaults and the amount
        // applied by setProperties stay.
        if (screenVisibility != null && !screenVisibility.isEcashEditable()) {
            editEcashIcon.setVisibility(View.INVISIBLE);
        }
        if (screenVisibility != null && !screenVisibility.isEcashRedeemDefaultChecked()) {
            ecashCheckBox.setChecked(false);
            // resetEcash clears the eCash that setProperties stored and recomputes the bottom bar.
            resetEcash();
        }
        if ((screenVisibility != null) && !screenVisibility.isShowAvailableEcash()) {
            redeemInfoTv.setVisibility(View.GONE);
        }
        if (screenVisibility != null && !screenVisibility.isShowEcashInfoIcon()) {
            ecashInfoIcon.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onPromoApplied(String fareAmount) {
        // The argument is the fare as text; the code is validated against the eCash payment mode.
        sendRequest(
                RequestBuilder.buildValidatePromoCodeRequest(getActivity(), fareAmount, PaymentMode.ECASH.getPaymentName(),
                        "", "", "", true));
    }

    private void trackEcashEvent(String lobName, String paymentType) {
        try {
            DebugLog.debug("LOB name ===" + lobName + "=====PAyment type======" + paymentType);
            HashMap<String, Object> eventDetails = new HashMap<>();
            // Only "cars" is rewritten, to "Cars"; other product names pass through unchanged.
            eventDetails.put("prodcut_name", "cars".equals(lobName) ? "Cars" : lobName);
            eventDetails.put("activity_name", "PaymentOptionsActivity");
            eventDetails.put("method_name", paymentType);
            // If the host is not a PaymentActivity, the cast throws, the catch logs it and no
            // properties are sent.
            eventDetails.put("isCameFromHomeStay", ((PaymentActivity) getActivity()).isHomeStayBooking());
            AnalyticsDispatcher.dispatchUserProperties(eventDetails);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    @Override
    public void submitPayment() {
        HashMap<String, String> input = RequestBuilder.buildPaySwiftECashPaymentRequest(getActivity(), promoCodeView.appliedPromoCode, promoCodeView.promoDiscount, promoCodeView.appliedPromoType);
        // The payment mode is stored before the call so it is already recorded while the payment
        // runs.
        SharedPreferenceForPayment.storePaymentMode(getActivity(), PaymentMode.ECASH);
        paymentActivity.makePaymentCall(input, PaymentMode.ECASH.name());
    }

    public void showEcashSection() {
        if (ValidationUtils.isTablet(getActivity())) { // don't execute in case of tablet
            return;
        }

        int ecashRedeemed = getRedeemedEcash();
        // A zero amount leaves the rows as they are; it does not hide them.
        if (ecashRedeemed > 0) {
            ecashAmountLayout.setVisibility(View.VISIBLE);
            ecashAmountTv.setText("- " + TextFormatter.formatPriceText(ecashRedeemed, getActivity()));
            if (screenVisibility != null && screenVisibility.isShowEcashInfoIcon()) {
                ecashInfoIcon.setVisibility(View.VISIBLE);
            } else {
                ecashInfoIcon.setVisibility(View.INVISIBLE);
            }
            payableAmountLayout.setVisibility(View.VISIBLE);
        }
    }

    public void redeemEcash(int ecashToBeRedeemed) {
        // Stored 1500, redeeming 1300 leaves 200 unused, so the alert is shown; redeeming 1500 or
        // more shows nothing.
        int remainingAmount = getRedeemedEcash() - ecashToBeRedeemed;
        if (remainingAmount > 0) {
            String message = TextFormatter.formatEcashSavedMessage(SharedPreferenceForPayment.getECashRedeemed(getActivity()), ecashToBeRedeemed);
            String title = TextFormatter.formatEcashMessageTitle(remainingAmount);
            DialogHelper.showAlert(getActivity(), title, message, null,null, true);
        }
        // Passing true skips the promo reset and marks the update as top, so the right fragment
        // stays and no bottom-bar price is sent there.
        applyEcashAmount(ecashToBeRedeemed, true);
        paymentOptionsHandler.changeBottomButton(false, true);
    }

    /**
     * flag is true after eCash is applied and false after it is cleared. isTop is true only on the
     * redeemEcash path.
     */
    public void updatePaymentOptionsState(boolean flag, boolean isTop) {

        try {
            if (!isTop) {
                paymentOptionsHandler.hideRightFragment();
            }

            // Read before branching so the clearing branch can restore the bottom bar with the
            // discount that was in effect.
            float previousDiscount = paymentOptionsHandler.getPromoDiscount();
            if (flag) {
                SharedPreferenceForPayment.storeECashRedeemed(getActivity(), getRedeemedEcash());
                ecashSelected = false;
                // Fare 1500, vouchers 500, redeemed 1000 meets the 1000 maximum. With no vouchers,
                // redeemed 1300 plus discount 200 reaches 1500. A zero discount never satisfies
                // the second clause.
                if (getRedeemedEcash() >= getMaxRedeemable()
                        || (getRedeemedEcash() + promoCodeView.promoDiscount >= fareAmount && promoCodeView.promoDiscount != 0)) {
                    ecashSelected = true;
                    // The promo input is locked only when a promo or eCash discount is actually in
                    // effect.
                    if (promoCodeView.promoDiscount != 0.0 || promoCodeView.ecashDiscount != 0.0) {
                        promoCodeView.promoCodeInputLayout.setEnabled(false);
                        promoCodeView.applyPromoButton.setVisibility(View.GONE);
                    }
                }

                // Covered: other options hidden, ECASH selected, Book Now shown. Not covered:
                // options shown, nothing selected, bar hidden.
                if (ecashSelected) {

                    if (hideOrShowListener != null) {
                        hideOrShowListener.hideOrShowPaymentOptions(true);
                    }

                    ((PaymentActivity) getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.ECASH);
                    ((PaymentActivity) getActivity()).bottomBarView.showBookNow();

                } else {
                    if (hideOrShowListener != null) {
                        hideOrShowListener.hideOrShowPaymentOptions(false);
                    }
                    ((PaymentActivity) getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                    ((PaymentActivity) getActivity()).bottomBarView.hideBottomBar();
                }

                if (!isTop) {
                    bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(promoCodeView.promoDiscount, promoCodeView.appliedPromoType);
                }

            } else {
                // Clearing always leaves a stored eCash of 0 and no option selected.
                SharedPreferenceForPayment.storeECashRedeemed(getActivity(), 0);
                ((PaymentActivity) getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                ((PaymentActivity) getActivity()).bottomBarView.hideBottomBar();

                // Only if eCash had covered everything: options and promo input come back, and the
                // apply button returns only when the input already holds text.
                if (ecashSelected) {
                    hideOrShowListener.hideOrShowPaymentOptions(false);
                    ((PaymentActivity) getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                    ((PaymentActivity) getActivity()).bottomBarView.hideBottomBar();
                    promoCodeView.promoCodeInputLayout.setEnabled(true);
                    if (!ValidationUtils.isNullOrEmpty(promoCodeView.promoCodeInputLayout.getEditText().getText().toString())) {
                        promoCodeView.applyPromoButton.setVisibility(View.VISIBLE);
                    }

                    ecashSelected = false;
                }


                bottomBarListener.onBottomBarPriceChangeWithPromoDiscount(previousDiscount, promoCodeView.appliedPromoType);

            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Promo actions from the shared promo view come to this fragment, and its cancel button
        // runs cancelPromo.
        promoCodeView.setPromoActionListener(this);
        promoCodeView.cancelPromoButton.setOnClickListener(v -> cancelPromo());
        // Visibility is read first because applyEcashAmount in setProperties reads it; initViews
        // must precede setProperties because it finds the views and sets ecashAmount.
        initialiseData();
        initViews();
        setProperties();

        try {
            // Runs after setProperties so it can undo the amount applied by default.
            applyScreenVisibility();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }


        try {
            PaymentActivity paymentActivity = (PaymentActivity) getActivity();
            // "true" in any case ticks the box and applies the saved amount. Any other non-empty
            // value unticks it and resets. Null or empty keeps the result of setProperties.
            if (paymentActivity != null && !CommonUtils.isNullOrEmpty(paymentActivity.getEcashCheckBoxState())) {
                if (paymentActivity.getEcashCheckBoxState().equalsIgnoreCase("true")) {
                    ecashCheckBox.setChecked(true);
                    applyEcashAmount(paymentActivity.getSaveEcashAmount(), false);
                } else {
                    ecashCheckBox.setChecked(false);
                    resetEcash();
                }
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.redeem_ecash_layout, null);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // Each failed cast is rethrown as a ClassCastException naming the missing interface,
            // which stops the attach.
            availEcashClickListener = (OnAvailEcashClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnAvailEcashClickListener");

        }

        try {
            hideOrShowListener = (HideOrShowPaymentOptionsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement HideOrShowPaymentOptionsListener");

        }

        try {
            paymentOptionsHandler = (PaymentOptionsUIHandler) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement paymentOptionsUIHandler");
        }


    }

    @Override
    public void onECashUpdate() {
        // Reacts to the edit dialog: a stored 0 unticks the box and resets. Otherwise the stored
        // amount is reapplied with isEcashedEntered false, so the promo reset and bottom-bar
        // update happen.
        if (SharedPreferenceForPayment.getECashRedeemed(getActivity()) == 0) {
            ecashCheckBox.setChecked(false);
            resetEcash();
        } else {
            applyEcashAmount(getRedeemedEcash(), false);
        }
    }


    public interface OnAvailEcashClickListener {
        void onAvailEcashClick();
    }

    public interface HideOrShowPaymentOptionsListener {
        void hideOrShowPaymentOptions(boolean flag);
    }

    @Override
    public void onServiceSuccess(ResponseContainer response,
                                 RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer response,
                               RequestCodes requestCode) {
        // Only a lost connection produces a message; every other error is ignored here.
        if (response.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION
                .getResponseValue()) {
            ValidationUtils.displayErrorMessage(getActivity(),
                    getString(R.string.offline_error_message_text), false);
        }
    }

    public CheckBox getEcashCheckBox() {
        return ecashCheckBox;
    }

    public void initViews() {
        cardsAndEcashResponse = PaymentUtils.getCardsAndECash(getActivity());
        // The fare comes from the activity, which picks the partial or full amount.
        fareAmount = paymentActivity.getAppropriateFareBasedOnPartialOrNot();

        if (cardsAndEcashResponse != null) {
            // Fare 1500 with 2000 eCash caps the default at 1500; with 800 eCash it is 800.
            if (fareAmount < cardsAndEcashResponse.getEcash()) {
                ecashAmount = (int) fareAmount;
            } else {
                ecashAmount = cardsAndEcashResponse.getEcash();
            }
        }
        // Stored before any view is found. If there was no response and no earlier value, the
        // stored amount is 0.
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(), ecashAmount);
        payableAmountTv = (TextView) getView().findViewById(R.id.payable_amount_tv);
        payableAmountLayout = (RelativeLayout) getView().findViewById(R.id.payable_amount_layout_id);
        ecashInfoIcon = (ImageView) getView().findViewById(R.id.iv_ecash_info);
        // ecashAmountContainer and ecashAmountLayout are looked up by the same id.
        ecashAmountContainer = (LinearLayout) getView().findViewById(R.id.ecash_amount_layout);
        redeemInfoTv = (TextView) getView().findViewById(R.id.tv_redeem_info);
        ecashAmountTv = (TextView) getView().findViewById(R.id.ecash_amount_tv);
        ecashCheckBox = (CheckBox) getView().findViewById(R.id.check_box_ecash);
        ecashAmountLayout = (LinearLayout) getView().findViewById(R.id.ecash_amount_layout);
        editEcashIcon = (ImageView) getView().findViewById(R.id.iv_edit_ecash_amount);
        giftVoucherRedeemedLayout = (RelativeLayout) getView().findViewById(R.id.gift_voucher_redeemed_amount_layout_id);
        giftVoucherRedeemedAmountTv = (TextView) getView().findViewById(R.id.gv_redeemed_amount_tv);
        ecashRelativeLayout = (RelativeLayout) getView().findViewById(R.id.ecash_relative_layout);
    }

    public void resetEcash() {
        vouchersRedeemedAmount = SharedPreferenceForPayment.getVouchersRedeemedAmount(getActivity());
        if (vouchersRedeemedAmount > 0) {
            giftVoucherRedeemedLayout.setVisibility(View.VISIBLE);
            giftVoucherRedeemedAmountTv.setText("- " + TextFormatter.formatPriceText(vouchersRedeemedAmount, getActivity()));
        } else {
            giftVoucherRedeemedLayout.setVisibility(View.GONE);
        }

        SharedPreferenceForPayment.storeECashRedeemed(getActivity(), 0);
        // Turning the total into a string and parsing it accepts whatever numeric type
        // getTotalPrice returns. This path uses the activity total, while applyEcashAmount uses
        // fareAmount.
        float totalPrice = Float.parseFloat(((PaymentActivity) getActivity()).getTotalPrice() + "");
        // A total of 1500.75 becomes 1500; with 500 in vouchers, the balance set is 1000.
        int balanceAmount = (int) totalPrice;
        if (vouchersRedeemedAmount > 0) {
            ((PaymentActivity) getActivity()).getBottomBarView().setBalancePayableAmount(balanceAmount - vouchersRedeemedAmount);
        } else {
            ((PaymentActivity) getActivity()).getBottomBarView().setBalancePayableAmount(balanceAmount);
        }

        ecashInfoIcon.setVisibility(View.INVISIBLE);
        ecashAmountLayout.setVisibility(View.INVISIBLE);
        int balancePayableAmount = ((PaymentActivity) getActivity()).getBottomBarView().getBalancePayableAmount();
        ((PaymentActivity) getActivity()).getBottomBarView().setText(getActivity().getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) +
                " " + TextFormatter.formatPriceText(balancePayableAmount, getActivity()));
        payableAmountTv.setText(TextFormatter.formatPriceText(balancePayableAmount, getActivity()));

        // The clearing state update below stores 0 again, selects nothing and sends the previous
        // discount to the bottom bar.
        paymentOptionsHandler.changeBottomButton(true, false);
        updatePaymentOptionsState(false, false);
    }

    /**
     * Reads the preference on every call, so it always reflects the latest store.
     */
    public int getRedeemedEcash() {
        return SharedPreferenceForPayment.getECashRedeemed(getActivity());
    }

    public void setProperties() {

        // The promo view is shown only when this preference flag is true.
        if (!SharedPreferenceForPayment.getIsECashEqualToBkgAmt(getActivity())) {
            promoCodeView.setVisibility(View.GONE);
        }

        if (redeemInfoTv != null) {
            // The available-eCash text is set only for a positive total and an attached activity.
            if (cardsAndEcashResponse != null && cardsAndEcashResponse.getTotalAvailableECash() > 0 && getActivity() != null) {
                redeemInfoTv.setText("(Available eCash is " + TextFormatter.formatPriceText(cardsAndEcashResponse.getTotalAvailableECash() , getActivity() ) + ")");
            }
        }

        ecashInfoIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                PaymentUtils.showeCashInfo(getActivity(), cardsAndEcashResponse);
                trackEcashEvent(productType, "Redeem_eCash_info");

            }
        });

        editEcashIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The dialog gets the current ecashAmount and reports back through onECashUpdate.
                new EditEcashDialog(getActivity(), cardsAndEcashResponse, ecashAmount, RedeemEcashFragment.this).show();

            }
        });


        ecashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                // only react to changes made by the user
                if (!buttonView.isPressed()) return;

                if (isChecked) {
                    applyEcashAmount(ecashAmount, false);
                    trackEcashEvent(productType, "Redeem_eCash_Checked");
                } else {
                    // Other options and the bottom bar are restored before resetEcash recomputes
                    // the balance.
                    hideOrShowListener.hideOrShowPaymentOptions(false);
                    ((PaymentActivity) getActivity()).setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                    ((PaymentActivity) getActivity()).bottomBarView.hideBottomBar();

                    resetEcash();
                    trackEcashEvent(productType, "Redeem_eCash_Unchecked");
                }
            }
        });


        // Guests and users with no usable eCash do not see the row, but the amount below is still
        // applied.
        if ((SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")) || ecashAmount == 0) {
            ecashRelativeLayout.setVisibility(View.GONE);
        }

        // Applied whatever state the checkbox starts in.
        applyEcashAmount(ecashAmount, false);
    }

    /**
     * isEcashedEntered is true only from redeemEcash; it decides whether the promo code is reset
     * and how the state update treats the right fragment and bottom bar.
     */
    public void applyEcashAmount(int saveEcashAmount, boolean isEcashedEntered) {
        float totalPrice = fareAmount;
        vouchersRedeemedAmount = SharedPreferenceForPayment.getVouchersRedeemedAmount(getActivity());
        if (vouchersRedeemedAmount > 0) {
            giftVoucherRedeemedLayout.setVisibility(View.VISIBLE);
            giftVoucherRedeemedAmountTv.setText("- " + TextFormatter.formatPriceText(vouchersRedeemedAmount, getActivity()));
            // Ticked: eCash is capped to what the vouchers leave. Fare 1500, vouchers 500, eCash
            // 1200 gives eCash 1000 and a balance of 0; eCash 600 leaves a balance of 400.
            if (ecashCheckBox.isChecked()) {
                remainingAmount = totalPrice - vouchersRedeemedAmount;
                if (remainingAmount <= saveEcashAmount) {
                    saveEcashAmount = (int) remainingAmount;
                    remainingAmount = remainingAmount - saveEcashAmount;
                } else {
                    remainingAmount = remainingAmount - saveEcashAmount;
                }
            } else {
                // Unticked with vouchers: eCash is not subtracted from the balance, yet it is
                // still stored below.
                remainingAmount = totalPrice - vouchersRedeemedAmount;
            }

        } else {
            // Without vouchers the amount is not capped. The initViews cap keeps the default
            // within the fare. A promo code applied here comes off too.
            remainingAmount = totalPrice - saveEcashAmount - promoCodeView.promoDiscount;
            giftVoucherRedeemedLayout.setVisibility(View.GONE);
        }

        // Stores the possibly capped amount, so later reads see what was actually applied.
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(), saveEcashAmount);
        ((PaymentActivity) getActivity()).getBottomBarView().setBalancePayableAmount((int) (remainingAmount));
        paymentOptionsHandler.collapsePayLater();
        ecashAmountLayout.setVisibility(View.VISIBLE);
        ecashAmountTv.setText("- " + TextFormatter.formatPriceText(saveEcashAmount, getActivity()));
        if (screenVisibility != null && screenVisibility.isShowEcashInfoIcon()) {
            ecashInfoIcon.setVisibility(View.VISIBLE);
        } else {
            ecashInfoIcon.setVisibility(View.INVISIBLE);
        }

        payableAmountLayout.setVisibility(View.VISIBLE);
        // The bar keeps an int, so a float balance such as 0.5 reads back as 0 and selects Book
        // Now.
        int balancePayableAmount = ((PaymentActivity) getActivity()).getBottomBarView().getBalancePayableAmount();
        payableAmountTv.setText(TextFormatter.formatPriceText(
                balancePayableAmount, getActivity()));

        // Zero balance: Book Now is shown and the timer is padded by the action bar height.
        // Otherwise the bar is hidden and the padding is 0.
        if (balancePayableAmount == 0) {

            ((PaymentActivity) getActivity()).getBottomBarView().setText(getActivity().getResources().getString(R.string.payment_bottom_button_book_now_text));
            ((PaymentActivity) getActivity()).getBottomBarView().showBookNow();

            int ACTIONBAR_HEIGHT = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
            ((PaymentActivity) getActivity()).setTimerLayoutPadding(ACTIONBAR_HEIGHT);
        } else {
            ((PaymentActivity) getActivity()).getBottomBarView().hideBottomBar();
            ((PaymentActivity) getActivity()).setTimerLayoutPadding(0);
        }

        if (!isEcashedEntered) {
            paymentOptionsHandler.promoCodeReset(PaymentAllOptions.ECASH.getPaymentOptionType());
        }

        // Always runs last, so the option and bottom-bar state follow the amount just stored.
        updatePaymentOptionsState(true, isEcashedEntered);
    }

    private float getMaxRedeemable() {
        // Fare 1500 with 500 in vouchers allows 1000. The voucher value is the cached field, not a
        // fresh read.
        return (fareAmount - vouchersRedeemedAmount);
    }

    public void clearEcash() {
        // Clears only the stored amount; no view or bottom bar is updated.
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(), 0);
    }

    private void initialiseData() {
        // May be null; every use of screenVisibility checks for that first.
        screenVisibility = SharedPreferenceForPayment.getPaymentScreenVisibityInformation(getActivity());
    }
}
