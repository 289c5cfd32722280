// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Reports the start of a seek found from the playhead jumping.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class SeekStartedEvent extends PlaybackEvent {

    public SeekStartedEvent(PlayerData playerData) {
        super("seekstart", playerData);
    }
}
