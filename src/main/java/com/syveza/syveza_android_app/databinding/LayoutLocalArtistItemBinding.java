/*
 * Wraps the local artist list item layout in typed references to its avatar image and name text,
 * so callers find these views once rather than on every use. Callers either call inflate, which
 * inflates the layout and passes the new root to bind, or call bind on a view they already have.
 * bind looks up each required child by id in a fixed order and stops at the first one that is
 * missing. It then casts the root to ConstraintLayout, so the layout's root must be of that type.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class LayoutLocalArtistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imageviewLocalartistitemAvatar;

  @NonNull
  public final TextView textviewLocalartistitemName;

  private LayoutLocalArtistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imageviewLocalartistitemAvatar,
      @NonNull TextView textviewLocalartistitemName) {
    this.rootView = rootView;
    this.imageviewLocalartistitemAvatar = imageviewLocalartistitemAvatar;
    this.textviewLocalartistitemName = textviewLocalartistitemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocalArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the view detached, and its layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocalArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and the view is added by hand afterwards, because inflate
    // with attach true would return the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.layout_local_artist_item, parent, false);
    // Passing attachToParent as true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocalArtistItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // A missing view breaks out of this labeled block with id still set to that view's id, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.imageview_localartistitem_avatar;
      ShapeableImageView imageviewLocalartistitemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLocalartistitemAvatar == null) {
        break missingId;
      }

      id = R.id.textview_localartistitem_name;
      TextView textviewLocalartistitemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewLocalartistitemName == null) {
        break missingId;
      }

      return new LayoutLocalArtistItemBinding((ConstraintLayout) rootView,
          imageviewLocalartistitemAvatar, textviewLocalartistitemName);
    }
    // getResourceName turns the numeric id into a readable name, so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
