package com.zalritro.flights;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Robolectric gives each test a new app but keeps the statics of the earlier ones: the database
 * helper they opened (and DBUtils, fixed to the first app's files) can stand on a database the
 * bundled copy was never laid down in. A test of the airport table gives that database the rows the
 * app ships (assets/Yatra.db), as an installed app has them; the helper stays held, as the app holds it.
 */
public final class AppDatabase {

    private AppDatabase() {
    }

    public static void withShippedAirports() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = OpenHelperManager.getHelper(app, ORMDatabaseHelper.class).getWritableDatabase();
        if (DatabaseUtils.queryNumEntries(db, "AirportLocations") > 0) {
            return;
        }
        File shipped = new File(app.getCacheDir(), "shipped-Yatra.db");
        try (InputStream in = app.getAssets().open("Yatra.db")) {
            Files.copy(in, shipped.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        String columns = "LocationCode, LocationName, CityCode, CityName, Continent, CountryCode, CountryName,"
                + " Lattitude, Longitude, PopularCity";
        db.execSQL("ATTACH DATABASE ? AS shipped", new Object[]{shipped.getPath()});
        db.execSQL("INSERT INTO AirportLocations (" + columns + ") SELECT " + columns + " FROM shipped.AirportLocations");
        db.execSQL("DETACH DATABASE shipped");
    }
}
