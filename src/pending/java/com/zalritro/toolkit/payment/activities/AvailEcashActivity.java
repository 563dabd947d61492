package com.zalritro.toolkit.payment.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zalritro.appcommons.activities.BaseActivity;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.fragments.AvailEcashFragment;

/**
 * Activity that hosts the eCash web page fragment.
 */
public class AvailEcashActivity extends BaseActivity {
    private static String url;
    AvailEcashFragment availEcashFragment;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run first. It creates the fragment that the progress dialog is handed to
        // below; without it, line 44 throws NullPointerException.
        initialiseData();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        // The back key can dismiss the dialog, but a touch outside it cannot.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // The fragment receives the dialog while it is already showing, before the content view is
        // set at the end of onCreate.
        availEcashFragment.setProgressDialog(progressDialog);
        initialiseViews(savedInstanceState);
    }

    /**
     * @param url url to used by this instance
     */
    public static void setUrl(String url) {
        // The field is static, so one value is shared by every instance of this activity until it
        // is overwritten.
        AvailEcashActivity.url = url;
    }

    /**
     * Method To initialise Data related to this class
     */
    public void initialiseData() {
        availEcashFragment = new AvailEcashFragment();
        availEcashFragment.setUrl("https://secure.travel-portal.example/myaccount/mobile/aapp/user/eWallet/getECashTransactions");
    }

    /**
     * Method to handle service success
     */
    @Override
    protected void onServiceSuccess(ResponseContainer response) {

    }

    /**
     * Method to handle service failure
     */
    @Override
    protected void onServiceError(ResponseContainer response, RequestCodes requestCode) {

    }

    /**
     * Method for handling backPress of device
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first steps back through the page's history. It is consumed (returns true)
        // while any history remains.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && availEcashFragment.getWebView().canGoBack()) {
            availEcashFragment.getWebView().goBack();
            return true;
        }
        // If it wasn't the Back key or there's no webpage history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hook for nav bar setup; empty here
     */
    public void initialiseNavBarDeals() {
    }

    /**
     * Method for initialising Views
     */
    public void initialiseViews(Bundle savedInstanceState) {
        setContentView(availEcashFragment, false);
        //Setting Action Bar
        getSupportActionBar().setTitle("My eCash");
        getActionBarToolbar().setNavigationIcon(R.drawable.actionbar_close_layerlist);
        initialiseNavBarDeals();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
