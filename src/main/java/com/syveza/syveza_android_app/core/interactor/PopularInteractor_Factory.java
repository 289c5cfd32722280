/*
 * Supplies PopularInteractor instances to Dagger through the Factory interface, holding one
 * Provider per constructor argument. get builds a new interactor on each call by way of
 * provideInstance, which asks every provider for a value; create and newPopularInteractor offer
 * the same construction from providers or from ready instances.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PopularInteractor_Factory implements Factory<PopularInteractor> {
  /**
   * The four providers follow the order of the PopularInteractor constructor's parameters,
   * background scheduler first.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  private final Provider<TracksService> tracksServiceProvider;

  public PopularInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<TracksService> tracksServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
    this.tracksServiceProvider = tracksServiceProvider;
  }

  @Override
  public PopularInteractor get() {
    // No instance is kept here, so two get calls yield two separate interactors.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider, tracksServiceProvider);
  }

  /**
   * Only wraps the providers; nothing is resolved until get is called.
   */
  public static PopularInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new PopularInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider, tracksServiceProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four dependencies.
   */
  public static PopularInteractor newPopularInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, MixtapesRepository mixtapesRepository,
      TracksService tracksService) {
    return new PopularInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository, tracksService);
  }

  public static PopularInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<TracksService> tracksServiceProvider) {
    // Each provider's get is called exactly once per built instance, in constructor parameter
    // order.
    return new PopularInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), mixtapesRepositoryProvider.get(), tracksServiceProvider.get());
  }
}
