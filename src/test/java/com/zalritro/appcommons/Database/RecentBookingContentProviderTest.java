/*
 * Robolectric tests for the recent-bookings content provider, driven only through a
 * ContentResolver. Before each test the provider is registered under its authority and its table
 * is emptied through the base path. Each test then writes rows, either with the base path or with
 * the contract's bookingsUri, and reads them back through the "login" path or the contract's
 * guestUri. The booking helper builds one row from an id, a status and two dates. The ids helper
 * drains a cursor from its current position into a list of UniqueIds and closes it.
 */
package com.zalritro.appcommons.Database;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.zalritro.wearappcommon.domain.RecentBookingsContract2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent bookings for other apps (authority com.zalritro.base.recentbookings): a logged-in user
 * gets the coming bookings first, then the ended ones; a guest asking by status gets only the coming
 * bookings of that status; writing the same booking again updates it.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentBookingContentProviderTest {

    /**
     * Authority the provider is registered under in emptyTable; every URI here is built on it,
     * except those taken from RecentBookingsContract2.
     */
    private static final String AUTHORITY = "com.zalritro.base.recentbookings";
    /**
     * One day in milliseconds, 24*60*60*1000 = 86,400,000. The long literal keeps products such as
     * 21 * DAY in long arithmetic.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    private ContentResolver resolver;

    @Before
    public void emptyTable() {
        // A provider instance is registered before each test, so the resolver routes this
        // authority to it.
        Robolectric.setupContentProvider(RecentBookingContentProvider.class, AUTHORITY);
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // A delete on the base path with no selection removes every row, so each test starts from
        // an empty table.
        resolver.delete(Uri.parse("content://" + AUTHORITY + "/recentbookings"), null, null);
    }

    /**
     * Every row gets the same StatusPriority of 1, so priority cannot separate the bookings in
     * these tests. Only the dates and the status differ.
     */
    private static ContentValues booking(String id, String status, long start, long end) {
        ContentValues values = new ContentValues();
        values.put("UniqueId", id);
        values.put("Status", status);
        values.put("StatusPriority", 1);
        values.put("StartDate", start);
        values.put("EndDate", end);
        values.put("ProductType", "flight");
        // PNR is derived from the id, so "B-ONE" gets "PNR-B-ONE".
        values.put("PNR", "PNR-" + id);
        // Rows default to not local; the guest test sets IsLocal to true on its own rows.
        values.put("IsLocal", false);
        return values;
    }

    /**
     * moveToNext reads from one past the current position. A cursor already sitting on its first
     * row would lose that row, which is why the guest test rewinds first. The cursor is closed
     * here, so callers must not use it afterwards.
     */
    private static List<String> ids(Cursor cursor) {
        List<String> ids = new ArrayList<>();
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(cursor.getColumnIndexOrThrow("UniqueId")));
        }
        cursor.close();
        return ids;
    }

    @Test
    public void loggedInUserGetsComingBookingsThenEndedOnes() {
        // now is taken once, and every date below is an offset from it, so the order of the rows
        // is fixed within a run.
        long now = System.currentTimeMillis();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/recentbookings");
        // bulkInsert returns the number of rows written; 3 means none of the three was dropped.
        assertEquals(3, resolver.bulkInsert(uri, new ContentValues[]{
                booking("B-LATER", "confirmed", now + 20 * DAY, now + 21 * DAY),
                booking("B-ENDED", "confirmed", now - 9 * DAY, now - 8 * DAY),
                booking("B-SOON", "cancelled", now + 2 * DAY, now + 3 * DAY)}));

        // B-SOON starts in 2 days and B-LATER in 20, so coming bookings are sorted by start.
        // B-ENDED, which ended 8 days ago, comes last. The "cancelled" status does not remove
        // B-SOON from the logged-in listing.
        assertEquals(List.of("B-SOON", "B-LATER", "B-ENDED"),
                ids(resolver.query(Uri.parse("content://" + AUTHORITY + "/recentbookings/login"), null, null, null, null)));
    }

    @Test
    public void guestQueryByStatusListsOnlyComingBookingsOfThatStatus() {
        // Written as the confirmation screens write a booking (guest or not): status "upcoming", local.
        long now = System.currentTimeMillis();
        // Starts in 10 days and ends in 11.
        ContentValues later = booking("G-LATER", "upcoming", now + 10 * DAY, now + 11 * DAY);
        // Starts in 1 day and ends in 2.
        ContentValues soon = booking("G-SOON", "upcoming", now + DAY, now + 2 * DAY);
        // Ended 4 days ago, so the guest query must leave it out.
        ContentValues ended = booking("G-ENDED", "upcoming", now - 5 * DAY, now - 4 * DAY);
        // All three rows are written one at a time through the contract's bookingsUri, each marked
        // local.
        for (ContentValues values : new ContentValues[]{later, soon, ended}) {
            values.put("IsLocal", true);
            resolver.insert(RecentBookingsContract2.bookingsUri, values);
        }

        // Another app asks with the contract's spelling of the status. Its cursor (across processes)
        // starts before the first row; in process this one is ORMLite's, already on the first row.
        Cursor cursor = resolver.query(RecentBookingsContract2.guestUri, null, null,
                new String[]{RecentBookingsContract2.upcomingStatus}, null);
        // Rewinds to before the first row, so ids() also reads the row the cursor already sits on.
        cursor.moveToPosition(-1);
        // G-ENDED is left out because it has ended. G-SOON, one day out, comes before G-LATER, ten
        // days out.
        assertEquals(List.of("G-SOON", "G-LATER"), ids(cursor));
    }

    @Test
    public void hotelBookingsNightsAreItsStayDuration() {
        // the hotel confirmation writes the stay as NumberOfNights
        long now = System.currentTimeMillis();
        // A two-day span, from now + 1 day to now + 3 days; the nights value is written separately
        // as text.
        ContentValues hotel = booking("H-ONE", "upcoming", now + DAY, now + 3 * DAY);
        hotel.put("NumberOfNights", "2 nights");
        resolver.insert(RecentBookingsContract2.bookingsUri, hotel);

        Cursor cursor = resolver.query(Uri.parse("content://" + AUTHORITY + "/recentbookings/login"), null, null, null, null);
        cursor.moveToFirst();
        // The value is read back under the contract's stayDurationKey column, not under
        // NumberOfNights.
        assertEquals("2 nights", cursor.getString(cursor.getColumnIndexOrThrow(RecentBookingsContract2.stayDurationKey)));
        cursor.close();
    }

    @Test
    public void sameBookingWrittenAgainIsUpdated() {
        long now = System.currentTimeMillis();
        Uri uri = Uri.parse("content://" + AUTHORITY + "/recentbookings");
        // The first write, with status "confirmed".
        resolver.insert(uri, booking("B-ONE", "confirmed", now + DAY, now + 2 * DAY));
        // Same UniqueId again with only the status changed, so the provider must match on
        // UniqueId.
        resolver.insert(uri, booking("B-ONE", "cancelled", now + DAY, now + 2 * DAY));

        Cursor cursor = resolver.query(Uri.parse("content://" + AUTHORITY + "/recentbookings/login"), null, null, null, null);
        // One row means the second insert replaced the first instead of adding a row.
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("cancelled", cursor.getString(cursor.getColumnIndexOrThrow("Status")));
        cursor.close();
    }
}
