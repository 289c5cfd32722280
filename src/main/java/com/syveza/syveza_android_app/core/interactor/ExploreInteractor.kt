/*
 * Assembles the explore screen model from five requests: promotions, three mixtape categories and
 * trending tracks. Each request flattens its response into one list. Observable.zip then waits for
 * all five lists and combines them into a single ExploreDataModel. An error in any one source ends
 * the combined stream.
 */
package com.syveza.syveza_android_app.core.interactor

import com.syveza.syveza_android_app.core.BackgroundScheduler
import com.syveza.syveza_android_app.core.ForegroundScheduler
import com.syveza.syveza_android_app.core.api.AdvertisementService
import com.syveza.syveza_android_app.core.api.TracksService
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.core.repository.MixtapesRepository
import com.syveza.syveza_android_app.features.explore.ExploreDataModel
import com.syveza.syveza_android_app.features.explore.mixtapes.MixtapesFilter
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse
import com.syveza.syveza_android_app.model.Promotion
import com.syveza.syveza_android_app.model.mixtapes.Mixtape
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function5
import javax.inject.Inject

class ExploreInteractor @Inject constructor(@BackgroundScheduler backgroundScheduler: Scheduler,
                                            @ForegroundScheduler foregroundScheduler: Scheduler,
                                            private val advertisementService: AdvertisementService,
                                            private val mixtapesRepository: MixtapesRepository,
                                            private val tracksService: TracksService)
    : BaseInteractor<ExploreDataModel>(backgroundScheduler, foregroundScheduler) {

    override fun buildObservable(): Observable<ExploreDataModel> {
        // Each source ends in toList().toObservable() and emits at most one list, so zip emits at
        // most one model, and only after all five have emitted.
        return Observable.zip(
                promotionObservable(),
                mixtapeObservable(MixtapesFilter.NEW_RELEASES, 16),
                mixtapeObservable(MixtapesFilter.POPULAR),
                mixtapeObservable(MixtapesFilter.UPCOMING),
                trendingTracksObservable(),
                Function5 { promotions: List<Promotion>,
                            newMixtapes: List<Mixtape>,
                            popularMixtapes: List<Mixtape>,
                            upcomingMixtapes: List<Mixtape>,
                            topSongs: List<TopTracksResponse> ->
                    ExploreDataModel(
                        promotions,
                        newMixtapes,
                        popularMixtapes,
                        upcomingMixtapes,
                        topSongs)
                })
    }

    // region Promotional Carousel
    private fun promotionObservable(): Observable<List<Promotion>> {
        return advertisementService.getExplorePromotions()
                .flatMapIterable { it }
                .map {
                    // Copies type, image URL, album and track from each response item into the
                    // app's Promotion model.
                    Promotion(it.type, it.imageUrl, it.album, it.track)
                }
                .toList()
                .toObservable()
    }
    // endregion

    // region Fetch Mixtapes
    private fun mixtapeObservable(filter: MixtapesFilter, limit: Int = 8) : Observable<List<Mixtape>> {
        // The offset is always 0, so only the first page of up to limit mixtapes is requested for
        // the filter's API name.
        return mixtapesRepository.getMixtapes(filter.getApiFilterName(), limit, 0)
                .flatMapIterable { it }
                .toList()
                .toObservable()
    }
    // endregion

    // region Fetch Trending Tracks
    private fun trendingTracksObservable() : Observable<List<TopTracksResponse>> {
        return tracksService.getTopSongs()
                .flatMapIterable { it }
                .map {
                    // Only entries whose type is exactly "album" are changed: the song is cast to
                    // TrackSong and given the entry's album, and the same item is passed on.
                    if (it.type == "album") (it.song as TrackSong).album = it.album
                    it
                }
                .toList()
                .toObservable()
    }
    // endregion

}
