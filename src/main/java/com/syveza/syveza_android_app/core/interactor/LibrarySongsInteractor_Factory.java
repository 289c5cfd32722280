/*
 * Supplies LibrarySongsInteractor to Dagger from background and foreground scheduler providers.
 * Each get call reads both providers and returns a fresh interactor, so whether interactors share
 * schedulers depends on how those providers are bound. create builds the factory itself, and
 * newLibrarySongsInteractor constructs an interactor from plain schedulers without providers.
 */
package com.syveza.syveza_android_app.core.interactor;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LibrarySongsInteractor_Factory implements Factory<LibrarySongsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;
  
  private final Provider<Scheduler> foregroundSchedulerProvider;
  
  public LibrarySongsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
  }

  @Override 
  public LibrarySongsInteractor get() {  
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static LibrarySongsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    return new LibrarySongsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider);
  }

  public static LibrarySongsInteractor newLibrarySongsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler) {  
    return new LibrarySongsInteractor(backgroundScheduler, foregroundScheduler);
  }

  public static LibrarySongsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider) {  
    // Arguments stay in constructor order, background first; both are Scheduler, so a swapped pair
    // would still compile.
    return new LibrarySongsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get());
  }
}
