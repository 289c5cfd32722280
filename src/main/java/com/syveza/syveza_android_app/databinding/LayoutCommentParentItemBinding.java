/*
 * Binds the parent comment item layout: it inflates or accepts a view tree and returns typed
 * references to its reply button, avatar, body and username, plus the root card. inflate delegates
 * to bind, which checks four child ids one after another and throws a NullPointerException naming
 * the first id it cannot find. The root must be a MaterialCardView. It is stored twice, once as
 * rootView for getRoot and once as layoutCommentParent, so the two always refer to the same view.
 * All fields are final and are set only through bind.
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

public final class LayoutCommentParentItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonCommentsReply;

  @NonNull
  public final ShapeableImageView imageviewCommentsUseravatar;

  /**
   * This points to the root card itself, so changes made through it also affect what getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView layoutCommentParent;

  @NonNull
  public final TextView textviewCommentsBody;

  @NonNull
  public final TextView textviewCommentsUsername;

  private LayoutCommentParentItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonCommentsReply,
      @NonNull ShapeableImageView imageviewCommentsUseravatar,
      @NonNull MaterialCardView layoutCommentParent, @NonNull TextView textviewCommentsBody,
      @NonNull TextView textviewCommentsUsername) {
    this.rootView = rootView;
    this.buttonCommentsReply = buttonCommentsReply;
    this.imageviewCommentsUseravatar = imageviewCommentsUseravatar;
    this.layoutCommentParent = layoutCommentParent;
    this.textviewCommentsBody = textviewCommentsBody;
    this.textviewCommentsUsername = textviewCommentsUsername;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so parent-dependent layout params are not applied
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching happens only through the
    // explicit addView call. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_comment_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentParentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The break jumps past the return to the error code below. Lookups go in a fixed order, so
    // with the avatar and username both missing, the avatar is the one named.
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

      // No id lookup is needed, because the root is the card. The cast throws ClassCastException
      // if the layout's root is some other view type.
      MaterialCardView layoutCommentParent = (MaterialCardView) rootView;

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

      // The root is passed as both rootView and layoutCommentParent, so the same view object fills
      // two fields.
      return new LayoutCommentParentItemBinding((MaterialCardView) rootView, buttonCommentsReply,
          imageviewCommentsUseravatar, layoutCommentParent, textviewCommentsBody,
          textviewCommentsUsername);
    }
    // This is only reached after a failed lookup, so id names that view. getResourceName turns it
    // into a readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
