package com.zalritro.base.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalritro.appcommons.activity.BaseDrawerActivity;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.base.R;
import com.zalritro.base.events.ResponseWrapperEvent;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.login.domains.UserDetails;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.AllTripsList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

import standin.AppServerSetting;
import standin.Bookings;
import standin.MainLooper;
import standin.StandInServer;

/** The trips tab: a signed-in user's trips listed under upcoming / completed / cancelled, a trip opening its details. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsFragmentTest {

    /** The traveller of the seed file's past trips (a completed train, a cancelled bus). */
    private static final String TOKEN = "seed-traveller-sso";

    private StandInServer server;

    /**
     * Hosts the tab as the home screen does (HomeActivity is not in the build yet): the answer to
     * the trips request (REQUEST_CODES_TEN) goes to the tab as a ResponseWrapperEvent.
     */
    public static class TripsTabHost extends BaseDrawerActivity {
        MyBookingsFragment tab;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            tab = MyBookingsFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }

        @Override
        public void onServiceSuccess(@NonNull ResponseContainer responseContainer, @NonNull RequestCodes requestCode) {
            if (requestCode == RequestCodes.REQUEST_CODES_TEN) {
                EventBus.getDefault().post(new ResponseWrapperEvent(responseContainer));
            }
        }

        @Override
        public void onServiceError(@NonNull ResponseContainer responseContainer, @NonNull RequestCodes requestCode) {
            onServiceSuccess(responseContainer, requestCode);
        }
    }

    @Before
    public void signedInTraveller() throws Exception {
        // the device is online (the tab syncs only then)
        AppServerSetting.deviceOnline(RuntimeEnvironment.getApplication());
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
        UserDetails user = new UserDetails();
        user.setUserId("30001");
        user.setEmailId("seed.traveller@example.com");
        SharedPreferenceForLogin.storeCurrentUser(user, RuntimeEnvironment.getApplication());
        SharedPreferenceForLogin.storeAuthCredentials("MEMBER", TOKEN, "30001", false, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        SMEController.getInstance().setSmeOfficial(false);
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    private static ListView list(AllTripsFragment tab) {
        return tab.getView().findViewById(R.id.alltrips_listview);
    }

    private static java.util.List<String> bookings(AllTripsFragment tab) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (int row = 0; row < list(tab).getAdapter().getCount(); row++) {
            ids.add(((AllTripsList) list(tab).getAdapter().getItem(row)).getBookingId());
        }
        return ids;
    }

    @Test
    public void syncListsTheTripsByStateAndATripOpensItsDetails() {
        // a train the user booked for ten days ahead
        JsonObject train = new JsonObject();
        train.addProperty("bookingId", "TRN7100544");
        train.addProperty("lob", "train");
        train.addProperty("status", "CONFIRMED");
        train.addProperty("pnr", "4521790011");
        train.addProperty("origin", "BCT");
        train.addProperty("destination", "NDLS");
        train.addProperty("productName", "August Kranti");
        train.addProperty("travelDate", LocalDate.now().plusDays(10).toString());
        Bookings.add(TOKEN, train);

        TripsTabHost host = Robolectric.buildActivity(TripsTabHost.class).setup().get();
        shadowOf(host).clickMenuItem(R.id.sync_right_menu_button);
        MyBookingsFragment tab = host.tab;
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> tab.getUpcomingFragment() != null && list(tab.getUpcomingFragment()).getAdapter() != null
                && list(tab.getCancelledFragment()).getAdapter() != null, 10000));

        // (other tests of this JVM may have booked more for the same traveller)
        assertTrue(bookings(tab.getUpcomingFragment()).contains("TRN7100544"));
        assertEquals(java.util.Collections.singletonList("TRN7100231"), bookings(tab.getCompletedFragment()));
        assertEquals(java.util.Collections.singletonList("BUS5300877"), bookings(tab.getCancelledFragment()));

        ListView upcoming = list(tab.getUpcomingFragment());
        int row = bookings(tab.getUpcomingFragment()).indexOf("TRN7100544");
        upcoming.performItemClick(upcoming.getAdapter().getView(row, null, upcoming), row, row);
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        String url = details.getStringExtra("url");
        assertTrue(url, url.contains("/tripDetails/train?") && url.contains("bookingRef=TRN7100544"));
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    @Test
    public void anSmeApproverSeesTheTripsAwaitingApprovalAndApprovesOne() {
        // an approver of a company account (data/login/approvals.json): the Requests tab comes first
        SharedPreferenceForLogin.storeAuthCredentials("SME", "sme-approver-sso", "40001", false, RuntimeEnvironment.getApplication());
        TripsTabHost host = Robolectric.buildActivity(TripsTabHost.class).setup().get();
        shadowOf(host).clickMenuItem(R.id.sync_right_menu_button);
        SmeRequestTripsFragment requests = null;
        for (Fragment fragment : host.tab.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SmeRequestTripsFragment) {
                requests = (SmeRequestTripsFragment) fragment;
            }
        }
        SmeRequestTripsFragment tab = requests;
        // the two hotel stays sent to this approver (not the other approver's)
        assertTrue(String.valueOf(server.calls()), MainLooper.runUntil(() -> tab.bookingsList.size() == 2, 10000));
        RecyclerView list = tab.getView().findViewById(R.id.recycle_view);
        layOut(list);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Lakeview Residency, Pune", ((TextView) first.findViewById(R.id.alltrips_src_textview)).getText().toString());

        // approved: the list is fetched again and shows the decision; the other stay still awaits one
        first.findViewById(R.id.txt_approve).performClick();
        assertTrue(MainLooper.runUntil(() -> "APPROVED".equals(tab.bookingsList.get(0).getApprovalStatus()), 10000));
        layOut(list);
        first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("APPROVED", ((TextView) first.findViewById(R.id.txt_status)).getText().toString());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.approval_btn_parent_layout).getVisibility());
    }
}
