/*
 * Moves stored passengers from INFANT to CHILD once they are two years old, using one bulk UPDATE
 * built with ORMLite. The cutoff is today's midnight moved back two years. Any failure is only
 * logged, so callers get no result either way.
 */
package com.zalritro.flights.asynctasks;

import app.logging.DebugLog;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.zalritro.appcommons.domains.database.PassengerMasterList;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.CoroutinesAsyncTask;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.appcommons.utils.PassengerType;
import com.zalritro.utilities.utils.DialogHelper;

import java.util.Calendar;
import java.util.Date;

public class InfantToChildUpdateTask extends CoroutinesAsyncTask<Void, Void, Void> {
	private final String tag = getClass().getName();
	private ORMDatabaseHelper dbHelper;
	public InfantToChildUpdateTask (int i, ORMDatabaseHelper dbHelper) {
		super();
		this.dbHelper = dbHelper;
	}
	@Override
	public void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	public Void doInBackground(Void... params) {
		try {
			Calendar calendar = Calendar.getInstance();
			CommonUtils.setMidnight(calendar);
			Date date = calendar.getTime();
			// The year is taken back on a Date that CommonUtils.setMidnight has already set to the
			// start of today. So a passenger born two years and one day ago has a Dob before the
			// cutoff and is updated.
			date.setYear(date.getYear() - 2);
			UpdateBuilder<PassengerMasterList, Integer> passengerMasterListIntegerUpdateBuilder = dbHelper.getPassengerMasterListDao().updateBuilder();
			// le is inclusive, so a birth date exactly on the cutoff becomes CHILD.
			passengerMasterListIntegerUpdateBuilder.where().le("Dob", date).and().eq("PassengerType", PassengerType.INFANT);
			passengerMasterListIntegerUpdateBuilder.updateColumnValue("PassengerType", PassengerType.CHILD);
			passengerMasterListIntegerUpdateBuilder.update();
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		DialogHelper.hideProgressDialog();
	}
}
