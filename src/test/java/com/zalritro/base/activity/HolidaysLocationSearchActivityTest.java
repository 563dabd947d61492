package com.zalritro.base.activity;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.zalritro.base.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Holidays destination search: three typed letters ask the server (holidaysCities.htm) for the
 * destinations that start with them; the chosen one goes back to the holidays screen.
 */
@RunWith(RobolectricTestRunner.class)
public class HolidaysLocationSearchActivityTest {

    /**
     * Null until the test starts the server; stopServer checks this before stopping.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        if (server != null) {
            AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
        }
    }

    @Test
    public void threeLettersListTheServedDestinationsAndTheChosenOneGoesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        ActivityController<HolidaysLocationSearchActivity> controller = Robolectric.buildActivity(
                HolidaysLocationSearchActivity.class, new Intent(app, HolidaysLocationSearchActivity.class)).setup();
        HolidaysLocationSearchActivity activity = controller.get();

        // Three letters is the prefix length the search sends to the server.
        Seen.type(activity, R.id.edit_location_search_in_actionbar, "Gor");
        ListView list = activity.findViewById(R.id.holidays_location_listview);
        // The answer arrives asynchronously, so the looper is run until the adapter holds one row
        // or 10000 ms pass; the next assertion then fails clearly if it timed out.
        MainLooper.runUntil(() -> list.getAdapter().getCount() == 1, 10000);
        assertEquals(1, list.getAdapter().getCount());

        // Tapping the single row is what sets the activity's result.
        Seen.tapItem(list, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // "Gor" matches only "Gorakhpur" in the served list, and that name is returned as the
        // result extra.
        assertEquals("Gorakhpur", shadowOf(activity).getResultIntent().getStringExtra("holidaysLocationKey"));
    }
}
