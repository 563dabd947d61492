/*
 * Drives the activity details screen under Robolectric against a server that ActivitiesFixture
 * starts for each test. The gallery test taps the "See photos" word and expects the gallery to
 * show a captioned, loaded bitmap. A left swipe must bring the second photo, whose image request
 * the server logs. The "Back" word must then hide the gallery and bring the book-now button back.
 * A second test parses a details reply with Gson and checks that its response status survives.
 * setUp and tearDown start and stop the server around every test, so its call log only holds that
 * test's requests.
 */
package com.zalritro.activities.activitydetails;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The details' gallery: the header picture opens the activity's photos full screen, a swipe
 * shows the next one with its caption, and its back arrow closes the gallery on the details.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsActivityTest {

    /**
     * Recreated for each test; its calls() log is what the swipe step checks for the second image
     * request, so a shared server would mix requests across tests.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The fixture takes the application and returns the running server; the details screen
        // built later talks to it.
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() {
        // Stopped with the same application it was started with, so the next test's setUp can
        // start a fresh one.
        AppServerSetting.stop(app, server);
    }

    @Test
    public void headerPictureOpensTheActivitysPhotosAndASwipeShowsTheNext() {
        ActivityDetailsActivity details = ActivitiesFixture.details(app, "ACT-DEL-FOOD");
        // The photo count is read from the details screen itself, before the gallery is opened.
        assertEquals("3 photos", Seen.text(details, R.id.activity_image_count));
        View gallery = details.findViewById(R.id.activity_gallery_photos_layout);
        ImageView photo = details.findViewById(R.id.gallery_image);
        TextView caption = details.findViewById(R.id.gallery_text);

        // touchWord's result is compared with the word's text, so this both taps the word and
        // checks that it reads "See photos".
        assertEquals("See photos", Seen.touchWord(Seen.seen(details, R.id.activity_image_word)));
        assertTrue(shown(gallery));
        assertEquals("Old Delhi Food Walk (1 of 3)", caption.getText().toString());
        // The cast fails with ClassCastException if the view holds any drawable other than a
        // BitmapDrawable, so this also checks the drawable's kind.
        assertNotNull(((BitmapDrawable) photo.getDrawable()).getBitmap());
        // The book-now button stays hidden for as long as the gallery covers the details.
        assertEquals(View.GONE, details.findViewById(R.id.book_now).getVisibility());

        swipeLeft(photo);
        System.gc(); // a collection while the next picture loads must not lose it
        // Polled again because the second picture arrives asynchronously after the swipe.
        assertTrue(shown(gallery));
        assertEquals("Old Delhi Food Walk (2 of 3)", caption.getText().toString());
        // The call log's string form must name the second image's path with status 200, proving
        // the swipe really fetched it from the server.
        assertTrue(server.calls().toString().contains("/web/img/ACT-DEL-FOOD-2.png -> 200"));

        assertEquals("Back", Seen.touchWord(Seen.seen(details, R.id.gallery_back_word)));
        // The gallery must be GONE, not merely INVISIBLE, once it is closed.
        assertEquals(View.GONE, gallery.getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.book_now).getVisibility());
    }

    @Test
    public void detailsReplyKeepsItsResponseStatus() {
        DetailPageResponseContainer container = new Gson().fromJson(
                "{\"response\":{\"responseStatus\":{\"code\":200,\"message\":\"Success\"}}}", DetailPageResponseContainer.class);
        // String.valueOf on responseStatus must give this exact JSON text, field order included,
        // so the status object's string form is what is checked.
        assertEquals("{\"code\":200,\"message\":\"Success\"}", String.valueOf(container.getResponse().responseStatus));
    }

    /** Waits for the gallery to show its picture; Picasso hands loaded pictures over in batches, on the clock. */
    private static boolean shown(View gallery) {
        // runUntil gets a 10000 budget, and its result is the condition's, true once the gallery
        // becomes VISIBLE.
        return MainLooper.runUntil(() -> {
            // Each pass moves the main looper's clock 100 ms and runs the tasks due by then, which
            // is what lets Picasso's timed hand-over fire.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return gallery.getVisibility() == View.VISIBLE;
        }, 10000);
    }

    /** A quick right-to-left fling across the view. */
    private static void swipeLeft(View view) {
        // All three events share this down time; their event times are 0, 20 and 40 ms after it,
        // and x goes 800, 500, 200 at a fixed y of 500, a 600-pixel leftward move in 40 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 800, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, 500, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 40, MotionEvent.ACTION_UP, 200, 500, 0));
    }
}
