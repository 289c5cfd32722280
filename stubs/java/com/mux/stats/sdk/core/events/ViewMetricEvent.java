// Stand-in for the Mux core SDK (com.mux:stats.muxcore, served only from Mux's own repository),
// written for the in-tree copies of its event handlers (com.mux.stats.sdk.core.handlers).
// Carries updated metrics of the current view, such as watch time or seek counts.
package com.mux.stats.sdk.core.events;

import com.mux.stats.sdk.core.model.ViewData;

public class ViewMetricEvent extends Event {

    private final ViewData viewData;

    public ViewMetricEvent(ViewData viewData) {
        super("viewmetric");
        this.viewData = viewData;
    }

    public ViewData getViewData() {
        return viewData;
    }
}
