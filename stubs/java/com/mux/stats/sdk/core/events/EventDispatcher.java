// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Receives the events a handler emits.
package com.mux.stats.sdk.core.events;

public interface EventDispatcher {

    void dispatch(Event event);
}
