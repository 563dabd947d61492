/*
 * Watch list of travel categories. The fixed moduleList fills a WearableRecyclerView through
 * LobAdapter. onLobClick turns the chosen name into a request path, sends it to the phone with
 * WearSync, and then shows an overlay saying it is opening there. The lifecycle and event hooks
 * from ActivityBase are left empty.
 */
package com.zalritro.base.activity;

import android.os.Bundle;
import android.support.wearable.view.WearableRecyclerView;

import com.zalritro.base.R;
import com.zalritro.base.adapters.LobAdapter;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;

public class ActivityLob extends ActivityBase {
    /**
     * Order matters: onLobClick matches by index, so each position must line up with its path in
     * that method; for example, "Buses" at index 2 gives /request/lobs/bus.
     */
    private String[] moduleList = {"Flight", "Hotel", "Buses", "Trains", "Cabs", "Homestay", "Activities", "Holidays"};
    private WearableRecyclerView wearableRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lob);
        initialiseViews();
        setProperties();
    }

    public void initialiseViews() {
        wearableRecyclerView = (WearableRecyclerView) findViewById(R.id.recycler_view_lob);
        LobAdapter lobAdapter = new LobAdapter(this, moduleList);
        wearableRecyclerView.setAdapter(lobAdapter);

    }

    public void setProperties() {

    }

    public void onLobClick(String lob) {
        // A name that is not in the list keeps this empty path, and the request and overlay are
        // still sent.
        String module = "";
        if (moduleList[0].equals(lob)) {
            module = "/request/lobs/flight";
        } else if (moduleList[1].equals(lob)) {
            module = "/request/lobs/hotel";
        } else if (moduleList[2].equals(lob)) {
            module = "/request/lobs/bus";
        } else if (moduleList[3].equals(lob)) {
            module = "/request/lobs/train";
        } else if (moduleList[4].equals(lob)) {
            module = "/request/lobs/cabs";
        } else if (moduleList[5].equals(lob)) {
            module = "/request/lobs/homestay";
        } else if (moduleList[6].equals(lob)) {
            module = "/request/lobs/activities";
        } else if (moduleList[7].equals(lob)) {
            module = "/request/lobs/holiday";
        }
        WearSync.requestLobsOpenInPhone(mGoogleApiClient, module);
        Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onUserLoggedInorOut(boolean isLoggedIn) {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

}
