package com.zalritro;

import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zalritro.base.R;
import com.zalritro.base.activity.HomeActivity;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.MainLooper;

/** Drawers as a user opens them in the tests, which draw no frames of their own. */
public final class Drawers {

    private Drawers() {
    }

    /** The home's drawer opened by the toolbar's menu button. */
    public static void openHomeDrawer(HomeActivity home) {
        Seen.tap(home, R.id.home_menu_button);
        slideOpen(home.findViewById(R.id.home_drawer_layout), GravityCompat.START);
    }

    /**
     * A drawer asked to open slides in as frames are drawn: each drawing pass asks it to scroll on
     * (computeScroll). Runs those frames until it is open on that side.
     */
    public static void slideOpen(DrawerLayout drawer, int gravity) {
        assertTrue("drawer not open", MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
            return drawer.isDrawerOpen(gravity);
        }, 5000));
    }
}
