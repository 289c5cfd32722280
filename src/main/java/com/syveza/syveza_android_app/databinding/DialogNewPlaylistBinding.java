/*
 * Gives typed access to the new-playlist dialog layout, a FrameLayout root holding an EditText
 * exposed as playlistName. inflate builds the layout, optionally adds it to a parent, and passes
 * the root to bind. bind looks up the text field by id and throws if it is missing, so a returned
 * binding always has a non-null playlistName.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class DialogNewPlaylistBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts to FrameLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText playlistName;

  private DialogNewPlaylistBinding(@NonNull FrameLayout rootView,
      @NonNull EditText playlistName) {
    this.rootView = rootView;
    this.playlistName = playlistName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned unattached. A non-null parent only supplies matching layout
    // params.
    View root = inflater.inflate(R.layout.dialog_new_playlist, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewPlaylistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before the lookup, so the break leaves R.id.playlist_name in it for the error
    // path.
    missingId: {
      id = R.id.playlist_name;
      EditText playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      return new DialogNewPlaylistBinding((FrameLayout) rootView, playlistName);
    }
    // Uses the resource name of the missing id in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
