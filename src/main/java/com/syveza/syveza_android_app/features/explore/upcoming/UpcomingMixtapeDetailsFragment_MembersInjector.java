/*
 * Fills the fragment's three @Inject fields from Dagger providers: the constructor, or create,
 * keeps the providers, and injectMembers asks each one for a value on every call and assigns it
 * through the matching static method.
 */
package com.syveza.syveza_android_app.features.explore.upcoming;

import com.syveza.syveza_android_app.core.interactor.SingleMixtapeInteractor;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpcomingMixtapeDetailsFragment_MembersInjector
    implements MembersInjector<UpcomingMixtapeDetailsFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call gets whatever the provider
   * returns at that moment.
   */
  private final Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  public UpcomingMixtapeDetailsFragment_MembersInjector(
      Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    this.singleMixtapeInteractorProvider = singleMixtapeInteractorProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<UpcomingMixtapeDetailsFragment> create(
      Provider<SingleMixtapeInteractor> singleMixtapeInteractorProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider) {
    return new UpcomingMixtapeDetailsFragment_MembersInjector(
        singleMixtapeInteractorProvider, appPrefsProvider, navigationHelperProvider);
  }

  @Override
  public void injectMembers(UpcomingMixtapeDetailsFragment instance) {
    // Assigns in the order interactor, prefs, then navigation helper; all three are set before the
    // fragment's onCreate continues.
    injectSingleMixtapeInteractor(instance, singleMixtapeInteractorProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
  }

  /**
   * The static setters write the fragment's package-private fields directly, which works only
   * because this class shares the fragment's package.
   */
  public static void injectSingleMixtapeInteractor(UpcomingMixtapeDetailsFragment instance,
      SingleMixtapeInteractor singleMixtapeInteractor) {
    instance.singleMixtapeInteractor = singleMixtapeInteractor;
  }

  public static void injectAppPrefs(UpcomingMixtapeDetailsFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(UpcomingMixtapeDetailsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
