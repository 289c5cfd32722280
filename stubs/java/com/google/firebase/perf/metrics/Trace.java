// Stand-in for com.google.firebase.perf.metrics.Trace (Firebase Performance Monitoring, see
// FirebasePerformance): a named span of time with counters. When stopped, it is written to the
// log instead of being uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startTime = -1;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Long value = metrics.get(metricName);
        metrics.put(metricName, (value == null ? 0 : value) + incrementBy);
    }

    /** Ignored unless the trace was started; a trace is recorded once. */
    public void stop() {
        if (startTime < 0) {
            return;
        }
        Log.d("FirebasePerformance", "Trace " + name + ": "
                + (SystemClock.elapsedRealtime() - startTime) + " ms, " + metrics);
        startTime = -1;
    }
}
