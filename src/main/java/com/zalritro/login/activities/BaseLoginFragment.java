/*
 * Runs the login flow inside a fragment. onCreateView reads the launch mode and target intent from
 * the arguments and finds the content frame. onActivityCreated then builds the first login screen
 * for that mode and places it in the frame. Child screens call back through the LoginFragmentHost
 * methods, which build the next screen with string arguments and swap it in through the activity's
 * fragment manager, mostly on the back stack. Activity results go to a listener, and permission
 * grants go to the child fragments. The launch mode is static, so every instance reads the value
 * set most recently by any of them.
 */
package com.zalritro.login.activities;

import androidx.lifecycle.viewmodel.CreationExtras;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.logging.DebugLog;
import app.login.LoginEntryPoint;

import com.zalritro.login.R;
import com.zalritro.login.fragments.ForgotPasswordFragment;
import com.zalritro.login.fragments.FacebookDetailsFragment;
import com.zalritro.login.fragments.FacebookOtpFragment;
import com.zalritro.login.fragments.GuestLoginFragment;
import com.zalritro.login.fragments.MemberLoginFragment;
import com.zalritro.login.fragments.MyBookingsLoginFragment;
import com.zalritro.login.fragments.RegisterFragment;
import com.zalritro.login.fragments.SessionExpiredFacebookFragment;
import com.zalritro.login.fragments.SessionExpiredMemberFragment;
import com.zalritro.login.fragments.SettingsLoginFragment;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.utilities.utils.ValidationUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BaseLoginFragment extends Fragment implements LoginFragmentHost {

    /**
     * Static: written in onCreateView and read by createLoginFragment and getLaunchMode, so a
     * second instance created with another mode overwrites it for all instances.
     */
    protected static LoginEntryPoint launchMode;

    /**
     * The first screen chosen by createLoginFragment; it is given this fragment as its host before
     * onActivityCreated shows it.
     */
    private com.zalritro.login.fragments.BaseLoginFragment currentFragment;
    /**
     * Taken from the "target" argument in onCreateView and handed out unchanged by
     * getTargetIntent.
     */
    private Intent targetIntent;
    /**
     * Receives results from both forwardActivityResult and onActivityResult; until
     * setResultListener is called it is null and those results are dropped.
     */
    private LoginNavigator.ActivityResultListener resultListener;
    /**
     * Set in onCreateView; its id is the container used by onAddFragment, onRemoveFragment and the
     * lookup in onClickPositiveButton.
     */
    FrameLayout loginContentFrame;

    /**
     * Same relay as onActivityResult, for callers that hold this object through the host
     * interface.
     */
    @Override
    public void forwardActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != resultListener) { // Just in case.
            resultListener.onActivityResult(requestCode,
                    resultCode,
                    data);
        }
    }

    /**
     * Picks the first screen from launchMode. The stored-card Facebook screen gets a "set_padding"
     * flag, the member screen gets "IS_FROM_MY_BOOKING_KEY" set to false, and SETTINGS_LOGIN and
     * REGISTER share the settings screen. It must run after onCreateView has set launchMode.
     */
    protected void createLoginFragment() {
        switch (launchMode) {
            case STORED_CARD_FB_LOGIN:
                currentFragment = new SessionExpiredFacebookFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("set_padding", true);
                currentFragment.setArguments(bundle);
                break;
            case STORED_CARD_YATRA_LOGIN:
                currentFragment = new SessionExpiredMemberFragment();
                break;
            case YATRA_LOGIN:
                currentFragment = new MemberLoginFragment();
                Bundle bundleMember = new Bundle();
                bundleMember.putBoolean("IS_FROM_MY_BOOKING_KEY", false);
                currentFragment.setArguments(bundleMember);
                break;
            case MY_BOOKINGS_LOGIN:
                currentFragment = new MyBookingsLoginFragment();
                break;
            case GUEST_LOGIN:
                currentFragment = new GuestLoginFragment();
                break;
            case SETTINGS_LOGIN:
            case REGISTER:
                currentFragment = new SettingsLoginFragment();
                break;
            case REFER_EARN_LOGIN:
                currentFragment = new RegisterFragment();
                break;
            default:
                break;
        }

        // The chosen screen reports navigation and clicks back to this host.
        currentFragment.setHostActivity(this);
    }

    /**
     * Replaces the content frame's fragment without a back-stack entry, so Back does not return to
     * the previous screen. When detached from its activity it does nothing, and exceptions from
     * the transaction are logged rather than rethrown.
     */
    @Override
    public void onAddFragment(Fragment fragment) {
        try {
            if (null != fragment) {
                if (null == getActivity()) {
                    return;
                }
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                int resId = getFragmentContainer().getId();
                fragmentTransaction.replace(resId, fragment);

                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    /**
     * Like onAddFragment, but into the caller's container id and recorded in an unnamed back-stack
     * entry, so Back restores the previous fragment there.
     */
    @Override
    public void onReplaceFragment(int layoutToreplace, Fragment fragment) {
        try {
            if (null != fragment) {
                if (null == getActivity()) {
                    return;
                }
                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                int resId = layoutToreplace;
                fragmentTransaction.replace(resId, fragment);
                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Moves from the Facebook details step to the OTP step. The entered details and the
     * social-login token go into the new fragment's arguments, with the title under "title".
     * onRemoveFragment puts it on the back stack, so Back returns to the details form.
     */
    @Override
    public void onSubmitDetails(String userMailId, String titleList, String fName, String lName,
                                        String gender, String mobileNumber, String isdCode,String socialLoginToken) {
        FacebookOtpFragment facebookOtpFragment = new FacebookOtpFragment();

        facebookOtpFragment.setHostActivity(this);
        Bundle args = new Bundle();
        args.putString("email", userMailId);

        args.putString("firstName", fName);
        args.putString("lastName", lName);
        args.putString("gender", gender);
        args.putString("title", titleList);
        args.putString("mobileNumber", mobileNumber);

        args.putString("isdCode", isdCode);
        args.putString("socialLoginToken", socialLoginToken);
        facebookOtpFragment.setArguments(args);

        onRemoveFragment(facebookOtpFragment);
    }

    /**
     * Replaces the content frame's fragment with the given one and records the change on the back
     * stack under "transaction". onSubmitDetails, onForgotPasswordClick and onLinkingDataReceived
     * all show their screens through here.
     */
    @Override
    public void onRemoveFragment(Fragment replaceFragment) {
        try {
            if (null != replaceFragment) {
                if (null == getActivity()) {
                    return;
                }

                FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                int resId = getFragmentContainer().getId();
                fragmentTransaction.replace(resId, replaceFragment);
                fragmentTransaction.addToBackStack("transaction");
                fragmentTransaction.commit();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Shows the first login screen once the activity exists, in R.id.login_content_frame, the same
     * frame onCreateView found. No back-stack entry is added, so later pops of the back stack
     * return to this screen.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        createLoginFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_content_frame, currentFragment).commit();
    }

    /**
     * Results delivered to this fragment go to resultListener after the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (null != resultListener) { // Just in case.
            resultListener.onActivityResult(requestCode,
                    resultCode,
                    data);
        }
    }

    /**
     * Country-code picker callback. The fragment in the content frame is cast to
     * GuestLoginFragment first; if that cast fails it is tried as RegisterFragment, and for any
     * other type the code is ignored. Example: with RegisterFragment shown and "91" chosen, the
     * first cast throws ClassCastException and setIsdCode("91") runs.
     */
    @Override
    public void onClickPositiveButton(String isdCodeValue) {
        try {
            GuestLoginFragment Glf = (GuestLoginFragment) getActivity().getSupportFragmentManager().findFragmentById(loginContentFrame.getId());
            Glf.setCountryCode(isdCodeValue);
        } catch (ClassCastException exception) {
            try {
                RegisterFragment RF = (RegisterFragment) getActivity().getSupportFragmentManager().findFragmentById(loginContentFrame.getId());
                RF.setIsdCode(isdCodeValue);
            } catch (ClassCastException ignored) {
            }
        }
    }

    /**
     * Nothing happens here when the picker's negative button is pressed.
     */
    @Override
    public void onClickNegetiveButton() {
    }

    /**
     * The arguments must carry "launch_mode" and "target"; createLoginFragment later depends on
     * launchMode having been set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_layout, container, false);

        // Extract the desired Login Mode.
        launchMode = (LoginEntryPoint) getArguments().getSerializable("launch_mode");
        targetIntent = (Intent) getArguments().getParcelable("target");

        // Setup the "Content" area.
        loginContentFrame = (FrameLayout) view.findViewById(R.id.login_content_frame);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On grant, every listed login BaseLoginFragment has its email suggestions rebuilt; other
        // fragments are skipped. Both branches read permissions[0] when one is present.
        if (ValidationUtils.verifyPermissionsGranted(grantResults)) {
            // reload
            Log.i("Permission", "permission has now been granted for " + permissions[0] + " in BASELOGINACTIVITY ");
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            for (Fragment f : fragments) {
                if (f instanceof com.zalritro.login.fragments.BaseLoginFragment) {
                    ((com.zalritro.login.fragments.BaseLoginFragment) f).setupEmailAutoComplete();
                }
            }
        } else if (permissions.length > 0) {
            // permission denied
            Log.i("Permission", "permission was NOT granted for " + permissions[0] + " In BASELOGINACTIVITY");
        }

    }

    /**
     * Opens the forgot-password screen with the typed email under "email_id", on the back stack
     * through onRemoveFragment.
     */
    @Override
    public void onForgotPasswordClick(String emailId) {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        forgotPasswordFragment.setHostActivity(this);
        Bundle args = new Bundle();
        args.putString("email_id",emailId);
        forgotPasswordFragment.setArguments(args);
        onRemoveFragment(forgotPasswordFragment);
    }

    /**
     * Header visibility and title callbacks from child screens are accepted, and this host does
     * nothing with them.
     */
    @Override
    public void onHeaderToggled(boolean isShown) {

    }

    @Override
    public void onHeaderTitleChanged(String title) {

    }

    /**
     * Adds the fragment on top of whatever layoutToreplace already holds instead of replacing it,
     * and records no back-stack entry. A detached host does nothing, and exceptions are logged.
     */
    @Override
    public void onSwapFragment(int layoutToreplace, Fragment replaceFrag, FragmentManager fm, Fragment tag) {
        try {
        if (null != replaceFrag) {
            if (null == getActivity()) {
                return;
            }

            FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();

            fragmentTransaction.add(layoutToreplace, replaceFrag);
            fragmentTransaction.commit();
        }
    } catch (Exception e) {
        DebugLog.error(e.getMessage());
    }
}
    /**
     * Starts Facebook linking. The profile data received, including "profilePicture" and the ISD
     * code under "isdCode", goes into FacebookDetailsFragment arguments, and that screen is pushed
     * on the back stack through onRemoveFragment.
     */
    @Override
    public void onLinkingDataReceived(String profilePicture, String userMailId, String fName, String lName,
                                      String gender, String mobileNumber, String strMobileIsD,String socialLoginToken) {
        FacebookDetailsFragment facebookDetailsFragment = new FacebookDetailsFragment();
        facebookDetailsFragment.setHostActivity(this);
        Bundle args = new Bundle();
        args.putString("profilePicture", profilePicture);
        args.putString("email", userMailId);
        args.putString("firstName", fName);
        args.putString("lastName", lName);
        args.putString("gender", gender);
        args.putString("mobileNumber", mobileNumber);
        args.putString("isdCode", strMobileIsD);
        args.putString("socialLoginToken", socialLoginToken);
        facebookDetailsFragment.setArguments(args);

        onRemoveFragment(facebookDetailsFragment);
    }

    @Override
    public Intent getTargetIntent() {
        return targetIntent ;
    }

    @Override
    public LoginEntryPoint getLaunchMode() {
        return launchMode ;
    }

    public FrameLayout getFragmentContainer(){
        return this.loginContentFrame;
    }

    /**
     * A single listener; a later call replaces the earlier one.
     */
    public void setResultListener(LoginNavigator.ActivityResultListener listener) {
        resultListener = listener;
    }

    /**
     * Hides an error view through ValidationUtils, passing the hosting activity.
     */
    public void dismissError(View view) {
        ValidationUtils.dismissErrorView(view,getActivity());

    }

    /**
     * Returns the empty extras instead of the fragment's defaults, so view-model factories get no
     * creation extras from this fragment.
     */
    @NotNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}
