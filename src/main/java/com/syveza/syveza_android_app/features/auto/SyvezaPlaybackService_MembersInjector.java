/*
 * Implements Dagger's MembersInjector for SyvezaPlaybackService. It holds a Gson provider and a
 * SingleTrackInteractor provider. injectMembers takes one value from each and writes it into the
 * service's fields through the static inject helpers.
 */
package com.syveza.syveza_android_app.features.auto;

import com.google.gson.Gson;
import com.syveza.syveza_android_app.core.interactor.SingleTrackInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyvezaPlaybackService_MembersInjector implements MembersInjector<SyvezaPlaybackService> {
  private final Provider<Gson> gsonProvider;

  private final Provider<SingleTrackInteractor> singleTrackInteractorProvider;

  public SyvezaPlaybackService_MembersInjector(Provider<Gson> gsonProvider,
      Provider<SingleTrackInteractor> singleTrackInteractorProvider) {
    this.gsonProvider = gsonProvider;
    this.singleTrackInteractorProvider = singleTrackInteractorProvider;
  }

  public static MembersInjector<SyvezaPlaybackService> create(Provider<Gson> gsonProvider,
      Provider<SingleTrackInteractor> singleTrackInteractorProvider) {
    return new SyvezaPlaybackService_MembersInjector(gsonProvider, singleTrackInteractorProvider);
  }

  /**
   * Each call asks both providers afresh, so whether instances are shared depends on the
   * providers' scoping. gson is set before singleTrackInteractor.
   */
  @Override
  public void injectMembers(SyvezaPlaybackService instance) {
    injectGson(instance, gsonProvider.get());
    injectSingleTrackInteractor(instance, singleTrackInteractorProvider.get());
  }

  public static void injectGson(SyvezaPlaybackService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectSingleTrackInteractor(SyvezaPlaybackService instance,
      SingleTrackInteractor singleTrackInteractor) {
    instance.singleTrackInteractor = singleTrackInteractor;
  }
}
