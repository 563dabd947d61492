/*
 * Turns a push-notification Bundle into a shuttle-ride dialog. handlePushNotificationDialog parses
 * the bundle into NotificationDetails and returns false when isInvalidForYShuttle reports it does
 * not belong here. Otherwise it calls showNotification, but only if a shuttle ride id is present.
 * showNotification picks the dialog from the event type: "started" opens a CabAlertDialog built
 * from the notification's content and action texts, "completed" opens a RateDialog for the ride,
 * and any other value shows nothing. The last RateDialog is kept in a static field shared by all
 * calls.
 */
package com.zalritro.cars.commons.helper;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.logging.DebugLog;

import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.NotificationDetails;
import com.zalritro.cars.shuttle.dialogs.RateDialog;
import com.zalritro.cars.shuttle.models.ShuttleRide;

/**
 * Consumes push notification data for shuttle rides and shows the matching dialog.
 */
public class CabPushNotificationHandler {
    private static final String TAG = "CabPushNotificationHandler";

    /**
     * Replaced on each "completed" event and still refers to the dialog, created with the calling
     * activity, after the method returns.
     */
    private static RateDialog rateDialog;
    /**
     * Handles a push notification payload for shuttle rides.
     *
     * @param bundle Notification Data passed to the app.
     * @return False if the payload is not a shuttle notification, true otherwise.
     */
    public static boolean handlePushNotificationDialog(FragmentActivity activity, Bundle bundle) {

        try {
            NotificationDetails notificationDetails = new NotificationDetails(bundle);
            // This is the only false exit; every other path, including failures, returns true.
            if (notificationDetails.isInvalidForYShuttle()) {
                return false;
            }

            // A shuttle payload without a ride id is still claimed with true but shows no dialog.
            if(notificationDetails.getShuttleRideId() == null)
                return true;

            showNotification(activity,notificationDetails);

        } catch (Exception exception) {
            DebugLog.infoTagged(TAG, exception.getMessage());
        }
        return true;
    }

    private static void showNotification(final FragmentActivity activity, final NotificationDetails notificationDetails) {
        String event = notificationDetails.getEventType();

        if(event != null &&  event.equals("started")){

            CabAlertDialog cabAlertDialogHelper = new CabAlertDialog(activity, new CabAlertDialog.OnDialogCallback() {
                @Override
                public void onPositiveSelected() {
                    ShuttleRide shuttleRide = new ShuttleRide();
                    shuttleRide.setId(notificationDetails.getShuttleRideId());

                }

                @Override
                public void onNegativeSelected() {

                }
            });

            cabAlertDialogHelper.createDialog(null, notificationDetails.getContent(), notificationDetails.getPrimaryActionText(),notificationDetails.getSecondaryActionText(), false).show();

        }else if(event != null && event.equals("completed")){

            rateDialog = new RateDialog(activity,notificationDetails.getShuttleRideId());
            rateDialog.show();

        }
    }

}
