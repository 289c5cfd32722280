/*
 * Gives Dagger TrendingSongsInteractor instances built from background and foreground scheduler
 * providers and a TracksService provider. get() goes through provideInstance, which asks each
 * provider for a value at call time, so every get() constructs a new interactor rather than
 * reusing one.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.TracksService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TrendingSongsInteractor_Factory implements Factory<TrendingSongsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<TracksService> tracksServiceProvider;

  /**
   * Stores the providers in the order the interactor's constructor takes them.
   */
  public TrendingSongsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.tracksServiceProvider = tracksServiceProvider;
  }

  /**
   * Each call resolves the providers again, through provideInstance.
   */
  @Override
  public TrendingSongsInteractor get() {
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  /**
   * Static construction path; it does not resolve any provider.
   */
  public static TrendingSongsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new TrendingSongsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  /**
   * Pulls one value from each provider and passes them in constructor order.
   */
  public static TrendingSongsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new TrendingSongsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        tracksServiceProvider.get());
  }

  /**
   * For callers that already have the dependencies.
   */
  public static TrendingSongsInteractor newTrendingSongsInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      TracksService tracksService) {
    return new TrendingSongsInteractor(backgroundScheduler, foregroundScheduler, tracksService);
  }
}
