/*
 * Static accessibility helpers that work independently of one another. One detects whether a
 * screen-reader service is enabled, by matching service ids. Others set a view's accessibility
 * importance, relabel a view's click action, move focus to a view after a delay, and cap the font
 * scale. The boolean from isTalkBackEnabled is the kind of value focusOnMain takes.
 */
package com.zalritro.payment.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.List;

public class TalkBackUtils {

    /**
     * Checks enabled services of every feedback type and returns true at the first id containing
     * one of the listed screen-reader package names. A missing manager, an empty list or no match
     * gives false.
     */
    public static boolean isTalkBackEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(android.content.Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            List<AccessibilityServiceInfo> accessibilityServiceList = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo info : accessibilityServiceList) {
                if (info != null && !TextUtils.isEmpty(info.getId()) && (info.getId().contains("com.google.android.marvin.talkback") ||
                        info.getId().contains("com.samsung.accessibility.talkback") || info.getId().contains("com.samsung.android.accessibility.talkback") ||
                        info.getId().contains("com.android.talkback"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When screen reading is off, the view and all of its descendants are hidden from
     * accessibility. When it is on, the view is marked important so it can receive focus.
     */
    public static void focusOnMain(boolean isTalkBackEnabled, View view) {
        if (!isTalkBackEnabled) {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        } else {
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        }
    }
    /**
     * The delegate removes the default click action and marks the node non-clickable. It then adds
     * an action with the ACTION_CLICK id labelled with contentDescription, so that label is
     * offered instead of the generic one.
     */
    public static void setupAccessibility(View button, String contentDescription) {
        ViewCompat.setAccessibilityDelegate(button, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setClickable(false);

                // Add a custom action with a description
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, contentDescription));
            }
        });
    }
    /**
     * After 400 ms on the main thread, a view without input focus gets a focused event and
     * accessibility focus. A view that already has focus is left alone.
     */
    public static void sendAccessibilityEventWithDelay(View view) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!view.hasFocus()) {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    view.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            }
        }, 400);
    }
    /**
     * When the system scale is at or above limit, it is replaced by goal. For example, with limit
     * 1.3 and goal 1.15, a system scale of 1.5 becomes 1.15, while 1.2 is left unchanged and the
     * original context is returned.
     */
    public static Context adjustFontScalingForApp(Context context, float limit, float goal) {
        Context newContext = context;
        // Works on a copy so changing fontScale does not alter the live configuration object.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        float systemFontScale = configuration.fontScale;
        if (systemFontScale >= limit) {
            configuration.fontScale = goal;
            // On API 24 and above a new context is returned. Older versions update the given
            // context's resources in place and return that same context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                newContext = context.createConfigurationContext(configuration);
            } else {
                context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
            }
        }
        return newContext;
    }
}
