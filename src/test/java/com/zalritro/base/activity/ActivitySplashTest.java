/*
 * Checks that the watch's splash takes its login state from the phone. Each test pairs the two
 * wear listener services, sets the phone's login state, opens the splash and polls until the
 * watch's stored flag matches. In the logged-in case the test then advances the main looper past
 * the splash delay and expects the home menu to start and the splash to finish. Teardown unpairs
 * the link and clears the phone's stored user.
 */
package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.services.MobileWearListenerService;
import com.zalritro.base.utils.Utils;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.login.domains.UserDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.MainLooper;
import standin.WearLink;

/**
 * The watch's splash asks the phone whether the user is logged in; the phone's wear service answers
 * from its own login (through the in-process wear link), the watch keeps the answer and the menu
 * opens after the splash's minimum 2 s.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WearLink.ShadowBuilder.class, WearLink.ShadowWearable.class},
        instrumentedPackages = {"com.google.android.gms.common.api", "com.google.android.gms.wearable"})
public class ActivitySplashTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pairWatch() {
        // Without this pairing the splash's question would reach no phone service and the polls
        // below would time out.
        WearLink.pair(MobileWearListenerService.class, WearListenerService.class);
    }

    @After
    public void unpairWatch() {
        WearLink.unpair();
        // Clears the phone's stored user so that the guest test sees no login, whatever order the
        // tests run in.
        SharedPreferenceForLogin.clearCurrentUser(context);
    }

    @Test
    public void aUserLoggedInOnThePhoneIsLoggedInOnTheWatchAndTheMenuOpens() {
        UserDetails user = new UserDetails();
        user.setUserId("10001");
        // Only a user id is set; storing this user is what makes the phone answer that the user is
        // logged in.
        SharedPreferenceForLogin.storeCurrentUser(user, context);

        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        ActivitySplash splash = controller.get();
        // Polls the watch's stored flag, which turns true only after the phone's answer has been
        // handled on the main looper.
        assertTrue("the phone's answer", MainLooper.runUntil(() -> Utils.isUserLoggedInOrNot(splash), 5000));

        // Advances the main looper by 2 s so the splash's delayed switch to the menu runs; the
        // next started activity is then ActivityHome.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityHome.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        controller.pause().stop();
    }

    @Test
    public void aGuestOnThePhoneIsLoggedOutOnTheWatch() {
        // Sets the watch's flag to true first, so the test shows the phone's guest answer turning
        // it false rather than a default value staying false.
        Utils.storeUserLoggedInOrNot(context, true);
        ActivityController<ActivitySplash> controller = Robolectric.buildActivity(ActivitySplash.class).setup();
        assertTrue("the phone's answer", MainLooper.runUntil(() -> !Utils.isUserLoggedInOrNot(controller.get()), 5000));
        controller.pause().stop();
    }
}
