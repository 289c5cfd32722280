/*
 * Produces SingleTrackInteractor through InteractorModule.provideSingleTrackInteractor, with the
 * TracksService provider as the third input after the background and foreground scheduler
 * providers. get() hands everything to provideInstance, which pulls one value from each provider
 * and calls the proxy. The proxy asks the module for the interactor and enforces that it is not
 * null. Nothing is memoized, so every get() reaches the module again.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.TracksService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InteractorModule_ProvideSingleTrackInteractorFactory implements Factory<SingleTrackInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<TracksService> tracksServiceProvider;

  public InteractorModule_ProvideSingleTrackInteractorFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.tracksServiceProvider = tracksServiceProvider;
  }

  @Override
  public SingleTrackInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  public static InteractorModule_ProvideSingleTrackInteractorFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    return new InteractorModule_ProvideSingleTrackInteractorFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider, tracksServiceProvider);
  }

  public static SingleTrackInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<TracksService> tracksServiceProvider) {
    // Evaluation runs left to right; an exception from an earlier provider means later providers
    // are not queried.
    return proxyProvideSingleTrackInteractor(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), tracksServiceProvider.get());
  }

  public static SingleTrackInteractor proxyProvideSingleTrackInteractor(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      TracksService tracksService) {
    // The check turns a null return into a NullPointerException with the shown message rather than
    // letting null flow on to the caller.
    return Preconditions.checkNotNull(
        instance.provideSingleTrackInteractor(backgroundScheduler, foregroundScheduler, tracksService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
