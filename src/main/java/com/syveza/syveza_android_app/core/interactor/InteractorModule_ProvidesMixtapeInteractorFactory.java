/*
 * Builds MixtapesInteractor through InteractorModule.providesMixtapeInteractor, drawing its third
 * input from a MixtapesRepository provider. The factory stores the module and three providers;
 * get() sends them to provideInstance, which resolves each provider once and calls the proxy. The
 * proxy invokes the module method and throws on a null result. Each get() builds through the
 * module again, since no instance is held here.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.repository.MixtapesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class InteractorModule_ProvidesMixtapeInteractorFactory implements Factory<MixtapesInteractor> {
  private final InteractorModule module;

  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<MixtapesRepository> mixtapesRepositoryProvider;

  public InteractorModule_ProvidesMixtapeInteractorFactory(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    this.module = module;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.mixtapesRepositoryProvider = mixtapesRepositoryProvider;
  }

  @Override
  public MixtapesInteractor get() {
    return provideInstance(module, backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  public static InteractorModule_ProvidesMixtapeInteractorFactory create(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    return new InteractorModule_ProvidesMixtapeInteractorFactory(module, backgroundSchedulerProvider, foregroundSchedulerProvider, mixtapesRepositoryProvider);
  }

  public static MixtapesInteractor provideInstance(
      InteractorModule module,
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<MixtapesRepository> mixtapesRepositoryProvider) {
    // Providers are read background first, then foreground, then the repository; a failure in one
    // stops the later ones from being read.
    return proxyProvidesMixtapeInteractor(module, backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), mixtapesRepositoryProvider.get());
  }

  public static MixtapesInteractor proxyProvidesMixtapeInteractor(
      InteractorModule instance,
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository) {
    // A null from the module surfaces here as a NullPointerException with the shown message
    // instead of a null interactor reaching its injection site.
    return Preconditions.checkNotNull(
        instance.providesMixtapeInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
