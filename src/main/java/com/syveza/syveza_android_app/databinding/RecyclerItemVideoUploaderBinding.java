/*
 * Provides typed access to the uploader card of a video: a follow button, an avatar image and two
 * text views for name and follower count. bind looks up the four children by ID in order and
 * passes them, together with the card root, to the private constructor. The inflate overloads only
 * create the card and optionally attach it before delegating to bind. Every field is final, so a
 * binding keeps pointing at the same views for as long as it lives.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class RecyclerItemVideoUploaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as MaterialButton, so callers can attach click handling and change button state without
   * casting.
   */
  @NonNull
  public final MaterialButton buttonFollowUploader;

  @NonNull
  public final ShapeableImageView imageviewUploaderAvatar;

  @NonNull
  public final TextView textviewUploaderFollowers;

  @NonNull
  public final TextView textviewUploaderName;

  private RecyclerItemVideoUploaderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton buttonFollowUploader,
      @NonNull ShapeableImageView imageviewUploaderAvatar,
      @NonNull TextView textviewUploaderFollowers, @NonNull TextView textviewUploaderName) {
    this.rootView = rootView;
    this.buttonFollowUploader = buttonFollowUploader;
    this.imageviewUploaderAvatar = imageviewUploaderAvatar;
    this.textviewUploaderFollowers = textviewUploaderFollowers;
    this.textviewUploaderName = textviewUploaderName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemVideoUploaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached, with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemVideoUploaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated card. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.recycler_item_video_uploader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemVideoUploaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is button, avatar, follower count, name. Each failed check breaks out with id still
    // set to that view's ID. For example, a layout without button_follow_uploader fails on the
    // first step, and the other three views are never searched.
    missingId: {
      id = R.id.button_follow_uploader;
      MaterialButton buttonFollowUploader = ViewBindings.findChildViewById(rootView, id);
      if (buttonFollowUploader == null) {
        break missingId;
      }

      id = R.id.imageview_uploader_avatar;
      ShapeableImageView imageviewUploaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewUploaderAvatar == null) {
        break missingId;
      }

      id = R.id.textview_uploader_followers;
      TextView textviewUploaderFollowers = ViewBindings.findChildViewById(rootView, id);
      if (textviewUploaderFollowers == null) {
        break missingId;
      }

      id = R.id.textview_uploader_name;
      TextView textviewUploaderName = ViewBindings.findChildViewById(rootView, id);
      if (textviewUploaderName == null) {
        break missingId;
      }

      // Only reached when all four lookups returned non-null views. The cast to MaterialCardView
      // throws ClassCastException if the root is of another type.
      return new RecyclerItemVideoUploaderBinding((MaterialCardView) rootView,
          buttonFollowUploader, imageviewUploaderAvatar, textviewUploaderFollowers,
          textviewUploaderName);
    }
    // Turns the numeric ID into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
