/*
 * Shows a login screen for the bookings flow by placing a MemberLoginFragment in its own
 * container, plus a button that opens booking details in another package. onCreateView only
 * inflates the layout. onActivityCreated then builds the child with ARG_FROM_MY_BOOKING set to
 * true and hands it to the fragment change listener, so getEmailAutoComplete and getLoginFragment
 * return null until that has run.
 */
package com.zalritro.login.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.R;
import com.zalritro.utilities.utils.PermissionRequestManager;

import app.login.LoginEntryPoint;

/*********************************************
 * This fragment embeds the MemberLoginFragment in its member login container
 ********************************************/

public class MyBookingsLoginFragment extends BaseLoginFragment {
    private MemberLoginFragment loginFragment;
    private LinearLayout loginContainer;
    private TextView headerText;


    public MyBookingsLoginFragment() {
        super();
    }

    /**
     * Launches the booking-details activity by explicit package and class name. The host's
     * launch-mode id is used as the request code, so the result returns carrying that id.
     */
    private void setupCheckBookingsButton(View v) {
        Button checkBookingsButton = v.findViewById(R.id.check_bookings_button);
        checkBookingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.zalritro.base", "com.zalritro.mybookings.activity.CheckBookingDetailsActivity"));
                LoginEntryPoint launchMode = hostActivity.getLaunchMode();
                startActivityForResult(intent, launchMode.getId());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup loginView = (ViewGroup) inflater.inflate(R.layout.mybookings_login_fragment, container, false);
        return loginView;
    }

      @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        permissionManager = new PermissionRequestManager();
        // The child is told that it sits in the bookings flow, which makes it skip email
        // autocomplete, and it shares this fragment's host activity.
        loginFragment = new MemberLoginFragment();
        Bundle args = new Bundle();
        args.putBoolean(MemberLoginFragment.ARG_FROM_MY_BOOKING, true);
        loginFragment.setArguments(args);
        loginFragment.setHostActivity(hostActivity);
        FragmentManager fm = getChildFragmentManager();
        View v = getView();

        // Without a change listener the child is never attached, though it is still kept in
        // loginFragment.
        if (fragmentChangeListener != null)
            fragmentChangeListener.onSwapFragment(R.id.member_login_container, loginFragment, fm, this);

        Bundle bundle = new Bundle();
        bundle.putBoolean("show_fb_text",true);
        setupCheckBookingsButton(v);

        // Lets the links inside the terms text respond to taps.
        TextView tvHookTC = v.findViewById(R.id.tv_tc_policy);
        tvHookTC.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the header title and shows the header each time the screen returns to the front.
        actionBarListener.onHeaderTitleChanged("Login to Tripnest");
        actionBarListener.onHeaderToggled(true);
    }

    /**
     * Delegates to the embedded form, and returns null before onActivityCreated has created it.
     */
    @Override
    public AutoCompleteTextView getEmailAutoComplete() {
        if (loginFragment != null) {
            return loginFragment.getEmailAutoComplete();
        }
        return null;
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {
    }

    public MemberLoginFragment getLoginFragment() {
        return loginFragment;
    }

}
