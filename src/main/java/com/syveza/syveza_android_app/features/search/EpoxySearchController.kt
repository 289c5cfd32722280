/*
 * Builds the search screen's Epoxy list from whichever of three exclusive states was set last:
 * recent searches, trending queries, or four Algolia result sets (artists, mixtapes, songs,
 * videos). Each setter stores its data, nulls the fields of the other states and calls
 * requestModelBuild. buildModels then emits an optional native ad, followed by headers and rows
 * for each non-null section in a fixed order. Every click is forwarded to the SearchClickCallbacks
 * given to the constructor, and hasSearchResults reports whether any result set counted hits.
 */
package com.syveza.syveza_android_app.features.search

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.ads.EpoxyMaxNativeAdModel_
import com.syveza.syveza_android_app.features.ads.NativeAdWrapper
import com.syveza.syveza_android_app.features.video.VideoModel_
import com.syveza.syveza_android_app.features.video.VideoSmallModel_
import com.syveza.syveza_android_app.model.persistent.RecentSearch
import com.syveza.syveza_android_app.shared.GeneralItemModel_
import com.syveza.syveza_android_app.shared.HeaderModel_

/**
 * Both constructor arguments are kept for the controller's lifetime; _context is handed only to
 * ArtistModel_ rows.
 */
class EpoxySearchController(
    private val callbacks: SearchClickCallbacks,
    private var _context: Context
) : EpoxyController() {

    /**
     * These four result fields become non-null only through setSearchResults, and the other two
     * setters clear them together.
     */
    private var artists: AlgoliaResponse<AlgoliaUserHit>? = null
    private var mixtapes: AlgoliaResponse<AlgoliaAlbumHit>? = null
    private var songs: AlgoliaResponse<AlgoliaSongHit>? = null
    private var videos: AlgoliaResponse<AlgoliaVideoHit>? = null
    private var trendingSearches: List<String>? = null
    private var recentSearches: List<RecentSearch>? = null
    /**
     * Ad state is set only by setNativeAd and is left alone by the other setters, so the ad stays
     * at the top across recent, trending and result modes.
     */
    private var showAd = false
    private var nativeAdWrapped : NativeAdWrapper? = null

    override fun buildModels() {

        // The ad model always has the id "ad_search" and, when shown, is added before every other
        // section.
        if (showAd) {
            EpoxyMaxNativeAdModel_()
                .id("ad_search")
                .nativeAdWrapped(nativeAdWrapped)
                .addTo(this)
        }

        // A null list renders nothing; an empty list renders no header and no rows.
        recentSearches?.let { it ->

            if (it.isNotEmpty()) {
                HeaderModel_()
                    .id("recent_header")
                    .headerText(R.string.recent_searches_header)
                    .actionText(R.string.search_clear_recent)
                    .clickListener { _, _, _, _ ->
                        callbacks.onClearRecentSearchesClicked()
                    }
                    .showActionButton(true)
                    .addTo(this)
            }

            // Each row id joins objectId with the stored id, so "42" with id 7 gives "427". Items
            // whose type matches none of the four branches are skipped.
            it.forEach {
                if (it.type == RecentSearch.RecentSearchType.ARTIST) {
                    // Artist and mixtape recents parse objectId with Integer.parseInt, so a
                    // non-numeric objectId throws during the build or the click. Song and video
                    // recents pass the string through unchanged.
                    ArtistModel_()
                        .id(it.objectId.plus(it.id))
                        .context(_context)
                        .artistId(Integer.parseInt(it.objectId))
                        .artistDisplayName(it.primaryText)
                        .artistUsername(it.secondaryText)
                        .avatarUrl(it.imageUrl)
                        .clickListener { _, _, _, _ ->
                            callbacks.onRecentArtistClicked(Integer.parseInt(it.objectId))
                        }
                        .addTo(this)
                } else if (it.type == RecentSearch.RecentSearchType.MIXTAPE) {
                    GeneralItemModel_()
                        .id(it.objectId.plus(it.id))
                        .primaryText(it.primaryText)
                        .secondaryText(it.secondaryText)
                        .clickListener { _, _, _, _ ->
                            callbacks.onRecentMixtapeClicked(Integer.parseInt(it.objectId),
                                it.releasedAt)
                        }
                        .imageUrl(it.imageUrl)
                        .addTo(this)
                } else if (it.type == RecentSearch.RecentSearchType.SONG) {
                    GeneralItemModel_()
                        .id(it.objectId.plus(it.id))
                        .primaryText(it.primaryText)
                        .secondaryText(it.secondaryText)
                        .clickListener { _, _, _, _ ->
                            callbacks.onRecentSongClicked(it.objectId)
                        }
                        .imageUrl(it.imageUrl)
                        .addTo(this)
                } else if (it.type == RecentSearch.RecentSearchType.VIDEO) {
                    VideoSmallModel_()
                        .id(it.objectId.plus(it.id))
                        .videoTitle(it.primaryText)
                        .videoArtist(it.secondaryText)
                        .clickListener { _, _, _, _ ->
                            callbacks.onRecentVideoClicked(it.objectId)
                        }
                        .videoThumbnail(it.imageUrl)
                        .addTo(this)
                }
            }
        }

        // The header appears only for a non-empty list, and each query string serves as both its
        // model id and its text.
        trendingSearches?.let { it ->
            if (it.isNotEmpty()) {
                HeaderModel_()
                    .id("trending_header")
                    .headerText(R.string.trending_header)
                    .showActionButton(false)
                    .addTo(this)
            }

            it.forEach {
                TrendingModel_()
                    .id(it)
                    .text(it)
                    .clickListener { _, _, _, _ ->
                        callbacks.onTrendingQueryClicked(it)
                    }
                    .addTo(this)
            }
        }

        // isNullOrEmpty covers both a null response and null or empty hits. "See more" shows only
        // when numberOfHits exceeds 5: 6 shows it, while 5 or a null count (treated as 0) hides
        // it.
        if (artists?.hits.isNullOrEmpty() == false) {
            HeaderModel_()
                .id("artist_header")
                .headerText(R.string.search_artist_header)
                .actionText(R.string.search_see_more)
                .showActionButton(artists?.numberOfHits ?: 0 > 5)
                .clickListener { _, _, _, _ ->
                    callbacks.onSeeMoreArtistsClicked()
                }
                .addTo(this)
        }

        // lastItem flags only the final row: with 3 hits, only index 2 gets true. The artist id is
        // parsed to Int here, so objectID must be numeric.
        artists?.hits?.forEachIndexed { index, item ->
            ArtistModel_()
                .id(item.objectID)
                .context(_context)
                .lastItem(index == artists!!.hits!!.size - 1)
                .artistId(Integer.parseInt(item.objectID))
                .artistDisplayName(item.displayName)
                .artistUsername(item.username)
                .avatarUrl(item.avatar?.urlMedium)
                .clickListener { _, _, _, _ ->
                    callbacks.onArtistClicked(item)
                }
                .addTo(this)
        }

        // Uses the same header rules as artists: the header needs at least one hit, and "see more"
        // needs numberOfHits above 5.
        if (mixtapes?.hits.isNullOrEmpty() == false) {
            HeaderModel_()
                .id("mixtape_header")
                .headerText(R.string.search_mixtape_header)
                .actionText(R.string.search_see_more)
                .showActionButton(mixtapes?.numberOfHits ?: 0 > 5)
                .clickListener { _, _, _, _ ->
                    callbacks.onSeeMoreMixtapesClicked()
                }
                .addTo(this)
        }

        // secondaryText is set only when the artist list is non-empty, and then it uses only the
        // first artist's display name. Any other artists are not shown.
        mixtapes?.hits?.forEachIndexed { index, item ->
            GeneralItemModel_()
                .id(item.objectID)
                .lastItem(index == mixtapes!!.hits.size - 1)
                .primaryText(item.title)
                .apply { if (item.artist.isNotEmpty()) secondaryText(item.artist[0].displayName) }
                .clickListener { _, _, _, _ ->
                    callbacks.onMixtapeClicked(item, item.releasedAt)
                }
                .imageUrl(item.cover?.medium)
                .addTo(this)
        }

        // Uses the same header rules as the other result sections, with the click routed to
        // onSeeMoreSongsClicked.
        if (songs?.hits.isNullOrEmpty() == false) {
            HeaderModel_()
                .id("song_header")
                .headerText(R.string.search_song_header)
                .actionText(R.string.search_see_more)
                .showActionButton(songs?.numberOfHits ?: 0 > 5)
                .clickListener { _, _, _, _ ->
                    callbacks.onSeeMoreSongsClicked()
                }
                .addTo(this)
        }

        // Unlike mixtapes, the song's artist field is passed straight through as secondaryText.
        songs?.hits?.forEachIndexed { index, item ->
            GeneralItemModel_()
                .id(item.objectID)
                .lastItem(index == songs!!.hits!!.size - 1)
                .primaryText(item.title)
                .secondaryText(item.artist)
                .clickListener { _, _, _, _ ->
                    callbacks.onSongClicked(item)
                }
                .imageUrl(item.cover?.medium)
                .addTo(this)
        }

        // Uses the same header rules as the other result sections, with the click routed to
        // onSeeMoreVideosClicked.
        if (videos?.hits.isNullOrEmpty() == false) {
            HeaderModel_()
                .id("videos_header")
                .headerText(R.string.search_video_header)
                .actionText(R.string.search_see_more)
                .showActionButton(videos?.numberOfHits ?: 0 > 5)
                .clickListener { _, _, _, _ ->
                    callbacks.onSeeMoreVideosClicked()
                }
                .addTo(this)
        }

        // Video rows use the x144 thumbnail variant and also carry the duration, which the small
        // recent-video rows don't set.
        videos?.hits?.forEachIndexed { index, item ->

            VideoModel_()
                .id(item.objectID)
                .lastItem(index == videos!!.hits.size - 1)
                .videoTitle(item.title)
                .videoArtist(item.user.displayName)
                .clickListener { _, _, _, _ ->
                    callbacks.onVideoClicked(item)
                }
                .videoThumbnail(item.thumbnail?.x144)
                .videoDuration(item.duration)
                .addTo(this)
        }
    }

    /**
     * Reads numberOfHits rather than the hits lists, so a response reporting hits with an empty
     * hits list still counts. Null responses and null counts count as 0.
     */
    fun hasSearchResults(): Boolean {
        return ((artists?.numberOfHits ?: 0) > 0 || (mixtapes?.numberOfHits ?: 0) > 0
                || (songs?.numberOfHits ?: 0) > 0 || (videos?.numberOfHits ?: 0) > 0)
    }

    /**
     * Stores both values before requesting a rebuild, so the next buildModels sees them together.
     * Passing showAd false hides the ad whatever nativeAd holds.
     */
    fun setNativeAd(nativeAd: NativeAdWrapper?, showAd: Boolean) {
        this.showAd = showAd
        this.nativeAdWrapped = nativeAd
        requestModelBuild()

    }

    /**
     * Clears trending and all four result sets so that only recents, plus any ad, render.
     */
    fun setRecentSearches(recentSearches: List<RecentSearch>) {
        this.recentSearches = recentSearches
        trendingSearches = null
        mixtapes = null
        artists = null
        songs = null
        videos = null
        requestModelBuild()
    }

    /**
     * Replaces all four result sets at once and clears trending and recents, so a build after this
     * shows results only.
     */
    fun setSearchResults(artists: AlgoliaResponse<AlgoliaUserHit>,
        mixtapes: AlgoliaResponse<AlgoliaAlbumHit>,
        songs: AlgoliaResponse<AlgoliaSongHit>, videos: AlgoliaResponse<AlgoliaVideoHit>) {
        this.artists = artists
        this.mixtapes = mixtapes
        this.songs = songs
        this.videos = videos
        trendingSearches = null
        recentSearches = null
        requestModelBuild()
    }

    /**
     * Clears recents and all four result sets so that only the trending section, plus any ad,
     * renders.
     */
    fun setTrendingResults(trending: List<String>) {
        this.trendingSearches = trending
        recentSearches = null
        mixtapes = null
        artists = null
        songs = null
        videos = null
        requestModelBuild()
    }

    /**
     * The recent-search callbacks receive ids taken from RecentSearch, either as parsed Ints or as
     * raw strings. The live-result callbacks receive the whole hit object instead.
     */
    interface SearchClickCallbacks {
        fun onArtistClicked(artist: AlgoliaUserHit)

        fun onClearRecentSearchesClicked()

        fun onMixtapeClicked(mixtape: AlgoliaAlbumHit, releaseDate: Long?)

        fun onRecentArtistClicked(artistId: Int)

        fun onRecentMixtapeClicked(mixtapeId: Int, releaseDate: Long?)

        fun onRecentSongClicked(songId: String)

        fun onRecentVideoClicked(videoId: String)

        fun onSeeMoreArtistsClicked()

        fun onSeeMoreMixtapesClicked()

        fun onSeeMoreSongsClicked()

        fun onSeeMoreVideosClicked()

        fun onSongClicked(algoliaSong: AlgoliaSongHit)

        fun onTrendingQueryClicked(query: String)

        fun onVideoClicked(video: AlgoliaVideoHit)
    }
}
