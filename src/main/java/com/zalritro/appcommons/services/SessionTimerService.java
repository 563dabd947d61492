/*
 * Runs a session countdown as a WorkManager worker. doWork converts the "timeout" input from
 * minutes to milliseconds, starts a dedicated HandlerThread and posts a Runnable to it. The
 * Runnable creates a CountDownTimer. The worker returns success at once, while the countdown keeps
 * running on that thread. The timer broadcasts the remaining time each second, and on finish it
 * saves STOPPED in shared preferences, broadcasts STOPPED and quits the thread. The running timer
 * is held in a static field, shared across worker instances, so that a new start or onStopped can
 * cancel it.
 */
package com.zalritro.appcommons.services;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.logging.DebugLog;

import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.utilities.utils.UtilitySharedPreference;

public class SessionTimerService extends Worker {

    private static String ANDROID_CHANNEL_ID = "session_timer";

    private static final String TIMER_ACTION = "com.zalritro.SessionTimer.TIMER";
    /**
     * Evaluated once at class load from the application context; broadcasts are limited to this
     * package.
     */
    public static String PACKAGE_NAME = YatraToolkitApplication.getAppContext().getPackageName();
    Handler handler;
    HandlerThread handlerThread;
    Runnable timer;
    Context context;
    private int TIMEOUT_INTERVAL = 0;
    /**
     * Static so that a countdown started by one worker instance can be cancelled by the next
     * instance or by onStopped.
     */
    private static CountDownTimer countDownTimer;

    public SessionTimerService( @NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    /**
     * Cancels any previous countdown before posting a new one, so only one timer is broadcasting
     * at a time.
     */
    private void startTimer(){
        timer = new Runnable() {
            @Override
            public void run() {
                try {
                    // Built inside the Runnable, so the timer is created on the HandlerThread
                    // instead of the WorkManager thread; ticks fire every 1000 ms.
                    CountDownTimer tempCountDown = new CountDownTimer(getTimeoutInterval(SessionTimerService.this), 1000) {
                        @Override
                        public void onTick(long l) {
                            DebugLog.verboseTagged("do work ", "ontick");

                            Intent broadcast = new Intent();
                            broadcast.setPackage(PACKAGE_NAME);
                            broadcast.setAction(TIMER_ACTION);
                            // Each tick sends the STARTED ordinal and the remaining milliseconds
                            // as "TIME".
                            broadcast.putExtra("STATE", UtilitySharedPreference.SessionTimerState.STARTED.ordinal());
                            broadcast.putExtra("TIME", l);
                            getApplicationContext().sendBroadcast(broadcast);
                        }

                        @Override
                        public void onFinish() {
                            DebugLog.debugTagged(SessionTimerService.class.getSimpleName(),"Finishing timer!");
                            Intent broadcast = new Intent();
                            broadcast.setPackage(PACKAGE_NAME);
                            broadcast.setAction(TIMER_ACTION);
                            broadcast.putExtra("STATE", UtilitySharedPreference.SessionTimerState.STOPPED.ordinal());
                            // The STOPPED state is written to preferences before the broadcast, so
                            // a receiver reading preferences sees the new state.
                            UtilitySharedPreference.setTimerState(UtilitySharedPreference.SessionTimerState.STOPPED.ordinal(),getApplicationContext());
                            getApplicationContext().sendBroadcast(broadcast);
                            // Ends the background thread once the countdown is over; no further
                            // ticks can run on it.
                            handlerThread.quitSafely();

                        }
                    };
                    tempCountDown.start();
                    setCountDownTimer(tempCountDown);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        };

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        handler.removeCallbacks(timer);
        handler.post(timer);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        DebugLog.verboseTagged("do work ", "called");
        handlerThread = new HandlerThread("Background_Thread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
        // Minutes to milliseconds: timeout 15 gives 15 * 60 * 1000 = 900000 ms; a missing value
        // gives 0.
        TIMEOUT_INTERVAL = getInputData().getInt("timeout", 0) * 60 * 1000;
        startTimer();
        // Returns success straight after posting; the countdown continues on the HandlerThread
        // after the worker has finished.
        return ListenableWorker.Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        DebugLog.verboseTagged("in onStopped", "in onStopped");
        {
            try {
               if (countDownTimer != null) {
                   countDownTimer.cancel();
               }
                // handler and handlerThread are only set once doWork has run, so both are checked
                // before use.
                if(handler != null && handlerThread != null){
                    handler.removeCallbacks(timer);
                    handlerThread.quitSafely();
                }
            } catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
        }
    }

    static int getTimeoutInterval(SessionTimerService service) {
        return service.TIMEOUT_INTERVAL;
    }

    static void setCountDownTimer(CountDownTimer cd) {
        countDownTimer = cd;
    }

}
