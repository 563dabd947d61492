/*
 * Each test starts from a cleared database singleton with emptied tables. DAO writes and direct
 * reads run on one background executor through onIo, which blocks until they finish. LiveData
 * queries are observed through await, which waits up to 5000 ms for a first non-null value.
 */
package com.zalritro.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import standin.MainLooper;

/**
 * The notification inbox's store (Room AppDatabase with the given AppDatabase_Impl and
 * NotificationDaoImpl): pushed notifications are listed newest first, marked read by their content
 * and deleted by id; a dummy placeholder is replaced in place by the next real notification.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    /**
     * A single thread runs the submitted work in order, so each insert lands before the next one.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private NotificationDao dao;

    @Before
    public void openEmptyInbox() throws Exception {
        // Clearing first makes getInstance build a new database instead of returning one left by
        // an earlier test.
        AppDatabase.clearInstance();
        Context context = RuntimeEnvironment.getApplication();
        final AppDatabase database = AppDatabase.getInstance(context);
        dao = database.notificationDao();
        // onIo blocks until the tables are empty, so no test starts with old rows.
        onIo(() -> { database.clearAllTables(); return null; });
    }

    @After
    public void close() {
        AppDatabase.clearInstance();
        // shutdownNow runs after the instance is cleared and interrupts any task still queued.
        io.shutdownNow();
    }

    @Test
    public void pushedNotificationsAreListedNewestFirstMarkedReadAndDeleted() throws Exception {
        onIo(() -> {
            // The times 1000 and 2000 fix the order: the 2000 row, "Trip reminder", is listed
            // first at index 0.
            dao.insert(push("Fares drop", "Delhi to Goa from 2999", 1000L, false));
            dao.insert(push("Trip reminder", "Your flight leaves tomorrow", 2000L, false));
            return null;
        });
        List<NotificationItemModel> inbox = await(dao.getAllNotifications());
        assertEquals(2, inbox.size());
        assertEquals("Trip reminder", inbox.get(0).getTitle());
        assertEquals(2, (int) await(dao.getUnreadCount()));

        // The arguments are the older row's title and message plus the "FCM" and "OFFERS" values
        // that push fills in for every row. Afterwards the unread count drops from 2 to 1.
        onIo(() -> { dao.markAsRead("Fares drop", "Delhi to Goa from 2999", "FCM", "OFFERS"); return null; });
        // Index 1 is the row with time 1000, the one just marked read.
        final int readId = inbox.get(1).getId();
        assertTrue(onIo(() -> dao.getNotificationById(String.valueOf(readId)).isRead()));
        assertEquals(1, (int) await(dao.getUnreadCount()));

        final int newestId = inbox.get(0).getId();
        // Deleting the 2000 row leaves only "Fares drop".
        onIo(() -> { dao.deleteById(String.valueOf(newestId)); return null; });
        List<NotificationItemModel> left = await(dao.getAllNotifications());
        assertEquals(1, left.size());
        assertEquals("Fares drop", left.get(0).getTitle());
    }

    @Test
    public void onlyADummyRowIsReplacedAndBecomesUnread() throws Exception {
        onIo(() -> {
            // The dummy's time of 10 is below the real row's 20, so rows.get(0) is the real row
            // and rows.get(1) the dummy.
            dao.insert(push("Welcome", "placeholder", 10L, true));
            dao.insert(push("Real one", "kept as it is", 20L, false));
            return null;
        });
        List<NotificationItemModel> rows = await(dao.getAllNotifications());
        final NotificationItemModel real = rows.get(0);
        final NotificationItemModel dummy = rows.get(1);
        assertTrue(dummy.isDummy());
        onIo(() -> {
            // Marking all rows read first means the unread state checked later can only come from
            // the dummy's update.
            dao.markAllAsRead();
            // The same update aimed at the real row's id is expected to leave that row's title and
            // read state as they were.
            dao.updateDummyNotification("Sale", "50% off hotels", "", "hotel", "HOTEL50", "31-12", "OFFERS", "30", String.valueOf(real.getId()));
            dao.updateDummyNotification("Sale", "50% off hotels", "", "hotel", "HOTEL50", "31-12", "OFFERS", "30", String.valueOf(dummy.getId()));
            return null;
        });
        NotificationItemModel untouched = onIo(() -> dao.getNotificationById(String.valueOf(real.getId())));
        assertEquals("Real one", untouched.getTitle());
        assertTrue(untouched.isRead());
        NotificationItemModel replaced = onIo(() -> dao.getNotificationById(String.valueOf(dummy.getId())));
        assertEquals("Sale", replaced.getTitle());
        assertEquals("HOTEL50", replaced.getPromoCode());
        assertFalse(replaced.isRead());
        // Two rows remain, yet the synchronous query returns one.
        assertEquals(1, onIo(() -> dao.getAllNotificationsSync()).size());
    }

    private static NotificationItemModel push(String title, String message, long time, boolean dummy) {
        // Only title, message, time and dummy vary between rows. The false before dummy leaves
        // every row unread, as the count of 2 in the first test shows.
        return new NotificationItemModel(title, message, "", "flight", "", "", "", "FCM", "OFFERS",
                "", "", "", time, false, dummy);
    }

    private <T> T onIo(Callable<T> work) throws Exception {
        // get() blocks and rethrows a DAO failure wrapped in ExecutionException, which fails the
        // test.
        return io.submit(work).get();
    }

    private static <T> T await(LiveData<T> data) {
        final AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = value::set;
        data.observeForever(observer);
        // runUntil's result is ignored, so if no value comes within 5000 ms, await returns null. A
        // null from the query cannot be told apart from a timeout.
        MainLooper.runUntil(() -> value.get() != null, 5000);
        // Removing the observer keeps later emissions from overwriting the returned value.
        data.removeObserver(observer);
        return value.get();
    }
}
