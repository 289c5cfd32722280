/*
 * Lets Dagger create LocalPlaylistSongsInteractor from providers for the background scheduler, the
 * foreground scheduler and the application. get hands the three stored providers to
 * provideInstance, which reads each once and returns a new interactor. Every call therefore yields
 * a separate instance, and setParameters state is not shared between them. create builds the
 * factory from providers, and newLocalPlaylistSongsInteractor takes the three values directly.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocalPlaylistSongsInteractor_Factory
    implements Factory<LocalPlaylistSongsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;
  
  private final Provider<Scheduler> foregroundSchedulerProvider;
  
  /**
   * The application is passed on so the interactor can ask DownloadHelper which songs are
   * downloaded.
   */
  private final Provider<SyvezaApplication> applicationProvider;
  
  public LocalPlaylistSongsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {  
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public LocalPlaylistSongsInteractor get() {  
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, applicationProvider);
  }

  public static LocalPlaylistSongsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {  
    return new LocalPlaylistSongsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, applicationProvider);
  }

  public static LocalPlaylistSongsInteractor newLocalPlaylistSongsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, SyvezaApplication application) {  
    return new LocalPlaylistSongsInteractor(backgroundScheduler, foregroundScheduler, application);
  }

  public static LocalPlaylistSongsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {  
    // Argument order matches the constructor: background scheduler, foreground scheduler, then
    // application. The two schedulers share a type, so swapping them would still compile.
    return new LocalPlaylistSongsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), applicationProvider.get());
  }
}
