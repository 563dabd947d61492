/*
 * Exposes the notification table to UI code. The constructor asks the shared AppDatabase's DAO
 * once for each observable query and keeps the resulting LiveData, which Room refreshes when
 * notification_table changes. Each write method starts a new CoroutinesAsyncTask subclass that
 * calls one DAO method from doInBackground, because Room refuses queries on the main thread unless
 * told otherwise. Writes report nothing back; observers see the change through the LiveData.
 */
package com.zalritro.base.db;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.CoroutinesAsyncTask;

import java.util.Calendar;
import java.util.List;

public class NotificationViewModel extends AndroidViewModel {

	private AppDatabase database;
	private final LiveData<List<NotificationItemModel>> allNotifications;
	private final LiveData<Integer> allNotificationCount;
	private final LiveData<List<NotificationItemModel>> recentNotifications;
	private LiveData<Integer> unreadCount;
	private LiveData<List<NotificationItemModel>> unreadNotifications;

	public NotificationViewModel (@NonNull Application application) {
		super(application);

		// Uses the single database from AppDatabase.getInstance, so all view models and tasks read
		// and write the same database.
		database = AppDatabase.getInstance(this.getApplication());
		// Each query is requested once here, so the getters return the same LiveData objects for
		// the whole life of this view model.
		allNotifications = database.notificationDao().getAllNotifications();
		allNotificationCount = database.notificationDao().getAllCount();
		recentNotifications = database.notificationDao().getRecentNotifications();
		unreadCount = database.notificationDao().getUnreadCount();
		unreadNotifications = database.notificationDao().getUnreadNotifications();

	}

	public LiveData<Integer> getAllNotificationCount() {
		DebugLog.debugTagged("NotificationViewModel", "AllNotificationCount: " + allNotificationCount);

		return allNotificationCount;
	}

	public LiveData<Integer> getUnreadCount() {
		DebugLog.debugTagged("NotificationViewModel", "UnReadNotificationCount: " + unreadCount);
		return unreadCount;
	}

	private long currentTimeSeconds() {
		return Calendar.getInstance().getTimeInMillis() / 1000;
	}

	public void insertAll(NotificationItemModel ...notificationItemModels) {
		new InsertAllTask(database).execute(notificationItemModels);
	}

	public void insert(NotificationItemModel notificationItemModel) {
		new InsertTask(database).execute(notificationItemModel);
	}

	public void deleteAll() {
		new DeleteAllTask(database).execute();
	}

	public void deleteList(List<NotificationItemModel> items){
		new DeleteListTask(database).execute(items);
	}

	public void delete(NotificationItemModel fareItemModel) {
		new DeleteTask(database).execute(fareItemModel);
	}

	public LiveData<List<NotificationItemModel>> getUnreadNotifications() {
		return unreadNotifications;
	}

	public LiveData<List<NotificationItemModel>> getAllNotifications() {
		return allNotifications;
	}

	public LiveData<List<NotificationItemModel>> getRecentNotifications() {
		return recentNotifications;
	}

	public void markAllAsRead() {
		new MarkAllAsReadTask(database).execute();
	}

	public void deleteById(NotificationItemModel notificationItemModel) {
		new DeleteByIdTask(database).execute(notificationItemModel);
	}


	/**
	 * Static, so a pending task holds only the database reference and not this view model; each
	 * subclass maps to one DAO write.
	 */
	private static class InsertAllTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {

		private AppDatabase database;

		InsertAllTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(NotificationItemModel... notificationItemModels) {
			// Passes the whole varargs array through, so all of the given models go into a single
			// DAO call.
			database.notificationDao().insertAll(notificationItemModels);
			return null;
		}
	}

	private static class InsertTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {

		private AppDatabase database;

		InsertTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(NotificationItemModel... notificationItemModels) {
			// Uses only the first argument: extra models are ignored, and a call with none throws
			// ArrayIndexOutOfBoundsException.
			database.notificationDao().insert(notificationItemModels[0]);
			return null;
		}
	}

	private static class DeleteAllTask extends CoroutinesAsyncTask<Void, Void, Void> {

		private AppDatabase database;

		DeleteAllTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(Void... voids) {
			database.notificationDao().deleteAll();
			return null;
		}
	}

	private static class DeleteTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {

		private AppDatabase database;

		DeleteTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(NotificationItemModel... notificationItemModels) {
			// Deletes only the first model; as with InsertTask, at least one argument is required.
			database.notificationDao().delete(notificationItemModels[0]);
			return null;
		}
	}

	private static class DeleteListTask extends CoroutinesAsyncTask<List<NotificationItemModel>, Void, Void> {

		private AppDatabase database;

		DeleteListTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(List<NotificationItemModel>[] lists) {
			// Deletes one model per DAO call, not inside one transaction here, so a list of three
			// makes three separate deletes; a null list throws before any delete runs.
			for(NotificationItemModel itemModel: lists[0]) {
				database.notificationDao().delete(itemModel);
			}
			return null;
		}
	}


	private static class MarkAllAsReadTask extends CoroutinesAsyncTask<Void, Void, Void> {

		private AppDatabase database;

		MarkAllAsReadTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(Void... voids) {
			database.notificationDao().markAllAsRead();
			return null;
		}
	}

	private static class DeleteByIdTask extends CoroutinesAsyncTask<NotificationItemModel, Void, Void> {

		private AppDatabase database;

		DeleteByIdTask(AppDatabase database) {
			this.database = database;
		}

		@Override
		public Void doInBackground(NotificationItemModel... notificationItemModels) {
			// The DAO takes the key as a string, so the int id is converted: 42 becomes "42", and
			// a model that was never given an id sends "0".
			database.notificationDao().deleteById(String.valueOf(notificationItemModels[0].getId()));
			return null;
		}
	}
}
