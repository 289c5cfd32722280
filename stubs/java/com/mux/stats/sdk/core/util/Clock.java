// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Wall-clock time for the handlers.
package com.mux.stats.sdk.core.util;

public class Clock {

    /** Milliseconds since the epoch. */
    public long now() {
        return System.currentTimeMillis();
    }
}
