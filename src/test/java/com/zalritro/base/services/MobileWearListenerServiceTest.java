/*
 * Pairs the phone and watch wear services through WearLink, builds the watch's ActivityLob screen,
 * taps the row titled Homestay, and polls the application for the activity the phone side then
 * starts. The Config shadows replace the Play services client builder and the Wearable entry
 * points. The instrumented packages let Robolectric apply those shadows to the gms classes.
 * Teardown unpairs and nulls the static client field on MobileWearListenerService, so a later test
 * does not reuse this test's client.
 */
package com.zalritro.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.Seen;
import com.zalritro.base.R;
import com.zalritro.base.activity.ActivityLob;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.hotels.activity.HotelBookingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import standin.MainLooper;
import standin.WearLink;

/**
 * The phone side of the watch: a product tapped on the watch's menu of products (ActivityLob) goes
 * through the in-process wear link to the phone's wear service, which opens that product's search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class MobileWearListenerServiceTest {

    @Before
    public void pairWatch() {
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
    }

    @After
    public void unpairWatch() {
        WearLink.unpair();
        ReflectionHelpers.setStaticField(MobileWearListenerService.class, "mGoogleApiClient", null);
    }

    @Test
    public void watchMenusHomestayOpensTheHotelSearchForHomestays() {
        ActivityLob lob = Robolectric.buildActivity(ActivityLob.class).setup().get();
        RecyclerView rows = lob.findViewById(R.id.recycler_view_lob);
        // RecyclerView holds child views only for rows that are laid out, so the list is scrolled
        // toward position 5 and the looper is idled to lay it out before the children are
        // searched.
        rows.scrollToPosition(5);
        shadowOf(Looper.getMainLooper()).idle();
        View homestay = null;
        // The row is matched by its visible name, not its position; if no laid-out row reads
        // Homestay, homestay stays null when it is tapped.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Homestay".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_lob_name)).getText())) {
                homestay = rows.getChildAt(i);
            }
        }
        Seen.tap(homestay, R.id.layout_lob);

        Application app = RuntimeEnvironment.getApplication();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the lambda keeps it in the
        // array for the checks that follow.
        assertTrue("the phone opened nothing", MainLooper.runUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null, 5000));
        assertEquals(HotelBookingActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getBooleanExtra("viaHomeStay", false));
        assertTrue("a service starts activities in a new task", (started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
