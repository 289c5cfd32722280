/*
 * Builds RadioSongInteractor for dependency injection from three providers: the background
 * scheduler, the foreground scheduler and RadioService. The get method calls provideInstance,
 * which resolves each provider and constructs a new interactor. Each get therefore yields a
 * separate instance with its own stationId. The create method wraps providers in a factory, and
 * newRadioSongInteractor builds directly from values that are already resolved.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.RadioService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RadioSongInteractor_Factory implements Factory<RadioSongInteractor> {
    /**
     * The two scheduler providers differ only by position, and both carry the type Scheduler. The
     * background-then-foreground order must match the interactor constructor, because a swap would
     * still compile.
     */
    private final Provider<Scheduler> backgroundSchedulerProvider;
    private final Provider<Scheduler> foregroundSchedulerProvider;
    private final Provider<RadioService> radioServiceProvider;

    public RadioSongInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider, Provider<RadioService> radioServiceProvider) {
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
        this.foregroundSchedulerProvider = foregroundSchedulerProvider;
        this.radioServiceProvider = radioServiceProvider;
    }

    @Override // javax.inject.Provider
    public RadioSongInteractor get() {
        return provideInstance(this.backgroundSchedulerProvider, this.foregroundSchedulerProvider, this.radioServiceProvider);
    }

    public static RadioSongInteractor provideInstance(Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider, Provider<RadioService> radioServiceProvider) {
        return new RadioSongInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), radioServiceProvider.get());
    }

    public static RadioSongInteractor_Factory create(Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider, Provider<RadioService> radioServiceProvider) {
        return new RadioSongInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, radioServiceProvider);
    }

    public static RadioSongInteractor newRadioSongInteractor(Scheduler backgroundScheduler, Scheduler foregroundScheduler, RadioService radioService) {
        return new RadioSongInteractor(backgroundScheduler, foregroundScheduler, radioService);
    }
}
