/*
 * Lists every flight status from the response stored in
 * StatusByFlightNoActivity.lastResponseContainer in a vertical RecyclerView backed by
 * FlightSrpAdapter. onCreate runs setupRecyclerView, which reads the searched flight number and
 * date from the intent, copies the statuses into a local list and fills the toolbar, and then
 * sends a listing-page analytics event.
 */
package com.zalritro.flightstatus.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.domains.flightstats.FlightStatus;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.flightstatus.R;
import com.zalritro.flightstatus.adapter.FlightSrpAdapter;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class StatusSrpActivity extends BaseDrawerActivity {

    private RecyclerView flightList;
    private List<FlightStatus> flightStatuses;
    private String date, flightNumber;

    /**
     * The intent extras and the status list must be loaded before setupToolbar, which builds its
     * title from flightNumber and date and its subtitle from the list size. The list is a new
     * ArrayList, so the adapter does not hold the response's own list object, though the
     * FlightStatus objects themselves are shared.
     */
    private void setupRecyclerView() {
        date = getIntent() != null ? getIntent().getStringExtra("date") : "";
        flightNumber = getIntent() != null ? getIntent().getStringExtra("flight") : "";
        flightStatuses = new ArrayList<FlightStatus>();
        flightStatuses.addAll(StatusByFlightNoActivity.lastResponseContainer.getResponse().getFlightStatuses());

        setupToolbar();

        flightList = (RecyclerView) findViewById(R.id.recycler_view_flights);

        FlightSrpAdapter adapter = new FlightSrpAdapter(this, flightStatuses);

        // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
        flightList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        flightList.setLayoutManager(layoutManager);
        flightList.setItemAnimator(new DefaultItemAnimator());
        flightList.setAdapter(adapter);
    }

    /**
     * Title joins flight number and date with " | ", giving "AB123 | <date>"; the subtitle counts
     * the results, so three statuses give "3 Flights Found".
     */
    private void setupToolbar() {
        String title = flightNumber + " | " + date;
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(com.zalritro.appcommons.R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderText(StatusSrpActivity.this, title);
        AppCommonUtils.setToolbarSubHeaderText(StatusSrpActivity.this, flightStatuses.size() + " Flights Found");
    }

    /**
     * Same payload as the detail screen's event but for the listing page, with subsection levels 2
     * and 3 sent as a single space. A user id of "guest" in any case is sent as empty, and an
     * Exception is logged rather than rethrown.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO o = new OmniturePOJO();
            o.setPageName("yt:flight:check flight status:listing");
            o.setLob("flight");
            o.setLoginStatus(SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase("guest") ? "guest" : "logged-in");
            o.setPlatform("app android");
            o.setPageType("business");
            o.setSessionId(ServiceRequest.getSessionId());
            o.setScreenload("1");
            o.setScreenloadTime(" ");
            o.setUserId(SharedPreferenceForLogin.getCurrentUser(this)
                    .getUserId().equalsIgnoreCase("guest") ? "" : SharedPreferenceForLogin
                    .getCurrentUser(this).getUserId());
            o.setSiteSection("flight check status");
            o.setSiteSubsectionLevel1("listing");
            o.setSiteSubsectionLevel2(" ");
            o.setSiteSubsectionLevel3(" ");
            o.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(o, this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_srp);
        setNavDrawerMode(-1);
        setupRecyclerView();
        sendOmnitureEvent();
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCode) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsDispatcher.dispatchActivityDestroyed(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsDispatcher.dispatchActivityStopped(this);
    }
}
