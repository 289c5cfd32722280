/*
 * Wires the toolbar, Epoxy list and view switcher of a VideosFragment to views found under a given
 * root view, and clears them later. The constructor must run against an inflated layout that holds
 * these ids. unbind then nulls the same three fields and can be called only once, because a second
 * call finds target null and throws.
 */
package com.syveza.syveza_android_app.features.video.list;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class VideosFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, after which null marks the bindings as cleared.
     */
    private VideosFragment target;

    @UiThread
    public VideosFragment_ViewBinding(VideosFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_videos, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_videos_list, "field 'recyclerView'", EpoxyRecyclerView.class);
        target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher_videos, "field 'viewSwitcher'", ViewSwitcher.class);
    }

    @Override
    public void unbind() {
        VideosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.viewSwitcher = null;
    }
}
