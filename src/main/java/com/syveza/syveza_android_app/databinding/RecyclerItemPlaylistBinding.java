/*
 * Wraps one inflated recycler_item_playlist row, whose root is a LinearLayout, and holds its
 * more-button image, MultiCoverView and two text views as final fields. The inflate overloads
 * build the view tree from the layout resource and pass it to bind. bind resolves the four child
 * IDs in order and builds the binding only when all of them are found; otherwise it throws with
 * the first absent ID. bind can also wrap a row that was inflated elsewhere. The fields are fixed
 * at construction, so one binding stays valid for as long as its row view is reused.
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
import com.syveza.syveza_android_app.features.playlists.MultiCoverView;

public final class RecyclerItemPlaylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewPlaylistsMore;

  /**
   * MultiCoverView is a class of this app, so the view with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MultiCoverView multicoverviewPlaylistsCovers;

  @NonNull
  public final TextView textviewPlaylistsPlaylistinfo;

  @NonNull
  public final TextView textviewPlaylistsPlaylistname;

  private RecyclerItemPlaylistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewPlaylistsMore,
      @NonNull MultiCoverView multicoverviewPlaylistsCovers,
      @NonNull TextView textviewPlaylistsPlaylistinfo,
      @NonNull TextView textviewPlaylistsPlaylistname) {
    this.rootView = rootView;
    this.imageviewPlaylistsMore = imageviewPlaylistsMore;
    this.multicoverviewPlaylistsCovers = multicoverviewPlaylistsCovers;
    this.textviewPlaylistsPlaylistinfo = textviewPlaylistsPlaylistinfo;
    this.textviewPlaylistsPlaylistname = textviewPlaylistsPlaylistname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; it is attached separately
    // so the return value is the row root. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlaylistBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception.
    int id;
    // Lookups run in the order of the fields. If for example the name text view is absent, the
    // first three succeed, id ends as R.id.textview_playlists_playlistname and the exception names
    // it.
    missingId: {
      id = R.id.imageview_playlists_more;
      ImageView imageviewPlaylistsMore = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlaylistsMore == null) {
        break missingId;
      }

      id = R.id.multicoverview_playlists_covers;
      MultiCoverView multicoverviewPlaylistsCovers = ViewBindings.findChildViewById(rootView, id);
      if (multicoverviewPlaylistsCovers == null) {
        break missingId;
      }

      id = R.id.textview_playlists_playlistinfo;
      TextView textviewPlaylistsPlaylistinfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlaylistsPlaylistinfo == null) {
        break missingId;
      }

      id = R.id.textview_playlists_playlistname;
      TextView textviewPlaylistsPlaylistname = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlaylistsPlaylistname == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once every child is present, so a root of any other
      // type throws ClassCastException here.
      return new RecyclerItemPlaylistBinding((LinearLayout) rootView, imageviewPlaylistsMore,
          multicoverviewPlaylistsCovers, textviewPlaylistsPlaylistinfo,
          textviewPlaylistsPlaylistname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
