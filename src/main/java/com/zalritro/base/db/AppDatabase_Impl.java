/*
 * Implements the notification database for Room. createOpenHelper supplies the callbacks that
 * create, drop, validate and open notification_table. createInvalidationTracker registers that
 * table so observed queries re-run after writes, and notificationDao lazily builds one
 * NotificationDaoImpl. SQLite runs the callbacks when it creates or opens the file, and onOpen
 * stores the live database and starts the tracker before user callbacks see it. clearAllTables
 * empties the table off the main thread, and no auto-migrations are supplied.
 */
package com.zalritro.base.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Volatile so that the unsynchronized first check in notificationDao sees a fully built DAO
  // published by another thread.
  private volatile NotificationDao _notificationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Schema version 2. The two hash strings after this delegate are the identity hash Room
    // expects in room_master_table and a legacy hash it also accepts when opening an existing
    // file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column names, types and NOT NULL flags here must match the TableInfo built in
        // onValidateSchema, or validation rejects the freshly created table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `image_url` TEXT, `lob` TEXT, `promo_code` TEXT, `validity` TEXT, `action` TEXT, `push_from` TEXT, `notification_type` TEXT, `activity_name` TEXT, `gcm_webUrl` TEXT, `other_params` TEXT, `timeStamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isDummy` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash in row 42 so that a later open can compare it with the
        // hash this build expects.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2230f34b6658c8db515c7ad2b43f133b')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Runs during a destructive migration, before Room recreates the tables, and tells each
        // registered callback that the data was discarded.
        db.execSQL("DROP TABLE IF EXISTS `notification_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops Room's full-text sync triggers before migrating; this schema has no full-text
        // tables, so there is normally nothing to drop.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Expected table shape as Column(name, type, notNull, primaryKeyPosition, default value,
        // ...). id is the only primary key column, at position 1; id, timeStamp, isRead and
        // isDummy are NOT NULL, and the text columns allow null.
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(16);
        _columnsNotificationTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("lob", new TableInfo.Column("lob", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("promo_code", new TableInfo.Column("promo_code", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("validity", new TableInfo.Column("validity", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("push_from", new TableInfo.Column("push_from", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("notification_type", new TableInfo.Column("notification_type", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("activity_name", new TableInfo.Column("activity_name", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("gcm_webUrl", new TableInfo.Column("gcm_webUrl", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("other_params", new TableInfo.Column("other_params", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("isDummy", new TableInfo.Column("isDummy", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTable = new TableInfo("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final TableInfo _existingNotificationTable = TableInfo.read(db, "notification_table");
        if (!_infoNotificationTable.equals(_existingNotificationTable)) {
          // A mismatch makes the open fail with this message, which shows both table descriptions;
          // for example, an existing file whose timeStamp column allows null would fail here.
          return new RoomOpenHelper.ValidationResult(false, "notification_table(com.zalritro.base.db.NotificationItemModel).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2230f34b6658c8db515c7ad2b43f133b", "11dfb442d5cf0d58f144fd9207f97179");
    // Wraps the Room callback in a SQLite open helper for the configured file name, created by
    // whichever factory the builder supplied.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only notification_table is tracked, with no shadow tables or views, so any write to it
    // invalidates the observed queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_table");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete, checkpoint and VACUUM below block
    // on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside a transaction; the checkpoint and VACUUM in the finally block still
      // run after the transaction ends, even if the delete fails.
      _db.execSQL("DELETE FROM `notification_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Forces the write-ahead log into the main file before VACUUM compacts it; the cursor is
      // closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction; it runs only when _db.inTransaction() returns false.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        // This second check inside the lock stops two threads that both saw null from each
        // building a DAO.
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Tells Room which type converters the DAO implementation needs, so that missing ones can be
    // reported when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list and the spec set below are empty.
    return new ArrayList<Migration>();
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }
}
