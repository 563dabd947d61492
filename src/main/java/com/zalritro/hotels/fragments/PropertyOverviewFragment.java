/*
 * Shows the whole-property room list inside HotelSelectRoomActivity. On activity creation the
 * views are found first, and then the rooms and hotel details are pulled from the host activity
 * into a HotelSelectRoomAdapter. onAttach takes the host as the room-click callback that the
 * adapter receives, and onResume sets the host's toolbar title and hides its sub-header. Every
 * lifecycle step casts the host to HotelSelectRoomActivity, so no other activity can host this
 * fragment.
 */
package com.zalritro.hotels.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSelectRoomActivity;
import com.zalritro.hotels.adapters.HotelSelectRoomAdapter;
import com.zalritro.hotels.adapters.SelectRoomAdapter;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelEntirePropertyRooms;

import java.util.ArrayList;

import app.logging.DebugLog;

public class PropertyOverviewFragment extends Fragment

{


    private LinearLayoutManager layoutManager;
    private SelectRoomAdapter.SelectRoomListener roomListener;

    private RecyclerView recyclerView;

    private String cancellationNote = "";
    private TextView dealText;

    public PropertyOverviewFragment() {

    }

    public void initViews() {


        recyclerView = (RecyclerView) getView().findViewById(R.id.recycle_view);
        layoutManager = new LinearLayoutManager(getActivity());

        recyclerView.setLayoutManager(layoutManager);
        dealText = (TextView) getView().findViewById(R.id.txt_hotel_deal);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initViews must run before setProperties, because setProperties writes into dealText and
        // recyclerView.
        initViews();

        setProperties();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_select_room_fragment, container, false);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {

            // If the host does not implement SelectRoomListener, this cast throws and the next
            // line is skipped, so roomCallback also stays null; the error is only logged.
            roomListener = (SelectRoomAdapter.SelectRoomListener) getActivity();
            roomCallback = (HotelSelectRoomAdapter.RoomClickListener) getActivity();

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast fails with ClassCastException if the host is not HotelSelectRoomActivity.
        AppCommonUtils.setToolbarHeaderText((HotelSelectRoomActivity) getActivity(), "Property Overview");

        ((HotelSelectRoomActivity) getActivity()).setSubHeaderVisible(false);

    }

    /**
     * Set in onAttach and handed to the adapter in setProperties; it is null when the host does
     * not implement RoomClickListener.
     */
    private HotelSelectRoomAdapter.RoomClickListener roomCallback;


    public void setProperties() {
        ArrayList<HotelEntirePropertyRooms> list = ((HotelSelectRoomActivity) getActivity()).getEntirePropertyRooms();
        final HotelDetails hotelDetails = ((HotelSelectRoomActivity) getActivity()).getHotelDetails();
        ((HotelSelectRoomActivity) getActivity()).getRoomTypes();


        // The deal block stays visible only when the deal text is non-null and non-empty; for null
        // or "" the whole layout_hotel_deal is removed with GONE, not just left blank.
        if (hotelDetails.getHotelDeal() != null && !hotelDetails.getHotelDeal().isEmpty()) {
            dealText.setText(hotelDetails.getHotelDeal());
        } else {
            getView().findViewById(R.id.layout_hotel_deal).setVisibility(View.GONE);
        }

        // A null policy note leaves cancellationNote at its "" default, so the adapter never
        // receives null here.
        if (hotelDetails.getCancellationPolicyNote() != null) {
            cancellationNote = hotelDetails.getCancellationPolicyNote();
        }


        HotelSelectRoomAdapter adapter = new HotelSelectRoomAdapter(getActivity(), list, true, roomCallback, cancellationNote);


        recyclerView.setAdapter(adapter);


    }
}
