/*
 * Dagger Factory that builds AllTracksInteractor. It holds one Provider for each constructor
 * dependency, in constructor order. Every get() goes through provideInstance, which asks each
 * provider for a value and constructs a new interactor, so no instance is reused between calls.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.TracksService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AllTracksInteractor_Factory implements Factory<AllTracksInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<TracksService> tracksServiceProvider;

  /**
   * The providers are only stored here; none of them is queried until an interactor is built.
   */
  public AllTracksInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.tracksServiceProvider = tracksServiceProvider;
  }

  /**
   * Returns a new AllTracksInteractor on each call, so id lists added through setTracks on one
   * instance do not show up on another.
   */
  @Override
  public AllTracksInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  public static AllTracksInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new AllTracksInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  /**
   * The order of the provider.get() calls matches the constructor: background scheduler, then
   * foreground scheduler, then TracksService.
   */
  public static AllTracksInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new AllTracksInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), tracksServiceProvider.get());
  }

  /**
   * Builds an interactor straight from ready values, without going through any provider.
   */
  public static AllTracksInteractor newAllTracksInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, TracksService tracksService) {
    return new AllTracksInteractor(backgroundScheduler, foregroundScheduler, tracksService);
  }
}
