/*
 * Wraps the loading list item, whose root is itself a ProgressBar, so bind performs no child
 * lookups. Both the root and progressbarRecycler refer to that same view.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressbarRecycler;

  private RecyclerItemLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressbarRecycler) {
    this.rootView = rootView;
    this.progressbarRecycler = progressbarRecycler;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because it is used directly below.
    View root = inflater.inflate(R.layout.recycler_item_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLoadingBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass through both casts and reach the constructor. This way
    // the failure happens at once and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a ProgressBar. This is the same
    // object passed as rootView on the next line.
    ProgressBar progressbarRecycler = (ProgressBar) rootView;

    return new RecyclerItemLoadingBinding((ProgressBar) rootView, progressbarRecycler);
  }
}
