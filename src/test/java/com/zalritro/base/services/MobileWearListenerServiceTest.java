package com.zalritro.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.wearable.MessageEvent;
import com.zalritro.hotels.activity.HotelBookingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The phone side of the watch: the watch's menu asks the phone to open a product (ActivityLob's
 * path), and the phone's wear service opens that product's search. Answers sent back to the watch
 * go through the wearable GoogleApiClient, which has no Play services to reach here.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileWearListenerServiceTest {

    @After
    public void dropApiClient() {
        ReflectionHelpers.setStaticField(MobileWearListenerService.class, "mGoogleApiClient", null);
    }

    @Test
    public void watchMenusHomestayOpensTheHotelSearchForHomestays() {
        Robolectric.buildService(MobileWearListenerService.class).create().get().onMessageReceived(new MessageEvent() {
            public int getRequestId() { return 1; }
            public String getPath() { return "/request/lobs/homestay"; }
            public byte[] getData() { return new byte[0]; }
            public String getSourceNodeId() { return "watch"; }
        });

        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HotelBookingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("viaHomeStay", false));
        assertTrue("a service starts activities in a new task", (started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
