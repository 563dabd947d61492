/*
 * Bottom sheet that lists the flights of a one-sector search response and turns a tap into a price
 * request for the review screen. onCreate loads the saved search query. onActivityCreated wires
 * the views, creates the list and its adapter, and then fills that same list from the response. On
 * a tap, selectResult resets the other rows and records the fare of the tapped row in baseFare.
 * requestFarePrice then builds the request, and launchReviewActivity starts FlightReviewActivity
 * and finishes the host activity.
 */
package com.zalritro.flights.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightReviewActivity;
import com.zalritro.flights.adapters.OneWaySearchResultsAdapter;
import com.zalritro.flights.domains.FlightSearchResponse;
import com.zalritro.flights.domains.FlightSectorResult;
import com.zalritro.flights.domains.TodaysOfferResponse;
import com.zalritro.flights.utils.FlightFareType;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.ArrayList;
import java.util.List;

public class FlightRecommendationFragment extends BottomSheetDialogFragment{

    /** Results The list view. */
    private ListView resultsListView;

    /** The adapter. */
    private OneWaySearchResultsAdapter adapter;

    /** The list of results */
    private List<FlightDetails> flightDetails;

    /**
     * Parent layout of the message text; it is looked up in initViews.
     */
    private LinearLayout messageLayout;


    /**
     * Total fare at the sort index of the selected flight, set by updateFareSelection.
     */
    private float lastFare;

    /**
     * Fare sent as the previous base fare in the price request; it ends equal to lastFare after
     * each successful selection.
     */
    private float baseFare;

    private FlightSearchQueryObject searchQueryObject;

    /**
     * Passed to the review screen as "isFromSearchButton". No shown code sets it to true.
     */
    private boolean fromSearchButton = false;
    /**
     * search key
     * */
    private String searchKey;

    private TodaysOfferResponse todaysOffer;

    /**
     * Sent unchanged as the "cookie" extra.
     */
    private String cookie = "";

    private Request fareRequest;
    private Button backButton;
    private TextView messageView;
    private String message;
    private FlightSearchResponse searchResponse;
    private String departFareType;
    /**
     * Request code used with startActivityForResult when the review screen is launched.
     */
    public int requestCode = 2;

    /**
     * Keeps the response, search key and message for use once the views exist. The response is
     * read in populateResults and the message in setProperties.
     */
    public FlightRecommendationFragment(FlightSearchResponse response, String searchKey, String message){

        this.flightDetails = null;
        adapter = null;
        todaysOffer = null;
        fromSearchButton = false;
        cookie = "";
        this.searchResponse = response;
        this.searchKey = searchKey;
        this.message = message;
    }

    /**
     * Used by the framework when it re-creates the fragment.
     */
    public FlightRecommendationFragment(){
    }

    /**
     * Does nothing when the flight's sort index is -1, because no fare is chosen then. Otherwise
     * it saves the depart fare type and duration to shared preferences and builds a normal-fare
     * price request from the chosen fare's flight id and supplier id. The request uses the current
     * user's email, or "" when there is no user or email.
     */
    private void requestFarePrice(FlightDetails departFlight, float previousBaseFare) {

        FlightDetails returnFlight = null;

        AllFare departFare = null;

        if (departFlight.getSortIndex() != -1) {
            departFare = departFlight.getAllFares().get(departFlight.getSortIndex());
        }

        if (departFare != null) {
            departFareType = departFare.getFareType();
            FlightSharedPreferenceUtils.storeDepartFareType(departFareType, getActivity());

            String duration = departFlight.getDuration();
            SharedPreferenceUtils.storeDepartFlightDuration(duration, getActivity());

            String email = "";
            UserDetails userDetails = SharedPreferenceForLogin.getCurrentUser(getActivity());
            if(null != userDetails && null != userDetails.getEmailId()){
                email = userDetails.getEmailId();
            }

            fareRequest = FlightServiceRequestBuilder.buildNimbleFlightPriceRequestBackground(searchKey,
                    new FlightFareType[] { FlightFareType.NORMAL_FARE }, new String[] { departFare.getFlightId() },
                    previousBaseFare, new String[] { departFare.getSupplierId() }, email, departFare.getFlightId(), false,
                    departFlight.getSpecialFareType());

            // The return flight is always null and isSpecialFareApplied is false on this path,
            // since only a depart flight is priced.
            launchReviewActivity(fareRequest,departFlight, returnFlight, false);
        }
    }

    /**
     * Bundles the request, the flights and the saved query's origin and destination city codes
     * into the intent. The codes are stored under the "...CityName" keys. searchQueryObject must
     * already be loaded by onCreate.
     */
    private void launchReviewActivity(Request z0PhaseFareRequest, FlightDetails departFlight, FlightDetails returnFlight,
                                      boolean isSpecialFareApplied) {

        Intent intent = new Intent(getActivity(), FlightReviewActivity.class);
        intent.putExtra("FLIGHT_REVIEW_REQUEST", z0PhaseFareRequest);
        intent.putExtra("IS_CAME_FROM_ACTIVITY", "FlightRecommendationActivity");
        intent.putExtra("departFlight", departFlight);
        intent.putExtra("returnFlight", returnFlight);
        intent.putExtra("originCityName", searchQueryObject.getOriginCityCode());
        intent.putExtra("destinationCityName", searchQueryObject.getDestinationCityCode());
        intent.putExtra("isFromSearchButton", fromSearchButton);
        intent.putExtra("cookie", cookie);
        intent.putExtra("isSpecialFareApplied", isSpecialFareApplied);
        startActivityForResult(intent, requestCode);
        // Finishing the host right after the launch removes it from the back stack, so the review
        // screen takes its place.
        getActivity().finish();

    }

    /**
     * Fills the list only when the response holds exactly one sector result. Its flights are
     * appended to the list the adapter wraps, and the adapter is notified. It must run after
     * setProperties has created that list and the adapter.
     */
    private void populateResults() {

        if( searchResponse != null &&
                searchResponse.getFlightSearchResults() != null &&
                searchResponse.getFlightSearchResults().getSectorResults() != null &&
                searchResponse.getFlightSearchResults().getSectorResults().size() == 1)
        {
            FlightSectorResult sectorResult = null;
            sectorResult = searchResponse.getFlightSearchResults().getSectorResults().get(0);
            flightDetails.addAll(sectorResult.getFlights());
            adapter.notifyDataSetChanged();
        }
        Log.d("kjkjfkjfi", "//"+flightDetails.size());
    }

    /**
     * Leaves lastFare and baseFare untouched when the selected position is out of range, the
     * flight has no fares or its sort index is -1. Otherwise baseFare ends equal to the total fare
     * at the flight's sort index.
     */
    private void updateFareSelection() {
        FlightDetails currentFlightDetails;

        if (adapter.getSelectedPosition() < 0 || adapter.getSelectedPosition() >= adapter.getCount()) {
            return;
        }

        if (adapter.getCount() > 0) {
            currentFlightDetails = adapter.getItem(adapter.getSelectedPosition());

            if (currentFlightDetails.getAllFares() == null || currentFlightDetails.getAllFares().size() == 0
                    || currentFlightDetails.getSortIndex() == -1) {
                return;
            }

            // Example: a flight whose fares total 4500 and 5200 with sort index 1 gives lastFare
            // 5200 and baseFare 5200.
            lastFare = currentFlightDetails.getAllFares().get(currentFlightDetails.getSortIndex()).getTotalFare();
            if (baseFare == 0) {
                baseFare = lastFare;
            }
            baseFare = lastFare;

        } else {
            baseFare = 0;
        }
    }

    /**
     * Views are found through getView(), so this must run after onCreateView has returned the
     * layout.
     */
    private void initViews(){
        resultsListView = (ListView) getView().findViewById(R.id.oneway_results_listview);
        messageView = (TextView) getView().findViewById(R.id.tv_message);
        backButton = (Button) getView().findViewById(R.id.back_to_search_result);
        messageLayout = (LinearLayout) getView().findViewById(R.id.ll_parent_message);
    }

    private void setProperties(){

        messageView.setText(message);

        // The existing list is reused if one is present. The adapter holds this list, so later
        // additions in populateResults show up after notifyDataSetChanged.
        if (flightDetails == null) {
            flightDetails = new ArrayList<FlightDetails>();
        }

        // Both trailing string arguments are passed as "".
        adapter = new OneWaySearchResultsAdapter(getActivity(), android.R.id.text1, flightDetails, true, "", "");

        resultsListView.setAdapter(adapter);
        resultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (position >= 0) {
                    selectResult(position);
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the sheet and forwards a back press to the host only when a dialog and
                // a host activity exist; it treats the host as a FlightReviewActivity.
                if(getDialog() != null && (FlightReviewActivity) getActivity() != null)
                {
                    getDialog().dismiss();
                    ((FlightReviewActivity) getActivity()).onBackPressed();
                }
            }
        });
    }

    /**
     * Positions at or beyond the adapter count are ignored. Every row's processed flag is reset
     * and the fare selections of all other rows are cleared. For example, tapping row 2 of 5
     * clears rows 0, 1, 3 and 4. The tapped row is then marked processed and selected, baseFare is
     * updated from it, and a price request is sent for it.
     */
    public void selectResult(int position_) {

        if (position_ >= adapter.getCount()) {
            return;
        }
        FlightDetails currentResult;

        if (adapter != null && adapter.getCount() > 0) {

            for (int i = 0; i < adapter.getCount(); i++) {

                currentResult = adapter.getItem(i);
                currentResult.setProcessed(false);

                if (i != position_) {
                    /* Clear previous fare selections */
                    adapter.clearFareSelections(adapter.getItem(i).getAllFares());
                }
            }
        }

        adapter.getItem(position_).setProcessed(true);
        adapter.setSelectedPosition(position_);
        updateFareSelection();
        // updateFareSelection must run first, because it sets the baseFare passed here.
        requestFarePrice(adapter.getItem(adapter.getSelectedPosition()),baseFare);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
        populateResults();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The query is loaded here because launchReviewActivity reads the city codes from it.
        searchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.flight_recommendation_fragment,null,false);
        return view;
    }
}
