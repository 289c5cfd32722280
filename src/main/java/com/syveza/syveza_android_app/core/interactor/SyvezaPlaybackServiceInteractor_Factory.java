/*
 * Creates SyvezaPlaybackServiceInteractor instances for Dagger from a background and a foreground
 * scheduler provider. get() delegates to provideInstance, which reads both providers at call time,
 * so each get() yields a new interactor.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Factory for SyvezaPlaybackServiceInteractor. It needs only the two schedulers because the
 * interactor reads persisted data itself.
 */
public final class SyvezaPlaybackServiceInteractor_Factory
    implements Factory<SyvezaPlaybackServiceInteractor> {
  /**
   * Held unresolved; the scheduler is fetched only when an instance is built.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * The first argument is the background provider and the second the foreground provider, matching
   * the interactor's constructor.
   */
  public SyvezaPlaybackServiceInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override
  public SyvezaPlaybackServiceInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  /**
   * Only wraps the two providers.
   */
  public static SyvezaPlaybackServiceInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new SyvezaPlaybackServiceInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  /**
   * Asks each provider for its scheduler once per call.
   */
  public static SyvezaPlaybackServiceInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {
    return new SyvezaPlaybackServiceInteractor(
        backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }

  /**
   * Builds directly from scheduler instances, with no providers involved.
   */
  public static SyvezaPlaybackServiceInteractor newSyvezaPlaybackServiceInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {
    return new SyvezaPlaybackServiceInteractor(backgroundScheduler, foregroundScheduler);
  }
}
