/*
 * Binds the main screen layout: a WindowInsetsLinearLayout root holding a bottom navigation view,
 * a content CoordinatorLayout and a player bar container. bind finds these three children by id
 * and reports the first missing one through a NullPointerException. It also exposes the root
 * itself under a second field name.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.shared.WindowInsetsLinearLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final WindowInsetsLinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout contentFrame;

  /**
   * Same object as rootView rather than a separate child view.
   */
  @NonNull
  public final WindowInsetsLinearLayout layoutUnderStatus;

  @NonNull
  public final FrameLayout playerBarContainer;

  private ActivityMainBinding(@NonNull WindowInsetsLinearLayout rootView,
      @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout contentFrame,
      @NonNull WindowInsetsLinearLayout layoutUnderStatus,
      @NonNull FrameLayout playerBarContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.contentFrame = contentFrame;
    this.layoutUnderStatus = layoutUnderStatus;
    this.playerBarContainer = playerBarContainer;
  }

  @Override
  @NonNull
  public WindowInsetsLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // Lookups run in this order, so when several views are missing, the error names the bottom
      // navigation first.
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.content_frame;
      CoordinatorLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, and id keeps its previous value
      // because nothing can fail at this step.
      WindowInsetsLinearLayout layoutUnderStatus = (WindowInsetsLinearLayout) rootView;

      id = R.id.player_bar_container;
      FrameLayout playerBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBarContainer == null) {
        break missingId;
      }

      // The root is cast twice to the same type, once here for rootView and once above for
      // layoutUnderStatus. Both refer to one view, and a root of any other type throws
      // ClassCastException.
      return new ActivityMainBinding((WindowInsetsLinearLayout) rootView, bottomNavigation,
          contentFrame, layoutUnderStatus, playerBarContainer);
    }
    // id names the lookup that failed; for example, it is R.id.player_bar_container when only the
    // player bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
