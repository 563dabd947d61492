package com.example.javautility;

import android.util.Log;

/**
 * Static logger over android.util.Log, sharing YatraLogger's switch: nothing is written while
 * YatraLogger's logs are switched off or when the message is null.
 */
public class JavaUtilityLogger {

	/**
	 * The one-argument form logs at debug level under the fixed tag "ytlog".
	 */
	public static void log(String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.d("ytlog", msg);
		}
	}

	public static void log(String tag, String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.d(tag, msg);
		}
	}

	/**
	 * Logs a label and its value as one line, "label value", under "ytlog".
	 */
	public static void logValue(String label, String value) {
		if (YatraLogger.isShowLogs() && value != null) {
			Log.d("ytlog", label + value);
		}
	}
}
