/*
 * Replaces the stored passenger details for one lob on a background thread. doInBackground deletes
 * every PaxDetails row whose "lob" column equals the lob field, then, if shouldInsert is set,
 * creates one row per argument. The inserted objects go to the listener's onTaskSuccess; every
 * null outcome goes to onTaskError with the text "NULL".
 */
package com.zalritro.appcommons.asynctasks;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedDelete;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.login.domains.PaxDetails;

import java.util.ArrayList;
import java.util.List;

import app.logging.DebugLog;

public class PaxDetailsSaveTask extends CoroutinesAsyncTask<PaxDetails, Void, List<Responsible>> {
    private OnQueryCompleteListener listener;
    private Dao<PaxDetails, Integer> paxDao;
    private final Context context;
    private int requestCode;
    private boolean shouldInsert;
    private String lob;

    public PaxDetailsSaveTask(Context context, OnQueryCompleteListener listener, int requestCode, Dao<PaxDetails, Integer> paxDao, boolean shouldInsert, String lob) {
        this.listener = listener;
        this.context = context;
        this.requestCode = requestCode;
        this.paxDao = paxDao;
        this.shouldInsert=shouldInsert;
        this.lob=lob;
    }

    @Override
    public List<Responsible> doInBackground(PaxDetails... paxDetails) {
        ORMDatabaseHelper db = null;
        try {
            db = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
            // The DAO passed to the constructor is always replaced here by the helper's DAO.
            paxDao = db.getPaxDetailDao();
            try {
                DeleteBuilder deleteBuilder = paxDao.deleteBuilder();
                deleteBuilder.where().eq("lob", lob);
                PreparedDelete preparedDelete = deleteBuilder.prepare();
                // A failed delete is only logged, and insertion still goes ahead, so old rows for
                // this lob can remain beside the new ones.
                paxDao.delete(preparedDelete);
            } catch (Exception ex) {
                DebugLog.error(ex.getMessage());
            }
                // With shouldInsert false, only the delete happens and null is returned, so the
                // listener gets onTaskError even when the delete succeeded.
                if(shouldInsert){
                List<Responsible> paxDetailsList = new ArrayList<>();
                for (int i = 0; i < paxDetails.length; i++) {
                    // If a create throws part-way through, the rows already created stay in the
                    // table, but the outer catch returns null.
                    int count = paxDao.create(paxDetails[i]);
                    DebugLog.debug("column created ..." + count);
                    paxDetailsList.add(paxDetails[i]);
                }
                return paxDetailsList;
            } else return null;

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            // db is non-null only once getHelper has returned, so the release pairs exactly with a
            // successful acquire.
            if (db != null) {
                OpenHelperManager.releaseHelper();
            }
        }
        return null;
    }

    @Override
    public void onPostExecute(List<Responsible> responsibles) {
        if (responsibles != null)
            listener.onTaskSuccess(responsibles, requestCode);
        else
            listener.onTaskError("NULL", requestCode);


    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }
}
