/*
 * Shows one list of flight groups in both a grid and a list, and reports a tapped group's key and
 * flight count to the hosting activity. The host must call setFlightGroups before the
 * activity-created callback. onActivityCreated builds both adapters over that list, finds the two
 * views, and attaches adapters and click handling only when the list is non-null. Later,
 * updateFlightGroups refills that list and notifies both adapters.
 */
package com.zalritro.flights.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalritro.flights.R;
import com.zalritro.flights.adapters.FlightGroupGridAdapter;
import com.zalritro.flights.adapters.FlightGroupListAdapter;
import com.zalritro.flights.domains.FlightGroup;

import java.util.ArrayList;
import java.util.List;

public class FlightGroupListFragment extends Fragment {

    private GridView gridView;

    private ListView listView;

    private FlightGroupGridAdapter gridAdapter;

    private FlightGroupListAdapter listAdapter;

    private OnFlightGroupClickListener listener ;

    private List<FlightGroup> flightGroups;


    /**
     * One listener serves both the grid and the list. It reads the tapped item from gridAdapter,
     * which was built over the same list as listAdapter, so a position means the same group in
     * either view.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            listener.onFlightGroupSelected(gridAdapter.getItem(position).getGroupKey(), gridAdapter.getItem(position).getNoFlights());
        }
    };

    public FlightGroupListFragment()
    {
        super();
    }

    public void bindViews()
    {
        this.gridView = (GridView)getView().findViewById(R.id.flight_group_gridview);
        this.listView = (ListView)getView().findViewById(R.id.flight_group_listView);
    }





    /**
     * Clears and refills the existing list object instead of reassigning it, which keeps the
     * reference that initializeData passed to both adapters. Both adapters must already exist,
     * because notifyDataSetChanged is called on them directly.
     */
    public void updateFlightGroups(List<FlightGroup> flightGroups)
    {
        if(this.flightGroups == null)
        {
            this.flightGroups = new ArrayList<>();
        }
        this.flightGroups.clear();
        this.flightGroups.addAll(flightGroups);

        this.listAdapter.notifyDataSetChanged();
        this.gridAdapter.notifyDataSetChanged();

    }


    public void initializeData()
    {
        this.listAdapter = new FlightGroupListAdapter(getActivity(), android.R.id.text1, this.flightGroups);
        this.gridAdapter = new FlightGroupGridAdapter(getActivity(), android.R.id.text1, this.flightGroups);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: setProperties needs the adapters from initializeData and the views from
        // bindViews.
        initializeData();
        bindViews();
        setProperties();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Fails at once with a clearer message when the host activity does not implement the
        // callback interface.
        try {
            this.listener = (FlightGroupListFragment.OnFlightGroupClickListener)activity;
        }
        catch (ClassCastException ex)
        {
            throw new ClassCastException(activity.toString() + " must implement OnFlightGroupClickListener");
        }
    }

    public void setProperties()
    {
        // Without a list nothing is attached, so both views stay empty and cannot be tapped.
        if(this.flightGroups == null)
        {
            return;
        }

        gridView.setAdapter(gridAdapter);
        listView.setAdapter(listAdapter);
        gridView.setOnItemClickListener(this.itemClickListener);
        listView.setOnItemClickListener(this.itemClickListener);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.flight_group_layout, null);
    }

    public void setFlightGroups(List<FlightGroup> flightGroups) {
        this.flightGroups = flightGroups;
    }

    public interface OnFlightGroupClickListener
    {
        void onFlightGroupSelected(String groupKey, int noflights);
    }
}
