/*
 * Gives typed access to the view_mopub layout: a FrameLayout root holding a dismiss ImageView and
 * a MoPubView. inflate always inflates without attaching, adds the root to the parent itself only
 * when asked, and then hands the root to bind. bind looks up both children and throws with the
 * resource name of the first ID it cannot find.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mopub.mobileads.MoPubView;
import com.syveza.syveza_android_app.R;

public final class ViewMopubBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView dismissAd;

    @NonNull
    public final MoPubView moPubView;

    private ViewMopubBinding(@NonNull FrameLayout rootView, @NonNull ImageView dismissAd,
                             @NonNull MoPubView moPubView) {
        this.rootView = rootView;
        this.dismissAd = dismissAd;
        this.moPubView = moPubView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMopubBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMopubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which bind needs for its FrameLayout cast.
        View root = inflater.inflate(R.layout.view_mopub, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this line throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMopubBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets either failed lookup jump to one shared error path, with id still
        // holding the ID that was not found.
        missingId: {
            id = R.id.dismiss_ad;
            ImageView dismissAd = ViewBindings.findChildViewById(rootView, id);
            if (dismissAd == null) {
                break missingId;
            }

            id = R.id.mo_pub_view;
            MoPubView moPubView = ViewBindings.findChildViewById(rootView, id);
            if (moPubView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a FrameLayout.
            return new ViewMopubBinding((FrameLayout) rootView, dismissAd, moPubView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
