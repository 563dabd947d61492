/*
 * Walks an activity booking from its details screen to the booking review under Robolectric, with
 * a server that ActivitiesFixture starts for each test. The first test checks the extras the
 * availability screen opens with and the tour grades listed for two adults. It then checks the
 * grade's price against the weekday or weekend total and follows a booked grade into the review's
 * cards. The other tests cover a grades screen recreated after a booking, a party too big for a
 * day's seats, and a party with no adult. The last one uses the server's call count to prove that
 * no request was sent.
 */
package com.zalritro.activities.availability;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.activities.bookingreview.ActivitiesReviewBooking;
import com.zalritro.activities.tourgrade.TourGradeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * From an activity's details to the booking review: check availability opens with the
 * activity's traveller types, a day of the price calendar and the travellers give the tour grades
 * priced for them (weekend surcharge and taxes), and booking a grade holds it and opens the
 * review with its total. A party larger than the seats of the day finds no grade; a party without
 * an adult is refused before the server is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckAvailabilityTest {

    /**
     * Fresh for each test; partyWithoutAnAdult compares its call count before and after the tap.
     */
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The fixture returns the running server that every screen in these tests calls.
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() {
        AppServerSetting.stop(app, server);
    }

    @Test
    public void dayTravellersAndGradeOfAnActivityLeadToItsReview() throws Exception {
        ActivityDetailsActivity details = ActivitiesFixture.details(app, "ACT-DEL-FOOD");
        assertEquals("Old Delhi Food Walk", Seen.text(details, R.id.activity_name));

        // The availability screen is opened from the details, so its intent carries what the
        // details passed on.
        CheckAvailability availability = ActivitiesFixture.availability(app, details);
        Intent opened = availability.getIntent();
        assertEquals("ACT-DEL-FOOD", opened.getStringExtra("activityId"));
        // getIntExtra's default of 0 means a missing extra fails this check instead of passing by
        // accident.
        assertEquals(8, opened.getIntExtra("maxPax", 0));
        assertTrue(opened.getStringExtra("agebandWSOs").contains("Child"));

        // Two travellers, which the grades screen later reports as "2 Adult(s)".
        ActivitiesFixture.travellers(availability, 2);
        Seen.tap(availability, R.id.book_now);
        TourGradeActivity grades = ActivitiesFixture.next(app, TourGradeActivity.class);

        // The day comes from the availability screen's own choice, so the expected total below
        // depends on which weekday the run picks.
        String day = grades.getIntent().getStringExtra("selected_date");
        assertEquals("2 Adult(s)", grades.getIntent().getStringExtra("pax_string"));
        Calendar date = Calendar.getInstance();
        // Parsed with the same "dd MMMM, yyyy" pattern and default locale as the extra's text, so
        // parsing fails if the screen formats the day another way.
        date.setTime(new SimpleDateFormat("dd MMMM, yyyy", Locale.getDefault()).parse(day));
        boolean weekend = date.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
        // Group walk: 2 x 1200, +20% at weekends, +5% taxes.
        int total = weekend ? 3024 : 2520;
        RecyclerView list = grades.findViewById(R.id.tour_grade_recyclerview);
        assertEquals("both grades take two adults", 2, list.getAdapter().getItemCount());
        String price = Seen.text(ActivitiesFixture.row(list, 0), R.id.product_amount);
        // Commas are stripped so that a displayed "3,024" matches "3024"; the price text is passed
        // as the failure message.
        assertTrue(price, price.replace(",", "").contains(String.valueOf(total)));

        ActivitiesReviewBooking review = ActivitiesFixture.bookGrade(app, grades, 0);
        View cards = review.findViewById(R.id.review_cardview_container);
        // "2 Adults(s)" is spelled exactly as the review's card shows it.
        assertTrue(ActivitiesFixture.shows(cards, "2 Adults(s)"));
        assertTrue("the group walk's first slot", ActivitiesFixture.shows(cards, "Timeslot : 08:00-11:00"));
        // "#,##0" groups thousands in the default locale, so 3024 is looked for as "3,024" and
        // 2520 as "2,520".
        assertTrue(ActivitiesFixture.shows(cards, new java.text.DecimalFormat("#,##0").format(total)));
    }

    @Test
    public void gradesStayListedWhenTheirScreenIsRecreatedAfterAGradeIsBooked() {
        CheckAvailability availability = ActivitiesFixture.availability(app, ActivitiesFixture.details(app, "ACT-DEL-FOOD"));
        ActivitiesFixture.travellers(availability, 2);
        Seen.tap(availability, R.id.book_now);
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        // setup() runs the screen through create, start and resume before a grade is booked on it.
        ActivityController<TourGradeActivity> screen = Robolectric.buildActivity(TourGradeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ActivitiesFixture.bookGrade(app, screen.get(), 0);

        // turned, as a user turns the phone back on the grades
        TourGradeActivity grades = screen.recreate().get();
        // Both grades must still be listed after recreation, not only before it.
        assertEquals(2, ((RecyclerView) grades.findViewById(R.id.tour_grade_recyclerview)).getAdapter().getItemCount());
        // The error layout must stay GONE, so the recreated screen does not treat its state as an
        // empty answer.
        assertEquals(View.GONE, grades.findViewById(R.id.error_layout).getVisibility());
    }

    @Test
    public void partyLargerThanTheSeatsOfADayFindsNoGrade() {
        // The block printing workshop seats four a day.
        CheckAvailability availability = ActivitiesFixture.availability(app, ActivitiesFixture.details(app, "ACT-JAI-CRAFT"));
        // Five travellers, one more than the four seats the workshop has a day.
        ActivitiesFixture.travellers(availability, 5);
        Seen.tap(availability, R.id.book_now);
        TourGradeActivity grades = ActivitiesFixture.next(app, TourGradeActivity.class);

        // An empty adapter together with the visible error layout is how the grades screen shows
        // that no grade fits.
        assertEquals(0, ((RecyclerView) grades.findViewById(R.id.tour_grade_recyclerview)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, grades.findViewById(R.id.error_layout).getVisibility());
        assertTrue(Seen.text(grades, R.id.error_description)
                .startsWith("We're sorry, this tour or activity is not available at this time."));
    }

    @Test
    public void partyWithoutAnAdultIsRefusedBeforeTheServerIsAsked() {
        CheckAvailability availability = ActivitiesFixture.availability(app, ActivitiesFixture.details(app, "ACT-DEL-FOOD"));
        // The call count before the tap, so the final check can prove that no request followed.
        int calls = server.calls().size();

        // Travellers are given with no adult, the party the screen must refuse.
        ActivitiesFixture.travellers(availability, 0, 2);
        Seen.tap(availability, R.id.book_now);
        // a snackbar: one an earlier screen left up leaves first, as the clock runs
        assertTrue(MainLooper.runUntilShown(availability.getWindow().getDecorView(),
                availability.getString(R.string.no_adult_message), 10000));

        // snackbar_text is the Material library's own id for a snackbar's message view.
        TextView message = availability.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(availability.getString(R.string.no_adult_message), message.getText().toString());
        // An unchanged count means the refusal happened on the device, before any request.
        assertEquals(calls, server.calls().size());
        // Null means the refusal opened no further screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
