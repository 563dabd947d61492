/*
 * Shows the fare rules for one position in a ListView. onCreate reads the position and a
 * cancellation-policy flag from the fragment arguments. onCreateView then builds the adapter from
 * lists that the host FareRulesActivity supplies. The host must be a FareRulesActivity and the
 * arguments must be set before the fragment is created.
 */
package com.zalritro.flights.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.domains.FareRulesDetails;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FareRulesActivity;
import com.zalritro.flights.adapters.FareRulesAdapter;

import java.util.ArrayList;

public class FareRulesFragment extends Fragment {

    private int position;
    private ListView listView;
    private boolean isCancellationPolicy;
    /**
     * Fetches the note lists and the rule details for this fragment's position from the host, then
     * wraps them in a FareRulesAdapter that also receives the flag.
     */
    public void setupListAdapter() {
        ArrayList<String> importantNotes = ((FareRulesActivity) getActivity()).getNoteList();
        ArrayList<String> cancellationNotes;
        // When the cancellation policy is selected, the adapter gets the host's YCP note list;
        // otherwise it gets the important notes list again.
        if(isCancellationPolicy){
            cancellationNotes =((FareRulesActivity) getActivity()).getNoteYcpList();
        } else {
            cancellationNotes = importantNotes;
        }
        ArrayList<FareRulesDetails> items = ((FareRulesActivity) getActivity()).getFareRulesDetails(position);
        FareRulesAdapter fareRulesAdapter = new FareRulesAdapter(getActivity(), items, cancellationNotes, isCancellationPolicy);
        listView.setAdapter(fareRulesAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read once here and used later by setupListAdapter during onCreateView.
        position = getArguments().getInt("position");
        isCancellationPolicy = getArguments().getBoolean("isCancellationPolicySelected");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fare_rules, container, false);
        listView = (ListView) view.findViewById(R.id.list_view_in_frag_fare_rules);
        // Called only after listView is assigned, since setupListAdapter sets the adapter on it.
        setupListAdapter();
        return view;
    }
}
