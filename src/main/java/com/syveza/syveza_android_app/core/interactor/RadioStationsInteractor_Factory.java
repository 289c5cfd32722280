/*
 * Builds RadioStationsInteractor for dependency injection from providers of the two schedulers and
 * RadioService. The get method calls provideInstance, which resolves every provider and constructs
 * a new interactor on each call. Results share nothing beyond what the providers themselves share.
 * The create method bundles providers into a factory, while newRadioStationsInteractor takes
 * values that are already resolved.
 */
package com.syveza.syveza_android_app.core.interactor;

import com.syveza.syveza_android_app.core.api.RadioService;

import dagger.internal.Factory;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RadioStationsInteractor_Factory implements Factory<RadioStationsInteractor> {
    private final Provider<Scheduler> backgroundSchedulerProvider;
    private final Provider<Scheduler> foregroundSchedulerProvider;
    private final Provider<RadioService> radioServiceProvider;

    public RadioStationsInteractor_Factory(Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider, Provider<RadioService> radioServiceProvider) {
        this.backgroundSchedulerProvider = backgroundSchedulerProvider;
        this.foregroundSchedulerProvider = foregroundSchedulerProvider;
        this.radioServiceProvider = radioServiceProvider;
    }

    @Override // javax.inject.Provider
    public RadioStationsInteractor get() {
        return provideInstance(this.backgroundSchedulerProvider, this.foregroundSchedulerProvider, this.radioServiceProvider);
    }

    public static RadioStationsInteractor provideInstance(Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider, Provider<RadioService> radioServiceProvider) {
        // The arguments go in the order background, foreground, then service, matching the
        // interactor constructor. Both schedulers have the type Scheduler, so the compiler would
        // not catch a swap.
        return new RadioStationsInteractor(backgroundSchedulerProvider.get(), foregroundSchedulerProvider.get(), radioServiceProvider.get());
    }

    public static RadioStationsInteractor_Factory create(Provider<Scheduler> backgroundSchedulerProvider, Provider<Scheduler> foregroundSchedulerProvider, Provider<RadioService> radioServiceProvider) {
        return new RadioStationsInteractor_Factory(backgroundSchedulerProvider, foregroundSchedulerProvider, radioServiceProvider);
    }

    public static RadioStationsInteractor newRadioStationsInteractor(Scheduler backgroundScheduler, Scheduler foregroundScheduler, RadioService radioService) {
        return new RadioStationsInteractor(backgroundScheduler, foregroundScheduler, radioService);
    }
}
