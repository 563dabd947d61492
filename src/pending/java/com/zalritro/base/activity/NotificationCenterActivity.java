/*
 * Shows the notification list inside the navigation-drawer shell and forwards lifecycle callbacks
 * to MoEHelper. It offers two menu actions on the message content provider: delete all, and mark
 * all as read. Each action first counts the stored rows and shows a toast instead of a dialog when
 * there is nothing to change. A confirmed change is written through the ContentResolver, and the
 * activity then restarts itself without animation so the view reloads the updated rows.
 */
package com.zalritro.base.activity;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.moe.pushlibrary.MoEHelper;
import com.moe.pushlibrary.providers.MoEDataContract;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.views.NotificationCenterView;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.utils.RequestCodes;

public class NotificationCenterActivity extends NavDrawerActivity {

	/**
	 * Created in onCreate. The forwarding callbacks below rely on Android calling onCreate before
	 * onStart, onResume and the state callbacks, so they always see a non-null helper.
	 */
	private MoEHelper moeHelper;

	@Override
	protected void onStart() {
		super.onStart();
		moeHelper.onStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		moeHelper.onStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		moeHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		moeHelper.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		moeHelper.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new NotificationCenterView(), false);
		setNavDrawerMode(-1);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
		AppCommonUtils.setToolbarHeaderText(this, "Notification Center");
		moeHelper = new MoEHelper(this);
	}

	@Override
	protected void onInitData() {

	}

	@Override
	protected void onServiceSuccess(ResponseContainer mResponseContainer) {

	}

	@Override
	protected void onServiceError(ResponseContainer mResponseContainer, RequestCodes tag) {

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.notification_center_menu, menu);
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Counts the messages each time a menu item is picked, fetching only the _id column. A
		// null cursor leaves cursorCount at 0, so a failed query is treated the same as an empty
		// store.
		Cursor cursor = getContentResolver().query(MoEDataContract.MessageEntity.getContentUri(getApplicationContext()),
				new String[] { "_id" }, null, null, null);
		int cursorCount = 0;
		if (cursor != null) {
			cursorCount = cursor.getCount();
			cursor.close();
		}
		switch (item.getItemId()) {
		case R.id.menu_moe_delete_all:
			// With no rows at all, a toast replaces the dialog and the method returns early
			// through super.
			if (cursorCount == 0) {
				Toast.makeText(this, "There is no message to delete", Toast.LENGTH_LONG).show();
				return super.onOptionsItemSelected(item);
			}
			AlertDialog.Builder deleteMessageBuilder = createConfirmDialog("Delete Notifications?",
					"Are you sure you want to delete all notifications?", "DELETE", deleteAllListener, true);
			deleteMessageBuilder.show();
			break;
		case R.id.menu_moe_read_all:
			if (cursorCount == 0) {
				Toast.makeText(this, "There is no message to mark as read", Toast.LENGTH_LONG).show();
				return super.onOptionsItemSelected(item);
			}
			// Selects rows whose msgclicked is "0", the same column and value that
			// markReadListener overwrites with "1". Only the row count is used, so the sort order
			// has no effect.
			Cursor notreadCursor = getContentResolver()
					.query(MoEDataContract.MessageEntity.getContentUri(getApplicationContext()),
							MoEDataContract.MessageEntity.PROJECTION, "msgclicked = ?",
							new String[] { "0" }, "gtime DESC");

			// allRead is true only when the query succeeded and found no unread rows, so a null
			// cursor still leads to the dialog. Example: 5 messages with 2 unread gives a count of
			// 2, allRead is false, and the dialog is shown.
			boolean allRead = notreadCursor != null && notreadCursor.getCount() == 0;
			if (notreadCursor != null) {
				notreadCursor.close();
			}
			if (allRead) {
				Toast.makeText(this, "All notifications are already marked as read", Toast.LENGTH_LONG).show();
				return super.onOptionsItemSelected(item);

			}

			AlertDialog.Builder markAllAsReadbuilder = createConfirmDialog("Read Notifications?",
					"Are you sure to want to mark all notifications as read?", "READ ALL", markReadListener, false);
			markAllAsReadbuilder.show();
			break;
		}
		// Both handled items break to here after showing their dialog, so every path returns
		// super's result.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The null selection and arguments delete every message row the provider exposes for this URI.
	 */
	DialogInterface.OnClickListener deleteAllListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
			getContentResolver().delete(MoEDataContract.MessageEntity.getContentUri(getApplicationContext()), null,
					null);
			Toast.makeText(NotificationCenterActivity.this, "All notifications have been deleted",
					Toast.LENGTH_LONG).show();

			// Starting a fresh instance and finishing this one reloads the list. The
			// overridePendingTransition(0, 0) calls after startActivity and after finish suppress
			// the open and close animations, so the reload looks like it happens in place.
			startActivity(new Intent(NotificationCenterActivity.this, NotificationCenterActivity.class));
			overridePendingTransition(0, 0);
			NotificationCenterActivity.this.finish();
			overridePendingTransition(0, 0);
		}
	};

	/**
	 * Returns the builder without showing it, and callers call show(). Only the positive button
	 * runs the supplied listener; CANCEL just cancels the dialog.
	 */
	private AlertDialog.Builder createConfirmDialog(String title, String message, String positiveText,
			DialogInterface.OnClickListener listener, boolean isDeleteOperation) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(positiveText, listener);
		builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});

		return builder;
	}

	/**
	 * Writes msgclicked = "1" with no selection, so every row is marked read, including rows that
	 * were already read.
	 */
	DialogInterface.OnClickListener markReadListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
			ContentValues values = new ContentValues();
			values.put("msgclicked", "1");
			getContentResolver().update(MoEDataContract.MessageEntity.getContentUri(getApplicationContext()), values,
					null, null);
			Toast.makeText(NotificationCenterActivity.this, "All notifications have been marked read",
					Toast.LENGTH_LONG).show();
			// Refresh the activity for getting updated messages
			startActivity(new Intent(NotificationCenterActivity.this, NotificationCenterActivity.class));
			overridePendingTransition(0, 0);
			NotificationCenterActivity.this.finish();
			overridePendingTransition(0, 0);
		}
	};
}
