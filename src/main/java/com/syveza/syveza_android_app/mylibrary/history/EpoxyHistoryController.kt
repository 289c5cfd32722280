/*
 * Shows the listening history grouped by local calendar day, newest day first, and fetches each
 * track's details lazily over GraphQL. setSongs puts entries into dataSource, which is keyed by
 * the start of each day. buildModels emits a date header per day, then one row per entry. A row
 * uses loadedTracks when the details are there and a loading placeholder otherwise.
 * modelBecameVisible queries a missing track. A good result is stored and triggers a rebuild,
 * while a failure removes every entry with that track id. setSongs does not request a build
 * itself.
 */
package com.syveza.syveza_android_app.mylibrary.history

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloCallback
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.cache.normalized.lru.EvictionPolicy
import com.apollographql.apollo.cache.normalized.lru.LruNormalizedCacheFactory
import com.apollographql.apollo.exception.ApolloException
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.core.api.GraphQL
import com.syveza.syveza_android_app.core.api.GraphQlConverter
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.model.ListeningHistory
import com.syveza.syveza_android_app.utils.DateTimeUtils
import unnamed.ListeningHistoryTrackQuery
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.util.Date

class EpoxyHistoryController(
    private val callbacks: ListeningHistoryClickCallbacks,
    private val context: Context?
): EpoxyController() {

    private var historySongs: List<ListeningHistory>? = null
    private val apolloClient: ApolloClient
    private var graphQlConverter: GraphQlConverter = GraphQlConverter()
    /**
     * Caps the normalized response cache at 10 * 1024 * 1024 = 10,485,760 bytes; least used
     * records are evicted beyond that.
     */
    private val cacheFactory = LruNormalizedCacheFactory(EvictionPolicy.builder().maxSizeBytes(10 * 1024 * 1024).build())
    /**
     * Day key (as a string) to that day's entries; filled by setSongs and pruned by removeTrack.
     */
    private var dataSource: HashMap<String, MutableList<ListeningHistory>> = hashMapOf()
    /**
     * Keyed by track id, not by listen, so one fetched track serves every entry of the same song.
     */
    private var loadedTracks: HashMap<Int, BaseSong> = hashMapOf()
    /**
     * Apollo responses are delivered through this main-thread handler, so the maps are only
     * changed on the UI thread, where the models are built too.
     */
    private var uiHandler: Handler = Handler(Looper.getMainLooper())

    init {
        apolloClient = ApolloClient.builder()
            .serverUrl(GraphQL.GRAPHQL_BASE_URL)
            .normalizedCache(cacheFactory)
            .build()
    }

    // Key is the start of the local day of the timestamp, in milliseconds
    private fun dataSourceKeyFromTimestamp(timestamp: Long): String {
        // Converts the millisecond timestamp to local date-time in the device zone; a listen at
        // 15:30 local and one at 08:10 the same day both map to the millis of that day's 00:00,
        // giving one shared key.
        val time = LocalDateTime.ofInstant(Date(timestamp).toInstant(), ZoneId.systemDefault())
        return Date.from(time.with(LocalTime.MIN).atZone(ZoneId.systemDefault()).toInstant()).time.toString()
    }

    override fun buildModels() {
        // Descending key order puts the most recent day at the top; getIndexOfTrack and getTracks
        // walk the days in this same order.
        for (day in dataSource.keys.sortedDescending()) {
            val date = DateTimeUtils.getDateFromTimestamp(day.toLong())
            val dateModel = HistoryDateModel_()
            // The day key is unique per day, so it serves as a stable header id across rebuilds.
            dateModel.id(day)
            dateModel.text(date)
            add(dateModel)
            for (song in dataSource[day] ?: listOf()) {
                // History entries store trackId in another numeric type; toInt() matches the Int
                // keys of loadedTracks.
                val track = loadedTracks[song.trackId.toInt()]
                if (track != null) {
                    var thumbnailUrl: String? = null
                    var artistName = ""
                    val title = track.title
                    // Only TrackSong and SingleSong are handled; any other BaseSong keeps an empty
                    // artist and a null cover URL.
                    when (track) {
                        is TrackSong -> {
                            artistName = track.artistName ?: ""
                            thumbnailUrl = track.album.covers.medium
                        }
                        is SingleSong -> {
                            artistName = track.artist.displayname
                            thumbnailUrl = track.covers.medium
                        }
                    }

                    val model = HistoryModel_()
                    // Including listenedAt keeps ids distinct when the same track was played more
                    // than once.
                    model.id("track:${track.id}:${song.listenedAt}")
                    model.songId(track.id)
                    model.songCoverUrl(thumbnailUrl)
                    model.songTitle(title)
                    model.songArtist(artistName)
                    model.licensed(track.licensed)
                    model.adapter(this)
                    model.clickListener { _, _, v, _ -> callbacks.onSongClicked(song, v) }
                    add(model)
                } else {
                    // Track not fetched yet: the row shows the loading string as both title and
                    // artist until a rebuild finds the track.
                    val loadingText = context?.getString(R.string.loading)
                    val model = HistoryModel_()
                    model.id("track:${song.trackId}:${song.listenedAt}")
                    model.songId(song.trackId.toInt())
                    model.songCoverUrl(null)
                    model.songTitle(loadingText)
                    model.songArtist(loadingText)
                    model.adapter(this)
                    model.clickListener { _, _, v, _ -> callbacks.onSongClicked(song, v) }
                    add(model)
                }
            }
        }
    }

    /**
     * Flattens all entries in display order and returns the position of the one with the same
     * trackId and listenedAt. Unloaded entries count too. indexOfFirst yields -1, not null, when
     * nothing matches.
     */
    fun getIndexOfTrack(track: ListeningHistory): Int? {
        val tracks = arrayListOf<ListeningHistory>()
        for (day in dataSource.keys.sortedDescending()) {
            tracks.addAll(dataSource[day] ?: listOf())
        }
        return tracks.indexOfFirst { it.trackId == track.trackId && it.listenedAt == track.listenedAt }
    }

    /**
     * Unlike getIndexOfTrack, this skips entries whose track is not yet loaded. A song played
     * twice appears twice.
     */
    fun getTracks(): List<BaseSong> {
        val tracks = arrayListOf<BaseSong>()
        for (day in dataSource.keys.sortedDescending()) {
            for (track in dataSource[day] ?: listOf()) {
                val loadedTrack = loadedTracks[track.trackId.toInt()]
                if (loadedTrack != null) {
                    tracks.add(loadedTrack)
                }
            }
        }
        return tracks
    }

    fun modelBecameVisible(trackId: Int) {
        // Tracks already in loadedTracks are never queried again; the callback runs on uiHandler,
        // so map changes happen on the main thread.
        if (loadedTracks[trackId] == null) {
            val trackQuery = ListeningHistoryTrackQuery(trackId)
            apolloClient?.query(trackQuery)?.enqueue(
                ApolloCallback(
                    object : ApolloCall.Callback<ListeningHistoryTrackQuery.Data>() {
                        override fun onFailure(e: ApolloException) {
                            // A failed request drops every history entry for this track, so the
                            // placeholder rows disappear rather than showing loading forever.
                            removeTrack(trackId)
                        }

                        override fun onResponse(response: Response<ListeningHistoryTrackQuery.Data>) {
                            try {
                                // A null conversion stores nothing and skips the rebuild, so the
                                // row stays a placeholder.
                                val track = graphQlConverter?.convertListeningHistoryTrack(response)
                                if (track != null) {
                                    loadedTracks[trackId] = track
                                    requestModelBuild()
                                }
                            } catch (e: Exception) {
                                // An exception while converting is treated like a failed request.
                                removeTrack(trackId)
                            }
                        }
                    },
                    uiHandler
                )
            )
        }
    }

    fun removeTrack(trackId: Int) {
        for (day in dataSource.keys) {
            dataSource[day]?.removeIf { it.trackId.toInt() == trackId }
            dataSource[day]?.let { dataSource.put(day, it) }
        }
        requestModelBuild()
    }

    fun setSongs(songs: List<ListeningHistory>) {
        // Copies the input so sorting never touches the caller's list.
        val tempSongs: ArrayList<ListeningHistory> = arrayListOf()
        tempSongs.addAll(songs)

        if (tempSongs.size > 1) {
            // Newest first within each day, so two listens at 09:00 and 18:00 on one day give the
            // 18:00 row first.
            tempSongs.sortByDescending { it.listenedAt }
        }
        // Entries are added to existing day lists and nothing is cleared, so an entry passed in
        // again is added a second time.
        for (song in tempSongs) {
            val trackDay = dataSourceKeyFromTimestamp(song.listenedAt)
            if (dataSource[trackDay] == null) {
                dataSource[trackDay] = arrayListOf()
            }
            dataSource[trackDay]?.add(song)
        }

        historySongs = tempSongs.sortedByDescending { it.listenedAt }
    }

    interface ListeningHistoryClickCallbacks {
        fun onSongClicked(song: ListeningHistory, view: View)
    }

}
