/*
 * Binds an album list row: a ConstraintLayout root holding a cover image view plus subtitle and
 * title text views. Either inflate overload inflates the row without attaching and passes it to
 * bind. bind resolves the three children in the order cover, subtitle, title and builds the
 * binding only when all are present. A missing child stops the search and surfaces as a
 * NullPointerException carrying that child's resource name.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class RecyclerItemAlbumListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView albumListItemCoverImageview;

  @NonNull
  public final TextView albumListItemSubtitleTextview;

  @NonNull
  public final TextView albumListItemTitleTextview;

  private RecyclerItemAlbumListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView albumListItemCoverImageview,
      @NonNull TextView albumListItemSubtitleTextview,
      @NonNull TextView albumListItemTitleTextview) {
    this.rootView = rootView;
    this.albumListItemCoverImageview = albumListItemCoverImageview;
    this.albumListItemSubtitleTextview = albumListItemSubtitleTextview;
    this.albumListItemTitleTextview = albumListItemTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach, for callers that place getRoot
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemAlbumListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one error path, and id always holds the last id
    // tried. For example, a row lacking only the title view reports the title id after cover and
    // subtitle succeed.
    missingId: {
      id = R.id.album_list_item_cover_imageview;
      ImageView albumListItemCoverImageview = ViewBindings.findChildViewById(rootView, id);
      if (albumListItemCoverImageview == null) {
        break missingId;
      }

      id = R.id.album_list_item_subtitle_textview;
      TextView albumListItemSubtitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (albumListItemSubtitleTextview == null) {
        break missingId;
      }

      id = R.id.album_list_item_title_textview;
      TextView albumListItemTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (albumListItemTitleTextview == null) {
        break missingId;
      }

      // The cast expects the row's root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new RecyclerItemAlbumListItemBinding((ConstraintLayout) rootView,
          albumListItemCoverImageview, albumListItemSubtitleTextview, albumListItemTitleTextview);
    }
    // Reached only by a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
