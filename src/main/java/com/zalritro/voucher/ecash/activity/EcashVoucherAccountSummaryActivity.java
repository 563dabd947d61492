/*
 * Shows a user's eCash transaction history, using items cached in VoucherSharedPrefs and a server
 * request made by fetchSummary. onCreate sets the layout, builds the hidden error view, loads the
 * cached items into summaryItems and shows the summary fragment with them at once. fetchSummary
 * shows a shimmer placeholder and requests the details. onServiceSuccess turns the returned
 * transactions into summary items and swaps in a fresh fragment, or shows the no-eCash layout.
 * Failures show the error view, whose retry button calls fetchSummary again. summaryItems is the
 * list shared by the cache load, the response handler and each fragment.
 */
package com.zalritro.voucher.ecash.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import appconfig.ClientInfo;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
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
import com.zalritro.voucher.ecash.utils.VoucherSharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class EcashVoucherAccountSummaryActivity extends BaseDrawerActivity {
    LinearLayout shimmerContainer;
    private RelativeLayout noEcashLayout;

    private RelativeLayout errorContainer;
    private ImageView errorImage;
    private TextView errorText;
    private TextView errorSubtext;
    private TextView ctaButton;

    /**
     * Replaced by the cached list in onCreate; a successful response appends to whatever list is
     * held at that point.
     */
    ArrayList<EcashSummaryItemInfo> summaryItems = new ArrayList<>();

    private void setupErrorView() {
        errorContainer = findViewById(R.id.ecash_error_container);
        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated with attachToRoot false and then added by hand, so the view takes the
        // container's layout params; the container stays hidden until showErrorState runs.
        View errorView = inflater.inflate(R.layout.common_error_layout, errorContainer, false);
        errorContainer.addView(errorView);

        errorImage = errorView.findViewById(R.id.iv_error_image);
        errorImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_error_common));

        errorText = errorView.findViewById(R.id.tv_error_text);
        errorSubtext = errorView.findViewById(R.id.tv_error_subtext);
        ctaButton = errorView.findViewById(R.id.tv_cta);

        errorContainer.setVisibility(View.GONE);
    }

    private void showErrorState() {
        AppCommonUtils.clearShimmer(shimmerContainer);
        shimmerContainer.setVisibility(View.GONE);

        errorContainer.setVisibility(View.VISIBLE);

        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText("Something went wrong");
        errorSubtext.setText("Our bad. Please try again");

        ctaButton.setText("Try again");

        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only works while online: when offline a tap does nothing and the error
                // view stays up.
                if (ValidationUtils.hasInternetConnection(EcashVoucherAccountSummaryActivity.this)) {
                    errorContainer.setVisibility(View.GONE);
                    fetchSummary();
                }
            }
        });
    }




    /**
     * Relies on shimmerContainer and noEcashLayout being found already, which onCreate ensures by
     * looking them up before calling it.
     */
    private void showSummaryFragment() {
        AppCommonUtils.clearShimmer(shimmerContainer);
        shimmerContainer.setVisibility(View.GONE);
        noEcashLayout.setVisibility(View.GONE);

        // replace puts the fragment in the activity_ecash_account_summary container and drops any
        // summary fragment shown before.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_ecash_account_summary, EcashSummaryFragment.newInstance(true, summaryItems)).commit();
    }

    public void fetchSummary() {
        shimmerContainer.setVisibility(View.VISIBLE);
        AppCommonUtils.showShimmer(shimmerContainer);
        // The request carries the current user's email and SSO token, and its answer comes back to
        // onServiceSuccess or onServiceError tagged REQUEST_CODE_ONE.
        YatraBaseServices.getECashSummaryDetails(RequestBuilder.buildeCashSummaryDetailRequest(this, SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), SharedPreferenceForLogin.getSSOToken(this)), RequestCodes.REQUEST_CODE_ONE, this, this, getResources().getString(R.string.ecash_summary_get_detail), ClientInfo.get());
    }

    public void setupView() {
        // Must run first in onCreate, since every later findViewById looks in this layout.
        setContentView(R.layout.activity_ecash_account_summary);
        setNavDrawerMode(-1);
        setTitle("eCash Summary Details");
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupView();
        setupErrorView();
        // Loaded before the fragment is shown, so the fragment opens with the cached items.
        loadSummaryItems();
        shimmerContainer = findViewById(R.id.container_ecash_summary_preloader);
        noEcashLayout = findViewById(R.id.no_ecash_available_layout);
        //If we have a cached state of ecash prepare and show fragment right away
        showSummaryFragment();

    }


    @Override
    public void onServiceError(ResponseContainer yatraResponse, RequestCodes requestCode) {
        // Any failure of the request, whatever its code, ends in the error view.
        AppCommonUtils.clearShimmer(shimmerContainer);
        shimmerContainer.setVisibility(View.GONE);
        showErrorState();
    }

    @Override
    public void onServiceSuccess(ResponseContainer yatraResponse, RequestCodes requestCode) {
        // Only REQUEST_CODE_ONE, the summary request, is handled; other codes are ignored.
        if (requestCode.equals(RequestCodes.REQUEST_CODE_ONE)) {
            EcashSummaryDetailsInfo ecashSummaryDetailsInfo = (EcashSummaryDetailsInfo) yatraResponse;
            List<Transaction> transactions;
            if (ecashSummaryDetailsInfo.getResCode() != ResponseCodes.OK.getResponseValue()) {
                // A session-expired code also stores the server message as the last error before
                // showing it; every other non-OK code only shows the message.
                if (ecashSummaryDetailsInfo.getResCode() == ResponseCodes.SESSION_EXPIRED_ECASH.getResponseValue()) {
                    AppCommonsSharedPreference.setLastErrorMessage(this, ecashSummaryDetailsInfo.getResMessage());
                    CommonUtils.displayErrorMessage(EcashVoucherAccountSummaryActivity.this, ecashSummaryDetailsInfo.getResMessage(), false);
                   showErrorState();
                } else {
                    CommonUtils.displayErrorMessage(EcashVoucherAccountSummaryActivity.this, ecashSummaryDetailsInfo.getResMessage(), false);
                    showErrorState();
                }

            }
            else{
                transactions= ecashSummaryDetailsInfo.getResponse().getTransactions();
                // A null or empty list counts as no history and shows the no-eCash layout instead
                // of a fragment.
                if(transactions != null && transactions.size()>0){
                    for (Transaction transaction: transactions){
                        ECash eCash= transaction.getECash();

                        // Integer division by 100 keeps only whole units: 12345 paisa gives 123,
                        // and 99 gives 0.
                        int amount = eCash.getAmountInPaisa().intValue()/100;
                        // A null type is passed on as an empty string.
                        String eCashType=eCash.getECashType()== null ? "" : eCash.getECashType();
                        summaryItems.add(EcashSummaryItemInfo.newInstance(transaction.getTransactionDate(),transaction.getWalletAction(),amount,eCash.getExpiryDate(),eCashType,transaction.getTransactionId(),transaction.getDescription(),transaction.getDescription2()));
                    }
                    //shows the fragment with list of user's ecash records
                    AppCommonUtils.clearShimmer(shimmerContainer);
                    shimmerContainer.setVisibility(View.GONE);
                    noEcashLayout.setVisibility(View.GONE);
                    // The new fragment gets the whole list, cached items plus those just appended.
                    getSupportFragmentManager().beginTransaction().replace(R.id.activity_ecash_account_summary, EcashSummaryFragment.newInstance(true,summaryItems)).commit();
                }else{
                    //shows no ecash layout when response come has no ecash history available
                    AppCommonUtils.clearShimmer(shimmerContainer);
                    shimmerContainer.setVisibility(View.GONE);
                    noEcashLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void loadSummaryItems() {
        //load items for summary fragment to render
        summaryItems = VoucherSharedPrefs.getEcashTransactionsAsArrayFromString(this);
    }


}
