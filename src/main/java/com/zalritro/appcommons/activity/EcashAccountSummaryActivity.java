/*
 * Loads the signed-in user's eCash transaction summary and shows one of three states. Transactions
 * are listed in an EcashSummaryFragment, an empty result shows the no-eCash layout, and failures
 * show the shared error view with a retry button. onCreate builds the layout and error view, then
 * calls loadSummary when online, or shows the error state at once when offline. loadSummary shows
 * a shimmer preloader while the request runs. The request's reply comes back through
 * onServiceSuccess or onServiceError, and each path clears the shimmer before showing its result.
 */
package com.zalritro.appcommons.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.ECash;
import com.zalritro.appcommons.domains.EcashSummaryDetailsInfo;
import com.zalritro.appcommons.domains.EcashSummaryItemInfo;
import com.zalritro.appcommons.domains.Transaction;
import com.zalritro.appcommons.fragments.EcashSummaryFragment;
import com.zalritro.appcommons.services.YatraBaseServices;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import appconfig.ClientInfo;

public class EcashAccountSummaryActivity extends BaseDrawerActivity {

    private RelativeLayout errorContainer;
    private ImageView errorImage;
    private TextView errorText, errorSubText;
    private TextView errorCtaButton;

    /**
     * Inflates the common error layout into its container without attaching it, adds it
     * explicitly, and keeps it hidden until showErrorState. This needs the content view from
     * setupLayout to be set already.
     */
    private void setupErrorView() {
        errorContainer = findViewById(R.id.ecash_error_container);

        View errorView = LayoutInflater.from(this)
                .inflate(R.layout.common_error_layout, errorContainer, false);
        errorContainer.addView(errorView);

        errorImage = errorView.findViewById(R.id.iv_error_image);
        errorImage.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.img_error_common));

        errorText = errorView.findViewById(R.id.tv_error_text);
        errorSubText = errorView.findViewById(R.id.tv_error_subtext);
        errorCtaButton = errorView.findViewById(R.id.tv_cta);

        errorContainer.setVisibility(View.GONE);
    }

    /**
     * Resets the image and texts on every call and installs a fresh retry listener, replacing any
     * earlier one. It uses preloaderContainer, so that field must be assigned first.
     */
    private void showErrorState() {
        AppCommonUtils.clearShimmer(preloaderContainer);
        preloaderContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);

        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText("Something went wrong");
        errorSubText.setText("Our bad. Please try again");
        errorCtaButton.setText("Try again");

        errorCtaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, the click does nothing and the error view stays visible.
                if (ValidationUtils.hasInternetConnection(EcashAccountSummaryActivity.this)) {
                    errorContainer.setVisibility(View.GONE);
                    loadSummary();
                }
            }
        });
    }
    LinearLayout preloaderContainer;
    private RelativeLayout noEcashLayout;
    ArrayList<EcashSummaryItemInfo> summaryItems = new ArrayList<>();

    public void loadSummary() {
        preloaderContainer.setVisibility(View.VISIBLE);
        AppCommonUtils.showShimmer(preloaderContainer);
        // Expects getCurrentUser to return a user, because its email and the SSO token are read
        // straight into the request. The activity itself receives the reply.
        YatraBaseServices.getECashSummaryDetails(RequestBuilder.buildeCashSummaryDetailRequest(this, SharedPreferenceForLogin.getCurrentUser(this).getEmailId(),SharedPreferenceForLogin.getSSOToken(this)), RequestCodes.REQUEST_CODE_ONE, this, this, getResources().getString(R.string.ecash_summary_get_detail), ClientInfo.get());
    }

    public void setupLayout() {
        setContentView(R.layout.activity_ecash_account_summary);
        setNavDrawerMode(-1);
        setTitle("eCash Summary Details");
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupLayout();
        // The error view is built after setupLayout because it looks up views in that content
        // view. preloaderContainer is assigned before the offline branch, which calls
        // showErrorState.
        setupErrorView();

        preloaderContainer = findViewById(R.id.container_ecash_summary_preloader);
        noEcashLayout = findViewById(R.id.no_ecash_available_layout);

        if (ValidationUtils.hasInternetConnection(this)) {
            loadSummary();
        } else {
            showErrorState();
        }
    }

    @Override
    public void onServiceError(ResponseContainer response, RequestCodes requestCode) {
        AppCommonUtils.clearShimmer(preloaderContainer);
        preloaderContainer.setVisibility(View.GONE);
        showErrorState();
    }

    @Override
    public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {
        super.onServiceSuccess(response, requestCode);
        // REQUEST_CODE_ONE is the code loadSummary sends, so only that reply is cast to
        // EcashSummaryDetailsInfo and handled.
        if (response.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            EcashSummaryDetailsInfo ecashSummaryInfo = (EcashSummaryDetailsInfo) response;
            if (ecashSummaryInfo.getResCode() == ResponseCodes.OK.getResponseValue()) {
                List<Transaction> transactions = ecashSummaryInfo.getResponse().getTransactions();
                // A null or empty transaction list shows the no-eCash layout instead of the
                // fragment.
                if (transactions != null && transactions.size() > 0) {


                    for (Iterator<Transaction> iterator = transactions.iterator(); iterator.hasNext(); ) {
                        Transaction transaction = iterator.next();
                        ECash eCash = transaction.getECash();
                        // Integer division drops paisa, so 12345 paisa is listed as 123 rupees.
                        // intValue narrows the amount to int first.
                        int amountinRupees = eCash.getAmountInPaisa().intValue() / 100;
                        String eCashType = eCash.getECashType();
                        // A missing eCash type is passed on as "".
                        if (eCashType == null) {
                            eCashType = "";
                        }
                        summaryItems.add(EcashSummaryItemInfo.newInstance(transaction.getTransactionDate(), transaction.getWalletAction(), amountinRupees, eCash.getExpiryDate(), eCashType, transaction.getTransactionId(), transaction.getDescription(), transaction.getDescription2()));
                    }
                    AppCommonUtils.clearShimmer(preloaderContainer);
                    preloaderContainer.setVisibility(View.GONE);
                    noEcashLayout.setVisibility(View.GONE);
                    getSupportFragmentManager().beginTransaction().replace(R.id.activity_ecash_account_summary, EcashSummaryFragment.newInstance(true, summaryItems)).commit();

                } else {
                    AppCommonUtils.clearShimmer(preloaderContainer);
                    preloaderContainer.setVisibility(View.GONE);
                    noEcashLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // An expired eCash session also stores its message as the last error. Both
                // branches then show the message and the retry view.
                if(ecashSummaryInfo.getResCode() == (ResponseCodes.SESSION_EXPIRED_ECASH.getResponseValue())){
                    AppCommonsSharedPreference.setLastErrorMessage(this,ecashSummaryInfo.getResMessage());
                    CommonUtils.displayErrorMessage(this, ecashSummaryInfo.getResMessage(), false);
                    showErrorState();
                } else{
                    CommonUtils.displayErrorMessage(this, ecashSummaryInfo.getResMessage(), false);
                    showErrorState();
                }
            }
        }
    }
}
