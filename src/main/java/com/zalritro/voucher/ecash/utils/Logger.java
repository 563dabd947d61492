/*
 * Static logging gates: each call writes only when the DEBUG constant and the caller's isShowLogs
 * flag are both true. d sends to android.util.Log.d, e to DebugLog.infoTagged and v to
 * DebugLog.verboseTagged. The Context overloads use the context's simple class name as the tag and
 * write nothing for a null context.
 */
package com.zalritro.voucher.ecash.utils;

import android.content.Context;
import android.util.Log;

import app.logging.DebugLog;

public class Logger {

    /**
     * A compile-time constant; if set to false, every method below becomes a no-op.
     */
    private static final boolean DEBUG = true;

    public static void d(String tag, String msg, boolean isShowLogs) {
        if (DEBUG && isShowLogs) Log.d(tag, msg);
    }

    public static void d(Context context, String msg, boolean isShowLogs) {
        if (DEBUG && isShowLogs && context != null)
            Log.d(context.getClass().getSimpleName(), msg);
    }

    public static void e(String tag, String msg, boolean isShowLogs) {
        if (DEBUG && isShowLogs) DebugLog.infoTagged(tag, msg);
    }

    public static void e(Context context, String msg, boolean isShowLogs) {
        if (DEBUG && isShowLogs && context != null)
            DebugLog.infoTagged(context.getClass().getSimpleName(), msg);
    }

    public static void v(String tag, String msg, boolean isShowLogs) {
        if (DEBUG && isShowLogs) DebugLog.verboseTagged(tag, msg);
    }

    public static void v(Context context, String msg, boolean isShowLogs) {
        if (DEBUG && isShowLogs && context != null)
            DebugLog.verboseTagged(context.getClass().getSimpleName(), msg);
    }
}
