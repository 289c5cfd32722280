/*
 * Dagger members injector that fills the injected fields of a ChartsListFragment from three
 * providers. injectMembers first lets the ad-fragment base injector set its preferences. It then
 * assigns the navigation helper, the charts interactor and the preferences on this fragment,
 * calling get once per assignment, so the AppPrefs provider is queried twice. The static inject
 * methods each set one field for callers that already hold the value.
 */
package com.syveza.syveza_android_app.features.explore;

import com.syveza.syveza_android_app.core.interactor.ChartsInteractor;
import com.syveza.syveza_android_app.features.ads.FragmentWithNativeAds_MembersInjector;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChartsListFragment_MembersInjector implements MembersInjector<ChartsListFragment> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches its values again;
   * whether they are shared instances depends on how the providers are bound.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<ChartsInteractor> chartsInteractorProvider;

  public ChartsListFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ChartsInteractor> chartsInteractorProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.chartsInteractorProvider = chartsInteractorProvider;
  }

  /**
   * Factory used when wiring the graph; it is equivalent to calling the constructor.
   */
  public static MembersInjector<ChartsListFragment> create(Provider<AppPrefs> appPrefsProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<ChartsInteractor> chartsInteractorProvider) {
    return new ChartsListFragment_MembersInjector(appPrefsProvider, navigationHelperProvider, chartsInteractorProvider);
  }

  @Override
  public void injectMembers(ChartsListFragment instance) {
    // The base-class field is set first, then this class's fields. The fields are assigned
    // directly, so they must be visible from this package.
    FragmentWithNativeAds_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    instance.navigationHelper = navigationHelperProvider.get();
    instance.chartsInteractor = chartsInteractorProvider.get();
    instance.appPrefs = appPrefsProvider.get();
  }

  public static void injectAppPrefs(ChartsListFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }

  public static void injectNavigationHelper(ChartsListFragment instance, NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectChartsInteractor(ChartsListFragment instance, ChartsInteractor chartsInteractor) {
    instance.chartsInteractor = chartsInteractor;
  }
}
