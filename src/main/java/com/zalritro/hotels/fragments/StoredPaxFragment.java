/*
 * Lists the passengers saved in the logged-in user's profile for selection, reading both the list
 * and the fetch state from the PassengerActivity host. onCreateView keeps the root view.
 * onActivityCreated hides the keyboard, finds the views and picks a state: a login prompt for
 * guests, the passenger list, or the no-passenger message. When the host holds no list and has not
 * finished fetching, the progress bar stays up until the host calls showPassengers or
 * showNoPassengers. getAdapter returns null until showPassengers has run.
 */
package com.zalritro.hotels.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.PassengerActivity;
import com.zalritro.hotels.adapters.PaxSelectionAdapter;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.List;

public class StoredPaxFragment extends Fragment {
    private View rootView;
    private RecyclerView recyclerView;

    List<PaxDetails> paxList;
    private LinearLayout loadingLayout;
    private PaxSelectionAdapter adapter;
    private ImageView blankImage;
    private TextView noPaxText;
    private ProgressBar progressBar;
    /**
     * Copied from the host's paxFetched flag. True together with an empty list means the fetch
     * finished and found no passengers.
     */
    boolean noPaxSaved = false;


    /**
     * Reaches the same end state as the empty branch in onActivityCreated, and needs initViews to
     * have run.
     */
    public void showNoPassengers() {
        progressBar.setVisibility(View.GONE);
        blankImage.setVisibility(View.VISIBLE);
        noPaxText.setText("No passenger is saved in your profile");
    }

    /**
     * Uses rootView kept by onCreateView rather than getView().
     */
    public void initViews() {
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.hotel_recycler_view);
        this.loadingLayout = (LinearLayout) rootView.findViewById(R.id.layout_pax_loading);

        this.blankImage = (ImageView) rootView.findViewById(R.id.img_traveler_blank_hotel_stored_pax);
        this.noPaxText = (TextView) rootView.findViewById(R.id.txt_no_pass_found_hotel_stored_pax);
        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar_hotel_stored_pax);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }


    /**
     * Builds a new adapter on each call with the host's first selected passenger preselected, then
     * replaces the loading layout with the list.
     */
    public void showPassengers(List<PaxDetails> paxList) {
        PaxDetails selectedPax = ((PassengerActivity) getActivity()).getFirstSelectedPax();
        adapter = new PaxSelectionAdapter(getActivity(), paxList, selectedPax);
        recyclerView.setAdapter(adapter);
        this.loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The keyboard is hidden only when some view holds focus; the window token comes from the
        // host's main_content view.
        View homeView = getActivity().findViewById(R.id.main_content);
        if (getActivity().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(homeView.getWindowToken(), 0);
        }
        initViews();

        if (SharedPreferenceForLogin.isCurrentUserGuest(getActivity())) {
            progressBar.setVisibility(View.GONE);
            blankImage.setVisibility(View.GONE);
            noPaxText.setText("Login to your account to get the list of passengers stored in your profile");

        } else {
            paxList = ((PassengerActivity) getActivity()).getPaxList();
            noPaxSaved = ((PassengerActivity) getActivity()).paxFetched;
            // A non-empty list takes priority over the fetched flag. If neither holds, for example
            // a null list with paxFetched false, nothing changes and the progress bar keeps
            // showing.
            if (paxList != null && paxList.size() > 0) {
                progressBar.setVisibility(View.GONE);
                showPassengers(paxList);

            } else if (noPaxSaved) {
                progressBar.setVisibility(View.GONE);
                blankImage.setVisibility(View.VISIBLE);
                noPaxText.setText("No passenger is saved in your profile");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Declares that this fragment contributes to the host's options menu.
        setHasOptionsMenu(true);
    }


    public PaxSelectionAdapter getAdapter() {
        return adapter;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.hotel_stored_pax_fragment, container, false);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
