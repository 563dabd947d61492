/*
 * Shows a fixed terms page through EcashWebFragment, with a loading dialog that the fragment
 * receives. onCreate creates the fragment and sets its URL before installing it as content. The
 * back key first walks the WebView's history, and the back action closes the activity only when no
 * error view is present.
 */
package com.zalritro.payment.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalritro.payment.fragments.EcashWebFragment;
import com.zalritro.utilities.activity.YatraBaseActivity;
import com.zalritro.utilities.utils.ValidationUtils;

public class TermsAndConditionActivity extends YatraBaseActivity {

    EcashWebFragment termsFragment;
    private ProgressDialog progressDialog;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;

    @Override
    public void initialiseData() {
        termsFragment = new EcashWebFragment();
        termsFragment.setUrl("https://www.travelportal.example/online/journal-article-emi-ax?withoutHeader=true");
    }

    @Override
    public void onBackPressed() {
        // While an error view is shown, back does nothing here and the activity stays open.
        if (!ValidationUtils.isErrorViewExist(this)) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must exist before it gets the dialog and before initialiseViews installs
        // it.
        initialiseData();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        termsFragment.setLoadingDialog(progressDialog);
        initialiseViews(savedInstanceState);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Each link is null-checked because the fragment's WebView may not exist yet. Otherwise
        // the key falls to the default handling, which leads to onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (termsFragment != null
                    && termsFragment.getWebView() != null
                    && termsFragment.getWebView().canGoBack() ) {
                termsFragment.getWebView().goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initialiseViews(Bundle savedInstanceState) {
        setContentView(true, termsFragment);
    }

    View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TermsAndConditionActivity.this.finish();
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
