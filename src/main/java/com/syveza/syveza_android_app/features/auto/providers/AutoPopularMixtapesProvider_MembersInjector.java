/*
 * Sets AutoPopularMixtapesProvider's package-private popularMixtapesInteractor field from a
 * javax.inject Provider once the object exists. injectMembers calls the Provider's get() on every
 * injection and passes the result to the static injectPopularMixtapesInteractor, which only
 * assigns the field. So whether separate provider objects share one interactor depends on the
 * binding's scope.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import com.syveza.syveza_android_app.core.interactor.PopularMixtapesFilteredInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoPopularMixtapesProvider_MembersInjector implements MembersInjector<AutoPopularMixtapesProvider> {
  private final Provider<PopularMixtapesFilteredInteractor> popularMixtapesInteractorProvider;

  public AutoPopularMixtapesProvider_MembersInjector(
      Provider<PopularMixtapesFilteredInteractor> popularMixtapesInteractorProvider) {
    this.popularMixtapesInteractorProvider = popularMixtapesInteractorProvider;
  }

  public static MembersInjector<AutoPopularMixtapesProvider> create(
      Provider<PopularMixtapesFilteredInteractor> popularMixtapesInteractorProvider) {
    return new AutoPopularMixtapesProvider_MembersInjector(popularMixtapesInteractorProvider);
  }

  @Override
  public void injectMembers(AutoPopularMixtapesProvider instance) {
    injectPopularMixtapesInteractor(instance, popularMixtapesInteractorProvider.get());
  }

  public static void injectPopularMixtapesInteractor(AutoPopularMixtapesProvider instance,
      PopularMixtapesFilteredInteractor popularMixtapesInteractor) {
    instance.popularMixtapesInteractor = popularMixtapesInteractor;
  }
}
