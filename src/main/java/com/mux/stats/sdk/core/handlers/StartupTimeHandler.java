/*
 * Measures startup time as the gap from the first play to a later milestone and emits it as a view
 * metric. An integer state only moves forward, so each milestone is reported at most once, and a
 * milestone ranked below the current state is skipped.
 */
package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.ViewMetricEvent;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;
import com.mux.stats.sdk.core.model.ViewData;

/**
 * Handles tracking the time it takes to get into video playback.
 */
public class StartupTimeHandler extends BaseEventHandler {

    /**
     * Number to keep track of startup state.
     */
    private int startupState = 0;

    /**
     * Playback time.
     */
    private long playTime;

    /**
     * Playback start time.
     */
    private long playStartTime;


    public StartupTimeHandler(EventDispatcher dispatcher) {
        super(dispatcher);
    }

    private void dispatchStartup(long timestamp) {
        this.playTime = timestamp;
        ViewData watchTimeEvent = new ViewData();
            // Without a prior play the start time is zero, so the raw timestamp is reported.
            watchTimeEvent.setStartupTime(this.playTime - this.playStartTime);
            ViewMetricEvent valuesEvent = new ViewMetricEvent(watchTimeEvent);
        this.dispatcher.dispatch(valuesEvent);
    }

    @Override
    protected void onPlaybackEvent(PlaybackEvent event) {
        String eventType = event.getType();
        switch (eventType) {
            case "play":
                // Play records the start time but emits nothing; later play events keep the first
                // start.
                if (this.startupState < 1) {
                    this.startupState = 1;
                    this.playStartTime = event.getViewData().getTimestamp();
                }
                return;
            case "adbreakstart":
                if (this.startupState < 3) {
                    this.startupState = 3;
                } else {
                    return;
                }
                break;

            case "adplay":
                if (this.startupState < 4) {
                    this.startupState = 4;
                } else {
                    return;
                }
                break;

            case "adplaying":
                if (this.startupState < 5) {
                    this.startupState = 5;
                } else {
                    return;
                }
                break;

            case "playing":

                // Playing emits only from state 0 or 1. So with play at 1000 and adbreakstart at
                // 1200, 200 is emitted, and a later playing is ignored.
                if (this.startupState < 2) {
                    this.startupState = 2;
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        this.dispatchStartup(event.getViewData().getTimestamp());
    }
}
