/*
 * Shows offer details: sets up a toolbar whose up icon acts as back, then on a fresh start reads
 * the "offer_url" extra. It opens a cancelable loading dialog and hands both the dialog and the
 * URL to a PromoDetailsFragment placed in the fragment container.
 */
package com.zalritro.toolkit.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.toolkit.R;
import com.zalritro.toolkit.fragments.PromoDetailsFragment;

/**
 * Available Promo code details Activity
 */

public class AvailablePromoCodeDetailsActivity extends AppCompatActivity {

    /**
     * Assigned only on a fresh start, so it stays null after recreation, when the fragment manager
     * restores the fragment it already holds.
     */
    PromoDetailsFragment promoDetailsFragment;
    private ProgressDialog progressDialog;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.available_promo_code_container_layout);
        setupToolbar();
        try {
            // Needs the container in the layout and a fresh start. A recreated activity adds no
            // second fragment.
            if (findViewById(R.id.fragment_container) != null) {
                if (savedInstanceState == null) {
                    // With no extras, getExtras() is null and the call throws. The catch below
                    // prints it, and no dialog or fragment appears.
                    String url = getIntent().getExtras().getString("offer_url");
                    promoDetailsFragment = new PromoDetailsFragment();
                    progressDialog = new ProgressDialog(this);
                    progressDialog .setMessage("Loading");
                    // Back dismisses the dialog, but a touch outside it does not.
                    progressDialog .setCancelable(true);
                    progressDialog .setCanceledOnTouchOutside(false);
                    progressDialog .show();
                    promoDetailsFragment.setProgressDialog(progressDialog);
                    promoDetailsFragment.setUrl(url);
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.fragment_container, promoDetailsFragment);
                    ft.commit();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_actionbar);

        // The toolbar has to be the support action bar before getSupportActionBar() is used below.
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_up);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);

        AppCommonUtils.setToolbarHeaderText(this, "Offer Details");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish the activity
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
