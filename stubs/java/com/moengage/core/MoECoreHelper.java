// Stand-in for MoEngage's core helper (com.moengage.core.MoECoreHelper, a Kotlin object used
// here through INSTANCE), which no package registry serves. Logging out forgets the user's
// attributes held by the analytics stand-in and counts the logout.
package com.moengage.core;

import android.content.Context;

import com.moengage.core.analytics.MoEAnalyticsHelper;

public final class MoECoreHelper {

    public static final MoECoreHelper INSTANCE = new MoECoreHelper();

    private int logoutCount;

    private MoECoreHelper() {
    }

    public synchronized void logoutUser(Context context) {
        MoEAnalyticsHelper.INSTANCE.clearUser();
        logoutCount++;
    }

    public synchronized int getLogoutCount() {
        return logoutCount;
    }
}
