/*
 * Gives a SettingsListController its AppPrefs, taking one value from the provider each time
 * injectMembers runs.
 */
package com.syveza.syveza_android_app.features.settings;

import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsListController_MembersInjector implements MembersInjector<SettingsListController> {
  private final Provider<AppPrefs> appPrefsProvider;

  public SettingsListController_MembersInjector(Provider<AppPrefs> appPrefsProvider) {
    this.appPrefsProvider = appPrefsProvider;
  }

  public static MembersInjector<SettingsListController> create(
      Provider<AppPrefs> appPrefsProvider) {
    return new SettingsListController_MembersInjector(appPrefsProvider);
  }

  @Override
  public void injectMembers(SettingsListController instance) {
    injectSetAppPrefs(instance, appPrefsProvider.get());
  }

  /**
   * Goes through setAppPrefs rather than writing a field, so any logic in that setter runs during
   * injection.
   */
  public static void injectSetAppPrefs(SettingsListController instance, AppPrefs appPrefs) {
    instance.setAppPrefs(appPrefs);
  }
}
