package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.utils.Utils;
import com.zalritro.wearappcommon.utils.MobileWearUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import android.os.Looper;

import java.time.Duration;

/**
 * The watch's splash asks the phone whether the user is logged in; the phone's answer on
 * /request/isLoggedIn (as MobileWearListenerService sends it) is kept by the watch and the menu
 * opens after the splash's minimum 2 s.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    @Test
    public void phoneAnswerIsKeptAndTheMenuOpens() {
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = controller.get();

        WearListenerService.dispatchMessage("/request/isLoggedIn", MobileWearUtils.getByteArrayFromSerializableObject("LOGGED_IN"));
        assertTrue(Utils.isUserLoggedInOrNot(splash));
        WearListenerService.dispatchMessage("/request/isLoggedIn", MobileWearUtils.getByteArrayFromSerializableObject("NON_LOGGED_IN"));
        assertFalse(Utils.isUserLoggedInOrNot(splash));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller.pause().stop();
    }
}
