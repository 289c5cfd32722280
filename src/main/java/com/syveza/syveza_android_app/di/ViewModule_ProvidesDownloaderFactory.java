/*
 * Dagger Factory that builds Downloader from ViewModule and a LibraryHelper provider. On each get
 * it first asks the provider for a LibraryHelper, then passes it to ViewModule.providesDownloader,
 * and it rejects a null result with a NullPointerException.
 */
package com.syveza.syveza_android_app.di;

import com.syveza.syveza_android_app.features.downloading.Downloader;
import com.syveza.syveza_android_app.mylibrary.LibraryHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvidesDownloaderFactory implements Factory<Downloader> {
  private final ViewModule module;

  /**
   * Held as a Provider so a LibraryHelper is fetched at each get rather than once at construction.
   */
  private final Provider<LibraryHelper> libraryHelperProvider;

  public ViewModule_ProvidesDownloaderFactory(ViewModule module,
      Provider<LibraryHelper> libraryHelperProvider) {
    this.module = module;
    this.libraryHelperProvider = libraryHelperProvider;
  }

  @Override
  public Downloader get() {
    return provideInstance(module, libraryHelperProvider);
  }

  public static Downloader provideInstance(ViewModule module,
      Provider<LibraryHelper> libraryHelperProvider) {
    // Each call builds a new Downloader, since the module method constructs one every time.
    return proxyProvidesDownloader(module, libraryHelperProvider.get());
  }

  public static ViewModule_ProvidesDownloaderFactory create(ViewModule module,
      Provider<LibraryHelper> libraryHelperProvider) {
    return new ViewModule_ProvidesDownloaderFactory(module, libraryHelperProvider);
  }

  public static Downloader proxyProvidesDownloader(ViewModule instance,
      LibraryHelper libraryHelper) {
    return Preconditions.checkNotNull(instance.providesDownloader(libraryHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
