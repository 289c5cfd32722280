/*
 * Presents a list of top-track responses as a player queue titled "Trending Songs". getTrackInfo
 * takes the song out of the response at the given index and returns an anonymous TrackInfo that
 * branches on SingleSong versus TrackSong for subtitle, cover, artist and download flag, while the
 * album comes from the response itself. Every track reports as available and its position is its
 * list index. queueNextTrack and setDataChangeListener do nothing, so the queue is fixed at
 * construction.
 */
package com.syveza.syveza_android_app.player

import com.syveza.syveza_android_app.core.model.BaseSong
import com.syveza.syveza_android_app.core.model.SingleSong
import com.syveza.syveza_android_app.core.model.TrackSong
import com.syveza.syveza_android_app.features.explore.popular.TopTracksResponse
import com.syveza.syveza_android_app.model.mixtapes.Album
import com.syveza.syveza_android_app.model.mixtapes.Artist

class TrendingTracksPlayerDataProvider(topTracks: List<TopTracksResponse>) : IPlayerDataProvider {

    val trendingTracks = topTracks

    override fun getTitleText(): String {
        return "Trending Songs";
    }

    override fun getTrackCount(): Int {
        return trendingTracks.size;
    }

    override fun getTrackInfo(index: Int): IPlayerDataProvider.TrackInfo {
        return object : IPlayerDataProvider.TrackInfo {

            /**
             * Being a val lets the is checks below smart-cast track without explicit casts.
             */
            val track = trendingTracks[index].song

            override fun getId(): Int {
                return track.id;
            }

            override fun getTitle(): String {
                return track.title;
            }

            /**
             * Song types other than SingleSong and TrackSong yield null here, with no fallback
             * text.
             */
            override fun getSubtitle(): String? {
                if(track is SingleSong){
                    return track.artist.displayname;
                } else if(track is TrackSong){
                    return track.artistName;
                } else {
                    return null;
                }
            }

            override fun getCoverUrl(): String? {
                if(track is SingleSong){
                    return track.covers.large
                } else if(track is TrackSong){
                    return track.album.covers.large
                } else {
                    return null;
                }
            }

            override fun getArtist(): Artist? {
                if(track is SingleSong){
                    return track.artist
                } else if(track is TrackSong){
                    // get(0) throws IndexOutOfBoundsException if the album lists no artists.
                    return track.album.artists.get(0);
                } else {
                    return null;
                }
            }

            override fun getSong(): BaseSong {
                return track;
            }

            /**
             * Taken from the response rather than the song, so a SingleSong can also report an
             * album if the response carries one.
             */
            override fun getAlbum(): Album? {
                return trendingTracks[index].album;
            }

            override fun getAudioUrl(): String {
                return track.audioUrl;
            }

            override fun getSongUrl(): String {
                return track.url;
            }

            override fun getDuration(): Int {
                return track.duration;
            }

            override fun getTrackSourceGroupName(): String {
                return getTitleText();
            }

            override fun isTrackAvailable(): Boolean {
                return true;
            }

            /**
             * The index in the trending list, e.g. the third entry reports 2.
             */
            override fun getPosition(): Int {
                return index;
            }

            /**
             * A TrackSong follows its album's downloadable flag; every other song type counts as
             * downloadable.
             */
            override fun getCanDownload(): Boolean {
                if(track is TrackSong){
                    return track.album.downloadable;
                } else {
                    return true;
                }
            }

        }
    }

    override fun queueNextTrack() {
    }

    override fun setDataChangeListener(listener: IPlayerDataProvider.DataChangeListener) {
    }
}
