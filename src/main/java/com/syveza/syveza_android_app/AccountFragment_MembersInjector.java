/*
 * Dagger members injector for AccountFragment: injectMembers pulls one AppPrefs from the provider
 * and passes it to the static injectAppPrefs, which writes the package-private appPrefs field
 * directly.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
  private final Provider<AppPrefs> appPrefsProvider;

  public AccountFragment_MembersInjector(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<AccountFragment> create(Provider<AppPrefs> appPrefsProvider) {
    return new AccountFragment_MembersInjector(appPrefsProvider);
  }

  @Override
  public void injectMembers(AccountFragment instance) {
    // Asks the provider again on each injection; whether the same instance comes back depends on
    // how AppPrefs is bound.
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  public static void injectAppPrefs(AccountFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
