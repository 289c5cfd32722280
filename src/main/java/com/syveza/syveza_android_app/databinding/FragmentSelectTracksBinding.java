/*
 * Binds the select-tracks layout, rooted in a LinearLayout, to four required views: a
 * LinearLayout, a TextView, a Toolbar and a RecyclerView. inflate builds the view tree and defers
 * to bind. bind checks the views in that order and either returns a binding holding all four or
 * throws, so every public field of a returned instance is non-null.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class FragmentSelectTracksBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's root must be
   * a LinearLayout here, unlike the CoordinatorLayout roots of the other bindings.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomToolbar;

  @NonNull
  public final TextView textviewSelecttracksMain;

  @NonNull
  public final Toolbar toolbarSelecttracks;

  @NonNull
  public final RecyclerView trackList;

  private FragmentSelectTracksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomToolbar, @NonNull TextView textviewSelecttracksMain,
      @NonNull Toolbar toolbarSelecttracks, @NonNull RecyclerView trackList) {
    this.rootView = rootView;
    this.bottomToolbar = bottomToolbar;
    this.textviewSelecttracksMain = textviewSelecttracksMain;
    this.toolbarSelecttracks = toolbarSelecttracks;
    this.trackList = trackList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent; the actual attach happens only through addView below.
    View root = inflater.inflate(R.layout.fragment_select_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTracksBinding bind(@NonNull View rootView) {
    int id;
    // Example: if bottom_toolbar exists but textview_selecttracks_main does not, id was last set
    // to the text view's id and the block is left. The message then names that id without checking
    // the toolbar or the list.
    missingId: {
      id = R.id.bottom_toolbar;
      LinearLayout bottomToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomToolbar == null) {
        break missingId;
      }

      id = R.id.textview_selecttracks_main;
      TextView textviewSelecttracksMain = ViewBindings.findChildViewById(rootView, id);
      if (textviewSelecttracksMain == null) {
        break missingId;
      }

      id = R.id.toolbar_selecttracks;
      Toolbar toolbarSelecttracks = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelecttracks == null) {
        break missingId;
      }

      id = R.id.track_list;
      RecyclerView trackList = ViewBindings.findChildViewById(rootView, id);
      if (trackList == null) {
        break missingId;
      }

      return new FragmentSelectTracksBinding((LinearLayout) rootView, bottomToolbar,
          textviewSelecttracksMain, toolbarSelecttracks, trackList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
