/*
 * Each logEvent call starts one new thread that runs the runnable built inside that call.
 */
package com.zalritro.toolkit.utils;

import com.evnolia.mobile.EvnoliaEventLogger;

import java.util.HashMap;

public class YatraEvnoliaEventLogger extends EvnoliaEventLogger {
    public static void logEvent(final HashMap<String, String> vizHashMap) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        new Thread(runnable).start();
    }

}
