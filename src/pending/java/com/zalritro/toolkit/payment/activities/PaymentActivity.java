/*
 * Base screen for choosing a payment option and paying for a booking. Subclasses supply the
 * booking data (product, fare, tenant, discounts) and the actual payment and booking calls through
 * abstract methods; this class runs the option fragments, the bottom bar and the eCash steps. A
 * bottom-bar tap is debounced, then waits behind a progress dialog until a shared-preference flag
 * reports the review details response. It then may redeem or reverse eCash authorization before
 * completePayHandler hands off to the selected option's handler. Service replies come back through
 * onServiceSuccess and onServiceError by request code. Shared state lives in
 * currentPaymentOptionSelected, paymentMode, promoDiscount, isPayLater and payment shared
 * preferences such as the redeemed eCash amount and wallet id.
 */
package com.zalritro.toolkit.payment.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.appcommons.activities.BaseActivity;
import com.zalritro.appcommons.dialogs.IsdCodeDialog;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AllProductsInfo;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.appcommons.utils.enums.LoginLaunchMode;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.login.launchers.LoginLauncher;
import com.zalritro.toolkit.login.utils.SharedPreferenceForLogin;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.customviews.BottomBarView;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponseContainer;
import com.zalritro.toolkit.payment.domains.PaymentResponseContainer;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.domains.RedeemAndReverseAuthResponseContainer;
import com.zalritro.toolkit.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.toolkit.payment.fragments.AllPaymentOptionsFragment;
import com.zalritro.toolkit.payment.fragments.CardDetailsEntryFragment;
import com.zalritro.toolkit.payment.fragments.ECashFragment;
import com.zalritro.toolkit.payment.fragments.EmiFragment;
import com.zalritro.toolkit.payment.fragments.NetBankingFragment;
import com.zalritro.toolkit.payment.fragments.PayAtHotelFragment;
import com.zalritro.toolkit.payment.fragments.PaymentBaseFragment;
import com.zalritro.toolkit.payment.fragments.PaymentOptionFragment;
import com.zalritro.toolkit.payment.fragments.SavedCardItem;
import com.zalritro.toolkit.payment.fragments.SavedCards;
import com.zalritro.toolkit.payment.fragments.StoredCardFragment;
import com.zalritro.toolkit.payment.fragments.WalletFragment;
import com.zalritro.toolkit.payment.interfaces.DeleteSavedCardCallback;
import com.zalritro.toolkit.payment.interfaces.OnPaymentControllerResponseListener;
import com.zalritro.toolkit.payment.listeners.BottomBarUpdateListener;
import com.zalritro.toolkit.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.toolkit.payment.presenters.DeleteSavedCardsPresenter;
import com.zalritro.toolkit.payment.reflection.YatraEvents;
import com.zalritro.toolkit.payment.services.PaymentService;
import com.zalritro.toolkit.payment.utils.ActivityRequestCodes;
import com.zalritro.toolkit.payment.utils.FareBreakUpHashMap;
import com.zalritro.toolkit.payment.utils.PaymentAllOptions;
import com.zalritro.toolkit.payment.utils.PaymentMode;
import com.zalritro.toolkit.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.toolkit.payment.utils.PaymentUtils;
import com.zalritro.toolkit.payment.utils.PaymentVendor;
import com.zalritro.toolkit.payment.utils.RequestBuilder;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class PaymentActivity extends BaseActivity implements IsdCodeDialog.OnDialogButtonClickListener,
        OnQueryCompleteListener, AllPaymentOptionsFragment.OnPaymentOptionClickListener,
        ECashFragment.HideOrShowPaymentOptionsListener, ECashFragment.OnAvailEcashClickListener,
        SavedCardItem.OnclickSavedCardsListener, DeleteSavedCardCallback, OnPaymentControllerResponseListener,
        BottomBarUpdateListener, PaymentOptionsUIHandler {

    /**
     * Set only by inflateSavedCardsFragment. hideOrShowPaymentOptions treats null as "no saved
     * cards shown" and keeps both card containers hidden, and
     * updateStoredCardViewBasedOnRemainingCards reads its pager adapter after a delete.
     */
    private SavedCards savedCardsFragment;

    /**
     * Created in init and again by inflateEcashFragment. Every use elsewhere is guarded by
     * PaymentUtils.isFragmentAdded, so a detached instance is skipped.
     */
    protected ECashFragment eCashFragment;

    /**
     * Assigned only in onclickSavedCards. It is used only when the option is QB and the fragment
     * is added, or for promo and radio-button resets.
     */
    protected StoredCardFragment storedCardFragment;

    /**
     * The fragment whose paymentHandler completePayHandler calls for card, net banking, EMI and
     * wallet options. onCardClick replaces it per option, and going back resets it to
     * PaymentOptionFragment.oldInstance().
     */
    public PaymentBaseFragment paymentFragment;

    public PaymentOptionsCompleteContainer paymentOptionsCompleteContainer;

    protected TextView tvTotalPrice;

    protected String activityName;

    public float updatedPrice = 0;

    public PaymentMode paymentMode = PaymentMode.CREDIT_CARD;

    protected boolean isPayLater;

    /**
     * Drives the routing in completePayHandler and onPaymentControllerResponse.
     * hideOrShowPaymentOptions swaps it with previousPaymentOptionSelected while the eCash-only
     * view is showing.
     */
    protected PaymentAllOptions currentPaymentOptionSelected;

    /**
     * Holds the option chosen before eCash took over, so it can be restored when payment options
     * are shown again. It defaults to QB when nothing was saved.
     */
    protected PaymentAllOptions previousPaymentOptionSelected;

    /**
     * Set by onBottomBarPriceChangeWithPromoDiscount and cleared to 0 by onBottomBarPriceChange.
     * onResume feeds it to updatePrice.
     */
    protected float promoDiscount = 0.00f;

    protected float specialDiscount = 0.00f;

    protected String promoType = "";

    public BottomBarView bottomBarView;

    protected FareBreakUpHashMap fareBreakUpHashMap = new FareBreakUpHashMap();

    private DeleteSavedCardsPresenter deleteSavedCardsPresenter;

    private LinearLayout payLaterHeaderLayout;

    /**
     * Elapsed-realtime stamp of the last accepted bottom-bar tap, used by the 1500 ms debounce in
     * paymentOptionClickListener.
     */
    private long mLastClickTime;

    public void inflateBottomBarStub(int layoutId){

    }

    /**
     * Retrieve current Product Code.
     */
    public abstract String getProductCode();

    /**
     * Retrieve current Product Type.
     */
    public abstract String getProductType();

    public abstract String getAdditionalData();

    /**
     * Retrieve current super PNR.
     */
    public abstract String getSuperPNR();

    /**
     * Retrieve current tenant Name.
     */
    public abstract String getTenant();

    /**
     * Retrieve currency symbol.
     */
    public abstract String getCurrencySymbol();

    /**
     * Retrieve total price.
     */
    public abstract int getTotalPrice();

    /**
     * Retrieve fare to pay, partial or full.
     */
    public abstract int getAppropriateFareBasedOnPartialOrNot();

    /**
     * Retrieve current payment pricing id.
     */
    public abstract String getPricingId();

    /**
     * Retrieve current convenience fee.
     */
    public abstract int getConvenienceFeeAmt();

    /**
     * Check whether convenience fee is applicable or not.
     */
    public abstract boolean isConvenienceFeeApplicable();

    /**
     * Check whether booking is international or domestic.
     */
    public abstract boolean isInternational();

    /**
     * Check whether promocode is enabled or not.
     */
    public abstract boolean isPromoCodeEnabled();

    /**
     * Check whether user wants to see Fare Breakup or not.
     */
    public abstract boolean isFareBreakupIconEnabled();

    /**
     * Invoke api to make payment.
     */
    public abstract void makePaymentCall(HashMap<String, String> params, String paymentOption);

    /**
     * Invoke api to make payment with a prepared request.
     */
    public abstract void makePaymentCall(Request request, String paymentOption);

    /**
     * Inflate Layout Of Pax Info And Review Fragment to make Payment.
     */
    public abstract void inflateReviewAndPaxInfoLayout();

    /**
     * Make booking from the payment response.
     */
    public abstract void makeBookingCall(SwiftPaymentResponseContainer paymentResponseContainer);

    /**
     * Return listener for the positive button of the update price dialog.
     */
    public abstract DialogInterface.OnClickListener getUpdatePriceClickListener();

    /**
     * Track opening of the payment web view.
     */
    public abstract void trackPaymentWebViewOpen(PaymentMode paymentMode);

    /**
     * Check whether old payment flow is enabled or not.
     */
    public abstract boolean isOldPaymentEnabled();

    /**
     * Bottom-bar pay button handler, wired in initBottomBar. Taps closer than 1500 ms to the last
     * accepted one are dropped. For example, taps at 10000 ms and 11000 ms leave only the first.
     * Because mLastClickTime starts at 0, the first tap passes once the device has been up 1.5 s.
     * After that it either proceeds at once or shows the wait dialog; mListener later finishes the
     * job.
     */
    protected View.OnClickListener paymentOptionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The stamp is updated only when a tap is accepted, so a burst of fast taps keeps
            // being ignored relative to the first tap, not the latest one.
            if(SystemClock.elapsedRealtime() - mLastClickTime >= 1500){
                mLastClickTime = SystemClock.elapsedRealtime();

                boolean isResponseReceived = SharedPreferenceForPayment.getIsResponseReceived(PaymentActivity.this);

                if(isResponseReceived){
                    JavaUtilityLogger.log("Response already received");
                    // Going straight ahead skips the dialog; the eCash redeem or cancel step still
                    // runs before the payment.
                    redeemECashAndProceedForPayment();
                }else {
                    JavaUtilityLogger.log("Response has not been received yet..so showing dialog");
                    // The payment is not started here. It resumes from mListener when the flag
                    // turns true while this dialog is still showing.
                    showDialogTillSaveReviewDetailResponseIsReceived();
                }
            }
        }
    };

    /**
     * Kept as a field so mListener can check isShowing and dismiss it, and so onDestroy can
     * dismiss it.
     */
    private ProgressDialog progressDialog;

    /**
     * Shows a blocking "Please wait" dialog that survives outside touches but can be cancelled
     * with back.
     */
    private void showDialogTillSaveReviewDetailResponseIsReceived() {
        progressDialog = new ProgressDialog(PaymentActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCanceledOnTouchOutside(false);
        // If the user cancels, isShowing becomes false, so mListener will not continue the payment
        // when the flag arrives; the user must tap pay again.
        progressDialog.setCancelable(true);
        progressDialog.show();

    }

    /**
     * Redeem or cancel eCash as needed, then continue with the payment.
     */
    private void redeemECashAndProceedForPayment() {
        // In the old flow the stored eCash state picks the next step. CANCEL_AND_REDEEM redeems,
        // CANCEL reverses the authorization, and anything else pays directly. Both service calls
        // end in onEcashServiceCallReceived, which calls completePayHandler on the way forward.
        if(isOldPaymentEnabled()){
            String  ecashOptionSelected = PaymentUtils.getCurrentEcashState(PaymentActivity.this);

            if(("CANCEL_AND_REDEEM").equalsIgnoreCase(ecashOptionSelected)){
                redeemNCancelServiceCalls(true);
            }else if(("CANCEL").equalsIgnoreCase(ecashOptionSelected)){
                redeemNCancelServiceCalls(false);
            }else {
                completePayHandler();
            }
        }else {
            completePayHandler();
        }
    }


    /**
     * Read by changeBottomButton, where a true value overrides the other labels and shows "Pay At
     * Hotel".
     */
    public void setPayLater(boolean encash)
    {
        this.isPayLater = encash;
    }

    /**
     * Redeem eCash, or reverse its authorization.
     */
    public void redeemNCancelServiceCalls(boolean redeem) {
        // Redeem sends the stored auth key, max YLP, redeemed eCash amount, wallet id and current
        // user's email. The reply comes back tagged REQUEST_REDEEM_AUTH, which onServiceSuccess
        // and onServiceError match to call onEcashServiceCallReceived(false, ...).
        if (redeem) {
            PaymentService.redeemAuthService(RequestBuilder.redeemAuthRequest(
                    PaymentActivity.this,
                    SharedPreferenceForPayment.getAuthCredentials(PaymentActivity.this, "authKey"),
                    PaymentUtils.getMaxYlp(PaymentActivity.this),
                    getProductCode(),
                    "yatra",
                    getSuperPNR(),
                    SharedPreferenceForPayment.getECashRedeemed(PaymentActivity.this) + "",
                    SharedPreferenceForLogin.getCurrentUser(PaymentActivity.this).getEmailId(),
                    SharedPreferenceForPayment.getWalletId(PaymentActivity.this),
                    isInternational()
            ), RequestCodes.REQUEST_REDEEM_AUTH, PaymentActivity.this, PaymentActivity.this, getTenant());
        } else {
            // Reverse sends the wallet id, not an amount. Its reply, tagged REQUEST_REVERSE_AUTH,
            // reaches onEcashServiceCallReceived(true, ...), which proceeds with payment even on
            // failure.
            PaymentService.reverseAuthService(RequestBuilder.reverseAuthRequest(PaymentActivity.this,
                    SharedPreferenceForPayment.getAuthCredentials(PaymentActivity.this, "authKey"),
                    SharedPreferenceForPayment.getWalletId(PaymentActivity.this),
                    getProductCode(),
                    "yatra",
                    getSuperPNR(),
                    SharedPreferenceForLogin.getCurrentUser(PaymentActivity.this).getEmailId(),
                    isInternational()
            ), RequestCodes.REQUEST_REVERSE_AUTH,
                    PaymentActivity.this, PaymentActivity.this, getTenant());
        }
    }

    /**
     * Preferences watched for the flag telling that the review details response was received.
     */

    private SharedPreferences mPrefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters. The preference listener is registered before anything can set the flag.
        // eCash and wallet id are reset before init and initBottomBar, so price updates start from
        // zero redeemed eCash. The promo-enabled flag is stored before any fragment reads it.
        super.onCreate(savedInstanceState);

        // This private preference file is the one mListener watches. onDestroy unregisters the
        // listener from the same instance.
        mPrefs = getSharedPreferences("is_Response_Received_file", Context.MODE_PRIVATE);
        mPrefs.registerOnSharedPreferenceChangeListener(mListener);
        AllProductsInfo.currentProduct = getProductType();
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        SharedPreferenceForPayment.storeMiscellaneousData("is_promo_code_enabled", isPromoCodeEnabled(), PaymentActivity.this);
        resetPreviousECashAndWalletId();
        init();
        initBottomBar();
        setToolbarHeaderText("Make Payment");
    }

    /**
     * Storing 0 redeemed eCash and an empty wallet id means updatePrice and the EMI amount in
     * onCardClick start without eCash until a new redemption is stored.
     */
    private void resetPreviousECashAndWalletId() {
        SharedPreferenceForPayment.storeECashRedeemed(PaymentActivity.this, 0);
        SharedPreferenceForPayment.storeWalletId(PaymentActivity.this, "", null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the shown price with the current promo discount whenever the screen returns
        // to the foreground.
        updatePrice(this instanceof PaymentActivity ? getPromoDiscount() : 0f);
    }

    /**
     * Continue the payment once the response flag is set while the wait dialog is showing.
     */

    public SharedPreferences.OnSharedPreferenceChangeListener mListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        // Fires for a change to any key in the watched file, so it rechecks the boolean flag
        // itself. It continues the payment only when the flag is true and the wait dialog is still
        // showing. That second check keeps one flag change from starting a payment the user never
        // waited for.
        public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
            JavaUtilityLogger.log("=============","Response Received");
            if(mPrefs.getBoolean("isResponseReceived_key",false)){
                JavaUtilityLogger.log("Response received now in SharedPrefs Change Listener");
                if(progressDialog!=null && progressDialog.isShowing()) {
                    JavaUtilityLogger.log("Response received now in SharedPrefs Change Listener ... Dialog is showing here");
                    progressDialog.dismiss();
                    redeemECashAndProceedForPayment();
                }
            }
        }
    };

    @Override
    public void onCardClick(View view, String paymentType) {
        // Collapsing pay-later first, through the header's click listener, turns pay-later off
        // before a card or bank option is chosen.
        collapsePayLater();
        if (PaymentUtils.isFragmentAdded(storedCardFragment)) {
            storedCardFragment.unSelectedAllCardRadioButtons();
            storedCardFragment.promoCodeView.promoCodeEditTextHandler();
            storedCardFragment.collapseStoreCard();
        }
        if (PaymentUtils.isFragmentAdded(eCashFragment)) {
            eCashFragment.promoCodeView.promoCodeEditTextHandler();
        }

        int content_frame = R.id.content_frame;
        if ("CREDIT_CARD".equalsIgnoreCase(paymentType)) {
            paymentMode = PaymentMode.CREDIT_CARD;
            currentPaymentOptionSelected = PaymentAllOptions.CreditCard;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = CardDetailsEntryFragment.newInstance(false);
        } else if ("DEBIT_CARD".equalsIgnoreCase(paymentType)) {
            paymentMode = PaymentMode.DEBIT_CARD;
            currentPaymentOptionSelected = PaymentAllOptions.DebitCard;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = CardDetailsEntryFragment.newInstance(true);
        } else if ("NETBANKING".equalsIgnoreCase(paymentType)) {
            paymentMode = PaymentMode.NETBANKING;
            currentPaymentOptionSelected = PaymentAllOptions.NetBanking;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = NetBankingFragment.newInstance();
        } else if ("EMI".equalsIgnoreCase(paymentType)) {
            paymentMode = PaymentMode.EMI;
            currentPaymentOptionSelected = PaymentAllOptions.EMI;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            // The EMI fragment gets the amount left after eCash. For example, a total of 12000
            // with 2000 eCash redeemed gives 10000.
            paymentFragment = EmiFragment.newInstance(getTotalPrice() - SharedPreferenceForPayment.getECashRedeemed(PaymentActivity.this));
        } else if ("MW".equalsIgnoreCase(paymentType)) {
            paymentMode = PaymentMode.MW;
            currentPaymentOptionSelected = PaymentAllOptions.MW;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = WalletFragment.newInstance();
        }
        paymentFragment.setOnUpdatePriceClickListener(getUpdatePriceClickListener());
        // The header comes from the mode's payment name, with fixed labels for EMI, net banking
        // and wallets.
        String headerText = paymentMode.getPaymentName();
        if (paymentMode == PaymentMode.EMI) {
            headerText = "EMI";
        }
        if (paymentMode == PaymentMode.NETBANKING) {

            headerText = "Net Banking";

        }
        if (paymentMode == PaymentMode.MW) {

            headerText = "Wallets";

        }

        setToolbarHeaderText(headerText);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);


        // When exactly one entry is already on the back stack (a previous option fragment), it is
        // popped first. Switching options therefore never stacks two entry fragments, and one back
        // press returns to the list.
        if (paymentFragment != null && getSupportFragmentManager().getBackStackEntryCount() == 1) {
            getSupportFragmentManager().popBackStack();
        }

        fragmentTransaction.add(content_frame, paymentFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();

        // The proceed button is shown after 700 ms, roughly after the 'slide in' animation.
        // onBackPressed hides it again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomBarView.showProceedToPay();
            }
        }, 700);

    }


    /**
     * Base layout: the option list fragment as content, plus an eCash fragment instance.
     * inflateEcashFragment replaces that instance before attaching it.
     */
    protected void init() {
        paymentFragment = PaymentOptionFragment.newInstance(true);
        setContentView(paymentFragment, true);
        eCashFragment = new ECashFragment();

    }

    @Override
    public void onBackPressed() {
        if (AppCommonUtils.isErrorViewExist(this)) {
            dismissError(null);
        }else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            paymentFragment = PaymentOptionFragment.oldInstance();
            setToolbarHeaderText("Make Payment");
            bottomBarView.hideBottomBar();
        } else if (!getSupportFragmentManager().popBackStackImmediate()) {
            supportFinishAfterTransition();
        }

    }


    public void fareBreakupIconClicked() {
        YatraEvents.getLOBClass().logFareBreakupIconClicked(PaymentActivity.this);
    }


    /**
     * Hook for subclasses to show the updated price.
     *
     * @param totalPrice
     */
    protected void priceTextViewsUpdate(float totalPrice) {

    }


    /**
     * Each show creates a new eCash fragment and replaces whatever was in the container, so
     * eCashFragment always points at the attached one. Hiding only changes visibility and keeps
     * the fragment.
     */
    public void inflateEcashFragment(boolean show) {
        if (show) {
            eCashFragment = new ECashFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container_ecash, eCashFragment);
            fragmentTransaction.commit();
            findViewById(R.id.fragment_container_ecash).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fragment_container_ecash).setVisibility(View.GONE);
        }
    }

    /**
     * Showing creates a new SavedCards fragment and reveals both card containers. Hiding only sets
     * both containers to GONE.
     */
    public void inflateSavedCardsFragment(boolean show) {
        if (show) {
            savedCardsFragment = SavedCards.newInstance();
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.anim_fade_in_from_right, R.anim.anim_fade_out_to_right)
                    .replace(R.id.saved_card_container, savedCardsFragment).commit();
            findViewById(R.id.saved_card_container).setVisibility(View.VISIBLE);
            findViewById(R.id.stored_card_container).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.saved_card_container).setVisibility(View.GONE);
            findViewById(R.id.stored_card_container).setVisibility(View.GONE);
        }
    }


    @Override
    public void hideRightFragment() {
        if (isTablet) {
            onBottomBarPriceChange();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction
                    .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);

            if (paymentFragment != null && getSupportFragmentManager().getBackStackEntryCount() > 0) {
                fragmentTransaction.remove(paymentFragment).commit();
            }
            if (currentPaymentOptionSelected != PaymentAllOptions.QB && currentPaymentOptionSelected != PaymentAllOptions.ECASH
                    && currentPaymentOptionSelected != (PaymentAllOptions.PayAtHotel) ) {

                paysecurelyButtonVisibile(false);
            }
        }

    }

    @Override
    public void hideRightFragment(boolean isBackButtonPressed) {
        if (isTablet) {
            if (!isBackButtonPressed) {
                onBottomBarPriceChange();
            }
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction
                    .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);

            if (paymentFragment != null && getSupportFragmentManager().getBackStackEntryCount() > 1) {
                fragmentTransaction.remove(paymentFragment).commit();
            }

            if (currentPaymentOptionSelected != PaymentAllOptions.QB && currentPaymentOptionSelected != PaymentAllOptions.ECASH
                    && currentPaymentOptionSelected != (PaymentAllOptions.PayAtHotel)) {

                paysecurelyButtonVisibile(false);
            }

        }
    }

    /**
     * Final hand-off of a pay tap, after the eCash step. QB with an added stored-card fragment
     * pays through eCash in the book-now flow, and through the stored card otherwise. Pay at hotel
     * asks for confirmation first, and eCash pays directly. Any other option uses
     * paymentFragment's own handler.
     */
    public void completePayHandler() {
        if ((currentPaymentOptionSelected == PaymentAllOptions.QB)
                && PaymentUtils.isFragmentAdded(storedCardFragment)) {
            if (bottomBarView.isBookNowFlow()) {
                if (PaymentUtils.isFragmentAdded(eCashFragment)) {
                    eCashFragment.paymentHandler();
                }
            } else {
                storedCardFragment.paymentHandler();
            }
        }
        else if (currentPaymentOptionSelected == PaymentAllOptions.PayAtHotel) {
            onPayLaterConfirmationClick();
        }
        else if (currentPaymentOptionSelected == PaymentAllOptions.ECASH) {
            makeECashPaymentCall();
        } else {
            paymentFragment.paymentHandler();
        }

    }

    /**
     * Both flows send the eCash request with empty card fields and a zero amount. The old flow
     * labels it with the enum name; the new flow uses the display payment name.
     */
    private void makeECashPaymentCall() {
        if(isOldPaymentEnabled()){
            HashMap<String, String> eCashRequest = RequestBuilder.buildECashPaymentRequest(PaymentActivity.this, "", 0.0f, "");
            makePaymentCall(eCashRequest,PaymentMode.ECASH.name());
        }else {
            HashMap<String, String> eCashRequest = RequestBuilder.buildPaySwiftECashPaymentRequest(PaymentActivity.this, "", 0.0f, "");
            makePaymentCall(eCashRequest,PaymentMode.ECASH.getPaymentName());
        }
    }


    /**
     * Confirmation dialog for pay-at-hotel. The stored message's "Rs." text is swapped for the
     * rupee symbol resource. The payment request goes out only when the confirm button is pressed.
     */
    public void onPayLaterConfirmationClick() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payathotel_reconfirmation_dialogue);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button confirmationBtn = (Button) dialog.findViewById(R.id.payathotel_confirmation_button);
        TextView textView = (TextView) dialog.findViewById(R.id.payathotel_description_textview);
        textView.setText(SharedPreferenceForPayment.getPayAtHotelPopUpMessage(this).replace("Rs.",
                getResources().getString(R.string.rupee_symbol)));

        confirmationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                doPaymentForPayLater();
            }
        });

        dialog.show();

    }

    /**
     * Logs a tracking event, marks a payment as in progress, then sends a card-style request. It
     * uses the PAY_AT_HOTEL mode, the OTHER vendor and empty card fields. onServiceError clears
     * the in-progress flag on non-network failures.
     */
    public void doPaymentForPayLater() {
        // evtActions is shared and cleared first, so keys from an earlier event do not leak into
        // this one.
        evtActions.clear();

        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Payment");
        evtActions.put("param1", "eCash");
        evtActions.put("param2", 0);
        evtActions.put("param3", 0);
        evtActions.put("param4", 0);
        CommonSdkConnector.trackEvent(evtActions);

        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, PaymentActivity.this);

        HashMap<String, String> paymentRequest = RequestBuilder.buildPaySwiftCardPaymentRequest(PaymentActivity.this,
                "", "", "", "", "", PaymentMode.PAY_AT_HOTEL, PaymentVendor.OTHER,
                "", false, 0.0f, "", "", "", "", "", "",
                "", false, "");

        makePaymentCall(paymentRequest,PaymentMode.PAY_AT_HOTEL.name());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The presenter is created and started on every onStart and stopped in onStop, so card
        // deletes work only while the screen is visible.
        deleteSavedCardsPresenter = new DeleteSavedCardsPresenter(this);
        deleteSavedCardsPresenter.start();
        tvTotalPrice = (TextView) findViewById(R.id.total_amount_tv);
        // The header total uses the full total price, not the amount after eCash or promo.
        tvTotalPrice.setText(TextFormatter.formatPriceText(getTotalPrice(), PaymentActivity.this));

    }

    /**
     * Inflates the bottom bar layout and binds paymentOptionClickListener to it, so every pay tap
     * passes through the debounce and wait logic.
     */
    public void initBottomBar() {
        View view = inflateBottomBar(R.layout.payment_bottom_bar,false);
        bottomBarView = (BottomBarView) findViewById(R.id.bottombar_view);
        bottomBarView.init(view, paymentOptionClickListener);

    }

    public BottomBarView getBottomBarView() {
        return bottomBarView;
    }

    /**
     * Picks the stored-card login mode that matches how the user last signed in, as the shared
     * preference reports it.
     */
    public void toggleLoginView() {
        // If user did facebook login
        if (AppCommonsSharedPreference.isFacebookLogin(PaymentActivity.this)) {
            toggleLoginView(LoginLaunchMode.STORED_CARD_FB_LOGIN);
        }
        // Otherwise the user used the app's own login
        else {
            toggleLoginView(LoginLaunchMode.STORED_CARD_YATRA_LOGIN);
        }
    }
    public void toggleLoginView(LoginLaunchMode loginLaunchMode) {
        LoginLauncher loginLauncher = LoginLauncher.getInstance("");
        loginLauncher.launch(loginLaunchMode, this);
    }

    /**
     * Resolves activityName, set by setActivity, to a class. Returns null when the name is not
     * found.
     */
    private Class getActivity() {
        Class theClass = null;
        try {
            theClass = Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return theClass;
    }

    protected void setActivity(String activityName) {
        this.activityName = activityName;
    }

    @Override
    protected void onServiceSuccess(ResponseContainer response) {
        try {
            if (response.getRequestCode().equals(RequestCodes.REQUEST_STORED_CARD)) {
                CardsAndECashResponseContainer cardsAndECashResponseContainer = ((CardsAndECashResponseContainer) response);
                if (cardsAndECashResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                    PaymentUtils.storeCardsAndECash(PaymentActivity.this, cardsAndECashResponseContainer.getCardsAndECashResponse());

                    try {
                        int currentEcashStatus = PaymentUtils.getCardsAndECash(PaymentActivity.this).getEcash();
                        // The flag is set only to true here. A smaller balance leaves any earlier
                        // value in place.
                        if (currentEcashStatus >= getTotalPrice()) {
                            SharedPreferenceForPayment.setIsECashEqualToBkgAmt(PaymentActivity.this, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                else if (response.getResCode() == ResponseCodes.LOGIN_EXPIRED.getResponseValue() ||
                        response.getResCode() == ResponseCodes.TOO_OLD_LOGIN_SESSION.getResponseValue()) {
                    AppCommonUtils.displayErrorMessage(this, response.getResMessage(), false);
                    AppCommonsSharedPreference.setLastErrorMessage(this,response.getResMessage());
                    toggleLoginView();

                } else {
                    AppCommonUtils.displayErrorMessage(this, response.getResMessage(), false);
                }


            } else if (response.getRequestCode().equals(RequestCodes.REQUEST_REDEEM_AUTH)) {
                RedeemAndReverseAuthResponseContainer redeemAuthResponseContainer = (RedeemAndReverseAuthResponseContainer) response;

                onEcashServiceCallReceived(false, redeemAuthResponseContainer);

            } else if (response.getRequestCode().equals(RequestCodes.REQUEST_REVERSE_AUTH)) {
                RedeemAndReverseAuthResponseContainer redeemAuthResponseContainer = (RedeemAndReverseAuthResponseContainer) response;
                onEcashServiceCallReceived(true, redeemAuthResponseContainer);

            }

        } catch (Exception e) {
            e.printStackTrace();


        }
    }

    @Override
    protected void onServiceError(ResponseContainer errorResponse, RequestCodes requestCode) {
        // Network loss only shows the offline message. Other failures still send redeem and
        // reverse replies to onEcashServiceCallReceived, so a failed redeem offers a retry and a
        // failed reverse still proceeds. Afterwards the in-progress flag is cleared.
        if (errorResponse.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            AppCommonUtils.displayErrorMessage(this, getString(R.string.offline_error_message_text), false);
        } else {


            if (requestCode.equals(RequestCodes.REQUEST_REDEEM_AUTH)) {
                RedeemAndReverseAuthResponseContainer redeemAuthResponseContainer = (RedeemAndReverseAuthResponseContainer) errorResponse;
                onEcashServiceCallReceived(false, redeemAuthResponseContainer);
            } else if (requestCode.equals(RequestCodes.REQUEST_REVERSE_AUTH)) {
                RedeemAndReverseAuthResponseContainer redeemAuthResponseContainer = (RedeemAndReverseAuthResponseContainer) errorResponse;
                onEcashServiceCallReceived(true, redeemAuthResponseContainer);
            }
            SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", false, PaymentActivity.this);
        }
    }

    /**
     * Requests saved cards and eCash for a signed-in user, sending the total and pricing id. A
     * stored user id of "guest" sends nothing. Exceptions, such as a missing current user, are
     * printed and swallowed.
     */
    public void fetchStoredCards(OnServiceCompleteListener onServiceCompleteListener) {
        try {
            String user_id = SharedPreferenceForPayment.getAuthCredentials(PaymentActivity.this, "id");
            if (!user_id.equals("guest")) {
                PaymentService.getCardsWithECashService(RequestBuilder.buildCardsAndECashRequest(PaymentActivity.this,
                        SharedPreferenceForLogin.getCurrentUser(PaymentActivity.this).getEmailId(),
                        SharedPreferenceForPayment.getAuthCredentials(PaymentActivity.this, "authKey"),
                        getTotalPrice() + "", getPricingId()), RequestCodes.REQUEST_STORED_CARD, PaymentActivity.this, onServiceCompleteListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Store the wallet id from a redeem or reverse auth response and continue the payment.
     */
    public void onEcashServiceCallReceived(boolean isCancelAuth, RedeemAndReverseAuthResponseContainer redeemAuthResponseContainer) {
        boolean isSuccess = (redeemAuthResponseContainer != null && redeemAuthResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) ? true : false;

        if (isSuccess) {

            if (isCancelAuth) {
                SharedPreferenceForPayment.storeWalletId(PaymentActivity.this, "", redeemAuthResponseContainer);
            } else {
                SharedPreferenceForPayment.storeWalletId(PaymentActivity.this, redeemAuthResponseContainer.getRedeemAndReverseAuthResponse().getWalletId(), redeemAuthResponseContainer);
            }
            completePayHandler();
        } else {
            if (isCancelAuth) {
                completePayHandler();
            } else {
               initializePayNowDialog();

            }
        }
    }


    /**
     * Loads cards and eCash through fetchStoredCards, then logs the expand event. Results go to
     * the caller's listener.
     */
    public void onExpandStoredCardClick(OnServiceCompleteListener onServiceCompleteListener) {
        fetchStoredCards(onServiceCompleteListener);
        YatraEvents.getLOBClass().logStoredCardExpand(PaymentActivity.this);
    }

    @Override
    public void hideOrShowPaymentOptions(boolean hide) {
        if (hide) {
            previousPaymentOptionSelected = currentPaymentOptionSelected;
            currentPaymentOptionSelected = PaymentAllOptions.ECASH;
            hideRightFragment();
            // The pay-later header is touched only after inflatePayLater has set it and pay-later
            // is enabled.
            if(payLaterHeaderLayout != null && isPayLaterEnabled()){
                collapsePayLater();
                payLaterHeaderLayout.setVisibility(View.GONE);
            }

            findViewById(R.id.fragment_container_payment_options).setVisibility(View.GONE);
            findViewById(R.id.stored_card_container).setVisibility(View.GONE);
            findViewById(R.id.saved_card_container).setVisibility(View.GONE);
            findViewById(R.id.tv_select_payment_option).setVisibility(View.GONE);
            changeBottomButton(false, true);



        } else {

            if (previousPaymentOptionSelected == null) {
                previousPaymentOptionSelected = PaymentAllOptions.QB;
            }

            if(payLaterHeaderLayout != null && isPayLaterEnabled()){
              payLaterHeaderLayout.setVisibility(View.VISIBLE);
            }

            currentPaymentOptionSelected = previousPaymentOptionSelected;
            changeBottomButton(true, false);

            if (currentPaymentOptionSelected == PaymentAllOptions.QB) {
            }

            if (savedCardsFragment == null) {
                findViewById(R.id.stored_card_container).setVisibility(View.GONE);
                findViewById(R.id.saved_card_container).setVisibility(View.GONE);
            }

            findViewById(R.id.fragment_container_payment_options).setVisibility(View.VISIBLE);
            if (savedCardsFragment != null) {
                // A null pager adapter falls to the else branch, so the card containers are shown.
                if (savedCardsFragment.getmPagerAdapter() != null && savedCardsFragment.getmPagerAdapter().getmQBCardsList().isEmpty()) {
                    findViewById(R.id.stored_card_container).setVisibility(View.GONE);
                    findViewById(R.id.saved_card_container).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.stored_card_container).setVisibility(View.VISIBLE);
                    findViewById(R.id.saved_card_container).setVisibility(View.VISIBLE);
                }
            }
            findViewById(R.id.tv_select_payment_option).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBottomBarPriceChange() {
        updatePrice(0.00f);
        promoDiscount = 0f;
        promoType = "";
        changePayButtonText();
        fareBreakUpHashMap.removeDiscountRow();
        fareBreakUpHashMap.addSpecialDiscountRowIfAny(specialDiscount);
    }

    @Override
    public void onBottomBarPriceChangeWithPromoDiscount(float discountedPrice, String promoType) {
        updatePrice(discountedPrice);
        this.promoDiscount = discountedPrice;
        this.promoType = promoType;
        changePayButtonText();
        fareBreakUpHashMap.updateECashRow(PaymentActivity.this);
        fareBreakUpHashMap.addSpecialOrPromoDiscountRow(promoType, specialDiscount, promoDiscount);
    }

    /**
     * Shown price = fare to pay − (redeemed eCash + discount). For example, fare 5000, eCash 500
     * and discount 200 give 4300. Nothing is updated when the fare is zero or less. The result
     * goes to priceTextViewsUpdate, which does nothing here.
     */
    public void updatePrice(float discount) {
        float fullFare = getAppropriateFareBasedOnPartialOrNot();
        if (fullFare <= 0)
            return;
        priceTextViewsUpdate(fullFare - (SharedPreferenceForPayment.getECashRedeemed(this) + discount));
    }

    public void changePayButtonText() {

        if (isPayLater)
        {

        }
        else if ((getAppropriateFareBasedOnPartialOrNot() - promoDiscount - (SharedPreferenceForPayment.getECashRedeemed(this))) > 0 ) {
        }
    }

    @Override
    public void onPaymentControllerResponse(PaymentResponseContainer paymentResponse) {
        Intent intent = new Intent(PaymentActivity.this, JuspayActivity.class);
        int amount = getDisplayedAmountInStrip(paymentResponse);
        intent.putExtra("payment_response_key", paymentResponse.getPaymentResponse());
        intent.putExtra("UpdatedPrice", amount);
        intent.putExtra("ssoToken", SharedPreferenceForPayment.getAuthCredentials(PaymentActivity.this, "authKey"));
        startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
    }

    @Override
    public void onPaymentControllerResponse(SwiftPaymentResponseContainer paymentResponse) {
        if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && !openWebviewForFullEcashBooking()) {
            makeBookingCall(paymentResponse);
        } else {
            trackPaymentWebViewOpen(paymentMode);
            Intent intent = new Intent(PaymentActivity.this, JuspayPaymentSwiftActivity.class);
            int amount = getDisplayedAmountInStrip(paymentResponse);
            intent.putExtra("payment_response_key", paymentResponse.getRedirectMap());
            intent.putExtra("portalUrl", paymentResponse.getRurl());
            if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && openWebviewForFullEcashBooking()) {
                intent.putExtra("rurl", paymentResponse.getRurl());
            } else {
                intent.putExtra("rurl", paymentResponse.getRedirectMap().get("rurl"));
            }
            intent.putExtra("UpdatedPrice", amount);
            intent.putExtra("ssoToken", SharedPreferenceForPayment.getAuthCredentials(PaymentActivity.this, "authKey"));
            startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
        }
    }


    /**
     * Takes the "amount" gateway entry and drops everything after the first dot, so "1234.56"
     * becomes 1234. A missing entry or unparsable text gives 0, since parsing the empty string
     * throws and is caught.
     */
    private int getDisplayedAmountInStrip(PaymentResponseContainer paymentResponse) {
        String amount = "";
        if (paymentResponse != null && paymentResponse.getPaymentResponse().getPaymentGatewayData() != null
                && paymentResponse.getPaymentResponse().getPaymentGatewayData().containsKey("amount")) {
            amount = paymentResponse.getPaymentResponse().getPaymentGatewayData().get("amount");
        }
        if (amount.contains(".")) {
            amount = amount.split("\\.")[0];
        }
        int displayedAmount = 0;

        try {
            displayedAmount = Integer.parseInt(amount);
        } catch (Exception e) {
        }

        return displayedAmount;

    }


    /**
     * Same rule as the other overload but reads the redirect map. For example, "799.00" becomes
     * 799, and a missing "amount" key gives 0.
     */
    private int getDisplayedAmountInStrip(SwiftPaymentResponseContainer paymentResponse) {
        String amount = "";
        if (paymentResponse != null && paymentResponse.getRedirectMap() != null
                && paymentResponse.getRedirectMap().containsKey("amount")) {
            amount = paymentResponse.getRedirectMap().get("amount");
        }
        if (amount.contains(".")) {
            amount = amount.split("\\.")[0];
        }
        int displayedAmount = 0;

        try {
            displayedAmount = Integer.parseInt(amount);
        } catch (Exception e) {
        }
        return displayedAmount;

    }

    @Override
    public void onAvailEcashClick() {
        startActivity(new Intent(PaymentActivity.this, AvailEcashActivity.class));

    }

    @Override
    public void onDestroy() {
        mPrefs.unregisterOnSharedPreferenceChangeListener(mListener);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onClickPositiveButton(String dailedIsdCode) {
        if ((currentPaymentOptionSelected == PaymentAllOptions.QB)
                && PaymentUtils.isFragmentAdded(storedCardFragment)) {
            storedCardFragment.setIsdCodeText(dailedIsdCode);
        } else if (PaymentUtils.isFragmentAdded(paymentFragment)) {
            ((CardDetailsEntryFragment) paymentFragment).setIsdCodeText(dailedIsdCode);
        }
    }

    @Override
    public void onClickNegetiveButton() {

    }

    @Override
    public PaymentAllOptions getPaymentOptionSelected() {
        return currentPaymentOptionSelected;
    }


    @Override
    public void setPaymentOptionSelected(PaymentAllOptions paymentOption) {
        this.currentPaymentOptionSelected = paymentOption;
        if (isTablet) {
            String heading = "";
            if ((currentPaymentOptionSelected != PaymentAllOptions.QB)
                    && (currentPaymentOptionSelected != PaymentAllOptions.ECASH)
                    && (currentPaymentOptionSelected != PaymentAllOptions.PayAtHotel)){
                heading = currentPaymentOptionSelected.getPaymentOptionType();
                if (currentPaymentOptionSelected == PaymentAllOptions.EMI) {
                    heading = "EMI via Credit Card";
                }
            }
            setToolbarHeaderText(heading);
        }
    }

    /**
     * Changes the option without the tablet header update that setPaymentOptionSelected does.
     */
    public void setCurrentPaymentOptionSelected(PaymentAllOptions paymentOption) {
        this.currentPaymentOptionSelected = paymentOption;
    }

    @Override
    public void collapseStoredCardSection() {
        if (storedCardFragment != null) {
            storedCardFragment.collapseStoreCard();
        }
    }

    @Override
    public void promoCodeReset(String promoText) {

        if (promoText.equals("JUSTCASHOVERRIDE") && PaymentUtils.isFragmentAdded(eCashFragment)) {
            eCashFragment.promoCodeView.promoCodeEditTextHandler();
        } else {
            hideRightFragment();
            onBottomBarPriceChange();
            if (promoText.equals(PaymentAllOptions.QB.getPaymentOptionType()) && PaymentUtils.isFragmentAdded(eCashFragment)) {
                eCashFragment.promoCodeView.promoCodeEditTextHandler();
            }
            if (promoText.equals(PaymentAllOptions.ECASH.getPaymentOptionType()) && PaymentUtils.isFragmentAdded(storedCardFragment)) {
                storedCardFragment.promoCodeView.promoCodeEditTextHandler();
            }

            if (promoText.equals(PaymentAllOptions.ECASH.getPaymentOptionType())) {
                if (currentPaymentOptionSelected == PaymentAllOptions.ECASH) {
                    paysecurelyButtonVisibile(true);
                } else if (currentPaymentOptionSelected != PaymentAllOptions.QB) {
                    if(currentPaymentOptionSelected == PaymentAllOptions.PayAtHotel && isPayLaterExpanded()) {
                        paysecurelyButtonVisibile(true);
                    }
                        else {
                            paysecurelyButtonVisibile(false);
                        }
                    }
                }
            }
        }

    /**
     * Expanded means the pay-later header is selected. Before inflatePayLater sets the header, the
     * null access throws and is caught, so this returns false.
     */
    public boolean isPayLaterExpanded(){
        boolean isPayLaterExpanded = false;
        try {
            isPayLaterExpanded  =  payLaterHeaderLayout.isSelected();
        } catch (Exception e) {
        }
        return isPayLaterExpanded ;
    }


    @Override
    public void paysecurelyButtonVisibile(boolean paymentProceedButtonVisible) {
        if(paymentProceedButtonVisible){
            bottomBarView.showProceedToPay();
        }else {
            bottomBarView.hideBottomBar();
        }
    }

    @Override
    public void toggleLoginViewPayment(String token) {
        toggleLoginView();
    }

    @Override
    public float getCurrentBottombarPrice() {
        return getCurrentPrice();
    }

    public float getCurrentPrice() {
        return (float) 0.0;
    }

    @Override
    public float getPromoDiscount() {
        return promoDiscount;
    }

    @Override
    public void changeEcashSlider(int redeemedAmount) {
        if (PaymentUtils.isFragmentAdded(eCashFragment)) {
            eCashFragment.changeSlider(redeemedAmount);
        }
    }

    /**
     * Shown when redeeming eCash fails. Retry repeats only the redeem call, whose reply goes back
     * through onEcashServiceCallReceived. Cancel just closes, and no payment is made.
     */
    public void initializePayNowDialog() {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        String title = "Ecash Redeem Failed";
        String message = "Oops, error in redeeming eCash. Please try again!";

        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(true);

        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Retry", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PaymentActivity.this.redeemNCancelServiceCalls(true);

            }
        });

        alertDialog.show();
    }

    @Override
    public void changeBottomButton(boolean isProceedToPay,boolean isVisible) {
        if (bottomBarView != null) {
            if (isVisible) {
                bottomBarView.setVisibility(View.VISIBLE);
            }
           if(isPayLater)
            {
                bottomBarView.setText("Pay At Hotel");
            }

            else if (isProceedToPay) {
                bottomBarView.showProceedToPay();
            } else {
                bottomBarView.showBookNow();
            }
        }
    }
    /**
     * Acts only when isPayLaterEnabled is true. It shows the header, wires the expand listener and
     * marks the header unselected, then collapses through a tagged click. With eCash selected that
     * click keeps pay-later on; otherwise it turns pay-later off. Failures, such as a layout
     * without the header, are printed.
     */
    public void inflatePayLater() {

        if(isPayLaterEnabled())
        {
            try {
                setPayLater(true);
                payLaterHeaderLayout = (LinearLayout)findViewById(R.id.payAtHotelHeaderLayout);
                payLaterHeaderLayout.setVisibility(View.VISIBLE);
                payLaterHeaderLayout.setOnClickListener(OnPayLaterExpandClickListener);
                payLaterHeaderLayout.setSelected(false);
                collapsePayLater();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("Inflate Payathotel failed ");
            }
        }
    }


    @Override
    public void collapsePayLater()
    {
        if (payLaterHeaderLayout != null) {
            if (PaymentAllOptions.ECASH == getPaymentOptionSelected()) {
                payLaterHeaderLayout.setTag("collapsePayLaterEcash");
            } else {
                payLaterHeaderLayout.setTag("collapsePayLater");
            }
            payLaterHeaderLayout.performClick();
            if (isTablet) {
                setToolbarHeaderText("Make Payment");
            }
        }
    }

    /**
     * Returns false here. inflatePayLater and the header visibility checks in
     * hideOrShowPaymentOptions act only when this returns true.
     */
    @Override
    public boolean isPayLaterEnabled()
    {
        return false;
    }


    /**
     * The tag tells a programmatic collapse from a user tap and is cleared on every click, so the
     * next real tap toggles. A plain collapse tag deselects, turns pay-later off and hides the
     * child layout. An untagged tap on a collapsed header selects pay-at-hotel and resets card,
     * eCash and promo state. An untagged tap on an expanded header collapses it and hides the pay
     * button.
     */
    View.OnClickListener OnPayLaterExpandClickListener = new View.OnClickListener() {
        public void onClick(View view) {

            boolean isPayathotelcollapse = view.getTag() != null ? "collapsePayLater".equals(view.getTag().toString()) : false;
            boolean isCollapseAddedEcash = view.getTag() != null ? "collapsePayLaterEcash".equals(view.getTag().toString()) : false;

            view.setTag("");

            if(!isCollapseAddedEcash)
               {
            if(isPayathotelcollapse) {
                view.setSelected(false);
                setPayLater(false);
                changeBottomButton(true,false);
                findViewById(R.id.payathotelchildlayout).setVisibility(View.GONE);
                if(currentPaymentOptionSelected == PaymentAllOptions.PayAtHotel)
                {
                paysecurelyButtonVisibile(false);
                }
            }
            else {
                if (!view.isSelected()) {
                    // Set before hideRightFragment so that, on tablets, the pay button stays
                    // visible for this option.
                    currentPaymentOptionSelected = PaymentAllOptions.PayAtHotel;
                    hideRightFragment();
                    view.setSelected(true);
                    if (PaymentUtils.isFragmentAdded(storedCardFragment)) {
                        storedCardFragment.unSelectedAllCardRadioButtons();
                        storedCardFragment.promoCodeView.promoCodeEditTextHandler();
                        storedCardFragment.collapseStoreCard();
                    }
                    if (PaymentUtils.isFragmentAdded(eCashFragment)) {
                        eCashFragment.promoCodeView.promoCodeEditTextHandler();
                    }
                    onBottomBarPriceChange();
                    setPayLater(true);
                    setToolbarHeaderText("Make Payment"+"-"+PaymentAllOptions.PayAtHotel);

                    findViewById(R.id.payathotelchildlayout).setVisibility(View.VISIBLE);
                    changeBottomButton(false,true);

                } else {
                    view.setSelected(false);
                    setPayLater(false);
                    setToolbarHeaderText("Make Payment");
                    paysecurelyButtonVisibile(false);
                    changeBottomButton(false,false);

                    findViewById(R.id.payathotelchildlayout).setVisibility(View.GONE);
                }
            }}

        }
    };

    @Override
    public void removeAppliedEcashForPayLater() {

    }

    @Override
    public void onTaskSuccess(List<Responsible> responseData, int eventType) {

    }

    @Override
    public void onTaskError(String errorMessage, int errorEventType) {

    }

    @Override
    public void onclickSavedCards(QuickBookCards cards, int cardsClickedIndex) {

        int content_frame = R.id.content_frame;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);

        storedCardFragment = StoredCardFragment.newInstance(cards, cardsClickedIndex);
        ft.add(content_frame, storedCardFragment);
        ft.addToBackStack(null);
        ft.commit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                bottomBarView.showProceedToPay();
            }
        }, 1000);
    }

    /**
     * Adds the pay-at-hotel fragment to the content frame on the back stack, with the same
     * animation as the other option fragments.
     */
    private void launchPayatHotelFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);
        fragmentTransaction.add(R.id.content_frame, PayAtHotelFragment.newInstance());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    protected void onStop() {
        // Stops the presenter started in onStart before the activity stops.
        deleteSavedCardsPresenter.stop();
        super.onStop();
    }

    @Override
    public void onDeleteCardClicked(String cardId, int position) {
        deleteSavedCardsPresenter.startDeleteSavedCardService(cardId, getProductCode(), position);
    }

    @Override
    public void onSaveCardDeleteSuccess(String cardId, int position) {
        Toast.makeText(this, "Card is successfully deleted", Toast.LENGTH_LONG).show();
        updateStoredCardViewBasedOnRemainingCards(cardId, position);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            paymentFragment = PaymentOptionFragment.oldInstance();
            setToolbarHeaderText("Make Payment");
            bottomBarView.hideBottomBar();
        }
    }

    @Override
    public void onSaveCardDeleteFailure(ResponseContainer responseContainer) {
    }

    /**
     * Removes the card from the pager by position, hides the stored-card container when none are
     * left, then drops the card from the cached response by id.
     */
    private void updateStoredCardViewBasedOnRemainingCards(String cardId, int position) {
        if (savedCardsFragment.isAdded()) {
            savedCardsFragment.getmPagerAdapter().removeItem(position);
            if (savedCardsFragment.getmPagerAdapter().getmQBCardsList().isEmpty()) {
                findViewById(R.id.stored_card_container).setVisibility(View.GONE);
            }

        }
        updateQBCardsInSharedPreferencesAfterDeletion(cardId);

    }

    /**
     * Loads the cached cards-and-eCash response and removes the first card whose id matches. It
     * then stores the whole response back, so later reads no longer see the card. An unknown id
     * leaves the list unchanged.
     */
    private void updateQBCardsInSharedPreferencesAfterDeletion(String cardId) {

        CardsAndECashResponse cardsAndECashResponse = SharedPreferenceForPayment.getCardsAndECashData(PaymentActivity.this);
        ArrayList<QuickBookCards> quickBookCards = cardsAndECashResponse.getQbCards().getQuickBookCards();
        JavaUtilityLogger.logValue("Size before deletion: ", quickBookCards.size() + "");
        Iterator<QuickBookCards> it = quickBookCards.iterator();
        while (it.hasNext()) {
            QuickBookCards quickBookCard = it.next();
            if (quickBookCard.getCardId().equals(cardId)) {
                it.remove();
                break;
            }
        }

        JavaUtilityLogger.logValue("Size After deletion: ", quickBookCards.size() + "");

        cardsAndECashResponse.getQbCards().setQuickBookCards(quickBookCards);
        SharedPreferenceForPayment.storeCardsAndECashData(PaymentActivity.this, cardsAndECashResponse);
    }

    @Override
    public Context getContext() {
        return PaymentActivity.this;
    }
}
