/*
 * Callback for a tap on an artist search result, receiving that hit.
 */
package com.syveza.syveza_android_app.features.search

interface ArtistClickCallbacks {
    fun onArtistClicked(artist: AlgoliaUserHit)
}
