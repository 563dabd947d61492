/*
 * Runs SaveRecentSearchTask on a real ORMLite database from OpenHelperManager, emptied of recent
 * flight searches before each test. Every save waits until the listener records an outcome,
 * "saved:" or "error:" followed by the request code, so the outcome list reads in the order the
 * saves were made. The tests then check the stored rows and the names filled in from the shipped
 * airport table.
 */
package com.zalritro.flights.asynctasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.MainLooper;

/** Recent flight searches, saved the way the search form saves them (FlightCommonUtils). */
@RunWith(RobolectricTestRunner.class)
public class SaveRecentSearchTaskTest {

    private ORMDatabaseHelper helper;
    /**
     * Appended by the listener in the order callbacks arrive; compared as a whole string in the
     * tests.
     */
    private final List<String> outcomes = new ArrayList<>();

    private final OnQueryCompleteListener listener = new OnQueryCompleteListener() {
        @Override
        public void onTaskSuccess(List<Responsible> results, int requestCode) {
            outcomes.add("saved:" + requestCode);
        }

        @Override
        public void onTaskError(String message, int errorCode) {
            outcomes.add("error:" + errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        helper = OpenHelperManager.getHelper(RuntimeEnvironment.getApplication(), ORMDatabaseHelper.class);
        // Empties only the recent-searches table, so row counts start at zero while the airport
        // table stays.
        TableUtils.clearTable(helper.getConnectionSource(), FlightRecentSearch.class);
        // the airport table is the one the app ships (assets/Yatra.db)
    }

    @After
    public void tearDown() {
        // Pairs with getHelper in setUp, so each test gets the helper afresh.
        OpenHelperManager.releaseHelper();
    }

    private void save(FlightRecentSearch search, int requestCode) {
        // Size before the call; the wait ends when any new outcome arrives, success or error, and
        // fails after 10,000 ms.
        int before = outcomes.size();
        // The fourth argument is passed as false here.
        new SaveRecentSearchTask(RuntimeEnvironment.getApplication(), listener, requestCode, false, helper).execute(search);
        assertTrue(MainLooper.runUntil(() -> outcomes.size() > before, 10000));
    }

    /** The same search twice is one row, the newest, named from the airport table. */
    @Test
    public void aSearchIsSavedOnceWithItsCitiesNamedFromTheAirportTable() throws Exception {
        save(new FlightRecentSearch("DEL", "DXB", 2, 1, 0, "2027-01-15", "Economy", false), 7);
        // The identical search saved a second time with request code 8: both saves succeed, yet
        // one row remains.
        save(new FlightRecentSearch("DEL", "DXB", 2, 1, 0, "2027-01-15", "Economy", false), 8);

        List<FlightRecentSearch> rows = helper.getFlightRecentSearchesDao().queryForAll();
        assertEquals("[saved:7, saved:8]", outcomes.toString());
        assertEquals(1, rows.size());
        assertEquals("New Delhi", rows.get(0).getOriginCityName());
        assertEquals("Dubai", rows.get(0).getDestinationCityName());
        assertEquals("AE", rows.get(0).getDestinationCountryCode());
    }

    /** An airport the table does not know fails the save, and nothing is stored. */
    @Test
    public void aSearchFromAnUnknownAirportIsNotSaved() throws Exception {
        // Origin "XYZ" is not in the airport table, so the listener gets error:9 and the table
        // stays empty.
        save(new FlightRecentSearch("XYZ", "DXB", 1, 0, 0, "2027-01-15", "Economy", true), 9);

        assertEquals("[error:9]", outcomes.toString());
        assertEquals(0, helper.getFlightRecentSearchesDao().countOf());
    }
}
