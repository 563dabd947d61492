/*
 * Runs the payment screen of a booking: it shows the payment options, the bottom pay bar, the
 * eCash, voucher and saved-card sections and a session countdown, while subclasses supply the
 * fare, product and booking hooks through abstract methods. A tap on the pay bar waits until the
 * isResponseReceived_key preference is set, then may redeem or reverse eCash over the network,
 * then dispatches through completePayHandler to a fragment's submitPayment or to makePaymentCall.
 * Gateway replies come back in onPaymentControllerResponse and open PaymentWebViewActivity, or go
 * through the Google Pay and Paytm SDK launchers and onActivityResult. State is shared through
 * currentPaymentOptionSelected, paymentMode, paymentFragment and values kept in
 * SharedPreferenceForPayment, such as eCash redeemed, vouchers and wallet id. A static flag set by
 * device profiling decides whether a saved-card payment is sent at once or after a wait.
 */
package com.zalritro.payment.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.apps.nbu.paisa.inapp.client.api.PaymentsClient;
import com.google.android.apps.nbu.paisa.inapp.client.api.Wallet;
import com.google.android.apps.nbu.paisa.inapp.client.api.WalletUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.threatmetrix.TrustDefender.Config;
import com.threatmetrix.TrustDefender.EndNotifier;
import com.threatmetrix.TrustDefender.ProfilingOptions;
import com.threatmetrix.TrustDefender.ProfilingResult;
import com.threatmetrix.TrustDefender.THMStatusCode;
import com.threatmetrix.TrustDefender.TrustDefender;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.NetworkUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.R;
import com.zalritro.payment.adapters.SavedCardAdapter;
import com.zalritro.payment.customviews.BottomBarView;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.CardsAndECashResponseContainer;
import com.zalritro.payment.domains.CheckBalanceResponseContainer;
import com.zalritro.payment.domains.PaymentResponseContainer;
import com.zalritro.payment.domains.PreActionNudge;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.domains.RedeemAndReverseAuthResponseContainer;
import com.zalritro.payment.domains.SwiftPaymentResponseContainer;
import com.zalritro.payment.domains.TezMerchantInfo;
import com.zalritro.payment.fragments.BasePaymentFragment;
import com.zalritro.payment.fragments.CashPoolFragment;
import com.zalritro.payment.fragments.EmiCardFragment;
import com.zalritro.payment.fragments.GiftVoucherFragment;
import com.zalritro.payment.fragments.NetBankingFragment;
import com.zalritro.payment.fragments.PayLaterFragment;
import com.zalritro.payment.fragments.PaymentCardDetailsFragment;
import com.zalritro.payment.fragments.PaymentOptionsFragment;
import com.zalritro.payment.fragments.PaymentUpiFragment;
import com.zalritro.payment.fragments.PaypalFragment;
import com.zalritro.payment.fragments.QuickBookCardFragment;
import com.zalritro.payment.fragments.RedeemEcashFragment;
import com.zalritro.payment.fragments.SavedCardsFragment;
import com.zalritro.payment.fragments.WalletPaymentFragment;
import com.zalritro.payment.interfaces.DeleteSavedCardCallback;
import com.zalritro.payment.interfaces.OnPaymentControllerResponseListener;
import com.zalritro.payment.paymentutils.PaymentOptionsCompleteContainer;
import com.zalritro.payment.presenters.DeleteSavedCardPresenter;
import com.zalritro.payment.services.PaymentService;
import com.zalritro.payment.utils.ActivityRequestCodes;
import com.zalritro.payment.utils.FareBreakUpHashMap;
import com.zalritro.payment.utils.PaymentAllOptions;
import com.zalritro.payment.utils.PaymentMode;
import com.zalritro.payment.utils.PaymentOptionsUIHandler;
import com.zalritro.payment.utils.PaymentRequestObject;
import com.zalritro.payment.utils.PaymentUtils;
import com.zalritro.payment.utils.PaymentVendor;
import com.zalritro.payment.utils.RequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.payment.utils.TalkBackUtils;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.fragments.CountryCodePickerFragment;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.utilities.utils.UtilitySharedPreference;
import com.zalritro.utilities.utils.Utils;
import com.zalritro.utilities.utils.ValidationUtils;

import appconfig.ClientInfo;
import listeners.BottomBarListener;
import app.logging.DebugLog;
import app.login.LoginEntryPoint;
import app.tracking.TrackingListener;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class PaymentActivity extends YatraBaseActivity implements PaymentOptionsFragment.OnCardClickListener,
        CountryCodePickerFragment.CountryPickerListener, RedeemEcashFragment.OnAvailEcashClickListener,
        RedeemEcashFragment.HideOrShowPaymentOptionsListener,
        BottomBarListener, PaymentOptionsUIHandler, OnPaymentControllerResponseListener, SavedCardAdapter.SavedCardActionListener, DeleteSavedCardCallback, SessionTimerDialog.OnSessionTimerListener, CallbackObject {
    /**
     * Broadcast action of the session timer. The receiver built in onCreate is registered for it
     * in onStart and unregistered in onStop, and only when showTimer is set and more than one
     * payment option exists.
     */
    private static final String ACTION = "com.zalritro.SessionTimer.TIMER";
    /**
     * Package names looked up through PackageManager in doesPhonePeExist and doesCredPayExist to
     * set the installed flags.
     */
    public static final String PHONEPE_PACKAGE_NAME = "com.phonepe.app";
    public static final String CRED_PAY_PACKAGE_NAME = "com.dreamplug.androidapp";
    /**
     * Org ids and fingerprint server host used to build the TrustDefender Config in
     * startProfiling; the prod id is chosen when the remote tag is "true" or the build is a prod
     * build.
     */
    private static final String PROD_ORG_ID = "YOUR_PROD_ORG_ID";
    private static final String TEST_ORG_ID = "YOUR_TEST_ORG_ID";
    private static final String FPSERVER = "h-sdk.online-metrix.net";
    private static final String TAG = "PaymentActivity";
    private Gson gson;
    private DeleteSavedCardPresenter deleteSavedCardsPresenter;
    /**
     * Request code handed to PaymentsClient.loadPaymentData in launchTezPayment; onActivityResult
     * matches it to route the Google Pay result.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 493;
    /**
     * Request code passed to the Paytm TransactionManager; onActivityResult reads its "response"
     * extra only when data is not null.
     */
    private static final int PAYTM_WALLET_REQUEST_CODE = 2;
    protected RedeemEcashFragment eCashFragment;
    /**
     * Last swift response handed to the Google Pay or Paytm launchers; createPaymentRequest,
     * handlePaymentSuccess and handlePaytmPaymentData read its redirect map later, so it must be
     * set before those run.
     */
    private SwiftPaymentResponseContainer mPaymentResponseContainer;

    /**
     * Static, so it is shared by every instance of the activity. It starts true, startProfiling
     * sets it false, and ProfilingCompleteListener sets it true again only on THM_OK;
     * completePayHandler reads it before a saved-card payment.
     */
    private static boolean isProfilingComplete = true;

    public static SavedCardAdapter.SavedCardActionListener onclickSavedCardsListener;
    public float updatedPrice = 0;
    public PaymentAllOptions currentPaymentOptionSelected;
    /**
     * Option saved when the eCash section hides the other options and restored when they are shown
     * again; hideOrShowPaymentOptions falls back to QB when it is still null.
     */
    protected PaymentAllOptions previousPaymentOptionSelected;
    public BottomBarView bottomBarView;
    /**
     * Starts at CREDIT_CARD; onCardClick overwrites it for each recognised option string and
     * stores it with SharedPreferenceForPayment.storePaymentMode.
     */
    public PaymentMode paymentMode = PaymentMode.CREDIT_CARD;
    ArrayList<String> hotelPolicies;
    /**
     * Static voucher text shared across instances; the pay-button listener refuses to proceed with
     * a toast while it equals "" and the gift voucher fragment is showing.
     */
    public static String voucherValue = "";
    protected String activityName;
    BroadcastReceiver receiver;
    /**
     * When true, changePayButtonText leaves the amount untouched and changeBottomButton labels the
     * bar "Pay At Hotel" instead of choosing proceed or book-now.
     */
    protected boolean isPayLater;
    protected TextView tvTotalPrice;
    protected RelativeLayout tvTotalPriceRl;
    private LinearLayout payLaterHeaderLayout;
    public PaymentOptionsCompleteContainer paymentOptionsCompleteContainer;
    public BasePaymentFragment paymentFragment;
    /**
     * Amount subtracted from the fare together with eCash in updatePrice and
     * getPayableBeforeECash.
     */
    protected int ylp;
    /**
     * Saved-card fragment added by onclickSavedCards; onBackPressed sets it back to null, and
     * completePayHandler and the ISD picker use it only while it is added.
     */
    protected QuickBookCardFragment storedCardFragment;

    public boolean isFullGvBooking;
    /**
     * Promo state: promoDiscount feeds changePayButtonText and onResume's price update, and
     * promoType is the code last applied; onBottomBarPriceChange resets both.
     */
    protected float promoDiscount = 0f;
    protected float specialDiscount = 0f;
    protected String promoType = "";
    public ArrayList<PaxDetails> paxDetailsArrayList;
    /**
     * Fare breakup rows kept in step with promo changes: a discount row is added or removed each
     * time the promo discount changes.
     */
    protected FareBreakUpHashMap fareBreakUpHashMap = new FareBreakUpHashMap();

    /**
     * Read from the "show_timer" intent extra in onCreate; it gates the timer receiver, the
     * timeout dialog and every padding change of session_timeout_layout.
     */
    boolean showTimer = false;
    SessionTimerDialog sessionTimerDialog = new SessionTimerDialog();
    public CheckBalanceResponseContainer checkBalanceResponseContainer = null;
    private SavedCardsFragment savedCardsFragment;
    private View containedBody;

    /**
     * Values read from the payment fragment's argument bundle by readDataFromArgument;
     * initViewWithData shows the policy block only when both header and hotelPolicies are set.
     */
    String typeFrag;
    private String type;
    String header;
    Boolean isTaxIncluded;
    ArrayList<String> taxInfo;
    private TextView convenienceFeeTv;
    private LinearLayout llPolicyInfo;
    private RelativeLayout rlAmountInfo;
    private ImageView iFareBreakUpIV;
    private TextView tvTotalPriceFrag;

    /**
     * Handles the pay-at-hotel header, both for user taps and for the calls that collapsePayLater
     * makes through performClick. The view tag tells them apart: "collapsePayLater" forces a
     * collapse, "collapsePayLaterEcash" changes nothing, and no tag toggles the selected state.
     */
    View.OnClickListener OnPayLaterExpandClickListener = new View.OnClickListener() {

        public void onClick(View view) {
            boolean isCollapse = false;
            if (view.getTag() != null && "collapsePayLater".equals(view.getTag().toString()))
                isCollapse = true;

            boolean isCollapseForEcash = false;
            if (view.getTag() != null && "collapsePayLaterEcash".equals(view.getTag().toString()))
                isCollapseForEcash = true;

            // The tag is cleared before acting so that the next real tap is read as a toggle and
            // not as another programmatic collapse.
            view.setTag("");

            // A collapse asked for while ECASH is selected returns here, leaving the selection,
            // isPayLater and the bottom bar as they were.
            if (isCollapseForEcash)
                return;

            if (isCollapse) {
                view.setSelected(false);
                setPayLater(false);
                changeBottomButton(true, false);
                findViewById(R.id.payathotelchildlayout).setVisibility(View.GONE);
                // The pay bar is hidden on a forced collapse only when PayAtHotel was the selected
                // option, because it was showing for that option.
                if (currentPaymentOptionSelected == PaymentAllOptions.PayAtHotel)
                    paysecurelyButtonVisibile(false);
            } else {
                // Expanding selects PayAtHotel and clears the promos of the saved-card and eCash
                // sections, so no card or eCash discount is carried into a pay-later booking.
                // onBottomBarPriceChange then recomputes the price with no discount.
                if (!view.isSelected()) {
                    currentPaymentOptionSelected = PaymentAllOptions.PayAtHotel;
                    hideRightFragment();
                    view.setSelected(true);

                    if (PaymentUtils.isFragmentAdded(storedCardFragment)) {
                        storedCardFragment.clearFormErrors();
                        storedCardFragment.promoCodeView.resetPromo();
                        storedCardFragment.onEcashFlowReady();
                    }

                    if ((PaymentUtils.isFragmentAdded(eCashFragment)))
                        eCashFragment.promoCodeView.resetPromo();

                    onBottomBarPriceChange();
                    setPayLater(true);
                    setToolbarHeaderText(getResources().getString(R.string.payment_make_payment) + "-" + currentPaymentOptionSelected);
                    findViewById(R.id.payathotelchildlayout).setVisibility(View.VISIBLE);
                    changeBottomButton(false, true);

                } else {
                    // A second tap on an expanded header collapses it, restores the plain header
                    // text and hides the pay bar.
                    view.setSelected(false);
                    setPayLater(false);
                    setToolbarHeaderText(getResources().getString(R.string.payment_make_payment));
                    paysecurelyButtonVisibile(false);
                    changeBottomButton(false, false);
                    findViewById(R.id.payathotelchildlayout).setVisibility(View.GONE);

                }
            }
        }
    };

    /**
     * Receives the delayed message from completePayHandler. It dismisses the wait dialog if it is
     * still shown, then submits the stored-card fragment only if it is still added when the 10
     * seconds run out.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // progressDialog is created by
                    // showDialogTillSaveReviewDetailResponseIsReceived just before
                    // completePayHandler posts the delayed message, so it is set when this runs;
                    // if the user cancelled it, dismiss is skipped.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();

                    }

                    if (PaymentUtils.isFragmentAdded(storedCardFragment))
                        storedCardFragment.submitPayment();
                }
            });

        }
    };
    /**
     * Time of the last accepted tap on the fare breakup icon; taps within 1500 ms of it are
     * ignored.
     */
    private long mLastClickTime;
    /**
     * Listener given to the bottom bar by initBottomBar. A payment starts only after the
     * review-details response has been flagged in preferences; until then a wait dialog is shown
     * and mListener continues the payment once the flag flips.
     */
    protected View.OnClickListener paymentOptionClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The tapped view is disabled for 1500 ms, so a double tap cannot start two payments.
            enableOrDisableView(view);
            if (SharedPreferenceForPayment.getIsResponseReceived(PaymentActivity.this)) {
                // With the gift voucher screen open, an empty voucher value stops the payment with
                // a toast; any other screen proceeds at once.
                if (paymentFragment instanceof GiftVoucherFragment) {
                    if (voucherValue.equals(""))
                        Toast.makeText(PaymentActivity.this, "Please enter valid gift voucher", Toast.LENGTH_SHORT).show();
                    else {
                        DebugLog.debug("Response already received");
                        redeemECashAndProceedForPayment();
                    }
                } else {
                    DebugLog.debug("Response already received");
                    redeemECashAndProceedForPayment();
                }
            } else {
                DebugLog.debug("Response has not been received yet..so showing dialog");
                showDialogTillSaveReviewDetailResponseIsReceived();
            }

        }
    };
    private ProgressDialog progressDialog;
    private TrustDefender profile;

    /**
     * Shared Prefs Change Listener for isResponseReceived_key
     */

    private SharedPreferences mPrefs;
    /**
     * Stays -1 when the app package is not found; doesPhonePeExist fills it and
     * makePayNowAPICallForPhonePe sends it with the request.
     */
    private long phonePeVersionCode = -1L;
    /**
     * Called for a change of any key in the "is_Response_Received_file" preferences. It continues
     * a payment only when isResponseReceived_key is true and the wait dialog is still showing, so
     * a payment resumes only when the user tapped pay before the response arrived and did not
     * cancel the dialog.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener mListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            DebugLog.debugTagged("=============", "Response Received");
            if (mPrefs.getBoolean("isResponseReceived_key", false)) {
                DebugLog.debug("Response received now in SharedPrefs Change Listener");
                if (null != progressDialog && progressDialog.isShowing()) {
                    DebugLog.debug("Response received now in SharedPrefs Change Listener ... Dialog is showing here");
                    // The dialog is dismissed before the payment continues, so a second change of
                    // the flag finds it hidden and does not start a second payment.
                    progressDialog.dismiss();
                    redeemECashAndProceedForPayment();
                }

            }
        }
    };
    /**
     * UPI handle; onCardClick sends the UPI pay-now request only when it is not null or empty.
     */
    public String upiID = "";
    /**
     * Starts true and becomes false only when setTezAvailability receives a negative readiness
     * result and removes the Google Pay row.
     */
    public boolean isTezInstalled = true;
    /**
     * eCash checkbox state and amount saved when the gift voucher screen is opened, so that they
     * can be read back after it replaces the eCash section.
     */
    public String ecashCheckBoxState = "";
    public int saveEcashAmount = 0;
    public boolean isPhonePeAppInstalled = false;
    public boolean isCredPayAppInstalled = false;

    /**
     * Filled from the redirect map when the Google Pay result reports a card; getPortalUrl prefers
     * it over rurl while it is non-empty, and handlePaymentSuccess clears it for any other payment
     * type.
     */
    private String cardReturnUrl = "";

    private static final String LOG_TAG = "Google_Pay_android";

    /**
     * Prefix of the fingerprint session id built in doProfile, where the device id is appended to
     * it.
     */
    private static final String MERCHANT_ID = "YOUR_MERCHANT_ID";
    private PaymentsClient paymentsClient;
    private String cybersourceFingerprintId;
    /**
     * Remote config keys: the first switches to the prod org id, the second sets how many hours
     * must pass between profiling runs.
     */
    private static final String TAG_INTLCARD_RFSORGID_ENABLED = "intlcard_rfsorgid_enabled";

    private static final String TAG_INTLCARD_PROFILING_TIME_DIFF = "intlcard_profiling_time_diff";
    private static final String TicketConfirmedActivity = "com.zalritro.flights.activity.TicketConfirmedActivity";

    static {
        // Lets AppCompat inflate vector drawables from resources on older platform versions; it
        // runs once when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Rebuilds the context with a clamped font scale: any scale above 1.0 becomes 1.1 and any
     * other becomes 1.0. For example, 1.3 gives 1.1 and 0.85 gives 1.0, so the layouts see only
     * two sizes.
     */
    private Context applyCustomFontScale(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.fontScale = configuration.fontScale > 1.0 ? 1.1f : 1.0f;
        return context.createConfigurationContext(configuration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The clamped context must be attached here, before any view is inflated, for the scale to
        // affect the inflated text.
        super.attachBaseContext(applyCustomFontScale(newBase));
    }

    /**
     * TrustDefender completion callback. Only a THM_OK status marks profiling complete, which lets
     * a waiting saved-card payment go through directly; a package scan is started whatever the
     * status.
     */
    private class ProfilingCompleteListener implements EndNotifier {

        @Override
        public void complete(ProfilingResult result) {
            DebugLog.debugTagged("TAG", "Profile completed with: " + result.getStatus().toString() + " - " + result.getStatus().getDesc());
            if (result.getStatus() == THMStatusCode.THM_OK) {
                setProfileStatus(true);
                DebugLog.debugTagged(TAG, "Profiling is success");
            }
            TrustDefender.getInstance().doPackageScan(0);
        }
    }

    /**
     * Sets up in order: the guarantee type flag, the static saved-card listener, the Google Pay
     * client, the installed-app checks, the response-flag listener, a reset of eCash and wallet
     * id, the layout through init, the timer views, the timeout dialog and receiver, and finally
     * device profiling.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaymentUtils.storeGuaranteeType(this, true);
        // The saved-card adapter holds this activity in a static field; onDestroy clears it only
        // if it still points here.
        SavedCardAdapter.listener = this;
        paymentsClient = Wallet.getPaymentsClient();
        doesPhonePeExist(this);
        doesCredPayExist();
        TalkBackUtils.adjustFontScalingForApp(this, 1.3f, 1.1f);
        mPrefs = getSharedPreferences("is_Response_Received_file", Context.MODE_PRIVATE);
        // Registered before any payment can start, so a flag written while the wait dialog is up
        // is not missed; it is unregistered in onDestroy.
        mPrefs.registerOnSharedPreferenceChangeListener(mListener);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;

        // Stores the subclass's promo-enabled answer so that other components can read it from
        // preferences.
        SharedPreferenceForPayment.storeMiscellaneousData("is_promo_code_enabled", isPromoCodeEnabled(), this);
        // Starts the screen with no eCash redeemed and no wallet id, so updatePrice and the pay
        // amount do not subtract an earlier redemption.
        resetPreviousECashAndWalletId();
        // Nor any vouchers another booking left: a restore keeps those redeemed on it; the pay amount and pay-now read them.
        if (savedInstanceState == null) {
            SharedPreferenceForPayment.storeAlreadyAppliedVouchersList(this, null);
            SharedPreferenceForPayment.storeGiftVouchersData(this, 0, false);
        }
        init();
        showTimer = getIntent().getBooleanExtra("show_timer", false);

        // Timer views exist only in the multi-option layout, and the null check covers layouts
        // without session_timeout_layout.
        if (!isSinglePaymentMethod()) {
            if (null != findViewById(R.id.session_timeout_layout)) {
                if (showTimer) {
                    findViewById(R.id.session_timeout_layout).setVisibility(View.VISIBLE);
                    int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                    findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, 0);

                } else {
                    findViewById(R.id.session_timeout_layout).setVisibility(View.GONE);
                }
            }
        }

        // Arguments for the timeout dialog: it is marked as not coming from the search results,
        // and its buttons are labelled new search and refresh; onPositiveClick and onNegativeClick
        // handle them.
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SRP", false);
        bundle.putString("POSITIVE_BUTTON_TEXT", getResources().getString(R.string.new_search_caps));
        bundle.putString("NEGATIVE_BUTTON_TEXT", getResources().getString(R.string.refresh_caps));
        sessionTimerDialog.setArguments(bundle);

        // Decodes the timer broadcast: TIME is the remaining milliseconds and STATE a
        // SessionTimerState ordinal, both -1 when missing. A STARTED tick updates the countdown
        // text; a STOPPED tick opens the timeout dialog only when the timer is shown.
        receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                long millisUntilFinished = intent.getLongExtra("TIME", -1);
                int state = intent.getIntExtra("STATE", -1);
                // For example, 125000 ms gives 125000 / 60000 = 2 minutes and (125000 % 60000) /
                // 1000 = 5 seconds.
                int minute = (int) millisUntilFinished / (60 * 1000);
                int second = (int) (millisUntilFinished % (60 * 1000)) / 1000;
                if (state == UtilitySharedPreference.SessionTimerState.STARTED.ordinal()) {
                    DebugLog.debugTagged("BaseLoginActivity", "Time remaining : " + minute + " min " + second + " sec");
                    updateTimer(state, millisUntilFinished);
                } else if (showTimer && state == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal()) {
                    showSessionTimeoutDialog();
                }
            }
        };
        // Started last, after the layout exists; it may return at once when profiling ran within
        // the configured interval.
        startProfiling();

    }

    /**
     * Unregisters the preference listener and dismisses the wait dialog before the window goes, so
     * neither outlives the activity. The static adapter listener is cleared only when it still
     * refers to this instance, since a newer payment screen may have replaced it.
     */
    @Override
    public void onDestroy() {
        if (mPrefs != null)
            mPrefs.unregisterOnSharedPreferenceChangeListener(mListener);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
        PaymentUtils.storeGuaranteeType(this, false);
        if (SavedCardAdapter.listener == this)
            SavedCardAdapter.listener = null;
    }

    /**
     * The base returns null; the single-option branch of onCardClick casts whatever this returns
     * to BasePaymentFragment and shows it.
     */
    public Fragment setArgumentForFragment(Fragment paymentFragment) {
        return null;
    }

    protected void setActivity(String activityName) {
        this.activityName = activityName;
    }

    private Class getActivity() {
        try {
            return Class.forName(activityName);
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
            return null;
        }
    }

    /**
     * With several options, a PaymentUpiFragment listing the options becomes paymentFragment and
     * the bottom bar is set up. With a single option nothing is shown here. The eCash fragment is
     * created in both cases but is attached only by inflateEcashFragment.
     */
    protected void init() {
        if (!isSinglePaymentMethod()) {
            Log.d("flklfklkf", "if");
            paymentFragment = PaymentUpiFragment.newInstance(true);
            setContentView(paymentFragment, true);
            setToolbarHeaderText(getResources().getString(R.string.payment_make_payment));
            initBottomBar();
        } else {
            Log.d("flklfklkf", "else");
        }
        eCashFragment = new RedeemEcashFragment();
    }

    /**
     * containedBody is kept because several flows reset its padding when the pay button appears
     * with the timer visible.
     */
    public void initBottomBar() {
        containedBody = inflateBottomBar(R.layout.payment_bottom_bar, false);
        bottomBarView = (BottomBarView) findViewById(R.id.bottombar_view);
        bottomBarView.init(containedBody, paymentOptionClickListener);
    }

    /**
     * Binds the amount and policy views inside a fragment's view. paymentFragment must already
     * have an argument bundle and a created view, because readDataFromArgument and
     * initViewWithData read both.
     */
    public void initFragmentAmountcommonInfo(View view) {
        tvTotalPriceFrag = view.findViewById(R.id.total_amount_tv);
        tvTotalPriceFrag.setText(TextFormatter.formatPriceText(getTotalPrice(), this));
        convenienceFeeTv = (TextView) view.findViewById(R.id.tv_convenience_fee_info);
        llPolicyInfo = view.findViewById(R.id.ll_policy_container);
        rlAmountInfo = view.findViewById(R.id.payable_amount_layout_id);
        readDataFromArgument(paymentFragment);
        initViewWithData();
    }

    /**
     * A missing IS_TAX_INCLUDED key reads as false; missing string and list keys read as null,
     * which hides the policy block.
     */
    private void readDataFromArgument(Fragment paymentFragment) {
        Bundle bundle = paymentFragment.getArguments();
        typeFrag = bundle.getString("HOTEL_POLICY_TYPE", null);
        header = bundle.getString("HOTEL_POLICY_HEADER", null);
        hotelPolicies = bundle.getStringArrayList("HOTEL_POLICIES");
        isTaxIncluded = bundle.getBoolean("IS_TAX_INCLUDED");
        taxInfo = bundle.getStringArrayList("TAX_INFOS");
    }

    /**
     * The convenience fee shown is the stored value rounded to an int, or 180 when that rounds to
     * 0. For example, 149.6 shows 150, while 0.3 or a missing value shows 180.
     */
    private void initViewWithData() {
        int i = 180;
        int convFee= Math.round(SharedPreferenceForPayment.getPricingDatafloat("convenience_fee_key",this));
        if (convFee != 0) {
            i = convFee;
        }
        convenienceFeeTv.setText(getResources().getString(R.string.payment_convenience_fee_pre) + i + " " + getResources().getString(R.string.payment_convenience_fee_post) + ")");
        iFareBreakUpIV= ((ImageView) paymentFragment.getView().findViewById(R.id.iv_fare_details));
        // The fare breakup icon is made invisible when isFareBreakupIconEnabled returns true; its
        // click listener is attached in either case.
        if(isFareBreakupIconEnabled()){
            iFareBreakUpIV.setVisibility(View.INVISIBLE);
        }
        iFareBreakUpIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps less than 1500 ms after the last accepted one are dropped, so the review
                // layout is not inflated twice.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                inflateReviewAndPaxInfoLayout();

            }
        });

        // Both the amount row and the policy list are shown only when a header and a policy list
        // were both passed in arguments.
        if (null != header && null != hotelPolicies) {
            rlAmountInfo.setVisibility(View.VISIBLE);
            llPolicyInfo.setVisibility(View.VISIBLE);
            inflateHotelPolicies(hotelPolicies, header, type);
        } else {
            llPolicyInfo.setVisibility(View.GONE);
            rlAmountInfo.setVisibility(View.GONE);
        }
    }

    /**
     * The base returns false; the value is sent as isCameFromHomeStay with each payment page
     * event.
     */
    public boolean isHomeStayBooking() {
        return false;
    }

    /**
     * Builds one block: a bold header TextView followed by one tick row per bullet, appended to
     * llPolicyInfo. Each call appends another block, and the type argument is not read.
     */
    private void inflateHotelPolicies(List<String> bulletList, String header, String type) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        LinearLayout policyContainer = (LinearLayout) mInflater.inflate(R.layout.hotel_dialoge_parent, llPolicyInfo, false);
        TextView headertv = new TextView(getContext());
        headertv.setText(header);
        headertv.setTypeface(Typeface.create("sans-serif-light", Typeface.BOLD));
        headertv.setTextColor((ContextCompat.getColor(getContext(), R.color.black)));
        policyContainer.addView(headertv);
        for (int i = 0; i < bulletList.size(); i++) {
            TextView text_item = (TextView) mInflater.inflate(R.layout.policy_item_with_tick, policyContainer, false);
            text_item.setText(bulletList.get(i));
            policyContainer.addView(text_item);
        }
        llPolicyInfo.addView(policyContainer);
    }

    public abstract void inflateReviewAndPaxInfoLayout();

    public void fareBreakupIconClicked() {
        logFareBreakupIconClicked(this);
    }

    @Override
    public float getCurrentBottombarPrice() {
        return getCurrentPrice();
    }

    public abstract int getAppropriateFareBasedOnPartialOrNot();

    public abstract String getPricingId();

    public abstract String getAdditionalData();

    @Override
    public void onClickNegetiveButton() {

    }

    /**
     * The chosen ISD code goes to the saved-card form when QB is selected and that fragment is
     * attached; otherwise paymentFragment must be a PaymentCardDetailsFragment, since it is cast
     * to one.
     */
    @Override
    public void onClickPositiveButton(String isdCodeText) {
        if (currentPaymentOptionSelected == PaymentAllOptions.QB && PaymentUtils.isFragmentAdded(storedCardFragment)) {
            storedCardFragment.setIsdCodeText(isdCodeText);
        } else if (PaymentUtils.isFragmentAdded(paymentFragment)) {
            ((PaymentCardDetailsFragment)paymentFragment).setIsdCodeText(isdCodeText);
        }

    }

    /**
     * The base returns false, which keeps the pay-at-hotel header hidden in inflatePayLater and
     * hideOrShowPaymentOptions.
     */
    @Override
    public boolean isPayLaterEnabled() {
        return false;
    }

    public void inflateBottomBarStub(int paysecurely) {

    }

    /**
     * Sends the chosen method with product and activity names to analytics: bus and train go
     * through CommonSdkDispatcher, everything else through AnalyticsDispatcher. "cars" is sent
     * capitalised. Any exception is logged so that tracking cannot break option selection.
     */
    private void trackPaymentPageEvent(String productType, String paymentType) {

        try {
            DebugLog.debug("LOB name ===" + productType + "=====PAyment type======" + paymentType);
            HashMap<String, Object> evtActions = new HashMap<>();
            if ("cars".equals(productType))
                productType = "Cars";
            evtActions.put("prodcut_name", productType);
            evtActions.put("activity_name", "PaymentOptionsActivity");
            evtActions.put("method_name", getPaymentType(paymentType));
            evtActions.put("isCameFromHomeStay",isHomeStayBooking());
            if ("bus".equals(productType) || "train".equals(productType)) {
                CommonSdkDispatcher.dispatchUserProperties(evtActions);
            } else {
                AnalyticsDispatcher.dispatchUserProperties(evtActions);
            }


        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    public abstract void makePaymentCall(HashMap<String, String> param, String paymentMode);

    public abstract void logFareBreakupIconClicked(Context paymentActivity);

    public abstract void makePaymentCall(Request param, String paymentMode);

    /**
     * Replaces the incoming label, which onCardClick passes as the header text, with a fixed name
     * for the UPI, AMAZON, GOOGLE_PAY and PHONEPE modes; other modes keep the label.
     */
    private String getPaymentType(String productType) {
        if (paymentMode == PaymentMode.UPI) {
            productType = "UPI";
        } else if (paymentMode == PaymentMode.AMAZON) {
            productType = "AMAZON";
        }else if(paymentMode==PaymentMode.GOOGLE_PAY){
            productType= "GOOGLE_PAY";
        }
        else if (paymentMode == PaymentMode.PHONEPE) {
            productType = "PHONEPE";
        }

        return productType;
    }

    @Override
    public PaymentAllOptions getPaymentOptionSelected() {
        return currentPaymentOptionSelected;
    }

    /**
     * Order matters: promoDiscount is set before changePayButtonText, which subtracts it. The fare
     * breakup then refreshes its eCash row and adds the promo row for promoCode.
     */
    @Override
    public void onBottomBarPriceChangeWithPromoDiscount(float amountDiscounted, String promoCode) {
        updatePrice(amountDiscounted);
        promoDiscount = amountDiscounted;
        promoType = promoCode;
        changePayButtonText();

        fareBreakUpHashMap.updateECashRow(this);
        fareBreakUpHashMap.addSpecialOrPromoDiscountRow(promoCode, specialDiscount, promoDiscount, "");
    }

    public abstract boolean isPromoCodeEnabled();

    public abstract String getProductCode();

    public abstract String getProductType();

    public abstract String getTenant();


    /**
     * The promo-free counterpart of the method above: price, promo fields, pay button and fare
     * rows are all rebuilt with zero discount, keeping any special discount row.
     */
    @Override
    public void onBottomBarPriceChange() {
        updatePrice(0);
        promoDiscount = 0;
        promoType = "";
        changePayButtonText();

        fareBreakUpHashMap.removeDiscountRow();
        fareBreakUpHashMap.addSpecialDiscountRowIfAny(specialDiscount);

    }

    /**
     * Shown price = fare - (eCash redeemed + ylp + awardPoints), and nothing is updated while the
     * fare is zero or less. For example, fare 5000, eCash 300, ylp 0 and a 200 discount give 4500
     * for priceTextViewsUpdate, which does nothing in the base.
     */
    public void updatePrice(float awardPoints) {
        int appropriateFareBasedOnPartialOrNot = getAppropriateFareBasedOnPartialOrNot();
        if (appropriateFareBasedOnPartialOrNot <= 0)
            return;
        priceTextViewsUpdate(appropriateFareBasedOnPartialOrNot - (SharedPreferenceForPayment.getECashRedeemed(this) + getYlp() + awardPoints));

    }

    protected void priceTextViewsUpdate(float updatedPrice) {
    }

    public boolean isShowTotalPriceLayout(){
        return true;
    }

    public boolean isShowRedeemEcashLayout() {
        return false;
    }

    public boolean isPromoCodeApplied() {
        return false;
    }

    public abstract int getTotalPrice();

    public float getCurrentPrice() {
        return 0;
    }


    public abstract boolean isOldPaymentEnabled();

    public abstract int getConvenienceFeeAmt();

    public abstract boolean isConvenienceFeeApplicable();

    public abstract boolean isFareBreakupIconEnabled();

    /**
     * One or zero options in paymentOptionsCompleteContainer count as a single method; it must be
     * populated before onCreate runs init, which calls this.
     */
    public boolean isSinglePaymentMethod() {
        return paymentOptionsCompleteContainer.getAllPaymentOptionsList().size() <= 1;
    }

    /**
     * Acts on tablets only: it clears any promo, removes the option fragment when the back stack
     * holds at least one entry, and hides the pay bar unless QB, ECASH or PayAtHotel, which keep
     * their own bar, is selected.
     */
    @Override
    public void hideRightFragment() {
        if (!isTablet)
            return;
        onBottomBarPriceChange();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);

        if (null != paymentFragment && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            fragmentTransaction.remove(paymentFragment).commit();
        }
        if (currentPaymentOptionSelected != PaymentAllOptions.QB && currentPaymentOptionSelected != PaymentAllOptions.ECASH && currentPaymentOptionSelected != PaymentAllOptions.PayAtHotel)
            paysecurelyButtonVisibile(false);
    }

    @Override
    public void hideRightFragment(boolean keepPrice) {
        if (!isTablet)
            return;
        if (!keepPrice)
            onBottomBarPriceChange();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);

        if (null != paymentFragment && getSupportFragmentManager().getBackStackEntryCount() > 1) {
            fragmentTransaction.remove(paymentFragment).commit();
        }
        if (currentPaymentOptionSelected != PaymentAllOptions.QB && currentPaymentOptionSelected != PaymentAllOptions.ECASH && currentPaymentOptionSelected != PaymentAllOptions.PayAtHotel)
            paysecurelyButtonVisibile(false);
    }

    public void setPayLater(boolean isPayLater) {
        this.isPayLater = isPayLater;
    }

    /**
     * Reads the pay-at-hotel header's selected state; false when the header was never bound, since
     * any exception maps to false.
     */
    public boolean isPayLaterExpanded() {
        try {
            return payLaterHeaderLayout.isSelected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Option entry point: it collapses pay-at-hotel, resets both promos, maps the option string to
     * a mode and fragment, and stores the mode. With several options it then either sends a
     * pay-now request at once or stacks the option fragment, reveals the pay bar, fixes the timer
     * padding, sets the header and tracks the event.
     */
    @Override
    public void onCardClick(View view, String paymentOption) {
        collapsePayLater();
        if(PaymentUtils.isFragmentAdded(storedCardFragment)){
            storedCardFragment.clearFormErrors();
            storedCardFragment.promoCodeView.resetPromo();
            storedCardFragment.onEcashFlowReady();
        }
        if((PaymentUtils.isFragmentAdded(eCashFragment)))
            eCashFragment.promoCodeView.resetPromo();
        int fragmentContainerId = R.id.content_frame;
        // Strings are matched ignoring case. A string matching no branch leaves paymentMode,
        // currentPaymentOptionSelected and paymentFragment as they were, and the rest of the
        // method runs with them.
        if ("CREDIT_CARD".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.CREDIT_CARD;
            currentPaymentOptionSelected = PaymentAllOptions.CreditCard;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = PaymentCardDetailsFragment.newInstance(false);
            focusonMain();
        } else if ("DEBIT_CARD".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.DEBIT_CARD;
            currentPaymentOptionSelected = PaymentAllOptions.DebitCard;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = PaymentCardDetailsFragment.newInstance(true);
            focusonMain();

        } else if ("NETBANKING".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.NETBANKING;
            currentPaymentOptionSelected = PaymentAllOptions.NetBanking;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = NetBankingFragment.newInstance();
            focusonMain();

        } else if ("EMI".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.EMI;
            currentPaymentOptionSelected = PaymentAllOptions.EMI;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            focusonMain();
            // The EMI screen receives the fare minus eCash already redeemed; for example, a total
            // of 10000 with 500 redeemed gives 9500.
            paymentFragment = EmiCardFragment.newInstance(getTotalPrice()- SharedPreferenceForPayment.getECashRedeemed(PaymentActivity.this));

        } else if ("MW".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.MW;
            currentPaymentOptionSelected = PaymentAllOptions.MW;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            focusonMain();
            paymentFragment = WalletPaymentFragment.newInstance();

        } else if ("UPI".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.UPI;
            currentPaymentOptionSelected = PaymentAllOptions.UPI;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);

        } else if ("PAYPAL".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.PAYPAL;
            currentPaymentOptionSelected = PaymentAllOptions.PAYPAL;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = PaypalFragment.newInstance();
        } else if ("AMAZON".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.AMAZON;
            currentPaymentOptionSelected = PaymentAllOptions.AMAZON;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
        } else if ("Gift_Voucher".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.GIFT_VOUCHER;
            currentPaymentOptionSelected = PaymentAllOptions.GIFTVOUCHER;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            focusonMain();
            paymentFragment = GiftVoucherFragment.newInstance();
            // eCash state is copied before the voucher screen opens, since the voucher flow reads
            // it back through getEcashCheckBoxState and getSaveEcashAmount.
            if(eCashFragment != null && eCashFragment.getEcashCheckBox() != null){
                setEcashCheckBoxState(eCashFragment.getEcashCheckBox().isChecked() + "");
                setSaveEcashAmount(eCashFragment.getRedeemedEcash());
            }
        } else if ("Upi_Intent".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.UPI_INTENT;
            currentPaymentOptionSelected = PaymentAllOptions.UPIINTENT;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
        }
        else if ("Pay_via_upi".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.UPI;
            currentPaymentOptionSelected = PaymentAllOptions.UPI;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
        }
        else if ("PhonePe".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.PHONEPE;
            currentPaymentOptionSelected = PaymentAllOptions.PHONEPE;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
        } else if ("ZestMoney".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.ZESTMONEY;
            currentPaymentOptionSelected = PaymentAllOptions.ZESTMONEY;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
        } else if ("CashPool".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.CASHPOOL;
            currentPaymentOptionSelected = PaymentAllOptions.CASHPOOL;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = CashPoolFragment.newInstance();

        } else if ("Paytm".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.PAYTM;
            currentPaymentOptionSelected = PaymentAllOptions.PAYTM;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);

        } else if ("Twid".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.TWID;
            currentPaymentOptionSelected = PaymentAllOptions.TWID;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);

        } else if ("Cred".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.CRED_PAY;
            currentPaymentOptionSelected = PaymentAllOptions.CREDPAY;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);

        } else if ("PayLater".equalsIgnoreCase(paymentOption)) {
            paymentMode = PaymentMode.PAY_LATER;
            currentPaymentOptionSelected = PaymentAllOptions.PAYLATER;
            SharedPreferenceForPayment.storePaymentMode(PaymentActivity.this, paymentMode);
            paymentFragment = PayLaterFragment.newInstance();

        }
        // Modes with no fragment of their own (UPI, AMAZON, PhonePe, ZestMoney, Paytm, Twid, Cred,
        // UPI intent) leave paymentFragment as before, so the listener goes to that earlier
        // fragment.
        if (getUpdatePriceClickListener() != null)
            paymentFragment.setSessionExpireListener(getUpdatePriceClickListener());
        // The header starts from the mode's payment name and is overridden for the modes listed
        // below; it is also the label passed to tracking.
        String headerText = paymentMode.getPaymentName();
        if (paymentMode == PaymentMode.EMI) {
            headerText = "No Cost E M I";
        }
        if (paymentMode == PaymentMode.NETBANKING) {
            headerText = "Net Banking";
        }
        if (paymentMode == PaymentMode.MW) {
            headerText = "Wallets";
        }
        if (paymentMode == PaymentMode.UPI) {
            headerText = "Payment Options";
        }
        if (paymentMode == PaymentMode.GIFT_VOUCHER) {
            headerText = "Gift Voucher";
        }

        if (paymentMode == PaymentMode.UPI_INTENT) {
            headerText = "Payment  Options";
        }

        if (paymentMode == PaymentMode.PHONEPE || paymentMode == PaymentMode.AMAZON ||
                paymentMode == PaymentMode.PAYTM ||
                paymentMode == PaymentMode.TWID ||
                paymentMode == PaymentMode.CRED_PAY
        ) {
            headerText = "Payment Options";
        }

        if (!isSinglePaymentMethod()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);
            // An option fragment already stacked alone is popped first, so that choosing another
            // option replaces it instead of stacking on top.
            if ((null != paymentFragment) && getSupportFragmentManager().getBackStackEntryCount() == 1)
                getSupportFragmentManager().popBackStack();

            // These modes push no fragment: the request is sent at once and the tapped row is
            // disabled for 1500 ms. UPI sends only when a UPI handle is already known.
            if (paymentMode == PaymentMode.UPI) {
                enableOrDisableView(view);
                if (!ValidationUtils.isNullOrEmpty(upiID)) {
                    makePayNowAPICallForUpi(upiID);
                }

            } else if (paymentMode == PaymentMode.AMAZON) {
                enableOrDisableView(view);
                makePayNowAPICallForAmazon();
            }else if(paymentMode == PaymentMode.UPI_INTENT){
                enableOrDisableView(view);
                makePayNowAPICallForUpiIntent();

            }

            else if (paymentMode == PaymentMode.PHONEPE) {
                enableOrDisableView(view);
                makePayNowAPICallForPhonePe();
            }else if (paymentMode == PaymentMode.ZESTMONEY) {
                enableOrDisableView(view);
                makePayNowAPICallForZestMoney();
            }else if (paymentMode == PaymentMode.PAYTM) {
                enableOrDisableView(view);
                makePayNowAPICallForPaytm();
            }else if (paymentMode == PaymentMode.TWID) {
                enableOrDisableView(view);
                makePayNowAPICallForTwid();
            }else if (paymentMode == PaymentMode.CRED_PAY) {
                enableOrDisableView(view);
                makePayNowAPICallForCredPay();
            }else{
                fragmentTransaction.add(fragmentContainerId, paymentFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }


            // PAYPAL and GIFT_VOUCHER show the pay button at once. The direct-pay modes in the
            // inner list get none, since their request is already sent. Every other mode, CRED_PAY
            // included, shows it 700 ms later, once the fragment transaction has committed.
            if (paymentMode != PaymentMode.PAYPAL && paymentMode != PaymentMode.GIFT_VOUCHER) {

                if(paymentMode != PaymentMode.UPI && paymentMode != PaymentMode.UPI_INTENT && paymentMode != PaymentMode.PHONEPE && paymentMode != PaymentMode.ZESTMONEY && paymentMode != PaymentMode.AMAZON  && paymentMode != PaymentMode.PAYTM  && paymentMode != PaymentMode.TWID){
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            bottomBarView.showProceedToPay();
                            if (showTimer)
                                containedBody.setPadding(0, 0, 0, 0);
                        }

                    }, 700);

                }
            } else {
                bottomBarView.showProceedToPay();
                if (showTimer)
                    containedBody.setPadding(0, 0, 0, 0);
            }
        } else {
            // With a single option, the fragment returned by setArgumentForFragment replaces the
            // whole content and the bottom bar is rebuilt for it.
            paymentFragment = (BasePaymentFragment) setArgumentForFragment(paymentFragment);
            setContentView(true, paymentFragment);
            initBottomBar();
        }
        // With the timer shown, the timer row is lifted by the action bar height when a pay bar
        // will be visible; for the listed direct-pay modes it stays at zero padding.
        if (showTimer) {
            if (paymentMode != PaymentMode.UPI && paymentMode != PaymentMode.AMAZON && paymentMode != PaymentMode.UPI_INTENT && paymentMode != PaymentMode.PHONEPE && paymentMode != PaymentMode.ZESTMONEY && paymentMode != PaymentMode.PAYTM && paymentMode != PaymentMode.TWID) {
                int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, pixels);
            }else {
                findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, 0);
            }
        }
        setToolbarHeaderText(headerText);

        trackPaymentPageEvent(getProductType(),headerText);
    }

    /**
     * Re-enables the view after 1500 ms on the main thread's Handler; if the activity is gone by
     * then, the view is simply set enabled again.
     */
    private void enableOrDisableView(final View view) {
        view.setEnabled(false);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setEnabled(true);
            }
        }, 1500);
    }

    /**
     * Built as a wallet (MW) request with the "AMPY" code passed as is, plus the
     * amazon_pay_sdk_flow flag; it is sent under the MW mode name.
     */
    private void makePayNowAPICallForAmazon() {
        HashMap<String, String> reqParam = RequestBuilder.buildPaySwiftWalletPaymentRequest(this, PaymentMode.MW, "AMPY", "", 0, "", "AMPY");
        reqParam.put("amazon_pay_sdk_flow", "true");
        makePaymentCall(reqParam, PaymentMode.MW.name());
    }

    /**
     * The installed PhonePe version code read in onCreate goes into the request, or -1 when the
     * app was not found.
     */
    private void makePayNowAPICallForPhonePe() {
        makePaymentCall(RequestBuilder.buildPaySwiftPhonePePaymentRequest(phonePeVersionCode), PaymentMode.PHONEPE.name());
    }
    private void makePayNowAPICallForZestMoney() {
        makePaymentCall(RequestBuilder.buildPaySwiftZestMoneyPaymentRequest(), PaymentMode.ZESTMONEY.name());
    }

    private void makePayNowAPICallForCredPay() {
        makePaymentCall(RequestBuilder.buildPaySwiftCredPayPaymentRequest(), PaymentMode.CRED_PAY.name());
    }

    private void makePayNowAPICallForUpi(final String upiID) {
        makePaymentCall(RequestBuilder.buildPaySwiftUPIPaymentRequest(upiID), PaymentMode.UPI.name());
    }

    private void makePayNowAPICallForTwid() {
        makePaymentCall(RequestBuilder.buildPaySwiftTwidPaymentRequest(), PaymentMode.TWID.name());
    }

    /**
     * Paytm is sent as a wallet (MW) request with the "PTM" code passed as is, under the MW mode
     * name.
     */
    private void makePayNowAPICallForPaytm() {
        makePaymentCall(RequestBuilder.buildPaySwiftWalletPaymentRequest(this, PaymentMode.MW, "PTM", "", 0, "", "PTM"), PaymentMode.MW.name());
    }

    /**
     * Sends only when paymentFragment is a PaymentUpiFragment with a UPI app selected. A failed
     * cast or any other exception is caught and printed, so nothing is sent.
     */
    private void makePayNowAPICallForUpiIntent() {
        try {
            if (((PaymentUpiFragment) paymentFragment) != null && (((PaymentUpiFragment) paymentFragment).getSelectedUpiOption() != null)) {
                makePaymentCall(RequestBuilder.buildPaySwiftUpiIntentPaymentRequest(((PaymentUpiFragment) paymentFragment).getSelectedUpiOption()), PaymentMode.UPI_INTENT.name());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public BottomBarView getBottomBarView() {
        return bottomBarView;
    }

    public void setBottomBarLayoutVisibility(int visibility) {
        if (null != bottomBarView) {
            bottomBarView.setVisibility(visibility);
        }
    }

    /**
     * Sends a delayed accessibility event to the first ImageView child of the toolbar, on API 28
     * and above, so that TalkBack focus moves to the header.
     */
    public void focusHeaderIcon() {
        if (null != mActionBarToolbar) {
            ImageView imageView = null;
            for (int i = 0; i < mActionBarToolbar.getChildCount(); i++) {
                View view = mActionBarToolbar.getChildAt(i);
                if (view instanceof ImageView) {
                    imageView = (ImageView) view;
                    break;
                }
            }

            if (imageView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TalkBackUtils.sendAccessibilityEventWithDelay(imageView);
            }
        }
    }

    /**
     * With TalkBack on, the options list is hidden from accessibility while an option screen is
     * open, and focus moves to the header; onBackPressed makes the list important again.
     */
    public void focusonMain() {
        try {
            if (TalkBackUtils.isTalkBackEnabled(this)) {
                PaymentUpiFragment.getSharedInstance().setAccessibilityImportance(false);
                focusHeaderIcon();
            }
        } catch (Exception e) {
            DebugLog.debug(e.toString());
        }
    }

    /**
     * true shows the proceed button and clears the bottom padding of containedBody when the timer
     * is shown; false hides the whole bar.
     */
    @Override
    public void paysecurelyButtonVisibile(boolean status) {
        if (status){
            bottomBarView.showProceedToPay();
            if (showTimer)
                containedBody.setPadding(0, 0, 0, 0);
        }
        else
            bottomBarView.hideBottomBar();
    }

    private boolean getProfileStatus() {
        return isProfilingComplete;
    }

    private void setProfileStatus(boolean status) {
        isProfilingComplete = status;
    }

    /**
     * isPayAtHotel forces the bar visible and lifts the timer row; otherwise the timer row padding
     * is cleared. The label follows isPayLater first, then isProceed: for example,
     * isPayLater=false with isProceed=true shows proceed-to-pay, and with isProceed=false it shows
     * book-now.
     */
    @Override
    public void changeBottomButton(boolean isProceed, boolean isPayAtHotel) {
        if (null != bottomBarView) {
            if (isPayAtHotel) {
                bottomBarView.setVisibility(View.VISIBLE);
                if (showTimer) {
                    int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                    findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, pixels);
                }
            } else {
                if (showTimer) {
                    int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                    findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, 0);
                }
            }
            if (isPayLater) {
                bottomBarView.setText("Pay At Hotel");
            } else {
                if (isProceed) {
                    bottomBarView.showProceedToPay();
                    if (showTimer)
                        containedBody.setPadding(0, 0, 0, 0);
                } else
                    bottomBarView.showBookNow();
            }
        }
    }

    public String getMobileNo() {
        return "";
    }

    public String getIsdNo() {
        return "";
    }

    public String getEmailID() {
        return "";
    }

    public abstract String getCurrencySymbol();

    public abstract String getFormattedProcessingText();

    @Override
    public void onPaymentControllerResponse(PaymentResponseContainer paymentResponseContainer) {
        int totalPrice = getDisplayedAmountInStrip(paymentResponseContainer);
    }

    /**
     * Takes the integer part of the gateway "amount": "4599.50" gives 4599. A missing key or an
     * unparsable value gives 0.
     */
    private int getDisplayedAmountInStrip(PaymentResponseContainer paymentResponseContainer) {
        String amount = "";
        if (paymentResponseContainer != null && paymentResponseContainer.getPaymentResponse().getPaymentGatewayData() != null && paymentResponseContainer.getPaymentResponse().getPaymentGatewayData().containsKey("amount"))
            amount = paymentResponseContainer.getPaymentResponse().getPaymentGatewayData().get("amount");
        if (amount.contains("."))
            amount = amount.split("\\.")[0];
        int totalPrice = 0;
        try {
            totalPrice = Integer.parseInt(amount);
        } catch (Exception e) {
        }

        return totalPrice;
    }

    /**
     * Same parsing for the swift response's redirect map; for example, "1200" gives 1200 and a
     * missing or null container gives 0.
     */
    private int getDisplayedAmountInStrip(SwiftPaymentResponseContainer paymentResponseContainer) {
        String amount = "";
        if (paymentResponseContainer != null && paymentResponseContainer.getRedirectMap() != null && paymentResponseContainer.getRedirectMap().containsKey("amount"))
            amount = paymentResponseContainer.getRedirectMap().get("amount");
        if (amount.contains("."))
            amount = amount.split("\\.")[0];
        int totalPrice = 0;
        try {
            totalPrice = Integer.parseInt(amount);
        } catch (Exception e) {
        }

        return totalPrice;
    }

    /**
     * eCash paid without the web view, or a gift voucher payment, books directly. Every other
     * reply opens PaymentWebViewActivity with the redirect map, portal URL, rurl, parsed amount
     * and SSO token, waiting for PAYMENT_REQUEST. The three web view branches differ only in the
     * in-app flag passed to tracking, which is true for the minkasu flag.
     */
    @Override
    public void onPaymentControllerResponse(SwiftPaymentResponseContainer paymentResponseContainer) {

        // && binds tighter than ||, so this reads (ecash and not web view) or gift voucher.
        if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && !openWebviewForFullEcashBooking() || currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("GIFTVOUCHER")) {
            makeBookingCall(paymentResponseContainer);
        } else {

            int totalPrice = getDisplayedAmountInStrip(paymentResponseContainer);

            if (paymentResponseContainer.isMinkasuFlag()) {
                Intent intent = new Intent(this, PaymentWebViewActivity.class);
                intent.putExtra("payment_response_key", paymentResponseContainer.getRedirectMap());
                intent.putExtra("portalUrl", getPortalUrl(paymentResponseContainer));
                if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && openWebviewForFullEcashBooking()) {
                    intent.putExtra("rurl", paymentResponseContainer.getRurl());
                } else {
                    intent.putExtra("rurl", paymentResponseContainer.getRedirectMap().get("rurl"));
                }
                intent.putExtra("UpdatedPrice", totalPrice);
                intent.putExtra("ssoToken", SharedPreferenceForLogin.getSSOToken(this));
                startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
                trackPaymentWebViewOpen(paymentMode, true);
            } else if (paymentResponseContainer.isJusPayFlag()) {
                Intent intent = new Intent(this, PaymentWebViewActivity.class);
                intent.putExtra("payment_response_key", paymentResponseContainer.getRedirectMap());
                intent.putExtra("portalUrl", getPortalUrl(paymentResponseContainer));
                if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && openWebviewForFullEcashBooking()) {
                    intent.putExtra("rurl", paymentResponseContainer.getRurl());
                } else {
                    intent.putExtra("rurl", paymentResponseContainer.getRedirectMap().get("rurl"));
                }

                intent.putExtra("UpdatedPrice", totalPrice);
                intent.putExtra("ssoToken", SharedPreferenceForLogin.getSSOToken(this));

                startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
                trackPaymentWebViewOpen(paymentMode, false);
            } else {
                Intent intent = new Intent(this, PaymentWebViewActivity.class);
                intent.putExtra("payment_response_key", paymentResponseContainer.getRedirectMap());
                intent.putExtra("portalUrl", getPortalUrl(paymentResponseContainer));
                if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && openWebviewForFullEcashBooking()) {
                    intent.putExtra("rurl", paymentResponseContainer.getRurl());
                } else
                    intent.putExtra("rurl", paymentResponseContainer.getRedirectMap().get("rurl"));
                intent.putExtra("UpdatedPrice", totalPrice);
                intent.putExtra("ssoToken", SharedPreferenceForLogin.getSSOToken(this));
                startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
                trackPaymentWebViewOpen(paymentMode, false);
            }

        }
    }

    /**
     * Portal URL preference: the PhonePe redirect URL when PhonePeTxnType is "WEB"; otherwise a
     * non-empty cardReturnUrl from a Google Pay card result; otherwise the response's rurl.
     */
    private String getPortalUrl(SwiftPaymentResponseContainer paymentResponseContainer) {
        String portalUrl = "";
        if (paymentResponseContainer.getRedirectMap().get("PhonePeTxnType") != null && paymentResponseContainer.getRedirectMap().get("PhonePeTxnType").equalsIgnoreCase("WEB")) {
            portalUrl = paymentResponseContainer.getRedirectMap().get("PhonePeRedirectUrl");
        } else if(!CommonUtils.isNullOrEmpty(cardReturnUrl)){
            portalUrl  = cardReturnUrl;
        } else {
            portalUrl = paymentResponseContainer.getRurl();
        }
        return portalUrl;
    }


    public abstract void makeBookingCall(SwiftPaymentResponseContainer paymentResponseContainer);

    public abstract void trackPaymentWebViewOpen(PaymentMode paymentMode, boolean isInAppOpen);

    @Override
    public abstract boolean openWebviewForFullEcashBooking();


    /**
     * The fragment stack name is ignored; login opens in the same way whatever is passed.
     */
    @Override
    public void toggleLoginViewPayment(String fragmentStackToBeCleared) {
        toggleLoginView();
    }

    /**
     * The STORED_CARD_FB_LOGIN entry point is chosen when SharedPreferenceForLogin.isFacebookLogin
     * is true, and STORED_CARD_YATRA_LOGIN otherwise.
     */
    public void toggleLoginView() {
        if (SharedPreferenceForLogin.isFacebookLogin(this)) {
            toggleLoginView(LoginEntryPoint.STORED_CARD_FB_LOGIN);
        } else {
            toggleLoginView(LoginEntryPoint.STORED_CARD_YATRA_LOGIN);
        }
    }

    public void toggleLoginView(LoginEntryPoint entryPoint) {
        LoginNavigator.getInstance("").openLogin(entryPoint, this);
    }

    private void updateStoredCardViewBasedOnRemainingCards(String deletedCardId, int cardIndex) {

        updateQBCardsInSharedPreferencesAfterDeletion(deletedCardId);
    }

    /**
     * Removes the first saved card whose id matches and writes the list back to preferences. With
     * duplicate ids only the first is removed; with no match the list is stored unchanged.
     */
    private void updateQBCardsInSharedPreferencesAfterDeletion(String deletedCardId) {
        CardsAndECashResponse cardsAndECashResponse = SharedPreferenceForPayment.getCardsAndECashData(getPaymentActivityInstance());

        ArrayList<QuickBookCards> quickBookCardsArrayList = cardsAndECashResponse.getQbCards().getQuickBookCards();
        DebugLog.infoTagged("Size before deletion: ", quickBookCardsArrayList.size() + "");
        Iterator<QuickBookCards> iterator = quickBookCardsArrayList.iterator();
        while (iterator.hasNext()) {
            QuickBookCards quickBookCards = iterator.next();
            if (quickBookCards.getCardId().equals(deletedCardId)) {
                iterator.remove();
                break;
            }

        }

        DebugLog.infoTagged("Size After deletion: ", quickBookCardsArrayList.size() + "");
        cardsAndECashResponse.getQbCards().setQuickBookCards(quickBookCardsArrayList);
        SharedPreferenceForPayment.storeCardsAndECashData(getPaymentActivityInstance(), cardsAndECashResponse);
    }


    /**
     * Final dispatch of a payment by the selected option. A saved card in the proceed flow is
     * submitted at once when profiling is complete, or else after a wait; in the book-now flow the
     * eCash section submits. PayAtHotel asks for confirmation, ECASH uses the eCash call, and any
     * other option lets paymentFragment submit.
     */
    public void completePayHandler() {
        if (currentPaymentOptionSelected == PaymentAllOptions.QB && PaymentUtils.isFragmentAdded(storedCardFragment)) {
            if (!bottomBarView.isBookNowFlow()) {
                if (getProfileStatus()) {
                    storedCardFragment.submitPayment();
                } else {
                    showDialogTillSaveReviewDetailResponseIsReceived();
                    // The wait lasts 10000 ms, after which mHandler submits the saved card whether
                    // or not profiling has finished by then.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(1);

                        }
                    }, 10000);

                }

            } else {
                if((PaymentUtils.isFragmentAdded(eCashFragment)))
                    eCashFragment.submitPayment();
            }
        } else if (currentPaymentOptionSelected == PaymentAllOptions.PayAtHotel) {
            onPayLaterConfirmationClick();
        } else if(currentPaymentOptionSelected == PaymentAllOptions.ECASH) {
            makeECashPaymentCall();
        }
        else {
        	paymentFragment.submitPayment();
        }

    }
    private void makeECashPaymentCall() {
        // the eCash section pays with the promo code applied there, if any
        if (PaymentUtils.isFragmentAdded(eCashFragment)) {
            eCashFragment.submitPayment();
            return;
        }
    	// Reached only without an attached eCash section: an eCash request with an empty code and
    	// zero amount is sent under the ECASH payment name.
    	makePaymentCall(RequestBuilder.buildPaySwiftECashPaymentRequest(PaymentActivity.this, "", 0,""), PaymentMode.ECASH.getPaymentName());
	}

    /**
     * In the old payment flow the eCash state chooses a network step first: CANCEL_AND_REDEEM runs
     * redeem auth and CANCEL runs reverse auth. Their replies arrive through onResponse or onError
     * and reach completePayHandler through onEcashServiceCallReceived; any other state pays at
     * once.
     */
    private void redeemECashAndProceedForPayment() {
        if (isOldPaymentEnabled()) {
            String currentEcashState = PaymentUtils.getCurrentEcashState(this);
            if ("CANCEL_AND_REDEEM".equalsIgnoreCase(currentEcashState)) {
                redeemNCancelServiceCalls(true);
            } else if ("CANCEL".equalsIgnoreCase(currentEcashState)) {
                redeemNCancelServiceCalls(false);
            } else {
                completePayHandler();
            }
        } else {
            completePayHandler();
        }
    }

    private void resetPreviousECashAndWalletId() {
        SharedPreferenceForPayment.storeECashRedeemed(this, 0);
        SharedPreferenceForPayment.storeWalletId(this, "", null);
    }

    /**
     * Tablets only: the header shows the option's type name, "EMI via Credit Card" for EMI, and is
     * blanked for QB, ECASH and PayAtHotel.
     */
    @Override
	public void setPaymentOptionSelected(PaymentAllOptions currentPaymentOption) {

        this.currentPaymentOptionSelected = currentPaymentOption;

        String headerText = "";
        if (isTablet) {
            if (currentPaymentOptionSelected != PaymentAllOptions.QB && currentPaymentOptionSelected != PaymentAllOptions.ECASH && currentPaymentOptionSelected != PaymentAllOptions.PayAtHotel) {
                headerText = currentPaymentOptionSelected.getPaymentOptionType();
                if (currentPaymentOptionSelected == PaymentAllOptions.EMI) {
                    headerText = "EMI via Credit Card";
                }
            }
            setToolbarHeaderText(headerText);
        }


    }

    public void setCurrentPaymentOptionSelected(PaymentAllOptions currentPaymentOptionSelected) {
        this.currentPaymentOptionSelected = currentPaymentOptionSelected;
    }

    /**
     * Hiding switches the selection to ECASH, remembers the previous option, collapses
     * pay-at-hotel and hides every other section. Showing restores the previous option, or QB when
     * none was saved, and shows the sections again: the cashback card only when a nudge message
     * exists, the common message only for a non-empty message other than "null", and saved cards
     * only when that fragment exists.
     */
    @Override
    public void hideOrShowPaymentOptions(boolean isHide) {
        if (isHide) {
            previousPaymentOptionSelected = currentPaymentOptionSelected;
            currentPaymentOptionSelected = PaymentAllOptions.ECASH;
            hideRightFragment();
            if (payLaterHeaderLayout != null && isPayLaterEnabled()) {
                collapsePayLater();
                payLaterHeaderLayout.setVisibility(View.GONE);
            }
            findViewById(R.id.header).setVisibility(View.GONE);
            findViewById(R.id.upi_option_view).setVisibility(View.GONE);
            findViewById(R.id.cred_cash_back_cardview).setVisibility(View.GONE);
            findViewById(R.id.common_message_card_view).setVisibility(View.GONE);
            findViewById(R.id.fragment_container_payment_options).setVisibility(View.GONE);
            if (null != findViewById(R.id.stored_card_container)) {
                findViewById(R.id.stored_card_container).setVisibility(View.GONE);
            }
            if (null != findViewById(R.id.save_cards_text_view)) {
                findViewById(R.id.save_cards_text_view).setVisibility(View.GONE);
            }
            if (null != findViewById(R.id.payment_option_divider3)) {
                findViewById(R.id.payment_option_divider3).setVisibility(View.GONE);
            }
            if (null != findViewById(R.id.saved_card_container)) {
                findViewById(R.id.saved_card_container).setVisibility(View.GONE);
            }
            if (null != findViewById(R.id.tv_select_payment_option)) {
                findViewById(R.id.tv_select_payment_option).setVisibility(View.GONE);
            }
            changeBottomButton(false, true);
        } else {
            if (previousPaymentOptionSelected == null) {
                previousPaymentOptionSelected = PaymentAllOptions.QB;
            }
            if (payLaterHeaderLayout != null && isPayLaterEnabled()) {
                payLaterHeaderLayout.setVisibility(View.VISIBLE);
            }
            currentPaymentOptionSelected = previousPaymentOptionSelected;
            changeBottomButton(true, false);
            findViewById(R.id.header).setVisibility(View.VISIBLE);
            findViewById(R.id.upi_option_view).setVisibility(View.VISIBLE);
            try {
                PreActionNudge preActionNudge = SharedPreferenceForPayment.getPreActionNudgeJSON(this);
                if (preActionNudge != null && preActionNudge.getPreActionMessageJson() != null
                        && !CommonUtils.isNullOrEmpty(preActionNudge.getPreActionMessageJson().getMessageLine1())) {
                    findViewById(R.id.cred_cash_back_cardview).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.cred_cash_back_cardview).setVisibility(View.GONE);
                }
                // paymentFragment is cast to PaymentUpiFragment inside the try, so a different
                // fragment type only skips the message update instead of failing.
                if (paymentFragment != null && !CommonUtils.isNullOrEmpty(((PaymentUpiFragment) paymentFragment).getPaymentOptionMessage())
                        && !((PaymentUpiFragment) paymentFragment).getPaymentOptionMessage().equalsIgnoreCase("null")) {
                    findViewById(R.id.common_message_card_view).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.common_message_card_view).setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            findViewById(R.id.fragment_container_payment_options).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_select_payment_option).setVisibility(View.VISIBLE);
            if (savedCardsFragment != null) {
                findViewById(R.id.stored_card_container).setVisibility(View.VISIBLE);
                findViewById(R.id.saved_card_container).setVisibility(View.VISIBLE);
                findViewById(R.id.save_cards_text_view).setVisibility(View.VISIBLE);
                findViewById(R.id.payment_option_divider3).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each show builds a new RedeemEcashFragment and replaces the container's fragment, so
     * eCashFragment always refers to the attached copy; with the timer shown, the timer row is
     * lifted above the bar.
     */
    public void inflateEcashFragment(boolean show) {
        if (show) {
            if (showTimer) {
                int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, pixels);
            }
            eCashFragment = new RedeemEcashFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.fragment_container_ecash, eCashFragment);
            fragmentTransaction.commit();
            findViewById(R.id.fragment_container_ecash).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.fragment_container_ecash).setVisibility(View.GONE);
            // No eCash fragment sets the amount to pay: the pay button's amount is the fare.
            changePayButtonText();
        }
    }

    /**
     * setPayLater(true) is set first, but collapsePayLater then clicks the header with a collapse
     * tag, which runs setPayLater(false). isPayLater therefore ends false unless ECASH is
     * selected, where the eCash tag leaves it true. Any failure, such as a missing header view, is
     * logged.
     */
    public void inflatePayLater() {
        if (isPayLaterEnabled()) {
            try {
                setPayLater(true);
                payLaterHeaderLayout = (LinearLayout) findViewById(R.id.payAtHotelHeaderLayout);
                payLaterHeaderLayout.setVisibility(View.VISIBLE);
                payLaterHeaderLayout.setOnClickListener(OnPayLaterExpandClickListener);
                payLaterHeaderLayout.setSelected(false);
                collapsePayLater();
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * Showing replaces the saved-card container's fragment with a new one for the given cards and
     * reveals the four related views; hiding only hides those views and leaves the fragment
     * attached.
     */
    public void inflateSavedCardsFragment(boolean show, ArrayList<QuickBookCards> quickBookCards) {
        if (show) {
            savedCardsFragment = SavedCardsFragment.newInstance(quickBookCards);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_fade_in_from_right, R.anim.anim_fade_out_to_right);
            fragmentTransaction.replace(R.id.saved_card_container, savedCardsFragment).commit();
            findViewById(R.id.stored_card_container).setVisibility(View.VISIBLE);
            findViewById(R.id.saved_card_container).setVisibility(View.VISIBLE);
            findViewById(R.id.save_cards_text_view).setVisibility(View.VISIBLE);
            findViewById(R.id.payment_option_divider3).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.stored_card_container).setVisibility(View.GONE);
            findViewById(R.id.saved_card_container).setVisibility(View.GONE);
            findViewById(R.id.save_cards_text_view).setVisibility(View.GONE);
            findViewById(R.id.payment_option_divider3).setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        Log.d("flfkfkfkfkkf", "called");
        if(paymentFragment instanceof GiftVoucherFragment){
            Log.d("flfkfkfkfkkf", "if");
            // A voucher covering the whole amount asks the user before leaving. A partial voucher
            // saves its state, re-adds the eCash section and then continues with the normal back
            // handling below.
            if(isFullGvBooking()){
                Log.d("flfkfkfkfkkf", "if if");
                ((GiftVoucherFragment)paymentFragment).promptCancelIfFullyCovered();
                return;
            } else {
                ((GiftVoucherFragment)paymentFragment).storeVoucherState();
                inflateEcashFragment(true);

            }
        }
        // An error view on screen is dismissed first and consumes the back press.
        if (ValidationUtils.isErrorViewExist(this)) {
            dismissError(null);
            Log.d("flfkfkfkfkkf", "if...");
            return;
        } else {
            Log.d("flfkfkfkfkkf", getSupportFragmentManager().getBackStackEntryCount() + " value");
            // Back stack entries are popped one at a time and paymentFragment is pointed back at
            // the shared list or card instance. When EMI is showing with two entries, the else
            // branch pops immediately instead, and the screen finishes only when nothing was left
            // to pop.
            if (getSupportFragmentManager().getBackStackEntryCount() > 0 && !((paymentFragment instanceof EmiCardFragment) && getSupportFragmentManager().getBackStackEntryCount() == 2)) {
                Log.d("flfkfkfkfkkf", "getSupportFragmentManager");

                getSupportFragmentManager().popBackStack();
                if (paymentFragment instanceof PaymentCardDetailsFragment) {
                    paymentFragment = PaymentCardDetailsFragment.getInstance();
                } else paymentFragment = PaymentUpiFragment.getSharedInstance();
                onBottomBarPriceChange();
                setToolbarHeaderText(getResources().getString(R.string.payment_make_payment));
                // No saved card open means the bar is hidden, re-enabled and the timer row reset.
                // A saved card being closed clears storedCardFragment and keeps the timer lifted
                // by the action bar height.
                if (null == storedCardFragment) {
                    bottomBarView.hideBottomBar();
                    bottomBarView.enableBottomBar();
                    findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, 0);
                } else {
                    storedCardFragment=null;
                    int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                    findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, pixels);
                }
                hideSoftKeyboard();
            } else {
                if (!getSupportFragmentManager().popBackStackImmediate()) {
                    supportFinishAfterTransition();
                    Log.d("flfkfkfkfkkf", "getSupportFragmentManagern else");
                }

            }
        }
        // Undoes focusonMain: the options list is made important for accessibility again and focus
        // returns to the header.
        try {
            if (TalkBackUtils.isTalkBackEnabled(this)) {
                PaymentUpiFragment.getSharedInstance().setAccessibilityImportance(true);
                focusHeaderIcon();
            }
        }catch (Exception e){
            DebugLog.error(e.toString());
        }
    }

    /**
     * Hides the keyboard only when a view has focus, since its window token is needed.
     */
    public void hideSoftKeyboard() {
        if(getCurrentFocus()!=null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The collapse goes through the header's click listener: the tag tells that listener it is a
     * programmatic collapse, and the eCash tag makes it a no-op while ECASH is selected.
     */
    @Override
    public void collapsePayLater() {
        if (null != payLaterHeaderLayout) {
            if (PaymentAllOptions.ECASH == getPaymentOptionSelected()) {
                payLaterHeaderLayout.setTag("collapsePayLaterEcash");
            } else {
                payLaterHeaderLayout.setTag("collapsePayLater");
            }
            payLaterHeaderLayout.performClick();

            /**
             * Handling PayLater Title while going from PayLater to details with Ecash slider
             */
            if (isTablet)
                setToolbarHeaderText(getResources().getString(R.string.payment_make_payment));
        }
    }

    @Override
    public void collapseStoredCardSection() {
        if (null != storedCardFragment)
            storedCardFragment.onEcashFlowReady();

    }

    /**
     * JUSTCASHOVERRIDE only resets the eCash promo. Other types clear the price and reset the
     * promo of the other section: QB clears eCash's, ECASH clears the saved card's. For ECASH the
     * pay bar is then shown when ECASH is selected, or when PayAtHotel is expanded, and hidden for
     * other options except QB.
     */
    @Override
    public void promoCodeReset(String promoType) {
        if (promoType.equals("JUSTCASHOVERRIDE") && PaymentUtils.isFragmentAdded(eCashFragment)) {
            eCashFragment.promoCodeView.resetPromo();
            return;
        }
        hideRightFragment();
        onBottomBarPriceChange();
        if (promoType.equals(PaymentAllOptions.QB.getPaymentOptionType()) && PaymentUtils.isFragmentAdded(eCashFragment)) {
            eCashFragment.promoCodeView.resetPromo();
        }
        if (promoType.equals(PaymentAllOptions.ECASH.getPaymentOptionType()) && PaymentUtils.isFragmentAdded(storedCardFragment)) {
            storedCardFragment.promoCodeView.resetPromo();
        }
        if (promoType.equals(PaymentAllOptions.ECASH.getPaymentOptionType())) {
            if (currentPaymentOptionSelected == PaymentAllOptions.ECASH) {
                paysecurelyButtonVisibile(true);
            } else if (currentPaymentOptionSelected != PaymentAllOptions.QB) {
                if (currentPaymentOptionSelected == PaymentAllOptions.PayAtHotel && isPayLaterExpanded()) {
                    paysecurelyButtonVisibile(true);
                } else {
                    paysecurelyButtonVisibile(false);
                }
            }
        }
    }

    /**
     * Opens AmazonWebViewActivity for PAYMENT_REQUEST; rurl comes from the container for a
     * full-eCash web view booking, otherwise from the redirect map, and it is left out when that
     * entry is null.
     */
    public void postAmazonPayment(final String finalPortalUrl, final String finalTitle, SwiftPaymentResponseContainer paymentResponseContainer) {
        Intent intent = new Intent(this, AmazonWebViewActivity.class);
        intent.putExtra("url", finalPortalUrl);
        intent.putExtra("title", finalTitle);
        intent.putExtra("superpnr", getSuperPNR());
        if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && openWebviewForFullEcashBooking()) {
            intent.putExtra("rurl", paymentResponseContainer.getRurl());
        } else {
            if (paymentResponseContainer.getRedirectMap().get("rurl") != null)
                intent.putExtra("rurl", paymentResponseContainer.getRedirectMap().get("rurl"));
        }
        startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());

    }

    /**
     * On return the timeout dialog appears when the timer stopped meanwhile, and the price is
     * recomputed with the current promo discount.
     */
    @Override
    protected void onResume() {
        super.onResume();
        float promoObj = getPromoDiscount();

        if (showTimer && UtilitySharedPreference.getTimerState(this) == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal())
            showSessionTimeoutDialog();
        updatePrice(promoObj);
    }

    /**
     * Tints the drawable with gray_medium_color; mutate keeps the tint off other users of the same
     * drawable resource.
     */
    public Drawable tintIconToBlack(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        drawable.mutate().setColorFilter(getResources().getColor(R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
        return drawable;
    }

    @Override
    public void changeEcashSlider(int amount) {
        if (PaymentUtils.isFragmentAdded(eCashFragment))
            eCashFragment.redeemEcash(amount);
    }

    /**
     * The receiver is registered as not exported on API 33 and above, so only this app's
     * broadcasts reach it. The delete presenter is recreated on each start, and the total price
     * text and its description are set for the multi-option layout.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (showTimer && !isSinglePaymentMethod()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, new IntentFilter(ACTION));
            }
        }

        deleteSavedCardsPresenter = new DeleteSavedCardPresenter(this);
        deleteSavedCardsPresenter.activate();

        if (!isSinglePaymentMethod()) {
            tvTotalPrice = (TextView) findViewById(R.id.total_amount_tv);

            tvTotalPriceRl=(RelativeLayout)findViewById(R.id.rl_total_price);
            tvTotalPrice.setText(TextFormatter.formatPriceText(getTotalPrice(), this));
            tvTotalPriceRl.setContentDescription("Total Price"+ TextFormatter.formatPriceText(getTotalPrice(), this));
        }
    }

    @Override
    protected void onStop() {
        // Uses the same condition as onStart, so the receiver is unregistered only when it was
        // registered; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (showTimer && !isSinglePaymentMethod())
            unregisterReceiver(receiver);

        deleteSavedCardsPresenter.deactivate();
        super.onStop();
    }

    /**
     * Acts only in layouts that have ll_session_timer: the countdown row is hidden and the dialog
     * shown unless it is already added, so repeated STOPPED ticks do not stack dialogs.
     */
    private void showSessionTimeoutDialog() {
        if (null != findViewById(R.id.ll_session_timer)) {
            findViewById(R.id.ll_session_timer).setVisibility(View.GONE);
            if (!sessionTimerDialog.isAdded())
                sessionTimerDialog.show(getFragmentManager(), null);
        }
    }

    public void setTimerLayoutPadding(int bottomPadding) {
        if (showTimer) {
            if (null != findViewById(R.id.session_timeout_layout)) {
                findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, bottomPadding);
            }
        }
    }

    public void setTimerLayoutVisibility(int visible) {
        if (null != findViewById(R.id.session_timeout_layout)) {
            findViewById(R.id.session_timeout_layout).setVisibility(visible);
        }
    }

    /**
     * Returns to the review screen resolved by class name, clearing activities above it and
     * passing SESSION_TIMED_OUT; if the class is not found, only a log entry is written.
     */
    @Override
    public void onNegativeClick() {
        try {
            Class activity = Class.forName("com.zalritro.flights.activity.FlightReviewActivity");
            Intent intent = new Intent(PaymentActivity.this, activity);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("SESSION_TIMED_OUT", true);
            startActivity(intent);

        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());

        }
    }

    /**
     * Picks the results screen to restart from: multi-city first, then international, otherwise
     * the domestic results with the departure or check-in date. The same clear-top flags and
     * timed-out extra are added.
     */
    @Override
    public void onPositiveClick() {
        try {
            Class activity;
            Intent intent;
            if (isMultiCity()) {
                activity = Class.forName("com.zalritro.flights.activity.MultiCityWebViewActivity");
                intent = new Intent(PaymentActivity.this, activity);
            } else if (isInternational()) {
                activity = Class.forName("com.zalritro.flights.activity.InternationalFlightResultFetcherActivity");
                intent = new Intent(PaymentActivity.this, activity);

            } else {
                activity = Class.forName("com.zalritro.flights.activity.FlightSearchResultsActivity");
                intent = new Intent(PaymentActivity.this, activity);
                intent.putExtra("fare_graph_changed_date", getDepartOrCheckInDate(PaymentActivity.this));
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("SESSION_TIMED_OUT", true);
            startActivity(intent);


        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());


        }
    }

    public abstract boolean isInternational();

    public abstract boolean isMultiCity();

    public abstract String getDepartOrCheckInDate(Context paymentActivity);

    /**
     * State 1 writes the countdown text and state 0 the expired text; other values change nothing.
     * For example, 61000 ms reads as 1 minute 1 second.
     */
    public void updateTimer(int state, long millisUntilFinished) {

        int minute = (int) millisUntilFinished / (60 * 1000);
        int second = (int) (millisUntilFinished % (60 * 1000)) / 1000;
        if (state == 1) {
            if (null != findViewById(R.id.timer_msg)) {
                ((TextView) findViewById(R.id.timer_msg)).setText(getResources().getString(R.string.session_expiry_alert_text_pre) + " " + minute + getResources().getString(R.string.session_expiry_alert_text_mid) + " " + second + getResources().getString(R.string.session_expiry_alert_text_end));
            }
        } else if (state == 0) {
            if (null != findViewById(R.id.timer_msg)) {
                ((TextView) findViewById(R.id.timer_msg)).setText(getResources().getString(R.string.session_expired_alert));
            }
        }


    }

    /**
     * No network shows the offline message and returns before is_payment_progress is reset. Redeem
     * or reverse auth failures go to the eCash handler, with the container parsed by onError into
     * RedeemAndReverseAuthResponseContainer.
     */
    public void onServiceError(ResponseContainer responseContainer, RequestCodes operation) {
        if (responseContainer.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            ValidationUtils.displayErrorMessage(this, getString(R.string.offline_error_message_text), false);
            return;
        }
        if (operation.equals(RequestCodes.REQUEST_REDEEM_AUTH)) {
            onEcashServiceCallReceived(false, (RedeemAndReverseAuthResponseContainer) responseContainer);
        } else if (operation.equals(RequestCodes.REQUEST_REVERSE_AUTH)) {
            onEcashServiceCallReceived(true, (RedeemAndReverseAuthResponseContainer) responseContainer);
        }
        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", false, this);

    }

    /**
     * Cancel just closes the dialog; retry closes it and runs redeem auth again.
     */
    public void initializePayNowDialog() {
        final AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(this).create();

        alertDialog.setTitle("Ecash Redeem Failed");
        alertDialog.setMessage(getResources().getString(R.string.error_in_redeem));
        alertDialog.setCancelable(true);
        alertDialog.setButton(Dialog.BUTTON_NEGATIVE, getResources().getString(R.string.cancel_small),
                new Dialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.setButton(Dialog.BUTTON_NEUTRAL, getResources().getString(R.string.retry_small),
                new Dialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        redeemNCancelServiceCalls(true);
                    }
                });
        alertDialog.show();
    }

    /**
     * Success stores the wallet id, empty after a reverse auth and the returned id after a redeem,
     * then pays. A failed reverse auth still goes on to pay, while a failed redeem shows the retry
     * dialog and stops.
     */
    public void onEcashServiceCallReceived(boolean isReverseAuth, RedeemAndReverseAuthResponseContainer responseContainer) {
        boolean isSuccess = false;
        if (responseContainer != null && responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
            isSuccess = true;
        }
        if (isSuccess) {
            if (isReverseAuth) {
                SharedPreferenceForPayment.storeWalletId(PaymentActivity.this, "", responseContainer);
            } else {
                SharedPreferenceForPayment.storeWalletId(PaymentActivity.this, responseContainer.getRedeemAndReverseAuthResponse().getWalletId(), responseContainer);
            }
            completePayHandler();

        } else {
            if (isReverseAuth) {
                completePayHandler();
            } else initializePayNowDialog();
        }
    }

    /**
     * Redeem sends the SSO token, max ylp, product code, the "yatra" literal, super PNR, redeemed
     * eCash as text, user email, wallet id and the international flag. Reverse sends the same
     * without amount and ylp. This activity is both listener and callback, so replies come back
     * through onResponse and onError.
     */
    public void redeemNCancelServiceCalls(boolean isRedeem) {
        if (isRedeem) {
            PaymentService.redeemAuthService(RequestBuilder.redeemAuthRequest(this,
                    SharedPreferenceForLogin.getSSOToken(this), PaymentUtils.getMaxYlp(this),
                    getProductCode(), "yatra", getSuperPNR(), SharedPreferenceForPayment.getECashRedeemed(PaymentActivity.this) + "",
                    SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), SharedPreferenceForPayment.getWalletId(PaymentActivity.this), isInternational()), RequestCodes.REQUEST_REDEEM_AUTH, this, this, getTenant(), ClientInfo.get());

        } else {
            PaymentService.reverseAuthService(RequestBuilder.reverseAuthRequest(this,
                    SharedPreferenceForLogin.getSSOToken(this), SharedPreferenceForPayment.getWalletId(PaymentActivity.this), getProductCode(), "yatra", getSuperPNR(),
                    SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), isInternational()), RequestCodes.REQUEST_REVERSE_AUTH, this, this, getTenant(), ClientInfo.get());

        }

    }

    public abstract String getSuperPNR();

    @Override
    public void onAvailEcashClick() {

        Intent intent = new Intent(this, AvailEcashActivity.class);
        startActivity(intent);

    }

    public int getExpirableEcashAmount() {
        return 0;
    }

    public abstract DialogInterface.OnClickListener getUpdatePriceClickListener();

    /**
     * A new dialog is built on each call. It cannot be closed by touching outside, but back
     * cancels it, and once cancelled mListener and mHandler find it not showing and do not
     * continue the payment.
     */
    private void showDialogTillSaveReviewDetailResponseIsReceived() {
        progressDialog = new ProgressDialog(PaymentActivity.this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    @Override
    public void removeAppliedEcashForPayLater() {
    }

    public abstract void logPromoCodeApplied(Context paymentActivity);

    public abstract String getUuidFromSaveReviewAndPaxDetailsResponse(Context context);

    @Override
    public void onDeleteCardClicked(String cardId, int position) {
        deleteSavedCardsPresenter.showDeleteDialog(cardId, getProductCode(), position);
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        DebugLog.debugTagged("Exception occcured", exceptionResponse.getExceptionType().name());
    }


    /**
     * Null responses or payloads are ignored; the request object must be a PaymentRequestObject,
     * whose request code routes the response to onServiceSuccess.
     */
    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        if (null == successResponse || successResponse.getPojObject() == null)
            return;
        ResponseContainer responseContainer = (ResponseContainer) successResponse.getPojObject();
        RequestCodes operation = ((PaymentRequestObject) successResponse.getRequestObject()).getRequestCodes();
        if (null != responseContainer)
            onServiceSuccess(responseContainer, operation);
    }

    /**
     * The raw response JSON is parsed into the container type that onServiceError later casts to:
     * redeem and reverse auth get RedeemAndReverseAuthResponseContainer, everything else
     * ResponseContainer. Nothing happens when no response object came back.
     */
    @Override
    public void onError(TaskResponse taskResponse) throws JSONException {
        gson = new Gson();
        if (taskResponse.getResponseObject() != null) {
            RequestCodes requestCodes = ((PaymentRequestObject) taskResponse.getRequestObject()).getRequestCodes();
            ResponseContainer responseContainer;
            if (RequestCodes.REQUEST_REDEEM_AUTH.equals(requestCodes) || RequestCodes.REQUEST_REVERSE_AUTH.equals(requestCodes)) {
                responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), RedeemAndReverseAuthResponseContainer.class);
            } else {
                responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
            }
            onServiceError(responseContainer, requestCodes);
        }
    }

    /**
     * Stored-card replies are saved, and a login error shows the message, records it and opens
     * login; redeem and reverse auth replies go to onEcashServiceCallReceived. Any exception, such
     * as a failed cast, is logged.
     */
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes operation) {
        try {
            if (operation.equals(RequestCodes.REQUEST_STORED_CARD)) {

                CardsAndECashResponseContainer cardsAndECashResponseContainer = (CardsAndECashResponseContainer) responseContainer;
                if (responseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {

                    PaymentUtils.storeCardsAndECash(PaymentActivity.this, (cardsAndECashResponseContainer).getCardsAndECashResponse());
                    try {
                        // The flag is set when the stored eCash covers the total, for example 6000
                        // eCash against a 5500 total; it is never cleared here.
                        if (PaymentUtils.getCardsAndECash(PaymentActivity.this).getEcash() >= this.getTotalPrice())
                            SharedPreferenceForPayment.setIsECashEqualToBkgAmt(this, true);

                    } catch (Exception e) {
                        DebugLog.error(e.getMessage());
                    }

                } else if (responseContainer.getResCode() == ResponseCodes.LOGIN_EXPIRED.getResponseValue() ||
                        responseContainer.getResCode() == ResponseCodes.TOO_OLD_LOGIN_SESSION.getResponseValue()) {
                    ValidationUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
                    UtilitySharedPreference.setLastErrorMessage(this, responseContainer.getResMessage());
                    toggleLoginView();
                } else {
                    ValidationUtils.displayErrorMessage(this, responseContainer.getResMessage(), false);
                }

            } else if (operation.equals(RequestCodes.REQUEST_REDEEM_AUTH)) {
                onEcashServiceCallReceived(false, (RedeemAndReverseAuthResponseContainer) responseContainer);
            } else if (operation.equals(RequestCodes.REQUEST_REVERSE_AUTH)) {
                onEcashServiceCallReceived(true, (RedeemAndReverseAuthResponseContainer) responseContainer);
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Shows a toast, removes the card from preferences and, when an option screen is stacked, pops
     * back to the options list with the bar hidden.
     */
    @Override
    public void onSaveCardDeleteSuccess(String cardId, int position) {
        Toast.makeText(this, getResources().getString(R.string.payment_card_deleted), Toast.LENGTH_LONG).show();
        updateStoredCardViewBasedOnRemainingCards(cardId, position);
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            paymentFragment = PaymentUpiFragment.getSharedInstance();
            setToolbarHeaderText(getResources().getString(R.string.payment_make_payment));
            bottomBarView.hideBottomBar();
        }

    }

    @Override
    public void onSaveCardDeleteFailure(ResponseContainer responseContainer) {

    }

    /**
     * Stacks a QuickBookCardFragment over the content frame and reveals the pay button 1000 ms
     * later, lifting the timer row when the timer is shown.
     */
    @Override
    public void onclickSavedCards(QuickBookCards quickBookCards, int position) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_up_from_bottom);
        storedCardFragment = QuickBookCardFragment.newInstance(quickBookCards, position);
        fragmentTransaction.add(R.id.content_frame, storedCardFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showTimer) {
                    int pixels = getResources().getDimensionPixelOffset(R.dimen.actionbar_height);
                    findViewById(R.id.session_timeout_layout).setPadding(0, 0, 0, pixels);
                }
                bottomBarView.showProceedToPay();
                if (showTimer)
                    containedBody.setPadding(0, 0, 0, 0);
            }
        }, 1000);
        trackPaymentPageEvent(getProductType(), "StoredCard");
    }

    /** What is left to pay before eCash and a code: the fare less vouchers and ylp. */
    public int getPayableBeforeECash() {
        // For example, a fare of 8000 with 1000 in vouchers and a ylp of 200 leaves 6800.
        return getAppropriateFareBasedOnPartialOrNot()
                - SharedPreferenceForPayment.getVouchersRedeemedAmount(PaymentActivity.this) - getYlp();
    }

    public void changePayButtonText() {
        if (!isPayLater){
            // Shown amount = payable before eCash - eCash redeemed - promo discount rounded: 6800
            // - 500 - round(99.6) = 6200. Nothing changes while pay-at-hotel is active.
            bottomBarView.setBalancePayableAmount(getPayableBeforeECash()
                    - SharedPreferenceForPayment.getECashRedeemed(PaymentActivity.this) - Math.round(promoDiscount));
            // a pay button showing an amount reads the new one (a code cleared: the amount without it)
            if (bottomBarView.getProceedToPayBtn().getVisibility() == View.VISIBLE && !bottomBarView.isBookNowFlow())
                bottomBarView.setText(bottomBarView.getBalancePayableAmount());
        }
    }

    /**
     * Sends the pay-at-hotel analytics event, marks a payment in progress, then sends a card
     * request in PAY_AT_HOTEL mode with empty card fields and vendor OTHER.
     */
    public void doPaymentForPayLater() {
        evtActions.clear();
        evtActions.put("prodcut_name", "hotels");
        evtActions.put("activity_name", "HotelPaymentOptionsActivity");
        evtActions.put("method_name", "Hotel Payment");
        evtActions.put("param1", "eCash");
        evtActions.put("param2", 0);
        evtActions.put("param3", 0);
        evtActions.put("param4", 0);
        AnalyticsDispatcher.dispatchUserProperties(evtActions);
        SharedPreferenceForPayment.storeMiscellaneousData("is_payment_progress", true, this);
        makePaymentCall(RequestBuilder.buildPaySwiftCardPaymentRequest(this, "", "", "", "", "", PaymentMode.PAY_AT_HOTEL,
                PaymentVendor.OTHER, "", false, 0, "", "", "", "", "", "", "", false, "", ""), PaymentMode.PAY_AT_HOTEL.name());
    }

    /**
     * The stored pop-up text has "Rs." replaced by the rupee symbol resource; only the confirm
     * button starts the pay-at-hotel payment, after the dialog is dismissed.
     */
    public void onPayLaterConfirmationClick() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.payathotel_reconfirmation_dialogue);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button confirmButton = (Button) dialog.findViewById(R.id.payathotel_confirmation_button);
        ((TextView) dialog.findViewById(R.id.payathotel_description_textview))
                .setText(SharedPreferenceForPayment.getPayAtHotelPopUpMessage(this)
                        .replace("Rs.", getResources().getString(R.string.rupee_symbol)));
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                doPaymentForPayLater();
            }
        });
        dialog.show();
    }

    /**
     * The session id is MERCHANT_ID followed by the device id, sent with no custom attributes. The
     * fingerprint id is stored only when the request is accepted with THM_OK; other statuses are
     * only logged, and completion is reported later through ProfilingCompleteListener.
     */
    void doProfile() {
        cybersourceFingerprintId = MERCHANT_ID + Utils.getDeviceId(this);
        DebugLog.infoTagged(TAG, "cybersourceFingerprintId is: " + cybersourceFingerprintId);
        DebugLog.infoTagged(TAG, "Using: 4.0-90");

        ArrayList<String> attributes = new ArrayList<>();

        ProfilingOptions req = new ProfilingOptions().setCustomAttributes(attributes).setEndNotifier(new ProfilingCompleteListener());
        req.setSessionID(cybersourceFingerprintId);

        THMStatusCode status = TrustDefender.getInstance().doProfileRequest(req);

        if (status == THMStatusCode.THM_OK) {
            DebugLog.infoTagged(TAG, "My session id is " + TrustDefender.getInstance().getResult().getSessionID());
            DebugLog.debugTagged(TAG, "status is " + THMStatusCode.THM_OK);
            SharedPreferenceForPayment.storeFingerPrintId(PaymentActivity.this, cybersourceFingerprintId);
        } else if (status == THMStatusCode.THM_NotYet) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_NotYet);
        } else if (status == THMStatusCode.THM_Connection_Error) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_Connection_Error);
        } else if (status == THMStatusCode.THM_HostNotFound_Error) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_HostNotFound_Error);
        } else if (status == THMStatusCode.THM_NetworkTimeout_Error) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_NetworkTimeout_Error);
        } else if (status == THMStatusCode.THM_HostVerification_Error) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_HostVerification_Error);
        } else if (status == THMStatusCode.THM_Internal_Error) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_Internal_Error);
        } else if (status == THMStatusCode.THM_Interrupted_Error) {
            DebugLog.debugTagged(TAG, "error is " + THMStatusCode.THM_Interrupted_Error);
        }
    }

    /**
     * Marks profiling incomplete before starting, with a 10-second timeout and location services.
     * If init returns neither THM_OK nor THM_Already_Initialised, no profile is requested and the
     * flag stays false, so saved-card payments take the 10-second wait path.
     */
    private void startProfiling() {
        if(!shouldProfilingCalled())
            return;
        setProfileStatus(false);
        String orgID = new String();
        if (FirebaseRemoteConfigSingleton.getTag(TAG_INTLCARD_RFSORGID_ENABLED).equals("true") || NetworkUtils.isProdBuild())
            orgID = PROD_ORG_ID;
        else
            orgID = TEST_ORG_ID;


        Config context = new Config().setOrgId(orgID).setContext(this.getApplicationContext()).setTimeout(10).setFPServer(FPSERVER).setRegisterForLocationServices(true);
        THMStatusCode status = TrustDefender.getInstance().init(context);
        if (status == THMStatusCode.THM_OK || status == THMStatusCode.THM_Already_Initialised) {
            DebugLog.verboseTagged(TAG, "Successfully init-ed " + status.getDesc());
            doProfile();
        }
    }

    /**
     * The interval comes from remote config in hours, 24 when the tag is empty. A run is allowed
     * when no time was stored or now >= stored + hours * 3600000; for example, a run at T with 24
     * hours allows the next at T + 86400000 ms. The current time is stored as soon as a run is
     * allowed.
     */
    private boolean shouldProfilingCalled() {
        long profilingTime = SharedPreferenceForPayment.getProfilingTime(this);
        long currentTime = System.currentTimeMillis();
        String time = FirebaseRemoteConfigSingleton.getTag(TAG_INTLCARD_PROFILING_TIME_DIFF);
        int callProfilingTimeDiff = Integer.parseInt(TextUtils.isEmpty(time) == true ? "24" : time);
        DebugLog.debugTagged(TAG, "Time is " + callProfilingTimeDiff);
        if (profilingTime == 0 || currentTime >= (profilingTime + (callProfilingTimeDiff * 60 * 60 * 1000))) {
            SharedPreferenceForPayment.storeProfilingTime(this, currentTime);
            DebugLog.debugTagged(TAG, "callProfiling true");
            return  true;
        } else  {
            DebugLog.debugTagged(TAG, "callProfiling false");
            return  false;
        }
    }

    public String getEcashCheckBoxState() {
        return ecashCheckBoxState;
    }

    public void setEcashCheckBoxState(String ecashCheckBoxState) {
        this.ecashCheckBoxState = ecashCheckBoxState;
    }

    public int getSaveEcashAmount() {
        return saveEcashAmount;
    }

    public void setSaveEcashAmount(int saveEcashAmount) {
        this.saveEcashAmount = saveEcashAmount;
    }

    /**
     * Fare minus the eCash saved for the voucher screen; for example, 5000 - 300 = 4700.
     */
    public int getTotalAmountWithSubtractEcashAmount() {
        return getAppropriateFareBasedOnPartialOrNot() - getSaveEcashAmount();
    }

    public void fetchStoredCards(CallbackObject callbackObject) {

    }

    public void sendecashInfoIVActionEvent() {

    }

    public CheckBalanceResponseContainer getCheckBalanceResponseContainer() {
        return checkBalanceResponseContainer;
    }

    public void setCheckBalanceResponseContainer(CheckBalanceResponseContainer checkBalanceResponseContainer) {
        this.checkBalanceResponseContainer = checkBalanceResponseContainer;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public float getPromoDiscount() {
        return promoDiscount;
    }

    public int getYlp() {
        return ylp;
    }

    public boolean isFullGvBooking() {
        return isFullGvBooking;
    }

    /**
     * Builds a readiness request with amount total - eCash redeemed and the current time as
     * transaction id, then asks PaymentsClient.isReadyToPay. A negative answer removes the Google
     * Pay row; request build errors are only logged.
     */
    public void checkTezPaymentReadiness(){
        try {
            String ts = String.valueOf(System.currentTimeMillis());
            DebugLog.debugTagged(LOG_TAG, "CurrentTime===" + ts);
            String txnId = ""+ts;
            String requestJson = createPaymentRequest("" + (getTotalPrice()- SharedPreferenceForPayment.getECashRedeemed(PaymentActivity.this)),txnId,false);
            DebugLog.debugTagged(LOG_TAG, requestJson);
            // Check if the device/Google Wallet is compatible with Google Pay
            paymentsClient.isReadyToPay(this, requestJson).addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(@NonNull Task<Boolean> task) {
                    try {
                        DebugLog.debug("insidecehckreadi"+getTezAvailabitlity());
                        // getResult rethrows a failed task as RuntimeException, which is caught,
                        // so a failed check leaves the Google Pay row and isTezInstalled
                        // unchanged.
                        boolean success=  task.getResult(RuntimeException.class);
                        setTezAvailability(success);

                    } catch (RuntimeException re) {
                        DebugLog.errorTagged(LOG_TAG, "isReadyToPay failed" + re);
                        DebugLog.error(re.getMessage());

                    }
                }
            });

        }
        catch (NoSuchAlgorithmException | JSONException e){
            DebugLog.warnTagged(LOG_TAG, "exception: " + e);
        }

    }
    public boolean getTezAvailabitlity() {
        return isTezInstalled;
    }

    /**
     * Removes the options layout child at the Google Pay index reported by PaymentOptionsFragment;
     * a positive result does nothing, and a failed removal is logged without clearing the flag.
     */
    private void setTezAvailability(boolean isReadyToPay){

        if(!isReadyToPay){
            try {
                ((LinearLayout)findViewById(R.id.payment_options_linearlayout)).removeViewAt(PaymentOptionsFragment.getGooglePayIndex());
                isTezInstalled = false;
                DebugLog.debug("insidesetTez"+getTezAvailabitlity());
            }catch (Exception e){
                DebugLog.error(e.getMessage());
            }
        }
    }
    /**
     * Returns "" when no merchant info is stored. Otherwise it builds a UPI spec from the
     * merchant's pa, name and mcc, currency INR when unset, and a card spec with VISA and
     * MASTERCARD by default. In the payment flow, pa, mcc, gateway ids and card networks come from
     * the stored response, and the card spec is dropped when isCardSupported is present and not
     * "true".
     */
    private String createPaymentRequest(String amount,String ts,boolean isTezPaymentFlow) throws JSONException {
        String[] allowedCardNetworks = new String[]{"VISA","MASTERCARD"};
        String gatewayId = "";
        String gatewayMerchantId = "";
        String gatewayTransactionId = "";
        PaymentActivity activityInstance = getPaymentActivityInstance();
        TezMerchantInfo tezMerchantInfo =null;
        // The instance returned is this activity, so the merchant info lookup always runs.
        if(activityInstance!=null) {
            tezMerchantInfo = SharedPreferenceForPayment.getTezMerchantInfoJSON(getPaymentActivityInstance());
            if(tezMerchantInfo==null){
                return "";
            }
        }
        JSONObject jsonTransactionInfo = PaymentUtils.createTransactionInfo(amount,
                tezMerchantInfo.getCurrencyCode() != null ? tezMerchantInfo.getCurrencyCode() : "INR","Note");

        String pa = tezMerchantInfo.getPa();
        String payeeName = tezMerchantInfo.getMerchantName();
        String note = "";
        String mcc = tezMerchantInfo.getMcc();
        String cardSpecSupported = "false";

        if(isTezPaymentFlow && mPaymentResponseContainer != null){
            pa = mPaymentResponseContainer.getRedirectMap().get("pa");
            payeeName = tezMerchantInfo.getMerchantName();
            mcc = mPaymentResponseContainer.getRedirectMap().get("mcc");
        }
        JSONObject upiSpecObject = PaymentUtils.createUpiPaymentMethodSpec(pa, payeeName, ts, mcc, "",note);
        if(isTezPaymentFlow) {
            try {
                if (mPaymentResponseContainer != null && mPaymentResponseContainer.getRedirectMap() != null &&
                        mPaymentResponseContainer.getRedirectMap().containsKey("gateway")
                        && mPaymentResponseContainer.getRedirectMap().containsKey("gatewayMerchantId") &&
                        mPaymentResponseContainer.getRedirectMap().containsKey("gatewayTransactionId")  ) {
                    gatewayId = mPaymentResponseContainer.getRedirectMap().get("gateway");
                    gatewayMerchantId = mPaymentResponseContainer.getRedirectMap().get("gatewayMerchantId");
                    gatewayTransactionId = mPaymentResponseContainer.getRedirectMap().get("gatewayTransactionId");
                    cardSpecSupported = mPaymentResponseContainer.getRedirectMap().get("isCardSupported");
                    // The comma-separated list becomes the card networks; for example,
                    // "VISA,RUPAY" gives two entries.
                    allowedCardNetworks = mPaymentResponseContainer.getRedirectMap().get("allowedCardNetworks").split(",");
                }
            }catch (Exception e){
                DebugLog.error(e.getMessage());
            }
        }
        JSONObject cardJSONObject = PaymentUtils.createCardPaymentMethodSpec(cardSpecSupported,gatewayId,gatewayMerchantId,gatewayTransactionId,allowedCardNetworks);

        JSONArray allowedPaymentMethods = new JSONArray().put(upiSpecObject);
        allowedPaymentMethods.put(cardJSONObject);
        if(isTezPaymentFlow && cardSpecSupported!=null && !cardSpecSupported.equalsIgnoreCase("true")){
            allowedPaymentMethods.remove(1);
        }
        return PaymentUtils.createPaymentDataRequest(jsonTransactionInfo, allowedPaymentMethods).toString();

    }

    /**
     * Stores the response so that the result handler can reach it, builds the request from its
     * amount and mtxnid, and starts Google Pay; the outcome arrives in onActivityResult under the
     * Google Pay request code.
     */
    public void launchTezPayment(SwiftPaymentResponseContainer paymentResponseContainer) {
        try {
            mPaymentResponseContainer = paymentResponseContainer;
            String txnAmt = mPaymentResponseContainer.getRedirectMap().get("amount");
            String txnId = mPaymentResponseContainer.getRedirectMap().get("mtxnid");
            String requestJson = createPaymentRequest(txnAmt,txnId,true);

            DebugLog.debugTagged(LOG_TAG, requestJson);

            paymentsClient.loadPaymentData(this,requestJson,LOAD_PAYMENT_DATA_REQUEST_CODE);

        } catch (JSONException e) {
            DebugLog.error(e.getMessage());
        } catch (NoSuchAlgorithmException e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * A Google Pay OK result goes to handlePaymentSuccess, while cancel and first-user results
     * shorten polling on the swift activity. A Paytm result is parsed from its "response" extra,
     * and a malformed JSON string is only logged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String paymentDataFromIntent = WalletUtils.getPaymentDataFromIntent(data);
                DebugLog.debug(":::G_pay RESULT_OK data:::" + paymentDataFromIntent);
                handlePaymentSuccess(paymentDataFromIntent);
            } else if (resultCode == RESULT_CANCELED) {
                if (getPaymentSwiftActivity() != null) {
                    DebugLog.debug("::G_pay RESULT_CANCELED");
                    getPaymentSwiftActivity().overRidePollingTimeAfterGettingAppControl();
                }
            } else if (resultCode == RESULT_FIRST_USER && getPaymentSwiftActivity() != null) {
                DebugLog.debug("::G_pay RESULT_FIRST_USER");
                getPaymentSwiftActivity().overRidePollingTimeAfterGettingAppControl();
            }
        } else if (requestCode == PAYTM_WALLET_REQUEST_CODE && data != null) {
            DebugLog.debug("Paytm wallet onActivityResult===" + data.getStringExtra("response"));
            String response = data.getStringExtra("response");
            if (!CommonUtils.isNullOrEmpty(response)) {
                try {
                    handlePaytmPaymentData(new JSONObject(response));
                } catch (JSONException e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
    }

    /**
     * Reads paymentMethodData.type from the result. For CARD, polling stops and, when the stored
     * response carries cardReturnUrl, that URL is kept and the response is processed again, so
     * getPortalUrl picks it. Any other type clears cardReturnUrl. Parse failures are logged.
     */
    private void handlePaymentSuccess(String paymentDataJson) {
        if (paymentDataJson != null) {
            try {
                String paymentType = "";
                JsonObject paymentData = new JsonParser().parse(paymentDataJson).getAsJsonObject();
                if (paymentData != null && paymentData.getAsJsonObject("paymentMethodData") != null) {
                    paymentType = paymentData.getAsJsonObject("paymentMethodData").get("type").getAsString();
                }

                DebugLog.debug("Card Type is::::"+paymentType);
                if(paymentType != null && paymentType.equalsIgnoreCase("CARD")){
                    if(getPaymentSwiftActivity() != null){
                        DebugLog.debug(":::Polling is cancelled because card type came");
                        getPaymentSwiftActivity().stopAmazonPolling();

                        if(mPaymentResponseContainer != null && mPaymentResponseContainer.getRedirectMap() != null && mPaymentResponseContainer.getRedirectMap().containsKey("cardReturnUrl"))
                        { cardReturnUrl = mPaymentResponseContainer.getRedirectMap().get("cardReturnUrl");
                            onPaymentControllerResponse(mPaymentResponseContainer);
                        }
                    }
                }
                else{
                    cardReturnUrl = "";
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    /**
     * The flag is true when package info is returned and false when the package is not found.
     */
    public void doesCredPayExist(){
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(CRED_PAY_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                setCredPayAppInstalled(true);
            } else {
                setCredPayAppInstalled(false);
            }
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.errorTagged(TAG, String.format("failed to get package info for package name = {%s}, exception message = {%s}",CRED_PAY_PACKAGE_NAME, e.getMessage()));
            setCredPayAppInstalled(false);
        }
    }

    /**
     * The installed flag is true only when the version code is above 94033. A missing package
     * leaves it at -1, so the flag ends false; for example, version 95000 gives true and 90000
     * gives false.
     */
    public void doesPhonePeExist(Context context){
        PackageInfo pi =   null;
        try {
            pi = getPackageManager().getPackageInfo(PHONEPE_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
            phonePeVersionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            DebugLog.errorTagged(TAG, String.format("failed to get package info for package name = {%s}, exception message = {%s}",PHONEPE_PACKAGE_NAME, e.getMessage()));
        }
        if (null == pi) {
            setPhonePeAppInstalled(false);
        }
        if(phonePeVersionCode > 94033L){
            setPhonePeAppInstalled(true);
        }
        else {
            setPhonePeAppInstalled(false);
        }
    }

    public boolean isPhonePeAppInstalled() {
        return isPhonePeAppInstalled;
    }

    public void setPhonePeAppInstalled(boolean phonePeAppInstalled) {
        isPhonePeAppInstalled = phonePeAppInstalled;
    }

    public boolean isCredPayAppInstalled() {
        return isCredPayAppInstalled;
    }

    public void setCredPayAppInstalled(boolean credPayAppInstalled) {
        isCredPayAppInstalled = credPayAppInstalled;
    }

    public interface TitleSelectionListener {
        void onTitleSelected(int title);
    }

    /**
     * Casts this activity, so callers need the running subclass to be a PaymentSwiftActivity.
     */
    public PaymentSwiftActivity getPaymentSwiftActivity(){
        return (PaymentSwiftActivity) getContext();
    }

    public PaymentActivity getPaymentActivityInstance(){
        return this;
    }


    /**
     * Stores the response and builds a Paytm order from mid, amount, mtxnid and txnToken, with the
     * callback URL plus "?ORDER_ID=" and the order id. The listener's error callbacks show an
     * error message, and onExtras turns the result bundle into JSON for handlePaytmPaymentData.
     * Any exception is logged.
     */
    public void launchPaytmWalletProcess(SwiftPaymentResponseContainer paymentResponseContainer) {
        try {
            mPaymentResponseContainer =  paymentResponseContainer;
            if(paymentResponseContainer != null){
                String mID= paymentResponseContainer.getRedirectMap().get("mid");
                String txnAmount = paymentResponseContainer.getRedirectMap().get("amount");
                String orderId = paymentResponseContainer.getRedirectMap().get("mtxnid");
                String txnToken = paymentResponseContainer.getRedirectMap().get("txnToken");
                // For example, mtxnid ABC123 gives the callback URL followed by ?ORDER_ID=ABC123.
                String callBackPaytmUrl = paymentResponseContainer.getRedirectMap().get("paytmCallbackUrl")+"?ORDER_ID="+orderId;

                com.paytm.pgsdk.PaytmOrder order=new com.paytm.pgsdk.PaytmOrder(orderId,mID,txnToken,txnAmount,callBackPaytmUrl);

                com.paytm.pgsdk.TransactionManager service=new com.paytm.pgsdk.TransactionManager(order,new TrackingListener() {
                    @Override
                    public void onStarted() {
                        DebugLog.debug("==Network not available===");
                        // onStarted shows the connection timeout message; the other error
                        // callbacks pass an empty string, which shows the generic wallet error.
                        showPaytmErrorMessage(getString(R.string.pay_now_connection_timeout_errormessage));

                    }

                    @Override
                    public void onScreen(String screenName) {
                        DebugLog.debug("==someUIErrorOccurred===");
                        showPaytmErrorMessage("");

                    }

                    @Override
                    public void onUserId(String userName) {
                        DebugLog.debug("==onErrorProceed===");
                        showPaytmErrorMessage("");
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, String description) {
                        DebugLog.debug("==onErrorLoadingWebPage===");
                        showPaytmErrorMessage("");

                    }

                    @Override
                    public void onExtras(Bundle bundle) {
                        DebugLog.debug("==Payment Transaction response===");
                        if (bundle != null) {
                            JSONObject json = new JSONObject();
                            // Each bundle value is wrapped into a JSON-compatible value; a key
                            // that fails is logged and skipped.
                            for (String key : bundle.keySet()) {
                                try {
                                    json.put(key, JSONObject.wrap(bundle.get(key)));
                                } catch(JSONException e) {
                                    DebugLog.error(e.getMessage());
                                }
                            }
                            handlePaytmPaymentData(json);
                        }
                    }

                    public void clientAuthenticationFailed(String s) {
                        DebugLog.debug("==clientAuthenticationFailed===");
                        showPaytmErrorMessage("");
                    }

                    @Override
                    public void onEvent(String eventName, Bundle bundle) {
                        DebugLog.debug("==Payment Transaction Canceled response===");
                    }

                    public void onBackPressedCancelTransaction() {
                        DebugLog.debug("==onBackPressedCancelTransaction===");
                    }
                });

                service.setShowPaymentUrl(paymentResponseContainer.getRedirectMap().get("showPaymentPageUrl"));
                service.startTransaction(PaymentActivity.this, PAYTM_WALLET_REQUEST_CODE);
            }
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

    }

    /**
     * An empty or null message falls back to the amazon_pay_error_msg resource text.
     */
    private void showPaytmErrorMessage(String error){
        if(!CommonUtils.isNullOrEmpty(error)){
            ValidationUtils.displayErrorMessage(PaymentActivity.this, error, false);
        }else {
            ValidationUtils.displayErrorMessage(PaymentActivity.this, getString(R.string.amazon_pay_error_msg), false);
        }
    }


    /**
     * A RESPCODE equal to "01" opens PaymentWebViewActivity with the response as a string map, the
     * Paytm callback URL as portal, the rurl, the parsed amount and isFromPaytmWallet. Any other
     * code shows RESPMSG. A missing key throws JSONException, which is logged.
     */
    private void handlePaytmPaymentData(JSONObject response) {
        try {

            if(response != null){
                DebugLog.debug("paytm res code::::::"+response.getString("RESPCODE"));
                if(response.getString("RESPCODE").equalsIgnoreCase("01")){
                    int totalPrice = getDisplayedAmountInStrip(mPaymentResponseContainer);
                    Intent intent = new Intent(this, PaymentWebViewActivity.class);
                    intent.putExtra("payment_response_key", (HashMap) jsonToMap(response));
                    intent.putExtra("portalUrl", mPaymentResponseContainer.getRedirectMap().get("paytmCallbackUrl"));

                    if (currentPaymentOptionSelected.getPaymentOptionType().equalsIgnoreCase("ecash") && openWebviewForFullEcashBooking()) {
                        intent.putExtra("rurl", mPaymentResponseContainer.getRurl());
                    } else {
                        intent.putExtra("rurl", mPaymentResponseContainer.getRedirectMap().get("rurl"));
                    }

                    intent.putExtra("UpdatedPrice", totalPrice);
                    intent.putExtra("isFromPaytmWallet", true);
                    intent.putExtra("ssoToken", SharedPreferenceForLogin.getSSOToken(this));

                    startActivityForResult(intent, ActivityRequestCodes.PAYMENT_REQUEST.ordinal());
                    trackPaymentWebViewOpen(paymentMode, false);
                }else {
                    showPaytmErrorMessage(response.getString("RESPMSG"));
                }
            }else {
                showPaytmErrorMessage("");
            }
        }catch (JSONException je){
            DebugLog.error(je.getMessage());
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Returns an empty map for JSONObject.NULL; any other object is flattened by toMap.
     */
    public static Map<String, String> jsonToMap(JSONObject json) throws JSONException {
        Map<String, String> retMap = new HashMap<>();

        if(json != JSONObject.NULL) {
            retMap = toMap(json);
        }
        return retMap;
    }

    /**
     * Each value is converted with toString, so a nested object becomes its JSON text:
     * {"a":1,"b":{"c":2}} gives a to "1" and b to "{\"c\":2}".
     */
    public static Map<String, String> toMap(JSONObject object) throws JSONException {
        Map<String,String> map = new HashMap<>();

        Iterator<String> keysItr = object.keys();
        while(keysItr.hasNext()) {
            String key = keysItr.next();

            Object value = object.get(key);
            map.put(key,value.toString());
        }
        return map;
    }

}
