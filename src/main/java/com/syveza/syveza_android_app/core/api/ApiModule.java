/*
 * Turns each REST endpoint interface of the app into a working client, all built from the one
 * Retrofit instance the dependency graph supplies. That way every interface shares that Retrofit's
 * base URL, HTTP client and converters. Each provider method receives the Retrofit as a parameter
 * and returns the proxy made by retrofit.create. The @ApplicationScope marking asks the component
 * holding that scope to keep one proxy per interface instead of building a new one on each
 * injection.
 */
package com.syveza.syveza_android_app.core.api;

import com.syveza.syveza_android_app.di.ApplicationScope;
import com.syveza.syveza_android_app.features.auto.SyvezaPlaybackService;

import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Holds no fields and needs no constructor arguments, so one instance can serve every provider;
 * all input arrives through the Retrofit parameter.
 */
@dagger.Module
public class ApiModule {

  @Provides @ApplicationScope
  AdvertisementService provideAdvertisementsService(Retrofit retrofit) {
    // retrofit.create checks that the type is an interface and returns a dynamic proxy; the
    // annotations on each method are read when that method is first called.
    return retrofit.create(AdvertisementService.class);
  }

  @Provides @ApplicationScope
  SyvezaPlaybackService provideAndroidAutoService(Retrofit retrofit) {
    // SyvezaPlaybackService comes from the features.auto package, yet it still goes through
    // retrofit.create, so it has to stay an interface with Retrofit-annotated methods;
    // retrofit.create throws IllegalArgumentException for a class.
    return retrofit.create(SyvezaPlaybackService.class);
  }

  @Provides @ApplicationScope
  RadioService provideRadioService(Retrofit retrofit) {
    return retrofit.create(RadioService.class);
  }

  @Provides @ApplicationScope
  ArtistsService provideArtistsService(Retrofit retrofit) {
    return retrofit.create(ArtistsService.class);
  }

  @Provides @ApplicationScope
  AuthService provideAuthService(Retrofit retrofit) {
    return retrofit.create(AuthService.class);
  }

  @Provides @ApplicationScope
  CommentsService provideCommentsService(Retrofit retrofit) {
    return retrofit.create(CommentsService.class);
  }

  @Provides @ApplicationScope
  LocationService provideLocationService(Retrofit retrofit) {
    return retrofit.create(LocationService.class);
  }

  @Provides @ApplicationScope
  MixtapesService provideMixtapesService(Retrofit retrofit) {
    return retrofit.create(MixtapesService.class);
  }

  @Provides @ApplicationScope
  SearchService provideSearchService(Retrofit retrofit) {
    return retrofit.create(SearchService.class);
  }

  @Provides @ApplicationScope
  SinglesService provideSinglesService(Retrofit retrofit) {
    return retrofit.create(SinglesService.class);
  }

  @Provides @ApplicationScope
  TracksService provideTracksService(Retrofit retrofit) {
    return retrofit.create(TracksService.class);
  }

  @Provides @ApplicationScope
  VideosService provideVideosService(Retrofit retrofit) {
    return retrofit.create(VideosService.class);
  }
}
