/*
 * Callback for a dialog dismissal, given the dialog and an int which.
 */
package com.zalritro.toolkit.interfaces;

import android.content.DialogInterface;

public interface AlertDialogDismissListener {
    public void onDialogDismiss(DialogInterface dialog, int which);
}
