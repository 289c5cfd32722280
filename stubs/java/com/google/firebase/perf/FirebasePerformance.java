// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance Monitoring; the
// only served version drags in libraries this build cannot link). Traces are measured in the
// process and not uploaded anywhere.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
