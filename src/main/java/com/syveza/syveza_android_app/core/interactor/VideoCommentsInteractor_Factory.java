/*
 * Creates VideoCommentsInteractor objects for Dagger from providers of the two schedulers and
 * VideosService. get and provideInstance build a new interactor from fresh provider values on
 * every call. create builds the factory itself, and newVideoCommentsInteractor calls the
 * constructor with plain values. The returned interactor has no comment parameters yet, so callers
 * still need setCommentsParameters before its observable is built.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.VideosService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class VideoCommentsInteractor_Factory
    implements Factory<VideoCommentsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<VideosService> videosServiceProvider;

  public VideoCommentsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.videosServiceProvider = videosServiceProvider;
  }

  @Override
  public VideoCommentsInteractor get() {
    // Nothing is cached, so each call returns a separate interactor whose comment parameters are
    // independent of any other.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  /**
   * Provider order matches the constructor: background scheduler, then foreground scheduler, then
   * the service.
   */
  public static VideoCommentsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    return new VideoCommentsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        videosServiceProvider.get());
  }

  public static VideoCommentsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    return new VideoCommentsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  /**
   * Takes already-resolved values, so no provider is consulted.
   */
  public static VideoCommentsInteractor newVideoCommentsInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      VideosService videosService) {
    return new VideoCommentsInteractor(
        backgroundScheduler, foregroundScheduler, videosService);
  }
}
