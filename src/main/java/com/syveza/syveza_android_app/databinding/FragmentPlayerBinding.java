/*
 * Binds the views of the player screen layout to typed, final fields so callers can skip repeated
 * id lookups. Callers get an instance from inflate, which builds R.layout.fragment_player and can
 * add it to a parent, or from bind, applied to a tree that already exists. Both paths end in bind,
 * which resolves every id in a fixed order and passes the results to the private constructor. An
 * instance therefore either holds every view or is never created, because the first id that cannot
 * be found stops construction with an exception naming that id. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package com.syveza.syveza_android_app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.syveza.syveza_android_app.R;
import com.syveza.syveza_android_app.features.ads.MRECAdViewContainer;

public final class FragmentPlayerBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds one view found under the root by its id. None can be null on a
   * constructed instance, because bind builds an instance only after every lookup has succeeded.
   * The field types match the casts bind applies, so this one is the app's own MRECAdViewContainer
   * class and not a plain FrameLayout.
   */
  @NonNull
  public final MRECAdViewContainer adViewContainer;

  @NonNull
  public final TextView artist;

  @NonNull
  public final FrameLayout bottomBannerFrame;

  @NonNull
  public final AppCompatImageView buttonAddToLibrary;

  @NonNull
  public final ImageView buttonDownload;

  @NonNull
  public final ImageButton buttonLoop;

  @NonNull
  public final ImageView buttonMenu;

  @NonNull
  public final ImageButton buttonNextTrack;

  @NonNull
  public final ImageButton buttonPausePlay;

  @NonNull
  public final ImageButton buttonPreviousTrack;

  @NonNull
  public final ImageButton buttonShuffle;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final FrameLayout framePlayerCoverArt;

  @NonNull
  public final ImageView imageviewPlayerCover;

  @NonNull
  public final LinearLayout layoutButtonContainer;

  @NonNull
  public final LinearLayout layoutControls;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutSeek;

  @NonNull
  public final AppBarLayout playerAppBarLayout;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbarPlayer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTimePassed;

  @NonNull
  public final TextView tvTimeTotal;

  /**
   * Private, so instances come only from bind, after all lookups have passed. The arguments arrive
   * in the same order as the fields are declared.
   */
  private FragmentPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MRECAdViewContainer adViewContainer, @NonNull TextView artist,
      @NonNull FrameLayout bottomBannerFrame, @NonNull AppCompatImageView buttonAddToLibrary,
      @NonNull ImageView buttonDownload, @NonNull ImageButton buttonLoop,
      @NonNull ImageView buttonMenu, @NonNull ImageButton buttonNextTrack,
      @NonNull ImageButton buttonPausePlay, @NonNull ImageButton buttonPreviousTrack,
      @NonNull ImageButton buttonShuffle, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull FrameLayout framePlayerCoverArt,
      @NonNull ImageView imageviewPlayerCover, @NonNull LinearLayout layoutButtonContainer,
      @NonNull LinearLayout layoutControls, @NonNull LinearLayout layoutInfo,
      @NonNull LinearLayout layoutSeek, @NonNull AppBarLayout playerAppBarLayout,
      @NonNull SeekBar seekBar, @NonNull TextView title, @NonNull MaterialToolbar toolbarPlayer,
      @NonNull TextView toolbarTitle, @NonNull TextView tvTimePassed, @NonNull TextView tvTimeTotal) {
    // These are plain reference copies. The binding neither detaches nor reparents these views, so
    // they stay inside the root's tree.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.artist = artist;
    this.bottomBannerFrame = bottomBannerFrame;
    this.buttonAddToLibrary = buttonAddToLibrary;
    this.buttonDownload = buttonDownload;
    this.buttonLoop = buttonLoop;
    this.buttonMenu = buttonMenu;
    this.buttonNextTrack = buttonNextTrack;
    this.buttonPausePlay = buttonPausePlay;
    this.buttonPreviousTrack = buttonPreviousTrack;
    this.buttonShuffle = buttonShuffle;
    this.cardView = cardView;
    this.constraintLayout2 = constraintLayout2;
    this.framePlayerCoverArt = framePlayerCoverArt;
    this.imageviewPlayerCover = imageviewPlayerCover;
    this.layoutButtonContainer = layoutButtonContainer;
    this.layoutControls = layoutControls;
    this.layoutInfo = layoutInfo;
    this.layoutSeek = layoutSeek;
    this.playerAppBarLayout = playerAppBarLayout;
    this.seekBar = seekBar;
    this.title = title;
    this.toolbarPlayer = toolbarPlayer;
    this.toolbarTitle = toolbarTitle;
    this.tvTimePassed = tvTimePassed;
    this.tvTimeTotal = tvTimeTotal;
  }

  /**
   * Returns the same object that was passed to bind, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and is not attached
   * anywhere. The caller must add it to a container later.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, because addView is called on it
   * directly. Even when attachToParent is false, the parent still supplies layout parameters for
   * the root during inflation.
   */
  @NonNull
  public static FragmentPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. This means bind always receives the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one produced by inflate.
   */
  @NonNull
  public static FragmentPlayerBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // The last statement inside this block returns, so control reaches the code after the block
    // only through a break, meaning a view was missing.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first one in
      // the sequence is reported.
      id = R.id.ad_view_container;
      // The lookup is generic and casts to the declared type. A view that has this id but a
      // different class raises ClassCastException instead of taking the break.
      MRECAdViewContainer adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.bottom_banner_frame;
      FrameLayout bottomBannerFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerFrame == null) {
        break missingId;
      }

      id = R.id.button_add_to_library;
      AppCompatImageView buttonAddToLibrary = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToLibrary == null) {
        break missingId;
      }

      id = R.id.button_download;
      ImageView buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.button_loop;
      ImageButton buttonLoop = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoop == null) {
        break missingId;
      }

      id = R.id.button_menu;
      ImageView buttonMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonMenu == null) {
        break missingId;
      }

      id = R.id.button_next_track;
      ImageButton buttonNextTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextTrack == null) {
        break missingId;
      }

      id = R.id.button_pause_play;
      ImageButton buttonPausePlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPausePlay == null) {
        break missingId;
      }

      id = R.id.button_previous_track;
      ImageButton buttonPreviousTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreviousTrack == null) {
        break missingId;
      }

      id = R.id.button_shuffle;
      ImageButton buttonShuffle = ViewBindings.findChildViewById(rootView, id);
      if (buttonShuffle == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.frame_player_cover_art;
      FrameLayout framePlayerCoverArt = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerCoverArt == null) {
        break missingId;
      }

      id = R.id.imageview_player_cover;
      ImageView imageviewPlayerCover = ViewBindings.findChildViewById(rootView, id);
      if (imageviewPlayerCover == null) {
        break missingId;
      }

      id = R.id.layout_button_container;
      LinearLayout layoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.layout_controls;
      LinearLayout layoutControls = ViewBindings.findChildViewById(rootView, id);
      if (layoutControls == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_seek;
      LinearLayout layoutSeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeek == null) {
        break missingId;
      }

      id = R.id.player_app_bar_layout;
      AppBarLayout playerAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerAppBarLayout == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_player;
      MaterialToolbar toolbarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlayer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_passed;
      TextView tvTimePassed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePassed == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      // Runs only after every lookup is non-null. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, even though all child lookups passed.
      return new FragmentPlayerBinding((ConstraintLayout) rootView, adViewContainer, artist,
          bottomBannerFrame, buttonAddToLibrary, buttonDownload, buttonLoop, buttonMenu,
          buttonNextTrack, buttonPausePlay, buttonPreviousTrack, buttonShuffle, cardView,
          constraintLayout2, framePlayerCoverArt, imageviewPlayerCover, layoutButtonContainer,
          layoutControls, layoutInfo, layoutSeek, playerAppBarLayout, seekBar, title, toolbarPlayer,
          toolbarTitle, tvTimePassed, tvTimeTotal);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // button_loop were absent, id would still hold R.id.button_loop, and the message would end
    // with id/button_loop after the package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
