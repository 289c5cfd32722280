/*
 * Dagger members injector that fills the appPrefs field of FragmentWithNativeAds. injectMembers
 * asks the provider for a fresh value on every call and passes it to the static injectAppPrefs.
 */
package com.syveza.syveza_android_app.features.ads;

import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentWithNativeAds_MembersInjector implements MembersInjector<FragmentWithNativeAds> {
  private final Provider<AppPrefs> appPrefsProvider;

  public FragmentWithNativeAds_MembersInjector(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<FragmentWithNativeAds> create(Provider<AppPrefs> appPrefsProvider) {
    return new FragmentWithNativeAds_MembersInjector(appPrefsProvider);
  }

  @Override
  public void injectMembers(FragmentWithNativeAds instance) {
    // provider.get() is called on each injection, so the scope of AppPrefs decides whether
    // instances are shared.
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectAppPrefs(FragmentWithNativeAds instance, AppPrefs appPrefs) {
    // Writes the package-private field directly, which works only because this class is in the
    // same package.
    instance.appPrefs = appPrefs;
  }
}
