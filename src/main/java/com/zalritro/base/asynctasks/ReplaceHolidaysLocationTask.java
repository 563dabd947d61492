package com.zalritro.base.asynctasks;

import android.content.Context;

import app.logging.DebugLog;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.zalritro.appcommons.domains.database.HolidaysLocation;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

import java.util.concurrent.Callable;

/**
 * Replaces the whole stored location list with the locations passed to execute.
 */
public class ReplaceHolidaysLocationTask extends CoroutinesAsyncTask<HolidaysLocation, Void, Boolean> {

	private Context context; 
	private ORMDatabaseHelper databaseHelper;
	private OnQueryCompleteListener listener;
	private int requestCode;
	
	public ReplaceHolidaysLocationTask(Context context, OnQueryCompleteListener listener, int requestCode) {
		super();
		this.listener = listener;
		this.context = context;
		this.requestCode = requestCode;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public Boolean doInBackground(final HolidaysLocation... locations) {
		try {
			// The constructor takes no helper, so the first run always gets one from
			// OpenHelperManager.
			if(databaseHelper == null || !databaseHelper.isOpen()) {
	            databaseHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
	        }
			Dao<HolidaysLocation, Integer> dao = databaseHelper.getHolidaysLocationDao();
			// Clear all stored locations before inserting the new ones
			final DeleteBuilder<HolidaysLocation, Integer> locationDelete = dao.deleteBuilder();
			// Deleting every row first makes the table hold only the new locations; an empty
			// argument list leaves it empty and still reports success.
			// The delete and the inserts run as one ORMLite batch, which is faster than separate inserts.
			dao.callBatchTasks(new Callable<Void>() {
				
				@Override
				public Void call() throws Exception {
					locationDelete.delete();
					for(int i = 0; i<locations.length; i++){
						databaseHelper.getHolidaysLocationDao().create(locations[i]);
					}
					return null;
				}
			});
			return true;
		} catch (Exception ex) {
			DebugLog.error(ex.getMessage());
		} finally {
			if(databaseHelper != null) {
				OpenHelperManager.releaseHelper();
				databaseHelper = null;
			}
		}
		
		return false;
	}
	
	@Override
	public void onPostExecute(Boolean result) {
		// An exception anywhere, including during the delete, ends in onTaskError with the literal
		// "NULL".
		if(result)
			listener.onTaskSuccess(null, requestCode);
		else
			listener.onTaskError("NULL", requestCode);
	}

}
