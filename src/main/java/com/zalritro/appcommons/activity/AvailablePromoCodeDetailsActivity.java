/*
 * Shows an offer's details page: the URL from the "offer_url" extra is loaded in a
 * TncWebViewFragment under a toolbar titled "Offer Details". A "Loading" progress dialog is shown
 * while the fragment is created, and the fragment is given a reference to it. The toolbar's back
 * arrow behaves like the system back button.
 */
package com.zalritro.appcommons.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.fragments.TncWebViewFragment;
import com.zalritro.appcommons.utils.AppCommonUtils;

import app.logging.DebugLog;

public class AvailablePromoCodeDetailsActivity extends AppCompatActivity {

    private Toolbar toolbar;
    TncWebViewFragment offerFragment;
    private ProgressDialog progressDialog;

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, "Offer Details");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.available_promo_code_container_layout);
        setupToolbar();
        try {
            if (findViewById(R.id.fragment_container) != null) {
                // On recreation the fragment manager restores the fragment it already holds, so
                // adding a new one here would stack a second copy. In that case the progress
                // dialog is not created again.
                if (savedInstanceState != null) {
                    return;
                }
                String offerUrl;
                // If the intent carries no extras, getExtras() is null and the exception is logged
                // by the catch below, so no fragment or dialog is added.
                offerUrl = getIntent().getExtras().getString("offer_url");

                offerFragment = new TncWebViewFragment();
                this.progressDialog = new ProgressDialog(this);
                this.progressDialog.setMessage("Loading");
                // The dialog can be dismissed with back, but touches outside it are ignored.
                this.progressDialog.setCancelable(true);
                this.progressDialog.setCanceledOnTouchOutside(false);
                this.progressDialog.show();
                offerFragment.setProgressDialog(progressDialog);
                offerFragment.setUrl(offerUrl);

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment_container, offerFragment);
                transaction.commit();
            }
        } catch (Exception exp) {
            DebugLog.error(exp.getMessage());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
