package com.zalritro.base.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalritro.exploretheworld.activity.EtwHomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A notification-centre link
 * of the explore-the-world type opens that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkUtilityTest {

    @Test
    public void exploreTheWorldLinkOpensItsScreen() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject link = new JSONObject().put("notificationType", "OPEN_EXPLORE_THE_WORLD_PAGE");

        new DeeplinkUtility(host).startLinkingProcess("NOTIFICATION_CENTER_LINKING", link, null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(EtwHomeActivity.class.getName(), started.getComponent().getClassName());
    }
}
