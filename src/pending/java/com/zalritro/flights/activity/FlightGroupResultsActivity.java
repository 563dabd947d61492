/*
 * Shows international flight results as FlightGroup cards, filters them from a right-hand drawer
 * and opens a tapped group in a detail screen. onCreate runs loadSearchData, which reads the saved
 * search response, starts a background results insertion and builds the FilterManager and
 * FlightGroupAdapter; setupScreen then places these in the layout and header. Three async tasks
 * report to onTaskSuccess by task code. ONE returns filtered groups that are price-sorted into the
 * adapter, TWO returns a group's filter details that are merged with the current filter state
 * before the detail screen starts, and EIGHT marks the insertion done; onDestroy cancels all
 * three.
 */
package com.zalritro.flights.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.moengage.widgets.NudgeView;
import com.slidingmenu.lib.SlidingMenu;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.flights.R;
import com.zalritro.flights.tasks.FlightFilterTask;
import com.zalritro.flights.tasks.GroupFlightsTask;
import com.zalritro.flights.tasks.InternationalResultsFetchTask;
import com.zalritro.flights.fragments.FilterManager;
import com.zalritro.flights.fragments.FlightGroupAdapter;
import com.zalritro.flights.domains.BooleanFilter;
import com.zalritro.flights.domains.FlightFilter;
import com.zalritro.flights.domains.FlightGroup;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.MultiSelectFilter;
import com.zalritro.flights.domains.RangeFilter;
import com.zalritro.flights.domains.SectorFilterDetails;
import com.zalritro.flights.domains.TripCriteria;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponse;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResponseContainer;
import com.zalritro.flights.domains.international.InternationalFlightsSearchResults;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.domains.FlightSearchCriteriaComplete;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.FlightTripType;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;
import com.zalritro.toolkit.utils.EvnoliaProductType;
import com.zalritro.toolkit.utils.YatraEvnoliaEventLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

public class FlightGroupResultsActivity extends BaseFlightActivity implements OnQueryCompleteListener, FilterManager.FilterChangeListener,
		FilterManager.FilterClickListener, FilterManager.FilterDismissListener, FlightGroupAdapter.GroupListCallback {
	private FlightSearchRequest searchRequest;
	private FilterManager filterManager;
	private FlightFilterTask filterTask;
	private GroupFlightsTask groupFlightsTask;
	private InternationalResultsFetchTask insertTask;
	/**
	 * Read from the saved search data, stored in preferences and passed on to the detail screen.
	 */
	private String interactionId;
	/**
	 * Set in loadSearchData when the trip type is ROUNDTRIP; updateHeader then reads the second
	 * trip's departure date, so tripList needs two entries in that case.
	 */
	private boolean isRoundTrip = false;
	/**
	 * Set while the filter drawer is open and cleared once a refresh starts after it closes, so
	 * filtering re-runs only when the drawer has been opened since the last refresh.
	 */
	private boolean filterChangePending = false;
	private String logTag = getClass().getName();
	/**
	 * Armed on each full drawer close; onTaskSuccess clears it after showing the count toast once.
	 */
	private boolean showFilterToast = false;
	/**
	 * Sum of getNoFlights over the groups in the latest filter result, recounted from zero on each
	 * TASKCODE_ONE success.
	 */
	private int visibleFlightCount = 0;
	/**
	 * Tracks which results view is visible, for the menu icon; only onOptionsItemSelected flips
	 * it, viewToggleListener does not.
	 */
	private boolean isGridView = false;
	/**
	 * Total from the search response, shown at the end of the subheader.
	 */
	private int totalResultCount = 0;
	private FlightGroupAdapter groupAdapter;
	/**
	 * Built in openFlightGroup and launched later in the TASKCODE_TWO branch, after the merged
	 * filter data is attached to it.
	 */
	private Intent resultsIntent;

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		loadSearchData();
		// On any exception loadSearchData calls finish() through openBookingOnFailure, so this
		// check keeps setupScreen from using searchRequest, filterManager or groupAdapter before
		// they are set.
		if (isFinishing()) {
			return;
		}
		setupScreen(savedState);
		// A failure while setting up the nudge view is printed and ignored, so the results screen
		// still shows.
		try {
			NudgeView  mOnSiteMessagesView = (NudgeView) findViewById(R.id.nudge);
			mOnSiteMessagesView.initialiseNudgeView(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads all search state from the saved response and the launching intent. A single try block
	 * covers every step, so any exception (missing saved data, no extras, an empty trip list)
	 * sends the user back to booking through openBookingOnFailure.
	 */
	public void loadSearchData() {
		try {
			Bundle bundle = getIntent().getExtras();
			InternationalFlightsSearchResponseContainer searchResultsData = FlightSharedPreferenceUtils.getInternationalSearchResultsData(this);
			InternationalFlightsSearchResponse internationalFlightSearchResponse = searchResultsData.getInternationalFlightSearchResponse();
			SectorFilterDetails filterData = internationalFlightSearchResponse.getFlightSearchResults().getFilterDetails();
			this.searchRequest = internationalFlightSearchResponse.getFlightSearchRequest();
			if (searchRequest.getTripType().equals(FlightTripType.ROUNDTRIP)) {
				this.isRoundTrip = true;
			}
			if (internationalFlightSearchResponse != null) {
				totalResultCount = internationalFlightSearchResponse.getFlightSearchResults().getTotalNoOfResults();
			}
			// Saves the response's wait time for DB insertion in preferences before the insertion
			// task starts.
			SharedPreferenceUtils.setWaitTimeBeforeShowingError(this,
					searchResultsData.getInternationalFlightSearchResponse().getWaitForDBInsertionInMillisecond());
			// The insertion runs in the background; the TASKCODE_EIGHT branch of onTaskSuccess
			// marks it complete.
			startResultsInsertion(searchResultsData.getInternationalFlightSearchResponse().getFlightSearchResults());
			interactionId = searchResultsData.getInteractionId();
			SharedPreferenceUtils.storeFlightSearchInteractionId(this, interactionId);
			this.filterManager = new FilterManager();
			this.groupAdapter = new FlightGroupAdapter();
			// The groups come from the launching intent under "flight_group_key" and are shown as
			// received until the first filter result replaces them.
			ArrayList<FlightGroup> groupList = bundle.getParcelableArrayList("flight_group_key");
			groupAdapter.setFlightGroups(groupList);

			filterManager.setInitialLoad(true);

			filterManager.setFilterDetails(filterData);

			AppEventsLogger logger = AppEventsLogger.newLogger(this);
			Bundle parameters = new Bundle();
			// The search string joins the first trip's origin and destination codes with a hyphen,
			// e.g. "DEL" and "LHR" give "DEL-LHR".
			parameters.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING,
					searchResultsData.getInternationalFlightSearchResponse().getFlightSearchRequest().getTripList().get(0).getOriginCode()
							+ "-"
							+ searchResultsData.getInternationalFlightSearchResponse().getFlightSearchRequest().getTripList().get(0)
									.getDestinationCode());
			parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "OB_Flights");
			parameters.putString(AppEventsConstants.EVENT_PARAM_SUCCESS, "1");
			logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, parameters);
		} catch (Exception e) {
			e.printStackTrace();
			openBookingOnFailure();
		}
	}

	/**
	 * Saves a connection-timeout network error text, which showPendingLoadError later shows once,
	 * then brings the booking screen forward with REORDER_TO_FRONT and finishes this screen.
	 */
	private void openBookingOnFailure() {
		SharedPreferenceUtils.storeNavButtonState(FlightGroupResultsActivity.class.getName(), false, FlightGroupResultsActivity.this);
		Intent flightBookingIntent = new Intent();
		flightBookingIntent.setClassName(FlightGroupResultsActivity.this, FlightBookingActivity.class.getName());
		flightBookingIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData(
				AppCommonUtils.getNetworkErrorMessage(FlightGroupResultsActivity.this, ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()),
				FlightGroupResultsActivity.this);
		startActivity(flightBookingIntent);
		finish();
	}

	public void startResultsInsertion(InternationalFlightsSearchResults results) {
		// Set to false before the task starts, so code that reads the flag sees the insertion as
		// incomplete until the TASKCODE_EIGHT success sets it to true.
		SharedPreferenceUtils.setDatabaseInsertionComplete(FlightGroupResultsActivity.this, false);
		insertTask = new InternationalResultsFetchTask(FlightGroupResultsActivity.this, this, AsyncTaskCodes.TASKCODE_EIGHT.ordinal(), false,
				getHelper());
		insertTask.execute(results);
	}

	/**
	 * Inflates the flight-group action bar and fills in the city names from the saved complete
	 * search criteria, capitalising their first letters; with an empty tripList nothing is filled.
	 */
	public void updateHeader(List<TripCriteria> tripList, String travelClass) {
		setCustomView(R.layout.actionbar_flightgroup_layout);
		View customView = getSupportActionBar().getCustomView();
		if (tripList.size() != 0) {
			FlightSearchCriteriaComplete searchCriteria = FlightSharedPreferenceUtils.getCompleteSearchCriteria(this);
			if (searchCriteria != null) {
				if (searchCriteria.getOriginCityName() != null) {
					((TextView) customView.findViewById(R.id.origin_header_textview)).setText(TextFormatter
							.capitaliseFirstLetterNimble(searchCriteria.getOriginCityName()));
				}
				if (searchCriteria.getDestinationCityName() != null) {
					((TextView) customView.findViewById(R.id.dest_header_textview)).setText(TextFormatter
							.capitaliseFirstLetterNimble(searchCriteria.getDestinationCityName()));
				}
			}

			// A round trip shows the departure dates of trips 0 and 1, a one-way trip only trip 0;
			// the class "Special", in any letter case, is shown as "Premium Economy", and both
			// texts end with " | ", totalResultCount and "Flights".
			if (isRoundTrip) {
				((ImageView) customView.findViewById(R.id.triptype_header_imageview)).setImageResource(R.drawable.white_arrow_roundtrip);
				setSubHeader(FlightTextFormatter.formatRoundTripSubHeaderText(
						FlightCommonUtils.convertSearchInternationalFlightResultFormatToDate(tripList.get(0).getDepartureDate()),
						FlightCommonUtils.convertSearchInternationalFlightResultFormatToDate(tripList.get(1).getDepartureDate()),
						"Special".equalsIgnoreCase(travelClass) ? "Premium Economy" : travelClass)
						+ " | " + totalResultCount + "Flights");
			} else {
				((ImageView) customView.findViewById(R.id.triptype_header_imageview)).setImageResource(R.drawable.white_arrow_oneway);
				setSubHeader(FlightTextFormatter.formatOneWaySubHeaderText(FlightCommonUtils.convertSearchInternationalFlightResultFormatToDate(tripList
						.get(0).getDepartureDate()), "Special".equalsIgnoreCase(travelClass) ? "Premium Economy" : travelClass)
						+ " | " + totalResultCount + "Flights");
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu_flight_group_results, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		MenuItem switchItem = menu.findItem(R.id.view_switch_item);
		// The icon follows isGridView; the invalidateOptionsMenu call after each toggle makes this
		// method run again.
		if (!isGridView) {
			switchItem.setIcon(R.drawable.actionbar_listicon_layerlist);
		} else {
			switchItem.setIcon(R.drawable.actionbar_gridicon_layerlist);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// Swaps the visible view first, then flips isGridView and invalidates the menu so
		// onPrepareOptionsMenu sets the matching icon.
		if (item.getItemId() == R.id.view_switch_item) {
			toggleResultsView();
			isGridView = !isGridView;
			invalidateOptionsMenu();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * An exception here, such as a missing custom view, is printed and ignored.
	 */
	public void setSubHeader(String subheader) {
		try {
			((TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview)).setText(subheader);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void toggleResultsView() {
		findViewById(R.id.main_activity_root);
		View gridView = findViewById(R.id.flight_group_gridview);
		View listView = findViewById(R.id.flight_group_listView);
		// Shows whichever of grid and list is hidden and hides the other; the grid counts as
		// hidden only when GONE, so an INVISIBLE grid is treated as shown.
		if (gridView.getVisibility() == View.GONE) {
			gridView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
	}

	/**
	 * Must run after loadSearchData, since it uses the groupAdapter, filterManager and
	 * searchRequest created there.
	 */
	public void setupScreen(Bundle savedState) {
		setContentView(groupAdapter, false);
		super.setNavDrawerMode(1);
		super.setupRightDrawer(filterManager);
		super.setupRightMenu(R.drawable.actionbar_filter_layerlist);
		updateHeader(searchRequest.getTripList(), FlightSharedPreferenceUtils.getSearchedFlightTravelClass(this));
		CommonUtils.evnoliaSetCountry(EvnoliaProductType.INTERNATIONAL_FLIGHT);
		logSearchEvent(FlightSharedPreferenceUtils.getCompleteSearchCriteria(FlightGroupResultsActivity.this));
	}

	/**
	 * Builds a flat string map for the event logger; any exception, including null criteria, is
	 * printed and the event is skipped.
	 */
	private void logSearchEvent(FlightSearchCriteriaComplete completeSearchCriteria) {
		try {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("param", "t200");
			map.put("level", "1");
			map.put("section", "1");
			// The email goes out only as an MD5 hash, only for a logged-in user, under both crmid
			// and emid.
			if (CommonUtils.isLoggedIn(this)) {
				UserDetails userDetails = SharedPreferenceUtils.getCurrentUser(FlightGroupResultsActivity.this);
				map.put("crmid", CommonUtils.getMD5HashedString(userDetails.getEmailId()));
				map.put("emid", CommonUtils.getMD5HashedString(userDetails.getEmailId()));
			}
			map.put("src", completeSearchCriteria.getFlightRecentSearch().getOriginCityCode());
			map.put("dest", completeSearchCriteria.getFlightRecentSearch().getDestinationCityCode());
			// Dates are written as day-month-year joined by hyphens; a return date is added only
			// for round trips.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			map.put("doj", sdf.format(completeSearchCriteria.getDepartureDate()));
			if (completeSearchCriteria.isRoundTrip()) {
				map.put("rd", sdf.format(completeSearchCriteria.getReturnDate()));
			}
			map.put("ad", completeSearchCriteria.getFlightRecentSearch().getNoAdults() + "");
			map.put("ch", completeSearchCriteria.getFlightRecentSearch().getNoChildren() + "");
			map.put("inf", completeSearchCriteria.getFlightRecentSearch().getNoInfants() + "");
			// The currency is fixed to INR.
			map.put("curr", "INR");
			map.put("misc1", completeSearchCriteria.getFlightRecentSearch().getTravelClass());
			YatraEvnoliaEventLogger.logEvent(map);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNavDrawerStateChanged(boolean isOpened, boolean animated) {
		// While the right drawer is open, any shown error is cleared and a refresh is marked
		// pending. When the drawer is fully closed (not opened, not animated), the toast is armed
		// and a pending refresh switches the filter icon to its active or plain form, clears
		// errors and runs the filter query again.
		if (isRightNavDrawerOpen()) {
			// always prevent error message on filter drawer
			dismissError(null);
			filterChangePending = true;
		} else {
			if (!isOpened && !animated) {
				showFilterToast = true;
				if (filterChangePending) {
					if (filterManager.hasActiveFilters()) {
						super.setupRightMenu(R.drawable.actionbar_filteractive_layerlist);
					} else {
						super.setupRightMenu(R.drawable.actionbar_filter_layerlist);
					}
					dismissError(null);
					filterChangePending = false;
					refreshFilteredResults();
				}
			}
		}
	}

	/**
	 * Runs FlightFilterTask with the current filter query; its result arrives in onTaskSuccess
	 * under TASKCODE_ONE. An exception while creating or starting the task is ignored.
	 */
	public void refreshFilteredResults() {
		try {
			filterTask = new FlightFilterTask(this, this, AsyncTaskCodes.TASKCODE_ONE.ordinal(), false, getHelper());
			filterTask.execute(filterManager.getFilterQuery());
		} catch (Exception e) {

		}
	}

	@Override
	public void onTaskSuccess(List<Responsible> data, int taskCode) {
		// Results that arrive after finish() are dropped.
		if (!isFinishing()) {
			if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
				// An empty result shows a not-found message; dismissing it runs dismissListener,
				// which resets all filters and queries again.
				if (data.size() == 0) {
					CommonUtils.displayErrorMessage(this, getString(R.string.flights_filter_results_not_found_error_message), false);
					onMessageDismissedListener = dismissListener;
				}
				List<FlightGroup> filteredFlights = new ArrayList<FlightGroup>();
				for (Responsible object : data) {
					FlightGroup thisFlight = (FlightGroup) object;
					filteredFlights.add(thisFlight);
				}
				int groupSize = 0;
				groupSize = filteredFlights.size();
				// The toast compares against the flight count stored in preferences, not against
				// totalResultCount.
				int totalResultCountRounded = FlightSharedPreferenceUtils.getFlightResultCount(this);
				visibleFlightCount = 0;
				for (int i = 0; i < groupSize; i++) {
					this.visibleFlightCount += filteredFlights.get(i).getNoFlights();
				}
				// Example: groups holding 3, 2 and 5 flights give visibleFlightCount 10, and
				// against a stored total of 40 the toast reads "Showing 10 out of 40 flights".
				// When every flight is visible, no toast appears and showFilterToast stays set.
				if (showFilterToast) {
					if (visibleFlightCount < totalResultCountRounded) {
						showFilterToast = false;

						Toast.makeText(getApplicationContext(), "Showing " + visibleFlightCount + " out of " + totalResultCountRounded + " flights",
								Toast.LENGTH_SHORT).show();
					}
				}
				// Sorted by ascending starting price before the adapter is updated.
				Collections.sort(filteredFlights, priceComparator);
				groupAdapter.updateFlightGroups(filteredFlights);
			} else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
				if (data.size() == 0) {
					CommonUtils.displayErrorMessage(this, getString(R.string.flights_group_results_not_found_error_message), false);
				} else {
					// The TASKCODE_TWO data holds fresh filter details for the opened group; the
					// loops below carry the user's current choices onto them, matching filters by
					// name.
					SectorFilterDetails filternewlyData = (SectorFilterDetails) data.get(0);
					List<FlightFilter> oldFilters = filterManager.getFilters();
					// copy changed data into new Sector filters
					for (int i = 0; i < filternewlyData.getRangeFilterList().size(); i++) {
						// copy filter
						for (int j = 0; j < oldFilters.size(); j++) {
							// For a range filter, the current min and max come from the old filter
							// with the same name, which is cast to RangeFilter, so such a name
							// must belong to a range filter in both lists.
							if (oldFilters.get(j).getFilterName().equals(filternewlyData.getRangeFilterList().get(i).getFilterName())) {
								filternewlyData.getRangeFilterList().get(i).setCurMaxVal(((RangeFilter) oldFilters.get(j)).getCurMaxVal());
								filternewlyData.getRangeFilterList().get(i).setCurMinVal(((RangeFilter) oldFilters.get(j)).getCurMinVal());
							}
						}

					}
					for (int i = 0; i < filternewlyData.getMultiSelectFilterList().size(); i++) {
						for (int j = 0; j < oldFilters.size(); j++) {
							if (oldFilters.get(j).getFilterName().equals(filternewlyData.getMultiSelectFilterList().get(i).getFilterName())) {
								// For a multi-select filter, only old active values that still
								// exist among the new values stay active; e.g. old active {A, B}
								// and new values {B, C} give {B}.
								TreeSet<String> oldActiveValues = ((MultiSelectFilter) oldFilters.get(j)).getActiveValues();
								TreeSet<String> activeValues = new TreeSet<String>();
								for (int k = 0; k < filternewlyData.getMultiSelectFilterList().get(i).getFilterValues().size(); k++) {
									if (oldActiveValues.contains(filternewlyData.getMultiSelectFilterList().get(i).getFilterValues().get(k).getFilterValue())) {
										activeValues.add(filternewlyData.getMultiSelectFilterList().get(i).getFilterValues().get(k).getFilterValue());
									}

								}
								filternewlyData.getMultiSelectFilterList().get(i).setActiveValues(activeValues);
							}
						}

					}
					// Boolean filters are not matched by name; the current BooleanFilter instances
					// replace the new data's boolean list as a whole.
					List<BooleanFilter> boolFilterList = new ArrayList<BooleanFilter>();
					for (int j = 0; j < oldFilters.size(); j++) {
						if (oldFilters.get(j) instanceof BooleanFilter) {
							boolFilterList.add(((BooleanFilter) oldFilters.get(j)));
						}
					}
					// carry over the boolean filters
					filternewlyData.setBooleanFilterList(boolFilterList);

					// Request code 111 is the one onActivityResult checks.
					resultsIntent.putExtra("flightfilter_key", filternewlyData);
					startActivityForResult(resultsIntent, 111);
				}
			} else if (taskCode == AsyncTaskCodes.TASKCODE_EIGHT.ordinal()) {
				// Marks the insertion started by startResultsInsertion as complete.
				SharedPreferenceUtils.setDatabaseInsertionComplete(this, true);
			}
		}
	}

	@Override
	public void onTaskError(String errorMsg, int taskCode) {
		if (!isFinishing()) {
			if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {

			} else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// When the detail screen returns result 1 for request 111, this screen also returns 1 and
		// finishes, so the result passes further down the back stack.
		if (requestCode == 111 && resultCode == 1) {
			setResult(1);
			finish();
		}
	}

	@Override
	protected void onServiceSuccess(ResponseContainer responses) {
	}

	@Override
	protected void onServiceError(ResponseContainer response, RequestCodes errorCode) {
	}

	@Override
	public void onFilterPanelClosed() {
		closeNavDrawer();
	}

	@Override
	protected void showPendingLoadError() {
		// Shows the saved load-failure text once, then clears it by storing an empty string, so it
		// does not show again.
		if (!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this))) {
			CommonUtils.displayErrorMessage(FlightGroupResultsActivity.this, FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this), false);
			FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData("", this);
		}
	}

	@Override
	public void onSortPanelClosed() {
		closeNavDrawer();
	}

	@Override
	public void onFilterReset() {
	}

	@Override
	protected void onBackgroundRestored() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The group and filter tasks are cancelled with interruption; the insertion task is
		// cancelled without interrupting its thread.
		if (groupFlightsTask != null) {
			groupFlightsTask.cancel(true);
		}
		if (filterTask != null) {
			filterTask.cancel(true);
		}
		if (insertTask != null) {
			insertTask.cancel(false);
		}
	}

	@Override
	public void openFlightGroup(String groupKey, int flightCount) {
		// Fills the detail intent with the group key, search request, interaction id and flight
		// count, then fetches the group's filter details; the intent starts only when
		// GroupFlightsTask succeeds.
		resultsIntent = new Intent(this, InternationalFlightSearchResultsActivity.class);
		resultsIntent.putExtra("flight_group_key", groupKey);

		resultsIntent.putExtra("search_flight_request_key", searchRequest);
		resultsIntent.putExtra("interactionid_key", interactionId);
		resultsIntent.putExtra("no_flights", flightCount);
		FlightSharedPreferenceUtils.storeTotalNoOfFlightsInGroup(flightCount, FlightGroupResultsActivity.this);
		// Any earlier group task is cancelled first, so a quick second tap does not leave two
		// fetches running.
		if (groupFlightsTask != null) {
			groupFlightsTask.cancel(true);
		}
		groupFlightsTask = new GroupFlightsTask(this, this, AsyncTaskCodes.TASKCODE_TWO.ordinal(), false, getHelper());
		groupFlightsTask.execute(new String[] { groupKey });

	}

	/**
	 * Flips the tapped view's selected state and the results view but leaves isGridView and the
	 * menu icon unchanged.
	 */
	View.OnClickListener viewToggleListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			v.setSelected(!v.isSelected());
			toggleResultsView();
		}
	};
	/**
	 * Set in onTaskSuccess when a filter returns nothing; clears all filters, puts the plain
	 * filter icon back and runs filtering again.
	 */
	private OnMessageDismissedListener dismissListener = new OnMessageDismissedListener() {

		@Override
		public void onMessageDismissed() {
			filterManager.resetFilters();
			setupRightMenu(R.drawable.actionbar_filter_layerlist);
			refreshFilteredResults();
		}
	};
	SlidingMenu.OnOpenedListener drawerOpenListener = new SlidingMenu.OnOpenedListener() {

		@Override
		public void onOpened() {

		}
	};
	/**
	 * Same close handling as the drawer-closed branch of onNavDrawerStateChanged: arms the toast
	 * and runs a pending refresh.
	 */
	SlidingMenu.OnClosedListener drawerClosedListener = new SlidingMenu.OnClosedListener() {

		@Override
		public void onClosed() {
			showFilterToast = true;
			if (filterChangePending) {
				if (filterManager.hasActiveFilters()) {
					setupRightMenu(R.drawable.actionbar_filteractive_layerlist);
				} else {
					setupRightMenu(R.drawable.actionbar_filter_layerlist);
				}
				dismissError(null);
				filterChangePending = false;
				refreshFilteredResults();
			}
		}
	};
	/**
	 * Subtracts the starting prices and casts the difference to int, giving ascending order; e.g.
	 * 4500 and 5200 give -700, which places the first group ahead.
	 */
	Comparator<FlightGroup> priceComparator = new Comparator<FlightGroup>() {
		@Override
		public int compare(FlightGroup object1, FlightGroup object2) {
			return comparePrices(object1, object2);
		}

		public int comparePrices(FlightGroup object1, FlightGroup object2) {
			return (int) (object1.getStartingPrice() - object2.getStartingPrice());
		}
	};

}
