package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.CommentsService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Supplies MixtapeCommentsInteractor to Dagger from providers for the two schedulers and the
 * comments service.
 */
public final class MixtapeCommentsInteractor_Factory implements Factory<MixtapeCommentsInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  /**
   * Held unresolved; the service is fetched only inside provideInstance.
   */
  private final Provider<CommentsService> commentsServiceProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public MixtapeCommentsInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.commentsServiceProvider = commentsServiceProvider;
  }

  @Override
  public MixtapeCommentsInteractor get() {
    // Routes through the static builder, so every call constructs a new interactor.
    return provideInstance(
        backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  /**
   * Wraps the three providers in a factory, keeping them lazy.
   */
  public static MixtapeCommentsInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    return new MixtapeCommentsInteractor_Factory(
        backgroundSchedulerProvider, foregroundSchedulerProvider, commentsServiceProvider);
  }

  /**
   * Builds from already-resolved values, with no provider lookups.
   */
  public static MixtapeCommentsInteractor newMixtapeCommentsInteractor(
      Scheduler backgroundScheduler, Scheduler foregroundScheduler, CommentsService commentsService) {
    return new MixtapeCommentsInteractor(
        backgroundScheduler, foregroundScheduler, commentsService);
  }

  /**
   * Resolves each provider once per call, in constructor order: background, foreground, service.
   * Both scheduler providers share one type, so a swap would compile but reverse the threading.
   */
  public static MixtapeCommentsInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<CommentsService> commentsServiceProvider) {
    return new MixtapeCommentsInteractor(
        backgroundSchedulerProvider.get(),
        foregroundSchedulerProvider.get(),
        commentsServiceProvider.get());
  }
}
