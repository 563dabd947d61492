// Stand-in for Firebase Performance's trace (com.google.firebase.perf.metrics.Trace), which no
// package registry serves: a named timer whose duration is kept once it stops.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import com.google.firebase.perf.FirebasePerformance;

public class Trace {

    private final String name;
    private final FirebasePerformance owner;
    private long startMillis = -1;
    private long durationMillis = -1;

    public Trace(String name, FirebasePerformance owner) {
        this.name = name;
        this.owner = owner;
    }

    public synchronized void start() {
        if (startMillis < 0) {
            startMillis = SystemClock.elapsedRealtime();
        }
    }

    /** Stops the clock; only the first stop of a started trace counts. */
    public void stop() {
        synchronized (this) {
            if (startMillis < 0 || durationMillis >= 0) {
                return;
            }
            durationMillis = SystemClock.elapsedRealtime() - startMillis;
        }
        owner.onTraceStopped(this);
    }

    public String getName() {
        return name;
    }

    /** Milliseconds between start and stop, or -1 while running. */
    public synchronized long getDurationMillis() {
        return durationMillis;
    }
}
