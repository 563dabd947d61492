package com.zalritro.activities.SRP;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.ActivitiesFixture;
import com.zalritro.activities.R;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.activities.SSP.RecentSearchItem;
import com.zalritro.activities.SSP.SearchSuggestionActivity;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.activities.availability.CheckAvailability;
import com.zalritro.activities.tourgrade.TourGradeActivity;
import com.zalritro.activities.storage.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Activities of a city: a city typed in the search and chosen from its suggestions opens the
 * results, filled from the server's activities of that city, and a row opens its details; a city
 * without activities shows the server's message instead of a list; a city chosen once is offered
 * again as a recent search when the search opens next.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesMainActivityTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = ActivitiesFixture.start(app);
    }

    @After
    public void tearDown() throws Exception {
        AppServerSetting.stop(app, server);
        // The shared activities database outlives the test: drop the recent searches it stored.
        TableUtils.clearTable(DatabaseHelper.getHelper(app).getConnectionSource(), RecentSearchItem.class);
    }

    private ActivitiesMainActivity open(int cityId, String cityName) {
        Intent intent = new Intent(app, ActivitiesMainActivity.class);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        return Robolectric.buildActivity(ActivitiesMainActivity.class, intent).setup().get();
    }

    /**
     * Opens the search from the home's Activities tile and the landing page's search bar, types the
     * text if any (after a slip cleared by the field's Clear), and taps Jaipur in the suggestions; the results open.
     */
    public static ActivitiesMainActivity chooseJaipur(Application app, String typed) {
        ActivitiesMainActivity results = choose(app, typed, "Jaipur");
        assertEquals(556, results.getIntent().getIntExtra("cityId", 0));
        return results;
    }

    /** The same for the city named, the first of the suggestions. */
    public static ActivitiesMainActivity choose(Application app, String typed, String city) {
        SearchSuggestionActivity search = ActivitiesFixture.searchFromTheHomesTile(app);
        if (typed != null) {
            // a slip typed first, taken back by the field's Clear
            Seen.type(search, R.id.search_input_text, "x");
            assertEquals("Clear", Seen.touchWord(Seen.seen(search, R.id.search_delete_word)));
            assertEquals("", Seen.text(search, R.id.search_input_text));
            Seen.type(search, R.id.search_input_text, typed);
        }
        RecyclerView suggestions = search.findViewById(R.id.search_suggestion_destinations);
        assertTrue(MainLooper.runUntil(() -> suggestions.getAdapter().getItemCount() > 0, 10000));
        View first = ActivitiesFixture.row(suggestions, 0);
        assertEquals(city, Seen.text(first, R.id.search_suggestion_text));

        Seen.tap(first, R.id.search_item_rootview);
        // The choice shows its highlight for a moment before the results open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        return ActivitiesFixture.next(app, ActivitiesMainActivity.class);
    }

    @Test
    public void cityFoundBySearchListsItsActivitiesAndARowOpensTheDetails() {
        ActivitiesMainActivity results = chooseJaipur(app, "Jai");
        RecyclerView list = results.findViewById(R.id.activities_list);
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 2, 10000));
        View row = ActivitiesFixture.row(list, 0);
        String title = Seen.text(row, R.id.activity_name);
        assertTrue(title, title.equals("Hot Air Balloon over Amer") || title.equals("Block Printing Workshop"));

        Seen.tap(row, R.id.book_now);
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getStringExtra("activityId").startsWith("ACT-JAI-"));
    }

    /** From the home, Mumbai's Film City Studio Tour for one adult: its product type reads its one highlight as one row. */
    @Test
    public void aProductTypeReadsEachHighlightAsOneRow() {
        RecyclerView list = choose(app, "Mum", "Mumbai").findViewById(R.id.activities_list);
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        Seen.tap(ActivitiesFixture.row(list, 0), R.id.book_now);
        ActivityDetailsActivity details = ActivitiesFixture.next(app, ActivityDetailsActivity.class);
        View book = details.findViewById(R.id.book_now);
        assertTrue(MainLooper.runUntil(() -> book.getVisibility() == View.VISIBLE, 10000));
        CheckAvailability availability = ActivitiesFixture.availability(app, details);
        ActivitiesFixture.travellers(availability, 1);
        Seen.tap(availability, R.id.book_now);
        TourGradeActivity grades = ActivitiesFixture.next(app, TourGradeActivity.class);
        View grade = ActivitiesFixture.row(grades.findViewById(R.id.tour_grade_recyclerview), 0);
        assertEquals("- Live shoot if one is on", Seen.text(grade, R.id.product_highlights));
    }

    @Test
    public void filterByACategoryNarrowsTheListedActivities() {
        ActivitiesMainActivity results = open(555, "New Delhi");
        RecyclerView list = results.findViewById(R.id.activities_list);
        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 3, 10000));
        // the third activity's Book Now, below the screen's fold, as the user scrolls down to it
        Seen.seen(ActivitiesFixture.row(list, 2), R.id.book_now);

        assertEquals("Filter", Seen.text(results, R.id.activities_filter_fab));
        Seen.tap(results, R.id.activities_filter_fab);
        assertEquals("Adventure & Sports", Seen.touchWord(Seen.seen(results, R.id.category_1_word))); // only the cycle tour
        Seen.tap(results, R.id.apply_filters);

        assertTrue(MainLooper.runUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertEquals("Lutyens Delhi Cycle Tour", Seen.text(ActivitiesFixture.row(list, 0), R.id.activity_name));
        assertEquals("Found 1 of 3 Activities",
                Seen.text(results, R.id.srp_activity_count));
    }

    @Test
    public void cityWithoutActivitiesShowsTheServersMessage() {
        ActivitiesMainActivity screen = open(560, "Shimla");
        TextView message = screen.findViewById(R.id.error_description);

        assertTrue(MainLooper.runUntil(() -> "No activities found in Shimla".contentEquals(message.getText()), 10000));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.activities_list)).getAdapter().getItemCount());
    }

    @Test
    public void cityChosenInTheSearchIsOfferedAgainAsARecentSearch() {
        chooseJaipur(app, "Jai");

        // Opened again with nothing typed, the search offers Jaipur from the stored recent searches.
        chooseJaipur(app, null);
    }
}
