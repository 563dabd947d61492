package com.zalritro.appcommons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalritro.base.utils.YatraModuleID;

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

/** A web module of the home (Monuments): the served page opens in a custom tab unless the remote setting keeps it in the app. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private StandInServer server;
    private Application app;

    @After
    public void stopServer() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void monumentsTileOpensTheServedPageInACustomTab() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // as the home's Monuments tile starts it
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("url", "https://www.travel.example/pwa/monuments/srp?src=anApp")
                .putExtra("module_name", YatraModuleID.MONUMENTS_MODULE);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        // the remote open-in-custom-tab setting is not "0": the screen hands the page to a custom tab
        assertTrue(activity.isFinishing());
        Intent tab = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        String page = tab.getDataString();
        // the page address carries the analytics visitor id
        assertTrue(page, page.startsWith(server.url() + "/web/www.travel.example/pwa/monuments/srp?src=anApp&adobe_mc="));
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Taj Mahal, Agra: Rs 50"));
        }
    }
}
