/*
 * inflate always inflates fragment_account against the given parent without attaching, adds the
 * root itself when asked, and hands the root to bind. bind looks up the four children by id in a
 * fixed order and builds the binding only when all are found. The first one missing raises a
 * NullPointerException naming its resource. A root that is not a LinearLayout fails the cast.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.syveza.syveza_android_app.R;

/**
 * Binds fragment_account, whose root is a LinearLayout: the membership toolbar, the account type
 * text and the upgrade and restore buttons.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountType;

  @NonNull
  public final Button butRestore;

  @NonNull
  public final Button butUpgrade;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView accountType,
      @NonNull Button butRestore, @NonNull Button butUpgrade, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.butRestore = butRestore;
    this.butUpgrade = butUpgrade;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params of the parent's type. Attaching by
    // hand keeps the returned view the layout's root, whereas inflating with attach true would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.account_type;
      TextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.but_restore;
      Button butRestore = ViewBindings.findChildViewById(rootView, id);
      if (butRestore == null) {
        break missingId;
      }

      id = R.id.but_upgrade;
      Button butUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (butUpgrade == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAccountBinding((LinearLayout) rootView, accountType, butRestore, butUpgrade,
          toolbar);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
