package com.zalritro.appcommons.utils;

import com.evnolia.mobile.EvnoliaEventLogger;

import java.util.HashMap;

public class YatraEvnoliaEventLogger extends EvnoliaEventLogger {

    /**
     * This static method hides EvnoliaEventLogger.logEvent rather than overriding it. The class
     * named at the call site decides which one runs.
     */
    public static void logEvent(final HashMap<String, String> evnoliaHashMap) {
        Runnable evnoliaRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };
        new Thread(evnoliaRunnable).start();
    }
}
