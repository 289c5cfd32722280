/*
 * Infers seeks from internal heartbeats by comparing how far media time and view-data timestamps
 * move, and emits seek start and end events plus metrics for count, total time, seeks per second
 * and time ratio. handleHeartbeat saves a baseline and treats a heartbeat whose media time stands
 * still for 1000 or more as a stall. Explicit seeking, heartbeat end and resumed media time all
 * close the seek through finishSeekState, and reportSeekStats is the one place totals grow and
 * metrics are emitted.
 */
package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.ViewMetricEvent;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;
import com.mux.stats.sdk.core.events.playback.SeekEndedEvent;
import com.mux.stats.sdk.core.events.playback.SeekStartedEvent;
import com.mux.stats.sdk.core.model.ViewData;

/**
 * Handles tracking the number and duration of seeks during playback.
 */
public class SeekTracker extends AdBreakHandler {
    /**
     * Set by an explicit internalseeking event and cleared by seeked; while it is set, heartbeats
     * only close state.
     */
    private boolean isSeeking = false;
    /**
     * True from the heartbeat that emits a seek start until the close that emits its end, so one
     * stall yields one start event.
     */
    private boolean seekReported = false;
    private boolean isPlaying = false;
    /**
     * Baseline fields; lastPlayhead also moves on to each stalled heartbeat's timestamp, while
     * lastTimestamp stays at the baseline.
     */
    private Long lastPlayhead = null;
    private Long lastMediaTime = null;
    private Long lastTimestamp = null;
    private int seekCount = 0;
    private long totalSeekTime = 0;
    private double seeksPerSecond = 0;
    private double seekTimeRatio = 0;

    public SeekTracker(EventDispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * Extracts the timestamp from the view data of an event.
     * 
     * @param timestamp
     *            view data of the event
     * @return the timestamp
     */
    private long extractTimestamp(ViewData timestamp) {
        return timestamp.getTimestamp();
    }

    private void saveSeekState(PlaybackEvent event) {
        Long playhead = event.getViewData().getTimestamp();
        Long currentMediaTime = event.getPlayerData().getMediaTime();
        Long timestamp = event.getViewData().getTimestamp();
        if (playhead != null && currentMediaTime != null && timestamp != null) {
            lastPlayhead = playhead;
            lastMediaTime = currentMediaTime;
            lastTimestamp = timestamp;
        }
    }

    private void handleHeartbeat(PlaybackEvent event) {
        Long playhead = event.getViewData().getTimestamp();
        Long currentMediaTime = event.getPlayerData().getMediaTime();
        if (playhead == null || currentMediaTime == null) {
            return;
        }
        // Heartbeats are not analysed during a seek, during an ad break or before playing; any
        // open seek is closed instead.
        if (isSeeking || adBreakActive || !isPlaying) {
            finishSeekState(event);
            return;
        }
        // No saved state yet: report and save it.
        if (lastPlayhead == null) {
            reportSeekStats(event, 0);
            saveSeekState(event);
            return;
        }

        long timestamp = extractTimestamp(event.getViewData());

        // Moving media time means playback progressed, so any stall is closed and a new baseline
        // is taken.
        if (lastMediaTime != null && !lastMediaTime.equals(currentMediaTime)) {
            // Media time changed since the saved state.
            finishSeekState(event);
            saveSeekState(event);
            return;
        }
        if (!hasSeekState()) {
            return;
        }
        // Get time between heartbeat events.
        long timeBetweenHeartbeats = timestamp - lastTimestamp;
        // Don't handle small delays.
        if (timeBetweenHeartbeats >= 1000) {
            if (this.seekReported == false) {
                // We haven't reported this seek yet.
                this.seekReported = true;
                seekCount++;

                reportSeekStats(event, timeBetweenHeartbeats);
                PlaybackEvent seekEvent = new SeekStartedEvent(event.getPlayerData());
                seekEvent.setViewData(event.getViewData());
                this.emit(seekEvent);
            } else {
                // We have already reported the seek. Accumulate time but
                // don't emit new events.
                reportSeekStats(event, timestamp - lastPlayhead);
            }
        }

        // Keep up with timestamp.
        lastPlayhead = timestamp;
    }

    /**
     * Closes a reported or hidden seek using the event's timestamp, then clears the baseline; an
     * event without a timestamp only clears it.
     */
    private void finishSeekState(PlaybackEvent event) {

        // Finalize any current seeks.
        if (event.getViewData().getTimestamp() != null) {
            ViewData endTime = event.getViewData();
            long timestamp = this.extractTimestamp(endTime);
            // A reported stall ends here. In the example, media time resuming at 8000 adds 600,
            // for 3000 in total.
            if (seekReported) {
                // We knew we were seeking and have reported it.
                completeSeek(event, timestamp);
            } else if (lastPlayhead != null) {
                // Compare how far media time and real time advanced since the
                // saved state.
                Long mediaTime = event.getPlayerData().getMediaTime();
                if (mediaTime != null) {
                    // Returning here skips the clearing at the end of the method.
                    if (!hasSeekState()) {
                        return;
                    }
                    long mediaDeltaTime = asLong(mediaTime) - lastMediaTime;
                    // Adjust.
                    long realTimeDeltaTime = timestamp - lastTimestamp
                            - mediaDeltaTime;
                    // A seek is inferred when media time advanced but wall time ran more than 100
                    // ahead of it. A baseline of 10000 with media 2000, then 13000 with media
                    // 4000, gives 3000 minus 2000, a 1000 seek.
                    if (mediaDeltaTime > 0
                            && realTimeDeltaTime > 100) {
                        // Report the seek and emit both its start and its end.
                        seekCount++;
                        reportSeekStats(event, realTimeDeltaTime);
                        ViewData startTime = new ViewData();
                        startTime.update(endTime);
                        // The start is back-dated by the inferred length, so the example emits a
                        // start at 12000 and an end at 13000.
                        startTime.setTimestamp(timestamp - realTimeDeltaTime);
                        PlaybackEvent seekEvent = new SeekStartedEvent(event.getPlayerData());
                        seekEvent.setViewData(startTime);
                        this.emit(seekEvent);
                        startTime.setTimestamp(timestamp);
                        seekEvent = new SeekEndedEvent(event.getPlayerData());
                        seekEvent.setViewData(startTime);
                        this.emit(seekEvent);
                    } else {
                        // no seek to report
                        reportSeekStats(event, 0);
                    }
                }
            } else {
                // no seek to report
                reportSeekStats(event, 0);
            }
        }
        // Clear the saved state.
        lastPlayhead = null;
        lastMediaTime = null;
        lastTimestamp = null;
    }

    private long asLong(Long in) {
        return in;
    }

    private void reportSeekStats(PlaybackEvent event, long seekTime) {
        boolean dirty = false;
        // Only positive seek times grow the total. The ratios are recomputed from watch time once
        // a seek has been counted, and metrics are emitted if either changed.
        if (seekTime > 0) {
            this.totalSeekTime += seekTime;
            dirty = true;
        }
        if (event.getViewData().getWatchTime() != null && this.seekCount > 0) {
            dirty = true;
            // Example: 2 seeks, 3000 total seek time and watch time 60000 give about 0.0000333
            // seeks per unit and a ratio of 0.05.
            seeksPerSecond = (double) this.seekCount
                    / (event.getViewData().getWatchTime());
            seekTimeRatio = (double) this.totalSeekTime
                    / (event.getViewData().getWatchTime());
        }
        if (dirty) {
            ViewData valuesEvent = new ViewData();
            valuesEvent.setSeekCount(this.seekCount);
            valuesEvent.setTotalSeekTime(this.totalSeekTime);
            valuesEvent.setSeeksPerSecond(this.seeksPerSecond);
            valuesEvent.setSeekTimeRatio(this.seekTimeRatio);
            this.emit(new ViewMetricEvent(valuesEvent));
        }
    }

    private boolean hasSeekState() {
        return lastPlayhead != null && lastMediaTime != null
                && lastTimestamp != null;
    }

    @Override
    protected void onPlaybackEvent(PlaybackEvent event) {

        String eventType = event.getType();
        // Repeated internalseeking events are ignored until seeked, so only the first one closes
        // the heartbeat state.
        if (eventType == "internalseeking") {
            if (this.isSeeking) {
                return;
            }
            this.isSeeking = true;
            this.finishSeekState(event);
        } else if (eventType == "seeked") {
            // We have seeked.
            this.isSeeking = false;
        } else if (eventType == "playing") {
            this.isPlaying = true;
        } else if (eventType == "internalheartbeat") {
            this.handleHeartbeat(event);
        } else if (eventType == "internalheartbeatend") {
            this.isPlaying = false;
            this.finishSeekState(event);
        }
    }

    private void completeSeek(PlaybackEvent event, long timestamp) {
        // The reported seek is over.
        this.seekReported = false;
        // reporting seek
        reportSeekStats(event, timestamp - lastPlayhead);
        // no longer seeking, emit end event
        PlaybackEvent seekEvent = new SeekEndedEvent(event.getPlayerData());
        seekEvent.setViewData(event.getViewData());
        this.emit(seekEvent);
    }

}
