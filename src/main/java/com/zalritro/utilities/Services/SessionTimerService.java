/*
 * Runs a foreground countdown for a session timeout given in minutes, broadcasting the remaining
 * time once a second and marking the timer stopped when it ends. Each start command converts the
 * timeout, shows a low-importance notification on API 26 and above, and posts a runnable to a
 * main-looper handler; the runnable replaces any running CountDownTimer with a fresh one. Ticks
 * broadcast the STARTED ordinal with the remaining milliseconds. The finish stores the STOPPED
 * ordinal in shared preferences, broadcasts it and stops the service, whose onDestroy cancels the
 * timer and any pending runnable.
 */
package com.zalritro.utilities.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.zalritro.utilities.R;
import com.zalritro.utilities.utils.UtilitySharedPreference;

public class SessionTimerService extends Service {
    
    /**
     * Countdown length in milliseconds, converted from the minutes in the start intent; 0 until
     * the first start command.
     */
    private int timeoutMillis = 0;

    CountDownTimer countDownTimer;
    Context context;

    private static String notificationChannelId = "session_timer";

    Handler handler;
    Runnable timerRunnable;

    private static final String timerAction = "com.zalritro.SessionTimer.TIMER";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
        context = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        handler.removeCallbacks(timerRunnable);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null){
            // The extra is read as minutes and defaults to 0 when absent: a value of 5 becomes 5 *
            // 60 * 1000 = 300000 ms.
            timeoutMillis = intent.getIntExtra("timeout", 0);
            timeoutMillis = timeoutMillis * 60 * 1000;
            startTimer();
        }
        // With START_NOT_STICKY the system does not restart the service after killing it, so the
        // countdown is lost until a new start command arrives.
        return START_NOT_STICKY;
    }

    private void showForegroundNotification(){
        // Notification channels and the channel-id Builder constructor exist only from API 26,
        // hence the check; on older versions the service runs without a foreground notification.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            notificationChannelId = createServiceChannel();
            Notification notification = new Notification.Builder(context, notificationChannelId)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("")
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .setAutoCancel(true)
                    .build();

            startForeground(1, notification);
        }
    }

    private String createServiceChannel(){
        String NOTIFICATION_CHANNEL_ID = "my_service";
        String channelName = "My Background Service";
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_LOW);
        chan.enableLights(false);
        chan.enableVibration(false);
        chan.setImportance(NotificationManager.IMPORTANCE_LOW);
        chan.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        chan.setBypassDnd(false);
        chan.setShowBadge(false);
        NotificationManager service = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        service.createNotificationChannel(chan);
        return NOTIFICATION_CHANNEL_ID;
    }

    private void startTimer(){

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1){
            showForegroundNotification();
        }

        // Drops any runnable posted by an earlier start that has not run yet, so only the one
        // built below creates a timer.
        handler.removeCallbacks(timerRunnable);
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                // Created inside the runnable so it is built on the main thread, whose looper then
                // delivers its ticks and finish.
                countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
                    @Override
                    public void onFinish() {
                        Log.d(SessionTimerService.class.getSimpleName(), "Finishing timer!");
                        Intent intent = new Intent();
                        intent.setAction(timerAction);
                        intent.putExtra("STATE", UtilitySharedPreference.SessionTimerState.STOPPED.ordinal());
                        // The state is stored before the broadcast, so a receiver that reads the
                        // preference on STOPPED sees the new value.
                        UtilitySharedPreference.setTimerState(UtilitySharedPreference.SessionTimerState.STOPPED.ordinal(), SessionTimerService.this.context);
                        SessionTimerService.this.sendBroadcast(intent);
                        SessionTimerService.this.stopSelf();
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        Intent intent = new Intent();
                        intent.setAction(timerAction);
                        intent.putExtra("STATE", UtilitySharedPreference.SessionTimerState.STARTED.ordinal());
                        intent.putExtra("TIME", millisUntilFinished);
                        SessionTimerService.this.sendBroadcast(intent);
                    }
                }.start();
            }
        };

        // Cancelling the old timer before posting keeps a repeated start from running two
        // countdowns at once; the new one starts from the full timeout.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
        handler.removeCallbacks(timerRunnable);
        handler.post(timerRunnable);
    }

}
