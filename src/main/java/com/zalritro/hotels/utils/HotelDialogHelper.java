/*
 * Shows a plain message alert with a configurable positive button and an optional cancel button. A
 * null positive listener is replaced by one that only dismisses. The negative button is added only
 * when a listener is given, and it takes its label from the shared cancel string.
 */
package com.zalritro.hotels.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zalritro.utilities.R;
import com.zalritro.utilities.utils.DialogHelper;

public class HotelDialogHelper extends DialogHelper {

    public static void showAlert(Context context, String title, String message, DialogInterface.OnClickListener onPositivePress,
                                 DialogInterface.OnClickListener onNegativePress, boolean isCancellable, String positiveButtonTxt) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(isCancellable);
        dialog.setPositiveButton(positiveButtonTxt,
                (onPositivePress == null) ? new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                } : onPositivePress);
        if (onNegativePress != null) {
            dialog.setNegativeButton(context.getString(R.string.cancel),
                    onNegativePress);
        }
        // The context must be an Activity, because it is cast to one here. If that activity is
        // already finishing, the dialog is never shown.
        if (!((Activity) context).isFinishing())
            dialog.show();
    }
}
