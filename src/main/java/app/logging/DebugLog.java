/*
 * Thin gate over android.util.Log: every method writes only when the shared static switch is on
 * and the message is non-null, and otherwise returns silently. The untagged variants all log under
 * the fixed tag "ytlog", while the Tagged variants pass the caller's tag through unchanged.
 */
package app.logging;

import android.util.Log;

public class DebugLog {
	/**
	 * Defaults to true, so logging is active until setEnabled(false) is called; because it is
	 * static, one call changes behaviour for every caller in the process.
	 */
	protected static boolean enabled = true;

	public static void debug(String debugMsg) {
		if (enabled && debugMsg != null) {
			Log.d("ytlog", debugMsg);
		}
	}

	public static void debugTagged(String TAG, String debugMsg) {
		if (enabled && debugMsg != null)
			Log.d(TAG, debugMsg);
	}

	public static void error(String errorMsg) {
		if (enabled && errorMsg != null) {
			Log.e("ytlog", errorMsg);
		}
	}

	public static void infoTagged(String TAG, String infoMsg) {
		if (enabled && infoMsg != null) {
			Log.i(TAG, infoMsg);
		}
	}

	public static void info(String infoMsg) {
		if (enabled && infoMsg != null) {
			Log.i("ytlog", infoMsg);
		}
	}

	public static void errorTagged(String TAG, String errorMsg) {
		if (enabled && errorMsg != null) {
			Log.e(TAG, errorMsg);
		}
	}
	
	public static void verboseTagged(String TAG, String msg) {
		if (enabled && msg != null) {
			Log.v(TAG, msg);
		}
	}

	public static void warn(String warnMsg) {
		if (enabled && warnMsg != null) {
			Log.w("ytlog", warnMsg);
		}
	}

	public static void warnTagged(String TAG, String warnMsg) {
		if (enabled && warnMsg != null) {
			Log.w(TAG, warnMsg);
		}
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		DebugLog.enabled = enabled;
	}
}
