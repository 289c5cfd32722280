/*
 * Dagger module that builds the MixtapesRepository from an injected MixtapesService, scoped so a
 * component with that scope reuses one instance.
 */
package com.syveza.syveza_android_app.core.repository;

import com.syveza.syveza_android_app.core.api.MixtapesService;
import com.syveza.syveza_android_app.di.ApplicationScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    @Provides
    @ApplicationScope
    MixtapesRepository providesMixtapeRepository(MixtapesService mixtapesService) {
        return new MixtapesRepository(mixtapesService);
    }
}
