/*
 * Serves mixtapes from a remote service and keeps an in-memory map from id to mixtape, which id,
 * list and popular fetches all fill in. A lookup by id returns the cached entry first when there
 * is one, and otherwise waits for the network. A slug lookup skips the map entirely. Performance
 * traces count cache hits and misses.
 */
package com.syveza.syveza_android_app.core.repository

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.syveza.syveza_android_app.core.api.MixtapesService
import com.syveza.syveza_android_app.model.mixtapes.Mixtape

import io.reactivex.Observable

import javax.inject.Inject

class MixtapesRepository @Inject constructor(private val mixtapesService: MixtapesService) {

    /**
     * Entries are only added or replaced, never removed, so the map grows with every distinct id
     * fetched.
     */
    private var cachedMixtapes: MutableMap<Int, Mixtape> = mutableMapOf()

    fun getMixtape(mixtapeId: Int): Observable<Mixtape> {
        val myTrace: Trace = FirebasePerformance.getInstance().newTrace("mixtape_trace")
        myTrace.start()
        val cachedMixtape = cachedMixtapes[mixtapeId]

        return if (cachedMixtape == null) {
            myTrace.incrementMetric("mixtape_cache_miss", 1)
            // The trace stops before the returned Observable is subscribed, so it times only the
            // cache check and not the request.
            myTrace.stop()
            mixtapesService.getSingleMixtape(mixtapeId)
                .doOnNext { cachedMixtapes[mixtapeId] = it }
        } else {
            myTrace.incrementMetric("mixtape_cache_hit", 1)
            myTrace.stop()
            // first keeps only the earliest item, the cached mixtape, so callers get it at once
            // and the stream then completes.
            Observable.concat(Observable.just(cachedMixtape), mixtapesService.getSingleMixtape(mixtapeId))
                .doOnNext { mixtape -> cachedMixtapes[mixtape.id] = mixtape }
                .first(cachedMixtape).toObservable()
        }
    }

    fun getMixtape(mixtapeSlug: String): Observable<Mixtape> = mixtapesService.getSingleMixtapeFromSlug(mixtapeSlug)

    fun getMixtapes(filter: String, limit: Int, offset: Int): Observable<List<Mixtape>> {
        return mixtapesService.getMixtapes(filter, limit, offset)
            .doOnNext { mixtapes ->
                mixtapes.forEach { mixtape ->
                    cachedMixtapes[mixtape.id] = mixtape
                }
            }
    }

    fun getPopularMixtapes(popularFilter: String): Observable<List<Mixtape>> {
        return mixtapesService.getPopularMixtapes(popularFilter)
            .doOnNext { mixtapes ->
                mixtapes.forEach { mixtape ->
                    cachedMixtapes[mixtape.id] = mixtape
                }
            }
    }
}
