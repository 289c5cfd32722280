/*
 * Lets SongsAdapter report a tapped row, with its whole TopTracksResponse, to its owner.
 */
package com.syveza.syveza_android_app.features.explore.popular

interface SongClickCallbacks {
    fun onSongClicked(topTracksResponse: TopTracksResponse)
}
