/*
 * Declares how the two app-wide Scheduler bindings and seven interactors are made: the foreground
 * binding is the Android main-thread scheduler and the background binding is the RxJava IO
 * scheduler. Every interactor method receives both schedulers through the @ForegroundScheduler and
 * @BackgroundScheduler qualifiers, and all but the playback one also take a service, repository or
 * application object. The two schedulers share the type Scheduler, so the qualifier annotations
 * are the only thing that lets an injector pick the right one for each parameter. Each method is
 * wrapped by its own factory class, which null-checks the returned value.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.BackgroundScheduler;
import com.syveza.syveza_android_app.core.ForegroundScheduler;
import com.syveza.syveza_android_app.core.api.ArtistsService;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.core.api.LocationService;
import com.syveza.syveza_android_app.core.api.SearchService;
import com.syveza.syveza_android_app.core.api.TracksService;
import com.syveza.syveza_android_app.core.repository.MixtapesRepository;
import com.syveza.syveza_android_app.di.ApplicationScope;

import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@dagger.Module
public class InteractorModule {
  @ApplicationScope
  @ForegroundScheduler
  @Provides
  Scheduler provideForegroundScheduler() {
    // Work observed on this scheduler runs on the Android main thread, where UI updates must
    // happen.
    return AndroidSchedulers.mainThread();
  }

  @ApplicationScope
  @BackgroundScheduler
  @Provides
  Scheduler provideBackgroundScheduler() {
    // Schedulers.io() returns RxJava's shared, unbounded IO pool, suited to blocking network or
    // disk calls rather than CPU-heavy work.
    return Schedulers.io();
  }

  @ApplicationScope
  @Provides
  LocationsInteractor provideLocationsInteractor(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      final LocationService locationService) {
    // Background comes before foreground in every constructor call here; since both are plain
    // Scheduler, swapping them would compile yet run the work on the main thread.
    return new LocationsInteractor(backgroundScheduler, foregroundScheduler, locationService);
  }

  @ApplicationScope
  @Provides
  SearchInteractor provideSearchInteractor(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      final SearchService searchService) {
    return new SearchInteractor(backgroundScheduler, foregroundScheduler, searchService);
  }

  @ApplicationScope
  @Provides
  SignInInteractor provideSignInInteractor(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      final AuthService authService,
      final SyvezaApplication context) {
    // The application object is passed as the interactor's context argument, alongside the auth
    // service.
    return new SignInInteractor(backgroundScheduler, foregroundScheduler, authService, context);
  }

  @ApplicationScope
  @Provides
  SingleArtistInteractor provideSingleArtistInteractor(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      final ArtistsService artistsService
      ) {
    return new SingleArtistInteractor(backgroundScheduler, foregroundScheduler, artistsService);
  }

  @ApplicationScope
  @Provides
  SingleTrackInteractor provideSingleTrackInteractor(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      final TracksService tracksService
  ) {
    return new SingleTrackInteractor(backgroundScheduler, foregroundScheduler, tracksService);
  }

  @ApplicationScope
  @Provides
  SyvezaPlaybackServiceInteractor provideSyvezaPlaybackService(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler
  ) {
    // Only the two schedulers are given here; this interactor takes no service or repository.
    return new SyvezaPlaybackServiceInteractor(backgroundScheduler, foregroundScheduler);
  }

  @ApplicationScope
  @Provides
  MixtapesInteractor providesMixtapeInteractor(
      @BackgroundScheduler Scheduler backgroundScheduler,
      @ForegroundScheduler Scheduler foregroundScheduler,
      MixtapesRepository mixtapesRepository) {
    return new MixtapesInteractor(backgroundScheduler, foregroundScheduler, mixtapesRepository);
  }
}
