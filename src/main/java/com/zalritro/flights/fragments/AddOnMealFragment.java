/*
 * Shows the add-on meal screen: onCreateView inflates its layout, and once the host activity
 * exists it finds the meal RecyclerView and gives it a two-column grid layout manager. No adapter
 * is set here.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;

public class AddOnMealFragment extends Fragment {

    private RecyclerView publicChatRecyclerView;



    public AddOnMealFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews must run first because setProperties uses the RecyclerView field it assigns.
        // getView() is non-null here because onCreateView has already returned the inflated view.
        initViews();
        setProperties();
    }

    public void setProperties() {

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        publicChatRecyclerView.setLayoutManager(gridLayoutManager);

    }

    public void initViews() {

        publicChatRecyclerView = (RecyclerView) getView().findViewById(R.id.recycle_view_meals);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_flight_add_on_meal, container, false);
        return view;
    }
}
