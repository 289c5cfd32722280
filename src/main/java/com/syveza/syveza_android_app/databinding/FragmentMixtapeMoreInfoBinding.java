/*
 * Binds the two required children of the fragment_mixtape_more_info layout, an EpoxyRecyclerView
 * and a Toolbar, under a CoordinatorLayout root. Both inflate overloads go through bind. bind
 * returns a binding only when both lookups succeed, and otherwise throws naming the first absent
 * id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class FragmentMixtapeMoreInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerviewMixtapemoreinfo;

  @NonNull
  public final Toolbar toolbarMixtapemoreinfo;

  private FragmentMixtapeMoreInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull EpoxyRecyclerView recyclerviewMixtapemoreinfo,
      @NonNull Toolbar toolbarMixtapemoreinfo) {
    this.rootView = rootView;
    this.recyclerviewMixtapemoreinfo = recyclerviewMixtapemoreinfo;
    this.toolbarMixtapemoreinfo = toolbarMixtapemoreinfo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMixtapeMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMixtapeMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. With attachToParent true, the parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mixtape_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMixtapeMoreInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The recycler view is checked before the toolbar, so when both are absent the error names
    // recyclerview_mixtapemoreinfo.
    missingId: {
      id = R.id.recyclerview_mixtapemoreinfo;
      EpoxyRecyclerView recyclerviewMixtapemoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMixtapemoreinfo == null) {
        break missingId;
      }

      id = R.id.toolbar_mixtapemoreinfo;
      Toolbar toolbarMixtapemoreinfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMixtapemoreinfo == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException if the given root is of
      // another type.
      return new FragmentMixtapeMoreInfoBinding((CoordinatorLayout) rootView,
          recyclerviewMixtapemoreinfo, toolbarMixtapemoreinfo);
    }
    // The name is resolved through the root's own Resources, in the package:type/entry form, and
    // only the first missing view appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
