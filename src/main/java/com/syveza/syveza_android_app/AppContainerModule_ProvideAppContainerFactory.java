/*
 * Dagger factory for AppContainer: get calls provideInstance, which goes through
 * proxyProvideAppContainer to the module's provider method. The constructor and create keep the
 * module that the calls use.
 */
package com.syveza.syveza_android_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppContainerModule_ProvideAppContainerFactory implements Factory<AppContainer> {
  private final AppContainerModule module;

  public AppContainerModule_ProvideAppContainerFactory(AppContainerModule module) {
    this.module = module;
  }

  @Override
  public AppContainer get() {
    return provideInstance(module);
  }

  public static AppContainer provideInstance(AppContainerModule module) {
    return proxyProvideAppContainer(module);
  }

  public static AppContainerModule_ProvideAppContainerFactory create(AppContainerModule module) {
    return new AppContainerModule_ProvideAppContainerFactory(module);
  }

  public static AppContainer proxyProvideAppContainer(AppContainerModule instance) {
    // A null from the provider method becomes a NullPointerException with this message, because
    // the method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAppContainer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
