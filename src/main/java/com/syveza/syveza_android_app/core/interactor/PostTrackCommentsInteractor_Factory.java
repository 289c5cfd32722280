/*
 * Creates PostTrackCommentsInteractor instances for Dagger via the Factory interface, using
 * providers of the background scheduler, the foreground scheduler and the CommentsService in that
 * constructor order. Every get call goes through provideInstance and returns a distinct
 * interactor, so the track comment fields of one never reach another; create wraps providers and
 * newPostTrackCommentsInteractor uses ready values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.CommentsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostTrackCommentsInteractor_Factory implements Factory<PostTrackCommentsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  public PostTrackCommentsInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.commentsServiceProvider = commentsServiceProvider;
  }

  @Override
  public PostTrackCommentsInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  public static PostTrackCommentsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    // Only stores the providers; no dependency is fetched until get.
    return new PostTrackCommentsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  /**
   * Bypasses providers when the caller already holds the schedulers and service.
   */
  public static PostTrackCommentsInteractor newPostTrackCommentsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler,
      CommentsService commentsService) {
    return new PostTrackCommentsInteractor(backgroundScheduler, foregroundScheduler, commentsService);
  }

  public static PostTrackCommentsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    // One get per provider per build; the returned interactor still needs setCommentsParameters
    // before use.
    return new PostTrackCommentsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), commentsServiceProvider.get());
  }
}
