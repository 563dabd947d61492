/*
 * Static helpers for Android screen-reader support: one checks whether a TalkBack-type service is
 * among the enabled accessibility services, and the others change how a view is focused or
 * announced. The two delegate-installing methods each call ViewCompat.setAccessibilityDelegate,
 * which holds one delegate per view, so calling both on the same view leaves only the later one in
 * effect. The focus helper posts its work to the main thread, so it can be called from any thread.
 */
package com.zalritro.appcommons.utils;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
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

    public static boolean isTalkBackEnabled(Context context) {
        // A null manager from getSystemService falls through to the final false.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if(accessibilityManager != null) {
            List<AccessibilityServiceInfo> accessibilityServices =
                    accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            for (AccessibilityServiceInfo info : accessibilityServices) {
                // Matches by substring on each service id, so any id containing one of these four
                // package names counts; null entries and empty ids are skipped.
                if (info != null && !TextUtils.isEmpty(info.getId()) && (info.getId().contains("com.google.android.marvin.talkback")
                        || info.getId().contains("com.samsung.accessibility.talkback") || info.getId().contains("com.samsung.android.accessibility.talkback")
                        || info.getId().contains("com.android.talkback"))) {
                    return true;
                }
            }
        }

        // Reached when no enabled service id matched, or when no accessibility manager was
        // available.
        return false;
    }

    public static void sendAccessibilityEventWithDelay(final View view) {
        // After a short delay, move accessibility focus to the view unless it already has focus.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // hasFocus checks input focus, not accessibility focus, so a view that already
                // holds input focus is left alone.
                if (!view.hasFocus()) {
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    // Sending the focus event alone does not move the screen reader's cursor; this
                    // action requests accessibility focus on the view.
                    view.performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null);
                }
            }
        }, 400);
    }

    public static void setupAccessibility(final View view, final String contentDescription) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // The default click action is removed and re-added with contentDescription as its
                // label, so the screen reader announces that text as the action instead of the
                // generic click wording.
                info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                info.setClickable(false);
                info.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, contentDescription));
            }
        });
    }

    public static void roleButton(View view) {
        ViewCompat.setAccessibilityDelegate(view, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Sets only the spoken role text; other node properties keep what the superclass
                // call produced.
                info.setRoleDescription("button");
            }
        });
    }




}
