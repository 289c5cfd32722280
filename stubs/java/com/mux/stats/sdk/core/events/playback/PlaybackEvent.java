// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// An event of the player, with the player's state and the view's data at that moment. Events
// whose type starts with "internal" (internalheartbeat, internalseeking, ...) are timing signals
// for the handlers; all others are reported on to the collector.
package com.mux.stats.sdk.core.events.playback;

import com.mux.stats.sdk.core.events.Event;
import com.mux.stats.sdk.core.model.PlayerData;
import com.mux.stats.sdk.core.model.ViewData;

public abstract class PlaybackEvent extends Event {

    private final PlayerData playerData;
    private ViewData viewData = new ViewData();

    protected PlaybackEvent(String type, PlayerData playerData) {
        super(type);
        this.playerData = playerData;
    }

    @Override
    public boolean isPlayback() {
        return true;
    }

    @Override
    public boolean isTrackable() {
        return !getType().startsWith("internal");
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public ViewData getViewData() {
        return viewData;
    }

    public void setViewData(ViewData viewData) {
        this.viewData = viewData;
    }
}
