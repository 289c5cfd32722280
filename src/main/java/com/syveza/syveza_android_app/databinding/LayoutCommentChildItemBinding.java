/*
 * Wraps the comment child item layout in typed references to its reply button, user avatar, body
 * text and username text. The inflate overloads build the view tree and hand it to bind. bind
 * resolves each of the four children by id in turn and stops at the first one missing, throwing a
 * NullPointerException that names it. The root view is cast to MaterialCardView and is reached
 * only through getRoot, since no separate field exposes the card. Once created, a binding just
 * holds these final references.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class LayoutCommentChildItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonCommentsReply;

  @NonNull
  public final ShapeableImageView imageviewCommentsUseravatar;

  @NonNull
  public final TextView textviewCommentsBody;

  @NonNull
  public final TextView textviewCommentsUsername;

  private LayoutCommentChildItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonCommentsReply,
      @NonNull ShapeableImageView imageviewCommentsUseravatar,
      @NonNull TextView textviewCommentsBody, @NonNull TextView textviewCommentsUsername) {
    this.rootView = rootView;
    this.buttonCommentsReply = buttonCommentsReply;
    this.imageviewCommentsUseravatar = imageviewCommentsUseravatar;
    this.textviewCommentsBody = textviewCommentsBody;
    this.textviewCommentsUsername = textviewCommentsUsername;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root has no parent layout params. The caller
    // must attach it before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching is left to the flag below. If
    // attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_comment_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups search the descendants of rootView, not the root itself. Their order decides which
    // id the error names: if both the body and the username are absent, the body is reported.
    missingId: {
      id = R.id.button_comments_reply;
      ImageButton buttonCommentsReply = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommentsReply == null) {
        break missingId;
      }

      id = R.id.imageview_comments_useravatar;
      ShapeableImageView imageviewCommentsUseravatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewCommentsUseravatar == null) {
        break missingId;
      }

      id = R.id.textview_comments_body;
      TextView textviewCommentsBody = ViewBindings.findChildViewById(rootView, id);
      if (textviewCommentsBody == null) {
        break missingId;
      }

      id = R.id.textview_comments_username;
      TextView textviewCommentsUsername = ViewBindings.findChildViewById(rootView, id);
      if (textviewCommentsUsername == null) {
        break missingId;
      }

      // rootView is cast only here, after every child has been found. A root of any other type
      // throws ClassCastException instead of the missing-view error.
      return new LayoutCommentChildItemBinding((MaterialCardView) rootView, buttonCommentsReply,
          imageviewCommentsUseravatar, textviewCommentsBody, textviewCommentsUsername);
    }
    // id keeps the value from the lookup that broke out of the block, so the resource name in the
    // message always matches the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
