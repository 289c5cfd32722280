/*
 * Assigns the interactor field of an AutoTrendingSinglesProvider from a Provider supplied at
 * construction, following Dagger's members-injection contract. injectMembers takes one value from
 * the Provider for each instance and passes it to the static setter, which writes the
 * package-private field.
 */
package com.syveza.syveza_android_app.features.auto.providers;

import com.syveza.syveza_android_app.core.interactor.TrendingSongsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AutoTrendingSinglesProvider_MembersInjector implements MembersInjector<AutoTrendingSinglesProvider> {
  private final Provider<TrendingSongsInteractor> trendingSongsInteractorProvider;

  public AutoTrendingSinglesProvider_MembersInjector(
      Provider<TrendingSongsInteractor> trendingSongsInteractorProvider) {
    this.trendingSongsInteractorProvider = trendingSongsInteractorProvider;
  }

  public static MembersInjector<AutoTrendingSinglesProvider> create(
      Provider<TrendingSongsInteractor> trendingSongsInteractorProvider) {
    return new AutoTrendingSinglesProvider_MembersInjector(trendingSongsInteractorProvider);
  }

  @Override
  public void injectMembers(AutoTrendingSinglesProvider instance) {
    // The Provider is asked once per injected instance; its binding decides whether the interactor
    // is shared or new.
    injectTrendingSongsInteractor(instance, trendingSongsInteractorProvider.get());
  }

  public static void injectTrendingSongsInteractor(AutoTrendingSinglesProvider instance,
      TrendingSongsInteractor trendingSongsInteractor) {
    instance.trendingSongsInteractor = trendingSongsInteractor;
  }
}
