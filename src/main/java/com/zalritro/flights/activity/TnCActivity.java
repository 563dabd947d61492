/*
 * Shows a terms-and-conditions page by placing a TermsAndConditionsFragment into
 * fragment_container inside a left-slider activity. On a fresh start, onCreate reads the URL from
 * the "tnc" intent extra and shows a loading ProgressDialog. It hands both the dialog and the URL
 * to the fragment before committing it. A registered back listener closes the activity, and the
 * service callbacks do nothing.
 */
package com.zalritro.flights.activity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.SliderPosition;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flights.R;
import com.zalritro.flights.fragments.TermsAndConditionsFragment;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.utilities.interfaces.onBackPressedListener;

public class TnCActivity extends BaseSliderActivity {
    TermsAndConditionsFragment termsFragment;
    private ProgressDialog progressDialog;

    /**
     * Registered in onCreate through setBackPressedListener; it finishes the activity and returns
     * true to report the back press as handled.
     */
    onBackPressedListener backPressedListener = new onBackPressedListener() {
        @Override
        public boolean onBackPressed() {
            TnCActivity.this.finish();
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sherlock_container_layout);
        applySliderPosition(SliderPosition.LEFT, savedInstanceState);
        setBackPressedListener(backPressedListener);
        setHeaderText(getString(R.string.tnc_header));

        try {
            // Only a layout that contains fragment_container gets the fragment; otherwise onCreate
            // adds nothing.
            if (findViewById(R.id.fragment_container) != null) {

                // Fragment is restored by the system after recreation
                if (savedInstanceState != null) {
                    // Returning here also skips creating the progress dialog, so none is shown
                    // after recreation.
                    return;
                }

                // When the intent has no extras this throws, the exception is caught and logged
                // below, and the activity stays open with no fragment.
                String url = getIntent().getExtras().getString("tnc");

                termsFragment = new TermsAndConditionsFragment();

                // The dialog is shown before the fragment is committed and is passed to it through
                // setDialog. It can be dismissed with back but not by touching outside it.
                progressDialog = new ProgressDialog(this);
                AppCommonUtils.colorProgressBarInProgressDialog(this, progressDialog, R.color.app_widget_accent);
                progressDialog.setMessage("Loading");
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                termsFragment.setDialog(progressDialog);
                termsFragment.setUrl(url);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transactionWrapper = fragmentManager.beginTransaction();
                // Replace swaps out any fragment already in the container, and the transaction is
                // not added to the back stack.
                FragmentTransaction replaceTransaction = transactionWrapper.replace(R.id.fragment_container, termsFragment);
                replaceTransaction.commit();

            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void onResponseHandled() {

    }

    @Override
    protected void onActivityResume() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onServiceError(ResponseContainer resposeContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceSuccess(ResponseContainer resposeContainer, RequestCodes requestCode) {

    }


    @Override
    protected void onPause() {
        super.onPause();
        // Reports this activity to AnalyticsDispatcher on every pause.
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports this activity to AnalyticsDispatcher on every resume.
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }
}
