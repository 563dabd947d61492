/*
 * Serves recent bookings from a local ORMLite table to other components through a content
 * provider. Inserts turn ContentValues into a RecentBooking through toBooking, then create or
 * update the row keyed by UniqueId, and every successful write posts a change on bookingsUri. That
 * is the same URI set on the cursors that queryActive and queryPast build, so observers of those
 * cursors requery. Reads split bookings into active ones (EndDate at or after now) and past ones
 * (EndDate before now), and the login path fills up to five rows with active ones first, topping
 * up with the latest past ones. All data access goes through dbHelper, which onCreate must set
 * before any other call.
 */
package com.zalritro.appcommons.Database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MergeCursor;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.j256.ormlite.android.AndroidDatabaseResults;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.CloseableIterator;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.wearappcommon.domain.RecentBooking;
import com.zalritro.wearappcommon.domain.RecentBookingsContract2;

import java.util.List;

import app.logging.DebugLog;

public class RecentBookingContentProvider extends ContentProvider {
    /**
     * Maps incoming URIs under the recentbookings authority to the codes below; an unmatched URI
     * yields NO_MATCH, which query answers with null.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    private static final int CODE_LOGIN = 1;
    private static final int CODE_GUEST = 2;
    /**
     * Matched by the bare recentbookings path; query falls to its default and returns null for it,
     * while delete removes every row for it.
     */
    private static final int CODE_ALL = 3;
    /**
     * Row cap for status and merged queries, not a URI code.
     */
    private static final int DEFAULT_LIMIT = 5;
    /**
     * Selects the delete path that keeps rows stored with IsLocal true and removes only the
     * others.
     */
    private static final int CODE_LOCAL_DELETE = 6;

    static {
        uriMatcher.addURI("com.zalritro.base.recentbookings", "recentbookings/login", CODE_LOGIN);
        uriMatcher.addURI("com.zalritro.base.recentbookings", "recentbookings/guest", CODE_GUEST);
        uriMatcher.addURI("com.zalritro.base.recentbookings", "recentbookings", CODE_ALL);
        uriMatcher.addURI("com.zalritro.base.recentbookings", "recentbookings/localdelete", CODE_LOCAL_DELETE);

    }

    /**
     * Set in onCreate through getDbHelper; the query, insert, update and delete paths read the
     * field directly and so depend on onCreate having succeeded.
     */
    private ORMDatabaseHelper dbHelper;

    /**
     * Sends each value set through insertOrUpdate and counts non-null results, so creates and
     * updates both count; for example three entries where one throws give 2, and a null entry is
     * not counted either.
     */
    private int insertAll(Uri uri, ContentValues[] values) {

        int insertedCount = 0;
        for (int index = 0; index < values.length; index++) {
            Uri inserted = insertOrUpdate(uri, values[index]);
            if (inserted != null) {
                insertedCount++;
            }
        }
        return insertedCount;
    }


    /**
     * Copies each known column key into the entity; some keys differ from their setters, such as
     * Class to travel class, Actions to the actions summary and NumberOfNights to stay duration.
     * ContentValues getAs methods return null for absent keys.
     */
    private RecentBooking toBooking(ContentValues values) {
        RecentBooking recentBookings = new RecentBooking();
        recentBookings.setStatus(values.getAsString("Status"));
        recentBookings.setStatusPriority(values.getAsInteger("StatusPriority"));
        recentBookings.setStartDate(values.getAsLong("StartDate"));
        recentBookings.setEndDate(values.getAsLong("EndDate"));
        recentBookings.setCity(values.getAsString("City"));
        recentBookings.setDestinationCity(values.getAsString("DestinationCity"));
        recentBookings.setDestinationCode(values.getAsString("DestinationCode"));
        recentBookings.setOriginCity(values.getAsString("OriginCity"));
        recentBookings.setOriginCode(values.getAsString("OriginCode"));
        recentBookings.setProductType(values.getAsString("ProductType"));
        recentBookings.setPnr(values.getAsString("PNR"));
        recentBookings.setNumber(values.getAsString("Number"));
        recentBookings.setName(values.getAsString("Name"));
        recentBookings.setTravelClass(values.getAsString("Class"));
        recentBookings.setAirlineCode(values.getAsString("AirlineCode"));
        recentBookings.setFlightNumber(values.getAsString("FlightNumber"));
        recentBookings.setTrainNo(values.getAsString("TrainNumber"));
        recentBookings.setFlightId(values.getAsString("FlightId"));
        recentBookings.setAirlineName(values.getAsString("AirlineName"));
        recentBookings.setActionsSummary(values.getAsString("Actions"));
        recentBookings.setPassengerDetailsSummary(values.getAsString("PassengerDetails"));
        recentBookings.setHotelId(values.getAsString("HotelId"));
        recentBookings.setSupplierName(values.getAsString("SupplierName"));
        recentBookings.setNumberOfRooms(values.getAsInteger("NumberOfRooms"));
        recentBookings.setReferenceNo(values.getAsString("ReferenceNo"));
        recentBookings.setBookingType(values.getAsString("BookingType"));
        recentBookings.setCompanyId(values.getAsString("CompanyId"));
        recentBookings.setStayDuration(values.getAsString("NumberOfNights"));
        recentBookings.setUniqueId(values.getAsString("UniqueId"));
        // Boolean.TRUE.equals treats a missing or null IsLocal the same as false, storing
        // localCode 0; only an explicit true stores 1.
        if (Boolean.TRUE.equals(values.getAsBoolean("IsLocal"))) {
            recentBookings.setLocalCode(1);
        } else {
            recentBookings.setLocalCode(0);
        }
        return recentBookings;
    }

    /**
     * Guest path: exactly one selection argument is required and it is used as the status filter;
     * null or any other count returns null instead of a cursor.
     */
    private Cursor queryByStatusArgs(String[] selectionArgs) {
        if (selectionArgs == null || selectionArgs.length != 1)
            return null;

        return queryActive(selectionArgs[0], DEFAULT_LIMIT);
    }

    /**
     * Builds up to DEFAULT_LIMIT rows, active ones first. Example: 3 active rows leave room for 2
     * past rows; 0 active rows or a failed active query asks for 5 past rows; 5 active rows skip
     * the past query and leave pastCursor null.
     */
    private Cursor queryMerged(String query) {
        Cursor activeCursor = queryActive(query, DEFAULT_LIMIT);
        Cursor pastCursor = null;
        if (activeCursor == null || activeCursor.getCount() <= 0) {
            pastCursor = queryPast(DEFAULT_LIMIT);
        } else {
            // if there is enough active booking no need to get past
            int activeCount = activeCursor.getCount();
            if (activeCount < DEFAULT_LIMIT)
                pastCursor = queryPast(DEFAULT_LIMIT - activeCount);
        }
        return new MergeCursor(new Cursor[]{activeCursor, pastCursor});
    }

    /**
     * Returns bookings that ended before now, latest EndDate first, capped at i rows; any failure
     * is logged and gives null.
     */
    private Cursor queryPast(int i) {
        Cursor cursor = null;
        try {
            QueryBuilder<RecentBooking, Integer> builder = dbHelper.getRecentBookingsDao().queryBuilder();
            builder.where().lt("EndDate", System.currentTimeMillis());
            builder.orderBy("EndDate", false);
            builder.limit((long) i);
            // The iterator is not closed here because its raw Android cursor is what gets
            // returned, and closing that cursor is left to the caller.
            CloseableIterator<RecentBooking> iterator = dbHelper.getRecentBookingsDao().iterator(builder.prepare());
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            cursor = results.getRawCursor();
            // Ties the cursor to bookingsUri so notifyChange makes observers requery.
            cursor.setNotificationUri(getContext().getContentResolver(), RecentBookingsContract2.bookingsUri);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return cursor;
    }

    /**
     * Returns bookings whose EndDate is now or later, earliest StartDate first, capped at i rows;
     * a null or empty status drops the status filter, otherwise the stored Status must equal the
     * lowercased status.
     */
    private Cursor queryActive(String status, int i) {
        Cursor cursor = null;
        try {
            QueryBuilder<RecentBooking, Integer> builder = dbHelper.getRecentBookingsDao().queryBuilder();
            if (status == null || status.isEmpty())
                builder.where().ge("EndDate", System.currentTimeMillis());
            else
                builder.where().eq("Status", status.toLowerCase()).and().ge("EndDate", System.currentTimeMillis());
            builder.orderBy("StartDate", true);
            builder.limit((long) i);
            CloseableIterator<RecentBooking> iterator = dbHelper.getRecentBookingsDao().iterator(builder.prepare());
            AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
            cursor = results.getRawCursor();
            cursor.setNotificationUri(getContext().getContentResolver(), RecentBookingsContract2.bookingsUri);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return cursor;
    }

    /**
     * Creates the row when no row has the same UniqueId and returns the URI with that id appended;
     * otherwise updates it and returns the given URI unchanged. Null values or any DAO failure
     * return null, which callers read as nothing written.
     */
    private Uri insertOrUpdate(Uri uri, ContentValues values) {
        if (values != null) {
            RecentBooking recentBookings = toBooking(values);
            try {
                if (!exists(recentBookings)) {
                    dbHelper.getRecentBookingsDao().create(recentBookings);
                    return Uri.withAppendedPath(uri, recentBookings.getUniqueId());
                } else {
                    dbHelper.getRecentBookingsDao().update(recentBookings);
                    return uri;
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
                return null;
            }
        } else return null;
    }

    /**
     * Checks for a row with the same UniqueId by moving to the first result; the iterator is
     * closed in finally since only that check is needed. Any exception is swallowed and reported
     * as not existing, so insertOrUpdate then attempts a create.
     */
    private boolean exists(RecentBooking recentBookings) {
        try {
            QueryBuilder<RecentBooking, Integer> builder = dbHelper.getRecentBookingsDao().queryBuilder();
            builder.where().eq("UniqueId", recentBookings.getUniqueId());
            CloseableIterator<RecentBooking> iterator = dbHelper.getRecentBookingsDao().iterator(builder.prepare());
            try {
                AndroidDatabaseResults results = (AndroidDatabaseResults) iterator.getRawResults();
                Cursor cursor = results.getRawCursor();
                return cursor != null && cursor.moveToFirst();
            } finally {
                iterator.close();
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Notifies once for the whole batch rather than per row, and only when at least one entry was
     * written.
     */
    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        int count = insertAll(uri, values);
        if (count > 0)
            notifyChange();
        return count;
    }

    /**
     * Fetches the ORMLite helper through OpenHelperManager on the first call and caches it in
     * dbHelper for later calls.
     */
    public ORMDatabaseHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = OpenHelperManager.getHelper(getContext(), ORMDatabaseHelper.class);
        }
        return dbHelper;
    }

    /**
     * Ignores selection and selectionArgs: a localdelete URI removes rows whose localCode is 0,
     * keeping those inserted with IsLocal true, while every other URI removes all rows. Rows are
     * loaded in full and deleted one by one, summing the counts.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        int deleted = 0;
        try {
            int match = uriMatcher.match(uri);
            List<RecentBooking> bookings = dbHelper.getRecentBookingsDao().queryForAll();
            if (match != CODE_LOCAL_DELETE) {
                for (RecentBooking recentBooking : bookings) {
                    deleted += dbHelper.getRecentBookingsDao().delete(recentBooking);
                }
            } else {
                for (RecentBooking recentBooking : bookings) {
                    if (recentBooking.getLocalCode() == 0) {
                        deleted += dbHelper.getRecentBookingsDao().delete(recentBooking);
                    }
                }
            }
            // Notifies even when nothing was deleted, but a failure before this line skips the
            // notification and returns the count reached so far.
            getContext().getContentResolver().notifyChange(RecentBookingsContract2.bookingsUri, null);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return deleted;
    }

    @Override
    public String getType(@NonNull Uri uri) {

        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri insertId = insertOrUpdate(uri, values);
        if (insertId != null)
            notifyChange();
        return insertId;
    }

    /**
     * Returns true only when the helper was obtained; an exception during lookup is swallowed and
     * reported as false.
     */
    @Override
    public boolean onCreate() {
        try {
            dbHelper = getDbHelper();
            return dbHelper != null;
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * The login URI merges active and past bookings with no status filter; the guest URI filters
     * active bookings by the status in selectionArgs.
     */
    @Override
    public Cursor query(@NonNull Uri uri, String[] isLoggedIn, String selection, String[] selectionArgs, String sortOrder) {
        int match = uriMatcher.match(uri);
        switch (match) {
            case CODE_LOGIN:
                return queryMerged("");
            case CODE_GUEST:
                return queryByStatusArgs(selectionArgs);

            default:
                return null;
        }
    }


    //TODO: use selection, selectionArgs
    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Builds the entity from values and lets ORMLite update the row matching its id field; a
        // failure is logged and leaves the count at 0, so no notification is sent.
        RecentBooking recentBookings = toBooking(values);
        int updated = 0;
        try {
            updated = dbHelper.getRecentBookingsDao().update(recentBookings);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        if (updated > 0)
            notifyChange();

        return updated;
    }

    /**
     * Always notifies on bookingsUri, whatever URI the write came in on, because that is the URI
     * the query cursors are registered to.
     */
    private void notifyChange() {
        getContext().getContentResolver().notifyChange(RecentBookingsContract2.bookingsUri, null);
    }
}
