/*
 * Binds five views of a PlayerFragment's layout into the fragment's fields and drops them again on
 * unbind. Construction must follow inflation of a layout that holds these ids. unbind is
 * single-use and nulls exactly the fields the constructor filled, so the fragment no longer keeps
 * references to views it has let go.
 */
package com.syveza.syveza_android_app.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.R;

public class PlayerFragment_ViewBinding implements Unbinder {
    private PlayerFragment target;

    @UiThread
    public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the view is not of the requested
        // class, naming the field in the message, so a layout change shows up at bind time rather
        // than as a later null.
        target.coverArtFrame = Utils.findRequiredViewAsType(source, R.id.frame_player_cover_art, "field 'coverArtFrame'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_player, "field 'toolbar'", MaterialToolbar.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.imageview_player_cover, "field 'coverImage'", ImageView.class);
        target.controlsLayout = Utils.findRequiredViewAsType(source, R.id.layout_controls, "field 'controlsLayout'", LinearLayout.class);
        target.addToLibraryButton = Utils.findRequiredViewAsType(source, R.id.button_add_to_library, "field 'addToLibraryButton'", AppCompatImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PlayerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coverArtFrame = null;
        target.toolbar = null;
        target.coverImage = null;
        target.controlsLayout = null;
        target.addToLibraryButton = null;
    }
}
