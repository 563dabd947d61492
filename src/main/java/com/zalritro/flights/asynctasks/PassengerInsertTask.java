/*
 * Inserts passenger records through ORMLite and hands the inserted objects back to a listener as a
 * list of Responsible. onPreExecute can show a progress dialog. doInBackground borrows a database
 * helper on every run and creates each record. onPostExecute hides the dialog and treats a null
 * list as the failure signal.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class PassengerInsertTask extends CoroutinesAsyncTask<PassengerMasterList, Void, List<Responsible>> {
	private final String tag = getClass().getName();
	private Context context;
	private String progressMessage = "";
	private OnQueryCompleteListener listener;
	private int taskId;
	private boolean showProgress;
	private Dao<PassengerMasterList, Integer> passengerDao;
	
	public PassengerInsertTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId, Dao<PassengerMasterList, Integer> passengerDao) {
		this.listener = listener;
		this.context = context;
		this.progressMessage = progressMessage;
		this.taskId = taskId;
		this.showProgress = true;
		this.passengerDao = passengerDao;
	}

	/**
	 * progressMessage stays empty with this constructor, so a dialog shown with showProgress true
	 * has no text.
	 */
	public PassengerInsertTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress, Dao<PassengerMasterList, Integer> passengerDao) {
		this.listener = listener;
		this.context = context;
		this.taskId = taskId;
		this.showProgress = showProgress;
		this.passengerDao = passengerDao;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if (showProgress) {
			DialogHelper.showProgressDialog(context, progressMessage);
		}
	}

	@Override
	public List<Responsible> doInBackground(PassengerMasterList... params) {
		boolean helperAcquired = false;
		try {
			// The helper is fetched on every run, so the DAO given to the constructor is always
			// replaced by the helper's passenger DAO before any insert. The finally block releases
			// it to balance OpenHelperManager's count.
			ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
			helperAcquired = true;
			passengerDao = helper.getPassengerMasterListDao();
			List<Responsible> list = new ArrayList<Responsible>();
			// Each record is added to the result only after its create succeeds. An empty array
			// yields an empty, non-null list, which still counts as success. A failure part-way
			// returns null, although the rows before it stay written.
			for (int i = 0; i < params.length; i ++) {
				passengerDao.create(params[i]);
				list.add(params[i]);
			}
			return list;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return null;
		} finally {
			if (helperAcquired) {
				OpenHelperManager.releaseHelper();
			}
		}
	}

	@Override
	public void onPostExecute(List<Responsible> result) {
		DialogHelper.hideProgressDialog();
		if (result != null) {
			listener.onTaskSuccess(result, taskId);
		} else {
			listener.onTaskError("NULL", taskId);
		}
	}
}
