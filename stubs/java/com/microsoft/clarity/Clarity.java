// Stand-in for Microsoft Clarity's entry point (com.microsoft.clarity.Clarity), which no package
// registry serves. It records the config and the custom user id it is given; no session is
// captured and nothing is uploaded.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {

    private static volatile ClarityConfig config;
    private static volatile String customUserId;

    private Clarity() {
    }

    /** Remembers the config; true once a config has been given. */
    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        return clarityConfig != null;
    }

    /** Kept only after initialize; false (and nothing kept) before it or for an empty id. */
    public static boolean setCustomUserId(String userId) {
        if (config == null || userId == null || userId.isEmpty()) {
            return false;
        }
        customUserId = userId;
        return true;
    }

    public static ClarityConfig getConfig() {
        return config;
    }

    public static String getCustomUserId() {
        return customUserId;
    }
}
