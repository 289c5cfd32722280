/*
 * Sets the appPrefs field of an existing UserInteractor, since the constructor does not take it.
 * injectMembers takes a value from the provider on each call and delegates to the static
 * injectAppPrefs, which UserInteractor_Factory also calls directly.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInteractor_MembersInjector implements MembersInjector<UserInteractor> {
  private final Provider<AppPrefs> appPrefsProvider;

  public UserInteractor_MembersInjector(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<UserInteractor> create(Provider<AppPrefs> appPrefsProvider) {
    return new UserInteractor_MembersInjector(appPrefsProvider);
  }

  @Override
  public void injectMembers(UserInteractor instance) {
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * Writes the package-visible field directly, replacing any value it already held.
   */
  public static void injectAppPrefs(UserInteractor instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
