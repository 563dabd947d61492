// Stand-in for the Uber SDK's setup (com.uber.sdk.android.core.UberSdk), which no package
// registry serves: it keeps the default session configuration.
package com.uber.sdk.android.core;

import com.uber.sdk.rides.client.SessionConfiguration;

public final class UberSdk {

    private static volatile SessionConfiguration defaultConfiguration;

    private UberSdk() {
    }

    public static void initialize(SessionConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static boolean isInitialized() {
        return defaultConfiguration != null;
    }

    public static SessionConfiguration getDefaultSessionConfiguration() {
        return defaultConfiguration;
    }
}
