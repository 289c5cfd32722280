/*
 * Sets the navigation helper and trending-songs interactor fields of a
 * SeeMoreTrendingSongsFragment. The constructor or create keeps one Dagger provider per field, and
 * injectMembers pulls a value from each and hands it to a static inject method that writes the
 * fragment's field directly.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import com.syveza.syveza_android_app.core.interactor.TrendingSongsInteractor;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMoreTrendingSongsFragment_MembersInjector implements MembersInjector<SeeMoreTrendingSongsFragment> {
  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<TrendingSongsInteractor> trendingSongsProvider;

  public SeeMoreTrendingSongsFragment_MembersInjector(Provider<NavigationHelper> navigationHelperProvider,
      Provider<TrendingSongsInteractor> trendingSongsProvider) {
    this.navigationHelperProvider = navigationHelperProvider;
    this.trendingSongsProvider = trendingSongsProvider;
  }

  public static MembersInjector<SeeMoreTrendingSongsFragment> create(
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<TrendingSongsInteractor> trendingSongsProvider) {
    return new SeeMoreTrendingSongsFragment_MembersInjector(navigationHelperProvider, trendingSongsProvider);
  }

  @Override
  public void injectMembers(SeeMoreTrendingSongsFragment instance) {
    // The navigation helper is set before the interactor; each get() runs once per call, so the
    // binding behind the provider decides whether instances are shared.
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectTrendingSongs(instance, trendingSongsProvider.get());
  }

  public static void injectNavigationHelper(SeeMoreTrendingSongsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectTrendingSongs(SeeMoreTrendingSongsFragment instance,
      TrendingSongsInteractor trendingSongs) {
    // The value is assigned as passed, with no null check.
    instance.trendingSongs = trendingSongs;
  }
}
