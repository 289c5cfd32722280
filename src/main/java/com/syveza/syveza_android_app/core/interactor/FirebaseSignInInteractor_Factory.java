/*
 * Dagger Factory for FirebaseSignInInteractor. It keeps providers for the two schedulers,
 * AuthService and the application object. Each get() goes through provideInstance, which reads all
 * four providers and constructs a fresh interactor, so tokens stored with setSyvezaApiToken are
 * never shared between instances obtained from this factory. The static create and
 * newFirebaseSignInInteractor methods expose the same construction from providers or from ready
 * values.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.api.AuthService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

/**
 * Dagger factory. The SyvezaApplication provider supplies the Context that BaseAuthInteractor
 * needs.
 */
public final class FirebaseSignInInteractor_Factory implements Factory<FirebaseSignInInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyvezaApplication> applicationProvider;

  /**
   * The providers are only stored here, and none of them is called until get() runs.
   */
  public FirebaseSignInInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call returns a new interactor, so a token set on one instance has to be set again on the
   * next.
   */
  @Override
  public FirebaseSignInInteractor get() {
    return provideInstance(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, applicationProvider);
  }

  public static FirebaseSignInInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new FirebaseSignInInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, authServiceProvider, applicationProvider);
  }

  /**
   * The providers are read in constructor order: background scheduler, foreground scheduler,
   * AuthService, then application. The two Scheduler providers have the same type, so swapping
   * them would still compile while reversing which scheduler does the work and which receives the
   * results.
   */
  public static FirebaseSignInInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider) {
    return new FirebaseSignInInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), authServiceProvider.get(), applicationProvider.get());
  }

  /**
   * Constructs the interactor directly from existing objects without going through any provider.
   */
  public static FirebaseSignInInteractor newFirebaseSignInInteractor(Scheduler backgroundScheduler,
      Scheduler foregroundScheduler, AuthService authService,
      SyvezaApplication syvezaApplication) {
    return new FirebaseSignInInteractor(backgroundScheduler, foregroundScheduler, authService, syvezaApplication);
  }
}
