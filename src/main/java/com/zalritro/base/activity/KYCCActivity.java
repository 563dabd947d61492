/*
 * Shows one of four help pages in a HelpCentreFragment, chosen by the integer pageType extra,
 * which defaults to the cancellation page. initialiseData picks the address: it prefers a Firebase
 * Remote Config tag and falls back to a built-in URL when the tag is null or empty. setupLayout
 * then installs the fragment and sets the matching toolbar title. The back key steps through the
 * web view's history before default handling runs.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.fragments.HelpCentreFragment;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

/**
 * This class intends to place the WebView for four categories
 * 1.Cancellation Charges
 * 2.Rescheduling Charges
 * 3.Your Booking Status
 * 4.Your Refund Status
 */
public class KYCCActivity extends BaseActivity {
    public static final int PAGE_TYPE_CANCELLATION = 1;
    public static final int PAGE_TYPE_RESCHEDULING = 2;
    public static final int PAGE_TYPE_BOOKING_STATUS = 3;
    public static final int PAGE_TYPE_REFUND_STATUS = 4;
    /**
     * Intent extra key holding one of the PAGE_TYPE constants; initialiseData handles missing or
     * unknown values.
     */
    public static final String EXTRA_PAGE_TYPE = "pageType";
    /*
     * Base URl s
     */
    private final String cancellationUrl = "https://www.zalritro.com/online/flights-cancellation-charges?withoutHeader=true&withoutFooter=true";
    private final String reschedulingUrl="https://www.zalritro.com/online/flights-rescheduling-charges?withoutHeader=true&withoutFooter=true";
    private final String bookingStatusUrl="https://www.zalritro.com/online/know-your-booking-status?withoutHeader=true&withoutFooter=true";
    private final String refundStatusUrl="https://www.zalritro.com/online/know-your-refund-status?withoutHeader=true&withoutFooter=true";

    /**
     * Read in initialiseData and used again by setupLayout, so initialiseData must run first.
     */
    private int pageType;
    private HelpCentreFragment webFragment;

    public void initialiseData() {
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_CANCELLATION);
        // For a pageType outside 1 to 4 no case matches, so url keeps this value and the check
        // after the switch loads it; pageType 7, for example, shows the cancellation page, but
        // setupLayout sets no title for it.
        String url = cancellationUrl;
        webFragment = new HelpCentreFragment();

        switch (pageType) {
            case PAGE_TYPE_CANCELLATION:
                url = FirebaseRemoteConfigSingleton.getTag("kycc_url");
                // The fallback is set only when the tag is empty; url then stays empty, so the
                // check after the switch does not overwrite it.
                if(CommonUtils.isNullOrEmpty(url)){
                    webFragment.setUrl(cancellationUrl);
                }
                break;
            case PAGE_TYPE_RESCHEDULING:
                url = FirebaseRemoteConfigSingleton.getTag("kyrc_url");
                if(CommonUtils.isNullOrEmpty(url)){
                    webFragment.setUrl(reschedulingUrl);
                }
                break;
            case PAGE_TYPE_REFUND_STATUS:
                url = FirebaseRemoteConfigSingleton.getTag("kyrs_url");
                if(CommonUtils.isNullOrEmpty(url)){
                    webFragment.setUrl(refundStatusUrl);
                }
                break;
            case PAGE_TYPE_BOOKING_STATUS:
                url = FirebaseRemoteConfigSingleton.getTag("kybs_url");
                if(CommonUtils.isNullOrEmpty(url)){
                    webFragment.setUrl(bookingStatusUrl);
                }
                break;
        }
        // keep the fallback url when the remote config has none
        if (!CommonUtils.isNullOrEmpty(url)) {
            webFragment.setUrl(url);
        }
    }

    public void setupLayout() {
        setContentView(webFragment, false);
        setNavDrawerMode(-1);
        // Custom header view for the toolbar
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        switch (pageType) {
            case PAGE_TYPE_CANCELLATION:
                AppCommonUtils.setToolbarHeaderText(KYCCActivity.this,
                        "Cancellation Charges");
                break;
            case PAGE_TYPE_RESCHEDULING:
                AppCommonUtils.setToolbarHeaderText(KYCCActivity.this,
                        "Rescheduling Charges");
                break;
            case PAGE_TYPE_BOOKING_STATUS:
                AppCommonUtils.setToolbarHeaderText(KYCCActivity.this,
                        "Flight Booking Status");
                break;
            case PAGE_TYPE_REFUND_STATUS:
                AppCommonUtils.setToolbarHeaderText(KYCCActivity.this,
                        "Flight Refund Status");
                break;
        }
    }
    @Override
    protected void onActivityResume() {
        // Only clears the flag set in onCreate; this screen sends no timing event.
        if (DidComeFromOnCreate) {
            DidComeFromOnCreate = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        DidComeFromOnCreate = true;
        initialiseData();
        setupLayout();
        if (getIntent() != null)
            AnalyticsDispatcher.dispatchEventBundle(getIntent().getExtras(), "notification_event_click");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the web view has history; with none, default handling runs
        // and normally closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getIntent().getExtras() != null)
            AnalyticsDispatcher.dispatchSaveInstance(getIntent().getExtras(), this);
        else
            AnalyticsDispatcher.dispatchActivityStopped(this);
    }
}
