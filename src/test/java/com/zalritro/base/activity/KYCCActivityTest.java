package com.zalritro.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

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

/** Help and support's "Check flight refund status" (pageType 4): the status page the server serves. */
@RunWith(RobolectricTestRunner.class)
public class KYCCActivityTest {

    /**
     * Assigned inside the test and read by stopServer.
     */
    private StandInServer server;
    private Application app;

    @After
    public void stopServer() {
        // The only test sets both fields first thing, so they are filled by the time stopServer
        // runs.
        AppServerSetting.stop(app, server);
    }

    @Test
    public void refundStatusOpensTheServedPage() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = AppServerSetting.startFor(app);
        // pageType 4 selects the flight refund status page.
        Intent intent = new Intent(app, KYCCActivity.class).putExtra("pageType", 4);
        KYCCActivity activity = Robolectric.buildActivity(KYCCActivity.class, intent).setup().get();

        // The title is read from the action bar's custom view, not from a standard title.
        assertEquals("Flight Refund Status", Seen.text(activity.getSupportActionBar().getCustomView(), R.id.app_header_textview));
        String page = shadowOf((WebView) Seen.seen(activity, R.id.webview)).getLastLoadedUrl();
        // The site address is rewritten under the server's "/web/" path, and both the header-free
        // and footer-free flags stay in the query.
        assertEquals(server.url() + "/web/www.zalritro.com/online/know-your-refund-status?withoutHeader=true&withoutFooter=true", page);
        // Opening the loaded address proves the server serves it.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Flight Refund Status</title>"));
        }
    }
}
