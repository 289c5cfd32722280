/*
 * Lets VideosAdapter hand a tapped video hit back to its owner.
 */
package com.syveza.syveza_android_app.features.search

interface VideoClickCallbacks {

    fun onVideoClicked(video: AlgoliaVideoHit)
}
