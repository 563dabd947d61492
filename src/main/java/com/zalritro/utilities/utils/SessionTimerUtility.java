/*
 * Applies session-timer broadcasts to the UI. showHideSessionTimerStrip switches a view between
 * VISIBLE and GONE. updateOnSessionBroadcast reads the remaining milliseconds and a state from an
 * Intent and logs them; only for the STARTED state does it pass them to updateTimer, which writes
 * a countdown message into a TextView. States are compared with the ordinals of
 * UtilitySharedPreference.SessionTimerState.
 */
package com.zalritro.utilities.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.zalritro.utilities.R;

public class SessionTimerUtility {



    /**
     * A null view is ignored in both branches. GONE, unlike INVISIBLE, also gives up the strip's
     * layout space.
     */
    public static void showHideSessionTimerStrip(View view, boolean showTimerTrack) {
        if (showTimerTrack) {
            if (view != null){
                view.setVisibility(View.VISIBLE);
            }
        } else {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public static void updateOnSessionBroadcast(Context context,
                                                Intent intent, View text){

        // Missing extras default to -1, and a state of -1 matches no branch, so such a broadcast
        // changes nothing.
        long timeRemaining = intent.getLongExtra("TIME", -1);
        int timerState = intent.getIntExtra("STATE", -1);


        // Example: 125000 ms gives 2 minutes and 5 seconds.
        int minutes = (int) timeRemaining / 60000;
        int seconds = (int) (timeRemaining % 60000 / 1000);

        if (timerState == UtilitySharedPreference.SessionTimerState.STARTED.ordinal()) {
            Log.d(context.getPackageName(),
                    "Time remaining : " + minutes + " min " + seconds + " sec");
            updateTimer(timerState, timeRemaining, context, text);
        } else if (timerState == UtilitySharedPreference.SessionTimerState.STOPPED.ordinal()) {
            // Nothing to do when the timer has stopped
        }
    }

    private static void updateTimer(int state, long timeRemaining, Context context, View tv) {
        int minutes = (int) timeRemaining / 60000;
        int seconds = (int) (timeRemaining % 60000 / 1000);

        // The view must be a TextView or null, because any other View makes this cast throw
        // ClassCastException.
        final TextView textView = (TextView)tv;
        if(textView != null) {
            // 1 is the STARTED ordinal, the value updateOnSessionBroadcast passes. The resource
            // takes minutes, then seconds, as its format arguments.
            if (state == 1) {

                textView.setText(context.getString(R.string.session_expiry_timer_msg, minutes,seconds));

            } else if (state == 0) {
                textView.setText(context.getString(R.string.session_expired_msg));
            }
        }
    }

}
