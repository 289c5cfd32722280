// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Reports that the viewer started seeking.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class SeekingEvent extends PlaybackEvent {

    public SeekingEvent(PlayerData playerData) {
        super("seeking", playerData);
    }
}
