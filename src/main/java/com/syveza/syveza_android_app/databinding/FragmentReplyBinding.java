/*
 * Holds typed references to the reply screen's comment area and its text, reply input, toolbar and
 * user name, under a RelativeLayout root. inflate builds fragment_reply and hands the root to
 * bind. bind finds each view by id in a fixed order and fails on the first that is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class FragmentReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final EditText inputReply;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  private FragmentReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentLayout, @NonNull TextView commentText,
      @NonNull EditText inputReply, @NonNull Toolbar toolbar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.commentLayout = commentLayout;
    this.commentText = commentText;
    this.inputReply = inputReply;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added by hand when asked; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReplyBinding bind(@NonNull View rootView) {
    int id;
    // The five lookups run in the order comment_layout, comment_text, input_reply, toolbar,
    // user_name, and id always holds the one being searched. If input_reply is absent, for
    // example, the block exits with that id and the two views already found are discarded.
    missingId: {
      id = R.id.comment_layout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.input_reply;
      EditText inputReply = ViewBindings.findChildViewById(rootView, id);
      if (inputReply == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all five views were found, and the root must be a RelativeLayout for the
      // cast to succeed.
      return new FragmentReplyBinding((RelativeLayout) rootView, commentLayout, commentText,
          inputReply, toolbar, userName);
    }
    // The thrown NullPointerException names the missing view by its resource name rather than its
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
