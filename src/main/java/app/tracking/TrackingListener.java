/*
 * Receives tracking calls: named events with a Bundle, screen names, a user number, errors with
 * code and location, extra Bundles, and a start signal.
 */
package app.tracking;

import android.os.Bundle;

public interface TrackingListener {

    void onEvent(String name, Bundle bundle);
    void onScreen(String screenName);
    void onUserId(String userNo);
    void onError(int code, String message, String location);
    void onExtras(Bundle extras);
    void onStarted();
}
