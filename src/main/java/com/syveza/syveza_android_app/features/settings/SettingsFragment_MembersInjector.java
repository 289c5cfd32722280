/*
 * Fills four fields of a SettingsFragment from Dagger providers. injectMembers takes one value
 * from each provider in a fixed order (navigation helper, downloader, missing-songs interactor,
 * app prefs) and writes each one directly into the matching field. Each static inject method sets
 * exactly one field, so it can also be called on its own. The fields it writes must be reachable
 * from this package.
 */
package com.syveza.syveza_android_app.features.settings;

import com.syveza.syveza_android_app.core.interactor.MissingSongsInteractor;
import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<Downloader> downloaderProvider;

  private final Provider<MissingSongsInteractor> missingSongsInteractorProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public SettingsFragment_MembersInjector(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Downloader> downloaderProvider,
      Provider<MissingSongsInteractor> missingSongsInteractorProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.downloaderProvider = downloaderProvider;
    this.missingSongsInteractorProvider = missingSongsInteractorProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * Static factory that does the same as the constructor, keeping the four providers in the order
   * given.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<Downloader> downloaderProvider,
      Provider<MissingSongsInteractor> missingSongsInteractorProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new SettingsFragment_MembersInjector(navigationHelperProvider, downloaderProvider, missingSongsInteractorProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Each provider's get is called once per injectMembers call. Whether the fragment receives a
    // new or a shared instance depends on how that type is bound, not on this class.
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectDownloader(instance, downloaderProvider.get());
    injectMissingSongsInteractor(instance, missingSongsInteractorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectNavigationHelper(SettingsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectDownloader(SettingsFragment instance, Downloader downloader) {
    instance.downloader = downloader;
  }

  public static void injectMissingSongsInteractor(SettingsFragment instance,
      MissingSongsInteractor missingSongsInteractor) {
    instance.missingSongsInteractor = missingSongsInteractor;
  }

  public static void injectAppPrefs(SettingsFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
