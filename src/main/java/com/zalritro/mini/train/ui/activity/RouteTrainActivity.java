/*
 * Shows the stop-by-stop route of one train. onCreate reads a TrainRouteDetails from the "data"
 * intent extra and hands its station list to a StationRouteAdapter in a vertical RecyclerView.
 * setUpToolbar then reads the same extra to show the train number, the title-cased name and the
 * first and last station codes, and sendOmnitureEvent reports the page view. The extra must be
 * present and hold at least one station, because both methods read it without a null or empty
 * check.
 */
package com.zalritro.mini.train.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.CommonUtils;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.TrainRouteDetails;
import com.zalritro.mini.train.ui.adapter.StationRouteAdapter;
import app.logging.DebugLog;

public class RouteTrainActivity extends AppCompatActivity {

    /**
     * Builds a fixed page-view record for the route screen. Login status is "guest" unless the
     * current user's id differs from "guest" ignoring case, in which case it becomes "logged-in".
     * Any exception while building or sending the record is logged and dropped, so the screen
     * still opens.
     */
    private void sendOmnitureEvent() {
        try {
            OmniturePOJO omnitureData = new OmniturePOJO();
            omnitureData.setPageName("yt:train:dom:checkout:date:route");
            omnitureData.setLob("train");
            String loggedStatus = "guest";
            if(!SharedPreferenceForLogin.getCurrentUser(this).getUserId().equalsIgnoreCase(loggedStatus))
                loggedStatus = "logged-in";
            omnitureData.setLoginStatus(loggedStatus);
            omnitureData.setPlatform("app android");
            omnitureData.setPageType("business");
            omnitureData.setSessionId(ServiceRequest.getSessionId());
            omnitureData.setScreenload("1");
            omnitureData.setScreenloadTime(" ");
            omnitureData.setSiteSection("train checkout");
            omnitureData.setSiteSubsectionLevel1("domestic train");
            omnitureData.setSiteSubsectionLevel2("date-class");
            omnitureData.setSiteSubsectionLevel3("route");
            omnitureData.setMcvid(OmniturePOJO.getMCVID());
            CommonUtils.trackOmnitureData(omnitureData,this);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }


    private void setUpToolbar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar_route);

        // Read again from the intent rather than shared with onCreate.
        TrainRouteDetails details=(TrainRouteDetails)getIntent().getSerializableExtra("data");

        TextView title=(TextView)toolbar.findViewById(R.id.toolbar_title_source);
        title.setText(details.trainNumber+" "+CommonUtils2.toTitleCase(details.trainName));

        TextView origin=(TextView)toolbar.findViewById(R.id.route_origin);
        // Origin is the first station and destination the last: with five stations these are
        // indexes 0 and 4. A list with one station shows the same code in both places.
        origin.setText(details.stationDataList.get(0).stationCode);

        TextView dest=(TextView)toolbar.findViewById(R.id.route_dest);
        dest.setText(details.stationDataList.get(details.stationDataList.size()-1).stationCode);

        getWindow().setStatusBarColor(getResources().getColor(com.zalritro.payment.R.color.status_bar_color));

        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        // The toolbar arrow goes through onBackPressed, so the arrow and the system back button
        // both get the same transition reset.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        com.zalritro.mini.appcommon.util.TransitionUtils.resetTransitionD(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_train);

        RecyclerView recyclerView=(RecyclerView)findViewById(R.id.route_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the station list in its stored order, and setUpToolbar relies on
        // that same order to pick the origin and destination.
        recyclerView.setAdapter(new StationRouteAdapter(this,((TrainRouteDetails)getIntent().getSerializableExtra("data")).stationDataList));

        setUpToolbar();

        // Sent once per onCreate, so a recreated activity reports the page view again.
        sendOmnitureEvent();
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
