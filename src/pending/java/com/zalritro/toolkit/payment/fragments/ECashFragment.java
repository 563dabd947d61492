/*
 * Runs the eCash redemption section of the payment screen: it works out how much eCash can be
 * applied to the fare, shows the deduction and the balance still to pay, and hides the other
 * payment options when eCash, alone or with a promo discount, covers the fare. The host activity
 * must implement three callback interfaces, which are captured in onAttach; onActivityCreated then
 * loads the visibility settings, binds views, wires listeners and redeems the maximum amount by
 * default. The redeemed amount lives in SharedPreferenceForPayment and is the shared state that
 * the checkbox, the edit dialog, the slider and the payment request all read or overwrite.
 * onRedemptionClick and onCancelRedemptionClick update the bottom bar first and then hand off to
 * hideOrShowRedeemLayout, which decides whether the other options stay visible.
 */
package com.zalritro.toolkit.payment.fragments;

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

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.DialogHelper;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.activities.PaymentActivity;
import com.zalritro.toolkit.payment.activities.PaymentSwiftActivity;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.PaymentScreenVisibility;
import com.zalritro.toolkit.payment.utils.EditEcashDialog;
import com.zalritro.toolkit.payment.utils.PaymentAllOptions;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.HashMap;

/**
 * Implements OnECashUpdateListener so that EditEcashDialog, which receives this fragment as its
 * listener, can report an edited amount back through onECashUpdate.
 */
public class ECashFragment extends PaymentBaseFragment implements
        EditEcashDialog.OnECashUpdateListener {

    private ImageView ecashInfoIV, ecashEditIconIV;
    private TextView eCashAmountTv, redeemInfoTV, payableAmountTV;
    private CheckBox cbRedeemeCash;
    private LinearLayout eCashAmountLayout, editEcashLayout;
    private RelativeLayout payableAmountRelativeLayout;

    private CardsAndECashResponse mCardsAndECashResponse;
    private OnAvailEcashClickListener onAvailEcashClickListener;
    private HideOrShowPaymentOptionsListener hideOrShowPaymentOptionsListener;
    private PaymentOptionsUIHandler paymentOptionsUIHandler;
    private float totalFare;
    /**
     * Lesser of the fare (truncated to int) and the eCash balance. It is the default redemption,
     * the amount used when the box is checked, and the cap handed to the edit dialog.
     */
    private int maxReedemableEcashConsideringFare;
    /**
     * Set when the redemption covers the fare and other options were hidden. The cancel path reads
     * it to know whether options and the promo field must be restored.
     */
    private boolean payCompleteByEachWithHidingOthers = false;
    /**
     * May be null when nothing is stored; every use checks for null, so with no settings the edit
     * icon stays visible and the box stays checked.
     */
    private PaymentScreenVisibility paymentScreenVisibility;

    public static interface OnAvailEcashClickListener {
        public void onAvailEcashClick();
    }

    public static interface HideOrShowPaymentOptionsListener {
        public void hideOrShowPaymentOptions(boolean isVisible);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each cast is checked separately so the error names the interface the host is missing;
        // all three are required before any other lifecycle step runs.
        try {
            onAvailEcashClickListener = (OnAvailEcashClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnAvailEcashClickListener");
        }
        try {
            hideOrShowPaymentOptionsListener = (HideOrShowPaymentOptionsListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement HideOrShowPaymentOptionsListener");
        }
        try {
            paymentOptionsUIHandler = (PaymentOptionsUIHandler) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement paymentOptionsUIHandler");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The inflated layout is kept in the inherited view field and later searched through
        // getView().
        view = inflater.inflate(R.layout.redeem_ecash_layout, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // Registers this fragment for promo events, which arrive in onPromoApplied.
        promoCodeView.addPromoApplyListener(this);
        // The order matters: visibility settings must load first, views must be bound before
        // setProperties uses them, and setProperties redeems the default amount, which the
        // settings step may then cancel.
        initialiseData();
        initialiseViews();
        setProperties();

        // Any exception here is swallowed, so a failure leaves the fragment in its default
        // redeemed state.
        try {
            setVisibilityOfViewsBasedOnServiceResponse();
        } catch (Exception e) {

        }

    }

    private void initialiseData() {
        paymentScreenVisibility = SharedPreferenceForPayment
                .getPaymentScreenVisibityInformation(getActivity());
    }

    private void setVisibilityOfViewsBasedOnServiceResponse() {

        if (paymentScreenVisibility != null
                && !paymentScreenVisibility.isEcashEditable()) {
            ecashEditIconIV.setVisibility(View.INVISIBLE);
        }

        if (paymentScreenVisibility != null
                && !paymentScreenVisibility.isEcashRedeemDefaultChecked()) {
            // CompoundButton only fires its listener when the state actually changes, so the reset
            // is also called directly for the case where the box was already unchecked.
            cbRedeemeCash.setChecked(false);
            onCancelRedemptionClick();
        }

        if (paymentScreenVisibility != null
                && !paymentScreenVisibility.isShowAvailableEcash())
            redeemInfoTV.setVisibility(View.GONE);

        if (paymentScreenVisibility != null
                && !paymentScreenVisibility.isShowEcashInfoIcon())
            ecashInfoIV.setVisibility(View.INVISIBLE);

    }

    public void initialiseViews() {

        mCardsAndECashResponse = PaymentUtils.getCardsAndECash(getActivity());

        /**
         * If booking amount(total fare) is greater than available eCash amount
         * then maximum reedemable eCash will be available eCash amount else
         * total fare. maximum redeemable eCash will never be greater than total
         * fare.
         */
        totalFare = paymentActivity.getAppropriateFareBasedOnPartialOrNot();
        // Example: fare 1250.75 with 800 eCash gives 800; fare 500.6 with 800 eCash gives 500,
        // because the fare is truncated by the int cast.
        if (totalFare < mCardsAndECashResponse.getEcash()) {
            maxReedemableEcashConsideringFare = (int) totalFare;
        } else {
            maxReedemableEcashConsideringFare = mCardsAndECashResponse
                    .getEcash();
        }

        // by default maximum redeemable eCash will be redeemed.
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(),
                maxReedemableEcashConsideringFare);

        // Views are looked up through getView(), so this must run after onCreateView has returned
        // the layout.
        payableAmountTV = (TextView) getView().findViewById(
                R.id.payable_amount_tv);
        payableAmountRelativeLayout = (RelativeLayout) getView()
                .findViewById(R.id.payable_amount_layout_id);
        ecashInfoIV = (ImageView) getView().findViewById(R.id.iv_ecash_info);
        // editEcashLayout and eCashAmountLayout are bound to the same view id, so both refer to
        // one view.
        editEcashLayout = (LinearLayout) getView().findViewById(
                R.id.ecash_amount_layout);
        redeemInfoTV = (TextView) getView().findViewById(R.id.tv_redeem_info);
        eCashAmountTv = (TextView) getView().findViewById(R.id.ecash_amount_tv);
        cbRedeemeCash = (CheckBox) getView().findViewById(R.id.check_box_ecash);
        eCashAmountLayout = (LinearLayout) getView().findViewById(
                R.id.ecash_amount_layout);
        ecashEditIconIV = (ImageView) getView().findViewById(R.id.iv_edit_ecash_amount);

    }

    @Override
    public void onECashUpdate() {
        // A stored amount of zero after editing is handled like unchecking the box, which returns
        // the full price to the bottom bar.
        if (SharedPreferenceForPayment.getECashRedeemed(getActivity()) == 0) {
            cbRedeemeCash.setChecked(false);
            onCancelRedemptionClick();
        } else {
            // Re-applies the edited amount read back from preferences, as a non-slider change, so
            // the promo reset and the right-fragment hiding both run.
            onRedemptionClick(getECashAmount(), false);
        }
    }

    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void setProperties() {
        // The promo view is shown only when the stored flag says eCash equals the booking amount.
        if (SharedPreferenceForPayment.getIsECashEqualToBkgAmt(getActivity())) {
            promoCodeView.setVisibility(View.VISIBLE);
        } else {
            promoCodeView.setVisibility(View.GONE);
        }

        if (redeemInfoTV != null) {
            // Shows the total eCash balance, not the amount capped by the fare.
            redeemInfoTV.setText("(Available eCash is "+ TextFormatter.formatPriceText(mCardsAndECashResponse.getTotalAvailableECash(),getActivity())+ ")");
        }

        ecashInfoIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PaymentUtils.showeCashInfo(getActivity(),
                        mCardsAndECashResponse);
            }
        });

        ecashEditIconIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog gets the cap and this fragment, and reports the result through
                // onECashUpdate.
                EditEcashDialog ecashDialog = new EditEcashDialog(
                        getActivity(),
                        mCardsAndECashResponse,
                        maxReedemableEcashConsideringFare,
                        ECashFragment.this);
                ecashDialog.show();
            }
        });

        cbRedeemeCash
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                            boolean isChecked) {
                        if (isChecked) {
                            // Checking the box always redeems the full cap, not an amount edited
                            // earlier.
                            onRedemptionClick(maxReedemableEcashConsideringFare, false);
                        } else {
                            onCancelRedemptionClick();
                        }
                    }
                });

        // this is to make maximum redeemable eCash redeemed when
        // ECashFrgment gets called.
        onRedemptionClick(maxReedemableEcashConsideringFare, false);

    }

    /**
     * When isFromSlider is true, the promo reset, the right-fragment hiding and the promo-aware
     * bottom bar update are skipped, because changeSlider manages the bottom button itself.
     */
    public void onRedemptionClick(int redeemAmount, boolean isFromSlider) {
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(),
                redeemAmount);
        // The total price is turned into a string, parsed and truncated. Example: 1250.75 becomes
        // 1250, and redeeming 800 sets the balance to 450.
        int totalPrice = (int) Float.parseFloat(((PaymentActivity) getActivity())
                .getTotalPrice() + "");

        ((PaymentActivity) getActivity()).getBottomBarView()
                .setBalancePayableAmount(
                        totalPrice - redeemAmount);

        paymentOptionsUIHandler.collapsePayLater();
        eCashAmountLayout.setVisibility(View.VISIBLE);
        eCashAmountTv.setText("- " + TextFormatter.formatPriceText(redeemAmount,getActivity()));
        if (paymentScreenVisibility != null && paymentScreenVisibility.isShowEcashInfoIcon()) {
            ecashInfoIV.setVisibility(View.VISIBLE);
        } else {
            ecashInfoIV.setVisibility(View.INVISIBLE);
        }

        payableAmountRelativeLayout.setVisibility(View.VISIBLE);
        // The balance is read back from the bottom bar rather than recomputed, so the label shows
        // whatever the bar holds.
        int balancePayableAmount = ((PaymentActivity) getActivity())
                .getBottomBarView().getBalancePayableAmount();

        payableAmountTV.setText(TextFormatter.formatPriceText(
                balancePayableAmount, getActivity()));

        // A zero balance means eCash pays everything, so Book Now is shown; otherwise the bar is
        // hidden until another option is picked.
        if (balancePayableAmount == 0) {

            ((PaymentActivity) getActivity())
                    .getBottomBarView().setText(getActivity().getResources().getString(R.string.payment_bottom_button_book_now_text));
            ((PaymentActivity) getActivity()).getBottomBarView()
                    .showBookNow();
        } else {
            ((PaymentActivity) getActivity()).getBottomBarView()
                    .hideBottomBar();
        }

        if (!isFromSlider) {
            // Resets any promo in the context of the ECASH option type; slider changes keep the
            // current promo.
            paymentOptionsUIHandler.promoCodeReset(PaymentAllOptions.ECASH
                    .getPaymentOptionType());
        }

        // Runs last because it may override the bottom bar state set above, depending on whether
        // the fare is covered.
        hideOrShowRedeemLayout(true, isFromSlider);
    }

    public void onCancelRedemptionClick() {
        // Cancelling stores zero and restores the full truncated price as the balance; the bottom
        // button then shows the proceed-to-pay text followed by that amount.
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(), 0);
        int totalPrice = (int) Float.parseFloat(((PaymentActivity) getActivity())
                .getTotalPrice() + "");
        ((PaymentActivity) getActivity()).getBottomBarView()
                .setBalancePayableAmount(totalPrice);
        ecashInfoIV.setVisibility(View.INVISIBLE);
        eCashAmountLayout.setVisibility(View.INVISIBLE);


        int balancePayableAmount = ((PaymentActivity) getActivity())
                .getBottomBarView().getBalancePayableAmount();
        ((PaymentActivity) getActivity()).getBottomBarView().setText(getActivity().getResources().getString(R.string.payment_bottom_button_proceed_to_pay_text) + " "
                + TextFormatter.formatPriceText(balancePayableAmount, getActivity()));
        payableAmountTV.setText(TextFormatter.formatPriceText(
                balancePayableAmount, getActivity()));
        paymentOptionsUIHandler.changeBottomButton(true, false);
        hideOrShowRedeemLayout(false, false);

    }

    /**
     * show selects the redeem branch or the cancel branch. fromSlider suppresses the
     * right-fragment hiding and, in the redeem branch, the promo bottom bar update.
     */
    public void hideOrShowRedeemLayout(boolean show, boolean fromSlider) {
        try {

            if (!fromSlider)
                paymentOptionsUIHandler.hideRightFragment();

            // Read before branching but used only by the cancel branch; the redeem branch uses
            // promoCodeView's own discount.
            float promoDiscount = paymentOptionsUIHandler.getPromoDiscount();
            if (show) {

                SharedPreferenceForPayment.storeECashRedeemed(getActivity(),
                        getECashAmount());

                // Cleared before every redeem so a redemption that no longer covers the fare does
                // not keep the other options hidden.
                payCompleteByEachWithHidingOthers = false;

                /**
                 * here we are checking whether payment is complete by eCash
                 * amount or by eCash amount + promoDiscount. if greater than or
                 * equal to booking price Hide all other payment options.
                 */
                if (getECashAmount() >= totalFare
                        || ((getECashAmount() + promoCodeView.promoFinalDiscount >= totalFare) && promoCodeView.promoFinalDiscount != 0)) {
                    // Example: fare 1000, eCash 700 and promo 300 gives 1000 >= 1000 with a
                    // non-zero promo, so the fare counts as covered; with promo 0, 700 < 1000 and
                    // it does not.
                    payCompleteByEachWithHidingOthers = true;

                    /**
                     * here promoDiscount!= 0 is used to check whether promo code
                     * is selected or not and eCashDisount!= 0 is used to check
                     * whether eCash amount is entered or not.
                     */
                    if (promoCodeView.promoFinalDiscount != 0
                            || promoCodeView.eCashDiscount != 0) {
                        // Locks the promo field while the fare is covered, so the discount that
                        // makes up the payment cannot be changed or cleared.
                        promoCodeView.promoCodeEditText.setEnabled(false);
                        promoCodeView.promoCodeClearButtom.setVisibility(View.GONE);
                    }
                }

                // When covered, the other options are hidden, ECASH becomes the selected option
                // and Book Now appears; otherwise the options come back with nothing selected.
                if (payCompleteByEachWithHidingOthers) {
                    hideOrShowPaymentOptionsListener
                            .hideOrShowPaymentOptions(true);
                    ((PaymentActivity) getActivity())
                            .setCurrentPaymentOptionSelected(PaymentAllOptions.ECASH);
                    ((PaymentActivity) getActivity()).bottomBarView
                            .showBookNow();
                } else {
                    hideOrShowPaymentOptionsListener
                            .hideOrShowPaymentOptions(false);
                    ((PaymentActivity) getActivity())
                            .setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                    ((PaymentActivity) getActivity()).bottomBarView
                            .hideBottomBar();
                }

                // Pushes the promo discount and type to the bottom bar so the shown price includes
                // the promo.
                if (!fromSlider)
                    bottomBarUpdateListener
                            .onBottomBarPriceChangeWithPromoDiscount(
                                    promoCodeView.promoFinalDiscount, promoCodeView.promoType);

            } else {
                // Cancelling clears the stored amount and the selected option before any restoring
                // is done.
                SharedPreferenceForPayment.storeECashRedeemed(getActivity(), 0);
                ((PaymentActivity) getActivity())
                        .setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                ((PaymentActivity) getActivity()).bottomBarView
                        .hideBottomBar();

                // Options and the promo field are restored only if this fragment hid them earlier;
                // the flag is then cleared so a second cancel does nothing extra.
                if (payCompleteByEachWithHidingOthers) {
                    hideOrShowPaymentOptionsListener
                            .hideOrShowPaymentOptions(false);
                    ((PaymentActivity) getActivity())
                            .setCurrentPaymentOptionSelected(PaymentAllOptions.NA);
                    ((PaymentActivity) getActivity()).bottomBarView
                            .hideBottomBar();
                    promoCodeView.promoCodeEditText.setEnabled(true);

                    // The clear button comes back only when the promo field still holds text.
                    if (!AppCommonUtils.isNullOrEmpty(promoCodeView.promoCodeEditText.getEditText().getText().toString())) {
                        promoCodeView.promoCodeClearButtom.setVisibility(View.VISIBLE);
                    }

                    payCompleteByEachWithHidingOthers = false;
                }

                bottomBarUpdateListener
                        .onBottomBarPriceChangeWithPromoDiscount(promoDiscount, promoCodeView.promoType);
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failure partway can leave the bottom bar and
            // options partly updated.
            e.printStackTrace();
        }

    }

    public void cancelClickFromOutside() {
        // Only clears the stored amount; the checkbox, labels and bottom bar are left as they are.
        SharedPreferenceForPayment.storeECashRedeemed(getActivity(), 0);
    }

    public void changePromoMessageOnResume() {
        // Tablets are skipped; on other devices the deduction row is restored only for a positive
        // stored amount, and a zero amount leaves the views unchanged.
        if (!AppCommonUtils.isTablet(getActivity())) {
            if (getECashAmount() > 0) {
                eCashAmountLayout.setVisibility(View.VISIBLE);
                eCashAmountTv.setText("- " + TextFormatter.formatPriceText(getECashAmount(),getActivity()));
                if (paymentScreenVisibility != null && paymentScreenVisibility.isShowEcashInfoIcon()) {
                    ecashInfoIV.setVisibility(View.VISIBLE);
                } else {
                    ecashInfoIV.setVisibility(View.INVISIBLE);
                }
                payableAmountRelativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private int getECashAmount() {
        return SharedPreferenceForPayment.getECashRedeemed(getActivity());
    }

    @Override
    public void onError(ResponseContainer container, RequestCodes requestCodes) {
        // Only a no-network response shows a message; every other error code is ignored here.
        if (ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue() == container
                .getResCode()) {
            AppCommonUtils.displayErrorMessage(getActivity(),
                    getString(R.string.offline_error_message_text), false);
        }
    }

    @Override
    public void paymentHandler() {
        // The swift activity takes a parameter map while other activities take a Request object;
        // both carry the current promo code, discount and type and are tagged with the ECASH mode
        // name.
        if (getActivity() instanceof PaymentSwiftActivity) {
            // for swift
            HashMap<String, String> map = RequestBuilder
                    .buildPaySwiftECashPaymentRequest(getActivity(),
                            promoCodeView.promoCode,
                            promoCodeView.promoFinalDiscount,
                            promoCodeView.promoType);
            paymentActivity
                    .makePaymentCall(map, PaymentMode.ECASH.name());
        } else {
            // normal payment
            Request request = RequestBuilder.buildECashPaymentRequest(
                    getActivity(), promoCodeView.promoCode,
                    promoCodeView.promoFinalDiscount,
                    promoCodeView.promoType);
            paymentActivity.makePaymentCall(request, PaymentMode.ECASH.name());
        }
    }

    @Override
    public void onPromoApplied(String promoCode) {

        // Validates the code against the ECASH payment name; the remaining arguments are passed
        // exactly as written.
        callPromoCodeService(RequestBuilder.buildValidatePromoCodeRequest(
                getActivity(), promoCode, PaymentMode.ECASH.getPaymentName(),
                "", "", "", true));
    }

    public void changeSlider(int sliderAmount) {


        // Example: stored 800 and slider 600 leaves 200 > 0, so an alert is built from the stored
        // and slider amounts and shown before 600 is redeemed.
        int remainingEcash = getECashAmount()- sliderAmount;

        if (remainingEcash>0) {
            String savedMessage = TextFormatter.formatEcashSavedMessage(SharedPreferenceForPayment.getECashRedeemed(getActivity()), sliderAmount);
            String messageTitle = TextFormatter.formatEcashMessageTitle(remainingEcash);

            DialogHelper.showAlert(getActivity(), messageTitle, savedMessage, null, null, true);
        }

        // Redeems the slider amount as a slider change, which skips the promo reset and the
        // right-fragment hiding.
        onRedemptionClick(sliderAmount, true);


        // Sets the bottom button for a slider change after the redemption has updated the bar.
        paymentOptionsUIHandler.changeBottomButton(false, true);
    }

    private void promoCodePlusEcashGreaterThanBookingAmount(float totalAmount,
            float ecashRedeemed) {
        bottomBarUpdateListener.onBottomBarPriceChangeWithPromoDiscount(
                ecashRedeemed, promoCodeView.promoType);
        // The slider amount is the part of the total left after the eCash figure. Example: total
        // 1000 and 300 give a slider of 700.
        changeSlider((int) (totalAmount - ecashRedeemed));
        promoCodeView.promoCodeEditText.setEnabled(false);
        promoCodeView.promoCodeClearButtom.setVisibility(View.GONE);
    }

    private void disablePromoCodeInFullRedeemed(float totalAmount) {
        // Compares the stored int with a float exactly, so 1000 matches 1000.0 but not 1000.5.
        if (SharedPreferenceForPayment.getECashRedeemed(getActivity()) == totalAmount) {
            promoCodeView.promoCodeEditText.setEnabled(false);
            promoCodeView.promoCodeClearButtom.setVisibility(View.GONE);
        }
    }
}
