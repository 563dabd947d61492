/*
 * Builds an `AlertDialog` with an optional title, a positive button that is always present
 * (labelled "OK" when no text is given), and a negative button added only when its text is
 * non-null. A button press cancels the dialog and then calls the matching callback method, if a
 * callback was supplied. The caller must show the returned dialog itself.
 */
package com.zalritro.cars.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class CabAlertDialog {

    private final Activity activity;
    private OnDialogCallback onDialogCallback;

    public interface OnDialogCallback {
        void onPositiveSelected();

        void onNegativeSelected();
    }


    public CabAlertDialog(Activity activity, OnDialogCallback onDialogCallback) {
        this.activity = activity;
        this.onDialogCallback = onDialogCallback;
    }

    /**
     * With no callback, both buttons only close the dialog.
     */
    public CabAlertDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog createDialog(String title, String message, String positiveBtnText, String negativeBtnText, boolean isDialogCancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setCancelable(isDialogCancelable);
        if (title != null) {
            builder.setTitle(title);
        }
        if (positiveBtnText == null)
            positiveBtnText = "OK";
        builder.setPositiveButton(positiveBtnText,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The dialog is cancelled before the callback runs, so the callback sees
                        // it already closing.
                        dialog.cancel();
                        if (onDialogCallback != null)
                            onDialogCallback.onPositiveSelected();
                    }
                });

        // A null `negativeBtnText` leaves the dialog with a single button.
        if (negativeBtnText != null) {
            builder.setNegativeButton(negativeBtnText,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            if (onDialogCallback != null)
                                onDialogCallback.onNegativeSelected();
                        }
                    });
        }

        return builder.create();
    }
}
