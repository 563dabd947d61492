/*
 * Runs a session countdown on its own background thread and reports it through broadcasts sent
 * only to this app's package. start replaces any earlier thread, converts the minute count to
 * milliseconds and posts a runnable that creates the CountDownTimer on that thread, so its ticks
 * and its finish run there. Each second a broadcast carries the STARTED state and the milliseconds
 * left. On finish the STOPPED state is saved to preferences and broadcast, and the thread's looper
 * quits; stop cancels the timer and ends the thread early.
 */
package com.zalritro.flights.utils;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.zalritro.appcommons.activity.YatraToolkitApplication;
import com.zalritro.utilities.utils.UtilitySharedPreference;

import app.logging.DebugLog;

public class SessionTimerUtil  {

    private static final String TIMER_ACTION = "com.zalritro.SessionTimer.TIMER";
    /**
     * Read once when the class loads; it restricts the broadcasts to this app.
     */
    public static String PACKAGE_NAME = YatraToolkitApplication.getAppContext().getPackageName();
    /**
     * Static, so it is shared by every instance: starting or stopping any instance cancels a timer
     * that another instance started.
     */
    private static CountDownTimer countDownTimer = null;
    HandlerThread handlerThread;
    Handler handler;
    Runnable timer;
    /**
     * Holds the raw constructor value until start turns it into milliseconds, e.g. 15 becomes 15 *
     * 60 * 1000 = 900000.
     */
    private int TIMEOUT_INTERVAL ;
    private final int timeoutMinutes;
    Context context;
    private static String ANDROID_CHANNEL_ID = "session_timer";

    public SessionTimerUtil(int timeout , Context context) {
        TIMEOUT_INTERVAL = timeout ;
        timeoutMinutes = timeout;
        this.context = context ;
    }

    private void startTimer() {
        timer = new Runnable() {
            public void run() {
                try {
                    // Created inside the posted runnable so that the timer binds to the handler
                    // thread's looper and its callbacks run there, not on the thread that called
                    // start.
                    countDownTimer = new CountDownTimer(TIMEOUT_INTERVAL,1000) {
                        public void onTick(long millisUntilFinished) {
                            DebugLog.verboseTagged("sessionTimer", "ontick");
                            Intent intent = new Intent();
                            intent.setAction(TIMER_ACTION);
                            intent.setPackage(PACKAGE_NAME);
                            intent.putExtra("STATE", UtilitySharedPreference.SessionTimerState.STARTED.ordinal());
                            intent.putExtra("TIME", millisUntilFinished);
                            context.sendBroadcast(intent);
                        }

                        public void onFinish() {
                            DebugLog.debugTagged("sessionTimer", "Finishing timer!");
                            Intent intent = new Intent();
                            intent.setPackage(PACKAGE_NAME);
                            intent.setAction(TIMER_ACTION);
                            intent.putExtra("STATE", UtilitySharedPreference.SessionTimerState.STOPPED.ordinal());
                            UtilitySharedPreference.setTimerState(UtilitySharedPreference.SessionTimerState.STOPPED.ordinal(), context);
                            context.sendBroadcast(intent);
                            // Runs on the handler thread, so this ends that thread; a later start
                            // creates a new one.
                            Looper.myLooper().quit();
                        }
                    }.start();


                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        };
        // Cancels any running timer, possibly one from another instance, before the new one is
        // posted.
        if (countDownTimer != null)
            countDownTimer.cancel();
        handler.removeCallbacks(timer);
        handler.post(timer);
    }
    public void start(){
        DebugLog.verboseTagged("do work ","called");
        if (handlerThread != null)
            handlerThread.quit();
        handlerThread = new HandlerThread("Background_Thread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        handler = new Handler(looper);
        TIMEOUT_INTERVAL = timeoutMinutes * 60 * 1000;
        startTimer();
    }

    public void stop(){
            DebugLog.verboseTagged("sessionTimer", "in stop()");
            try {
               if (countDownTimer != null)
                    countDownTimer.cancel();

                if ((handler != null) && (handlerThread != null)) {
                    handler.removeCallbacks(timer);
                    handlerThread.quit();
                }
            }catch (Exception e) {
                DebugLog.error(e.getMessage());
            }
    }
}
