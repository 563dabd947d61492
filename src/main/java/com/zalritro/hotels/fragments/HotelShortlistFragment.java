/*
 * Shows the user's shortlisted hotels in a list, switches to an empty-state layout when there are
 * none, and reports page views and item taps to analytics. onAttach casts the host activity to the
 * two listener interfaces, onCreateView inflates the layout, and onActivityCreated finds the
 * views, builds the adapter over hotelList and then sets which layout is visible. hotelList is one
 * list object that is refilled in place, so the adapter built in setProperties keeps showing
 * whatever it currently holds. onStart sends the page-view event. The host must be a
 * HotelSearchResultsActivity for showEmptyState and item clicks to work.
 */
package com.zalritro.hotels.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.hotels.adapters.HotelSearchResultsAdapter;
import com.zalritro.hotels.interfaces.OnHotelSelectClickListener;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import java.util.ArrayList;
import java.util.HashMap;

import app.logging.DebugLog;

public class HotelShortlistFragment extends Fragment {
    private ListView listView;
    /**
     * This same object is handed to the adapter in setProperties; setHotelList clears and refills
     * it instead of replacing the reference, so the adapter sees the new rows.
     */
    private ArrayList<HotelSearchResultsData> hotelList = new ArrayList<>();
    private OnHotelSelectClickListener selectListener;
    private HotelSearchResultsAdapter.ShortlistClickListener shortlistListener;
    private HotelSearchResultsAdapter adapter;
    private LinearLayout noShortlistLayout;
    /**
     * Read only when setProperties builds the adapter, so setFiltered has an effect only if it is
     * called before onActivityCreated.
     */
    private boolean isFiltered;
    private HotelCalendarFragment.OnCalendarDetachListener searchFilter;
    /**
     * Reused for each item-click event and cleared before every fill, so no keys carry over from
     * an earlier tap.
     */
    private HashMap<String, Object> trackingParams = new HashMap<>();

    /**
     * Builds one page-view record for the shortlist screen and sends it. The homestay flow is
     * checked first, then international against domestic hotel, and the city name comes from the
     * stored booking request. Any exception, such as a missing booking request or user, is logged
     * and the event is dropped.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omniturePOJO = new OmniturePOJO();
            if (HotelSharedPreferenceUtils.ifViaHomeStay(getActivity())){
                omniturePOJO.setPageName("yt:homestay:dom:srp:shortlist");
                omniturePOJO.setSiteSubsectionLevel1("domestic homestay");
                omniturePOJO.setLob("homestay");
                omniturePOJO.setSiteSection("homestay srp");
                omniturePOJO.setSiteSubsectionLevel2("homestays in " + SharedPreferenceUtils.getHotelBookingRequest(getContext()).getLocationInfo().getCityName());
            }else {
                if (CommonUtils.isHotelInternational(getActivity())) {
                    omniturePOJO.setPageName("yt:hotel:int:srp:shortlist");
                    omniturePOJO.setSiteSubsectionLevel1("international hotel");
                } else {
                    omniturePOJO.setPageName("yt:hotel:dom:srp:shortlist");
                    omniturePOJO.setSiteSubsectionLevel1("domestic hotel");
                }
                omniturePOJO.setLob("hotel");
                omniturePOJO.setSiteSection("hotel srp");
                omniturePOJO.setSiteSubsectionLevel2("hotels in " + SharedPreferenceUtils.getHotelBookingRequest(getContext()).getLocationInfo().getCityName());
            }
            // A user id of "guest" in any letter case counts as logged out, and such a user is
            // also reported with an empty user id below.
            String status = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in";
            omniturePOJO.setLoginStatus(status);
            omniturePOJO.setPlatform("app android");
            omniturePOJO.setPageType("business");
            omniturePOJO.setSessionId(ServiceRequest.getSessionId());
            omniturePOJO.setScreenload("1");
            omniturePOJO.setScreenloadTime(" ");
            String userID = SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin.getCurrentUser(getActivity()).getUserId();
            omniturePOJO.setUserId(userID);
            omniturePOJO.setSiteSubsectionLevel3("shortlist");
            omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, getActivity());
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    /**
     * Switches to the empty layout only on the transition. If the empty layout is already visible
     * nothing happens, so clearShortlisted on the host runs once per change. The cast requires the
     * host to be a HotelSearchResultsActivity.
     */
    public void showEmptyState() {
        if (hotelList.size() == 0) {
            if (noShortlistLayout.getVisibility() == View.GONE) {
                noShortlistLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);

                ((HotelSearchResultsActivity) getActivity()).clearShortlisted();
            }
        }
    }

    /**
     * Returns null until setProperties has built the adapter during onActivityCreated.
     */
    public HotelSearchResultsAdapter getAdapter() {
        DebugLog.debugTagged("sds", "asdas");
        return this.adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hotel_shortlist_fragment, container, false);
    }

    /**
     * Needs getView(), so it must run after onCreateView. setProperties uses listView, so this has
     * to run first.
     */
    public void initViews() {
        this.listView = (ListView) getView().findViewById(R.id.hotel_shortlist_result_list_view);
        this.noShortlistLayout = (LinearLayout) getView().findViewById(R.id.layout_no_shortlist_hotel_found);

    }

    /**
     * The argument only decides which layout is visible. The rows shown come from hotelList, which
     * the adapter already holds, and no data is copied from hotels here.
     */
    public void showResults(ArrayList<HotelSearchResultsData> hotels) {
        if (hotels == null || hotels.size() == 0) {
            this.noShortlistLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);


        } else {
            this.noShortlistLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            if (this.hotelList == null) {
                hotelList = new ArrayList<HotelSearchResultsData>();
            }


            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();

                // Scrolls back to the top after a refresh. Build.VERSION.SDK is the API level as a
                // string, so this runs on API 11 and newer.
                if (!hotelList.isEmpty() && Integer.valueOf(android.os.Build.VERSION.SDK) > 10) {
                    listView.setSelection(0);
                }
            }
        }
    }

    /**
     * Replaces the contents of the existing list, not the reference, which keeps the adapter bound
     * to it. Layout visibility is changed only once initViews has set noShortlistLayout; an
     * earlier call just stores the data for onActivityCreated. A null argument throws from addAll.
     */
    public void setHotelList(ArrayList<HotelSearchResultsData> hotelList) {
        this.hotelList.clear();
        this.hotelList.addAll(hotelList);
        if (this.noShortlistLayout != null) {
            if (hotelList == null || hotelList.size() == 0) {
                this.noShortlistLayout.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);


            } else {
                this.noShortlistLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order matters: views are found, then the adapter is attached to listView, then
        // visibility is set from the current list.
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
        showResults(this.hotelList);


    }

    /**
     * Fails fast if the host activity does not implement both listener interfaces, and the
     * rethrown exception names the interface that is missing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.shortlistListener = (HotelSearchResultsAdapter.ShortlistClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHotelShortListClickListener");
        }


        try {
            this.selectListener = (OnHotelSelectClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHotelSelectClickListener");
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        sendOmnitureEvent();
    }

    /**
     * isInternational is true unless the stored location's country code is "IN", compared without
     * case. For example, "AE" gives true. With no location info it stays false.
     */
    public void setProperties() {
        if (hotelList == null) {
            hotelList = new ArrayList<HotelSearchResultsData>();
        }

        HotelBookingRequestObject bookingRequestObject = SharedPreferenceUtils.getHotelBookingRequest(getActivity());
        boolean isInternational = false;
        if (bookingRequestObject.getLocationInfo() != null) {
            isInternational = !"IN".equalsIgnoreCase(bookingRequestObject.getLocationInfo().getCountryCode());
        }

        adapter = new HotelSearchResultsAdapter(getActivity(), android.R.id.text1, hotelList, shortlistListener, isFiltered, isInternational, "", "", false, null,null,null);
        adapter.setRecommendedShown(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HotelSearchResultsData selection;
                // When the host's showEcashStrip flag is set, the adapter index is the tapped
                // position minus one, so a tap at position 3 reads item 2.
                if ((((HotelSearchResultsActivity) getActivity()).showEcashStrip)) {
                    selection = adapter.getItem(position - 1);
                } else {
                    selection = adapter.getItem(position);
                }


                // The host is notified before tracking runs, so an exception while tracking cannot
                // block the selection.
                selectListener.onHotelSelectClick(selection, view, position, false);

                try {
                    trackingParams.clear();
                    trackingParams.put("prodcut_name", "hotels");
                    trackingParams.put("activity_name", "HotelShortlistFragment");
                    trackingParams.put("method_name", "Hotel Shortlist Result Select Click");
                    trackingParams.put("param1", SharedPreferenceUtils.getHotelBookingRequest(getContext()).getLocationInfo().getDisplayName());
                    trackingParams.put("param2", selection.getHotelName());
                    AnalyticsDispatcher.dispatchUserProperties(trackingParams);
                } catch (Exception ex) {
                    DebugLog.error(ex.getMessage());
                }
            }
        });


    }

    /**
     * Returns the live list shared with the adapter, not a copy; edits to it appear after
     * notifyDataSetChanged.
     */
    public ArrayList<HotelSearchResultsData> getHotelList() {
        return hotelList;
    }

    public ListView getListView() {
        return listView;
    }

    public void setFiltered(boolean isFiltered) {
        this.isFiltered = isFiltered;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
