// Stand-in for WebEngage's JavaScript bridge (com.webengage.sdk.android.bridge.
// WebEngageMobileBridge), which no package registry serves. The app only adds it to a WebView
// as a JavaScript interface; this stand-in offers pages no calls.
package com.webengage.sdk.android.bridge;

import android.content.Context;

public class WebEngageMobileBridge {

    private final Context context;

    public WebEngageMobileBridge(Context context) {
        this.context = context;
    }
}
