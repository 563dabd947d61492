package com.zalritro.hotels.feedback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.RatingBar;

import androidx.viewpager.widget.ViewPager;

import com.zalritro.Seen;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.fragments.FeedbackConfirmationFragment;
import com.zalritro.hotels.feedback.managers.FeedbackManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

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

    /** The survey screen as the link opens it, once its survey has arrived. */
    private static HotelFeedbackActivity survey() {
        // what DeeplinkUtility loads from the link before opening the screen
        FeedbackManager.getInstance().loadFormValues("[{\"idName\":\"tokenId\",\"idValue\":\"T-77\"},"
                + "{\"idName\":\"hotelName\",\"idValue\":\"Sea Breeze Resort\"},{\"idName\":\"city\",\"idValue\":\"Goa\"}]");
        HotelFeedbackActivity activity = Robolectric.buildActivity(HotelFeedbackActivity.class).setup().get();
        assertTrue(MainLooper.runUntil(() -> FeedbackManager.getInstance().isSurveyIdPresent(), 10000));
        return activity;
    }

    @Test
    public void linkOpensTheStaysSurvey() {
        survey();
        // rating and recommendation on the first page, the comments on the second
        assertEquals(2, FeedbackManager.getInstance().getGroupCount());
        assertTrue(server.calls().contains("GET /ccwebapp/mobile/common/mdomandroid/fetchSurveyDetails.htm -> 200"));
    }

    @Test
    public void aRatedStayIsSubmittedAndThanked() {
        HotelFeedbackActivity activity = survey();
        assertTrue(MainLooper.runUntil(() -> activity.findViewById(R.id.hotel_rating) != null, 10000));
        Seen.<RatingBar>seen(activity, R.id.hotel_rating).setRating(5);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        Seen.tap(activity, R.id.tv_next); // on to the comments page, the last
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        pager.computeScroll(); // the frame that ends the slide (the test draws none)
        Seen.tap(activity, R.id.tv_next); // Submit
        // the frame the tap asks for (the bar moves on) is laid out before the thank-you page comes
        pager.requestLayout();
        pager.measure(View.MeasureSpec.makeMeasureSpec(pager.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pager.getHeight(), View.MeasureSpec.EXACTLY));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        assertTrue(MainLooper.runUntil(() -> server.calls().contains(
                "POST /ccwebapp/mobile/common/mdomandroid/postCompleteResponseCC.htm -> 200"), 10000));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof FeedbackConfirmationFragment);
        Seen.seen(activity, R.id.txt_continue_browsing);
    }
}
