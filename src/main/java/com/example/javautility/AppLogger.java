package com.example.javautility;

import android.util.Log;

/**
 * Debug logging of the payment gateway screens. Like the other loggers of this package it writes
 * only while YatraLogger.isShowLogs() is on, and skips null messages.
 */
public class AppLogger {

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

	/** Verbose detail, such as request bodies. */
	public static void print(String tag, String msg) {
		if (YatraLogger.isShowLogs() && msg != null) {
			Log.v(tag, msg);
		}
	}
}
