/*
 * ProgressDialog subclass whose constructors set the message and both cancel options in one call,
 * with one overload also tinting the progress bar through AppCommonUtils. The static dismissDialog
 * skips a null dialog and otherwise relies on the overridden dismiss.
 */
package com.zalritro.appcommons.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class YatraProgressDialog extends ProgressDialog {

    public YatraProgressDialog(Context context) {
        super(context);
    }

    public YatraProgressDialog(Context context, String message, boolean isCancelable, boolean isOutSideTouchCancelable) {
        super(context);
        setMessage(message);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isOutSideTouchCancelable);
    }

    public YatraProgressDialog(Context context, String message, boolean isCancelable, boolean isOutSideTouchCancelable, int color) {
        super(context);
        setMessage(message);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(isOutSideTouchCancelable);
        AppCommonUtils.colorProgressBarInProgressDialog(context, this, color);
    }

    public YatraProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // Exceptions thrown by the framework dismiss are caught and dropped, so a failed dismiss
        // never reaches the caller.
        try {
            super.dismiss();
        } catch(Exception e) {}
    }

    public static void dismissDialog(YatraProgressDialog progressDialog) {
        if(progressDialog != null) progressDialog.dismiss();
    }

}
