/*
 * Shows a horizontal, snapping strip of weekend-getaway hotels with an optional View All link. The
 * hotel list, the link flag and a forNight string arrive as fragment arguments in onCreate, and
 * onAttach takes the two listeners from the host. onActivityCreated finds the views and builds the
 * adapter over that list. updateHotels refills the same list in place and refreshes it, or builds
 * the views and adapter first if that has not happened yet.
 */
package com.zalritro.hotels.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.adapters.WeekendHotelAdapter;

import java.util.ArrayList;

import app.logging.DebugLog;

public class WeekendGatewayFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView viewAllText;
    private LinearLayout contentLayout;
    private ArrayList<HotelSearchResultsData> hotelList;
    private boolean showViewAllLink;
    private ViewAllListener viewAllListener;
    private WeekendHotelAdapter.HotelClickListener adapterListener;
    private WeekendHotelAdapter adapter;
    private String forNight;
    private TextView offerTitleText;
    private TextView hotelTitleText;

    /**
     * Passing true hides the layout, the list and the link. Passing false shows the layout and the
     * list, and shows the link only when showViewAllLink is set.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            contentLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            viewAllText.setVisibility(View.GONE);

        } else {
            contentLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            if (showViewAllLink) {
                viewAllText.setVisibility(View.VISIBLE);

            }

        }
    }

    /**
     * Keeps the list object the adapter holds and copies the new rows into it. With no adapter
     * yet, it runs initViews and setProperties itself, which needs the fragment's view to exist
     * already. A null argument throws from addAll.
     */
    public void updateHotels(ArrayList<HotelSearchResultsData> hotelList) {
        this.hotelList.clear();
        this.hotelList.addAll(hotelList);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            initViews();
            setProperties();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hotel_weekend_gate_way, container, false);
    }

    public void initViews() {
        this.recyclerView = (RecyclerView) getView().findViewById(R.id.recycle_view_wg);
        this.viewAllText = (TextView) getView().findViewById(R.id.tv_view_all);
        this.contentLayout = (LinearLayout) getView().findViewById(R.id.layout_all_hotel_view);
        this.offerTitleText = (TextView) getView().findViewById(R.id.tv_getaway_offer);
        this.hotelTitleText = (TextView) getView().findViewById(R.id.tv_hotel);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
    }

    /**
     * A host lacking either interface is only logged, and that listener stays null. The View All
     * click checks viewAllListener for null, while adapterListener is passed to the adapter as it
     * is.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            viewAllListener = (ViewAllListener) context;
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        try {
            adapterListener = (WeekendHotelAdapter.HotelClickListener) context;
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * getArguments() must be non-null. A missing "weekendHotels" key gives a null hotelList, and a
     * missing "showViewAll" key reads as false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotelList = getArguments().<HotelSearchResultsData>getParcelableArrayList("weekendHotels");
        showViewAllLink = getArguments().getBoolean("showViewAll");
        forNight = getArguments().getString("forNight");
    }

    public void setProperties() {
        adapter = new WeekendHotelAdapter(getActivity(), hotelList, adapterListener, forNight);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // LinearSnapHelper makes each fling settle with one item centred in the strip.
        SnapHelper helper = new LinearSnapHelper();
        helper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        if (showViewAllLink) {
            viewAllText.setVisibility(View.VISIBLE);
        } else {
            viewAllText.setVisibility(View.GONE);
        }
        viewAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewAllListener != null) {
                    viewAllListener.onViewAllClick();
                }
                // The host-specific calls are wrapped, so a host that is not a
                // HotelSearchResultsActivity only logs the cast failure; the listener call above
                // has already run.
                try{
                    ((HotelSearchResultsActivity)getActivity()).setFilterBackPending(true);
                    ((HotelSearchResultsActivity)getActivity()).trackWeekendGetawayClick("viewall");
                }catch (Exception ex){
                    DebugLog.error(ex.getMessage());
                }
            }
        });
        AppCommonUtils.setTextColorGradient(offerTitleText);
        AppCommonUtils.setTextColorGradient(hotelTitleText);
    }


    /**
     * Implemented by the host to handle the View All tap, and picked up in onAttach by casting the
     * context.
     */
    public interface ViewAllListener {
        void onViewAllClick();

    }
}
