/*
 * Chains get() to provideInstance and then to the proxy, with the module and the two scheduler
 * providers as its only state. The static create(), provideInstance and proxy methods allow the
 * same construction from providers or from plain values without holding a factory instance.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Builds SyvezaPlaybackServiceInteractor from the two schedulers alone, through
 * provideSyvezaPlaybackService. Nothing is cached here; each get() asks the module again.
 */
public final class InteractorModule_ProvideSyvezaPlaybackServiceFactory implements Factory<SyvezaPlaybackServiceInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  public InteractorModule_ProvideSyvezaPlaybackServiceFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public SyvezaPlaybackServiceInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static InteractorModule_ProvideSyvezaPlaybackServiceFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new InteractorModule_ProvideSyvezaPlaybackServiceFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static SyvezaPlaybackServiceInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    // The background provider is read before the foreground one, matching the module's parameter
    // order; both return Scheduler, so this position is what decides which thread each one serves.
    return proxyProvideSyvezaPlaybackService(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  public static SyvezaPlaybackServiceInteractor proxyProvideSyvezaPlaybackService(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler) {
    // If the module method returns null, checkNotNull throws a NullPointerException with the shown
    // message, so get() never yields null.
    return Preconditions.checkNotNull(
        instance.provideSyvezaPlaybackService(backgroundScheduler, foregroundScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
