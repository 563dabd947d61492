package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.AppServerSetting;
import standin.StandInServer;

/**
 * Web modules: a banner or link of type EXTERNAL_BROWSER_URL starts ExternalBrowserActivity with the
 * page in "deeplinkUrl" (HomeFragment, ThirdPartyBannerAdapter); the page opens in Chrome, and with
 * the app's server address set it is the page that server serves.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalBrowserActivityTest {

    /**
     * Only the first test assigns this field; it stays null in the other, which is what stopServer
     * checks.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        // The no-server test never starts one, so teardown is skipped for it.
        if (server != null) {
            AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
        }
    }

    @Test
    public void bannerLinkOpensTheServedPageInChrome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);

        ExternalBrowserActivity activity = open("https://www.outdoortrips.example/?src=banner");

        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("com.android.chrome", browser.getPackage());
        assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        String page = browser.getDataString();
        assertEquals(server.url() + "/web/www.outdoortrips.example/?src=banner", page);
        assertTrue(activity.isFinishing());

        // Fetching the rewritten address checks that the server really answers it, not only that
        // the address has the expected shape.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Adventures</title>"));
        }
    }

    @Test
    public void withoutServerSettingTheLinkGoesOutAsGivenAndNoLinkOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();

        open("https://www.outdoortrips.example/?src=banner");
        // With no server setting, the started intent's data string equals the extra exactly.
        assertEquals("https://www.outdoortrips.example/?src=banner", shadowOf(app).getNextStartedActivity().getDataString());

        ExternalBrowserActivity empty = open("");
        assertNull(shadowOf(app).getNextStartedActivity());
        // An empty link is not handed off, so the activity also does not finish itself.
        assertFalse(empty.isFinishing());
    }

    /**
     * Only onCreate runs, so the assertions see what creation alone starts and finishes.
     */
    private static ExternalBrowserActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalBrowserActivity.class);
        intent.putExtra("deeplinkUrl", url);
        return Robolectric.buildActivity(ExternalBrowserActivity.class, intent).create().get();
    }
}
