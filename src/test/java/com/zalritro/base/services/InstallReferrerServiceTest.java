/*
 * Calls onHandleIntent twice on one service instance, first with no referrer extra and then with
 * one. It then polls until the server started by AppServerSetting has recorded a referrer.
 * Expecting exactly one saved entry shows that the first call sent nothing. Each test starts its
 * own server and stops it afterwards.
 */
package com.zalritro.base.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.ServicesHandler;
import standin.StandInServer;

/**
 * The install referrer handed to InstallReferrerService is saved on the server
 * (saveAppInstallReferrerInfo.htm) with the device; an intent without a referrer sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class InstallReferrerServiceTest {

    private StandInServer server;
    private Application app;

    @Before
    public void pointAppAtServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void referrerIsSavedOnTheServerAndAnIntentWithoutOneSendsNothing() {
        InstallReferrerService service = Robolectric.buildService(InstallReferrerService.class).create().get();
        // This intent has no "referrer" extra and must not lead to a request.
        service.onHandleIntent(new Intent(app, InstallReferrerService.class));
        Intent intent = new Intent(app, InstallReferrerService.class);
        intent.putExtra("referrer", "utm_source=partner_blog");
        service.onHandleIntent(intent);

        // Waits for the first recorded referrer, with a 10000 limit on the wait.
        assertTrue(MainLooper.runUntil(() -> !ServicesHandler.last().referrers().isEmpty(), 10000));
        Map<String, Map<String, String>> saved = ServicesHandler.last().referrers();
        // The outer map holding a single entry is what proves that the extra-less intent added
        // nothing.
        assertEquals(1, saved.size());
        assertEquals("utm_source=partner_blog", saved.values().iterator().next().get("referrer"));
    }
}
