/*
 * Adds up watch time from the gaps between internal heartbeat timestamps and emits the running
 * total after each added gap; other events are ignored.
 */
package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.ViewMetricEvent;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;
import com.mux.stats.sdk.core.model.ViewData;

/**
 * Handles watch time events.
 */

public class WatchTimeHandler extends BaseEventHandler {

    /**
     * Last time accumulated.
     */
    private long lastTime = 0;

    /**
     * Total watch time.
     */
    private long accumulatedTime = 0;

    public WatchTimeHandler(EventDispatcher dispatcher) {
        super(dispatcher);
    }

    private void accumulateWatchTime(long timestamp) {
        if (this.lastTime > 0) {
            this.accumulatedTime += timestamp - this.lastTime;
            ViewData watchTimeEvent = new ViewData();
                watchTimeEvent.setTotalWatchTime(this.accumulatedTime);
            this.emit(new ViewMetricEvent(watchTimeEvent));
        }
    }

    @Override
    protected void onPlaybackEvent(PlaybackEvent event) {
        long myTime = 0;
        String eventType = event.getType();
        if (eventType == "internalheartbeat") {
            myTime = event.getViewData().getTimestamp();
            this.accumulateWatchTime(myTime);
        } else if (eventType == "internalheartbeatend") {
            this.accumulateWatchTime(event.getViewData().getTimestamp());
        } else {
            return;
        }
        // After a heartbeat end myTime is still zero, so the next heartbeat only sets a new base.
        // Beats at 1000 and 11000 add 10000, an end at 13000 adds 2000, and a beat at 20000 adds
        // nothing.
        this.lastTime = myTime;
    }
}
