/*
 * A broadcast receiver whose onReceive ignores both the context and the intent it receives.
 */
package com.zalritro.base.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IntentReceiver extends BroadcastReceiver{
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
