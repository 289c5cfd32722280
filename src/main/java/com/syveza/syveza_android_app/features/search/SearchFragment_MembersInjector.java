/*
 * Fills SearchFragment's injected fields from four providers. The constructor and create only
 * store the providers. injectMembers then takes a value from each provider and assigns it in a
 * fixed order: first the AppPrefs field handled by FragmentWithNativeAds_MembersInjector, then
 * gson, navigationHelper, searchInteractor, and last SearchFragment's own appPrefs. The static
 * inject methods are plain field writes that can be called on their own.
 */
package com.syveza.syveza_android_app.features.search;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.SearchInteractor;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<SearchInteractor> searchInteractorProvider;

  public SearchFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<Gson> gsonProvider, Provider<NavigationHelper> navigationHelperProvider,
      Provider<SearchInteractor> searchInteractorProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.searchInteractorProvider = searchInteractorProvider;
  }

  public static MembersInjector<SearchFragment> create(Provider<AppPrefs> appPrefsProvider,
      Provider<Gson> gsonProvider, Provider<NavigationHelper> navigationHelperProvider,
      Provider<SearchInteractor> searchInteractorProvider) {
    return new SearchFragment_MembersInjector(appPrefsProvider, gsonProvider, navigationHelperProvider, searchInteractorProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // appPrefsProvider.get() is called twice in this method, here and in the last line. Whether
    // both fields get the same AppPrefs instance depends on how that provider is scoped.
    FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectSearchInteractor(instance, searchInteractorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * A plain field assignment with no null check, so whatever the provider returns is stored as is.
   */
  public static void injectGson(SearchFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectNavigationHelper(SearchFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectSearchInteractor(SearchFragment instance,
      SearchInteractor searchInteractor) {
    instance.searchInteractor = searchInteractor;
  }

  public static void injectAppPrefs(SearchFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
