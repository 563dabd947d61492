/*
 * Stores a hotel search in the recent searches table after removing any earlier row with the same
 * destination, dates, room count and guest list, so a repeated search is kept once, as the newest
 * row. Only the first argument is used; if none is passed, reading it throws, the error is logged
 * and the result is false. On success the listener gets onTaskSuccess with an empty list;
 * otherwise it gets onTaskError with the text NULL.
 */
package com.zalritro.hotels.asynctask;

import android.content.Context;

import com.google.gson.Gson;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.ArrayList;

import app.logging.DebugLog;

public class RecentSearchSaveTask extends CoroutinesAsyncTask<HotelRecentSearch, Void, Boolean> {

	private final String className = this.getClass().getName();
	private OnQueryCompleteListener listener;
	private Context context;
	private boolean showProgress;
	private int requestId;
	private String progressMessage = "";
	private ORMDatabaseHelper dbHelper;

	public RecentSearchSaveTask(Context context, OnQueryCompleteListener listener, int requestId, boolean showProgress, ORMDatabaseHelper dbHelper) {
		super();
		this.listener = listener;
		this.context = context;
		this.requestId = requestId;
		this.showProgress = showProgress;
		this.dbHelper = dbHelper;
	}

	public RecentSearchSaveTask(Context context, OnQueryCompleteListener listener, String progressMessage, int requestId, ORMDatabaseHelper dbHelper) {
		super();
		this.listener = listener;
		this.context = context;
		this.progressMessage = progressMessage;
		this.requestId = requestId;
		this.showProgress = true;
		this.dbHelper = dbHelper;
	}

	@Override
	public Boolean doInBackground(HotelRecentSearch ... tableSaveData) {

		boolean helperAcquired = false;
		try {

			// A missing or closed helper is replaced by one from OpenHelperManager. Only a helper
			// obtained here is released in the finally block, which keeps each acquire paired with
			// one release.
			if (dbHelper == null || !dbHelper.isOpen()) {
				dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
				helperAcquired = true;
			}

			Dao<HotelRecentSearch, Integer> recentSearchDao = dbHelper.getHotelRecentSearchDao();

			// Drop an identical earlier search before storing this one
			DeleteBuilder<HotelRecentSearch, Integer> deleteBuilder = recentSearchDao.deleteBuilder();
			Where<HotelRecentSearch, Integer> where = deleteBuilder.where();
			// The guest list is serialized with Gson and compared through like against the stored
			// guest column, so stored rows must use the same Gson serialization to match.
			Gson gson = new Gson();
			String json = gson.toJson(tableSaveData[0].getGuestCountList());

			where.eq("DestinationCode", tableSaveData[0].getDestinationCode()).and()
				.eq("CheckInDate", tableSaveData[0].getCheckinDate()).and()
				.eq("CheckOutDate", tableSaveData[0].getCheckoutDate()).and()
				.eq("HotelRooms", tableSaveData[0].getNoRooms()).and()
				.like("HotelGuestList", json);
			deleteBuilder.setWhere(where);
			deleteBuilder.delete();

			// The insert runs after the delete, so the new row is the only one left for this
			// search.
			recentSearchDao.create(tableSaveData[0]);
			return true;
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		} finally {
			if (helperAcquired) {
				OpenHelperManager.releaseHelper();
			}
		}
		return false;
	}

	@Override
	public void onPostExecute(Boolean result) {
		DialogHelper.hideProgressDialog();
		if(result) {
			listener.onTaskSuccess(new ArrayList<>(), requestId);
		}else{
			listener.onTaskError("NULL",requestId);
		}
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
		if(showProgress)
			DialogHelper.showProgressDialog(context, progressMessage);
	}

}
