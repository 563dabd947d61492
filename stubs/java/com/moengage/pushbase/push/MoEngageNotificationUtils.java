// Stand-in for the old MoEngage SDK's push helpers (com.moengage.pushbase.push.
// MoEngageNotificationUtils), which no package registry serves. A payload counts as MoEngage's
// when its "push_from" extra names MoEngage, as other senders name themselves in that key.
package com.moengage.pushbase.push;

import android.os.Bundle;

public final class MoEngageNotificationUtils {

    private MoEngageNotificationUtils() {
    }

    public static boolean isFromMoEngagePlatform(Bundle extras) {
        return extras != null && "moengage".equalsIgnoreCase(extras.getString("push_from"));
    }
}
