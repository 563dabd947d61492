package com.example.javautility;

import android.util.Log;

/**
 * Debug-level logging under the fixed tag "ytlog", switched by YatraLogger's flag; null messages
 * are dropped.
 */
public class DebugLog {

	public static void log(String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.d("ytlog", msg);
		}
	}
}
