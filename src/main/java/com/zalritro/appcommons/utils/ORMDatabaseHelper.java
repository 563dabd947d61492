package com.zalritro.appcommons.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.field.DatabaseFieldConfig;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;
import com.zalritro.appcommons.domains.database.Airline;
import com.zalritro.appcommons.domains.database.AirportLocation;
import com.zalritro.appcommons.domains.database.Amenity;
import com.zalritro.appcommons.domains.database.Analytics;
import com.zalritro.appcommons.domains.database.AppInfo;
import com.zalritro.appcommons.domains.database.BusLocation;
import com.zalritro.appcommons.domains.database.BusRecentSearch;
import com.zalritro.appcommons.domains.database.ConfirmTicketResponseJson;
import com.zalritro.appcommons.domains.database.FlightBookingSmsDetails;
import com.zalritro.appcommons.domains.database.FlightRecentSearch;
import com.zalritro.appcommons.domains.database.FlightRecentSelection;
import com.zalritro.appcommons.domains.database.HolidaysLocation;
import com.zalritro.appcommons.domains.database.HotelAmenities;
import com.zalritro.appcommons.domains.database.HotelImageDetails;
import com.zalritro.appcommons.domains.database.HotelInclusions;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.domains.database.HotelRecentSelection;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.domains.database.HotelSpecialCategory;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.domains.database.MyBookingsAllTrip;
import com.zalritro.appcommons.domains.database.MyBookingsDetail;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.domains.database.TrainPNR;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;
import com.zalritro.wearappcommon.domain.LegDetails;
import com.zalritro.wearappcommon.domain.RecentBooking;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.logging.DebugLog;

/**
 * The app's main ORMLite database, "Yatra.db": recent searches and selections, airports and
 * airlines, flight and hotel search results, passengers, bookings, confirmed tickets and analytics
 * records. Screens get the shared instance with
 * {@code OpenHelperManager.getHelper(context, ORMDatabaseHelper.class)} (or {@link #getHelper}) and
 * give it back with {@code OpenHelperManager.releaseHelper()}.
 *
 * <p>When the app ships a prebuilt copy of the database in its assets (airports, airlines), it is
 * laid down by {@link DBUtils} before the first open; the tables it lacks are then created here.
 */
public class ORMDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "Yatra.db";
    private static final int DATABASE_VERSION = 24;

    /**
     * True unless {@link DBUtils} has just created the database file from the bundled copy. An
     * upgrade of an existing database drops and recreates the tables; right after the bundled copy
     * was laid down, its contents are kept and only missing tables are added.
     */
    public static boolean isUpgrade = true;

    /**
     * The entity tables of the database. FlightLegDetails comes from the shared leg model, which
     * the flight screens store and read (com.zalritro.appcommons.domains.database.LegDetails maps
     * the same table and columns). The PaxDetails table is set up from {@link #paxDetailsConfig}.
     * MyBookingsListInfo ("MyBookingsData") is not among them: it has no no-argument constructor,
     * so ORMLite cannot map it, and no screen stores it.
     */
    private static final List<Class<?>> TABLES = Arrays.asList(
            Airline.class,
            AirportLocation.class,
            Amenity.class,
            Analytics.class,
            AppInfo.class,
            BusLocation.class,
            BusRecentSearch.class,
            ConfirmTicketResponseJson.class,
            FlightBookingSmsDetails.class,
            FlightRecentSearch.class,
            FlightRecentSelection.class,
            HolidaysLocation.class,
            HotelSearchResultsData.class,
            HotelAmenities.class,
            HotelInclusions.class,
            HotelSpecialCategory.class,
            HotelImageDetails.class,
            HotelRecentSearch.class,
            HotelRecentSelection.class,
            InternationalFlightsData.class,
            InternationalFlightCombinationsDataObject.class,
            MyBookingsAllTrip.class,
            MyBookingsDetail.class,
            PassengerMasterList.class,
            TrainPNR.class,
            AllFare.class,
            FlightDetails.class,
            LegDetails.class,
            RecentBooking.class
    );

    private DatabaseTableConfig<PaxDetails> paxDetailsConfig;

    public ORMDatabaseHelper(Context context) {
        super(prepareBundledDatabase(context), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * The shared helper, as OpenHelperManager hands it out.
     */
    public static ORMDatabaseHelper getHelper(Context context) {
        return OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
    }

    /**
     * Copies the bundled database from the assets when the app ships one and the local file is
     * missing or older; without a bundled copy the database starts empty.
     */
    private static Context prepareBundledDatabase(Context context) {
        try {
            String[] assets = context.getAssets().list("");
            if (assets != null && Arrays.asList(assets).contains(DATABASE_NAME)) {
                DBUtils.getDBInstance(context.getApplicationContext(), DATABASE_NAME, DATABASE_VERSION).createDataBaseFromAssets();
            }
        } catch (Throwable e) {
            // A failed copy leaves the database to be created empty in onCreate.
            DebugLog.error("Bundled database not copied: " + e);
        }
        return context;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (Class<?> table : TABLES) {
            TableUtilsHelper.createTableIfNotExists(connectionSource, table);
        }
        try {
            TableUtils.createTableIfNotExists(connectionSource, getPaxDetailsConfig(connectionSource));
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        DebugLog.debug("Upgrading " + DATABASE_NAME + " from " + oldVersion + " to " + newVersion + (isUpgrade ? "" : " (bundled copy kept)"));
        if (isUpgrade) {
            for (Class<?> table : TABLES) {
                TableUtilsHelper.dropTable(connectionSource, table, true);
            }
            try {
                TableUtils.dropTable(connectionSource, getPaxDetailsConfig(connectionSource), true);
            } catch (SQLException e) {
                DebugLog.error(e.getMessage());
            }
        }
        onCreate(database, connectionSource);
        isUpgrade = true;
    }

    /**
     * Passenger profiles are stored in the PaxDetails table with the columns that
     * com.zalritro.appcommons.domains.PaxDetails declares, and read as the login module's
     * PaxDetails, which has fields of the same names.
     */
    private synchronized DatabaseTableConfig<PaxDetails> getPaxDetailsConfig(ConnectionSource connectionSource) throws SQLException {
        if (paxDetailsConfig == null) {
            Class<?> columns = com.zalritro.appcommons.domains.PaxDetails.class;
            String tableName = DatabaseTableConfig.extractTableName(connectionSource.getDatabaseType(), columns);
            List<DatabaseFieldConfig> fieldConfigs = new ArrayList<>();
            for (Field field : columns.getDeclaredFields()) {
                DatabaseFieldConfig config = DatabaseFieldConfig.fromField(connectionSource.getDatabaseType(), tableName, field);
                if (config != null) {
                    fieldConfigs.add(config);
                }
            }
            paxDetailsConfig = new DatabaseTableConfig<>(PaxDetails.class, tableName, fieldConfigs);
        }
        return paxDetailsConfig;
    }

    public Dao<Airline, Integer> getAirlineDao() throws SQLException {
        return getDao(Airline.class);
    }

    public Dao<AirportLocation, Integer> getAirportLocationDao() throws SQLException {
        return getDao(AirportLocation.class);
    }

    public Dao<Analytics, Integer> getAnalyticsDao() throws SQLException {
        return getDao(Analytics.class);
    }

    public Dao<AppInfo, Integer> getAppInfoDao() throws SQLException {
        return getDao(AppInfo.class);
    }

    public Dao<ConfirmTicketResponseJson, Integer> getConfirmTicketDao() throws SQLException {
        return getDao(ConfirmTicketResponseJson.class);
    }

    public Dao<FlightBookingSmsDetails, Integer> getFlightBookingSmsDetail() throws SQLException {
        return getDao(FlightBookingSmsDetails.class);
    }

    public Dao<FlightRecentSearch, Integer> getFlightRecentSearchesDao() throws SQLException {
        return getDao(FlightRecentSearch.class);
    }

    public Dao<FlightRecentSelection, Integer> getFlightRecentSelectionDao() throws SQLException {
        return getDao(FlightRecentSelection.class);
    }

    public Dao<FlightDetails, Integer> getFlightDetailsDao() throws SQLException {
        return getDao(FlightDetails.class);
    }

    public Dao<LegDetails, Integer> getLegDetailsDao() throws SQLException {
        return getDao(LegDetails.class);
    }

    public Dao<InternationalFlightsData, Integer> getInternationalFlightDataDao() throws SQLException {
        return getDao(InternationalFlightsData.class);
    }

    public Dao<InternationalFlightCombinationsDataObject, Integer> getInternationalFlightCombinationsDao() throws SQLException {
        return getDao(InternationalFlightCombinationsDataObject.class);
    }

    public Dao<HolidaysLocation, Integer> getHolidaysLocationDao() throws SQLException {
        return getDao(HolidaysLocation.class);
    }

    public Dao<HotelSearchResultsData, Integer> getHotelSearchResultsDao() throws SQLException {
        return getDao(HotelSearchResultsData.class);
    }

    public Dao<HotelAmenities, Integer> getHotelAmenitiesDao() throws SQLException {
        return getDao(HotelAmenities.class);
    }

    public Dao<HotelInclusions, Integer> getHotelInclusionsDao() throws SQLException {
        return getDao(HotelInclusions.class);
    }

    public Dao<HotelRecentSearch, Integer> getHotelRecentSearchDao() throws SQLException {
        return getDao(HotelRecentSearch.class);
    }

    public Dao<HotelRecentSelection, Integer> getHotelRecentSelectionDao() throws SQLException {
        return getDao(HotelRecentSelection.class);
    }

    public Dao<MyBookingsAllTrip, Integer> getMyBookingsAllTripsDao() throws SQLException {
        return getDao(MyBookingsAllTrip.class);
    }

    public Dao<MyBookingsDetail, Integer> getMyBookingsDetailDao() throws SQLException {
        return getDao(MyBookingsDetail.class);
    }

    public Dao<PassengerMasterList, Integer> getPassengerMasterListDao() throws SQLException {
        return getDao(PassengerMasterList.class);
    }

    public Dao<PaxDetails, Integer> getPaxDetailDao() throws SQLException {
        ConnectionSource connectionSource = getConnectionSource();
        return DaoManager.createDao(connectionSource, getPaxDetailsConfig(connectionSource));
    }

    public Dao<RecentBooking, Integer> getRecentBookingsDao() throws SQLException {
        return getDao(RecentBooking.class);
    }
}
