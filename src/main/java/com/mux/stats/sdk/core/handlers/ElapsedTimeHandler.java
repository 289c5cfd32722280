package com.mux.stats.sdk.core.handlers;

import java.util.HashSet;

import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.ViewMetricEvent;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;
import com.mux.stats.sdk.core.model.ViewData;
import com.mux.stats.sdk.core.util.Clock;

/**
 * Records the current time for every playback event other than heartbeats.
 */
public class ElapsedTimeHandler extends BaseEventHandler implements Timed {

    /**
     * Clock for retrieving times.
     */
    private Clock timer;

    /**
     * Set of known heartbeat events.
     */
    private HashSet<String> heartbeatEvents;

    {
        // The instance initializer runs before the constructor body, so the set is filled before
        // any event arrives.
        this.heartbeatEvents = new HashSet<String>();
        this.heartbeatEvents.add("internalheartbeat");
        this.heartbeatEvents.add("internalheartbeatend");
    }

    public ElapsedTimeHandler(EventDispatcher dispatcher) {
        super(dispatcher);
        this.setTimer(new Clock());
    }

    @Override
    protected void onPlaybackEvent(PlaybackEvent event) {
        // Every other playback event emits the current clock time as the view timestamp, one
        // metric event per call.
        if (!this.heartbeatEvents.contains(event.getType())) {
            // Heartbeat events are not tracked.
            ViewData datum = new ViewData();
                datum.setTimestamp(this.getCurrentTime());
            ViewMetricEvent watchTimeEvent = new ViewMetricEvent(datum);
            this.emit(watchTimeEvent);
        }
    }

    /**
     * @return the current time from the timer.
     */
    public long getCurrentTime() {
        return this.timer.now();
    }

    /**
     * @param timer
     *            the timer to set
     */
    public void setTimer(Clock timer) {
        this.timer = timer;
    }
}
