/*
 * Sets the singles interactor, AppPrefs and navigation helper fields of a SinglesListFragment. The
 * constructor or the static create factory keeps one Dagger provider per field; injectMembers then
 * takes a value from each provider and passes it to the matching static inject method, which
 * writes the fragment's field directly. The static inject methods can be called on their own to
 * set just one field.
 */
package com.syveza.syveza_android_app.features.explore.singles;

import com.syveza.syveza_android_app.core.interactor.SinglesInteractor;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinglesListFragment_MembersInjector implements MembersInjector<SinglesListFragment> {
  private final Provider<SinglesInteractor> singlesInteractorProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public SinglesListFragment_MembersInjector(Provider<SinglesInteractor> singlesInteractorProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.singlesInteractorProvider = singlesInteractorProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Returns a new injector on each call; nothing is cached.
   */
  public static MembersInjector<SinglesListFragment> create(
      Provider<SinglesInteractor> singlesInteractorProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new SinglesListFragment_MembersInjector(singlesInteractorProvider, appPrefsProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(SinglesListFragment instance) {
    // Fields are set in the order interactor, AppPrefs, navigation helper, with one get() per
    // provider per call, so shared or fresh instances depend on each provider.
    injectSinglesInteractor(instance, singlesInteractorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  public static void injectSinglesInteractor(SinglesListFragment instance,
      SinglesInteractor singlesInteractor) {
    // Stores the value as given, null included, with no check.
    instance.singlesInteractor = singlesInteractor;
  }

  public static void injectAppPrefs(SinglesListFragment instance,
      AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(SinglesListFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
