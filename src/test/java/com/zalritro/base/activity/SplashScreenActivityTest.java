package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.zalritro.HomeTabs;
import com.zalritro.Seen;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.utils.YatraModuleID;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;
import com.zalritro.login.activities.YatraLoginActivity;
import com.zalritro.login.utils.SMEController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The launcher's first
 * start asks Play for an integrity token; under Robolectric none comes, the splash retries once
 * after 5 s, then its fallback (the local root check, not rooted here) opens the home screen, or
 * the screen of the link it was started with.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @After
    public void takeBack() {
        SMEController.getInstance().setFromDeeplinkFlow(false);
        AppCommonsConstants2.IS_INTERNATIONAL = false;
    }

    /** The splash the intent starts, once it has started the next screen (next[0]). */
    public static SplashScreenActivity startSplash(Intent launch, Intent[] next) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c0a9e3b7d2a64");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        assertTrue("nothing started", MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        }, Duration.ofSeconds(20).toMillis()));
        return splash;
    }

    @Test
    public void launcherReachesHomeWhenNoIntegrityTokenComes() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Intent[] next = new Intent[1];
        SplashScreenActivity splash = startSplash(launch, next);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, next[0].getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        assertTrue(splash.isFinishing());
    }

    /**
     * The flight passenger screen's add-passenger prompt, once dismissed (its count at 1), stays
     * dismissed when the app starts again: the start's own launch count is kept beside it.
     */
    @Test
    public void aDismissedPassengerPromptStaysDismissedAfterTheNextStart() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtils.increaseFlightPaxLaunchCountByOne(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startSplash(launch, new Intent[1]);
        assertEquals(1, SharedPreferenceUtils.getLaunchCount(app));
        assertEquals(1, SharedPreferenceUtils.getFlightPaxLaunchCount(app));
    }

    /** Offline, the splash says so and waits; its Retry, once the device is online, goes on to home. */
    @Test
    public void offlineTheSplashSaysSoAndItsRetryGoesOnToHomeOnceOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5f1c0a9e3b7d2a64");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(splash.getString(R.string.error_message_in_no_internet_connection), Seen.text(splash, R.id.tv_splash_offline));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        Seen.tap(splash, R.id.network_error_retry_btn);
        Intent[] next = new Intent[1];
        assertTrue("nothing started", MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        }, Duration.ofSeconds(20).toMillis()));
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    /** A web site's hotels-in-a-city page, opened as the manifest's link filter takes it. */
    @Test
    public void webLinkOfACitysHotelsOpensTheHotelResultsOverHome() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.zalritro.com/hotels/hotels-in-goa"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashScreenActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Intent[] next = new Intent[1];
        SplashScreenActivity splash = startSplash(link, next);

        Intent results = next[0]; // the top of the started stack, home under it
        assertEquals(HotelSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("Goa", results.getStringExtra("city_name"));
        assertTrue(results.hasExtra("com.zalritro.hotels.hotelsearchresultsactivity_extra_query_by_location"));
        assertEquals(HomeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * A metro link is acted on once: a guest gets one login, then one metro page; signed in, one page.
     * A monuments link, which the home fragment also opens itself, gives one page.
     * The phone turned (the home made again) opens no second page.
     * A metro link and a monuments link sent to the open home each open their page once.
     */
    @Test
    public void aMetroLinkOpensOneLoginForAGuestThenOneMetroPageAndSignedInOnePage() throws Exception {
        StandInServer server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
        ActivityController<HomeActivity> home = linksHome("bengaluruMetro");
        Intent toLogin = HomeTabs.nextStarted(home.get());
        assertEquals(YatraLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(new ArrayList<>(), screensStarted(home.get()));
        YatraLoginActivity login = HomeTabs.signedIn(toLogin, "arjun.mehta@example.com", "Travel@123");
        shadowOf(home.get()).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        assertOnePage(home.get(), YatraModuleID.METRO_MODULE);
        HomeTabs.close(home);

        home = linksHome("bengaluruMetro"); // signed in now
        assertOnePage(home.get(), YatraModuleID.METRO_MODULE);
        turned(home);
        HomeTabs.close(home);

        home = linksHome("monuments");
        assertOnePage(home.get(), YatraModuleID.MONUMENTS_MODULE);
        turned(home);
        home.newIntent(splashedLink("bengaluruMetro"));
        assertOnePage(home.get(), YatraModuleID.METRO_MODULE);
        home.newIntent(splashedLink("monuments"));
        assertOnePage(home.get(), YatraModuleID.MONUMENTS_MODULE);
        HomeTabs.close(home);
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    /** The home the splash opens for the site's link to the path, set up and idle a few seconds. */
    private ActivityController<HomeActivity> linksHome(String path) {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, splashedLink(path)).setup();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        return home;
    }

    /** The home the splash starts for the site's link to the path. */
    private static Intent splashedLink(String path) {
        Intent[] next = new Intent[1];
        startSplash(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.zalritro.com/" + path))
                .addCategory(Intent.CATEGORY_BROWSABLE), next);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void assertOnePage(HomeActivity home, YatraModuleID module) {
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        Intent page = HomeTabs.nextStarted(home);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(module, page.getSerializableExtra("module_name"));
        assertEquals(new ArrayList<>(), screensStarted(home));
    }

    /** The phone turned to landscape, as the home gets it (made again): no screen opens. */
    private static void turned(ActivityController<HomeActivity> home) {
        Configuration landscape = new Configuration(home.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        home.configurationChange(landscape);
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(new ArrayList<>(), screensStarted(home.get()));
    }

    /** The app's screens started since (not the system's pickers the login asks for). */
    private static List<String> screensStarted(HomeActivity home) {
        List<String> screens = new ArrayList<>();
        for (Intent next = HomeTabs.nextStarted(home); next != null; next = HomeTabs.nextStarted(home)) {
            if (next.getComponent() != null) {
                screens.add(next.getComponent().getClassName());
            }
        }
        return screens;
    }
}
