/*
 * Dagger Factory that builds ChartsInteractor from two schedulers and a MixtapesRepository. Each
 * get() goes through provideInstance, which reads every provider and constructs a new interactor,
 * so callers never share an instance through this factory. The static create and
 * newChartsInteractor methods offer the same construction from providers or from plain values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class ChartsInteractor_Factory implements Factory<ChartsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  /**
   * Only stores the providers; none of their values is requested until get() runs.
   */
  public ChartsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
  }

  /**
   * A new ChartsInteractor is built on every call.
   */
  @Override
  public ChartsInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  public static ChartsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new ChartsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  /**
   * The arguments are passed in constructor order: background scheduler, foreground scheduler,
   * then repository. Mixing up the two Scheduler providers would still compile, because they share
   * a type.
   */
  public static ChartsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new ChartsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), mixtapesRepositoryProvider.get());
  }

  /**
   * Bypasses the providers and constructs the interactor directly from the given instances.
   */
  public static ChartsInteractor newChartsInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, MixtapesRepository mixtapesRepository) {
    return new ChartsInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository);
  }
}
