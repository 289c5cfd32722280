// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// The player's state when an event happened.
package com.mux.stats.sdk.core.model;

public class PlayerData {

    private Long mediaTime;

    /** The playhead position in the media, in milliseconds; null when unknown. */
    public Long getMediaTime() {
        return mediaTime;
    }

    public void setMediaTime(Long mediaTime) {
        this.mediaTime = mediaTime;
    }
}
