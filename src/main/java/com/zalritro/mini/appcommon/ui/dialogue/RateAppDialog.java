/*
 * Builds and shows a cancelable dialog with two actions: opening this app's store listing through
 * a market URI, or starting the feedback activity. Showing and dismissing are both wrapped so that
 * an exception, such as the hosting window no longer being visible, is logged and the dialog
 * reference is cleared instead of propagating. That cleared reference makes isDialogShowing return
 * false afterwards.
 */
package com.zalritro.mini.appcommon.ui.dialogue;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.logging.DebugLog;

import com.zalritro.appcommons.activity.ActivityFeedback;
import com.zalritro.mini.appcommon.R;

public class RateAppDialog {

    private Context context;
    private Dialog dialog;

    public RateAppDialog(Context context) {
        this.context = context;
    }

    private void dismissDialog() {
        try {
            if (isDialogShowing()) {
                dialog.dismiss();
            }
        } catch (Exception exception) {
            DebugLog.infoTagged("RateAppDialog",
                    "Activity is not visible during dismiss RateAppDialog " + exception);
            dialog = null;
        }
    }

    private void showDialog() {
        try {

            // Each call builds a fresh Dialog and overwrites the field, so an earlier instance is
            // no longer tracked or dismissed through this object.
            dialog = new Dialog(context, R.style.MaxWidthDialogStyle);
            dialog.setContentView(R.layout.activity_rate_app);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.findViewById(R.id.layoutRateUs).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the store is opened, and a device with no
                    // handler for the URI only logs the failure.
                    dismissDialog();
                    Intent rateAppIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market"
                            + "://details?id=" + context
                            .getPackageName()));
                    try {
                        context.startActivity(rateAppIntent);
                    } catch (ActivityNotFoundException exception) {
                        DebugLog.infoTagged("RateAppDialog",
                                "No activity to open store listing " + exception);
                    }
                }
            });

            dialog.findViewById(R.id.layoutSendFeedback).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent feedbackIntent = new Intent(context, ActivityFeedback.class);
                            context.startActivity(feedbackIntent);
                            dismissDialog();
                        }
                    });

            dialog.show();
        } catch (Exception exception) {
            DebugLog.infoTagged("RateAppDialog",
                    "Activity is not visible during show RateAppDialog " + exception);
            dialog = null;
        }
    }

    public boolean isDialogShowing() {
        // The null check covers both a dialog never shown and one cleared after a failed show or
        // dismiss.
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        showDialog();
    }
}
