package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.Event;
import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.playback.HeartbeatEvent;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;
import com.mux.stats.sdk.core.model.PlayerData;
import com.mux.stats.sdk.core.util.Clock;

/**
 * Emits a heartbeat event while heartbeats keep running.
 */
public class HeartbeatWatcher extends BaseEventHandler implements Timed {

    /**
     * Last heartbeat time.
     */
    private long lastHeartbeatTime = 0;

    /**
     * Indicates heartbeats are currently running.
     */
    private boolean inHeartbeat = false;

    /**
     * Clock for retrieving times.
     */
    private Clock clock;

    public HeartbeatWatcher(EventDispatcher dispatcher) {
        super(dispatcher);
        this.clock = new Clock();
    }

    @Override
    public void handleEvent(Event event) {
        // Trackable events only reset the reference time. They never take the playback branch
        // here, so they cannot trigger a heartbeat.
        if (event.isTrackable()) {
            // Establish our index timestamp.
            this.lastHeartbeatTime = this.getCurrentTime();
        } else if (event.isPlayback()) {
            if (event.getType() == "internalheartbeat") {
                if (!this.inHeartbeat) {
                    // A new run of heartbeats starts with a zero reference time. The
                    // lastHeartbeatTime > 0 check below then blocks emission until a trackable
                    // event sets it.
                    this.lastHeartbeatTime = 0;
                }
                this.inHeartbeat = true;
            } else if (event.getType() == "internalheartbeatend") {
                this.inHeartbeat = false;
            }
            // See how much time passed since our last heartbeat.
            if (this.inHeartbeat
                    && this.lastHeartbeatTime > 0
                    && (this.lastHeartbeatTime + 10000) < getCurrentTime()) {
                // Emits only once the clock is more than 10000 past the reference time, then moves
                // the reference to now. For example, reference 5000 emits at 15001 and not before.
                this.lastHeartbeatTime = getCurrentTime();
                PlayerData playhead = ((PlaybackEvent) event).getPlayerData();
                this.emit(new HeartbeatEvent(playhead));
            }
        }
    }

    /**
     * @return the current time from the clock.
     */
    public long getCurrentTime() {
        return this.clock.now();
    }

}
