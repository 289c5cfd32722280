/*
 * Looks up six views of a CommentsFragment's layout under a root view, stores them in the
 * fragment's fields and releases them on unbind. The constructor has to run after the layout is
 * inflated. unbind nulls every field the constructor set and works only once, because it clears
 * target before touching the fields.
 */
package com.syveza.syveza_android_app.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syveza.syveza_android_app.R;

public class CommentsFragment_ViewBinding implements Unbinder {
    private CommentsFragment target;

    @UiThread
    public CommentsFragment_ViewBinding(CommentsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_comments, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_comments, "field 'recyclerView'", RecyclerView.class);
        // The ids for the input box and the send button come from com.torviria.syveza.R rather
        // than the app's own R class, and each must still resolve to a view under source or the
        // lookup throws.
        target.writeACommentInput = Utils.findRequiredViewAsType(source, com.torviria.syveza.R.id.edittext_comments_input, "field 'writeACommentInput'", EditText.class);
        target.sendCommentButton = Utils.findRequiredViewAsType(source, com.torviria.syveza.R.id.button_comments_send, "field 'sendCommentButton'", ImageButton.class);
        target.noCommentsView = Utils.findRequiredViewAsType(source, R.id.linearlayout_comments_nocomments, "field 'noCommentsView'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_comments, "field 'progressBar'", ProgressBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommentsFragment target = this.target;
        // A second unbind finds target null and fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.writeACommentInput = null;
        target.sendCommentButton = null;
        target.noCommentsView = null;
        target.progressBar = null;
    }
}
