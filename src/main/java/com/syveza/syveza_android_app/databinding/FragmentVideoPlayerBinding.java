/*
 * Holds typed references to the views of the fragment_video_player layout under a
 * CoordinatorLayout root: a frame container, an ExoPlayer PlayerView, a progress bar, an Epoxy
 * list, a swipe-refresh wrapper and a toolbar. The inflate overloads inflate the layout and
 * delegate to bind, which can also be used on a tree that is already inflated. bind resolves these
 * six children in a fixed order and either builds the object with all of them or throws an
 * exception naming the first absent id.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.syveza.syveza_android_app.R;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with the narrowed CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout containerVideoplayerVideo;

  @NonNull
  public final PlayerView exoplayerVideoplayer;

  @NonNull
  public final ProgressBar progressbarVideoplayer;

  @NonNull
  public final EpoxyRecyclerView recyclerVideo;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutVideos;

  @NonNull
  public final Toolbar toolbarVideoplayer;

  /**
   * Private; only bind creates instances, after all six lookups returned views.
   */
  private FragmentVideoPlayerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout containerVideoplayerVideo, @NonNull PlayerView exoplayerVideoplayer,
      @NonNull ProgressBar progressbarVideoplayer, @NonNull EpoxyRecyclerView recyclerVideo,
      @NonNull SwipeRefreshLayout swiperefreshlayoutVideos, @NonNull Toolbar toolbarVideoplayer) {
    this.rootView = rootView;
    this.containerVideoplayerVideo = containerVideoplayerVideo;
    this.exoplayerVideoplayer = exoplayerVideoplayer;
    this.progressbarVideoplayer = progressbarVideoplayer;
    this.recyclerVideo = recyclerVideo;
    this.swiperefreshlayoutVideos = swiperefreshlayoutVideos;
    this.toolbarVideoplayer = toolbarVideoplayer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception can name the missing one.
    int id;
    // Each assignment to id comes before its lookup, so a break out of this labeled block leaves
    // id naming the first absent view. For example, a layout lacking progressbar_videoplayer
    // breaks with id at R.id.progressbar_videoplayer, and the list, refresh and toolbar lookups
    // never run.
    missingId: {
      id = R.id.container_videoplayer_video;
      FrameLayout containerVideoplayerVideo = ViewBindings.findChildViewById(rootView, id);
      if (containerVideoplayerVideo == null) {
        break missingId;
      }

      id = R.id.exoplayer_videoplayer;
      PlayerView exoplayerVideoplayer = ViewBindings.findChildViewById(rootView, id);
      if (exoplayerVideoplayer == null) {
        break missingId;
      }

      id = R.id.progressbar_videoplayer;
      ProgressBar progressbarVideoplayer = ViewBindings.findChildViewById(rootView, id);
      if (progressbarVideoplayer == null) {
        break missingId;
      }

      id = R.id.recycler_video;
      EpoxyRecyclerView recyclerVideo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVideo == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout_videos;
      SwipeRefreshLayout swiperefreshlayoutVideos = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayoutVideos == null) {
        break missingId;
      }

      id = R.id.toolbar_videoplayer;
      Toolbar toolbarVideoplayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVideoplayer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new FragmentVideoPlayerBinding((CoordinatorLayout) rootView,
          containerVideoplayerVideo, exoplayerVideoplayer, progressbarVideoplayer, recyclerVideo,
          swiperefreshlayoutVideos, toolbarVideoplayer);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
