/*
 * Gives typed access to a comment box layout: a send button, the current user's avatar, a text
 * view for input, and the LinearLayout root. Both inflate overloads route through bind. bind looks
 * up the three children by id and throws a NullPointerException naming the first one it cannot
 * find. The root is cast to LinearLayout and is exposed both through getRoot and as
 * layoutCommentBox, so those always refer to the same view. The binding holds no state beyond
 * these final fields.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class LayoutDummyPostCommentBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonCommentsSend;

  @NonNull
  public final ShapeableImageView currentUserAvatar;

  /**
   * This is the same view as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout layoutCommentBox;

  @NonNull
  public final TextView textViewCommentsInput;

  private LayoutDummyPostCommentBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonCommentsSend, @NonNull ShapeableImageView currentUserAvatar,
      @NonNull LinearLayout layoutCommentBox, @NonNull TextView textViewCommentsInput) {
    this.rootView = rootView;
    this.buttonCommentsSend = buttonCommentsSend;
    this.currentUserAvatar = currentUserAvatar;
    this.layoutCommentBox = layoutCommentBox;
    this.textViewCommentsInput = textViewCommentsInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDummyPostCommentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root has no parent-derived layout params
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDummyPostCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true requires parent to be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_dummy_post_comment_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDummyPostCommentBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run in order: send button, avatar, then input text. If the avatar and the input are
    // both absent, only the avatar is named.
    missingId: {
      id = R.id.button_comments_send;
      ImageButton buttonCommentsSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommentsSend == null) {
        break missingId;
      }

      id = R.id.currentUserAvatar;
      ShapeableImageView currentUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (currentUserAvatar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      // Because this happens before the input lookup, a root of the wrong type fails here first.
      LinearLayout layoutCommentBox = (LinearLayout) rootView;

      id = R.id.textViewCommentsInput;
      TextView textViewCommentsInput = ViewBindings.findChildViewById(rootView, id);
      if (textViewCommentsInput == null) {
        break missingId;
      }

      return new LayoutDummyPostCommentBoxBinding((LinearLayout) rootView, buttonCommentsSend,
          currentUserAvatar, layoutCommentBox, textViewCommentsInput);
    }
    // Reached only after a break, so the error names the id whose lookup failed, in full
    // resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
