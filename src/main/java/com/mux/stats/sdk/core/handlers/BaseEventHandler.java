package com.mux.stats.sdk.core.handlers;

import com.mux.stats.sdk.core.events.Event;
import com.mux.stats.sdk.core.events.EventDispatcher;
import com.mux.stats.sdk.core.events.playback.PlaybackEvent;

/**
 * Base class for event handling.
 */
public class BaseEventHandler implements EventHandler {
    /**
     * Dispatcher that receives emitted events.
     */
    protected EventDispatcher dispatcher;

    /**
     * Sequence number of this handler.
     */
    private int sequenceNumber;

    /**
     * Creates a new handler.
     * 
     * @param dispatcher
     *            that will be receiving emitted events.
     */
    public BaseEventHandler(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Holds no state of its own, so there is nothing to clear here.
     */
    @Override
    public void reset() {
    }

    /**
     * @return the sequenceNumber
     */
    @Override
    public int getSequenceNumber() {
        return sequenceNumber;
    }

    /**
     * @param sequenceNumber
     *            the sequenceNumber to set
     */
    @Override
    public void setSequenceNumber(int sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    /**
     * Dispatches an event.
     * 
     * @param event
     *            to dispatch.
     */
    protected void emit(Event event) {
        this.dispatcher.dispatch(event);
    }

    /**
     * Handles a playback event.
     * 
     * @param event
     *            the playback event
     */
    protected void onPlaybackEvent(PlaybackEvent event) {

    }

    /**
     * Only playback events reach onPlaybackEvent; everything else is ignored here. Subclasses that
     * also need other events, such as trackable ones, override handleEvent itself.
     */
    @Override
    public void handleEvent(Event event) {
        if (event.isPlayback()) {
            onPlaybackEvent((PlaybackEvent) event);
        }
    }
}
