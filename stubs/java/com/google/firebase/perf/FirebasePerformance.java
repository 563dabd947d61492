// Stand-in for Firebase Performance Monitoring's entry point
// (com.google.firebase.perf.FirebasePerformance), which no package registry serves. Traces are
// timed and kept in memory; nothing is uploaded.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> stoppedTraces = Collections.synchronizedList(new ArrayList<Trace>());
    private volatile boolean collectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** Creates a trace named traceName and starts its clock. */
    public static Trace startTrace(String traceName) {
        Trace trace = new Trace(traceName, INSTANCE);
        trace.start();
        return trace;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    /** Traces stopped while collection was enabled, oldest first. */
    public List<Trace> getStoppedTraces() {
        synchronized (stoppedTraces) {
            return new ArrayList<>(stoppedTraces);
        }
    }

    /** Called by a trace when it stops. */
    public void onTraceStopped(Trace trace) {
        if (collectionEnabled) {
            stoppedTraces.add(trace);
        }
    }
}
