// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no
// registry serves here: traces are timed and kept in memory only, nothing is uploaded. Only the
// members the app calls.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean performanceCollectionEnabled = true;

    protected FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    /** Creates a trace that is not started yet. */
    public Trace newTrace(String traceName) {
        return new Trace(traceName);
    }

    /** Creates and starts a trace. */
    public static Trace startTrace(String traceName) {
        Trace trace = getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        performanceCollectionEnabled = enable;
    }
}
