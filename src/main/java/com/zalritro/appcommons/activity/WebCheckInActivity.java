/*
 * Hosts the web check-in airline list fragment inside the drawer activity, with a custom toolbar
 * header and a share action. Sharing builds one plain-text ACTION_SEND intent for each app that
 * accepts one, choosing the extras by package name, then opens a chooser and logs an analytics
 * event. trackCheckInAction logs a separate event through the same CommonSdkConnector.trackEvent
 * call, carrying whether the screen was opened from an SMS notification.
 */
package com.zalritro.appcommons.activity;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.YatraAnalyticsInfo;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.fragments.WebCheckInListFragment;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WebCheckInActivity extends BaseDrawerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The airline list; an airline named in the extras (FLIGHT_NAME, from the booking-SMS
		// reminder) is opened at once.
		WebCheckInListFragment checkInList = new WebCheckInListFragment();
		// A new fragment is built on every creation, but it gets the intent extras only on a fresh
		// start, so after recreation it has no arguments.
		if (savedInstanceState == null) {
			checkInList.setArguments(getIntent().getExtras());
		}
		setContentView(checkInList,false);
		setNavDrawerMode(-1);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
		AppCommonUtils.setToolbarHeaderText(this, "Web Check-in");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_web_check_in, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so the share item reports the event as handled; every other item takes
		// whatever the superclass returns.
		boolean isHandled = true;
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_share_web_check_in) {

			shareWebCheckIn();

		} else {
			isHandled = super.onOptionsItemSelected(item);
		}

		return isHandled;
	}

	@Override
	public void onServiceSuccess(ResponseContainer data, RequestCodes requestCodes) {

	}

	@Override
	public void onServiceError(ResponseContainer errorData,
			RequestCodes requestCodes) {

	}

	/**
	 * Records that an airline's check-in page was opened from this screen (the list calls it).
	 */
	public void trackCheckInAction() {
		HashMap<String,Object> paramMap = new HashMap<>();
		paramMap.put("prodcut_name",YatraAnalyticsInfo.PRODUCT_FLIGHTS);
		paramMap.put("activity_name","Flight Web Check-in");
		paramMap.put("method_name","WebCheckinOpen");
		// Reads false when the extra is absent.
		paramMap.put("came_from_sms", getIntent().getBooleanExtra("CAME_FROM_SMS_NOTIFICATION", false));
		CommonSdkConnector.trackEvent(paramMap);
	}

	private void shareWebCheckIn(){

		List<Intent> shareIntents = new ArrayList<Intent>();

		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		// Flags of 0 apply no filter, so this lists every activity that accepts a plain-text
		// ACTION_SEND.
		List<ResolveInfo> activities = getPackageManager().queryIntentActivities(sendIntent, 0);


		for(ResolveInfo pkg : activities){

			String packageName = pkg.activityInfo.packageName;
			Intent sharedIntent = new Intent(Intent.ACTION_SEND);

			sharedIntent.setType("text/plain");
			// The exact package match is tested first. Any other package whose name contains "gm"
			// or "mail" gets a subject as well as the text, and the rest get the text alone.
			if(TextUtils.equals(packageName,"com.facebook.katana")){

				sharedIntent.putExtra(Intent.EXTRA_TEXT,"http://goo.gl/VeleWh");

			}else if(packageName.contains("gm") || packageName.contains("mail")){

				sharedIntent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.web_checkin_share_generic_text));
				sharedIntent.putExtra(Intent.EXTRA_SUBJECT,
                        getResources().getString(R.string.web_checkin_share_subject_text));
			}else {
				sharedIntent.putExtra(Intent.EXTRA_TEXT,
                        getResources().getString(R.string.web_checkin_share_generic_text));
			}

			// Pinning each intent to one package makes every app a separate chooser target that
			// carries its own extras.
			sharedIntent.setPackage(packageName);
			shareIntents.add(sharedIntent);
		}

		// The first intent becomes the chooser's main target and the rest go in as initial
		// intents. At least one matching app is needed, since remove(0) on an empty list throws.
		Intent chooserIntent = Intent.createChooser(shareIntents.remove(0), "Share via");
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
				shareIntents.toArray(new Parcelable[] {}));
		startActivity(chooserIntent);

		//make tracking entry
		HashMap<String,Object> paramMap = new HashMap<>();
		paramMap.put("prodcut_name",YatraAnalyticsInfo.PRODUCT_FLIGHTS);
		paramMap.put("activity_name","Flight Share Web Check-in");
		paramMap.put("method_name","ShareWebCheckinClick");
		CommonSdkConnector.trackEvent(paramMap);

	}
}
