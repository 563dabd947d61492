/*
 * Shows the international flight combinations passed in the launching intent, sorted by onward
 * duration, and turns a tapped row into a price request that opens the flight review screen. A tap
 * records analytics and runs a background task that loads combinations for the chosen onward
 * flight. The first combination returned is priced, unless it is marked as a branded fare: then a
 * branded-fare request is sent, and a fare picked in the resulting fragment comes back through
 * proceedWithFlight to build the final price request. The steps share departFlight,
 * selectedTotalFare, pendingCombination, priceRequest and recentSelection, so the order of calls
 * matters. A broadcast receiver, registered only between onStart and onStop, and a check in
 * onResume both open the session-expiry dialog.
 */
package com.zalritro.flights.activity;

import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.flight.OmnitureFlightTracker;
import app.logging.DebugLog;
import appconfig.ClientInfo;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.InternationalFlightAdapter2;
import com.zalritro.flights.asynctasks.InternationalFlightCombinationsTask;
import com.zalritro.flights.asynctasks.SaveRecentSelectionTask;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.international.InternationalBrandedFareResponseContainer;
import com.zalritro.flights.fragments.InternationalBrandedFareFragment;
import com.zalritro.flights.interfaces.OnInternationalBrandedFareGetItemClickListener;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.DialogYatraCareInfoForFlights;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.AnalyticsTracker;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.payment.utils.SharedPreferenceForPayment;
import com.zalritro.utilities.utils.SessionTimerDialog;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * The implemented listeners receive background-task results (onTaskSuccess), the two buttons of
 * the session dialog (onPositiveClick and onNegativeClick) and the fare picked in the branded-fare
 * fragment.
 */
public class InternationalFlightsListActivity extends FlightBaseActivity implements OnQueryCompleteListener, SessionTimerDialog.OnSessionTimerListener, OnInternationalBrandedFareGetItemClickListener {
	

	/**
	 * Set by proceedWithFlight and read once by the price-response branch of onServiceSuccess,
	 * which then resets it, so saved navigation-button states are cleared only for a response that
	 * follows a fresh selection.
	 */
	private boolean clearNavStack = false;
	/**
	 * Keeps the most recent save task started by saveRecentSelection; its result comes back to
	 * onTaskSuccess under TASKCODE_FIVE.
	 */
	private SaveRecentSelectionTask recentSelectionTask; 
	private int retryCount=0; 
	/**
	 * Created in onCreate; the price-response branch of onServiceSuccess dismisses it only if it
	 * is showing.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Read from the "flightSearchRequest" extra; trip index 0 supplies the onward leg and index 1
	 * the return date for a recent selection.
	 */
	private FlightSearchRequest searchRequest;
	/**
	 * True when the stored search query has a non-zero return date, meaning a zero return date
	 * marks a one-way search; it feeds the analytics flight type.
	 */
	private boolean roundTrip;
	/**
	 * Built by either price-request method and later given the reviewed total fare and saved in
	 * onServiceSuccess.
	 */
	private FlightRecentSelection recentSelection;
	/**
	 * Set on a row tap and again in proceedWithFlight; together with returnFareType it is copied
	 * onto the review response before that response is stored.
	 */
	private String departFareType;
	private String returnFareType;
	/*listener/receiver constants*/
	private static final String SESSION_TIMER_ACTION = "com.zalritro.SRPSessionTimer.TIMER";
	/**
	 * Loaded from shared preferences in onCreate and passed to both the price-request builder and
	 * the branded-fare request builder.
	 */
	private String internationalSearchId;
	/**
	 * Created at the end of onCreate, before onStart registers it.
	 */
	private BroadcastReceiver sessionTimerReceiver;
	/**
	 * Comes from the "SHOW_TIMER" extra and defaults to false; while it is false the receiver
	 * ignores every timer broadcast.
	 */
	private boolean showTimer = false;
	FlightSearchQueryObject searchQuery;
	/**
	 * A separate copy of the list the adapter holds, in the same sorted order, so the row index
	 * kept in a view's tag resolves to the same combination here.
	 */
	private ArrayList<InternationalFlightCombinationsDataObject> flightList;
	private boolean pendingFlag=false;
	/**
	 * Set from the first combination that the TASKCODE_ELEVEN task returns;
	 * fetchFlightPriceWithDetails takes its flight id CSV and supplier id from it, so the branded
	 * path depends on that task having finished first.
	 */
	private InternationalFlightCombinationsDataObject pendingCombination;
	/**
	 * The onward flight of the current selection, stored by proceedWithFlight and reused by the
	 * combinations task, the branded-fare fragment and the fragment's callback.
	 */
	private InternationalFlightsData departFlight;
	/**
	 * The fare of the last selection, handed to the branded-fare fragment.
	 */
	private float selectedTotalFare;
	/**
	 * Once a branded-fare request fails, fetchFlightPrice skips branded fares and goes straight to
	 * review; onStart clears it so the next visit tries again.
	 */
	private boolean brandedFareFailed = false;


	@Override
	protected void onStart() {
		super.onStart();
		brandedFareFailed = false;
		// From Android 13 the receiver flags are passed explicitly; older versions use the
		// overload without flags.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(sessionTimerReceiver, new IntentFilter(SESSION_TIMER_ACTION), Context.RECEIVER_EXPORTED);
		} else {
			registerReceiver(sessionTimerReceiver, new IntentFilter(SESSION_TIMER_ACTION));
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Pairs with the registration in onStart, so broadcasts reach the activity only while it
		// is started; onResume covers any expiry missed in between.
		unregisterReceiver(sessionTimerReceiver);
	}

	@Override
	protected void initLayout() {

	}
	/**
	 * The last price request built; it is sent to the review screen and also attached as
	 * "PRICE_REQUEST" after a successful price response.
	 */
	Request priceRequest;
	
	/**
	 * Draws a divider under each visible child, spanning the list's width inside its horizontal
	 * padding.
	 */
	class FlightDividerDecoration extends RecyclerView.ItemDecoration {

	    private Drawable dividerDrawable;

	    public FlightDividerDecoration(Context context) {
	        dividerDrawable = context.getResources().getDrawable(R.drawable.flight_divider);
	    }

	    @Override
	    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
	        int dividerLeft = parent.getPaddingLeft();
	        int dividerRight = parent.getWidth() - parent.getPaddingRight();

	        int childCount = parent.getChildCount();
	        for (int i = 0; i < childCount; i++) {
	            View child = parent.getChildAt(i);

	            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

	            int dividerTop = child.getBottom() + params.bottomMargin;
	            int dividerBottom = dividerTop + dividerDrawable.getIntrinsicHeight();

	            dividerDrawable.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
	            dividerDrawable.draw(c);
	        }
	    }
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.international_flights_list_layout);
		// searchQuery and roundTrip must be set before trackSearchResultsView runs below, because
		// the analytics parameters read both.
		searchQuery = SharedPreferenceUtils.getFlightSearchQueryObject(
				this);
		roundTrip = (searchQuery.getReturnDate() != 0);
		setupToolbar();
		searchRequest = getIntent().getParcelableExtra("flightSearchRequest");
		internationalSearchId =  SharedPreferenceUtils.getFlightSearchInternationId(this);
		// The extra arrives as an Object array and each element is cast back to a combination. Any
		// exception while building the list is only logged, and the list is then left without an
		// adapter.
		Object[] flightsList = (Object[])getIntent().getSerializableExtra("FLIGHTS_LIST");
		showTimer = getIntent().getBooleanExtra("SHOW_TIMER", false);
		
        progressDialog = new ProgressDialog(this);
        try {
			List<InternationalFlightCombinationsDataObject> flightList = new ArrayList<InternationalFlightCombinationsDataObject>() ;
			for (Object object : flightsList) {
				InternationalFlightCombinationsDataObject combinationObj = (InternationalFlightCombinationsDataObject) object;
				flightList.add(combinationObj);
			}
					
			 // Sorts ascending by onward flight duration, so the shortest journeys come first.
			 Collections.sort(flightList, new Comparator<InternationalFlightCombinationsDataObject>() {
			     public int compare(InternationalFlightCombinationsDataObject o1, InternationalFlightCombinationsDataObject o2) {
			         return o1.getOnwardFlightData().getDuration().compareTo(o2.getOnwardFlightData().getDuration());
			     }
			});
			 trackSearchResultsView(flightList);


			// Copies the list after sorting, so this field and the adapter see the same order.
			this.flightList= new ArrayList<InternationalFlightCombinationsDataObject>(flightList);
			InternationalFlightAdapter2 mAapter = new InternationalFlightAdapter2(this, flightList,this);
			RecyclerView view = (RecyclerView) findViewById(R.id.flight_list);
			view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
			view.setAdapter(mAapter);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		// Timer broadcasts carry the remaining time in milliseconds under "TIME" and the timer
		// state ordinal under "STATE".
		sessionTimerReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (isShowTimer(InternationalFlightsListActivity.this)) {
					long remainingTime = intent.getLongExtra("TIME", -1);
					int timerState = intent.getIntExtra("STATE", -1);
					// The long is cast to int before the division. For example, 125000 ms gives 2
					// minutes, and 125000 % 60000 = 5000 gives 5 seconds. A missing TIME of -1
					// gives 0 and 0.
					int min = (int) remainingTime/(60*1000);
					int sec = ((int) (remainingTime%(60*1000L)))/1000;

					// STARTED ticks are only logged; STOPPED means the session has ended and opens
					// the non-cancelable dialog. A missing STATE of -1 matches neither.
					if(timerState == FlightSharedPreferenceUtils.SessionTimerState.STARTED.ordinal()) {
						DebugLog.debugTagged(BaseDrawerActivity.class.getSimpleName(), "Time remaining : " + min + " min " + sec + " sec");
					}
					else if(timerState == FlightSharedPreferenceUtils.SessionTimerState.STOPPED.ordinal()) {
						showSessionTimerDialog();
					}
				}
			}
		};
	}
	

	/**
	 * The session dialog's positive button, labelled as a new search, returns to the booking
	 * screen; CLEAR_TOP together with SINGLE_TOP reuses an existing instance in the task.
	 */
	@Override
	public void onPositiveClick() {
		Intent intent = new Intent(this, FlightBookingActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}
	/**
	 * The refresh button clears everything above the result fetcher; without SINGLE_TOP a
	 * standard-mode target instance is recreated, so the search runs again.
	 */
	@Override
	public void onNegativeClick() {
		Intent intent = new Intent(this, InternationalFlightResultFetcherActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	/**
	 * Builds the price request for a selection without a chosen branded fare: one NORMAL_FARE
	 * entry for one-way, or two when a return flight is given. It also prepares recentSelection
	 * from the search request and the onward flight. It then either requests branded fares or
	 * opens review directly.
	 */
	private void fetchFlightPrice(InternationalFlightsData departFlightData, InternationalFlightsData returnFlightData, final InternationalFlightCombinationsDataObject selectedCombination, float totalFare){

		FlightFareType[] fareTypes = {FlightFareType.NORMAL_FARE};

		String[] flightIdCSV = {selectedCombination.getFlightIdCSV()};
		String[] vendorId = {selectedCombination.getFltSupplierId()};
		boolean roundTrip = returnFlightData != null;

		FlightFareType[] fareTypesForRT = {FlightFareType.NORMAL_FARE,FlightFareType.NORMAL_FARE};

		FlightFareType[] combinedFare = roundTrip ? fareTypesForRT : fareTypes;
		UserDetails user = SharedPreferenceForLogin.getCurrentUser(this);
		// An empty email is sent when no user is logged in or the user has no email.
		String emailId="";
		if(user!=null && user.getEmailId()!=null)
			emailId = user.getEmailId();
		// The fare name and fare id are empty here; fetchFlightPriceWithDetails fills them once a
		// branded fare is chosen.
		priceRequest = FlightServiceRequestBuilder.buildFlightPriceRequest(internationalSearchId, combinedFare, flightIdCSV
				,totalFare,vendorId,emailId,"","");

		String travelClass = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(this);

		FlightRecentSelection currSelection = new FlightRecentSelection(searchRequest.getTripList().get(0).getOriginCode(), searchRequest.getTripList().get(0).getDestinationCode(), searchRequest.getNoOfAdults(), searchRequest.getNoOfChildren(), searchRequest.getNoOfInfants(),
				searchRequest.getTripList().get(0).getDepartureDate(), travelClass, departFlightData.getAirlineCode(), departFlightData.getYatraAirlineCode(), departFlightData.getFlightCode(), departFlightData.getDepartureTime(), totalFare, searchRequest.getFlightDomain(),departFlightData.getfareType());

		// Return-leg fields take the date from trip index 1, so a round-trip search request must
		// hold two trips.
		if(roundTrip){
			currSelection.setReturnDate(searchRequest.getTripList().get(1).getDepartureDate());
			currSelection.setReturnFlightCode(returnFlightData.getFlightCode());
			currSelection.setReturnYatraAirlineCode(returnFlightData.getYatraAirlineCode());
			currSelection.setReturnAirlineCode(returnFlightData.getAirlineCode());
			currSelection.setReturnFlightTime(returnFlightData.getArrivalTime());
		}

		// The request parameters ride along with the saved selection so that onTaskSuccess can
		// store them after the save task finishes.
		currSelection.setRequestParams(priceRequest.getRequestParams());
		recentSelection = currSelection;

		// The branded-fare screen is shown only for combinations flagged 1 and only while no
		// branded request has failed. Otherwise the plain price request goes to review, and the
		// branded response later starts the second pass.
		if (selectedCombination.isBrandedFare()==1
				&& !brandedFareFailed) {
			fetchBrandedFare(selectedCombination);

		} else {
			startFlightReview(priceRequest);
		}

	}
	/**
	 * Second pass, after the user picks a branded fare: the request carries fareName and fareId
	 * and is built from pendingCombination instead of a passed combination. It always opens
	 * review, so the branded fragment is not shown again.
	 */
	private void fetchFlightPriceWithDetails(InternationalFlightsData departFlightData, InternationalFlightsData returnFlightData, float totalFare, String fareId, String fareName){

		FlightFareType[] fareTypes = {FlightFareType.NORMAL_FARE};

		String[] flightIdCSV = {pendingCombination.getFlightIdCSV()};
		String[] vendorId = {pendingCombination.getFltSupplierId()};
		boolean roundTrip = returnFlightData != null;

		FlightFareType[] fareTypesForRT = {FlightFareType.NORMAL_FARE,FlightFareType.NORMAL_FARE};

		FlightFareType[] combinedFare = roundTrip ? fareTypesForRT : fareTypes;
		UserDetails user = SharedPreferenceForLogin.getCurrentUser(this);
		String emailId="";
		if(user!=null && user.getEmailId()!=null)
			emailId = user.getEmailId();
		priceRequest = FlightServiceRequestBuilder.buildFlightPriceRequest(internationalSearchId, combinedFare, flightIdCSV
				,totalFare,vendorId,emailId,fareName,fareId);

		String travelClass = FlightSharedPreferenceUtils.getSearchedFlightTravelClass(this);

		FlightRecentSelection currSelection = new FlightRecentSelection(searchRequest.getTripList().get(0).getOriginCode(), searchRequest.getTripList().get(0).getDestinationCode(), searchRequest.getNoOfAdults(), searchRequest.getNoOfChildren(), searchRequest.getNoOfInfants(),
				searchRequest.getTripList().get(0).getDepartureDate(), travelClass, departFlightData.getAirlineCode(), departFlightData.getYatraAirlineCode(), departFlightData.getFlightCode(), departFlightData.getDepartureTime(), totalFare, searchRequest.getFlightDomain(),departFlightData.getfareType());

		if(roundTrip){
			currSelection.setReturnDate(searchRequest.getTripList().get(1).getDepartureDate());
			currSelection.setReturnFlightCode(returnFlightData.getFlightCode());
			currSelection.setReturnYatraAirlineCode(returnFlightData.getYatraAirlineCode());
			currSelection.setReturnAirlineCode(returnFlightData.getAirlineCode());
			currSelection.setReturnFlightTime(returnFlightData.getArrivalTime());
		}

		currSelection.setRequestParams(priceRequest.getRequestParams());
		recentSelection = currSelection;
		startFlightReview(priceRequest);


	}
	/**
	 * Started for a result with retryLimit as the request code; onActivityResult matches that code
	 * to show the review screen's message. REORDER_TO_FRONT brings an existing review instance
	 * forward instead of stacking another.
	 */
	private void startFlightReview(Request priceRequest) {
		Intent intent = new Intent(InternationalFlightsListActivity.this, FlightReviewActivity.class);
		intent.putExtra("FLIGHT_REVIEW_REQUEST", priceRequest);
		intent.putExtra("IS_CAME_FROM_ACTIVITY", "InternationalFlightsListActivity");
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		startActivityForResult(intent, retryLimit);
	}
	
	@Override
	public void onServiceSuccess(ResponseContainer response, RequestCodes requestCode) {
		if (requestCode.equals(RequestCodes.REQUEST_CODE_BASE_ONE)) {
			if(progressDialog!=null && progressDialog.isShowing())
				progressDialog.dismiss();
			FlightReviewResponseContainer container = (FlightReviewResponseContainer) response;

			// Only an OK response stores the review data, currency, super PNR and payment maximum
			// in preferences and opens review. The review activity reads those preferences, so
			// they are written before startActivity.
			if(container.getResCode() == ResponseCodes.OK.getResponseValue()){

				// Resets the saved navigation states of review, passenger and payment when the
				// response follows a fresh selection.
				if(clearNavStack) {
					SharedPreferenceUtils.storeNavButtonState(FlightReviewActivity.class.getName(),
							false, this);
					SharedPreferenceUtils.storeNavButtonState(PassengerActivity.class.getName(), false,
							this);
					SharedPreferenceUtils.storeNavButtonState(PaymentOptionsActivity.class.getName(), false,
							this);
				}

				Intent intent = new Intent(InternationalFlightsListActivity.this, FlightReviewActivity.class);
				intent.putExtra("PRICE_REQUEST", priceRequest);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				container.getFlightReviewResponse().setDepartFareType(departFareType);
				container.getFlightReviewResponse().setReturnFareType(returnFareType);
				FlightSharedPreferenceUtils.storeFlightReviewData(InternationalFlightsListActivity.this, container);
				FlightSharedPreferenceUtils.storeCurrencySymbol(InternationalFlightsListActivity.this, container.getFlightReviewResponse().getCurrencySymbol());
				SharedPreferenceUtils.storeSuperPNR(InternationalFlightsListActivity.this,container.getFlightReviewResponse().getSuperPnr());
				SharedPreferenceForPayment.storeYlp_Max(InternationalFlightsListActivity.this, container.getFlightReviewResponse().getYlp_max());

				// The saved recent selection takes the total fare confirmed by review rather than
				// the fare shown in the list.
				recentSelection.setFlightPrice(container.getFlightReviewResponse().getFlightFareDetails().getTotalFare());
				startActivity(intent);
			}

			// Any code other than NO_SEATS_AVAILABLE, OK or not, saves the recent selection. No
			// seats instead shows the server message and returns to the fetcher with
			// isFromLastSeatBooked so the search reloads.
			if(container.getResCode() != ResponseCodes.NO_SEATS_AVAILABLE.getResponseValue())
				saveRecentSelection(recentSelection);

			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);

				builder.setCancelable(true)
						.setMessage(response.getResMessage())
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {

								dialog.dismiss();
								Intent searchIntent = new Intent(InternationalFlightsListActivity.this,
										InternationalFlightResultFetcherActivity.class);
								searchIntent.putExtra("isFromLastSeatBooked", true);
								searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivity(searchIntent);
								finish();
							}
						}).show();

			}

			// Reset after every price response.
			clearNavStack=false;
		}
		else if (response.getRequestCode() != null && response.getRequestCode() == RequestCodes.REQUEST_CODES_NINE) {
			InternationalBrandedFareResponseContainer internationalBrandedFareResponseContainer = (InternationalBrandedFareResponseContainer)response;
			// A successful branded response clears the failure flag and opens the fare picker. The
			// picker gets the onward flight, no return flight and the fare of the tapped row, and
			// its item clicks come back through onInternationalBrandedFareGetItemClickListener.
			if (internationalBrandedFareResponseContainer.getResCode() == ResponseCodes.OK.getResponseValue() && 
					internationalBrandedFareResponseContainer.getInternationalBrandedFareResponse() != null) {
				brandedFareFailed = false;
				DebugLog.debug("international branded fare data:::::::"+internationalBrandedFareResponseContainer.getInternationalBrandedFareResponse().getMsid());
				DebugLog.debug("international branded fare data type:::::::"+internationalBrandedFareResponseContainer.getInternationalBrandedFareResponse().getBrandBenefits().get(0).getType());
				InternationalBrandedFareFragment internationalBrandedFareFragment = new InternationalBrandedFareFragment(searchQuery,this,
							 internationalBrandedFareResponseContainer.getInternationalBrandedFareResponse(),
							 departFlight, null,selectedTotalFare);
				internationalBrandedFareFragment.show(getSupportFragmentManager(), "internationalbrandedFareFragment");
			} else {
				// A failed branded response shows the server message; the flag makes the next tap
				// on this screen skip branded fares.
				brandedFareFailed = true;
			   CommonUtils.displayErrorMessage(InternationalFlightsListActivity.this, internationalBrandedFareResponseContainer.getResMessage(), false );
			}

		}
			
	}

	
	@Override
	public void onServiceError(ResponseContainer arg0, RequestCodes requestCode) {
		// Only branded-fare errors are handled here; price-request errors leave the state
		// unchanged.
		if(requestCode!=null && requestCode.equals(RequestCodes.REQUEST_CODES_NINE)){
			brandedFareFailed = true;
		}
	}

	public void saveRecentSelection(FlightRecentSelection recentSelection) {
		// TASKCODE_FIVE is how onTaskSuccess recognises the save result.
		recentSelectionTask = new SaveRecentSelectionTask(this, this, AsyncTaskCodes.TASKCODE_FIVE.ordinal(), false, getHelper());
		recentSelectionTask.execute(recentSelection);
	}

	@Override
	public void onTaskSuccess(List<Responsible> resultList, int taskCode) {

		// TASKCODE_FIVE returns the saved selection, whose request parameters are kept in
		// preferences.
		if (taskCode == AsyncTaskCodes.TASKCODE_FIVE.ordinal()) {
			FlightRecentSelection currRecentSelection = (FlightRecentSelection) resultList.get(0);
			FlightSharedPreferenceUtils.storeFlightRecentSelectionParams(currRecentSelection.getRequestParams(), this);
		} else if (taskCode == AsyncTaskCodes.TASKCODE_ELEVEN.ordinal()) {
			// TASKCODE_ELEVEN returns combinations for departFlight. The first one is priced as
			// one-way with its own total fare and is kept as pendingCombination for a later
			// branded pass.
			List<InternationalFlightCombinationsDataObject> combinationList = new ArrayList<InternationalFlightCombinationsDataObject>();
			for (Responsible obj : resultList) {
				InternationalFlightCombinationsDataObject combinationObj = (InternationalFlightCombinationsDataObject) obj;
				combinationList.add(combinationObj);
			}
			InternationalFlightCombinationsDataObject selectedCombinations = combinationList.get(0);
			pendingCombination = selectedCombinations;
			fetchFlightPrice(departFlight, null, selectedCombinations, selectedCombinations.getTotalFare());
		}
	}

	/**
	 * Fills the shared params map with search and selection details for a user-properties
	 * dispatch; any exception is printed and swallowed, so analytics cannot stop a selection.
	 */
	private void trackFlightSelection(InternationalFlightsData departFlightData, InternationalFlightsData returnFlightData, float totalFare) {
		try {
			// Clearing first keeps keys from an earlier dispatch, such as return dates, out of
			// this one.
			params.clear();
	params.put("prodcut_name", "flights");
	params.put("activity_name", "FlightSearchResultsActivity");
	params.put("method_name", "FlightSelectClick");
	params.put("param1", searchQuery.getOriginCityName());
	params.put("param2", searchQuery.getDestinationCityName());
	params.put("param3", searchQuery.getReturnDate() == 0 ? "One Way" : "Round Trip");
	params.put("param4", searchQuery.getTravelClass());
	params.put("param5", searchQuery.getNoAdults());
	params.put("param6", AppCommonUtils.ISOToDateString(searchQuery.getDepartDate()));
	params.put("departDateEpoch",CommonUtils.covertTimeIntoDate(searchQuery.getDepartDate()));
	if(searchQuery.getReturnDate() != 0){
		params.put("param7", AppCommonUtils.ISOToDateString(searchQuery.getReturnDate()));
		params.put("returnDateEpoch",CommonUtils.covertTimeIntoDate(searchQuery.getReturnDate()));
	}
	params.put("param8", searchQuery.getNoChildren());
	params.put("param9", searchQuery.getNoInfants());
	// Total passengers, for example 2 adults + 1 child + 1 infant = 4.
	params.put("param10", (searchQuery.getNoInfants()+searchQuery.getNoChildren()+searchQuery.getNoAdults()));

	params.put("param_origin_city_code", searchQuery.getOriginCityCode());
	params.put("param_dest_city_code", searchQuery.getDestinationCityCode());
	params.put("depart_flight_id", departFlightData.getFlightCode());
	params.put("flight_type", searchQuery.isInternational()?"INT":"DOM");

	params.put("Departure Flight Airlines",departFlightData.getAirlineName());
	params.put("Departing Arrival Date",departFlightData.getArrivalDateTime());
	params.put("Departing Depart Date",departFlightData.getDepartDateTime());
	// Without a return flight the return id and arrival keys are still sent, as empty strings.
	if(returnFlightData != null) {
		params.put("Returning Arrival Date",returnFlightData.getArrivalDateTime());
		params.put("Returning Depart Date",returnFlightData.getDepartDateTime());
		params.put("return_flight_id", returnFlightData.getFlightCode());
	} else {
		params.put("Returning Arrival Date","");
		params.put("return_flight_id", "");
	}

	params.put("Departure Flight Price",departFlightData.getTotalfare());
	boolean isRoundTrip = searchQuery.getReturnDate() == 0 ? false : true;

	String tripType = isRoundTrip ? "Round Trip" : "One Way";
	params.put("Total Price",totalFare);
	// Return airline and price are added only for a round-trip search that also has return data.
	if(tripType.equals("Round Trip") && returnFlightData != null){
		params.put("Returning Flight Airlines",returnFlightData.getAirlineName());
		params.put("Returning Flight Price",returnFlightData.getTotalfare());

	}

	params.put("Fare Type",departFlightData.getfareType()!=null? departFlightData.getfareType():"");
	AnalyticsDispatcher.dispatchUserProperties(params);

		}
		catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onTaskError(String arg0, int arg1) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsDispatcher.dispatchActivityDestroyed(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsDispatcher.dispatchActivityStopped(this);
		// Catches a session that expired while the receiver was unregistered, by checking the
		// timer state stored in preferences.
		if(FlightSharedPreferenceUtils.getTimerState(this) == FlightSharedPreferenceUtils.SessionTimerState.STOPPED.ordinal())
			showSessionTimerDialog();
	}
	/**
	 * Sends one search-results view event combining the page fields and search fields with two
	 * fixed keys; failures, including those from building the page fields, are only logged.
	 */
	private void trackSearchResultsView(List<InternationalFlightCombinationsDataObject> flightCombinationList) {
		try
		{
			OmniturePOJO omniturePOJO = buildOmniturePojo();

			HashMap<String, String> searchMap = buildSearchOmnitureParams();
			searchMap.put("adobe.event.searchinter", "1");
			searchMap.put("adobe.moreflights.vendorname", "b2c");
			omniturePOJO.setMap(searchMap);
			com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO,InternationalFlightsListActivity.this);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());

		}
	}
	/**
	 * A user id equal to "guest", ignoring case, marks a guest; guests get an empty user id and
	 * the rest get their own id.
	 */
	public OmniturePOJO buildOmniturePojo() {
		OmniturePOJO omniturePOJO = new OmniturePOJO();
		omniturePOJO.setPageName("yt:flight:int:srp:select");
		omniturePOJO.setLob("flight");
		omniturePOJO.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
		omniturePOJO.setPageType("business");
		omniturePOJO.setSessionId(ServiceRequest.getSessionId());
		omniturePOJO.setScreenload("1");
		omniturePOJO.setScreenloadTime(" ");
		omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(this).getUserId());
		omniturePOJO.setSiteSection("flight srp");

		omniturePOJO.setSiteSubsectionLevel1("international flight");

		omniturePOJO.setSiteSubsectionLevel2("select route");
		omniturePOJO.setSiteSubsectionLevel3(" ");
		omniturePOJO.setMcvid(OmniturePOJO.getMCVID());

		return omniturePOJO;
	}

	/**
	 * Every value is sent as a string; for a one-way search the return date is 0, so "arrdate" is
	 * "0".
	 */
	public HashMap<String, String> buildSearchOmnitureParams() {
		HashMap<String, String> omnitureParamsMap = new HashMap<>();
		omnitureParamsMap.put("adobe.fsearch.flightType", roundTrip ? "RoundTrip" : "OneWay");
		omnitureParamsMap.put("adobe.fsearch.origin", searchQuery.getOriginCityCode());
		omnitureParamsMap.put("adobe.fsearch.destination", searchQuery.getDestinationCityCode());
		omnitureParamsMap.put("adobe.fsearch.depdate", String.valueOf(searchQuery.getDepartDate()));
		omnitureParamsMap.put("adobe.fsearch.arrdate", String.valueOf(searchQuery.getReturnDate()));
		omnitureParamsMap.put("adobe.fsearch.adults", String.valueOf(searchQuery.getNoAdults()));
		omnitureParamsMap.put("adobe.fsearch.infants", String.valueOf(searchQuery.getNoInfants()));

		omnitureParamsMap.put("adobe.fsearch.class", searchQuery.getTravelClass());
		omnitureParamsMap.put("adobe.fsearch.child", String.valueOf(searchQuery.getNoChildren()));
		return omnitureParamsMap;

	}



	/**
	 * Puts the custom header view in the action bar, sets the filter icon as the right menu and
	 * keeps the right drawer hidden.
	 */
	public void setupToolbar() {
		setCustomView(R.layout.toolbar_custom_header_sub_header_view);
		
		getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		setupRightMenu(R.drawable.actionbar_filter_layerlist);
		TextView headerTextView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
		headerTextView.setText(TextFormatter.capitaliseFirstLetterNimble(
				"Select Your Flight"));
		
		showOrHideRightDrawer(false);
		
	}

	/**
	 * Writes the header's detail line; a missing view or action bar is logged instead of thrown.
	 */
	private void setHeaderText(String string) {
		try
		{
			TextView tv = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.textViewDetails);
			tv.setText(string);
		}catch (Exception e){
			DebugLog.error(e.getMessage());
		}
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);

		// A view's tag holds its row index; it is turned into a string and parsed, so it must read
		// as an integer index into flightList.
		if (view.getId() == R.id.iv_yatra_care_info_icon) {
			DialogYatraCareInfoForFlights dialog = DialogYatraCareInfoForFlights
					.newInstance(flightList.get(Integer.parseInt(""+view.getTag())).isSdfc(),flightList.get(Integer.parseInt(""+view.getTag())).isBba());

			dialog.show(getSupportFragmentManager(), "dialog");

		} else if (view.getId() == R.id.front_linearlayout) {
				final View v = view;
				view.setEnabled(false);
				InternationalFlightCombinationsDataObject combination = flightList.get(Integer.parseInt(""+view.getTag()));
				float totFare = combination.getTotalFare();
				departFareType = combination.getOnwardFlightData().getfareType();
				proceedWithFlight(combination.getOnwardFlightData(), totFare, false, "", "");
			new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
					v.setEnabled(true);
					}
				}, 500);

			}

	}
	/**
	 * Entry point for both passes. From a row tap (isBrandedFarePresent false) it tracks the
	 * choice and loads combinations for the flight. From the branded picker (true) it prices
	 * directly with the chosen fare id and name. Both paths store the flight, duration and fare
	 * type first and send the same analytics afterwards.
	 */
	public void proceedWithFlight(InternationalFlightsData departCombinationNew,float totfare,boolean isBrandedFarePresent,String fareId,String fareName){
		clearNavStack = true;

		InternationalFlightCombinationsDataObject departCombination =null;
		selectedTotalFare = totfare;
		departFlight = departCombinationNew;
		// A new combination wrapping only the onward flight, used just for the tracker call below.
		departCombination = new InternationalFlightCombinationsDataObject();
		departCombination.setOnwardFlightData(departCombinationNew);

		SharedPreferenceUtils.storeDepartFlightDuration(departCombinationNew.getDuration(),this);
		departFareType = departFlight.getfareType();
		FlightSharedPreferenceUtils.storeDepartFareType(departFareType, this);
		//fetch combinations to book the flight combination
		if(isBrandedFarePresent){
			// Depends on pendingCombination from an earlier TASKCODE_ELEVEN result; the picker
			// only opens after that.
			fetchFlightPriceWithDetails(departFlight,null,totfare,fareId,fareName);
		} else {
			trackItemClick(departCombinationNew,null,totfare);
			trackFlightSelection(departCombinationNew,null,totfare);
			// Looks up combinations by the flight's serial number with 0 as the second key; the
			// result arrives in onTaskSuccess under TASKCODE_ELEVEN.
			new	InternationalFlightCombinationsTask(InternationalFlightsListActivity.this, InternationalFlightsListActivity.this, AsyncTaskCodes.TASKCODE_ELEVEN.ordinal(),false,getHelper(), departFlight.getSlNo(),0).execute();
		}

		OmnitureFlightTracker.trackIntSrpAction("action_type_proceed", roundTrip, searchQuery, null,0, departCombination, departFareType, returnFareType, this);

		params.clear();
		params.put("prodcut_name", "flights");
		params.put("activity_name", "InternationalFlightSearchResultsActivity");
		params.put("method_name", "FlightIntRoundTripFlightSelect");
		params.put("param1", departFlight.getAirlineName());
		AnalyticsDispatcher.dispatchUserProperties(params);

	}

	/**
	 * Logs an item-click event with one product bundle per non-null leg, index 1 for onward and 2
	 * for return, each priced at the same total fare.
	 */
	public void trackItemClick(InternationalFlightsData departCombinationData, InternationalFlightsData returnCombinationData,float totfare) {
		String tripType = SharedPreferenceUtils.getTripTypeGA(this);
		Bundle bundle = new Bundle();
		bundle.putString("item_list_name", "Search Results|All");
		bundle.putString("channel", "B2C");
		bundle.putString("screen_name", "Android|B2C|Flight|"+ FlightService.getFlightTenant(this) +"com/zalritro/flights/activity/InternationalFlightsListActivity");
		bundle.putString("previous_screen_name","InternationalFlightResultFetcherActivity");
		bundle.putString("screen_type", "InternationalFlightsListActivity");
		bundle.putString("login_status", SharedPreferenceForLogin.getGAUserType(this));
		bundle.putString("user_type", SharedPreferenceForLogin.getGAUserType(this));
		bundle.putString("market", "int");
		bundle.putString("trip_type",tripType);
		bundle.putString("lob","flights");
		ArrayList<Bundle> proudctBundle = new ArrayList<Bundle>();
		if(departCombinationData != null){
			Bundle product = new Bundle();
			// The item id joins origin code, destination code and airline code, for example "AAA"
			// + "BBB" + "XY" gives "AAABBBXY".
			String itemId = searchQuery.getOriginCityCode() + searchQuery.getDestinationCityCode() + departCombinationData.getAirlineCode();
			product.putString("item_id",itemId);
			String itemName = searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName();
			product.putString("item_name",itemName);
			product.putString("affiliation","Yatra Android App");
			String category = searchQuery.isInternational() ? "INT" : "DOM";
			product.putString("item_category",category);

			String variant = CommonUtils.getFormattedStops(departCombinationData.getStops());
			product.putString("item_variant",variant);
			product.putString("item_brand",departCombinationData.getAirlineName());

			float price = totfare;
			product.putDouble("price",price);
			product.putString("item_list_name","search list");
			product.putString("currency","INR");
			product.putLong("index",1);
			product.putString("item_category2",tripType);
			long quantity = 1;
			product.putLong("quantity",quantity);
			proudctBundle.add(product);
		}
		if(returnCombinationData != null){
			Bundle product = new Bundle();
			// The return item reverses the city codes but reads the airline code from the onward
			// data, so the onward data must be non-null when a return leg is passed.
			String itemId = searchQuery.getDestinationCityCode()+searchQuery.getOriginCityCode()+departCombinationData.getAirlineCode();
			product.putString("item_id",itemId);
			String itemName = searchQuery.getOriginCityName() + "|" + searchQuery.getDestinationCityName();
			product.putString("item_name",itemName);
			product.putString("affiliation","Yatra Android App");
			product.putString("coupon","NA");
			product.putString("discount","NA");
			String category = searchQuery.isInternational() ? "INT" : "DOM";
			product.putString("item_category",category);

			String variant = CommonUtils.getFormattedStops(returnCombinationData.getStops());
			product.putString("item_variant",variant);
			product.putString("item_brand",returnCombinationData.getAirlineName());

			float price = totfare;
			product.putDouble("price",price);
			product.putString("item_list_id","NA");
			product.putString("item_list_name","search list");
			product.putString("currency","INR");
			product.putLong("index",2);
			product.putString("item_category2",tripType);
			long quantity = 1;
			product.putLong("quantity",quantity);
			proudctBundle.add(product);
		}
		bundle.putParcelableArrayList("items",proudctBundle);
		AnalyticsTracker.Companion.getInstance().logFlightEvent(this,"flight_lob_search_result_item_click",bundle);
	}

	/**
	 * The dialog cannot be cancelled, so the user must choose new search or refresh, which arrive
	 * in onPositiveClick or onNegativeClick.
	 */
	public void showSessionTimerDialog() {
		DialogFragment timerDialog = new SessionTimerDialog();
		Bundle bundle = new Bundle();
		bundle.putString("ORIGIN_CITY", searchQuery.getOriginCityName());
		bundle.putString("DESTINATION_CITY", searchQuery.getDestinationCityName());
		bundle.putString("POSITIVE_BUTTON_TEXT", getResources().getString(R.string.new_search));
		bundle.putString("NEGATIVE_BUTTON_TEXT", getResources().getString(R.string.refresh));
		bundle.putBoolean("IS_SRP", true);
		timerDialog.setArguments(bundle);
		timerDialog.setCancelable(false);
		timerDialog.show(getFragmentManager(), null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The review screen finishing with RESULT_OK carries a "res_message"; it is shown and the
		// user is sent back to the fetcher to search again. Other results are ignored.
		if(requestCode == retryLimit && resultCode == RESULT_OK) {
			Bundle b = data.getExtras();
			String message = b.getString("res_message");
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setCancelable(true)
					.setMessage(message)
					.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							dialog.dismiss();
							Intent searchIntent = new Intent(InternationalFlightsListActivity.this,
									InternationalFlightResultFetcherActivity.class);
							searchIntent.putExtra("isFromLastSeatBooked", true);
							searchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivity(searchIntent);
							finish();
						}
					}).show();
		} 

	}

	@Override
	public void onBackPressed()
	{
		finish();
		super.onBackPressed();
	}

	/**
	 * Gives the anonymous receiver access to the showTimer flag.
	 */
	static boolean isShowTimer(InternationalFlightsListActivity intFlightsListActivity) {
		return intFlightsListActivity.showTimer;
	}

	@Override
	protected void onActivityResume() {
		// Shows a stored search-failure message once and then empties it, so later resumes do not
		// repeat it.
		if(!CommonUtils.isNullOrEmpty(FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this))) {
			CommonUtils.displayErrorMessage(this, FlightSharedPreferenceUtils.getSearchLoadingFailCaseData(this), false);
			FlightSharedPreferenceUtils.storeSearchLoadingFailCaseData("", this);
		}
		
	}

	@Override
	public void onInternationalBrandedFareGetItemClickListener(float totFare, String fareId, String fareName) {
		proceedWithFlight(departFlight,totFare,true,fareId,fareName);
	}

	private void fetchBrandedFare(InternationalFlightCombinationsDataObject selectedCombinations) {
		// The request is sent with REQUEST_CODES_NINE, which routes the reply to the branded
		// branch of onServiceSuccess or to onServiceError.
		FlightService.getInternationalBrandedFare(FlightServiceRequestBuilder.buildInternationalBrandedFareRequest(internationalSearchId
				, selectedCombinations.getFlightIdCSV(), selectedCombinations.getFltSupplierId(),"false"), RequestCodes.REQUEST_CODES_NINE, this, this, ClientInfo.getInstance());
	}
}
