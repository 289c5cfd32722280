/*
 * Binds the settings screen. Eight header views (collapsing toolbar, avatar, app bar, toolbar,
 * username, email, version text and scroll view) are looked up optionally and may be null. Fifteen
 * clickable rows are looked up as required, and each gets a debouncing click listener that
 * forwards to a fragment handler. Six rows, the upgrade row and the five after the account header,
 * share onClick(View), which must tell them apart by the view it receives. Each clickable view is
 * kept in its own field here so unbind can detach its listener after the fragment's fields are
 * cleared.
 */
package com.syveza.syveza_android_app.features.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.syveza.syveza_android_app.R;

public final class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Each View field below holds one clickable row from construction until unbind, which removes
   * its listener and then nulls it.
   */
  private View upgradeView;

  private View uploadMusicView;

  private View downloadTracksView;

  private View cancelDownloadsView;

  private View personalizeExperienceView;

  private View accountView;

  private View twitterView;

  private View facebookView;

  private View instagramView;

  private View youtubeView;

  private View merchShopView;

  private View legalView;

  private View supportView;

  private View privacyPolicyView;

  private View rateView;

  /**
   * Runs on the main thread. If a required row is missing, it stops partway with
   * IllegalStateException, leaving the fields and listeners set before that point in place.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable row in turn; each value is stored in its own field before
    // the next lookup overwrites it.
    View view;
    // An optional lookup returns null when the layout lacks the id, so these header fields in the
    // fragment may be null.
    target.collapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsingtoolbar_settings, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.imageview_avatar = Utils.findOptionalViewAsType(source, R.id.imageview_profile_avatar, "field 'imageview_avatar'", ShapeableImageView.class);
    target.appBarLayout = Utils.findOptionalViewAsType(source, R.id.appbar_settings, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, com.torviria.syveza.R.id.toolbar_settings, "field 'toolbar'", Toolbar.class);
    target.textview_username = Utils.findOptionalViewAsType(source, R.id.textview_settings_username, "field 'textview_username'", TextView.class);
    target.textview_email = Utils.findOptionalViewAsType(source, R.id.textview_settings_email, "field 'textview_email'", TextView.class);
    // Required because a click listener is attached: a missing id throws IllegalStateException
    // carrying the method text, before any cast.
    view = Utils.findRequiredView(source, R.id.textview_settings_upgrade, "method 'onClick'");
    // castView then checks that the same view is a TextView, so the fragment field and the
    // listener share one view object.
    target.textview_upgrade = Utils.castView(view, R.id.textview_settings_upgrade, "field 'textview_upgrade'", TextView.class);
    upgradeView = view;
    // The upgrade row shares onClick with five rows below, so that handler receives the clicked
    // view p0 to distinguish them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_upload_music, "method 'onUploadMusicClicked'");
    target.uploadMusicText = Utils.castView(view, R.id.textview_settings_upload_music, "field 'uploadMusicText'", TextView.class);
    uploadMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadMusicClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_downloadtracks, "method 'onDownloadTracksClick'");
    target.downloadMissingTracksText = Utils.castView(view, R.id.textview_settings_downloadtracks, "field 'downloadMissingTracksText'", TextView.class);
    downloadTracksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadTracksClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_canceldownloads, "method 'onCancelDownloadsClick'");
    target.cancelDownloadsText = Utils.castView(view, R.id.textview_settings_canceldownloads, "field 'cancelDownloadsText'", TextView.class);
    cancelDownloadsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelDownloadsClick(p0);
      }
    });
    // This handler is called without an argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.textview_settings_personalizeexperience, "method 'onPersonalizeExperienceClick'");
    target.personalizeExperienceText = Utils.castView(view, R.id.textview_settings_personalizeexperience, "field 'personalizeExperienceText'", TextView.class);
    personalizeExperienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalizeExperienceClick();
      }
    });
    // versionText and the scroll view are optional again and may be null.
    target.versionText = Utils.findOptionalViewAsType(source, R.id.textview_settings_version, "field 'versionText'", TextView.class);
    target.settinsScrollView = Utils.findOptionalViewAsType(source, R.id.scrollview_settings, "field 'settinsScrollView'", NestedScrollView.class);
    // Cast to LinearLayout; a view of another type under this id throws.
    view = Utils.findRequiredView(source, R.id.layout_account, "method 'onAccountClick'");
    target.accountHeader = Utils.castView(view, R.id.layout_account, "field 'accountHeader'", LinearLayout.class);
    accountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountClick();
      }
    });
    // These five rows set no fragment field; the binding's own field is the only reference kept
    // for detaching the listener later.
    view = Utils.findRequiredView(source, R.id.textview_settings_twitter, "method 'onClick'");
    twitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_facebook, "method 'onClick'");
    facebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_instagram, "method 'onClick'");
    instagramView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_youtube, "method 'onClick'");
    youtubeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_merch_shop, "method 'onClick'");
    merchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each row calls its own handler with no argument.
    view = Utils.findRequiredView(source, R.id.textview_settings_legal, "method 'onLegalClick'");
    legalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLegalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_support, "method 'onSupportClick'");
    supportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_privacypolicy, "method 'onPrivacyPolicyClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_settings_rate, "method 'onRateClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a second unbind throw instead of reaching the listener
    // fields, which are already null after the first call.
    this.target = null;

    // Dropping these references lets the released view hierarchy be freed while the fragment
    // object lives on.
    target.collapsingToolbarLayout = null;
    target.imageview_avatar = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.textview_username = null;
    target.textview_email = null;
    target.textview_upgrade = null;
    target.uploadMusicText = null;
    target.downloadMissingTracksText = null;
    target.cancelDownloadsText = null;
    target.personalizeExperienceText = null;
    target.versionText = null;
    target.settinsScrollView = null;
    target.accountHeader = null;

    // Each listener is removed before its field is nulled. The anonymous listeners capture the
    // fragment, so leaving them would keep it reachable from the views.
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    uploadMusicView.setOnClickListener(null);
    uploadMusicView = null;
    downloadTracksView.setOnClickListener(null);
    downloadTracksView = null;
    cancelDownloadsView.setOnClickListener(null);
    cancelDownloadsView = null;
    personalizeExperienceView.setOnClickListener(null);
    personalizeExperienceView = null;
    accountView.setOnClickListener(null);
    accountView = null;
    twitterView.setOnClickListener(null);
    twitterView = null;
    facebookView.setOnClickListener(null);
    facebookView = null;
    instagramView.setOnClickListener(null);
    instagramView = null;
    youtubeView.setOnClickListener(null);
    youtubeView = null;
    merchShopView.setOnClickListener(null);
    merchShopView = null;
    legalView.setOnClickListener(null);
    legalView = null;
    supportView.setOnClickListener(null);
    supportView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    rateView.setOnClickListener(null);
    rateView = null;
  }
}
