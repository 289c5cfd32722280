/*
 * Fills the four interactor fields of a CommentsFragment from one Provider each. injectMembers
 * calls get() on every provider and assigns the result straight to the field. This works only
 * because those fields are package-visible and this class sits in the same package. The static
 * inject methods set one field each and can also be called on their own.
 */
package com.syveza.syveza_android_app.fragments;

import com.syveza.syveza_android_app.core.interactor.MixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostMixtapeCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.PostTrackCommentsInteractor;
import com.syveza.syveza_android_app.core.interactor.TrackCommentsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<MixtapeCommentsInteractor> mixtapeCommentsInteractorProvider;

  private final Provider<TrackCommentsInteractor> trackCommentsInteractorProvider;

  private final Provider<PostMixtapeCommentsInteractor> postMixtapeCommentsInteractorProvider;

  private final Provider<PostTrackCommentsInteractor> postTrackCommentsInteractorProvider;

  public CommentsFragment_MembersInjector(
      Provider<MixtapeCommentsInteractor> mixtapeCommentsInteractorProvider,
      Provider<TrackCommentsInteractor> trackCommentsInteractorProvider,
      Provider<PostMixtapeCommentsInteractor> postMixtapeCommentsInteractorProvider,
      Provider<PostTrackCommentsInteractor> postTrackCommentsInteractorProvider) {
    this.mixtapeCommentsInteractorProvider = mixtapeCommentsInteractorProvider;
    this.trackCommentsInteractorProvider = trackCommentsInteractorProvider;
    this.postMixtapeCommentsInteractorProvider = postMixtapeCommentsInteractorProvider;
    this.postTrackCommentsInteractorProvider = postTrackCommentsInteractorProvider;
  }

  /**
   * Same as calling the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<CommentsFragment> create(
      Provider<MixtapeCommentsInteractor> mixtapeCommentsInteractorProvider,
      Provider<TrackCommentsInteractor> trackCommentsInteractorProvider,
      Provider<PostMixtapeCommentsInteractor> postMixtapeCommentsInteractorProvider,
      Provider<PostTrackCommentsInteractor> postTrackCommentsInteractorProvider) {
    return new CommentsFragment_MembersInjector(
        mixtapeCommentsInteractorProvider,
        trackCommentsInteractorProvider,
        postMixtapeCommentsInteractorProvider,
        postTrackCommentsInteractorProvider);
  }

  /**
   * Each call asks every provider again, so whether instances are shared between fragments depends
   * on how each provider is bound. The order of the four assignments has no effect, since none
   * reads another.
   */
  @Override
  public void injectMembers(CommentsFragment instance) {
    injectMixtapeCommentsInteractor(instance, mixtapeCommentsInteractorProvider.get());
    injectTrackCommentsInteractor(instance, trackCommentsInteractorProvider.get());
    injectPostMixtapeCommentsInteractor(instance, postMixtapeCommentsInteractorProvider.get());
    injectPostTrackCommentsInteractor(instance, postTrackCommentsInteractorProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null argument leaves the field null.
   */
  public static void injectMixtapeCommentsInteractor(CommentsFragment instance,
      MixtapeCommentsInteractor mixtapeCommentsInteractor) {
    instance.mixtapeCommentsInteractor = mixtapeCommentsInteractor;
  }

  public static void injectTrackCommentsInteractor(CommentsFragment instance,
      TrackCommentsInteractor trackCommentsInteractor) {
    instance.trackCommentsInteractor = trackCommentsInteractor;
  }

  public static void injectPostMixtapeCommentsInteractor(CommentsFragment instance,
      PostMixtapeCommentsInteractor postMixtapeCommentsInteractor) {
    instance.postMixtapeCommentsInteractor = postMixtapeCommentsInteractor;
  }

  public static void injectPostTrackCommentsInteractor(CommentsFragment instance,
      PostTrackCommentsInteractor postTrackCommentsInteractor) {
    instance.postTrackCommentsInteractor = postTrackCommentsInteractor;
  }
}
