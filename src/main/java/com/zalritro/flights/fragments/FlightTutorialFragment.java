package com.zalritro.flights.fragments;

import androidx.fragment.app.Fragment;

/**
 * The first-use tutorial over the flight results. The result fragments require their host
 * activity to be a {@link TutorialListener} (they cast it when attached).
 */
public class FlightTutorialFragment extends Fragment {

    /** Implemented by the screen that hosts the results and shows the tutorial over them. */
    public interface TutorialListener {
    }
}
