// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Data of the current view: its timestamp and the metrics the handlers measure. Only values that
// were set are held, so a ViewData can carry a partial update that update() merges into another.
package com.mux.stats.sdk.core.model;

import java.util.HashMap;
import java.util.Map;

public class ViewData {

    private final Map<String, Object> values = new HashMap<>();

    /** Copies every value set on other into this one. */
    public void update(ViewData other) {
        values.putAll(other.values);
    }

    public Long getTimestamp() {
        return (Long) values.get("timestamp");
    }

    public void setTimestamp(long timestamp) {
        values.put("timestamp", timestamp);
    }

    /** The view's watch time so far, as accumulated from heartbeats (see setTotalWatchTime). */
    public Long getWatchTime() {
        return (Long) values.get("totalWatchTime");
    }

    public void setTotalWatchTime(long totalWatchTime) {
        values.put("totalWatchTime", totalWatchTime);
    }

    public void setStartupTime(long startupTime) {
        values.put("startupTime", startupTime);
    }

    public void setSeekingCount(int seekingCount) {
        values.put("seekingCount", seekingCount);
    }

    public void setTotalSeekDuration(long totalSeekDuration) {
        values.put("totalSeekDuration", totalSeekDuration);
    }

    public void setMaxSeekDuration(long maxSeekDuration) {
        values.put("maxSeekDuration", maxSeekDuration);
    }

    public void setSeekCount(int seekCount) {
        values.put("seekCount", seekCount);
    }

    public void setTotalSeekTime(long totalSeekTime) {
        values.put("totalSeekTime", totalSeekTime);
    }

    public void setSeeksPerSecond(double seeksPerSecond) {
        values.put("seeksPerSecond", seeksPerSecond);
    }

    public void setSeekTimeRatio(double seekTimeRatio) {
        values.put("seekTimeRatio", seekTimeRatio);
    }

    @Override
    public String toString() {
        return "ViewData" + values;
    }
}
