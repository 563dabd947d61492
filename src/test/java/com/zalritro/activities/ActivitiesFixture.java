package com.zalritro.activities;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.SSP.SearchSuggestionActivity;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.activities.availability.CheckAvailability;
import com.zalritro.activities.bookingreview.ActivitiesReviewBooking;
import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.activities.tourgrade.TourGradeActivity;
import com.zalritro.activities.travellerdetails.PassengerActivity;
import com.zalritro.activities.utils.ActivitiesMonthView;
import com.zalritro.mini.Screens;
import com.zalritro.payment.PaymentFixture;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Test set-up of the activities tests: the app pointed at the stand-in server with a signed-in
 * user, and the user's steps through the booking screens, each screen opened with the intent the
 * one before started.
 */
public final class ActivitiesFixture {

    private ActivitiesFixture() {
    }

    /** The app pointed at a new stand-in server (stopped with AppServerSetting.stop), online, with a signed-in user. */
    public static StandInServer start(Application app) throws IOException {
        StandInServer server = AppServerSetting.startFor(app);
        // with a live session of the login server, as after a login: the home's profile check keeps the user
        Screens.signedIn(PaymentFixture.USER);
        // The device is online (the traveller screen checks before sending).
        AppServerSetting.deviceOnline(app);
        return server;
    }

    /**
     * The activities search as a user opens it: the home's Activities tile opens the landing page,
     * whose search bar opens the search.
     */
    public static SearchSuggestionActivity searchFromTheHomesTile(Application app) {
        Intent landing = Screens.fromHomeTile(com.zalritro.base.R.string.activities_header, ActivitiesLandingPage.class);
        ActivitiesLandingPage page = Robolectric.buildActivity(ActivitiesLandingPage.class, landing).setup().get();
        shadowOf(app).clearNextStartedActivities();
        Seen.tap(page, R.id.toolbar_search_input);
        return next(app, SearchSuggestionActivity.class);
    }

    /** The screen the last step started, opened with its intent. */
    public static <T extends Activity> T next(Application app, Class<T> screen) {
        assertTrue("nothing started " + screen.getSimpleName(),
                MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The details of an activity as a result row opens them, loaded from the server. */
    public static ActivityDetailsActivity details(Application app, String activityId) {
        Intent intent = new Intent(app, ActivityDetailsActivity.class);
        intent.putExtra("activityId", activityId);
        ActivityDetailsActivity details = Robolectric.buildActivity(ActivityDetailsActivity.class, intent).setup().get();
        View checkAvailability = details.findViewById(R.id.book_now);
        assertTrue(MainLooper.runUntil(() -> checkAvailability.getVisibility() == View.VISIBLE, 10000));
        return details;
    }

    /** Check availability from the details, with the next month's price calendar loaded. */
    public static CheckAvailability availability(Application app, ActivityDetailsActivity details) {
        Seen.tap(details, R.id.book_now);
        CheckAvailability screen = next(app, CheckAvailability.class);
        View book = screen.findViewById(R.id.book_now);
        assertTrue(MainLooper.runUntil(() -> book.getVisibility() == View.VISIBLE, 10000));
        // The next month always has running days, whatever today's date.
        assertEquals("Next month", Seen.touchWord(Seen.seen(screen, R.id.calendar_next_word)));
        assertTrue(MainLooper.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        return screen;
    }

    /**
     * A finger on the day where the calendar's shown month draws it, once its page has slid in: seven
     * columns from Monday, its rows 40dp high under the month's title and the week days' row.
     */
    public static void tapDay(CheckAvailability screen, LocalDate day) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ViewGroup pager = screen.findViewById(R.id.calendar_viewpager);
        pager.computeScroll(); // the frame that ends the month's slide (the test draws none)
        ActivitiesMonthView month = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            boolean ofDay = ((ActivitiesMonthView) page).getYear() == day.getYear() && ((ActivitiesMonthView) page).getMonth() == day.getMonthValue() - 1;
            month = ofDay ? (ActivitiesMonthView) page : month;
        }
        assertNotNull("no page of " + day, month);
        float row = 40 * month.getResources().getDisplayMetrics().density;
        int cell = day.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + day.getDayOfMonth() - 1;
        Seen.touch(month, (cell % 7 + 0.5f) * month.getWidth() / 7, row * (cell / 7 + 2.5f));
    }

    /** Taps "+" on each traveller type's row as many times as asked (rows in the activity's order). */
    public static void travellers(CheckAvailability screen, int... counts) {
        TableLayout table = screen.findViewById(R.id.seat_number_picker_table);
        for (int band = 0; band < counts.length; band++) {
            View row = table.getChildAt(band + 1);
            for (int i = 0; i < counts[band]; i++) {
                Seen.tap(row, R.id.seats_picker_increment);
            }
        }
    }

    /** Books the grade in the given row of the tour grades, and opens the review it leads to. */
    public static ActivitiesReviewBooking bookGrade(Application app, TourGradeActivity grades, int position) {
        Seen.tap(row(grades.findViewById(R.id.tour_grade_recyclerview), position), R.id.book_now);
        return next(app, ActivitiesReviewBooking.class);
    }

    /** The review of the activity for this many adults on the first Monday of next month (no weekend surcharge), on its first grade. */
    public static ActivitiesReviewBooking reviewed(Application app, String activityId, int adults) {
        CheckAvailability availability = availability(app, details(app, activityId));
        tapDay(availability, YearMonth.now().plusMonths(1).atDay(1).with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)));
        travellers(availability, adults);
        Seen.tap(availability, R.id.book_now);
        return bookGrade(app, next(app, TourGradeActivity.class), 0);
    }

    /** The traveller details screen, as the review's proceed opens it for a signed-in user. */
    public static PassengerActivity travellers(Application app, ActivitiesReviewBooking review) {
        Seen.tap(review.findViewById(R.id.activities_review_bottom_bar), R.id.proceed_button);
        return next(app, PassengerActivity.class);
    }

    /** Proceeds from the traveller details as filled in, and waits for the screen that starts. */
    public static Intent proceedToPayment(Application app, PassengerActivity passengers) {
        Seen.tap(passengers, R.id.proceed_button);
        assertTrue(MainLooper.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
        return shadowOf(app).getNextStartedActivity();
    }

    /** The row of a list as the screen lays it out, the list scrolled to it as a user scrolls. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        assertTrue("no row " + position, MainLooper.runUntil(() -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            return list.findViewHolderForAdapterPosition(position) != null;
        }, 5000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The total the screen's bottom bar reads: its rupee sign where shown, then the price. */
    public static String total(Activity screen) {
        TextView sign = screen.findViewById(R.id.rupee_symbol_textview);
        return (sign.isShown() ? Seen.text(sign) : "") + Seen.text(screen, R.id.txt_total_price);
    }

    /** Whether some text view under the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
