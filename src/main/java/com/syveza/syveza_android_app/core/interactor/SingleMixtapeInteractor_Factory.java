/*
 * Dagger factory for SingleMixtapeInteractor that wires two schedulers and a MixtapesRepository
 * into its constructor. Each get() call resolves every provider once and builds a new interactor,
 * so the mixtape id and offline flag are never shared between instances. create builds the factory
 * from providers, provideInstance builds an interactor from providers without one, and
 * newSingleMixtapeInteractor takes values that are already resolved.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class SingleMixtapeInteractor_Factory implements Factory<SingleMixtapeInteractor> {
  /**
   * Same type as the foreground provider, so the two are told apart only by their position in the
   * constructor call.
   */
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  public SingleMixtapeInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
  }

  @Override
  public SingleMixtapeInteractor get() {
    // Delegates to the static provideInstance so that both construction paths stay identical.
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  public static SingleMixtapeInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new SingleMixtapeInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  public static SingleMixtapeInteractor newSingleMixtapeInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, MixtapesRepository mixtapesRepository) {
    return new SingleMixtapeInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository);
  }

  public static SingleMixtapeInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    // Resolves background, foreground and repository once each, in the constructor's parameter
    // order.
    return new SingleMixtapeInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), mixtapesRepositoryProvider.get());
  }
}
