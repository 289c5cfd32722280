/*
 * Holds one artist together with its optional popular songs, follow state, and locally persisted
 * mixtapes and singles.
 */
package com.syveza.syveza_android_app.features.search

import com.syveza.syveza_android_app.model.ArtistTopSong
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.model.persistent.PersistedMixtape
import com.syveza.syveza_android_app.model.persistent.PersistedSingle

/**
 * popularSongs, localMixtapes and localSingles are var, so they can be reassigned after the object
 * is built. artist and isFollowing cannot.
 */
data class ArtistDetailsViewModel(
    val artist: Artist,
    var popularSongs: List<ArtistTopSong>?,
    val isFollowing: Boolean?,
    var localMixtapes: List<PersistedMixtape>?,
    var localSingles: List<PersistedSingle>?
    )
