/*
 * A Dagger members injector for LibraryArtistsFragment. It holds one provider per dependency, and
 * injectMembers asks each provider for an instance and assigns it straight into the fragment's
 * fields. The superclass's injection runs first and this fragment's own fields follow, so values
 * set here take effect last. The static inject methods let other code assign a single field, and
 * they need those fields to be non-private.
 */
package com.syveza.syveza_android_app.mylibrary;

import com.syveza.syveza_android_app.core.interactor.LocalArtistsInteractor;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryArtistsFragment_MembersInjector implements MembersInjector<LibraryArtistsFragment> {
  /**
   * Providers are kept instead of instances, so each injection pass calls get() anew.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<LocalArtistsInteractor> localArtistsInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public LibraryArtistsFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<LocalArtistsInteractor> localArtistsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.localArtistsInteractorProvider = localArtistsInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  public static MembersInjector<LibraryArtistsFragment> create(
      Provider<AppPrefs> appPrefsProvider,
      Provider<LocalArtistsInteractor> localArtistsInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new LibraryArtistsFragment_MembersInjector(appPrefsProvider, localArtistsInteractorProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(LibraryArtistsFragment instance) {
    FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    // appPrefsProvider.get() is called a second time here, so the two assignments receive separate
    // results unless the provider returns the same instance.
    injectAppPrefs(instance, appPrefsProvider.get());
    injectLocalArtistsInteractor(instance, localArtistsInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectAppPrefs(LibraryArtistsFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectLocalArtistsInteractor(LibraryArtistsFragment instance,
      LocalArtistsInteractor localArtistsInteractor) {
    instance.localArtistsInteractor = localArtistsInteractor;
  }

  public static void injectNavigationHelper(LibraryArtistsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
