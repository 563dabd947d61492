/*
 * Abstract activity base: onCreate runs a fixed template of hooks, parseBundleData,
 * getSavedInstanceData, createView, initializeToolbar, initializeView, setUIData, then page
 * tracking, and subclasses fill in the steps they need. Lifecycle callbacks keep a global
 * current-activity reference up to date, send analytics dispatches and register with the default
 * EventBus only between onStart and onStop, forwarding sticky CabEvent and GAEvent posts to
 * overridable hooks. Permission checks, place searches and chained activity results end in
 * protected callbacks such as onAccessGranted, onAccessDenied and onPlaceObtained.
 */
package com.zalritro.cars.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.cars.R;
import com.zalritro.cars.airporttransfer.activity.AirportGooglePlaceSearchActivity;
import com.zalritro.cars.commons.activity.GooglePlaceSearchActivity;
import com.zalritro.cars.commons.activity.GooglePlaceSearchParameters;
import com.zalritro.cars.commons.enums.PickDropType;
import com.zalritro.cars.commons.events.CabEvent;
import com.zalritro.cars.commons.events.DeviceSettingsPermissionChangedEvent;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commons.task.response.FavoriteLocation;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.location.DeviceSettingsHelper;
import com.zalritro.cars.utils.CabApplication;
import com.zalritro.cars.utils.CabCommonUtils;
import com.zalritro.cars.utils.Globals;
import com.zalritro.cars.utils.gautils.GAEvent;
import com.zalritro.cars.utils.modules.LoginUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Static, so one Snackbar reference is shared by every instance of every subclass;
	 * showErrorMessage replaces it on each call, and the OK action dismisses whatever it holds at
	 * click time.
	 */
	private static Snackbar snackBar;
	private Toolbar toolbar;
	/**
	 * Created fresh by each showProgressDialog call; hideProgressDialog dismisses it directly, so
	 * it must follow at least one showProgressDialog.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Filled by initializeToolbarDetails; findViewById gives null when the layout has no
	 * toolbarTitleText view, which is why setToolbarTitle checks it.
	 */
	public TextView toolBarText;

	private void createOmniture() {
		// Builds one page-view record from getPageName and getSubsection, which return null unless
		// a subclass overrides them. Any exception while building or sending is caught and logged,
		// so tracking cannot abort onCreate, which calls this last.
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			omniturePOJO.setPageName(getPageName());
			omniturePOJO.setLob("cab");
			// A user id equal to "guest", ignoring case, is reported as guest and, below, sends an
			// empty user id; any other id is reported as loggedin along with the id itself.
			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")?"guest":"loggedin");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest")? "" :SharedPreferenceForLogin.getCurrentUser(this).getUserId());
			omniturePOJO.setSiteSection("home");
			omniturePOJO.setSiteSubsectionLevel1(getSubsection());
			omniturePOJO.setSiteSubsectionLevel2(" ");
			omniturePOJO.setSiteSubsectionLevel3(" ");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			CommonUtils.trackOmnitureData(omniturePOJO, getApplicationContext());
		} catch(Exception exc) {
			DebugLog.error(exc.getMessage());
		}
	}

	public static void onSessionExpired(FragmentActivity mActvity) {
		// A null activity is ignored; otherwise the session is logged out before the login flow
		// starts on that activity.
		if (mActvity != null) {
			LoginUtils.logout();
			LoginUtils.login(mActvity);
		}
	}

	public static void showErrorMessage(FragmentActivity activity, String message) {
		// Dismisses a message that is still shown or queued, so a new error replaces the old one.
		if (snackBar != null && snackBar.isShownOrQueued()) {
			snackBar.dismiss();
		}

		final View.OnClickListener onClickListener = new View.OnClickListener() {

			public void onClick(View onClickView) {
				getSnackBar().dismiss();
			}
		};

		// Attached to the activity's android.R.id.content root, so the activity must already have
		// its content set.
		snackBar = Snackbar
				.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
				.setAction("OK", onClickListener);
		snackBar.setActionTextColor(Color.RED);
		View snackbarView = snackBar.getView();
        TextView tv = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        // Lets longer messages wrap to up to five lines before truncation.
        tv.setMaxLines(5);
        snackBar.getView().setBackgroundColor(Color.DKGRAY);
		snackBar.show();
	}

	static Snackbar getSnackBar() {
		return snackBar;
	}

	/**
	 * This method will only have implementation
	 * if you extend this class in AppCompatActivity
	 * 
	 * Creating view while activity is inflated.
	 */
	protected void createView() {
		// Default content step of onCreate: sets the layout id from getLayout, so the toolbar and
		// view lookups that follow can find their views.
		setContentView(getLayout());
	}

	public abstract int getLayout(); // return the layout id here

	/**
	 * Initialize Toolbar and its all ui data
	 */
	protected void initializeToolbar() {
		// Requires the layout to contain R.id.toolbarlayout; onCreate calls this only after
		// createView so the lookup can succeed.
		toolbar = (Toolbar) findViewById(R.id.toolbarlayout);
		toolbar.setNavigationIcon(tintIconToBlack(R.drawable.ic_up));
		toolbar.getOverflowIcon().setTint(Color.BLACK);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// Runs last so an override of initializeToolbarDetails can rely on the toolbar already
		// being the support action bar.
		initializeToolbarDetails();
	}

	protected void initializeToolbarDetails() {
		toolBarText = (TextView) findViewById(R.id.toolbarTitleText);
	}

	/**
	 * 
	 * This method is used to initialize views
	 * in activity
	 * 
	 */
	protected abstract void initializeView();

	/**
	 * setup the ui data for the view component
	 */
	protected void setUIData() {

	}

	/**
	 * initializing the recycler view
	 * 
	 * @param rvList
	 */
	public void initializeRecyclerView(RecyclerView rvList) {
		// Fixed size lets the RecyclerView skip re-measuring itself when only adapter contents
		// change; LinearLayoutManager built from just a context lays items out vertically.
		rvList.setHasFixedSize(true);
		final LinearLayoutManager llManager = new LinearLayoutManager(this);
		rvList.setLayoutManager(llManager);
	}

	public String getScreenName() {
		// Default name sent by addScreenAnalytics(): the simple class name, for example
		// CabPaymentOptionsActivity.
		return getClass().getSimpleName();
	}

	protected void parseBundleData(Bundle bundle) {

	}

	/**
	 * get the saved instance using the bundle passed in
	 * activity's onCreate
	 * 
	 * @param savedInstanceState
	 *            - saved bundle
	 */
	protected void getSavedInstanceData(Bundle savedInstanceState) {

	}

	/**
	 * return a tracker object to fire analytics events
	 * 
	 * @return
	 */
	protected Tracker getTracker() {
		// Both screen analytics methods fetch the tracker through this, so an override redirects
		// screen hits; addEventAnalytics and sendGAEvents use the application tracker directly.
		return CabApplication.getDefaultTracker();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setStatusBarColor(Color.parseColor("#F34F4F"));
		// The global reference is set again in onStart and onResume, so it points to whichever
		// instance most recently ran one of these callbacks.
		Globals.getInstance().setActivity(this);
		// Intent extras are parsed before saved state, and both before createView, so subclasses
		// can use those values when building their views.
		if (getIntent().getExtras() != null) {
			parseBundleData(getIntent().getExtras());
		}
		if (savedInstanceState != null) {
			getSavedInstanceData(savedInstanceState);
		}

		// Fixed order: content, toolbar, subclass views, UI data, then page tracking;
		// initializeToolbar and initializeView both need the layout set by createView.
		createView();
		initializeToolbar();
		initializeView();
		setUIData();
		createOmniture();
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsDispatcher.dispatchActivityDestroyed(this);
		AnalyticsDispatcher.dispatchActivityCreated(this);
		AnalyticsDispatcher.dispatchActivityDestroyed(this);
	}

	/**
	 * Called when the activity has detected the user's
	 * press of the back key.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {

	}

	/**
	 * return the required id of the view page
	 */
	public String getPageName() {
		return null;
	}

	/**
	 * return the required id of the view product
	 */
	public String getProductCode() {
		return null;
	}

	/**
	 * return the required id of the view subsection
	 */
	public String getSubsection() {
		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sends a screen view on every resume, not only on first creation.
		addScreenAnalytics();
		Globals.getInstance().setActivity(this);
		Globals.getInstance().setVendorAuthInitiated(false);
		AnalyticsDispatcher.dispatchActivityStopped(this);
		AnalyticsDispatcher.dispatchActivityStarted(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Globals.getInstance().setActivity(this);
		AnalyticsDispatcher.dispatchActivityResumed(this);
		// Registered only while started; because the subscriptions are sticky, the latest sticky
		// CabEvent or GAEvent posted while the activity was stopped is delivered on the next
		// registration.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AnalyticsDispatcher.dispatchActivityPaused(this);
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Delivered on the main thread and only forwarded to eventTriggered, which subclasses
	 * override.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onCabEvent(CabEvent event) {
		eventTriggered(event);
	}

	protected void eventTriggered(CabEvent event) {
		// Check for beans in extending class
	}

	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(GAEvent event) {
		gaEventTriggered(event);
	}

	protected void gaEventTriggered(GAEvent event) {
		// Check for beans in extending class
	}

	public void showProgressDialog(String message) {
		// A dialog still showing is dismissed before the field is replaced, so repeated calls do
		// not leave an earlier dialog on screen.
		if (progressDialog != null && progressDialog.isShowing()) {
			hideProgressDialog();
		}
		progressDialog = new ProgressDialog(this, 3);
		AppCommonUtils.colorProgressBarInProgressDialog(this,progressDialog,R.color.app_widget_accent);
		progressDialog.setMessage(message);
		// Not cancelable, so back cannot close it; callers must end it with hideProgressDialog.
		progressDialog.setCancelable(false);
		progressDialog.show();

	}

	public void hideProgressDialog() {
		progressDialog.dismiss();
	}

	public void printLogs(String tag, String message) {
		DebugLog.verboseTagged(tag, message);
	}

	public void showWebView(String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	public void makePhoneCall(String bookingId) {
		// The argument is appended after tel: and dialled as the number; ACTION_CALL places the
		// call directly and needs the CALL_PHONE permission granted.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bookingId));
		startActivity(intent);
	}

	public Drawable tintIconToBlack(int resId){
		final Drawable icon= getResources().getDrawable(resId);
		// Tints with R.color.gray_medium_color; mutate gives this drawable its own state so the
		// filter does not alter other users of the same resource.
		icon.mutate().setColorFilter(getResources().getColor(R.color.gray_medium_color), PorterDuff.Mode.SRC_ATOP);
		return icon;
	}

	public void showErrorMessage(String message) {
		showErrorMessage(this, message);
	}

	public void checkUserPermissionForAccess(String requiredPermission, int requestCode) {
		// When isMarshmallow returns false, the permission is treated as granted and
		// onAccessGranted runs immediately.
		if (DeviceSettingsHelper.isMarshmallow()) {
			if ((ContextCompat.checkSelfPermission(this, requiredPermission) == PackageManager.PERMISSION_GRANTED)) {
				onAccessGranted(requestCode);
			} else {
				// The outcome arrives later in onRequestPermissionsResult with the same
				// requestCode.
				ActivityCompat.requestPermissions(this, new String[] { requiredPermission }, requestCode);
			}
		} else {
			onAccessGranted(requestCode);
		}
	}

	protected void onAccessGranted(int requestCode) {
		// process accordingly
	}

	protected void onAccessDenied(int requestCode) {
		// process accordingly
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Only the first result is checked, matching the single permission requested above; an
		// empty array, as for an interrupted request, counts as denial. The hook runs before the
		// DeviceSettingsPermissionChangedEvent is posted.
		if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
			onAccessGranted(requestCode);
			EventBus.getDefault().post(new DeviceSettingsPermissionChangedEvent(requestCode, true));
		} else {
			onAccessDenied(requestCode);
			EventBus.getDefault().post(new DeviceSettingsPermissionChangedEvent(requestCode, false));
		}

	}

	/**
	 * Add Analytics call
	 * 
	 * @param eventValue
	 *            - Action value for the event
	 */
	public void addEventAnalytics(String eventValue) {
		DebugLog.verboseTagged("p2p_event", eventValue);
		// Category comes from the tag_p2p_category string resource and the action is the given
		// value, with no label; unlike sendGAEvents this sends on every build.
		CabApplication.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(getString(R.string.tag_p2p_category)).setAction(eventValue).build());
	}

	/**
	 * Add Analytics call
	 */
	public void addScreenAnalytics() {
		DebugLog.verboseTagged("Screen Name", getScreenName());
		getTracker().setScreenName(getScreenName());
		getTracker().send(new HitBuilders.ScreenViewBuilder().build());
	}

	/**
	 * Add Analytics call
	 *
	 * @param screenName
	 */
	public void addScreenAnalytics(String screenName) {
		// A null name sends nothing, unlike the no-argument version, which always has the class
		// name.
		if (screenName != null) {
			DebugLog.verboseTagged("Screen Name", screenName);
			getTracker().setScreenName(screenName);
			getTracker().send(new HitBuilders.ScreenViewBuilder().build());
		}
	}

	public void onMapHold() {

	}

	public void onMapRelease() {

	}

	public void onDoubleTap() {

	}

	public void onAuthSuccess(String vendorKey) {

	}

	public void onVendorAuthCancelled(String vendorKey) {

	}

	public void initiateLogin() {
		LoginUtils.login(this);
	}

	public Toolbar getToolbar() {
		return toolbar;
	}

	public void hideToolBar() {
		toolbar.setVisibility(View.GONE);
	}

	public void setToolbarTitle(String title){

		if(toolBarText!=null){
			toolBarText.setText(title);
		}
	}

	/**
	 * Send the Google Analytics events
	 *
	 * @param category
	 * @param action
	 * @param label
	 */
	public void sendGAEvents(String category, String action, String label) {
		// Both log lines are written on every build; only the send below depends on isProdBuild.
		DebugLog.debugTagged("sendGAEvents()", "isProdBuild() = " + CabCommonUtils.isProdBuild());
		DebugLog.debugTagged("sendGAEvents()", "category = " + category + "\n action = " + action + "\n label = " + label);
		// Let's send the analytics only for the production build
		if (CabCommonUtils.isProdBuild()) {
			CabApplication.getDefaultTracker().send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
		}
	}

	/**
	 * This method is called after every user authentication for initialization
	 */
	protected void onUserAuthenticated() {
		// Defaults updateGlobal to true; subclasses override the one-argument version.
		onUserAuthenticated(/*updateGlobal*/true);
	}

	/**
	 * This method is called after every user authentication for initialization
	 *
	 * @param updateGlobal
	 */
	protected void onUserAuthenticated(boolean updateGlobal) {
		// Check for userBase in extending class
	}

	public void searchLocation(GooglePlaceSearchParameters googlePlaceSearchParameters) {
		Intent intent = new Intent(this, GooglePlaceSearchActivity.class);
		// Parameters travel as a Gson JSON string under the googlePlaceSearchParameters key, which
		// the receiving activity reads back.
		intent.putExtra("googlePlaceSearchParameters", new Gson().toJson(googlePlaceSearchParameters));
		// A DROPOFF trip type selects DROP_LOCATION_SEARCH_CODE; null or any other type uses
		// LOCATION_SEARCH_CODE, the only one of the two that onActivityResult below parses into a
		// place.
		if (googlePlaceSearchParameters.getTripType() != null && googlePlaceSearchParameters.getTripType()== PickDropType.DROPOFF) {
			startActivityForResult(intent, CabConstants.DROP_LOCATION_SEARCH_CODE);
		} else {
			startActivityForResult(intent, CabConstants.LOCATION_SEARCH_CODE);
		}
	}

	public void searchGoogleLocation(GooglePlaceSearchParameters googlePlaceSearchParameters) {
		Intent intent = new Intent(this,AirportGooglePlaceSearchActivity.class);
		intent.putExtra("googlePlaceSearchParameters", new Gson().toJson(googlePlaceSearchParameters));
		if (googlePlaceSearchParameters.getTripType() != null && googlePlaceSearchParameters.getTripType()== PickDropType.DROPOFF) {
			startActivityForResult(intent, CabConstants.DROP_LOCATION_SEARCH_CODE);
		} else {
			startActivityForResult(intent, CabConstants.LOCATION_SEARCH_CODE);
		}
	}

	protected void onPlaceObtained(GTLocation location) {
		// Check for location in extending class
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Handles only LOCATION_SEARCH_CODE with RESULT_OK; data and its extras are read without a
		// null check, so a successful result must carry them.
		if (requestCode == CabConstants.LOCATION_SEARCH_CODE && resultCode == RESULT_OK) {
			GTLocation _place = null;
			String placeType = data.getExtras().getString("placeType");
			// placeType "favorite" decodes the place as FavoriteLocation, which the assignment
			// shows is a GTLocation; anything else, including null, decodes as a plain GTLocation.
			if (placeType != null && placeType.equals("favorite"))
				_place = new Gson().fromJson(data.getExtras().getString("place"), FavoriteLocation.class);
			else
				_place = new Gson().fromJson(data.getExtras().getString("place"), GTLocation.class);

			// Gson returns null for a missing place string, in which case onPlaceObtained is
			// skipped.
			if (_place != null) {
				onPlaceObtained(_place);
			}
			return;
		}

		// For request 1012 the three result codes below are passed back to this activity's caller
		// and the activity finishes; 1103 also forwards the order extra, while any other code
		// leaves the activity open.
		if (requestCode == 1012) {
			if (resultCode == 1103) {
				Intent returnIntent = new Intent();
				returnIntent.putExtra("order", data.getExtras().getString("order"));
				setResult(resultCode,returnIntent);
				finish();
			} else if (resultCode == 1104) {
				setResult(1104);
				finish();

			} else if (resultCode == 1105) {
				setResult(1105);
				finish();
			}
		}
		// Requests 1013 and 1014 relay 1106 or 1107 with every extra copied, for example the
		// orderId that CabPaymentOptionsActivity returns with 1106.
		if (requestCode == 1014
				|| requestCode == 1013) {
			if (resultCode == 1106
					|| resultCode == 1107) {

				Intent intent = new Intent();
				intent.putExtras(data.getExtras());
				setResult(resultCode, intent);
				finish();
			}
		}
	}
}
