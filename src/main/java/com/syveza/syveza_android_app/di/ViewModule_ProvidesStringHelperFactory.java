/*
 * Produces StringHelper objects from a ViewModule: get() forwards the stored module through
 * provideInstance to proxyProvidesStringHelper, which invokes providesStringHelper() on every
 * get() call. create() builds the factory; the static proxies serve callers that already hold a
 * module.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.utils.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidesStringHelperFactory implements Factory<StringHelper> {
  private final ViewModule module;

  public ViewModule_ProvidesStringHelperFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public StringHelper get() {
    return provideInstance(module);
  }

  public static StringHelper provideInstance(ViewModule module) {
    return proxyProvidesStringHelper(module);
  }

  public static ViewModule_ProvidesStringHelperFactory create(ViewModule module) {
    return new ViewModule_ProvidesStringHelperFactory(module);
  }

  public static StringHelper proxyProvidesStringHelper(ViewModule instance) {
    // A null result is rejected here with this message rather than handed to the caller.
    return Preconditions.checkNotNull(instance.providesStringHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
