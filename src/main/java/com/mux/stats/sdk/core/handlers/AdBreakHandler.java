/*
 * Keeps one flag that adbreakstart raises and play, playing, internalseeking or viewend lower, so
 * subclasses can tell whether an ad break is underway.
 */
package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;

/**
 * Tracks whether an ad break is in progress.
 */
public class AdBreakHandler extends BaseEventHandler {
    /**
     * Starts false, so playback counts as outside an ad break until adbreakstart arrives.
     */
    protected boolean adBreakActive = false;
    public AdBreakHandler(EventDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    protected void onPlaybackEvent(PlaybackEvent event) {
        switch (event.getType()) {
            case "adbreakstart":
                adBreakActive = true;
                break;

            case "play":
            case "playing":
            case "internalseeking":
            case "viewend":
                adBreakActive = false;
                break;
            default:
                break;
        }
    }

}
