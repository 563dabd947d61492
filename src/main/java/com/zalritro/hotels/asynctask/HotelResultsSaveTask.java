/*
 * Either runs a prepared hotel results query or replaces all stored hotel results with a new list,
 * depending on the saveToDatabase flag, then reports the rows to an OnQueryCompleteListener. The
 * single execute argument must be a QueryBuilder in query mode and a list of results in save mode.
 * A progress dialog is shown first when requested and hidden afterwards in every case. A null
 * result becomes onTaskError with the hotels-not-found text; anything else becomes onTaskSuccess.
 */
package com.zalritro.hotels.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import app.logging.DebugLog;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.zalritro.appcommons.domains.database.HotelSearchResultsData;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AppCommonsConstants2;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.hotels.R;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.apache.commons.lang3.StringUtils;

public class HotelResultsSaveTask extends AsyncTask<Object, Void, List<HotelSearchResultsData>> {

	private OnQueryCompleteListener listener;
	private Context context;
	private boolean showProgress;
	private int requestId;
	private String progressMessage = "";
	private ORMDatabaseHelper dbHelper;
	private boolean saveToDatabase;
	
	public HotelResultsSaveTask(boolean saveToDatabase, Context context, OnQueryCompleteListener listener,  int requestId, boolean showProgress, ORMDatabaseHelper dbHelper) {
		super();
		this.listener = listener;
		this.context = context;
		this.requestId = requestId;
		this.showProgress = showProgress;
		this.dbHelper = dbHelper;
		this.saveToDatabase = saveToDatabase;
	}

	@Override
	protected List<HotelSearchResultsData> doInBackground(Object... params) {
		if(!saveToDatabase) {
			try {
				@SuppressWarnings("unchecked")
				QueryBuilder<HotelSearchResultsData, Integer> queryBuilders = (QueryBuilder<HotelSearchResultsData, Integer>) params[0];
				List<HotelSearchResultsData> queryResultData = queryBuilders.query();
				return queryResultData;
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
			return null;
		}else {
			try {
				@SuppressWarnings("unchecked")
				final List<HotelSearchResultsData> response = (List<HotelSearchResultsData>) params[0];
				Dao<HotelSearchResultsData, Integer> dao = dbHelper.getHotelSearchResultsDao();
				// Every stored row is deleted before inserting, so the table ends up holding only
				// the latest list.
				DeleteBuilder<HotelSearchResultsData, Integer> deleteBuilder =  dao.deleteBuilder();
				dao.delete(deleteBuilder.prepare());
				// Inserts run inside one ORMLite batch call, and each row's special offers list is
				// first joined into its text field with the shared join constant so that it is
				// stored with the row.
				dbHelper.getHotelSearchResultsDao().callBatchTasks(new Callable<Void>() {
					@Override
					public Void call() throws Exception {
						for(HotelSearchResultsData tableSaveData : response) {
							tableSaveData.setSpecialOffersListText(StringUtils.join(tableSaveData.getSpecialOffersList(), AppCommonsConstants2.ArrayJoinConstatnt));
							dbHelper.getHotelSearchResultsDao().create(tableSaveData);
						}
						return null;
					}
					
				});
				// The list that was passed in is returned, so onTaskSuccess receives the rows just
				// saved.
				return response;
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
		} 
		// Save mode reaches this line only when the save fails, so the listener gets onTaskError with
		// hotels_not_found.
		return null;
	}


	@Override
	protected void onPostExecute(List<HotelSearchResultsData> result) {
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
	protected void onPreExecute() {
		super.onPreExecute();
		if(showProgress)
			DialogHelper.showProgressDialog(context, progressMessage);
	}

}
