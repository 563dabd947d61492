/*
 * Carries one stored notification as a mutable bean: the constructor fills every value except id,
 * and getters and setters expose each field. The fields line up in order with the columns of
 * notification_table built in AppDatabase_Impl, where the booleans are stored as NOT NULL
 * integers.
 */
package com.zalritro.base.db;

public class NotificationItemModel {

	/**
	 * Not set by the constructor, so a new model keeps 0 until setId is called; the table declares
	 * id as an AUTOINCREMENT primary key.
	 */
	private int id;

	private String title;

	private String message;

	private String imageUrl;

	private String lob;

	private String promoCode;

	private String validity;

	private String action;

	private String pushFrom;

	private String notificationType;

	private String activityName;

	private String gcmWebUrl;


	private String otherParams;

	/**
	 * A primitive, so it can never be null, which matches the NOT NULL timeStamp column.
	 */
	private long timeStamp;

	/**
	 * Primitive booleans, which match the NOT NULL isRead and isDummy columns and default to false
	 * when not set.
	 */
	private boolean isRead;

	private boolean isDummy;



	/**
	 * Takes every column value except id and stores the arguments as given, with no null checks;
	 * the text fields may be null, since their columns allow it.
	 */
	public NotificationItemModel(String title, String message, String imageUrl, String lob, String promoCode, String validity, String action, String pushFrom, String notificationType, String activityName, String gcmWebUrl, String otherParams, long timeStamp, boolean isRead, boolean isDummy) {
		this.title = title;
		this.message = message;
		this.imageUrl = imageUrl;
		this.lob = lob;
		this.promoCode = promoCode;
		this.validity = validity;
		this.action = action;
		this.pushFrom = pushFrom;
		this.notificationType = notificationType;
		this.activityName = activityName;
		this.gcmWebUrl = gcmWebUrl;
		this.otherParams = otherParams;
		this.timeStamp = timeStamp;
		this.isRead = isRead;
		this.isDummy = isDummy;
	}

	public void setOtherParams(String otherParams) {
		this.otherParams = otherParams;
	}

	public void setPromoCode(String promoCode) {
		this.promoCode = promoCode;
	}

	public void setPushFrom(String pushFrom) {
		this.pushFrom = pushFrom;
	}

	public void setRead(boolean read) {
		isRead = read;
	}

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAction() {
		return action;
	}

	public String getActivityName() {
		return activityName;
	}


	public String getValidity() {
		return validity;
	}

	public String getGcmWebUrl() {
		return gcmWebUrl;
	}

	public int getId() {
		return id;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getLob() {
		return lob;
	}

	public String getMessage() {
		return message;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public String getOtherParams() {
		return otherParams;
	}

	public String getPromoCode() {
		return promoCode;
	}

	public String getPushFrom() {
		return pushFrom;
	}

	public long getTimeStamp() {
		return timeStamp;
	}

	public String getTitle() {
		return title;
	}

	public boolean isDummy() {
		return isDummy;
	}

	public boolean isRead() {
		return isRead;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}

	public void setValidity(String validity) {
		this.validity = validity;
	}

	public void setDummy(boolean dummy) {
		isDummy = dummy;
	}

	public void setGcmWebUrl(String gcmWebUrl) {
		this.gcmWebUrl = gcmWebUrl;
	}

	/**
	 * Gives a model its row id, which DeleteByIdTask in NotificationViewModel turns into the
	 * string key passed to deleteById.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setLob(String lob) {
		this.lob = lob;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}
}
