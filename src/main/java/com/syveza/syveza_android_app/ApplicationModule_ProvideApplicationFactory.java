/*
 * Dagger factory that returns the SyvezaApplication held by ApplicationModule: get calls
 * provideInstance, which reaches the module method through proxyProvideApplication.
 */
package com.syveza.syveza_android_app;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideApplicationFactory implements Factory<SyvezaApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SyvezaApplication get() {
    return provideInstance(module);
  }

  public static SyvezaApplication provideInstance(ApplicationModule module) {
    return proxyProvideApplication(module);
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static SyvezaApplication proxyProvideApplication(ApplicationModule instance) {
    // Throws a NullPointerException with this message if the module holds a null application.
    return Preconditions.checkNotNull(instance.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
