/*
 * Deletes, for each supplier id in the given list, the matching rows from the international
 * flights table and the flight combinations table, then reports the outcome to a listener with the
 * caller's request code. doInBackground runs the deletes on a worker thread using the supplied
 * helper, or one acquired from OpenHelperManager. onPostExecute maps the Boolean result to
 * onTaskSuccess or onTaskError, and no progress dialog is shown.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.zalritro.appcommons.domains.database.InternationalFlightCombinationsDataObject;
import com.zalritro.appcommons.domains.database.InternationalFlightsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

import java.sql.SQLException;
import java.util.List;

public class DeleteBySupplierIdTask extends CoroutinesAsyncTask<Void, Void, Boolean> {

    private boolean flag = false;
    private Context context;
    private List<String> supplierIds;
    private OnQueryCompleteListener listener;
    private int requestCode;
    private ORMDatabaseHelper dbHelper;


    public DeleteBySupplierIdTask(Context context, OnQueryCompleteListener listener, List<String> supplierIds, int requestCode, ORMDatabaseHelper dbHelper) {
        this.context = context;
        this.supplierIds = supplierIds;
        this.listener = listener;
        this.requestCode = requestCode;
        this.dbHelper= dbHelper;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Boolean doInBackground(Void... params) {
        // True only when this call obtained the helper itself, so finally releases just that
        // reference.
        boolean helperAcquired = false;
        try {
            // Only a null helper is replaced here; a non-null helper is used as it is, without an
            // open check.
            if (dbHelper == null) {
                dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
                helperAcquired = true;
            }
            Dao<InternationalFlightsData, Integer> dao = dbHelper.getDao(InternationalFlightsData.class);
            Dao<InternationalFlightCombinationsDataObject, Integer> dao2 = dbHelper.getDao(InternationalFlightCombinationsDataObject.class);
            DeleteBuilder<InternationalFlightsData, Integer> deleteBuilder = dao.deleteBuilder();
            DeleteBuilder<InternationalFlightCombinationsDataObject, Integer> deleteBuilder2 = dao2.deleteBuilder();
            // For each id, the FltSupplierId condition is set on both builders and both deletes
            // run before the next id. For ids A and B, rows for A go from both tables first, then
            // rows for B. An empty list skips the loop and still returns true.
            for (String id:supplierIds) {
                deleteBuilder.where().eq("FltSupplierId", id);
                deleteBuilder2.where().eq("FltSupplierId", id);

                deleteBuilder.delete();
                deleteBuilder2.delete();
            }
            return true;
        } catch (SQLException e) {
            // Only SQLException is caught here; it is logged and control falls through to return
            // false, while deletes already run for earlier ids remain.
            DebugLog.error(e.getMessage());
        } finally {
            if (helperAcquired) {
                OpenHelperManager.releaseHelper();
            }
        }
        return false;

    }

    @Override
    public void onPostExecute(Boolean success) {
        // The error message is fixed text; the exception detail is only in the log.
        if (success)
            listener.onTaskSuccess(null, requestCode);
        else
            listener.onTaskError("Error in clearing Id's",requestCode);
    }
}
