/*
 * Shows the terms and conditions page in a web fragment, with a loading dialog on top. onCreate
 * creates the fragment in initialiseData, hands it the dialog, and then shows it. The back key
 * first steps back through the page history. Otherwise a back press closes the screen unless an
 * error view is showing.
 */
package com.zalritro.toolkit.payment.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.zalritro.appcommons.activities.BaseActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.payment.fragments.TermsAndConditionFragment;

public class TermsAndConditionActivity extends BaseActivity {
    private ProgressDialog progressDialog;
    TermsAndConditionFragment termsAndConditionFragment;
    View.OnClickListener backIconClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    @Override
    protected void onServiceSuccess(ResponseContainer responseContainer) {

    }

    @Override
    protected void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setProgressDialog, because the fragment is only created in
        // initialiseData.
        initialiseData();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading");
        // The user can dismiss the dialog with back, but not by touching outside it.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        termsAndConditionFragment.setProgressDialog(progressDialog);

        initialiseViews(savedInstanceState);
    }


    public void initialiseData(){
        termsAndConditionFragment = new TermsAndConditionFragment();
        termsAndConditionFragment.setUrl("http://www.travel-portal.example/online/journal-article-emi-ax?withoutHeader=true");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rtn = false;
        // When the page has history, the back key goes one page back and the key is consumed.
        // Every other key, and back with no history, goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && termsAndConditionFragment != null && termsAndConditionFragment.getWebView() != null && termsAndConditionFragment.getWebView().canGoBack()) {
            termsAndConditionFragment.getWebView().goBack();
            rtn = true;
        } else {
            rtn = super.onKeyDown(keyCode, event);
        }
        return rtn;
    }

    @Override
    public void onBackPressed() {
        // While an error view is present, back does nothing.
        if(!AppCommonUtils.isErrorViewExist(this)) {
            finish();
        }
    }

    public void initialiseViews(Bundle savedInstanceState){
        setContentView(termsAndConditionFragment,true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
