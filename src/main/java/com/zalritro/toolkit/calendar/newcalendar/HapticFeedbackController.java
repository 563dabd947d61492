/*
 * start fetches the system Vibrator and stop drops it; tryVibrate looks it up again when it is
 * missing, so calls after stop still vibrate.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;

/**
 * A short vibration when a date is picked, at most one every 125 ms, between start() and stop() of
 * the picker.
 */
public class HapticFeedbackController {

    private static final int VIBRATE_DELAY_MS = 125;
    private static final int VIBRATE_LENGTH_MS = 5;

    private final Context mContext;
    private Vibrator mVibrator;
    private long mLastVibrate;

    public HapticFeedbackController(Context context) {
        mContext = context;
    }

    public void start() {
        mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void stop() {
        mVibrator = null;
    }

    @SuppressWarnings("deprecation")
    public void tryVibrate() {
        if (mVibrator == null) {
            start();
        }
        if (mVibrator != null && mVibrator.hasVibrator()) {
            long now = SystemClock.uptimeMillis();
            // Uptime in ms, and mLastVibrate starts at 0. For calls at 1000, 1100 and 1125, the
            // first and third vibrate and the second, only 100 ms after the first, is skipped.
            if (now - mLastVibrate >= VIBRATE_DELAY_MS) {
                mVibrator.vibrate(VIBRATE_LENGTH_MS);
                mLastVibrate = now;
            }
        }
    }
}
