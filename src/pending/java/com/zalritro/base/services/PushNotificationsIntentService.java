/*
 * Runs on the IntentService worker thread to turn forwarded push extras into a custom-layout
 * notification. onHandleIntent reads the notification fields and stores the whole Bundle in the
 * extras field. It calls sendNotification only when the user's push preference and the GCM status
 * flag are both on and the message is non-empty. sendNotification fills a RemoteViews layout,
 * downloading the image synchronously through getBitmapFromURL. It then picks the activity to open
 * from the notification type and posts under a fixed id. drawableFromUrl is a standalone static
 * download that returns a Drawable and lets IOException propagate.
 */
package com.zalritro.base.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.example.javautility.JavaUtilityLogger;
import com.zalritro.base.R;
import com.zalritro.base.activity.DealsActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.activity.PushNotificationsDialogActivity;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.SharedPreferenceUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PushNotificationsIntentService extends IntentService {
	private NotificationManager mNotificationManager;
	NotificationCompat.Builder builder;
	/**
	 * A constant id means each new notification replaces the one from this service that is still
	 * showing.
	 */
	private static final int NOTIFICATION_ID = 1;
	private Bundle extras;


	public PushNotificationsIntentService() {
		super("PushNotificationsIntentService");
	}


	@Override
	protected void onHandleIntent(Intent intent) {
		// Kept in a field because sendNotification copies the full Bundle into the cabs target
		// intent, so it must be assigned before that call.
		extras = intent.getExtras();

		String notificationType = extras.getString("notificationType");
		String tickerText = extras.getString("tickerText");
		String message = extras.getString("message");
		String imageUrl = extras.getString("imageUrl");
		String tittle = extras.getString("title");
		JavaUtilityLogger.log("notificationType: " + notificationType+"tickerText: "+ tickerText + "message: "+ message + "imageUrl: "+imageUrl);
		boolean pushNotificationsAllowed = SharedPreferenceUtils.checkUserChoiceForPushNotifications(this);
		boolean gcmEnabled = SharedPreferenceUtils.checkGCMStatusForPushNotifications(this);

		// Both stored flags must be true; otherwise the push is dropped without any notice.
		if (pushNotificationsAllowed && gcmEnabled) {
			if (extras != null && !extras.isEmpty()){
	    		 	// A push with no message text posts nothing, even if a title or image is
	    		 	// present.
	    		 	if(!CommonUtils.isNullOrEmpty(message)){
	    		 		sendNotification(tittle, notificationType, tickerText, message, imageUrl);
	    		 	}

	    		}

		}

	}


	/**
	 * Connects, decodes the whole response stream into a Bitmap, and closes the stream and
	 * disconnects in finally blocks; a stream that can't be decoded gives a null bitmap wrapped in
	 * the drawable.
	 */
	public static Drawable drawableFromUrl(String url) throws IOException {
		Bitmap x;

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.connect();
			InputStream input = connection.getInputStream();
			try {
				x = BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} finally {
			connection.disconnect();
		}
		return new BitmapDrawable(x);
	}



	private void sendNotification(String title, String notifType, String tickerText, String message, String imgUrl) {

		mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.custom_pushnotification_layout);
		contentView.setTextViewText(R.id.notification_subtitle, message);

		// A null or empty title hides the title view instead of showing empty text.
		if (!CommonUtils.isNullOrEmpty(title)) {
			contentView.setTextViewText(R.id.notifications_title, title);
			contentView.setViewVisibility(R.id.notifications_title, View.VISIBLE);
		} else {
			contentView.setViewVisibility(R.id.notifications_title, View.GONE);
		}

		// The image is fetched on this worker thread before posting, so a slow server delays the
		// notification; a failed fetch passes a null bitmap.
		if(!CommonUtils.isNullOrEmpty(imgUrl)){
			contentView.setImageViewBitmap(R.id.notification_main_image_view, getBitmapFromURL(imgUrl));
			contentView.setViewVisibility(R.id.notification_main_image_view, View.VISIBLE);
		}else{
			contentView.setViewVisibility(R.id.notification_main_image_view,View.GONE);
		}


		Intent notificationIntent = null;
		// Order matters: any type containing "cabs" wins first and is the only case that forwards
		// the full original extras; null or unknown types fall through to
		// PushNotificationsDialogActivity.
		if (notifType != null && notifType.contains("cabs")) {
			notificationIntent = new Intent(this, HomeActivity.class);
			notificationIntent.putExtras(extras);
		} else if ("OFFERSWITHOFFERSECTION".equalsIgnoreCase(notifType)) {
			notificationIntent = new Intent(this, DealsActivity.class);
		} else if ("Offers".equalsIgnoreCase(notifType) || "AppVirality".equalsIgnoreCase(notifType)){
			notificationIntent = new Intent(this, HomeActivity.class);
		} else {
			notificationIntent = new Intent(this, PushNotificationsDialogActivity.class);
		}
		notificationIntent.putExtra("notificationType", notifType);
		notificationIntent.putExtra("message", message);
		notificationIntent.putExtra("fromNotification", "yes");
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Using the current time as request code gives each notification its own PendingIntent
		// rather than matching an earlier one with stale extras; the long is truncated to int.
		PendingIntent contentIntent = PendingIntent.getActivity(this,
				(int) System.currentTimeMillis(), notificationIntent, 0);

		// Pre-Lollipop phones use the launcher icon as small icon, others the status bar icon
		Notification notification;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && !CommonUtils.isTablet(getApplicationContext())) {
			notification = new NotificationCompat.Builder(this).
					setSmallIcon(R.drawable.ic_app_launcher)
					.setTicker(tickerText).setAutoCancel(true)
					.setContentTitle(title).setContent(contentView)
					.setContentText(message)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setContentIntent(contentIntent)
					.build();
		} else {
			notification = new NotificationCompat.Builder(this)
					.setSmallIcon(R.drawable.ic_stat_y)
					.setTicker(tickerText).setAutoCancel(true)
					.setContentTitle(title).setContent(contentView)
					.setContentText(message)
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
					.setSound(Settings.System.DEFAULT_NOTIFICATION_URI).setContentIntent(contentIntent)
					.build();
		}

		// The custom layout is attached as the expanded view from API 16 upward, but below
		// Lollipop only when an image URL was given.
		if (Integer.valueOf(Build.VERSION.SDK) >= 16 ) {
			 if (!CommonUtils.isNullOrEmpty(imgUrl) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				notification.bigContentView = contentView;
			}
		}
		// Notifications are not posted on API levels 11 to 13
		if (Integer.valueOf(Build.VERSION.SDK) <= 10 ||
				Integer.valueOf(Build.VERSION.SDK) >= 14)
			try {
				// A RuntimeException from posting is printed and swallowed, so the intent still
				// finishes normally.
				mNotificationManager.notify(NOTIFICATION_ID, notification);
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
	}

	/**
	 * Unlike drawableFromUrl, catches IOException and returns null, so callers must accept a null
	 * bitmap.
	 */
	public Bitmap getBitmapFromURL(String imageUrl) {
		Bitmap bitmap = null;
		HttpURLConnection connection = null;
		try {
			URL url = new URL(imageUrl);
			connection = (HttpURLConnection) url.openConnection();
			connection.setDoInput(true);
			connection.connect();
			InputStream input = connection.getInputStream();
			try {
				bitmap = BitmapFactory.decodeStream(input);
			} finally {
				input.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
		return bitmap;
	}

}
