/*
 * Builds UserInteractor instances for Dagger from five providers. get and provideInstance take a
 * value from each provider, call the constructor, then set appPrefs through
 * UserInteractor_MembersInjector, so an instance is complete only after both steps. create wraps
 * the providers in a factory, and newUserInteractor calls the constructor alone.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.SyvezaApplication;
import com.syveza.syveza_android_app.core.api.AuthService;
import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class UserInteractor_Factory implements Factory<UserInteractor> {
  private final Provider<Scheduler> backgroundSchedulerProvider;

  private final Provider<Scheduler> foregroundSchedulerProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<SyvezaApplication> applicationProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public UserInteractor_Factory(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
    this.foregroundSchedulerProvider = foregroundSchedulerProvider;
    this.authServiceProvider = authServiceProvider;
    this.applicationProvider = applicationProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * Nothing is cached here; each call builds a new UserInteractor from fresh provider values.
   */
  @Override
  public UserInteractor get() {
    return provideInstance(
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        authServiceProvider,
        applicationProvider,
        appPrefsProvider);
  }

  public static UserInteractor provideInstance(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider,
      Provider<AppPrefs> appPrefsProvider) {
    // The constructor takes four of the five providers; AppPrefs is not a constructor argument and
    // is supplied on the next line.
    UserInteractor instance =
        new UserInteractor(
            backgroundSchedulerProvider.get(),
            foregroundSchedulerProvider.get(),
            authServiceProvider.get(),
            applicationProvider.get());
    // Must come after construction, since the field can only be set on a built object, and the
    // token-based methods would read null without it.
    UserInteractor_MembersInjector.injectAppPrefs(instance, appPrefsProvider.get());
    return instance;
  }

  public static UserInteractor_Factory create(
      Provider<Scheduler> backgroundSchedulerProvider,
      Provider<Scheduler> foregroundSchedulerProvider,
      Provider<AuthService> authServiceProvider,
      Provider<SyvezaApplication> applicationProvider,
      Provider<AppPrefs> appPrefsProvider) {
    return new UserInteractor_Factory(
        backgroundSchedulerProvider,
        foregroundSchedulerProvider,
        authServiceProvider,
        applicationProvider,
        appPrefsProvider);
  }

  /**
   * Skips field injection, so appPrefs stays null on the result until injectAppPrefs is called on
   * it.
   */
  public static UserInteractor newUserInteractor(
      Scheduler backgroundScheduler,
      Scheduler foregroundScheduler,
      AuthService authService,
      SyvezaApplication application) {
    return new UserInteractor(
        backgroundScheduler, foregroundScheduler, authService, application);
  }
}
