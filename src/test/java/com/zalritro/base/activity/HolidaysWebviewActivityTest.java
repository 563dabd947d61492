package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.zalritro.Seen;
import com.zalritro.base.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.AppServerSetting;
import standin.StandInServer;

/** The home's Holidays tile: the holidays page the server serves, full screen. */
@RunWith(RobolectricTestRunner.class)
public class HolidaysWebviewActivityTest {

    private StandInServer server;
    private Application app;

    @After
    public void stopServer() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void holidaysTileOpensTheServedPackagesPage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // as the home starts it when the remote setting holidays_new_url is empty
        Intent intent = new Intent(app, HolidaysWebviewActivity.class)
                .putExtra("url", "https://www.travelsite.example/fresco/mobile-holidays?appview=true");
        HolidaysWebviewActivity activity = Robolectric.buildActivity(HolidaysWebviewActivity.class, intent).setup().get();

        WebView web = Seen.seen(activity, R.id.holidays_webview);
        String page = shadowOf(web).getLastLoadedUrl();
        // the page address carries the analytics visitor id
        assertTrue(page, page.startsWith(server.url() + "/web/www.travelsite.example/fresco/mobile-holidays?appview=true&adobe_mc="));
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Goa, 4 nights"));
        }
        // the page is full screen: the app's toolbar is hidden
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_actionbar).getVisibility());
    }
}
