/*
 * Fills the fragment's four @Inject fields from their providers. injectMembers calls get() on each
 * provider once and passes the result to the matching static inject method. Those methods write
 * the fields directly, which requires the fields to be non-private and reachable from this
 * package.
 */
package com.syveza.syveza_android_app.features.explore.mixtapes;

import com.syveza.syveza_android_app.core.interactor.MixtapesInteractor;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MixtapesListFragment_MembersInjector implements MembersInjector<MixtapesListFragment> {
  private final Provider<MixtapesInteractor> mixtapesInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public MixtapesListFragment_MembersInjector(Provider<MixtapesInteractor> mixtapesInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<StringHelper> stringHelperProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.mixtapesInteractorProvider = mixtapesInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<MixtapesListFragment> create(
      Provider<MixtapesInteractor> mixtapesInteractorProvider, Provider<NavigationHelper> navigationHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<AppPrefs> appPrefsProvider) {
    return new MixtapesListFragment_MembersInjector(mixtapesInteractorProvider, navigationHelperProvider, stringHelperProvider, appPrefsProvider);
  }

  /**
   * Each call fetches fresh values from the providers. Whether these are new objects or shared
   * ones depends on how the providers are bound.
   */
  @Override
  public void injectMembers(MixtapesListFragment instance) {
    injectMixtapesInteractor(instance, mixtapesInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectStringHelper(instance, stringHelperProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * This assigns straight to the field, with no null check, so a null from the provider is stored
   * as is.
   */
  public static void injectMixtapesInteractor(MixtapesListFragment instance,
      MixtapesInteractor mixtapesInteractor) {
    instance.mixtapesInteractor = mixtapesInteractor;
  }

  public static void injectNavigationHelper(MixtapesListFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectStringHelper(MixtapesListFragment instance, StringHelper stringHelper) {
    instance.stringHelper = stringHelper;
  }

  public static void injectAppPrefs(MixtapesListFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
