/*
 * Polls a point-to-point order's status on a timer and reports status changes to a
 * TripStatusChangeListener. pollOrderStatus(orderId, seconds) starts a Timer whose task posts a
 * message to orderStatusHandler, which runs the REST status request; each response goes through
 * handleTripStatusChange, which stops polling on cancelled or complete statuses. While a caller
 * sets cancelInProgress, responses are ignored; the OrderCancelListener callbacks clear it and
 * either resume polling or report the cancel. Cancels found by polling show a dialog before the
 * listener hears of them.
 */
package com.zalritro.cars.handler;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AlertDialog;

import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.helper.OrderCancelListener;
import com.zalritro.cars.commons.models.Eta;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.constants.OrderStatusHelper;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.p2p.task.P2PRestCallHandler;
import com.zalritro.cars.task.p2presponse.TrackOrderStatus;

import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

import appconfig.ClientInfo;

public class P2POrderTrackHandler implements OrderCancelListener {

    private final BaseActivity activity;
    private Timer trackTimer;
    private String orderId;
    private AlertDialog dialog;

    private TripStatusChangeListener tripStatusChangeListener;
    /**
     * While true, poll responses are dropped; set by callers and cleared by both cancel callbacks.
     */
    private boolean cancelInProgress;
    /**
     * Poll period in seconds, kept so onOrderCancelFailure can restart polling at the same rate.
     */
    private int statusPollFrequency;

    public P2POrderTrackHandler(BaseActivity activity,
                                TripStatusChangeListener tripStatusChangeListener) {
        this.activity = activity;
        this.tripStatusChangeListener = tripStatusChangeListener;
    }

    public interface TripStatusChangeListener {
        void onTripStatusChange(String newStatus);
    }

    public interface VehicleLocationChangeListener {
        void onVehicleLocationChange(Double latitude, Double longitude);

        void onEtaChange(Eta etaWeb);
    }

    /**
     * With the flag false the listener is told at once. Otherwise later status checks override
     * earlier ones, and a status matching none of them shows the dialog with a null message.
     */
    private void handleTripCancelledCondition(String orderStatus, boolean showCancelErrorDialog) {
        if (!showCancelErrorDialog) {
            onTripCancelled(orderStatus);
            return;
        }
        String cancelErrorMessage = null;
        if (OrderStatusHelper.isRiderCancelled(orderStatus)) {
            cancelErrorMessage = "Trip has been cancelled.";
        }
        if (OrderStatusHelper.isDriverCancelled(orderStatus)) {
            cancelErrorMessage = "Driver has cancelled your trip. Please try again.";
        }
        if (OrderStatusHelper.isNoDriversAvailable(orderStatus)) {
            cancelErrorMessage = "No drivers available for your trip. Please try again later.";
        }
        showCancelledDialog(orderStatus, cancelErrorMessage);
    }

    /**
     * Pending and fulfilled statuses are forwarded with polling left running; cancelled and
     * complete stop polling first. Any other status is ignored, and with no listener nothing
     * happens, polling included.
     */
    private void handleTripStatusChange(String status, boolean showCancelErrorDialog) {
        if (tripStatusChangeListener == null) {
            return;
        }
        if (OrderStatusHelper.isP2PPending(status)) {
            tripStatusChangeListener.onTripStatusChange(status);
        } else if (OrderStatusHelper.isP2PFulfilled(status)) {
            tripStatusChangeListener.onTripStatusChange(status);
        } else if (OrderStatusHelper.isP2PCancelled(status)) {
            stopPolling();
            handleTripCancelledCondition(status, showCancelErrorDialog);

        } else if (OrderStatusHelper.isP2PComplete(status)) {
            stopPolling();
            tripStatusChangeListener.onTripStatusChange(status);
        }
    }

    private void onTripCancelled(String status) {
        if (tripStatusChangeListener != null) {
            tripStatusChangeListener.onTripStatusChange(status);
        }
    }

    /**
     * The dialog field is cleared only when building or showing fails, so at most one cancel
     * dialog is ever shown per handler. The listener hears of the cancel when "Ok" is pressed, or
     * at once if building or showing the dialog throws.
     */
    private void showCancelledDialog(String status, String message) {
        try {
            if (dialog != null) {
                return;
            }
            CabAlertDialog.OnDialogCallback errorDialogCallback = new CabAlertDialog.OnDialogCallback() {
                @Override
                public void onPositiveSelected() {
                    P2POrderTrackHandler.this.onTripCancelled(status);
                }

                @Override
                public void onNegativeSelected() {
                }
            };

            CabAlertDialog errorDialog = new CabAlertDialog(activity, errorDialogCallback);
            dialog = errorDialog.createDialog(null, message, "Ok", null, false);
            dialog.show();
        } catch (Exception e) {
            dialog = null;
            onTripCancelled(status);
        }
    }

    /**
     * Does nothing until pollOrderStatus has stored an order id. Any running timer is cancelled
     * before a new one starts, so one timer polls at a time; the period must be positive or
     * Timer.schedule throws IllegalArgumentException.
     */
    public void changePollFrequency(int pollFrequencyInMillis) {
        if (orderId == null) {
            return;
        }
        if (trackTimer != null) {
            trackTimer.cancel();
        }
        trackTimer = new Timer();
        // First poll fires after 1 ms, then every pollFrequencyInMillis.
        trackTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread only posts a message; the status request starts on
                // orderStatusHandler's looper.
                orderStatusHandler.sendMessage(orderStatusHandler.obtainMessage());
            }
        }, 1, pollFrequencyInMillis);
    }

    @Override
    public void onOrderCancelFailure() {
        setCancelInProgress(false);
        // Converts the stored seconds to milliseconds, e.g. 5 becomes a 5000 ms period.
        changePollFrequency(statusPollFrequency * 1000);
    }

    @Override
    public void onOrderCancelSuccess(String orderStatus) {
        setCancelInProgress(false);
        // Passes false so the listener gets the status without a dialog; polling is not restarted
        // here.
        handleTripCancelledCondition(orderStatus, false);
    }

    /**
     * The frequency is stored even when orderId is null, in which case polling does not start.
     */
    public void pollOrderStatus(String orderId, int statusPollFrequency) {
        this.statusPollFrequency = statusPollFrequency;
        if (orderId == null) {
            return;
        }
        this.orderId = orderId;
        changePollFrequency(statusPollFrequency * 1000);
    }

    /**
     * The timer is cancelled but kept; a later changePollFrequency cancels it again, which Timer
     * allows, and starts a fresh one.
     */
    public void stopPolling() {
        if (trackTimer != null) {
            trackTimer.cancel();
        }
    }

    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that creates this object.
     */
    Handler orderStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            pollOrderStatus();
        }
    };

    private void pollOrderStatus() {
        P2PRestCallHandler.Companion.getOrderStatusTask(activity, false, orderId,
                new CarsCallbackInterfaceImpl() {
                    @Override
                    public void onResponse(@NotNull CabsSuccessResponse response)
                            throws JSONException, IllegalStateException {
                        super.onResponse(response);
                        // Responses arriving while a cancel is in progress are discarded after the
                        // base class handles them.
                        if (isCancelInProgress()) {
                            return;
                        }
                        TrackOrderStatus orderStatus = (TrackOrderStatus) response.getPojObject();
                        // Polled statuses pass true, so cancels found this way go through the
                        // dialog.
                        onOrderStatusObtained(orderStatus, true);
                    }
                }, ClientInfo.getInstance());
    }

    private void onOrderStatusObtained(TrackOrderStatus orderStatus,
                                       boolean showCancelErrorDialog) {
        handleTripStatusChange(orderStatus.getStatus(), showCancelErrorDialog);
    }

    public boolean isCancelInProgress() {
        return cancelInProgress;
    }

    public void setCancelInProgress(boolean cancelInProgress) {
        this.cancelInProgress = cancelInProgress;
    }
}
