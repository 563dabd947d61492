/*
 * Screen where a signed-in user turns fingerprint login on or off and sees which email is linked.
 * onCreate sets up the layout and toolbar, binds three views, attaches a toggle listener that
 * writes the choice through SharedPreferenceForLogin, then calls refreshFingerprintState so the
 * views match the stored state. The stored login-state flag is shared: the listener writes it and
 * the refresh reads it. onStart sends a page-view analytics event whenever the screen becomes
 * visible.
 */
package com.zalritro.appcommons.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.logging.DebugLog;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.views.ToggleButton;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

public class FingerprintLinkActivity extends AppCompatActivity{

	private TextView linkUnlinkText;
	private TextView alreadyLinkedText;
	private ToggleButton fingerprintToggle;

	/**
	 * Function to set proper text for fingerprint link/unlink button and already linked email Id
	 * depending on whether user has linked fingerprint or not
     */
	private void refreshFingerprintState() {

		SharedPreferenceForLogin.getCurrentUser(this).getEmailId();

		// The linked branch shows the email returned by getEmailID, while the toggle listener
		// shows the current user's email.
		if (SharedPreferenceForLogin.getFingerprintLoginState(this)) {
			linkUnlinkText.setText(getResources().getString(R.string.unlink_with_fingerprint));
			fingerprintToggle.setToggleOn(true);
			alreadyLinkedText.setText(SharedPreferenceForLogin.getEmailID(this));
		}

		else {
			linkUnlinkText.setText(getResources().getString(R.string.link_with_fingerprint));
			fingerprintToggle.setToggleOn(false);
			alreadyLinkedText.setText("");
			// Clearing the text and hiding the view leaves no blank row when nothing is linked.
			alreadyLinkedText.setVisibility(View.GONE);
		}
	}

	/**
	 * Function to setup toolbar.
     */
	private void setupToolbar() {

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar_actionbar));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(R.string.fingerprint_settings_header);

	}

	/**
	 * Fire Omniture event on Fingerprint Login page.
     */
	private void sendOmnitureEvent() {
		// Any exception while building or sending the event is only logged, so an analytics
		// failure cannot stop the screen from starting.
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			omniturePOJO.setPageName("yt:my account:fingerprint login");
			omniturePOJO.setLob("my account");
			// A user id equal to "guest", in any letter case, is reported as guest; every other id
			// counts as logged-in.
			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")? "guest":"logged-in");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			// Guest users are sent with an empty user id rather than the literal "guest".
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"":SharedPreferenceForLogin.getCurrentUser(this).getUserId());
			omniturePOJO.setSiteSection("my account");
			omniturePOJO.setSiteSubsectionLevel1("fingerprint login");
			omniturePOJO.setSiteSubsectionLevel2("");
			omniturePOJO.setSiteSubsectionLevel3("");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			CommonUtils.trackOmnitureData(omniturePOJO, this);
		} catch (Exception exp) {
			DebugLog.error(exp.getMessage());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fingerprint_link_activity);
		setupToolbar();
		linkUnlinkText = (TextView) findViewById(R.id.link_unlink_text);
		alreadyLinkedText = (TextView) findViewById(R.id.already_linked_text);
		// The views must be bound before the listener and refreshFingerprintState run, because
		// both dereference these fields.
		fingerprintToggle = (ToggleButton) findViewById(R.id.link_with_fingerprint_switc);

		// Fingerprint toggle button listener
		fingerprintToggle.setToggleListener(new ToggleButton.OnToggleListener() {

			@Override
			public void onToggle(View v, Boolean isChecked) {

				if (isChecked) {
					linkUnlinkText.setText(getResources().getString(R.string.unlink_with_fingerprint));

					String emailId = SharedPreferenceForLogin.getCurrentUser(FingerprintLinkActivity.this).getEmailId();
					// The stored encrypted password for this email is copied into the fingerprint
					// login data only when it is not empty. For example, an empty string skips the
					// copy, and only the state flag below is saved.
					if (!SharedPreferenceForLogin.getEncryptedPasswordIfLinkedFromMyAccount(FingerprintLinkActivity.this, emailId).equals("")) {
						String pass = SharedPreferenceForLogin.getEncryptedPasswordIfLinkedFromMyAccount(FingerprintLinkActivity.this, emailId);
						SharedPreferenceForLogin.storeFingerprintLoginData(FingerprintLinkActivity.this, emailId, pass);
					}
					SharedPreferenceForLogin.storeFingerprintLoginState(FingerprintLinkActivity.this, true);
					alreadyLinkedText.setText(emailId);
					alreadyLinkedText.setVisibility(View.VISIBLE);


				} else {
					linkUnlinkText.setText(getResources().getString(R.string.link_with_fingerprint));
					// Unlinking only clears the state flag; it does not touch the fingerprint data
					// stored when linking.
					SharedPreferenceForLogin.storeFingerprintLoginState(FingerprintLinkActivity.this, false);
					alreadyLinkedText.setText("");
					alreadyLinkedText.setVisibility(View.GONE);
				}
			}
		});

		// Shows the stored fingerprint login state
		refreshFingerprintState();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Returning true keeps the options menu enabled even though no items are added here.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar's up arrow closes this screen. The item is still passed to the
			// superclass.
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on every return to the foreground, so the page-view event is sent again
		// each time.
		sendOmnitureEvent();
	}

}
