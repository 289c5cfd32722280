/*
 * Binds the settings layout: a CoordinatorLayout root holding an app bar with a collapsing toolbar
 * and a MaterialToolbar, a nested scroll view, a profile avatar image, an account LinearLayout and
 * seventeen TextViews. inflate creates the tree and hands it to bind. bind looks up all
 * twenty-three views one by one and returns a binding only if each is present. The first absent id
 * stops the walk and is reported in a NullPointerException.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Held privately and handed out only through getRoot. bind casts the passed view to
   * CoordinatorLayout, so a layout with another root type throws ClassCastException there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All view fields are final and set once by the private constructor, so a binding never changes
   * which views it points at; the views' own state, such as text or visibility, still changes
   * freely.
   */
  @NonNull
  public final AppBarLayout appbarSettings;

  @NonNull
  public final CollapsingToolbarLayout collapsingtoolbarSettings;

  @NonNull
  public final ShapeableImageView imageviewProfileAvatar;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final NestedScrollView scrollviewSettings;

  /**
   * Each of the seventeen TextView fields maps to a textview_settings_ id made of the same words,
   * and bind checks every one is present, so none of them is null on a returned binding.
   */
  @NonNull
  public final TextView textviewSettingsCanceldownloads;

  @NonNull
  public final TextView textviewSettingsDownloadtracks;

  @NonNull
  public final TextView textviewSettingsEmail;

  @NonNull
  public final TextView textviewSettingsFacebook;

  @NonNull
  public final TextView textviewSettingsInstagram;

  @NonNull
  public final TextView textviewSettingsLegal;

  @NonNull
  public final TextView textviewSettingsMerchShop;

  @NonNull
  public final TextView textviewSettingsPersonalizeexperience;

  @NonNull
  public final TextView textviewSettingsPrivacypolicy;

  @NonNull
  public final TextView textviewSettingsRate;

  @NonNull
  public final TextView textviewSettingsSupport;

  @NonNull
  public final TextView textviewSettingsTwitter;

  @NonNull
  public final TextView textviewSettingsUpgrade;

  @NonNull
  public final TextView textviewSettingsUploadMusic;

  @NonNull
  public final TextView textviewSettingsUsername;

  @NonNull
  public final TextView textviewSettingsVersion;

  @NonNull
  public final TextView textviewSettingsYoutube;

  @NonNull
  public final MaterialToolbar toolbarSettings;

  /**
   * Parameter order matches the field order and the lookup order in bind. Because the constructor
   * is private, bind is its only caller and the one place that must change when a view is added or
   * removed.
   */
  private FragmentSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarSettings,
      @NonNull CollapsingToolbarLayout collapsingtoolbarSettings,
      @NonNull ShapeableImageView imageviewProfileAvatar, @NonNull LinearLayout layoutAccount,
      @NonNull NestedScrollView scrollviewSettings,
      @NonNull TextView textviewSettingsCanceldownloads,
      @NonNull TextView textviewSettingsDownloadtracks, @NonNull TextView textviewSettingsEmail,
      @NonNull TextView textviewSettingsFacebook, @NonNull TextView textviewSettingsInstagram,
      @NonNull TextView textviewSettingsLegal, @NonNull TextView textviewSettingsMerchShop,
      @NonNull TextView textviewSettingsPersonalizeexperience,
      @NonNull TextView textviewSettingsPrivacypolicy, @NonNull TextView textviewSettingsRate,
      @NonNull TextView textviewSettingsSupport, @NonNull TextView textviewSettingsTwitter,
      @NonNull TextView textviewSettingsUpgrade, @NonNull TextView textviewSettingsUploadMusic,
      @NonNull TextView textviewSettingsUsername, @NonNull TextView textviewSettingsVersion,
      @NonNull TextView textviewSettingsYoutube, @NonNull MaterialToolbar toolbarSettings) {
    this.rootView = rootView;
    this.appbarSettings = appbarSettings;
    this.collapsingtoolbarSettings = collapsingtoolbarSettings;
    this.imageviewProfileAvatar = imageviewProfileAvatar;
    this.layoutAccount = layoutAccount;
    this.scrollviewSettings = scrollviewSettings;
    this.textviewSettingsCanceldownloads = textviewSettingsCanceldownloads;
    this.textviewSettingsDownloadtracks = textviewSettingsDownloadtracks;
    this.textviewSettingsEmail = textviewSettingsEmail;
    this.textviewSettingsFacebook = textviewSettingsFacebook;
    this.textviewSettingsInstagram = textviewSettingsInstagram;
    this.textviewSettingsLegal = textviewSettingsLegal;
    this.textviewSettingsMerchShop = textviewSettingsMerchShop;
    this.textviewSettingsPersonalizeexperience = textviewSettingsPersonalizeexperience;
    this.textviewSettingsPrivacypolicy = textviewSettingsPrivacypolicy;
    this.textviewSettingsRate = textviewSettingsRate;
    this.textviewSettingsSupport = textviewSettingsSupport;
    this.textviewSettingsTwitter = textviewSettingsTwitter;
    this.textviewSettingsUpgrade = textviewSettingsUpgrade;
    this.textviewSettingsUploadMusic = textviewSettingsUploadMusic;
    this.textviewSettingsUsername = textviewSettingsUsername;
    this.textviewSettingsVersion = textviewSettingsVersion;
    this.textviewSettingsYoutube = textviewSettingsYoutube;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for when no parent is known: the result is detached, and the root's
    // layout attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false. If it attached here, it would return parent
    // rather than the new root, and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the view handed to bind; with attachToParent true the
      // parent argument must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block takes the place of twenty-three nested ifs. Each failed lookup breaks out
    // with id already pointing at the missing view, and only a full pass reaches the return inside
    // it.
    missingId: {
      id = R.id.appbar_settings;
      AppBarLayout appbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (appbarSettings == null) {
        break missingId;
      }

      id = R.id.collapsingtoolbar_settings;
      // The collapsing toolbar is searched for from rootView, not from appbarSettings, so how
      // deeply it is nested does not matter as long as its id exists below the root.
      CollapsingToolbarLayout collapsingtoolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (collapsingtoolbarSettings == null) {
        break missingId;
      }

      id = R.id.imageview_profile_avatar;
      ShapeableImageView imageviewProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageviewProfileAvatar == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.scrollview_settings;
      NestedScrollView scrollviewSettings = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewSettings == null) {
        break missingId;
      }

      id = R.id.textview_settings_canceldownloads;
      // The lookups here, like the whole sequence, run in alphabetical order of their ids, which
      // is also the order in which a missing view gets reported.
      TextView textviewSettingsCanceldownloads = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsCanceldownloads == null) {
        break missingId;
      }

      id = R.id.textview_settings_downloadtracks;
      TextView textviewSettingsDownloadtracks = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsDownloadtracks == null) {
        break missingId;
      }

      id = R.id.textview_settings_email;
      TextView textviewSettingsEmail = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsEmail == null) {
        break missingId;
      }

      id = R.id.textview_settings_facebook;
      TextView textviewSettingsFacebook = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsFacebook == null) {
        break missingId;
      }

      id = R.id.textview_settings_instagram;
      TextView textviewSettingsInstagram = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsInstagram == null) {
        break missingId;
      }

      id = R.id.textview_settings_legal;
      TextView textviewSettingsLegal = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsLegal == null) {
        break missingId;
      }

      id = R.id.textview_settings_merch_shop;
      TextView textviewSettingsMerchShop = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsMerchShop == null) {
        break missingId;
      }

      id = R.id.textview_settings_personalizeexperience;
      // Example: a layout missing both textview_settings_personalizeexperience and
      // textview_settings_youtube fails here first. The message names personalizeexperience, and
      // the youtube gap shows up only after that one is restored.
      TextView textviewSettingsPersonalizeexperience = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsPersonalizeexperience == null) {
        break missingId;
      }

      id = R.id.textview_settings_privacypolicy;
      TextView textviewSettingsPrivacypolicy = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsPrivacypolicy == null) {
        break missingId;
      }

      id = R.id.textview_settings_rate;
      TextView textviewSettingsRate = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsRate == null) {
        break missingId;
      }

      id = R.id.textview_settings_support;
      TextView textviewSettingsSupport = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsSupport == null) {
        break missingId;
      }

      id = R.id.textview_settings_twitter;
      TextView textviewSettingsTwitter = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsTwitter == null) {
        break missingId;
      }

      id = R.id.textview_settings_upgrade;
      TextView textviewSettingsUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsUpgrade == null) {
        break missingId;
      }

      id = R.id.textview_settings_upload_music;
      TextView textviewSettingsUploadMusic = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsUploadMusic == null) {
        break missingId;
      }

      id = R.id.textview_settings_username;
      TextView textviewSettingsUsername = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsUsername == null) {
        break missingId;
      }

      id = R.id.textview_settings_version;
      TextView textviewSettingsVersion = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsVersion == null) {
        break missingId;
      }

      id = R.id.textview_settings_youtube;
      TextView textviewSettingsYoutube = ViewBindings.findChildViewById(rootView, id);
      if (textviewSettingsYoutube == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      // The toolbar comes last, so a missing toolbar is reported only after every earlier view was
      // found; once this check passes, all twenty-three fields are filled.
      MaterialToolbar toolbarSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // Values are passed by position, and two swapped TextView arguments would still compile
      // while binding the wrong text views, so keep this list aligned with the constructor's
      // parameters.
      return new FragmentSettingsBinding((CoordinatorLayout) rootView, appbarSettings,
          collapsingtoolbarSettings, imageviewProfileAvatar, layoutAccount, scrollviewSettings,
          textviewSettingsCanceldownloads, textviewSettingsDownloadtracks, textviewSettingsEmail,
          textviewSettingsFacebook, textviewSettingsInstagram, textviewSettingsLegal,
          textviewSettingsMerchShop, textviewSettingsPersonalizeexperience,
          textviewSettingsPrivacypolicy, textviewSettingsRate, textviewSettingsSupport,
          textviewSettingsTwitter, textviewSettingsUpgrade, textviewSettingsUploadMusic,
          textviewSettingsUsername, textviewSettingsVersion, textviewSettingsYoutube,
          toolbarSettings);
    }
    // id here is the last id assigned before the break, which is the first view in lookup order
    // that was not found. getResourceName turns it into the readable package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
