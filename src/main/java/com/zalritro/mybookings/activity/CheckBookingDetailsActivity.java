/*
 * Hosts the screen for viewing a booking without logging in. onCreate creates a
 * GuestBookingFragment, shows it through the base class setContentView(fragment, false), and
 * installs a custom toolbar header with a fixed title. Every listener and service callback here
 * has an empty body, so title, icon, forgot-password and fragment-transaction requests sent to
 * this activity do nothing.
 */
package com.zalritro.mybookings.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.widget.FrameLayout;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.fragments.GuestBookingFragment;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.toolkit.login.fragments.PermissionAwareFragment;

public class CheckBookingDetailsActivity extends BaseDrawerActivity implements PermissionAwareFragment.ToolbarChangeListener,
        PermissionAwareFragment.OnForgotClickListener, PermissionAwareFragment.FragmentTransactionListener {

    FrameLayout container;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
    }

    /**
     * Service results that reach this activity are ignored.
     */
    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    /**
     * The savedInstanceState argument is not read, so a new GuestBookingFragment is created on
     * every onCreate, including after recreation.
     */
    public void initViews(Bundle savedInstanceState) {
        fragment = new GuestBookingFragment();
        setContentView(fragment, false);
        // The custom header layout is installed before setToolbarHeaderText is called with this
        // activity.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(this, "View Booking without Login");
    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void onIconChanged(boolean changeIcon) {

    }

    @Override
    public void onForgotClicked(String email) {

    }

    /**
     * The four fragment-transaction callbacks are no-ops, so a fragment asking this activity to
     * add or replace a fragment gets no change.
     */
    @Override
    public void addFragmentWithBackStack(int containerId, Fragment fragment) {

    }

    @Override
    public void addFragmentWithoutBackStack(int containerId, Fragment fragment) {

    }

    @Override
    public void replaceFragmentWithBackStack(Fragment fragment) {

    }

    @Override
    public void replaceFragmentWithoutBackStack(Fragment fragment) {

    }

}
