/*
 * Binds the artist search result row: a LinearLayout root with a shaped avatar image and an artist
 * name text view. The inflate overloads create the row and pass it to bind. bind checks for the
 * avatar and then the name before building the instance through the private constructor. A missing
 * view is reported by name through a NullPointerException, so no half-filled binding is ever
 * returned.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class SearchItemArtistBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imageviewSearchitemArtistavatar;

  @NonNull
  public final TextView textviewSearchitemArtist;

  private SearchItemArtistBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imageviewSearchitemArtistavatar,
      @NonNull TextView textviewSearchitemArtist) {
    this.rootView = rootView;
    this.imageviewSearchitemArtistavatar = imageviewSearchitemArtistavatar;
    this.textviewSearchitemArtist = textviewSearchitemArtist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached row with no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemArtistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the row, not the parent, reaches bind. When attachToParent is
    // true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.search_item_artist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemArtistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The avatar is checked first. If both views are missing, the exception names
    // imageview_searchitem_artistavatar, because id is left at the step that failed.
    missingId: {
      id = R.id.imageview_searchitem_artistavatar;
      ShapeableImageView imageviewSearchitemArtistavatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewSearchitemArtistavatar == null) {
        break missingId;
      }

      id = R.id.textview_searchitem_artist;
      TextView textviewSearchitemArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewSearchitemArtist == null) {
        break missingId;
      }

      // Cast throws ClassCastException if the root is not a LinearLayout.
      return new SearchItemArtistBinding((LinearLayout) rootView, imageviewSearchitemArtistavatar,
          textviewSearchitemArtist);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
