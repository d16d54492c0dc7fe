// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served by any registry
// here): a named timer with attributes and counters, kept in memory. Only the members the app
// calls.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private final Map<String, Long> metrics = new HashMap<>();
    private long startTimeMs = -1;
    private long stopTimeMs = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Starts the timer; a second start is ignored. */
    public synchronized void start() {
        if (startTimeMs < 0) {
            startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    /** Stops the timer; stopping a trace that never started or already stopped is ignored. */
    public synchronized void stop() {
        if (startTimeMs >= 0 && stopTimeMs < 0) {
            stopTimeMs = SystemClock.elapsedRealtime();
        }
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized String getAttribute(String attribute) {
        return attributes.get(attribute);
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current == null ? 0L : current) + incrementBy);
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value == null ? 0L : value;
    }

    /** Duration in milliseconds once stopped, else -1. */
    public synchronized long getDurationMs() {
        return stopTimeMs < 0 ? -1 : stopTimeMs - startTimeMs;
    }
}
