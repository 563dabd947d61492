/*
 * Hosts AvailEcashFragment in an activity titled 'My eCash' that loads a fixed eCash transactions
 * page. onCreate creates the fragment and sets its URL, shows a loading dialog and hands it to the
 * fragment, then installs the fragment as content. The back key steps through the fragment's
 * WebView history before normal handling.
 */
package com.zalritro.payment.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalritro.payment.R;
import com.zalritro.payment.fragments.AvailEcashFragment;
import com.zalritro.utilities.activity.YatraBaseActivity;

public class AvailEcashActivity extends YatraBaseActivity {

    AvailEcashFragment eCashFragment;
    private static String ecashUrl;
    private ProgressDialog progressDialog;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;

    @Override
    public void initialiseData() {
        eCashFragment = new AvailEcashFragment();
        eCashFragment.setUrl("https://secure.travelportal.example/myaccount/mobile/aapp/user/eWallet/getECashTransactions");
    }

    @Override
    public void initialiseViews(Bundle savedInstanceState) {
        setContentView(eCashFragment, false);
        getSupportActionBar().setTitle("My eCash");
        getActionBarToolbar().setNavigationIcon(R.drawable.actionbar_close_layerlist);

        configureActionBar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialiseData must run before initialiseViews, which installs the fragment created
        // here; the dialog must also be handed over before the fragment is shown.
        initialiseData();
        progressDialog = new ProgressDialog(AvailEcashActivity.this);
        progressDialog.setMessage("Loading");
        // Back can dismiss the dialog, but touching outside it cannot. The fragment receives the
        // dialog to manage while its page loads.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        eCashFragment.setProgressDialog(progressDialog);
        initialiseViews(savedInstanceState);
    }

    public void configureActionBar() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed only while the WebView has history; otherwise it falls to the base
        // class.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && eCashFragment.getWebView().canGoBack()) {
            eCashFragment.getWebView().goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public static void setEcashUrl(String url) {
        ecashUrl = url;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
