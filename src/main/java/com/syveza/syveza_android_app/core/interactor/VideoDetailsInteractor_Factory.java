/*
 * Creates VideoDetailsInteractor objects for Dagger from providers of the two schedulers and
 * VideosService. get and provideInstance build a new interactor from fresh provider values on
 * every call. create builds the factory, and newVideoDetailsInteractor calls the constructor with
 * plain values. The returned interactor has video id 0 until setVideoId is called on it.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.VideosService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoDetailsInteractor_Factory
    implements Factory<VideoDetailsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<VideosService> videosServiceProvider;

  public VideoDetailsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.videosServiceProvider = videosServiceProvider;
  }

  @Override
  public VideoDetailsInteractor get() {
    // Nothing is cached, so each caller gets its own interactor and its own video id.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  /**
   * Provider order matches the constructor: background scheduler, then foreground scheduler, then
   * the service.
   */
  public static VideoDetailsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    return new VideoDetailsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        videosServiceProvider.get());
  }

  public static VideoDetailsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    return new VideoDetailsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  /**
   * Takes already-resolved values, so no provider is consulted.
   */
  public static VideoDetailsInteractor newVideoDetailsInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      VideosService videosService) {
    return new VideoDetailsInteractor(
        backgroundScheduler, foregroundScheduler, videosService);
  }
}
