/*
 * Supplies LibraryHelper objects from a ViewModule for dependency injection: get() goes through
 * provideInstance to proxyProvidesLibraryHelper, which calls the module's providesLibraryHelper()
 * on each request. The constructor and create() only store the module, so nothing is built until
 * get() runs.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.mylibrary.LibraryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModule_ProvidesLibraryHelperFactory implements Factory<LibraryHelper> {
  private final ViewModule module;

  public ViewModule_ProvidesLibraryHelperFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public LibraryHelper get() {
    return provideInstance(module);
  }

  public static LibraryHelper provideInstance(ViewModule module) {
    return proxyProvidesLibraryHelper(module);
  }

  public static ViewModule_ProvidesLibraryHelperFactory create(ViewModule module) {
    return new ViewModule_ProvidesLibraryHelperFactory(module);
  }

  public static LibraryHelper proxyProvidesLibraryHelper(ViewModule instance) {
    // A null from the module fails here with this message instead of reaching the code that asked
    // for it.
    return Preconditions.checkNotNull(instance.providesLibraryHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
