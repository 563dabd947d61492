/*
 * Lists the room types of the hotel held by the host HotelSelectRoomActivity. onAttach takes the
 * room-selection listener from the host, and onActivityCreated binds the views and then runs
 * setProperties. setProperties reads the hotel details and room types from the host, fills the
 * deal banner, gala strip and offers line, and installs a new SelectRoomAdapter. onResume sets the
 * toolbar title and shows the sub-header.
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
import com.zalritro.hotels.adapters.SelectRoomAdapter;
import com.zalritro.hotels.compound.views.GalaDinnerViewStrip;
import com.zalritro.hotels.domains.HotelDetails;
import com.zalritro.hotels.domains.HotelRoomTypeDetails;
import com.zalritro.hotels.utils.HotelCommonUtils;

import java.util.List;

import app.logging.DebugLog;

public class SelectRoomFragment extends Fragment {
    private RecyclerView roomList;
    private SelectRoomAdapter.SelectRoomListener roomListener;
    private LinearLayoutManager layoutManager;
    private TextView dealText;
    /**
     * Stays empty unless the hotel has a cancellation policy note; it is passed to the adapter.
     */
    private String  cancellationNote = "";
    private GalaDinnerViewStrip galaStrip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hotel_select_room_fragment, container, false);
        return view;
    }

    public void initViews() {
        roomList = (RecyclerView) getView().findViewById(R.id.recycle_view);
        layoutManager = new LinearLayoutManager(getActivity());
        roomList.setLayoutManager(layoutManager);

        dealText = (TextView) getView().findViewById(R.id.txt_hotel_deal);
        galaStrip = (GalaDinnerViewStrip) getView().findViewById(R.id.gala_dinner_strip);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
    }

    /**
     * A host that does not implement the listener is only logged, leaving roomListener null when
     * it reaches the adapter.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            roomListener = (SelectRoomAdapter.SelectRoomListener) getActivity();
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume, so the title returns after another screen has changed it.
        AppCommonUtils.setToolbarHeaderText((HotelSelectRoomActivity) getActivity(), "Select Room");
        ((HotelSelectRoomActivity)getActivity()).setSubHeaderVisible(true);
    }

    /**
     * Needs non-null hotel details from the host, since their fields are read with no check.
     */
    public void setProperties() {

        HotelDetails hotelDetails = ((HotelSelectRoomActivity)getActivity()).getHotelDetails();

        List<HotelRoomTypeDetails> roomTypeDetails = ((HotelSelectRoomActivity)getActivity()).getRoomTypes();
        // A missing or empty deal hides the whole deal layout, not just the text.
        if (hotelDetails.getHotelDeal() == null || hotelDetails.getHotelDeal().isEmpty()) {
            View view = getView().findViewById(R.id.layout_hotel_deal);
            view.setVisibility(View.GONE);
        } else {
            dealText.setText(hotelDetails.getHotelDeal());
            dealText.setContentDescription("deal"+hotelDetails.getHotelDeal());
        }
        if (hotelDetails.getCancellationPolicyNote() != null) {
            cancellationNote = hotelDetails.getCancellationPolicyNote();
        }

        // The text is set first; the strip is shown whenever the description is non-null, even if
        // it is empty.
        galaStrip.setGalaInfoText(hotelDetails.getGalaDesc());
        if (hotelDetails.getGalaDesc() != null) {
            galaStrip.setVisibility(View.VISIBLE);
        } else {
            galaStrip.setVisibility(View.GONE);
        }

        HotelCommonUtils.showMultipleOffer(hotelDetails.getHotelDealsArray(), (TextView) getView().findViewById(R.id.more_offer_textView_hotel_select),getActivity());

        // Clears the views the layout manager holds before the new adapter replaces the old one.
        layoutManager.removeAllViews();
        SelectRoomAdapter selectRoomAdapter = new SelectRoomAdapter(getActivity(),roomTypeDetails, hotelDetails.getPropertyType(),hotelDetails.getHotelEntireProperty(),roomListener,cancellationNote);
        roomList.setAdapter(selectRoomAdapter);
    }

    /**
     * Returns null until initViews has run.
     */
    public RecyclerView getRoomList() {
        return roomList;
    }
}
