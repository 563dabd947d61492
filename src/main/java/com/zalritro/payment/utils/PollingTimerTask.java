/*
 * Runs a repeating java.util.Timer that calls a TimerTaskListener a computed number of times and
 * marks the final call. On the run after that, it stops itself and shows an error message.
 * startPollingTimer sets the interval and the count and must run before overRidePollingTime, which
 * divides by that interval. The remaining count is changed by the timer task and by
 * overRidePollingTime under this object's monitor. A ProgressDialog created in the constructor is
 * shown on override and dismissed when the timer stops.
 */
package com.zalritro.payment.utils;

import android.app.ProgressDialog;
import android.content.Context;

import com.zalritro.payment.R;
import com.zalritro.utilities.utils.ValidationUtils;

import java.util.Timer;
import java.util.TimerTask;

import app.logging.DebugLog;

public class PollingTimerTask
{
    /**
     * Remaining callbacks; each timer run decrements it, and a run that finds 0 stops the timer.
     */
    private long numberOfPollings = 0;
    private long totalMilliSecond, intervalInMilliSecond;
    private Context mContext;
    private Timer timer;
    private TimerTask timerTask;
    private ProgressDialog progressDialog;
    public TimerTaskListener timerTaskListener;

    public PollingTimerTask(Context context, TimerTaskListener timerTaskCallback) {
        mContext = context;
        timerTaskListener = timerTaskCallback;
        progressDialog = new ProgressDialog(mContext);
    }

    public interface TimerTaskListener {
        void timerTaskCallBack(boolean isLastPolling);
    }

    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    public synchronized void overRidePollingTime(long millis) {
        try {
            // Resets the remaining count from now: 10000 ms at a 3000 ms interval gives 10000 /
            // 3000 + 1 = 4 more callbacks. Before startPollingTimer the interval is 0, so the long
            // division throws ArithmeticException and the count becomes 0.
            numberOfPollings = (millis / intervalInMilliSecond) + 1;
            DebugLog.debug(">>>>>Override Number of polling:::::" + numberOfPollings);
            if (timer != null)
                showProgressDialog();
        } catch (ArithmeticException e) {
            DebugLog.error(e.getMessage());
            numberOfPollings = 0;
        }
    }

    public void showProgressDialog() {
        if (progressDialog != null) {
            progressDialog.setMessage("Please wait");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    public void startPollingTimer(long intervalMSecond, long totalMSecond) {
        totalMilliSecond = totalMSecond;
        intervalInMilliSecond = intervalMSecond;
        // Counts the immediate first run plus one per interval. 30000 ms total at 3000 ms gives 11
        // callbacks, at 0, 3000, and so on up to 30000 ms.
        numberOfPollings = (totalMilliSecond / intervalMSecond) + 1;
        timer = new Timer();
        initializeTimerTask();
        timer.scheduleAtFixedRate(timerTask, 0, intervalInMilliSecond);
        DebugLog.debug(">>>Number of polling:::" + numberOfPollings);

    }

    /**
     * Cancelling and nulling the timer makes a repeated call a no-op, and no further scheduled run
     * starts after cancel.
     */
    public synchronized void stopPollingTimer() {
    if(timer!=null) {
        DebugLog.debug(">>>>stop polling timer:::::");
        timer.cancel();
        timer = null;
        dismissProgressDialog();
    }
    }
public void initializeTimerTask() {
    timerTask = new TimerTask() {
        // Runs on the Timer's own background thread, so the listener callbacks and the error
        // display happen off the thread that started polling.
        public void run() {
            if (timerTaskListener != null) {
                long count;
                // The read and the decrement happen together under the monitor, so an override
                // from another thread cannot land between them. The listener is then called
                // outside the lock.
                synchronized (PollingTimerTask.this) {
                    count = numberOfPollings;
                    if (count > 0) {
                        numberOfPollings--;
                    }
                }
                if (count > 0) {
                    DebugLog.debug(">>>>start polling timer count:::::" + count);
                    // A count of 1 is the final callback. The run after it finds 0, stops the
                    // timer and shows amazon_pay_error_msg through ValidationUtils.
                    if (count == 1) {
                        DebugLog.debug(">>>>Override Last polling:::::");
                        timerTaskListener.timerTaskCallBack(true);
                    } else {
                        timerTaskListener.timerTaskCallBack(false);
                    }
                } else {
                    stopPollingTimer();
                    String text = mContext.getResources().getString(
                            R.string.amazon_pay_error_msg);
                    ValidationUtils.displayErrorMessage(mContext, text, false);
                }
            }
        }
    };
}

}
