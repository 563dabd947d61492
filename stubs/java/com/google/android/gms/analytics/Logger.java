// Stand-in for Google Analytics' SDK logger (com.google.android.gms.analytics.Logger), which no
// package registry serves: it holds the log level the app sets.
package com.google.android.gms.analytics;

public final class Logger {

    private volatile int logLevel;

    Logger() {
    }

    public void setLogLevel(int level) {
        logLevel = level;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
