/*
 * Checks that PwaFlightWebViewActivity loads the URL passed in its "url" extra into its web view
 * and turns JavaScript on, read through Robolectric's WebView shadow after setup().
 */
package com.zalritro.flights.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.zalritro.flights.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PwaFlightWebViewActivityTest {

    /** Web flights: the screen opens the flight page it is given, with its scripts on. */
    @Test
    public void opensTheGivenFlightPageWithScripts() {
        String url = "https://m.travel.example/flights/search?origin=DEL&destination=BOM";
        // The extra's key is "url"; the activity is started with nothing else.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PwaFlightWebViewActivity.class)
                .putExtra("url", url);

        PwaFlightWebViewActivity activity = Robolectric.buildActivity(PwaFlightWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.web_view);
        // The shadow records the last URL given to the web view, so no page is actually fetched.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
