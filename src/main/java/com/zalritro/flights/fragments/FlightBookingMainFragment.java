/*
 * Hosts the flight search screen: each time its view is created it clears the static search
 * fields, asks FlightBookingActivity to create the pager adapter on the child fragment manager,
 * then puts the booking page into the holder. It reuses the page found by tag, or builds one
 * through the activity's createDatePage(0). The hosting activity must be a FlightBookingActivity
 * because of the casts.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightBookingActivity;

import java.util.Date;

public class FlightBookingMainFragment extends Fragment {

    /**
     * Static, so the values are shared by all instances and outlive the fragment;
     * resetBookingFields empties them on every view creation.
     */
    public static String searchFrom, searchTo;
    public static String searchDepartDate, searchReturnDate;
    public static String cabinClass;
    public static String travellerSummary;
    public static int adultCount;
    public Date departureDate, returnDate;
    public int adults, children, infants;
    private FlightBookingFragment bookingFragment;
    public FlightBookingMainFragment() {
        //required empty constructor
    }

    private void resetBookingFields() {
        adultCount = 0;
        searchFrom = "";
        searchTo = "";
        searchDepartDate = "";
        searchReturnDate = "";
        cabinClass = "";
        travellerSummary = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_flight_booking_main, container, false);
        resetBookingFields();

        ((FlightBookingActivity) getActivity()).createPagerAdapter(getChildFragmentManager());
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        bookingFragment = (FlightBookingFragment) fm.findFragmentByTag("FlightBookingFragment");
        if (bookingFragment == null) {
            bookingFragment = ((FlightBookingActivity) getActivity()).createDatePage(0);

        }
        // Replacing by tag lets a later onCreateView find and reuse the same page, and the
        // back-stack entry lets Back undo the placement.
        ft.replace(R.id.flight_booking_fragment_holder, bookingFragment, "FlightBookingFragment").addToBackStack("FlightBookingFragment").commit();
        return rootView;

    }


}
