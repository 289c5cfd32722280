/*
 * Lets a listener receive the AlgoliaSongHit that was tapped in song results.
 */
package com.syveza.syveza_android_app.features.search

interface SongClickCallbacks {

    fun onSongClicked(algoliaSong: AlgoliaSongHit)
}
