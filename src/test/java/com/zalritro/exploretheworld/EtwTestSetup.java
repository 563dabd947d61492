package com.zalritro.exploretheworld;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;

import java.io.IOException;

import analytics.EtwAnalytics;
import standin.AppServerSetting;
import standin.StandInServer;

/**
 * What the explore-the-world tests start from: a device with an internet connection (the screens
 * check it before each call), Picasso's provider created (as the device creates the manifest's
 * providers), the app pointed at a fresh stand-in server (the device with its id), and no search or answer left over from an
 * earlier test. Spinners report a selection as on a device (only when it changed, at the next layout):
 * Robolectric's default reports every setSelection at once, so the home's two spinners, which mirror
 * each other's selection, would call each other without end.
 */
public final class EtwTestSetup {

    private static final String REAL_SPINNER = "robolectric.useRealSpinnerSelection";

    private EtwTestSetup() {
    }

    public static StandInServer online(Context context) throws IOException {
        AppServerSetting.deviceOnline(context);
        Robolectric.setupContentProvider(PicassoProvider.class);
        System.setProperty(REAL_SPINNER, "true");
        StandInServer server = AppServerSetting.startFor(context);
        context.getSharedPreferences("etw_user_search_params", Context.MODE_PRIVATE).edit().clear().commit();
        EtwAnalytics.saveScopeData(null);
        EtwAnalytics.saveYearlyMonthResponse(null);
        return server;
    }

    public static void done(StandInServer server) {
        server.close();
        System.clearProperty(REAL_SPINNER);
        // the answers are kept in statics, which outlive the test: later screens would show them
        EtwAnalytics.saveScopeData(null);
        EtwAnalytics.saveYearlyMonthResponse(null);
    }
}
