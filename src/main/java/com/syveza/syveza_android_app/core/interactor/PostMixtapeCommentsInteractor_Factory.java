/*
 * Builds PostMixtapeCommentsInteractor instances for Dagger through the Factory interface from
 * providers of the two schedulers and the CommentsService, in the constructor's parameter order.
 * get goes through provideInstance and yields a new interactor each time, so comment parameters
 * set on one do not leak into another; create wraps providers and newPostMixtapeCommentsInteractor
 * takes ready values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.CommentsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class PostMixtapeCommentsInteractor_Factory implements Factory<PostMixtapeCommentsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<CommentsService> commentsServiceProvider;

  public PostMixtapeCommentsInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.commentsServiceProvider = commentsServiceProvider;
  }

  @Override
  public PostMixtapeCommentsInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  public static PostMixtapeCommentsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    // Nothing is resolved here; the providers are first used when get is called.
    return new PostMixtapeCommentsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  /**
   * For callers that already have the three dependencies and need no Provider.
   */
  public static PostMixtapeCommentsInteractor newPostMixtapeCommentsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler,
      CommentsService commentsService) {
    return new PostMixtapeCommentsInteractor(backgroundScheduler, foregroundScheduler, commentsService);
  }

  public static PostMixtapeCommentsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    // Each provider is asked once per build; the new interactor has no comment parameters set.
    return new PostMixtapeCommentsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), commentsServiceProvider.get());
  }
}
