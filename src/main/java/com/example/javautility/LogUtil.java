package com.example.javautility;

import android.util.Log;

/**
 * Logging helpers for the payment web screens, switched by YatraLogger's flag; null messages are
 * dropped. Untagged messages go under "ytlog".
 */
public class LogUtil {

	public static void log(String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.d("ytlog", msg);
		}
	}

	public static void logWithTag(String tag, String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Verbose level, for long dumps such as the keys of a form post.
	 */
	public static void logDetail(String tag, String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.v(tag, msg);
		}
	}

	public static void logError(String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.e("ytlog", msg);
		}
	}
}
