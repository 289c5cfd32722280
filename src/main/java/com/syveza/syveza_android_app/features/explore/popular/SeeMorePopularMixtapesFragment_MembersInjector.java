/*
 * Sets the three injected fields of a SeeMorePopularMixtapesFragment from Dagger providers. The
 * constructor or the static create factory stores one provider per field, and injectMembers then
 * asks each provider for a value and passes it to the matching static inject method, which assigns
 * the fragment's field directly. Because the assignments reach the fields from this class, those
 * fields cannot be private to the fragment. The static inject methods can also be called alone to
 * set a single field.
 */
package com.syveza.syveza_android_app.features.explore.popular;

import com.syveza.syveza_android_app.core.interactor.PopularMixtapesFilteredInteractor;
import com.syveza.syveza_android_app.utils.NavigationHelper;
import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeeMorePopularMixtapesFragment_MembersInjector implements MembersInjector<SeeMorePopularMixtapesFragment> {
  private final Provider<PopularMixtapesFilteredInteractor> popularMixtapesInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  public SeeMorePopularMixtapesFragment_MembersInjector(
      Provider<PopularMixtapesFilteredInteractor> popularMixtapesInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.popularMixtapesInteractorProvider = popularMixtapesInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  /**
   * Builds a new injector on every call; nothing is cached or shared between calls.
   */
  public static MembersInjector<SeeMorePopularMixtapesFragment> create(
      Provider<PopularMixtapesFilteredInteractor> popularMixtapesInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new SeeMorePopularMixtapesFragment_MembersInjector(
        popularMixtapesInteractorProvider, navigationHelperProvider, stringHelperProvider);
  }

  @Override
  public void injectMembers(SeeMorePopularMixtapesFragment instance) {
    // Each provider's get() runs once per injectMembers call, in the order interactor, navigation
    // helper, string helper, so whether the fragment shares an object or gets its own is up to the
    // provider.
    injectPopularMixtapesInteractor(instance, popularMixtapesInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectStringHelper(instance, stringHelperProvider.get());
  }

  public static void injectPopularMixtapesInteractor(
      SeeMorePopularMixtapesFragment instance,
      PopularMixtapesFilteredInteractor popularMixtapesInteractor) {
    // The value is stored as given, null included, with no check.
    instance.popularMixtapesInteractor = popularMixtapesInteractor;
  }

  public static void injectNavigationHelper(
      SeeMorePopularMixtapesFragment instance, NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectStringHelper(
      SeeMorePopularMixtapesFragment instance, StringHelper stringHelper) {
    instance.stringHelper = stringHelper;
  }
}
