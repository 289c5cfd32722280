// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// What every handler offers: it takes events, can be reset for a new view, and carries the
// sequence number it was registered with. (The handlers use it without an import, so it lives in
// their package.)
package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.Event;

public interface EventHandler {

    void handleEvent(Event event);

    void reset();

    int getSequenceNumber();

    void setSequenceNumber(int sequenceNumber);
}
