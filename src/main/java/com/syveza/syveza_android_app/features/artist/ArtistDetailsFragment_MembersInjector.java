/*
 * Sets five dependencies on an ArtistDetailsFragment by writing directly to its fields. The
 * constructor, or the equivalent create factory, stores one Provider per dependency. injectMembers
 * then calls get() on each provider in a fixed order and hands each result to the matching static
 * inject method, which does a single field assignment. The static methods are public, so one field
 * can also be set on its own without any provider. The assignments only compile while the
 * fragment's fields are visible from this package, so making them private would break this class.
 */
package com.syveza.syveza_android_app.features.artist;

import com.syveza.syveza_android_app.core.interactor.FollowArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.SingleArtistInteractor;
import com.syveza.syveza_android_app.core.interactor.UnfollowArtistInteractor;
import com.syveza.syveza_android_app.features.offline.NetworkConnectivityManager;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArtistDetailsFragment_MembersInjector
    implements MembersInjector<ArtistDetailsFragment> {
  /**
   * Providers are stored unresolved; get() is called only inside injectMembers, so each injection
   * asks the provider again rather than reusing an earlier result.
   */
  private final Provider<SingleArtistInteractor> singleArtistInteractorProvider;

  private final Provider<FollowArtistInteractor> followArtistInteractorProvider;

  private final Provider<UnfollowArtistInteractor> unfollowArtistInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<NetworkConnectivityManager> networkConnectivityManagerProvider;

  public ArtistDetailsFragment_MembersInjector(
      Provider<SingleArtistInteractor> singleArtistInteractorProvider,
      Provider<FollowArtistInteractor> followArtistInteractorProvider,
      Provider<UnfollowArtistInteractor> unfollowArtistInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    this.singleArtistInteractorProvider = singleArtistInteractorProvider;
    this.followArtistInteractorProvider = followArtistInteractorProvider;
    this.unfollowArtistInteractorProvider = unfollowArtistInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.networkConnectivityManagerProvider = networkConnectivityManagerProvider;
  }

  /**
   * Same as calling the constructor; nothing is cached, so each call returns a new injector
   * holding the given providers.
   */
  public static MembersInjector<ArtistDetailsFragment> create(
      Provider<SingleArtistInteractor> singleArtistInteractorProvider,
      Provider<FollowArtistInteractor> followArtistInteractorProvider,
      Provider<UnfollowArtistInteractor> unfollowArtistInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<NetworkConnectivityManager> networkConnectivityManagerProvider) {
    return new ArtistDetailsFragment_MembersInjector(singleArtistInteractorProvider, followArtistInteractorProvider, unfollowArtistInteractorProvider, navigationHelperProvider, networkConnectivityManagerProvider);
  }

  /**
   * Each provider is queried once per call, in the order the fields are declared. Calling this
   * twice on the same fragment overwrites all five fields with whatever the providers return the
   * second time.
   */
  @Override
  public void injectMembers(ArtistDetailsFragment instance) {
    injectSingleArtistInteractor(instance, singleArtistInteractorProvider.get());
    injectFollowArtistInteractor(instance, followArtistInteractorProvider.get());
    injectUnfollowArtistInteractor(instance, unfollowArtistInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectNetworkConnectivityManager(instance, networkConnectivityManagerProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null clears the fragment's field.
   */
  public static void injectSingleArtistInteractor(
      ArtistDetailsFragment instance, SingleArtistInteractor singleArtistInteractor) {
    instance.singleArtistInteractor = singleArtistInteractor;
  }

  public static void injectFollowArtistInteractor(
      ArtistDetailsFragment instance, FollowArtistInteractor followArtistInteractor) {
    instance.followArtistInteractor = followArtistInteractor;
  }

  public static void injectUnfollowArtistInteractor(
      ArtistDetailsFragment instance, UnfollowArtistInteractor unfollowArtistInteractor) {
    instance.unfollowArtistInteractor = unfollowArtistInteractor;
  }

  public static void injectNavigationHelper(
      ArtistDetailsFragment instance, NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectNetworkConnectivityManager(
      ArtistDetailsFragment instance, NetworkConnectivityManager networkConnectivityManager) {
    instance.networkConnectivityManager = networkConnectivityManager;
  }
}
