/*
 * Binds the comments layout: a CoordinatorLayout root holding a toolbar, a recycler view, a
 * progress bar, a LinearLayout and an included comment box. bind looks up each view by id in order
 * and throws with the first missing id. The included box is wrapped in its own
 * LayoutPostCommentBoxBinding, so callers reach its inner views through commentBox rather than
 * through fields here.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class FragmentCommentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from the view found under comment_box.
   */
  @NonNull
  public final LayoutPostCommentBoxBinding commentBox;

  @NonNull
  public final LinearLayout linearlayoutCommentsNocomments;

  @NonNull
  public final ProgressBar progressbarComments;

  @NonNull
  public final RecyclerView recyclerviewComments;

  @NonNull
  public final Toolbar toolbarComments;

  private FragmentCommentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutPostCommentBoxBinding commentBox,
      @NonNull LinearLayout linearlayoutCommentsNocomments,
      @NonNull ProgressBar progressbarComments, @NonNull RecyclerView recyclerviewComments,
      @NonNull Toolbar toolbarComments) {
    this.rootView = rootView;
    this.commentBox = commentBox;
    this.linearlayoutCommentsNocomments = linearlayoutCommentsNocomments;
    this.progressbarComments = progressbarComments;
    this.recyclerviewComments = recyclerviewComments;
    this.toolbarComments = toolbarComments;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout's root, which bind casts to
    // CoordinatorLayout; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.comment_box;
      // Looked up as a plain View because it is only handed on to
      // LayoutPostCommentBoxBinding.bind.
      View commentBox = ViewBindings.findChildViewById(rootView, id);
      if (commentBox == null) {
        break missingId;
      }
      // Runs before the later lookups, so whatever this call throws comes before any check on the
      // views below.
      LayoutPostCommentBoxBinding binding_commentBox = LayoutPostCommentBoxBinding.bind(commentBox);

      id = R.id.linearlayout_comments_nocomments;
      LinearLayout linearlayoutCommentsNocomments = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutCommentsNocomments == null) {
        break missingId;
      }

      id = R.id.progressbar_comments;
      ProgressBar progressbarComments = ViewBindings.findChildViewById(rootView, id);
      if (progressbarComments == null) {
        break missingId;
      }

      id = R.id.recyclerview_comments;
      RecyclerView recyclerviewComments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewComments == null) {
        break missingId;
      }

      id = R.id.toolbar_comments;
      Toolbar toolbarComments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarComments == null) {
        break missingId;
      }

      // Reached only once every view, including the box, was found; the root cast throws
      // ClassCastException for any root that is not a CoordinatorLayout.
      return new FragmentCommentsBinding((CoordinatorLayout) rootView, binding_commentBox,
          linearlayoutCommentsNocomments, progressbarComments, recyclerviewComments,
          toolbarComments);
    }
    // Named with getResourceName, so a layout lacking progressbar_comments fails with a message
    // ending in id/progressbar_comments.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
