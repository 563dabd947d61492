/*
 * A progress dialog whose constructors set the message and cancel rules, and optionally a bar
 * color. Its dismiss never lets an exception escape, and the static helper dismisses a possibly
 * null dialog in one call.
 */
package com.zalritro.toolkit.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalritro.appcommons.utils.AppCommonUtils;

public class YatraProgressDialog extends ProgressDialog {

    public YatraProgressDialog(Context context) {
        super(context);
    }

    public YatraProgressDialog(Context context,String message, boolean isCancelable, boolean canceledOnTouchOutside) {
        super(context);
        setMessage(message);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public YatraProgressDialog(Context context,String message, boolean isCancelable, boolean canceledOnTouchOutside,int color) {
        super(context);
        setMessage(message);
        setCancelable(isCancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The color is applied to this dialog through the shared common utility, after the other
        // settings.
        AppCommonUtils.colorProgressBarInProgressDialog(context,this,color);
    }

    public YatraProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        // Exceptions from the platform dismiss are caught and dropped, so a caller never sees one.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public static void dismissDialog(YatraProgressDialog yatraProgressDialog) {
        if (yatraProgressDialog != null) {
            yatraProgressDialog.dismiss();
        }
    }
}
