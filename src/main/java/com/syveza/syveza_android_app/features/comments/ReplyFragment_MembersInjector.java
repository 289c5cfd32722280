/*
 * Fills a ReplyFragment's three comment-posting interactor fields (mixtape, track and video) from
 * Dagger providers, acting as Dagger's MembersInjector for that fragment. The injector keeps one
 * Provider per field, and create or the constructor wires them. injectMembers then calls get() on
 * each provider and passes the result to the matching static inject method, which writes the
 * fragment's package-visible field directly. Each injectMembers call asks the providers again, so
 * whether the fragment gets a shared or a new interactor depends on how each provider is scoped.
 */
package com.syveza.syveza_android_app.features.comments;

import com.syveza.syveza_android_app.core.interactor.PostMixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostTrackCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostVideoCommentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReplyFragment_MembersInjector implements MembersInjector<ReplyFragment> {
  private final Provider<PostMixtapeCommentsInteractor> postMixtapeCommentsInteractorProvider;

  private final Provider<PostTrackCommentsInteractor> postTrackCommentsInteractorProvider;

  private final Provider<PostVideoCommentsInteractor> postVideoCommentsInteractorProvider;

  public ReplyFragment_MembersInjector(
      Provider<PostMixtapeCommentsInteractor> postMixtapeCommentsInteractorProvider,
      Provider<PostTrackCommentsInteractor> postTrackCommentsInteractorProvider,
      Provider<PostVideoCommentsInteractor> postVideoCommentsInteractorProvider) {
    this.postMixtapeCommentsInteractorProvider = postMixtapeCommentsInteractorProvider;
    this.postTrackCommentsInteractorProvider = postTrackCommentsInteractorProvider;
    this.postVideoCommentsInteractorProvider = postVideoCommentsInteractorProvider;
  }

  public static MembersInjector<ReplyFragment> create(
      Provider<PostMixtapeCommentsInteractor> postMixtapeCommentsInteractorProvider,
      Provider<PostTrackCommentsInteractor> postTrackCommentsInteractorProvider,
      Provider<PostVideoCommentsInteractor> postVideoCommentsInteractorProvider) {
    return new ReplyFragment_MembersInjector(postMixtapeCommentsInteractorProvider, postTrackCommentsInteractorProvider, postVideoCommentsInteractorProvider);
  }

  @Override
  public void injectMembers(ReplyFragment instance) {
    // The order is mixtape, then track, then video, with one get() each per call; if a provider
    // throws, the fields after it stay unset.
    injectPostMixtapeCommentsInteractor(instance, postMixtapeCommentsInteractorProvider.get());
    injectPostTrackCommentsInteractor(instance, postTrackCommentsInteractorProvider.get());
    injectPostVideoCommentsInteractor(instance, postVideoCommentsInteractorProvider.get());
  }

  /**
   * Static, so a caller that already holds an interactor can set this field without building an
   * injector; the other two setters work the same way.
   */
  public static void injectPostMixtapeCommentsInteractor(ReplyFragment instance,
      PostMixtapeCommentsInteractor postMixtapeCommentsInteractor) {
    instance.postMixtapeCommentsInteractor = postMixtapeCommentsInteractor;
  }

  public static void injectPostTrackCommentsInteractor(ReplyFragment instance,
      PostTrackCommentsInteractor postTrackCommentsInteractor) {
    instance.postTrackCommentsInteractor = postTrackCommentsInteractor;
  }

  public static void injectPostVideoCommentsInteractor(ReplyFragment instance,
      PostVideoCommentsInteractor postVideoCommentsInteractor) {
    instance.postVideoCommentsInteractor = postVideoCommentsInteractor;
  }
}
