/*
 * Fills the injected fields of a VideoPlayerFragment from twelve Dagger Providers: the interactors
 * for video details, mixtapes, tracks, artists, following, unfollowing, view recording and
 * comments, plus navigation, preference and share helpers. The constructor or the static create()
 * stores the providers once. Each injectMembers() call then asks every provider for a value and
 * assigns it through the matching static inject method. Those static methods can also be called
 * one at a time to set a single field without going through the providers.
 */
package com.syveza.syveza_android_app.features.video;

import com.syveza.syveza_android_app.core.interactor.FollowArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.PostVideoCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.RecordVideoViewInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;
import com.syveza.syveza_android_app.core.interactor.UnfollowArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.VideoCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.VideoDetailsInteractor;
import com.syveza.syveza_android_app.features.share.ShareHelper;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerFragment_MembersInjector implements MembersInjector<VideoPlayerFragment> {
  /**
   * Each provider is kept rather than a resolved value, so a value is obtained only when
   * injectMembers runs, and again on every later call.
   */
  private final Provider<VideoDetailsInteractor> videoDetailsInteractorProvider;

  private final Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider;

  private final Provider<SingleTrackInteractor> singleTrackInteractorProvider;

  private final Provider<SingleArtistInteractor> singleArtistInteractorProvider;

  private final Provider<FollowArtistInteractor> followArtistInteractorProvider;

  private final Provider<UnfollowArtistInteractor> unfollowArtistInteractorProvider;

  private final Provider<RecordVideoViewInteractor> recordVideoViewInteractorProvider;

  private final Provider<PostVideoCommentsInteractor> postVideoCommentsInteractorProvider;

  private final Provider<VideoCommentsInteractor> videoCommentsInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<ShareHelper> shareHelperProvider;

  public VideoPlayerFragment_MembersInjector(
      Provider<VideoDetailsInteractor> videoDetailsInteractorProvider,
      Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider,
      Provider<SingleTrackInteractor> singleTrackInteractorProvider,
      Provider<SingleArtistInteractor> singleArtistInteractorProvider,
      Provider<FollowArtistInteractor> followArtistInteractorProvider,
      Provider<UnfollowArtistInteractor> unfollowArtistInteractorProvider,
      Provider<RecordVideoViewInteractor> recordVideoViewInteractorProvider,
      Provider<PostVideoCommentsInteractor> postVideoCommentsInteractorProvider,
      Provider<VideoCommentsInteractor> videoCommentsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<ShareHelper> shareHelperProvider) {
    this.videoDetailsInteractorProvider = videoDetailsInteractorProvider;
    this.singleMixtapeInteractorProvider = singleMixtapeInteractorProvider;
    this.singleTrackInteractorProvider = singleTrackInteractorProvider;
    this.singleArtistInteractorProvider = singleArtistInteractorProvider;
    this.followArtistInteractorProvider = followArtistInteractorProvider;
    this.unfollowArtistInteractorProvider = unfollowArtistInteractorProvider;
    this.recordVideoViewInteractorProvider = recordVideoViewInteractorProvider;
    this.postVideoCommentsInteractorProvider = postVideoCommentsInteractorProvider;
    this.videoCommentsInteractorProvider = videoCommentsInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.shareHelperProvider = shareHelperProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<VideoPlayerFragment> create(
      Provider<VideoDetailsInteractor> videoDetailsInteractorProvider,
      Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider,
      Provider<SingleTrackInteractor> singleTrackInteractorProvider,
      Provider<SingleArtistInteractor> singleArtistInteractorProvider,
      Provider<FollowArtistInteractor> followArtistInteractorProvider,
      Provider<UnfollowArtistInteractor> unfollowArtistInteractorProvider,
      Provider<RecordVideoViewInteractor> recordVideoViewInteractorProvider,
      Provider<PostVideoCommentsInteractor> postVideoCommentsInteractorProvider,
      Provider<VideoCommentsInteractor> videoCommentsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<ShareHelper> shareHelperProvider) {
    return new VideoPlayerFragment_MembersInjector(videoDetailsInteractorProvider, singleMixtapeInteractorProvider, singleTrackInteractorProvider, singleArtistInteractorProvider, followArtistInteractorProvider, unfollowArtistInteractorProvider, recordVideoViewInteractorProvider, postVideoCommentsInteractorProvider, videoCommentsInteractorProvider, navigationHelperProvider, appPrefsProvider, shareHelperProvider);
  }

  /**
   * Writes the field directly, so VideoPlayerFragment must expose appPrefs at least package-wide;
   * the other inject methods rely on the same access for their fields.
   */
  public static void injectAppPrefs(VideoPlayerFragment instance, AppPrefs appPrefs) {
    // Assigns whatever value is passed, null included, with no check.
    instance.appPrefs = appPrefs;
  }

  public static void injectFollowArtistInteractor(VideoPlayerFragment instance,
      FollowArtistInteractor followArtistInteractor) {
    instance.followArtistInteractor = followArtistInteractor;
  }

  public static void injectNavigationHelper(VideoPlayerFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectPostVideoCommentsInteractor(VideoPlayerFragment instance,
      PostVideoCommentsInteractor postVideoCommentsInteractor) {
    instance.postVideoCommentsInteractor = postVideoCommentsInteractor;
  }

  public static void injectRecordVideoViewInteractor(VideoPlayerFragment instance,
      RecordVideoViewInteractor recordVideoViewInteractor) {
    instance.recordVideoViewInteractor = recordVideoViewInteractor;
  }

  public static void injectShareHelper(VideoPlayerFragment instance, ShareHelper shareHelper) {
    instance.shareHelper = shareHelper;
  }

  public static void injectSingleArtistInteractor(VideoPlayerFragment instance,
      SingleArtistInteractor singleArtistInteractor) {
    instance.singleArtistInteractor = singleArtistInteractor;
  }

  public static void injectSingleMixtapeInteractor(VideoPlayerFragment instance,
      SingleMixtapeInteractor singleMixtapeInteractor) {
    instance.singleMixtapeInteractor = singleMixtapeInteractor;
  }

  public static void injectSingleTrackInteractor(VideoPlayerFragment instance,
      SingleTrackInteractor singleTrackInteractor) {
    instance.singleTrackInteractor = singleTrackInteractor;
  }

  public static void injectUnfollowArtistInteractor(VideoPlayerFragment instance,
      UnfollowArtistInteractor unfollowArtistInteractor) {
    instance.unfollowArtistInteractor = unfollowArtistInteractor;
  }

  public static void injectVideoCommentsInteractor(VideoPlayerFragment instance,
      VideoCommentsInteractor videoCommentsInteractor) {
    instance.videoCommentsInteractor = videoCommentsInteractor;
  }

  public static void injectVideoDetailsInteractor(VideoPlayerFragment instance,
      VideoDetailsInteractor videoDetailsInteractor) {
    instance.videoDetailsInteractor = videoDetailsInteractor;
  }

  /**
   * Must run before the fragment uses any of these fields; until then they hold their Java
   * defaults.
   */
  @Override
  public void injectMembers(VideoPlayerFragment instance) {
    // Fields are filled one after another in this fixed order; if a provider's get() throws, the
    // fields before it are already set and the ones after it are left untouched.
    injectVideoDetailsInteractor(instance, videoDetailsInteractorProvider.get());
    injectSingleMixtapeInteractor(instance, singleMixtapeInteractorProvider.get());
    injectSingleTrackInteractor(instance, singleTrackInteractorProvider.get());
    injectSingleArtistInteractor(instance, singleArtistInteractorProvider.get());
    injectFollowArtistInteractor(instance, followArtistInteractorProvider.get());
    injectUnfollowArtistInteractor(instance, unfollowArtistInteractorProvider.get());
    injectRecordVideoViewInteractor(instance, recordVideoViewInteractorProvider.get());
    injectPostVideoCommentsInteractor(instance, postVideoCommentsInteractorProvider.get());
    injectVideoCommentsInteractor(instance, videoCommentsInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    // The preference and share helpers are set after the interactors and the navigation helper, in
    // the same order as the constructor parameters.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectShareHelper(instance, shareHelperProvider.get());
  }
}
