package com.example.javautility;

import android.util.Log;

/**
 * Level-named logging, switched by YatraLogger's flag; null messages are dropped. The untagged
 * form logs under "ytlog".
 */
public class Logger {

	public static void debug(String tag, String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.d(tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.i(tag, msg);
		}
	}

	public static void error(String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.e("ytlog", msg);
		}
	}
}
