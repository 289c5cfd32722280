/*
 * Provides PostVideoCommentsInteractor instances to Dagger through the Factory interface, from
 * providers of the two schedulers and the VideosService, kept in the constructor's parameter
 * order. get delegates to provideInstance and returns a new interactor on every call, each with
 * its own video comment fields; create wraps providers and newPostVideoCommentsInteractor builds
 * from ready instances.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.VideosService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostVideoCommentsInteractor_Factory implements Factory<PostVideoCommentsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<VideosService> videosServiceProvider;

  public PostVideoCommentsInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.videosServiceProvider = videosServiceProvider;
  }

  @Override
  public PostVideoCommentsInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  public static PostVideoCommentsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    // Stores the providers only; they are first asked for values when get runs.
    return new PostVideoCommentsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, videosServiceProvider);
  }

  /**
   * For callers that hold the dependencies directly.
   */
  public static PostVideoCommentsInteractor newPostVideoCommentsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler,
      VideosService videosService) {
    return new PostVideoCommentsInteractor(backgroundScheduler, foregroundScheduler, videosService);
  }

  public static PostVideoCommentsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<VideosService> videosServiceProvider) {
    // Each provider's get is called once per built interactor, which starts with no comment
    // parameters.
    return new PostVideoCommentsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), videosServiceProvider.get());
  }
}
