/*
 * Holds typed references to the offline screen layout: its title, message, library button and the
 * root container. inflate creates the layout and passes the root to bind, which looks up the three
 * children by id. bind casts the root to LinearLayout and uses it both as the binding root and as
 * the offlineView field. The lookup order is button, message, title, and the first id not found is
 * the one named in the exception.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class LayoutOfflineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOfflineTolibrary;

  /**
   * offlineView and getRoot() return the same LinearLayout object, because bind fills both from
   * rootView.
   */
  @NonNull
  public final LinearLayout offlineView;

  @NonNull
  public final TextView textviewOfflineMessage;

  @NonNull
  public final TextView textviewOfflineTitle;

  private LayoutOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonOfflineTolibrary, @NonNull LinearLayout offlineView,
      @NonNull TextView textviewOfflineMessage, @NonNull TextView textviewOfflineTitle) {
    this.rootView = rootView;
    this.buttonOfflineTolibrary = buttonOfflineTolibrary;
    this.offlineView = offlineView;
    this.textviewOfflineMessage = textviewOfflineMessage;
    this.textviewOfflineTitle = textviewOfflineTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root rather than the parent; when the caller
    // asks for attaching, the addView below does it.
    View root = inflater.inflate(R.layout.layout_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Leaving this block by break skips the constructor; the code after the block then throws for
    // whichever id was last set.
    missingId: {
      id = R.id.button_offline_tolibrary;
      Button buttonOfflineTolibrary = ViewBindings.findChildViewById(rootView, id);
      if (buttonOfflineTolibrary == null) {
        break missingId;
      }

      // This step needs no lookup and cannot fail, because the offline container is the root
      // itself; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout offlineView = (LinearLayout) rootView;

      id = R.id.textview_offline_message;
      TextView textviewOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewOfflineMessage == null) {
        break missingId;
      }

      id = R.id.textview_offline_title;
      TextView textviewOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewOfflineTitle == null) {
        break missingId;
      }

      return new LayoutOfflineBinding((LinearLayout) rootView, buttonOfflineTolibrary, offlineView,
          textviewOfflineMessage, textviewOfflineTitle);
    }
    // The exception is a NullPointerException carrying the resource name, not the integer id, so a
    // layout whose ids no longer match these lookups fails with a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
