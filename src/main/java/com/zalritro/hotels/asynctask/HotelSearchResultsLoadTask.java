/*
 * Runs a prepared hotel results query only once a stored flag says insertion of the results is
 * complete, then reports the rows or a not-found error to an OnQueryCompleteListener along with
 * the caller's request id. One constructor lets the caller choose whether a progress dialog is
 * shown; the other always shows one with the given message.
 */
package com.zalritro.hotels.asynctask;

import android.content.Context;

import app.logging.DebugLog;

import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.hotels.R;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchResultsLoadTask extends CoroutinesAsyncTask<QueryBuilder<HotelSearchResultsData,
	Integer>, Void, List<HotelSearchResultsData>> {

	private OnQueryCompleteListener listener;
	private Context context;
	private boolean showProgress;
	private int requestId;
	private String progressMessage = "";
	private ORMDatabaseHelper dbHelper;
	public HotelSearchResultsLoadTask(Context context, OnQueryCompleteListener listener,  ORMDatabaseHelper dbHelper,
		int requestId, boolean showProgress){
		super();
		this.listener = listener;
		this.context = context;
		this.requestId = requestId;
		this.showProgress = showProgress;
		this.dbHelper = dbHelper;
	}
	
	public HotelSearchResultsLoadTask(Context context, OnQueryCompleteListener listener, ORMDatabaseHelper dbHelper,
		String progressMessage, int requestId){
		super();
		this.listener = listener;
		this.context = context;
		this.progressMessage = progressMessage;
		this.requestId = requestId;
		this.showProgress = true;
		this.dbHelper = dbHelper;
	}

	@Override
	public List<HotelSearchResultsData> doInBackground(QueryBuilder<HotelSearchResultsData, Integer> ...queryBuilders) {
		try {

			// While insertion is still running, the task waits once for the configured time and
			// then checks again. A second miss returns null, which onPostExecute turns into the
			// not-found error.
			if(!SharedPreferenceUtils.isDatabaseInsertionComplete(context)){
				Thread.sleep(SharedPreferenceUtils.getWaitTimeBeforeShowingError(context));
				if(!SharedPreferenceUtils.isDatabaseInsertionComplete(context)) {
					return null;
				}
			}
			// Only the first query builder is used; calling with none throws, and that is caught
			// and also gives null.
			return queryBuilders[0].query();
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		return null;
	}


	@Override
	public void onPostExecute(List<HotelSearchResultsData> result) {
		// The dialog is hidden even when none was shown.
		DialogHelper.hideProgressDialog();
		if(result != null) {
			List<Responsible> resultList = new ArrayList<>();
			resultList.addAll(result);
			listener.onTaskSuccess(resultList, requestId);
		} else {
			listener.onTaskError(context.getString(R.string.hotels_not_found), requestId);
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if(showProgress)
			DialogHelper.showProgressDialog(context, progressMessage);
	}
}
