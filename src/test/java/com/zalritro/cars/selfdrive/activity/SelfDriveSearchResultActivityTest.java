package com.zalritro.cars.selfdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.appcommons.utils.YatraCommonUtils;
import com.squareup.picasso.PicassoProvider;
import com.zalritro.cars.selfdrive.model.Location;
import com.zalritro.cars.selfdrive.model.Query;
import com.zalritro.cars.selfdrive.model.SearchRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Self drive: the search the self-drive form builds (SearchSelfDriveFragment.navigateTOSRPActivity)
 * lists the plans of the cars kept in the pickup's city; a place no vendor serves gets the
 * no-results dialog. One test: the self-drive client keeps the host it was first built with
 * (RepositoryImplWrapper.RepositoryImpl is a process-wide object), so both searches use one server.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfDriveSearchResultActivityTest {

    private static final long HOUR = 3_600_000L;
    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
        // an RFS build, whose cab code takes the server setting; set after it points at the stand-in
        YatraCommonUtils.isRfsBuild = true;
        // the car pictures are loaded with Picasso, whose provider gives it the app's context
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        YatraCommonUtils.isRfsBuild = false;
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    private SelfDriveSearchResultActivity searchAt(double lat, double lng, String address) {
        long pickup = System.currentTimeMillis() + 6 * HOUR;
        SearchRequest request = new SearchRequest(new Query("self_drive", new ArrayList<>(), pickup, pickup + 10 * HOUR,
                new Location(lat, lng, address, "")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfDriveSearchResultActivity.class)
                .putExtra(BaseSelfDriveActivity.SEARCH_REQUEST, new Gson().toJson(request));
        return Robolectric.buildActivity(SelfDriveSearchResultActivity.class, intent).setup().get();
    }

    @Test
    public void searchListsThePlansOfTheCarsKeptInThePickupCityAndNoneWhereNoVendorIs() {
        searchAt(12.3052, 76.6552, "Sayyaji Rao Road, Mysuru");
        assertTrue(MainLooper.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertNotNull(message);
        assertEquals("Please change the search criteria and retry", message.getText().toString());

        SelfDriveSearchResultActivity results = searchAt(28.6315, 77.2167, "Connaught Place, New Delhi");
        assertTrue(MainLooper.runUntil(() -> results.getAdapter() != null, 10000));
        // the three cars of the two vendors kept in New Delhi, one plan each
        assertEquals(3, results.getAdapter().getItemCount());
    }
}
