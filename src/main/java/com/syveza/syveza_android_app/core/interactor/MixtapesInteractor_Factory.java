package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies MixtapesInteractor to Dagger from providers for the two schedulers and the mixtapes
 * repository.
 */
public final class MixtapesInteractor_Factory implements Factory<MixtapesInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Held unresolved until get() asks for an interactor.
   */
  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  /**
   * Stores the providers only; nothing is fetched yet.
   */
  public MixtapesInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
  }

  @Override
  public MixtapesInteractor get() {
    // Routes through the static builder, so each call yields a new interactor with its own filter
    // and paging state.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  /**
   * Wraps the three providers in a factory without resolving them.
   */
  public static MixtapesInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new MixtapesInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  /**
   * Builds from values the caller already holds, skipping providers.
   */
  public static MixtapesInteractor newMixtapesInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository) {
    return new MixtapesInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository);
  }

  /**
   * Resolves each provider once per call, in constructor order: background, foreground,
   * repository. Both scheduler providers share one type, so a swap would compile but reverse which
   * thread loads data and which receives it.
   */
  public static MixtapesInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new MixtapesInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        mixtapesRepositoryProvider.get());
  }
}
