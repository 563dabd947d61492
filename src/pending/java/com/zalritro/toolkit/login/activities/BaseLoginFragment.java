/*
 * Hosts the login flow: it reads the launch mode and target intent from its arguments, picks the
 * matching login screen and puts it into the login_content_frame container through the activity's
 * fragment manager. Each chosen screen is given this fragment through setBaseLoginFragment, and
 * the navigation methods below then swap screens inside that same container, with or without a
 * back stack entry. Permission results are passed to every PermissionAwareFragment in the
 * activity, and activity results go to the callback set by setCallback. The launch mode is kept in
 * a static field, so every instance reads the value set by the latest onCreateView.
 */
package com.zalritro.toolkit.login.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalritro.appcommons.interfaces.onBackPressedListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.enums.LoginLaunchMode;
import com.zalritro.toolkit.login.R;
import com.zalritro.toolkit.login.fragments.FacebookLinkingFragment;
import com.zalritro.toolkit.login.fragments.ForgotPasswordFragment;
import com.zalritro.toolkit.login.fragments.GuestLoginFragment;
import com.zalritro.toolkit.login.fragments.PermissionAwareFragment;
import com.zalritro.toolkit.login.fragments.YatraLoginFragment;
import com.zalritro.toolkit.login.fragments.MyBookingsLoginFragment;
import com.zalritro.toolkit.login.fragments.PositiveButtonHandlerFragment;
import com.zalritro.toolkit.login.fragments.StoredCardFbLoginFragment;
import com.zalritro.toolkit.login.fragments.StoredCardYatraLoginFragment;
import com.zalritro.toolkit.login.fragments.RegisterFragment;
import com.zalritro.toolkit.login.helpers.LoginLauncher;

import java.util.List;

public class BaseLoginFragment extends Fragment implements AbstractBaseLogin {

    /**
     * Static, so it is shared by all instances; each onCreateView overwrites it just before
     * initFragment reads it.
     */
    protected static LoginLaunchMode loginType;
    /**
     * The first screen chosen by initFragment, which onCreateView then commits into the content
     * frame.
     */
    private PermissionAwareFragment fragment;
    /**
     * Read from the "target" argument and handed out by getTargetIntent; it is null when that
     * argument is absent.
     */
    private Intent targetIntent;
    /**
     * Receives activity results; while it is null, onActivityResult and handleResult drop them.
     */
    private LoginLauncher.ResultCallback callback;

    Button leftMenuButton;
    /**
     * Set in onCreateView; its id is the container that both replace* methods target.
     */
    FrameLayout primaryContainer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);
        // getArguments() must be set, with "launch_mode" holding a LoginLaunchMode; initFragment
        // switches on it, so it has to be read first.
        loginType = (LoginLaunchMode) getArguments().getSerializable("launch_mode");
        targetIntent = getArguments().getParcelable("target");

        initFragment();
        // commit() only schedules the transaction, so it runs after this view is returned and
        // attached, when login_content_frame can be found; the activity's manager is used, not
        // getChildFragmentManager().
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.login_content_frame, fragment).commit();
        primaryContainer = (FrameLayout) view.findViewById(R.id.login_content_frame);
        return view;
    }

    protected void initFragment() {
        // Several modes share one screen: SETTINGS_LOGIN, REFER_EARN_LOGIN and REGISTER all get a
        // RegisterFragment.
        switch (loginType) {

            case MY_BOOKINGS_LOGIN:
                fragment = new MyBookingsLoginFragment();
                break;
            case YATRA_LOGIN:
                fragment = new YatraLoginFragment();
                break;
            case GUEST_LOGIN:
                fragment = new GuestLoginFragment();
                break;
            case SETTINGS_LOGIN:
            case REFER_EARN_LOGIN:
            case REGISTER:
                fragment = new RegisterFragment();
                break;
            case STORED_CARD_FB_LOGIN:
                fragment = new StoredCardFbLoginFragment();
                // Stored card Facebook login is shown with padding
                Bundle bundle = new Bundle();
                bundle.putBoolean("set_padding", true);
                fragment.setArguments(bundle);
                break;
            case STORED_CARD_YATRA_LOGIN:
                fragment = new StoredCardYatraLoginFragment();
                break;
            default:
        }
        // Gives the chosen screen its reference back to this host before the screen is committed.
        fragment.setBaseLoginFragment(this);
    }

    /**
     * Null until onCreateView has run.
     */
    public FrameLayout getPrimaryContainer() {
        return primaryContainer;
    }

    onBackPressedListener onBackPressedListener = new onBackPressedListener() {

        @Override
        public boolean onBackPressed() {
            // Returns true for every back press and does nothing else.
            return true;
        }
    };

    View.OnClickListener onCancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A cancel click behaves like the system back key on the host activity.
            getActivity().onBackPressed();

        }
    };

    @Override
    public void onClickPositiveButton(String acceptButtonText) {
        // The current fragment may be either kind; a failed cast falls through to the next one.
        try {
            // Looks up whatever screen now sits in the primary container, which the replace*
            // methods may have changed since onCreateView.
            GuestLoginFragment fragment = (GuestLoginFragment) getActivity().getSupportFragmentManager().findFragmentById(primaryContainer.getId());
            fragment.handlePositiveButtonClick(acceptButtonText);
        } catch (ClassCastException e) {
            try {
                // If this cast fails as well, the click is ignored.
                PositiveButtonHandlerFragment fragment = (PositiveButtonHandlerFragment) getActivity().getSupportFragmentManager().findFragmentById(primaryContainer.getId());
                fragment.handlePositiveButtonClick(acceptButtonText);

            } catch (ClassCastException exception) {

            }
        }

    }

    /**
     * A no-op here, like onTitleChanged and onIconChanged below.
     */
    @Override
    public void onClickNegetiveButton() {


    }

    public void dismissError(View alertMessageLayout) {
        // Uses the host activity as the context.
        AppCommonUtils.dismissErrorView(alertMessageLayout, getActivity());
    }

    @Override
    public void onTitleChanged(String title) {

    }

    @Override
    public void onIconChanged(boolean isVisible) {

    }


    @Override
    public void addFragmentWithBackStack(final int containerId, final Fragment fragment) {
        // Uses replace, so whatever occupies containerId is removed, and addToBackStack(null) lets
        // back restore it. A null fragment or a detached host does nothing, and any exception is
        // printed and swallowed.
        try {
            if (fragment != null && getActivity() != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(containerId, fragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addFragmentWithoutBackStack(final int containerId, final Fragment fragment) {
        try {
            if (fragment != null && getActivity() != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // add() stacks the new fragment over whatever is already in containerId, and with
                // no back stack entry, back does not remove it.
                fragmentTransaction.add(containerId, fragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replaceFragmentWithBackStack(final Fragment fragment) {
        try {
            if (fragment != null && getActivity() != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Needs onCreateView to have run first; before that, getPrimaryContainer() is null
                // and the resulting exception is only printed.
                fragmentTransaction.replace(getPrimaryContainer().getId(), fragment);
                // Entries are named "transaction"; back brings back the screen that was replaced.
                fragmentTransaction.addToBackStack("transaction");
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void replaceFragmentWithoutBackStack(final Fragment fragment) {
        try {
            if (fragment != null && getActivity() != null) {
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                // With no back stack entry, back skips over the replaced screen.
                fragmentTransaction.replace(getPrimaryContainer().getId(), fragment);
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onForgotClicked(String emailId) {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        // Pushed with a back stack entry, so back returns to the screen shown before it.
        forgotPasswordFragment.setBaseLoginFragment(this);
        Bundle bundle = new Bundle();
        bundle.putString("email_id", emailId);
        forgotPasswordFragment.setArguments(bundle);
        replaceFragmentWithBackStack(forgotPasswordFragment);
    }

    @Override
    public void showFacebookLinkingView(String emailId, String mobileNumber, String isdCode) {
        FacebookLinkingFragment facebookLinkingFragment = new FacebookLinkingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email_id", emailId);
        bundle.putString("mobile_no", mobileNumber);
        bundle.putString("isd_code", isdCode);
        facebookLinkingFragment.setArguments(bundle);
        // Replaced without a back stack entry, so back does not return to the screen it covered.
        replaceFragmentWithoutBackStack(facebookLinkingFragment);
    }


    /**
     * The log reads only the first permission; with none requested, nothing is logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (AppCommonUtils.verifyPermissionsGranted(grantResults)) {
            Log.i("Permission", "permission has now been granted for " + permissions[0] + " in BASELOGINACTIVITY ");

            // Every fragment in the activity's manager is notified, not only the current login
            // screen. Each one that is a PermissionAwareFragment is cast and told.
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();

            for (Fragment fragment : fragments) {
                // Every fragment's class name goes to standard output, whether or not that
                // fragment is notified.
                String s = fragment.getClass().getSimpleName();
                System.out.println(s);
                if (fragment instanceof PermissionAwareFragment) {
                    PermissionAwareFragment permissionAwareFragment = (PermissionAwareFragment) fragment;
                    permissionAwareFragment.onPermissionsGranted();
                }
            }
        } else if (permissions.length > 0) {
            Log.i("Permission", "permission was NOT granted for " + permissions[0] + " In BASELOGINACTIVITY");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first; the callback then receives the same three values.
        super.onActivityResult(requestCode, resultCode, data);
        if (callback != null) {
            callback.onResult(requestCode, resultCode, data);
        }
    }

    public LoginLauncher.ResultCallback getCallback() {
        return callback;
    }

    public void setCallback(LoginLauncher.ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public LoginLaunchMode getLoginType() {
        return loginType;
    }

    @Override
    public Intent getTargetIntent() {
        return targetIntent;
    }

    @Override
    public void handleResult(int requestCode, int resultCode, Intent data) {
        // The same forwarding as onActivityResult, but callable directly with any result.
        if (callback != null) {
            callback.onResult(requestCode, resultCode, data);
        }
    }
}
