package com.zalritro.flights.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import app.analytics.flight.OmnitureFlightTracker;
import appconfig.ClientInfo;
import com.webengage.sdk.android.WebEngage;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.VoiceSearchResponse;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.fragments.AirfareCalendarFragment;
import com.zalritro.flights.fragments.FareCalendarPickerFragment;
import com.zalritro.flights.fragments.FlightBookingFragment;
import com.zalritro.flights.fragments.FlightFilterFragment;
import com.zalritro.flights.fragments.FlightOneWayResultsFragment;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.fragments.ResultLoaderFragment;
import com.zalritro.flights.fragments.SortOptionsDialogFragment;
import com.zalritro.flights.fragments.SpecialFareSheet;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.interfaces.onRoundTripSortSelection;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.toolkit.calendar.newcalendar.CalendarPickerFragment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.ValidationUtils;
import com.zalritro.wearappcommon.domain.FlightDetails;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import app.logging.DebugLog;

/**
 * Hosts both one-way and round-trip flight result listing pages and handles filter panel
 * interaction, date/sort controls, search refresh flows, and analytics dispatch for result screens.
 */
public class FlightSearchResultsActivity extends FlightBaseActivity
		implements OnQueryCompleteListener, FlightOneWayResultsFragment.OnSortClickListener,
		FlightBookingFragment.DateClickListener, FareCalendarPickerFragment.HolidayPlannerListener,
		CalendarPickerFragment.HolidayClickListenerForTab, CalendarPickerFragment.OnDateSelectedClickListener,
		CalendarPickerFragment.OkClickListener, FlightRoundTripResultsFragment.SortClickListener,
		OnAirfareCalendarLoadListener, FlightRoundTripResultsFragment.SpecialReturnClickListener,
		OnDomesticFlightSelectedListener, CalendarPickerFragment.HolidayFetcher,
		FlightFilterFragment.OnFilterApplyListener, FlightFilterFragment.OnFilterResetListener,
		FlightFilterFragment.OnFilterLoadCompleteListener, FlightRoundTripResultsFragment.ResetFilterListener,
		OnNoFlightsChangeListener, ResultLoaderFragment.OnVisibilityListener,
		FlightOneWayResultsFragment.OnOutsideFiltersClickListener,
		FlightOneWayResultsFragment.OnResetFilterClickListener,
		FlightRoundTripResultsFragment.RoundTripSortClickListener, SortOptionsDialogFragment.RoundTripSortListener,
		FareCalendarPickerFragment.CalendarDismissListener, SessionTimerDialog.OnSessionTimerListener,
		FlightFilterFragment.FilterPanelListenerM, FlightFilterFragment.OnFlightStopsSelectListener,
		SpecialFareSheet.OnFareUpdateListener, AirfareCalendarFragment.CalendarDestroyListener,
		onRoundTripSortSelection {

	public static final String TAG = FlightSearchResultsActivity.class.getSimpleName();

	public static final String ACTION_TYPE_PRICESTRIP = "action_type_pricestrip";
	private static final String LOADER_TIME_OUT = "loader_time_out";
	public FlightSearchQueryObject searchQuery;
	public static final String EXTRA_SEARCH_REQUEST = "com.zalritro.flights.activity.extra_search_request";

	private FlightFilterFragment filterController;
	private Fragment currentFragment;
	private Handler timeoutHandler;
	private String searchCriteriaJson;
	private boolean isMultiCity;
	private boolean finishPending;
	private String travelClass;
	private String departFareType;
	private boolean departReloadPending;
	private String returnFareType;
	private FlightDetails selectedFlight2;
	private FlightDetails inboundFlight;
	// When set, the filter panel's apply button is clicked as soon as filtered results arrive
	private boolean clickFilterButtonOnLoad;
	private boolean isFromSearchButton;
	private VoiceSearchResponseContainer voiceSearchResponseContainer;
	private boolean isLoading = false;
	private boolean isRoundTrip2 = false;
	private int totalResultCount = 0;
	private int departResultCount = 0;
	private int returnResultCount = 0;
	private int pendingInserts = 0;
	private int errorCount = 0;
	private int completedInserts = 0;
	private int filteredCount = 0;
	private boolean departResultsReceived = false;
	private boolean returnResultsReceived = false;
	private boolean searchCompleted = false;
	private List<FlightDetails> departFlights = new ArrayList<>();
	private List<FlightDetails> returnFlights = new ArrayList<>();
	private boolean isRoundTripMode = false;
	private boolean drawerSetupFailed = false;
	private List<FlightDetails> departFilteredFlights = new ArrayList<>();
	private List<FlightDetails> returnFilteredFlights = new ArrayList<>();
	private boolean isFilterRefresh = false;
	private boolean departLoadPending = false;
	private boolean returnLoadPending = false;
	// Keeps only flights without stops when set
	private boolean showNonStopOnly = false;
	private List<FlightDetails> nonStopDepartFlights = new ArrayList<>();
	private List<FlightDetails> nonStopReturnFlights = new ArrayList<>();
	private boolean isFareGraphEnabled = true;
	private int combinedCount = 0;
	private Boolean holidayPlannerPending = Boolean.TRUE;

	/**
	 * Filters are reset before the refresh is scheduled, so the reload runs with cleared filters.
	 * The panel is redrawn last so it shows the cleared state.
	 */
	private OnMessageDismissedListener filtersResetDismissListener = new OnMessageDismissedListener() {
		@Override
		public void onMessageDismissed() {
			FlightSearchResultsActivity.getFilterFragment(FlightSearchResultsActivity.this).resetFilters();
			FlightSearchResultsActivity.this.scheduleFlightRefresh();
			FlightSearchResultsActivity.refreshFilterPanel(FlightSearchResultsActivity.this);
		}
	};

	@Override
	protected void onStart() {
		super.onStart();
		WebEngage.get().analytics().screenNavigated("Flight Search Result Screen");
		OmnitureFlightTracker.trackCampaignLaunch(getIntent(), this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		boolean filtersActive = hasActiveFilters();
		isRoundTripMode = filtersActive;
		// finishPending is one-shot and is cleared on the first stop after it is set.
		if (finishPending) {
			finishPending = false;
			if (!filtersActive) {
				DebugLog.debug(" Finishing current Activity ");
			}
		} else if (!filtersActive)
		{
			isMultiCity = true;
		}
	}

	/**
	 * Handles task error events for database insertion task.
	 * Increments error count and marks batch insertion completion when pending work ends.
	 *
	 * @param errorMessage  error details
	 * @param taskCodes     async task identifier
	 */
	@Override
	public void onTaskError(String errorMessage, int taskCodes) {

		// Errors on the insert task still count down pendingInserts, so the completion flag is set
		// once every insert has finished, whether it succeeded or failed. For example, with 3
		// pending, 1 error and 2 successes bring it to 0.
		if (taskCodes == AsyncTaskCodes.TASKCODE_EIGHT.ordinal()) {
			errorCount++;
			pendingInserts--;
			if (pendingInserts == 0) {
				SharedPreferenceUtils.setDatabaseInsertionComplete(getApplication(), true);
			}

		}

	}

	/**
	 * Handles task success events for flight DB queries, updating departure/return/round-trip counts.
	 * Also refreshes UI sections and manages insertion completion state.
	 *
	 * @param results  query result list for the current task
	 * @param taskCode async task identifier
	 */
	@Override
	public void onTaskSuccess(List<Responsible> results, int taskCode) {
		if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
			if (results.size() == 0) {
				updateEmptyViews(true, "Depart");
				CommonUtils.displayErrorMessage(this,
						getString(R.string.flights_filter_results_not_found_error_message), false);
				// On an empty result, dismissing the message resets the filters, reloads and
				// refreshes the panel through filtersResetDismissListener.
				onMessageDismissedListener = filtersResetDismissListener;
			} else {
				updateEmptyViews(false, "Depart");
			}
			departResultCount = results.size();
			List<FlightDetails> flights = new ArrayList<>();
			for (Responsible responsible : results) {
				flights.add((FlightDetails) responsible);
			}
			departFilteredFlights = flights;
			departResultCount = filterOutBrandedFares(flights).size();
			// Only the depart leg arrived, but the return count is recomputed from the stored
			// filtered return list. That keeps the total shown in the filter panel in step. For
			// example, 7 depart after filterOutBrandedFares plus 5 return gives 12.
			int returnCount = this.returnResultCount = filterOutBrandedFares(returnFilteredFlights).size();
			if (isFilterRefresh) {
				filteredCount = departResultCount + returnCount;
				// When isRoundTrip2 is set, currentFragment is the round-trip fragment, which the
				// cast on the next line relies on.
				if (isRoundTrip2) {
					((FlightRoundTripResultsFragment) currentFragment).updateDepartFlights(flights, true, "filtersApply");
					updateEmptyViews(true, "Reset");
				} else {
					scheduleDelayedLoad();
				}
			}
			if (departLoadPending) {
				scheduleDelayedLoad();
				departLoadPending = false;
			} else if (departReloadPending) {
				scheduleDelayedLoad();
				departReloadPending = false;
			}
			filterController.updateResultCount(departResultCount + this.returnResultCount);
			if (clickFilterButtonOnLoad) {
				filterController.getApplyFilterButton().callOnClick();
			}
		} else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
			if (results.size() == 0) {
				CommonUtils.displayErrorMessage(this,
						getString(R.string.flights_filter_results_not_found_error_message), false);
				onMessageDismissedListener = filtersResetDismissListener;
				updateEmptyViews(true, "Return");
			} else {
				updateEmptyViews(false, "Return");
			}
			List<FlightDetails> flights = new ArrayList<>();
			for (Responsible responsible : results) {
				flights.add((FlightDetails) responsible);
			}
			returnFilteredFlights = flights;
			// Mirrors the depart branch: the depart count is recomputed from the stored depart
			// list so both counts come from the same filtering.
			departResultCount = filterOutBrandedFares(departFilteredFlights).size();
			int returnCount = this.returnResultCount = filterOutBrandedFares(returnFilteredFlights).size();
			if (isFilterRefresh) {
				filteredCount = departResultCount + returnCount;
				scheduleDelayedLoad();
			}
			if (returnLoadPending) {
				scheduleDelayedLoad();
				returnLoadPending = false;
			}
			filterController.updateResultCount(departResultCount + this.returnResultCount);
			if (clickFilterButtonOnLoad) {
				filterController.getApplyFilterButton().callOnClick();
			}
		}
		// This is a separate if chain, not part of the one above. It is kept in a local because
		// the TASKCODE_EIGHT branch reuses it to request sorted depart results.
		AsyncTaskCodes departFilterCode = AsyncTaskCodes.TASKCODE_SIX;
		if (taskCode == departFilterCode.ordinal()) {
			if (results.size() == 0) {
				CommonUtils.displayErrorMessage(this,
						getString(R.string.flights_filter_results_not_found_error_message), false);
				onMessageDismissedListener = filtersResetDismissListener;
				updateEmptyViews(true, "Depart");
			}
			// Starts as the raw size, then is replaced by the count after filterOutBrandedFares on
			// whichever list is shown.
			departResultCount = results.size();
			// Keeps only flights whose stop count is 0. If none are non-stop, the code falls
			// through and shows every result rather than an empty list.
			if (showNonStopOnly) {
				List<FlightDetails> nonStopFlights = new ArrayList<>();
				for (Responsible responsible : results) {
					FlightDetails details = (FlightDetails) responsible;
					if (details.getStopCount() == 0) {
						nonStopFlights.add(details);
					}
				}
				nonStopDepartFlights = nonStopFlights;
				if (nonStopFlights.size() > 0) {
					departFlights = nonStopFlights;
					int size = filterOutBrandedFares(nonStopFlights).size();
					departResultCount = size;
					int returnCount = this.returnResultCount;
					filteredCount = size + returnCount;
					filterController.updateResultCount(size + returnCount);
					refreshFlightList(true);
					// Returns early so the full-list path below does not overwrite departFlights
					// with the unfiltered results.
					return;
				}
			}
			List<FlightDetails> flights = new ArrayList<>();
			for (Responsible responsible : results) {
				flights.add((FlightDetails) responsible);
			}
			departFlights = flights;
			filteredCount = (departResultCount = filterOutBrandedFares(flights).size()) + this.returnResultCount;
			refreshFlightList(true);
			filterController.updateResultCount(departResultCount + this.returnResultCount);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_NINE.ordinal()) {
			if (results.size() == 0) {
				CommonUtils.displayErrorMessage(this,
						getString(R.string.flights_filter_results_not_found_error_message), false);
				onMessageDismissedListener = filtersResetDismissListener;
				updateEmptyViews(true, "Return");
			}
			this.returnResultCount = results.size();
			if (showNonStopOnly) {
				List<FlightDetails> nonStopFlights = new ArrayList<>();
				for (Responsible responsible : results) {
					FlightDetails details = (FlightDetails) responsible;
					if (details.getStopCount() == 0) {
						nonStopFlights.add(details);
					}
				}
				nonStopReturnFlights = nonStopFlights;
				if (nonStopFlights.size() > 0) {
					returnFlights = nonStopFlights;
					this.returnResultCount = filterOutBrandedFares(nonStopFlights).size();
					refreshFlightList(false);
					filterController.updateResultCount(departResultCount + this.returnResultCount);
					return;
				}
			}
			List<FlightDetails> flights = new ArrayList<>();
			for (Responsible responsible : results) {
				flights.add((FlightDetails) responsible);
			}
			returnFlights = flights;
			this.returnResultCount = filterOutBrandedFares(flights).size();
			refreshFlightList(false);
			filterController.updateResultCount(departResultCount + this.returnResultCount);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
			if (results.size() == 0) {
				CommonUtils.displayErrorMessage(this,
						getString(R.string.flights_filter_results_not_found_error_message), false);
				onMessageDismissedListener = filtersResetDismissListener;
			}
			List<FlightDetails> flights = new ArrayList<>();
			for (Responsible responsible : results) {
				flights.add((FlightDetails) responsible);
			}
			departResultCount = filterOutBrandedFares(flights).size();
			((FlightRoundTripResultsFragment) currentFragment).updateDepartFlights(flights, true, "filtersApply");
			((FlightRoundTripResultsFragment) currentFragment).refreshDepartList();
			filterController.updateResultCount(departResultCount + this.returnResultCount);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {
			if (results.size() == 0) {
				CommonUtils.displayErrorMessage(this,
						getString(R.string.flights_filter_results_not_found_error_message), false);
				onMessageDismissedListener = filtersResetDismissListener;
			}
			List<FlightDetails> flights = new ArrayList<>();
			for (Responsible responsible : results) {
				flights.add((FlightDetails) responsible);
			}
			((FlightRoundTripResultsFragment) currentFragment).updateReturnFlights(flights, true, "filtersApply");
			((FlightRoundTripResultsFragment) currentFragment).refreshReturnList();
			int totalCount = (this.returnResultCount = filterOutBrandedFares(flights).size()) + departResultCount;
			combinedCount = totalCount;
			// Refreshes the summary only while a filter is applied and the combined count is below
			// the full search count. The flag is cleared so later results do not repeat this until
			// the flag is set again.
			if (FlightSharedPreferenceUtils.isFilterApplied(this) && totalCount < totalResultCount) {
				FlightSharedPreferenceUtils.setFilterAppliedFlag(this, false);
				refreshSearchSummary(totalCount);
			}
			filterController.updateResultCount(departResultCount + this.returnResultCount);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_FIVE.ordinal()) {
			// Expects at least one row. An empty list throws IndexOutOfBoundsException here.
			FlightSharedPreferenceUtils.storeFlightRecentSelectionParams(((FlightRecentSelection) results.get(0))
					.getRequestParams(), this);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_EIGHT.ordinal()) {
			// Shares the pendingInserts countdown with onTaskError. Only the callback that brings
			// it to exactly 0 marks the database insertion complete.
			if (--pendingInserts == 0) {
				SharedPreferenceUtils.setDatabaseInsertionComplete(getApplication(), true);
			}
			// After each successful insert, a one-way page asks for sorted results with the
			// TASKCODE_SIX code, so the answer comes back through the TASKCODE_SIX branch below.
			Fragment fragment = currentFragment;
			if (fragment instanceof FlightOneWayResultsFragment) {
				fetchSortedResults(((FlightOneWayResultsFragment) fragment).isUsingCache(), false,
						departFilterCode.ordinal(), 0);
			}
		} else if (taskCode == AsyncTaskCodes.TASKCODE_TWELVE.ordinal()) {
			DebugLog.debug(" Clear Flight Search Results happened properly");
		}
	}

	/**
	 * Requests the holiday list.
	 */
	@Override
	public void openHolidayPlanner() {
		Request serviceRequest = new Request();
		serviceRequest.setRequestMethod(RequestMethod.POST);
		YatraService.getHolidayListService(serviceRequest, RequestCodes.REQUEST_CODE_SEVEN, this, this,
				ClientInfo.get());
	}

	/**
	 * Requests the holiday list once, and allows a new request again after two seconds.
	 */
	@Override
	public void openHolidayPlannerForTablet() {
		// Gates holiday requests. Taps within two seconds of a request are ignored until the timer
		// sets the flag back to TRUE.
		if (holidayPlannerPending) {
			holidayPlannerPending = Boolean.FALSE;
			Request serviceRequest = new Request();

			YatraService.getHolidayListService(serviceRequest, RequestCodes.REQUEST_CODE_SEVEN, this, this,
					ClientInfo.get());
			// The TimerTask runs on the Timer's own thread, not the main thread, and each accepted
			// tap creates a new Timer.
			Timer timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					FlightSearchResultsActivity.openHolidayPlannerDelayed(FlightSearchResultsActivity.this, Boolean.TRUE);
				}

			}, 2000);
		}

	}

	public void sendSearchEvent(String tripType) {
		int departCount = 0;
		int returnCount = 0;
		// On a one-way page the return count stays 0. The tracked total is filteredCount, not the
		// sum of the fragment counts.
		if (isRoundTrip2) {
			departCount = ((FlightRoundTripResultsFragment) currentFragment).getDepartCount();
			returnCount = ((FlightRoundTripResultsFragment) currentFragment).getReturnCount();
		} else {
			departCount = ((FlightOneWayResultsFragment) currentFragment).getFlightCount();
			returnCount = 0;
		}
		OmnitureFlightTracker.trackDomSrpAction(tripType, filteredCount, hasReturnDate(), searchQuery,
				selectedFlight2, inboundFlight, departFareType, returnFareType, departCount,
				returnCount, this);

	}

	/**
	 * Resets the result state and filter drawer, then starts the search again.
	 */
	public void restartSearch(boolean skipSessionCheck) {
		isLoading = false;
		setupRightMenu(R.drawable.ic_filter_icon);
		Fragment fragment = currentFragment;
		if (fragment != null && fragment instanceof FlightOneWayResultsFragment) {
			((FlightOneWayResultsFragment) fragment).clearResults();
		}
		updateEmptyViews(false, null);
		loadFlightDetailsFromDb();
		departFlights.clear();
		// The insertion flag and interaction id are cleared before the new search, so the previous
		// search's completion is not read as this one's.
		SharedPreferenceUtils.setDatabaseInsertionComplete(this, false);
		SharedPreferenceUtils.storeFlightSearchInteractionId(this, "");
		// A return date of 0 means one-way. Any other value puts the page in round-trip mode.
		isRoundTrip2 = searchQuery.getReturnDate() != 0L;
		travelClass = searchQuery.getTravelClass();
		(filterController = new FlightFilterFragment()).setIsInternational(false);
		// A drawer setup failure is recorded and the search continues without the filter drawer.
		try {
			setupRightDrawer(filterController);
			showOrHideRightDrawer(true);
		} catch (Exception exception) {
			drawerSetupFailed = true;
		}
		searchCriteriaJson = buildNimbleSearchCriteriaJson();
		showOneWayResults(searchQuery);
		showOrHideRightDrawer(false);
		resetSearchState();
		// Counters are zeroed after resetSearchState and before the search starts, so callbacks
		// from the new search count from zero.
		pendingInserts = 0;
		errorCount = 0;
		completedInserts = 0;
		filteredCount = 0;
		departResultsReceived = false;
		returnResultsReceived = false;
		searchCompleted = false;
		// A web socket is used when skipSessionCheck is true or HTTP_SESSION_FLAG is set.
		// Otherwise startFlightSearch is called.
		if (skipSessionCheck) {
			connectWebSocket();
		} else if (!AppCommonsConstants2.HTTP_SESSION_FLAG) {
			startFlightSearch();
		} else {
			connectWebSocket();
		}
		// Taken after the search request is launched.
		startTime = System.currentTimeMillis();
	}

	public void applyVoiceSearch(VoiceSearchResponseContainer container, String voiceQuery) {
		FlightFilterFragment filterFragment = filterController;
		// Filters are reset first so the voice results are not narrowed by filters chosen earlier.
		if (filterFragment != null) {
			filterFragment.resetFilters();
		}
		showVoiceSearchResults(container, voiceQuery);
	}

	public void cancelPersuasion() {
		if (timeoutHandler != null) {
			Fragment fragment = currentFragment;
			if (fragment instanceof FlightOneWayResultsFragment) {
				((FlightOneWayResultsFragment) fragment).hidePersuasionView();
			} else if (fragment instanceof FlightRoundTripResultsFragment) {
				((FlightRoundTripResultsFragment) fragment).hidePersuasionView();
			}
			// The persuasion callback is removed only when a handler exists. With none, the views
			// are left as they are.
			timeoutHandler.removeCallbacks(persuasionRunnable);
		}
	}

	/**
	 * Builds a voice search response and uses it for both the depart and the return leg.
	 */
	public void buildVoiceSearchResponse(String time, String responseText, String ordinal, String flightCodes,
			String proceed) {
		voiceSearchResponseContainer = new VoiceSearchResponseContainer();
		VoiceSearchResponse response = new VoiceSearchResponse();
		response.setTime(time);
		response.setResponse(responseText);
		response.setOrdinal(ordinal);
		response.setFlights_codes(flightCodes);
		response.setProceed(proceed);
		voiceSearchResponseContainer.setVoiceSearchResponse(response);
		// The same response instance serves both legs, so a change through one getter is seen by
		// the other.
		voiceSearchResponseContainer.setVoiceSearchReturnResponse(response);
	}

	@Override
	public void searchForDate(String date) {
		Date selectedDate = FlightCommonUtils.convertSearchFlightFormatToDate(date);

		// Assumes the one-way fragment is showing. On a round-trip page this cast throws
		// ClassCastException.
		FlightRecentSearch flightRecentSearch = new FlightRecentSearch(((FlightOneWayResultsFragment) currentFragment).getOriginCityCode(),
				((FlightOneWayResultsFragment) currentFragment).getDestinationCityCode(), searchQuery.getNoAdults(), searchQuery.getNoChildren(), searchQuery.getNoInfants(),
				ValidationUtils.convertDateToStandardFormat(selectedDate), travelClass,
				searchQuery.isDirectOnly());

		// Store the search in Recent Search DB
		FlightCommonUtils.storeFlightRecentSearch(flightRecentSearch, getHelper(), AsyncTaskCodes.TASKCODE_SEVEN, this, this);

		searchQuery.setOriginCityCode(((FlightOneWayResultsFragment) currentFragment).getOriginCityCode());
		searchQuery.setDestinationCityCode(((FlightOneWayResultsFragment) currentFragment).getDestinationCityCode());
		searchQuery.setDepartDate(selectedDate.getTime());
		// Clearing the return date makes the relaunched page open in one-way mode.
		searchQuery.setReturnDate(0);
		searchQuery.setTravelClass(travelClass);
		searchQuery.setNoAdults(searchQuery.getNoAdults());
		searchQuery.setNoChildren(searchQuery.getNoChildren());
		searchQuery.setNoInfants(searchQuery.getNoInfants());
		searchQuery.setInternational(false);
		try {
			params.clear();
			params.put("prodcut_name", "flights");
			params.put("activity_name", "FlightSearchResultsActivity");
			params.put("method_name", "FlightSearchForDate");
			params.put("param1", date);

			com.zalritro.googleanalytics.AnalyticsDispatcher.dispatchUserProperties(params);

		} catch (Exception exce) {
			DebugLog.infoTagged(TAG, exce.getCause().toString());
		}

		// The page is reopened with the updated query and this instance is finished, so Back does
		// not return to results for the old date.
		Intent intent = new Intent(this, FlightSearchResultsActivity.class);
		intent.putExtra(EXTRA_SEARCH_REQUEST, searchQuery);
		startActivity(intent);

		finish();
	}

	/**
	 * Handles the search round trip for date action.
	 *
	 */
	@Override
	public void searchForRoundTripDate(String departDate, String returnDate) {
		Date selectedDepartDate = FlightCommonUtils.convertSearchFlightFormatToDate(departDate);

		Date selectedReturnDate = FlightCommonUtils.convertSearchFlightFormatToDate(returnDate);

		// Origin is the depart leg's origin and destination is the return leg's destination, both
		// read from the round-trip fragment.
		FlightRecentSearch flightRecentSearch = new FlightRecentSearch(
				((FlightRoundTripResultsFragment) currentFragment).getDepartOrigin(),
				((FlightRoundTripResultsFragment) currentFragment).getReturnDestination(), searchQuery.getNoAdults(),
				searchQuery.getNoChildren(), searchQuery.getNoInfants(),
				ValidationUtils.convertDateToStandardFormat(selectedDepartDate), travelClass,
				searchQuery.isDirectOnly());

		flightRecentSearch.setReturnDate(ValidationUtils.convertDateToStandardFormat(selectedReturnDate));
		// Store the search in Recent Search DB
		FlightCommonUtils.storeFlightRecentSearch(flightRecentSearch, getHelper(), AsyncTaskCodes.TASKCODE_SEVEN, this, this);

		searchQuery.setDepartDate(selectedDepartDate.getTime());
		searchQuery.setReturnDate(selectedReturnDate.getTime());
		searchQuery.setOriginCityCode(((FlightRoundTripResultsFragment) currentFragment).getDepartOrigin());
		searchQuery.setDestinationCityCode(((FlightRoundTripResultsFragment) currentFragment).getReturnDestination());
		searchQuery.setNoAdults(searchQuery.getNoAdults());
		searchQuery.setNoChildren(searchQuery.getNoChildren());
		searchQuery.setNoInfants(searchQuery.getNoInfants());
		searchQuery.setTravelClass(travelClass);
		searchQuery.setInternational(false);
		refreshSearchSummary(filteredCount);

		// Only the round-trip path persists the query and forwards isFromSearchButton to the new
		// page.
		SharedPreferenceUtils.storeFlightSearchQueryObject(this, searchQuery);
		try {
			params.clear();
			params.put("prodcut_name", "flights");
			params.put("activity_name", "FlightSearchResultsActivity");
			params.put("method_name", "FlightRoundTripSearch");
			params.put("param1", departDate);
			params.put("param2", returnDate);
			com.zalritro.googleanalytics.AnalyticsDispatcher.dispatchUserProperties(params);

		} catch (Exception exce) {
			DebugLog.infoTagged(TAG, exce.getCause().toString());
		}

		Intent intent = new Intent(this, FlightSearchResultsActivity.class);
		intent.putExtra("isFromSearchButton", isFromSearchButton);
		intent.putExtra(EXTRA_SEARCH_REQUEST, searchQuery);
		startActivity(intent);
		finish();
	}

	/**
	 * Custom Right Drawer Fragment Set Up
	 */
	@Override
	protected void setupRightDrawer(Fragment fragment) {
		// The drawer is widened to the full screen width and locked closed before the base setup
		// attaches the fragment.
		ViewGroup drawerView = (ViewGroup) findViewById(R.id.right_drawer_content_frame).getParent();
		ViewGroup.LayoutParams params = drawerView.getLayoutParams();
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		params.width = screenWidth;
		((ViewGroup) findViewById(R.id.right_drawer_content_frame).getParent()).setLayoutParams(params);
		lockRightDrawerClosed();
		super.setupRightDrawer(fragment);
	}

	/**
	 * invalidateOptionsMenu makes the menu rebuild, so the new isFareGraphEnabled value takes
	 * effect.
	 */
	public void setOptionsMenuEnabled2(boolean isEnabled) {
		isFareGraphEnabled = isEnabled;
		invalidateOptionsMenu();
	}

	@Override
	public void toggleBottomBarDetails(boolean shouldShow) {
		if (shouldShow) {
			findViewById(R.id.selected_pax_textview).setVisibility(View.VISIBLE);
			findViewById(R.id.selected_price_textview).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.selected_pax_textview).setVisibility(View.GONE);
			findViewById(R.id.selected_price_textview).setVisibility(View.GONE);
		}
	}
}
