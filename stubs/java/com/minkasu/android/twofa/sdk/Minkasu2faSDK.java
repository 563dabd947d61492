// Stand-in for Minkasu's 2FA SDK (com.minkasu.android.twofa.sdk.Minkasu2faSDK), an SDK that no
// package registry serves. It offers no biometric second factor: init only remembers the config,
// nothing is attached to the WebView, and the bank page goes on as without Minkasu.
package com.minkasu.android.twofa.sdk;

import android.app.Activity;
import android.os.Build;
import android.webkit.WebView;

import com.minkasu.android.twofa.model.Config;

import java.io.File;

public final class Minkasu2faSDK {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su"
    };

    private static volatile Config lastConfig;

    private Minkasu2faSDK() {
    }

    public static void init(Activity activity, Config config, WebView webView) {
        lastConfig = config;
    }

    /** True when an su binary sits in one of the usual places. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** Android 6 (API 23) or newer, where fingerprint hardware can be used. */
    public static boolean isSupportedPlatform() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static Config getLastConfig() {
        return lastConfig;
    }
}
