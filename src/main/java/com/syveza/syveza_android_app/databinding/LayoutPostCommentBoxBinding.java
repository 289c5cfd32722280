/*
 * Wraps the comment-entry layout, a card holding a text field and a send button, and exposes both
 * as fields. Each inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by id and throws if one is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;

public final class LayoutPostCommentBoxBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton buttonCommentsSend;

  @NonNull
  public final EditText edittextCommentsInput;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every view is non-null.
   */
  private LayoutPostCommentBoxBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton buttonCommentsSend, @NonNull EditText edittextCommentsInput) {
    this.rootView = rootView;
    this.buttonCommentsSend = buttonCommentsSend;
    this.edittextCommentsInput = edittextCommentsInput;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostCommentBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostCommentBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout params
    // without adding the view. attachToParent true then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_comment_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostCommentBoxBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of the block reports the first missing view's
    // resource name.
    missingId: {
      id = R.id.button_comments_send;
      ImageButton buttonCommentsSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonCommentsSend == null) {
        break missingId;
      }

      id = R.id.edittext_comments_input;
      EditText edittextCommentsInput = ViewBindings.findChildViewById(rootView, id);
      if (edittextCommentsInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new LayoutPostCommentBoxBinding((MaterialCardView) rootView, buttonCommentsSend,
          edittextCommentsInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
