// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// An event passed to the handlers; its type is a fixed name such as "play" or "internalseeking".
package com.mux.stats.sdk.core.events;

public abstract class Event {

    private final String type;

    protected Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** True for events about the player's playback (see PlaybackEvent). */
    public boolean isPlayback() {
        return false;
    }

    /** True for events that are reported on to the collector. */
    public boolean isTrackable() {
        return false;
    }
}
