/*
 * Opens ORMDatabaseHelper through OpenHelperManager against a Robolectric SQLite file and checks
 * its tables, two DAO round trips and onUpgrade. setUp begins a transaction on the writable
 * database, and tearDown ends it without marking it successful, so SQLite discards the test's
 * changes. tearDown then releases the helper and sets the static isUpgrade flag back to true. Each
 * data test first deletes the rows of the table it uses, so its counts and ordering do not depend
 * on rows left by the app or by other tests.
 */
package com.zalritro.appcommons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.GuestCount;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.login.domains.PaxDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app database opened the way the screens open it, on a real SQLite file. The helper is the
 * one the app keeps for the process, so each case runs in a transaction that is rolled back: later
 * tests find the database as shipped (the upgrade case drops and recreates every table).
 */
@RunWith(RobolectricTestRunner.class)
public class ORMDatabaseHelperTest {

    private ORMDatabaseHelper helper;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        // This transaction is never marked successful, so endTransaction in tearDown rolls it
        // back.
        helper.getWritableDatabase().beginTransaction();
    }

    @After
    public void tearDown() {
        helper.getWritableDatabase().endTransaction();
        // releaseHelper balances the getHelper call made in setUp.
        OpenHelperManager.releaseHelper();
        // The flag is static, and the upgrade test changes it, so it is reset here to keep that
        // change out of later tests.
        ORMDatabaseHelper.isUpgrade = true;
    }

    private Set<String> tables() {
        Set<String> names = new HashSet<>();
        // sqlite_master lists every table in the file, whether or not the test has a DAO for it.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    /**
     * Builds a recent search with check-out two days after check-in and two rooms of guests: 2
     * adults with 1 child, then 1 adult with none.
     */
    private static HotelRecentSearch search(String city, Date checkIn) {
        Calendar out = Calendar.getInstance();
        out.setTime(checkIn);
        out.add(Calendar.DATE, 2);
        ArrayList<GuestCount> guests = new ArrayList<>(Arrays.asList(new GuestCount(2, 1), new GuestCount(1, 0)));
        return new HotelRecentSearch(city, "C-" + city, "city", city, "S", "", "", "IN", "India", 2,
                checkIn, out.getTime(), guests, new int[][]{{5}, {}}, "hotel");
    }

    @Test
    public void openingCreatesEveryTableInTheFileTheAppUses() {
        Set<String> tables = tables();
        assertTrue(tables.toString(), tables.containsAll(Arrays.asList(
                "AirportLocations", "Airlines", "RecentFlightSearches", "RecentFlightSelections",
                "HotelRecentSearches", "HotelRecentSelection", "HotelSearchResults", "HotelAmenities",
                "HotelInclusions", "InternationalFlightDetails", "InternationalFlightCombinationsDataObject",
                "FlightDetails", "FlightLegDetails", "FlightAllFare", "PassengerMasterList", "PaxDetails",
                "MyBookingsAllTrip", "MyBookingsDetail", "RecentBookings", "TicketConfirmation",
                "AnalyticsDetails", "AppInfo", "TrainPNR", "BookedFlightSmsTable")));
        // Confirms the helper opened the database file the app itself uses, not a separate test
        // file.
        assertTrue(helper.getReadableDatabase().getPath().endsWith("Yatra.db"));
    }

    @Test
    public void recentHotelSearchesRoundTripAndPastCheckInsDropOutOfTheQuery() throws Exception {
        Dao<HotelRecentSearch, Integer> dao = helper.getHotelRecentSearchDao();
        dao.deleteBuilder().delete(); // earlier tests' searches (rolled back with the case)
        Calendar today = Calendar.getInstance();
        Calendar lastWeek = Calendar.getInstance();
        // Three check-ins are created: a week ago, a month ahead and today, with today's inserted
        // last.
        lastWeek.add(Calendar.DATE, -7);
        Calendar nextMonth = Calendar.getInstance();
        nextMonth.add(Calendar.MONTH, 1);
        dao.create(search("Goa", lastWeek.getTime()));
        dao.create(search("Jaipur", nextMonth.getTime()));
        dao.create(search("Pune", today.getTime()));

        // The same string comparison the screens use: it keeps rows whose stored check-in text is
        // at or after today's midnight text.
        String midnight = CommonUtils.getMidNightDateStr(new Date());
        // Sorting by SlNo descending puts the latest insert first, so Pune comes before Jaipur,
        // and the past Goa search is filtered out.
        List<HotelRecentSearch> upcoming = dao.queryBuilder().orderBy("SlNo", false)
                .where().ge("CheckInDate", midnight).query();

        assertEquals(2, upcoming.size());
        assertEquals("Pune", upcoming.get(0).getDestinationDisplayName());
        assertEquals("Jaipur", upcoming.get(1).getDestinationDisplayName());
        HotelRecentSearch jaipur = upcoming.get(1);
        // The stored check-in reads back as that day's midnight, so the time of day is not kept.
        assertEquals(CommonUtils.setMidnight(nextMonth.getTime()), CommonUtils.convertStandardDateTimeStringFormatToDate(jaipur.getCheckinDate()));
        // The guest list survives storage with its order and counts intact.
        assertEquals(2, jaipur.getGuestCountList().size());
        assertEquals(2, jaipur.getGuestCountList().get(0).getAdultCount());
        assertEquals(1, jaipur.getGuestCountList().get(0).getChildCount());
    }

    @Test
    public void savedPassengersAreReadBackAsTheLoginModulesPaxDetails() throws Exception {
        Dao<PaxDetails, Integer> dao = helper.getPaxDetailDao();
        dao.deleteBuilder().delete(); // earlier tests' passengers (rolled back with the case)
        dao.create(new PaxDetails(0, "Mrs", "Asha", "Rao"));
        dao.create(new PaxDetails(0, "Mr", "Vikram", "Rao"));

        // Sorting by first name ascending makes the order of the two saved passengers predictable.
        List<PaxDetails> saved = dao.queryBuilder().orderBy("firstName", true).query();
        assertEquals(2, saved.size());
        assertEquals("Asha", saved.get(0).getFirstName());
        assertEquals("Mrs", saved.get(0).getTitle());
        assertEquals("Rao", saved.get(1).getLastName());
    }

    @Test
    public void upgradeWipesTablesUnlessTheBundledCopyWasJustLaidDown() throws Exception {
        Dao<HotelRecentSearch, Integer> dao = helper.getHotelRecentSearchDao();
        dao.deleteBuilder().delete(); // earlier tests' searches (rolled back with the case)
        dao.create(search("Goa", new Date()));
        SQLiteDatabase db = helper.getWritableDatabase();

        // With isUpgrade false, onUpgrade keeps the data and sets the flag back to true.
        ORMDatabaseHelper.isUpgrade = false;
        helper.onUpgrade(db, helper.getConnectionSource(), 23, 24);
        assertEquals(1, dao.countOf());
        assertTrue(ORMDatabaseHelper.isUpgrade);

        // With the flag now true, the same call drops the tables and creates them again: the row
        // is gone, but the table still exists.
        helper.onUpgrade(db, helper.getConnectionSource(), 23, 24);
        assertEquals(0, dao.countOf());
        assertTrue(tables().contains("HotelRecentSearches"));
    }
}
