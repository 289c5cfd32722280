/*
 * Provides TrackCommentsInteractor instances to Dagger from providers for the two schedulers and
 * for CommentsService. get() routes through provideInstance, which resolves each provider on every
 * call, so each get() returns a new interactor whose track id, limit and page start at 0.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.CommentsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class TrackCommentsInteractor_Factory implements Factory<TrackCommentsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  /**
   * Keeps the providers without resolving them; the order is background, foreground, then the
   * service.
   */
  public TrackCommentsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.commentsServiceProvider = commentsServiceProvider;
  }

  /**
   * A separate instance per call keeps one screen's paging parameters from leaking into another.
   */
  @Override
  public TrackCommentsInteractor get() {
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  public static TrackCommentsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    return new TrackCommentsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  /**
   * The only place the providers are resolved.
   */
  public static TrackCommentsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    return new TrackCommentsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        commentsServiceProvider.get());
  }

  /**
   * For callers that already hold the scheduler and service instances.
   */
  public static TrackCommentsInteractor newTrackCommentsInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      CommentsService commentsService) {
    return new TrackCommentsInteractor(backgroundScheduler, foregroundScheduler, commentsService);
  }
}
