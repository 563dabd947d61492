/*
 * Shows a dialog for a notification, built either from a Bundle of extras or from ready-made
 * details. A receipt dialog takes precedence; otherwise a content dialog appears only when content
 * exists, and nothing is shown when neither applies. Both dialogs go through the activity's
 * support fragment manager with an empty tag.
 */
package com.zalritro.cars.handler;

import android.os.Bundle;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.dialogs.NotificationDialog;
import com.zalritro.cars.dialogs.ReceiptDialog;
import com.zalritro.cars.models.NotificationDetails;

public class NotificationDialogHandler {
    private final BaseActivity activity;

    public NotificationDialogHandler(BaseActivity activity) {
        this.activity = activity;
    }

    public void handle(Bundle extras) {
        NotificationDetails details = new NotificationDetails(extras);
        handle(details);
    }

    public void handle(NotificationDetails details) {
        if (details.isTripRecieptAvailable()) {
            ReceiptDialog.getInstance(details)
                    .show(activity.getSupportFragmentManager(), "");
        } else if (details.isContentAvailable()) {
            NotificationDialog.getInstance(details)
                    .show(activity.getSupportFragmentManager(), "");
        }
    }
}
