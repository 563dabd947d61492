/*
 * Shows the splash layout, asks the paired phone whether a user is logged in, and then opens
 * ActivityHome. Two delayed tasks race to do the launch: a 4000 ms fallback posted in onCreate,
 * and a shorter one posted when the login answer arrives that keeps the splash up for at least
 * 2000 ms from onCreate. The isActivityLaunched flag lets only the first task to run start the
 * home screen.
 */
package com.zalritro.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.example.javautility.YatraLogger;
import com.zalritro.base.R;
import com.zalritro.base.sync.WearSync;

import java.util.Calendar;

public class ActivitySplash extends ActivityBase {

    /**
     * Set by whichever delayed task runs first, so the other task finds it true and does nothing.
     */
    private boolean isActivityLaunched = false;
    private long timeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Calendar calendar = Calendar.getInstance();
        // Start time that onUserLoggedInorOut uses to measure how long the splash has already been
        // visible.
        timeStamp = calendar.getTimeInMillis();

        // Fallback so the home screen still opens if no login answer arrives within 4000 ms.
        final Handler forcedWaitingHandler = new Handler();
        forcedWaitingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActivityLaunched) {
                    isActivityLaunched = true;
                    launchActivity();
                }
            }
        }, 4000);
    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onActivityStart() {
        WearSync.requestIsUserLoggedInOrNot(mGoogleApiClient);
    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onUserLoggedInorOut(boolean response) {
        long currentTimeStamp = Calendar.getInstance().getTimeInMillis();
        long diffInMillis = currentTimeStamp - timeStamp;


        // Worked example: an answer 500 ms after onCreate gives a delay of 1500, so the splash
        // lasts 2000 ms in all; an answer at 2500 ms gives 0, so the launch is posted to run at
        // once.
        long delay = 0;

        if (diffInMillis <= 2000L) {
            delay = 2000L - diffInMillis;
        }
        YatraLogger.d("diff in seconds" + diffInMillis + "   :::::delay time:::" + delay);
        final Handler forcedWaitingHandler = new Handler();
        forcedWaitingHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isActivityLaunched) {
                    isActivityLaunched = true;
                    launchActivity();
                }
            }
        }, delay);

    }

    public synchronized void launchActivity() {
        try {
            startActivity(new Intent(ActivitySplash.this, ActivityHome.class));
            // finish closes the splash, so going back from the home screen does not return here.
            finish();
        } catch (Exception ex) {
            YatraLogger.e(ex.getMessage());
        }
    }


}
