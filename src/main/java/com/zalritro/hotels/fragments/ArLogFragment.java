/*
 * Shows AR log lines in an expandable list grouped by title, with a title bar and a back button.
 * onCreate rebuilds the ordered log map from the arguments Bundle. onCreateView builds the
 * ArLogAdapter from that map. onActivityCreated then looks up the title view and back button on
 * the inflated view. The back button hands off to the host activity's back handling.
 */
package com.zalritro.hotels.fragments;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;
import com.zalritro.hotels.adapters.ArLogAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass that shows AR logs grouped in an expandable list.
 */
@SuppressLint("ValidFragment")
public class ArLogFragment extends Fragment {
    /**
     * The logs and title go into the arguments Bundle and onCreate reads them back, so a fragment
     * the framework recreates with the no-argument constructor shows them again. The group titles
     * are kept as their own list, because a map read back from a parcel loses its order. The logs
     * must be non-null because their keys are read here.
     */
    @SuppressLint("ValidFragment")
    public ArLogFragment(LinkedHashMap<String, List<String>> logs, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putStringArrayList(ARG_GROUP_TITLES, new ArrayList<>(logs.keySet()));
        args.putSerializable(ARG_LOGS, logs);
        setArguments(args);
    }

    public ArLogFragment() {
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_TITLE = "title";
    private static final String ARG_GROUP_TITLES = "group_titles";
    private static final String ARG_LOGS = "logs";
    ExpandableListView logList;
    ArLogAdapter adapter;
    String title;
    List<String> groupTitles;
    LinkedHashMap<String, List<String>> logs;
    private String param1;
    private String param2;
    TextView titleView;


    private OnUriSelectedListener listener;
    private ImageButton backButton;

    /**
     * Casts the host to HotelArActivity, so the fragment must sit in that activity; any other host
     * throws ClassCastException here.
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HotelArActivity activity = (HotelArActivity) getActivity();
            activity.onBackPressed();
        }
    };

    /**
     * Forwards the Uri only while a listener is set. onDetach clears it, so calls after detaching
     * do nothing.
     */
    public void dispatchUri(Uri uri) {
        if (listener != null) {
            listener.onUriSelected(uri);
        }
    }

    /**
     * Runs after onCreateView, so getView() is non-null here. initViews must come before
     * setProperties, because setProperties writes to titleView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, logs stays null and onCreateView fails on logs.keySet(). The fragment
        // therefore has to be created through the two-argument constructor, or be given the same
        // argument keys.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
            title = getArguments().getString(ARG_TITLE);
            // The map read back from the Bundle has no reliable order, so the LinkedHashMap is
            // rebuilt by walking the saved title list. Example: titles [B, A] give a map that
            // iterates B, then A, whatever order savedLogs has.
            Map<String, List<String>> savedLogs = (Map<String, List<String>>) getArguments().getSerializable(ARG_LOGS);
            logs = new LinkedHashMap<>();
            for (String groupTitle : getArguments().getStringArrayList(ARG_GROUP_TITLES)) {
                logs.put(groupTitle, savedLogs.get(groupTitle));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View rootView = inflater.inflate(R.layout.fragment_arlog, container, false);

        logList = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        // Taken from the rebuilt map's key order, so the adapter's group positions follow the
        // order of the saved title list.
        groupTitles = new ArrayList<>(logs.keySet());
        adapter = new ArLogAdapter(getContext(), groupTitles, logs);
        logList.setAdapter(adapter);

        return rootView;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener reference once the fragment leaves its activity, which stops
        // dispatchUri from calling into a detached host.
        listener = null;
    }



    public interface OnUriSelectedListener {
        public void onUriSelected(Uri uri);
    }

    /**
     * Depends on initViews having run and on the view being inflated, since it reads titleView and
     * calls getView().
     */
    public void setProperties() {
        titleView.setText(title);
        backButton = (ImageButton) getView().findViewById(R.id.btn_arnavigate_back_logs);
        backButton.setOnClickListener(backClickListener);
    }

    public void initViews() {
        titleView = (TextView) getView().findViewById(R.id.tv_title_arlist_log);
    }
}
