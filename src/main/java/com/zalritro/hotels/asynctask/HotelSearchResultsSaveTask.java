package com.zalritro.hotels.asynctask;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.HotelAmenities;
import com.zalritro.appcommons.domains.database.HotelInclusions;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

/**
 * Stores a list of hotel search results in the local database, together with each result's
 * amenities and inclusions.
 */
public class HotelSearchResultsSaveTask extends
        CoroutinesAsyncTask<List<HotelSearchResultsData>, Void, Boolean> {

    private Context context;
    private ORMDatabaseHelper dbHelper;
    private OnQueryCompleteListener listener;
    private String message = "";
    private int requestCode;
    private boolean showProgress;

    /**
     * HotelSearchResultsSaveTask - Constructor
     *
     * @param context         context used to show the progress dialog and open the database
     * @param listener        OnQueryCompleteListener object
     * @param requestCode     request code passed back to the listener
     * @param showProgress    true/false
     * @param dbHelper the object of {@link ORMDatabaseHelper} Database helper object.
     */
    public HotelSearchResultsSaveTask(Context context,
            OnQueryCompleteListener listener, int requestCode, boolean showProgress, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.showProgress = showProgress;
        this.dbHelper = dbHelper;
    }

    /**
     * HotelSearchResultsSaveTask - Constructor
     *
     * @param context         context used to show the progress dialog and open the database
     * @param listener        OnQueryCompleteListener object
     * @param message         Message to be shown in spinner while doing task
     * @param requestCode     request code passed back to the listener
     * @param dbHelper the object of {@link ORMDatabaseHelper} Database helper object.
     */
    public HotelSearchResultsSaveTask(Context context,
            OnQueryCompleteListener listener, String message, int requestCode, ORMDatabaseHelper dbHelper) {
        this.listener = listener;
        this.context = context;
        this.message = message;
        this.requestCode = requestCode;
        this.showProgress = true;
        this.dbHelper = dbHelper;
    }

    /**
     * This method contains a statement that will execute in background
     *
     * @param params lists of HotelSearchResultsData objects; the first one is
     *               saved to local database
     */
    @Override
    public Boolean doInBackground(List<HotelSearchResultsData>... params) {
        // Only the first list in params is saved.
        boolean helperAcquired = false;
        try {
            if (dbHelper == null || !dbHelper.isOpen()) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
            }
            saveSearchResults(params[0]);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            // False here covers a failure to obtain the helper, an empty params array or a failed save.
            return false;
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }
        return true;
    }

    @Override
    public void onPostExecute(Boolean result) {

        DialogHelper.hideProgressDialog();

        // Result is never null, because doInBackground returns only true or false, so unboxing
        // cannot throw.
        if (result) {
            // No rows are handed back: on success the listener receives a null list.
            listener.onTaskSuccess(null, requestCode);
        } else {
            listener.onTaskError("NULL", requestCode);
        }

    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

        if (showProgress) {
            DialogHelper.showProgressDialog(context, message);
        }
    }

    private void saveSearchResults(final List<HotelSearchResultsData> searchResults) {
        long time1 = System.currentTimeMillis();
        try {
            //special offers batch operation
            Dao<HotelSearchResultsData, Integer> hotelResultsDao =
                    dbHelper.getHotelSearchResultsDao();

            // Results are inserted before amenities and inclusions, so the child rows point at
            // result rows that already exist. callBatchTasks runs each loop as one batch instead
            // of committing row by row.
            hotelResultsDao.callBatchTasks((Callable<Void>) () -> {
                for (HotelSearchResultsData hotelSearchResultsData :
                        searchResults) {
                    // The special offers list is stored as a single string joined with
                    // ArrayJoinConstatnt. StringUtils.join gives null for a null list.
                    hotelSearchResultsData.setSpecialOffersListText(
                            StringUtils.join(hotelSearchResultsData.getSpecialOffersList(),
                                    AppCommonsConstants2.ArrayJoinConstatnt));
                    dbHelper.getHotelSearchResultsDao().create(hotelSearchResultsData);
                }
                return null;
            });

            //Amenities batch operation
            Dao<HotelAmenities, Integer> hotelAmenitiesDao =
                    dbHelper.getHotelAmenitiesDao();

            // If a result has a null amenity list, this loop throws. The throw skips the rest of
            // this batch and the whole inclusions batch.
            hotelAmenitiesDao.callBatchTasks((Callable<Void>) () -> {
                for (HotelSearchResultsData hotelSearchResultsData :
                        searchResults) {
                    HotelAmenities hotelAmenities = new HotelAmenities();
                    for (Integer amenity :
                            hotelSearchResultsData.getAmenityList()) {
                        hotelAmenities.setHotelAmenity(amenity);
                        hotelAmenities.setHotelSearchResult(hotelSearchResultsData);
                        dbHelper.getHotelAmenitiesDao().create(hotelAmenities);
                    }
                }
                return null;
            });

            //Inclusions batch operation
            Dao<HotelInclusions, Integer> hotelInclusionsDao =
                    dbHelper.getHotelInclusionsDao();

            // Each inclusion id becomes one row linked to its search result, in the same way as
            // the amenities above.
            hotelInclusionsDao.callBatchTasks((Callable<Void>) () -> {
                for (HotelSearchResultsData hotelSearchResultsData :
                        searchResults) {
                    HotelInclusions hotelInclusions = new HotelInclusions();
                    for (Integer item :
                            hotelSearchResultsData.getHotelsWith()) {
                        hotelInclusions.setInclusion_id(item);
                        hotelInclusions.setHotelSearchResult(hotelSearchResultsData);
                        dbHelper.getHotelInclusionsDao().create(hotelInclusions);
                    }
                }
                return null;
            });

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
            throw new RuntimeException(e);
        } finally {
            // This runs after a failure too, so the timing is always logged when logs are enabled.
            // Integer division truncates: 1999 ms logs as "1 sec", and anything under 1000 ms logs
            // as "0 sec".
            long time2 = System.currentTimeMillis();
            if (CommonUtils.isLogsToBeShown()) {
                DebugLog.debug(" Total Number of Hotel Results are :: " + searchResults.size() +
                        " ; Time Taken for insertion into Hotels DB is " +
                        (time2 - time1) / 1000 + " sec");
            }
        }
    }
}
