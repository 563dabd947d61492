/*
 * Shows per-leg flight statistics in an expandable list, using legs and a stats response both read
 * from shared preferences. onActivityCreated builds the adapter over the fragment's own leg list
 * and attaches it, then populateFlightStats fills the stats of each stored leg and passes them to
 * updateLegs. updateLegs refills that same list in place, so the adapter sees the change after
 * notifyDataSetChanged, and then expands every group.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.FlightStatsExpandableAdapter;
import com.zalritro.flights.domains.FlightStatsResponseContainer;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.wearappcommon.domain.FlightStatsData;
import com.zalritro.wearappcommon.domain.LegDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlightStatsFragment extends Fragment {

    /**
     * List instance shared with the adapter; updateLegs clears and refills it rather than
     * replacing it.
     */
    private List<LegDetails> legDetails;
    private FlightStatsExpandableAdapter adapter;
    private ExpandableListView expandableListView;

    public FlightStatsFragment()
    {

    }

    /**
     * Copies the given legs into the shared list, then, with an adapter present, refreshes it and
     * expands each group so stats show without a tap.
     */
    public void updateLegs(List<LegDetails> legDetails)
    {
        if(null==this.legDetails){
            this.legDetails=new ArrayList<LegDetails>();
        }
        this.legDetails.clear();
        this.legDetails.addAll(legDetails);
        if(null!=adapter)
            this.adapter.notifyDataSetChanged();

        // Skipped entirely before initializeData creates the adapter.
        for(int i=0; null!=adapter && i < adapter.getGroupCount();i++) {
            expandableListView.expandGroup(i) ;

        }
    }

    public void populateFlightStats(){

        FlightStatsResponseContainer flightStatsResponseContainer = FlightSharedPreferenceUtils.getFlightsStatsResponseContainer(getActivity());
        List<LegDetails> selectedLegDetails = FlightSharedPreferenceUtils.getStoreFlightStatsDetails(getActivity()).getLegDetails();

        HashMap<String,LinkedHashMap<String,String>> legMap = flightStatsResponseContainer.getFlightStatsResponse().getFlightsStatsLegMap();
        for(int i=0;i<selectedLegDetails.size();i++){
            String yatraCode = selectedLegDetails.get(i).getYatraAirlineCode().trim();
            String flightCode =  selectedLegDetails.get(i).getFlightCode().trim();
            String airlineName = selectedLegDetails.get(i).getAirlineName();
            // Legs are matched to the response map by trimmed airline code and flight code joined
            // with a hyphen; a leg with no match gets an empty stats list.
            String key = yatraCode+"-"+flightCode;
            List<FlightStatsData> flightStatsDatas = new ArrayList<FlightStatsData>();
            if(legMap.containsKey(key)){
                HashMap<String,String> subMap = legMap.get(key);
                for (Map.Entry<String, String> pair : subMap.entrySet()) {
                    // An "Airline" entry (any case) with a value shows the leg's own airline name
                    // instead, when the leg has one.
                    if("Airline".equalsIgnoreCase(pair.getKey()) && !CommonUtils.isNullOrEmpty(pair.getValue())){
                        String airline = pair.getValue();
                        if(!CommonUtils.isNullOrEmpty(airlineName)){
                            airline = airlineName.trim();
                        }
                        FlightStatsData flightStatsData = new FlightStatsData(pair.getKey(),airline);
                        flightStatsDatas.add(flightStatsData);
                    }else {
                        FlightStatsData flightStatsData = new FlightStatsData(pair.getKey(),pair.getValue());
                        flightStatsDatas.add(flightStatsData);
                    }
                }
            }
            selectedLegDetails.get(i).setStats(flightStatsDatas);
        }
        updateLegs(selectedLegDetails);
    }




    /**
     * Keeps an existing list so legs set earlier through updateLegs survive; construction failures
     * are only logged.
     */
    public void initializeData() {
        try {
            if(null==legDetails){
                legDetails= new ArrayList<LegDetails>();
            }
            adapter = new FlightStatsExpandableAdapter(getActivity(),legDetails);


        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initializeData();
        setProperties();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout parameters from XML are not applied.
        View view = inflater.inflate(R.layout.flight_stats_fragment_layout, null);
        expandableListView = (ExpandableListView) view.findViewById(R.id.flightstats_listview);

        return view;
    }



    /**
     * Must follow initializeData, which creates the adapter attached here.
     */
    public void setProperties() {
        expandableListView.setAdapter(adapter);
        expandableListView.setClickable(false);
        populateFlightStats();
    }

}
