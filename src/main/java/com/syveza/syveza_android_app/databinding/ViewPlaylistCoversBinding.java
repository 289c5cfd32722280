/*
 * Binds the seven ImageViews of the view_playlist_covers layout to final fields. Unlike the other
 * bindings here, its root is whatever view is handed to bind, not a view the layout creates. Its
 * single inflate method requires a parent, and the layout's views are added into that parent. bind
 * checks the seven ids in a fixed order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class ViewPlaylistCoversBinding implements ViewBinding {
  /**
   * Declared as a plain View because the root is the caller's container, passed through inflate or
   * bind with no cast to a specific layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageviewPlaylistcoversBottomleft;

  @NonNull
  public final ImageView imageviewPlaylistcoversBottomright;

  @NonNull
  public final ImageView imageviewPlaylistcoversFull;

  @NonNull
  public final ImageView imageviewPlaylistcoversLefthalf;

  @NonNull
  public final ImageView imageviewPlaylistcoversRighthalf;

  @NonNull
  public final ImageView imageviewPlaylistcoversTopleft;

  @NonNull
  public final ImageView imageviewPlaylistcoversTopright;

  private ViewPlaylistCoversBinding(@NonNull View rootView,
      @NonNull ImageView imageviewPlaylistcoversBottomleft,
      @NonNull ImageView imageviewPlaylistcoversBottomright,
      @NonNull ImageView imageviewPlaylistcoversFull,
      @NonNull ImageView imageviewPlaylistcoversLefthalf,
      @NonNull ImageView imageviewPlaylistcoversRighthalf,
      @NonNull ImageView imageviewPlaylistcoversTopleft,
      @NonNull ImageView imageviewPlaylistcoversTopright) {
    this.rootView = rootView;
    this.imageviewPlaylistcoversBottomleft = imageviewPlaylistcoversBottomleft;
    this.imageviewPlaylistcoversBottomright = imageviewPlaylistcoversBottomright;
    this.imageviewPlaylistcoversFull = imageviewPlaylistcoversFull;
    this.imageviewPlaylistcoversLefthalf = imageviewPlaylistcoversLefthalf;
    this.imageviewPlaylistcoversRighthalf = imageviewPlaylistcoversRighthalf;
    this.imageviewPlaylistcoversTopleft = imageviewPlaylistcoversTopleft;
    this.imageviewPlaylistcoversTopright = imageviewPlaylistcoversTopright;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaylistCoversBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is checked at runtime despite @NonNull, so a null parent fails here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. Parent then contains the
    // image views and is what bind searches, so the view this call returns is not needed.
    inflater.inflate(R.layout.view_playlist_covers, parent);
    // The binding's root is parent itself, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static ViewPlaylistCoversBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order: bottomleft, bottomright, full, lefthalf, righthalf, topleft,
      // topright. When several views are missing, the exception names the earliest one in this
      // order.
      id = R.id.imageview_playlistcovers_bottomleft;
      ImageView imageviewPlaylistcoversBottomleft = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversBottomleft == null) {
        break missingId;
      }

      id = R.id.imageview_playlistcovers_bottomright;
      ImageView imageviewPlaylistcoversBottomright = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversBottomright == null) {
        break missingId;
      }

      id = R.id.imageview_playlistcovers_full;
      ImageView imageviewPlaylistcoversFull = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversFull == null) {
        break missingId;
      }

      id = R.id.imageview_playlistcovers_lefthalf;
      ImageView imageviewPlaylistcoversLefthalf = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversLefthalf == null) {
        break missingId;
      }

      id = R.id.imageview_playlistcovers_righthalf;
      ImageView imageviewPlaylistcoversRighthalf = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversRighthalf == null) {
        break missingId;
      }

      id = R.id.imageview_playlistcovers_topleft;
      ImageView imageviewPlaylistcoversTopleft = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversTopleft == null) {
        break missingId;
      }

      id = R.id.imageview_playlistcovers_topright;
      ImageView imageviewPlaylistcoversTopright = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistcoversTopright == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView is passed uncast, so any View type
      // is accepted.
      return new ViewPlaylistCoversBinding(rootView, imageviewPlaylistcoversBottomleft,
          imageviewPlaylistcoversBottomright, imageviewPlaylistcoversFull,
          imageviewPlaylistcoversLefthalf, imageviewPlaylistcoversRighthalf,
          imageviewPlaylistcoversTopleft, imageviewPlaylistcoversTopright);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
