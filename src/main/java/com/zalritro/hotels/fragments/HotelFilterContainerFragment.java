/*
 * Hosts a swappable filter screen: the inflated container layout holds the main_content_filter
 * slot, and replaceFilterFragment puts whatever fragment it is given into that slot.
 */
package com.zalritro.hotels.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalritro.hotels.R;

public class HotelFilterContainerFragment extends Fragment {




    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_filter_container, container, false);
    }


    public void replaceFilterFragment(Fragment fragment) {

        // The swap goes through the manager that holds this fragment rather than a child manager,
        // and commit() schedules it instead of running it at once.
        getFragmentManager().beginTransaction().replace(R.id.main_content_filter, fragment).commit();


    }


}
