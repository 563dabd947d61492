/*
 * Builds one barcode fragment page per passenger for a ViewPager. Each page receives its passenger
 * as a Parcelable, together with the shared super PNR and two itinerary strings, through its
 * arguments Bundle. As a FragmentStatePagerAdapter it lets off-screen pages be destroyed with
 * their state saved, and getItem is called again when a page must be created anew.
 */
package com.zalritro.base.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalritro.base.fragments.BarCodeFragment;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import java.util.List;

public class PassengerFragmentPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

    private List<PassengerConfirmationDetails> passengers;
    private String superPnr;
    private String itinerary1,itinerary2;

    public PassengerFragmentPagerAdapter(FragmentManager fragmentManager, List<PassengerConfirmationDetails> passengers, String superPnr, String itinerary1, String itinerary2) {
        super(fragmentManager);
        this.passengers = passengers;
        this.superPnr = superPnr;
        this.itinerary1 = itinerary1;
        this.itinerary2 = itinerary2;
    }

    /**
     * Creates a fresh fragment on each call. The arguments are attached before returning, so they
     * are kept when the framework recreates the fragment.
     */
    @Override
    public Fragment getItem(int position) {
        BarCodeFragment fragment = new BarCodeFragment();
        PassengerConfirmationDetails item = passengers.get(position);

        Bundle args = new Bundle();
        args.putParcelable("passengerDetails", item);
        args.putString("superPnr", superPnr);
        args.putString("itinerary1", itinerary1);
        args.putString("itinerary2", itinerary2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return passengers.size();
    }
}
