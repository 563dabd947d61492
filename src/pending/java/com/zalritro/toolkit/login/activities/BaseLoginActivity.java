/*
 * Hosts the login screens. onCreate reads the launch mode, category and target intent from the
 * starting Intent, initFragment picks the first screen for that mode, and setProperties shows it.
 * Fragments then drive navigation through the add and replace methods, which swap screens in the
 * content_frame container. Back pops the fragment back stack before finishing, and permission and
 * activity results are forwarded to the hosted fragments.
 */
package com.zalritro.toolkit.login.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.example.javautility.DebugLog;
import com.zalritro.appcommons.activities.BaseActivity;
import com.zalritro.appcommons.interfaces.onBackPressedListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.enums.LoginLaunchMode;
import com.zalritro.appcommons.utils.enums.LoginResultCode;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;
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

import java.util.List;

public class BaseLoginActivity extends BaseActivity implements AbstractBaseLogin {
	/**
	 * Assigned in onCreate only after setProperties has set the content view, so
	 * getPrimaryContainer returns null before then.
	 */
	FrameLayout primaryContainer;
	/**
	 * Static, filled from the "login_category" extra; each new launch overwrites it.
	 */
	public static String loginCategory;
	/**
	 * Static, so every instance shares it; a later launch replaces it. getLoginType returns the
	 * mode this instance was launched with.
	 */
	protected static LoginLaunchMode loginType;
	/**
	 * Per-instance copy of the launch mode, kept so a later launch changing the static loginType
	 * does not alter what this instance reports.
	 */
	private LoginLaunchMode launchMode;
	private PermissionAwareFragment fragment;
	Button leftMenuButton;
	public Intent targetIntent;

	onBackPressedListener onBackPressedListener = new onBackPressedListener() {
		@Override
		public boolean onBackPressed() {
			finish();
			return true;
		}
	};

	/**
	 * Goes through onBackPressed so a pushed screen is popped before the activity closes.
	 */
	View.OnClickListener onCancelClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	};

	/**
	 * Depends on initFragment having run, because the chosen fragment becomes the content.
	 */
	public void setProperties(Bundle savedInstanceState) {
		setContentView(fragment, false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		// Makes the window pan, rather than resize, when the soft keyboard opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		super.onCreate(savedInstanceState); 
		// The "launch_mode" extra is required: initFragment switches on it, and switching on a
		// null enum throws NullPointerException.
		loginType = (LoginLaunchMode) getIntent().getSerializableExtra("launch_mode");
		launchMode = loginType;
		loginCategory = getIntent().getStringExtra("login_category");
		targetIntent = getIntent().getParcelableExtra("target");
		// Must come before setProperties, which shows the fragment built here.
		initFragment();
		setProperties(savedInstanceState);
		primaryContainer = (FrameLayout) findViewById(R.id.content_frame);
		// On tablets the container is inset on both sides and framed like a dialog. For example,
		// if getPixelFromDp returns 160 for 80, each side margin is 480.
		if (AppCommonUtils.isTablet(this)) {
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) primaryContainer.getLayoutParams();
			params.setMargins(AppCommonUtils.getPixelFromDp(this, 80) * 3, 0, AppCommonUtils.getPixelFromDp(this, 80) * 3, 0);
			primaryContainer.setLayoutParams(params);
			primaryContainer.setBackgroundResource(android.R.drawable.dialog_holo_light_frame);
		}
	}

	/**
	 * No service responses are handled here.
	 */
	@Override
	protected void onServiceSuccess(ResponseContainer data) {

	}

	@Override protected void onServiceError(ResponseContainer data, RequestCodes requestCode) {
		
	}
	
	/**
	 * Maps the launch mode to the first screen. REGISTER, REFER_EARN_LOGIN and SETTINGS_LOGIN all
	 * share RegisterFragment. Only the listed modes create a fragment, so callers must launch with
	 * one of them before setLoginCallback runs.
	 */
	protected void initFragment() {
		switch (loginType) {
			case YATRA_LOGIN: fragment = new YatraLoginFragment();
				break;
			case REGISTER: case REFER_EARN_LOGIN: case SETTINGS_LOGIN:
				fragment = new RegisterFragment();
				break;
			case MY_BOOKINGS_LOGIN: fragment = new MyBookingsLoginFragment();
				break;
			case GUEST_LOGIN: fragment = new GuestLoginFragment();
				break;
			case STORED_CARD_YATRA_LOGIN: fragment = new StoredCardYatraLoginFragment();
				break;
			case STORED_CARD_FB_LOGIN:
				fragment = new StoredCardFbLoginFragment();
				// Only the stored-card Facebook screen gets the "set_padding" argument.
				Bundle bundle = new Bundle();
				bundle.putBoolean("set_padding", true);
				fragment.setArguments(bundle);
				break;
		}
		// Links the fragment back to this activity so its auth and navigation callbacks arrive
		// here.
		fragment.setLoginCallback(BaseLoginActivity.this);
	}
	public FrameLayout getPrimaryContainer() {
		return primaryContainer;
	}
	/**
	 * Passes the dialog's positive click to the fragment now in the primary container.
	 * GuestLoginFragment is tried first, then PositiveButtonHandlerFragment; if the fragment is
	 * neither, the ClassCastException is swallowed and the click is dropped.
	 */
	@Override
	public void onClickPositiveButton(String actionTitle) {
		try {
			((GuestLoginFragment) getSupportFragmentManager().findFragmentById(getPrimaryContainer().getId())).handlePositiveButton(actionTitle);
		} catch (ClassCastException exception) {
			try {
				((PositiveButtonHandlerFragment) getSupportFragmentManager().findFragmentById(getPrimaryContainer().getId())).handlePositiveButton(actionTitle);
			} catch (ClassCastException e) {
			}
		}
	}
	@Override
	public void onClickNegetiveButton() {
		
	}
	@Override
	public void dismissError(View view) {
		AppCommonUtils.dismissErrorView(view, this);
	}

	@Override
	public void onTitleChanged(String title) {
		AppCommonUtils.setToolbarHeaderText(this, title);
	}

	@Override public void onIconChanged(boolean visible) {
	}

	/**
	 * Despite the name this replaces the container's contents. It uses an unnamed back-stack
	 * entry, so back restores the previous screen. A null fragment is ignored, and any exception
	 * from the transaction is only printed.
	 */
	@Override
	public void addFragmentWithBackStack(int containerId, Fragment toAdd) {
		try {
			if (toAdd == null) return;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(0, R.anim.out_to_bottom);
			ft.replace(containerId, toAdd);
			ft.addToBackStack(null);
			ft.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Adds on top of what the container already holds and records no back-stack entry, so back
	 * will not remove it.
	 */
	@Override
	public void addFragmentWithoutBackStack(int containerId, Fragment toAdd) {
		try {
			if (toAdd == null) return;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(0, R.anim.out_to_bottom);
			ft.add(containerId, toAdd);
			ft.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The four animations are enter, exit, pop-enter and pop-exit. The new screen slides in from
	 * the bottom, and when back pops it, it slides out to the bottom. The entry is named
	 * "transaction".
	 */
	@Override
	public void replaceFragmentWithBackStack(Fragment toAdd) {
		try {
			if (toAdd == null) return;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.anim.in_from_bottom, 0, 0, R.anim.out_to_bottom);
			ft.replace(getPrimaryContainer().getId(), toAdd);
			ft.addToBackStack("transaction");
			ft.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Same animations as the back-stack variant, but nothing is recorded, so back skips this
	 * change.
	 */
	@Override
	public void replaceFragmentWithoutBackStack(Fragment toAdd) {
		try {
			if (toAdd == null) return;
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.setCustomAnimations(R.anim.in_from_bottom, 0, 0, R.anim.out_to_bottom);
			ft.replace(getPrimaryContainer().getId(), toAdd);
			ft.commit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The email goes under "email_id". The screen is pushed with a back-stack entry, so back
	 * returns to the login screen.
	 */
	@Override
	public void onForgotClicked(String email) {
		ForgotPasswordFragment forgotFragment = new ForgotPasswordFragment();
		forgotFragment.setLoginCallback(this);
		Bundle emailBundle = new Bundle();
		emailBundle.putString("email_id", email);
		forgotFragment.setArguments(emailBundle);
		replaceFragmentWithBackStack(forgotFragment);
	}

	/**
	 * Shown without a back-stack entry, so back from here pops an earlier entry or finishes
	 * instead of returning to the screen it replaced.
	 */
	@Override
	public void showFacebookLinkingView(String email, String mobileNo, String isdCode) {
		FacebookLinkingFragment facebookFragment = new FacebookLinkingFragment();
		facebookFragment.setLoginCallback(BaseLoginActivity.this);
		Bundle data = new Bundle();
		data.putString("email_id", email);
		data.putString("mobile_no", mobileNo);
		data.putString("isd_code", isdCode);
		facebookFragment.setArguments(data);
		replaceFragmentWithoutBackStack(facebookFragment);
	}
	
	/**
	 * popBackStackImmediate returns false when there is nothing to pop; only then does the
	 * activity finish, after its transition.
	 */
	@Override 
	public void onBackPressed() {
		if (!getSupportFragmentManager().popBackStackImmediate()) {
			supportFinishAfterTransition();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int [] grantResults) {

		// Empty arrays arrive when the request is interrupted, so there is nothing to act on.
		if (permissions.length == 0 || grantResults.length == 0) {
			return;
		}
		// Only permissions[0] is logged, even when several were requested.
		if (AppCommonUtils.verifyPermissionsGranted(grantResults)) {
			Log.i("Permission","permission has now been granted for " +permissions[0]+ " in BASELOGINACTIVITY ");

			for (Fragment fragment : getSupportFragmentManager().getFragments()) {
				DebugLog.log(fragment.getClass().getSimpleName());
				// Every hosted fragment must be a PermissionAwareFragment, because each one is
				// cast without a check before it is notified.
				PermissionAwareFragment aware = (PermissionAwareFragment) fragment;
				aware.onPermissionGranted();
			}

		} else {
			Log.i("Permission","permission was NOT granted for " +permissions[0]+ " In BASELOGINACTIVITY");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		List<Fragment> fragments = getSupportFragmentManager().getFragments();

		// Forwards the result only to PositiveButtonHandlerFragment instances. Null entries are
		// skipped, and an exception in one fragment does not stop the others.
		for (Fragment mFragment : fragments) {
			if (mFragment != null) {
				try {
					if (mFragment instanceof  PositiveButtonHandlerFragment) {
						mFragment.onActivityResult(requestCode, resultCode, data);
					}
				} catch (Exception e) {
				}
			}
		}

		// A CHECK_BOOKING_DETAIL result is passed straight back to the caller and closes login.
		if (resultCode == LoginResultCode.CHECK_BOOKING_DETAIL.getId()) {
			setResult(resultCode, data);
			finish();
		}
	}

	/**
	 * Returns this instance's launchMode, not the shared static loginType.
	 */
	@Override public LoginLaunchMode getLoginType () {
		return launchMode;
	}

	@Override
	public Intent getTargetIntent() {
		return targetIntent;
	}

	/**
	 * Hands the result to whoever started login and closes the activity.
	 */
	@Override
	public void handleResult(int requestCode, int resultCode, Intent data) {
		setResult(resultCode, data);
		finish();
	}
}
