/*
 * Builds LibraryMixtapesInteractor instances for Dagger from two scheduler providers. create wraps
 * the providers in a factory. get asks both providers for a scheduler and constructs a new
 * interactor on every call. newLibraryMixtapesInteractor builds one directly from schedulers
 * already in hand, without the providers.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LibraryMixtapesInteractor_Factory
    implements Factory<LibraryMixtapesInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;
  
  private final Provider<Scheduler> foregroundSchedulerProvider;
  
  public LibraryMixtapesInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override 
  public LibraryMixtapesInteractor get() {  
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static LibraryMixtapesInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    return new LibraryMixtapesInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static LibraryMixtapesInteractor newLibraryMixtapesInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {  
    return new LibraryMixtapesInteractor(backgroundScheduler, foregroundScheduler);
  }

  public static LibraryMixtapesInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    // The background provider is read before the foreground one, matching the constructor's
    // parameter order; both are Scheduler, so a swapped pair would still compile.
    return new LibraryMixtapesInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }
}
