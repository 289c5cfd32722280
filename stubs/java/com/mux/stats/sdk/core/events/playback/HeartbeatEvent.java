// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Sent while playback goes on and nothing else was reported for a while.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.model.PlayerData;

public class HeartbeatEvent extends PlaybackEvent {

    public HeartbeatEvent(PlayerData playerData) {
        super("heartbeat", playerData);
    }
}
