/*
 * Binds the tutorial screen's layout to typed fields: a RelativeLayout root, a button panel,
 * privacy-policy, sign-in and sign-up buttons, three circle indicator images, a header container,
 * a ViewPager, a logo-and-version text and an animation image. inflate builds the layout from
 * R.layout.activity_tutorial, optionally adds it to a parent, and passes the root to bind. bind
 * finds all eleven views by id and constructs the object only when none is missing. A missing view
 * raises an exception that names its resource, so a successfully created binding never holds a
 * null field.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.syveza.syveza_android_app.R;

public final class ActivityTutorialBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the incoming view to RelativeLayout, so a differently
   * typed root fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final Button buttonPrivacyPolicy;

  @NonNull
  public final MaterialButton buttonSignIn;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final ImageView circleIndicator1;

  @NonNull
  public final ImageView circleIndicator2;

  @NonNull
  public final ImageView circleIndicator3;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView textviewTutorialLogoandversion;

  @NonNull
  public final ImageView tutorialAnimation;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The fields are
   * final and are assigned once here.
   */
  private ActivityTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buttonPanel, @NonNull Button buttonPrivacyPolicy,
      @NonNull MaterialButton buttonSignIn, @NonNull MaterialButton buttonSignUp,
      @NonNull ImageView circleIndicator1, @NonNull ImageView circleIndicator2,
      @NonNull ImageView circleIndicator3, @NonNull LinearLayout headerContainer,
      @NonNull ViewPager pager, @NonNull TextView textviewTutorialLogoandversion,
      @NonNull ImageView tutorialAnimation) {
    this.rootView = rootView;
    this.buttonPanel = buttonPanel;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonSignIn = buttonSignIn;
    this.buttonSignUp = buttonSignUp;
    this.circleIndicator1 = circleIndicator1;
    this.circleIndicator2 = circleIndicator2;
    this.circleIndicator3 = circleIndicator3;
    this.headerContainer = headerContainer;
    this.pager = pager;
    this.textviewTutorialLogoandversion = textviewTutorialLogoandversion;
    this.tutorialAnimation = tutorialAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with a null parent and no attachment. The root is returned standalone,
   * without layout params from a parent.
   */
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false, so the returned view is the layout root and attachment happens in the step
    // below.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so after a break it holds the first id in field order that
    // was not found. For example, if only the pager is absent, the first eight lookups succeed, id
    // equals R.id.pager when the block is left, and the exception names that id.
    missingId: {
      id = R.id.button_panel;
      LinearLayout buttonPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.button_privacy_policy;
      Button buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.button_sign_in;
      MaterialButton buttonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignIn == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.circle_indicator_1;
      ImageView circleIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator1 == null) {
        break missingId;
      }

      id = R.id.circle_indicator_2;
      ImageView circleIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator2 == null) {
        break missingId;
      }

      id = R.id.circle_indicator_3;
      ImageView circleIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator3 == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textview_tutorial_logoandversion;
      TextView textviewTutorialLogoandversion = ViewBindings.findChildViewById(rootView, id);
      if (textviewTutorialLogoandversion == null) {
        break missingId;
      }

      id = R.id.tutorial_animation;
      ImageView tutorialAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tutorialAnimation == null) {
        break missingId;
      }

      // Only reached when all eleven views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ActivityTutorialBinding((RelativeLayout) rootView, buttonPanel,
          buttonPrivacyPolicy, buttonSignIn, buttonSignUp, circleIndicator1, circleIndicator2,
          circleIndicator3, headerContainer, pager, textviewTutorialLogoandversion,
          tutorialAnimation);
    }
    // Converts the missing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
