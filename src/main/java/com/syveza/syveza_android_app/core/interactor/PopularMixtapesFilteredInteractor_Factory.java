/*
 * Gives Dagger new PopularMixtapesFilteredInteractor instances through the Factory interface from
 * three providers: background scheduler, foreground scheduler and mixtapes repository, matching
 * the constructor's order. get delegates to provideInstance, so every call builds a separate
 * interactor with its own filter field; create wraps providers and
 * newPopularMixtapesFilteredInteractor takes ready values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PopularMixtapesFilteredInteractor_Factory implements Factory<PopularMixtapesFilteredInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  public PopularMixtapesFilteredInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
  }

  @Override
  public PopularMixtapesFilteredInteractor get() {
    // Because each call returns a new interactor, a filter set on one instance does not affect
    // others.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  /**
   * Only stores the providers; they are first asked for values when get runs.
   */
  public static PopularMixtapesFilteredInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new PopularMixtapesFilteredInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  public static PopularMixtapesFilteredInteractor newPopularMixtapesFilteredInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository) {
    return new PopularMixtapesFilteredInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository);
  }

  public static PopularMixtapesFilteredInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    // Each provider's get runs once per built interactor, and the new instance starts with no
    // filter set.
    return new PopularMixtapesFilteredInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), mixtapesRepositoryProvider.get());
  }
}
