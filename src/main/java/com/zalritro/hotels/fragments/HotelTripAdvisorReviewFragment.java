/*
 * Displays a static review layout: onCreateView inflates it without attaching it to the container,
 * and the other lifecycle overrides only call through to Fragment, so no data is bound here.
 */
package com.zalritro.hotels.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalritro.hotels.R;

public class HotelTripAdvisorReviewFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_trip_advisor_user_review_activity, container, false);
    }
}
