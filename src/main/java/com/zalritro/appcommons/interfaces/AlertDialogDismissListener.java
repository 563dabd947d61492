package com.zalritro.appcommons.interfaces;

import android.content.DialogInterface;

/**
 * Listener notified when an alert dialog is dismissed.
 */
public interface AlertDialogDismissListener {
	/**
	 * Receives the dismissed dialog and the id of the button pressed.
	 */
	public void onDialogDismiss(DialogInterface dialog, int which);
}
