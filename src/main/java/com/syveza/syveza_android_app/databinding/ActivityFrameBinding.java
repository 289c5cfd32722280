/*
 * Binds the frame layout, whose root is a DrawerLayout holding one ViewStub for content. inflate
 * builds the tree and calls bind. bind requires the stub and throws a NullPointerException naming
 * its id if it is absent.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.syveza_android_app.R;

public final class ActivityFrameBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * A ViewStub placeholder; once the stub is inflated it leaves the hierarchy, but this field
   * still points at the stub object.
   */
  @NonNull
  public final ViewStub contentStub;

  private ActivityFrameBinding(@NonNull DrawerLayout rootView, @NonNull ViewStub contentStub) {
    this.rootView = rootView;
    this.contentStub = contentStub;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the DrawerLayout itself comes back for bind; a parent, if attaching
    // is asked for, receives it through addView.
    View root = inflater.inflate(R.layout.activity_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.content_stub;
      ViewStub contentStub = ViewBindings.findChildViewById(rootView, id);
      if (contentStub == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a DrawerLayout.
      return new ActivityFrameBinding((DrawerLayout) rootView, contentStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
