// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Reports the end of a seek found from the playhead jumping.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class SeekEndedEvent extends PlaybackEvent {

    public SeekEndedEvent(PlayerData playerData) {
        super("seekend", playerData);
    }
}
