/*
 * Dagger factory for AppPrefs: get calls provideInstance, which calls the module's
 * providesAppPrefs through proxyProvidesAppPrefs.
 */
package com.syveza.syveza_android_app;

import com.syveza.syveza_android_app.utils.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesAppPrefsFactory implements Factory<AppPrefs> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidesAppPrefsFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppPrefs get() {
    return provideInstance(module);
  }

  public static AppPrefs provideInstance(ApplicationModule module) {
    return proxyProvidesAppPrefs(module);
  }

  public static ApplicationModule_ProvidesAppPrefsFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvidesAppPrefsFactory(module);
  }

  public static AppPrefs proxyProvidesAppPrefs(ApplicationModule instance) {
    // The null check turns a null AppPrefs into a NullPointerException with this message instead
    // of passing it on.
    return Preconditions.checkNotNull(instance.providesAppPrefs(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
