package com.zalritro.hotels.feedback.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.google.firebase.messaging.RemoteMessage;

import com.zalritro.Seen;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.db.AppDatabase;
import com.zalritro.base.notification.NotificationListActivity;
import com.zalritro.base.services.FcmListenerService;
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
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Hotel feedback, reached by its link (a push, OPEN_HOTEL_FEEDBACK, tapped in the notification
 * centre): the stay's survey is fetched for the link's token and its questions are grouped into the
 * pages the survey shows; a rated stay is submitted and thanked.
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
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        AppDatabase.clearInstance();
    }

    /**
     * The survey screen as its link opens it, once its survey has arrived: the feedback push (its
     * link: OPEN_HOTEL_FEEDBACK with the stay's identifiers) lands in the notification centre, whose
     * row the user taps.
     */
    private static HotelFeedbackActivity survey() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowApplication.setProcessName(context.getPackageName());
        WorkManager.initialize(context, new Configuration.Builder().setDefaultProcessName(context.getPackageName()).build());
        SharedPreferenceUtils.storeFCMStatusForPushNotifications(context, true);
        RemoteMessage push = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .addData("notificationType", "OPEN_HOTEL_FEEDBACK").addData("title", "How was your stay?")
                .addData("message", "Rate Sea Breeze Resort").addData("lob", "hotel")
                .addData("idArray", "[{\"idName\":\"tokenId\",\"idValue\":\"T-77\"},"
                        + "{\"idName\":\"hotelName\",\"idValue\":\"Sea Breeze Resort\"},{\"idName\":\"city\",\"idValue\":\"Goa\"}]")
                .build();
        Robolectric.buildService(FcmListenerService.class).create().get().onMessageReceived(push);

        NotificationListActivity centre = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(context, NotificationListActivity.class)).setup().get();
        RecyclerView inbox = centre.findViewById(com.zalritro.base.R.id.recycler_view);
        // the feedback push's row (a push an earlier test left for the process may be listed beside it)
        View[] row = new View[1];
        assertTrue("no inbox row", MainLooper.runUntil(() -> {
            for (int i = 0; i < inbox.getChildCount(); i++) {
                TextView title = inbox.getChildAt(i).findViewById(com.zalritro.base.R.id.txt_title);
                if ("How was your stay?".contentEquals(title.getText())) {
                    row[0] = inbox.getChildAt(i);
                }
            }
            return row[0] != null;
        }, 10000));
        Seen.seen(inbox);
        assertEquals("How was your stay?", Seen.text(row[0], com.zalritro.base.R.id.txt_title));
        Seen.tap(row[0]);
        Intent opened = shadowOf(centre).getNextStartedActivity();
        assertEquals(HotelFeedbackActivity.class.getName(), opened.getComponent().getClassName());
        HotelFeedbackActivity activity = Robolectric.buildActivity(HotelFeedbackActivity.class, opened).setup().get();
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
