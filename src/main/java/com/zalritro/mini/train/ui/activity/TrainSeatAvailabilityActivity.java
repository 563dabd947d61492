/*
 * Shows a train's seat availability for each travel class as pager tabs, then starts booking for
 * the day and quota the user picks. setUpViewPager chooses the starting tab from the
 * preferred_class extra, and every page selection or quota menu pick calls
 * loadAvailabilityForPage, which sends a fare enquiry for the current class. onServiceSuccess
 * turns the fare reply into TrainModel rows for the current page's fragment. A picked day arrives
 * through loadAvailabilityFromBundle, which posts a passenger-details request; that reply stores
 * booking fields and opens the traveler details screen, going through login first when no saved
 * token exists. All service replies and errors come back through onServiceSuccess and
 * onServiceError, told apart by RequestCodes.
 */
package com.zalritro.mini.train.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.appcommons.activity.BaseActivity;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.AppLifecycleTracker;
import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.model.ErrorResponse;
import com.zalritro.mini.appcommon.model.IRCTCLinkResponseContainer;
import com.zalritro.mini.appcommon.services.YatraService;
import com.zalritro.mini.appcommon.util.NonSwipeableViewPager;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.TravelAppConstants;
import com.zalritro.mini.appcommon.util.FixedDurationScroller;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.appcommon.util.TransitionUtils;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.AvailabilityType;
import com.zalritro.mini.train.model.FareDetailQuota;
import com.zalritro.mini.train.model.FareDetailResponse;
import com.zalritro.mini.train.model.HttpAttributeMap;
import com.zalritro.mini.train.model.ModelMap;
import com.zalritro.mini.train.model.PassengerInfoPayLoad;
import com.zalritro.mini.train.model.TicketAvlDay;
import com.zalritro.mini.train.model.TrainModel;
import com.zalritro.mini.train.model.TrainRouteDetails;
import com.zalritro.mini.train.ui.adapter.TrainTabPagerAdapter;
import com.zalritro.mini.train.ui.fragment.TrainAvailabilityFragment;
import com.zalritro.mini.train.util.RevisedPriceDialog;
import com.zalritro.utilities.utils.DialogHelper;

import app.logging.DebugLog;
import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;
import app.activity.result.ActivityResult2;
import appconfig.ClientInfo;
import app.preferences.AppPreferences;
import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The activity passes itself as the callback to every YatraService call, so each reply reaches the
 * overridden onServiceSuccess or onServiceError with the RequestCodes value it was sent with.
 */
public class TrainSeatAvailabilityActivity extends BaseActivity {

	private static final String LOG_TAG = "TrainSeatAvailability";

	/**
	 * Because this is a compile-time true, every showDebugLog call writes its text at error level
	 * under LOG_TAG.
	 */
	private static final boolean DEBUG = true;

	private Toolbar toolbar;

	/**
	 * Holds one page per entry of availableClasses, in the same order; getPreferredClass maps its
	 * current item back to a class name.
	 */
	private NonSwipeableViewPager viewPager;

	private TrainTabPagerAdapter pagerAdapter;

	private TabLayout tabLayout;
	public CoordinatorLayout coordinatorLayout;
	/**
	 * Index of the class tab in use; it starts at the index of the preferred_class extra (0 if
	 * none matches), follows onPageSelected, and the quota menu reloads this page.
	 */
	public int selectedPosition;
	private TextView quotaSpinner;

	/**
	 * quotaValue, quotaCode, availability and journeyDate are filled from the picked day's bundle
	 * in loadAvailabilityFromBundle and later forwarded by openTravelerDetails.
	 */
	private String quotaValue;
	private String quotaCode;
	private String availability;
	private String journeyDate; // format dd-MM-yyyy
	String selectedClass;
	/**
	 * superPnr, trainUuid and trainPickId are copied from the passenger-details reply and handed
	 * to the traveler details screen; they stay empty or null until that reply arrives.
	 */
	private String superPnr;
	/**
	 * Quota name read from preferences in onCreate and written into the quota spinner; a menu pick
	 * changes the spinner and selectedQuotaCode but not this field.
	 */
	private String quotaName;
	/**
	 * Sent as the quota parameter of every fare enquiry, so changing it only affects the next
	 * request.
	 */
	private String selectedQuotaCode;
	private String reservedValue;
	/**
	 * One map is shared by all analytics events; each sender clears it first so keys such as
	 * param1 from an earlier event are not sent again.
	 */
	HashMap<String, Object> analyticsParams = new HashMap<>();
	/**
	 * hasBedroll and hasPantry are true only when the passenger-details reply says Y for bedroll
	 * or meal, and they go to the next screen as extras.
	 */
	boolean hasBedroll;
	boolean hasPantry;

	/**
	 * Filled in onWindowFocusChanged with the on-screen position of the source subtitle.
	 */
	Point subTitleLocation;
	/**
	 * Replaced in setUpViewPager by the AVAILABLE_CLASSES extra; list index and tab index are the
	 * same.
	 */
	private ArrayList<String> availableClasses = new ArrayList<String>();

	private String trainUuid = "";
	private String trainPickId = "";
	/**
	 * Set when guest mobile login returns; while true, openTravelerDetails starts the next screen
	 * for a result and passes the flag, and a result code of 1 clears it.
	 */
	private boolean guestLoginRequested = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_train_seat_availability);

		// The quota must be known before setUpToolbar, which shows quotaName on the spinner, and
		// before the first fare enquiry, which sends selectedQuotaCode.
		this.quotaName = AppPreferences.getInstance(this).getTrainQuota(this);
		this.selectedQuotaCode = TravelAppConstants.getQuotaId(this.quotaName);

		setUpToolbar();
		setUpViewPager();

		// Assigned after setUpViewPager, but the first availability load is posted one second
		// later, so snackbars it shows find this layout set.
		coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

		sendOmnitureEvent();

	}

	@Override
	protected void onPause() {
		super.onPause();
		AppLifecycleTracker.onActivityPaused(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppLifecycleTracker.onActivityResumed(this);
	}

	// Shows a popup with the given text at the given screen position.
	private void showPopupOverlay(Activity context, Point p, String popupText) {
		int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
		int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

		//inflate layout popup_overlay_text.xml
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.popup_overlay_text, null);

		TextView tvText;
		tvText = (TextView) layout.findViewById(R.id.text);
		tvText.setText(popupText);

		//create popup
		final PopupWindow popup = new PopupWindow(context);
		popup.setContentView(layout);
		popup.setWidth(popupWidth);
		popup.setHeight(popupHeight);
		popup.setFocusable(true);
		// A non-null background lets a focusable PopupWindow close on outside touches on older
		// platform versions.
		popup.setBackgroundDrawable(new BitmapDrawable());

		//hide popup when user touches overlay
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
			}
		});

		//show popup
		popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + 0, p.y + 0);
	}

	/**
	 * Shows an error on the fragment of the current page and clears FLAG_NOT_TOUCHABLE so the
	 * window takes touches again if it had been blocked.
	 */
	private void showFragmentMessage(boolean requestRetry, String message) {
		final TrainTabPagerAdapter adapter = pagerAdapter;

		// instantiateItem is used to look up the fragment the adapter holds for the current
		// position.
		final TrainAvailabilityFragment srpFragment = (TrainAvailabilityFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());

		// Unlike loadAvailabilityForPage, which returns quietly, a missing fragment here stops the
		// app with an exception.
		if (srpFragment == null) {
			throw new RuntimeException("srpFragment object is null !");
		}

		srpFragment.showError(requestRetry, message);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

	}

	/**
	 * Asks the user to confirm before a Handicapped quota booking; only the OK button posts
	 * requestBody as a passenger-details request, and Cancel sends nothing.
	 */
	private void showHandicappedDialog(final String requestBody) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.YatraDialogStyle);
		dialogBuilder.setTitle(R.string.handicapped_dialog_title);
		View childView = View.inflate(this, R.layout.dialog_revised_price, null);
		TextView revisedTextView = (TextView) childView.findViewById(R.id.tv_revised_price);
		revisedTextView.setText(getString(R.string.handicapped_quota_msg));
		dialogBuilder.setView(childView);

		dialogBuilder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				Request request = new Request();
				request.setRequestMethod(RequestMethod.POST);
				HashMap<String, String> requestMap = new HashMap<String, String>();
				requestMap.put("jsonObj", requestBody);
				requestMap.put("searchId", "search_id");
				requestMap.put("sessionId", "session_id");
				requestMap.put("userId", "testuser01");
				request.setRequestParams(requestMap);
				// REQUEST_CODE_ONE routes the reply to the passenger-info branch of
				// onServiceSuccess, the same branch used for other quotas.
				YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODE_ONE, TrainSeatAvailabilityActivity.this,
						"passenger-details.htm", PassengerInfoPayLoad.class,
						TrainSeatAvailabilityActivity.this, true, ClientInfo.get());
			}
		});

		dialogBuilder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
			}
		});

		AlertDialog alertDialog = dialogBuilder.create();
		alertDialog.show();
		// AlertDialog buttons exist only after show(), so their text size is changed after the
		// dialog is displayed.
		Button pButton = alertDialog.getButton(Dialog.BUTTON_POSITIVE);
		pButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_regular));
		Button nButton = alertDialog.getButton(Dialog.BUTTON_NEGATIVE);
		nButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_regular));
	}

	/**
	 * Asks for the current user's link status, but only while the preference flag is on, the
	 * network is up and the user has a non-empty email.
	 */
	private void loadIrctcLink() {

		if (!AppPreferences.getInstance(this).isIrctcLinkStatusEnabled())
			return;

		if (CommonUtils3.isNetworkAvailable(this)) {
			if(!SharedPreferenceForLogin.getCurrentUser(this).getEmailId().isEmpty()) {
				Request request = new Request();
				request.setRequestMethod(RequestMethod.GET);
				// The email is appended to the path; the REQUEST_CODES_ELEVEN reply clears the
				// preference flag, so later calls stop sending once one reply succeeds.
				YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODES_ELEVEN, TrainSeatAvailabilityActivity.this, "TrainsRegistration/b2c/trains/users/" + SharedPreferenceForLogin.getCurrentUser(this).getEmailId(), "IRCTC_link", IRCTCLinkResponseContainer.class, TrainSeatAvailabilityActivity.this, false, ClientInfo.get());
			}
		}
	}

	/**
	 * Fits both station codes into the subtitle; the to-station is cut at 12 characters, and the
	 * from-station gets the room the to-station leaves unused.
	 */
	private void updateSubTitle() {

		String fromStation = getIntent().getStringExtra("source_station_code");
		String toStation = getIntent().getStringExtra("destination_station_code");

		TextView sourceTextView = (TextView) toolbar.findViewById(R.id.toolbar_sub_title_source);

		int FULL_WIDTH = 12;
		int tempWidth = FULL_WIDTH;

		// Example: a 3-character to-station gives 12 - 3 + 12 = 21, so a 25-character from-station
		// becomes its first 20 characters plus "..."; a to-station of 12 or more keeps the limit
		// at 12 and is itself cut to 11 characters plus "...".
		if (toStation.length() < FULL_WIDTH) {
			tempWidth = FULL_WIDTH - toStation.length() + FULL_WIDTH;
		}

		int limitFromStation = tempWidth;
		if (fromStation.length() >= limitFromStation) {
			fromStation = fromStation.substring(0, limitFromStation - 1) + "...";
		}

		String stationInfo = fromStation + " - "
				+ (toStation.length() >= FULL_WIDTH ? (toStation.substring(0, FULL_WIDTH - 1) + "...") : toStation);

		sourceTextView.setText(stationInfo);

	}

	/**
	 * Sends one page-view tracking event for this screen; any exception while building or sending
	 * it, such as a missing user, is only logged.
	 */
	private void sendOmnitureEvent() {

		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			omniturePOJO.setPageName("yt:train:dom:checkout:date");
			omniturePOJO.setLob("train");
			String omniUserId = SharedPreferenceForLogin.getCurrentUser(this).getUserId();
			// The login status is guest only when the user id equals guest ignoring case; any
			// other id counts as logged-in.
			if (omniUserId.equalsIgnoreCase("guest"))
				omniturePOJO.setLoginStatus("guest");
			else
				omniturePOJO.setLoginStatus("logged-in");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setSiteSection("train checkout");
			omniturePOJO.setSiteSubsectionLevel1("domestic train");
			omniturePOJO.setSiteSubsectionLevel2("date-class");
			omniturePOJO.setSiteSubsectionLevel3(" ");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

			CommonUtils.trackOmnitureData(omniturePOJO, TrainSeatAvailabilityActivity.this);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

	}

	private void setUpToolbar() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);

		Window window = getWindow();
		window.setStatusBarColor(
				getResources().getColor(com.zalritro.payment.R.color.status_bar_color));

		toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);

		// Back navigation sends its analytics event first and then calls onBackPressed, which also
		// applies the close transition.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try {
					analyticsParams.clear();
					analyticsParams.put("prodcut_name", "trains");
					analyticsParams.put("activity_name", "Train page");
					analyticsParams.put("method_name", "Train back nav btn availability click");
					CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
				onBackPressed();
			}
		});

		findViewById(R.id.fab_route).setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.etw_red_color));

		// The route request is sent before the analytics event, so a failing analytics call cannot
		// stop it.
		findViewById(R.id.fab_route).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View view) {
				requestTrainRoute();
				try {
					analyticsParams.clear();
					analyticsParams.put("prodcut_name", "trains");
					analyticsParams.put("activity_name", "Train page");
					analyticsParams.put("method_name", "Train route btn click");
					CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
			}
		});

		quotaSpinner = (TextView) findViewById(R.id.toolbar_seat_availability_quota_spinner);
		quotaSpinner.setText(quotaName);
		CommonUtils2.tintCompoundDrawable(quotaSpinner, 2, R.color.colorAccent);

		// Opens the quota menu above the spinner; a pick updates the spinner text and
		// selectedQuotaCode and then reloads the current class page with a fresh, non-refresh
		// load.
		quotaSpinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

				PopupMenu popup = new PopupMenu(TrainSeatAvailabilityActivity.this, quotaSpinner, Gravity.TOP);
				MenuInflater inflater = popup.getMenuInflater();
				inflater.inflate(R.menu.menu_train_quota, popup.getMenu());
				popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
					@Override
					public boolean onMenuItemClick(MenuItem item) {
						// This quotaName is local and hides the field of the same name; the field
						// still holds the value read in onCreate.
						String quotaName = item.getTitle().toString();
						quotaSpinner.setText(quotaName);
						selectedQuotaCode = TravelAppConstants.getQuotaId(quotaName);
						// A non-refresh load empties the page's rows before the new enquiry, so
						// results of the old quota are not shown under the new one.
						loadAvailabilityForPage(selectedPosition, false);
						DebugLog.debug("TrainSeatAvailabilityActivity >> Selected quota :"
								+ TrainSeatAvailabilityActivity.this.quotaName);
						return true;
					}
				});
				popup.show();

			}
		});

		TextView subTitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_sub_title);
		subTitleTextView
				.setText(getIntent().getStringExtra("trainNumber") + " " + getIntent().getStringExtra("trainName"));
		updateSubTitle();

	}

	/**
	 * Requests the train's route; when offline it only shows the offline snackbar. The
	 * REQUEST_CODE_SEVEN reply opens the route screen.
	 */
	private void requestTrainRoute() {

		if (!CommonUtils3.isNetworkAvailable(this)) {
			String message = getResources().getString(R.string.offline_error_message_text);
			showOfflineSnackbar(message);
			return;
		}
		Request request = new Request();
		request.setRequestMethod(RequestMethod.GET);
		HashMap<String, String> requestMap = new HashMap<String, String>();
		// The journeyDate extra must be a Date; it is sent in the compact format produced by
		// CalendarUtil.formatDateCompact.
		requestMap.put("journeyDate", CalendarUtil.formatDateCompact((Date) getIntent().getSerializableExtra("journeyDate")));
		requestMap.put("startingStationCode", getIntent().getStringExtra("source_station_code"));
		requestMap.put("trainNo", getIntent().getStringExtra("trainNumber"));
		request.setRequestParams(requestMap);
		YatraService.senRequestToTrainServerForTrainRoute(request, RequestCodes.REQUEST_CODE_SEVEN,
				TrainSeatAvailabilityActivity.this, "newtrnscheduleEnq.htm",
				TrainRouteDetails.class, TrainSeatAvailabilityActivity.this, true, ClientInfo.get());

	}

	/**
	 * Forwards the caller's train extras plus the booking state gathered on this screen to the
	 * traveler details screen.
	 */
	private void openTravelerDetails() {
		Intent intent = new Intent(this, TrainTravelerDetailsActivity.class);
		intent.putExtra("trainNumber", getIntent().getStringExtra("trainNumber"));
		intent.putExtra("destination_station_code", getIntent().getStringExtra("destination_station_code"));
		intent.putExtra("source_station_code", getIntent().getStringExtra("source_station_code"));
		intent.putExtra("preferred_class", getPreferredClass());
		// journeyDate here is the field set from the picked day's bundle, in dd-MM-yyyy form, not
		// the journeyDate intent extra.
		intent.putExtra("journeyDate", CalendarUtil.parseDateOrNow(journeyDate, "dd-MM-yyyy"));
		intent.putExtra("bedroll", hasBedroll);
		intent.putExtra("hasPantry", hasPantry);
		intent.putExtra("selectedjclass", selectedClass);
		intent.putExtra("quotaValue", quotaValue);
		intent.putExtra("mQuotaCode", quotaCode);
		intent.putExtra("trainName", getIntent().getStringExtra("trainName"));
		intent.putExtra("stationFrom", getIntent().getStringExtra("stationFrom"));
		intent.putExtra("stationTo", getIntent().getStringExtra("stationTo"));
		intent.putExtra("departureTime", getIntent().getStringExtra("departureTime"));
		intent.putExtra("arrivalTimeFormated", getIntent().getStringExtra("arrivalTimeFormated"));
		intent.putExtra("duration", getIntent().getStringExtra("duration"));
		// Arrival date is the journey date shifted by the departure time and duration, written
		// with a day-only pattern and parsed back, so only the calendar day is kept.
		String date = CalendarUtil.formatDateWith("ddMMyyyy",CommonUtils2.addTimeOffsets(CalendarUtil.parseDateOrNow(journeyDate, "dd-MM-yyyy"), getIntent().getStringExtra("departureTime"), getIntent().getStringExtra("duration")));
		intent.putExtra("arrivalDateFormated", CalendarUtil.parseDateOrNow(date, "ddMMyyyy"));
		intent.putExtra("source_boarding_time", getIntent().getStringExtra("source_boarding_time"));
		intent.putExtra("superPnr", superPnr);
		intent.putExtra("trainuuid", trainUuid);
		intent.putExtra("trainPickId", trainPickId);

		// In the guest flow the screen is started for a result with request code 1 so its outcome
		// returns to onActivityResult; otherwise it is started normally.
		if (guestLoginRequested) {
			intent.putExtra("guestLoginRequest", guestLoginRequested);
			startActivityForResult(intent, 1);
		} else {
			startActivity(intent);
		}

		TransitionUtils.applyOpenTransition(this);
	}

	/**
	 * Posts the fare enquiry for the class of the pager's current item and the quota in
	 * selectedQuotaCode; the reply comes back as REQUEST_CODES_NINE.
	 */
	private void requestFareDetails(final TrainAvailabilityFragment srpFragment, boolean isRefresh) {
		Request request = new Request();
		request.setRequestMethod(RequestMethod.POST);
		HashMap<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("trainNo", getIntent().getStringExtra("trainNumber"));
		requestMap.put("jDate", CalendarUtil.formatDateCompact(getJourneyDate()));
		requestMap.put("frmStn", getIntent().getStringExtra("source_station_code"));
		requestMap.put("toStn", getIntent().getStringExtra("destination_station_code"));
		// jClass comes from the pager's current item, not from the fragment passed in, so the two
		// agree only when that fragment's page is current.
		requestMap.put("jClass", getPreferredClass());
		requestMap.put("quota", selectedQuotaCode);
		requestMap.put("paymentEnqFlag", "N");
		request.setRequestParams(requestMap);
		YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODES_NINE,
				TrainSeatAvailabilityActivity.this, "train2/mtrainandroid/TrainsInfo/trainandroidb2c/trainsinfo/",
				"newavlFareenquiry.htm", FareDetailResponse.class, TrainSeatAvailabilityActivity.this,
				false, ClientInfo.get());
		// A refresh keeps the rows already shown instead of switching the page to its loading
		// state.
		if (srpFragment != null && !isRefresh) {
			srpFragment.showLoading();
		}

	}

	/**
	 * Puts the parsed rows on the current page, unblocks touches, shows the given message or a
	 * default no-results text when there are no rows, and reports the results to analytics.
	 */
	private void showResults(final List<TrainModel> trains, HttpAttributeMap httpAttributeMap, final String message) {

		final TrainTabPagerAdapter adapter = pagerAdapter;

		final TrainAvailabilityFragment srpFragment = (TrainAvailabilityFragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());

		if (srpFragment == null) {
			throw new RuntimeException("srpFragment object is null");
		}
		srpFragment.showContent();

		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		srpFragment.updateTrains(trains, httpAttributeMap);

		// message is the General quota validation text, so with zero rows it is preferred over the
		// default no-results text.
		if (trains.size() < 1) {
			if (!CommonUtils2.isBlank(message)) {
				showFragmentMessage(false, message);
			} else {
				showFragmentMessage(false, getResources().getString(R.string.no_results_found));
			}

		}

		trackSearchResults(trains);

	}

	/**
	 * Moves the pager to the starting tab and loads it after a delay.
	 */
	private void selectInitialPage() {
		viewPager.setCurrentItem(selectedPosition);

		// Didn't activate onPageSelected because page at index 0 was already
		// selected
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				loadAvailabilityForPage(selectedPosition, false);
			}
		}, 1000);

	}

	/**
	 * Builds one tab per available class, picks the starting tab, slows page changes with a custom
	 * scroller, sizes the tabs and hooks page changes to availability loading.
	 */
	public void setUpViewPager() {

		availableClasses =  getIntent().getStringArrayListExtra("AVAILABLE_CLASSES");
		String preferredClass = getIntent().getStringExtra("preferred_class");
		// Matching trims and ignores case, so a preferred class of " sl" selects "SL"; if nothing
		// matches, selectedPosition keeps its earlier value, 0 on first use.
		for (int i=0;i<availableClasses.size();i++) {
			if(availableClasses.get(i).trim().equalsIgnoreCase(preferredClass.trim())){
				selectedPosition = i;
				break;
			}
		}
		viewPager = (NonSwipeableViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new TrainTabPagerAdapter(getSupportFragmentManager(), availableClasses);
		viewPager.setAdapter(pagerAdapter);

		try {
			Field mScroller;

			// Replaces ViewPager's private mScroller with a FixedDurationScroller through
			// reflection; if the field is missing or cannot be set, the exceptions are swallowed
			// and the default scroller stays.
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			final Interpolator sInterpolator = new AccelerateInterpolator();
			final FixedDurationScroller scroller = new FixedDurationScroller(viewPager.getContext(), sInterpolator);
			mScroller.set(viewPager, scroller);
		} catch (NoSuchFieldException e) {

		} catch (IllegalArgumentException e) {

		} catch (IllegalAccessException e) {

		}

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;

		// Tab width is a share of the screen width: on a 1080-pixel screen, one class or three or
		// more classes give 360 pixels per tab and two classes give 540.
		if(availableClasses.size() == 1){
			int tabWidth = width/3;
			for(int i=0; i<tabLayout.getTabCount(); i++) {
				// The tab views are read as children of the TabLayout's first child, which is
				// taken to be a LinearLayout.
				LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
				View child = ll.getChildAt(i);
				ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
				layoutParams.width = tabWidth;
			}
		}else if(availableClasses.size() == 2){
			int tabWidth = width/2;
			for(int i=0; i<tabLayout.getTabCount(); i++) {
				LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
				View child = ll.getChildAt(i);
				ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
				layoutParams.width = tabWidth;
			}
		}else {
			int tabWidth = width/3;
			for(int i=0; i<tabLayout.getTabCount(); i++) {
				LinearLayout ll = (LinearLayout) tabLayout.getChildAt(0);
				View child = ll.getChildAt(i);
				ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
				layoutParams.width = tabWidth;
			}
		}

		// Each page selection records the new position and starts a non-refresh load for it.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int newPosition) {
				selectedPosition = newPosition;
				loadAvailabilityForPage(newPosition, false);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

		});

		selectInitialPage();

	}
	/**
	 * Loads availability for the class page at position; isRefresh keeps the current rows and
	 * skips the loading state.
	 */
	public void loadAvailabilityForPage(int position, final boolean isRefresh) {

		showDebugLog("onPageSelected invoked , position:" + position);

		// instantiateItem is used to look up the fragment for the requested position.
		TrainAvailabilityFragment srpFragment = (TrainAvailabilityFragment) pagerAdapter.instantiateItem(viewPager,
				position);

		if (srpFragment == null) {
			return;
		}
		// Without a created view the fragment has nothing to update, so no request is sent.
		if (!srpFragment.isViewCreated()) {
			return;
		}

		// clean list data before making call , except for refresh
		if (!isRefresh) {
			srpFragment.updateTrains(new ArrayList<TrainModel>(), null);
		}

		// When offline, the snackbar and a no-results message are shown and no enquiry is sent.
		if (!CommonUtils3.isNetworkAvailable(this)) {
			String message = getResources().getString(R.string.offline_error_message_text);
			showOfflineSnackbar(message);
			showFragmentMessage(false, getResources().getString(R.string.no_results_found));
			return;
		}
		requestFareDetails(srpFragment, isRefresh);
		showDebugLog("onPageSelected exit !");

		try {
			analyticsParams.clear();
			analyticsParams.put("prodcut_name", "trains");
			analyticsParams.put("activity_name", "Train page");
			analyticsParams.put("method_name", "Train class selection availability click");
			// param1 carries the class name of the page being loaded.
			analyticsParams.put("param1", availableClasses.get(position));
			CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		if (resultCode != LoginEntryCode.REGISTER.getId()) {

			if (resultCode == LoginEntryCode.MEMBER_LOGIN.getId()) {

			}
		}

		// Guest mobile login success marks the guest flow and goes straight to traveler details,
		// which will be started for a result.
		if (resultCode == LoginEntryCode.GUEST_MOBILE_LOGIN.getId()) {
			guestLoginRequested = true;
			openTravelerDetails();
		}
		// A result code of 1 is treated as a failed guest login: it ends the guest flow and shows
		// the guest-login error text.
		if (resultCode == 1) {
			guestLoginRequested = false;
			String message = getResources().getString(R.string.guestloginapi_errorResponse);
			showOfflineSnackbar(message);
		}

		// After guest member login the result is posted on the EventBus, the link status is
		// fetched, and traveler details open once a one-second progress dialog has closed.
		if (resultCode == LoginEntryCode.GUEST_MEMBER_LOGIN.getId()) {

			EventBus.getDefault().post(new ActivityResult2(requestCode, resultCode, data));
			loadIrctcLink();
			DialogHelper.showProgressDialog(this, "Loading profile data..");
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					DialogHelper.hideProgressDialog();
					openTravelerDetails();
				}
			}, 1000);

		} else if (resultCode == LoginEntryCode.REGISTER.getId()) {
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed runs first, then the close transition is applied to the finishing
		// activity.
		super.onBackPressed();
		TransitionUtils.applyCloseTransition(this);
	}

	@Override
	public void onServiceSuccess(@NotNull ResponseContainer response, @NotNull RequestCodes requestCode) {

		DebugLog.debugTagged("TrainSeatAvailability", "ResponseReceived");
		// The link-status reply stores the user id only when the flow step is 3, and always turns
		// the status flag off so loadIrctcLink stops asking.
		if (requestCode == RequestCodes.REQUEST_CODES_ELEVEN) {
			IRCTCLinkResponseContainer irctcLinkResponseContainer = (IRCTCLinkResponseContainer) response;
			if(irctcLinkResponseContainer.flowData.step.equalsIgnoreCase("3")){
				AppPreferences.getInstance(this).setIrctcId(irctcLinkResponseContainer.formData.irctcUserId);
			}
			AppPreferences.getInstance(this).setIrctcLinkStatus(false);
		}

		// A BLOCKED response code ends handling here for every request code apart from the
		// link-status work above.
		if (response.getResCode() == ResponseCodes.BLOCKED.getResponseValue()) {

		} else if (requestCode == RequestCodes.REQUEST_CODE_SEVEN){
			// A route with at least one station opens the route screen with the whole reply; a
			// null or empty station list shows the route error instead.
			TrainRouteDetails trainRouteDetails = (TrainRouteDetails) response;
			if(trainRouteDetails.stationDataList != null && trainRouteDetails.stationDataList.size() > 0){
				ArrayList<String> stationList = new ArrayList<>();

				for (int i = 0 ; i < trainRouteDetails.stationDataList.size(); i++){
					stationList.add(trainRouteDetails.stationDataList.get(i).toString());
				}

				Intent intent = new Intent(this, RouteTrainActivity.class);
				intent.putExtra("data", trainRouteDetails);
				startActivity(intent);
				TransitionUtils.applyPopupTransition(this);
			}else{
				showErrorSnackbar(getString(R.string.err_train_route));
			}

		}else {
			if (requestCode == RequestCodes.REQUEST_CODE_ONE) {
				// Stores the booking ids and whether bedroll and meal were chosen (Y in any case)
				// and the class, then moves on to traveler details.
				PassengerInfoPayLoad passengerInfo = (PassengerInfoPayLoad) response;
				ModelMap mm = passengerInfo.modelMap;
				superPnr = mm.superPnr;
				trainUuid = mm.uuid;
				trainPickId = passengerInfo.respStatus;
				if (passengerInfo.payLoad.bookingDetails.summary.bedRoll.equalsIgnoreCase("Y")) {
					hasBedroll = true;
				} else
					hasBedroll = false;
				if (passengerInfo.payLoad.bookingDetails.summary.meal.equalsIgnoreCase("Y")) {
					hasPantry = true;
				} else
					hasPantry = false;
				DebugLog.infoTagged("availability date", "-" + getIntent().getSerializableExtra("journeyDate"));
				DebugLog.infoTagged("mQuota", "-" + quotaValue);
				DebugLog.infoTagged("mQuotaCode", "-" + quotaCode);
				selectedClass = passengerInfo.payLoad.bookingDetails.summary.cls;
				// A non-empty SSO token counts as logged in and opens traveler details at once;
				// otherwise the login screen is started by class name in guest login mode for
				// request code 1, and onActivityResult continues the flow.
				if (!AppPreferences.getInstance(this).getSsoToken().equals("")) {
					openTravelerDetails();
				} else {
					Intent intent = new Intent().setClassName(this, "com.zalritro.login.activities.BaseLoginActivity");
					intent.putExtra("login_category", "Train Flow");
					intent.putExtra("launch_mode", LoginEntryPoint.GUEST_LOGIN);
					Bundle bundle = new Bundle();
					bundle.putBoolean("national_number_only", true);
					intent.putExtras(bundle);
					startActivityForResult(intent, 1);
					TransitionUtils.applyOpenTransition(this);
				}
			} else if (requestCode == RequestCodes.REQUEST_CODES_NINE) {
				// Converts the fare reply into one TrainModel per day and quota, in the order
				// General, Tatkal, Ladies, Handicapped; a null payload leaves the page unchanged.
				FareDetailResponse fareDetailResponse = (FareDetailResponse) response;
				DebugLog.errorTagged("TrainSeatAvailability","response="+fareDetailResponse);

				if (fareDetailResponse.payLoadResponse!= null) {

					List<TrainModel> trainModels = new ArrayList<TrainModel>();
					String message = null;

					FareDetailQuota trainModelGN = fareDetailResponse.payLoadResponse.fareDetailQuotaGN;
					// A General quota error message is shown in a dialog even when days are also
					// returned.
					if (trainModelGN !=  null) {
						if (!TextUtils.isEmpty(trainModelGN.errorMessage)) {
							RevisedPriceDialog.show(fareDetailResponse.payLoadResponse.fareDetailQuotaGN.errorMessage , this);
						}
						FareDetailQuota fareDetailQuotaGN = fareDetailResponse.payLoadResponse.fareDetailQuotaGN;
						// Each General day row gets the quota's total fare as text, its
						// booking-config meal and bedroll flags, and the fixed quota General with
						// code GN.
						if(fareDetailQuotaGN.isResult) {
							List<TicketAvlDay> ticketAvlDayList = fareDetailQuotaGN.avlDayList;
							if (ticketAvlDayList != null) {
								for (int i = 0; i < ticketAvlDayList.size(); i++) {

									TrainModel trainModel = new TrainModel();
									trainModel.date = ticketAvlDayList.get(i).availabilityDate;

									AvailabilityType availabilityType = new AvailabilityType();
									String availibilityStatus = ticketAvlDayList.get(i).availabilityStatus;

									boolean isVegEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaGN.bookingConfig.foodChoiceEnabled;
									boolean isBedRollEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaGN.bookingConfig.bedRollFlagEnabled;
									availabilityType.bedRollPreference = isBedRollEnabled;
									availabilityType.mealPreference = isVegEnabled;
									availabilityType.status = availibilityStatus;
									availabilityType.fare = ""+fareDetailResponse.payLoadResponse.fareDetailQuotaGN.totalFare;
									availabilityType.quota = "General";
									availabilityType.quotaCode = "GN";
									availabilityType.availabilityType = ticketAvlDayList.get(i).availabilityType;
									trainModel.availabilityTypes = availabilityType;
									trainModels.add(trainModel);

								}

							}
						} else {
							// When General has no result, message becomes the first validation
							// message of an error response marked isError; any exception while
							// reading it leaves message null.
							try{
								ErrorResponse errorResponse = fareDetailQuotaGN.errorResponse;
								if(errorResponse != null) {
									if (errorResponse.isError) {
										message = errorResponse.validationMsgList.get(0);
									}
								}
							}catch (Exception e) {
							}
						}
					}

					FareDetailQuota tatkalModel = fareDetailResponse.payLoadResponse.fareDetailQuotaCK;
					// Tatkal rows are added only when the quota reports a result; a Tatkal error
					// produces no message.
					if(tatkalModel != null && tatkalModel.isResult) {

						List<TicketAvlDay> ticketAvlDayList = fareDetailResponse.payLoadResponse.fareDetailQuotaCK.avlDayList;
						if(ticketAvlDayList != null) {
							for (int i = 0; i < ticketAvlDayList.size(); i++) {

								TrainModel trainModel = new TrainModel();
								trainModel.date = ticketAvlDayList.get(i).availabilityDate;

								AvailabilityType availabilityType = new AvailabilityType();
								String availibilityStatus = ticketAvlDayList.get(i).availabilityStatus;

								boolean isVegEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaCK.bookingConfig.foodChoiceEnabled;
								boolean isBedRollEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaCK.bookingConfig.bedRollFlagEnabled;
								availabilityType.bedRollPreference = isBedRollEnabled;
								availabilityType.mealPreference = isVegEnabled;
								availabilityType.status = availibilityStatus;
								availabilityType.fare = ""+fareDetailResponse.payLoadResponse.fareDetailQuotaCK.totalFare;
								availabilityType.quota = "Tatkal";
								availabilityType.quotaCode = "CK";
								availabilityType.availabilityType = ticketAvlDayList.get(i).availabilityType;
								trainModel.availabilityTypes = availabilityType;
								trainModels.add(trainModel);

							}

						}

					}

					FareDetailQuota ladiesQuota = fareDetailResponse.payLoadResponse.fareDetailQuotaLD;
					// Example: days with statuses "REGRET" then "AVAILABLE-0012" leave
					// showLadiesQuota true after the second day, so both Ladies rows stay; if
					// every status is a REGRET one it stays false and all Ladies rows are removed
					// below.
					boolean showLadiesQuota = false;
					if(ladiesQuota != null  && ladiesQuota.isResult) {
						List<TicketAvlDay> ticketAvlDayList = ladiesQuota.avlDayList;
						if(ticketAvlDayList != null) {
							for (int i = 0; i < ticketAvlDayList.size(); i++) {

								TrainModel trainModel = new TrainModel();
								trainModel.date = ticketAvlDayList.get(i).availabilityDate;

								AvailabilityType availabilityType = new AvailabilityType();
								String availibilityStatus = ticketAvlDayList.get(i).availabilityStatus;
								availabilityType.status = availibilityStatus;
								availabilityType.fare = ""+fareDetailResponse.payLoadResponse.fareDetailQuotaLD.totalFare;
								availabilityType.quota = "Ladies";
								boolean isVegEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaLD.bookingConfig.foodChoiceEnabled;
								boolean isBedRollEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaLD.bookingConfig.bedRollFlagEnabled;
								availabilityType.bedRollPreference = isBedRollEnabled;
								availabilityType.mealPreference = isVegEnabled;
								availabilityType.quotaCode = "LD";
								availabilityType.availabilityType = ticketAvlDayList.get(i).availabilityType;
								trainModel.availabilityTypes = availabilityType;
								availibilityStatus = availibilityStatus.toString();
								// Once any day is available, showLadiesQuota stays true and every
								// Ladies row is kept. A status counts
								// as unavailable if it contains REGRET, DEPARTED, CHARTING, NOT or
								// EXIST anywhere; the match is by substring, so "NOT AVAILABLE"
								// matches through "NOT".
								if (!showLadiesQuota && (availibilityStatus.indexOf("REGRET") != -1
										|| availibilityStatus.indexOf("DEPARTED") != -1
										|| availibilityStatus.indexOf("CHARTING") != -1
										|| availibilityStatus.indexOf("NOT") != -1
										|| availibilityStatus.indexOf("EXIST") != -1)) {
									showLadiesQuota = false;
								} else {
									showLadiesQuota = true;
								}
								trainModels.add(trainModel);

							}

						}


					}

					FareDetailQuota handicappedQuota = fareDetailResponse.payLoadResponse.fareDetailQuotaHP;
					// Works like the Ladies flag: any day whose status contains none of the listed
					// words keeps every Handicapped row.
					boolean showHandicappedQuota = false;
					if(handicappedQuota != null && handicappedQuota.isResult) {
						List<TicketAvlDay> ticketAvlDayList = handicappedQuota.avlDayList;

						if(ticketAvlDayList != null) {
							for (int i = 0; i < ticketAvlDayList.size(); i++) {

								TrainModel trainModel = new TrainModel();
								trainModel.date = ticketAvlDayList.get(i).availabilityDate;

								AvailabilityType availabilityType = new AvailabilityType();
								String availibilityStatus = ticketAvlDayList.get(i).availabilityStatus;
								availabilityType.status = availibilityStatus;
								availabilityType.fare = ""+fareDetailResponse.payLoadResponse.fareDetailQuotaHP.totalFare;
								availabilityType.quota = "Handicapped";
								boolean isVegEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaHP.bookingConfig.foodChoiceEnabled;
								boolean isBedRollEnabled = fareDetailResponse.payLoadResponse.fareDetailQuotaHP.bookingConfig.bedRollFlagEnabled;
								availabilityType.bedRollPreference = isBedRollEnabled;
								availabilityType.mealPreference = isVegEnabled;
								availabilityType.quotaCode = "HP";
								availabilityType.availabilityType = ticketAvlDayList.get(i).availabilityType;
								trainModel.availabilityTypes = availabilityType;
								availibilityStatus = availibilityStatus.toString();
								// As with Ladies, any available day sets
								// showHandicappedQuota, and it applies to all Handicapped rows.
								if (!showHandicappedQuota && (availibilityStatus.indexOf("REGRET") != -1
										|| availibilityStatus.indexOf("DEPARTED") != -1
										|| availibilityStatus.indexOf("CHARTING") != -1
										|| availibilityStatus.indexOf("NOT") != -1
										|| availibilityStatus.indexOf("EXIST") != -1)) {
									showHandicappedQuota = false;
								} else {
									showHandicappedQuota = true;
								}
								trainModels.add(trainModel);

							}

						}

					}

					// Removes Ladies or Handicapped rows whose quota had no usable day; General,
					// Tatkal and rows without a type are always kept. Iterator.remove deletes
					// during the walk without a ConcurrentModificationException.
					Iterator<TrainModel> iter = trainModels.iterator();
					while (iter.hasNext()) {
						TrainModel strTemp = iter.next();
						if(strTemp.availabilityTypes != null && !"General".equals(strTemp.availabilityTypes.quota) &&  !"Tatkal".equals(strTemp.availabilityTypes.quota)) {
							if("Ladies".equals(strTemp.availabilityTypes.quota) && !showLadiesQuota) {
								DebugLog.errorTagged("TrainSeatAvailability", "removing ladies quota");
								iter.remove();
							} else if("Handicapped".equals(strTemp.availabilityTypes.quota) && !showHandicappedQuota) {
								DebugLog.errorTagged("TrainSeatAvailability", "removing handicapped quota");
								iter.remove();
							}
						}
					}

					showResults(trainModels, fareDetailResponse.httpAttributeMap, message);
				}

			}
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		int[] location = new int[2];
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView sourceTextView = (TextView) toolbar.findViewById(R.id.toolbar_sub_title_source);
		sourceTextView.getLocationOnScreen(location);

		subTitleLocation = new Point();
		subTitleLocation.x = location[0];
		subTitleLocation.y = location[1];
	}

	/**
	 * Reads the picked day from the bundle, builds the passenger-details JSON for it and posts it,
	 * asking for confirmation first when the quota code is HP.
	 */
	public void loadAvailabilityFromBundle(Bundle bundle) {
		String bedRoll = null;
		String meal = null;
		String strPassengerDetails = null;

		// These fields outlive the call: openTravelerDetails later forwards quotaValue and
		// quotaCode and parses journeyDate.
		if (bundle != null) {
			quotaValue = bundle.getString("mQuota");
			quotaCode = bundle.getString("mQuotaCode");
			availability = bundle.getString("mAvailability");
			journeyDate = bundle.getString("mAvailabilityDate");
			// The meal flag is read from the key m and both booleans are written as Y or N for the
			// JSON body.
			meal = bundle.getBoolean("m") ? "Y" : "N";
			bedRoll = bundle.getBoolean("bedroll") ? "Y" : "N";
			try {
				analyticsParams.clear();
				analyticsParams.put("prodcut_name", "trains");
				analyticsParams.put("activity_name", "Train page");
				analyticsParams.put("method_name", "Train availability btn click");
				analyticsParams.put("param1", ""+journeyDate+", "+quotaValue+", "+availability);
				CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
		}

		// When offline only the snackbar is shown and no request is built.
		if (!CommonUtils3.isNetworkAvailable(this)) {
			String message = getResources().getString(R.string.offline_error_message_text);
			showOfflineSnackbar(message);
			return;
		}

		// This local journeyDate hides the field and holds the day rewritten from dd-MM-yyyy to
		// yyyyMMdd for departDate.
		String journeyDate = CalendarUtil.convertDateString(this.journeyDate, "dd-MM-yyyy", "yyyyMMdd");
		String destStnCode = getIntent().getStringExtra("destination_station_code");
		String originStnCode = getIntent().getStringExtra("source_station_code");

		String trainNo = getIntent().getStringExtra("trainNumber");
		String trainName = getIntent().getStringExtra("trainName");
		// formDataCode is the class of the pager's current page.
		String formDataCode = getPreferredClass();

		String originStn = getIntent().getStringExtra("stationFrom");
		String destStn = getIntent().getStringExtra("stationTo");

		String trainFare = bundle.getString("mTrainFare");
		// The JSON body is built by string concatenation, so each value is placed between quotes
		// as it is.
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("{");
		stringBuilder.append("\"departDate\":\"" + journeyDate + "\"," + "\"destStnCode\":\"" + destStnCode
				+ "\"," + "\"formDataCode\":\"" + formDataCode + "\"," + "\"originStnCode\":\"" + originStnCode
				+ "\"," + "\"quota\":\"" + quotaCode + "\"," + "\"trainNo\":\"" + trainNo + "\",");
		stringBuilder.append("\"traintype\":\"Ordinary\"," + "\"originStn\":\"" + originStn + "\","
				+ "\"destStn\":\"" + destStn + "\"," + "\"trainName\":\"" + trainName + "\",");

		stringBuilder.append(
		"\"departTime\":\"" + "00:55" + "\","
				+ "\"arrDate\":\"" + "20160415" + "\"," + "\"arrTime\":\"" + "09:50" + "\","
				+ "\"meal\":\"" + meal + "\"," + "\"avail\":\"" + "PQWL18%2FWL12" + "\","
				+ "\"trainFare\":\"" + trainFare + "\"," + "\"bedRoll\":\"" + bedRoll + "\"" + "}");
		try {
			// The body is URL-encoded as UTF-8 before it goes into jsonObj; if encoding throws,
			// strPassengerDetails stays null.
			strPassengerDetails = URLEncoder.encode(stringBuilder.toString(), "utf-8");
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

		// HP quota goes through showHandicappedDialog, which posts the same request only after OK;
		// every other quota posts at once.
		if ("HP".equals(quotaCode)) {
			showHandicappedDialog(strPassengerDetails);
		} else {
			Request request = new Request();
			request.setRequestMethod(RequestMethod.POST);
			HashMap<String, String> requestMap = new HashMap<String, String>();
			requestMap.put("jsonObj", strPassengerDetails);
			// TODO modify searchId and sessionId
			requestMap.put("searchId", "searcId");
			requestMap.put("sessionId", "sessionId");
			requestMap.put("userId", "userId");
			request.setRequestParams(requestMap);
			YatraService.sendRequestToTrainServer(request, RequestCodes.REQUEST_CODE_ONE,
					TrainSeatAvailabilityActivity.this, "passenger-details.htm",
					PassengerInfoPayLoad.class, TrainSeatAvailabilityActivity.this, true, ClientInfo.get());

		}
	}

	@Override
	public void onServiceError(@NotNull ResponseContainer errorResponse, @NotNull RequestCodes requestCode) {
		DebugLog.debugTagged("TrainSeatAvailability", "ErrorReceived");
		if (RequestCodes.REQUEST_CODE_CANCEL != requestCode && requestCode  != RequestCodes.REQUEST_CODES_ELEVEN) {
			if (!CommonUtils3.isNetworkAvailable(TrainSeatAvailabilityActivity.this)) {
				String message = getResources().getString(R.string.offline_error_message_text);
				showOfflineSnackbar(message);
			}
			// A failed fare enquiry puts the no-results message on the current page in place of
			// its loading state.
			if (requestCode == RequestCodes.REQUEST_CODES_NINE) {
				showFragmentMessage(false, getResources().getString(R.string.no_results_found));
			}
		}

	}

	/**
	 * Logs one search-result analytics event, and logs nothing when the list is null or empty.
	 */
	public void trackSearchResults(List<TrainModel> searchResults) {
		Bundle eventParams = new Bundle();
		eventParams.putString("item_list_name", "Search Results");
		eventParams.putString("item_list_id", "NA");
		eventParams.putString("screen_name", "Android|B2C|Train|"+ YatraService.getTrainTenant() +"TrainSeatAvailabilityActivity");
		eventParams.putString("previous_screen_name", "SRPTrainActivity");
		eventParams.putString("screen_type", "TrainSeatAvailabilityActivity");
		eventParams.putString("channel", "B2C");
		eventParams.putString("market", "dom");
		eventParams.putString("lob", "trains");
		eventParams.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
		eventParams.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));

		if(searchResults==null || searchResults.isEmpty()){
			return;
		}
		Bundle itemBundle = new Bundle();
		itemBundle.putString("item_id", getIntent().getStringExtra("trainNumber"));
		itemBundle.putString("item_name", getIntent().getStringExtra("trainName"));
		itemBundle.putString("affiliation", "Example Android App");
		itemBundle.putString("coupon", "NA");
		itemBundle.putString("discount", "NA");
		itemBundle.putString("item_category", getIntent().getStringExtra("preferred_class"));
		// item_variant joins the sourceStnValue and destStnValue extras with a vertical bar.
		itemBundle.putString("item_variant", getIntent().getExtras().getString("sourceStnValue")+"|"+getIntent().getExtras().getString("destStnValue"));
		itemBundle.putString("item_brand", getIntent().getStringExtra("trainName"));
		// Only the first row is reported; rows are built General first, so its fare is the General
		// fare whenever General returned days.
		TrainModel trainModel = searchResults.get(0);
		// fare was written as text from the quota's totalFare and is parsed back to a number here.
		itemBundle.putDouble("price", Double.parseDouble(trainModel.availabilityTypes.fare));
		itemBundle.putString("currency", "INR");
		itemBundle.putString("item_list_id", "NA");
		itemBundle.putString("item_list_name", "search list");
		itemBundle.putLong("index", 1);
		itemBundle.putLong("quantity", 1);
		eventParams.putBundle("items", itemBundle);

		AnalyticsTracker.Companion.getInstance().logTrainEvent(this, "train_lob_search_result_item_click", eventParams);
	}

	private void showDebugLog(String logData) {
		if (DEBUG) {
			DebugLog.errorTagged(LOG_TAG, logData);
		}
	}

	/**
	 * A dismissable snackbar for errors, while showOfflineSnackbar shows a long one; both attach
	 * to coordinatorLayout.
	 */
	public void showErrorSnackbar(String errorMessage) {
		CommonUtils2.showDismissableSnackbar(getApplicationContext(), coordinatorLayout, errorMessage);
	}

	public void showOfflineSnackbar(String offlineTextMessage) {
		CommonUtils2.showLongSnackbar(getApplicationContext(), coordinatorLayout, offlineTextMessage);
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * Reads the journeyDate extra as a Date, as sent by the fare enquiry; the journeyDate field is
	 * a separate string set from the picked day.
	 */
	public Date getJourneyDate() {
		return (Date) getIntent().getSerializableExtra("journeyDate");
	}

	/**
	 * Once the pager exists, the class in use is the current tab's class, which can differ from
	 * the preferred_class extra after the user changes tabs.
	 */
	public String getPreferredClass() {
		return availableClasses.get(viewPager.getCurrentItem());
	}

}
