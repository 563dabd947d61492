package com.zalritro.base.db;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * This Interface contains interaction with DataBase such as CRUD
 */

public interface NotificationDao {
	LiveData<List<NotificationItemModel>> getAllNotifications();

	LiveData<Integer> getAllCount();

	LiveData<List<NotificationItemModel>> getRecentNotifications();

	void markAllAsRead();

	/**
	 * Ids are passed as String although the model id is an int. DeleteByIdTask, for example,
	 * converts with String.valueOf(getId()).
	 */
	NotificationItemModel getNotificationById(String id);

	void insertAll(NotificationItemModel... notificationItemModels);

	void insert(NotificationItemModel notificationItemModel);

	void deleteAll();

	void delete(NotificationItemModel notificationItemModel);

	void deleteById(String id);

	//Update the dummy notification (isDummy = 1) with the given id
	void updateDummyNotification(String title, String message, String imageUrl, String lob, String promoCode,
							String validity,
							String notificationType, String timeStamp, String id);

	//Get unread notifications
	LiveData<List<NotificationItemModel>> getUnreadNotifications();

	/**
	 * Returns a plain list on the calling thread. Unlike the LiveData queries, it needs a
	 * background thread.
	 */
	List<NotificationItemModel> getAllNotificationsSync();

	//Mark notification as Read
	void markAsRead(String id);

	//Mark the unread notifications with these values as Read
	void markAsRead(String title, String message, String pushFrom, String notificationType);

	void deleteByTitle(String title, String message);

	LiveData<Integer> getUnreadCount();

}
