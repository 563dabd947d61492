/*
 * Stores notification records in the SQLite table notification_table through Room and offers
 * blocking writes, blocking lookups and LiveData reads that stay up to date. Every write checks
 * that it is not inside a suspending transaction and runs in its own transaction on the one shared
 * RoomDatabase. The update and delete statements are compiled once and taken from and returned to
 * a cache on each call. Reads copy each cursor row into a NotificationItemModel column by column,
 * and the LiveData reads re-run their query whenever the table changes. The full listing, the
 * recent listing and both counts look only at the 200 newest rows by timeStamp, while the unread
 * listing, the lookups and all writes cover the whole table.
 */
package com.zalritro.base.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each instance is tied to the RoomDatabase passed to its constructor, and all of its statements
 * are compiled against that database. Writes return nothing to the caller: the number of rows a
 * statement changed is dropped, so a call that matches no row looks the same as one that changes
 * many.
 */
public final class NotificationDaoImpl implements NotificationDao {
    /**
     * Shared by every method here. It opens and ends the transactions around writes, runs the
     * queries, and supplies the invalidation tracker that drives the LiveData results.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole NotificationItemModel as one row. Binding is by position, so the order of
     * fields in its bind method must follow the column list in its SQL.
     */
    private final EntityInsertionAdapter<NotificationItemModel> insertionAdapter;

    /**
     * Deletes by primary key only. When a model is passed in, every field other than its id is
     * ignored.
     */
    private final EntityDeletionOrUpdateAdapter<NotificationItemModel> deletionAdapter;

    /**
     * Each SharedSQLiteStatement below holds one fixed SQL string. On acquire it hands out a
     * reusable compiled statement, and release gives that statement back. A caller that acquires
     * one must release it, or later calls cannot reuse the cached copy.
     */
    private final SharedSQLiteStatement deleteAllQuery;

    private final SharedSQLiteStatement markReadByIdQuery;

    private final SharedSQLiteStatement markReadByFieldsQuery;

    private final SharedSQLiteStatement markAllReadQuery;

    /**
     * Holds the one update that rewrites a placeholder row in place. The row must have isDummy = 1
     * and a matching id.
     */
    private final SharedSQLiteStatement updateDummyQuery;

    /**
     * Despite its name, this statement needs both title and message to match before it deletes a
     * row.
     */
    private final SharedSQLiteStatement deleteByTitleQuery;

    private final SharedSQLiteStatement deleteByIdQuery;

    /**
     * The constructor only builds the statement holders. No SQL is compiled until a holder is
     * first acquired, so creating the DAO does not touch the database file.
     */
    public NotificationDaoImpl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<NotificationItemModel>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // INSERT OR REPLACE means that a row which clashes on a unique key, such as the
                // same id, is deleted and replaced by the new values instead of raising an error.
                // nullif(?, 0) turns an id of 0 into NULL, so a model that was never saved gets
                // its key from the table instead of storing 0. An id of 5 is passed through
                // unchanged and replaces row 5.
                return "INSERT OR REPLACE INTO `notification_table` (`id`,`title`,`message`,`image_url`,`lob`,`promo_code`,`validity`,`action`,`push_from`,`notification_type`,`activity_name`,`gcm_webUrl`,`other_params`,`timeStamp`,`isRead`,`isDummy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final NotificationItemModel value) {
                // The id is always bound as a number. Whether it becomes a new key or an overwrite
                // depends on the nullif in the SQL: 0 becomes a new row, and anything else targets
                // that id.
                stmt.bindLong(1, value.getId());
                // Android's bindString does not accept null, so each nullable text field goes down
                // a null branch that stores SQL NULL. The read methods then turn that NULL back
                // into null, so a null field survives a write followed by a read.
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getMessage() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMessage());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageUrl());
                }
                if (value.getLob() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLob());
                }
                if (value.getPromoCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPromoCode());
                }
                if (value.getValidity() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getValidity());
                }
                if (value.getAction() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAction());
                }
                if (value.getPushFrom() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPushFrom());
                }
                if (value.getNotificationType() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getNotificationType());
                }
                if (value.getActivityName() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getActivityName());
                }
                if (value.getGcmWebUrl() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getGcmWebUrl());
                }
                if (value.getOtherParams() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getOtherParams());
                }
                // timeStamp is stored as a plain long. The reads sort on this column, so its units
                // must match across all writers for "newest first" to hold.
                stmt.bindLong(14, value.getTimeStamp());
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 or 0. The readers test
                // for a non-zero value, so any stored non-zero value is read back as true.
                _tmp = value.isRead() ? 1 : 0;
                stmt.bindLong(15, _tmp);
                final int _tmp_1;
                // isDummy set to 1 is what lets updateDummyNotification later rewrite this row in
                // place and what getAllNotificationsSync selects on.
                _tmp_1 = value.isDummy() ? 1 : 0;
                stmt.bindLong(16, _tmp_1);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<NotificationItemModel>(database) {
            @Override
            @NonNull
            protected String createQuery() {
                // The key is the only condition, so deleting a model removes the stored row with
                // that id even when the model's other fields differ from what is stored.
                return "DELETE FROM `notification_table` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final NotificationItemModel value) {
                // Only the id is bound, matching the single placeholder. A model whose id is still
                // 0 can only match a row whose id is 0.
                stmt.bindLong(1, value.getId());
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The statement has no WHERE clause, so it removes every row, including
                // placeholder and unread ones.
                final String _query = "delete from notification_table";
                return _query;
            }
        };
        this.markReadByIdQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Marks at most one row, because id is the key. An id that matches no row leaves
                // the table unchanged and raises no error.
                final String _query = "update notification_table set isRead = 1 where id = ?";
                return _query;
            }
        };
        this.markReadByFieldsQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // All four fields must match exactly. Rows that are already read are skipped, so
                // calling this twice has the same effect as calling it once. In SQL, "= NULL" is
                // never true, so a stored NULL in any of these columns cannot be matched.
                final String _query = "update notification_table set isRead = 1 where title = ? AND message =? AND push_from =? AND notification_type =? AND isRead = 0";
                return _query;
            }
        };
        this.markAllReadQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The statement has no filter, so it marks every row as read, including rows older
                // than the 200-row window used by the counts.
                final String _query = "update notification_table set isRead = 1";
                return _query;
            }
        };
        this.updateDummyQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Only the columns in the SET list change; action, push_from, activity_name,
                // gcm_webUrl and other_params keep their stored values. isRead is forced back to
                // 0, so a rewritten placeholder counts as unread again. A row with isDummy = 0 is
                // never touched, even when its id matches.
                final String _query = "update notification_table set title =?, message =?, image_url =?, lob =?, promo_code =?, validity =?, notification_type =?, timeStamp =?, isRead = 0 where isDummy = 1 AND id = ?";
                return _query;
            }
        };
        this.deleteByIdQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // The delete is by key, like the deletion adapter, but it takes the id as a bound
                // text argument instead of reading it from a model.
                final String _query = "delete from notification_table where id = ?";
                return _query;
            }
        };
        this.deleteByTitleQuery = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Title and message are matched together. Two notifications that share a title but
                // differ in message are handled separately.
                final String _query = "delete from notification_table where title =? AND message =?";
                return _query;
            }
        };
    }

    @Override
    public void insert(final NotificationItemModel notification) {
        // Room throws here if the call runs inside a coroutine transaction. That check must come
        // before beginTransaction, because mixing the two kinds of transaction on one connection
        // is not allowed.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter compiles its statement on first use, binds the model and runs the
            // insert. Any exception skips setTransactionSuccessful, so the transaction rolls back.
            this.insertionAdapter.insert(notification);
            this.database.setTransactionSuccessful();
        } finally {
            // Placing endTransaction in finally means the transaction is always closed. It commits
            // only if setTransactionSuccessful was reached, and otherwise the insert is undone.
            this.database.endTransaction();
        }
    }

    @Override
    public void insertAll(final NotificationItemModel... notifications) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All models go in one transaction. If the third of five fails, the first two are
            // rolled back as well, so either all rows land or none do. An empty array opens and
            // commits an empty transaction.
            this.insertionAdapter.insert(notifications);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final NotificationItemModel notification) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The return value of handle, the number of rows deleted, is not used. Passing a model
            // that is not in the table commits without error.
            this.deletionAdapter.handle(notification);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction opens and released in the outer
        // finally, after endTransaction. The cached statement is therefore given back even if the
        // transaction itself throws.
        final SupportSQLiteStatement _stmt = this.deleteAllQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows it affected, and that count is
                // dropped here.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Releasing the statement lets the next deleteAll reuse the compiled statement instead
            // of compiling a new one.
            this.deleteAllQuery.release(_stmt);
        }
    }

    @Override
    public void updateDummyNotification(final String title, final String message, final String imageUrl, final String lob, final String promoCode, final String validity, final String notificationType, final String timeStamp, final String id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateDummyQuery.acquire();
        // Binding goes into the shared statement before the transaction begins. Each call binds
        // all nine indexes, so no value from an earlier call is left on the reused statement.
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        if (message == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, message);
        }
        _argIndex = 3;
        if (imageUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, imageUrl);
        }
        _argIndex = 4;
        if (lob == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, lob);
        }
        _argIndex = 5;
        if (promoCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, promoCode);
        }
        _argIndex = 6;
        if (validity == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, validity);
        }
        _argIndex = 7;
        if (notificationType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, notificationType);
        }
        _argIndex = 8;
        // timeStamp arrives here as a String and is bound as text, while the insert path binds it
        // as a long.
        if (timeStamp == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, timeStamp);
        }
        _argIndex = 9;
        // A null id binds NULL, and "id = NULL" matches nothing. The update then changes no rows
        // and still commits.
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The same pattern as deleteAll follows: a transaction nested inside the try that releases
        // the statement, so a failed update still returns the statement to its cache.
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.updateDummyQuery.release(_stmt);
        }
    }

    @Override
    public void markAsRead(final String title, final String message, final String pushFrom, final String notificationType) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markReadByFieldsQuery.acquire();
        int _argIndex = 1;
        // A null argument binds NULL. Because "title = NULL" is never true, a null in any of the
        // four arguments makes the call match nothing.
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        if (message == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, message);
        }
        _argIndex = 3;
        if (pushFrom == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, pushFrom);
        }
        _argIndex = 4;
        if (notificationType == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, notificationType);
        }
        // The statement is executed only after all four values are bound, inside a transaction.
        // Any exception skips the commit, and the outer finally still releases the statement.
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.markReadByFieldsQuery.release(_stmt);
        }
    }

    @Override
    public void markAsRead(final String id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markReadByIdQuery.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // A single update has its own transaction. The row is marked read and observers are told
        // only when that transaction commits.
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.markReadByIdQuery.release(_stmt);
        }
    }

    @Override
    public void markAllAsRead() {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.markAllReadQuery.acquire();
        try {
            this.database.beginTransaction();
            try {
                // After the commit, Room's invalidation tracker sees the change to
                // notification_table, so every LiveData returned by this class re-runs its query.
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.markAllReadQuery.release(_stmt);
        }
    }

    @Override
    public void deleteById(final String id) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdQuery.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        // The delete runs in a transaction inside the try, so the cached statement is released
        // whether or not the delete succeeds.
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByIdQuery.release(_stmt);
        }
    }

    @Override
    public void deleteByTitle(final String title, final String message) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByTitleQuery.acquire();
        int _argIndex = 1;
        if (title == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, title);
        }
        _argIndex = 2;
        if (message == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, message);
        }
        // As with the other shared statements, it is bound first, then executed in a transaction,
        // then released in the outer finally.
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.deleteByTitleQuery.release(_stmt);
        }
    }

    @Override
    public List<NotificationItemModel> getAllNotificationsSync() {
        final String _sql = "select * from notification_table where isDummy = 1";
        // RoomSQLiteQuery.acquire takes a query object from Room's pool, sized for 0 bound
        // arguments. It must be released so that the pool can reuse it, which the finally block
        // does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The false argument asks for the cursor as is, without copying it into memory, and null
        // means no cancellation signal. The cursor must be closed by this method.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. getColumnIndexOrThrow throws if a column is missing, so the query fails at once
            // instead of reading wrong data.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfPushFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "push_from");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
            final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
            final int _cursorIndexOfGcmWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_webUrl");
            final int _cursorIndexOfOtherParams = CursorUtil.getColumnIndexOrThrow(_cursor, "other_params");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
            // The list is sized to the row count up front. getCount may make the cursor read ahead
            // to count the rows, and the loop then walks them again.
            final List<NotificationItemModel> _result = new ArrayList<NotificationItemModel>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so an empty
            // result skips the loop and returns an empty list.
            while(_cursor.moveToNext()) {
                final NotificationItemModel _item;
                final String _tmpTitle;
                // Each text column is checked with isNull first, so a stored NULL becomes a Java
                // null instead of whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpLob;
                if (_cursor.isNull(_cursorIndexOfLob)) {
                    _tmpLob = null;
                } else {
                    _tmpLob = _cursor.getString(_cursorIndexOfLob);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpValidity;
                if (_cursor.isNull(_cursorIndexOfValidity)) {
                    _tmpValidity = null;
                } else {
                    _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
                }
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpPushFrom;
                if (_cursor.isNull(_cursorIndexOfPushFrom)) {
                    _tmpPushFrom = null;
                } else {
                    _tmpPushFrom = _cursor.getString(_cursorIndexOfPushFrom);
                }
                final String _tmpNotificationType;
                if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                    _tmpNotificationType = null;
                } else {
                    _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                }
                final String _tmpActivityName;
                if (_cursor.isNull(_cursorIndexOfActivityName)) {
                    _tmpActivityName = null;
                } else {
                    _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                }
                final String _tmpGcmWebUrl;
                if (_cursor.isNull(_cursorIndexOfGcmWebUrl)) {
                    _tmpGcmWebUrl = null;
                } else {
                    _tmpGcmWebUrl = _cursor.getString(_cursorIndexOfGcmWebUrl);
                }
                final String _tmpOtherParams;
                if (_cursor.isNull(_cursorIndexOfOtherParams)) {
                    _tmpOtherParams = null;
                } else {
                    _tmpOtherParams = _cursor.getString(_cursorIndexOfOtherParams);
                }
                final long _tmpTimeStamp;
                // timeStamp is read as a long, matching how the insert path binds it.
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                // Any non-zero stored value counts as true, which mirrors the 1 or 0 written by
                // the insertion adapter.
                _tmpIsRead = _tmp != 0;
                final boolean _tmpIsDummy;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
                _tmpIsDummy = _tmp_1 != 0;
                // The constructor takes fifteen values in this fixed order and does not take the
                // id. Swapping two string arguments would compile but put data in the wrong field.
                _item = new NotificationItemModel(_tmpTitle,_tmpMessage,_tmpImageUrl,_tmpLob,_tmpPromoCode,_tmpValidity,_tmpAction,_tmpPushFrom,_tmpNotificationType,_tmpActivityName,_tmpGcmWebUrl,_tmpOtherParams,_tmpTimeStamp,_tmpIsRead,_tmpIsDummy);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The id is set after construction because the constructor has no id parameter. It
                // is read with getInt, so it is held as an int even though it was bound as a long
                // on insert.
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen in finally, so an
            // exception while building the list still frees them.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<NotificationItemModel>> getAllNotifications() {
        // Example: with 350 rows, only the 200 with the largest timeStamp are emitted. Rows 201 to
        // 350 stay in the table but never appear here.
        final String _sql = "select * from notification_table order by timeStamp desc limit 200";
        // This single query object is captured by the callable below and reused on every re-run,
        // so it is not released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which tables to watch. The false argument means the
        // query is not wrapped in a transaction. Room runs the callable on its query executor, not
        // on the observer's thread.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<List<NotificationItemModel>>() {
            @Override
            public List<NotificationItemModel> call() throws Exception {
                // Here the database field is read from the enclosing instance. It is the same
                // connection the write methods commit to, so a re-run sees their committed
                // changes.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
                    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
                    final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfPushFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "push_from");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
                    final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
                    final int _cursorIndexOfGcmWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_webUrl");
                    final int _cursorIndexOfOtherParams = CursorUtil.getColumnIndexOrThrow(_cursor, "other_params");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
                    // A new list is built on every re-run. Observers receive a new list object
                    // each time the table changes, even when the rows are the same.
                    final List<NotificationItemModel> _result = new ArrayList<NotificationItemModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationItemModel _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpLob;
                        if (_cursor.isNull(_cursorIndexOfLob)) {
                            _tmpLob = null;
                        } else {
                            _tmpLob = _cursor.getString(_cursorIndexOfLob);
                        }
                        final String _tmpPromoCode;
                        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                            _tmpPromoCode = null;
                        } else {
                            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                        }
                        final String _tmpValidity;
                        if (_cursor.isNull(_cursorIndexOfValidity)) {
                            _tmpValidity = null;
                        } else {
                            _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
                        }
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpPushFrom;
                        if (_cursor.isNull(_cursorIndexOfPushFrom)) {
                            _tmpPushFrom = null;
                        } else {
                            _tmpPushFrom = _cursor.getString(_cursorIndexOfPushFrom);
                        }
                        final String _tmpNotificationType;
                        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                            _tmpNotificationType = null;
                        } else {
                            _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                        }
                        final String _tmpActivityName;
                        if (_cursor.isNull(_cursorIndexOfActivityName)) {
                            _tmpActivityName = null;
                        } else {
                            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                        }
                        final String _tmpGcmWebUrl;
                        if (_cursor.isNull(_cursorIndexOfGcmWebUrl)) {
                            _tmpGcmWebUrl = null;
                        } else {
                            _tmpGcmWebUrl = _cursor.getString(_cursorIndexOfGcmWebUrl);
                        }
                        final String _tmpOtherParams;
                        if (_cursor.isNull(_cursorIndexOfOtherParams)) {
                            _tmpOtherParams = null;
                        } else {
                            _tmpOtherParams = _cursor.getString(_cursorIndexOfOtherParams);
                        }
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        final boolean _tmpIsDummy;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
                        _tmpIsDummy = _tmp_1 != 0;
                        _item = new NotificationItemModel(_tmpTitle,_tmpMessage,_tmpImageUrl,_tmpLob,_tmpPromoCode,_tmpValidity,_tmpAction,_tmpPushFrom,_tmpNotificationType,_tmpActivityName,_tmpGcmWebUrl,_tmpOtherParams,_tmpTimeStamp,_tmpIsRead,_tmpIsDummy);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // The list returned here becomes the LiveData's next value. If the callable
                    // throws, Room handles that error, not this method.
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. Releasing the query here would
                    // break the next re-run, because the same query object is run again.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Unlike getUnreadCount and getRecentNotifications, this method has no 200-row window. It can
     * emit more rows than getUnreadCount reports.
     */
    @Override
    public LiveData<List<NotificationItemModel>> getUnreadNotifications() {
        // This returns rows with isRead = 0, dummy or not, in no defined order.
        final String _sql = "select * from notification_table where isRead = 0";
        // The query takes no arguments and is held for the life of the returned LiveData, then
        // released in finalize below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<List<NotificationItemModel>>() {
            @Override
            public List<NotificationItemModel> call() throws Exception {
                // Every change to notification_table, including ones that only touch read rows,
                // re-runs this query and emits a new list.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
                    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
                    final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfPushFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "push_from");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
                    final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
                    final int _cursorIndexOfGcmWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_webUrl");
                    final int _cursorIndexOfOtherParams = CursorUtil.getColumnIndexOrThrow(_cursor, "other_params");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
                    final List<NotificationItemModel> _result = new ArrayList<NotificationItemModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationItemModel _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpLob;
                        if (_cursor.isNull(_cursorIndexOfLob)) {
                            _tmpLob = null;
                        } else {
                            _tmpLob = _cursor.getString(_cursorIndexOfLob);
                        }
                        final String _tmpPromoCode;
                        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                            _tmpPromoCode = null;
                        } else {
                            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                        }
                        final String _tmpValidity;
                        if (_cursor.isNull(_cursorIndexOfValidity)) {
                            _tmpValidity = null;
                        } else {
                            _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
                        }
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpPushFrom;
                        if (_cursor.isNull(_cursorIndexOfPushFrom)) {
                            _tmpPushFrom = null;
                        } else {
                            _tmpPushFrom = _cursor.getString(_cursorIndexOfPushFrom);
                        }
                        final String _tmpNotificationType;
                        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                            _tmpNotificationType = null;
                        } else {
                            _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                        }
                        final String _tmpActivityName;
                        if (_cursor.isNull(_cursorIndexOfActivityName)) {
                            _tmpActivityName = null;
                        } else {
                            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                        }
                        final String _tmpGcmWebUrl;
                        if (_cursor.isNull(_cursorIndexOfGcmWebUrl)) {
                            _tmpGcmWebUrl = null;
                        } else {
                            _tmpGcmWebUrl = _cursor.getString(_cursorIndexOfGcmWebUrl);
                        }
                        final String _tmpOtherParams;
                        if (_cursor.isNull(_cursorIndexOfOtherParams)) {
                            _tmpOtherParams = null;
                        } else {
                            _tmpOtherParams = _cursor.getString(_cursorIndexOfOtherParams);
                        }
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        final boolean _tmpIsDummy;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
                        _tmpIsDummy = _tmp_1 != 0;
                        _item = new NotificationItemModel(_tmpTitle,_tmpMessage,_tmpImageUrl,_tmpLob,_tmpPromoCode,_tmpValidity,_tmpAction,_tmpPushFrom,_tmpNotificationType,_tmpActivityName,_tmpGcmWebUrl,_tmpOtherParams,_tmpTimeStamp,_tmpIsRead,_tmpIsDummy);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // As with the other LiveData reads, only the cursor is closed here, so the
                    // query can run again the next time the table changes.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<List<NotificationItemModel>> getRecentNotifications() {
        // The inner query picks the 200 newest rows first, and the filter runs second. Example:
        // 250 rows in which the only 10 unread ones are among the 50 oldest gives an empty list.
        // The outer select has no ORDER BY of its own.
        final String _sql = "select * from (select * from notification_table order by timeStamp desc limit 200) where isRead = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watching notification_table means that marking a row read, inserting a newer row or
        // deleting one can each change the window and trigger a new list.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<List<NotificationItemModel>>() {
            @Override
            public List<NotificationItemModel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
                    final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
                    final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
                    final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfPushFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "push_from");
                    final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
                    final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
                    final int _cursorIndexOfGcmWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_webUrl");
                    final int _cursorIndexOfOtherParams = CursorUtil.getColumnIndexOrThrow(_cursor, "other_params");
                    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
                    final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
                    final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
                    final List<NotificationItemModel> _result = new ArrayList<NotificationItemModel>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final NotificationItemModel _item;
                        final String _tmpTitle;
                        if (_cursor.isNull(_cursorIndexOfTitle)) {
                            _tmpTitle = null;
                        } else {
                            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                        }
                        final String _tmpMessage;
                        if (_cursor.isNull(_cursorIndexOfMessage)) {
                            _tmpMessage = null;
                        } else {
                            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final String _tmpLob;
                        if (_cursor.isNull(_cursorIndexOfLob)) {
                            _tmpLob = null;
                        } else {
                            _tmpLob = _cursor.getString(_cursorIndexOfLob);
                        }
                        final String _tmpPromoCode;
                        if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                            _tmpPromoCode = null;
                        } else {
                            _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                        }
                        final String _tmpValidity;
                        if (_cursor.isNull(_cursorIndexOfValidity)) {
                            _tmpValidity = null;
                        } else {
                            _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
                        }
                        final String _tmpAction;
                        if (_cursor.isNull(_cursorIndexOfAction)) {
                            _tmpAction = null;
                        } else {
                            _tmpAction = _cursor.getString(_cursorIndexOfAction);
                        }
                        final String _tmpPushFrom;
                        if (_cursor.isNull(_cursorIndexOfPushFrom)) {
                            _tmpPushFrom = null;
                        } else {
                            _tmpPushFrom = _cursor.getString(_cursorIndexOfPushFrom);
                        }
                        final String _tmpNotificationType;
                        if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                            _tmpNotificationType = null;
                        } else {
                            _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                        }
                        final String _tmpActivityName;
                        if (_cursor.isNull(_cursorIndexOfActivityName)) {
                            _tmpActivityName = null;
                        } else {
                            _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                        }
                        final String _tmpGcmWebUrl;
                        if (_cursor.isNull(_cursorIndexOfGcmWebUrl)) {
                            _tmpGcmWebUrl = null;
                        } else {
                            _tmpGcmWebUrl = _cursor.getString(_cursorIndexOfGcmWebUrl);
                        }
                        final String _tmpOtherParams;
                        if (_cursor.isNull(_cursorIndexOfOtherParams)) {
                            _tmpOtherParams = null;
                        } else {
                            _tmpOtherParams = _cursor.getString(_cursorIndexOfOtherParams);
                        }
                        final long _tmpTimeStamp;
                        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                        final boolean _tmpIsRead;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                        _tmpIsRead = _tmp != 0;
                        final boolean _tmpIsDummy;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
                        _tmpIsDummy = _tmp_1 != 0;
                        _item = new NotificationItemModel(_tmpTitle,_tmpMessage,_tmpImageUrl,_tmpLob,_tmpPromoCode,_tmpValidity,_tmpAction,_tmpPushFrom,_tmpNotificationType,_tmpActivityName,_tmpGcmWebUrl,_tmpOtherParams,_tmpTimeStamp,_tmpIsRead,_tmpIsDummy);
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        _result.add(_item);
                    }
                    // The list goes to observers as is. Each item's id is taken from the row, so
                    // it can be passed to markAsRead(String) or deleteById after conversion to a
                    // string.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable is collected, for the same reason
                // as in getAllNotifications.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getAllCount() {
        // Counting over the limited subquery keeps this number equal to the length of the list
        // from getAllNotifications.
        final String _sql = "select count(*) from (select * from notification_table order by timeStamp desc limit 200)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // The first column of the first row holds the count. If there is no row, or
                    // that value is NULL, the emitted value is null rather than 0, so observers
                    // that unbox it must handle null.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Integer> getUnreadCount() {
        // Example: 300 rows in which the only 5 unread ones are among the 100 oldest gives 0 here,
        // while getUnreadNotifications still emits those 5 rows.
        final String _sql = "select count(*) from (select * from notification_table order by timeStamp desc limit 200) where isRead = 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"notification_table"}, false, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Integer _result;
                    // The result reading matches getAllCount: it emits a number when the first row
                    // has a value, and null otherwise.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public NotificationItemModel getNotificationById(final String id) {
        final String _sql = "select * from notification_table where id = ?";
        // A pooled query sized for one argument. It is bound before it runs and released in
        // finally, along with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null id binds NULL, which never equals any id, so the method returns null without
        // raising an error.
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
            final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
            final int _cursorIndexOfPromoCode = CursorUtil.getColumnIndexOrThrow(_cursor, "promo_code");
            final int _cursorIndexOfValidity = CursorUtil.getColumnIndexOrThrow(_cursor, "validity");
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfPushFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "push_from");
            final int _cursorIndexOfNotificationType = CursorUtil.getColumnIndexOrThrow(_cursor, "notification_type");
            final int _cursorIndexOfActivityName = CursorUtil.getColumnIndexOrThrow(_cursor, "activity_name");
            final int _cursorIndexOfGcmWebUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "gcm_webUrl");
            final int _cursorIndexOfOtherParams = CursorUtil.getColumnIndexOrThrow(_cursor, "other_params");
            final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsDummy = CursorUtil.getColumnIndexOrThrow(_cursor, "isDummy");
            final NotificationItemModel _result;
            // moveToFirst returns false on an empty result, which leads to the null return.
            // Because id is the key, at most one row can match.
            if (_cursor.moveToFirst()) {
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpMessage;
                if (_cursor.isNull(_cursorIndexOfMessage)) {
                    _tmpMessage = null;
                } else {
                    _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
                }
                final String _tmpImageUrl;
                if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                    _tmpImageUrl = null;
                } else {
                    _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                }
                final String _tmpLob;
                if (_cursor.isNull(_cursorIndexOfLob)) {
                    _tmpLob = null;
                } else {
                    _tmpLob = _cursor.getString(_cursorIndexOfLob);
                }
                final String _tmpPromoCode;
                if (_cursor.isNull(_cursorIndexOfPromoCode)) {
                    _tmpPromoCode = null;
                } else {
                    _tmpPromoCode = _cursor.getString(_cursorIndexOfPromoCode);
                }
                final String _tmpValidity;
                if (_cursor.isNull(_cursorIndexOfValidity)) {
                    _tmpValidity = null;
                } else {
                    _tmpValidity = _cursor.getString(_cursorIndexOfValidity);
                }
                final String _tmpAction;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmpAction = null;
                } else {
                    _tmpAction = _cursor.getString(_cursorIndexOfAction);
                }
                final String _tmpPushFrom;
                if (_cursor.isNull(_cursorIndexOfPushFrom)) {
                    _tmpPushFrom = null;
                } else {
                    _tmpPushFrom = _cursor.getString(_cursorIndexOfPushFrom);
                }
                final String _tmpNotificationType;
                if (_cursor.isNull(_cursorIndexOfNotificationType)) {
                    _tmpNotificationType = null;
                } else {
                    _tmpNotificationType = _cursor.getString(_cursorIndexOfNotificationType);
                }
                final String _tmpActivityName;
                if (_cursor.isNull(_cursorIndexOfActivityName)) {
                    _tmpActivityName = null;
                } else {
                    _tmpActivityName = _cursor.getString(_cursorIndexOfActivityName);
                }
                final String _tmpGcmWebUrl;
                if (_cursor.isNull(_cursorIndexOfGcmWebUrl)) {
                    _tmpGcmWebUrl = null;
                } else {
                    _tmpGcmWebUrl = _cursor.getString(_cursorIndexOfGcmWebUrl);
                }
                final String _tmpOtherParams;
                if (_cursor.isNull(_cursorIndexOfOtherParams)) {
                    _tmpOtherParams = null;
                } else {
                    _tmpOtherParams = _cursor.getString(_cursorIndexOfOtherParams);
                }
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                _tmpIsRead = _tmp != 0;
                final boolean _tmpIsDummy;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsDummy);
                _tmpIsDummy = _tmp_1 != 0;
                _result = new NotificationItemModel(_tmpTitle,_tmpMessage,_tmpImageUrl,_tmpLob,_tmpPromoCode,_tmpValidity,_tmpAction,_tmpPushFrom,_tmpNotificationType,_tmpActivityName,_tmpGcmWebUrl,_tmpOtherParams,_tmpTimeStamp,_tmpIsRead,_tmpIsDummy);
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                // The id is set after construction, as in the list readers, so the returned model
                // carries the key needed for delete or markAsRead.
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
