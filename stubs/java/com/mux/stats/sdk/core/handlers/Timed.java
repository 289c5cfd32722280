// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// A handler that measures time with its own clock. (Used without an import by the handlers, so
// it lives in their package.)
package com.mux.stats.sdk.core.handlers;

public interface Timed {

    long getCurrentTime();
}
