/*
 * Creates LocalPlaylistsInteractor for Dagger from providers of the background scheduler, the
 * foreground scheduler and the application. Each get call reads all three providers through
 * provideInstance and returns a new interactor, so a downloaded-only flag set on one instance
 * never reaches another. create wraps providers into a factory, while newLocalPlaylistsInteractor
 * builds from values already at hand.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class LocalPlaylistsInteractor_Factory
    implements Factory<LocalPlaylistsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;
  
  private final Provider<Scheduler> foregroundSchedulerProvider;
  
  /**
   * The application is what the interactor later passes to DownloadHelper when filtering to
   * downloaded playlists.
   */
  private final Provider<SyvezaApplication> applicationProvider;
  
  public LocalPlaylistsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {  
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override 
  public LocalPlaylistsInteractor get() {  
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, applicationProvider);
  }

  public static LocalPlaylistsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {  
    return new LocalPlaylistsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, applicationProvider);
  }

  public static LocalPlaylistsInteractor newLocalPlaylistsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, SyvezaApplication application) {  
    return new LocalPlaylistsInteractor(backgroundScheduler, foregroundScheduler, application);
  }

  public static LocalPlaylistsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<SyvezaApplication> applicationProvider) {  
    // Arguments follow the constructor's order; the two schedulers share one type, so swapping
    // them would compile without error.
    return new LocalPlaylistsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), applicationProvider.get());
  }
}
