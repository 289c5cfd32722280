package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies MixtapeDetailsInteractor to Dagger from four providers: two schedulers, the mixtapes
 * repository and the application.
 */
public final class MixtapeDetailsInteractor_Factory implements Factory<MixtapeDetailsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Kept unresolved; the repository is requested only in provideInstance.
   */
  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  /**
   * Also resolved per get(), so each interactor takes whatever application instance the provider
   * returns.
   */
  private final Provider<SyvezaApplication> applicationProvider;

  /**
   * Stores all four providers without calling any of them.
   */
  public MixtapeDetailsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<SyvezaApplication> applicationProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MixtapeDetailsInteractor get() {
    // Goes through the static builder, so each call produces a separate interactor with its own
    // parameter state.
    return provideInstance(
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        mixtapesRepositoryProvider,
        applicationProvider);
  }

  /**
   * Static entry that wraps the providers in a factory while keeping them lazy.
   */
  public static MixtapeDetailsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new MixtapeDetailsInteractor_Factory(
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        mixtapesRepositoryProvider,
        applicationProvider);
  }

  /**
   * Constructs from resolved values with no provider lookups.
   */
  public static MixtapeDetailsInteractor newMixtapeDetailsInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository,
      SyvezaApplication application) {
    return new MixtapeDetailsInteractor(
        backgroundScheduler, foregroundScheduler, mixtapesRepository, application);
  }

  /**
   * Resolves each provider once per call, in constructor order: background, foreground,
   * repository, application. The two scheduler providers share a type, so swapping them would
   * still compile but invert threading. Because each interactor keeps its own id, slug and flags,
   * separate instances do not share parameter state.
   */
  public static MixtapeDetailsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new MixtapeDetailsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        mixtapesRepositoryProvider.get(),
        applicationProvider.get());
  }
}
