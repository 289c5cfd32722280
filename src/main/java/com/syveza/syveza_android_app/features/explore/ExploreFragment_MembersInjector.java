/*
 * Fills three fields of an ExploreFragment from providers. The constructor, or the static create
 * factory, stores one provider each for the navigation helper, the explore interactor and the app
 * preferences. Later, injectMembers asks each provider for a value and passes it to the matching
 * static setter, which assigns the fragment's field directly.
 */
package com.syveza.syveza_android_app.features.explore;

import com.syveza.syveza_android_app.core.interactor.ExploreInteractor;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<ExploreInteractor> exploreInteractorProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public ExploreFragment_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
      Provider<ExploreInteractor> exploreInteractorProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.exploreInteractorProvider = exploreInteractorProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<ExploreFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ExploreInteractor> exploreInteractorProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new ExploreFragment_MembersInjector(
        navigationHelperProvider, exploreInteractorProvider, appPrefsProvider);
  }

  /**
   * Values are fetched only now, at injection time, in the order navigation helper, interactor,
   * prefs, not when this injector is built. The fragment's three fields stay unset until this
   * runs.
   */
  @Override
  public void injectMembers(ExploreFragment instance) {
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectExploreInteractor(instance, exploreInteractorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * These static setters let callers assign one field without going through a provider. Each
   * writes straight into a fragment field, so those fields must stay visible from this package.
   */
  public static void injectNavigationHelper(
      ExploreFragment instance, NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectExploreInteractor(
      ExploreFragment instance, ExploreInteractor exploreInteractor) {
    instance.exploreInteractor = exploreInteractor;
  }

  public static void injectAppPrefs(ExploreFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
