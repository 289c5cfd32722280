/*
 * Fills the three dependency fields of an AccountSettingsFragment from Dagger providers. The
 * constructor, or create, stores one Provider per dependency. injectMembers then asks each
 * provider for a value and hands it to the matching static setter. get runs on every injectMembers
 * call, so whether the fragment gets a fresh or a shared object depends on how each provider is
 * scoped.
 */
package com.syveza.syveza_android_app.features.settings;

import com.syveza.syveza_android_app.core.interactor.UserInteractor;
import com.syveza.syveza_android_app.utils.AppPrefs;
import com.syveza.syveza_android_app.utils.NavigationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSettingsFragment_MembersInjector implements MembersInjector<AccountSettingsFragment> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NavigationHelper> navigationHelperProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public AccountSettingsFragment_MembersInjector(Provider<UserInteractor> userInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<AppPrefs> appPrefsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.navigationHelperProvider = navigationHelperProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<AccountSettingsFragment> create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<NavigationHelper> navigationHelperProvider, Provider<AppPrefs> appPrefsProvider) {
    return new AccountSettingsFragment_MembersInjector(userInteractorProvider, navigationHelperProvider, appPrefsProvider);
  }

  @Override
  public void injectMembers(AccountSettingsFragment instance) {
    // The values go in this order: user interactor, navigation helper, then prefs. The fragment's
    // fields stay unset until this method runs, so the fragment must not use them before
    // injection.
    injectUserInteractor(instance, userInteractorProvider.get());
    injectNavigationHelper(instance, navigationHelperProvider.get());
    injectAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * These setters are static, so a single dependency can be assigned to a fragment without
   * building an injector or any providers.
   */
  public static void injectUserInteractor(AccountSettingsFragment instance,
      UserInteractor userInteractor) {
    // This writes the field directly from another class, so the fragment's field cannot be
    // private.
    instance.userInteractor = userInteractor;
  }

  public static void injectNavigationHelper(AccountSettingsFragment instance,
      NavigationHelper navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }

  public static void injectAppPrefs(AccountSettingsFragment instance, AppPrefs appPrefs) {
    instance.appPrefs = appPrefs;
  }
}
