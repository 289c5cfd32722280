/*
 * Wraps one inflated recycler_item_playlist_compact row, whose root is a LinearLayout holding an
 * icon and a playlist name. inflate builds the tree from the layout resource and bind finds both
 * children, building the binding only when the two lookups succeed. Its name field shares the
 * textview_playlists_playlistname ID with the full playlist row in RecyclerItemPlaylistBinding, so
 * code that fills the name can use the same ID for either layout.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemPlaylistCompactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewPlaylistsIcon;

  @NonNull
  public final TextView textviewPlaylistsPlaylistname;

  private RecyclerItemPlaylistCompactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewPlaylistsIcon,
      @NonNull TextView textviewPlaylistsPlaylistname) {
    this.rootView = rootView;
    this.imageviewPlaylistsIcon = imageviewPlaylistsIcon;
    this.textviewPlaylistsPlaylistname = textviewPlaylistsPlaylistname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPlaylistCompactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlaylistCompactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null; inflating with attach set to false
    // keeps the returned view as the row root, not the parent.
    View root = inflater.inflate(R.layout.recycler_item_playlist_compact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlaylistCompactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // If the icon is absent, id stays R.id.imageview_playlists_icon and the name lookup never
    // runs. If only the name is absent, the icon is found and then discarded, and the exception
    // names the name view.
    missingId: {
      id = R.id.imageview_playlists_icon;
      ImageView imageviewPlaylistsIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistsIcon == null) {
        break missingId;
      }

      id = R.id.textview_playlists_playlistname;
      TextView textviewPlaylistsPlaylistname = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlaylistsPlaylistname == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups have
      // passed.
      return new RecyclerItemPlaylistCompactBinding((LinearLayout) rootView, imageviewPlaylistsIcon,
          textviewPlaylistsPlaylistname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
