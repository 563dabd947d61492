package com.zalritro.hotels.feedback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zalritro.hotels.feedback.managers.FeedbackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Hotel feedback (link OPEN_HOTEL_FEEDBACK): the stay's survey is fetched for the link's token and
 * its questions are grouped into the pages the survey shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HotelFeedbackActivityTest {

    private StandInServer server;

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void linkOpensTheStaysSurvey() {
        // what DeeplinkUtility loads from the link before opening the screen
        FeedbackManager.getInstance().loadFormValues("[{\"idName\":\"tokenId\",\"idValue\":\"T-77\"},"
                + "{\"idName\":\"hotelName\",\"idValue\":\"Sea Breeze Resort\"},{\"idName\":\"city\",\"idValue\":\"Goa\"}]");
        Robolectric.buildActivity(HotelFeedbackActivity.class).setup();

        assertTrue(MainLooper.runUntil(() -> FeedbackManager.getInstance().isSurveyIdPresent(), 10000));
        // rating and recommendation on the first page, the comments on the second
        assertEquals(2, FeedbackManager.getInstance().getGroupCount());
        assertTrue(server.calls().contains("GET /ccwebapp/mobile/common/mdomandroid/fetchSurveyDetails.htm -> 200"));
    }
}
