/*
 * Counts completed seeks and measures their length from view-data timestamps. An internalseeking
 * event opens a seek and emits one seeking event, and a seeked event closes it and emits the
 * running count, total and maximum duration as view metrics. The two helpers share the start time
 * and the in-progress flag, so events must come as seeking first, then seeked.
 */
package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.ViewMetricEvent;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;
import com.mux.stats.sdk.core.events.playback.SeekingEvent;
import com.mux.stats.sdk.core.model.ViewData;

/**
 * Handles tracking the number and duration of seeks during playback.
 */
public class SeekDurationHandler extends BaseEventHandler {

    /**
     * Zero means no seek is open, and finishSeek counts nothing while it is zero.
     */
    private long seekStartTime = 0;
    private boolean seekInProgress = false;
    private int seekCount = 0;
    private long totalSeekDuration = 0;
    private long maxSeekDuration = 0;



     public SeekDurationHandler (EventDispatcher dispatcher) {
         super(dispatcher);
     }

    @Override
    protected void onPlaybackEvent(PlaybackEvent event) {

        String eventType = event.getType();
        if (eventType == "internalseeking") {
            this.startSeek(event.getViewData().getTimestamp(), event);
        }
        else if (eventType == "seeked") {
            this.finishSeek(event.getViewData().getTimestamp());
        }
    }

    private void finishSeek(Long timestamp) {
        if (seekStartTime > 0) {
            seekCount++;
            long myCurrentSeekDuration = timestamp - seekStartTime;
            totalSeekDuration += myCurrentSeekDuration;
            if (myCurrentSeekDuration > this.maxSeekDuration) {
                this.maxSeekDuration = myCurrentSeekDuration;
            }

            ViewData data = new ViewData();
                data.setSeekingCount(seekCount);
                data.setTotalSeekDuration(this.totalSeekDuration);
                data.setMaxSeekDuration(maxSeekDuration);
            this.emit(new ViewMetricEvent(data));
        }
        // Cleared even when nothing was counted, so a second seeked in a row is ignored.
        this.seekInProgress = false;
        this.seekStartTime = 0;
    }


    private void startSeek(Long timestamp, PlaybackEvent event) {
        if (this.seekInProgress == false) {
            this.seekInProgress = true;
            PlaybackEvent seekEvent = new SeekingEvent(event.getPlayerData());
            seekEvent.setViewData(event.getViewData());
            this.emit(seekEvent);
        }
        // Each repeated seeking event moves the start forward: seeking at 4000, seeking again at
        // 4300 and seeked at 4800 give a 500 duration.
        this.seekStartTime = timestamp;
    }
}
