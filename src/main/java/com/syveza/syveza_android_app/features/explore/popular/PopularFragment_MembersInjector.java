/*
 * Fills the four @Inject fields of PopularFragment from providers. The constructor, or create,
 * stores one Provider per dependency. injectMembers then asks each provider for an instance and
 * assigns it through the matching static inject method. Those methods write the fragment's
 * package-private fields directly, which only works from the same package. The assignments must
 * finish before the fragment builds its view model from stringHelper and navigationHelper.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import com.syveza.syveza_android_app.core.interactor.PopularInteractor;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopularFragment_MembersInjector implements MembersInjector<PopularFragment> {
  private final Provider<PopularInteractor> popularInteractorProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public PopularFragment_MembersInjector(Provider<PopularInteractor> popularInteractorProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<AppPrefs> appPrefsProvider) {
    this.popularInteractorProvider = popularInteractorProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * Same as the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<PopularFragment> create(
      Provider<PopularInteractor> popularInteractorProvider,
      Provider<StringHelper> stringHelperProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<AppPrefs> appPrefsProvider) {
    return new PopularFragment_MembersInjector(popularInteractorProvider, stringHelperProvider, navigationHelperProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(PopularFragment instance) {
    injectPopularInteractor(instance, popularInteractorProvider.get());
    injectStringHelper(instance, stringHelperProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * Static, so one field can be set without building an injector; injectMembers reuses these four
   * methods.
   */
  public static void injectPopularInteractor(PopularFragment instance,
      PopularInteractor popularInteractor) {
    instance.popularInteractor = popularInteractor;
  }

  public static void injectStringHelper(PopularFragment instance, StringHelper stringHelper) {
    instance.stringHelper = stringHelper;
  }

  public static void injectNavigationHelper(PopularFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectAppPrefs(PopularFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
