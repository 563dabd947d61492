/*
 * Inserts confirmed-ticket records through an ORMLite DAO and reports the outcome to a listener
 * under the caller's task id. onPreExecute can show a progress dialog. doInBackground writes each
 * record and turns any exception into false. onPostExecute hides the dialog and maps that Boolean
 * to onTaskSuccess or onTaskError.
 */
package com.zalritro.flights.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.zalritro.appcommons.domains.database.ConfirmTicketResponseJson;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

public class ConfirmTicketInsertTask extends CoroutinesAsyncTask<ConfirmTicketResponseJson, Void, Boolean> {
	private final String tag = getClass().getName();
	private Context context;
	private String progressMessage = "";
	private OnQueryCompleteListener listener;
	private int taskId;
	private boolean showProgress;
	private Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao;
	
	public ConfirmTicketInsertTask(Context context, OnQueryCompleteListener listener, String progressMessage, int taskId, Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao) {
		this.context = context;
		this.listener = listener;
		this.progressMessage = progressMessage;
		this.taskId = taskId;
		this.showProgress = true;
		this.confirmTicketDao = confirmTicketDao;
	}

	/**
	 * This constructor leaves progressMessage at its empty default, so passing showProgress as
	 * true shows a dialog with no text.
	 */
	public ConfirmTicketInsertTask(Context context, OnQueryCompleteListener listener, int taskId, boolean showProgress, Dao<ConfirmTicketResponseJson, Integer> confirmTicketDao) {
		this.context = context;
		this.listener = listener;
		this.taskId = taskId;
		this.showProgress = showProgress;
		this.confirmTicketDao = confirmTicketDao;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if (showProgress) {
			DialogHelper.showProgressDialog(context, progressMessage);
		}
	}

	@Override
	public Boolean doInBackground(ConfirmTicketResponseJson... params) {
		boolean helperAcquired = false;
		try {
			// The given DAO is swapped for the helper's only when its connection source reports
			// the table closed. helperAcquired records that a helper was taken, so the finally
			// block releases just that one and keeps OpenHelperManager's count balanced.
			if (!confirmTicketDao.getConnectionSource().isOpen(confirmTicketDao.getTableName())) {
				ORMDatabaseHelper helper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
				helperAcquired = true;
				confirmTicketDao = helper.getConfirmTicketDao();
			}
			
			// Each record is a separate create call with no batch or transaction here. If one
			// fails, the earlier ones stay written and the task reports false. An empty array
			// inserts nothing and returns true.
			for (int i = 0; i < params.length; i ++) {
				confirmTicketDao.create(params[i]);
			}
			return true;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
			return false;
		} finally {
			if (helperAcquired) {
				OpenHelperManager.releaseHelper();
			}
		}
	}

	@Override
	public void onPostExecute(Boolean result) {
		DialogHelper.hideProgressDialog();
		if (result) {
			listener.onTaskSuccess(null, taskId);
		} else {
			listener.onTaskError("NULL", taskId);
		}
	}
}
