package com.zalritro.activities.SRP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Activities of a city, as the search suggestions open the results screen for a chosen city:
 * the list is filled from the server's activities of that city and a row opens its details; a city
 * without activities shows the server's message instead of a list.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesMainActivityTest {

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

    private ActivitiesMainActivity open(int cityId, String cityName) {
        Intent intent = new Intent(app, ActivitiesMainActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        return Robolectric.buildActivity(ActivitiesMainActivity.class, intent).setup().get();
    }

    @Test
    public void chosenCityListsItsActivitiesAndARowOpensTheDetails() {
        ActivitiesMainActivity screen = open(555, "New Delhi");
        RecyclerView list = screen.findViewById(R.id.activities_list);

        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        View row = ActivitiesFixture.row(list, 0);
        String title = ((TextView) row.findViewById(R.id.activity_name)).getText().toString();
        assertTrue(title, title.startsWith("Old Delhi Food Walk") || title.startsWith("Lutyens") || title.startsWith("Sunrise Yoga"));

        row.findViewById(R.id.book_now).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("activityId").startsWith("ACT-DEL-"));
    }

    @Test
    public void cityWithoutActivitiesShowsTheServersMessage() {
        ActivitiesMainActivity screen = open(560, "Shimla");
        TextView message = screen.findViewById(R.id.error_description);

        assertTrue(MainLooper.runUntil(() -> "No activities found in Shimla".contentEquals(message.getText()), 10000));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.activities_list)).getAdapter().getItemCount());
    }
}
