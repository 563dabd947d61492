/*
 * Hosts the hotel search result list and map as child fragments in one container and shows only
 * one of them at a time. onCreate reads the search results and flags from the arguments.
 * onActivityCreated either takes back the children restored after recreation, or creates fresh
 * ones through initialiseData and adds them with showChildFragments. switchChildFragment then
 * toggles which child is visible. Both children receive the same Bundle, built from the
 * rating-sort flag plus this fragment's own arguments.
 */
package com.zalritro.hotels.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import java.util.ArrayList;

/**
 * Parent fragment for hotel search result page fragments
 */

public class HotelSearchResultParentFragment extends Fragment {
    private HotelSearchResultsFragment listFragment;
    private HotelMapFragment mapFragment;
    private ArrayList<HotelSearchResultsData> searchResults;
    private HotelSearchResultsData soldOutHotel;
    private boolean recommendationFlow = false;
    private boolean allHotelContain,ratingSortEnabled;

    /**
     * Writes the results to shared preferences before creating the children, so they can read them
     * from there. The sold-out hotel header is set only when the hotel is present and the
     * recommendation flow is on.
     */
    private void initialiseData() {
        HotelSharedPreferenceUtils.storeHotelsearchDataList(searchResults, getContext());
        listFragment = new HotelSearchResultsFragment();
        mapFragment = new HotelMapFragment();
        boolean isNearby = HotelSharedPreferenceUtils.getIsHotelTonight(getActivity());
        listFragment.setNearMe(isNearby);
        listFragment.setRetainInstance(true);

        if(soldOutHotel !=null && recommendationFlow == true) {
            listFragment.setSelectedHotel(soldOutHotel);
            listFragment.setHasHeaderItem(recommendationFlow);
        }

        listFragment.setOmnitureEnabled(allHotelContain);
        // The rating-sort flag goes in first, so putAll then overwrites it with the arguments' own
        // value when that key exists. For example, if the arguments hold
        // is_rating_sort_enabled=false, both children receive false.
        Bundle currentArg = new Bundle();
        currentArg.putBoolean("is_rating_sort_enabled",ratingSortEnabled);
        if (getArguments() != null) currentArg.putAll(getArguments());
        listFragment.setArguments(currentArg);
        mapFragment.setArguments(currentArg);
    }

    /**
     * Both children go into the same container in a single commit, and the map is hidden so that
     * the list shows first.
     */
    public void showChildFragments(Fragment listFragment, Fragment mapFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.container, listFragment);
        transaction.add(R.id.container, mapFragment);

        transaction.hide(mapFragment);
        transaction.commit();
    }

    /**
     * Call this only after onActivityCreated has assigned both children; showing one always goes
     * with hiding the other.
     */
    public void switchChildFragment(boolean toMapFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (toMapFragment) {
            transaction.hide(listFragment);
            transaction.show(mapFragment);
        } else {
            transaction.hide(mapFragment);
            transaction.show(listFragment);
        }
        transaction.commit();
    }

    /**
     * Creates a map fragment on demand when none exists yet. This method does not add it to the
     * child fragment manager.
     */
    public HotelMapFragment getMapFragment() {
        if (mapFragment == null) {
            mapFragment = new HotelMapFragment();
        }
        return mapFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation, the child manager already holds the restored children. Taking them
        // back here avoids adding a second list and map to the container. If either one is
        // missing, fresh children are built instead.
        if (savedInstanceState != null) {
            HotelSearchResultsFragment restoredList = null;
            HotelMapFragment restoredMap = null;
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof HotelSearchResultsFragment) {
                    restoredList = (HotelSearchResultsFragment) child;
                } else if (child instanceof HotelMapFragment) {
                    restoredMap = (HotelMapFragment) child;
                }
            }
            if (restoredList != null && restoredMap != null) {
                listFragment = restoredList;
                mapFragment = restoredMap;
                return;
            }
        }
        initialiseData();
        showChildFragments(listFragment, mapFragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The rating-sort flag is read only when the arguments also carry the result list.
        if (getArguments() != null && getArguments().getParcelableArrayList("hotelSearchDataList") != null) {
            searchResults = getArguments().getParcelableArrayList("hotelSearchDataList");
            ratingSortEnabled = getArguments().getBoolean("is_rating_sort_enabled");
        }
        if(getArguments() != null && getArguments().getParcelable("sold_out_hotel")!=null)
            soldOutHotel = getArguments().getParcelable("sold_out_hotel");

        // recommendationFlow changes only when the argument is true, so a missing or false value
        // leaves it false.
        if(getArguments() != null && getArguments().getBoolean("is_recommendation_flow")){
            recommendationFlow = getArguments().getBoolean("is_recommendation_flow");

        }
        if (getArguments() != null) allHotelContain = getArguments().getBoolean("isAllHotelContain");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View currentView = inflater.inflate(R.layout.hotel_search_result_parent_fragment, container, false);
        return currentView;
    }

    public HotelSearchResultsFragment getListFragment() {
        return listFragment;
    }

    /**
     * initialiseData reads this field when it stores the results, so a value set after
     * onActivityCreated does not reach the stored list. A list in the arguments replaces this
     * value in onCreate.
     */
    public void setSearchResults(ArrayList<HotelSearchResultsData> searchResults) {
        this.searchResults = searchResults;
    }
}
