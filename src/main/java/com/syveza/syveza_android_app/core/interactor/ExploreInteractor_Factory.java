/*
 * Dagger Factory for ExploreInteractor. It gathers five dependencies: the background and
 * foreground schedulers, AdvertisementService, MixtapesRepository and TracksService. Every get()
 * calls provideInstance, which reads each provider once and calls the constructor, so each request
 * yields a separate interactor. Static helpers build either the factory from providers or the
 * interactor from plain values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.AdvertisementService;
import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ExploreInteractor_Factory implements Factory<ExploreInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AdvertisementService> advertisementServiceProvider;

  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  private final Provider<TracksService> tracksServiceProvider;

  /**
   * Providers are kept as given; they are queried later, once for each interactor built.
   */
  public ExploreInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<TracksService> tracksServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.advertisementServiceProvider = advertisementServiceProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
    this.tracksServiceProvider = tracksServiceProvider;
  }

  /**
   * No caching happens here, so two calls return two distinct ExploreInteractor objects.
   */
  @Override
  public ExploreInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, advertisementServiceProvider, mixtapesRepositoryProvider, tracksServiceProvider);
  }

  /**
   * Static entry point with the same parameter order as the constructor, which lets a component
   * wire the factory without calling new.
   */
  public static ExploreInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new ExploreInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, advertisementServiceProvider, mixtapesRepositoryProvider, tracksServiceProvider);
  }

  /**
   * The five provider.get() calls map one to one, in order, onto the constructor parameters. The
   * two Scheduler providers share a type, so swapping them would compile but reverse which
   * scheduler does the work and which receives the results.
   */
  public static ExploreInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AdvertisementService> advertisementServiceProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new ExploreInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), advertisementServiceProvider.get(), mixtapesRepositoryProvider.get(), tracksServiceProvider.get());
  }

  /**
   * Constructs the interactor directly from existing instances, skipping the providers entirely;
   * useful when the dependencies are already at hand.
   */
  public static ExploreInteractor newExploreInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, AdvertisementService advertisementService,
      MixtapesRepository mixtapesRepository, TracksService tracksService) {
    return new ExploreInteractor(backgroundScheduler, foregroundScheduler, advertisementService, mixtapesRepository, tracksService);
  }
}
