/*
 * Shows the results of an international flight search and takes the user from choosing a flight to
 * the fare review screen. At creation it reads the filter and group from the intent, then reads
 * the stored search response from shared preferences to pick a one-way or round-trip results
 * fragment. Filter, sort and sector changes start background query tasks whose results all come
 * back to onTaskSuccess, keyed by task code, which pushes the lists into the fragment. Selecting a
 * flight (for round trips, after a combo lookup) sends a price request; its response either opens
 * the review screen or, when no seats are left, offers to rerun the search.
 */
package com.zalritro.flights.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.slidingmenu.lib.SlidingMenu;
import com.zalritro.appcommons.domains.UserDetails;
import com.zalritro.appcommons.interfaces.OnMessageDismissedListener;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonSdkConnector;
import com.zalritro.appcommons.utils.TextFormatter;
import com.zalritro.flights.R;
import com.zalritro.flights.asynctasks.FlightDetailsTask;
import com.zalritro.flights.asynctasks.OneWayFilterTask;
import com.zalritro.flights.asynctasks.RecentSelectionSaveTask;
import com.zalritro.flights.asynctasks.RoundTripComboTask;
import com.zalritro.flights.asynctasks.RoundTripFilterTask;
import com.zalritro.flights.asynctasks.SectorFlightsTask;
import com.zalritro.flights.fragments.FilterController;
import com.zalritro.flights.fragments.OneWayResultsFragment;
import com.zalritro.flights.fragments.RoundTripResultsFragment;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSortType;
import com.zalritro.flights.domains.SectorFilterDetails;
import com.zalritro.flights.domains.TripCriteria;
import com.zalritro.flights.interfaces.OnInternationalFlightClickListener;
import com.zalritro.flights.interfaces.OnInternationalFlightSelectedListener;
import com.zalritro.flights.interfaces.OnNoFlightsChangeListener;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.ActivityRequestCodes;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.networking.utils.ResponseCodes;
import com.zalritro.toolkit.domains.FlightDomainType;
import com.zalritro.toolkit.domains.FlightSearchCriteriaComplete;
import com.zalritro.toolkit.domains.database.FlightRecentSelection;
import com.zalritro.toolkit.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.toolkit.domains.database.InternationalFlightsData;
import com.zalritro.toolkit.payment.utils.SharedPreferenceForPayment;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.FlightTripType;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class InternationalFlightSearchResultsActivity extends BaseFlightActivity implements OnQueryCompleteListener,
		FilterController.FilterChangeListener, FilterController.FilterClickListener,FilterController.FilterDismissListener,
		OneWayResultsFragment.OneWayResultsListener,
		RoundTripResultsFragment.RoundTripResultsListener, OnInternationalFlightClickListener,
		OnInternationalFlightSelectedListener, OnNoFlightsChangeListener {

	/**
	 * Set when the right (filter) drawer opens and cleared on close, so only closing the filter
	 * drawer, not the left drawer, triggers a reload.
	 */
	private boolean rightDrawerOpened = false;
	private FilterController filterController;
	private Fragment resultsFragment;
	private boolean isRoundTrip = false;

	private FlightDetailsTask flightDetailsTask;
	private SectorFlightsTask sectorFlightsTask;
	private RoundTripFilterTask roundTripFilterTask;
	private OneWayFilterTask oneWayFilterTask;
	private RecentSelectionSaveTask recentSelectionTask;
	private RoundTripComboTask roundTripComboTask;

	/**
	 * maxFlightCount is the largest one-way result count seen so far and is the "out of" figure in
	 * the one-way count toast and in the header count.
	 */
	private int maxFlightCount = 0,returnFlightCount=0,pendingCountV=0,pendingCountW=0;
	/**
	 * Depart and return counts are kept apart because a sector query (task four) refreshes only
	 * the return list, and the total in the toast must still include the last depart count.
	 */
	private int departFlightCount=0;
	/**
	 * Set on every full drawer close and cleared after one toast, so the "Showing x out of y"
	 * toast appears at most once per filter session.
	 */
	private boolean showCountToast=false;
	private String interactionId;
	private FlightSearchRequest searchRequest;
	private FlightRecentSelection recentSelection;
	private InternationalFlightsData departFlight,returnFlight;
	private float fare;
	private String departFareType,returnFareType;
	/**
	 * True from a flight selection until the price response or price error arrives; on an OK
	 * response it resets the navigation button states of the booking screens.
	 */
	private boolean awaitingPriceCheck=false;
	/**
	 * Flight count read from the intent extra "no_flights", defaulting to 0, and shown in the
	 * sub-header.
	 */
	private int noFlightsCount;

	/**
	 * Clears any shown error whenever a drawer opens, and marks the filter drawer as opened only
	 * if the nav drawer check holds.
	 */
	SlidingMenu.OnOpenedListener drawerOpenedListener = new SlidingMenu.OnOpenedListener() {

		@Override
		public void onOpened() {
			dismissError(null);
			if(isNavDrawerOpen()){
				rightDrawerOpened = true;
			}
		}
	};

	/**
	 * Same close handling as onNavDrawerStateChanged: after the filter drawer was opened, the
	 * action bar icon reflects whether filters are active and the flights are reloaded with the
	 * new filters.
	 */
	SlidingMenu.OnClosedListener drawerClosedListener = new SlidingMenu.OnClosedListener() {

		@Override
		public void onClosed() {
			showCountToast=true;
			if(rightDrawerOpened){
				if(filterController.areFiltersApplied()){
					setupRightMenu(R.drawable.actionbar_filteractive_layerlist);
				}else{
					setupRightMenu(R.drawable.actionbar_filter_layerlist);
				}
				dismissError(null);
				rightDrawerOpened=false;
				reloadFlights();
			}
		}
	};

	/**
	 * Order matters: loadIntentExtras creates filterController before setupResultsView hands it to
	 * the right drawer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		DidComeFromOnCreate = true;
		loadIntentExtras();
		setupResultsView();
		restoreState(savedInstanceState);
	}

	
	/**
	 * Example: sub-header "route text | 40 Flights" with flightsCount 25 keeps everything up to
	 * and including the last '|' and gives "route text | 25 Flights". With no '|', lastIndexOf
	 * returns -1, the kept part is empty and the text becomes " 25 Flights".
	 */
	public void updateFlightCountHeader(final int flightsCount){
		//Keeping track of the highest number of flights fetched
		if(maxFlightCount<flightsCount){
			maxFlightCount = flightsCount;
		}
		String temp = ((TextView)getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview)).getText().toString();
		//Retaining the path till date and replacing only no of flights portion 
		//Text will begin with Date and will have no of flights after |
		temp = temp.substring(0, temp.lastIndexOf('|')+1)+" "+flightsCount+" Flights";
		setSubHeaderText(temp);

	}
	
	/**
	 * Only a thrown exception leads to the redirect, for example when the intent has no extras
	 * bundle. filterController is created before anything can throw, so it exists even on the
	 * redirect path, which finishes this activity while onCreate still goes on to set up the view.
	 */
	public void loadIntentExtras() {
		try {
			//Activity loaded from search, where data is stored in intents
			filterController=new FilterController();
			SectorFilterDetails filterObject = (SectorFilterDetails) getIntent().getExtras().getParcelable("flightfilter_key");
			String groupId=getIntent().getExtras().getString("flight_group_key");
			interactionId = getIntent().getExtras().getString("interactionid_key");
			filterController.setFromSearch(true);
			filterController.setSectorFilterDetails(filterObject);

			filterController.setGroupId(groupId);


		} catch (Exception e) {
			//Filter or GroupId passed is null =>Activity loaded using back button or notification
			redirectToGroupResults();

		}
	}

	/**
	 * The trip type comes from the search request stored in shared preferences, not from the
	 * intent. The bottom bar is inflated from its ViewStub the first time; once inflated the stub
	 * is gone and the existing bottom_bar view is reused.
	 */
	public void setupResultsView() {
		FlightSearchRequest mFlightSearchRequest = FlightSharedPreferenceUtils.getInternationalSearchResultsData(
				this).getInternationalFlightSearchResponse().getFlightSearchRequest();
		searchRequest = mFlightSearchRequest;
		if(mFlightSearchRequest.getTripType().equals(FlightTripType.ROUNDTRIP)){
			isRoundTrip = true;
			setupRoundTripFragment(mFlightSearchRequest);

		}
		else{
			setupOneWayFragment(mFlightSearchRequest);

		}
		
		noFlightsCount = getIntent().getIntExtra("no_flights", 0);

		setContentView(resultsFragment, false);
		setNavDrawerMode(1);
		setupRightDrawer(filterController);
		setupRightMenu(R.drawable.actionbar_filter_layerlist);
		updateHeader(mFlightSearchRequest.getTripList(),noFlightsCount);
		ViewStub bottomBarStub = (ViewStub) findViewById(R.id.bottom_bar_view_stub);
		RelativeLayout.LayoutParams bottomBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Pins the bottom bar to the bottom edge of the main content area.
		bottomBarParams.addRule(RelativeLayout.ALIGN_BOTTOM, findViewById(R.id.main_content).getId());

		ViewGroup bottomBarView;
		if (bottomBarStub != null) {
			bottomBarStub.setLayoutResource(R.layout.bottom_bar_stub);
			bottomBarStub.setLayoutParams(bottomBarParams);
			bottomBarView = (ViewGroup) bottomBarStub.inflate();
		} else {
			bottomBarView = (ViewGroup) findViewById(R.id.bottom_bar);
		}

		// Inflating against bottomBarView without attaching gives the row layout params created by
		// that parent, which the next line casts to RelativeLayout params.
		final LinearLayout bottomLayoutView = (LinearLayout) getLayoutInflater().inflate(R.layout.international_bottombar_layout, bottomBarView, false);
		RelativeLayout.LayoutParams bottomParams = (android.widget.RelativeLayout.LayoutParams) bottomLayoutView.getLayoutParams();
		bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bottomLayoutView.setLayoutParams(bottomParams);
		bottomBarView.addView(bottomLayoutView);

		FrameLayout contentFrame = (FrameLayout) findViewById(R.id.content_frame);

		RelativeLayout.LayoutParams contentFrameParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();

		if (isRoundTrip) {
			findViewById(R.id.price_relativelayout).setVisibility(View.VISIBLE);
			// Only round trips show the price bar, so only they reserve action bar plus session
			// timer height under the list to keep the last rows visible.
			contentFrameParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.actionbar_height) + getResources().getDimensionPixelOffset(R.dimen.session_timer_height);
		}

		contentFrame.setLayoutParams(contentFrameParams);

	}
	
	/**
	 * A missing custom view or sub-header view is caught and logged, leaving the header unchanged.
	 */
	public void setSubHeaderText(String text){
		try{

			TextView subheader = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.app_subheader_textview);
			subheader.setText(text);
		}
		catch(Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Stores a generic network error for the group results screen to display, then brings that
	 * screen forward (reusing its existing instance) and closes this one.
	 */
	private void redirectToGroupResults(){
		Intent intent = new Intent();
		intent.setClassName(this,FlightGroupResultsActivity.class.getName());
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData(AppCommonUtils
				.getNetworkErrorMessage(this, ResponseCodes.UNKNOWN.getResponseValue()), this);
		//Show error message later
		startActivity(intent);
		finish();

	}

	/**
	 * One-way mode uses only the first trip criterion for origin, destination and date.
	 */
	public void setupOneWayFragment(final FlightSearchRequest searchRequest){
		resultsFragment = new OneWayResultsFragment();
		List<TripCriteria> tripCriteriaList = searchRequest.getTripList();
		int noOfAdults = searchRequest.getNoOfAdults();
		int noOfChildren = searchRequest.getNoOfChildren();
		int noOfInfants = searchRequest.getNoOfInfants();
		((OneWayResultsFragment) resultsFragment).setPassengerCount(noOfAdults, noOfChildren, noOfInfants);
		((OneWayResultsFragment) resultsFragment).setTripDetails(tripCriteriaList.get(0).getOriginCode(), tripCriteriaList.get(0)
				.getDestinationCode(), tripCriteriaList.get(0).getDepartureDate());
	}

	/**
	 * Results come back under task code two and are shown as one-way combinations.
	 */
	public void fetchFlightDetails(String slno){
		flightDetailsTask = new FlightDetailsTask(this, this, AsyncTaskCodes.TASKCODE_TWO.ordinal(),
				false, getHelper());
		flightDetailsTask.execute(slno);
	}

	
	/**
	 * Each of the two side-by-side lists gets half the display width. The search request must hold
	 * at least two trip criteria: index 0 is the outbound leg and index 1 the return leg.
	 */
	public void setupRoundTripFragment(final FlightSearchRequest searchRequest) {//Split width
		resultsFragment = new RoundTripResultsFragment();
		Display display = getWindowManager().getDefaultDisplay(); 
		@SuppressWarnings("deprecation")
		int width = display.getWidth();
		((RoundTripResultsFragment) resultsFragment).setColumnWidth(width/2);


		List<TripCriteria> tripCriteriaList = searchRequest.getTripList();
		int noOfAdults = searchRequest.getNoOfAdults();
		int noOfChildren = searchRequest.getNoOfChildren();
		int noOfInfants = searchRequest.getNoOfInfants();
		((RoundTripResultsFragment) resultsFragment).setPassengerCount(noOfAdults, noOfChildren, noOfInfants);

		((RoundTripResultsFragment) resultsFragment).setDepartTripDetails(tripCriteriaList.get(0).getOriginCode(), tripCriteriaList.get(0)
				.getDestinationCode(), tripCriteriaList.get(0).getDepartureDate());
		((RoundTripResultsFragment) resultsFragment).setReturnTripDetails(tripCriteriaList.get(1).getOriginCode(), tripCriteriaList.get(1)
				.getDestinationCode(), tripCriteriaList.get(1).getDepartureDate());
	}


	
	/**
	 * An empty trip list leaves the freshly set custom view without city names or sub-header. City
	 * names are filled in only when the stored complete criteria has both names.
	 */
	public void updateHeader(List<TripCriteria> tripCriteriaList, int noOfFlights) {
		setCustomView(R.layout.actionbar_flightresults_layout);
		View rootView = getSupportActionBar().getCustomView();
		if (tripCriteriaList.size() != 0) {
			FlightSearchCriteriaComplete searchCriteria = FlightSharedPreferenceUtils.getCompleteSearchCriteria(this);
			if (searchCriteria != null && searchCriteria.getOriginCityName() != null && searchCriteria.getDestinationCityName() != null) {
				TextView textView = (TextView) rootView.findViewById(R.id.origin_header_textview);
				textView.setText(TextFormatter.capitaliseFirstLetterNimble(searchCriteria.getOriginCityName()));

				textView = (TextView) rootView.findViewById(R.id.dest_header_textview);
				textView.setText(TextFormatter.capitaliseFirstLetterNimble(searchCriteria.getDestinationCityName()));
			} 
			if (isRoundTrip) {
				ImageView imageView = (ImageView) rootView.findViewById(R.id.triptype_header_imageview);
				imageView.setImageResource(R.drawable.white_arrow_roundtrip);
				setSubHeaderText(FlightTextFormatter.formatRoundTripSubHeaderText(
						FlightCommonUtils.convertSearchInternationalFlightResultFormatToDate(tripCriteriaList.get(0).getDepartureDate()),
						FlightCommonUtils.convertSearchInternationalFlightResultFormatToDate(tripCriteriaList.get(1).getDepartureDate()),
						searchCriteria, noOfFlights));
			} else {
				ImageView imageView = (ImageView) rootView.findViewById(R.id.triptype_header_imageview);
				imageView.setImageResource(R.drawable.white_arrow_oneway);
				setSubHeaderText(FlightTextFormatter.formatOneWaySubHeaderText(
						FlightCommonUtils.convertSearchInternationalFlightResultFormatToDate(tripCriteriaList.get(0).getDepartureDate()),
						searchCriteria, noOfFlights));
			}
		}
	}


	/**
	 * Saved state is not read; the results view is rebuilt from shared preferences on every
	 * creation.
	 */
	public void restoreState(Bundle savedInstanceState) {

	}

	/**
	 * Installed as the inherited dismiss listener whenever a query returns nothing, so dismissing
	 * the "no results" message clears all filters and reloads the full list instead of leaving an
	 * empty screen.
	 */
	private OnMessageDismissedListener messageDismissedListener = new OnMessageDismissedListener() {

		@Override
		public void onMessageDismissed() {
			// Clearing filters
			filterController.clearFilters();
			setupRightMenu(R.drawable.actionbar_filter_layerlist);
			reloadFlights();
		}
	};


	
	@Override
	protected void onNavDrawerStateChanged(boolean leftOpen, boolean rightOpen) {
		// Opening the filter drawer hides any error and remembers that filters may change.
		if(isRightNavDrawerOpen()){
			dismissError(null);
			rightDrawerOpened = true;
		}
		else if (!leftOpen && !rightOpen) {
			//When Filters are closed
			showCountToast=true;
			if(rightDrawerOpened){
				if(filterController.areFiltersApplied()){
					setupRightMenu(R.drawable.actionbar_filteractive_layerlist);
				}else{
					setupRightMenu(R.drawable.actionbar_filter_layerlist);
				}
				dismissError(null);
				rightDrawerOpened=false;
				reloadFlights();

			}
		}
	}



	/**
	 * Valid only in round-trip mode, since it casts the fragment to the round-trip type. It uses
	 * the return list's sort order and type, and its result (task four) replaces only the return
	 * flights.
	 */
	public void fetchSectorFlights(int sector) {

		boolean sortBy = ((RoundTripResultsFragment) resultsFragment).isReturnSortAscending();
		FlightSortType secondarySort = ((RoundTripResultsFragment) resultsFragment).getReturnSortType();
		sectorFlightsTask = new SectorFlightsTask(this, this, AsyncTaskCodes.TASKCODE_FOUR.ordinal(),false, getHelper(),
				(secondarySort), sortBy, sector);
		sectorFlightsTask.execute(filterController.getFilterQueryBuilder());

	}

	/**
	 * Has no effect in one-way mode.
	 */
	public void applyFlightSelection(InternationalFlightCombinationsDataObject flightsCombinationRoundTrip) {
		if(isRoundTrip){
			((RoundTripResultsFragment) resultsFragment).applySelectedCombination(flightsCombinationRoundTrip);
		}

	}


	
	/**
	 * Both modes query with the current filter builder and the fragment's current sort settings.
	 * For round trips a single task returns depart and return flights together, which
	 * onTaskSuccess splits by sector number.
	 */
	public void reloadFlights(){

		if(isRoundTrip){
			//Fetch sorting prefs from fragment
			boolean filterSorting = ((RoundTripResultsFragment) resultsFragment).isDepartSortAscending();
			boolean sortBySector = ((RoundTripResultsFragment) resultsFragment).isReturnSortAscending();
			FlightSortType secondarySort = ((RoundTripResultsFragment) resultsFragment).getDepartSortType();
			FlightSortType primarySort = ((RoundTripResultsFragment) resultsFragment).getReturnSortType();
			roundTripFilterTask = new RoundTripFilterTask(this, this, AsyncTaskCodes.TASKCODE_THREE.ordinal(),
					false, getHelper(), secondarySort, primarySort,
					filterSorting, sortBySector, InternationalFlightSearchResultsActivity.this);
			roundTripFilterTask.execute(filterController.getFilterQueryBuilder()); 
		}
		else{
			boolean sortingMethod = ((OneWayResultsFragment) resultsFragment).isSortAscending();
			FlightSortType primarySortType = ((OneWayResultsFragment) resultsFragment).getSortType();
			oneWayFilterTask = new OneWayFilterTask(this, this,
					AsyncTaskCodes.TASKCODE_ONE.ordinal(), false, getHelper(), primarySortType, sortingMethod);
			oneWayFilterTask.execute(filterController.getFilterQueryBuilder());

		}
	}


	@Override
	public void onFilterApplied(Boolean filtersApplied) {
		reloadFlights();

	}

	@Override
	public void onTaskSuccess(List<Responsible> results, int taskCode) {
		if (!isFinishing()) {
			if (taskCode == AsyncTaskCodes.TASKCODE_ONE.ordinal()) {
				// An empty result shows the "not found" message and installs
				// messageDismissedListener, so dismissing the message clears the filters.
				if(results.size()==0){
					CommonUtils.displayErrorMessage(this,getString(R.string.flights_filter_results_not_found_error_message),false);
					onMessageDismissedListener = messageDismissedListener; 
				}
				List<InternationalFlightCombinationsDataObject> flightCombinationsList = new ArrayList<InternationalFlightCombinationsDataObject>();

				for (Responsible result : results) {
					flightCombinationsList.add((InternationalFlightCombinationsDataObject) result);
				}
				// Example: the first unfiltered load returns 40, so the maximum becomes 40 and no
				// toast shows; after filtering to 25 with showCountToast set, the toast reads
				// "Showing 25 out of 40 flights" once.
				if(maxFlightCount<results.size())
					maxFlightCount=results.size();
				if(maxFlightCount>0 && showCountToast && (results.size()<maxFlightCount)){
					Toast.makeText(getApplicationContext(),"Showing "+results.size()+" out of "+maxFlightCount+" flights", Toast.LENGTH_SHORT).show();
					showCountToast=false;
				}
				((OneWayResultsFragment) resultsFragment).setFlightCombinations(flightCombinationsList);

			} else if (taskCode == AsyncTaskCodes.TASKCODE_TWO.ordinal()) {
				// Flight details results use the same empty handling as a one-way reload but do
				// not touch the counts or toast.
				if(results.size()==0){
					CommonUtils.displayErrorMessage(this,getString(R.string.flights_filter_results_not_found_error_message),false);
					onMessageDismissedListener = messageDismissedListener; 
				}
				List<InternationalFlightCombinationsDataObject> flightCombinationsList = new ArrayList<InternationalFlightCombinationsDataObject>();
				for (Responsible result : results) {
					flightCombinationsList.add((InternationalFlightCombinationsDataObject) result);
				}
				((OneWayResultsFragment) resultsFragment).setFlightCombinations(flightCombinationsList);

			} else if (taskCode == AsyncTaskCodes.TASKCODE_THREE.ordinal()) {
				if(results.size()==0){
					CommonUtils.displayErrorMessage(this,getString(R.string.flights_filter_results_not_found_error_message),false);
					onMessageDismissedListener = messageDismissedListener; 
				}
				List<InternationalFlightsData> departFlights = new ArrayList<InternationalFlightsData>();
				List<InternationalFlightsData> returnFlights = new ArrayList<InternationalFlightsData>();
				for (Responsible result : results) {
					InternationalFlightsData info = (InternationalFlightsData) result;
					if(info.getSectorNo()==0)//Sector No is 0, when sector 1 and 1 when sector 2
						departFlights.add(info);
					else
						returnFlights.add(info);
				}
				((RoundTripResultsFragment) resultsFragment).setDepartFlights(departFlights);
				((RoundTripResultsFragment) resultsFragment).setReturnFlights(returnFlights);
				
				departFlightCount = departFlights.size();
				returnFlightCount = returnFlights.size();
				int currentFlightsCount = departFlightCount+returnFlightCount;
				// The stored group total is raised to the current count if it is smaller. Example:
				// group total 120, 30 depart plus 45 return gives "Showing 75 out of 120 flights";
				// 130 current flights would make the total 130 and show no toast.
				int totalFlights = FlightSharedPreferenceUtils.getTotalNoOfFlightsInGroup(this);
				if(currentFlightsCount>totalFlights)
					totalFlights = currentFlightsCount;
				if(showCountToast && (currentFlightsCount<totalFlights)) {
					showCountToast = false;
					Toast.makeText(getApplicationContext(),"Showing "+currentFlightsCount+" out of "+totalFlights+" flights", Toast.LENGTH_SHORT).show();
				}

			}
			else if (taskCode == AsyncTaskCodes.TASKCODE_FOUR.ordinal()) {
				if(results.size()==0){
					CommonUtils.displayErrorMessage(this,getString(R.string.flights_filter_results_not_found_error_message),false);
					onMessageDismissedListener = messageDismissedListener; 
				}
				List<InternationalFlightsData> flights=new ArrayList<InternationalFlightsData>();
				for(Responsible result:results){
					InternationalFlightsData info = (InternationalFlightsData) result;
					flights.add(info);
				}
				//Only the return flights are refreshed here
				returnFlightCount = flights.size();
				
				int currentFlightsCount = departFlightCount+returnFlightCount;
				int totalFlights = FlightSharedPreferenceUtils.getTotalNoOfFlightsInGroup(this);
				
				if(currentFlightsCount>totalFlights)
					totalFlights = currentFlightsCount;
				if(showCountToast && (currentFlightsCount<totalFlights)) {
					showCountToast = false;
					Toast.makeText(getApplicationContext(),"Showing "+currentFlightsCount+" out of "+totalFlights+" flights", Toast.LENGTH_SHORT).show();
				}

				((RoundTripResultsFragment) resultsFragment).setReturnFlights(flights);


			}
			else if(taskCode==AsyncTaskCodes.TASKCODE_FIVE.ordinal()){
				List<InternationalFlightCombinationsDataObject> combos = new ArrayList<InternationalFlightCombinationsDataObject>();
				for(Responsible combo : results){
					combos.add((InternationalFlightCombinationsDataObject) combo);
				}
				InternationalFlightCombinationsDataObject combo = combos.get(0);
				addSelectionAndGetPrice(departFlight, returnFlight, combo, combo.getTotalFare());

			}
			else if(taskCode==AsyncTaskCodes.TASKCODE_SEVEN.ordinal()){
				List<InternationalFlightCombinationsDataObject> combos = new ArrayList<InternationalFlightCombinationsDataObject>();
				for(Responsible combo : results){
					combos.add((InternationalFlightCombinationsDataObject) combo);
				}
				InternationalFlightCombinationsDataObject combo = combos.get(0);
				((RoundTripResultsFragment) resultsFragment).updateSelectedCombination(combo);

			}
			else if(taskCode==AsyncTaskCodes.TASKCODE_SIX.ordinal()){
				// The save task returns the stored selection, whose price request parameters are
				// kept in shared preferences.
				FlightRecentSelection params = (FlightRecentSelection) results.get(0);
				FlightSharedPreferenceUtils.storeFlightRecentSelectionParams(params.getRequestParams(), this);
			}
		}
	}



	@Override
	public void onTaskError(String errorMessage, int taskCode) {

	}

	/**
	 * Handles only the price response (request code base one). An OK response stores the review
	 * data, the chosen fare types, currency, super PNR and payment values, then opens the review
	 * screen with request code 111.
	 */
	@Override
	protected void onServiceSuccess(ResponseContainer response) {

		if(response.getRequestCode().equals(RequestCodes.REQUEST_CODE_BASE_ONE)){
			FlightReviewResponseContainer flightReviewResponseContainer =(FlightReviewResponseContainer)response;
			if (flightReviewResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue()) {
				if(awaitingPriceCheck){
					FlightSharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(), false, this);
					FlightSharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false, this);
					FlightSharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false, this);
				}
				Intent intent = new Intent(this, FlightReviewActivity.class);
				flightReviewResponseContainer.getFlightReviewResponse().setDepartFareType(departFareType);
				flightReviewResponseContainer.getFlightReviewResponse().setReturnFareType(returnFareType);
				FlightSharedPreferenceUtils.storeFlightReviewData(InternationalFlightSearchResultsActivity.this, flightReviewResponseContainer);
				FlightSharedPreferenceUtils.storeCurrencySymbol(InternationalFlightSearchResultsActivity.this, flightReviewResponseContainer.getFlightReviewResponse().getCurrencySymbol());
				SharedPreferenceUtils.storeSuperPNR(InternationalFlightSearchResultsActivity.this, flightReviewResponseContainer.getFlightReviewResponse().getSuperPnr());
				SharedPreferenceForPayment.storeYlp_Max(InternationalFlightSearchResultsActivity.this, flightReviewResponseContainer.getFlightReviewResponse().getYlp_max());
				SharedPreferenceForPayment.storeMiscellaneousData("is_full_amount_key", true,InternationalFlightSearchResultsActivity.this);
				startActivityForResult(intent,111);
			} 
			// Any response other than "no seats", including non-OK ones, saves the recent
			// selection built in addSelectionAndGetPrice.
			if(flightReviewResponseContainer.getResCode() != ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue()){
				saveRecentSelection(recentSelection);
			}else {
				new AlertDialog.Builder(this)
				.setCancelable(true)
				.setMessage(response.getResMessage())
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// This local is the stored generic search request, not the searchRequest
						// field. If it is null the OK button only closes the dialog.
						Request searchRequest = FlightSharedPreferenceUtils.getFlightSearchRequestCriteria(InternationalFlightSearchResultsActivity.this);
						if (searchRequest != null) {
							Intent intent = new Intent(InternationalFlightSearchResultsActivity.this,FlightResultFetcherActivity.class);
							intent.putExtra("search_flight_request_key",searchRequest);
							// The rerun search counts as international unless the stored domain
							// equals the domestic value, compared without regard to case.
							intent.putExtra("is_international", !FlightDomainType.DOM.getFlightDomainValue().equalsIgnoreCase(
									(String) searchRequest.getRequestParams().get("domain")));
							intent.putExtra("activity_key",getClass().getName());
							startActivityForResult(intent,ActivityRequestCodes.SEARCH_FLIGHTS_REQUEST.ordinal());
							// Closes this screen with RESULT_CANCELED so the earlier screen sees
							// that the results were abandoned while the search reruns.
							setResult(RESULT_CANCELED);
							finish();
							return;
						}
					}

				}).show();
			}
			// Cleared after every price response, whatever its result code.
			awaitingPriceCheck=false;
		}

	}	

	public void saveRecentSelection(FlightRecentSelection selection){
		recentSelectionTask = new RecentSelectionSaveTask(this, this,
				AsyncTaskCodes.TASKCODE_SIX.ordinal(), false, getHelper());
		recentSelectionTask.execute(selection);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result 1 from the review screen is passed back up and this screen closes, so the whole
		// results stack unwinds together.
		if (requestCode == 111) {
			if (resultCode == 1) {
				setResult(1);//Inform previous activity
				finish();
			}
		}
	}
	
	@Override
	protected void onServiceError(ResponseContainer response,
			RequestCodes requestCodes) {
		// A network failure only shows the message and leaves awaitingPriceCheck as it was; any
		// other price error clears it.
		if (response.getResCode() == ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()){
			CommonUtils.displayErrorMessage(this, AppCommonUtils.getNetworkErrorMessage(this, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()),false);
		}
		else if(requestCodes.equals(RequestCodes.REQUEST_CODE_BASE_ONE)){
			awaitingPriceCheck = false;
		}
	}

	@Override
	public void onInternationalFlightSelected(InternationalFlightCombinationsDataObject c,float f) {
		awaitingPriceCheck = true;
		departFareType = c.getOnwardFlightData().getfareType();
		SharedPreferenceUtils.storeDepartFlightDuration(c.getOnwardFlightData().getDuration(), this);
		addSelectionAndGetPrice(c.getOnwardFlightData(), null, c, f);
		trackingParams.clear();
		trackingParams.put("prodcut_name","flights");
		trackingParams.put("activity_name","InternationalFlightSearchResultsActivity");
		trackingParams.put("method_name","FlightSelectClick");
		trackingParams.put("param1",c.getOnwardFlightData().getAirlineName());
		CommonSdkConnector.trackEvent(trackingParams);

	}

	/**
	 * The fare type array has one NORMAL_FARE entry for one-way and two for round trip, the choice
	 * made by whether returnFlight is null, not by the isRoundTrip field. The email is an empty
	 * string when no user or email is stored. The built selection copies the price request
	 * parameters and is kept in the field, so the price response handler can save it afterwards.
	 */
	private void addSelectionAndGetPrice(InternationalFlightsData departFlight,InternationalFlightsData returnFlight,InternationalFlightCombinationsDataObject flightCombo,float fare){

		/*
		 * 1.Keep the selection details for saving as recent selection
		 * 2.Call price after this
		 */

		FlightFareType[] departFareType = {FlightFareType.NORMAL_FARE};
		String[] combos={flightCombo.getFlightIdCSV()};
		String[] fareSupplierIds = {flightCombo.getFltSupplierId()};
		boolean isRoundTrip = returnFlight!=null;
		if(isRoundTrip){
			departFareType = new FlightFareType[]{FlightFareType.NORMAL_FARE,FlightFareType.NORMAL_FARE};
		}

		UserDetails userDetails = SharedPreferenceUtils.getCurrentUser(this);
		String userEmail = "";
		if (userDetails!=null && userDetails.getEmailId() != null) {
			userEmail = userDetails.getEmailId();
		}
		Request request = FlightServiceRequestBuilder.buildFlightPriceRequest(interactionId, departFareType, combos, fare, fareSupplierIds, userEmail);
		String flightTravelClass = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(this);
		// The selection records the first trip leg, the passenger counts, the searched travel
		// class and the depart flight's airline, flight code, departure time and fare type.
		FlightRecentSelection recentSelection = new FlightRecentSelection(searchRequest.getTripList().get(0).getOriginCode(),searchRequest.getTripList().get(0).getDestinationCode() ,searchRequest.getNoOfAdults() ,searchRequest.getNoOfChildren(),
				searchRequest.getNoOfInfants(), searchRequest.getTripList().get(0).getDepartureDate(),flightTravelClass, departFlight.getAirlineCode(),departFlight.getYatraAirlineCode(), departFlight.getFlightCode(), departFlight.getDepartureTime(),fare, searchRequest.getFlightDomain(),departFlight.getfareType());
		if(isRoundTrip){
			recentSelection.setReturnDate(searchRequest.getTripList().get(1).getDepartureDate());
			recentSelection.setReturnFlightCode(returnFlight.getFlightCode());
			recentSelection.setReturnYatraAirlineCode(returnFlight.getYatraAirlineCode());
			recentSelection.setReturnAirlineCode(returnFlight.getAirlineCode());
			// The return flight's arrival time is what is stored as the return flight time.
			recentSelection.setReturnFlightTime(returnFlight.getArrivalTime());
		}
		recentSelection.setRequestParams(request.getRequestParams());
		this.recentSelection = recentSelection;
		FlightService
		.getFlightPrice(request,RequestCodes.REQUEST_CODE_BASE_ONE, this,this, true);
	}

	/**
	 * Both legs are kept in fields because the price request is sent only later, when the combo
	 * task (task five) returns the combination matching their serial numbers.
	 */
	@Override
	public void onInternationalRoundTripFlightSelected(
			InternationalFlightsData f1, InternationalFlightsData f2) {
		awaitingPriceCheck = true;
		departFlight=f1;
		returnFlight=f2;

		String departDuration = f1.getDuration();
		String returnDuration = f2.getDuration();

		SharedPreferenceUtils.storeDepartFlightDuration(departDuration, this);
		SharedPreferenceUtils.storeReturnFlightDuration(returnDuration, this);

		departFareType= f1.getfareType();
		returnFareType= f2.getfareType();
		roundTripComboTask = new RoundTripComboTask(this, this, AsyncTaskCodes.TASKCODE_FIVE.ordinal(), false, getHelper(), f1.getSlNo(), f2.getSlNo());
		roundTripComboTask.execute(); 
		trackingParams.clear();
		trackingParams.put("prodcut_name","flights");
		trackingParams.put("activity_name","InternationalFlightSearchResultsActivity");
		trackingParams.put("method_name","FlightIntRoundTripFlightSelect");
		trackingParams.put("param1",f1.getAirlineName());
		trackingParams.put("param2",f2.getAirlineName());
		CommonSdkConnector.trackEvent(trackingParams);
	}
	
	/**
	 * The caller picks the task code, which decides how onTaskSuccess uses the first combination
	 * returned, for example task seven to update the selected combination.
	 */
	public void fetchRoundTripFlightsBySlNo(int slNo1,int slNo2,int taskCode){
		new RoundTripComboTask(this, this, taskCode, false, getHelper(), slNo1, slNo2).execute();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reports the time from onCreate to the first resume once; later resumes skip it because
		// the flag is cleared here.
		if(DidComeFromOnCreate){
			long timeTaken = System.currentTimeMillis()-startTime;
			DidComeFromOnCreate=false;
			trackingParams.clear();
			trackingParams.put("prodcut_name","flights");
			trackingParams.put("activity_name","InternationalFlightSearchResultsActivity");
			trackingParams.put("method_name","InternationalFlightSearchResultsActivity");
			trackingParams.put("param1",timeTaken);
			CommonSdkConnector.trackUserTiming(trackingParams);
		}
	}
	
	@Override
	public void onDrawerCloseRequested() {
		closeNavDrawer();
	}


	@Override
	public void onFlightsRefreshRequested() {
		reloadFlights();
	}

	@Override
	public void onSectorSelected(int sector) {
		fetchSectorFlights(sector);
	}

	@Override
	public void onDepartFlightClickListener(int sector) {
		fetchSectorFlights(sector);
	}


	@Override
	protected void onEmptyResultsShown() {

	}

	@Override
	public void onFilterDismissed() {
		closeNavDrawer();
		dismissError(null);
		reloadFlights();
	}
	@Override
	public void onRetryRequested() {
		try{
		reloadFlights();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	protected void onFiltersCleared() {
		
	}

	@Override
	public void onNoFlightsChanged(int noOfFlights) {
		updateFlightCountHeader(noOfFlights);
	}
	
	/**
	 * Only the tasks still held in the fields are cancelled. The recent-selection save is
	 * cancelled without interrupting, so a save already running can finish; the others are
	 * interrupted.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(flightDetailsTask!=null)
			flightDetailsTask.cancel(true);
		if(sectorFlightsTask!=null)
			sectorFlightsTask.cancel(true);
		if(roundTripFilterTask!=null)
			roundTripFilterTask.cancel(true);
		if(oneWayFilterTask!=null)
			oneWayFilterTask.cancel(true);
		if(recentSelectionTask!=null)
			recentSelectionTask.cancel(false);
		if(roundTripComboTask!=null)
			roundTripComboTask.cancel(true);
	}
	
	/**
	 * An "errMsg" extra on a new intent is shown as an error on this screen. A null or empty
	 * message is ignored.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null) {
			String message = intent.getStringExtra("errMsg");
			if (message != null && message.length() > 0) {
				CommonUtils.displayErrorMessage(this, message, false);
			}
		}
	}


	
}
