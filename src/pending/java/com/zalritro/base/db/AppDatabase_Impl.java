package com.zalritro.base.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m0.g_2;
import m0.h_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile NotificationDao _notificationDao;

  @Override
  protected h_2 j(final DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void a(final g_2 db) {
        // These columns must match the map built in g() and the fields of NotificationItemModel.
        // Changing one means changing the others and raising the version.
        db.k("CREATE TABLE IF NOT EXISTS `notification_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `message` TEXT, `image_url` TEXT, `lob` TEXT, `promo_code` TEXT, `validity` TEXT, `action` TEXT, `push_from` TEXT, `notification_type` TEXT, `activity_name` TEXT, `gcm_webUrl` TEXT, `other_params` TEXT, `timeStamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isDummy` INTEGER NOT NULL)");
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This identity hash must equal the first hash passed to RoomOpenHelper below; a mismatch
        // makes the open check fail.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2230f34b6658c8db515c7ad2b43f133b')");
      }

      @Override
      public void b(final g_2 db) {
        // All stored notifications are lost here, before the registered callbacks run.
        db.k("DROP TABLE IF EXISTS `notification_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final g_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final g_2 db) {
        // Assigned before the callbacks run so they see the opened database.
        mDatabase = db;
        D(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        k0.b_2.a(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(final g_2 db) {
        // Capacity 16 matches the 16 columns. Entries must name the same columns and types as the
        // CREATE TABLE above, or the comparison below fails.
        final HashMap<String, k0.e_2.a_2> _columnsNotificationTable = new HashMap<String, k0.e_2.a_2>(16);
        _columnsNotificationTable.put("id", new k0.e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNotificationTable.put("title", new k0.e_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("message", new k0.e_2.a_2("message", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("image_url", new k0.e_2.a_2("image_url", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("lob", new k0.e_2.a_2("lob", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("promo_code", new k0.e_2.a_2("promo_code", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("validity", new k0.e_2.a_2("validity", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("action", new k0.e_2.a_2("action", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("push_from", new k0.e_2.a_2("push_from", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("notification_type", new k0.e_2.a_2("notification_type", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("activity_name", new k0.e_2.a_2("activity_name", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("gcm_webUrl", new k0.e_2.a_2("gcm_webUrl", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("other_params", new k0.e_2.a_2("other_params", "TEXT", false, 0, null, 1));
        _columnsNotificationTable.put("timeStamp", new k0.e_2.a_2("timeStamp", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("isRead", new k0.e_2.a_2("isRead", "INTEGER", true, 0, null, 1));
        _columnsNotificationTable.put("isDummy", new k0.e_2.a_2("isDummy", "INTEGER", true, 0, null, 1));
        final HashSet<k0.e_2.c_2> _foreignKeysNotificationTable = new HashSet<k0.e_2.c_2>(0);
        final HashSet<k0.e_2.e_3> _indicesNotificationTable = new HashSet<k0.e_2.e_3>(0);
        final k0.e_2 _infoNotificationTable = new k0.e_2("notification_table", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        final k0.e_2 _existingNotificationTable = k0.e_2.a(db, "notification_table");
        // On mismatch the message shows both the expected and the found schema for
        // notification_table.
        if (!_infoNotificationTable.equals(_existingNotificationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "notification_table(com.zalritro.base.db.NotificationItemModel).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2230f34b6658c8db515c7ad2b43f133b", "11dfb442d5cf0d58f144fd9207f97179");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final h_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only notification_table is tracked, so LiveData queries re-run only when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_table");
  }

  // Deletes every row inside a transaction. The cleanup in finally runs even if the delete throws.
  @Override
  public void f() {
    super.c();
    final g_2 _db = super.s().L();
    try {
      super.e();
      _db.k("DELETE FROM `notification_table`");
      super.Q();
    } finally {
      super.k();
      // A FULL checkpoint moves WAL pages into the main file. The returned cursor is closed at
      // once.
      _db.N("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction; it runs only when _db.P() returns false.
      if (!_db.P()) {
        _db.k("VACUUM");
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    // Double-checked locking on a volatile field. Reads skip the lock once set, and only one DAO
    // instance is ever created.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      synchronized(this) {
        if(_notificationDao == null) {
          _notificationDao = new NotificationDaoImpl(this);
        }
        return _notificationDao;
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> v() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, NotificationDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public List<j0.b_2> m(@NonNull final Map<Class<? extends j0.a_2>, j0.a_2> autoMigrationSpecs) {
    // No auto-migrations or migration specs are declared for this database.
    return new ArrayList<j0.b_2>();
  }

  @Override
  @NonNull
  public Set<Class<? extends j0.a_2>> u() {
    return new HashSet<Class<? extends j0.a_2>>();
  }
}
