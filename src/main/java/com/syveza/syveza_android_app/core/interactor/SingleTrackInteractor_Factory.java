/*
 * Builds SingleTrackInteractor instances for Dagger from three providers, one for each constructor
 * argument. get() delegates to provideInstance, which asks every provider for a value at that
 * moment, so each get() call constructs a fresh interactor. Whether the schedulers or the service
 * are shared between instances depends on the providers handed to create.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.TracksService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SingleTrackInteractor_Factory implements Factory<SingleTrackInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<TracksService> tracksServiceProvider;

  /**
   * Provider order must match the interactor's constructor: background scheduler, foreground
   * scheduler, then the service.
   */
  public SingleTrackInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.tracksServiceProvider = tracksServiceProvider;
  }

  @Override
  public SingleTrackInteractor get() {
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  /**
   * Only wraps the three providers; no dependency is requested until get() runs.
   */
  public static SingleTrackInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new SingleTrackInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  public static SingleTrackInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new SingleTrackInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        tracksServiceProvider.get());
  }

  /**
   * Skips the providers entirely, for callers that already hold the scheduler and service
   * instances.
   */
  public static SingleTrackInteractor newSingleTrackInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      TracksService tracksService) {
    return new SingleTrackInteractor(backgroundScheduler, foregroundScheduler, tracksService);
  }
}
