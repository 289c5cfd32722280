/*
 * Sets TutorialActivity's appPrefs field through Dagger's MembersInjector. The constructor or
 * create keeps a Provider, and injectMembers takes one AppPrefs from it per call and hands it to
 * injectAppPrefs.
 */
package com.syveza.syveza_android_app.ui;

import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<AppPrefs> appPrefsProvider;

  public TutorialActivity_MembersInjector(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<TutorialActivity> create(Provider<AppPrefs> appPrefsProvider) {
    return new TutorialActivity_MembersInjector(appPrefsProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // get() runs on each injection, so whether two activities share one AppPrefs depends on the
    // provider's binding.
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectAppPrefs(TutorialActivity instance, AppPrefs appPrefs) {
    // This direct field write needs appPrefs to be non-private in TutorialActivity.
    instance.appPrefs = appPrefs;
  }
}
