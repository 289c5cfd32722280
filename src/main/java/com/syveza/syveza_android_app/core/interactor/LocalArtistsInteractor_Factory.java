/*
 * Gives Dagger a way to build LocalArtistsInteractor from two scheduler providers held in final
 * fields. get delegates to provideInstance, which pulls one scheduler from each provider and
 * creates a new interactor per call. create returns a factory over the given providers, and
 * newLocalArtistsInteractor skips the providers when the schedulers are already known.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocalArtistsInteractor_Factory
    implements Factory<LocalArtistsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;
  
  private final Provider<Scheduler> foregroundSchedulerProvider;
  
  public LocalArtistsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override 
  public LocalArtistsInteractor get() {  
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static LocalArtistsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    return new LocalArtistsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static LocalArtistsInteractor newLocalArtistsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {  
    return new LocalArtistsInteractor(backgroundScheduler, foregroundScheduler);
  }

  public static LocalArtistsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    // Background comes before foreground, as in the constructor; the two share the Scheduler type,
    // so the compiler would not catch a swap.
    return new LocalArtistsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }
}
