/*
 * Shows a list of recommended hotels, with an optional unavailable hotel passed in the arguments
 * placed first. onCreate reads that hotel, and onCreateView builds a fresh list and adapter around
 * it. addHotels then appends an empty entry followed by the given hotels. For example, one
 * unavailable hotel plus addHotels with three gives five rows: unavailable, empty, then the three.
 */
package com.zalritro.hotels.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.HotelSearchResultsAdapter;

import java.util.ArrayList;

public class RecommendationFragment extends Fragment {
    private ListView listView;
    private HotelSearchResultsAdapter adapter;
    private HotelSearchResultsData unavailableHotel;
    /**
     * The key callers must use to put the unavailable hotel into the fragment arguments as a
     * Parcelable.
     */
    public static String UNAVAILABLE_HOTEL_ARG = "unavailable_hotel";
    private ArrayList<HotelSearchResultsData> hotels;

    private void initListView(View view){
        listView = (ListView) view.findViewById(R.id.lv_recommendation);
        listView.setAdapter(adapter);
    }

    /**
     * Needs onCreateView to have run first, since hotels and adapter are created there; each call
     * adds its own empty entry.
     */
    public void addHotels(ArrayList<HotelSearchResultsData> hotels){
        // an empty entry goes ahead of the added hotels
        HotelSearchResultsData dummy = new HotelSearchResultsData();
        this.hotels.add(dummy);
       this.hotels.addAll(hotels);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is used only if it is present and is a HotelSearchResultsData; anything
        // else leaves unavailableHotel null.
        if (getArguments() != null && getArguments().getParcelable(UNAVAILABLE_HOTEL_ARG) != null && getArguments().getParcelable(UNAVAILABLE_HOTEL_ARG) instanceof HotelSearchResultsData)
            unavailableHotel = getArguments().getParcelable(UNAVAILABLE_HOTEL_ARG);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_recommendation_layout, null);
        // The list is rebuilt on every view creation, so hotels added earlier through addHotels
        // are not kept when the view is recreated.
        hotels = new ArrayList<>();
        if (unavailableHotel != null) {
            hotels.add(unavailableHotel);
        }
        adapter = new HotelSearchResultsAdapter(getActivity(),0,hotels,true);
        initListView(view);
        return view;
    }
}
