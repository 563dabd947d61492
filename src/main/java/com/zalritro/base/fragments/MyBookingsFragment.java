/*
 * Shows the signed-in user's bookings in a ViewPager with a tab strip. There are three trip tabs
 * (Upcoming, Completed, Cancelled), and SME users get a leading Request tab, so every page index
 * depends on isSmeUser(). The screen starts from the trips list cached in shared preferences and
 * syncs through MyBookingService. EventBus handlers then store each response, start database tasks
 * and repaint every trip tab through populateAllTabs and populateTab. A filter screen returns
 * chosen product types, which applyFilters, filterTab and filterTrips apply to a fresh copy of the
 * stored list. SyncStatus blocks overlapping syncs, and two flags drive the options menu each time
 * it is rebuilt.
 */
package com.zalritro.base.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.OTPVerificationActivity;
import com.zalritro.appcommons.domains.AllTripsListResponseContainer;
import com.zalritro.appcommons.domains.UserLoginInfoResponse;
import com.zalritro.appcommons.fragments.LoginFragment;
import com.zalritro.appcommons.interfaces.MyBookingsDeleteAllTripListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CustomFragmentPagerAdapter;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.MyBookingsFilteredActivity;
import com.zalritro.base.adapter.TripsListAdapter;
import com.zalritro.base.asynctasks.StoreAllTripsTask;
import com.zalritro.base.asynctasks.StoreBookingDetailTask;
import com.zalritro.base.asynctasks.UpdateTripListTask;
import com.zalritro.base.events.EmptyEvent;
import com.zalritro.base.events.ResponseEvent;
import com.zalritro.base.events.ResponseWrapperEvent;
import com.zalritro.base.interfaces.MyBookingsRetrieveDetailsListener;
import com.zalritro.base.interfaces.MyBookingsStoreAllTripsListener;
import com.zalritro.base.interfaces.MyBookingsStoreDetailsListener;
import com.zalritro.base.interfaces.MyBookingsUpdateTripListListener;
import com.zalritro.base.services.MyBookingService;
import com.zalritro.base.utils.MyBookingServiceRequestBuilder;
import com.zalritro.base.utils.MyBookingSharedPreferenceUtils;
import com.zalritro.cars.controllers.CabNavigationControllerJava;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.wearappcommon.domain.AllTripsList;
import com.zalritro.wearappcommon.domain.BookingsContainer;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;
import com.zalritro.wearappcommon.domain.TripsList;
import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.login.LoginEntryCode;
import app.login.LoginEntryPoint;
import app.activity.result.ActivityResult2;
import app.activity.result.LogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

public class MyBookingsFragment extends Fragment implements MyBookingsStoreDetailsListener,
		MyBookingsDeleteAllTripListener, MyBookingsUpdateTripListListener, MyBookingsStoreAllTripsListener,
		MyBookingsRetrieveDetailsListener, AllTripsFragment.TabClickListener, OnQueryCompleteListener {

	/**
	 * Request code that marks the filter screen's result in onActivityResult; the login screen
	 * uses LOGIN_REQUEST_CODE (1001) instead.
	 */
	private static final int FILTER_REQUEST_CODE = 1;
	public static androidx.appcompat.app.AlertDialog.Builder currentFragment;
	private ExtendedFloatingActionButton filterButton;

	/**
	 * Held so that onDestroy can cancel the most recent detail-store task; each new detail
	 * response replaces it.
	 */
	private StoreBookingDetailTask detailsTask;

	/**
	 * Held so that onDestroy can cancel the most recent trip-list update started after a
	 * successful sync.
	 */
	private UpdateTripListTask tripListTask;

	/**
	 * Product types chosen on the filter screen, in the order returned and without duplicates. It
	 * goes out to the filter screen and comes back in onActivityResult, where it may become null.
	 * A successful sync, reloadTrips and resetTrips clear it.
	 */
	private LinkedHashSet<String> selectedFilters = new LinkedHashSet<String>();

	/**
	 * Read only by onCreateOptionsMenu. Both flags are changed through setProgressVisible and
	 * setSyncVisible, which rebuild the menu so the new values show.
	 */
	private boolean progressVisible;
	private boolean syncVisible;

	private LinearLayout loadingLayout;
	private LinearLayout actionLoadingLayout;
	private TextView lastSyncedText;

	/**
	 * Remote-config key for the text shown above the Cancelled tab; only non-SME users see it, and
	 * only when the text is non-empty.
	 */
	public static final String REFUND_MESSAGE_TAG = "mybooking_refund_message";
	private LinearLayout refundMessageLayout;
	private TextView refundMessageView;
	private String refundMessage;

	/**
	 * The list last shown. It is loaded from preferences in initViews and overwritten by every
	 * populateTab and filterTab call, so after a logout it is null.
	 */
	private TripsList tripsList;

	/**
	 * Remote-config key: when its value is "0", requestCovidRefund returns without sending a
	 * request.
	 */
	public static final String COVID_REFUND_DISABLED_KEY = "disabled_covid_refund_api";

	/**
	 * Created in onCreate. syncTrips does nothing while it is null, and the handlers that touch it
	 * mostly null-check it.
	 */
	private SyncStatus syncStatus;

	/**
	 * Child page fragments, captured by TripsPagerAdapter.getItem as the pager creates pages. The
	 * getXFragment methods fall back to a tag lookup when a field is still null.
	 */
	private SmeRequestTripsFragment requestFragment;
	private AllTripsFragment upcomingFragment;
	private AllTripsFragment completedFragment;
	private AllTripsFragment cancelledFragment;

	private TripsPagerAdapter pagerAdapter;

	private ViewPager viewPager;
	private SmartTabLayout tabLayout;

	private final int LOGIN_REQUEST_CODE = 1001;
	/**
	 * Page index last passed to updateFilterVisibility. It is a raw pager index, so on the SME
	 * layout 1 means Upcoming.
	 */
	public int currentPage = 0;

	/**
	 * False from onCreate until onActivityCreated has built the views; updateLoadingState ignores
	 * calls until then.
	 */
	private boolean activityCreated;

	/**
	 * Formatted time of the last successful sync, such as "14:05, 03 Mar". While it is empty, the
	 * last-synced label is left unset.
	 */
	private String lastSyncTime = "";

	private HashMap<String, Object> analyticsParams = new HashMap<>();

	/**
	 * Child fragment tags, read back from the saved state in onCreateView and written in
	 * onSaveInstanceState; the getXFragment lookups use them.
	 */
	private String upcomingFragmentTag;
	private String completedFragmentTag;
	private String cancelledFragmentTag;

	/**
	 * Passed as the parent category to applyFilters. The filter menu item resets it to "", and an
	 * empty value matches every booking category.
	 */
	private String filterQuery = "";

	/**
	 * Built with an empty arguments bundle; the screen takes all its data from preferences and the
	 * network.
	 */
	public static MyBookingsFragment newInstance() {
		Bundle args = new Bundle();
		MyBookingsFragment fragment = new MyBookingsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Single-int sync state. Only STATE_LOADING is compared anywhere, in syncTrips, where it stops
	 * a second fetch. The event handlers overwrite it with SUCCESS, CANCELLED, UNSET or LOGOUT,
	 * and any value other than LOADING lets the next sync through.
	 */
	private static class SyncStatus {
		public static final int STATE_UNSET = -1;
		public static final int STATE_LOADING = 1;
		public static final int STATE_SUCCESS = 2;
		public static final int STATE_CANCELLED = 3;
		public static final int STATE_LOGOUT = 4;
		public static final int STATE_REFRESH = 5;

		private int state = STATE_UNSET;

		public int getState() {
			return state;
		}

		public void setState(int state) {
			this.state = state;
		}
	}

	/**
	 * Maps pager indices to pages, following isSmeUser() at the moment of each call. SME users get
	 * 0 Request, 1 Upcoming, 2 Completed, 3 Cancelled; other users get 0 Upcoming, 1 Completed, 2
	 * Cancelled.
	 */
	public class TripsPagerAdapter extends CustomFragmentPagerAdapter {
		public TripsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(final int i) {
			// The "position" argument holds the raw pager index, so on the SME layout it is one
			// more than the trip type index that populateTab uses (Upcoming is position 1 but type
			// 0).
			AllTripsFragment tripsFragment = new AllTripsFragment();
			Bundle args = new Bundle();
			args.putInt("position", i);
			tripsFragment.setArguments(args);
			if (isSmeUser()) {
				if (i == 0) {
					SmeRequestTripsFragment smeRequestTripsFragment = SmeRequestTripsFragment.newInstance();
					// Kept so that syncTrips can reset its paging and onLogoutEvent can empty its
					// list.
					requestFragment = smeRequestTripsFragment;
					return smeRequestTripsFragment;
				} else if (i == 1) {
					upcomingFragment = tripsFragment;
				} else if (i == 2) {
					completedFragment = tripsFragment;
				} else if (i == 3) {
					cancelledFragment = tripsFragment;
				} else {
					return null;
				}
			} else {
				if (i == 0) {
					upcomingFragment = tripsFragment;
				} else if (i == 1) {
					completedFragment = tripsFragment;
				} else if (i == 2) {
					cancelledFragment = tripsFragment;
				} else {
					return null;
				}
			}
			return tripsFragment;
		}

		/**
		 * Returns the instances already captured by getItem without creating any. It returns null
		 * for a page not yet built or an index past the last tab.
		 */
		@Override
		public Fragment getItemInstance(int i) {
			if (isSmeUser()) {
				if (i == 0) {
					return requestFragment;
				} else if (i == 1) {
					return upcomingFragment;
				} else if (i == 2) {
					return completedFragment;
				} else if (i == 3) {
					return cancelledFragment;
				} else {
					return null;
				}
			} else {
				if (i == 0) {
					return upcomingFragment;
				} else if (i == 1) {
					return completedFragment;
				} else if (i == 2) {
					return cancelledFragment;
				} else {
					return null;
				}
			}
		}

		/**
		 * Four pages with the Request tab, three without. reloadTrips compares this count minus
		 * one with the pager's offscreen limit to tell whether the layout has changed.
		 */
		@Override
		public int getCount() {
			if (isSmeUser()) {
				return 4;
			} else {
				return 3;
			}
		}

		/**
		 * Any position past the last named one falls through to "Cancelled".
		 */
		@Override
		public CharSequence getPageTitle(final int position) {
			if (isSmeUser()) {
				if (position == 0) {
					return "Request";
				} else if (position == 1) {
					return "Upcoming";
				} else if (position == 2) {
					return "Completed";
				} else {
					return "Cancelled";
				}
			} else {
				if (position == 0) {
					return "Upcoming";
				} else if (position == 1) {
					return "Completed";
				} else {
					return "Cancelled";
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.alltrips_layout_main, container, false);
		// Tags come back only when the fragment is recreated from saved state; on a fresh start
		// they stay null.
		if (savedInstanceState != null) {
			cancelledFragmentTag = savedInstanceState.getString("cancelled_fragment_tag");
			completedFragmentTag = savedInstanceState.getString("completed_fragment_tag");
			upcomingFragmentTag = savedInstanceState.getString("upcoming_fragment_tag");
		}
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// By this point the view exists, which initialize needs for its findViewById calls.
		// bindFilterClick must follow initialize because filterButton is assigned in initViews.
		super.onActivityCreated(savedInstanceState);
		this.activityCreated = true;
		initialize();
		setHasOptionsMenu(true);
		bindFilterClick();
	}

	/**
	 * Records a start time on the host activity, then builds the views. The floating filter starts
	 * hidden, and the tab population is deferred.
	 */
	private void initialize() {
		((BaseDrawerActivity) getActivity()).startTime = System.currentTimeMillis();
		((BaseDrawerActivity) getActivity()).DidComeFromOnCreate = true;
		initViews();
		/**
		 * Init them hidden by default, we'll make them visible later if required
		 */
		filterButton.setVisibility(View.GONE);

		// Deferred by one main-thread message because the pager creates its page fragments later,
		// and populateAllTabs skips any tab whose fragment does not exist yet.
		populateTripsLater();
	}

	/**
	 * The cached list is read first so that selectCurrentTab can choose the opening tab. setupTabs
	 * must run before tabLayout is bound, since it is what inflates and assigns tabLayout.
	 */
	private void initViews() {
		tripsList = MyBookingSharedPreferenceUtils.getTripsListResponse(getActivity());
		refundMessageLayout = (LinearLayout) getView().findViewById(R.id.refund_message_layout);
		refundMessageView = (TextView) getView().findViewById(R.id.tv_refund_message);
		loadingLayout = (LinearLayout) getView().findViewById(R.id.loading_layout);
		lastSyncedText = (TextView) getView().findViewById(R.id.tv_last_synced_at);
		filterButton = (ExtendedFloatingActionButton) getView().findViewById(R.id.filter_button);
		viewPager = (ViewPager) getView().findViewById(R.id.view_pager_in_flight_booking_main);
		pagerAdapter = new TripsPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// An offscreen limit of pages minus one (3 for SME, 2 otherwise) keeps every page alive,
		// so each trip fragment stays reachable for populateAllTabs. reloadTrips reads this value
		// back.
		if (isSmeUser()){
			viewPager.setOffscreenPageLimit(3);
		}else{
			viewPager.setOffscreenPageLimit(2);
		}
		setupTabs();
		tabLayout.setViewPager(viewPager);
		lastSyncTime = SharedPreferenceUtils.getLastSyncTime(getActivity());
		if (!TextUtils.isEmpty(lastSyncTime)) {
			// Label text is the string resource, a space and the stored time, for example "<label>
			// 14:05, 03 Mar".
			lastSyncedText.setText(getResources().getString(R.string.last_sync_time_label) + " " + lastSyncTime);
		}
		// The refund message is read once here and starts hidden; onPageSelected reveals it later.
		refundMessage = FirebaseRemoteConfigSingleton.getTag(REFUND_MESSAGE_TAG);
		setRefundMessageVisible(false);
		setupPageListener();
		selectCurrentTab();
	}

	/**
	 * Trip type is matched case-insensitively, and the indices shift by one for SME users, whose
	 * Request tab comes first. A null or
	 * unknown trip type leaves the current tab unchanged. Exceptions are only logged.
	 */
	private void selectCurrentTab() {
		try {
			if (tripsList != null) {
				if (tripsList.getActive() == null)
					return;

				// For example, an active value of "Completed" selects page 1 for regular users and
				// page 2 for SME users.
				int offset = isSmeUser() ? 1 : 0;
				if (tripsList.getActive().equalsIgnoreCase("upcoming")) {
					viewPager.setCurrentItem(offset);
				} else if (tripsList.getActive().equalsIgnoreCase("Completed")) {
					viewPager.setCurrentItem(1 + offset);
				} else if (tripsList.getActive().equalsIgnoreCase("Cancelled")) {
					viewPager.setCurrentItem(2 + offset);
				}
			}

		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	private void setupPageListener() {
		// This setter installs a single listener. Each page change refreshes the sync label, the
		// refund message and the floating filter button.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(final int position) {
				if (!TextUtils.isEmpty(lastSyncTime)) {
					lastSyncedText.setText(getResources().getString(R.string.last_sync_time_label) + " " + lastSyncTime);
				}
				// Position 2 is Cancelled only on the three-tab layout. On the SME layout
				// Cancelled is position 3, so the refund message stays hidden there.
				if (!isSmeUser() && position == 2) {
					setRefundMessageVisible(true);
				} else {
					setRefundMessageVisible(false);
				}
				updateFilterVisibility(position);
			}

			@Override
			public void onPageScrolled(final int arg0, final float arg1, final int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(final int arg0) {
			}
		});
	}

	/**
	 * Records the page, then hides the floating filter on the SME Request tab. On other tabs it is
	 * hidden when all three trip lists are empty and shown otherwise; with no list loaded, the
	 * visibility is left as it was.
	 */
	public void updateFilterVisibility(final int position) {
		this.currentPage = position;
		if (isSmeUser() && position == 0) {
			filterButton.setVisibility(View.GONE);
		} else {
			if (tripsList != null) {
				if (tripsList.getUpcoming().size() == 0 && tripsList.getCompleted().size() == 0
						&& tripsList.getCancelled().size() == 0) {
					filterButton.setVisibility(View.GONE);
				} else {
					filterButton.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * The tab strip layout is inflated into its host container first. Only after it is added can
	 * smart_tab_layout be found in the fragment's view.
	 */
	public void setupTabs() {
		// container that hosts the tab layout
		ViewGroup container = (ViewGroup) getView().findViewById(R.id.tab_layout_in_flight_booking_main);

		// inflate the tab layout and add it to the container
		View tabContainer = LayoutInflater.from(getActivity()).inflate(R.layout.all_trips_tab_layout, container, false);
		container.addView(tabContainer);

		tabLayout = (SmartTabLayout) getView().findViewById(R.id.smart_tab_layout);
		// Each tab is its own inflated view whose text is the adapter's page title.
		tabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
			@Override
			public View createTabView(final ViewGroup container, final int position, final PagerAdapter adapter) {
				View tab = getActivity().getLayoutInflater().inflate(R.layout.all_trips_tab_item, container, false);
				TextView tabText = (TextView) tab.findViewById(R.id.custom_tab_text);
				tabText.setText(adapter.getPageTitle(position));
				// Every branch of both switches sets the same title again, so a tab's label always
				// equals getPageTitle(position).
				if (isSmeUser()) {
					switch (position) {
						case 0:
							tabText.setText(adapter.getPageTitle(position));
							break;
						case 1:
							tabText.setText(adapter.getPageTitle(position));
							break;
						case 2:
							tabText.setText(adapter.getPageTitle(position));
							break;
						case 3:
							tabText.setText(adapter.getPageTitle(position));
							break;
						default:
							tabText.setText(adapter.getPageTitle(position));
							break;
					}
				} else {
					switch (position) {
						case 0:
							tabText.setText(adapter.getPageTitle(position));
							break;
						case 1:
							tabText.setText(adapter.getPageTitle(position));
							break;
						default:
							tabText.setText(adapter.getPageTitle(position));
							break;
					}
				}
				return tab;
			}
		});
	}

	// This will get frequently called everyTime fragment comes to foreground
	@Override
	public void onResume() {
		// The filter click handler disables the button so the filter screen cannot be opened
		// twice. Coming back to this fragment enables it again.
		super.onResume();
		filterButton.setEnabled(true);
	}

	/**
	 * The layout is shown only when visibility is requested and the remote-config text is
	 * non-empty; in every other case it is hidden.
	 */
	private void setRefundMessageVisible(final boolean visible) {
		if (!visible) {
			refundMessageLayout.setVisibility(View.GONE);
		} else {
			if (!CommonUtils.isNullOrEmpty(refundMessage)) {
				refundMessageLayout.setVisibility(View.VISIBLE);
				refundMessageView.setText(refundMessage);
			} else {
				refundMessageLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Once an SME user's Request page has been created, the floating filter is hidden on every
	 * tab, whatever the argument.
	 */
	private void setFilterButtonVisible(final boolean visible) {
		if (isSmeUser() && requestFragment != null && requestFragment instanceof SmeRequestTripsFragment)
			filterButton.setVisibility(View.GONE);
		else
			filterButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Only the stored user id "guest" counts as logged out. With no host activity the method
	 * returns true.
	 */
	private boolean isLoggedIn() {
		return !(getActivity() != null && SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId()
				.equals("guest"));
	}

	/**
	 * Read from preferences on every call, so the adapter and tab logic follow the current login
	 * without caching; reloadTrips rebuilds the pager when the answer changes.
	 */
	private boolean isSmeUser() {
		boolean state = SharedPreferenceForLogin.isSmeUser(getContext());
		if (state)
			return true;
		return false;
	}

	/**
	 * When offline, only an error is shown. Otherwise a sync starts without the blocking loader, a
	 * refund request is sent and one analytics event is dispatched.
	 */
	private void onSyncClick() {
		if(!CommonUtils.hasInternetConnection(getActivity())) {
			CommonUtils.displayErrorMessage(getActivity(), getResources().getString(R.string.offline_error_message_text), false);
		} else {
			syncTrips(false);
			requestCovidRefund();
			analyticsParams.clear();
			analyticsParams.put("prodcut_name", "mybookings");
			analyticsParams.put("activity_name", "MyBookings Base page");
			analyticsParams.put("method_name", "MyBookings Sync Btn Click");
			AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
		}
	}

	/**
	 * Shows the login frame and places a LoginFragment in it through the activity's fragment
	 * manager, not this fragment's child manager. Any failure is only logged.
	 */
	private void showLoginFragment() {
		try {
			setLoginFrameVisible(true);
			FragmentManager manager = getActivity().getSupportFragmentManager();
			Fragment fragment = LoginFragment.newInstance(2);
			manager.beginTransaction().replace(R.id.login_frame, fragment).commit();
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	private void setLoginFrameVisible(final boolean visible) {
		if (getView() != null) {
			getView().findViewById(R.id.login_frame).setVisibility((visible ? View.VISIBLE : View.GONE));
		}
	}

	/**
	 * The request carries the stored SSO token under REQUEST_CODES_TEN. The loading state shown
	 * afterwards ends only when onMyBookingResponseEvent calls updateLoadingState(false).
	 */
	private void fetchAllTrips(boolean showLoader) {
		MyBookingService.getAllTripsList(MyBookingServiceRequestBuilder.BuildAllTripsListRequest(SharedPreferenceForLogin
						.getSSOToken(getActivity())), RequestCodes.REQUEST_CODES_TEN, getActivity(),
				(BaseDrawerActivity) getActivity(), showLoader, ClientInfo.getInstance());

		updateLoadingState(true);
	}

	/**
	 * Does nothing before onCreate has made syncStatus. It shows an error when offline and returns
	 * while a previous fetch is still marked loading. For SME users the Request page is reset to
	 * page 1 and refetched alongside the trips list.
	 */
	private void syncTrips(boolean showLoader) {
		if (syncStatus != null) {
			if (!CommonUtils.hasInternetConnection(getActivity())) {
				CommonUtils.displayErrorMessage(getActivity(),
						getResources().getString(R.string.offline_error_message_text), false);
				return;
			}
			if (syncStatus.getState() == SyncStatus.STATE_LOADING) {
				// Already loading. No need to try another load
				return;
			}
			if (isSmeUser() && requestFragment != null) {
				this.requestFragment.clearOnLoad = true;
				this.requestFragment.resetPaging();
				this.requestFragment.fetchBookings(1);
			}
			fetchAllTrips(showLoader);
			// Marked after the request is issued. The mark is cleared by onMyBookingResponseEvent
			// or overwritten by the cancel, login and logout handlers.
			syncStatus.setState(SyncStatus.STATE_LOADING);

		}
	}

	private void sendAnalytics(String productName, String activityName, String methodName) {
		// The shared map is cleared first so that keys from an earlier dispatch are not sent
		// again.
		analyticsParams.clear();
		analyticsParams.put("prodcut_name", productName);
		analyticsParams.put("activity_name", activityName);
		analyticsParams.put("method_name", methodName);
		AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
	}

	/**
	 * Ignored until the views exist. While loading, the full-screen loader appears only when no
	 * list is cached; otherwise the cached trips and the filter button stay visible. The menu
	 * spinner replaces the sync item until loading ends.
	 */
	private void updateLoadingState(boolean loading) {
		if (activityCreated) {
			if (loading) {
				if (tripsList == null) {
					loadingLayout.setVisibility(View.VISIBLE);
					setFilterButtonVisible(false);
				} else {
					loadingLayout.setVisibility(View.GONE);
					setFilterButtonVisible(true);
				}

				lastSyncedText.setVisibility(View.GONE);
				setProgressVisible(true);
				setSyncVisible(false);
			} else {
				loadingLayout.setVisibility(View.GONE);

				lastSyncedText.setVisibility(View.VISIBLE);
				setProgressVisible(false);
				setSyncVisible(true);
			}
		}
	}

	@Subscribe
	public void onMyBookingDetailResponse(final ResponseEvent responseEvent) {
		ResponseContainer container = responseEvent.getResponse();
		// Cleared before the result is checked, so the stored details are marked as coming from
		// the network rather than the database.
		MyBookingSharedPreferenceUtils.setTripDetailsFromDBFlag(getActivity(), false);
		MyBookingsResponse bookingsResponse = (MyBookingsResponse) container;
		if (bookingsResponse.getResCode() == ResponseCodes.OK.getResponseValue()) {
			try {
				SharedPreferenceUtils.storeCheckBookingDetailsResponse(getActivity(), bookingsResponse.getResponse());
				String userId = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
				BookingsContainer bookingsContainer = bookingsResponse.getResponse();
				// the first available booking section decides which trip id gets stored
				if (bookingsResponse.getResponse().getFlight() != null) {
					String tripId = bookingsResponse.getResponse().getFlight().getSuperPnr();
					detailsTask = new StoreBookingDetailTask(this, getActivity(), userId, tripId, bookingsContainer,
							BaseDrawerActivity.databaseHelper, RequestCodes.REQUEST_CODE_EIGHT.ordinal());
					detailsTask.execute();
				} else if (bookingsResponse.getResponse().getHotel() != null) {
					String tripId = bookingsResponse.getResponse().getHotel().getBookingReferenceNo();
					detailsTask = new StoreBookingDetailTask(this, getActivity(), userId, tripId, bookingsContainer,
							BaseDrawerActivity.databaseHelper, RequestCodes.REQUEST_CODE_EIGHT.ordinal());
					detailsTask.execute();
				} else if (bookingsResponse.getResponse().getBus() != null) {
					String tripId = bookingsResponse.getResponse().getBus().getBookingRef();
					detailsTask = new StoreBookingDetailTask(this, getActivity(), userId, tripId, bookingsContainer,
							BaseDrawerActivity.databaseHelper, RequestCodes.REQUEST_CODE_EIGHT.ordinal());
					detailsTask.execute();
				} else if (bookingsResponse.getResponse().getTrain() != null) {
					String tripId = bookingsResponse.getResponse().getTrain().getBookingReferenceNo();
					detailsTask = new StoreBookingDetailTask(this, getActivity(), userId, tripId, bookingsContainer,
							BaseDrawerActivity.databaseHelper, RequestCodes.REQUEST_CODE_EIGHT.ordinal());
					detailsTask.execute();
				} else if (bookingsResponse.getResponse().getCar() != null) {
					String tripId = bookingsResponse.getResponse().getCar().getBookingReferenceNo();
					detailsTask = new StoreBookingDetailTask(this, getActivity(), userId, tripId, bookingsContainer,
							BaseDrawerActivity.databaseHelper, RequestCodes.REQUEST_CODE_EIGHT.ordinal());
					detailsTask.execute();
				}
			} catch (Exception e) {
				CommonUtils.displayErrorMessage(getActivity(),
						getResources().getString(R.string.connection_timeout_errormessage), false);
				DebugLog.error(e.getMessage());
				return;
			}
		} else if (container.getResCode() == ResponseCodes.SESSION_EXPIRED.getResponseValue()) {
			CommonUtils.displayErrorMessage(getActivity(), bookingsResponse.getResMessage(), false);
			logoutUser();
		} else {
			CommonUtils.displayErrorMessage(getActivity(), bookingsResponse.getResMessage(), false);
		}
	}

	@Subscribe
	public void onMyBookingResponseEvent(final ResponseWrapperEvent aResponseWrapperEvent) {
		syncStatus.setState(SyncStatus.STATE_SUCCESS);
		updateLoadingState(false);

		if (actionLoadingLayout != null) {
			actionLoadingLayout.setVisibility(View.GONE);
		}

		Date date = Calendar.getInstance().getTime();
		// For example, 2:05 pm on 3 March gives "14:05, 03 Mar". The time is stored even when the
		// response is an error.
		lastSyncTime = new SimpleDateFormat("HH:mm").format(date) + ", " + DateFormat.format("dd", date) + " "
				+ DateFormat.format("MMM", date);
		SharedPreferenceUtils.storeLastSyncTime(getActivity(), lastSyncTime);

		AllTripsListResponseContainer container = (AllTripsListResponseContainer) aResponseWrapperEvent.getResponse();
		if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
			MyBookingSharedPreferenceUtils.setTripListFromDBFlag(getActivity(), false);
			MyBookingSharedPreferenceUtils.storeTripsListResponse(getActivity(), container.getTripsList());
			TripsList tripsList = container.getTripsList();
			String userId = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
			tripListTask = new UpdateTripListTask(this, getActivity(),
					BaseDrawerActivity.databaseHelper, AsyncTaskCodes.TASKCODE_ELEVEN.ordinal(), userId, tripsList);
			tripListTask.execute();
			// SME users keep the floating filter hidden once their Request page exists; everyone
			// else gets it back after a sync.
			if (isSmeUser() && requestFragment != null && requestFragment instanceof SmeRequestTripsFragment) {
				filterButton.setVisibility(View.GONE);
			} else {
				filterButton.setVisibility(View.VISIBLE);
			}
			// A fresh list has no filter applied, so the plain icon returns and the chosen types
			// are cleared to match.
			filterButton.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icn_filter));
			if (selectedFilters != null) {
				selectedFilters.clear();
			}
			populateAllTabs(tripsList);
			((BaseDrawerActivity) getActivity()).dismissError(null);
			lastSyncedText.setText(getResources().getString(R.string.last_sync_time_label) + " " + lastSyncTime);
		} else if (container.getResCode() == ResponseCodes.SESSION_EXPIRED.getResponseValue()) {
			CommonUtils.displayErrorMessage(getActivity(), container.getResMessage(), false);
			logoutUser();
		} else {
			CommonUtils.displayErrorMessage(getActivity(), container.getResMessage(), false);
		}
	}

	@Subscribe
	public void onBookingCancelledEvent(EmptyEvent emptyEvent) {
		if (syncStatus != null) {
			syncStatus.setState(SyncStatus.STATE_CANCELLED);
		}
		if (isLoggedIn()) {
			syncTrips(false);
		}
	}

	/**
	 * Guests get the login screen. For a logged-in user with a cached list, a network sync runs
	 * only when a car booking was just cancelled (that flag is cleared first); otherwise the
	 * cached tabs stay and the idle menu state is shown. Without a cached list a sync runs. A
	 * refund request follows in both logged-in cases.
	 */
	private void refreshTrips() {
		if(!isLoggedIn()){
			showLoginFragment();
		} else{
			setLoginFrameVisible(false);
			if (tripsList != null && tripsList.getActive() != null) {
				if (getActivity() != null && MyBookingSharedPreferenceUtils.isCarBookingCancelled(getActivity())) {
					MyBookingSharedPreferenceUtils.setCarBookingCancelled(getActivity(), false);
					syncTrips(true);
				} else {
					setFilterButtonVisible(true);
					setProgressVisible(false);
					setSyncVisible(true);
				}

			} else{
				syncTrips(false);
			}
			requestCovidRefund();
		}
	}

	@Subscribe
	public void onLoginEvent(ActivityResult2 activityResult) {
		if (syncStatus != null) {
			syncStatus.setState(SyncStatus.STATE_UNSET);
		}
		setLoginFrameVisible(false);
		if (activityResult.getRequestCode() == LoginEntryCode.MEMBER_LOGIN.getId()) {
			syncTrips(false);
		}
		getActivity().invalidateOptionsMenu();
	}

	@Subscribe
	public void onLogoutEvent(LogoutEvent logoutEvent) {
		if (syncStatus != null) {
			syncStatus.setState(SyncStatus.STATE_LOGOUT);
		}
		setFilterButtonVisible(false);
		populateAllTabs(null);
		showLoginFragment();
		if (requestFragment != null) {
			requestFragment.bookingsList.clear();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (detailsTask != null) {
			detailsTask.cancel(false);
			detailsTask = null;
		}

		if (tripListTask != null) {
			tripListTask.cancel(false);
			tripListTask = null;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.activityCreated = false;
		this.syncStatus = new SyncStatus();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		if (!SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equals("guest")) {
			menu.clear();
			inflater.inflate(R.menu.menu_alltrips, menu);
			View actionLayout = menu.findItem(R.id.progress_bar_right_menu_button).getActionView();
			actionLoadingLayout = (LinearLayout) actionLayout.findViewById(R.id.layout_loading);
			ProgressBar progressBar = (ProgressBar) actionLayout.findViewById(R.id.progressBar);
			if (progressVisible) {
				menu.findItem(R.id.progress_bar_right_menu_button).setVisible(true);
				progressBar.getIndeterminateDrawable().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
				// The floating filter is hidden for as long as the spinner is showing.
				filterButton.setVisibility(View.GONE);
			} else {
				menu.findItem(R.id.progress_bar_right_menu_button).setVisible(false);
			}
			if (syncVisible) {
				actionLoadingLayout.setVisibility(View.GONE);
				menu.findItem(R.id.sync_right_menu_button).setVisible(true);
				try {
					if (tripsList != null) {
						if (tripsList.getUpcoming().size() == 0 && tripsList.getCompleted().size() == 0
								&& tripsList.getCancelled().size() == 0) {
							filterButton.setVisibility(View.GONE);
						} else {
							if (isSmeUser() && requestFragment != null && requestFragment instanceof SmeRequestTripsFragment)
								filterButton.setVisibility(View.GONE);
							else
								filterButton.setVisibility(View.VISIBLE);
						}

					}
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
			} else {
				menu.findItem(R.id.sync_right_menu_button).setVisible(false);
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Two independent checks. The filter item clears the query and reapplies the current
		// selection to every tab, on a fresh copy of the stored list as the filter screen's answer
		// does (no kind chosen: every trip, and the menu made again, which shows the floating
		// Filter that an empty tab hid); an empty parent category matches any booking category.
		if (item.getItemId() == R.id.sync_right_menu_button) {
			onSyncClick();
		}
		if (item.getItemId() == R.id.filter_right_menu_button) {
			filterQuery = "";
			tripsList = MyBookingSharedPreferenceUtils.getTripsListResponse(getActivity());
			if (selectedFilters == null || selectedFilters.isEmpty()) {
				populateAllTabs(tripsList);
				getActivity().invalidateOptionsMenu();
			} else applyFilters(tripsList, selectedFilters, "");
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Setting the adapter again rebuilds the pages for the current SME state. Resetting the
	 * offscreen limit keeps every page alive and updates the value reloadTrips compares. Binding
	 * the tab strip again recreates the tabs with the new titles.
	 */
	public void reloadPager() {
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
		tabLayout.setViewPager(viewPager);
		refreshTrips();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		if (requestCode == FILTER_REQUEST_CODE) {

			if (resultCode == Activity.RESULT_OK) {
				@SuppressWarnings("unchecked")
				LinkedHashSet<String> tempLinkedHashSet = (LinkedHashSet<String>) data.getExtras().get(
						"linked_hash_set_data");
				// The extra may be missing, which leaves selectedFilters null; the null checks in
				// later code expect this.
				selectedFilters = tempLinkedHashSet;
				if (selectedFilters != null && selectedFilters.size() > 0) {
					tripsList = MyBookingSharedPreferenceUtils.getTripsListResponse(getActivity());
					applyFilters(tripsList, selectedFilters, filterQuery);
					filterButton.setIcon(ContextCompat.getDrawable(getActivity(),
							R.drawable.filter_active_icon));
				} else {
					tripsList = MyBookingSharedPreferenceUtils.getTripsListResponse(getActivity());
					populateAllTabs(tripsList);
					filterButton.setIcon(ContextCompat.getDrawable(getActivity(),
							R.drawable.icn_filter));
				}
			}

			setProgressVisible(false);
			setSyncVisible(true);
		} else if (requestCode == LOGIN_REQUEST_CODE) {
			((BaseDrawerActivity) getActivity()).handleLoginResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The flag is stored even while detached; the menu rebuild runs only when an activity is
	 * present, and the next rebuild reads the flag.
	 */
	public void setProgressVisible(final boolean visible) {
		progressVisible = visible;
		if (getActivity() != null) {
			getActivity().invalidateOptionsMenu();
		}
	}

	public void setSyncVisible(final boolean visible) {
		syncVisible = visible;
		if (getActivity() != null) {
			getActivity().invalidateOptionsMenu();
		}
	}

	public void reloadTrips() {
		// Clearing the chosen types means the next filter menu tap or filter screen starts with no
		// types chosen.
		clearFilters();
		// A sign-in or sign-out since the pager was built changes isSmeUser() and so the tabs (the
		// offscreen limit is one less than the tabs it was built with).
		if (viewPager.getOffscreenPageLimit() != pagerAdapter.getCount() - 1) {
			reloadPager();
		} else {
			refreshTrips();
		}
	}

	/**
	 * Dropping the cached list makes refreshTrips take its sync path for a logged-in user.
	 */
	public void resetTrips() {
		tripsList = null;
		clearFilters();
		refreshTrips();
	}

	@Override
	public void onAttach(final Activity activity) {
		// Bus registration lasts from attach to detach, so the handlers above can run whenever the
		// fragment is attached.
		EventBus.getDefault().register(this);
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		EventBus.getDefault().unregister(this);
		super.onDetach();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// Saved so that onCreateView can restore them and the getXFragment methods can find the
		// recreated child fragments by tag.
		outState.putString("upcoming_fragment_tag", this.upcomingFragmentTag);
		outState.putString("completed_fragment_tag", this.completedFragmentTag);
		outState.putString("cancelled_fragment_tag", this.cancelledFragmentTag);
		super.onSaveInstanceState(outState);
	}
	private void clearFilters() {
		// Null-checked because onActivityResult may have replaced the set with a null extra.
		if (selectedFilters != null) {
			selectedFilters.clear();
		}
	}

	private void showLoginIfNeeded() {
		// Shows the login screen only for the guest user.
		if (!isLoggedIn()) {
			showLoginFragment();
		}
	}

	public void logoutUser() {
		// The LogoutEvent is posted first and reaches every registered subscriber, this fragment
		// included. The profile data and passenger list are cleared next, and a user with id
		// "guest" is stored last, after which isLoggedIn returns false.
		EventBus.getDefault().post(new LogoutEvent());

		SharedPreferenceUtils.clearUserProfileData(getActivity());
		AppCommonsSharedPreference.storeHomePageSyncedPassengerList(new ArrayList<>(), getActivity());
		AppCommonsSharedPreference.storeFirstTime(false, getActivity());
		UserDetails userDetails = new UserDetails();
		userDetails.setUserId("guest");
		SharedPreferenceForLogin.storeCurrentUser(userDetails, getActivity());
	}

	public void openTripNavigation(final String tripJson) {
		// Parses the trip JSON and opens point-to-point navigation for P2P cab or auto trips, or
		// rental navigation for car trips, passing the PNR. Any other trip does nothing.
		Gson gson = new Gson();
		AllTripsList allTripsList = gson.fromJson(tripJson, AllTripsList.class);
		if (allTripsList.isP2PCab() || allTripsList.isAutoCategory()) {
			CabNavigationControllerJava.handleP2PNavigationFromMyBooking(getActivity(), allTripsList.getPnr());
		} else if (allTripsList.isCar()) {
			CabNavigationControllerJava.handleRentalNavigationFromMyBooking(getActivity(), allTripsList.getPnr());
		}
	}

	public void openOtpVerification(final String emailOrMobileNumberSelectedInDialog, final UserLoginInfoResponse userInfo,
									final String sendOtpInteractionId) {
		Intent verifyIntent = new Intent(getActivity(), OTPVerificationActivity.class);
		verifyIntent.putExtra("sendOtpInteractionId", sendOtpInteractionId);
		verifyIntent.putExtra("loginType", userInfo.getLoginMode());
		verifyIntent.putExtra("is2FARequired", true);

		// The contact not chosen in the dialog is the one sent: choosing "EMAIL" adds the mobile
		// number and ISD code, and choosing "MOBILE" adds the email. Any other value adds neither.
		if (emailOrMobileNumberSelectedInDialog.equalsIgnoreCase("EMAIL")) {
			verifyIntent.putExtra("mobileNumber", userInfo.getMobileNumber());
			verifyIntent.putExtra("isdCode", userInfo.getMobileIsdCode());
		} else if (emailOrMobileNumberSelectedInDialog.equalsIgnoreCase("MOBILE")) {
			verifyIntent.putExtra("email", userInfo.getEmailId());
		}

		startActivityForResult(verifyIntent, 140);
	}

	/**
	 * Tab types are fixed (0 Upcoming, 1 Completed, 2 Cancelled), whatever the pager position. A
	 * null list, or one with no active value, puts the tab in its error state with an emptied
	 * adapter. Exceptions are only logged, which can leave a tab partly updated.
	 */
	public void populateTab(int type, TripsList tripsList, AllTripsFragment allTripsFragment) {
		if (allTripsFragment == null) return;
		List<AllTripsList> bookingsList = null;
		try {
			// Every call replaces the shared list, so after populateAllTabs tripsList equals the
			// argument passed in.
			this.tripsList = tripsList;
			if (tripsList == null || tripsList.getActive() == null) {
				allTripsFragment.showError(null);
				if (allTripsFragment.getAdapter() != null) {
					allTripsFragment.getAdapter().clear();
					allTripsFragment.getAdapter().setSelectedPosition(-1);
					allTripsFragment.getAdapter().notifyDataSetChanged();
				}
				return;
			}
			allTripsFragment.hideError();
			if (type == 0) {
				allTripsFragment.setTripType("Upcoming");

				// A selected position of -1 means nothing is selected. Otherwise the old selection
				// is marked invalid before the adapter is emptied; Cancelled does this too,
				// Completed does not.
				if (allTripsFragment.getAdapter().getSelectedPosition() != -1) {
					allTripsFragment.getAdapter().getItem(allTripsFragment.getAdapter().getSelectedPosition()).setValid(false);
				}
				allTripsFragment.getAdapter().clear();
				allTripsFragment.getAdapter().setSelectedPosition(-1);
				// An empty section shows the server's "no trips" text, hides the floating filter,
				// and leaves bookingsList null for updateTrips.
				if (CommonUtils.isNullOrEmpty(tripsList.getUpcoming())) {
					allTripsFragment.showError(tripsList.getNoUpcomingMessage());
					filterButton.setVisibility(View.GONE);
				} else {
					allTripsFragment.hideError();
					bookingsList = tripsList.getUpcoming();
				}
				analyticsParams.clear();
				analyticsParams.put("prodcut_name", "mybookings");
				analyticsParams.put("activity_name", "MyBookings Base page");
				analyticsParams.put("method_name", "MyBookings UpComing Btn Click");
				AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
			} else if (type == 1) {
				allTripsFragment.setTripType("Completed");
				allTripsFragment.getAdapter().clear();
				allTripsFragment.getAdapter().setSelectedPosition(-1);
				if (CommonUtils.isNullOrEmpty(tripsList.getCompleted())) {
					allTripsFragment.showError(tripsList.getNoCompletedMessage());
					filterButton.setVisibility(View.GONE);
				} else {
					allTripsFragment.hideError();
					bookingsList = tripsList.getCompleted();
				}
				analyticsParams.clear();
				analyticsParams.put("prodcut_name", "mybookings");
				analyticsParams.put("activity_name", "MyBookings Base page");
				analyticsParams.put("method_name", "MyBookings Completed Btn Click");
				AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
			} else if (type == 2) {
				allTripsFragment.setTripType("Cancelled");
				if (allTripsFragment.getAdapter().getSelectedPosition() != -1) {
					allTripsFragment.getAdapter().getItem(allTripsFragment.getAdapter().getSelectedPosition()).setValid(false);
				}
				allTripsFragment.getAdapter().clear();
				allTripsFragment.getAdapter().setSelectedPosition(-1);
				if (CommonUtils.isNullOrEmpty(tripsList.getCancelled())) {
					allTripsFragment.showError(tripsList.getNoCancelledMessage());
					// Only the Cancelled tab switches its bookings layout, hiding it when the
					// section is empty.
					allTripsFragment.getBookingsLayout().setVisibility(View.GONE);
					filterButton.setVisibility(View.GONE);
				} else {
					allTripsFragment.hideError();
					bookingsList = tripsList.getCancelled();
					allTripsFragment.getBookingsLayout().setVisibility(View.VISIBLE);
				}
				analyticsParams.clear();
				analyticsParams.put("prodcut_name", "mybookings");
				analyticsParams.put("activity_name", "MyBookings Base page");
				analyticsParams.put("method_name", "MyBookings Cancelled Btn Click");
				AnalyticsDispatcher.dispatchUserProperties(analyticsParams);
			}
			// Receives null when the section is empty or the type is not 0, 1 or 2.
			allTripsFragment.updateTrips(allTripsFragment, bookingsList, type);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	/**
	 * Paints each trip tab whose fragment can be found, passing the same list to all three.
	 */
	public void populateAllTabs(final TripsList tripsList) {
		AllTripsFragment upcomingFragment = getUpcomingFragment();
		if (upcomingFragment != null)
			populateTab(0,tripsList, upcomingFragment);

		AllTripsFragment completedFragment = getCompletedFragment();
		if (completedFragment != null)
			populateTab(1,tripsList, completedFragment);

		 AllTripsFragment cancelledFragment = getCancelledFragment();
		if (cancelledFragment != null)
			populateTab(2,tripsList, cancelledFragment);
	}

	/**
	 * Track page view in Omniture
	 */
	public void trackPageView() {
		// Login status and user id both come from the stored user id; for "guest" the id is sent
		// as an empty string.
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			omniturePOJO.setPageName("yt:my bookings:home");
			omniturePOJO.setLob("my bookings");

			omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId()
					.equalsIgnoreCase("guest") ? "guest" : "logged-in");

			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId()
					.equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getContext()).getUserId());
			omniturePOJO.setSiteSection("my bookings");
			omniturePOJO.setSiteSubsectionLevel1("home");
			omniturePOJO.setSiteSubsectionLevel2("");
			omniturePOJO.setSiteSubsectionLevel3("");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, getContext());
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	public void launchLogin() {
		// The login entry point depends on the stored isFacebookLogin flag.
		if (SharedPreferenceForLogin.isFacebookLogin(getActivity())) {
			LoginNavigator.from("My Booking").openLogin(LoginEntryPoint.STORED_CARD_FB_LOGIN, getActivity());
		} else {
			LoginNavigator.from("My Booking").openLogin(LoginEntryPoint.STORED_CARD_YATRA_LOGIN, getActivity());
		}
	}

	/**
	 * An argument of true hides the keyboard when it is accepting text, and false asks to show it
	 * for the focused view. Any exception, such as there being no focused view, is swallowed.
	 */
	public void toggleKeyboard(final boolean visible) {
		try {
			Activity activity = getActivity();
			BaseDrawerActivity baseActivity = (BaseDrawerActivity) getActivity();
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			if (manager == null) return;
			if (visible) {
				if (manager.isAcceptingText()) {
					manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
				}
			} else {
				manager.showSoftInput(getActivity().getCurrentFocus(), 0);
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * The tab-click, refresh and task-completion callbacks below leave the screen unchanged.
	 */
	@Override
	public void onRefresh() {
	}

	@Override
	public void onTabClick() {
	}

	@Override
	public void onMybookingsDetailStoreTaskSuccess(int requestCode) {
	}

	@Override
	public void onAllTripsStoreTaskSuccess(int requestCode) {
	}

	@Override
	public void onMyBookingsTripListUpdate(final int requestCode, final boolean isTripUpdated) {
	}

	@Override
	public void onMyBookingsDeleteTrips(final boolean isTripsDeleted) {
		if (isTripsDeleted) {
			TripsList tripsList = MyBookingSharedPreferenceUtils.getTripsListResponse(getActivity());
			String userId = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
			StoreAllTripsTask storeAllTripsTask = new StoreAllTripsTask(this, getActivity(), userId, tripsList,
					((BaseDrawerActivity) getActivity()).getHelper(), AsyncTaskCodes.TASKCODE_NINE.ordinal());
			storeAllTripsTask.execute();
			populateAllTabs(tripsList);
		}
	}

	@Override
	public void onMyBookingsRetrieveDetail(BookingsContainer bookingsInfo, int requestCode) {
		if (bookingsInfo != null) {
			SharedPreferenceUtils.storeCheckBookingDetailsResponse(getActivity(), bookingsInfo);
			MyBookingSharedPreferenceUtils.setTripDetailsFromDBFlag(getActivity(), true);
		}
	}

	@Override
	public void onTaskSuccess(List<Responsible> responses, int requestCode) {
	}

	@Override
	public void onTaskError(String message, int requestCode) {
	}

	/**
	 * Filters each trip tab found, using the same fixed type indices as populateAllTabs.
	 */
	public void applyFilters(TripsList tripsList, LinkedHashSet<String> filterTypes, final String catgeoryParentType) {
		AllTripsFragment upcomingFragment = getUpcomingFragment();
		if (upcomingFragment != null)
			filterTab(0, tripsList, filterTypes, upcomingFragment, catgeoryParentType);

		AllTripsFragment completedFragment = getCompletedFragment();
		if (completedFragment != null)
			filterTab(1, tripsList, filterTypes, completedFragment, catgeoryParentType);

		AllTripsFragment cancelledFragment = getCancelledFragment();
		if (cancelledFragment != null)
			filterTab(2, tripsList, filterTypes, cancelledFragment, catgeoryParentType);
	}

	/**
	 * Works like populateTab, but it returns when the adapter is null, dispatches no analytics and
	 * leaves the floating filter alone. The filtered list reaches the adapter one main-thread
	 * message later, through filterTrips.
	 */
	public void filterTab(int type, TripsList tripsList, LinkedHashSet<String> filterTypes, AllTripsFragment allTripsFragment, final String catgeoryParentType) {
		if (allTripsFragment == null || allTripsFragment.getAdapter() == null) return;
		TripsListAdapter tripsListAdapter = allTripsFragment.getAdapter();
		try {
			this.tripsList = tripsList;
			if (tripsList == null || tripsList.getActive() == null) {
				allTripsFragment.showError(null);
				if(tripsListAdapter != null) {
					tripsListAdapter.clear();
					tripsListAdapter.setSelectedPosition(-1);
					tripsListAdapter.notifyDataSetChanged();
				}
				return;
			}

			allTripsFragment.hideError();
			if (type == 0) {
				allTripsFragment.setTripType("Upcoming");
				if (tripsListAdapter.getSelectedPosition() != -1) {
					tripsListAdapter.getItem(tripsListAdapter.getSelectedPosition()).setValid(false);
				}

				tripsListAdapter.clear();
				tripsListAdapter.setSelectedPosition(-1);
				if (CommonUtils.isNullOrEmpty(tripsList.getUpcoming())) {
					allTripsFragment.showError(tripsList.getNoUpcomingMessage());
				} else {
					allTripsFragment.hideError();
					filterTrips(tripsList.getUpcoming(), filterTypes, allTripsFragment, type, catgeoryParentType);
				}
			} else if (type == 1) {
				allTripsFragment.setTripType("Completed");
				tripsListAdapter.clear();
				tripsListAdapter.setSelectedPosition(-1);
				if (CommonUtils.isNullOrEmpty(tripsList.getCompleted())) {
					allTripsFragment.showError(tripsList.getNoCompletedMessage());
				} else {
					allTripsFragment.hideError();
					filterTrips(tripsList.getCompleted(), filterTypes, allTripsFragment, type, catgeoryParentType);
				}
			} else if (type == 2) {
				allTripsFragment.setTripType("Cancelled");
				if (tripsListAdapter.getSelectedPosition() != -1) {
					tripsListAdapter.getItem(tripsListAdapter.getSelectedPosition()).setValid(false);
				}
				tripsListAdapter.clear();
				tripsListAdapter.setSelectedPosition(-1);
				if (CommonUtils.isNullOrEmpty(tripsList.getCancelled())) {
					allTripsFragment.showError(tripsList.getNoCancelledMessage());
					allTripsFragment.getBookingsLayout().setVisibility(View.GONE);
				} else {
					allTripsFragment.hideError();
					allTripsFragment.getBookingsLayout().setVisibility(View.VISIBLE);
					filterTrips(tripsList.getCancelled(), filterTypes, allTripsFragment, type, catgeoryParentType);
				}
			}
			// Upcoming and Completed always end with the bookings layout hidden; only Cancelled
			// can leave it visible.
			if (type != 2) {
				allTripsFragment.getBookingsLayout().setVisibility(View.GONE);
			}
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	/**
	 * Keeps a trip when its product type equals a chosen type, ignoring case, and the parent type
	 * is empty or equals the booking category. For example, trips FLIGHT, HOTEL and BUS with types
	 * {flight, bus} and parent "" give FLIGHT then BUS, in the trips' own order.
	 */
	private void filterTrips(final List<AllTripsList> bookingsList, final LinkedHashSet<String> filterTypes,
							 final AllTripsFragment allTripsFragment, final int type, final String catgeoryParentType) {
		// This Handler is bound to the calling thread's looper, and every caller in this class
		// runs on the main thread.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				List<AllTripsList> tripsList = new ArrayList<AllTripsList>();
				if (filterTypes != null && bookingsList != null) {
					List<String> categories = new ArrayList<String>(filterTypes);
					for (int j = 0; j < bookingsList.size(); j++) {
						// The inner loop runs over the chosen types, so a trip is added once for
						// each type it matches.
						for (int i = 0; i < categories.size(); i++) {
							AllTripsList tripsList1 = bookingsList.get(j);
							String category = categories.get(i);
							if (tripsList1 != null && tripsList1.getProductType() != null && category != null) {
								if ((catgeoryParentType.equalsIgnoreCase("") || tripsList1.getBookingCategory().equalsIgnoreCase(catgeoryParentType)) && tripsList1.getProductType().equalsIgnoreCase(category)) {
									tripsList.add(tripsList1);
								}
							}
						}
					}
					allTripsFragment.updateTrips(allTripsFragment, tripsList, type);
				} else {
					// A null type set or a null section gives updateTrips a null list.
					allTripsFragment.updateTrips(allTripsFragment, null, type);
				}
			}
		});
	}

	/**
	 * Returns the captured instance if there is one; otherwise, while attached, it looks the
	 * fragment up by its saved tag. The result can still be null.
	 */
	public AllTripsFragment getUpcomingFragment() {
		if (getActivity() != null && isAdded() && upcomingFragment == null) {
			upcomingFragment = (AllTripsFragment) getChildFragmentManager().findFragmentByTag(upcomingFragmentTag);
		}
		return upcomingFragment;
	}

	public AllTripsFragment getCompletedFragment() {
		if (getActivity() != null && isAdded() && completedFragment == null) {
			completedFragment = (AllTripsFragment) getChildFragmentManager().findFragmentByTag(completedFragmentTag);
		}
		return completedFragment;
	}

	public AllTripsFragment getCancelledFragment() {
		if (getActivity() != null && isAdded() && cancelledFragment == null) {
			cancelledFragment = (AllTripsFragment) getChildFragmentManager().findFragmentByTag(cancelledFragmentTag);
		}
		return cancelledFragment;
	}

	/**
	 * Posted for the same reason as in initialize: the pager creates its pages after this point.
	 */
	private void populateTripsLater() {
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				populateAllTabs(tripsList);
			}
		});
	}

	private void bindFilterClick() {
		// Sends analytics and disables the button until onResume. The current selection goes out
		// under the same extra key that onActivityResult reads back.
		filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendAnalytics("mybookings", "MyBookings Base page", "My Bookings Filter Icon Tap");
				filterButton.setEnabled(false);
				Intent intent = new Intent(getActivity(),
						MyBookingsFilteredActivity.class);
				if (selectedFilters != null) {
					intent.putExtra("linked_hash_set_data",
							selectedFilters);
				}
				startActivityForResult(intent, FILTER_REQUEST_CODE);
			}
		});
	}

	/**
	 * Makes a call to covid refund request
	 */
	private void requestCovidRefund() {
		// A config value of "0" skips the request. requireActivity throws when the fragment is
		// detached, and the activity is cast to the request's callback.
		if (FirebaseRemoteConfigSingleton.getTag(COVID_REFUND_DISABLED_KEY).equalsIgnoreCase("0")) {
			return;
		}

		MyBookingService.getCovidRefundResponseService(
				MyBookingServiceRequestBuilder.BuildCovidRefundRequest(
						SharedPreferenceForLogin.getSSOToken(requireActivity())),
				RequestCodes.REQUEST_CODES_SEVENTEEN,
				requireActivity(), (CallbackObject) requireActivity(), ClientInfo.getInstance());
	}

	/**
	 * True once onActivityCreated has run, meaning the views and pager exist.
	 */
	public boolean isActivityCreated() {
		return activityCreated;
	}

	public TripsPagerAdapter getPagerAdapter() {
		return pagerAdapter;
	}

	public void setPagerAdapter(TripsPagerAdapter pagerAdapter) {
		this.pagerAdapter = pagerAdapter;
	}

	public SmartTabLayout getTabLayout() {
		return tabLayout;
	}

	public void setTabLayout(SmartTabLayout tabLayout) {
		this.tabLayout = tabLayout;
	}

	/**
	 * Raw pager index, so on the SME layout it is one more than the trip type index.
	 */
	public int getCurrentPage() {
		return currentPage;
	}
}
