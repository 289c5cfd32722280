/*
 * Turns an artist's details into the rows of an Epoxy list for the artist screen. The two setters
 * each store new state and call requestModelBuild(), and buildModels() then reads that state and
 * emits sections in a fixed order: latest release, popular songs, tour events with a footer,
 * albums, local mixtapes, local singles and similar artists. Each section, with its header,
 * appears only when its data is present; the list sections also need at least one item. Every
 * row's click is forwarded to the callbacks object given to the constructor.
 */
package com.syveza.syveza_android_app.features.artist

import com.airbnb.epoxy.EpoxyController
import com.syveza.syveza_android_app.R
import com.syveza.syveza_android_app.features.search.ArtistDetailsViewModel
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.shared.GeneralItemLargeModel_
import com.syveza.syveza_android_app.shared.GeneralItemModel_
import com.syveza.syveza_android_app.shared.HeaderModel_
import com.syveza.syveza_android_app.utils.DateTimeUtils
import org.joda.time.DateTime

/**
 * callbacks receives every row click built here; the controller does no navigation itself.
 */
open class EpoxyArtistDetailsController(private val callbacks: ArtistDetailsClickCallbacks) :
    EpoxyController() {

    interface ArtistDetailsClickCallbacks {
        fun onSongClicked(songId: Int)
        fun onMixtapeClicked(mixtapeId: Int, isReleased: Boolean)
        fun onEventClicked(url: String)
        fun onArtistClicked(artistId: Int)
    }

    /**
     * Separate single-method interface that carries only the id of a tapped similar artist.
     */
    interface SimilarArtistCallback {
        fun onSimilarArtistClicked(artistId: Int)
    }

    /**
     * Null until setViewModel is called; while null, buildModels can emit at most the
     * similar-artists section.
     */
    private var artistViewModel: ArtistDetailsViewModel? = null
    /**
     * Null until setSimilarArtists is called, which keeps the similar-artists section hidden.
     */
    private var similarArtists: List<Artist>? = null

    override fun buildModels() {

        // Copied into a local val so that Kotlin can smart-cast it after the null checks below,
        // which it cannot do on a mutable property.
        val artistViewModel = this.artistViewModel
        val artist = artistViewModel?.artist
        // A null artist or a null latestRelease skips the whole section, header included.
        if (artist?.latestRelease != null) {
            val latestRelease = artist.latestRelease
            add(HeaderModel_().apply { id("latest_release_header");headerText(R.string.latest_release); showActionButton(false);})
            val content = latestRelease.content

            val releasedAt = content.releasedAt
            add(GeneralItemModel_().apply {
                // Epoxy needs ids that are unique within one build, so each section pairs a prefix
                // with the item id; content id 7 gives ("latest_release", 7), which differs from
                // ("top_song", 7).
                id("latest_release", content.id.toLong())

                primaryText(content.title)
                imageUrl(content.covers.medium)

                // Only the exact string "album" is treated as a mixtape; any other type is shown
                // and opened as a single.
                if (latestRelease.type == "album") {
                    secondaryText("Mixtape • " + DateTimeUtils.getYearFromDate(releasedAt))

                    clickListener { _, _, _, _ ->
                        callbacks.onMixtapeClicked(content.id, content.isReleased)
                    }
                } else {
                    secondaryText("Single • " + DateTimeUtils.getYearFromDate(releasedAt))

                    clickListener { _, _, _, _ ->
                        callbacks.onSongClicked(content.id)
                    }
                }
            })

        }

        // The empty check also hides the header, so an empty list yields no "popular songs" title.
        if (artistViewModel?.popularSongs != null && artistViewModel.popularSongs!!.isNotEmpty()) {
            add(HeaderModel_().apply { id("popular_songs_header");headerText(R.string.popular_songs); showActionButton(false);})
            artistViewModel.popularSongs?.forEach({ song ->
                add(GeneralItemModel_().apply {
                    id("top_song", song.track.id.toLong())

                    primaryText(song.track.title)
                    // The cover comes from the song's album, not from the track.
                    imageUrl(song.album.covers.medium)
                    secondaryText(song.track.artist)

                    clickListener { _, _, _, _ ->
                        callbacks.onSongClicked(song.track.id)
                    }
                })
            })
        }

        val events = artist?.events
        if (events != null && events.isNotEmpty()) {

            add(
                HeaderModel_().apply {
                    id("on_tour_header"); headerText(R.string.on_tour); showActionButton(
                    false
                )
                }
            )

            events.forEach({ event ->

                val s =
                    "(" + event.venue.metroArea.displayName + ", " + event.venue.metroArea.state + ")"

                artistEvent {
                    id(event.id)
                    eventName(event.displayName)
                    eventLocation(event.venue.displayName + " " + s)

                    clickListener { model, parentView, clickedView, position ->
                        callbacks.onEventClicked(event.url)
                    }

                    // Joda parses startDate, then "MMM" gives the short month name in the default
                    // locale and "d" gives the day without a leading zero, such as 5 rather than
                    // 05.
                    val dateTime = DateTime(event.startDate)
                    eventMonth(dateTime.toString("MMM"))
                    eventDay(dateTime.toString("d"))
                }

            })

            // A single footer is added after the last event, and only when at least one event
            // exists.
            songkickFooter { id("songkick_footer") }
        }

        val albums = artist?.albums
        if (albums != null && albums.isNotEmpty()) {

            add(
                HeaderModel_().apply {
                    id("mixtapes_header"); headerText(R.string.mixtapes); showActionButton(
                    false
                )
                }
            )

            albums.forEach({ album ->
                add(GeneralItemLargeModel_().apply {
                    id("mixtape", album.id.toLong())

                    primaryText(album.title)
                    imageUrl(album.covers.medium)
                    // The second line shows the first listed artist's name, or an empty string
                    // when that name is null.
                    secondaryText(album.artists[0].displayname ?: "")

                    clickListener { model, parentView, clickedView, position ->
                        callbacks.onMixtapeClicked(album.id, album.released)
                    }
                })
            })

        }

        if (artistViewModel?.localMixtapes != null && artistViewModel.localMixtapes!!.isNotEmpty()) {

            add(
                HeaderModel_().apply {
                    id("local_mixtapes_header")
                    headerText(R.string.local_mixtapes)
                    showActionButton(false)
                }
            )

            artistViewModel.localMixtapes!!.forEach({ mixtape ->
                add(GeneralItemModel_().apply {
                    // The model id uses mixtape.id, while a click passes mixtape.identifier and a
                    // literal true for isReleased.
                    id("mixtape_local", mixtape.id)
                    primaryText(mixtape.title)
                    imageUrl(mixtape.coverMedium)
                    secondaryText(mixtape.artists[0].displayName ?: "")

                    clickListener { model, parentView, clickedView, position ->
                        callbacks.onMixtapeClicked(mixtape.identifier, true)
                    }
                })
            })
        }


        if (artistViewModel?.localSingles != null && artistViewModel.localSingles!!.isNotEmpty()) {

            add(
                HeaderModel_().apply {
                    id("local_singles_header")
                    headerText(R.string.local_songs)
                    showActionButton(false)
                }
            )

            artistViewModel.localSingles!!.forEach({ single ->
                add(GeneralItemModel_().apply {
                    id("single_local", single.id)
                    // itemId receives the identifier as a string, separately from the Epoxy id
                    // built from single.id.
                    itemId(single.identifier.toString())
                    primaryText(single.title)
                    imageUrl(single.coverMedium)
                    secondaryText(single.artist.displayName ?: "")

                    clickListener { model, parentView, clickedView, position ->
                        callbacks.onSongClicked(single.identifier)
                    }
                })
            })
        }


        // Reads the field directly rather than a local copy, so !! is needed after the null check.
        if (similarArtists != null && similarArtists!!.isNotEmpty()) {

            add(
                HeaderModel_().apply {
                    id("similar_artists_header")
                    headerText(R.string.similar_artists)
                    showActionButton(false)
                }
            )

            // All similar artists go into this one model, not one row each.
            similarArtistsList {
                id("similar_artists_list")
                span(1)
                similarArtists(similarArtists)
            }
        }
    }

    /**
     * Replaces the previous list and schedules a rebuild; an empty list hides the section.
     */
    fun setSimilarArtists(similarArtists: List<Artist>) {
        this.similarArtists = similarArtists
        requestModelBuild()
    }

    /**
     * Passing null clears every section that depends on the view model at the next build.
     */
    fun setViewModel(artistViewModel: ArtistDetailsViewModel?) {
        this.artistViewModel = artistViewModel
        requestModelBuild()
    }
}
