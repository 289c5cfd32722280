/*
 * Binds the compact player bar layout, R.layout.fragment_playerbar_compressed, to final fields
 * under a ConstraintLayout root. Both inflate overloads finish in bind, which resolves its ids in
 * order and either builds an instance holding every view or throws on the first one it cannot
 * find.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class FragmentPlayerbarCompressedBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying the divider id passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar progressbarPlayerbar;

  @NonNull
  public final TextView textviewPlayerbarArtist;

  @NonNull
  public final TextView textviewPlayerbarTitle;

  /**
   * Reachable only from bind, once all lookups have returned non-null views.
   */
  private FragmentPlayerbarCompressedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull LinearLayout linearLayout3,
      @NonNull ProgressBar progressbarPlayerbar, @NonNull TextView textviewPlayerbarArtist,
      @NonNull TextView textviewPlayerbarTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.linearLayout3 = linearLayout3;
    this.progressbarPlayerbar = progressbarPlayerbar;
    this.textviewPlayerbarArtist = textviewPlayerbarArtist;
    this.textviewPlayerbarTitle = textviewPlayerbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout parameters by a
   * container.
   */
  @NonNull
  public static FragmentPlayerbarCompressedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerbarCompressedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view equal to the layout root. The parent, if
    // one is given, only supplies layout parameters, and attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.fragment_playerbar_compressed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerbarCompressedBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves id set to the failed lookup. For example, if progressbar_playerbar is
    // missing, divider and linearLayout3 are found first, and then the message names
    // progressbar_playerbar.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.progressbar_playerbar;
      ProgressBar progressbarPlayerbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbarPlayerbar == null) {
        break missingId;
      }

      id = R.id.textview_playerbar_artist;
      TextView textviewPlayerbarArtist = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlayerbarArtist == null) {
        break missingId;
      }

      id = R.id.textview_playerbar_title;
      TextView textviewPlayerbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewPlayerbarTitle == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new FragmentPlayerbarCompressedBinding((ConstraintLayout) rootView, divider,
          linearLayout3, progressbarPlayerbar, textviewPlayerbarArtist, textviewPlayerbarTitle);
    }
    // Converts the failed id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
