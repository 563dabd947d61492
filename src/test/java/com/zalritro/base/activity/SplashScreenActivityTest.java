package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import standin.MainLooper;

/**
 * The launcher's first
 * start asks Play for an integrity token; under Robolectric none comes, the splash retries once
 * after 5 s, then its fallback (the local root check, not rooted here) opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void launcherReachesHomeWhenNoIntegrityTokenComes() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c0a9e3b7d2a64");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();

        Intent[] next = new Intent[1];
        assertTrue("home not started", MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        }, Duration.ofSeconds(20).toMillis()));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, next[0].getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        assertTrue(splash.isFinishing());
    }
}
