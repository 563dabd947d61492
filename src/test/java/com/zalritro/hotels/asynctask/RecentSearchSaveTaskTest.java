/*
 * Each test stores searches through RecentSearchSaveTask by way of save, which runs the task and
 * then drives the main looper until the shared listener has logged an outcome. setUp empties the
 * HotelRecentSearch table first, so row counts and list positions start from nothing in every
 * test. The tests then check the result in one of two ways: by reading the table through the
 * helper's DAO, or by opening HotelBookingActivity and reading its recent-search strip.
 */
package com.zalritro.hotels.asynctask;

import com.zalritro.Seen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelBookingActivity;
import com.zalritro.hotels.activity.HotelSearchResultsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import standin.MainLooper;

/**
 * Recent hotel searches: each search made from the search form is stored for the home page's
 * recent list, an identical earlier search (same place, dates, rooms and guests) being replaced
 * rather than listed twice. A recent search picked on the search form's strip is searched again.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentSearchSaveTaskTest {

    /**
     * One entry is appended per finished task, in the order the tasks finish; save waits for this
     * list to grow.
     */
    private final List<String> outcomes = new ArrayList<>();

    /**
     * Every task in this class reports to this one listener, so a failed save also ends save's
     * wait, but it leaves "error" behind for the assertions to catch.
     */
    private final OnQueryCompleteListener listener = new OnQueryCompleteListener() {
        @Override
        public void onTaskSuccess(List<Responsible> results, int requestCode) {
            outcomes.add("saved");
        }

        @Override
        public void onTaskError(String message, int errorCode) {
            outcomes.add("error");
        }
    };

    /**
     * Balances the helper that a test takes in its body; a test that never took one still releases
     * here.
     */
    @After
    public void release() {
        OpenHelperManager.releaseHelper();
    }

    /**
     * The helper is taken only long enough to empty the table and is then released, so the counts
     * of takes and releases stay even across setUp and release.
     */
    @Before
    public void setUp() throws Exception {
        // the application keeps its own hold on the helper, so the database lives on between tests
        ORMDatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), ORMDatabaseHelper.class);
        TableUtils.clearTable(helper.getConnectionSource(), HotelRecentSearch.class);
        OpenHelperManager.releaseHelper();
    }

    /**
     * The date is counted from now and keeps the current time of day; for example, inDays(10) is
     * ten days from today at this moment.
     */
    private static Date inDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Builds a two-room Goa search in which only the second room's adult count varies, so goa(1)
     * twice makes a repeated search and goa(2) makes a different one.
     */
    private static HotelRecentSearch goa(int adultsInSecondRoom) {
        ArrayList<GuestCount> guests = new ArrayList<>(Arrays.asList(new GuestCount(2, 1), new GuestCount(adultsInSecondRoom, 0)));
        return new HotelRecentSearch("Goa", "GOI", "city", "Goa", "", "GA", "", "IN", "", 2,
                inDays(10), inDays(12), guests, new int[][]{{6}, {}}, "Hotel");
    }

    /**
     * The outcome count is taken before the task starts, so the wait ends only on this save's own
     * callback and times out after 5000 ms.
     */
    private void save(HotelRecentSearch search) {
        int before = outcomes.size();
        Context context = RuntimeEnvironment.getApplication();
        new RecentSearchSaveTask(context, listener, AsyncTaskCodes.TASKCODE_THREE.ordinal(), false, null).execute(search);
        assertTrue(MainLooper.runUntil(() -> outcomes.size() > before, 5000));
    }

    @Test
    public void aRepeatedSearchIsStoredOnceAndAnotherGuestListIsAdded() throws Exception {
        // The second goa(1) replaces the first, and goa(2) is added beside it.
        save(goa(1));
        save(goa(1));
        save(goa(2));

        assertEquals(Arrays.asList("saved", "saved", "saved"), outcomes);
        ORMDatabaseHelper helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), ORMDatabaseHelper.class);
        List<HotelRecentSearch> stored = helper.getHotelRecentSearchDao().queryForAll();
        // One row remains per distinct search: the goa(1) row first, then the goa(2) row, which
        // the second-room adult counts below tell apart.
        assertEquals(2, stored.size());
        assertEquals(1, stored.get(0).getGuestCountList().get(1).getAdultCount());
        assertEquals(2, stored.get(1).getGuestCountList().get(1).getAdultCount());
        assertEquals("GOI", stored.get(1).getDestinationCode());
    }

    @Test
    public void aRecentSearchPickedOnTheFormIsSearchedAgain() {
        save(goa(1));
        HotelBookingActivity form = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        // the form's recent-search strip (the form hides its recent-search drawer as it resumes)
        RecyclerView recent = form.findViewById(R.id.recent_search_hotel_list);
        // The wait covers both the adapter holding the saved search and the row being laid out,
        // since getChildAt needs the row's view.
        assertTrue(MainLooper.runUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1
                && recent.getChildCount() == 1, 5000));

        assertEquals("Goa", Seen.text(recent.getChildAt(0), R.id.tv_recent_search_hotel_city_name));
        Seen.tap(recent.getChildAt(0));
        Seen.tap(form, R.id.search_button_hotel);
        // The form starts the results screen only after the recent row is picked and search is
        // pressed.
        Intent results = shadowOf(form).getNextStartedActivity();
        assertEquals(HotelSearchResultsActivity.class.getName(), results.getComponent().getClassName());
        Request request = results.getParcelableExtra(HotelSearchResultsActivity.SEARCH_QUERY_EXTRA);
        assertEquals("Goa", request.getRequestParams().get("categoryValue"));
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(inDays(10)), request.getRequestParams().get("checkInDate"));
        // Index 1 is the second room, which goa(1) filled with one adult.
        assertEquals("1", request.getRequestParams().get("roomRequests[1].noOfAdults"));
    }

    @Test
    public void aRecentSearchOfOneRoomForFiveGuestsReadsOneRoom() {
        ArrayList<GuestCount> guests = new ArrayList<>(Arrays.asList(new GuestCount(4, 1)));
        save(new HotelRecentSearch("Goa", "GOI", "city", "Goa", "", "GA", "", "IN", "", 1,
                inDays(10), inDays(12), guests, new int[][]{{6}}, "Hotel"));
        HotelBookingActivity form = Robolectric.buildActivity(HotelBookingActivity.class, new Intent()).setup().get();
        RecyclerView recent = form.findViewById(R.id.recent_search_hotel_list);
        assertTrue(MainLooper.runUntil(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1
                && recent.getChildCount() == 1, 5000));

        // One room of 4 adults and 1 child is shown as 5 guests.
        assertEquals("1 Room , 5 Guests", Seen.text(recent.getChildAt(0), R.id.tv_recent_search_hotel_rooms_and_guest));
    }
}
