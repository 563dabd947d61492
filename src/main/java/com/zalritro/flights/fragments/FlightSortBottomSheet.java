/*
 * Bottom sheet that offers flight sort options and reports the tapped option to the host activity
 * through SortSelectionListener. Options cover price in either direction, shortest duration, and
 * early or late departure and arrival, with separate rows for the return leg. The caller supplies
 * the current search, sort type and direction with setSortState before the sheet is shown.
 * onActivityCreated then binds the views in initViews and calls setProperties, which labels rows
 * with city names from saved preferences, highlights the current choice and registers this
 * fragment as every option's click handler. onClick sends the matching sort type, direction and
 * the view's tag to the listener, then moves the highlight.
 */
package com.zalritro.flights.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalritro.appcommons.domains.FlightSearchQueryObject;
import com.zalritro.appcommons.utils.FlightTripType;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightSearchRequest;
import com.zalritro.flights.domains.FlightSortType;

import app.logging.DebugLog;

public class FlightSortBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {

    private FlightSearchRequest searchRequest;
    private FlightSortType sortType;
    private boolean isAscending;
    /**
     * The option currently drawn with the accent colour and teal border. onClick resets it to the
     * default look before highlighting a new one.
     */
    private TextView selectedSortView;


    private ImageView cancelButton;
    private TextView priceLowToHighText;
    private TextView priceHighToLowText;
    private TextView durationShortestText;
    private TextView departureFromText;
    private TextView returnDepartureFromText;
    private TextView lateDepartureText;
    private TextView earlyDepartureText;
    private TextView lateReturnDepartureText;
    private TextView earlyReturnDepartureText;
    private TextView arrivalToText;
    private TextView returnArrivalToText;
    private TextView earlyArrivalText;
    private TextView lateArrivalText;
    private TextView earlyReturnArrivalText;
    private TextView lateReturnArrivalText;
    private RelativeLayout returnDepartureSortLayout;
    private RelativeLayout returnArrivalSortLayout;
    /**
     * Set from the host in onAttach. It stays null if the host does not implement the interface,
     * and then option taps do nothing.
     */
    private SortSelectionListener listener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.international_filter_sort_fragment, container, false);
    }

    /**
     * Must be called before the sheet's views are set up, because setProperties reads these values
     * once to pick the initial highlight.
     */
    public void setSortState(FlightSearchRequest searchRequest, FlightSortType sortType, boolean isAscending) {
        this.searchRequest = searchRequest;
        this.sortType = sortType;
        this.isAscending = isAscending;
    }

    /**
     * Uses getView(), so it may only run after onCreateView has returned the inflated layout, as
     * it does from onActivityCreated.
     */
    public void initViews() {

        cancelButton = getView().findViewById(R.id.iv_cancel_sort);
        priceLowToHighText = getView().findViewById(R.id.tv_price_low_to_high);
        priceHighToLowText = getView().findViewById(R.id.tv_price_high_to_low);
        durationShortestText = getView().findViewById(R.id.tv_duration_shortest_first);

        returnDepartureSortLayout = getView().findViewById(R.id.layout_depart_sort_rt);
        returnArrivalSortLayout = getView().findViewById(R.id.layout_arrival_sort_rt);

        //Departure
        earlyDepartureText = getView().findViewById(R.id.tv_early_departure_from_sort);
        lateDepartureText = getView().findViewById(R.id.tv_late_departure_from_sort);
        earlyReturnDepartureText = getView().findViewById(R.id.tv_early_departure_from_sort_rt);
        lateReturnDepartureText = getView().findViewById(R.id.tv_late_departure_from_sort_rt);

        //Arrival
        earlyArrivalText = getView().findViewById(R.id.tv_early_arrival_from_sort);
        lateArrivalText = getView().findViewById(R.id.tv_late_arrival_from_sort);
        earlyReturnArrivalText = getView().findViewById(R.id.tv_early_arrival_from_sort_rt);
        lateReturnArrivalText = getView().findViewById(R.id.tv_late_arrival_from_sort_rt);

        //Texts
        departureFromText = getView().findViewById(R.id.tv_departure_from_sort);
        arrivalToText = getView().findViewById(R.id.tv_arrival_to_sort);
        returnDepartureFromText = getView().findViewById(R.id.tv_departure_from_sort_rt);
        returnArrivalToText = getView().findViewById(R.id.tv_arrival_to_sort_rt);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must come before setProperties, which uses the views it binds.
        initViews();
        setProperties();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement SortSelectionListener only has the cast failure
            // logged, and listener stays null.
            listener = (SortSelectionListener)context;
        }catch(Exception e){
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {

        // The tag, if any, is forwarded as the pos argument; an untagged view sends an empty
        // string.
        String tripTypePos="";
        if(view.getTag()!=null)
            tripTypePos=(String)view.getTag();
        // Cancel is handled before the listener check, so it works even without a listener. It
        // also returns before the TextView cast below, since the cancel view is an ImageView.
        if (view.getId() == R.id.iv_cancel_sort) {
            getDialog().dismiss();
            return;
        }
        // With no listener the tap is ignored entirely, including the highlight change.
        if (listener == null) {
            return;
        }

        if (view.getId() == R.id.tv_price_low_to_high) {
            listener.onSortSelected(FlightSortType.INTERNATIONAL_PRICE, true,tripTypePos);
        }
        else if (view.getId() == R.id.tv_price_high_to_low) {
            listener.onSortSelected(FlightSortType.INTERNATIONAL_PRICE, false,tripTypePos);
        }
        else if (view.getId() == R.id.tv_duration_shortest_first) {
            // Duration offers only shortest-first, so it is always reported as ascending.
            listener.onSortSelected(FlightSortType.DURATION, true,tripTypePos);
        }
        else if(view.getId() == R.id.tv_early_departure_from_sort){
            listener.onSortSelected(FlightSortType.DEPARTURE_TIME, true,tripTypePos);
        }
        else if(view.getId() == R.id.tv_late_departure_from_sort){
            listener.onSortSelected(FlightSortType.DEPARTURE_TIME, false,tripTypePos);
        }
        else if(view.getId() == R.id.tv_early_arrival_from_sort){
            listener.onSortSelected(FlightSortType.ARRIVAL_TIME, true,tripTypePos);
        }
        else if(view.getId() == R.id.tv_late_arrival_from_sort){
            listener.onSortSelected(FlightSortType.ARRIVAL_TIME, false,tripTypePos);
        }
        else if(view.getId() == R.id.tv_late_arrival_from_sort){
            listener.onSortSelected(FlightSortType.ARRIVAL_TIME, false,tripTypePos);

        } else if (view.getId() == R.id.tv_early_departure_from_sort_rt) {
            listener.onSortSelected(FlightSortType.RETURN_DEPARTURE_TIME, true, tripTypePos);

        } else if (view.getId() == R.id.tv_late_departure_from_sort_rt) {
            listener.onSortSelected(FlightSortType.RETURN_DEPARTURE_TIME, false, tripTypePos);

        } else if (view.getId() == R.id.tv_early_arrival_from_sort_rt) {
            listener.onSortSelected(FlightSortType.RETURN_ARRIVAL_TIME, true, tripTypePos);

        } else if (view.getId() == R.id.tv_late_arrival_from_sort_rt) {
            listener.onSortSelected(FlightSortType.RETURN_ARRIVAL_TIME, false, tripTypePos);

        }

        // The previous highlight is reset before the new one is drawn, so only one option looks
        // selected at a time.
        TextView clickedView = (TextView)view;
        if (selectedSortView != null) {
            selectedSortView.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_black)); // Set default text color
            selectedSortView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_gray_border_with_transparent_back)); // Set default background drawable
        }
        clickedView.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_widget_accent)); // Set selected text color
        clickedView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_teal_border_with_transparent_back)); // Set selected background drawable
        selectedSortView = clickedView;
    }

    public void setProperties() {

        // Return-leg rows are made visible only for a round trip, compared by trip-type value
        // ignoring case. Otherwise they keep the visibility set in the layout.
        if (searchRequest!=null && searchRequest.getTripType().getTripTypeValue().equalsIgnoreCase(FlightTripType.ROUNDTRIP.getTripTypeValue())) {
            returnDepartureSortLayout.setVisibility(View.VISIBLE);
            returnArrivalSortLayout.setVisibility(View.VISIBLE);

        }
        // The return rows swap the cities. With origin A and destination B, the outbound rows read
        // "Departure from A:" and "Arrival to B:", and the return rows read "Departure from B:"
        // and "Arrival to A:". Without a saved query, the labels keep their layout text.
        FlightSearchQueryObject flightSearchQueryObject = SharedPreferenceUtils.getFlightSearchQueryObject(getActivity());
        if (flightSearchQueryObject != null) {
            departureFromText.setText("Departure from " + flightSearchQueryObject.getOriginCityName() + ":");
            arrivalToText.setText("Arrival to " + flightSearchQueryObject.getDestinationCityName() + ":");
            returnDepartureFromText.setText("Departure from " + flightSearchQueryObject.getDestinationCityName() + ":");
            returnArrivalToText.setText("Arrival to " + flightSearchQueryObject.getOriginCityName() + ":");
        }

        try {
            // Maps the saved sort type and direction to the row to highlight, comparing sort
            // values ignoring case; duration ignores isAscending. Any exception here is logged,
            // and the click listeners below are still registered.
            if(sortType != null ) {
                TextView selectedSortView = null;
                if (sortType.getflightSortValue().equalsIgnoreCase(FlightSortType.INTERNATIONAL_PRICE.getflightSortValue())) {
                    selectedSortView = isAscending ? priceLowToHighText : priceHighToLowText;


                } else if (sortType.getflightSortValue().equalsIgnoreCase(FlightSortType.DURATION.getflightSortValue())) {
                    selectedSortView = durationShortestText;
                } else if (sortType.getflightSortValue().equalsIgnoreCase(FlightSortType.DEPARTURE_TIME.getflightSortValue())) {
                    selectedSortView = isAscending ? earlyDepartureText : lateDepartureText;
                } else if (sortType.getflightSortValue().equalsIgnoreCase(FlightSortType.ARRIVAL_TIME.getflightSortValue())) {
                    selectedSortView = isAscending ? earlyArrivalText : lateArrivalText;
                } else if (sortType.getflightSortValue().equalsIgnoreCase(FlightSortType.RETURN_DEPARTURE_TIME.getflightSortValue())) {
                    selectedSortView = isAscending ? earlyReturnDepartureText : lateReturnDepartureText;
                } else if (sortType.getflightSortValue().equalsIgnoreCase(FlightSortType.RETURN_ARRIVAL_TIME.getflightSortValue())) {
                    selectedSortView = isAscending ? earlyReturnArrivalText : lateReturnArrivalText;
                }
                selectedSortView.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_widget_accent));
                selectedSortView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.style_teal_border_with_transparent_back));

                // Stored in the field so that the first tap in onClick can restore this row's
                // default look.
                this.selectedSortView = selectedSortView;
            }
        }catch (Exception e){
            DebugLog.error(e.getMessage());
        }

        // Every option shares this fragment as its listener, and onClick tells them apart by view
        // id.
        cancelButton.setOnClickListener(this);
        priceLowToHighText.setOnClickListener(this);
        priceHighToLowText.setOnClickListener(this);
        durationShortestText.setOnClickListener(this);

        //Departure
        earlyDepartureText.setOnClickListener(this);
        lateDepartureText.setOnClickListener(this);
        earlyReturnDepartureText.setOnClickListener(this);
        lateReturnDepartureText.setOnClickListener(this);

        //Arrival
        earlyArrivalText.setOnClickListener(this);
        lateArrivalText.setOnClickListener(this);
        earlyReturnArrivalText.setOnClickListener(this);
        lateReturnArrivalText.setOnClickListener(this);
    }

    public interface SortSelectionListener {
        /**
         * pos carries the tapped view's tag, or an empty string when the view has none.
         */
        public void onSortSelected(FlightSortType sortType, boolean isAscending,String pos);
    }
}
