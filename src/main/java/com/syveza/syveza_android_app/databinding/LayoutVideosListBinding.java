/*
 * Binds a list layout whose only tracked child is an Epoxy recycler view. inflate inflates the
 * layout and delegates to bind, which either returns a binding holding the root and the recycler
 * or throws.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.syveza.syveza_android_app.R;

public final class LayoutVideosListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView recyclerviewVideosList;

  private LayoutVideosListBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView recyclerviewVideosList) {
    this.rootView = rootView;
    this.recyclerviewVideosList = recyclerviewVideosList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_videos_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideosListBinding bind(@NonNull View rootView) {
    int id = R.id.recyclerview_videos_list;
    EpoxyRecyclerView recyclerviewVideosList = ViewBindings.findChildViewById(rootView, id);
    if (recyclerviewVideosList == null) {
      // getResourceName turns the numeric id into its resource name, so the NullPointerException
      // message says which view the layout lacks.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutVideosListBinding((LinearLayout) rootView, recyclerviewVideosList);
  }
}
