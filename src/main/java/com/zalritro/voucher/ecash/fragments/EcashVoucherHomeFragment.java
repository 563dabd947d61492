/*
 * Shows a logged-in user's eCash balances and a short preview of recent transactions, or a login
 * prompt for guests. onCreate makes the load-state holder, and onActivityCreated binds views and
 * listeners and starts a refresh. A refresh checks login and connectivity, then calls
 * VoucherService with this fragment as the callback. The service callbacks update the load state
 * and switch between the progress, retry, guest and scroll views. A 200 reply is cached in
 * transactionsResponse, which feeds showTransactions and the click handlers. A shared-preference
 * flag, set after any activity result and cleared after a successful load, decides whether
 * checkLoginAndRefresh fetches again.
 */
package com.zalritro.voucher.ecash.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.OTPVerificationActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.adapters.EcashSummaryAdapter;
import com.zalritro.appcommons.adapters.EcashSummaryWithFooterAdapter;
import com.zalritro.appcommons.domains.EcashSummaryItemInfo;
import com.zalritro.appcommons.domains.UserLoginInfoResponse;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.listeners.SimpleActionListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.voucher.ecash.R;
import com.zalritro.voucher.ecash.activity.AboutEcashActivity;
import com.zalritro.voucher.ecash.activity.ECashUsageRulesActivity;
import com.zalritro.voucher.ecash.activity.EcashVoucherAccountSummaryActivity;
import com.zalritro.voucher.ecash.activity.MyVoucherActivity;
import com.zalritro.voucher.ecash.activity.TransferEcashActivity;
import com.zalritro.voucher.ecash.activity.VoucherSearchResultsActivity;
import com.zalritro.voucher.ecash.domains.EcashTransactionsResponse;
import com.zalritro.voucher.ecash.domains.EcashTransactionsResponseContainer;
import com.zalritro.voucher.ecash.domains.EcashTypeAndValue;
import com.zalritro.voucher.ecash.domains.VoucherService;
import com.zalritro.voucher.ecash.domains.VoucherServiceRequestBuilder;
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.logging.DebugLog;
import app.activity.result.ActivityResult2;
import appconfig.ClientInfo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One instance serves as the service callback, the adapter's SimpleActionListener and the click
 * listener for the bound views, so all three paths share the fields below.
 */
public class EcashVoucherHomeFragment extends BaseServiceFragment implements SimpleActionListener, View.OnClickListener {
    private View rootView;
    private View retryView;
    private TextView errorTextView;
    private TextView errorSubtextView;
    private TextView ctaButton;
    private EcashSummaryAdapter legacyAdapter;
    private EcashSummaryWithFooterAdapter transactionsAdapter;
    private RecyclerView transactionsRecycler;
    private TextView convertibleText;
    private TextView transferableText;
    private TextView redeemableText;
    private TextView pendingText;
    private TextView convertibleButton;
    private TextView transferableButton;
    private TextView totalText;
    private TextView knowMoreText;
    private TextView knowMoreFaqText;
    private TextView usageText;
    private View myVouchersView;
    private LinearLayout convertibleLayout;
    private LinearLayout transferableLayout;
    private NestedScrollView scrollView;
    private FrameLayout progressHolder;
    private LinearLayout noTransactionsLayout;
    private View guestUserView;
    private Button loginButton;
    private ImageView cancelImage;
    private ImageView errorImageView;
    /**
     * Reused list. showTransactions refills it with a header, up to three rows and an optional
     * footer. onAction refills it with every transaction and no padding. Created as an ArrayList
     * and never replaced, which the cast in storeTransactions relies on.
     */
    private List<EcashSummaryItemInfo> summaryItems = new ArrayList<>();
    private static final int STATE_NONE = -1;
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_PENDING = 3;
    private static final int STATE_RETRY = 4;
    private static final int STATE_ERROR = 5;
    /**
     * Created in onCreate. Only STATE_LOADING is tested; it blocks a second fetch, while the other
     * values all let fetchTransactions run.
     */
    private LoadState loadState;
    /**
     * Null until the first 200 reply; the click handlers skip their extras while it is null.
     */
    private EcashTransactionsResponse transactionsResponse;
    /**
     * False from onCreate until onActivityCreated has run; read through isReady.
     */
    private boolean ready = false;
    /**
     * Handed to the login flow from the login button. onActivityResult ignores request codes, so
     * any result leads to a refresh.
     */
    private final int loginRequestCode = 1001;
    /**
     * Shown for non-200 replies and for a null response container.
     */
    private final String genericErrorMessage = "We couldn't fetch your ecash details at this moment.";

    /**
     * Mutable holder for one of the STATE_ constants, starting at STATE_NONE.
     */
    private static class LoadState {
        private int state = STATE_NONE;
        public int getState() {
            return state;
        }
        public void setState(int state) {
            this.state = state;
        }
    }

    public static EcashVoucherHomeFragment newInstance() {
        return new EcashVoucherHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only inflates. The child views are looked up later in bindViews through getView(), which
        // returns this root.
        rootView = inflater.inflate(R.layout.fragment_voucher_home, container, false);
        return rootView;
    }

    /**
     * Must run after onCreateView, because getView() is null before then. showProgress,
     * hideProgress and bindClickListeners use the fields set here without null checks.
     */
    private void bindViews() {
        guestUserView = getView().findViewById(R.id.guest_user_view);
        loginButton = (Button) guestUserView.findViewById(R.id.btn_login_and_register);
        cancelImage = (ImageView) guestUserView.findViewById(R.id.image_cancel);
        retryView = getView().findViewById(R.id.retry_view);
        errorTextView = (TextView) retryView.findViewById(R.id.tv_error_text);
        errorSubtextView = (TextView) retryView.findViewById(R.id.tv_error_subtext);
        errorImageView = (ImageView) retryView.findViewById(R.id.iv_error_image);
        errorImageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), com.zalritro.appcommons.R.drawable.img_error_common));
        // The retry view's subtext is hidden once here; showError sets only the main error text.
        errorSubtextView.setVisibility(View.GONE);
        ctaButton = (TextView) getView().findViewById(R.id.tv_cta);
        transactionsRecycler = (RecyclerView) getView().findViewById(R.id.recycler_view_ecash_transactions);
        convertibleText = (TextView) getView().findViewById(R.id.ecash_convertible);
        transferableText = (TextView) getView().findViewById(R.id.ecash_transferable);
        redeemableText = (TextView) getView().findViewById(R.id.ecash_redeemable);
        pendingText = (TextView) getView().findViewById(R.id.ecash_pending);
        convertibleButton = (TextView) getView().findViewById(R.id.ecash_convertible_button);
        transferableButton = (TextView) getView().findViewById(R.id.ecash_transferable_button);
        totalText = (TextView) getView().findViewById(R.id.ecash_total);
        knowMoreText = (TextView) getView().findViewById(R.id.ecash_know_more);
        knowMoreFaqText = (TextView) getView().findViewById(R.id.ecash_know_more_2);
        usageText = (TextView) getView().findViewById(R.id.ecash_usage);
        myVouchersView = getView().findViewById(R.id.my_vouchers);
        scrollView = (NestedScrollView) getView().findViewById(R.id.sv_voucher_info);
        progressHolder = (FrameLayout) getView().findViewById(R.id.progressBarHolder);
        noTransactionsLayout = (LinearLayout) getView().findViewById(R.id.ll_no_ecash_transactions);
        convertibleLayout = (LinearLayout) getView().findViewById(R.id.ll_convertible_ecash);
        transferableLayout = (LinearLayout) getView().findViewById(R.id.ll_transferable_ecash);
    }

    /**
     * Every target shares onClick, which branches on the view id.
     */
    private void bindClickListeners() {
        myVouchersView.setOnClickListener(this);
        usageText.setOnClickListener(this);
        knowMoreText.setOnClickListener(this);
        knowMoreFaqText.setOnClickListener(this);
        convertibleButton.setOnClickListener(this);
        transferableButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        ctaButton.setOnClickListener(this);
    }

    /**
     * Checks run in order: guests get the login prompt, logged-in users without a connection get
     * the no-network error, and only logged-in users who are online reach fetchTransactions.
     */
    private void refreshData() {
        if(isUserLoggedIn()) {
            if (CommonUtils.hasInternetConnection(getActivity())) {
                fetchTransactions();
            } else {
                showError(AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
            }
        } else {
            showGuestView();
        }
    }

    /**
     * Compares the stored user id with the guest id. A null activity counts as logged in, so
     * refreshData goes on to the connectivity check.
     */
    private boolean isUserLoggedIn() {
        return getActivity() == null || !SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest") ;
    }

    private void fetchTransactions() {
        // Stops overlapping requests. onActivityCreated can reach this method through both
        // checkLoginAndRefresh and refreshData, and the second call returns here while the state
        // is LOADING.
        if (loadState.getState() == STATE_LOADING) {
            return;
        }
        // Hides every other state view before showing the overlay, so only the progress indicator
        // shows while the request is out.
        hideGuestView();
        hideRetryView();
        hideScrollView();
        showProgress();

        // Request code one, with this fragment as listener, sends the reply to onServiceSuccess,
        // onServiceError or onException. The state becomes LOADING after the request is handed
        // off.
        VoucherService.fetchVoucherTransactions(VoucherServiceRequestBuilder.buildVoucherTransactionsRequest()
                , RequestCodes.REQUEST_CODE_ONE, getActivity(), this, false, ClientInfo.getInstance());
        loadState.setState(STATE_LOADING);
    }

    /**
     * Shows the timeout message whatever the actual failure was. The ERROR state leaves the guard
     * open, so the retry button can fetch again.
     */
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
        loadState.setState(STATE_ERROR);
        hideProgress();
        showError(AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()));
    }

    @Override
    public void onException(@NotNull ExceptionResponse exceptionResponse) {
        // loadState is null only before onCreate; the other callbacks use it without this check.
        if(loadState != null) {
            loadState.setState(STATE_ERROR);
        }
        hideProgress();
        showError(AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()));
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
        // Any exception from hiding the progress holder is dropped, so the response is still
        // handled.
        try{
            hideProgress();
        } catch(Exception e) {

        }
        if (responseContainer != null) {
            // Only code 200 counts as success: the result is cached, the reload flag is cleared
            // and the balances are drawn. Session expiry shows the guest view. Any other code, or
            // a null container, shows the generic message with the state reset to NONE.
            if (responseContainer.getResCode() == 200) {
                loadState.setState(STATE_LOADED);
                VoucherSharedPrefs.setVoucherAPICallRequiredFlag(getActivity(), false);
                // The cast requires the 200 reply to be an EcashTransactionsResponseContainer; any
                // other container type throws ClassCastException.
                transactionsResponse = ((EcashTransactionsResponseContainer) responseContainer).getEcashTransactionsResponse();
                showTransactions(transactionsResponse);
            } else if (responseContainer.getResCode() == ResponseCodes.SESSION_EXPIRED.getResponseValue()){
                loadState.setState(STATE_NONE);
                showGuestView();
            } else {
                loadState.setState(STATE_NONE);
                showError(genericErrorMessage);
            }
        } else {
            loadState.setState(STATE_NONE);
            showError(genericErrorMessage);
        }
    }

    /**
     * Runs from onActivityCreated and after every activity result. Guests see only the login
     * prompt, with the balances and retry view hidden.
     */
    public void checkLoginAndRefresh() {
        if (SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")) {
            hideScrollView();
            hideRetryView();
            showGuestView();
        } else {
            // A logged-in user refetches only when the preference flag asks for it or the retry
            // view is on screen, so returning to an already loaded screen keeps its data.
            if (VoucherSharedPrefs.isVoucherAPICallRequired(getActivity()) || retryView.isShown()) {
                if (CommonUtils.hasInternetConnection(getActivity())) {
                    fetchTransactions();
                } else {
                    showError(AppCommonUtils.getNetworkErrorMessage(getActivity(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));
                }
            }
        }
        // Sent for guests and logged-in users alike.
        sendOmnitureEvent();
    }

    /**
     * Opens OTP verification with the second-factor flag set and request code 140. Its result also
     * goes through onActivityResult, which marks the data stale.
     */
    public void openOtpVerification(String event, UserLoginInfoResponse userLoginInfoResponse , String interactionId){
        Intent intent = new Intent(getActivity(), OTPVerificationActivity.class);
        intent.putExtra("sendOtpInteractionId" , interactionId);
        intent.putExtra("loginType" , userLoginInfoResponse.getLoginMode());
        intent.putExtra("is2FARequired", true);
        // Matched case-insensitively. EMAIL sends the mobile number and ISD code, MOBILE sends the
        // email address, and any other event sends neither.
        if(event.equalsIgnoreCase("EMAIL")){
            intent.putExtra("mobileNumber" , userLoginInfoResponse.getMobileNumber());
            intent.putExtra("isdCode", userLoginInfoResponse.getMobileIsdCode());
        } else if(event.equalsIgnoreCase("MOBILE")){
            intent.putExtra("email" , userLoginInfoResponse.getEmailId());
        }
        startActivityForResult(intent , 140);
    }

    /**
     * Fills the balance card and the preview list from one response. Amounts are parsed with
     * Float.parseFloat, so a non-numeric string throws. Redeemable and pending fall back to the
     * not-available text when null; total, convertible and transferable must be present whenever
     * the wallet object exists.
     */
    void showTransactions(EcashTransactionsResponse ecashTransactionsResponse) {
        transactionsResponse = ecashTransactionsResponse;
        hideRetryView();
        showScrollView();
        if (ecashTransactionsResponse.geteWalletTransactionMO() != null) {
            totalText.setText(TextFormatter.formatPriceText(Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getTotalAmount().getValue()), getActivity()));
            if (ecashTransactionsResponse.geteWalletTransactionMO().getRedeemableOnMobile() != null) {
                redeemableText.setText(TextFormatter.formatPriceText(Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getRedeemableOnMobile().getValue()), getActivity()));
            } else {
                redeemableText.setText(getString(R.string.na));
            }
            convertibleText.setText(TextFormatter.formatPriceText(Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getConvertible().getValue()), getActivity()));
            transferableText.setText(TextFormatter.formatPriceText(Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getTransferable().getValue()), getActivity()));
            if (ecashTransactionsResponse.geteWalletTransactionMO().getPending() != null) {
                pendingText.setText(TextFormatter.formatPriceText(Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getPending().getValue()), getActivity()));
            } else {
                pendingText.setText(getString(R.string.na));
            }
        } else {
            // Without a wallet object, redeemable and pending keep whatever text they already
            // showed.
            totalText.setText(getString(R.string.na));
            convertibleText.setText(getString(R.string.na));
            transferableText.setText(getString(R.string.na));
        }

        // A zero convertible balance ("0" and "0.0" both parse to 0) relabels the button and hides
        // the row, overriding updateConvertibleVisibility. Nothing here shows the row again for a
        // non-zero balance.
        if(ecashTransactionsResponse.geteWalletTransactionMO() != null && Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getConvertible().getValue()) == 0) {
            convertibleButton.setText(getString(R.string.view_coupons));
            convertibleLayout.setVisibility(View.GONE);
        } else {
            convertibleButton.setText(getString(R.string.convert));
        }
        // A zero transferable balance hides its row; this method never makes the row visible
        // again.
        if(ecashTransactionsResponse.geteWalletTransactionMO() != null && Float.parseFloat(ecashTransactionsResponse.geteWalletTransactionMO().getTransferable().getValue()) == 0) {
            transferableLayout.setVisibility(View.GONE);
        }

        // The empty-state layout is used when the list is absent or has zero entries.
        if (ecashTransactionsResponse.geteWalletTransactionMO() == null || ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs() == null ||
                ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().size() == 0) {
            noTransactionsLayout.setVisibility(View.VISIBLE);
            transactionsRecycler.setVisibility(View.GONE);
        } else  {
            // Worked example: five transactions give the empty header plus three rows (the loop
            // stops at size 4) plus an empty footer, five items in all. Two transactions give
            // three items and no footer. Exactly three give four items and no footer.
            summaryItems.clear();
            // The empty leading item takes position zero in the adapter.
            EcashSummaryItemInfo item = EcashSummaryItemInfo.newInstance("", "", 0, "", "", "", "", "");
            summaryItems.add(item);
            for (int i = 0; i < ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().size(); i++) {
                String desc = "";
                String activity = "";
                int amount = 0;
                String type = "";
                desc = ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDescription();
                // Credit wins when both amounts are set. An empty or "0" credit falls through to
                // debit, and if both are empty or "0" the row gets type "", amount 0 and no
                // activity text. Amounts use Integer.parseInt, so a decimal string such as "12.5"
                // throws NumberFormatException.
                if(!ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getCreditAmount().isEmpty() && !ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getCreditAmount().equals("0")) {
                    type = "credit";
                    amount = Integer.parseInt(ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getCreditAmount());
                    activity = "eCash earned";
                } else if (!ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDebitAmount().isEmpty() && !ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDebitAmount().equals("0")) {
                    type = "debit";
                    amount = Integer.parseInt(ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDebitAmount());
                    activity = "eCash used";
                }
                item = new EcashSummaryItemInfo(ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getTransactionDate(),
                        type, amount, "", ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getExpiryInfo(),
                        ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getBookingRef(), desc, activity);
                summaryItems.add(item);
                // leading empty item plus at most three transactions
                if (summaryItems.size() == 4) {
                    break;
                }
            }
            // The trailing empty item is added only when some transactions were left out of the
            // three-row preview.
            if(ecashTransactionsResponse.geteWalletTransactionMO().getTransactionMOs().size() > 3) {
                item = EcashSummaryItemInfo.newInstance("", "", 0, "", "", "", "", "");
                summaryItems.add(item);
            }

            // Passes this fragment as the listener. Its onAction reads transactionsResponse, which
            // is already set at the top of this method.
            transactionsAdapter = new EcashSummaryWithFooterAdapter(this, summaryItems);
            // Vertical scrolling is turned off so the short list moves with the enclosing
            // NestedScrollView rather than scrolling on its own.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            transactionsRecycler.setLayoutManager(layoutManager);
            transactionsRecycler.setAdapter(transactionsAdapter);
        }

    }

    /**
     * Builds the page-view analytics record. Any exception is logged and swallowed, so tracking
     * cannot break the refresh path.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            omniturePOJO.setPageName("yt:ecash:home");
            omniturePOJO.setLob("other");
            // Guests are reported with the guest status and an empty user id; logged-in users send
            // their stored id.
            omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("home");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
            omniturePOJO.setSiteSection("ecash");
            omniturePOJO.setSiteSubsectionLevel1("home");
            omniturePOJO.setSiteSubsectionLevel2(" ");
            omniturePOJO.setSiteSubsectionLevel3(" ");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, getContext());
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void showGuestView() {
        if(guestUserView != null) {
            guestUserView.setVisibility(View.VISIBLE);
        }
    }

    private void hideGuestView() {
        if(guestUserView != null) {
            guestUserView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the balances and shows the retry view. A null or empty message leaves the previous
     * error text in place. Exceptions, such as views not yet bound by bindViews, are only logged.
     */
    private void showError(String message) {
        try {
            hideScrollView();
            if (!CommonUtils.isNullOrEmpty(message)) {
                errorTextView.setText(message);
            }
            retryView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void hideRetryView() {
        if (retryView != null) {
            retryView.setVisibility(View.GONE);
        }
    }

    private void showScrollView() {
        if (scrollView != null) {
            scrollView.setVisibility(View.VISIBLE);
        }
    }

    private void hideScrollView() {
        if(scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Both onRetry and reload repeat the full login and connectivity checks of refreshData rather
     * than fetching directly.
     */
    public void onRetry() {
        refreshData();
    }

    public void reload() {
        refreshData();
    }

    /**
     * Fades the overlay in over 200 ms; progressHolder must already be bound.
     */
    private void showProgress() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(200);
        progressHolder.setAnimation(fadeIn);
        progressHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Mirrors showProgress with a 200 ms fade-out. Each service callback calls it before showing
     * any state view.
     */
    private void hideProgress() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(200);
        progressHolder.setAnimation(fadeOut);
        progressHolder.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: views are bound before checkLoginAndRefresh reads retryView.
        // updateConvertibleVisibility runs before any response arrives, so a zero convertible
        // balance can still hide the row later.
        ready = true;
        bindViews();
        checkLoginAndRefresh();
        bindClickListeners();
        updateConvertibleVisibility();
        // Runs even after checkLoginAndRefresh. If that call already started a fetch, the LOADING
        // guard stops a duplicate request.
        refreshData();
    }

    private void updateConvertibleVisibility() {
        // The convertible row shows only when the remote-config tag equals "1", compared
        // case-insensitively; any other value hides it.
        if ("1".equalsIgnoreCase(FirebaseRemoteConfigSingleton.getTag("convertible_ecash_enabled"))) {
            convertibleLayout.setVisibility(View.VISIBLE);
        } else {
            convertibleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with unregister in onDetach, so this fragment receives @Subscribe calls only while
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    /**
     * True from onActivityCreated until the next onCreate.
     */
    public boolean isReady() {
        return ready;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ready = false;
        // Created here so the service callbacks and fetchTransactions find a holder before any
        // view exists.
        loadState = new LoadState();
    }

    /**
     * Branches on the view id and the first match wins. The about and usage screens get the eCash
     * type list only once a response has been cached.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ecash_know_more) {
            Intent intent = new Intent(getActivity(), AboutEcashActivity.class);
            if (transactionsResponse != null) {
                intent.putParcelableArrayListExtra("ecash_types"
                        , (ArrayList<? extends Parcelable>) transactionsResponse.geteCashTypeInfoList());
            }
            startActivity(intent);
        } else if (v.getId() == R.id.ecash_convertible_button) {
            Intent intent = new Intent(getActivity(), VoucherSearchResultsActivity.class);
            intent.putExtra("CONVERTIBLE_ECASH_DESC", getConvertibleValue());
            startActivity(intent);
        } else if (v.getId() == R.id.ecash_usage) {
            Intent intent = new Intent(getActivity(), ECashUsageRulesActivity.class);
            if (transactionsResponse != null) {
                intent.putParcelableArrayListExtra("ecash_types"
                        , (ArrayList<? extends Parcelable>) transactionsResponse.geteCashTypeInfoList());
            }
            startActivity(intent);
        } else if (v.getId() == R.id.ll_my_voucher ) {
            Intent intent = new Intent(getActivity() , MyVoucherActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ecash_know_more_2) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            String url = FirebaseRemoteConfigSingleton.getTag("eCash_url");
            // An empty remote-config value falls back to the built-in FAQ address.
            intent.putExtra("url", url.isEmpty() ? "https://www.travelsite.example/online/ecash-faq?withoutheader=true" : url);
            intent.putExtra("title", "eCash FAQs");
            startActivity(intent);
        } else if (v.getId() == R.id.ecash_usage) {
            Intent intent = new Intent(getActivity(), ECashUsageRulesActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.ecash_transferable_button) {
            Intent intent = new Intent(getActivity(), TransferEcashActivity.class);
            if (transactionsResponse != null) {
                // Both extras come from the cached response, so it must carry a wallet object with
                // a transferable amount and attributes.
                intent.putExtra("amount", transactionsResponse.geteWalletTransactionMO().getTransferable().getValue());
                intent.putExtra("ct", transactionsResponse.getAttributes().getCt());
            }
            startActivity(intent);
        }  else if(v.getId() == R.id.btn_login_and_register) {
            // Starts the login flow with loginRequestCode. Its result comes back through
            // onActivityResult, which forces a reload.
            LoginNavigator.getInstance("Home Page")
                    .startCheckBookingLogin(this, loginRequestCode, false);
        } else if (v.getId() == R.id.tv_cta) {
            // The retry button fetches directly, skipping the login and connectivity checks in
            // refreshData.
            fetchTransactions();
        } else if (v.getId() == R.id.my_vouchers) {
            openMyVouchers();
        }
    }

    /**
     * Returns the value of the first type entry named convertible, matched case-insensitively.
     * Returns an empty string when there is no cached response or no such entry.
     */
    private String getConvertibleValue() {
        if (transactionsResponse == null) {
            return "";
        }

        List<EcashTypeAndValue> eCashTypeInfoList = transactionsResponse.geteCashTypeInfoList();
        for (EcashTypeAndValue eCashTypeAndValue : eCashTypeInfoList) {
            if ("convertible".equalsIgnoreCase(eCashTypeAndValue.getName())) {
                return eCashTypeAndValue.getValue();
            }
        }
        return "";
    }

    private void openMyVouchers() {
        Intent intent = new Intent(getActivity(), MyVoucherActivity.class);
        startActivity(intent);
    }

    /**
     * Any posted ActivityResult2 resets the state to STATE_NONE, which releases the LOADING guard
     * so the next fetch is not skipped.
     */
    @Subscribe
    public void onLoginEvent(ActivityResult2 activityResult) {
        if (loadState != null) {
            loadState.setState(-1);
        }
    }

    /**
     * Rebuilds summaryItems from every cached transaction without header or footer padding, stores
     * the list in shared preferences, then opens the account summary screen. Needs
     * transactionsResponse, which showTransactions sets before creating the adapter that holds
     * this listener.
     */
    @Override
    public void onAction() {
        summaryItems.clear();
        // Uses the same credit-before-debit rule and integer parsing as showTransactions, but with
        // no limit on the number of rows.
        for(int i=0;i<transactionsResponse.geteWalletTransactionMO().getTransactionMOs().size();i++) {
            int amount = 0;
            String type = "";
            String activity ="";
            String desc = transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDescription();
            if(!transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getCreditAmount().isEmpty() && !transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getCreditAmount().equals("0")) {
                type = "credit";
                amount = Integer.parseInt(transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getCreditAmount());
                activity = "eCash earned";
            } else if (!transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDebitAmount().isEmpty() && !transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDebitAmount().equals("0")) {
                type = "debit";
                amount = Integer.parseInt(transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getDebitAmount());
                activity = "eCash used";
            }
            EcashSummaryItemInfo item = new EcashSummaryItemInfo(transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getTransactionDate(),
                    type, amount, "", transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getExpiryInfo(),
                    transactionsResponse.geteWalletTransactionMO().getTransactionMOs().get(i).getBookingRef(), desc, activity);
            summaryItems.add(item);
        }
        // Saved before the activity starts, so the full list is in preferences when the summary
        // screen opens.
        storeTransactions();
        Intent intent = new Intent(getActivity() , EcashVoucherAccountSummaryActivity.class);
        startActivity(intent);
    }

    /**
     * The cast holds because summaryItems is created as an ArrayList and is only cleared, never
     * replaced.
     */
    private void storeTransactions() {
        VoucherSharedPrefs.storeEcashTransactionsAsString(getActivity(), (ArrayList<EcashSummaryItemInfo>) summaryItems);
    }

    /**
     * Every request code and result, including those from the login and OTP flows, lands here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the data stale so that checkLoginAndRefresh refetches for a logged-in user instead
        // of keeping the shown balances.
        VoucherSharedPrefs.setVoucherAPICallRequiredFlag(getActivity(), true);
        checkLoginAndRefresh();
    }
}
