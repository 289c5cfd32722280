/*
 * Gives typed access to the views of the fragment_radio layout: app bar, toolbar, swipe-refresh
 * container, view switcher and recycler view, all under a RelativeLayout root. The inflate methods
 * build the view tree and pass it to bind. The bind method looks up each required child by ID and
 * stops at the first missing one. The binding only holds references and does no other work.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.syveza.syveza_android_app.R;

public final class FragmentRadioBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbarRadio;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Kept private and exposed through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final ViewSwitcher switcher;
    @NonNull
    public final Toolbar toolbarRadio;

    private FragmentRadioBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appbarRadio, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewSwitcher switcher, @NonNull Toolbar toolbarRadio) {
        this.rootView = rootView;
        this.appbarRadio = appbarRadio;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.switcher = switcher;
        this.toolbarRadio = toolbarRadio;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller must add getRoot to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRadioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot, so the returned view is the layout's own root and
        // the parent only supplies layout params. This keeps root castable to RelativeLayout in
        // bind. When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_radio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRadioBinding bind(@NonNull View rootView) {
        // Tracks the view being looked up so a missing one can be named in the exception
        int id = R.id.appbar_radio;
        AppBarLayout appbarRadio = (AppBarLayout) rootView.findViewById(R.id.appbar_radio);
        if (appbarRadio != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.swipe_refresh;
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
                if (swipeRefresh != null) {
                    id = R.id.switcher;
                    ViewSwitcher switcher = (ViewSwitcher) rootView.findViewById(R.id.switcher);
                    if (switcher != null) {
                        id = R.id.toolbar_radio;
                        Toolbar toolbarRadio = (Toolbar) rootView.findViewById(R.id.toolbar_radio);
                        if (toolbarRadio != null) {
                            // The cast requires a RelativeLayout root; binding any other view type
                            // throws ClassCastException.
                            return new FragmentRadioBinding((RelativeLayout) rootView, appbarRadio, recyclerView, swipeRefresh, switcher, toolbarRadio);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID. For
        // example, if swipe_refresh is absent, the message names swipe_refresh's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
