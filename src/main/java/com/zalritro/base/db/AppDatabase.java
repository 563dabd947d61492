/*
 * Keeps one Room notification database per process: the first getInstance call builds it from the
 * application context, and later calls return that same object until clearInstance resets it.
 */
package com.zalritro.base.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract NotificationDao notificationDao();

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null)
        {
            instance = Room
                    .databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            "YatraNotificationNew.db"
                    )
                    .build();
        }

        return instance;
    }

    /**
     * Only drops the cached reference, so the next getInstance builds a fresh instance.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }
}
