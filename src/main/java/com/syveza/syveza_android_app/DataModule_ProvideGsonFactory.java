/*
 * get() goes through provideInstance to proxyProvideGson. That calls DataModule.provideGson and
 * turns a null result into a NullPointerException with a fixed message.
 */
package com.syveza.syveza_android_app;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the app's Gson via DataModule. There is no caching in this class; each get() delegates
 * again.
 */
public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideInstance(module);
  }

  public static Gson provideInstance(DataModule module) {
    return proxyProvideGson(module);
  }

  public static DataModule_ProvideGsonFactory create(DataModule module) {
    return new DataModule_ProvideGsonFactory(module);
  }

  public static Gson proxyProvideGson(DataModule instance) {
    // checkNotNull returns its argument unchanged when it is non-null, so a successful call hands
    // back the module's Gson as it was built.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
