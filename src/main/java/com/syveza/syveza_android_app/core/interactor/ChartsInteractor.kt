/*
 * Fetches the popular mixtapes for one chosen filter as a single list, using the schedulers passed
 * to BaseInteractor. setFilter has to be called before the observable is built. If it has not been
 * called, buildObservable emits one empty list and never calls the repository.
 */
package com.syveza.syveza_android_app.core.interactor

import com.syveza.syveza_android_app.core.BackgroundScheduler
import com.syveza.syveza_android_app.core.ForegroundScheduler
import com.syveza.syveza_android_app.core.repository.MixtapesRepository
import com.syveza.syveza_android_app.features.explore.popular.PopularFilter
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Inject

class ChartsInteractor @Inject constructor(@BackgroundScheduler backgroundScheduler: Scheduler,
                                           @ForegroundScheduler foregroundScheduler: Scheduler,
                                           private val mixtapesRepository: MixtapesRepository)
                                           : BaseInteractor<List<Mixtape>>(backgroundScheduler, foregroundScheduler) {

    /**
     * Null until setFilter is called, and read each time buildObservable runs, so a new filter
     * affects only observables built afterwards.
     */
    private var filter: PopularFilter? = null

    override fun buildObservable(): Observable<List<Mixtape>> {
        return filter?.let { getMixtapeObservable(it) } ?: Observable.just(emptyList())
    }

    private fun getMixtapeObservable(filter: PopularFilter) : Observable<List<Mixtape>> {
        // flatMapIterable followed by toList merges every list the repository emits into one list,
        // which is emitted only when the source completes.
        return mixtapesRepository.getPopularMixtapes(filter.getApiFilterName())
                .flatMapIterable { it }
                .toList()
                .toObservable()
    }

    fun setFilter(filter: PopularFilter) {
        this.filter = filter
    }
}
