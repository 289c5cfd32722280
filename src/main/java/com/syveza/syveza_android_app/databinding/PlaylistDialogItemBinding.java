/*
 * Binds one playlist dialog row, a LinearLayout root with the playlisName text view, to typed
 * fields. inflate inflates the row unattached and defers to bind, which fails fast when the text
 * view is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class PlaylistDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView playlisName;

  private PlaylistDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView playlisName) {
    this.rootView = rootView;
    this.playlisName = playlisName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the row is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.playlist_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistDialogItemBinding bind(@NonNull View rootView) {
    int id = R.id.playlis_name;
    TextView playlisName = ViewBindings.findChildViewById(rootView, id);
    if (playlisName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast rather than looked up, so the row layout must have a LinearLayout at its
    // top or this throws ClassCastException.
    return new PlaylistDialogItemBinding((LinearLayout) rootView, playlisName);
  }
}
