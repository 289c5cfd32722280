/*
 * Adapts a list of previously played songs to the player's data-provider contract, with a fixed
 * title, the list size as the track count, and a per-index TrackInfo view. Each getTrackInfo call
 * reads tracks[index] once and wraps it in an anonymous object whose getters branch on TrackSong
 * versus SingleSong to pick the artist, cover, album and position. Whether a track can be
 * downloaded is asked of a LibraryHelper built from the activity at construction.
 */
package com.syveza.syveza_android_app.player

import android.app.Activity
import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist
import com.syveza.syveza_android_app.mylibrary.LibraryHelper

class HistoryPlayerDataProvider(tracks: List<BaseSong>, activity: Activity) : IPlayerDataProvider {

    var tracks = tracks;
    var activity = activity
    private var libraryHelper = LibraryHelper(activity)

    override fun getTitleText(): String {
        return "Listening History"
    }

    override fun getTrackCount(): Int {
        return tracks.size
    }

    override fun getTrackInfo(index: Int): IPlayerDataProvider.TrackInfo {
        return object : IPlayerDataProvider.TrackInfo {

            /**
             * Read once when the TrackInfo is built, so reassigning the outer tracks later does
             * not change an object already handed out.
             */
            var track = tracks[index]

            override fun getId(): Int {
                return track.id
            }

            override fun getTitle(): String {
                return track.title
            }

            /**
             * TrackSong uses artistName and SingleSong its artist's displayname, each falling back
             * to "Unknown Artist" when null; any other song type gets the fallback directly.
             */
            override fun getSubtitle(): String {
                return if(track is TrackSong){
                    (track as TrackSong).artistName ?: "Unknown Artist"
                } else if(track is SingleSong){
                    return (track as SingleSong).artist.displayname ?: "Unknown Artist"
                } else {
                    "Unknown Artist"
                }
            }

            /**
             * TrackSong takes its album's large cover and SingleSong its own; any other type
             * yields an empty string rather than null.
             */
            override fun getCoverUrl(): String {
                return if(track is TrackSong){
                    return (track as TrackSong).album.covers.large
                }else if(track is SingleSong){
                    return (track as SingleSong).covers.large
                } else {
                    ""
                }
            }

            override fun getArtist(): Artist? {
                return if(track is TrackSong){
                    // first() throws NoSuchElementException if the album's artist list is empty.
                    return (track as TrackSong).album.artists.first()
                } else if(track is SingleSong){
                    return (track as SingleSong).artist
                } else {
                    null
                }
            }

            override fun getSong(): BaseSong? {
                return null
            }

            override fun getAlbum(): Album? {
                return if(track is TrackSong){
                    return (track as TrackSong).album
                } else {
                    null
                }
            }

            override fun getAudioUrl(): String {
                return track.audioUrl
            }

            override fun getSongUrl(): String {
                return track.url
            }

            override fun getDuration(): Int {
                return track.duration.toInt()
            }

            override fun getTrackSourceGroupName(): String {
                return "Listening History"
            }

            override fun isTrackAvailable(): Boolean {
                return track.licensed
            }

            /**
             * Only TrackSong carries a position; every other song reports 0.
             */
            override fun getPosition(): Int {
                return if(track is TrackSong){
                    return (track as TrackSong).position
                } else {
                    0
                }
            }

            /**
             * True only when the library holds this song id; LibraryHelper is asked on every call,
             * so the answer follows library changes.
             */
            override fun getCanDownload(): Boolean {
                return libraryHelper.isSongInLibrary(track.id)
            }
        }
    }

    /**
     * Both no-ops: the history list is fixed at construction and listeners are never notified.
     */
    override fun queueNextTrack() {
    }

    override fun setDataChangeListener(listener: IPlayerDataProvider.DataChangeListener) {
    }
}
