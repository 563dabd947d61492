/*
 * Drives the activities landing page of a city under Robolectric against a server started for each
 * test. A known city must get ten categories with the activity counts the server gives. Tapping
 * one category must open the results screen holding just its two activities. An unknown city must
 * get the server's message, with no dialog left showing. The last test opens the landing page from
 * the home screen's last product tab and checks that closing the home clears HelperString's click
 * event.
 */
package com.zalritro.activities.landingpage;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;
import com.zalritro.activities.SRP.ActivitiesMainActivity;
import com.zalritro.HomeTabs;
import com.zalritro.appcommons.utils.HelperString;
import com.zalritro.base.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The activities landing page of a city (opened with the city, as a link names it): the
 * categories with the city's activity counts from the server, and a category tapped opens the
 * city's results narrowed to it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesLandingPageTest {

    /**
     * Fresh for each test, so the counts and refusals come from a server with no earlier state.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void categoriesOfTheCityOpenItsResultsNarrowedToTheCategory() {
        Intent intent = new Intent(app, ActivitiesLandingPage.class);
        // The city's id and name go in as extras, the same way a link would name the city.
        intent.putExtra("cityId", "555");
        intent.putExtra("cityName", "New Delhi");
        ActivitiesLandingPage landing = Robolectric.buildActivity(ActivitiesLandingPage.class, intent).setup().get();
        GridView categories = landing.findViewById(R.id.category_grid);
        // Waits until the grid has an adapter holding all ten categories; the adapter is null
        // until the server answers.
        assertTrue(MainLooper.runUntil(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 10, 10000));

        // Category 5, "Tours & Sightseeing": the food walk and the cycle tour.
        View tours = Seen.seen(categories).getChildAt(4);
        assertEquals("Tours & Sightseeing", Seen.text(tours, R.id.category_name));
        assertEquals("2 Activities", Seen.text(tours, R.id.category_total));
        // Index 6, the seventh category, has no activity in this city.
        View events = categories.getChildAt(6);
        assertEquals("0 Activities", Seen.text(events, R.id.category_total));

        Seen.tap(tours);
        ActivitiesMainActivity results = ActivitiesFixture.next(app, ActivitiesMainActivity.class);
        RecyclerView list = results.findViewById(R.id.activities_list);
        // The results must narrow to the same two activities the category's count promised.
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
    }

    @Test
    public void cityTheServerRefusesShowsItsMessageAndStopsLoading() {
        Intent intent = new Intent(app, ActivitiesLandingPage.class);
        // The server refuses this city id, so the page must show an error instead of categories.
        intent.putExtra("cityId", "99999");
        intent.putExtra("cityName", "Nowhere");
        ActivitiesLandingPage landing = Robolectric.buildActivity(ActivitiesLandingPage.class, intent).setup().get();
        View error = landing.findViewById(R.id.layout_error);

        assertTrue(MainLooper.runUntil(() -> error.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Unknown city", Seen.text(Seen.seen(error), R.id.error_description));
        // getLatestDialog would return null if no dialog had ever been shown, making this throw,
        // so the check also requires that a loading dialog appeared before it closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theHomesActivitiesPageOpensTheLandingAndIsLetGoWhenTheHomeCloses() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(app, HomeActivity.class).putExtra("viaHomeStay", true)).setup();
        TabLayout products = home.get().findViewById(com.zalritro.base.R.id.home_product_tabs);
        // The last tab of the home's product tabs is the one that opens the activities page.
        Seen.tap(products.getTabAt(products.getTabCount() - 1).view);
        assertEquals(ActivitiesLandingPage.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // the closed home's page takes no further selections
        HomeTabs.close(home);
        assertNull(HelperString.INSTANCE.getOnLobClickEvent());
    }
}
